/*
 * Turns the Bluetooth SCO audio route on and off so a recording can use the watch's audio.
 * startSco cancels any pending close countdown and starts SCO only when the device supports it
 * off-call, with isScoOn preventing a second start; stopSco, cancel and the countdown's timeout
 * undo it. A receiver registered in the constructor logs connection changes and stays registered
 * until destroy, which the owner must call.
 */
package com.prisavan.ai.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.prisavan.ai.AiCenter;

/**
 * 管理蓝牙 SCO 音频连接
 */
public class BluetoothScoManager extends TimeoutService {

    private static final String TAG = "BluetoothScoManager";
    /**
     * Timer id for the delayed close, matched in timeout.
     */
    private static final int ScoCloseTimeoutMsg = 0xd3;

    /**
     * Tracks whether this object started SCO; it changes only through startSco and stopSco, not
     * through the broadcast state.
     */
    private boolean isScoOn = false;
    private AudioManager audioManager;
    private Activity activity;

    public BluetoothScoManager(Activity activity) {
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The receiver is registered on the activity passed in and stays registered until destroy
        // unregisters it there.
        activity.registerReceiver(scoReceiver, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED));

        this.activity = activity;
    }

    /**
     * Removes any pending close countdown before starting, so restarting within the 60-second
     * window keeps the link open instead of letting the timer close it mid-recording.
     */
    public void startSco() {
        // 开启SCO连接
        removeTimer(ScoCloseTimeoutMsg);

        if (audioManager.isBluetoothScoAvailableOffCall()) {
            if ( isScoOn ){
                AiCenter.i(TAG, "Bluetooth sco already started");
                return;
            }

            audioManager.startBluetoothSco();
            audioManager.setBluetoothScoOn(true);
            isScoOn = true;
            AiCenter.i(TAG, "Bluetooth SCO started.");
        } else {
            AiCenter.e(TAG, "SCO audio is not available on this device.");
        }
    }

    public void stopSco() {
        if (isScoOn) {
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
            isScoOn = false;
            AiCenter.i(TAG, "Bluetooth SCO stopped.");
        }
    }

    public void startCountdownToStopSco(){
        // 一分钟后自动关闭音频
        startTimer(60 * 1000L, ScoCloseTimeoutMsg);
    }

    private final BroadcastReceiver scoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the default when the extra is absent; states other than connected and
            // disconnected are ignored.
            int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
            if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                AiCenter.i(TAG, "SCO audio connected.");
            } else if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                AiCenter.i(TAG, "SCO audio disconnected.");
            }
        }
    };

    @Override
    protected void timeout(int type) {
        if (type == ScoCloseTimeoutMsg) {
            stopSco();
        }
    }

    /**
     * Removes the countdown and stops SCO at once; stopSco does nothing when SCO was not started.
     */
    public void cancel(){
        removeTimer(ScoCloseTimeoutMsg);
        stopSco();
    }

    /**
     * cancel runs before the receiver is unregistered, so SCO is stopped and the timer removed;
     * with activity cleared the manager is not usable afterwards.
     */
    public void destroy(){
        cancel();
        activity.unregisterReceiver(scoReceiver);
        activity = null;
    }
}
