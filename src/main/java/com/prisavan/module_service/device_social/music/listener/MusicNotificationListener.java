package com.prisavan.module_service.device_social.music.listener;

/**
 * Told when a music player posted a notification, so the playing state may have changed.
 */
public interface MusicNotificationListener {
    void onMusicNotificationUpdate();
}
