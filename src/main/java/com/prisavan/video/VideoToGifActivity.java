/*
 * Lets the user pick a time range and a crop box on a video and turns that part into a GIF,
 * reporting the result to whoever called start(). start() stores a static callback and passes the
 * GIF options as intent extras. onCreate reads the extras, sizes the crop box from the screen, and
 * copies the video to a local file behind a loading popup; onVideoReady then waits for the
 * TextureView surface and playVideo builds an ExoPlayer. The first READY state sizes the player
 * frame and crop overlay. onDone maps the crop box to video pixels and runs the conversion into a
 * preview popup. Confirming the preview reports the path and finishes.
 */
package com.prisavan.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SizeF;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;

import com.prisavan.video.layout.AspectRatioFrameLayout;
import com.prisavan.video.utils.CopyFileCallback;
import com.prisavan.video.utils.DensityUtils;
import com.prisavan.video.utils.ToGifCallback;
import com.prisavan.video.utils.VideoToGifService;
import com.prisavan.video.utils.toast.ToastUtil;
import com.prisavan.video.widget.CropOverlayView;
import com.prisavan.video.widget.GifPreviewPopView;
import com.prisavan.video.widget.VideoTimingView;
import com.prisavan.video.widget.VideoView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.io.File;

public class VideoToGifActivity extends AppCompatActivity implements VideoTimingView.Callback {

    private static final String TAG = "VideoToGifActivity";

    /**
     * Extra keys shared by start(), which writes them, and onCreate, which reads them back; the
     * duration defaults in onCreate (5 and 2) match the Params defaults.
     */
    public static final String VIDEO_URI_KEY = "video-uri-key";
    public static final String VIDEO_PATH_KEY = "video-path-key";
    public static final String GIF_WIDTH_KEY = "GIF_WIDTH_KEY";
    public static final String GIF_HEIGHT_KEY = "GIF_HEIGHT_KEY";
    public static final String GIF_RADIUS_KEY = "GIF_RADIUS_KEY";
    public static final String GIF_MAX_DURATION_KEY = "GIF_MAX_DURATION_KEY";
    public static final String GIF_MIN_DURATION_KEY = "GIF_MIN_DURATION_KEY";

    /**
     * Caller options. width and height are the output GIF size passed to convert and also fix the
     * crop box aspect ratio; the crop sizing divides by width. radius is scaled to screen size for
     * the overlay.
     */
    public static class Params {
        public int width;
        public int height;
        public int radius;
        public int maxDuration = 5;
        public int minDuration = 2;
    }

    /**
     * Result sink. onFailed gets the copy failure code or 102234 for an over-long video; after
     * each report the static field is cleared, so one launch reports at most once.
     */
    public interface Callback {
        void onSuccess(String gifPath);
        void onFailed(int code, String msg);
    }

    /**
     * Static because a callback object cannot travel in the intent. start() sets it; callback(),
     * the failure paths and releaseAll clear it, so leaving with back reports nothing.
     */
    private static Callback callback;

    private Uri videoUri;

    /**
     * Starts as the caller's path, then is replaced by the local copy's path; both the player and
     * the converter read from that copy.
     */
    private String videoPath;

    private ExoPlayer mediaPlayer;

    private int mGifWidth;

    private int mGifHeight;

    /**
     * Decoded frame width and height, stored on the first READY state; onDone multiplies the
     * fractional crop rect by them to get pixel coordinates.
     */
    private int mVideoWidth;

    private int mVideoHeight;

    private int mGifRadius;

    private int mGifMaxDuration;

    private int mGifMinDuration;

    private VideoToGifService gifService;

    private GifPreviewPopView gifPreviewPopView;

    /**
     * Created on the first onDone and quit safely in releaseAll.
     */
    private HandlerThread mHanderThread;
    private Handler mHandler;

    private VideoView videoView;
    private CropOverlayView cropOverlayView;
    private VideoTimingView timingView;

    /**
     * READY can be reached again after buffering or seeking, so this flag keeps the sizing and
     * duration check to the first READY only.
     */
    private boolean isInit = false;

    private BasePopupView loadingPopup = null;

    /**
     * Largest on-screen crop box: screen width minus 30dp per side, with a height that keeps the
     * GIF's aspect ratio.
     */
    private SizeF maxCropSize;

