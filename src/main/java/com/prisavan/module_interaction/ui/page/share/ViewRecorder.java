/*
 * Records a video from bitmaps that the caller draws. A main-thread loop asks the callback to
 * paint a shared bitmap at the frame rate and queues a copy of it. An encoder thread draws each
 * queued copy onto a MediaCodec input surface, encodes it as H.264 and writes the output to an MP4
 * through MediaMuxer. stopRecording ends capture, queues a 1×1 end marker and waits for that
 * thread, which then releases the codec and muxer, copies the MP4 into Movies/ScreenRecords and
 * deletes the temporary file.
 */
package com.prisavan.module_interaction.ui.page.share;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Surface;

import com.cydetro.android.scaffold.app.Scaffold;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class ViewRecorder {

    private static final String MIME_TYPE_VIDEO = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final int I_FRAME_INTERVAL = 1; // 1秒一个关键帧
    private final int width;
    private final int height;
    private final int frameRate;
    private final FrameCaptureCallback mCallback;
    /**
     * When all five slots are full, the capture loop drops the frame instead of blocking the main
     * thread.
     */
    private final LinkedBlockingQueue<Bitmap> frameQueue = new LinkedBlockingQueue<>(5); // 限制队列长度

    private MediaCodec mediaCodec;
    private MediaMuxer mediaMuxer;
    private Surface inputSurface;
    private Thread encoderThread;
    private String mOutputPath;
    /**
     * The capture loop stops rescheduling once this is false, and the encoder loop exits once it
     * is false and the queue is empty.
     */
    private final AtomicBoolean isRecording = new AtomicBoolean(false);
    private Handler frameHandler;
    /**
     * Stays -1 until the encoder reports its output format; encoded buffers are written only after
     * that.
     */
    private int trackIndex = -1;
    private long startTimeNs = 0;

    // 帧捕获回调接口
    public interface FrameCaptureCallback {
        /**
         * Receives the temporary MP4 path before capture starts; that file is deleted once the
         * copy to the gallery has been attempted.
         */
        void onRecordReady(String path);
        /**
         * Called on the main thread each frame with the same reused bitmap, which the receiver
         * draws into before it is copied.
         */
        void onRecording(Bitmap bitmap);
        void onRecordError();
    }

    public ViewRecorder(FrameCaptureCallback callback, int width, int height, int frameRate) {
        this.mCallback = callback;
        this.frameRate = frameRate;
        this.width = width;
        this.height = height;
    }

    public void startRecording() {
        // getAndSet turns a second call during recording into a no-op.
        if (isRecording.getAndSet(true)) return;

        try {
            // The codec and output path must exist before the path is reported, and capture starts
            // before the encoder thread so the queue is fed; any failure, including a frame rate
            // of 0, reports an error and releases what was created.
            initMediaCodec();
            mCallback.onRecordReady(mOutputPath);
            startFrameCapture();

            encoderThread = new Thread(this::encodeFrames);
            encoderThread.start();
        } catch (Exception e) {
            mCallback.onRecordError();
            releaseResources();
        }
    }

    private void initMediaCodec() throws IOException {
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE_VIDEO, width, height);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 2000000); // 2Mbps
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface); // 兼容Surface输入
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);

        mediaCodec = MediaCodec.createEncoderByType(MIME_TYPE_VIDEO);
        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        inputSurface = mediaCodec.createInputSurface(); // API 18+
        mediaCodec.start();


        mOutputPath = getTempOutputPath();
        mediaMuxer = new MediaMuxer(mOutputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

    }

    private void startFrameCapture() {

        // Delay between frames in whole milliseconds: 30 fps gives 33 ms.
        long period = 1000 / frameRate;
        frameHandler = new Handler(Looper.getMainLooper());
        // Each queued frame is a fresh copy of this reused bitmap, so the encoder can recycle it
        // freely.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frameHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isRecording.get()) return;

                mCallback.onRecording(bitmap);

                // 将Bitmap放入队列（如果队列未满）
                if (frameQueue.remainingCapacity() > 0) {
                    frameQueue.offer(Bitmap.createBitmap(bitmap));
                }


                // 继续调度下一帧
                frameHandler.postDelayed(this,  period);
            }
        });
    }


    private void encodeFrames() {
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

        // Keeps draining queued frames after recording stops; take blocks until a frame or the end
        // marker arrives.
        while (isRecording.get() || !frameQueue.isEmpty()) {
            try {
                Bitmap frame = frameQueue.take();
                // Any frame of width 1 is read as the end marker, so the recording width must be
                // greater than 1.
                if (frame.getWidth() == 1) break; // 结束标志

                Canvas canvas = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? inputSurface.lockHardwareCanvas() : inputSurface.lockCanvas(null);
                canvas.drawBitmap(frame, 0, 0, null);
                inputSurface.unlockCanvasAndPost(canvas);


                frame.recycle(); // 及时释放内存
                // Process output buffer
                processEncoderOutput(bufferInfo);
            } catch (InterruptedException e) {
                // An interrupt stops taking frames, but the stream is still finished below.
                break;
            } catch (RuntimeException e) {
                // A runtime failure releases everything and skips the gallery copy.
                mCallback.onRecordError();
                releaseResources();
                return;
            }
        }

        // Finish encoding
        mediaCodec.signalEndOfInputStream(); // 安全终止


        // Final output buffer processing
        do {
            // Keeps draining until the last dequeued buffer carries the end-of-stream flag.
            processEncoderOutput(bufferInfo);
        } while ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0);

        // 转换到相册
        releaseResources();
        // releaseResources just above stops the muxer, which finalizes the MP4, so it has to run
        // before this copy.
        saveVideoToGallery();

    }

    private void processEncoderOutput(MediaCodec.BufferInfo bufferInfo) {
        while (true) {
            // Waits up to 10 ms per buffer and returns when none is ready; other status codes just
            // loop again.
            int outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 10000);
            if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) break;

            if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat newFormat = mediaCodec.getOutputFormat();
                // The track can only be added once the encoder reports its real output format; the
                // muxer and the timestamp clock start right after.
                trackIndex = mediaMuxer.addTrack(newFormat);
                mediaMuxer.start();
                startTimeNs = System.nanoTime();
                continue;
            }

            if (outputBufferIndex >= 0 && trackIndex >= 0) {
                ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(outputBufferIndex);
                if (outputBuffer != null) {
                    // 更新时间戳
                    bufferInfo.presentationTimeUs = (System.nanoTime() - startTimeNs) / 1000;

                    // 写入文件
                    mediaMuxer.writeSampleData(trackIndex, outputBuffer, bufferInfo);
                }
                mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
            }
        }
    }

    private String getTempOutputPath() {
        Context context = Scaffold.getContext();
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        // Uses the external app cache if there is one, else the internal cache; the millisecond
        // suffix gives each recording its own name.
        File outputFile = new File(cacheDir, "workout_temp_" + System.currentTimeMillis() + ".mp4");
        return outputFile.getAbsolutePath();
    }

    private void saveVideoToGallery() {
        if (TextUtils.isEmpty(mOutputPath)) {
            mCallback.onRecordError();
            return;
        }

        File sourceFile = new File(mOutputPath);
        if (!sourceFile.exists()) {
            mCallback.onRecordError();
            return;
        }

        try {
            String fileName = sourceFile.getName();
            Context context = Scaffold.getContext();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+ 使用 MediaStore API
                saveVideoToGalleryQ(context, sourceFile, fileName);
            } else {
                // Android 9 及以下
                saveVideoToGalleryLegacy(context, sourceFile, fileName);
            }
        } catch (Exception e) {
            mCallback.onRecordError();
        } finally {
            // The temporary file is deleted whether the copy succeeded or failed.
            sourceFile.delete();
        }
    }

    private void saveVideoToGalleryQ(Context context, File sourceFile, String fileName) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.RELATIVE_PATH,
                Environment.DIRECTORY_MOVIES + "/ScreenRecords");
        // While this flag is 1, other apps don't see the entry; it is set back to 0 after the
        // copy.
        values.put(MediaStore.Video.Media.IS_PENDING, 1);

        Uri collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        Uri itemUri = context.getContentResolver().insert(collection, values);

        // When the insert returns null, nothing is written and no error is reported.
        if (itemUri != null) {
            try (OutputStream os = context.getContentResolver().openOutputStream(itemUri)) {
                if (os != null) {
                    java.nio.file.Files.copy(sourceFile.toPath(), os);
                }
            }

            values.clear();
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            context.getContentResolver().update(itemUri, values, null, null);
        }
    }

    private void saveVideoToGalleryLegacy(Context context, File sourceFile, String fileName) throws IOException {
        File moviesDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES), "ScreenRecords");

        // If the folder cannot be created, the method returns without copying or reporting an
        // error.
        if (!moviesDir.exists() && !moviesDir.mkdirs()) {
            return;
        }

        File outputFile = new File(moviesDir, fileName);
        // Files.copy without options throws if the target name already exists, which the caller
        // turns into onRecordError.
        java.nio.file.Files.copy(sourceFile.toPath(), outputFile.toPath());

        // 通知媒体库更新
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(outputFile));
        context.sendBroadcast(mediaScanIntent);
    }

    public void stopRecording() {
        // Only the call that flips the flag from true runs these steps.
        if (isRecording.getAndSet(false)) {
            // 停止帧捕获
            if (frameHandler != null) {
                frameHandler.removeCallbacksAndMessages(null);
            }

            // 发送结束信号
            try {
                // If the queue is full this offer fails, but the encoder loop still ends once the
                // queue drains, because the flag is already false.
                frameQueue.offer(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
            } catch (Exception e) {
                // Ignore
            }

            // 等待编码完成
            if (encoderThread != null && encoderThread.isAlive()) {
                try {
                    // After the timeout, encoding and saving may still continue on the encoder
                    // thread.
                    encoderThread.join(10000); // 最多等待10秒
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }

        }
    }

    private void releaseResources() {
        // Clearing the flag also stops the capture runnable from rescheduling when this runs after
        // an error.
        isRecording.set(false);

        if (mediaCodec != null) {
            try {
                mediaCodec.stop();
            } catch (Exception e) {
                // Ignore
            } finally {
                mediaCodec.release();
                mediaCodec = null;
            }
        }

        if (mediaMuxer != null) {
            try {
                // Stopping writes the final MP4 structure; it throws if the muxer never started,
                // which is ignored.
                mediaMuxer.stop();
            } catch (Exception e) {
                // Ignore
            } finally {
                mediaMuxer.release();
                mediaMuxer = null;
            }
        }

        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }

        frameQueue.clear();
    }
}
