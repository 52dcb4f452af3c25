package com.prisavan.module_service.device_social.music.listener;

import com.prisavan.module_service.device_social.music.model.Music;

/**
 * Receives what the phone is playing now.
 */
public interface PlayStateListener {
    void onStateUpdate(Music music);
}
