/*
 * Tests StravaSDK.uploadActivity against StravaApiStandIn. Each upload signs in with an expired
 * token, so the SDK must refresh it before posting. The test then inspects the fields and the TCX
 * file that StravaApiStandIn received. Callbacks may come from other threads, so results land in
 * an AtomicReference or a CopyOnWriteArrayList while the main looper is idled between 25 ms
 * sleeps. tearDown destroys the SDK and stops the server after each test.
 */
package com.prisavan.strava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.prisavan.strava.activity.model.ActivityType;
import com.prisavan.strava.activity.model.StravaWorkout;
import com.prisavan.strava.activity.model.StravaWorkoutGpsPoint;
import com.prisavan.strava.activity.model.StravaWorkoutPoint;
import com.prisavan.strava.client.Client;
import com.prisavan.strava.client.LoginIn;
import com.prisavan.strava.task.CreateActivityTask;
import com.strava.api.StravaApiStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** A workout becomes a TCX file and is uploaded to Strava (the stand-in), refreshing an expired token first. */
@RunWith(RobolectricTestRunner.class)
public class StravaUploadTest {

    /**
     * Set only by tests that keep the server running, so tearDown can stop it. The
     * unreachable-server test leaves it null.
     */
    private StravaApiStandIn strava;

    @After
    public void tearDown() {
        StravaSDK.destroy();
        if (strava != null) strava.stop();
    }

    @Test
    public void uploadsWorkoutAsTcxAfterRefreshingExpiredToken() throws Exception {
        strava = StravaApiStandIn.start();
        // A fixed start in epoch milliseconds keeps every point time deterministic, with points
        // one second apart.
        long start = 1_700_000_000_000L;
        List<StravaWorkoutPoint> points = new ArrayList<>();
        List<StravaWorkoutGpsPoint> gps = new ArrayList<>();
        // Six samples at i = 0 to 5 give heart rates 120 to 125, so the maximum is 125. The
        // latitudes reach 52.0 + 5 * 0.0001 = 52.0005. These are the values the TCX assertions
        // look for.
        for (int i = 0; i < 6; i++) {
            StravaWorkoutPoint p = new StravaWorkoutPoint();
            p.setTime(start + i * 1000L);
            p.setBpm(120 + i);
            p.setDistance(i * 3L);
            p.setSpeed(30);
            points.add(p);
            StravaWorkoutGpsPoint g = new StravaWorkoutGpsPoint();
            g.setTime(start + i * 1000L);
            g.setLatitude(52.0 + i * 0.0001);
            g.setLongitude(13.0);
            gps.add(g);
        }
        StravaWorkout workout = new StravaWorkout();
        workout.setId("w1");
        workout.setName("Morning run");
        workout.setType(ActivityType.RUN);
        workout.setStartTime(start);
        workout.setEndTime(start + 5000L);
        workout.setDuration(5L);
        workout.setDistance(15L);
        workout.setCalories(2000L);
        workout.setBpm(122);
        workout.setStep(20L);
        workout.setWorkoutPoints(points);
        workout.setWorkoutGpsPoints(gps);

        assertEquals("ok", upload(workout));
        // The stored token now starts with "Bearer access" instead of "Bearer old", which shows
        // the refresh happened before the upload.
        assertTrue(StravaSDK.getLoginIn().getToken().startsWith("Bearer access"));
        assertEquals(1, strava.uploads().size());
        StravaApiStandIn.ReceivedUpload upload = strava.uploads().get(0);
        assertEquals("tcx", upload.fields.get("data_type"));
        assertEquals("Run", upload.fields.get("activity_type"));
        String tcx = new String(upload.file, StandardCharsets.UTF_8);
        assertTrue(tcx, tcx.contains("<Activity Sport=\"Running\">"));
        assertTrue(tcx, tcx.contains("<LatitudeDegrees>52.0005</LatitudeDegrees>"));
        assertTrue(tcx, tcx.contains("<MaximumHeartRateBpm><Value>125</Value></MaximumHeartRateBpm>"));
        assertNotNull(StravaSDK.lastUploadId);
    }

