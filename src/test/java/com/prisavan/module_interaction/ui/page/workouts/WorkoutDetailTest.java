package com.prisavan.module_interaction.ui.page.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydetro.android.scaffold.helper.DateHelper;
import com.prisavan.hawofit.AppTestSupport;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.health.HealthPages;
import com.prisavan.module_interaction.ui.page.account.PageTestSupport;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.page.share.ShareWorkoutsGpsActivity;
import com.prisavan.module_interaction.ui.widget.main_activity.HeartRateDescActivity;
import com.prisavan.module_service.bean.DeviceWorkout;
import com.prisavan.module_service.bean.DeviceWorkoutPoint;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceSyncManager;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.StringUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/** Workout history: the month list shows a workout saved in Room and opens it; workout detail: it opens with its duration; its share card. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutDetailTest {

    private DeviceWorkout workout;
    private LocalAppServer server;

    @Before
    public void setUp() {
        server = HealthPages.boundWatch();
        workout = new DeviceWorkout();
        workout.deviceId = DeviceBindManager.getBindDevice().deviceId;
        workout.id = workout.deviceId + "_w1";
        workout.userId = SecurityContextHolder.getUser().id;
        // Today's first minute: inside the month the history list shows first.
        workout.startTime = DateHelper.INSTANCE.clearTime(new Date()).getTime() + 60_000L;
        workout.endTime = workout.startTime + 1_800_000L;
        workout.duration = 1_800L;
        workout.type = WorkoutType.OutdoorRuning.getValue();
        workout.distance = 5_210L;
        workout.calories = 321_000L;
        workout.step = 4_321L;
        workout.bpm = 131;
        workout.pace = 346L;
        workout.speed = 1042d;
        save(workout, Collections.emptyList());
    }

    @After
    public void tearDown() {
        HealthPages.stop();
    }

    @Test
    public void historyListShowsTheWorkoutAndOpensIt() {
        // As the Health tab's last-workout card opens it.
        WorkoutsListGpsActivity activity = Robolectric.buildActivity(WorkoutsListGpsActivity.class).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        HealthPages.idleUntil(root, "00:30:00", 10);
        assertTrue(HealthPages.texts(root).toString(), HealthPages.texts(root).contains("00:30:00"));
        // the list sits in its pull-to-refresh, and the row names the workout type without a raw placeholder
        assertFalse(HealthPages.texts(root).toString(), HealthPages.texts(root).toString().contains("SmartRefreshLayout is empty"));
        assertFalse(HealthPages.texts(root).toString(), HealthPages.texts(root).toString().contains("%1$s"));
        RecyclerView list = activity.getAc().getBinding().rvList;
        WatchScreens.tap(((ViewGroup) list.getChildAt(0)).getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkoutsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(workout.id, next.getStringExtra("workoutsDetailID"));
        // The month arrows: the month before holds no workout; the next one shows it again.
        WatchScreens.tap(activity.getAc().getBinding().preDateClick);
        assertTrue(AppTestSupport.until(() -> !HealthPages.texts(root).contains("00:30:00")));
        WatchScreens.tap(activity.getAc().getBinding().nextDateClick);
        HealthPages.idleUntil(root, "00:30:00", 10);
        // The month picker's arrow steps its year back.
        WatchScreens.tap(activity.getAc().getBinding().selectDataClick);
        android.widget.TextView year = root.findViewById(R.id.select_data_click);
        String shown = String.valueOf(year.getText());
        WatchScreens.tap(root.findViewById(R.id.iv_pre));
        assertEquals(String.valueOf(Integer.parseInt(shown) - 1), String.valueOf(year.getText()));
    }

    @Test
    public void historyListKeepsTheAltitudeOfAWorkoutFromTheServer() {
        // A run the server holds (uploaded from another phone) with one GPS point 120.5 m high.
        long start = workout.startTime + 3_600_000L;
        server.records.computeIfAbsent("workouts", kind -> new ArrayList<>()).add(LocalAppServer.map(
                "userId", workout.userId, "deviceId", workout.deviceId, "startTime", start, "endTime", start + 600_000L,
                "type", WorkoutType.OutdoorRuning.getValue(), "duration", 600, "gpsPoints", Collections.singletonList(
                        LocalAppServer.map("time", start + 1_000L, "latitude", 52.37, "longitude", 4.89, "altitude", 120.5))));
        // Opening the history list downloads it.
        Robolectric.buildActivity(WorkoutsListGpsActivity.class).setup().visible().get();
        String id = StringUtils.joinWith_(workout.deviceId, workout.userId, start + 600_000L);
        assertTrue(AppTestSupport.until(() -> {
            try {
                return DatabaseManager.database().workoutLocal().find(id).subscribeOn(Schedulers.io()).blockingGet().workoutGpsPoints.size() == 1;
            } catch (RuntimeException notYetSaved) {
                return false;
            }
        }));
        assertEquals(120.5, DatabaseManager.database().workoutLocal().find(id).subscribeOn(Schedulers.io()).blockingGet()
                .workoutGpsPoints.get(0).altitude, 0.001);
    }

    @Test
    public void detailShowsTheWorkout() {
        // As the history list and the end of a live workout open it.
        Activity activity = Robolectric.buildActivity(WorkoutsDetailActivity.class,
                WorkoutsDetailActivity.newIntent(RuntimeEnvironment.getApplication(), workout.id, true)).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        HealthPages.idleUntil(root, "00:30:00", 10);
        assertTrue(HealthPages.texts(root).toString(), HealthPages.texts(root).contains("00:30:00"));
        // The words about the workout data open their explanation.
        WatchScreens.tap(root, activity.getString(R.string.layouts_workout_illustrate));
        assertEquals(WorkoutsIllustrateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The heart-rate chart's image opens what the heart-rate zones mean.
        WatchScreens.tap(root.findViewById(R.id.workouts_hr_desc));
        assertEquals(HeartRateDescActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Each minute's steps are read between the points on either side of its end, so a run whose points each fall in a minute of their own shows its best minute (150 steps), not one drawn from its first point. */
    @Test
    public void detailShowsTheBestMinuteOfCadence() {
        // seconds into the run and steps so far: 60, 150, 150 and 60 steps in its four minutes
        long[][] samples = {{0, 0}, {90, 90}, {150, 330}, {210, 390}};
        List<DeviceWorkoutPoint> points = new ArrayList<>();
        for (long[] sample : samples) {
            DeviceWorkoutPoint point = point(workout, sample[0], sample[1]);
            point.duration = sample[0];
            point.distance = sample[1];
            point.calories = sample[1] * 40;
            point.bpm = 131;
            point.pace = 0;
            point.speed = 0;
            points.add(point);
        }
        AppTestSupport.await(Completable.fromAction(() -> DatabaseManager.database().workoutLocal().insertOrUpdateDeviceWorkoutPoints(points)));
        WorkoutsDetailActivity activity = Robolectric.buildActivity(WorkoutsDetailActivity.class,
                WorkoutsDetailActivity.newIntent(RuntimeEnvironment.getApplication(), workout.id, true)).setup().visible().get();
        TextView best = activity.findViewById(R.id.act_workouts_detail_tv_max_cadence_num);
        assertTrue(AppTestSupport.until(() -> !"0".equals(String.valueOf(best.getText()))));
        assertEquals("150", String.valueOf(best.getText()));
    }

    /** The phone's media store of images: as Android's, it takes a new row only with a concrete image type. */
    public static class MediaStoreImages extends ContentProvider {
        static final Map<Uri, ContentValues> rows = new HashMap<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String mime = values.getAsString(MediaStore.Images.Media.MIME_TYPE);
            if (!mime.startsWith("image/") || mime.endsWith("/*")) throw new IllegalArgumentException("Unsupported MIME type " + mime);
            Uri row = ContentUris.withAppendedId(uri, rows.size() + 1);
            rows.put(row, new ContentValues(values));
            return row;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), "media" + uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
        }

        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { rows.get(uri).putAll(values); return 1; }
        @Override public int delete(Uri uri, String s, String[] a) { return rows.remove(uri) == null ? 0 : 1; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
    }

    /** Share card: the finished workout's detail opens it by its app bar's share (on a product that shows tracks); its card, the one saved and shared, holds the workout's labels and rows; its save action puts the card in the phone's pictures. */
    @Test
    public void shareCardShowsTheWorkout() {
        AppTestSupport.offerNow(server, AppTestSupport.standInProduct().setWorkoutTrack(true));
        WorkoutsDetailActivity detail = Robolectric.buildActivity(WorkoutsDetailActivity.class,
                WorkoutsDetailActivity.newIntent(RuntimeEnvironment.getApplication(), workout.id, true)).setup().visible().get();
        View share = detail.getAc().getBinding().appBar.getAction1Icon();
        assertTrue(share.isShown());
        WatchScreens.tap(share);
        ShareWorkoutsGpsActivity activity = Robolectric.buildActivity(ShareWorkoutsGpsActivity.class, shadowOf(detail).getNextStartedActivity()).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        HealthPages.idleUntil(root, "131", 10);
        // the card that is saved and shared: the duration label, the average heart rate's and the calories' rows
        View card = activity.getAc().getBinding().shareThumbnail;
        assertTrue(HealthPages.texts(card).toString(), HealthPages.texts(card).containsAll(Arrays.asList("00:30:00", "131", "321")));
        // The next background, and the album to pick one from.
        int bg = activity.getAc().getViewModel().bgIndex;
        WatchScreens.tap(activity.getAc().getBinding().sharePageNext);
        assertEquals((bg + 1) % activity.getAc().getViewModel().bgArr.length, activity.getAc().getViewModel().bgIndex);
        WatchScreens.tap(activity.getAc().getBinding().shareAlbumBg);
        assertTrue(shadowOf(activity).getNextStartedActivity() != null);
        View save = activity.getAc().getBinding().appBar.getAction1Icon();
        assertTrue(save.isShown());

        Robolectric.setupContentProvider(MediaStoreImages.class, MediaStore.AUTHORITY);
        WatchScreens.tap(save);
        assertTrue(PageTestSupport.lastDialogText(), PageTestSupport.lastDialogText().contains(activity.getString(R.string.app_main_workouts_gps_save_data_success)));
        ContentValues saved = MediaStoreImages.rows.values().iterator().next();
        assertEquals("image/jpeg", saved.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals(0, (int) saved.getAsInteger(MediaStore.Images.Media.IS_PENDING));
    }

    /** A run the watch kept (3 km in 20 min, recorded on it and synced) opens with the average pace and speed the watch kept from them, not 0. */
    @Test
    public void detailOfAWatchRunShowsItsAveragePaceAndSpeed() {
        AppTestSupport.offerNow(server, AppTestSupport.standInProduct().setWorkoutTrack(true));
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(workout.endTime + 600_000L);
        WatchStandIn.recordWorkout(WorkoutType.OutdoorRuning, start, 1_200, 3_000);
        AppTestSupport.await(DeviceSyncManager.syncWorkoutData());
        String id = StringUtils.joinWith_(workout.deviceId, workout.userId, start.getTimeInMillis() / 1000 * 1000 + 1_200_000L);
        Activity activity = Robolectric.buildActivity(WorkoutsDetailActivity.class,
                WorkoutsDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id, true)).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        HealthPages.idleUntil(root, "00:20:00", 10);
        Map<String, String> figures = figures(root, activity.getString(R.string.device_ui_module_summary_avg_hr));
        String pace = figures.get(activity.getString(R.string.device_ui_module_workouts_detail_average_pace));
        String speed = figures.get(activity.getString(R.string.device_ui_module_workouts_detail_average_speed));
        // 400 s a km and 9.00 km/h (kept in 0.01 km/h), in the units the page shows (e.g. 10'43" a mile, 5.59 mph)
        assertEquals(figures.toString(), NumberUtils.calculateThePace(400L), pace);
        assertEquals(figures.toString(), NumberUtils.formatDivWithDecimalStr(NumberUtils.isMetricDistance(900d), 100, 2), speed);
    }

    /** A run of two and a half minutes (375 steps, kept by the phone each 10 s) shows its average cadence over the whole time: 150 steps a minute. */
    @Test
    public void detailOfAShortRunShowsItsAverageCadence() {
        DeviceWorkout run = new DeviceWorkout();
        run.deviceId = workout.deviceId;
        run.id = workout.deviceId + "_w2";
        run.userId = workout.userId;
        run.startTime = workout.endTime + 600_000L;
        run.endTime = run.startTime + 150_000L;
        run.duration = 150L;
        run.type = WorkoutType.OutdoorRuning.getValue();
        run.step = 375L;
        List<DeviceWorkoutPoint> points = new ArrayList<>();
        for (int second = 0; second <= 150; second += 10) {
            points.add(point(run, second, second * 5L / 2));
        }
        save(run, points);
        WorkoutsDetailActivity activity = Robolectric.buildActivity(WorkoutsDetailActivity.class,
                WorkoutsDetailActivity.newIntent(RuntimeEnvironment.getApplication(), run.id, true)).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        HealthPages.idleUntil(root, "00:02:30", 10);
        TextView cadence = activity.getAc().getBinding().actWorkoutsDetailTvHeartCadenceNum;
        AppTestSupport.until(() -> "150".equals(String.valueOf(cadence.getText())));
        assertEquals("150", String.valueOf(cadence.getText()));
    }

    /** A point kept without its time (a record from the server that lacks it) is passed over: the run opens with its duration and its average heart rate, not 0. */
    @Test
    public void detailOfARunWithAPointWithoutTimeOpens() {
        workout.id = workout.deviceId + "_w3";
        workout.warmupDuration = workout.burningDuration = workout.aerobicDuration = workout.anaerobicDuration = workout.limitDuration = 0L;
        DeviceWorkoutPoint timed = point(workout, 60, 100), untimed = point(workout, 120, 200);
        timed.bpm = untimed.bpm = 140;
        untimed.time = null;
        save(workout, Arrays.asList(timed, untimed));
        Activity activity = Robolectric.buildActivity(WorkoutsDetailActivity.class,
                WorkoutsDetailActivity.newIntent(RuntimeEnvironment.getApplication(), workout.id, true)).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        HealthPages.idleUntil(root, "00:30:00", 10);
        String avg = activity.getString(R.string.device_ui_module_summary_avg_hr);
        assertTrue(HealthPages.texts(root).toString(), HealthPages.texts(root).contains("00:30:00"));
        assertEquals("131", figures(root, avg).get(avg));
    }

    /** A watch run whose third minute has no sample still charts the minutes after it: its highest heart rate (160, in the fourth minute) and its fastest pace (300 s a km). */
    @Test
    public void detailOfAWatchRunWithAMissedMinuteShowsTheMinutesAfterIt() {
        workout.id = workout.deviceId + "_w4";
        workout.warmupDuration = workout.burningDuration = workout.aerobicDuration = workout.anaerobicDuration = workout.limitDuration = 0L;
        // the minute, heart rate and pace (s a km) of each of the watch's samples
        int[][] samples = {{1, 120, 400}, {2, 125, 400}, {4, 160, 300}, {5, 130, 420}};
        List<DeviceWorkoutPoint> points = new ArrayList<>();
        for (int[] sample : samples) {
            DeviceWorkoutPoint point = point(workout, sample[0] * 60, sample[0] * 170);
            point.bpm = sample[1];
            point.pace = sample[2];
            point.distance = sample[0] * 160L;
            points.add(point);
        }
        save(workout, points);
        WorkoutsDetailActivity activity = Robolectric.buildActivity(WorkoutsDetailActivity.class,
                WorkoutsDetailActivity.newIntent(RuntimeEnvironment.getApplication(), workout.id, true)).setup().visible().get();
        TextView highest = activity.findViewById(R.id.act_workouts_detail_tv_max_heart_rate_num);
        TextView fastest = activity.findViewById(R.id.real_pace_data_value_end);
        assertTrue(AppTestSupport.until(() -> fastest.getText().length() > 0));
        assertEquals("160", String.valueOf(highest.getText()));
        assertEquals(NumberUtils.calculateThePace(300), String.valueOf(fastest.getText()));
    }

    /** The realtime pace the page binds is set on the main thread, where the page reads it, not on a background one. */
    @Test
    public void detailSetsTheRealtimePaceOnTheMainThread() {
        workout.id = workout.deviceId + "_w5";
        workout.warmupDuration = workout.burningDuration = workout.aerobicDuration = workout.anaerobicDuration = workout.limitDuration = 0L;
        DeviceWorkoutPoint point = point(workout, 60, 170);
        point.pace = 400;
        save(workout, Collections.singletonList(point));
        ActivityController<WorkoutsDetailActivity> detail = Robolectric.buildActivity(WorkoutsDetailActivity.class,
                WorkoutsDetailActivity.newIntent(RuntimeEnvironment.getApplication(), workout.id, true)).create();
        List<Boolean> onMain = new CopyOnWriteArrayList<>();
        detail.get().getAc().getViewModel().realAveragePace.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                onMain.add(Looper.myLooper() == Looper.getMainLooper());
            }
        });
        detail.start().postCreate(null).resume().visible();
        assertTrue(AppTestSupport.until(() -> !onMain.isEmpty()));
        assertEquals(Collections.singletonList(true), onMain);
    }

    /** Saves the workout with these points, as the app keeps it (no pauses, laps or locations). */
    private static void save(DeviceWorkout of, List<DeviceWorkoutPoint> points) {
        DatabaseManager.database().workoutLocal().saveDeviceWorkout(of, points, Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList()).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** A point the phone keeps of the workout, this many seconds into it, with the steps so far. */
    private static DeviceWorkoutPoint point(DeviceWorkout of, long second, long steps) {
        DeviceWorkoutPoint point = new DeviceWorkoutPoint();
        point.id = of.id + "_" + second;
        point.userId = of.userId;
        point.workoutId = of.id;
        point.deviceId = of.deviceId;
        point.time = of.startTime + second * 1000;
        point.step = steps;
        return point;
    }

    /** The detail's figures (label to value): each row of the list whose first row has this label, scrolled to and read (the page laid out as tall as it needs). */
    private static Map<String, String> figures(View root, String firstLabel) {
        layOutTall(root);
        RecyclerView list = (RecyclerView) WatchScreens.withText(root, firstLabel).getParent().getParent();
        Map<String, String> shown = new HashMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            layOutTall(root);
            List<String> row = HealthPages.texts(list.findViewHolderForAdapterPosition(i).itemView);
            shown.put(row.get(0), row.get(1));
        }
        return shown;
    }

    private static void layOutTall(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, root.getWidth(), root.getMeasuredHeight());
    }
}
