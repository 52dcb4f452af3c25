/*
 * Watches the phone's active media sessions through MediaSessionManager, using the notification
 * listener component to gain access, and keeps a callback registered on the first active
 * controller. setup() registers a session-change listener that runs checkController, which moves
 * the callback to a new top controller or reports Music.STOP when none is active.
 * notifyMediaSessionUpdate re-checks, then turns the controller's metadata and playback state into
 * a Music for the PlayStateListener. That listener should be set before setup, since
 * checkController reports through it.
 */
package com.prisavan.module_service.device_social.music;

import android.content.ComponentName;
import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.Looper;

import com.prisavan.module_service.core.AbstractMainNotificationService;
import com.prisavan.module_service.device_social.music.listener.MediaControllerCallback;
import com.prisavan.module_service.device_social.music.listener.MediaSessionStateListener;
import com.prisavan.module_service.device_social.music.listener.PlayStateListener;
import com.prisavan.module_service.device_social.music.model.Music;

import java.util.ArrayList;
import java.util.List;

public class MusicEventObservable implements MediaSessionStateListener {

    private static final String TAG = "MEO";

    /**
     * Null before setup() and after destroy(); every session query returns nothing while it is
     * null.
     */
    private MediaSessionManager mediaSessionManager;
    private PlayStateListener playStateListener;
    private ComponentName notificationListenerService;
    /**
     * The controller currently carrying the callback; only checkController and destroy replace or
     * clear it.
     */
    private MediaController mediaController;
    private MediaControllerCallback callback;

    private MediaSessionManager.OnActiveSessionsChangedListener sessionsChangedListener;


    public MusicEventObservable(ComponentName notificationListenerService) {
        this.notificationListenerService = notificationListenerService;
        // The callback is given this object as its MediaSessionStateListener.
        callback = new MediaControllerCallback(this);
        // The session-change listener ignores the list it receives and re-queries through
        // checkController.
        sessionsChangedListener = mediaController -> checkController();

    }

    @SuppressWarnings("all")
    public void setup(Context context) {
        try {
            mediaSessionManager = (MediaSessionManager) context.getSystemService(
                    Context.MEDIA_SESSION_SERVICE);
            // Active-session access needs the notification listener component. Any failure here is
            // logged.
            mediaSessionManager.addOnActiveSessionsChangedListener(sessionsChangedListener, notificationListenerService, new Handler(Looper.getMainLooper()));
            // Reads the current top session right away, since the listener fires only on later
            // changes.
            checkController();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPlayStateListener(PlayStateListener playStateListener) {
        this.playStateListener = playStateListener;
    }

    public void destroy() {
        if (mediaSessionManager != null) {
            mediaSessionManager.removeOnActiveSessionsChangedListener(sessionsChangedListener);
            mediaSessionManager = null;
        }
        if (mediaController != null) {
            mediaController.unregisterCallback(callback);
            mediaController = null;
        }
    }

    /**
     * Returns the first controller in the list from getActiveSessions, or null when there is no
     * manager, the list is empty, or the query throws.
     */
    public MediaController pickController() {
        if (mediaSessionManager != null) {
            try {
                List<MediaController> list =
                        mediaSessionManager.getActiveSessions(notificationListenerService);
                if (list.size() > 0) {
                    return list.get(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private boolean isNotificationEnable() {
        if (notificationListenerService == null) {
            return false;
        }
        return AbstractMainNotificationService.enabled();
    }


    private void checkController() {
        MediaController tempMediaController = pickController();
        if (tempMediaController != null) {
            // 如果更新了媒体会话
            if (tempMediaController != mediaController) {
                // 如果存在原会话，就注销原会话
                if (mediaController != null) {
                    mediaController.unregisterCallback(callback);
                }
                // 并注册新会话
                tempMediaController.registerCallback(callback, new Handler(Looper.getMainLooper()));
                mediaController = tempMediaController;
            }
        }

        // With no active session the stored controller is cleared and STOP is reported.
        if (tempMediaController == null) {
            mediaController = null;
            playStateListener.onStateUpdate(Music.STOP());
        }
    }


    /**
     * 根据包名选择音乐控制
     *
     * @param packageName 包名
     * @return 音乐控制对象列表，没有选择到就返回空列表
     */
    public List<MediaController> pickController(String packageName) {
        // Returns an empty list when there is no manager, no session matches, or the query throws
        // SecurityException.
        List<MediaController> list = new ArrayList<>();
        if (mediaSessionManager != null) {
            try {
                List<MediaController> controllers =
                        mediaSessionManager.getActiveSessions(notificationListenerService);
                for (MediaController controller : controllers) {
                    if (packageName.equals(controller.getPackageName())) {
                        list.add(controller);
                    }
                }

            } catch (SecurityException ex) {
            }
        }
        return list;
    }


    /**
     * 通知媒体会话更新
     */
    public void notifyMediaSessionUpdate() {
        // Refreshes the top controller first; if none remains, checkController has already
        // reported STOP and nothing more is sent.
        checkController();
        if (mediaController != null) {
            MediaMetadata metadata = mediaController.getMetadata();
            PlaybackState pbs = mediaController.getPlaybackState();
            // A missing playback state is passed on as STATE_NONE.
            int state = pbs != null ? pbs.getState() : PlaybackState.STATE_NONE;
            if (metadata != null) {
                // 构建音乐
                Music music = createMusic(metadata, state);
                // 通知更新状态
                playStateListener.onStateUpdate(music);
            } else {
                // 通知更新状态
                playStateListener.onStateUpdate(Music.STOP());
            }
        }

    }


    /**
     * 创建播放器中的音乐对象
     *
     * @param mediaMetadata 媒体会话元数据
     * @param currentPlayState 当前播放状态
     * @return 歌曲对象
     */
    private Music createMusic(MediaMetadata mediaMetadata, int currentPlayState) {
        // MediaMetadata returns null for a missing title or artist and 0 for a missing duration;
        // Music.State.valueOf maps the PlaybackState integer.
        String title = mediaMetadata.getString(MediaMetadata.METADATA_KEY_TITLE);
        String artist = mediaMetadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
        long duration = mediaMetadata.getLong(MediaMetadata.METADATA_KEY_DURATION);
        return new Music(title, artist, duration, Music.State.valueOf(currentPlayState));
    }

    @Override
    public void onMediaSessionUpdate() {
        // This listener method was handed to the MediaControllerCallback in the constructor; each
        // call runs the full refresh.
        notifyMediaSessionUpdate();
    }

}
