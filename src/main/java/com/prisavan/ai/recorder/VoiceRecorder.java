/*
 * Captures 16 kHz mono 16-bit PCM from the default audio source through AudioRecord and streams it
 * to record.pcm in the AiCenter workspace on a background thread. startRecording opens the file
 * and starts run() on a new thread, which drains the recorder into the file while isRecording
 * holds. stopRecording clears the flags, stops the recorder, waits for that thread and then hands
 * the file path to the Callback. The volatile isRecording and finish flags are the only signal
 * between the caller's thread and the writer thread. read() pulls samples straight from the same
 * AudioRecord, and destroy() releases it, after which read returns -1.
 */
package com.prisavan.ai.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.prisavan.ai.AiCenter;
import com.prisavan.sdk.bluetoothsdk.core.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 安卓手机里的录音器
 */
public class VoiceRecorder implements Runnable, IVoiceDataProvider {
    private static final String TAG = "VoiceRecorder";

    /**
     * 单个数据帧大小（20ms，16bit 单声道），单位 byte
     */
    private static final int WAVE_FRAM_SIZE = 20 * 2 * 16;

    private static final int SAMPLE_RATE = 16000; // 采样率

    private AudioRecord audioRecord; // 录音API
    /**
     * Written by the caller's thread and polled by the writer thread on every pass, so it must
     * stay volatile for the loop to see a stop.
     */
    private volatile boolean isRecording = false; // 是否正在录音

    private String recordPath;
    /**
     * True whenever no capture is running; run() leaves its outer loop once it reads true here.
     */
    private volatile boolean finish = false; // 录音是否完成

    private boolean autoStop; // 是否自动停止录音

    private Callback callback = null; // 录音回调

    /**
     * 640 * 4 = 2560 bytes, about 80 ms of audio; used both as the AudioRecord buffer size and as
     * the size of each read.
     */
    private int bufferSize = WAVE_FRAM_SIZE * 4; // 缓冲区大小，单位 byte
    private final int speechBufferSize = bufferSize;
    private int speechBufferPos = 0; // 语音缓冲区的位置
    private boolean isBeginning = false; // 是否正在开始录音
    private byte speechBuffer[] = new byte[bufferSize]; // 语音缓冲区
    private String pcmFileName;
    private Thread thread;

    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private FileOutputStream fos = null;

    public VoiceRecorder(boolean autoStop, Callback callback) {
        recordPath = AiCenter.getInstance().getWorkspace();
        this.callback = callback;
        // Starts in the idle state so a run() started before startRecording would exit at once.
        finish = true; //开始可以录音
        initRecorder(autoStop);
    }

    /**
     * 初始化录音器
     */
    public void initRecorder(boolean autoStop) {
        this.autoStop = autoStop;

        if (!autoStop) {
            // 如果不是自动停止录音，则记录一条信息
            AiCenter.i(TAG, "auto stop false????");
        }
        // Reuses a working recorder; a missing or failed one is replaced by a new AudioRecord
        // below.
        if (audioRecord != null && audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            // 如果录音器已经初始化，则记录一条信息
            AiCenter.i(TAG, "已初始化过了录音器");
            return;
        }

        // 开始初始化录音器
        AiCenter.i(TAG, "开始初始化录音器");
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
    }

    /**
     * 开始录音
     */
    public void startRecording(boolean autoStop) throws Exception {
        this.autoStop = autoStop;
        // A failed recorder is rebuilt first and the exception still thrown, so the caller has to
        // call again to record with the new instance.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            // 如果录音器未初始化，则抛出异常并初始化录音器
            initRecorder(autoStop);
            throw new IllegalStateException("AudioRecord 初始化失败");
        }

        AiCenter.i(TAG, "startRecording");
        // 构建录音保存文件
        pcmFileName = recordPath + "/record.pcm";
        File file = new File(pcmFileName);
        // Only marks the path for deletion when the process exits; an existing file is truncated
        // when the stream below opens it.
        file.deleteOnExit();

        isBeginning = false;
        audioRecord.startRecording(); // 开始录音

