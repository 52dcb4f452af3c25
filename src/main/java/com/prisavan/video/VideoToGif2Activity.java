/*
 * Lets the user pick a time range and a crop region of a video and turns them into a GIF that is
 * returned to the caller. start() puts the video and GIF settings into the intent and keeps the
 * caller's callback in a static field. onCreate copies the video to a local file and then calls
 * onVideoReady, which waits for the TextureView surface before playVideo builds an ExoPlayer. When
 * the player is first ready, the listener sizes the frame and the crop overlay. onDone maps the
 * crop area to video pixels, runs the conversion and shows a preview popup whose OK button returns
 * the path and finishes the activity.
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

public class VideoToGif2Activity extends AppCompatActivity implements VideoTimingView.Callback {

    private static final String VIDEO_URI_KEY = "video-uri-key";
    private static final String VIDEO_PATH_KEY = "video-path-key";
    private static final String GIF_WIDTH_KEY = "GIF_WIDTH_KEY";
    private static final String GIF_HEIGHT_KEY = "GIF_HEIGHT_KEY";
    private static final String GIF_RADIUS_KEY = "GIF_RADIUS_KEY";
    private static final String GIF_MAX_DURATION_KEY = "GIF_MAX_DURATION_KEY";
    private static final String GIF_MIN_DURATION_KEY = "GIF_MIN_DURATION_KEY";
    private static final String TAG = "VideoToGifActivity";

    private VideoView videoView;
    private CropOverlayView cropOverlayView;
    private VideoTimingView timingView;
    private Uri videoUri;
    private String videoPath;
    private int mGifWidth;
    private int mGifHeight;
    private int mGifRadius;
    private int mGifMaxDuration;
    private int mGifMinDuration;
    /**
     * Set on the first STATE_READY so the duration check and crop sizing run once per activity,
     * even if the player is rebuilt later.
     */
    private boolean isInit = false;
    private BasePopupView loadingPopup = null;
    private DefaultRenderersFactory renderersFactory;
    /**
     * Largest crop box in screen pixels, with the GIF's height-to-width ratio; computed in
     * onCreate and used to clamp the crop box once the video size is known.
     */
    private SizeF maxCropSize;
    private ExoPlayer mediaPlayer;
    private VideoToGifService gifService;
    private GifPreviewPopView gifPreviewPopView;

    /**
     * Decoded video size in pixels from the player, needed by onDone to turn the crop fractions
     * into a pixel rectangle.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    private HandlerThread mHanderThread;
    private Handler mHandler;
    private Surface videoSurface;
    /**
     * Once true, playVideo builds players with extension renderers off; it is never reset, so the
     * fallback happens at most once.
     */
    private boolean extensionRendererOff = false;
    /**
     * Static so that start() can hand it to the instance it launches; a second start() replaces
     * it, and returnStringToParent clears it after one use.
     */
    private static Callback sCallback;

    public VideoToGif2Activity() {
        renderersFactory = new DefaultRenderersFactory(this)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
    }

    /**
     * Listens to every player built by playVideo; it is removed before each player is released so
     * a dead player sends no events here.
     */
    private final Player.Listener playerListener = new Player.Listener() {

        @Override
        public void onPlayerError(PlaybackException error) {
            Log.e(TAG, "onPlayerError: " + error);
            // A decoder that failed to start while extension renderers were preferred gets one
            // retry with them turned off; the flag stops a second failure from looping. Posting
            // the rebuild lets this callback return before playVideo releases the player that
            // raised it.
            if (error.errorCode == PlaybackException.ERROR_CODE_DECODER_INIT_FAILED && !extensionRendererOff) {
                extensionRendererOff = true;
                renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mediaPlayer != null && videoSurface != null) {
                            playVideo(videoSurface);
                        }
                    }
                });
            }
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (playbackState == Player.STATE_READY && !isInit) {
                isInit = true;
                long duration = mediaPlayer.getDuration();
                Log.i(TAG, "onPlaybackStateChanged, duration: " + duration);

                // 5 * 60 * 1000 + 5000 = 305000 ms, so a clip of 5 min 5 s or longer is rejected.
                // The delayed finish leaves the toast visible for 1.5 s first.
                if (duration >= 5 * 60 * 1000 + 5000) {
                    String msg = getString(R.string.k_vd_less_than_5mins_video);
                    ToastUtil.show(VideoToGif2Activity.this, msg);
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1500);
                    return;
                }

                // The timing view gets the player only after the length check passes, so a
                // rejected video never reaches it.
                timingView.onVideoPrepared(mediaPlayer);

                VideoSize videoSize = mediaPlayer.getVideoSize();
                int videoWidth = videoSize.width;
                int videoHeight = videoSize.height;

                mVideoWidth = videoWidth;
                mVideoHeight = videoHeight;

                if (videoView != null && videoWidth > 0 && videoHeight > 0) {

                    // Despite the name this is height over width: a 1920x1080 video gives 1080 /
                    // 1920 = 0.5625, and the frame layout takes the same ratio.
                    float sizeRatioWH = (float) videoHeight / (float) videoWidth;

                    AspectRatioFrameLayout aspectRatioFrameLayout = findViewById(R.id.flVideoView);
                    aspectRatioFrameLayout.setAspectRatio(sizeRatioWH);

                    float viewWidth = aspectRatioFrameLayout.getWidth();
                    // Height the video takes at the frame's current width; e.g. a 1000 px wide
                    // frame gives 1000 * 0.5625 = 562.5 px.
                    float viewHeight = viewWidth * sizeRatioWH;

                    Log.i(TAG, "onVideoSizeChanged, width: " + videoWidth + ", height: " + videoHeight);

                    videoView.initRect(sizeRatioWH, aspectRatioFrameLayout.getWidth(), (int)viewHeight);

                    float maxCropSizeRatioWH = maxCropSize.getHeight() / maxCropSize.getWidth();

                    // The crop box is limited to the video's height on screen and to maxCropSize,
                    // then given the GIF's ratio. With 562.5 px of video and a 900x900 max box
                    // (ratio 1), the height stays 562.5 and the width becomes 562.5 / 1 = 562.5.
                    viewHeight = viewHeight < maxCropSize.getHeight()? viewHeight : maxCropSize.getHeight();
                    viewWidth = viewHeight / maxCropSizeRatioWH;

                    SizeF cropSize = new SizeF(viewWidth, viewHeight);
                    videoView.setCropSize(cropSize);

                    // Scales the GIF's corner radius from GIF pixels to screen pixels; a 300 px
                    // wide GIF with radius 30 and a 562.5 px box gives 562.5 * 30 / 300 = 56.25.
                    float gifRadius = viewWidth * (float)mGifRadius / (float)mGifWidth;
                    cropOverlayView.setCropSize(cropSize, gifRadius);
                    cropOverlayView.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Declared after playerListener, which is fine because the listener reads it only when a
     * callback runs, after construction.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onDestroy() {
        releaseAll();
        super.onDestroy();
    }

    /**
     * Each resource is released in its own try block, so an exception from one does not skip the
     * others. The listener is removed before the player stops, so teardown fires no playback
     * callbacks into views being released.
     */
    private void releaseAll() {

        // 释放 VideoTimingView 相关资源
        try {
            if (timingView != null) {
                timingView.onDestroy();
                timingView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 释放 MediaPlayer
        try {
            if (mediaPlayer != null) {
                mediaPlayer.removeListener(playerListener);
                mediaPlayer.clearVideoSurface();
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 释放 GifPreviewPopView
        try {
            if (gifPreviewPopView != null) {
                gifPreviewPopView.dismiss();
                gifPreviewPopView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 停止并释放 VideoToGifService
        try {
            if (gifService != null) {
                gifService.cancel();
                gifService.destroy();
                gifService = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 停止并清理 HandlerThread
        try {
            if (mHanderThread != null) {
                // quitSafely lets messages already due run before the looper stops.
                mHanderThread.quitSafely();
                mHanderThread = null;
            }
            mHandler = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 关闭加载动画
        try {
            stopLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 释放其他资源
        try {
            if (videoView != null) {
                videoView.setSurfaceTextureListener(null);
            }
            // Released last, after the player has dropped the surface and the TextureView listener
            // is cleared, so nothing draws into the released surface.
            if (videoSurface != null) {
                videoSurface.release();
                videoSurface = null;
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
     * Heap in use is total minus free, and headroom is max minus that. With a 512 MiB max and 450
     * MiB in use, 62 MiB is left, which is under the 100 MiB limit, so a collection is requested.
     */
    private void checkMemoryAndGC() {
        try {
            Runtime runtime = Runtime.getRuntime();
            long usedMemory = runtime.totalMemory() - runtime.freeMemory();
            long maxMemory = runtime.maxMemory();
            long availableMemory = maxMemory - usedMemory;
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
        setupImmersiveStatusBar();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_video_to_gif); 
        // Empties the workspace folder before a new copy is made, so files from earlier runs do
        // not pile up.
        cleanCacheFiles();

        getOnBackPressedDispatcher().addCallback(this,new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                onBack();
            }
        });

        // GIF size and radius default to 0 when missing; the durations default to 5 and 2,
        // matching the Params defaults.
        videoUri =  getIntent().getParcelableExtra(VIDEO_URI_KEY);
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
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);

        final float MARGIN1 = 30;
        final float MARGIN2 = 30;

        // Screen width less 30 dp on each side; on a 1080 px wide screen at density 3 that is 1080
        // - 90 - 90 = 900 px.
        float maxCropViewWidth = dm.widthPixels
                - DensityUtils.dp2px(this, MARGIN1)
                - DensityUtils.dp2px(this, MARGIN2);

        float cropViewHeightWidthRatio = (float) mGifHeight / mGifWidth;
        // The cast drops the fraction, so the height is a whole number of pixels even though it is
        // stored as a float.
        float maxCropViewHeight = (int) (cropViewHeightWidthRatio * maxCropViewWidth);

        maxCropSize = new SizeF(maxCropViewWidth, maxCropViewHeight);

        if(gifService == null) {
            gifService = new VideoToGifService();
        }

        showLoading(getString(R.string.k_vd_loading_video));

        // videoPath is replaced by the local copy's path, and playVideo and convert both read that
        // path. The existence check covers a success report whose file is missing; on that path or
        // on failure, the loading popup closes and the activity stays open with the toast.
        gifService.copyFileToLocal(this, videoUri, videoPath, new CopyFileCallback() {
            @Override
            public void success(String localPath) {
                if(!new File(localPath).exists()) {
                    String msg = getString(R.string.k_vd_failed);
                    ToastUtil.show(VideoToGif2Activity.this, msg);
                    stopLoading();
                    return;
                }
                videoPath = localPath;
                Log.i(TAG, "videoPath: " + videoPath);
                Log.i(TAG, "videoUri: " + videoUri);
                stopLoading();
                onVideoReady();
            }

            @Override
            public void onFailed(int code) {
                stopLoading();
                ToastUtil.show(VideoToGif2Activity.this, getString(R.string.k_vd_failed));
            }
        });
    }

    /**
     * Lets the layout extend under a transparent status bar. Root fitsSystemWindows is turned off
     * so content is not padded down below the bar.
     */
    private void setupImmersiveStatusBar() {

        int flags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;

        Window window = getWindow();

        window.addFlags(flags);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        int color = Color.TRANSPARENT;
        window.setStatusBarColor(color);

        View decor = window.getDecorView();

        int visibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decor.setSystemUiVisibility(visibility);

        ViewGroup rootView = (ViewGroup)window.findViewById(android.R.id.content);
        View root = rootView.getChildAt(0);
        if(root != null) {
            ViewCompat.setFitsSystemWindows(root, false);
            ViewCompat.requestApplyInsets(root);
        }
    }

    private void onVideoReady() {

        Log.i(TAG, "onVideoReady: ");

        // When the timing view cannot load the video, the user gets a toast and no surface or
        // player is set up.
        if (!timingView.initVideoByURI(videoUri, videoPath, mGifMaxDuration, mGifMinDuration)) {
            String msg = getString(R.string.k_vd_failed);
            ToastUtil.show(this, msg);
            return;
        }

        // A TextureView that already has its SurfaceTexture does not call
        // onSurfaceTextureAvailable again, so playback starts at once here.
        if (videoView.isAvailable()) {
            Log.i(TAG, "SurfaceTexture already available");
            playVideo(new Surface(videoView.getSurfaceTexture()));
            return;
        }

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

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                try {
                    if (mediaPlayer != null) {
                        mediaPlayer.setVideoSurface(null);
                    }
                    if (videoSurface != null) {
                        videoSurface.release();
                        videoSurface = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning true lets the TextureView release the SurfaceTexture itself, after the
                // player has dropped the surface built on it.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /**
     * Called when the surface appears and again for the decoder retry; any earlier player is
     * released first, so only one player exists at a time.
     */
    private void playVideo(Surface surface) {

        Log.i(TAG, "playVideo -----> " + videoUri);

        if(mediaPlayer != null) {
            releaseMediaPlayer();
        }
        // The earlier surface is released only when a different one replaces it; on the retry path
        // the same surface is passed back and must stay valid.
        if (videoSurface != null && videoSurface != surface) {
            videoSurface.release();
        }
        videoSurface = surface;

        // A fresh factory per call, so the mode follows extensionRendererOff at build time.
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this)
                .setExtensionRendererMode(extensionRendererOff
                        ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        mediaPlayer = new ExoPlayer.Builder(this, renderersFactory).build();
        mediaPlayer.setVideoSurface(surface);

        MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(new File(videoPath)));
        mediaPlayer.setMediaItem(mediaItem);
        mediaPlayer.addListener(playerListener);

        Log.i(TAG, "playVideo: mediaPlayer.prepare()");
        mediaPlayer.prepare();
    }

    /**
     * The finally block nulls the field even when release throws, so later checks see no player
     * and a retry builds a new one.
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

    @Override
    public void onBack() {
        try {
            if(gifPreviewPopView != null) {
                gifPreviewPopView.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public void onDone(long startMS, long endMS) {

        try {
            if (gifPreviewPopView != null) {
                gifPreviewPopView.dismiss();
                gifPreviewPopView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 取消之前的转换任务
        try {
            if(gifService != null) {
                gifService.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        gifPreviewPopView = new GifPreviewPopView(this,
                mGifWidth, mGifHeight, mGifRadius,
                new GifPreviewPopView.Callback() {
                    @Override
                    public void onOk(String filepath) {
                        callback(0, filepath);
                    }

                    @Override
                    public void onCancel() {
                        try {
                            if(gifService != null) {
                                gifService.cancel();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        // Back presses and outside touches do not close the preview, so it closes only through its
        // own OK or cancel actions or a conversion failure.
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

        if(mHanderThread == null) {
            mHanderThread = new HandlerThread("video_to_mp4_process_thread");
            mHanderThread.start();
        }

        gifService = new VideoToGifService();

        RectF droparea = videoView.getVideoCropArea();

        // The crop area is scaled by the video's pixel size; e.g. left 0.25 and right 0.75 on a
        // 1920 px wide video give x = 480 and w = 960.
        int x = (int)(droparea.left * (float)mVideoWidth);
        int y = (int)(droparea.top * (float)mVideoHeight);
        int w = (int)((droparea.right - droparea.left) * (float)mVideoWidth);
        int h = (int)((droparea.bottom - droparea.top) * (float)mVideoHeight);
        Rect rect = new Rect(x, y, x + w, y + h);

        gifService.convert(this, rect, mGifWidth, mGifHeight, startMS, endMS, videoPath, new ToGifCallback() {
            @Override
            public void failed(int code, String message) {
                if(gifPreviewPopView != null) {
                    gifPreviewPopView.dismiss();
                }
                ToastUtil.show(VideoToGif2Activity.this, message);
            }

            @Override
            public void success(String outputPath) {
                // The preview gets the GIF only if it still exists; a finished conversion
                // therefore has nowhere to show after the popup is cleared.
                if(gifPreviewPopView != null) {
                    gifPreviewPopView.setGif(outputPath);
                }
            }
        });
    }

    /**
     * Folder under the app's private files directory; mkdir creates only this last level.
     */
    private String getWorkspacePath() {
        String root = getApplicationContext().getFilesDir().toString() + "/" + "video_editor";
        File workSpace = new File(root);
        if(!workSpace.exists()) {
            workSpace.mkdir();
        }
        return root;
    }

    private void cleanCacheFiles() {
        String path = getWorkspacePath();
        File file = new File(path);
        // File.delete removes files and empty folders only, so a non-empty subfolder in the
        // workspace stays.
        if(file.isDirectory()) {
            File[] files = file.listFiles();
            if(files != null) {
                // Files left from earlier runs are deleted when the activity starts.
                for(File f : files) {
                    f.delete();
                }
            }
        }
    }

    /**
     * A non-zero code returns null to the caller. An empty or null path with code 0 shows a toast
     * but is still returned.
     */
    private void callback(int code, String path) {
        if(code != 0) {
            returnStringToParent(null);
            return;
        }

        if(path == null || path.isEmpty()) {
            ToastUtil.show(this, "Failed to generate GIF");
        }

        returnStringToParent(path);
    }

    /**
     * The path goes out both as the "git_path" result extra and through the static callback. The
     * callback is cleared before use so it runs at most once, and only for a non-null path.
     */
    private void returnStringToParent(String resultString) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("git_path", resultString);
        setResult(RESULT_OK, returnIntent);
        Callback cb = sCallback;
        sCallback = null;
        if (cb != null && resultString != null) {
            cb.onSuccess(resultString);
        }
        finish();
    }

    /**
     * The callback is stored before the activity starts, since the new instance reads it only when
     * the result is returned.
     */
    public static void start(Context context, Uri uri, String path,
                             Params params, final Callback callback) {

        Intent intent = new Intent(context, VideoToGif2Activity.class);
        intent.putExtra(VIDEO_URI_KEY, uri);
        intent.putExtra(VIDEO_PATH_KEY, path);
        intent.putExtra(GIF_WIDTH_KEY, params.width);
        intent.putExtra(GIF_HEIGHT_KEY, params.height);
        intent.putExtra(GIF_RADIUS_KEY, params.radius);
        intent.putExtra(GIF_MAX_DURATION_KEY, params.maxDuration);
        intent.putExtra(GIF_MIN_DURATION_KEY, params.minDuration);

        sCallback = callback;
        context.startActivity(intent);
    }

    public interface Callback {
        void onSuccess(String gifPath);
        void onFailed(int code, String msg);
    }

    /**
     * GIF output settings copied into the intent by start(); maxDuration and minDuration go to the
     * timing view.
     */
    public static class Params {
        public int width;
        public int height;
        public int radius;
        public int maxDuration = 5;
        public int minDuration = 2;
    }

    /**
     * Any earlier loading popup is closed first so only one shows. A back press on it closes the
     * popup and the activity.
     */
    private void showLoading(String message) {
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
                .asLoading(message)
                .show();
    }

    /**
     * The field is cleared even when no popup is showing, so showLoading can always call this
     * first.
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
