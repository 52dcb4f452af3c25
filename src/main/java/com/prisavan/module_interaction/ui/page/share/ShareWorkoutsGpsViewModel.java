/*
 * Turns one DeviceWorkoutWithPoint into the observable fields and summary rows that a workout
 * share page binds to, and draws that workout's route on a MapController. setWorkoutWithPoint is
 * the entry point. It seeds the cached location, copies GPS points into the location list when
 * needed and formats every summary value, then calls sortCadence and finally
 * setSportValueLayoutData. That last step reads the fields set before it, so the order must hold.
 * pointLocusLocation and pointLocation each draw an enlarged background rectangle and the route
 * from the same point lists, and hasMap and hasGpsList read those lists to decide whether a track
 * exists. getBitmap, copyFile and deleteFiles are standalone helpers for snapshots and files.
 */
package com.prisavan.module_interaction.ui.page.share;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.api.HuaweiApiAvailability;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.device.WorkoutRoute;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutDetailItem;
import com.prisavan.module_interaction.util.DeviceWorkoutUtil;
import com.prisavan.module_service.bean.DeviceWorkout;
import com.prisavan.module_service.bean.DeviceWorkoutGpsPoint;
import com.prisavan.module_service.bean.DeviceWorkoutLocation;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.kalman.Commons.MapUtils;
import com.prisavan.module_service.map.GeoPoint;
import com.prisavan.module_service.map.GeoPointBounds;
import com.prisavan.module_service.map.GeoPointUtil;
import com.prisavan.module_service.map.MapController;
import com.prisavan.module_service.map.Polygon;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.DurationUtils;
import com.prisavan.module_service.util.LocationUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.UnitUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.HWUtils;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * View model for one shared workout, meant to be filled once through setWorkoutWithPoint; items is
 * only ever appended to here, so a second call would add a second set of rows after the first.
 */
public class ShareWorkoutsGpsViewModel extends MyBaseViewModel {
    public final ObservableField<String> toDayTimeStart = new ObservableField<>();
    public final ObservableField<String> toDayTime = new ObservableField<>();
    /**
     * Candidate background drawables for the share card; bgIndex picks one of them.
     */
    public int[] bgArr = new int[]{
            R.drawable.device_ui_share_gps_bg1,
            R.drawable.device_ui_share_gps_bg2,
            R.drawable.device_ui_share_gps_bg3,
            R.drawable.device_ui_share_gps_bg4,
            R.drawable.device_ui_share_gps_bg5,
            R.drawable.device_ui_share_gps_bg6,
    };
    /**
     * Chosen once per instance and uniformly in [0, bgArr.length), so with six entries it is 0 to
     * 5, and it stays fixed for the life of the view model.
     */
    public int bgIndex = new Random().nextInt(bgArr.length);
    public final ObservableInt calorie = new ObservableInt(0);
    public final ObservableField<String> distance = new ObservableField<>();
    public final ObservableField<Boolean> distanceTvShow = new ObservableField<>(true);
    public final ObservableField<String> duration = new ObservableField<>();
    public final ObservableField<WorkoutType> workoutType = new ObservableField<>();//WorkoutType
    /**
     * Starts at this default; no method in this class writes it.
     */
    public final ObservableField<String> deviceName = new ObservableField<>("HaWoFit");//name
    public final ObservableField<String> activeTime = new ObservableField<>();
    public final ObservableField<String> clockNumber = new ObservableField<>("1");
    public final ObservableInt steps = new ObservableInt(0);
    public final ObservableField<String> pace = new ObservableField<>();
    public final ObservableInt heartRate = new ObservableInt(0);

    /**
     * Set to success by setWorkoutWithPoint right after the workout is stored; LiveData.setValue
     * must run on the main thread, so that call has the same requirement.
     */
    public final MutableLiveData<ProcessUiState<?>> state = new MutableLiveData<>();
    public final MutableLiveData<ProcessUiState<?>> shareSuccess = new MutableLiveData<>();
    /**
     * Holds the workout after setWorkoutWithPoint may have cleared or filled its location list;
     * hasMap reads it, so hasMap returns false until this is set.
     */
    public ObservableField<DeviceWorkoutWithPoint> workoutWithPoint = new ObservableField<>();
    public final ObservableField<Long> distanceValue = new ObservableField<>();//distanceValue
    public ObservableField<Boolean> isLocus = new ObservableField<>(true);//轨迹
    public ObservableBoolean video = new ObservableBoolean(false);//是否有视频
    public ObservableBoolean hasTrack = new ObservableBoolean(false);//地图是否有轨迹
    /**
     * 是否可以播放
     */
    public boolean playSate = true;
    public int width;
    public int height;
    public File videoPlayFile = null;
    /**
     * Passed to setMapType by pointLocation; pointLocusLocation ignores it and uses 0.
     */
    public int mapType = 1;
    public MapController mapController;
    public final ObservableInt workoutTypeImg = new ObservableInt();

    /**
     * Draws the view's current content into a new bitmap the size of its laid-out bounds. It
     * returns null for a null view or when any step throws. Opaque views get RGB_565, at 2 bytes
     * per pixel, and others get ARGB_8888, at 4. A 1080 x 1920 view therefore takes 4,147,200
     * bytes when opaque and 8,294,400 when not.
     */
    public Bitmap getBitmap(View view) {
        Bitmap returnedBitmap;
        if (view == null) {
            return null;
        } else {
            try {
                // Size comes from the layout bounds, so a view that has not been laid out gives 0,
                // and Bitmap.createBitmap throws for a zero width or height; the catch below turns
                // that into null.
                int width = view.getRight() - view.getLeft();
                int height = view.getBottom() - view.getTop();
                // A non-zero drawing-cache background color or isOpaque() both count as opaque,
                // which selects the alpha-free config.
                boolean opaque = view.getDrawingCacheBackgroundColor() != 0 || view.isOpaque();
                Bitmap.Config config;
                if (!opaque) {
                    view.getDrawingCacheQuality();
                    config = Bitmap.Config.ARGB_8888;
                } else {
                    config = Bitmap.Config.RGB_565;
                }
                returnedBitmap = Bitmap.createBitmap(view.getResources().getDisplayMetrics(), width, height, config);
                // Gives the bitmap the screen density, so it draws at the same scale as the view
                // when shown again.
                returnedBitmap.setDensity(view.getResources().getDisplayMetrics().densityDpi);
                if (opaque) {
                    // Opaque captures are marked as having no alpha to match the RGB_565 config
                    // chosen above.
                    returnedBitmap.setHasAlpha(false);
                }
                Canvas canvas = new Canvas(returnedBitmap);
                // The canvas is first filled with the transparent color resource, so areas the
                // view leaves undrawn stay see-through in the ARGB case.
                canvas.drawColor(ResourceUtils.getColor(R.color.transparent));
                view.computeScroll();
                // save/restoreToCount brackets the scroll translation so it applies only to
                // view.draw.
                int restoreCount = canvas.save();
                // Shifting by the negative scroll offset puts the scrolled-to content at the
                // bitmap's origin, so the capture matches what is on screen rather than the top of
                // the content.
                canvas.translate((float) -view.getScrollX(), (float) -view.getScrollY());
                view.draw(canvas);
                canvas.restoreToCount(restoreCount);
                // Detaches the bitmap from the canvas before it is returned.
                canvas.setBitmap((Bitmap) null);
            } catch (Exception e) {
                Logger.Companion.error((String) null, e);
                return null;
            }

            return returnedBitmap;
        }
    }

