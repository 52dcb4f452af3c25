/*
 * Plain stand-in for the Alibaba Cloud NUI speech SDK NativeNui (vendor AAR, not served; no
 * speech engine or cloud here). A dialog opens the audio source, pulls audio through
 * onNuiNeedAudioData on its own thread and reports the level; stopDialog closes the audio and
 * reports the final EVENT_ASR_RESULT, whose text is empty because nothing is recognised here.
 */
package com.alibaba.idst.nui;

public class NativeNui {
    private static final int SUCCESS = 0;
    private static final int ERROR_NOT_INITIALIZED = 240011;
    private static final int ERROR_DIALOG_RUNNING = 240013;
    private INativeNuiCallback callback;
    private volatile Thread dialog;
    private volatile boolean stopRequested;

    /**
     * The parameter string, log level and log switch are ignored, where the SDK reads its
     * configuration from the parameter JSON; only a null callback makes this fail.
     */
    public int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        if (callback == null) return ERROR_NOT_INITIALIZED;
        this.callback = callback;
        return SUCCESS;
    }

    public int setParams(String params) {
        return callback == null ? ERROR_NOT_INITIALIZED : SUCCESS;
    }

    /**
     * Neither the VAD mode nor the dialog parameters change anything here, unlike the SDK, where
     * they shape the dialog.
     */
    public synchronized int startDialog(Constants.VadMode vadMode, String dialogParams) {
        if (callback == null) return ERROR_NOT_INITIALIZED;
        if (dialog != null) return ERROR_DIALOG_RUNNING;
        stopRequested = false;
        final INativeNuiCallback cb = callback;
        dialog = new Thread(() -> {
            cb.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
            byte[] buffer = new byte[640];
            while (!stopRequested) {
                int read = cb.onNuiNeedAudioData(buffer, buffer.length);
                if (read < 0) {
                    cb.onNuiEventCallback(Constants.NuiEvent.EVENT_MIC_ERROR, read, 0, null, new AsrResult(true, read, ""));
                    break;
                }
                cb.onNuiAudioRMSChanged(rms(buffer, read));
                if (read == 0) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
            cb.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
            if (stopRequested) cb.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_RESULT, SUCCESS, 0, null, new AsrResult(true, SUCCESS, ""));
            dialog = null;
        }, "nui-dialog");
        dialog.start();
        return SUCCESS;
    }

    public int stopDialog() {
        if (callback == null) return ERROR_NOT_INITIALIZED;
        stopRequested = true;
        return SUCCESS;
    }

    public int release() {
        stopRequested = true;
        Thread running = dialog;
        if (running != null) running.interrupt();
        callback = null;
        return SUCCESS;
    }

    private static float rms(byte[] pcm16, int len) {
        if (len < 2) return 0f;
        double sum = 0;
        for (int i = 0; i + 1 < len; i += 2) {
            int sample = (short) ((pcm16[i] & 0xFF) | (pcm16[i + 1] << 8));
            sum += sample * (double) sample;
        }
        return (float) Math.sqrt(sum / (len / 2));
    }
}