    /**
     * Shared by every player that playVideo builds. It prefers extension decoders until
     * onPlayerError switches it to OFF for the retry.
     */
    private DefaultRenderersFactory renderersFactory
            = new DefaultRenderersFactory(this)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);

    /**
     * Surface the current player draws into, kept so the decoder retry can rebuild the player on
     * the same surface; released in releaseAll.
     */
    private Surface videoSurface;

    /**
     * Limits the decoder fallback to one retry per activity.
     */
    private boolean decoderFallbackUsed = false;

    // Call back
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {

            if (playbackState == Player.STATE_READY) {
                if (!isInit) {
                    isInit = true;

                    // Duration in milliseconds, read once the media is prepared.
                    long duration = mediaPlayer.getDuration();

                    Log.i(TAG, "onPlaybackStateChanged, duration: " + duration);

                    // Videos of about 5 minutes or longer are rejected
                    if (duration >= 305000) {
                        String msg = getString(R.string.k_vd_less_than_5mins_video);
                        ToastUtil.show(VideoToGifActivity.this, msg);
                        // Delays the failure report and finish by 1.5 s, so the toast appears
                        // while the activity is still on screen.
                        mainHandler.postDelayed((new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onFailed(102234, msg);
                                }
                                callback = null;
                                VideoToGifActivity.this.finish();
                            }
                        }), 1500);
                        return;
                    }

                    // The timing view gets the prepared player here, after the duration check has
                    // passed.
                    timingView.onVideoPrepared(mediaPlayer);

                    VideoSize videoSize = mediaPlayer.getVideoSize();
                    int width = videoSize.width;
                    int height = videoSize.height;
                    mVideoWidth = width;
                    mVideoHeight = height;

                    if (null != videoView) {
                        if (width > 0 && height > 0) {

                            // Height over width. Example: a 1920x1080 video gives 0.5625, so a
                            // 1020 px wide frame yields a display height of 573.75 px.
                            float videoProportion = ((float) height) / width;

                            AspectRatioFrameLayout flVideoView = findViewById(R.id.flVideoView);
                            flVideoView.setAspectRatio(videoProportion);

                            float playViewHeight = flVideoView.getWidth() * videoProportion;

                            Log.i(TAG, "onVideoSizeChanged, width: " + width + ", height: " + height);

                            videoView.initRect(videoProportion, flVideoView.getWidth(),
                                    (int) playViewHeight);

                            // Aspect ratio of the crop box (GIF height over width), taken from
                            // maxCropSize.
                            float pp = maxCropSize.getHeight() / maxCropSize.getWidth();

                            // The crop height is capped at the displayed video height and the
                            // width follows from the GIF ratio. Example: max box 900x900 and
                            // display height 573.75 give a 573.75x573.75 box.
                            float screenHeight = playViewHeight < maxCropSize.getHeight() ?
                                    playViewHeight : maxCropSize.getHeight();

                            float screenWidth = screenHeight / pp;

                            SizeF cropSize = new SizeF(screenWidth, screenHeight);
                            videoView.setCropSize(cropSize);

                            // Scales the GIF corner radius to the screen box. Example: radius 40
                            // on a 400 px wide GIF with a 573.75 px box gives 57.375.
                            float r = cropSize.getWidth() * mGifRadius / mGifWidth;
                            cropOverlayView.setCropSize(cropSize, r);
                            cropOverlayView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

        // Only a decoder init failure triggers a retry, and only once; any other error is just
        // logged.
        @Override
        public void onPlayerError(PlaybackException error) {

            Log.e(TAG, "onPlayerError: " + error);

            if (error.errorCode == PlaybackException.ERROR_CODE_DECODER_INIT_FAILED && !decoderFallbackUsed) {
                decoderFallbackUsed = true;
                renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
                // playVideo releases the failed player and builds a new one from the factory, now
                // with extensions off, on the same surface.
                playVideo(videoSurface);
            }
        }
    };

    /**
     * Posts to the UI thread; used for the delayed finish after the duration check.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onDestroy() {
        releaseAll();
        super.onDestroy();
    }

    /**
     * Each resource is torn down in its own try, so one failure does not skip the rest. Fields are
     * nulled, so a repeat call does nothing.
     */
    private void releaseAll() {
        try {
            if (this.timingView != null) {
                this.timingView.onDestroy();
                this.timingView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (this.mediaPlayer != null) {
                // The listener is removed first so teardown raises no state or error callbacks,
                // and the surface is cleared before release.
                this.mediaPlayer.removeListener(this.playerListener);
                this.mediaPlayer.clearVideoSurface();
                this.mediaPlayer.stop();
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Released only after the player has let go of it above.
            if (this.videoSurface != null) {
                this.videoSurface.release();
                this.videoSurface = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (this.gifPreviewPopView != null) {
                this.gifPreviewPopView.dismiss();
                this.gifPreviewPopView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (this.gifService != null) {
                // Any running conversion is cancelled before the service is destroyed.
                this.gifService.cancel();
                this.gifService.destroy();
                this.gifService = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (mHanderThread != null) {
                mHanderThread.quitSafely();
                mHanderThread = null;
            }
            mHandler = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Clearing the static callback here means that leaving without a result reports
            // nothing.
            callback = null;
            this.stopLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (this.videoView != null) {
                this.videoView.setSurfaceTextureListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkMemoryAndGC();
    }

    /**
     * Available memory is the max heap minus used memory (total minus free). Example: max 512 MiB,
     * total 300, free 50 give 262 MiB, which is above the 100 MiB limit, so no GC is requested.
     */
    private void checkMemoryAndGC() {
        try {
            Runtime runtime = Runtime.getRuntime();
            long usedMemory = runtime.totalMemory() - runtime.freeMemory();
            long maxProcessMemory = runtime.maxMemory();
            long availableMemory = maxProcessMemory - usedMemory;
            if (availableMemory < 100 * 1024 * 1024) {
                System.gc();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window flags are set before the content view is inflated.
        setupImmersiveStatusBar();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_video_to_gif);

        // Leftover workspace files are deleted now.
        cleanCacheFiles();

        // Sends the system back gesture to onBack, which closes any preview and finishes.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBack();
            }
        });

        // The URI and path come from start(); the sizes default to 0 when they are absent.
        videoUri = getIntent().getParcelableExtra(VIDEO_URI_KEY);
        videoPath = getIntent().getStringExtra(VIDEO_PATH_KEY);

        mGifWidth = getIntent().getIntExtra(GIF_WIDTH_KEY, 0);
        mGifHeight = getIntent().getIntExtra(GIF_HEIGHT_KEY, 0);
        mGifRadius = getIntent().getIntExtra(GIF_RADIUS_KEY, 0);

        mGifMaxDuration = getIntent().getIntExtra(GIF_MAX_DURATION_KEY, 5);
        mGifMinDuration = getIntent().getIntExtra(GIF_MIN_DURATION_KEY, 2);

        videoView = findViewById(R.id.playerView);
        cropOverlayView = findViewById(R.id.cropMaskView);
        timingView = findViewById(R.id.timingView);
        timingView.setCallback(this);

        DisplayMetrics dm = new DisplayMetrics();
        // Real metrics cover the full display, including system bars.
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        float maxCropWidth = dm.widthPixels - DensityUtils.dp2px(this, 30.0F) - DensityUtils.dp2px(this, 30.0F);
        // Example: a 1080 px screen at density 3 gives 1080 − 90 − 90 = 900 px; a 400x300 GIF then
        // gives (300/400)·900 = 675 px.
        int maxCropHeight = (int) ((((float) mGifHeight) / mGifWidth) * maxCropWidth);
        maxCropSize = new SizeF(maxCropWidth, maxCropHeight);

        if (gifService == null) {
            gifService = new VideoToGifService();
        }

        // The popup's back handler also leaves the activity, so the user can quit during the copy.
        this.showLoading(getString(R.string.k_vd_loading_video));

        // On success, a missing output file only shows a toast and leaves the activity open. On
        // failure, the copy's code is reported and the activity finishes.
        gifService.copyFileToLocal(this, videoUri, videoPath, new CopyFileCallback() {
            @Override
            public void success(String newVideoPath) {
                if (!new File(newVideoPath).exists()) {
                    String msg = getString(R.string.k_vd_failed);
                    ToastUtil.show(VideoToGifActivity.this, msg);
                    stopLoading();
                    return;
                }
                // From here on, playback and conversion use the local copy.
                videoPath = newVideoPath;
                Log.i(TAG, "videoPath: " + videoPath);
                Log.i(TAG, "videoUri: " + videoUri);

                // The popup is closed before playback setup starts.
                stopLoading();
                onVideoReady();
            }

            @Override
            public void onFailed(int code) {
                stopLoading();
                String msg = getString(R.string.k_vd_failed);
                ToastUtil.show(VideoToGifActivity.this, msg);
                if (callback != null) {
                    callback.onFailed(code, msg);
                }
                callback = null;
                VideoToGifActivity.this.finish();
            }
        });
    }

    /**
     * Lets content draw under a transparent status bar while keeping layout stable.
     */
    private void setupImmersiveStatusBar() {
        Window window = this.getWindow();

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.setStatusBarColor(Color.TRANSPARENT);

        View decor = window.getDecorView();
        decor.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );

        // The null check covers a content view that has no child yet.
        ViewGroup contentView = window.findViewById(android.R.id.content);
        View rootView = contentView.getChildAt(0);
        if (rootView != null) {
            ViewCompat.setFitsSystemWindows(rootView, false);
            ViewCompat.requestApplyInsets(rootView);
        }
    }

    /**
     * If the timing view cannot load the video, a toast is shown and playback never starts.
     * Otherwise the player is attached at once when the TextureView already has its surface, or
     * later from the listener.
     */
    private void onVideoReady() {
        Log.i(TAG, "onVideoReady: ");

        boolean success = timingView.initVideoByURI(videoUri, videoPath,
                mGifMaxDuration, mGifMinDuration);

        if (!success) {
            ToastUtil.show(this, getString(R.string.k_vd_failed));
            return;
        }

        if (videoView.isAvailable()) {
            Log.i(TAG, "SurfaceTexture already available");
            Surface surface = new Surface(videoView.getSurfaceTexture());
            playVideo(surface);
        } else {
            videoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    Log.i(TAG, "onSurfaceTextureAvailable, width: " + width + ", height: " + height);

                    Surface surfaceHolder = new Surface(surface);
                    playVideo(surfaceHolder);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                // Detaches the player before the texture goes away. Returning true lets the
                // TextureView release the SurfaceTexture itself.
                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer.setVideoSurface(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
    }

    /**
     * Every call builds a fresh player; the previous one is released first.
     */
    private void playVideo(Surface surface) {
        Log.i(TAG, "playVideo -----> " + videoUri);

        if (mediaPlayer != null) {
            releaseMediaPlayer();
        }

        this.mediaPlayer = new ExoPlayer.Builder(this, renderersFactory).build();

        // The old Surface is released only when a different one replaces it; the decoder retry
        // passes the same object.
        if (videoSurface != null && videoSurface != surface) {
            videoSurface.release();
        }
        videoSurface = surface;
        mediaPlayer.setVideoSurface(surface);

        // Plays the local file copy, not the caller's URI.
        MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(new File(videoPath)));
        mediaPlayer.setMediaItem(mediaItem);

        mediaPlayer.addListener(this.playerListener);

        Log.i(TAG, "playVideo: mediaPlayer.prepare()");
        // Preparation is asynchronous; its result comes back through playerListener as READY or an
        // error.
        mediaPlayer.prepare();
    }

    /**
     * The field is nulled in finally, even if stop or release throws.
     */
    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.removeListener(playerListener);
                mediaPlayer.clearVideoSurface();
                mediaPlayer.release();
            } catch (Exception e) {
                Log.e(TAG, "Error releasing media player", e);
            } finally {
                mediaPlayer = null;
            }
        }
    }

    /**
     * Called both from the timing view and from system back. It closes the preview and finishes
     * without reporting; releaseAll then clears the callback.
     */
    @Override
    public void onBack() {
        try {
            if (gifPreviewPopView != null) {
                gifPreviewPopView.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * Called with the chosen range in milliseconds. A previous preview and any running conversion
     * are dropped before a new one starts.
     */
    @Override
    public void onDone(long startTimeMs, long endTimeMs) {

        try {
            if (this.gifPreviewPopView != null) {
                this.gifPreviewPopView.dismiss();
                this.gifPreviewPopView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (this.gifService != null) {
                this.gifService.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        gifPreviewPopView = new GifPreviewPopView(this, mGifWidth, mGifHeight, mGifRadius, new GifPreviewPopView.Callback() {
            @Override
            public void onOk(String path) {
                callback(0, path);
            }

            @Override
            public void onCancel() {
                try {
                    if (gifService != null) {
                        gifService.cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The preview cannot be closed by back or an outside tap, only through its own callbacks.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoFocusEditText(false)
                .isRequestFocus(false)
                .hasStatusBar(true)
                .hasNavigationBar(false)
                .enableDrag(false)
                .isViewMode(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(gifPreviewPopView)
                .show();

        if (null == mHanderThread) {
            mHanderThread = new HandlerThread("video_to_mp4_process_thread");
            mHanderThread.start();
        }

        // Each conversion runs on a new service instance.
        gifService = new VideoToGifService();

        // The crop area is treated as fractions of the video frame. Example: left 0.25, right 0.75
        // and width 1920 give start 480, width 960 and right edge 1440.
        RectF rectTmp = videoView.getVideoCropArea();

        int cropStartX = (int) (rectTmp.left * this.mVideoWidth);
        int cropStartY = (int) (rectTmp.top * this.mVideoHeight);
        int cropWidth = (int) ((rectTmp.right - rectTmp.left) * this.mVideoWidth);
        int cropHeight = (int) ((rectTmp.bottom - rectTmp.top) * this.mVideoHeight);

        Rect crop = new Rect(cropStartX, cropStartY, cropWidth + cropStartX, cropHeight + cropStartY);

        // A failure closes the preview and shows the message. A success only fills the preview;
        // the caller gets the path once the user confirms with onOk.
        gifService.convert(this,crop, mGifWidth, mGifHeight, startTimeMs, endTimeMs, videoPath, new ToGifCallback() {
            @Override
            public void failed(int code, String msg) {
                if (gifPreviewPopView != null) {
                    gifPreviewPopView.dismiss();
                }
                ToastUtil.show(VideoToGifActivity.this, msg);
            }

            @Override
            public void success(String path) {
                if (gifPreviewPopView != null) {
                    gifPreviewPopView.setGif(path);
                }
            }
        });
    }
    /**
     * Returns filesDir/video_editor, creating that one directory level if it is missing.
     */
    private String getWorkspacePath() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.getApplicationContext().getFilesDir().toString())
                .append("/video_editor");
        String path = sb.toString();

        File docFile = new File(path);
        if (!docFile.exists()) {
            docFile.mkdir();
        }

        return path;
    }

    /**
     * Removes each direct entry of the workspace; the delete results are ignored.
     */
    private void cleanCacheFiles() {
        File docFile = new File(getWorkspacePath());
        if (docFile.isDirectory()) {
            File[] files = docFile.listFiles();
            if (files != null) {
                for (final File file : files) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Code 0 means success. An empty path shows a toast but reports nothing. The activity finishes
     * and the static callback is cleared in every case.
     */
    private void callback(int code, String gifPath) {
        if (callback != null) {
            if (code != 0) {
                callback.onFailed(code, "Error");
            } else {
                if (gifPath == null || gifPath.isEmpty()) {
                    ToastUtil.show(this, "Failed to generate GIF");
                } else {
                    callback.onSuccess(gifPath);
                }
            }
        }
        this.finish();
        callback = null;
    }

    /**
     * The callback is stored statically before launch, so a second start() before the first
     * finishes replaces the pending caller.
     */
    public static void start(Context context, Uri videoUri, String videoPath, Params params, Callback cb) {
        Intent intent = new Intent(context, VideoToGifActivity.class);
        intent.putExtra(VIDEO_URI_KEY, videoUri);
        intent.putExtra(VIDEO_PATH_KEY, videoPath);
        intent.putExtra(GIF_WIDTH_KEY, params.width);
        intent.putExtra(GIF_HEIGHT_KEY, params.height);
        intent.putExtra(GIF_RADIUS_KEY, params.radius);
        intent.putExtra(GIF_MAX_DURATION_KEY, params.maxDuration);
        intent.putExtra(GIF_MIN_DURATION_KEY, params.minDuration);
        VideoToGifActivity.callback = cb;
        context.startActivity(intent);
    }

    /**
     * Any existing loading popup is closed first. Back on the popup closes it and leaves the
     * activity through onBack.
     */
    private void showLoading(String msg) {
        stopLoading();
        loadingPopup = new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        stopLoading();
                        onBack();
                        return true;
                    }
                })
                .asLoading(msg).show();
    }

    /**
     * The field is nulled after dismiss, so repeat calls do nothing.
     */
    private void stopLoading() {
        try {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
            }
            loadingPopup = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
