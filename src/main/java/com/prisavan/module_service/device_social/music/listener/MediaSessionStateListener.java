package com.prisavan.module_service.device_social.music.listener;

/**
 * Told when the observed media session changes its metadata or playback state.
 */
public interface MediaSessionStateListener {
    void onMediaSessionUpdate();
}
