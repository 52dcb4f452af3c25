/*
 * Mirrors the phone's current media playback and music volume onto a connected Bluetooth device
 * through BluetoothSDK, and turns the device's play, pause, skip and volume commands back into
 * media key events or volume adjustments. Media sessions, the RemoteController, the volume
 * broadcast and the connect and bind LiveData all feed changes into two notify methods, which
 * cancel and reschedule one scheduler for the track push and one for the volume push. load() must
 * run before any of this is registered, and unload() or close() undoes it. The code shares the
 * chosen MediaController, the RemoteController-built track and the last pushed values; the last
 * pushed values suppress repeat pushes.
 */
package com.prisavan.module_service.device_social;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;
import android.media.RemoteController;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.prisavan.module_service.app.ServiceManager;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_social.music.MusicCenter;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.NotificationLogger;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.MusicEventCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.DeviceMusicInfo;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MusicState;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.support.schedule.ThreadHandlerScheduler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Owns every registration made in load(), so a caller holds one instance and calls load() and
 * unload() or close() around its lifetime. Outside load(), unload() and the listener paths, only
 * the QJS branches talk to the SDK directly, and they also do so from fetchMediaController().
 */
public class MediaCenter implements AutoCloseable {

    /**
     * Title used when the RemoteController supplies no title, or when a playback update arrives
     * before any metadata.
     */
    private static final String DEF_TITLE = "";
    /**
     * Artist fallback, used in the same two cases as DEF_TITLE.
     */
    private static final String DEF_ARTIST = "";
    private final MyActiveSessionsChangedListener activeSessionsChangedListener = new MyActiveSessionsChangedListener();
    private final MyMediaControllerCallback mediaControllerCallback = new MyMediaControllerCallback();
    private final MyConnectionStateObserver connectionStateObserver = new MyConnectionStateObserver();
    private final MyBindStateObserver bindStateObserver = new MyBindStateObserver();
    private final MyMusicEventCallback musicEventCallback = new MyMusicEventCallback();
    private final MyRemoteControllerListener remoteControllerListener = new MyRemoteControllerListener();
    private final VolumeBroadcastReceiver volumeBroadcastReceiver = new VolumeBroadcastReceiver();
    /**
     * Its runnable calls pushMediaMusic(), so each track push runs on this scheduler rather than
     * on the caller's thread.
     */
    private final ThreadHandlerScheduler musicPushScheduler = new ThreadHandlerScheduler("MusicPushScheduler", new MyMusicSchedulerRunnable());
    /**
     * Its runnable calls pushMediaVolumn(). It is kept apart from the music scheduler so that
     * volume and track pushes can be rescheduled independently.
     */
    private final ThreadHandlerScheduler volumnPushScheduler = new ThreadHandlerScheduler("VolumnPushScheduler", new MyVolumnSchedulerRunnable());
    /**
     * Set by load() and cleared by unload() with compareAndSet, so repeat calls do nothing. The
     * delayed volume push in MyConnectionStateObserver also reads it.
     */
    private final AtomicBoolean loaded = new AtomicBoolean(false);
    /**
     * Passed to MediaSessionManager when adding the sessions listener and when listing active
     * sessions, which is how this code is allowed to see other apps' sessions.
     */
    private final ComponentName notificationListener;
    /**
     * load() gives this listener, not remoteControllerListener, to the RemoteController it
     * creates. The internal listener is reachable only through getRemoteControllerListener().
     */
    private final RemoteController.OnClientUpdateListener serviceRemoteControllerListener;
    private RemoteController remoteController;
    /**
     * Session chosen by fetchMediaController(), with mediaControllerCallback registered on it.
     * While it is non-null, the RemoteController callbacks ignore their updates.
     */
    private MediaController mediaController;
    /**
     * Last track sent to the SDK. It is compared against each new track to skip repeats, and is
     * reset to null when the device disconnects so that the next connection gets a fresh push.
     */
    private MediaMusic lastMediaMusic;
    /**
     * Track assembled from RemoteController callbacks. pushMediaMusic() uses it only when no
     * session controller is found.
     */
    private MediaMusic nextMediaMusic;
    /**
     * Last volume percent sent. It is reset to null when no device is bound and connected, or on
     * unload.
     */
    private Integer lastMediaVolumn;
    /**
     * Fallback percent read only when no AudioManager is available. Outside of unload, this code
     * never assigns it.
     */
    private Integer nextMediaVolumn;

