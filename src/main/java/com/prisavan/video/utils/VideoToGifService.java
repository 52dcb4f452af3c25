/*
 * Copies a video from a file path or content Uri into app-private storage on a background
 * HandlerThread, then crops and trims it with FFmpeg into an intermediate MP4 and encodes that MP4
 * into a GIF. The caller runs copyFileToLocal first and passes the returned local path to convert;
 * results reach the callbacks through a main-looper handler. The volatile flags isCopyingFile,
 * isConvertingGif, isTimeout and isCancelled are shared by the worker thread, the FFmpeg callbacks
 * and the TimerService timeout() so that late results after a timeout or cancel are dropped.
 * clean() runs after each delivered result, cancel or destroy, and releases the handler, both
 * FFmpeg callbacks and the worker thread.
 */
package com.prisavan.video.utils;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.prisavan.ffmpegkit.FFmpeg;
import com.prisavan.ffmpegkit.FFmpegParams;
import com.prisavan.video.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Convert video to GIF using FFmpeg
 */
public class VideoToGifService  extends TimerService {
    private static final String TAG = "VideoToGifService";

    private FFmpeg videoFFmpeg;
    private FFmpeg gifFFmpeg;
    /**
     * Volatile because clean() sets it to null while worker and FFmpeg threads may still read it;
     * failed() and success() copy it to a local before the null check.
     */
    private volatile Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Intermediate cropped and trimmed MP4, written in step two and read by videoCallback as the
     * GIF input.
     */
    private String preparedVideoPath;
    private String gifOutputPath;
    private ToGifCallback mCallback;
    private CopyFileCallback mCopyCallback;
    private Context mContext;
    private HandlerThread mHanderThread;
    private Handler mBackgroundHandler;
    private int mGifWidth;
    private int mGifHeight;
    /**
     * Set by timeout() and checked by the convert task and both FFmpeg callbacks so that nothing
     * is reported after a timeout failure.
     */
    private volatile boolean isTimeout = false;
    /**
     * Raised before the copy task is posted and cleared by whichever of the copy task or timeout()
     * finishes first; only that one answers the caller.
     */
    private volatile boolean isCopyingFile = false;
    /**
     * Cleared by success() or timeout(), so a timer that fires after a successful GIF reports
     * nothing.
     */
    private volatile boolean isConvertingGif = false;
    /**
     * Never reset, so once cancel() runs, this instance ignores every later request.
     */
    private volatile boolean isCancelled = false;

    public void cancel() {
        // The flag is set before the FFmpeg runs are cancelled so their onSuccess handlers return;
        // after clean() the handler is null, so failed() posts nothing either.
        isCancelled = true;
        if(null != videoFFmpeg) {
            videoFFmpeg.cancel();
        }
        if(null != gifFFmpeg) {
            gifFFmpeg.cancel();
        }
        clean();
    }