        // 开始后台线程保存 PCM 音频
        try {
            isRecording = true;
            finish = false;
            // The stream is opened here, before the thread starts, so run() finds it non-null and
            // writes into this file.
            fos = new FileOutputStream(pcmFileName);
            thread = new Thread(this);
            thread.start();

        } catch (Exception e) {
            e.printStackTrace();
            // Rolls the flags back to idle and stops capture so a later startRecording begins from
            // a clean state.
            isRecording = false;
            finish = true;
            audioRecord.stop();
            throw e;
        }
    }

    public void stopRecording() {
        AiCenter.i(TAG, "stopRecording");
        // 录音完成并保存
        try {
            // The flags are set and the recorder stopped only when a capture is live, so a
            // repeated stop does not touch the recorder.
            if (isRecording) {
                isRecording = false;
                // Stopping capture lets a blocked read in run() return, so the join below can
                // finish.
                audioRecord.stop();
                finish = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Waiting here ensures the writer has closed the file before the callback sees the path;
        // the check avoids joining the current thread, which would never return.
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        // Fires whenever a path was set by an earlier start, even if no capture was live at this
        // call.
        if (pcmFileName != null && callback != null && !StringUtils.isEmpty(pcmFileName)) {
            callback.onRecordFinish(pcmFileName);
        }
    }

    private int audioRead(byte[] buffer, int sizeInBytes) {
        return audioRecord.read(buffer, 0, sizeInBytes);
    }

    @Override
    public int read(byte[] buffer, int offsetInBytes, int sizeInBytes) {
        // -1 tells the caller no data can be read, both before a recorder exists and after
        // destroy() has released it.
        if (audioRecord == null) {
            return -1;
        }
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            return -1;
        }
        return audioRecord.read(buffer, offsetInBytes, sizeInBytes);
    }

    @Override
    public void run() {
        AiCenter.i(TAG, "录音保存进来了");
        // 有缓冲
        while(true){
            // Takes one snapshot of the volatile flag so both checks below see the same value.
            boolean finish = this.finish;
            if (!finish) {
                if (!finish) {
                    byte[] buffer = new byte[bufferSize];
                    try {
                        int len;
                        // 打开文件输出流
                        if (fos == null) {
                            fos = new FileOutputStream(pcmFileName);
                        }

                        while (true) {

                            // Checked before each read; stopRecording clears it, which ends the
                            // capture pass.
                            if (!isRecording) {
                                break;
                            }
                            // 从音频录制器获取 PCM 数据到缓冲区
                            len = audioRecord.read(buffer, 0, bufferSize);
                            // A negative result is an AudioRecord error code and ends the pass;
                            // zero means nothing is available yet, so the loop reads again.
                            if (len < 0) {
                                break;
                            }
                            if (len == 0) {
                                // 当前没有可读数据
                                continue;
                            }

                            // 开始录音
                            isBeginning = true;

                            // 将 PCM 数据写入文件
                            fos.write(buffer, 0, len);

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // The IOException is logged on the main thread through mainHandler rather
                        // than on the writer thread.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // 在主线程上执行的代码
                                AiCenter.i(TAG, "IOException: " + e.getMessage());
                            }
                        });
                    } finally {
                        // The stream is closed on every exit from the pass, whether it ended
                        // normally or with an exception.
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();

                        }
                    }
                    // Goes back to re-read finish: if stopRecording has set it, the outer loop
                    // breaks and the thread ends.
                    continue;
                }
                try {
                    // 最后关闭文件流
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                        fos = null;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            break;
        }

        AiCenter.i(TAG, "Record thread finish");
    }

    /**
     * 设置录音回调
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 销毁录音器
     */
    public void destroy() {
        AiCenter.i(TAG, "destroy");
        callback = null;
        // Clearing both flags makes a running writer loop stop at its next check.
        isRecording = false;
        finish = true;
        // After release the recorder is no longer initialized, so read() returns -1 and
        // startRecording rebuilds it and throws.
        audioRecord.release(); // 释放录音器
    }

    /**
     * 录音完成的回调接口
     */
    public interface Callback {
        /**
         * 录音完成回调
         * @param dataPath 录音文件路径
         */
        void onRecordFinish(String dataPath);
    }
}
