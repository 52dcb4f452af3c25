/*
 * Runs voice capture as a foreground service so that recording can continue outside an activity.
 * Each start command first posts the ongoing notification through startForeground, then reads the
 * "ACTION" extra ("START" or "STOP") and the "AUTO_STOP" flag and forwards them to a lazily
 * created VoiceRecorder. The static instance field is set in onCreate and cleared in onDestroy,
 * and isServiceRunning reports whether it is set. Teardown stops any capture before it releases
 * the recorder.
 */
package com.prisavan.ai.recorder;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.prisavan.ai.AiCenter;
import com.prisavan.ai.R;

public class VoiceRecorderService extends Service {
    private static final String TAG = "VoiceRecorderService";
    private static final String CHANNEL_ID = "recording_service_channel";

    private VoiceRecorder voiceRecorder;
    /**
     * Static so that isServiceRunning can be answered without a reference to the service.
     */
    private static VoiceRecorderService instance;

    public static boolean isServiceRunning() {
        return instance != null;
    }

    public void startRecording(boolean autoStop) {
        if (voiceRecorder == null) {
            // The recorder is built without a callback, so its onRecordFinish is never delivered
            // here.
            voiceRecorder = new VoiceRecorder(autoStop, null);
        }
        try {
            voiceRecorder.startRecording(autoStop);
        } catch (Exception e) {
            // A failed start, for example an uninitialized AudioRecord, is only printed; the
            // service keeps running.
            e.printStackTrace();
        }
    }

    public void stopRecording() {
        if (voiceRecorder != null) {
            voiceRecorder.stopRecording();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The channel must exist before startForeground posts a notification on CHANNEL_ID.
        createNotificationChannel();
        instance = this;
    }

    @Override
    public void onDestroy() {
        // Stopping first joins the writer thread and closes the file before destroy() releases the
        // AudioRecord.
        stopRecording();
        instance = null;
        if (voiceRecorder != null) {
            voiceRecorder.destroy();
        }
        voiceRecorder = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AiCenter.i(TAG, "有运行到：onStartCommand，" + intent + ", flags: " + flags + ", startId: " + startId);
        // Called on every command, before the action is handled, because Android requires a
        // service started in the foreground to call startForeground promptly.
        startForegroundService();
        if (intent != null) {
            try {
                String action = intent.getStringExtra("ACTION");
                // When the extra is absent, the recorder does not stop on its own.
                boolean autoStop = intent.getBooleanExtra("AUTO_STOP", false);

                if ("START".equals(action)) {
                    startRecording(autoStop);
                } else if ("STOP".equals(action)) {
                    stopRecording();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If the system kills the service, it is not recreated until another start command
        // arrives.
        return START_NOT_STICKY;  // Prevent auto-restart
    }

    private void startForegroundService() {
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.label_ai_service))
                .setSmallIcon(android.R.drawable.ic_btn_speak_now)
                .build();

        // On Android 14 and later the call must declare the microphone type; the permission checks
        // above it only log what is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (AiCenter.getInstance().getContext() != null) {
                if (ContextCompat.checkSelfPermission(AiCenter.getInstance().getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    AiCenter.i("录音服务", "有 RECORD_AUDIO 权限");
                } else {
                    AiCenter.i("录音服务", "没有 RECORD_AUDIO 权限");
                }

                if (ContextCompat.checkSelfPermission(AiCenter.getInstance().getContext(), Manifest.permission.FOREGROUND_SERVICE_MICROPHONE) == PackageManager.PERMISSION_GRANTED) {
                    AiCenter.i("录音服务", "有 FOREGROUND_SERVICE_MICROPHONE 权限");
                } else {
                    AiCenter.i("录音服务", "没有 FOREGROUND_SERVICE_MICROPHONE 权限");
                }
            } else {
                AiCenter.i("录音服务", "AiCenter.getInstance().getContext() 是 null的");
            }
            // Android 14 (SDK 34) or higher
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        } else {
            // Android versions below 14
            startForeground(1, notification);
        }
    }

    private void createNotificationChannel() {
        // IMPORTANCE_MIN keeps the required notification as unobtrusive as the system allows;
        // creating a channel that already exists has no effect.
        NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID,
                "AI Service Channel",
                NotificationManager.IMPORTANCE_MIN
        );
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(channel);
    }
}