    /**
     * 拷贝视频到本地
     * @param context
     * @param videoUri
     * @param videoPath
     * @param callback
     */
    public void copyFileToLocal(final Context context,
                                final Uri videoUri,
                                final String videoPath,
                                final CopyFileCallback callback) {
        // 已经取消，不处理
        if(isCancelled) {
            return;
        }

        // Created lazily and shared by copyFileToLocal and convert, so both tasks run one after
        // another on the same looper; 8 is a Java thread priority on the 1 to 10 scale.
        if(mHanderThread == null) {
            mHanderThread = new HandlerThread("video_to_mp4_process_thread");
            mHanderThread.setPriority(8);
            mHanderThread.start();
        }

        if(mBackgroundHandler == null) {
            mBackgroundHandler = new Handler(mHanderThread.getLooper());
        }

        // 超时时间
        startTimer(90);

        mCopyCallback = callback;
        // Must be set before posting so that timeout() can see a copy in progress.
        isCopyingFile = true;
        mBackgroundHandler.post(new Runnable() {
            @Override
            public void run() {

                String result = null;
                try {
                    File file = prepareVideoForFFmpeg(context, videoUri, videoPath);
                    // 已经取消，不处理
                    if(isCancelled) {
                        return;
                    }
                    // A null file means no workspace directory was available; the failure is
                    // reported with -1 unless timeout() has already answered.
                    if (file == null) {
                        if (!isCopyingFile) {
                            return;
                        }
                        isCopyingFile = false;
                        cancelTimer();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(callback != null) callback.onFailed(-1);
                            }
                        });
                        return;
                    }
                    if(file.exists()) {
                        result = file.getAbsolutePath();
                    } else {
                        Log.e(TAG, "copyFileToLocal: file not exists");
                    }
                } catch (Exception e) {
                    // An IOException lands here and falls through to the original videoPath, so a
                    // failed copy still reports success; for example, an unreadable Uri yields
                    // success(videoPath) as passed in.
                    e.printStackTrace();
                }
                result = result == null ? videoPath : result;
                // timeout() has already answered the caller.
                if (!isCopyingFile) {
                    return;
                }
                isCopyingFile = false;
                // 已经取消，不处理
                if(isCancelled) {
                    return;
                }
                final String finalResultPath = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(callback != null) callback.success(finalResultPath);
                    }
                });
            }
        });
    }

    /**
     *
     * @param cutRect
     * @param gifWidth
     * @param gifHeight
     * @param startTime
     * @param endTime
     * @param callback
     */
    public void convert(final Context context, final Rect cutRect,
                        final int gifWidth, final int gifHeight,
                        final long startTime, final long endTime,
                        final String videoPath, final ToGifCallback callback) {
        // 已经取消，不处理
        if(isCancelled) {
            return;
        }
        // Saved for the FFmpeg callbacks and failed()/success(), which run after this method
        // returns.
        mGifWidth = gifWidth;
        mGifHeight = gifHeight;
        mCallback = callback;
        mContext = context;
        isConvertingGif = true;

        if(mHanderThread == null) {
            mHanderThread = new HandlerThread("video_to_mp4_process_thread");
            mHanderThread.setPriority(8);
            mHanderThread.start();
        }

        // Reset because no timer is started for this step until prepareVideoForFFmpegSuccess arms
        // one.
        isTimeout = false;
        if(mBackgroundHandler == null) {
            mBackgroundHandler = new Handler(mHanderThread.getLooper());
        }
        mBackgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if(isCancelled) {
                        return;
                    }
                    File file = new File(videoPath);
                    if(!file.exists()) {
                        failed(-1, context.getString(R.string.k_vd_failed));
                        return;
                    }

                    if(isTimeout) {
                        return;
                    }
                    prepareVideoForFFmpegSuccess(context, file, cutRect, startTime, endTime);
                } catch (final Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "convert: ", e);
                    failed(-1, e.getMessage());
                }
            }
        });
    }

    /**
     * Step2: Video to MP4 success
     * @param file
     */
    private void prepareVideoForFFmpegSuccess(Context context, File file, Rect cutRect,
                                              long startTime, long endTime) {
        String videoPath = file.getAbsolutePath();

        // Converts the Rect edges into offset and size; Rect(100, 50, 500, 350) gives a 400 by 300
        // crop starting at x 100, y 50.
        int needCutX = cutRect.left;
        int needCutY = cutRect.top;
        int cutWidth = cutRect.right - cutRect.left;
        int cutHeight = cutRect.bottom - cutRect.top;

        String outputPath = getVideoForGifPath(context);
        // An empty path means no workspace directory; the method returns without calling any
        // callback.
        if (TextUtils.isEmpty(outputPath)) {
            return;
        }
        File targetFile = new File(outputPath);
        // Only registers the file for deletion when the JVM exits normally; the file stays on disk
        // until then.
        targetFile.deleteOnExit();
        preparedVideoPath = targetFile.getAbsolutePath();

        // 超时时间
        startTimer(60);

        String[] command = FFmpegParams.cutVideoDurationAndSize(videoPath, startTime, endTime,
                cutWidth, cutHeight, needCutX, needCutY, preparedVideoPath);
        if (videoFFmpeg == null) videoFFmpeg = new FFmpeg();
        // 已经取消，不处理
        if(isCancelled) {
            return;
        }
        videoFFmpeg.run(command, videoCallback);
    }

    /**
     * Step two's result: on success it chains straight into the GIF encode using
     * preparedVideoPath.
     */
    private FFmpeg.Callback videoCallback = new FFmpeg.Callback() {
        @Override
        public void onSuccess() {
            // 已经取消，不处理
            if(isCancelled) {
                return;
            }
            if (isTimeout) return;
            if (preparedVideoPath == null || preparedVideoPath.isEmpty()) {
                failed(-1, mContext.getString(R.string.k_vd_failed));
                Log.e(TAG, "File Missed, Please try again");
                return;
            }
            transferVideoToGif(mContext, preparedVideoPath);
        }

        @Override
        public void onFailed(int code, String message) {
            Log.e(TAG, "onError: " + code + ", msg: " + message);
            // onFailed does not check isCancelled; after cancel the null handler makes failed()
            // return without posting.
            if (isTimeout) return;
            failed(code, message);
        }

    };

    /**
     * Transfer video to gif
     * @param videoPath
     */
    private void transferVideoToGif(Context context, String videoPath) {
        // An empty path returns without a callback, so only the timer can end a conversion in this
        // case.
        String outputPath = getGifFilePath(context);
        if (TextUtils.isEmpty(outputPath)) {
            return;
        }
        File file = new File(outputPath);
        file.deleteOnExit();
        gifOutputPath = file.getAbsolutePath();

        // 超时时间
        startTimer(60);

        String[] command = FFmpegParams.Video2Gif(videoPath, 10, mGifWidth, mGifHeight, gifOutputPath);
        if (gifFFmpeg == null) gifFFmpeg = new FFmpeg();
        // 已经取消，不处理
        if(isCancelled) {
            return;
        }
        gifFFmpeg.run(command, gifCallback);
    }

    /**
     * Final step: success() clears isConvertingGif and posts the GIF path to the caller.
     */
    private FFmpeg.Callback gifCallback = new FFmpeg.Callback() {

        @Override
        public void onSuccess() {
            // 已经取消，不处理
            if(isCancelled) {
                return;
            }
            if (isTimeout) return;
            Log.i(TAG, "onComplete: ");
            success(gifOutputPath);
        }

        @Override
        public void onFailed(int code, String message) {
            if (isTimeout) return;
            failed(code, message);
        }
    };

    /**
     * Reads from videoPath when that file exists and otherwise from the content Uri, copying in
     * 256 KiB chunks into a freshly named file in the workspace directory. Returns null when no
     * workspace directory exists. On an IOException the partial file is deleted and the exception
     * rethrown; the input stream is closed in every case.
     */
    private File prepareVideoForFFmpeg(Context context, Uri videoUri, String videoPath) throws IOException {
        Log.i(TAG, "prepareVideoForFFmpeg: path = " + videoPath + ", uri = " + videoUri);
        String inputPath = getTmpMap4FilePath(context);
        if(TextUtils.isEmpty(inputPath)) {
            return null;
        }
        File inputFile = new File(inputPath);
        // Removes a leftover file with the same timestamped name so the copy starts empty.
        if (inputFile.exists()) inputFile.delete();
        InputStream is = null;
        try {
            // 首先从路径读取视频，如果失败，再从Uri读取视频
            try {
                if(null != videoPath) { // 本地文件，不需要校验
                    File videoFile = new File(videoPath);
                    if(videoFile.exists()) {
                        is = new FileInputStream(videoPath);
                        Log.i(TAG, "读取视频来自路径: " + videoPath);
                    }
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }

            if(null == is) {
                is = context.getContentResolver().openInputStream(videoUri);
                Log.i(TAG, "读取视频来自Uri: " + videoUri);
            }
            // openInputStream can return null, which is turned into an exception so the catch
            // below deletes the target file.
            if(null == is) {
                throw new FileNotFoundException("无法打开视频流");
            }
            // try-with-resources closes the output stream even when a read or write throws.
            try (OutputStream os = new FileOutputStream(inputFile)) {
                byte[] buffer = new byte[256 * 1024];
                int bytesRead;
                while ((bytesRead = is.read(buffer)) != -1) {
                    os.write(buffer, 0, bytesRead);
                }
                os.flush();
            }
            return inputFile;
        } catch (IOException e) {
            Log.e(TAG, "prepareVideoForFFmpeg error: ", e);
            if (inputFile.exists()) {
                inputFile.delete();
            }
            throw e;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Names the file by the current millisecond time; at 12345 ms the path is
     * <filesDir>/video_editor/video_gif12345.gif.
     */
    private String getGifFilePath(Context context) {
        String tmpVideoFileDir = getWorkspacePath(context);
        if(TextUtils.isEmpty(tmpVideoFileDir)) {
            return "";
        }
        String timeStr = "" + System.currentTimeMillis();
        return tmpVideoFileDir + "/video_gif" + timeStr + ".gif";
    }

    private String getVideoForGifPath(Context context) {
        String tmpVideoFileDir = getWorkspacePath(context);
        if(TextUtils.isEmpty(tmpVideoFileDir)) {
            return "";
        }
        return tmpVideoFileDir + "/video_gif_target" + System.currentTimeMillis()+ ".mp4";
    }

    private String getTmpMap4FilePath(Context context) {
        String tmpVideoFileDir = getWorkspacePath(context);
        if(TextUtils.isEmpty(tmpVideoFileDir)) {
            return "";
        }
        return tmpVideoFileDir + "/FFMPEG_INPUT_VIDEO" + System.currentTimeMillis()+ ".mp4";
    }

    /**
     * A null context yields an empty string, which every caller treats as failure. The result of
     * mkdirs is only logged, so the returned directory may still be missing.
     */
    private String getWorkspacePath(Context context) {
        if(null == context) {
            return "";
        }
        String tmpVideoFileDir = context.getApplicationContext().getFilesDir().toString()
                + "/video_editor";
        File fileDir = new File(tmpVideoFileDir);
        if (!fileDir.exists()) {
            boolean created = fileDir.mkdirs();
            Log.i(TAG, "创建临时目录: " + created + " at " + tmpVideoFileDir);
        }
        return tmpVideoFileDir;
    }

    /**
     * The callback and clean() run together on the main thread; isConvertingGif is not cleared
     * here.
     */
    private void failed(final int code, final String msg) {
        final Handler mainHandler = handler;
        if (mainHandler == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mCallback != null) mCallback.failed(code, msg);
                clean();
            }
        });
    }

    private void success(final String videoPath) {
        final Handler mainHandler = handler;
        if (mainHandler == null) return;
        // Cleared before posting so that a timer firing in between does not also report a failure.
        isConvertingGif = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mCallback != null) mCallback.success(videoPath);
                clean();
            }
        });
    }

    /**
     * The copy branch calls mCopyCallback directly instead of posting, with an empty string as the
     * success value; the convert branch posts a failure through failed().
     */
    @Override
    protected void timeout() {
        isTimeout = true;
        if(isCopyingFile) {
            if (null != mCopyCallback) {
                mCopyCallback.success("");
            }
            isCopyingFile = false;
        }

        if(isConvertingGif) {
            failed(-1, mContext.getString(R.string.k_vd_failed));
            isConvertingGif = false;
        }
    }

    /**
     * Once this runs, the object can no longer deliver results: the timer is cancelled and the
     * callbacks and handler are released.
     */
    private void clean() {
        cancelTimer();
        mContext = null;
        mCallback = null;
        mCopyCallback = null;
        if(null != handler) {
            // Drops any queued but not yet delivered success or failure posts.
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        videoFFmpeg = null;
        gifFFmpeg = null;
        videoCallback = null;
        gifCallback = null;

        try {
            if (null != mHanderThread) {
                // quitSafely handles messages that are already due and discards later ones; a task
                // already running on the thread still runs to its end.
                mHanderThread.quitSafely();
                mHanderThread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the same resources as clean(), for a caller ending without cancel().
     */
    public void destroy() {
        clean();
    }
}