    /**
     * True only when the product config reports workout version 2; it selects both the detailed
     * field block in setWorkoutWithPoint and the per-type rows in setSportValueLayoutData.
     */
    public final ObservableBoolean isLatestVersion = new ObservableBoolean(true);
    /**
     * Decided once in the constructor from the mobile-services availability check.
     */
    public final ObservableBoolean isHuaweiMap = new ObservableBoolean(false);
    /**
     * Shown as an integer string: maxPressure / 100 with integer division, so 101325 becomes
     * "1013". It is "0" when the value is absent.
     */
    public final ObservableField<String> pressure = new ObservableField<>();

    /**
     * Fills every display field from the workout and builds the row list. The passed object is
     * changed in place: its location list may be replaced with an empty one or extended with
     * copies of the GPS points. The steps run in a fixed order because hasDistance reads
     * this.workoutType and the row builder reads the formatted fields.
     */
    public void setWorkoutWithPoint(DeviceWorkoutWithPoint deviceWorkoutWithPoint) {
        // Only seeds the shared location cache when nothing is cached yet. The first recorded
        // location is tried first, and the first GPS point is used only if hasCacheLocation() is
        // still false after that.
        if (LocationUtils.getLastCacheLocation() == null) {
            if (deviceWorkoutWithPoint.workoutLocations != null && !deviceWorkoutWithPoint.workoutLocations.isEmpty() && !LocationUtils.hasCacheLocation()) {
                LocationUtils.updateLastLocation(deviceWorkoutWithPoint.workoutLocations.get(0).latitude, deviceWorkoutWithPoint.workoutLocations.get(0).longitude);
            }

            if (deviceWorkoutWithPoint.workoutGpsPoints != null && !deviceWorkoutWithPoint.workoutGpsPoints.isEmpty() && !LocationUtils.hasCacheLocation()) {
                LocationUtils.updateLastLocation(deviceWorkoutWithPoint.workoutGpsPoints.get(0).latitude, deviceWorkoutWithPoint.workoutGpsPoints.get(0).longitude);
            }
        }
        // The raw type code maps to a WorkoutType that may be null; the image is only set when it
        // is not.
        WorkoutType workoutType = HWUtils.valueOf(deviceWorkoutWithPoint.workout.type);
        this.workoutType.set(workoutType);
        if (this.workoutType.get() != null) {
            this.workoutTypeImg.set(DeviceWorkoutUtil.getWorkoutTypeImageResourceID(this.workoutType.get()));
        }
        activeTime.set(DurationUtils.format(deviceWorkoutWithPoint.workout.duration));

        // Must run after workoutType is set above, because hasDistance reads the field and returns
        // false while it is null.
        boolean hasDistance = hasDistance(deviceWorkoutWithPoint);
        // no distance and no steps: drop the recorded locations
        if (!DeviceWorkoutUtil.isWorkoutTypeWithStep(this.workoutType.get()) && !hasDistance && (deviceWorkoutWithPoint.workoutLocations != null && deviceWorkoutWithPoint.workoutLocations.size() > 0)) {
            DeviceLogger.info("=== 无距离，无步数 === has data == clear== fix bug 19210");
            // hasDistance is true whenever the type is known and either point list is non-empty,
            // so this clearing can only happen when the type resolved to null.
            deviceWorkoutWithPoint.workoutLocations = new ArrayList<>();
        }

        // When the product supports GPS and the location list exists but is empty, each GPS point
        // is copied field by field into a DeviceWorkoutLocation. Map drawing and hasMap then see a
        // location list. A null location list is left null and is not filled.
        if (DeviceConfigManager.getProductConfigs().isSupportGPS() && deviceWorkoutWithPoint.workoutLocations != null) {
            if (deviceWorkoutWithPoint.workoutLocations.isEmpty() && deviceWorkoutWithPoint.workoutGpsPoints != null && !deviceWorkoutWithPoint.workoutGpsPoints.isEmpty()) {
                List<DeviceWorkoutLocation> deviceWorkoutLocations = new ArrayList<>();
                for (int i = 0; i < deviceWorkoutWithPoint.workoutGpsPoints.size(); i++) {

                    DeviceWorkoutGpsPoint point = deviceWorkoutWithPoint.workoutGpsPoints.get(i);
                    DeviceWorkoutLocation location = new DeviceWorkoutLocation();

                    location.id = point.id;
                    location.userId = point.userId;
                    location.workoutId = point.workoutId;
                    location.deviceId = point.deviceId;

                    location.longitude = point.longitude;
                    location.latitude = point.latitude;

                    location.time = point.time;
                    location.altitude = point.altitude;
                    location.WGS84 = point.WGS84;

                    deviceWorkoutLocations.add(location);
                }
                // Appends into the workout's own list, so the caller's object keeps the copied
                // locations too.
                deviceWorkoutWithPoint.workoutLocations.addAll(deviceWorkoutLocations);
            }
        }
        workoutWithPoint.set(deviceWorkoutWithPoint);
        // Posted before the text fields below are set, so an observer reacting at once still sees
        // the earlier values.
        state.setValue(ProcessUiState.success());
        this.toDayTimeStart.set(DateUtils.formatDateHHmm(new Date(deviceWorkoutWithPoint.workout.startTime)));
        // The three leading spaces are part of the displayed string.
        this.toDayTime.set("   " + DateUtils.formatDateWithOrdinal(new Date(deviceWorkoutWithPoint.workout.startTime), true));
        this.duration.set(DurationUtils.format(deviceWorkoutWithPoint.workout.duration));
        // Calories are divided by 1000 and truncated, so 254800 becomes 254.
        this.calorie.set((int) (deviceWorkoutWithPoint.workout.calories / 1000.0));
        this.heartRate.set(deviceWorkoutWithPoint.workout.bpm);
        // The step value is turned into a string and parsed back. A null step gives "null" and a
        // value above Integer.MAX_VALUE fails to parse; both throw NumberFormatException out of
        // this method.
        String step = "" + deviceWorkoutWithPoint.workout.step;
        this.steps.set(Integer.parseInt(step));
        String fPace = "";
        // Types with distance but no steps show a speed in the pace slot, and all other types show
        // a pace. With the map feature the speed is read as hundredths: 1234 gives "12.34" under
        // two-digit decimals, or 12.34 formatted to one decimal otherwise. Without the feature the
        // raw number is shown.
        if (DeviceWorkoutUtil.isWorkoutTypeWithDistanceNoStep(this.workoutType.get())) {
            if (DeviceDifferenceManager.isTwoDigitDecimal()) {
                if (DeviceDifferenceManager.hasMapFeature()) {
                    if (deviceWorkoutWithPoint.workout.speed != null) {
                        fPace = NumberUtils.formatDivWithDecimalStr(deviceWorkoutWithPoint.workout.speed, 100.0, 2);
                    }
                } else {
                    if (deviceWorkoutWithPoint.workout.speed != null) {
                        fPace = deviceWorkoutWithPoint.workout.speed + "";
                    }
                }
            } else {
                if (DeviceDifferenceManager.hasMapFeature()) {
                    if (deviceWorkoutWithPoint.workout.speed != null) {
                        fPace = NumberUtils.formatWithOneDecimal(deviceWorkoutWithPoint.workout.speed / 100.0);
                    }
                } else {
                    if (deviceWorkoutWithPoint.workout.speed != null) {
                        fPace = deviceWorkoutWithPoint.workout.speed + "";
                    }
                }
            }
        } else {
            // A null pace leaves the pace text empty.
            if (deviceWorkoutWithPoint.workout.pace != null) {
                fPace = NumberUtils.calculateThePace(deviceWorkoutWithPoint.workout.pace);
            }
        }
        this.pace.set(fPace);
        String fDistance = "";
        // The six swimming types use the swimming distance conversion as is. Every other type
        // divides the isMetricDistance result by 1000 to two decimals, so if that result is 5230
        // the text is "5.23".
        if (workoutType == WorkoutType.IndoorSwimming ||
                WorkoutType.FREESTYLE_SWIMMING == workoutType ||
                WorkoutType.BREASTSTROKE_SWIMMING == workoutType ||
                WorkoutType.BACKSTROKE_SWIMMING == workoutType ||
                WorkoutType.BUTTERFLY_SWIMMING == workoutType ||
                WorkoutType.OutdoorSwimming == workoutType) {

            fDistance = NumberUtils.isMetricDistance_Swimming(deviceWorkoutWithPoint.workout.distance) + "";
        } else {
            fDistance = NumberUtils.formatDivWithDecimalStr(NumberUtils.isMetricDistance(deviceWorkoutWithPoint.workout.distance), 1000.0, 2);
        }
        // A zero distance hides the distance text; that flag also hides the active-time row later.
        if (deviceWorkoutWithPoint.workout.distance == 0L) {
            this.distanceTvShow.set(false);
        }
        this.distance.set(fDistance);
        // Kept as a number so the fallback rows can test distanceValue > 0.
        this.distanceValue.set(NumberUtils.isMetricDistance(deviceWorkoutWithPoint.workout.distance));
        isLatestVersion.set(DeviceConfigManager.getProductConfigs().getWorkoutVersion() == 2);
        averageHeartRate.set(String.valueOf(deviceWorkoutWithPoint.workout.bpm));
        // Every type gets this first. For swimming it is replaced below with the swimming pace of
        // pace / 10, so a pace of 1200 is passed on as 120. Unlike the pace slot above, a null
        // pace is not guarded here.
        averagePace.set(NumberUtils.calculateThePace(deviceWorkoutWithPoint.workout.pace));
        if (workoutType == WorkoutType.OutdoorSwimming || workoutType == WorkoutType.IndoorSwimming
                || WorkoutType.FREESTYLE_SWIMMING == workoutType
                || WorkoutType.BREASTSTROKE_SWIMMING == workoutType
                || WorkoutType.BACKSTROKE_SWIMMING == workoutType
                || WorkoutType.BUTTERFLY_SWIMMING == workoutType) {
            if (deviceWorkoutWithPoint.workout.pace != null) {
                averagePace.set(NumberUtils.calculateThePace_Swimming(deviceWorkoutWithPoint.workout.pace / 10));
            }
            // Swimming always hides the distance text, which also removes the active-time row in
            // setSportValueLayoutData.
            distanceTvShow.set(false);
        }
        // Starts at "0.0" and is replaced only when speed is present. With the map feature the
        // value is divided by 100 before formatting to one decimal. Under two-digit decimals the
        // result is overwritten: isMetricDistance runs on the raw speed first and is then divided
        // by 100 to two decimals, so 1234 gives "12.34" if the conversion leaves it unchanged.
        String speedMax = "0.0";
        if (deviceWorkoutWithPoint.workout.speed != null && DeviceDifferenceManager.hasMapFeature()) {
            speedMax = NumberUtils.formatWithOneDecimal(NumberUtils.isMetricDistance(deviceWorkoutWithPoint.workout.speed.doubleValue() / 100.0));
        } else if (deviceWorkoutWithPoint.workout.speed != null) {
            speedMax = NumberUtils.formatWithOneDecimal(NumberUtils.isMetricDistance(deviceWorkoutWithPoint.workout.speed.doubleValue()));
        }
        if (DeviceDifferenceManager.isTwoDigitDecimal() && deviceWorkoutWithPoint.workout.speed != null) {
            if (DeviceDifferenceManager.hasMapFeature()) {
                speedMax = NumberUtils.formatDivWithDecimalStr(NumberUtils.isMetricDistance(deviceWorkoutWithPoint.workout.speed.doubleValue()), 100.0, 2);
            } else {
                speedMax = NumberUtils.isMetricDistance(deviceWorkoutWithPoint.workout.speed.doubleValue()) + "";
            }
        }
        speed.set(speedMax);
        // Sets averageCadence; it reads workoutPoints without a null check.
        sortCadence(deviceWorkoutWithPoint);
        // The detailed fields are filled only for version 2 workouts; for older ones they keep
        // their initial "" or 0 defaults, and the row builder does not show them.
        if (isLatestVersion.get()) {
            DeviceWorkout deviceWorkout = deviceWorkoutWithPoint.workout;
            if (deviceWorkout != null) {
                elevationGain.set(NumberUtils.formatElevation(deviceWorkout.elevationGain));
                elevationLoss.set(NumberUtils.formatElevation(deviceWorkout.elevationLoss));
                elevationNow.set(NumberUtils.formatElevation(deviceWorkout.elevationNow));
                this.swolf.set(deviceWorkout.swolf + "");
                this.laps.set(deviceWorkout.laps);
                // The same actionCount feeds both jump total and stroke count; the row builder
                // picks one by workout type.
                this.jumpTotal.set(deviceWorkout.actionCount);
                this.strokeCount.set(deviceWorkout.actionCount);
                this.strokeRate.set(deviceWorkout.actionRate);
                this.stride.set(NumberUtils.formatStrike(deviceWorkout.strike));
                // A null cadence leaves the previous value, initially 0.
                if (deviceWorkout.cadence != null) {
                    this.cadence.set(deviceWorkout.cadence);
                }
                // actualDuration1 and actualDuration2 are each formatted twice: as pull and
                // release times for rowing rows, and as swimming and resting times in the
                // DateUtils formats.
                this.pullTime.set(NumberUtils.formatDuration(deviceWorkout.actualDuration1));
                this.releaseTime.set(NumberUtils.formatDuration(deviceWorkout.actualDuration2));
                this.swimmingTime.set(DateUtils.formatSecondsToMinutes(deviceWorkout.actualDuration1));
                this.restingTime.set(DateUtils.formatSeconds(deviceWorkout.actualDuration2));
                this.maxConsecutive.set(deviceWorkout.maxConsecutiveActionCount);
                this.interruptions.set(deviceWorkout.interruptActionCount);
                // A missing maxPressure shows "0" instead of failing on unboxing.
                if (deviceWorkoutWithPoint.workout.maxPressure == null) {
                    pressure.set("0");
                } else {
                    pressure.set(deviceWorkoutWithPoint.workout.maxPressure.intValue() / 100 + "");
                }
                this.mainStroke.set(DeviceWorkoutUtil.getSwimmingStroke(deviceWorkoutWithPoint.workout.actionPosture));
            }
        }
        // Runs last because every row copies a field value set above.
        setSportValueLayoutData(deviceWorkoutWithPoint);
    }

