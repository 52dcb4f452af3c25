/*
 * Connects a Bluetooth device's music controls with the phone's media sessions and music-stream
 * volume. The constructor registers connection, bind and music-command callbacks with
 * BluetoothSDK. setup() must follow before any volume handler runs: it starts session observation,
 * fetches the AudioManager and registers for EventBus, and destroy() removes all of these. Device
 * commands map to play, pause, next and prev, which send media-button events to the top session's
 * package, falling back to transport controls or to system media keys. Session changes reach
 * MusicPusher through onStateUpdate, and volume flows both ways on a 0–100 device scale.
 */
package com.prisavan.module_service.device_social.music;

import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_social.music.listener.MusicNotificationListener;
import com.prisavan.module_service.device_social.music.model.Music;
import com.prisavan.module_service.util.ExceptionUtils;
import com.prisavan.module_service.util.NotificationLogger;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BindStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ConnectionStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.MusicEventCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音乐中心
 */
public class MusicCenter implements MusicNotificationListener {


    /**
     * Taken from BluetoothSDK in the constructor; used again to fetch the AudioManager in setup
     * and on each system media-key dispatch.
     */
    private Context context;
    /**
     * 音乐中心--事件监听
     */
    private MusicEventObservable musicEventObservable;
    /**
     * 音乐中心--推送中心
     */
    private MusicPusher musicPusher = new MusicPusher();

    /**
     * Assigned only in setup(); every volume method here reads it.
     */
    private AudioManager audioManager;

    /**
     * Event type posted on the default EventBus; onUpdateData pauses playback when it receives
     * PAUSE.
     */
    public enum MC_MEDIA_AUDIO_UPDATE {
        PAUSE
    }
    /**
     * 是否开始同步音量
     */
    private boolean startSyncVolumn = true;

    /**
     * Held, like the two callbacks below, so destroy() can remove the same instances from
     * BluetoothSDK and then drop them.
     */
    private BindStateCallback bindStateCallback;

    private ConnectionStateCallback connectionStateCallback;

    private MusicEventCallback musicEventCallback;


    /**
     * Builds the observer and registers three SDK callbacks; the observer only starts watching
     * sessions once setup() is called.
     */
    public MusicCenter(ComponentName notificationListenerService) {
        ExceptionUtils.safeRun(() -> {

            // 初始化上下文
            context = BluetoothSDK.getContext();

            // 初始化事件观察者
            musicEventObservable = new MusicEventObservable(notificationListenerService);
            // Every Music the observer reports, including STOP when no session is active, goes to
            // onStateUpdate and from there into MusicPusher.
            musicEventObservable.setPlayStateListener(this::onStateUpdate);

            // Both the connection and bind callbacks ignore the new state and resync, so losing
            // the device also passes through startSyncMusicInfo, which then re-arms the one-time
            // volume push.
            connectionStateCallback = new ConnectionStateCallback() {
                @Override
                public void onConnectionStateChange(boolean state) {
                    startSyncMusicInfo();
                }
            };
            bindStateCallback = new BindStateCallback() {
                @Override
                public void onBindStateChange(boolean state) {
                    startSyncMusicInfo();
                }
            };

            // 添加连接变化监听
            BluetoothSDK.addConnectionStateListener(connectionStateCallback);
            //设备绑定变化
            BluetoothSDK.addBindStateListener(bindStateCallback);

            // Maps each device command onto this class's public control methods; entering the
            // device's music screen triggers a full resync.
            musicEventCallback = new MusicEventCallback() {
                /**
                 * 进入音乐系统界面
                 */
                @Override
                public void onEnter() {
                    startSyncMusicInfo();
                }

                /**
                 * 播放回调
                 */
                @Override
                public void onPlay() {
                    play();
                }

                /**
                 * 暂停回调
                 */
                @Override
                public void onPause() {
                    pause();
                }


                /**
                 * 下一首回调
                 */
                @Override
                public void onNext() {
                    next();
                }

                /**
                 * 上一首回调
                 */
                @Override
                public void onPrev() {
                    prev();
                }

                /**
                 * 手机音量变化回调
                 */
                @Override
                public void onVolumnChanged(int value) {
                    setPhoneVolumes(value);
                }


                /**
                 * 手机音量+回调
                 */
                @Override
                public void onVolumnIncrease() {
                    setPhoneVolumesIncrease();
                }

                /**
                 * 手机音量-回调
                 */
                @Override
                public void onVolumnDecrease() {
                    setPhoneVolumesDecrease();
                }

            };
            // 添加音乐命令监听
            BluetoothSDK.addMusicEventListener(musicEventCallback);


        });
    }


