/*
 * Adapts the legacy RemoteController client callbacks to a MediaController.Callback, so code
 * written against media sessions can receive updates from RemoteControlClient-based players.
 * Playback-state and transport updates are merged into lastPlaybackState by copying the previous
 * PlaybackState, so the state, position and actions reported by separate callbacks accumulate into
 * one object. Each merged state is then forwarded whole. Metadata is translated key by key into
 * MediaMetadata. A client change reports the session as destroyed and resets the stored state.
 */
package com.cydetro.android.scaffold.support.media

import android.media.MediaMetadata
import android.media.MediaMetadataRetriever
import android.media.RemoteControlClient
import android.media.RemoteController
import android.media.session.MediaController
import android.media.session.PlaybackState

/**
 * RemoteController and RemoteControlClient are deprecated platform APIs; the suppression covers
 * their use throughout the class.
 */
@Suppress("DEPRECATION")
class RemoteControllerListenerAdapter(private val mediaControllerCallback: MediaController.Callback)
    : RemoteController.OnClientUpdateListener {

    /**
     * Running snapshot that each playback or transport update copies through
     * PlaybackState.Builder(previous), so fields set by other callbacks survive; it starts with no
     * actions and the builder's default state.
     */
    private var lastPlaybackState = PlaybackState.Builder().build()

    /**
     * The client is reported gone whether or not clearing is set, and the snapshot is reset so
     * actions and position from the old client are not carried into the next one.
     */
    override fun onClientChange(clearing: Boolean) {
        mediaControllerCallback.onSessionDestroyed()
        lastPlaybackState = PlaybackState.Builder().build()
    }

    /**
     * This overload carries no position, so the position is PLAYBACK_POSITION_UNKNOWN at normal
     * speed 1.0; earlier actions are kept by the copy.
     */
    override fun onClientPlaybackStateUpdate(state: Int) {
        lastPlaybackState = PlaybackState.Builder(lastPlaybackState)
            .setState(convertState(state), PlaybackState.PLAYBACK_POSITION_UNKNOWN, 1.0f)
            .build()
        mediaControllerCallback.onPlaybackStateChanged(lastPlaybackState)
    }

    /**
     * The client's position and speed are used, and stateChangeTimeMs is passed as the update time
     * PlaybackState uses as the reference for that position.
     */
    override fun onClientPlaybackStateUpdate(
        state: Int, stateChangeTimeMs: Long, currentPosMs: Long, speed: Float
    ) {
        lastPlaybackState = PlaybackState.Builder(lastPlaybackState)
            .setState(convertState(state), currentPosMs, speed, stateChangeTimeMs)
            .build()
        mediaControllerCallback.onPlaybackStateChanged(lastPlaybackState)
    }

    /**
     * A flag counts as present when OR-ing it into the mask leaves the mask unchanged, meaning all
     * its bits are already set; e.g. a mask holding only the PLAY and PAUSE flags yields
     * ACTION_PLAY or ACTION_PAUSE.
     */
    override fun onClientTransportControlUpdate(transportControlFlags: Int) {
        var actions: Long = 0
        if ((transportControlFlags or RemoteControlClient.FLAG_KEY_MEDIA_FAST_FORWARD) == transportControlFlags) {
            actions = actions or PlaybackState.ACTION_FAST_FORWARD
        }
        if ((transportControlFlags or RemoteControlClient.FLAG_KEY_MEDIA_PAUSE) == transportControlFlags) {
            actions = actions or PlaybackState.ACTION_PAUSE
        }
        if ((transportControlFlags or RemoteControlClient.FLAG_KEY_MEDIA_PLAY) == transportControlFlags) {
            actions = actions or PlaybackState.ACTION_PLAY
        }
        if ((transportControlFlags or RemoteControlClient.FLAG_KEY_MEDIA_PLAY_PAUSE) == transportControlFlags) {
            actions = actions or PlaybackState.ACTION_PLAY_PAUSE
        }
        if ((transportControlFlags or RemoteControlClient.FLAG_KEY_MEDIA_RATING) == transportControlFlags) {
            actions = actions or PlaybackState.ACTION_SET_RATING
        }
        if ((transportControlFlags or RemoteControlClient.FLAG_KEY_MEDIA_STOP) == transportControlFlags) {
            actions = actions or PlaybackState.ACTION_STOP
        }
        if ((transportControlFlags or RemoteControlClient.FLAG_KEY_MEDIA_REWIND) == transportControlFlags) {
            actions = actions or PlaybackState.ACTION_REWIND
        }
        if ((transportControlFlags or RemoteControlClient.FLAG_KEY_MEDIA_NEXT) == transportControlFlags) {
            actions = actions or PlaybackState.ACTION_SKIP_TO_NEXT
        }
        if ((transportControlFlags or RemoteControlClient.FLAG_KEY_MEDIA_PREVIOUS) == transportControlFlags) {
            actions = actions or PlaybackState.ACTION_SKIP_TO_PREVIOUS
        }
        // setActions replaces the whole action set rather than merging, while the copy keeps the
        // state and position from earlier state updates.
        lastPlaybackState = PlaybackState.Builder(lastPlaybackState)
            .setActions(actions)
            .build()
        mediaControllerCallback.onPlaybackStateChanged(lastPlaybackState)
    }

    /**
     * A null editor is forwarded as null metadata; otherwise only the keys the editor actually
     * holds are copied.
     */
    override fun onClientMetadataUpdate(metadataEditor: RemoteController.MetadataEditor?) {
        val metadata: MediaMetadata? = if (metadataEditor == null) {
            null
        } else {
            MediaMetadata.Builder().apply {
                // String keys default to null when absent, and ?.also skips the put, so missing
                // fields are left unset rather than stored as null.
                metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_ALBUM, null)
                    ?.also { putString(MediaMetadata.METADATA_KEY_ALBUM, it) }
                metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_ALBUMARTIST, null)
                    ?.also { putString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST, it) }
                metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_ARTIST, null)
                    ?.also { putString(MediaMetadata.METADATA_KEY_ARTIST, it) }
                metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_AUTHOR, null)
                    ?.also { putString(MediaMetadata.METADATA_KEY_AUTHOR, it) }
                // Numeric keys default to -1 and only non-negative values are stored; e.g. a
                // missing duration reads -1 and leaves METADATA_KEY_DURATION unset instead of
                // recording -1.
                metadataEditor.getLong(MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER, -1)
                    .also { if (it >= 0) putLong(MediaMetadata.METADATA_KEY_TRACK_NUMBER, it) }
                metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_COMPILATION, null)
                    ?.also { putString(MediaMetadata.METADATA_KEY_COMPILATION, it) }
                metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_COMPOSER, null)
                    ?.also { putString(MediaMetadata.METADATA_KEY_COMPOSER, it) }
                metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_DATE, null)
                    ?.also { putString(MediaMetadata.METADATA_KEY_DATE, it) }
                metadataEditor.getLong(MediaMetadataRetriever.METADATA_KEY_DISC_NUMBER, -1)
                    .also { if (it >= 0) putLong(MediaMetadata.METADATA_KEY_DISC_NUMBER, it) }
                metadataEditor.getLong(MediaMetadataRetriever.METADATA_KEY_DURATION, -1)
                    .also { if (it >= 0) putLong(MediaMetadata.METADATA_KEY_DURATION, it) }
                metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_GENRE, null)
                    ?.also { putString(MediaMetadata.METADATA_KEY_GENRE, it) }
                metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_TITLE, null)
                    ?.also { putString(MediaMetadata.METADATA_KEY_TITLE, it) }
                metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_WRITER, null)
                    ?.also { putString(MediaMetadata.METADATA_KEY_WRITER, it) }
                metadataEditor.getLong(MediaMetadataRetriever.METADATA_KEY_YEAR, -1)
                    .also { if (it >= 0) putLong(MediaMetadata.METADATA_KEY_YEAR, it) }
                // Artwork is read with the RemoteController bitmap key and stored as
                // METADATA_KEY_ART only when present.
                @Suppress("DEPRECATION")
                metadataEditor.getBitmap(RemoteController.MetadataEditor.BITMAP_KEY_ARTWORK, null)
                    ?.also { putBitmap(MediaMetadata.METADATA_KEY_ART, it) }
            }.build()
        }
        mediaControllerCallback.onMetadataChanged(metadata)
    }

    /**
     * Translates RemoteControlClient play states to their PlaybackState counterparts; skipping
     * forwards and backwards map to skipping to next and previous, and any unrecognised value
     * falls back to STATE_NONE, the same as PLAYSTATE_NONE.
     */
    private fun convertState(state: Int): Int {
        return when (state) {
            RemoteControlClient.PLAYSTATE_BUFFERING -> PlaybackState.STATE_BUFFERING
            RemoteControlClient.PLAYSTATE_ERROR -> PlaybackState.STATE_ERROR
            RemoteControlClient.PLAYSTATE_FAST_FORWARDING -> PlaybackState.STATE_FAST_FORWARDING
            RemoteControlClient.PLAYSTATE_NONE -> PlaybackState.STATE_NONE
            RemoteControlClient.PLAYSTATE_PAUSED -> PlaybackState.STATE_PAUSED
            RemoteControlClient.PLAYSTATE_PLAYING -> PlaybackState.STATE_PLAYING
            RemoteControlClient.PLAYSTATE_REWINDING -> PlaybackState.STATE_REWINDING
            RemoteControlClient.PLAYSTATE_SKIPPING_BACKWARDS -> PlaybackState.STATE_SKIPPING_TO_PREVIOUS
            RemoteControlClient.PLAYSTATE_SKIPPING_FORWARDS -> PlaybackState.STATE_SKIPPING_TO_NEXT
            RemoteControlClient.PLAYSTATE_STOPPED -> PlaybackState.STATE_STOPPED
            else -> PlaybackState.STATE_NONE
        }
    }
}