    /**
     * Only stores its arguments; nothing is registered until load().
     */
    public MediaCenter(ComponentName notificationListener, RemoteController.OnClientUpdateListener serviceRemoteControllerListener) {
        this.notificationListener = notificationListener;
        this.serviceRemoteControllerListener = serviceRemoteControllerListener;
    }

    public boolean isLoaded() {
        return loaded.get();
    }

    public RemoteController.OnClientUpdateListener getRemoteControllerListener() {
        return remoteControllerListener;
    }

    /**
     * Registers, in order: the sessions listener, a new RemoteController, the two LiveData
     * observers, the SDK music listener, EventBus and the volume receiver. It then queues one
     * track push and one volume push so the device gets the current state without waiting for an
     * event. If any step throws, loaded is already true, so the call to unload() in the catch
     * block takes its teardown branch.
     */
    public void load() {
        try {
            if (loaded.compareAndSet(false, true)) {
                ContextCompat.getSystemService(Scaffold.getContext(), MediaSessionManager.class).addOnActiveSessionsChangedListener(activeSessionsChangedListener, notificationListener);
                remoteController = new RemoteController(Scaffold.getContext(), serviceRemoteControllerListener);
                ContextCompat.getSystemService(Scaffold.getContext(), AudioManager.class).registerRemoteController(remoteController);
                DeviceConnectManager.getConnectDeviceLiveData().observeForever(connectionStateObserver);
                DeviceBindManager.getBindDeviceLiveData().observeForever(bindStateObserver);
                BluetoothSDK.addMusicEventListener(musicEventCallback);
                EventBus.getDefault().register(this);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
                // On API 33 and above, the receiver is registered with an explicit exported flag;
                // older levels use the two-argument form.
                if (android.os.Build.VERSION.SDK_INT >= 33) {
                    Scaffold.getContext().registerReceiver(volumeBroadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
                } else {
                    Scaffold.getContext().registerReceiver(volumeBroadcastReceiver, intentFilter);
                }
                notifyMusicUpdate();
                notifyVolumnUpdate();
            }
        } catch (Exception e1) {
            unload();
        }
    }

    /**
     * Unregisters in roughly the reverse order of load() and cancels both pending pushes. It then
     * clears the cached pushed values so a later load() pushes again instead of treating the same
     * track as a repeat. Any exception ends the teardown silently at that step.
     */
    public void unload() {
        try {
            if (loaded.compareAndSet(true, false)) {
                ContextCompat.getSystemService(Scaffold.getContext(), MediaSessionManager.class).removeOnActiveSessionsChangedListener(activeSessionsChangedListener);
                DeviceConnectManager.getConnectDeviceLiveData().removeObserver(connectionStateObserver);
                DeviceBindManager.getBindDeviceLiveData().removeObserver(bindStateObserver);
                BluetoothSDK.removeMusicEventListener(musicEventCallback);
                Scaffold.getContext().unregisterReceiver(volumeBroadcastReceiver);
                EventBus.getDefault().unregister(this);
                musicPushScheduler.cancel();
                volumnPushScheduler.cancel();
                if (mediaController != null) {
                    mediaController.unregisterCallback(mediaControllerCallback);
                    mediaController = null;
                }
                if (remoteController != null) {
                    ContextCompat.getSystemService(Scaffold.getContext(), AudioManager.class).unregisterRemoteController(remoteController);
                    remoteController = null;
                }
                lastMediaMusic = null;
                lastMediaVolumn = null;
                nextMediaMusic = null;
                nextMediaVolumn = null;
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void close() throws Exception {
        unload();
    }


    /*------------------------------ Local Action And Tool ------------------------------*/

    private boolean pushMediaMusic(MediaMusic mediaMusic) throws Exception {
        if (DeviceDifferenceManager.hasQJSFeature()) {
            if (ServiceManager.isQJSOTAServiceRunning()) {
                return false;
            }
        }
        if (DeviceDifferenceManager.hasQJSFeature()) {
            if (lastMediaMusic != null && mediaMusic != null) {
                if (lastMediaMusic.title.equals(mediaMusic.title) && lastMediaMusic.totalDuration == mediaMusic.totalDuration && lastMediaMusic.currentPosition == mediaMusic.currentPosition) {
                    return false;
                }
            }
        } else {
            if (Objects.equals(lastMediaMusic, mediaMusic)) {
                return false;
            }
        }
        // A null track means nothing is playing: the device gets None and then Pause, with no
        // title.
        if (mediaMusic == null) {
            BluetoothSDK.setMusicState(MusicState.None, "");
            BluetoothSDK.setMusicState(MusicState.Pause, "");
            lastMediaMusic = null;
        } else {
            if (DeviceDifferenceManager.hasQJSFeature()) {
                DeviceMusicInfo deviceMusicInfo = new DeviceMusicInfo();
                // Negative duration or position is clamped to 0 before it goes into
                // DeviceMusicInfo.
                long totalDuration = mediaMusic.totalDuration < 0 ? 0 : mediaMusic.totalDuration;
                long currentPosition = mediaMusic.currentPosition < 0 ? 0 : mediaMusic.currentPosition;
                deviceMusicInfo.setDuration(totalDuration);
                deviceMusicInfo.setPosition(currentPosition);
                deviceMusicInfo.setName(mediaMusic.title);
                deviceMusicInfo.setState(mediaMusic.playing ? MusicState.Playing : MusicState.Pause);
                AudioManager audioManager = ContextCompat.getSystemService(Scaffold.getContext(), AudioManager.class);
                int percent;
                if (audioManager != null) {
                    int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // Integer percent of the music stream; for example, current 7 of max 15 gives
                    // 700 / 15 = 46.
                    percent = (current * 100) / max;
                } else {
                    percent = nextMediaVolumn;
                }
                deviceMusicInfo.setVolumn(percent);
                BluetoothSDK.setDeviceMusicInfo(deviceMusicInfo);
                // lastMediaMusic is updated only after the SDK call returns, so if that call
                // throws, the next scheduled push retries the same track.
                lastMediaMusic = mediaMusic;
            } else {
                BluetoothSDK.setMusicState(mediaMusic.playing ? MusicState.Playing : MusicState.Pause, mediaMusic.title);
                lastMediaMusic = mediaMusic;
            }
        }
        return true;
    }

    /**
     * Sends a volume percent unless the QJS OTA service is running or the value equals
     * lastMediaVolumn. A null value is sent as 0 but stored as null, so a later 0 or null still
     * differs from what was stored and is pushed again.
     */
    private boolean pushMediaVolumn(Integer mediaVolumn) throws Exception {
        if (DeviceDifferenceManager.hasQJSFeature()) {
            if (ServiceManager.isQJSOTAServiceRunning()) {
                DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】==当前QJS,OTA中，不推送消息 pushMediaVolumn");
                NotificationLogger.debug("【MediaCenter】 推送音量中断 : " + "当前QJS,OTA中");
                return false;
            }
        }
        if (Objects.equals(lastMediaVolumn, mediaVolumn)) {
            return false;
        }
        if (mediaVolumn == null) {
            BluetoothSDK.setMusicVolumn(0);
        } else {
            BluetoothSDK.setMusicVolumn(mediaVolumn);
        }
        lastMediaVolumn = mediaVolumn;
        NotificationLogger.debug("【MediaCenter】 推送音量成功 : " + mediaVolumn);
        return true;
    }

    /**
     * Scheduled runner that builds the current track and hands it to the overload above, logging
     * any exception. When no device is connected, it clears lastMediaMusic so that after
     * reconnecting, an unchanged track is still sent.
     */
    private void pushMediaMusic() {
        try {
            if (DeviceDifferenceManager.hasQJSFeature()) {
                if (ServiceManager.isQJSOTAServiceRunning()) {
                    DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】==当前QJS,OTA中，不推送消息 pushMediaMusic");
                    NotificationLogger.debug("【MediaCenter】 推送音量中断 : " + "当前QJS,OTA中");
                    return;
                }
            }
            ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
            if (connectDevice == null) {
                NotificationLogger.warn("【MediaCenter】 推送音乐中断 : 未连接");
                lastMediaMusic = null;
                return;
            }
            MediaMusic mediaMusic = null;
            MediaController localMediaController = fetchMediaController();
            // A session controller takes priority. If it lacks metadata or playback state,
            // mediaMusic stays null and the device is told nothing is playing. Without a
            // controller, the RemoteController-built track is used.
            if (localMediaController != null) {
                MediaMetadata mediaMetadata = localMediaController.getMetadata();
                PlaybackState playbackState = localMediaController.getPlaybackState();
                if (mediaMetadata != null && playbackState != null) {
                    long currentPosition = playbackState.getPosition();
                    currentPosition = currentPosition < 0 ? 0 : currentPosition;
                    long totalDuration = mediaMetadata.getLong(MediaMetadata.METADATA_KEY_DURATION);
                    // Only STATE_PLAYING counts as playing; buffering, stopped and every other
                    // state are pushed as paused.
                    mediaMusic = new MediaMusic(mediaMetadata.getString(MediaMetadata.METADATA_KEY_TITLE), mediaMetadata.getString(MediaMetadata.METADATA_KEY_ARTIST), playbackState.getState() == PlaybackState.STATE_PLAYING, currentPosition, totalDuration);
                } else {
                    NotificationLogger.warn("【MediaCenter】 无法获取媒体音乐 : 信息缺失");
                }
            } else {
                mediaMusic = nextMediaMusic;
            }
            pushMediaMusic(mediaMusic);
        } catch (Exception e) {
            NotificationLogger.error("【MediaCenter】 推送音乐出错", e);
        }
    }

    /**
     * Scheduled runner for the volume push. It needs both a bound and a connected device;
     * otherwise it resets lastMediaVolumn so the first push after reconnecting is never treated as
     * a repeat.
     */
    private void pushMediaVolumn() {
        try {
            if (DeviceDifferenceManager.hasQJSFeature()) {
                if (ServiceManager.isQJSOTAServiceRunning()) {
                    DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】==当前QJS,OTA中，不推送消息 pushMediaVolumn");
                    NotificationLogger.debug("【MediaCenter】 推送音量中断 : " + "当前QJS,OTA中");
                    return;
                }
            }
            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
            if (bindDevice == null || connectDevice == null) {
                lastMediaVolumn = null;
                return;
            }
            Integer mediaVolumn = null;
            MediaController localMediaController = fetchMediaController();
            if (localMediaController != null) {
                MediaController.PlaybackInfo playbackInfo = localMediaController.getPlaybackInfo();
                if (playbackInfo != null) {
                    // Percent of the session's own volume range; for example, current 3 of max 10
                    // gives 300 / 10 = 30.
                    mediaVolumn = (100 * playbackInfo.getCurrentVolume()) / playbackInfo.getMaxVolume();
                } else {
                    NotificationLogger.warn("【MediaCenter】 无法获取媒体音量 : 信息缺失");
                }
            } else {
                // With no session, the phone's music stream volume is used instead.
                AudioManager audioManager = ContextCompat.getSystemService(Scaffold.getContext(), AudioManager.class);
                if (audioManager != null) {
                    int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    mediaVolumn = (current * 100) / max;
                } else {
                    mediaVolumn = nextMediaVolumn;
                }
            }
            pushMediaVolumn(mediaVolumn);
        } catch (Exception e) {
            NotificationLogger.error("【MediaCenter】 推送音量出错", e);
        }
    }

    /**
     * Play and pause go through AudioManager, so the system routes the key to whichever session it
     * considers active, not necessarily mediaController.
     */
    private void mediaPlay() {
        try {
            dispatchMediaKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY);
            NotificationLogger.info("【MediaCenter】 Play - B : succeeded");
        } catch (Exception e) {
            NotificationLogger.error("【MediaCenter】 Play failed", e);
        }
    }

    private void mediaPause() {
        try {
            dispatchMediaKeyEvent(KeyEvent.KEYCODE_MEDIA_PAUSE);
            NotificationLogger.info("【MediaCenter】 Pause - B : succeeded");
        } catch (Exception e) {
            NotificationLogger.error("【MediaCenter】 Pause failed", e);
        }
    }

    private void mediaNext() {
        try {
            // The return value is discarded. The call only refreshes the tracked session and its
            // callback before the key is sent through AudioManager.
            fetchMediaController();
            dispatchMediaKeyEvent(KeyEvent.KEYCODE_MEDIA_NEXT);
            NotificationLogger.info("【MediaCenter】 Next - B : succeeded");
        } catch (Exception e) {
            NotificationLogger.error("【MediaCenter】 Next failed", e);
        }
    }

    private void mediaPrev() {
        try {
            fetchMediaController();
            dispatchMediaKeyEvent(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
            NotificationLogger.info("【MediaCenter】 Prev - B : succeeded");
        } catch (Exception e) {
            NotificationLogger.error("【MediaCenter】 Prev failed", e);
        }
    }

    /**
     * direction is an AudioManager adjust constant such as ADJUST_RAISE or ADJUST_LOWER. The
     * tracked session is adjusted when there is one, otherwise the music stream, and in both cases
     * FLAG_SHOW_UI shows the system volume panel.
     */
    private void mediaAdjustVolumn(int direction) {
        try {
            MediaController localMediaController = fetchMediaController();
            if (localMediaController != null) {
                localMediaController.adjustVolume(direction, AudioManager.FLAG_SHOW_UI);
                NotificationLogger.info("【MediaCenter】 AdjustVolumn - A - " + direction + " : succeeded");
            } else {
                ContextCompat.getSystemService(Scaffold.getContext(), AudioManager.class).adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, AudioManager.FLAG_SHOW_UI);
                NotificationLogger.info("【MediaCenter】 AdjustVolumn - B - " + direction + " : succeeded");
            }
        } catch (Exception e) {
            NotificationLogger.error("【MediaCenter】 AdjustVolumn failed", e);
        }
    }

    /**
     * Sends a down event followed by an up event so the receiver sees one complete press rather
     * than a key held down.
     */
    private void dispatchMediaKeyEvent(int keyCode) {
        AudioManager audioManager = ContextCompat.getSystemService(Scaffold.getContext(), AudioManager.class);
        audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /**
     * The non-short-circuit & makes sure the up event is sent even when the down event returns
     * false; the result is true only if both were handled.
     */
    private boolean dispatchMediaButtonEvent(MediaController localMediaController, int keyCode) {
        boolean result = localMediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        result = result & localMediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        return result;

    }

    /**
     * Synchronized because scheduler threads, the EventBus main-thread handler and the sessions
     * listener all call it and all swap mediaController. It returns the chosen session, or the
     * previous one if listing the sessions throws.
     */
    private synchronized MediaController fetchMediaController() {
        try {
            MediaController targetMediaController = null;

            List<MediaController> controllerList = ContextCompat.getSystemService(Scaffold.getContext(), MediaSessionManager.class).getActiveSessions(notificationListener);
            // Takes the first session in list order that has metadata, skipping the one hard-coded
            // package. For example, with [that package, A without metadata, B with metadata],
            // index 0 is skipped, A is logged and passed over, and B is chosen.
            if (controllerList != null && controllerList.size() > 0) {
                int i = 0,size = controllerList.size();
                // Falls back to the last session when none has metadata
                while(i < size){
                    targetMediaController = controllerList.get(i);
                    if (!controllerList.get(i).getPackageName().equals("com.google.android.googlequicksearchbox")) {
                        if (targetMediaController.getMetadata() == null) {
                            NotificationLogger.warn("【MediaCenter】 媒体控制器跳过当前media 无法获取媒体音乐 : 信息缺失" + targetMediaController.getPackageName());
                        }else {
                            break;
                        }
                    }
                    i++;
                }
            }

            // Session tokens are compared so the callback is moved only when the session actually
            // changes; re-registering the same session on every call is avoided.
            if (!Objects.equals(mediaController != null ? mediaController.getSessionToken() : null, targetMediaController != null ? targetMediaController.getSessionToken() : null)) {
                if (mediaController != null) {
                    mediaController.unregisterCallback(mediaControllerCallback);
                }
                if (targetMediaController != null) {
                    targetMediaController.registerCallback(mediaControllerCallback);
                }
                mediaController = targetMediaController;
                NotificationLogger.info("【MediaCenter】 媒体控制器已更新: " + (targetMediaController != null ? targetMediaController.getPackageName() : null));
                // When no session remains, QJS devices are sent a None state at once instead of
                // waiting for the scheduled push.
                if (targetMediaController == null) {
                    if (DeviceDifferenceManager.hasQJSFeature()) {
                        DeviceMusicInfo deviceMusicInfo = new DeviceMusicInfo();
                        deviceMusicInfo.setState(MusicState.None);
                        BluetoothSDK.setDeviceMusicInfo(deviceMusicInfo);
                    }
                }
            }
        } catch (Exception e) {
            NotificationLogger.error("【MediaCenter】 媒体控制器更新出错", e);
            if (DeviceDifferenceManager.hasQJSFeature()) {
                DeviceMusicInfo deviceMusicInfo = new DeviceMusicInfo();
                deviceMusicInfo.setState(MusicState.None);
                BluetoothSDK.setDeviceMusicInfo(deviceMusicInfo);
            }
        }
        return mediaController;
    }

    /**
     * Each notify call cancels the scheduler and schedules it again, so a burst of events leads to
     * the push being rescheduled rather than run once per event.
     */
    private void notifyMusicUpdate() {
        musicPushScheduler.cancel();
        musicPushScheduler.schedule();
    }

    private void notifyVolumnUpdate() {
        volumnPushScheduler.cancel();
        volumnPushScheduler.schedule();
    }

    /**
     * EventBus delivers this on the main thread, and only the PAUSE value is handled. When the
     * session is known not to be playing, nothing is done. A null playback state still goes on to
     * pause, but only if DeviceSDKProxy reports the Bluetooth link as connected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateData(MusicCenter.MC_MEDIA_AUDIO_UPDATE event) {
        if (event.equals(MusicCenter.MC_MEDIA_AUDIO_UPDATE.PAUSE)) {
            NotificationLogger.info("【MediaCenter】 eventBus Music pause");
            try {
                MediaController localMediaController = fetchMediaController();
                if (localMediaController != null) {
                    NotificationLogger.info("【MediaCenter】 eventBus Music pause" + "  " + "===" + "localMediaController " + "  " + "not null");
                    PlaybackState playbackState = localMediaController.getPlaybackState();
                    if (playbackState != null && PlaybackState.STATE_PLAYING != playbackState.getState()) {
                        NotificationLogger.info("【MediaCenter】 eventBus Music pause" + " " + "当前状态不是播放状态");
                        return;
                    }
                    DeviceSDKProxy.getBTConnectState().observeOn(AndroidSchedulers.mainThread()).subscribe((aBoolean -> {
                            if (aBoolean) {
                                NotificationLogger.info("【MediaCenter】 eventBus Music pause2");
                                mediaPause();
                            }
                    }), throwable -> {
                        Logger.Companion.error("[PhoneCallCenter] CALL_STATE_IDLE  endCall error", throwable);
                    });
                    return;
                } else {
                    NotificationLogger.info("【MediaCenter】 eventBus Music pause" + "  " + "===" + "localMediaController " + "null");
                    return;
                }
            } catch (Exception e) {
                NotificationLogger.error("【MediaCenter】 eventBus Music pause error" , e);
            }
        }
    }

    /**
     * Public hook that lets callers force a fresh track and volume push.
     */
    public void onUpdate() {
        notifyMusicUpdate();
        notifyVolumnUpdate();
    }


    /*------------------------------ Internal Classes ------------------------------*/

    @RequiresApi(api = android.os.Build.VERSION_CODES.LOLLIPOP)
    private class MyActiveSessionsChangedListener implements MediaSessionManager.OnActiveSessionsChangedListener {
        /**
         * Refreshes the tracked session right away so the callback follows the new session before
         * the scheduled pushes read it.
         */
        @Override
        public void onActiveSessionsChanged(@Nullable List<MediaController> controllers) {
            fetchMediaController();
            notifyMusicUpdate();
            notifyVolumnUpdate();
        }
    }

    @RequiresApi(api = android.os.Build.VERSION_CODES.LOLLIPOP)
    private class MyMediaControllerCallback extends MediaController.Callback {
        @Override
        public void onSessionDestroyed() {
            notifyMusicUpdate();
            notifyVolumnUpdate();
        }

        @Override
        public void onSessionEvent(String event, Bundle extras) {
            notifyMusicUpdate();
            notifyVolumnUpdate();
        }

        @Override
        public void onPlaybackStateChanged(@Nullable PlaybackState state) {
            notifyMusicUpdate();
            notifyVolumnUpdate();
        }

        @Override
        public void onMetadataChanged(@Nullable MediaMetadata metadata) {
            notifyMusicUpdate();
            notifyVolumnUpdate();
        }

        @Override
        public void onQueueChanged(@Nullable List<MediaSession.QueueItem> queue) {
            notifyMusicUpdate();
            notifyVolumnUpdate();
        }

        @Override
        public void onQueueTitleChanged(CharSequence title) {
            notifyMusicUpdate();
            notifyVolumnUpdate();
        }

        @Override
        public void onExtrasChanged(@Nullable Bundle extras) {
            notifyMusicUpdate();
            notifyVolumnUpdate();
        }

        @Override
        public void onAudioInfoChanged(MediaController.PlaybackInfo info) {
            notifyMusicUpdate();
            notifyVolumnUpdate();
        }
    }

    /**
     * The track push is scheduled at once, but the volume push waits 3 seconds on an RxJava timer,
     * and is skipped if unload() ran during the wait.
     */
    private class MyConnectionStateObserver implements Observer<ConnectDevice> {
        @Override
        public void onChanged(ConnectDevice connectDevice) {
            notifyMusicUpdate();
            Observable.timer((long) 3, TimeUnit.SECONDS).subscribe((tick) -> {
                if (loaded.get()) {
                    notifyVolumnUpdate();
                }
                NotificationLogger.info("【MediaCenter】 响应连接状态变更 : " + (connectDevice != null));
            });
        }
    }

    /**
     * Bind changes reschedule both pushes; pushMediaVolumn() itself checks for a bound device.
     */
    private class MyBindStateObserver implements Observer<BindDevice> {
        @Override
        public void onChanged(BindDevice bindDevice) {
            notifyMusicUpdate();
            notifyVolumnUpdate();
            NotificationLogger.info("【MediaCenter】 响应绑定状态变更 : " + (bindDevice != null));
        }
    }

    @RequiresApi(api = android.os.Build.VERSION_CODES.KITKAT)
    private class MyMusicEventCallback extends MusicEventCallback {

        @Override
        public void onEnter() {

        }

        @Override
        public void onPlay() {
            NotificationLogger.info("【MediaCenter】 Next  接收到sdk的消息,开始播放");
            mediaPlay();
        }

        @Override
        public void onPause() {
            NotificationLogger.info("【MediaCenter】 Next  接收到sdk的消息,开始暂停");
            mediaPause();
        }

        @Override
        public void onNext() {
            NotificationLogger.info("【MediaCenter】 Next  接收到sdk的消息,开始切换下一曲");
            mediaNext();
        }

        @Override
        public void onPrev() {
            NotificationLogger.info("【MediaCenter】 Next  接收到sdk的消息,开始切换上一曲");
            mediaPrev();
        }

        @Override
        public void onVolumnChanged(int volumn) {
            NotificationLogger.info("【MediaCenter】 响应手表端VolumnChanged事件");
        }

        @Override
        public void onVolumnIncrease() {
            mediaAdjustVolumn(AudioManager.ADJUST_RAISE);
        }

        @Override
        public void onVolumnDecrease() {
            mediaAdjustVolumn(AudioManager.ADJUST_LOWER);
        }
    }

    private class MyMusicSchedulerRunnable implements Runnable {
        @Override
        public void run() {
            pushMediaMusic();
        }
    }

    private class MyVolumnSchedulerRunnable implements Runnable {
        @Override
        public void run() {
            pushMediaVolumn();
        }
    }

    @RequiresApi(api = android.os.Build.VERSION_CODES.KITKAT)
    private class MyRemoteControllerListener implements RemoteController.OnClientUpdateListener {

        /**
         * Dropping nextMediaMusic on a client change makes the next push report nothing playing
         * until fresh metadata arrives.
         */
        @Override
        public void onClientChange(boolean clearing) {
            try {
                if (mediaController != null) {
                    return;
                }
                nextMediaMusic = null;
                notifyMusicUpdate();
                NotificationLogger.info("【MediaCenter】 RemoteControllerListener - onClientChange : " + clearing);
            } catch (Exception e) {
                NotificationLogger.error("【MediaCenter】 RemoteControllerListener - onClientChange error", e);
            }
        }

        /**
         * Keeps the title, artist, position and duration already held and replaces only the
         * playing flag. For example, held ("Song", "Band", false, 0, 0) and PLAYSTATE_PLAYING give
         * ("Song", "Band", true, 0, 0).
         */
        @Override
        public void onClientPlaybackStateUpdate(int state) {
            try {
                if (mediaController != null) {
                    return;
                }
                MediaMusic sourceMediaMusic = nextMediaMusic;
                MediaMusic mediaMusic = new MediaMusic(sourceMediaMusic != null ? sourceMediaMusic.title : DEF_TITLE, sourceMediaMusic != null ? sourceMediaMusic.artist : DEF_ARTIST, RemoteControlClient.PLAYSTATE_PLAYING == state, sourceMediaMusic != null ? sourceMediaMusic.currentPosition : 0, sourceMediaMusic != null ? sourceMediaMusic.totalDuration : 0);
                nextMediaMusic = mediaMusic;
                notifyMusicUpdate();
                NotificationLogger.debug("【MediaCenter】 RemoteControllerListener - onClientPlaybackStateUpdate : " + mediaMusic);
            } catch (Exception e) {
                NotificationLogger.error("【MediaCenter】 RemoteControllerListener - onClientPlaybackStateUpdate error", e);
            }
        }

        /**
         * Position and speed are ignored; only the state is used.
         */
        @Override
        public void onClientPlaybackStateUpdate(int state, long stateChangeTimeMs, long currentPosMs, float speed) {
            onClientPlaybackStateUpdate(state);
        }

        @Override
        public void onClientTransportControlUpdate(int transportControlFlags) {
            NotificationLogger.info("【MediaCenter】 RemoteControllerListener - onClientTransportControlUpdate : " + transportControlFlags);
        }

        /**
         * Takes the new title and artist, keeps the current playing flag, and resets position and
         * duration to 0, since the legacy metadata here carries neither.
         */
        @Override
        public void onClientMetadataUpdate(RemoteController.MetadataEditor metadataEditor) {
            try {
                if (mediaController != null || metadataEditor == null) {
                    return;
                }
                String title = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_TITLE, DEF_TITLE);
                String artist = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_ARTIST, DEF_ARTIST);
                MediaMusic sourceMediaMusic = nextMediaMusic;
                MediaMusic mediaMusic = new MediaMusic(title, artist, sourceMediaMusic != null && sourceMediaMusic.playing, 0, 0);
                nextMediaMusic = mediaMusic;
                notifyMusicUpdate();
                NotificationLogger.debug("【MediaCenter】 RemoteControllerListener - onClientMetadataUpdate : " + mediaMusic);
            } catch (Exception e) {
                NotificationLogger.error("【MediaCenter】 RemoteControllerListener - onClientMetadataUpdate error", e);
            }
        }
    }

    /**
     * Listens for the volume-change broadcast registered in load(), and on a match reschedules
     * only the volume push.
     */
    private class VolumeBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
                    NotificationLogger.info("【MediaCenter】 VolumeBroadcastReceiver update volumn");
                    notifyVolumnUpdate();
                }
            } catch (Exception e) {
                NotificationLogger.error(null, e);
            }
        }
    }

    /**
     * Immutable snapshot of one track that is pushed to the device or compared with the last one
     * pushed.
     */
    private static class MediaMusic {
        public final String title;
        public final String artist;
        public final boolean playing;
        public final long currentPosition;
        public final long totalDuration;

        public MediaMusic(String title, String artist, boolean playing, long currentPosition, long totalDuration) {
            this.title = title;
            this.artist = artist;
            this.playing = playing;
            this.currentPosition = currentPosition;
            this.totalDuration = totalDuration;
        }

        /**
         * Position and duration are left out, so a track that only advanced still counts as equal
         * in the non-QJS repeat check.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            MediaMusic that = (MediaMusic) object;
            return playing == that.playing && Objects.equals(title, that.title) && Objects.equals(artist, that.artist);
        }

        /**
         * Hashes the same three fields that equals compares, keeping the two consistent.
         */
        @Override
        public int hashCode() {
            return Objects.hash(title, artist, playing);
        }

        @NonNull
        @Override
        public String toString() {
            return "MediaMusic{" + "title='" + title + '\'' + ", artist='" + artist + '\'' + ", playing=" + playing + ", currentPosition=" + currentPosition + ", totalDuration=" + totalDuration + '}';
        }
    }
}