    // average cadence from the highest step count of the workout points
    private void sortCadence(DeviceWorkoutWithPoint deviceWorkoutWithPoint) {
        // Takes the largest step count found among the points, on the assumption that counts grow
        // over the workout, and divides it by the duration in minutes. Points at 100, 250, 240 and
        // 600 give 600, and over a 600 s workout that is 600 / 10.0 = 60 spm. If no point has a
        // positive count, workout.step is used. A zero duration divides by 0.0f, and the int cast
        // then gives Integer.MAX_VALUE for positive steps or 0 for zero steps.
        float stepTotal = 0.0f;
        Set<Long> longSet = new HashSet<>();
        for (int i = 0; i < deviceWorkoutWithPoint.workoutPoints.size(); i++) {
            long step = deviceWorkoutWithPoint.workoutPoints.get(i).step;
            if (step > stepTotal) {
                longSet.add(step);
                stepTotal = step;
            }
        }
        if (stepTotal == 0.0f) {
            stepTotal = deviceWorkoutWithPoint.workout.step.longValue();
        }
        // The duration is taken as seconds, so dividing by 60.0f gives minutes as a float, keeping
        // fractions such as 90 s = 1.5 min.
        int stepsPerMinute = (int) (stepTotal / (deviceWorkoutWithPoint.workout.duration.longValue() / 60.0f));
        averageCadence.set(stepsPerMinute + "");
    }


