/*
 * Immutable snapshot of a playing song with value equality. State.valueOf reduces a PlaybackState
 * code to the three states MusicPusher maps for the watch, STOP() gives the empty stopped song,
 * and isMusicPackageName judges a player by its package name. equals and hashCode cover all four
 * fields, so snapshots differing only in state are distinct.
 */
package com.prisavan.module_service.device_social.music.model;

import android.media.session.PlaybackState;

import java.util.Locale;
import java.util.Objects;

/**
 * A song as the phone plays it: title, artist, duration (ms) and play state.
 */
public class Music {

    public enum State {
        STOP, PLAYING, PAUSE;

        /** Maps a PlaybackState state: playing or buffering is PLAYING, paused PAUSE, else STOP. */
        public static State valueOf(int playbackState) {
            // Fast-forwarding and rewinding also count as PLAYING; stopped, none, error,
            // connecting and the skip states all fall to STOP.
            switch (playbackState) {
                case PlaybackState.STATE_PLAYING:
                case PlaybackState.STATE_BUFFERING:
                case PlaybackState.STATE_FAST_FORWARDING:
                case PlaybackState.STATE_REWINDING:
                    return PLAYING;
                case PlaybackState.STATE_PAUSED:
                    return PAUSE;
                default:
                    return STOP;
            }
        }
    }

    /**
     * Matched as substrings, so "com.example.audiobooks" passes through "audio".
     */
    private static final String[] PLAYER_WORDS = {"music", "player", "audio", "radio", "podcast", "spotify", "deezer", "tidal", "soundcloud", "pandora", "kugou", "kuwo", "ximalaya"};

    public final String title;
    public final String artist;
    public final long duration;
    public final State state;

    public Music(String title, String artist, long duration, State state) {
        this.title = title;
        this.artist = artist;
        this.duration = duration;
        this.state = state;
    }

    /**
     * A new object each call, but all STOP() results are equal, so MusicPusher sends a stop only
     * once in a row.
     */
    public static Music STOP() {
        return new Music(null, null, 0, State.STOP);
    }

    /** Whether the package looks like a media player (its name names one). */
    public static boolean isMusicPackageName(String packageName) {
        if (packageName == null) {
            return false;
        }
        // Locale.ROOT keeps lower-casing independent of the device language; e.g.
        // "com.Example.MusicApp" becomes "com.example.musicapp" and matches "music".
        String p = packageName.toLowerCase(Locale.ROOT);
        for (String word : PLAYER_WORDS) {
            if (p.contains(word)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Music)) return false;
        Music music = (Music) o;
        return duration == music.duration && Objects.equals(title, music.title) && Objects.equals(artist, music.artist) && state == music.state;
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, artist, duration, state);
    }

    @Override
    public String toString() {
        return "Music{title='" + title + "', artist='" + artist + "', duration=" + duration + ", state=" + state + '}';
    }
}
