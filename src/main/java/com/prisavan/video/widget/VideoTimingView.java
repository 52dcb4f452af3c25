/*
 * Builds a header row with back and done buttons around a range label, and a time bar drawn across
 * the video's length below it. initVideoByURI must succeed first, because it sets durationMs and
 * the length limits that setWindow and the bar's drawing and touch handling read. Drags on the bar
 * go through setWindow, which clamps the window and calls updateRange to refresh the label, redraw
 * the bar and seek the player. After onVideoPrepared, a main-thread check repeats every
 * LOOP_CHECK_MS, and onDestroy stops it.
 */
package com.prisavan.video.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;

import com.prisavan.video.utils.DensityUtils;

/**
 * Picks the part of a video that becomes the GIF: a time bar with a window between the minimum
 * and maximum GIF length. Dragging inside the window moves it, dragging near an edge resizes it.
 * The player, once prepared, plays the window in a loop. Back and Done report to the callback.
 */
public class VideoTimingView extends LinearLayout {

    /**
     * Receives taps on the header buttons. onDone gets the window in milliseconds and is called
     * only when the window is non-empty.
     */
    public interface Callback {
        void onBack();

        void onDone(long startMs, long endMs);
    }

    /**
     * Period of the loop check, so playback can run up to about this long past the window's end
     * before it is seeked back.
     */
    private static final long LOOP_CHECK_MS = 100;

    /**
     * Bound to the main looper, so the loop runs on the UI thread, the same thread that reads and
     * seeks the player here.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TimeBar timeBar;
    private final TextView rangeText;
    private Callback callback;
    private ExoPlayer player;
    /**
     * All times are in milliseconds. durationMs stays 0 until initVideoByURI succeeds, and the
     * bar's pixel mapping and touch handling check for that. setWindow keeps [startMs, endMs)
     * within 0 to durationMs and keeps its length between minMs and maxMs.
     */
    private long durationMs;
    private long minMs;
    private long maxMs;
    private long startMs;
    private long endMs;