    /**
     * Must follow the constructor, since each step uses the context and observer it created.
     */
    public void setup() {
        ExceptionUtils.safeRun(() -> {
            musicEventObservable.setup(context);
            // 初始化系统音量对象
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            //开启 EventBus
            EventBus.getDefault().register(this);
        });
    }

    /**
     * 处理来自通知服务的事件
     */
    public void onNotificationPosted(StatusBarNotification sbn) {
        ExceptionUtils.safeRun(() -> {
            String packageName = sbn.getPackageName();
            // Notifications without a package are ignored; only packages that Music recognises as
            // players trigger a resync.
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            // 如果是来自播放器相关的通知
            if (Music.isMusicPackageName(packageName)) {
                // 通知更新音乐
                startSyncMusicInfo();
            }
        });
    }

    /**
     * Refreshes the track state after 100 ms on the main thread, and separately pushes the phone
     * volume once per connected-and-bound period. A missing device sets startSyncVolumn back to
     * true, and the first sync after both are present pushes the volume and clears the flag. The
     * delayed refresh is posted whether or not a device is present.
     */
    public void startSyncMusicInfo() {
        ExceptionUtils.safeRun(() -> {
            // 延时100毫秒
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // 通知媒体会话系统更新
                onMusicNotificationUpdate();
            }, 100);



            // 如果没绑定/未连接不同步音量
            if (!canPush()){
                // Re-arm so the next sync after reconnecting or rebinding pushes the volume again.
                startSyncVolumn = true;
                return;
            }
            // 如果有更新音量 同步音量一次
            if (startSyncVolumn) {
                // 同步音量
                setDeviceVolumns();
                // Later syncs skip the push until the device is lost again; increase and decrease
                // still push directly through setVolume.
                startSyncVolumn = false;
            }

        });
    }

    /**
     * 当音乐状态更新
     *
     * @param music 音乐
     */
    private void onStateUpdate(Music music) {
        ExceptionUtils.safeRun(() -> {
            // 添加音乐
            musicPusher.addMusic(music);
        });
    }

    @Override
    public void onMusicNotificationUpdate() {
        ExceptionUtils.safeRun(() -> {
            // Re-picks the top session and re-reads its metadata, so it can be called at any time
            // to refresh the device.
            musicEventObservable.notifyMediaSessionUpdate();
        });
    }

    /**
     * 播放音乐
     */
    public void play() {
        ExceptionUtils.safeRun(() -> {
            MediaController controller = getMediaController();
            // 如果可以直接使用音乐控制对象处理
            if (controller != null) {
                // sendMusicEvent returns false if any session of the controller's package rejected
                // either key event; only then is the transport-control call used as a second
                // attempt.
                if (!sendMusicEvent(controller, KeyEvent.KEYCODE_MEDIA_PLAY)) {
                    controller.getTransportControls().play();
                }
            } else {
                // With no active session visible, a press and release of the play/pause toggle key
                // is sent through AudioManager, so the app that handles media keys toggles rather
                // than strictly starts playback.
                long eventtime = SystemClock.uptimeMillis();
                KeyEvent downEvent = new KeyEvent(eventtime, eventtime,
                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, 0);
                sendMusicEvent(downEvent);
                // changeAction copies the down event, keeping its timestamps, with the action set
                // to up.
                KeyEvent upEvent = KeyEvent.changeAction(downEvent, KeyEvent.ACTION_UP);
                sendMusicEvent(upEvent);
            }
        });
    }

    /**
     *
     * @param update MC_MEDIA_AUDIO_UPDATE
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateData(MC_MEDIA_AUDIO_UPDATE update){
        // Runs on the main thread per the Subscribe annotation; only PAUSE is acted on.
        if (update.equals(MC_MEDIA_AUDIO_UPDATE.PAUSE)) {
            NotificationLogger.info("Music eventBus Music pause");
            pause();
        }
    }

    /**
     * 暂停音乐
     */
    public void pause() {
        ExceptionUtils.safeRun(() -> {
            NotificationLogger.info("Music pause...");
            // 如果可以直接使用音乐控制对象处理
            MediaController controller = getMediaController();
            // Unlike play, next and prev, no system media key is sent when no session is active,
            // so pause does nothing then.
            if (controller != null) {
                if (!sendMusicEvent(controller, KeyEvent.KEYCODE_MEDIA_PAUSE)) {
                    controller.getTransportControls().pause();
                }
            }
        });
    }

    /**
     * 下一首
     */
    public void next() {
        ExceptionUtils.safeRun(() -> {
            NotificationLogger.info("Music center next...");
            // 如果可以直接使用音乐控制对象处理
            MediaController controller = getMediaController();
            if (controller != null) {
                if (!sendMusicEvent(controller, KeyEvent.KEYCODE_MEDIA_NEXT)) {
                    controller.getTransportControls().skipToNext();
                }
            } else {
                // Same system media-key fallback as play, but with the dedicated next key.
                long eventtime = SystemClock.uptimeMillis();
                KeyEvent downEvent = new KeyEvent(eventtime, eventtime,
                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT, 0);
                sendMusicEvent(downEvent);
                KeyEvent upEvent = KeyEvent.changeAction(downEvent, KeyEvent.ACTION_UP);
                sendMusicEvent(upEvent);
            }
        });
    }

    /**
     * 上一首
     */
    public void prev() {
        ExceptionUtils.safeRun(() -> {
            NotificationLogger.info("Music center prev");
            // 如果可以直接使用音乐控制对象处理
            MediaController controller = getMediaController();
            if (controller != null) {
                if (!sendMusicEvent(controller, KeyEvent.KEYCODE_MEDIA_PREVIOUS)) {
                    controller.getTransportControls().skipToPrevious();
                }
            } else {
                // Same system media-key fallback, with the previous key.
                long eventtime = SystemClock.uptimeMillis();
                KeyEvent downEvent = new KeyEvent(eventtime, eventtime,
                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS, 0);
                sendMusicEvent(downEvent);
                KeyEvent upEvent = KeyEvent.changeAction(downEvent, KeyEvent.ACTION_UP);
                sendMusicEvent(upEvent);
            }
        });
    }

    /**
     * Scales the phone's music volume to the device's 0–100 range with integer division, which
     * truncates: max 15 and current 7 give 700/15 = 46, and current 6 gives 40. Nothing is pushed
     * unless a device is connected and bound.
     */
    private void setDeviceVolumns() {
        ExceptionUtils.safeRun(() -> {
            if (!canPush()){
                return;
            }
            //获取手机最大音量
            int maxVolumes = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            //获取手机当前音量
            int curVolumes = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            //设备0-100双发会自己转换同步
            int value = curVolumes *100 / maxVolumes;
            BluetoothSDK.setMusicVolumn(value);
            NotificationLogger.info("Music center set device Volumns:" + value);
        });
    }

    /**
     * 调整手机音量
     *
     * @param volume 目标音量（0-100）
     */
    public void setPhoneVolumes(int volume) {
        // This sets the phone volume straight to the nearest step of the target. Max 15 and volume
        // 50 give a target of 7.5, so 8; an equal value leaves it unchanged.
        ExceptionUtils.safeRun(() -> {
            //获取手机最大音量
            int maxVolumes = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            float value = 0f;

            // maxVolumes*volume is an int product divided by a float, so the target keeps its
            // fraction until Math.round.
            value = maxVolumes*volume / 100f;

            //获取手机当前音量；
            float curVolumes = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

            //如果调整后音量不同于手机当前音量
            if (Math.round(value) != curVolumes){
                //调整音量
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(value), AudioManager.FLAG_SHOW_UI);
            }
        });
    }

    /**
     *设备音量+
     */
    public void setPhoneVolumesIncrease() {
        ExceptionUtils.safeRun(() -> {
            //调高手机音量
            setVolume(true);
        });
    }

    /**
     *设备音量-
     */
    public void setPhoneVolumesDecrease() {
        ExceptionUtils.safeRun(() -> {
            //调低手机音量
            setVolume(false);
        });
    }
    /**
     * Moves the music stream one system step up or down, showing the system volume UI, then pushes
     * the new level to the device; setDeviceVolumns skips that push when no device is present.
     */
    private void setVolume(boolean isAdd){
        ExceptionUtils.safeRun(() -> {
            NotificationLogger.info("Music center setPhoneVolumes ..." + isAdd);
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, isAdd ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            //音量调整就同步至设备
            setDeviceVolumns();
        });
    }

    /**
     * Reverses the constructor and setup(): it unregisters EventBus and the three SDK callbacks,
     * then tears down the observer's session listener and the pusher.
     */
    public void destroy() {
        ExceptionUtils.safeRun(() -> {
            NotificationLogger.info("Music center destroy...");
            //关闭EventBus
            EventBus.getDefault().unregister(this);
            // 移除连接监听
            BluetoothSDK.removeConnectionStateListener(connectionStateCallback);
            //绑定状态监听
            BluetoothSDK.removeBindStateListener(bindStateCallback);
            //音乐命令事件监听
            BluetoothSDK.removeMusicEventListener(musicEventCallback);


            connectionStateCallback = null;
            bindStateCallback = null;
            musicEventCallback = null;
            // 销毁观察者
            musicEventObservable.destroy();
            // 销毁推送音乐类
            musicPusher.destroy();
        });
    }

    /**
     * 选择系统音乐控制
     *
     * @return 音乐控制对象
     */
    private MediaController getMediaController() {
        // Returns the first active session reported by the observer, or null when none is active
        // or the observer has no session manager yet.
        return ExceptionUtils.safeRun(() -> {
            return musicEventObservable.pickController();
        });
    }


    /**
     * 向音乐控制发送音乐事件
     *
     * @param controller 音乐控制对象
     * @param keycode 按键码
     * @return 是否全部发送成功
     */
    private boolean sendMusicEvent(MediaController controller, int keycode) {
        // The result is unboxed from safeRun. An empty package match keeps success true, so the
        // transport-control path is skipped.
        return ExceptionUtils.safeRun(() -> {
            NotificationLogger.info("send music event:" + keycode);
            boolean success = true;
            // Every active session belonging to the top controller's package gets a press and a
            // release; one failed dispatch turns the result false, which makes the caller also use
            // transport controls.
            for (MediaController sessionController : musicEventObservable.pickController(controller.getPackageName())) {
                // These events are built without timestamps, unlike the system-key path, which
                // stamps them from uptimeMillis.
                KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, keycode);
                KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, keycode);
                success &= sessionController.dispatchMediaButtonEvent(down);
                success &= sessionController.dispatchMediaButtonEvent(up);
            }
            return success;
        });
    }

    private void sendMusicEvent(KeyEvent keyEvent) {
        AudioManager audioManager;
        // Looks up AudioManager here instead of using the field, so this path does not depend on
        // setup() having run; dispatch exceptions are printed and swallowed.
        Object service = context.getSystemService(Context.AUDIO_SERVICE);
        if (service != null && service instanceof AudioManager) {
            audioManager = (AudioManager) service;
            try {
                audioManager.dispatchMediaKeyEvent(keyEvent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean canPush(){
        // Volume is pushed only when a device is both connected and bound.
        return (DeviceConnectManager.getConnectDevice() != null && DeviceBindManager.getBindDevice() != null);
    }
}
