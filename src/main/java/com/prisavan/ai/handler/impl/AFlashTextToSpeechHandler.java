/*
 * Turns text into speech through AFlash, saves the returned MP3 under the CRC32 of the text, and
 * plays it with MediaPlayer at a requested system volume. play first looks in the voice directory
 * for an MP3 or a text file keyed by the given crc, then falls back to convert. onSuccess hands
 * the bytes to convertComplete2, which saves them and calls convertComplete to report to AiCenter
 * and start playback. isConverting and isPlaying are tied to the text in myText, and isCanceled
 * drops results that arrive after cancel. The music stream volume is set for playback and restored
 * by resetSystemVolumn on errors, on completion and in cleanup.
 */
package com.prisavan.ai.handler.impl;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import com.prisavan.ai.AiCenter;
import com.prisavan.ai.handler.ITextToVoiceHandler;
import com.prisavan.ai.utils.FileUtils;
import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.spp.utils.CRC32Calculator;
import com.ralvomex.lib.AFlash;
import com.qw.lib.data.ErrorCode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AFlashTextToSpeechHandler implements ITextToVoiceHandler {

    private static String TAG = "AFlashTextToSpeechHandler";

    /**
     * Set by cancel; cleared by convert and play so each new request can report again.
     */
    private boolean isCanceled = false;

    private MediaPlayer mediaPlayer;

    /**
     * Time of the last convert call; convertComplete logs the elapsed whole seconds since then.
     */
    private long startTime = 0;

    private AudioManager audioManager;

    private String cacheFilePath = null;

    /**
     * Text of the latest convert call; isConverting and isPlaying compare against it, and
     * convertComplete2 names the MP3 after its CRC.
     */
    private String myText = "";
    private boolean isConverting = false;
    private boolean isPlaying = false;
    public AFlashTextToSpeechHandler(Context ctx) {
        audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void convert(String text) {
        AiCenter.i(TAG, "开始文本转语音：" + text);

        String requestId = System.currentTimeMillis()+"";
        String deviceId = AiCenter.getInstance().getDeviceInfo() != null ? AiCenter.getInstance().getDeviceInfo().getId() : "";
        myText = text;
        startTime = System.currentTimeMillis();
        isConverting = true;
        isCanceled = false;
        // Empty text reports error -1 without calling the service.
        if (TextUtils.isEmpty(myText)) {
            convertComplete(null, -1, "Text is null");
            return;
        }
        // A missing context also reports -1, after clearing isConverting.
        if(AiCenter.getInstance().getContext() == null) {
            isConverting = false;
            convertComplete(null, -1, "AiCenter.getInstance().getContext() is null");
            return;
        }
        // Asks for MP3 output; the reply arrives in onSuccess or onFail.
        AFlash.Companion.getInstance().textToSpeech(AiCenter.getInstance().getContext()
                , requestId, deviceId, null, text, "mp3"
                , onSuccess, onFail);
    }


    @Override
    public boolean isConverting(String text) {
        // Returns true only while a conversion is running and the given text equals myText.
        if (!isConverting) {
            return false;
        }
        if(TextUtils.isEmpty(myText)) {
            return false;
        }
        return myText.equals(text);
    }

    @Override
    public boolean isPlaying(String text) {
        if(!isPlaying) {
            return false;
        }
        if(TextUtils.isEmpty(myText)) {
            return false;
        }
        return myText.equals(text);
    }

    @Override
    public void play(String text, int language, int volumePercent, String crc) {
        isCanceled = false;
        // Volume is set before any lookup, so a cached file also plays at the requested level; the
        // previous level is saved for resetSystemVolumn.
        setSystemVolumnPercent(volumePercent);
        File mainDir = FileUtils.getVoiceDir(AiCenter.getInstance().getContext());
        // An MP3 already named after the caller's crc is played at once, with no request.
        File file = new File(mainDir, crc + ".mp3");
        if (file.exists()) {
            convertComplete(file, 0, "");
            return;
        }
        // A .txt with this crc holds text written by AFlashTranslateHandler; its content is
        // converted instead of the passed text.
        File crcFile = new File(mainDir, crc + ".txt");
        if (crcFile.exists() ) {
            String cacheText = readString(crcFile);
            AiCenter.i(TAG, "读取crc：" + crc + ", 里的文本：" + cacheText);
            if (TextUtils.isEmpty(cacheText)) {
                // 缓存文本为空时使用原文本
                convert(text);
                return;
            }
            convert(cacheText);
        } else {
            // The CRC32 of the text is written as 4 bytes and hex-encoded, the same naming
            // convertComplete2 uses, so an MP3 saved earlier for this text is still found when the
            // caller's crc differs.
            int imgCrc = CRC32Calculator.calculateCRC32(text);
            byte[] imgCrcBytes = BytesUtils.intToBytes(imgCrc, 4);
            String strCrc = HexUtil.encodeHexStr(imgCrcBytes);
            File mFile = new File(mainDir, strCrc + ".mp3");
            if (mFile.exists()) {
                AiCenter.i(TAG, "固件的CRC: " + crc + "，我计算的CRC: " + strCrc);
                convertComplete(mFile, 0, "");
            } else {
                convert(text);
            }
        }

    }

    /**
     * A cancelled result only clears isConverting; the bytes are discarded.
     */
    private Function2<String, byte[], Unit> onSuccess = (requestId, data) -> {
        if (isCanceled) {
            isConverting = false;
        } else {
            AiCenter.i(TAG, "成功了，语音文件路径");
            convertComplete2(data, 0, null);
        }

        return Unit.INSTANCE;
    };

    /**
     * Clears both flags and restores volume before the cancel check, so a failure is tidied up
     * even when it is not reported.
     */
    private Function2<String, ErrorCode, Unit> onFail = (requestId, err) -> {
        isConverting = false;
        isPlaying = false;
        resetSystemVolumn();
        if (!isCanceled) {
            // Defaults to AiModelError unless the error's code parses as an integer.
            int errCode = com.prisavan.ai.Error.AiModelError;
            AiCenter.e(TAG, "出错了：code: " + err.getCode() + ", msg: " + err.getMessage());
            try {
                errCode = Integer.parseInt(err.getCode());
            } catch (Exception e) {
                e.printStackTrace();
            }
            convertComplete(null, errCode, err.getMessage());
        }
        return Unit.INSTANCE;
    };

    public void convertComplete2(byte[] data, int errId, String errMsg) {
        if (errId == 0 && data != null) {
            File mainDir = FileUtils.getVoiceDir(AiCenter.getInstance().getContext());

            // The CRC is written as 4 bytes and hex-encoded, giving eight hex digits before .mp3.
            int crc = CRC32Calculator.calculateCRC32(myText);
            byte[] crcBytes = BytesUtils.intToBytes(crc, 4);
            String strCrc = HexUtil.encodeHexStr(crcBytes);

            File file = new File(mainDir, strCrc + ".mp3");

            AiCenter.i(TAG, "保存文件：" + file.getAbsolutePath());
            boolean saved = saveVoiceToMp3(data, file);

            // Cleared before reporting, so isConverting is already false when AiCenter receives
            // the result.
            isConverting = false;
            if (saved) {
                convertComplete(file, errId, errMsg);
            } else {
                resetSystemVolumn();
                convertComplete(null, -1, "保存语音文件失败");
            }
        } else {
            isConverting = false;
            resetSystemVolumn();
            convertComplete(null, errId, errMsg);
        }
    }

    @Override
    public void convertComplete(File file, int errId, String errMsg) {
        // A cancelled request restores volume and reports nothing to AiCenter.
        if (isCanceled) {
            AiCenter.d(TAG, "取消了？？？");
            resetSystemVolumn();
            return;
        }
        long endTime = System.currentTimeMillis();
        AiCenter.i(TAG, "花了都少秒？" + (endTime - startTime)/1000);
        // AiCenter hears the outcome before playback is attempted, for failures and successes
        // alike.
        AiCenter.getInstance().textToVoiceCompleted(file, errId, errMsg);

        if (file != null) {
            AiCenter.i(TAG, "录音文件：" + file.getAbsolutePath() + ", 是否存在：" + file.exists());
        } else {
            AiCenter.e(TAG, "录音文件 === null");
        }
        // Any error code, a null file or a missing file ends here without playing.
        if (errId != 0 || file == null || !file.exists()) {
            isPlaying = false;
            resetSystemVolumn();
            AiCenter.i(TAG, "转失败了：" + errId + ", msg: " + errMsg);
            return;
        }

        // Any earlier player is released so that only one plays at a time.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setOnPreparedListener(mp -> voiceOnPrepared());
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    voicePlayCompleted();

                }
            });
            mediaPlayer.setDataSource(file.getAbsolutePath());
            // Playback starts from voiceOnPrepared once the player reports that it is prepared.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            resetSystemVolumn();
        }
    }

    private void voiceOnPrepared() {
        AiCenter.i(TAG, "voiceOnPrepared");
        if (mediaPlayer != null) {
            AiCenter.i(TAG, "mediaPlayer.start()");
            isPlaying = true;
            mediaPlayer.start();
        }
    }

    /**
     * Runs when the clip ends; restores volume and releases the player.
     */
    private void voicePlayCompleted() {
        AiCenter.i(TAG, "voicePlayCompleted");
        isPlaying = false;
        resetSystemVolumn();
        cleanUp();
    }

    @Override
    public void cancel() {
        // Stops and releases any playback. Results arriving before the next play or convert are dropped.
        isCanceled = true;
        cleanUp();
    }

    /**
     * Unlike cancel, stop leaves isCanceled unchanged, so a conversion still in progress will
     * report and play.
     */
    @Override
    public void stop() {
        cleanUp();
    }

    /**
     * Shared by cancel, stop and playback completion; touches the player only when one exists.
     */
    private void cleanUp() {
        if (!TextUtils.isEmpty(cacheFilePath)) {
            File file = new File(cacheFilePath);
            file.deleteOnExit();
        }
        if (mediaPlayer != null) {
            isPlaying = false;
            resetSystemVolumn();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Creates the parent directory when needed and returns false on any I/O failure, so
     * convertComplete2 can report error -1.
     */
    private boolean saveVoiceToMp3(byte[] data, File aFile) {
        FileOutputStream fos = null;
        try {
            File parentDir = aFile.getParentFile();
            if (parentDir != null && !parentDir.exists()) {
                boolean res = parentDir.mkdirs();
                if (!res) {
                    Log.e("VoiceSave", "创建目录失败: " + parentDir.getAbsolutePath());
                    return false;
                }
            }

            fos = new FileOutputStream(aFile);
            fos.write(data);
            fos.flush();

            Log.d("VoiceSave", "语音文件保存成功: " + aFile.getAbsolutePath());

            return true;
        } catch (IOException e) {

            Log.e("VoiceSave", "保存语音文件失败", e);
            return false;
        } finally {

            if (fos != null) {

                try {
                    fos.close();
                } catch (IOException e) {
                    Log.e("VoiceSave", "关闭文件流失败", e);

                }
            }
        }
    }

    private String readString(File file) {
        try {
            if (!file.exists()) {
                return null;
            }
            FileInputStream fis = new FileInputStream(file);
            // Reads the file with one read call into a buffer sized from file.length(); returns
            // null if the file is gone or reading fails.
            byte[] bytes = new byte[(int) file.length()];
            fis.read(bytes);
            fis.close();
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Stream volume before play changed it; -1 means no level was saved, and resetSystemVolumn
     * then does nothing.
     */
    private int oldVolumn = -1;
    /**
     * Level this class last set; resetSystemVolumn restores only while the stream still reads this
     * value.
     */
    private int deviceVolumn = -1;

    private void setSystemVolumnPercent(int percent) {
        // The percent is scaled against the stream maximum and truncated, e.g. 50% of a maximum of
        // 15 gives 7; the result is clamped to 0..max, so 150% gives 15.
        float p = percent / 100.0f;

        try {
            if (audioManager == null) {
                return;
            }

            oldVolumn = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

            int maxVolumn = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int su = (int) (maxVolumn * p);

            if (su < 0) {
                su = 0;
            }
            if (su > maxVolumn) {
                su = maxVolumn;
            }
            deviceVolumn = su;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, su, 0);
        } catch (Exception e) {
            e.printStackTrace();
            AiCenter.e(TAG, "设置音量错误：" + e.getMessage());
        }
    }

    private void resetSystemVolumn() {
        // There is nothing to restore until setSystemVolumnPercent has recorded a level.
        if (oldVolumn < 0) {
            return;
        }

        try {
            if (audioManager == null) {
                return;
            }

            // 只有音量未被用户改动时才恢复
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (deviceVolumn != currentVolume) {
                return;
            }

            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, oldVolumn, 0);
        } catch (Exception e) {
            e.printStackTrace();
            AiCenter.e(TAG, "设置音量错误：" + e.getMessage());
        }
    }
}
