/*
 * Relays a MediaController's playback-state, metadata and session-destroyed events as one
 * argument-free onMediaSessionUpdate call, so the listener must read the new state from the
 * controller itself.
 */
package com.prisavan.module_service.device_social.music.listener;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

/**
 * Forwards a session's metadata and playback-state changes to a MediaSessionStateListener.
 */
public class MediaControllerCallback extends MediaController.Callback {
    private final MediaSessionStateListener listener;

    public MediaControllerCallback(MediaSessionStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        listener.onMediaSessionUpdate();
    }

    @Override
    public void onMetadataChanged(MediaMetadata metadata) {
        listener.onMediaSessionUpdate();
    }

    @Override
    public void onSessionDestroyed() {
        // Sent too when the session ends, letting the listener notice the player is gone.
        listener.onMediaSessionUpdate();
    }
}