    /**
     * Appends rows numbered items.size() + 1 at the moment each is added, so numbers run 1, 2, 3
     * in add order. Average heart rate and calories are always added, active time is added when
     * distanceTvShow is true, and then comes a block chosen by workout type for version 2 workouts
     * or a generic block otherwise. Each row copies the field's current text, so later field
     * changes do not update existing rows.
     */
    private void setSportValueLayoutData(DeviceWorkoutWithPoint deviceWorkoutWithPoint) {
        WorkoutType workoutType = HWUtils.valueOf(deviceWorkoutWithPoint.workout.type);
        boolean hasDistance = hasDistance(deviceWorkoutWithPoint);
        boolean isWorkoutTypeWithStep = DeviceWorkoutUtil.isWorkoutTypeWithStep(workoutType);
        //平均心率
        items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_summary_avg_hr), averageHeartRate.get(), ResourceUtils.getString(R.string.device_ui_module_summary_hr_unit)));

        // Boolean.TRUE.equals handles a null flag as false; this hides active time for
        // zero-distance and swimming workouts.
        if (Boolean.TRUE.equals(distanceTvShow.get())) {
            //活动时长
            items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.app_main_workouts_gps_setting_duration), activeTime.get()));
        }
        //消耗
        items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string._app_main_activity_calorie), calorie.get() + "", ResourceUtils.getString(R.string.device_ui_module_workouts_detail_kcal)));


        // Each workout type matches at most one branch in this chain; types matching none fall
        // through to the generic block at the end.
        if (isLatestVersion.get()) {
            if (workoutType == WorkoutType.Horseriding) {
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_speed), speed.get(), ResourceUtils.getDistanceHourString()));
                // The distance row is added only when hasMap reports no track for this type.
                if (!hasMap(workoutType)) {
                    items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_distance), distance.get(), ResourceUtils.getDistanceShortText()));
                }
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_elevation_gain), elevationGain.get() + "", ResourceUtils.getDistanceShortTextMeToFt()));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_elevation_loss), elevationLoss.get() + "", ResourceUtils.getDistanceShortTextMeToFt()));

            } else if (workoutType == WorkoutType.RowingMachine) {
                // Stroke rate, like the other rate rows, is labelled per minute by prefixing "/"
                // to the minute string.
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_stroke_count), strokeCount.get() + ""));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_stroke_rate), strokeRate.get() + "", "/" + ResourceUtils.getString(R.string._app_main_activity_min)));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_pull_time), pullTime.get(), ResourceUtils.getString(R.string.app_main_activity_sleep_mins)));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_release_time), releaseTime.get(), ResourceUtils.getString(R.string.app_main_activity_sleep_mins)));

            } else if (workoutType == WorkoutType.RopeSkipping) {
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_total), jumpTotal.get() + "", ResourceUtils.getString(R.string.device_ui_module_workouts_jumps)));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_maximum_consecutive_jumps), maxConsecutive.get() + "", ResourceUtils.getString(R.string.device_ui_module_workouts_jumps)));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_interruptions), interruptions.get() + "", ResourceUtils.getString(R.string.device_ui_module_workouts_jumps)));

            } else if (workoutType == WorkoutType.OutdoorRuning ||
                    workoutType == WorkoutType.Treadmill ||
                    workoutType == WorkoutType.OutdoorWalking ||
                    workoutType == WorkoutType.Hiking ||
                    workoutType == WorkoutType.Parkour ||
                    workoutType == WorkoutType.IndoorWalking ||
                    workoutType == WorkoutType.IndoorRunning
            ) {
                // Walking and running types show pace, steps, cadence and stride; stride uses the
                // centimetre-or-feet label.
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_pace), averagePace.get()));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_steps), steps.get() + ""));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_cadence), cadence.get() + "", ResourceUtils.getString(R.string.device_ui_module_workouts_spm)));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_stride), stride.get(), ResourceUtils.getDistanceShortTextCmToFt()));

            } else if (workoutType == WorkoutType.OutdoorCycling) {
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_speed), speed.get(), ResourceUtils.getDistanceHourString()));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_elevation_gain), elevationGain.get() + "", ResourceUtils.getDistanceShortTextMeToFt()));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_elevation_loss), elevationLoss.get() + "", ResourceUtils.getDistanceShortTextMeToFt()));

            } else if (workoutType == WorkoutType.CrossCountry ||
                    workoutType == WorkoutType.Mountainerring ||
                    workoutType == WorkoutType.ORIENTEERING) {
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_pace), averagePace.get()));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_elevation_gain), elevationGain.get() + "", ResourceUtils.getDistanceShortTextMeToFt()));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_elevation_loss), elevationLoss.get() + "", ResourceUtils.getDistanceShortTextMeToFt()));

                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_steps), steps.get() + ""));
                // Pressure is labelled with a literal "hPa" regardless of unit setting.
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_max_pressure), pressure.get(), "hPa"));

            } else if (workoutType == WorkoutType.Climbing) {
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_elevation_gain), elevationGain.get() + "", ResourceUtils.getDistanceShortTextMeToFt()));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_elevation_loss), elevationLoss.get() + "", ResourceUtils.getDistanceShortTextMeToFt()));

                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_steps), steps.get() + ""));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_pressure), pressure.get(), "hPa"));

            } else if (workoutType == WorkoutType.FREESTYLE_SWIMMING ||
                    workoutType == WorkoutType.BREASTSTROKE_SWIMMING ||
                    workoutType == WorkoutType.BACKSTROKE_SWIMMING ||
                    workoutType == WorkoutType.BUTTERFLY_SWIMMING
                    || (workoutType == WorkoutType.OutdoorSwimming && hasGpsList(deviceWorkoutWithPoint))
            ) {
                // Also reached by outdoor swimming, but only when it has a location or GPS list.
                // That case skips laps and swolf and turns showStroke on instead, while pool
                // stroke types show laps and swolf.
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_stroke_count), strokeCount.get() + ""));
                if (workoutType != WorkoutType.OutdoorSwimming) {
                    items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_laps), laps.get() + ""));
                }
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_distance), distance.get(), getSwimmingDistanceUnit()));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_stroke_rate), strokeRate.get() + "", "/" + ResourceUtils.getString(R.string._app_main_activity_min)));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_pace) + getSwimmingPaceUnit(), averagePace.get()));

                if (workoutType != WorkoutType.OutdoorSwimming) {
                    items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_swolf), swolf.get()));
                } else {
                    showStroke.set(true);
                }

            } else if (workoutType == WorkoutType.IndoorSwimming) {
                // Indoor swimming adds pace, laps, distance, stroke count, stroke rate and swolf,
                // and turns on the stroke display.
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_pace) + getSwimmingPaceUnit(), averagePace.get()));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_laps), laps.get() + ""));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_distance), distance.get(), getSwimmingDistanceUnit()));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_stroke_count), strokeCount.get() + ""));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_stroke_rate), strokeRate.get() + "", "/" + ResourceUtils.getString(R.string._app_main_activity_min)));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_swolf), swolf.get()));
                showStroke.set(true);
            } else if (workoutType == WorkoutType.EllipticalTraining) {
                // Elliptical training shows steps and cadence only.
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_steps), steps.get() + ""));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_cadence), cadence.get() + "", ResourceUtils.getString(R.string.device_ui_module_workouts_spm)));
            } else if (workoutType == WorkoutType.OutdoorSwimming) {
                // This branch is reached only when the earlier swimming branch did not match,
                // meaning outdoor swimming with both lists empty; it still adds stroke count and
                // rate and turns showStroke on.
                if (hasGpsList(deviceWorkoutWithPoint)) {
                    items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_pace), averagePace.get()));
                }
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_stroke_count), strokeCount.get() + ""));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_stroke_rate), strokeRate.get() + "", "/" + ResourceUtils.getString(R.string._app_main_activity_min)));
                showStroke.set(true);
            } else {
                // Types with distance and steps get pace, speed and steps. Otherwise speed is
                // shown only if distanceValue is above zero, and a workout with neither adds
                // nothing here.
                if (hasDistance && isWorkoutTypeWithStep) {
                    items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_pace), averagePace.get()));
                    items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_speed), speed.get(), ResourceUtils.getDistanceHourString()));
                    items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_steps), steps.get() + ""));

                } else if (distanceValue != null && distanceValue.get() > 0) {
                    items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_speed), speed.get(), ResourceUtils.getDistanceHourString()));
                }


            }
        } else {
            // Workouts that are not version 2 get only this generic block, whatever their type.
            if (hasDistance && isWorkoutTypeWithStep) {
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_pace), averagePace.get()));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_speed), speed.get(), ResourceUtils.getDistanceHourString()));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_steps), steps.get() + ""));

            } else if (distanceValue != null && distanceValue.get() > 0) {
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_speed), speed.get(), ResourceUtils.getDistanceHourString()));
            }
        }

    }

    /**
     * True when either list has at least one point. A null wrapper or a null workout counts as no
     * list, even if points exist.
     */
    private boolean hasGpsList(DeviceWorkoutWithPoint deviceWorkoutWithPoint) {
        if (deviceWorkoutWithPoint == null) {
            return false;
        }
        if (deviceWorkoutWithPoint.workout == null) {
            return false;
        }
        if ((deviceWorkoutWithPoint.workoutLocations != null && !deviceWorkoutWithPoint.workoutLocations.isEmpty()) ||
                (deviceWorkoutWithPoint.workoutGpsPoints != null && !deviceWorkoutWithPoint.workoutGpsPoints.isEmpty())
        ) {
            return true;
        }
        return false;
    }

    /**
     * Reads the view model's workoutType field rather than the wrapper's type, so the result
     * depends on setWorkoutWithPoint having set that field first.
     */
    private boolean hasDistance(DeviceWorkoutWithPoint deviceWorkoutWithPoint) {
        if (deviceWorkoutWithPoint == null || deviceWorkoutWithPoint.workout == null) {
            return false;
        }
        // A type that did not resolve counts as no distance, even when point lists are present.
        if (workoutType.get() == null) {
            return false;
        }
        return DeviceWorkoutUtil.isWorkoutTypeWithDistance(workoutType.get()) || hasGpsList(deviceWorkoutWithPoint);
    }


    /**
     * The fields below default to "" or 0; setWorkoutWithPoint fills them only for version 2
     * workouts, apart from the average values and cadence.
     */
    public final ObservableField<String> swimmingTime = new ObservableField<>("");
    public final ObservableField<String> restingTime = new ObservableField<>("");
    public final ObservableField<String> swolf = new ObservableField<>("");
    public final ObservableField<Integer> strokeCount = new ObservableField<>(0);
    public final ObservableField<Integer> strokeRate = new ObservableField<>(0);
    public final ObservableField<String> pullTime = new ObservableField<>("");
    public final ObservableField<String> releaseTime = new ObservableField<>("");
    public final ObservableField<Integer> interruptions = new ObservableField<>(0);
    public final ObservableField<Integer> maxConsecutive = new ObservableField<>(0);
    public final ObservableField<Integer> jumpTotal = new ObservableField<>(0);
    public final ObservableField<String> stride = new ObservableField<>("");
    public final ObservableField<Integer> elevationNow = new ObservableField<>(0);
    public final ObservableField<Integer> elevationGain = new ObservableField<>(0);
    public final ObservableField<Integer> elevationLoss = new ObservableField<>(0);
    public final ObservableField<Integer> laps = new ObservableField<>(0);
    /**
     * Average heart rate, pace and speed are set for every workout; averageCadence is set by
     * sortCadence.
     */
    public final ObservableField<String> averageHeartRate = new ObservableField<>();
    public final ObservableField<String> averagePace = new ObservableField<>();
    public final ObservableField<String> speed = new ObservableField<>();
    public final ObservableField<String> averageCadence = new ObservableField<>();
    public final ObservableField<Integer> cadence = new ObservableField<>(0);

    /**
     * Shows "--" until a version 2 workout supplies its main swimming posture.
     */
    public final ObservableField<String> mainStroke = new ObservableField<>("--");
    /**
     * Turned on only by the swimming branches of setSportValueLayoutData.
     */
    public final ObservableField<Boolean> showStroke = new ObservableField<>(false);

    /**
     * Flipped to true by the first pointLocation call; pointLocusLocation does not read it.
     */
    public AtomicBoolean mapLoaded = new AtomicBoolean(false);
    /**
     * Filled by setSportValueLayoutData in display order; nothing in this class clears it.
     */
    public final MyObservableArrayList<WorkoutDetailItem> items = new MyObservableArrayList<>();
    /**
     * Both bindings pass each row as item and this view model as vm; they differ only in the row
     * layout.
     */
    public final ItemBinding<WorkoutDetailItem> itemBinding = ItemBinding.<WorkoutDetailItem>of(BR.item, R.layout.item_workouts_share_value_start).bindExtra(BR.vm, this);
    public final ItemBinding<WorkoutDetailItem> itemBindingWithMap = ItemBinding.<WorkoutDetailItem>of(BR.item, R.layout.item_workouts_share_map_start).bindExtra(BR.vm, this);


    /**
     * True for outdoor swimming or any distance type when the stored workout has a location or GPS
     * list. It reads the stored workout, so it returns false before setWorkoutWithPoint has stored
     * one.
     */
    public boolean hasMap(WorkoutType workoutType) {
        if (workoutType == WorkoutType.OutdoorSwimming && (hasGpsList(this.workoutWithPoint.get()))
        ) {
            return true;
        }
        // For distance types the same emptiness test as hasGpsList is repeated inline, without its
        // null-workout check.
        if (DeviceWorkoutUtil.isWorkoutTypeWithDistance(workoutType)) {
            DeviceWorkoutWithPoint deviceWorkoutWithPoint = this.workoutWithPoint.get();
            if (deviceWorkoutWithPoint != null) {
                if ((deviceWorkoutWithPoint.workoutLocations != null && !deviceWorkoutWithPoint.workoutLocations.isEmpty()) ||
                        (deviceWorkoutWithPoint.workoutGpsPoints != null && !deviceWorkoutWithPoint.workoutGpsPoints.isEmpty())
                ) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Draws the route onto the given controller. Points come from the GPS point list when it has
     * entries, otherwise from the location list, and points flagged WGS84 go through
     * MapUtils.autoFitLocation2 first. The map gets a filled rectangle around the route bounds,
     * and the camera moves before the route is drawn. Any exception, such as a null pace being
     * unboxed for pace / 60 or a null location list when GPS points are empty, is logged and stops
     * the remaining drawing.
     */
    public void pointLocusLocation(DeviceWorkoutWithPoint workoutWithPoint, MapController mapController) {
        try {
            List<GeoPoint> geoPoints = new ArrayList<>();
            // GPS points take priority; when present, the location list is ignored both here and
            // when the route is drawn.
            if (workoutWithPoint.workoutGpsPoints != null && !workoutWithPoint.workoutGpsPoints.isEmpty()) {
                for (DeviceWorkoutGpsPoint gpsPoint : workoutWithPoint.workoutGpsPoints) {
                    GeoPoint geoPoint = new GeoPoint(gpsPoint.latitude.doubleValue(), gpsPoint.longitude.doubleValue());
                    if (gpsPoint.WGS84) {
                        geoPoint = MapUtils.autoFitLocation2(geoPoint, 1);
                    }
                    geoPoints.add(geoPoint);
                }
            } else if (workoutWithPoint.workoutLocations != null && !workoutWithPoint.workoutLocations.isEmpty()) {
                for (DeviceWorkoutLocation gpsPoint : workoutWithPoint.workoutLocations) {
                    GeoPoint geoPoint = new GeoPoint(gpsPoint.latitude, gpsPoint.longitude);
                    if (gpsPoint.WGS84) {
                        geoPoint = MapUtils.autoFitLocation2(geoPoint, 1);
                    }
                    geoPoints.add(geoPoint);
                }
            }
            // Bounds are built from the converted points, so the camera and rectangle match where
            // the route is drawn.
            GeoPointBounds bounds = GeoPointUtil.INSTANCE.buildGeoPointBounds(geoPoints);
            // bounds enlarged by one degree for the background polygon
            GeoPointBounds outerBounds = new GeoPointBounds(
                    new GeoPoint((bounds.getNortheast().getLatitude() + 1),
                            (bounds.getNortheast().getLongitude() + 1)),
                    new GeoPoint((bounds.getSouthwest().getLatitude() - 1),
                            (bounds.getSouthwest().getLongitude() - 1)));

            // The rectangle extends one degree past the route on every side. For a route from
            // (31.20, 121.45) to (31.25, 121.50) its corners are (30.20, 120.45) and (32.25,
            // 122.50).
            Polygon polygon = new Polygon(GeoPointUtil.INSTANCE.boundToCornerPoint(outerBounds));
            polygon.setFillColor(0xFF072745);
            polygon.setStrokeColor(Color.WHITE);
            polygon.setStrokeWidth(0);
            mapController.addOverlay(polygon);


            // The camera moves here, before the route is drawn; pointLocation instead moves it
            // last.
            mapController.moveToBounds(bounds, 150, false);

            // This method always uses map type 0; the mapType field is not applied here.
            mapController.setMapType(0);

            mapController.setAllGesturesEnabled(true);


            mapController.addOverlay(polygon);

            mapController.addOverlay(polygon);
            mapController.addOverlay(polygon);

            if (workoutWithPoint.workoutGpsPoints != null && !workoutWithPoint.workoutGpsPoints.isEmpty()) {
                if (workoutWithPoint.workout != null) {
                    WorkoutType workoutType = HWUtils.valueOf(workoutWithPoint.workout.type);
                    // GPS routes get the total distance, type, pace / 60 and speed; the pace is
                    // unboxed, so it must be non-null whenever a workout is present.
                    WorkoutRoute.INSTANCE.drawGpsRoute(mapController, workoutWithPoint.workoutGpsPoints, true, (double) workoutWithPoint.workout.distance, workoutType, workoutWithPoint.workout.pace / 60d, workoutWithPoint.workout.speed);
                } else {
                    WorkoutRoute.INSTANCE.drawGpsRoute(mapController, workoutWithPoint.workoutGpsPoints, true, null, null, null, null);
                }
            } else {
                // Reached only when GPS points are empty, and the location list is dereferenced
                // without a null check.
                if (!workoutWithPoint.workoutLocations.isEmpty()) {
                    if (workoutWithPoint.workout != null) {
                        WorkoutType workoutType = HWUtils.valueOf(workoutWithPoint.workout.type);
                        WorkoutRoute.INSTANCE.drawRoute(mapController, workoutWithPoint.workoutLocations, workoutWithPoint.suspendedSections, true, workoutWithPoint.workout.distance, workoutType);
                    } else {
                        WorkoutRoute.INSTANCE.drawRoute(mapController, workoutWithPoint.workoutLocations, workoutWithPoint.suspendedSections, true, null, null);
                    }
                }
            }
            Log.e("caixin", "pointLocusLocation结束");
        } catch (Exception e) {
            Logger.Companion.info(null, e);
        }
    }

    /**
     * Draws the same kind of route as pointLocusLocation, with a different fill color and the
     * mapType field as the map type. The map is cleared on every call after the first, and the
     * camera moves only after the route is drawn. Failures are logged the same way, and drawing
     * stops at the failing step.
     */
    public void pointLocation(DeviceWorkoutWithPoint workoutWithPoint, MapController mapController) {
        try {
            List<GeoPoint> geoPoints = new ArrayList<>();
            if (workoutWithPoint.workoutGpsPoints != null && !workoutWithPoint.workoutGpsPoints.isEmpty()) {
                for (DeviceWorkoutGpsPoint gpsPoint : workoutWithPoint.workoutGpsPoints) {
                    GeoPoint latLng = new GeoPoint(gpsPoint.latitude, gpsPoint.longitude);
                    GeoPoint geoPoint = latLng;
                    if (gpsPoint.WGS84) {
                        geoPoint = MapUtils.autoFitLocation2(geoPoint, 1);
                    }
                    geoPoints.add(geoPoint);
                }
            } else if (workoutWithPoint.workoutLocations != null && !workoutWithPoint.workoutLocations.isEmpty()) {
                for (DeviceWorkoutLocation gpsPoint : workoutWithPoint.workoutLocations) {
                    GeoPoint latLng = new GeoPoint(gpsPoint.latitude, gpsPoint.longitude);
                    if (gpsPoint.WGS84) {
                        latLng = MapUtils.autoFitLocation2(latLng, 1);
                    }
                    geoPoints.add(latLng);
                }
            }
            // The logo position is set before any drawing on each call.
            mapController.setLogoPositionBottomCenter();
            GeoPointBounds bounds = GeoPointUtil.INSTANCE.buildGeoPointBounds(geoPoints);
            // on every call after the first, clear what was drawn before
            if (!mapLoaded.compareAndSet(false, true)) {
                mapController.clear();
            }
            // bounds enlarged by one degree for the background polygon
            GeoPointBounds outerBounds = new GeoPointBounds(
                    new GeoPoint((bounds.getNortheast().getLatitude() + 1),
                            (bounds.getNortheast().getLongitude() + 1)),
                    new GeoPoint((bounds.getSouthwest().getLatitude() - 1),
                            (bounds.getSouthwest().getLongitude() - 1)));

            Polygon polygon = new Polygon(GeoPointUtil.INSTANCE.boundToCornerPoint(outerBounds));
            // This fill color differs from the one in pointLocusLocation; nothing else changes
            // between the two rectangles.
            polygon.setFillColor(0x8A000000);
            polygon.setStrokeColor(Color.WHITE);
            polygon.setStrokeWidth(0);
            mapController.addOverlay(polygon);

            // The controller is first set to its own current type, then the mapType field takes
            // effect below.
            mapController.setMapType(mapController.getMapType());

            mapController.setAllGesturesEnabled(true);


            mapController.setMapType(mapType);

            // The same choice as in pointLocusLocation: GPS points first, then locations, with the
            // same unboxing and null-list limits.
            if (workoutWithPoint.workoutGpsPoints != null && !workoutWithPoint.workoutGpsPoints.isEmpty()) {
                if (workoutWithPoint.workout != null) {
                    WorkoutType workoutType = HWUtils.valueOf(workoutWithPoint.workout.type);
                    WorkoutRoute.INSTANCE.drawGpsRoute(mapController, workoutWithPoint.workoutGpsPoints, true, (double) workoutWithPoint.workout.distance, workoutType, workoutWithPoint.workout.pace / 60d, workoutWithPoint.workout.speed);
                } else {
                    WorkoutRoute.INSTANCE.drawGpsRoute(mapController, workoutWithPoint.workoutGpsPoints, true, null, null, null, null);
                }
            } else {
                if (!workoutWithPoint.workoutLocations.isEmpty()) {
                    if (workoutWithPoint.workout != null) {
                        WorkoutType workoutType = HWUtils.valueOf(workoutWithPoint.workout.type);
                        WorkoutRoute.INSTANCE.drawRoute(mapController, workoutWithPoint.workoutLocations, workoutWithPoint.suspendedSections, true, workoutWithPoint.workout.distance, workoutType);
                    } else {
                        WorkoutRoute.INSTANCE.drawRoute(mapController, workoutWithPoint.workoutLocations, workoutWithPoint.suspendedSections, true, null, null);
                    }
                }
            }
            // The camera is fitted to the route bounds after the overlays and route are in place.
            mapController.moveToBounds(bounds, 150, false);
            Log.e("caixin", "pointLocation结束");
        } catch (Exception e) {
            Logger.Companion.info(null, e);
        }
    }

    /**
     * Returns true only after the whole file has been copied. It returns false for an empty path,
     * a missing or unreadable source, or any exception while copying, and each case is logged.
     */
    public boolean copyFile(String fromFilePath, String toFilePath) {
        if (!TextUtils.isEmpty(fromFilePath) && !TextUtils.isEmpty(toFilePath)) {
            File fromFile = new File(fromFilePath);
            if (!fromFile.exists()) {
                Logger.Companion.info("[copyFile] fromFilePath !fromFile.exists()");
                return false;
            }
            if (!fromFile.canRead()) {
                Logger.Companion.info("[copyFile] fromFilePath !fromFile.canRead()");
                return false;
            }
            File copyFile = new File(toFilePath);
            // This branch runs only when the target is absent, so deleteFiles just logs and
            // returns false; an existing target is instead truncated when the FileOutputStream
            // opens it.
            if (!copyFile.exists()) {
                deleteFiles(copyFile.getPath());
            }
            // A target path with no parent directory makes getParentFile() return null, and this
            // line then throws outside the try block; otherwise the missing directories are
            // created.
            if (!copyFile.getParentFile().exists()) {
                copyFile.getParentFile().mkdirs();
            }

            // Both streams are opened as resources, so they are closed even when a read or write
            // throws.
            try (FileInputStream fosfrom = new FileInputStream(fromFile);
                 FileOutputStream fosto = new FileOutputStream(copyFile)) {

                int bt;
                byte[] buffer = new byte[1024];
                // Copies in 1024-byte chunks until read returns -1 at end of file; a 2500-byte
                // file is written as 1024, 1024 and 452 bytes.
                while ((bt = fosfrom.read(buffer)) > 0) { //循环从输入流读取字节， //将读取的字节写入输出流
                    fosto.write(buffer, 0, bt);
                }
                fosfrom.close();
                fosto.close();
            } catch (Exception e) {
                Logger.Companion.error("[copyFile] error:", e);
                return false;
            }
            Logger.Companion.info("[copyFile] success");
            return true;
        } else {
            Logger.Companion.info("[copyFile] fromFilePath or toFilePath path null ");
            return false;
        }
    }

    /**
     * Deletes a file, or a directory together with its direct children. It returns false for an
     * empty path, a missing path, or any failed delete. Children are not deleted recursively, so a
     * non-empty subdirectory fails its own delete.
     */
    public boolean deleteFiles(String path) {
        if (TextUtils.isEmpty(path)) {
            Logger.Companion.info("[copyFile] deleteFiles  filePath == null");
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            Logger.Companion.info("[copyFile] deleteFiles  filePath !file.exists()");
            return false;
        } else if (file.isFile()) {
            return file.delete();
        } else if (!file.isDirectory()) {
            return false;
        } else {
            // An empty directory, or one whose listing returns null, is deleted directly.
            File[] files = file.listFiles();
            if (files != null && files.length != 0) {
                File[] files1 = file.listFiles();
                boolean flag = true;
                for (File f : files1) {
                    // Once one child fails, flag stays false and the short-circuit skips every
                    // later delete. With children a.txt, a non-empty sub/ and b.txt in listing
                    // order, a.txt is removed, sub/ fails and b.txt is left; the directory is kept
                    // and false is returned.
                    if (flag && f.delete()) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                }
                // The directory itself is deleted only if every child was deleted.
                if (flag && file.delete()) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return file.delete();
            }
        }
    }

    /**
     * The map choice is made once, here; later changes in service availability are not picked up
     * by an existing instance.
     */
    public ShareWorkoutsGpsViewModel(Application application) {
        super(application);
        // Availability is checked against Scaffold's context rather than the application passed
        // in, and a result of 0 counts as available.
        if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(Scaffold.getContext()) == 0) {
            isHuaweiMap.set(true);
        }
        else {
            isHuaweiMap.set(false);
        }
    }

    /**
     * 距离单位——游泳 m/y
     */
    public static String getSwimmingDistanceUnit() {
        // UnitUtils.isMetric() is read on each call, so a unit change applies to rows built
        // afterwards but not to rows already in items.
        return ResourceUtils.getString(UnitUtils.isMetric() ? com.prisavan.module_service.R.string.base_unit_format_meters : R.string.device_ui_module_yard);
    }

    /**
     * 配速单位——游泳 /100m /100y
     */
    public static String getSwimmingPaceUnit() {
        // The same unit string as getSwimmingDistanceUnit, with "/100" placed in front of it.
        return "/100" + ResourceUtils.getString(UnitUtils.isMetric() ? com.prisavan.module_service.R.string.base_unit_format_meters : R.string.device_ui_module_yard);
    }

}
