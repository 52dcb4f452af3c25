/*
 * Checks the records the app keeps for the watch's AI and the pages that show them: meeting
 * minutes in a list, a detail page with share and playback, and health-analysis reports with their
 * history. Each test starts from a bound watch, writes rows straight into the local database and
 * blocks until the insert completes, then builds the activities with Robolectric. Started intents
 * are read back from the shadow and used to build the next page. The local idleUntil pumps the
 * main looper while background threads work, and the media-player tests count and inspect every
 * ShadowMediaPlayer the detail page creates.
 */
package com.prisavan.module_interaction.ui.page.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingDetailActivity;
import com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingDetailShareActivity;
import com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingListActivity;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_interaction.ui.widget.AutoCardView;
import com.prisavan.module_service.ConnectAndBindTest;
import com.prisavan.module_service.ServiceTestSupport;
import com.prisavan.module_service.bean.AiHealth;
import com.prisavan.module_service.bean.AiMeeting;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.HealthAnalysisResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.schedulers.Schedulers;

/** Meeting minutes and health-analysis reports: the records MainActivity stores for the watch's AI, shown from the Device tab. */
@RunWith(RobolectricTestRunner.class)
public class AiRecordsJobsTest {

    @Before
    public void setUp() {
        // The stores below read SecurityContextHolder.getUser() and
        // DeviceBindManager.getBindDevice() and dereference them, so this setup has to leave a
        // signed-in user and a bound device in place before each test.
        ConnectAndBindTest.boundWatch();
    }

    @After
    public void tearDown() {
        // Pairs with boundWatch in setUp, so each test starts from the state setUp builds.
        ServiceTestSupport.stop();
    }

