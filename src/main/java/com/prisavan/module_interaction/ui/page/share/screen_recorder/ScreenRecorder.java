/*
 * Captures a MediaProjection into an MP4 file on its own thread. run() builds the H.264 encoder
 * first, because the virtual display draws into the encoder's input surface, then creates the
 * muxer and the display. It then loops, copying encoded frames to the muxer until quit() is called
 * from another thread. The muxer track is added only once the encoder reports its output format.
 * release() then stops the encoder, display, projection and muxer in that order, whether recording
 * ended normally or with an exception.
 */
package com.prisavan.module_interaction.ui.page.share.screen_recorder;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.projection.MediaProjection;
import android.view.Surface;

import com.prisavan.module_service.util.DeviceLogger;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Records the screen shown through a MediaProjection into an H.264 MP4 file on its own thread:
 * a virtual display draws into the encoder's input surface and the encoded frames go to a muxer.
 * quit() ends the recording and the file is finished on the recorder thread.
 */
public class ScreenRecorder extends Thread {

    private static final String MIME_TYPE = "video/avc";
    private static final int FRAME_RATE = 30;
    /**
     * KEY_I_FRAME_INTERVAL is in seconds, so a key frame is requested about every 10 seconds.
     */
    private static final int IFRAME_INTERVAL = 10;
    /**
     * The wait for each dequeue, in microseconds (10 ms), which bounds how long a quit() can go
     * unnoticed.
     */
    private static final int TIMEOUT_US = 10000;

    private final int mWidth;
    private final int mHeight;
    private final int mBitRate;
    private final int mDpi;
    private final String mDstPath;
    private final MediaProjection mMediaProjection;

    private MediaCodec mEncoder;
    private Surface mSurface;
    private MediaMuxer mMuxer;
    private boolean mMuxerStarted = false;
    private int mVideoTrackIndex = -1;
    /**
     * Atomic so a quit() from any thread is seen by the recorder loop.
     */
    private final AtomicBoolean mQuit = new AtomicBoolean(false);
    private final MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
    private VirtualDisplay mVirtualDisplay;

    public ScreenRecorder(int width, int height, int bitrate, int dpi, MediaProjection mp, String dstPath) {
        super("ScreenRecorder");
        mWidth = width;
        mHeight = height;
        mBitRate = bitrate;
        mDpi = dpi;
        mMediaProjection = mp;
        mDstPath = dstPath;
    }

    public final void quit() {
        mQuit.set(true);
    }

    @Override
    public void run() {
        try {
            // Order matters: the virtual display needs mSurface, which exists only after
            // prepareEncoder has run.
            prepareEncoder();
            mMuxer = new MediaMuxer(mDstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenRecorder-display", mWidth, mHeight, mDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, mSurface, null, null);
            recordVirtualDisplay();
        } catch (Exception e) {
            DeviceLogger.error("ScreenRecorder", e);
        } finally {
            // Runs even when setup fails part-way; release checks each resource for null before
            // touching it.
            release();
        }
    }

    private void prepareEncoder() throws java.io.IOException {
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, mWidth, mHeight);
        // COLOR_FormatSurface makes the encoder take frames from its input surface instead of from
        // queued buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, IFRAME_INTERVAL);
        mEncoder = MediaCodec.createEncoderByType(MIME_TYPE);
        mEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mSurface = mEncoder.createInputSurface();
        mEncoder.start();
    }

    private void recordVirtualDisplay() {
        while (!mQuit.get()) {
            // Other negative results, such as INFO_TRY_AGAIN_LATER after the timeout, fall through
            // and the loop polls again.
            int index = mEncoder.dequeueOutputBuffer(mBufferInfo, TIMEOUT_US);
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The muxer can only start once the encoder has reported its real output format.
                mVideoTrackIndex = mMuxer.addTrack(mEncoder.getOutputFormat());
                mMuxer.start();
                mMuxerStarted = true;
            } else if (index >= 0) {
                ByteBuffer encodedData = mEncoder.getOutputBuffer(index);
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // Codec config data already reached the muxer with the output format, so it is
                    // not written as a sample.
                    mBufferInfo.size = 0;
                }
                // Frames that arrive before the muxer has started are dropped.
                if (mBufferInfo.size != 0 && mMuxerStarted && encodedData != null) {
                    encodedData.position(mBufferInfo.offset);
                    encodedData.limit(mBufferInfo.offset + mBufferInfo.size);
                    mMuxer.writeSampleData(mVideoTrackIndex, encodedData, mBufferInfo);
                }
                // Every dequeued buffer is given back to the encoder, whether it was written or
                // not.
                mEncoder.releaseOutputBuffer(index, false);
            }
        }
    }

    private void release() {
        if (mEncoder != null) {
            mEncoder.stop();
            mEncoder.release();
            mEncoder = null;
        }
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
        }
        if (mMediaProjection != null) {
            mMediaProjection.stop();
        }
        if (mMuxer != null) {
            try {
                // Stopping a muxer that never started throws, so a recording that quits before the
                // first format change only releases it.
                if (mMuxerStarted) {
                    mMuxer.stop();
                }
            } catch (IllegalStateException e) {
                DeviceLogger.error("ScreenRecorder", e);
            } finally {
                mMuxer.release();
                mMuxer = null;
            }
        }
    }
}
