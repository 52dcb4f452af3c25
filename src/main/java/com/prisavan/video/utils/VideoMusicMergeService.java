/*
 * Merges a video and an audio file into a new MP4 with FFmpeg on a background HandlerThread, and
 * reports the result on the main thread. merge() starts a 90-second watchdog and queues doMerge,
 * which picks a temp output path, resets the watchdog and runs the command. Results, timeout and
 * cancel() all end in clean(), which tears down the timer, handlers and thread; merge() rebuilds
 * them.
 */
package com.prisavan.video.utils;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.prisavan.ffmpegkit.FFmpeg;
import com.prisavan.ffmpegkit.FFmpegParams;

import java.io.File;

public class VideoMusicMergeService extends TimerService {
  private static final String TAG = "VideoMusicMergeService";
  private FFmpeg ffmpeg;
  private Handler handler = new Handler(Looper.getMainLooper());
  private String outputPath;
  private VideoMergeCallback mCallback;
  private boolean isTimeout = false;
  private boolean isConverting = false;
  private HandlerThread mHanderThread;
  private Handler mBackgroundHandler;
  private boolean isCancelled = false;

  /**
   * isCancelled is never cleared, so after cancel() this instance ignores every later merge()
   * call.
   */
  public void cancel() {
    isCancelled = true;
    if (ffmpeg != null) {
      ffmpeg.cancel();
    }
    clean();
  }

  public void merge(final Context context, final String videoPath, final String audioPath,
      VideoMergeCallback callback) {
    if (isCancelled) {
      return;
    }
    if (mHanderThread == null) {
      mHanderThread = new HandlerThread("video_merge_process_thread");
      mHanderThread.setPriority(8);
      mHanderThread.start();
    }
    if (mBackgroundHandler == null) {
      mBackgroundHandler = new Handler(mHanderThread.getLooper());
    }
    if (handler == null) {
      handler = new Handler(Looper.getMainLooper());
    }
    // clean() nulls videoCallback, but mMergeCallback still holds the same object, so restoring it
    // lets a repeat merge report results.
    videoCallback = mMergeCallback;
    isTimeout = false;
    // If doMerge cannot build an output path, nothing else runs and this timer later reports
    // failure -1.
    startTimer(90);
    this.mCallback = callback;
    isConverting = true;
    mBackgroundHandler.post(new Runnable() {
      @Override
      public void run() {
        doMerge(context, videoPath, audioPath);
      }
    });
  }

  private FFmpeg.Callback videoCallback = new FFmpeg.Callback() {

    @Override
    public void onSuccess() {
      if (isCancelled) {
        return;
      }

      if (isTimeout) {
        return;
      }

      final Handler mainHandler = handler;
      // A success with no output path is reported as failure -2. The success call is posted here,
      // and success() posts once more before invoking the caller.
      if (outputPath != null && !outputPath.isEmpty()) {
        if (mainHandler == null) {
          return;
        }
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            success(outputPath);
          }
        });
      } else {
        failed(-2, "output path is empty");
        Log.e(TAG, "File Missed, Please try again");
      }
    }

    @Override
    public void onFailed(int code, String message) {
      Log.e(TAG, "onError: " + code + ", msg: " + message);
      if (isTimeout) {
        return;
      }
      failed(code, message);
    }
  };
  private final FFmpeg.Callback mMergeCallback = videoCallback;

  private void doMerge(Context context, String videoPath, String audioPath) {
    String tmpInputVideoPath = getTmpMap4FilePath(context);

    if (!TextUtils.isEmpty(tmpInputVideoPath)) {
      File outputFile = new File(tmpInputVideoPath);
      outputFile.deleteOnExit();
      outputPath = outputFile.getAbsolutePath();
      // Replaces the 90-second deadline with a new 60-second one counted from here, because
      // TimeoutHandler.start cancels the pending message.
      startTimer(60);

      String[] cmd = FFmpegParams.VideoAudioMerge(videoPath, audioPath, outputPath);
      if (ffmpeg == null) {
        ffmpeg = new FFmpeg();
      }
      if (!isCancelled) {
        ffmpeg.run(cmd, videoCallback);
      }
    }
  }

  private String getTmpMap4FilePath(Context context) {
    String dir = getWorkspacePath(context);
    if (TextUtils.isEmpty(dir)) {
      return "";
    }
    return dir + "/FFMPEG_INPUT_VIDEO" + System.currentTimeMillis() + ".mp4";
  }

  private String getWorkspacePath(Context context) {
    if (context == null) {
      return "";
    }
    String dir = context.getApplicationContext().getFilesDir().toString() + "/video_editor";
    File tmpDir = new File(dir);
    if (!tmpDir.exists()) {
      // The mkdirs result is only logged, and the path is returned even if creating the directory
      // failed.
      Log.i(TAG, "\u521b\u5efa\u4e34\u65f6\u76ee\u5f55: " + tmpDir.mkdirs() + " at " + dir);
    }
    return dir;
  }

  private void failed(final int code, final String msg) {
    // A null handler means clean() already ran, so the failure is dropped instead of delivered.
    final Handler mainHandler = handler;
    if (mainHandler == null) {
      return;
    }
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        if (mCallback != null) {
          mCallback.failed(code, msg);
        }
        clean();
      }
    });
  }

  private void success(final String outputPath) {
    if (handler == null) {
      return;
    }
    // Clearing isConverting before posting keeps a late timeout from also reporting failure.
    isConverting = false;
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (mCallback != null) {
          mCallback.success(outputPath);
        }
        clean();
      }
    });
  }

  @Override
  protected void timeout() {
    // Runs on the main looper. While a conversion is active it cancels FFmpeg and reports -1. Once
    // success has cleared isConverting, or an earlier timeout has, it reports nothing.
    isTimeout = true;
    if (isConverting) {
      // 通知caller超时
      FFmpeg running = ffmpeg;
      if (running != null) {
        running.cancel();
      }
      failed(-1, "Failed, timeout!");
      isConverting = false;
    }
  }

  private void clean() {
    cancelTimer();
    mCallback = null;
    if (handler != null) {
      // Discards any result not yet delivered, and nulling handler makes later failed and success
      // calls return early.
      handler.removeCallbacksAndMessages(null);
    }
    handler = null;
    ffmpeg = null;
    videoCallback = null;
    try {
      if (mHanderThread != null) {
        // quitSafely lets messages already due on the background looper run before the thread
        // stops.
        mHanderThread.quitSafely();
        mHanderThread = null;
        mBackgroundHandler = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void destroy() {
    clean();
  }
}
