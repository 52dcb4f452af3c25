package com.prisavan.module_interaction.ui.page.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.hawofit.AppTestSupport;
import com.prisavan.hawofit.R;
import com.prisavan.hawofit.ui.page.main.MainActivity;
import com.prisavan.module_interaction.device.PhoneWorkoutManager;
import com.prisavan.module_interaction.health.HealthPages;
import com.prisavan.module_interaction.device.PhoneWorkoutState;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.reactivex.schedulers.Schedulers;

/**
 * A run started with the GPS tab's GO shows the watch's live data, is tracked by the phone's GPS, paused
 * (the figures stay), resumed and ended by a long press on stop, and is saved from the record the watch keeps of it:
 * its detail and the history show it; a second run is saved as its own record.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneGpsWorkoutTest {

    @After
    public void tearDown() {
        LocalAppServer.stop();
    }

    @Test
    public void runsArePausedResumedEndedAndSaved() {
        // A product that shows workout tracks (the GPS tab) and has no GPS chip: the phone records the track.
        // (boundWatch also waits for the app's background work after the bind, which clears the device caches.)
        AppTestSupport.boundWatch(AppTestSupport.standInProduct().setWorkoutTrack(true));
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)).setup().visible();
        MainActivity main = home.get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar)).getChildAt(0);
        WatchScreens.tap(tabs.getChildAt(1));

        // The run on the phone's GPS: the running screen shows what the watch reports each second (heart rate,
        // calories, steps, its pace) and the phone's distance.
        // While a run screen is up MainActivity is stopped, and it is back in front once the run screen closes.
        WorkoutsDoingGpsActivity activity = go(main);
        home.pause().stop();
        track(lm, 20);
        assertTrue(AppTestSupport.until(() -> PhoneWorkoutManager.INSTANCE.canSave()));
        assertFigures(activity);

        // Lock: the footer shows only the unlock, which a long press undoes.
        View lock = activity.findViewById(com.prisavan.module_interaction.R.id.lock_btn), unlock = activity.findViewById(com.prisavan.module_interaction.R.id.unlock_btn);
        WatchScreens.tap(lock);
        assertTrue(unlock.isShown() && !lock.isShown());
        for (int id : new int[]{com.prisavan.module_interaction.R.id.pause_or_resume_btn, com.prisavan.module_interaction.R.id.map_switch_btn}) assertTrue(!activity.findViewById(id).isShown());
        // A press on unlock that the window cancels (a parent takes the gesture over) unlocks nothing.
        cancelledPress(unlock);
        assertTrue(unlock.isShown() && !lock.isShown());
        WatchScreens.longPress(unlock, 1700); // LongClickView fires once its ring is full, after 1.5 s
        assertTrue(lock.isShown() && !unlock.isShown());
        // Its settings open the workout's voice and data settings.
        WatchScreens.tap(((WorkoutsDoingMapGpsFragment) activity.getSupportFragmentManager().findFragmentById(com.prisavan.module_interaction.R.id.fragment_container)).getFc().getBinding().layerDataSettingBtn);
        assertNotNull(startedOf(activity, WorkoutsGpsSettingsActivity.class));

        // Pause: the watch is told and reports itself suspended; the figures stay.
        pause(activity);
        idle(1500);
        assertFigures(activity);

        // Resume, then pause and a long press on stop (shown only while paused): the watch is told to end the run;
        // it reports the end with its figures and keeps the run, which the phone saves.
        WatchScreens.tap(activity.findViewById(com.prisavan.module_interaction.R.id.pause_or_resume_btn));
        assertTrue(AppTestSupport.until(() -> watchAction() == 2 && PhoneWorkoutManager.INSTANCE.getState() == PhoneWorkoutState.STARTED));
        track(lm, 3);
        Map<String, String> ended = new HashMap<>();
        Intent detail = stop(activity, ended);
        assertNotNull(detail);
        home.restart().resume();

        // Its detail shows the watch's heart rate, steps and calories and the phone's distance.
        WorkoutsDetailActivity shown = Robolectric.buildActivity(WorkoutsDetailActivity.class, detail).setup().visible().get();
        String steps = shown.getString(R.string.device_ui_module_workouts_detail_steps), calories = shown.getString(R.string._app_main_activity_calorie);
        HealthPages.idleUntil(shown.getWindow().getDecorView(), ended.get(steps), 10);
        Map<String, String> figures = rows(shown, R.string.device_ui_module_summary_avg_hr);
        assertEquals(figures.toString(), ended.get(steps), figures.get(steps));
        assertEquals(figures.toString(), ended.get(calories), figures.get(calories));
        assertTrue(figures.toString(), figures.get(shown.getString(R.string.device_ui_module_summary_avg_hr)).matches("[1-9]\\d*"));
        assertEquals(Double.parseDouble(ended.get("distance")), Double.parseDouble(String.valueOf(((TextView) shown.findViewById(com.prisavan.module_interaction.R.id.center_tv_sport_data_value)).getText())), 0.011);
        String first = detail.getStringExtra("workoutsDetailID");

        // A second run is saved as its own record.
        WorkoutsDoingGpsActivity again = go(main);
        home.pause().stop();
        // the watch's first report (its heart rate on the running screen), before any fix: the run starts from nothing
        AppTestSupport.until(() -> heartRate(again).matches("\\d+"));
        assertEquals(0, Double.parseDouble(distance(again.getWindow().getDecorView())), 0);
        track(lm, 20);
        assertTrue(AppTestSupport.until(() -> PhoneWorkoutManager.INSTANCE.canSave()));
        Intent second = stop(again, new HashMap<>());
        assertNotNull(second);
        home.restart().resume();
        String next = second.getStringExtra("workoutsDetailID");
        assertTrue(first + " " + next, !first.equals(next));
        for (String id : new String[]{first, next}) {
            assertEquals(id, DatabaseManager.database().workoutLocal().find(id).subscribeOn(Schedulers.io()).blockingGet().workout.id);
        }

        // The history (opened by the Health tab's last-workout card, the first of its right column) lists both.
        WatchScreens.tap(tabs.getChildAt(0));
        WatchScreens.tap(((ViewGroup) main.findViewById(R.id.activity_component_container1)).getChildAt(0));
        String running = main.getString(R.string.device_workout_type_outdoorruning);
        WorkoutsListGpsActivity history = Robolectric.buildActivity(WorkoutsListGpsActivity.class, startedOf(main, WorkoutsListGpsActivity.class)).setup().visible().get();
        HealthPages.idleUntil(history.getWindow().getDecorView(), running, 10);
        List<List<String>> runs = listed(history.findViewById(android.R.id.content), history.getAc().getBinding().rvList);
        assertEquals(runs.toString(), 2, runs.size());
        String duration = figures.get(shown.getString(R.string.app_main_workouts_gps_setting_duration));
        assertTrue(runs.toString(), runs.stream().anyMatch(run -> run.contains(duration) && run.contains(figures.get(calories))));
    }

    /** The running screen shows the watch's figures (a row each, none 0, their list on the screen) and the phone's distance (not 0). */
    private static void assertFigures(WorkoutsDoingGpsActivity activity) {
        TextView heartRate = WatchScreens.withText(activity.findViewById(android.R.id.content), activity.getString(R.string._app_main_activity_heart_rate));
        assertTrue("the rows are on the screen", heartRate != null && heartRate.isShown());
        Map<String, String> shown = rows(activity);
        for (int label : new int[]{R.string._app_main_activity_heart_rate, R.string._app_main_activity_calorie,
                R.string.device_ui_module_workouts_detail_steps, R.string.app_workouts_doing_pace_label}) {
            String value = shown.get(activity.getString(label));
            assertTrue(shown.toString(), value != null && value.matches("[1-9]\\d*|\\d+'\\d\\d\""));
        }
        String distance = distance(activity.getWindow().getDecorView());
        assertTrue(distance, Double.parseDouble(distance) > 0);
    }

    /** What the running screen's heart-rate row shows ("--" until the watch's first report, "" while the row is not there). */
    private static String heartRate(WorkoutsDoingGpsActivity activity) {
        List<String> texts = HealthPages.texts(activity.findViewById(android.R.id.content));
        int row = texts.indexOf(activity.getString(R.string._app_main_activity_heart_rate));
        return row < 0 || row + 1 >= texts.size() ? "" : texts.get(row + 1);
    }

    /** The distance a screen shows: the number before its distance unit. */
    private static String distance(View root) {
        List<String> texts = HealthPages.texts(root);
        return texts.get(texts.indexOf(ResourceUtils.getDistanceShortText()) - 1);
    }

    /** The GPS tab's GO, then "not now" on the keep-alive advice and going on: the running screen after its countdown. */
    private static WorkoutsDoingGpsActivity go(MainActivity main) {
        assertTrue(AppTestSupport.until(() -> main.findViewById(R.id.go_btn) != null && main.findViewById(R.id.go_btn).isShown()));
        WatchScreens.tap(main.findViewById(R.id.go_btn));
        assertTrue(AppTestSupport.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_no_todo) != null));
        WatchScreens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_no_todo));
        AppTestSupport.until(() -> main.getWindow().getDecorView().findViewById(R.id.tv_cancel) != null);
        WatchScreens.tap(main.getWindow().getDecorView().findViewById(R.id.tv_cancel));
        Intent doing = startedOf(main, WorkoutsDoingGpsActivity.class);
        assertNotNull(doing);
        WorkoutsDoingGpsActivity activity = Robolectric.buildActivity(WorkoutsDoingGpsActivity.class, doing).setup().visible().get();
        assertTrue(AppTestSupport.until(() -> PhoneWorkoutManager.INSTANCE.getState() == PhoneWorkoutState.STARTED));
        return activity;
    }

    /** GPS fixes every 3 s, about 15 m apart northwards. */
    private static void track(LocationManager lm, int fixes) {
        long t = System.currentTimeMillis();
        for (int i = 0; i < fixes; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(52.5 + i * 0.000135);
            fix.setLongitude(13.4);
            fix.setAccuracy(5f);
            fix.setTime(t + i * 3000L);
            fix.setElapsedRealtimeNanos((SystemClock.elapsedRealtime() + i * 3000L) * 1_000_000L);
            shadowOf(lm).simulateLocation(fix);
            idle(300);
        }
    }

    /** A finger down on the view, then the window cancels the gesture; then as long as a full hold takes. */
    private static void cancelledPress(View view) {
        Rect seen = new Rect();
        assertTrue(view.getGlobalVisibleRect(seen));
        View root = view.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seen.exactCenterX(), seen.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, seen.exactCenterX(), seen.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1700));
    }

    /** The pause button: the watch is told and reports itself suspended. */
    private static void pause(WorkoutsDoingGpsActivity activity) {
        WatchScreens.tap(activity.findViewById(com.prisavan.module_interaction.R.id.pause_or_resume_btn));
        assertTrue(AppTestSupport.until(() -> watchAction() == 1 && PhoneWorkoutManager.INSTANCE.getState() == PhoneWorkoutState.PAUSED));
    }

    /**
     * Pause, then a long press on stop: the figures the running screen shows once the watch has reported the end (put in
     * ended, the distance under "distance"), and the workout detail it opens once the run is saved.
     */
    private static Intent stop(WorkoutsDoingGpsActivity activity, Map<String, String> ended) {
        pause(activity);
        WatchScreens.longPress(activity.findViewById(com.prisavan.module_interaction.R.id.stop_btn), 1700);
        assertTrue(AppTestSupport.until(() -> watchAction() == 3 && PhoneWorkoutManager.INSTANCE.getState() == PhoneWorkoutState.STOPPED));
        ended.putAll(rows(activity));
        ended.put("distance", distance(activity.getWindow().getDecorView()));
        Intent detail = null;
        for (int i = 0; i < 3 && detail == null; i++) detail = startedOf(activity, WorkoutsDetailActivity.class);
        return detail;
    }

    /** The running screen's rows (the first one heart rate), label to value. */
    private static Map<String, String> rows(WorkoutsDoingGpsActivity activity) {
        return rows(activity, R.string._app_main_activity_heart_rate);
    }

    /** A screen's list of figures whose first row has this label: label to value. */
    private static Map<String, String> rows(android.app.Activity activity, int firstLabel) {
        View root = activity.findViewById(android.R.id.content);
        layOut(root);
        RecyclerView list = (RecyclerView) WatchScreens.withText(root, activity.getString(firstLabel)).getParent().getParent();
        Map<String, String> shown = new HashMap<>();
        for (List<String> row : listed(root, list)) shown.put(row.get(0), row.get(1));
        return shown;
    }

    /** The texts of each row of a list, each row scrolled to (the screen's content laid out as tall as it needs). */
    private static List<List<String>> listed(View root, RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            layOut(root);
            rows.add(HealthPages.texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        list.scrollToPosition(0);
        root.requestLayout(); // back to the window's size before the next tap
        shadowOf(Looper.getMainLooper()).idle();
        return rows;
    }

    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
    }

    /** The action of the workout command (0x6E) the watch last received. */
    private static int watchAction() {
        byte[] body = WatchStandIn.get(0x6E);
        if (body == null) return -1;
        for (ValueUnit u : ValueUnit.valueUnitsWith(body)) {
            if (u.getType() == 1) return u.getData()[0];
        }
        return -1;
    }

    private static void idle(long ms) {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            HealthPages.sleep(50);
        }
    }

    private static Intent startedOf(android.app.Activity activity, Class<?> cls) {
        Intent[] found = new Intent[1];
        BooleanSupplier seen = () -> {
            for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        };
        AppTestSupport.until(seen);
        return found[0];
    }
}
