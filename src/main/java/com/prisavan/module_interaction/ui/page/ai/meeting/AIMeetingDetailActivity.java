/*
 * Plays back the recorded audio of a meeting passed in the intent, with a play/pause control, a
 * seek bar and elapsed and total time labels, and opens the share screen from the app bar. The
 * meeting is stored in the view model first, because building the player reads its `voiceFilePath`
 * from there. The player is prepared asynchronously; once prepared it sets the total time and seek
 * bar range and starts a one-second handler loop that mirrors the playback position. Completion
 * and closing both rebuild a fresh player, and an error rebuilds one at most once until a player
 * prepares again. The view model flags `playing` and `showMediaPlayer` drive the layout.
 */
package com.prisavan.module_interaction.ui.page.ai.meeting;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityAiMeetingDetailBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.bean.AiMeeting;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class AIMeetingDetailActivity extends MyBaseActivity<BMAC<ActivityAiMeetingDetailBinding, AIMeetingDetailModel>> {

    private MediaPlayer mediaPlayer;
    private SeekBar seekBar;
    /**
     * Created with no looper argument during construction, so posted updates run on the thread
     * that built the activity, where they can touch views.
     */
    private Handler handler = new Handler();
    /**
     * Holds the most recently scheduled progress runnable, which close, drag and destroy remove
     * from the handler.
     */
    private Runnable updateSeekBar;
    private TextView tvCurrentTime, tvTotalTime,tvSongTitle;
    // Set when a player is rebuilt after an error, cleared once a player prepares.
    private boolean rebuiltAfterError;


    /**
     * The "AiMeeting" key must match the one read in `onCreate`.
     */
    public static Intent newIntent(Context context, AiMeeting aiMeeting) {
        final Intent intent = new Intent(context, AIMeetingDetailActivity.class);
        intent.putExtra("AiMeeting",aiMeeting);
        return intent;
    }

    @Override
    protected BMAC<ActivityAiMeetingDetailBinding, AIMeetingDetailModel> newAC() {
        return new BMAC<>(this, R.layout.activity_ai_meeting_detail, null, this, () -> {
            return new AIMeetingDetailModel(this.getApplication());
        }, BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAiMeetingDetailBinding binding = getAc().getBinding();
        binding.appBar.setOnBackClickListener(v -> {
            this.finish();
        });
        // A missing extra leaves this null, and the log call two lines below would then throw. It
        // must be stored in the view model before `initMediaPlayer`, which reads the file path
        // from there.
        AiMeeting aiMeeting  = (AiMeeting)getIntent().getSerializableExtra("AiMeeting");
        getAc().getViewModel().aiMeeting.set(aiMeeting);
        DeviceLogger.info("caixin ----"+aiMeeting.toString());
        binding.appBar.setOnAction1ClickListener(v->{
            // Shares whatever meeting the view model holds at the moment of the tap.
            startActivity(AIMeetingDetailShareActivity.newIntent(this,getAc().getViewModel().aiMeeting.get()));
        });

        // These views must be looked up before `initMediaPlayer`, because its prepared listener
        // writes to them.
        seekBar = findViewById(R.id.seekBar);
        tvCurrentTime = findViewById(R.id.tvCurrentTime);
        tvTotalTime = findViewById(R.id.tvTotalTime);
        initMediaPlayer();
        // Shows the player panel and marks it playing. Playback is touched only when the player is
        // not already playing, so repeated taps do not restart it.
        binding.llStart.setOnClickListener(new ThrottledClickListener(v -> {
            getAc().getViewModel().showMediaPlayer.set(true);
            getAc().getViewModel().playing.set(true);
            if (!mediaPlayer.isPlaying()) {
                try {
                    mediaPlayer.prepare();  // Prepare the MediaPlayer for playback
                    mediaPlayer.prepareAsync();
                } catch (IllegalStateException | IOException e) {
                    e.printStackTrace();
                }
                mediaPlayer.start();  // Start playback
            }
        }));

        binding.ivPlayState.setOnClickListener(new ThrottledClickListener(v -> {
            // The toggle follows the view model flag, not the player state, and pauses only when
            // the player is actually playing.
            if (getAc().getViewModel().playing.get()) {
                getAc().getViewModel().playing.set(false);
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            } else {
                getAc().getViewModel().playing.set(true);
                if (!mediaPlayer.isPlaying()) {
                    try {
                        mediaPlayer.prepare();
                        mediaPlayer.prepareAsync();
                    } catch (IllegalStateException | IOException e) {
                        e.printStackTrace();
                    }
                    mediaPlayer.start();
                }
            }
        }));


        binding.dialogMeetingClose.setOnClickListener(new ThrottledClickListener(v -> {
            // Hides the panel, stops the progress loop, then `stopAudio` swaps in a fresh player
            // rewound to the start.
            getAc().getViewModel().showMediaPlayer.set(false);
            getAc().getViewModel().playing.set(false);
            handler.removeCallbacks(updateSeekBar);
            handler.removeCallbacksAndMessages(null);
            stopAudio();
        }));
        // SeekBar Change Listener
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek the player. The timer's own `setProgress` calls are
                // ignored, so they do not seek back into the track. Progress is in milliseconds
                // because the maximum is set to the duration.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                    tvCurrentTime.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the progress loop while dragging so the timer does not move the thumb
                // under the user's finger.
                handler.removeCallbacks(updateSeekBar);
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Restarts the once-a-second loop when the drag ends.
                updateSeekBar();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending progress updates so they do not touch views after destroy, and stops and
        // frees the player.
        handler.removeCallbacks(updateSeekBar);
        handler.removeCallbacks(updateSeekBar);
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Releases any previous player before building a new one on the meeting's file URI. Any
     * exception here, such as a bad path, is only printed, leaving an unprepared player in the
     * field.
     */
    private void initMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();  // Release previous instance
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(this, Uri.parse(getAc().getViewModel().aiMeeting.get().voiceFilePath));
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Clearing the flag once a player prepares lets a later error trigger one more
                    // rebuild.
                    rebuiltAfterError = false;
                    tvTotalTime.setText(formatTime(mediaPlayer.getDuration()));
                    // Setting the range to the duration in milliseconds lets the progress value
                    // equal the player position directly.
                    seekBar.setMax(mediaPlayer.getDuration());
                    updateSeekBar();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // At the end of the track the player is reset to the start and the play flag
                    // is cleared.
                    stopAudio();
                }
            });
            // On error the player is rebuilt once; a rebuilt player that fails again before it
            // prepares (a file that cannot be decoded) is left as it is. Returning true keeps
            // MediaPlayer from also calling the completion listener.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (!rebuiltAfterError) {
                        rebuiltAfterError = true;
                        initMediaPlayer(); // Reinitialize on error
                    }
                    return true; // Return true if the error has been handled
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Stop playback and reset the MediaPlayer
    private void stopAudio() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            initMediaPlayer(); // Reinitialize MediaPlayer
            mediaPlayer.seekTo(0);
            seekBar.setProgress(0);
            tvCurrentTime.setText(formatTime(0));
            tvCurrentTime.setText(formatTime(0));
            getAc().getViewModel().playing.set(false);
        }
    }

    // Update SeekBar progress and current time
    private void updateSeekBar() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            int currentPosition = mediaPlayer.getCurrentPosition();
            seekBar.setProgress(currentPosition);
            tvCurrentTime.setText(formatTime(currentPosition));
        }
        updateSeekBar = new Runnable() {
            @Override
            public void run() {
                updateSeekBar();
            }
        };
        handler.postDelayed(updateSeekBar, 1000); // Continue updating every second
    }

    private String formatTime(int milliseconds) {
        // Splits the value into whole minutes and leftover seconds; for example 125000 ms gives 2
        // minutes and 125 - 120 = 5 seconds, shown as "02:05". Minutes are not capped, so an hour
        // shows as "60:00".
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(milliseconds),
                TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds)));
    }

}