    @Test
    public void uploadsRideThatHasNoStepCount() throws Exception {
        strava = StravaApiStandIn.start();
        StravaWorkout ride = ride();

        assertEquals("ok", upload(ride));
        assertEquals(1, strava.uploads().size());
        assertEquals("Ride", strava.uploads().get(0).fields.get("activity_type"));
    }

    @Test
    public void failedTokenRefreshIsReported() throws Exception {
        // Starting the server and stopping it at once leaves nothing listening, so the token
        // refresh fails. strava stays null, and tearDown skips stop.
        StravaApiStandIn.start().stop(); // Strava cannot be reached

        assertEquals("839 Failed to refresh token", upload(ride()));
    }

    @Test
    public void twoUploadsStartedTogetherEachReportToTheirOwnCaller() throws Exception {
        strava = StravaApiStandIn.start();
        StravaWorkout second = ride();
        second.setId("w3");
        signInWithExpiredToken();
        List<String> heard = new CopyOnWriteArrayList<>();
        StravaSDK.uploadActivity(ride(), reportTo(heard, "w2"));
        StravaSDK.uploadActivity(second, reportTo(heard, "w3"));
        // Both callbacks may land on other threads, hence the thread-safe list. The loop waits up
        // to 200 rounds for two reports.
        for (int i = 0; i < 200 && heard.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // containsAll ignores order because the two uploads may finish either way round. Each id
        // must still report ok through its own callback.
        assertTrue(heard.toString(), heard.containsAll(List.of("w2 ok", "w3 ok")));
        assertEquals(2, strava.uploads().size());
    }

    /**
     * Tags each report with its workout id, so a callback that reached the wrong caller would show
     * the other id.
     */
    private static CreateActivityTask.Callback reportTo(List<String> heard, String id) {
        return new CreateActivityTask.Callback() {
            @Override
            public void onSuccess() {
                heard.add(id + " ok");
            }

            @Override
            public void onFailed(int code, String msg) {
                heard.add(id + " " + code);
            }
        };
    }

    /** A ride as the watch records it: no step count. */
    private static StravaWorkout ride() {
        // Only start, end, duration, distance and heart rate are set; there are no steps, points
        // or GPS track. The ride test checks that the upload still succeeds with this.
        long start = 1_700_000_000_000L;
        StravaWorkout ride = new StravaWorkout();
        ride.setId("w2");
        ride.setName("Evening ride");
        ride.setType(ActivityType.RIDE);
        ride.setStartTime(start);
        ride.setEndTime(start + 600_000L);
        ride.setDuration(600L);
        ride.setDistance(3000L);
        ride.setBpm(110);
        return ride;
    }

    /** Uploads with an expired token and returns "ok" or the reported code and message. */
    private static String upload(StravaWorkout workout) throws Exception {
        signInWithExpiredToken();
        AtomicReference<String> result = new AtomicReference<>();
        StravaSDK.uploadActivity(workout, new CreateActivityTask.Callback() {
            @Override
            public void onSuccess() {
                result.set("ok");
            }

            @Override
            public void onFailed(int code, String msg) {
                result.set(code + " " + msg);
            }
        });
        // Up to 200 rounds of idling and 25 ms sleeps, about 5 seconds in all. If no callback
        // comes, null is returned.
        for (int i = 0; i < 200 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return result.get();
    }

    private static void signInWithExpiredToken() {
        Client client = new Client();
        client.setClientId(123);
        client.setClientSecret("YOUR_STRAVA_SECRET");
        StravaSDK.init(RuntimeEnvironment.getApplication(), client);
        // Signs in with the old bearer and refresh tokens and a time value of 0. The tests rely on
        // this token being treated as expired, so every upload refreshes it first.
        StravaSDK.setLoginIn(new LoginIn("Bearer old", "refresh-old", 0L, null));
    }
}