    /**
     * Polls at most 1500 times. Each round moves the main looper's clock on 100 ms and sleeps 20
     * ms of real time so io-scheduler work can finish: about 30 s of real time and 150 s of looper
     * time at worst. It returns quietly when done never becomes true, so callers assert after it.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void meetingListShowsStoredMeetingAndOpensIt() throws Exception {
        AiMeeting meeting = new AiMeeting();
        meeting.userId = SecurityContextHolder.getUser().id;
        meeting.deviceId = DeviceBindManager.getBindDevice().deviceId;
        meeting.title = "Weekly sync";
        meeting.summary = "Ship on Friday";
        meeting.content = "We ship on Friday.";
        meeting.time = System.currentTimeMillis();
        // The same path is registered with ShadowMediaPlayer just below, so the player the detail
        // opens for this meeting finds its media info.
        meeting.voiceFilePath = "";
        // Runs the insert on the io scheduler and blocks the test until it completes, so the row
        // exists before the list page runs its query.
        DatabaseManager.database().aiMeetingLocal().insert(meeting).subscribeOn(Schedulers.io()).blockingAwait();
        // the recording the player opens (a second of sound)
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(""),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));

        AIMeetingListActivity list = Robolectric.buildActivity(AIMeetingListActivity.class).setup().get();
        RecyclerView rows = WatchPageSupport.find(list.getWindow().getDecorView(), RecyclerView.class);
        // Waits for two child views. The test then treats the first child as the meeting's row.
        idleUntil(() -> rows.getChildCount() == 2);
        assertTrue(WatchScreens.shows(rows, "Weekly sync"));

        // Robolectric records the started intent instead of launching it, so the test builds the
        // detail from that same intent and the meeting it carries reaches the page.
        WatchScreens.tap(rows.getChildAt(0));
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(AIMeetingDetailActivity.class.getName(), opened.getComponent().getClassName());
        // the detail's share action shows and opens the share card
        AIMeetingDetailActivity detail = Robolectric.buildActivity(AIMeetingDetailActivity.class, opened).setup().get();
        // The share action is the app bar's first action icon. It counts as offered only when it
        // is shown and has a drawable.
        ImageView share = detail.getAc().getBinding().appBar.getAction1Icon();
        assertTrue(share.isShown() && share.getDrawable() != null);
        WatchScreens.tap(share);
        // This is the next intent the detail itself started, which is separate from the one the
        // list recorded.
        assertEquals(AIMeetingDetailShareActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // a finger on "play recording" opens the player panel
        WatchScreens.tap(detail.getAc().getBinding().llStart);
        // The panel counts as open once the play-state icon is shown.
        assertTrue(detail.getAc().getBinding().ivPlayState.isShown());
    }

    @Test
    public void analysisDetailShowsTheNewestReportAndItsHistory() throws Exception {
        // Two reports stored 86,400,000 ms (24 h) apart, so the detail has a clear newest one to
        // show and the history has two entries.
        storeReport("5000 steps a day on average", System.currentTimeMillis());
        storeReport("3000 steps a day on average", System.currentTimeMillis() - 86_400_000L);

        AIAnalysisDetailActivity detail = Robolectric.buildActivity(AIAnalysisDetailActivity.class).setup().get();
        idleUntil(() -> WatchScreens.shows(detail.getWindow().getDecorView(), "5000 steps a day on average"));
        // Repeated after idleUntil because that helper never fails on its own.
        assertTrue(WatchScreens.shows(detail.getWindow().getDecorView(), "5000 steps a day on average"));
        // the history action shows and lists the reports; a tapped report closes the list
        ImageView history = detail.getAc().getBinding().appBar.getAction1Icon();
        assertTrue(history.isShown() && history.getDrawable() != null);
        WatchScreens.tap(history);
        // Builds the history list from the intent the detail started when history was tapped.
        AIAnalysisListActivity list = Robolectric.buildActivity(AIAnalysisListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView rows = WatchPageSupport.find(list.getWindow().getDecorView(), RecyclerView.class);
        idleUntil(() -> rows.getChildCount() == 2);
        // The tap goes to the AutoCardView inside the first row rather than to the row itself. The
        // list finishing is the only outcome checked.
        WatchScreens.tap(WatchPageSupport.find(rows.getChildAt(0), AutoCardView.class));
        assertTrue(list.isFinishing());
    }

    @Test
    public void undecodableRecordingIsNotReopenedEndlessly() {
        // The meeting is only built in memory, not inserted. It reaches the page through
        // newIntent.
        AiMeeting meeting = meetingRecordedIn("broken.mp3");
        // the recording never prepares: each player opened on it reports a decode error (at most 10 here)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("broken.mp3"), new ShadowMediaPlayer.MediaInfo(1000, -1));
        // The listener records every player the page creates. ArrayList.add always returns true,
        // so players 1 to 9 each get a posted decode error and the 10th gets none.
        List<ShadowMediaPlayer> opened = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            if (opened.add(shadow) && opened.size() < 10) new Handler(Looper.getMainLooper()).post(
                    () -> shadow.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_MALFORMED));
        });
        Robolectric.buildActivity(AIMeetingDetailActivity.class, AIMeetingDetailActivity.newIntent(RuntimeEnvironment.getApplication(), meeting)).setup();
        // Runs the posted errors and whatever the page does in response to them.
        shadowOf(Looper.getMainLooper()).idle();
        // A count of 2 means the first error led to exactly one more player and the second error
        // to none. A page that reopened the recording after every error would reach 10.
        assertEquals(2, opened.size());
    }

    @Test
    public void leavingTheMeetingReleasesItsRecording() {
        AiMeeting meeting = meetingRecordedIn("sync.mp3");
        // A 60 s recording with no preparation delay, so it prepares at once, unlike the broken
        // file above, whose -1 delay keeps it from ever preparing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("sync.mp3"), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        List<ShadowMediaPlayer> opened = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            // With EMULATE, calls made in a wrong state move the shadow into its error handling as
            // a real player would, instead of being silently ignored.
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE); // as a device's player does
            opened.add(shadow);
        });
        ActivityController<AIMeetingDetailActivity> detail = Robolectric.buildActivity(AIMeetingDetailActivity.class,
                AIMeetingDetailActivity.newIntent(RuntimeEnvironment.getApplication(), meeting)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        WatchScreens.tap(detail.get().getAc().getBinding().llStart);
        // The last player created is the one the tap started. Earlier ones may come from opening
        // the page.
        ShadowMediaPlayer player = opened.get(opened.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        detail.pause().stop().destroy();
        // END is the state a player reaches after release(), so destroying the page has to release
        // the player it started.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    /**
     * Has no userId or deviceId and is never stored, so it serves only the tests that pass it
     * through an intent.
     */
    private static AiMeeting meetingRecordedIn(String voiceFilePath) {
        AiMeeting meeting = new AiMeeting();
        meeting.title = "Weekly sync";
        meeting.time = System.currentTimeMillis();
        meeting.voiceFilePath = voiceFilePath;
        return meeting;
    }

    /**
     * Only the step text is set. The result is stored as Gson JSON, which the detail page reads
     * back to show "5000 steps…".
     */
    private static void storeReport(String steps, long time) {
        HealthAnalysisResult result = new HealthAnalysisResult();
        result.setStep(steps);
        AiHealth health = new AiHealth();
        health.userId = SecurityContextHolder.getUser().id;
        health.deviceId = DeviceBindManager.getBindDevice().deviceId;
        health.result = new Gson().toJson(result);
        health.time = time;
        DatabaseManager.database().aiHealthLocal().insert(health).subscribeOn(Schedulers.io()).blockingAwait();
    }
}