    /**
     * Reposts itself for as long as a player is set; once onDestroy clears the player, the next
     * run stops the chain. A position before startMs, or at or after endMs, seeks back: with a
     * 2000 to 5000 window, position 5030 seeks to 2000.
     */
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            if (player != null) {
                long position = player.getCurrentPosition();
                if (position < startMs || position >= endMs) {
                    player.seekTo(startMs);
                }
                handler.postDelayed(this, LOOP_CHECK_MS);
            }
        }
    };

    public VideoTimingView(Context context) {
        this(context, null);
    }

    /**
     * The views are built in code: a header row holding back, the range text and done, then the
     * 48dp time bar.
     */
    public VideoTimingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = button(context, "✕");
        back.setOnClickListener(v -> {
            if (callback != null) callback.onBack();
        });
        rangeText = new TextView(context);
        rangeText.setGravity(Gravity.CENTER);
        rangeText.setTextColor(Color.WHITE);
        TextView done = button(context, "✓");
        done.setOnClickListener(v -> {
            // Taps on done are ignored while the window is empty, as before a successful init,
            // when both ends are 0.
            if (callback != null && endMs > startMs) callback.onDone(startMs, endMs);
        });
        header.addView(back);
        // Width 0 with weight 1 gives the label all the space the two buttons leave.
        header.addView(rangeText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(done);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        timeBar = new TimeBar(context);
        addView(timeBar, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 48)));
    }

    /**
     * Makes a white text button with 12dp of padding on every side.
     */
    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        int pad = DensityUtils.dp2px(context, 12);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Reads the video's length from [path], or from [uri] when the path gives none. The window
     * starts at 0 and is [maxDurationSec] long (or the whole video when shorter). False when the
     * length cannot be read.
     */
    public boolean initVideoByURI(Uri uri, String path, int maxDurationSec, int minDurationSec) {
        // readDuration returns 0 for every failure, so this one check covers a missing source, an
        // unreadable file and missing metadata.
        long duration = readDuration(uri, path);
        if (duration <= 0) {
            return false;
        }
        durationMs = duration;
        // The 1000L multiplication is done in long arithmetic. For example, limits of 10 s and 3 s
        // on a 6500 ms video give maxMs 6500 and minMs 3000. On a 2000 ms video both limits are
        // 2000, so the window's length cannot change.
        maxMs = Math.min(maxDurationSec * 1000L, durationMs);
        minMs = Math.min(minDurationSec * 1000L, maxMs);
        startMs = 0;
        endMs = maxMs;
        // Also seeks the player to 0 if one is already set.
        updateRange();
        return true;
    }

    /**
     * Returns the duration in milliseconds read from the metadata, or 0 when there is no source,
     * the source cannot be opened, the key is missing or the value is not a number.
     */
    private long readDuration(Uri uri, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path != null) {
                try {
                    retriever.setDataSource(path);
                } catch (Exception e) {
                    // When the path fails, the uri is tried instead. With no uri, the exception
                    // goes to the outer catch, which returns 0.
                    if (uri == null) throw e;
                    retriever.setDataSource(getContext(), uri);
                }
            } else if (uri != null) {
                retriever.setDataSource(getContext(), uri);
            } else {
                return 0;
            }
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value != null ? Long.parseLong(value) : 0;
        } catch (Exception e) {
            return 0;
        } finally {
            // Release always runs, and an exception it throws is swallowed so it cannot replace
            // the result.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Stores the player, seeks it to the window's start and restarts the loop. Removing the loop
     * first keeps a single chain running even if this is called twice.
     */
    public void onVideoPrepared(ExoPlayer player) {
        this.player = player;
        player.seekTo(startMs);
        handler.removeCallbacks(loop);
        handler.post(loop);
    }

    public long getStartMs() {
        return startMs;
    }

    public long getEndMs() {
        return endMs;
    }

    /**
     * Stops the loop and drops the player and callback, so later button taps do nothing.
     */
    public void onDestroy() {
        handler.removeCallbacks(loop);
        player = null;
        callback = null;
    }

    private void updateRange() {
        // Locale.US keeps the decimal point a dot; for example, 1500 and 4000 show as "1.5s -
        // 4.0s".
        rangeText.setText(String.format(java.util.Locale.US, "%.1fs - %.1fs", startMs / 1000f, endMs / 1000f));
        timeBar.invalidate();
        // Seeks on every change, so playback restarts at the new window start.
        if (player != null) player.seekTo(startMs);
    }

    /** Moves or resizes the window to [start, end], kept inside the video and the length limits. */
    void setWindow(long start, long end, boolean resizing) {
        // Only a resize clamps the raw ends here; a move keeps its length and is clamped further
        // below.
        if (resizing) { start = Math.max(0, start); end = Math.min(durationMs, end); }
        // A resize takes end - start clamped to the range minMs to maxMs; a move keeps the current
        // length.
        long length = resizing ? Math.max(minMs, Math.min(maxMs, end - start)) : endMs - startMs;
        // When clamping changed the length, the dragged edge gives way. If start differs from
        // startMs, the start edge moved, so it is recomputed from the end. With duration 10000,
        // limits 2000 to 5000 and window 1000 to 4000, dragging the start to 3500 gives length
        // 2000 and start 2000.
        if (resizing && end - start != length) {
            if (start != startMs) start = end - length; else end = start + length;
        }
        // Keeps the whole window inside the video, with start between 0 and durationMs - length.
        // With duration 10000 and length 3000, a move to start 8500 becomes 7000, giving 7000 to
        // 10000.
        start = Math.max(0, Math.min(start, durationMs - length));
        startMs = start;
        // The end is derived from start and length, so the length stays exactly as computed.
        endMs = start + length;
        updateRange();
    }

    /**
     * Inner view that reads the outer window fields directly and maps milliseconds to pixels in
     * proportion to durationMs.
     */
    private class TimeBar extends View {
        private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint windowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        /**
         * The finger's x and the window ends as they were at ACTION_DOWN. Each move is measured
         * from these rather than from the last event, so rounding does not build up. mode is 1 for
         * the start edge, 2 for the end edge and 0 for moving the whole window.
         */
        private float downX;
        private long downStart;
        private long downEnd;
        private int mode;

        TimeBar(Context context) {
            super(context);
            barPaint.setColor(0x66FFFFFF);
            windowPaint.setColor(Color.WHITE);
            windowPaint.setStyle(Paint.Style.STROKE);
            windowPaint.setStrokeWidth(DensityUtils.dp2px(context, 3));
        }

        private float x(long ms) {
            // Linear mapping: with duration 10000 and width 500, 2000 ms is at x 100. A zero
            // duration gives 0, which avoids dividing by zero.
            return durationMs <= 0 ? 0 : (float) ms / durationMs * getWidth();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Draws the translucent full-width bar first, then the window's outline on top of it.
            rect.set(0, 0, getWidth(), getHeight());
            canvas.drawRect(rect, barPaint);
            rect.set(x(startMs), 0, x(endMs), getHeight());
            canvas.drawRect(rect, windowPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Ignores touches before a video is set or before layout gives the bar a width, since
            // the delta below divides by the width.
            if (durationMs <= 0 || getWidth() == 0) return false;
            // An edge is grabbed within 16dp of its drawn position.
            float edge = DensityUtils.dp2px(getContext(), 16);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downStart = startMs;
                    downEnd = endMs;
                    // The start edge is checked first, so it wins when both edges are in reach, as
                    // on a narrow window.
                    mode = Math.abs(downX - x(startMs)) < edge ? 1 : Math.abs(downX - x(endMs)) < edge ? 2 : 0;
                    // Returning true for ACTION_DOWN is what makes Android deliver the following
                    // move events to this view.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Converts the finger's travel into milliseconds: on a 1000 px bar over 20000
                    // ms, moving 50 px gives 1000 ms.
                    long delta = (long) ((event.getX() - downX) / getWidth() * durationMs);
                    if (mode == 1) setWindow(downStart + delta, downEnd, true);
                    else if (mode == 2) setWindow(downStart, downEnd + delta, true);
                    else setWindow(downStart + delta, downEnd + delta, false);
                    return true;
                default:
                    // Up, cancel and other actions are consumed and need no handling, because each
                    // move has already applied the window.
                    return true;
            }
        }
    }
}
