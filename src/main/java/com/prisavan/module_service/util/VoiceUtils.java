/*
 * Plays queued lists of sound URIs one list at a time through ExoPlayer, from one lazily created
 * shared instance. speakUri appends a list and starts it only when nothing else is queued. playUri
 * builds a fresh player for the head list, and its listener calls deleteText on STATE_ENDED, which
 * drops the head and plays the next list.
 */
package com.prisavan.module_service.util;

import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 调用语音播报
 */
public class VoiceUtils {
    private static VoiceUtils mInstance;
    private ExoPlayer player;
    private static int currentMediaVolume;
    /**
     * The head entry is the list currently playing, and it stays queued until its playback ends.
     */
    private List<List<Uri>> playList = new ArrayList<>();

    private VoiceUtils() {
        player = new ExoPlayer.Builder(Scaffold.getContext()).build();
    }

    /**
     * The lock is taken only while no instance exists yet.
     */
    public static VoiceUtils getInstance() {
        if (mInstance == null) {
            synchronized (VoiceUtils.class) {
                if (mInstance == null) {
                    mInstance = new VoiceUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * stop leaves the player idle rather than ended, so no deleteText runs. With the queue empty,
     * the next speakUri plays at once.
     */
    public void clear() {
        if (player != null) {
            player.stop();
        }
        playList.clear();
    }

    public void speakUri(List<Uri> soundList) {
        if (soundList.size() < 1) {
            return;
        }
        playList.add(soundList);
        // 队列中只有当前这一条时立即播放，其余等待播放结束后依次播放
        if (playList.size() < 2) {
            playUri(soundList);
        }
    }

    public void deleteText() {
        try {
            // On an empty queue, remove(0) throws and is swallowed, so an extra ended callback
            // does nothing.
            playList.remove(0);
            if (playList.size() > 0) {
                playUri(playList.get(0));
            }
        } catch (Exception e) {
        }
    }

    private void playUri(List<Uri> soundList) {
        try {
            if (player != null) {
                // The previous player is released before a new one is built, so one player exists
                // at a time.
                player.release();
                player = null;
            }
            player = new ExoPlayer.Builder(Scaffold.getContext()).build();
            for (Uri sound : soundList) {
                // Null entries, such as the units place in Chinese readings, add no media item.
                if (sound != null) {
                    MediaItem mediaItem = MediaItem.fromUri(sound);
                    player.addMediaItem(mediaItem);
                    player.prepare();
                }
            }
            Logger.Companion.info("[VoiceUtils] 开始播放音频");
            player.play();
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    //播放结束
                    if(playbackState == Player.STATE_ENDED) {
                        try {
                            deleteText();
                            Logger.Companion.info("[VoiceUtils] 播放音频结束");
                        } catch (Exception e) {
                            Logger.Companion.info("[VoiceUtils] 播放音频出现 异常:"+e);
                        }
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    Player.Listener.super.onPlayerError(error);
                    Logger.Companion.info("[VoiceUtils] 重新初始化ExoPlayer播放音频出现 异常:"+error.getMessage());
                    // On error, the queue is emptied and the failed player is swapped for a new
                    // one with no items or listener. The remaining lists are dropped, and the next
                    // speakUri starts afresh.
                    clear();
                    player.release();
                    player = new ExoPlayer.Builder(Scaffold.getContext()).build();
                    player.prepare();
                    player.play();

                }
            });
        } catch (Exception e) {
            resetMediaVolume();
            // speakUri passes the exception on to its caller, while deleteText swallows it.
            throw e;
        }
    }

    public void onDestroy() {
        // A later speakUri builds a new player in playUri.
        if (player != null) {
            player.stop();
            player.release();
        }
        playList.clear();
    }

    private void adjustMediaVolume() {
    }

    private void resetMediaVolume() {
    }


}
