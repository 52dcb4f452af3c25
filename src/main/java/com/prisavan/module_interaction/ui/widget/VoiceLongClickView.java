/*
 * Turns a press-and-hold into a callback. While the finger is down, a main-thread Handler grows an
 * arc in small steps; when the arc completes, the listener set by setOnCtmLongClickListener fires
 * and the arc resets. Releasing or cancelling early stops the steps and resets the arc without
 * firing. The start and end of each press are also posted on the default EventBus.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04Activity;
import com.cydetro.android.scaffold.ui.canvas.ArcCanvasView;

import org.greenrobot.eventbus.EventBus;

public class VoiceLongClickView extends FrameLayout {

    private static final int WHAT_ANIMATION = 1;
    private static final int WHAT_RESET = 2;

    private static final int DURATION = 1100;
    private static final int INTERVAL_ANIMATION = 2;

    private final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        // Ticks are skipped while a reset is queued, so a tick already in flight after release
        // does not keep growing the arc.
        if (WHAT_ANIMATION == message.what && !message.getTarget().hasMessages(WHAT_RESET)) {
            // Each tick adds 360 / (1100 / 2) = 360 / 550, about 0.65 degrees, so about 549 ticks
            // reach 359. At the nominal 2 ms per tick that is about 1.1 s, and longer if message
            // delivery lags.
            this.arcCanvasView.setArcSweepAngle(this.arcCanvasView.getArcSweepAngle() + 360 / (float) (DURATION / INTERVAL_ANIMATION));
            if (this.arcCanvasView.getArcSweepAngle() < 359) {
                message.getTarget().sendEmptyMessageDelayed(WHAT_ANIMATION, INTERVAL_ANIMATION);
            } else {
                // Fires while the finger is still down. No further tick is scheduled, so it fires
                // once per press.
                if (this.onCtmLongClickListener != null) {
                    this.onCtmLongClickListener.onClick(this);
                }
                this.arcCanvasView.setArcSweepAngle(0);
            }
        } else if (WHAT_RESET == message.what) {
            this.arcCanvasView.setArcSweepAngle(0);
        }
        return true;
    });

    private ArcCanvasView arcCanvasView;
    private View.OnClickListener onCtmLongClickListener;

    public VoiceLongClickView(Context context) {
        super(context);
        initView(context, null);
    }

    public VoiceLongClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        arcCanvasView = new ArcCanvasView(context);
        arcCanvasView.setArcStartAngle(270);
        arcCanvasView.setCvPaintColor(ContextCompat.getColor(context, R.color.primary_color));
        addView(arcCanvasView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public void setOnCtmLongClickListener(OnClickListener onCtmLongClickListener) {
        this.onCtmLongClickListener = onCtmLongClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (MotionEvent.ACTION_DOWN == action) {
            // Clearing pending messages first keeps a single animation chain running even if
            // presses overlap.
            handler.removeMessages(WHAT_ANIMATION);
            handler.removeMessages(WHAT_RESET);
            handler.sendEmptyMessageDelayed(WHAT_ANIMATION, INTERVAL_ANIMATION);
            EventBus.getDefault().post(new WatchfaceEditHR04Activity.RecordVoiceStateEvent("start"));
        } else if (MotionEvent.ACTION_UP == action || MotionEvent.ACTION_CANCEL == action) {
            handler.removeMessages(WHAT_ANIMATION);
            handler.removeMessages(WHAT_RESET);
            handler.sendEmptyMessage(WHAT_RESET);
            EventBus.getDefault().post(new WatchfaceEditHR04Activity.RecordVoiceStateEvent("end"));
        }
        // Returning true for every event keeps this view receiving the rest of the gesture,
        // including the up or cancel that stops the animation.
        return true;
    }

}
