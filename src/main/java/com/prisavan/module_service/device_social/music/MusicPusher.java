/*
 * Pushes music state to the watch through BluetoothSDK on one background thread. Each addMusic
 * queues a task and tasks run in call order, so lastMusic, the last song pushed, is compared and
 * updated in sequence. A push is skipped while no device is connected or bound, or when the song
 * equals the last one sent.
 */
package com.prisavan.module_service.device_social.music;

import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_social.music.model.Music;
import com.prisavan.module_service.util.NotificationLogger;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MusicState;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the phone's playing song to the watch, one at a time and only when it changed, while a
 * watch is bound and connected.
 */
class MusicPusher {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Music lastMusic;

    void addMusic(Music music) {
        executor.execute(() -> {
            try {
                if (DeviceConnectManager.getConnectDevice() == null || DeviceBindManager.getBindDevice() == null) {
                    // Forgetting the last song makes the same song go out again once a watch is
                    // back.
                    lastMusic = null;
                    return;
                }
                // equals compares title, artist, duration and state, so pausing the same song is
                // still pushed.
                if (music == null || music.equals(lastMusic)) {
                    return;
                }
                MusicState state = music.state == Music.State.PLAYING ? MusicState.Playing
                        : music.state == Music.State.PAUSE ? MusicState.Pause : MusicState.None;
                BluetoothSDK.setMusicState(state, music.title == null ? "" : music.title);
                lastMusic = music;
            } catch (Exception e) {
                NotificationLogger.error("【MusicPusher】 push error", e);
            }
        });
    }

    void destroy() {
        // After this, execute in addMusic throws RejectedExecutionException, so no addMusic call
        // may follow destroy.
        executor.shutdownNow();
        lastMusic = null;
    }
}
