/*
 * Loads one stored device workout by id, smooths its track, and turns it into the observable
 * values, chart series and row lists that a workout detail page binds to. initData drives
 * everything: the record is read and smoothed on an IO thread, then one main-thread callback does
 * the rest. It picks the data handlers, shifts point times past pauses, draws the route, and fills
 * pace, cadence and heart-rate data, zone durations, training effect and summary rows, then starts
 * the realtime pace and speed passes. The newDetailParseWay flag is set from the record's points
 * inside that callback and selects between the device and app handler classes, so it must be
 * decided before any sort method runs. The route is drawn only if mapController was assigned
 * before the record arrives, and a record whose has_sync_strava is false is handed to
 * StravaUtils.uploadToStrava.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.ActivityChartBuilder;
import com.prisavan.module_interaction.core.WorkoutLineChartBuilder;
import com.prisavan.module_interaction.device.WorkoutRoute;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.line_chart.LineChartData;
import com.prisavan.module_interaction.ui.page.workouts.datahandler.CadenceChartDataAppHandler;
import com.prisavan.module_interaction.ui.page.workouts.datahandler.HeartrateChartDataAppHandler;
import com.prisavan.module_interaction.ui.page.workouts.datahandler.HeartrateChartDataDeviceHandler;
import com.prisavan.module_interaction.ui.page.workouts.datahandler.HeartrateChartDataResult;
import com.prisavan.module_interaction.ui.page.workouts.datahandler.PaceAppHandler;
import com.prisavan.module_interaction.ui.page.workouts.datahandler.PaceDeviceHandler;
import com.prisavan.module_interaction.ui.page.workouts.datahandler.PaceItem;
import com.prisavan.module_interaction.ui.page.workouts.datahandler.PaceResult;
import com.prisavan.module_interaction.ui.page.workouts.datahandler.RealtimeCadenceResult;
import com.prisavan.module_interaction.ui.page.workouts.datahandler.RealtimePaceResult;
import com.prisavan.module_interaction.ui.page.workouts.datahandler.RealtimeSpeedResult;
import com.prisavan.module_interaction.ui.page.workouts.datahandler.SpeedChartDataAppHandler;
import com.prisavan.module_interaction.ui.page.workouts.datahandler.SpeedChartDataDeviceHandler;
import com.prisavan.module_interaction.util.DeviceWorkoutUtil;
import com.prisavan.module_interaction.util.TextMeasureUtils;
import com.prisavan.module_service.bean.DeviceWorkout;
import com.prisavan.module_service.bean.DeviceWorkoutGpsPoint;
import com.prisavan.module_service.bean.DeviceWorkoutLocation;
import com.prisavan.module_service.bean.DeviceWorkoutPoint;
import com.prisavan.module_service.bean.DeviceWorkoutSuspendedSection;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceWorkoutManager;
import com.prisavan.module_service.device_manager.StravaUtils;
import com.prisavan.module_service.kalman.Commons.MapUtils;
import com.prisavan.module_service.map.GeoPoint;
import com.prisavan.module_service.map.GeoPointUtil;
import com.prisavan.module_service.map.MapController;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.DurationUtils;
import com.prisavan.module_service.util.LocationUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.UnitUtils;
import com.prisavan.module_service.util.UploadFileUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.HWUtils;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Every displayed value is a public observable or list, so layouts can bind to it directly; most
 * start empty, at zero or at placeholder axes, and only the initData callback fills them.
 */
public class WorkoutsDetailViewModel extends MyBaseViewModel {

    /**
     * Shared default axes used as the starting value of all four chart axis fields, so each chart
     * has an axis to draw until a handler result replaces it; the labels are fixed placeholders.
     */
    private static final XAxis DEFAULT_XAXIS = WorkoutLineChartBuilder.buildXAxis("0", "71");
    private static final com.prisavan.module_interaction.ui.chart.YAxis DEFAULT_YAXIS = WorkoutLineChartBuilder.buildYAxis("25", "50", "75", "100", "125");

    // heart rate
    public final ObservableField<XAxis> xHeartRateObservableField = new ObservableField<>(DEFAULT_XAXIS);
    public final ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> yHeartRateObservableField = new ObservableField<>(DEFAULT_YAXIS);
    /**
     * Heart-rate series; sortBpm appends to it with addAll and never clears it, so it matches a
     * single record only when initData runs once per view model.
     */
    public final ObservableArrayList<ChartData<LineChartData>> heartRateDataObservableArrayList = new ObservableArrayList<>();
    /**
     * Events posted through state for the page: loadMap when the record has a GPS or location
     * track to show, heartRateDesc when the heart-rate description is tapped.
     */
    public enum ViewModelState {
        loadMap, heartRateDesc
    }

    /**
     * real pace
     */
    public final ObservableField<XAxis> xRealPaceObservableField = new ObservableField<>(DEFAULT_XAXIS);
    public final ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> yRealPaceObservableField = new ObservableField<>(DEFAULT_YAXIS);
    /**
     * Appended to by sortRealPace rather than replaced, so its content belongs to one loaded
     * record only.
     */
    public final ObservableArrayList<ChartData<LineChartData>> realPaceDataObservableArrayList = new ObservableArrayList<>();

    /**
     * real speed
     */
    public final ObservableField<XAxis> xRealSpeedObservableField = new ObservableField<>(DEFAULT_XAXIS);
    public final ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> yRealSpeedObservableField = new ObservableField<>(DEFAULT_YAXIS);
    /**
     * Appended to by sortRealSpeed; the speed axes above are replaced only when the speed handler
     * returns a result.
     */
    public final ObservableArrayList<ChartData<LineChartData>> realSpeedDataObservableArrayList = new ObservableArrayList<>();

    /**
     * cadence
     */
    public final ObservableField<XAxis> cadenceXAxisObservableField = new ObservableField<>(DEFAULT_XAXIS);
    public final ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> cadenceYAxisObservableField = new ObservableField<>(DEFAULT_YAXIS);
    /**
     * Unlike the other series, the cadence data is a whole list held in a field and replaced by
     * set in sortCadence; the initial value is three zero points, so the chart has something to
     * draw before data arrives.
     */
    public final ObservableField<List<ChartData<LineChartData>>> cadenceDataObservableArrayList = new ObservableField<>(ActivityChartBuilder.buildLineChartData(new float[]{0f, 0f, 0f}, new float[]{0f, 0f, 0f}, new int[]{0, 0, 0}));

    /**
     * 是否是gps
     */
    public final ObservableBoolean isGPS = new ObservableBoolean(false);
    /**
     * True only when the workout type counts both distance and steps, as decided in initData.
     */
    public final ObservableBoolean showType = new ObservableBoolean(true);
    /**
     * showRealPace and showRealSpeed start true and are switched off when the realtime handler
     * returns no result; sortRealSpeed also sets its flag back to true on success.
     */
    public final ObservableBoolean showRealPace = new ObservableBoolean(true);
    public final ObservableBoolean showRealSpeed = new ObservableBoolean(true);
    /**
     * Filled by sortRealPace and sortRealSpeed; they stay null when the handler returns no result.
     */
    public final ObservableField<String> realAveragePace = new ObservableField<>();
    public final ObservableField<String> realMaxPace = new ObservableField<>();
    public final ObservableField<String> realMaxSpeed = new ObservableField<>();
    /**
     * Cleared when both the converted distance and speed are zero; setSportValueLayoutData adds a
     * separate distance row only while this is false, and a duration row only while it is true.
     */
    public final ObservableBoolean showDistance = new ObservableBoolean(true);
    /**
     * Set only by refreshVo2View, and only for outdoor running records with a non-zero vo2max.
     */
    public final ObservableBoolean showVo2 = new ObservableBoolean(false);

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> userIcon = new ObservableField<>();
    public final ObservableField<String> userName = new ObservableField<>();
    public final ObservableField<String> workoutsTimeScope = new ObservableField<>();
    public final ObservableField<String> workoutsTimeScope2 = new ObservableField<>();
    public final ObservableField<String> activeTime = new ObservableField<>();
    public final ObservableField<String> distance = new ObservableField<>();
    /**
     * distance holds the formatted number, while distanceString holds the unit label chosen by the
     * matching branch of setSportValueLayoutData.
     */
    public final ObservableField<String> distanceString = new ObservableField<>();
    public final ObservableField<String> pressure = new ObservableField<>();
    /**
     * The converted distance as a number; for types without both speed and steps, a positive value
     * is what makes the average-speed row appear.
     */
    public final ObservableField<Long> distanceValue = new ObservableField<>();
    public final ObservableField<String> kcal = new ObservableField<>();
    public final ObservableField<String> averagePace = new ObservableField<>();
    public final ObservableField<String> paceUnit = new ObservableField<>();
    public final ObservableField<String> speedUnit = new ObservableField<>();
    public final ObservableField<String> speed = new ObservableField<>();
    public final ObservableField<String> steps = new ObservableField<>();
    /**
     * Filled by sortBpm, which runs before setSportValueLayoutData so the first summary row can
     * read it; an empty value is shown as 0.
     */
    public final ObservableField<String> averageHeartRate = new ObservableField<>();
    public final ObservableField<String> maxHeartRate = new ObservableField<>();

    //heart rate
    public final ObservableField<Integer> maxDuration = new ObservableField<>(100);
    /**
     * Each zone progress holds the raw zone duration while maxDuration holds the sum of all five,
     * so a bar's fill is that zone's share of the total.
     */
    public final ObservableField<Float> warmupProgress = new ObservableField<>(0f);
    /**
     * Zone labels are the duration divided by 60 with two decimals, shown next to the minutes
     * unit; 150 becomes 2.50, and a zero or negative duration shows 0.0 instead.
     */
    public final ObservableField<String> warmupDuration = new ObservableField<>();
    public final ObservableField<String> durationUnit = new ObservableField<>();
    /**
     * Stays -1 until initData measures the widest zone value and zone name, then holds that width
     * followed by px so all zone columns share one width.
     */
    public final ObservableField<String> durationValueMaxWidth = new ObservableField<>("-1");
    public final ObservableField<Float> burningProgress = new ObservableField<>(0f);
    public final ObservableField<String> burningDuration = new ObservableField<>();
    public final ObservableField<Float> aerobicProgress = new ObservableField<>(0f);
    public final ObservableField<String> aerobicDuration = new ObservableField<>();
    public final ObservableField<Float> anaerobicProgress = new ObservableField<>(0f);
    public final ObservableField<String> anaerobicDuration = new ObservableField<>();
    public final ObservableField<Float> limitProgress = new ObservableField<>(0f);
    public final ObservableField<String> limitDuration = new ObservableField<>();
    /**
     * Pace
     */
    public final ObservableField<String> maxPace = new ObservableField<>("00'00''");
    /**
     * Cadence
     */
    public final ObservableField<String> averageCadence = new ObservableField<>("0");
    /**
     * averageCadence and maxCadence keep their 0 text when the cadence handler returns null.
     */
    public final ObservableField<String> maxCadence = new ObservableField<>("0");

    /**
     * WorkoutsDetailLayout
     **/
    public final ObservableInt workoutTypeImg = new ObservableInt();
    /**
     * Read by the page as one-shot navigation or map events; it is always set with setValue from
     * main-thread code, which LiveData requires.
     */
    public MutableLiveData<ViewModelState> state = new MutableLiveData<>();

    // 真实的记录
    public final ObservableField<WorkoutType> workoutType = new ObservableField<>();
    /**
     * Holds the smoothed record; getWorkoutWithPoint later shifts the point times of this same
     * object in place, so anyone reading it afterwards sees the shifted times.
     */
    public ObservableField<DeviceWorkoutWithPoint> workoutWithPoint = new ObservableField<>();
    /**
     * Assigned by the page; if it is still null when the record arrives the route is not drawn,
     * and moveToBounds reads this field rather than a controller passed in.
     */
    public MapController mapController;

    public final ObservableBoolean showDistanceMarker = new ObservableBoolean(true);
    public String workoutId = "";
    long baseValue = 1000;

    /**
     * vo2max
     */
    public final ObservableField<String> vo2Value = new ObservableField<>();
    /**
     * vo2max is stored in hundredths: 4523 is shown as 45.23 in vo2Value and as 45 here, the
     * integer division dropping the fraction.
     */
    public final ObservableInt avgVo2 = new ObservableInt(0);
    /**
     * True when the product config reports workout version 2; it gates swimming detection, the
     * elevation, swim, rope and training-effect fields, and the type-specific summary rows.
     */
    public final ObservableBoolean isLatestVersion = new ObservableBoolean(false);

    //AdapterTraining
    public final ObservableField<Integer> anaerobicId = new ObservableField<>(R.drawable.anaerobic_null);
    /**
     * Badge images picked from the training effect level in initData; they stay at the empty image
     * when the level is zero or when isLatestVersion is false.
     */
    public final ObservableField<Integer> aerobicId = new ObservableField<>(R.drawable.aerobic_null);
    /**
     * Raw training effect in tenths; initData divides by ten for the text, so 27 becomes 2.7.
     */
    public final ObservableField<Integer> aerobic_trainingProgress = new ObservableField<>(0);
    public final ObservableField<String> aerobicTrainingEffect = new ObservableField<>("");
    public final ObservableField<String> aerobicTrainingEffectEvaluate = new ObservableField<>("");
    public final ObservableField<Integer> anaerobic_trainingProgress = new ObservableField<>(0);
    public final ObservableField<String> anaerobicTrainingEffect = new ObservableField<>("");
    public final ObservableField<String> anaerobicTrainingEffectEvaluate = new ObservableField<>("");
    public final ObservableField<String> recoveryTime = new ObservableField<>("");
    public final ObservableField<String> swimmingTime = new ObservableField<>("");  // 游泳时间
    public final ObservableField<String> restingTime = new ObservableField<>("");    // 休息时间
    //Swimming
    public final ObservableBoolean isShowSwimmingLayout = new ObservableBoolean(false);
    /**
     * Same as isShowSwimmingLayout except that outdoor swimming never shows the SWOLF part.
     */
    public final ObservableBoolean isShowSwimmingLayoutSWOLF = new ObservableBoolean(false);
    public final ObservableField<String> swolf = new ObservableField<>("");   // 划水效率
    public final ObservableField<Integer> strokeCount = new ObservableField<>(0);
    public final ObservableField<String> mainStroke = new ObservableField<>("--"); //主泳姿

    /**
     * Only ever set to true, by the indoor and outdoor swimming branches of
     * setSportValueLayoutData.
     */
    public final ObservableField<Boolean> showStroke = new ObservableField<>(false); //划水隐藏
    public final ObservableField<Integer> strokeRate = new ObservableField<>(0);  // 划水频率
    public final ObservableField<String> pullTime = new ObservableField<>("");   // 划水时间
    public final ObservableField<String> releaseTime = new ObservableField<>(""); // 休息时间
    public final ObservableField<Integer> interruptions = new ObservableField<>(0); // 中断次数
    public final ObservableField<Integer> maxConsecutive = new ObservableField<>(0);// 最多连续次数

    //Rope
    public final ObservableField<Integer> jumpTotal = new ObservableField<>(0); //跳绳
    public final ObservableField<String> stride = new ObservableField<>("");  // 步幅
    public final ObservableField<Integer> cadence = new ObservableField<>(0);  // 步频

    //Elevation
    public final ObservableField<Integer> elevationNow = new ObservableField<>(0);  // 实际海拔
    /**
     * Elevation values hold what NumberUtils.formatElevation returns in initData and are shown
     * with the metre-or-foot short unit text.
     */
    public final ObservableField<Integer> elevationGain = new ObservableField<>(0);  // 上升
    public final ObservableField<Integer> elevationLoss = new ObservableField<>(0);  // 下降
    public final ObservableField<Integer> laps = new ObservableField<>(0);  // 圈数

    /**
     * Summary rows, rebuilt from scratch by setSportValueLayoutData; each row's number is
     * items.size() + 1 at the moment it is added, so rows are numbered 1 to n in insertion order.
     */
    public final MyObservableArrayList<WorkoutDetailItem> items = new MyObservableArrayList<>();
    /**
     * Each row is bound to the same item layout with this view model passed as the extra vm
     * variable, so a row can read page-level observables.
     */
    public final ItemBinding<WorkoutDetailItem> itemBinding = ItemBinding.<WorkoutDetailItem>of(BR.item, R.layout.item_workouts_detail_value_start)
            .bindExtra(BR.vm, WorkoutsDetailViewModel.this);

    /**
     * Tapping the heart-rate description posts heartRateDesc for the page to act on.
     */
    public final BindingCommand onHeartRateDescClick = new BindingCommand<>(() -> state.setValue(ViewModelState.heartRateDesc));


    public final ItemBinding<PaceItem> itemViewModelItemBinding = ItemBinding.<PaceItem>of(BR.item, R.layout.rv_workouts_detail_pace_item).bindExtra(BR.vm, this);
    /**
     * Per-kilometre pace rows from sortPace, appended without clearing.
     */
    public final ObservableArrayList<PaceItem> itemViewModels = new ObservableArrayList<>();


    /**
     * Becomes true when any time-sorted point carries both a positive pace and a positive
     * distance; it then selects the device handlers for pace, heart rate and speed instead of the
     * app handlers. It is never set back to false.
     */
    private boolean newDetailParseWay = false;


    public WorkoutsDetailViewModel(Application application) {
        super(application);
    }

    /**
     * The user's avatar and name are read synchronously; the workout itself arrives later in the
     * subscribe callback on the main thread. The surrounding catch only covers building the chain
     * and reading the user; exceptions thrown later inside the callback are not caught by it.
     */
    public void initData(String workoutId) {
        try {
            User user = SecurityContextHolder.getUserLiveData().getValue();
            // When no user is available the avatar and name simply stay empty.
            if (user != null) {
                userIcon.set(UploadFileUtils.parsePath(user.info_profileUrl));
                userName.set(user.info_name);
            }

            // subscribeOn places both the lookup and pathSmoothTrack on the IO scheduler;
            // observeOn moves the result to the main thread, where all bound fields are set.
            DeviceWorkoutManager.find(workoutId)
                    .map(WorkoutRoute.INSTANCE::pathSmoothTrack)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(deviceWorkout -> {
                        // When no last location is cached, the first point of the record seeds it;
                        // the location list is tried before the GPS list, and the hasCacheLocation
                        // check before each update stops one from overwriting a position already
                        // cached.
                        if (LocationUtils.getLastCacheLocation() == null) {
                            if (deviceWorkout.workoutLocations != null && !deviceWorkout.workoutLocations.isEmpty()) {
                                if (!LocationUtils.hasCacheLocation()) {
                                    LocationUtils.updateLastLocation(deviceWorkout.workoutLocations.get(0).latitude, deviceWorkout.workoutLocations.get(0).longitude);
                                }
                            }

                            if (deviceWorkout.workoutGpsPoints != null && !deviceWorkout.workoutGpsPoints.isEmpty()) {
                                if (!LocationUtils.hasCacheLocation()) {
                                    LocationUtils.updateLastLocation(deviceWorkout.workoutGpsPoints.get(0).latitude, deviceWorkout.workoutGpsPoints.get(0).longitude);
                                }
                            }
                        }

                        // loadMap is posted at most once: for GPS points, or for location points
                        // only when there are no GPS points.
                        if (deviceWorkout.workoutGpsPoints != null && !deviceWorkout.workoutGpsPoints.isEmpty()) {
                            state.setValue(ViewModelState.loadMap);
                        }
                        if (deviceWorkout.workoutLocations != null && !deviceWorkout.workoutLocations.isEmpty()) {
                            if (deviceWorkout.workoutGpsPoints == null || deviceWorkout.workoutGpsPoints.isEmpty()) {
                                state.setValue(ViewModelState.loadMap);
                            }
                        }

                        // HWUtils.valueOf maps the stored type code to the WorkoutType that every
                        // later type check uses.
                        WorkoutType workoutType = HWUtils.valueOf(deviceWorkout.workout.type);
                        this.workoutType.set(workoutType);
                        if (workoutWithPoint != null) {
                            workoutWithPoint.set(deviceWorkout);
                        }

                        // Points are ordered by their recorded time before any handler reads them;
                        // a null time sorts as 0, placing such points first.
                        Collections.sort(deviceWorkout.workoutPoints, (o1, o2) -> Long.compare(o1.time != null ? o1.time : 0, o2.time != null ? o2.time : 0));
                        // The first point with both a positive pace and a positive distance
                        // decides the parsing way; the loop stops there.
                        if (deviceWorkout.workoutPoints != null && !deviceWorkout.workoutPoints.isEmpty()) {
                            for (DeviceWorkoutPoint point : deviceWorkout.workoutPoints) {
                                if (point.pace != null && point.pace > 0 && point.distance != null && point.distance > 0) {
                                    newDetailParseWay = true;
                                    break;
                                }
                            }
                        }

                        // Runs after sorting and before every handler, so pace, cadence,
                        // heart-rate and realtime data all see times with paused sections removed;
                        // deviceWorkout2 is the same object as deviceWorkout.
                        DeviceWorkoutWithPoint deviceWorkout2 = getWorkoutWithPoint(deviceWorkout);
                        boolean isVo2 = false;

                        // Version 2 of the product config enables the vo2, elevation, swimming and
                        // training-effect parts below; the result is also stored in
                        // isLatestVersion for the layout and for setSportValueLayoutData.
                        if (DeviceConfigManager.getProductConfigs().getWorkoutVersion() == 2) {
                            isVo2 = true;
                        }

                        isLatestVersion.set(isVo2);

                        workoutTypeImg.set(DeviceWorkoutUtil.getWorkoutTypeImageResourceID(workoutType));
                        // GPS轨迹存在时绘制
                        if (mapController != null) {
                            // The route is drawn when either track list has points; pointLocation
                            // itself prefers GPS points over location points.
                            if ((deviceWorkout2.workoutGpsPoints != null && !deviceWorkout2.workoutGpsPoints.isEmpty())
                                    || (deviceWorkout2.workoutLocations != null && !deviceWorkout2.workoutLocations.isEmpty())) {
                                pointLocation(deviceWorkout2, mapController);
                            }
                        }

                        // These three run before the summary rows are built: sortBpm in particular
                        // fills averageHeartRate, which the first row of setSportValueLayoutData
                        // reads.
                        sortPace(deviceWorkout2);
                        sortCadence(deviceWorkout2);
                        sortBpm(deviceWorkout2);

                        // Swimming detection only happens for version 2 products; otherwise
                        // isShowSwimmingLayout keeps its false default, and distance and pace use
                        // the non-swimming formats.
                        if (isVo2) {
                            isShowSwimmingLayout.set(workoutType == WorkoutType.OutdoorSwimming
                                    || workoutType == WorkoutType.IndoorSwimming
                                    || workoutType == WorkoutType.FREESTYLE_SWIMMING
                                    || workoutType == WorkoutType.BREASTSTROKE_SWIMMING
                                    || workoutType == WorkoutType.BACKSTROKE_SWIMMING
                                    || workoutType == WorkoutType.BUTTERFLY_SWIMMING);
                            if (workoutType != WorkoutType.OutdoorSwimming) {
                                isShowSwimmingLayoutSWOLF.set(isShowSwimmingLayout.get());
                            } else {
                                isShowSwimmingLayoutSWOLF.set(false);
                            }
                        }

                        // showType needs both distance and step support; showDistance comes from a
                        // separate per-type check and may be cleared again just below.
                        showType.set(DeviceWorkoutUtil.isWorkoutTypeWithDistance(workoutType) && DeviceWorkoutUtil.isWorkoutTypeWithStep(workoutType));
                        showDistance.set(DeviceWorkoutUtil.isWorkoutTypeWithDistanceNew(workoutType));
                        title.set(DeviceWorkoutUtil.getWorkoutTypeName(workoutType));

                        Date date = new Date(deviceWorkout2.workout.startTime);
                        workoutsTimeScope.set(DateUtils.formatDateHHmm(date));
                        workoutsTimeScope2.set("   " + DateUtils.formatDateWithOrdinal(date, true));
                        activeTime.set(DurationUtils.format(deviceWorkout2.workout.duration));
                        // Calories are divided by 1000 with integer division, so 45600 shows as
                        // 45; with null calories kcal stays empty.
                        if (deviceWorkout2.workout.calories != null) {
                            kcal.set(String.valueOf(deviceWorkout2.workout.calories / 1000));
                        }
                        long dis = NumberUtils.isMetricDistance(deviceWorkout2.workout.distance);
                        double speed2 = NumberUtils.isMetricDistance(deviceWorkout2.workout.speed);

                        // A record with neither distance nor speed hides the distance part
                        // regardless of type.
                        if (dis == 0 && speed2 == 0) {
                            showDistance.set(false);
                        }

                        String distanceStr;
                        String speedStr;
                        // Swimming distance has its own conversion and is shown without the
                        // divisor of 1000 passed for other types.
                        if (isShowSwimmingLayout.get()) {
                            distanceStr = NumberUtils.isMetricDistance_Swimming(deviceWorkout2.workout.distance) + "";
                        } else {
                            distanceStr = NumberUtils.formatDivWithDecimalStrNew(dis, 1000, 2);
                        }

                        // The stored speed is formatted with a divisor of 100 on devices with the
                        // map feature and 1 otherwise, both to two decimals.
                        if (DeviceDifferenceManager.hasMapFeature()) {
                            speedStr = NumberUtils.formatDivWithDecimalStr(speed2, 100, 2);
                        } else {
                            speedStr = NumberUtils.formatDivWithDecimalStr(speed2, 1, 2);
                        }

                        distance.set(distanceStr);
                        distanceValue.set(NumberUtils.isMetricDistance(deviceWorkout2.workout.distance));
                        // A null stored speed is replaced by 0 on the record after speedStr has
                        // been built, so later readers of workout.speed get a number.
                        if (deviceWorkout2.workout.speed == null) {
                            deviceWorkout2.workout.speed = 0D;
                        }
                        speed.set(speedStr);
                        steps.set(String.valueOf(deviceWorkout2.workout.step));
                        averagePace.set(NumberUtils.calculateThePace(deviceWorkout2.workout.pace));

                        // Swimming overrides the pace set just above, passing the stored pace
                        // divided by 10 to the swimming formatter.
                        if (isShowSwimmingLayout.get()) {
                            averagePace.set(NumberUtils.calculateThePace_Swimming(deviceWorkout2.workout.pace / 10));
                        }

                        // The zone labels below are minute values, so the unit is the minutes
                        // string.
                        durationUnit.set(getApplication().getString(R.string.app_main_workouts_min));
                        // 取各时段数值
                        long validDuration = deviceWorkout2.workout.warmupDuration +
                                deviceWorkout2.workout.burningDuration +
                                deviceWorkout2.workout.aerobicDuration +
                                deviceWorkout2.workout.anaerobicDuration +
                                deviceWorkout2.workout.limitDuration;

                        // The total of the five zone durations becomes the common maximum for the
                        // zone bars.
                        maxDuration.set((int) validDuration);

                        // The string round trip turns the stored duration into a float progress
                        // value equal to the duration itself.
                        warmupProgress.set(Float.parseFloat(String.valueOf(deviceWorkout2.workout.warmupDuration)));
                        warmupDuration.set((deviceWorkout2.workout.warmupDuration > 0) ? String.format(Locale.ENGLISH, "%1.2f" ,(float) deviceWorkout2.workout.warmupDuration / 60) : "0.0");
                        DeviceLogger.info("WDVM warmupDuration = " + deviceWorkout2.workout.warmupDuration);


                        burningProgress.set(Float.parseFloat(String.valueOf(deviceWorkout2.workout.burningDuration)));
                        burningDuration.set((deviceWorkout2.workout.burningDuration > 0)
                                ? String.format(Locale.ENGLISH, "%1.2f", (float) deviceWorkout2.workout.burningDuration / 60) : "0.0");

                        aerobicProgress.set(Float.parseFloat(String.valueOf(deviceWorkout2.workout.aerobicDuration)));
                        aerobicDuration.set((deviceWorkout2.workout.aerobicDuration > 0) ? String.format(Locale.ENGLISH, "%1.2f", (float) deviceWorkout2.workout.aerobicDuration / 60) : "0.0");

                        anaerobicProgress.set(Float.parseFloat(String.valueOf(deviceWorkout2.workout.anaerobicDuration)));
                        anaerobicDuration.set((deviceWorkout2.workout.anaerobicDuration > 0) ? String.format(Locale.ENGLISH, "%1.2f", (float) deviceWorkout2.workout.anaerobicDuration / 60) : "0.0");

                        limitProgress.set(Float.parseFloat(String.valueOf(deviceWorkout2.workout.limitDuration)));
                        limitDuration.set((deviceWorkout2.workout.limitDuration > 0) ? String.format(Locale.ENGLISH, "%1.2f", (float) deviceWorkout2.workout.limitDuration / 60) : "0.0");

                        // Measures the five zone values with their unit at 13f and the five zone
                        // names at 11f, keeping the widest, so one width can be shared by every
                        // zone column; the values must already be set above when this runs.
                        float maxWidth = Math.max(Math.max(Math.max(Math.max(Math.max(Math.max(Math.max(Math.max(Math.max(TextMeasureUtils.getTextWidth(warmupDuration.get() + durationUnit.get(), 13f, Scaffold.getContext()), TextMeasureUtils.getTextWidth(burningDuration.get() + durationUnit.get(), 13f, Scaffold.getContext())), TextMeasureUtils.getTextWidth(aerobicDuration.get() + durationUnit.get(), 13f, Scaffold.getContext())), TextMeasureUtils.getTextWidth(anaerobicDuration.get() + durationUnit.get(), 13f, Scaffold.getContext())), TextMeasureUtils.getTextWidth(limitDuration.get() + durationUnit.get(), 13f, Scaffold.getContext())), TextMeasureUtils.getTextWidth(getApplication().getString(R.string.device_ui_module_workouts_detail_warm_up), 11f, Scaffold.getContext())), TextMeasureUtils.getTextWidth(getApplication().getString(R.string.device_ui_module_workouts_detail_fat_burning), 11f, Scaffold.getContext())), TextMeasureUtils.getTextWidth(getApplication().getString(R.string.device_ui_module_workouts_detail_aerobic), 11f, Scaffold.getContext())), TextMeasureUtils.getTextWidth(getApplication().getString(R.string.device_ui_module_workouts_detail_anaerobic), 11f, Scaffold.getContext())), TextMeasureUtils.getTextWidth(getApplication().getString(R.string.device_ui_module_workouts_detail_limit), 11f, Scaffold.getContext()));

                        // The measured width is a float, so the text may carry a fractional part
                        // before px.
                        durationValueMaxWidth.set(maxWidth + "px");

                        paceUnit.set(ResourceUtils.getPaceUnit());
                        speedUnit.set(ResourceUtils.getDistanceHourString());

                        // The vo2, elevation, swimming, rope and training-effect fields are filled
                        // only for version 2 products with a non-null workout.
                        if (isVo2) {
                            DeviceWorkout workout = deviceWorkout2.workout;
                            if (workout != null) {
                                elevationGain.set(NumberUtils.formatElevation(workout.elevationGain));
                                elevationLoss.set(NumberUtils.formatElevation(workout.elevationLoss));
                                elevationNow.set(NumberUtils.formatElevation(workout.elevationNow));
                                swolf.set(workout.swolf + "");// 划水效率
                                laps.set(workout.laps);
                                // jumpTotal and strokeCount both come from actionCount; which one
                                // is shown depends on the type branch in setSportValueLayoutData.
                                jumpTotal.set(workout.actionCount);
                                strokeCount.set(workout.actionCount);
                                strokeRate.set(workout.actionRate);
                                stride.set(NumberUtils.formatStrike(workout.strike)); // 步幅
                                // cadence keeps its 0 default when the record has none.
                                if (workout.cadence != null) {
                                    cadence.set(workout.cadence);// 步频
                                }
                                // The same two durations are formatted twice: as durations for the
                                // rowing rows and as seconds text for the swimming and resting
                                // fields.
                                pullTime.set(NumberUtils.formatDuration(workout.actualDuration1));// 划水时间
                                releaseTime.set(NumberUtils.formatDuration(workout.actualDuration2));// 休息时间

                                swimmingTime.set(DateUtils.formatSeconds(workout.actualDuration1));// 游泳时间
                                restingTime.set(DateUtils.formatSeconds(workout.actualDuration2));// 休息时间
                                maxConsecutive.set(workout.maxConsecutiveActionCount);// 最多连续次数
                                interruptions.set(workout.interruptActionCount);// 中断次数

                                //训练效果
                                aerobic_trainingProgress.set(workout.aerobicTrainingEffect);
                                anaerobic_trainingProgress.set(workout.anaerobicTrainingEffect);
                                // The level drives both the badge and the rating below; for 2.7
                                // the badge is the three image and the rating is good.
                                float aerobic = workout.aerobicTrainingEffect / 10f;
                                float anaerobic = workout.anaerobicTrainingEffect / 10f;
                                aerobicTrainingEffect.set(aerobic + "");
                                anaerobicTrainingEffect.set(anaerobic + "");

                                //有氧
                                if (aerobic == 0f) {
                                    // Badge levels: exactly 0 shows the empty image, up to 1 the
                                    // first, up to 2 the second, up to 3 the third, up to 4 the
                                    // fourth, and above 4 the fifth; a negative level falls into
                                    // the first.
                                    aerobicId.set(R.drawable.aerobic_null);
                                } else if (aerobic <= 1f) {
                                    aerobicId.set(R.drawable.aerobic_one);
                                } else if (aerobic <= 2f) {
                                    aerobicId.set(R.drawable.aerobic_two);
                                } else if (aerobic <= 3f) {
                                    aerobicId.set(R.drawable.aerobic_three);
                                } else if (aerobic <= 4f) {
                                    aerobicId.set(R.drawable.aerobic_four);
                                } else {
                                    aerobicId.set(R.drawable.aerobic_five);
                                }

                                //无氧
                                if (anaerobic == 0f) {
                                    // Anaerobic badges use the same thresholds as the aerobic
                                    // ones.
                                    anaerobicId.set(R.drawable.anaerobic_null);
                                } else if (anaerobic <= 1f) {
                                    anaerobicId.set(R.drawable.anaerobic_one);
                                } else if (anaerobic <= 2f) {
                                    anaerobicId.set(R.drawable.anaerobic_two);
                                } else if (anaerobic <= 3f) {
                                    anaerobicId.set(R.drawable.anaerobic_three);
                                } else if (anaerobic <= 4f) {
                                    anaerobicId.set(R.drawable.anaerobic_four);
                                } else {
                                    anaerobicId.set(R.drawable.anaerobic_five);
                                }


                                //evaluate - 一般normal 较好good 最佳very good
                                if (aerobic >= 3f) {
                                    // Ratings: 3 and above is very good, from 2 up to 3 is good,
                                    // and below 2 is normal, so a level of 0 also reads normal.
                                    aerobicTrainingEffectEvaluate.set(ResourceUtils.getString(R.string.device_ui_module_workouts_unit_very_good));
                                } else if(aerobic >= 2f){
                                    aerobicTrainingEffectEvaluate.set(ResourceUtils.getString(R.string.device_ui_module_workouts_unit_good));
                                } else {
                                    aerobicTrainingEffectEvaluate.set(ResourceUtils.getString(R.string.device_ui_module_workouts_unit_normal));
                                }

                                if (anaerobic >= 3f) {
                                    anaerobicTrainingEffectEvaluate.set(ResourceUtils.getString(R.string.device_ui_module_workouts_unit_very_good));
                                } else if(anaerobic >= 2f){
                                    anaerobicTrainingEffectEvaluate.set(ResourceUtils.getString(R.string.device_ui_module_workouts_unit_good));
                                } else {
                                    anaerobicTrainingEffectEvaluate.set(ResourceUtils.getString(R.string.device_ui_module_workouts_unit_normal));
                                }

                                // Without a recovery time the field keeps its empty string.
                                if (workout.recoveryTime != null) {
                                    recoveryTime.set(DateUtils.formatSeconds(workout.recoveryTime));
                                }

                                // Only changes the vo2 fields for outdoor running records.
                                refreshVo2View(deviceWorkout2);
                                // Maximum pressure is divided by 100 for display and shown with
                                // hPa in the summary rows; a missing value shows 0.
                                if (deviceWorkout2.workout.maxPressure == null) {
                                    pressure.set("0");
                                } else {
                                    pressure.set(deviceWorkout2.workout.maxPressure / 100 + "");
                                }
                                //划水
                                mainStroke.set(DeviceWorkoutUtil.getSwimmingStroke(deviceWorkout2.workout.actionPosture));
                            }
                        }

                        // Builds the summary rows last because it reads the observables set above,
                        // including the elevation, swim and pressure values.
                        setSportValueLayoutData(deviceWorkout2);
                        // Upload to Strava is requested on viewing whenever the record's sync flag
                        // is false.
                        checkStravaSdkHasSync(deviceWorkout2);

                        // Realtime pace and speed are computed in a later pass of the main thread,
                        // which the observables and lists they fill are bound on. A failure is
                        // only logged, so it cannot stop the rest of the page from showing.
                        Observable.fromCallable(() -> {
                            // Any exception is wrapped with a message naming the step and
                            // delivered to the error callback below.
                            try {
                                sortRealPace(deviceWorkout2);
                                return true;
                            } catch(Exception e) {
                                throw new RuntimeException("sortRealPace failed", e);
                            }
                        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe((a)->{}, (e) -> {
                                    DeviceLogger.error("WDVM init sortRealPace error", e);
                                });

                        // Speed runs in its own Observable, so a failure in the pace pass does not
                        // prevent it.
                        Observable.fromCallable(() -> {
                            try {
                                sortRealSpeed(deviceWorkout2);
                                return true;
                            } catch(Exception e) {
                                throw new RuntimeException("sortRealSpeed failed", e);
                            }
                        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe((a)->{}, (e) -> {
                                    DeviceLogger.error("WDVM init sortRealSpeed error", e);
                                });
                    });

        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

    /**
     * Only outdoor running records change the vo2 fields; for other types they keep their previous
     * values. A null or zero vo2max shows -- and hides the block; otherwise 4523 gives 45.23 and
     * an average of 45.
     */
    private void refreshVo2View(DeviceWorkoutWithPoint deviceWorkout) {
        WorkoutType Vo2workoutType = HWUtils.valueOf(deviceWorkout.workout.type);
        if (Vo2workoutType == WorkoutType.OutdoorRuning) {
            Integer vo2max = deviceWorkout.workout.vo2max;
            if (vo2max == null || vo2max == 0) {
                vo2Value.set("--");
                avgVo2.set(0);
                showVo2.set(false);
                return;
            }
            showVo2.set(true);
            String format = String.format(Locale.getDefault(), "%.2f", vo2max / 100.0);
            vo2Value.set(format);
            if (vo2max > 0) {
                showVo2.set(true);
                avgVo2.set(vo2max / 100);
            } else {
                avgVo2.set(0);
                showVo2.set(false);
            }
        }
    }

    /**
     * Reads has_sync_strava and, when it is false, passes a one-element list to
     * StravaUtils.uploadToStrava; the flag itself is not changed here.
     */
    public void checkStravaSdkHasSync(DeviceWorkoutWithPoint t) {
        // 未同步过的记录上传到Strava
        if (!t.workout.has_sync_strava) {
            DeviceLogger.info("WDVM uploadToStrava start");
            List<DeviceWorkoutWithPoint> deviceWorkoutWithPoints = new ArrayList<>();
            deviceWorkoutWithPoints.add(t);
            StravaUtils.uploadToStrava(deviceWorkoutWithPoints);
        } else {
            DeviceLogger.info("WDVM strava uploaded");
        }
    }

    /**
     * Rows are rebuilt from the observables already set in initData. Average heart rate, duration
     * (only while showDistance is true) and calories come first. Then come rows chosen by workout
     * type when isLatestVersion is true, or by the speed and step capabilities otherwise. The
     * distance row is added only when showDistance is false, and distanceString is set to the
     * distance unit of the chosen branch.
     */
    private void setSportValueLayoutData(DeviceWorkoutWithPoint deviceWorkout) {
        // kcal是相同的
        WorkoutType type = HWUtils.valueOf(deviceWorkout.workout.type);

        // 根据类型获取数据
        WorkoutDetailItem avgHeartRate = new WorkoutDetailItem();
        WorkoutDetailItem maxHeartRate = new WorkoutDetailItem();

        boolean hasSpeed = DeviceWorkoutUtil.isWorkoutTypeHasSpeed(type);
        boolean hasStep = DeviceWorkoutUtil.isWorkoutTypeWithStep(type);


        // Clearing first makes the size-based numbering start at 1 every time the method runs.
        items.clear();
        // An empty averageHeartRate, as when sortBpm got no result, is shown as 0.
        items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_summary_avg_hr), TextUtils.isEmpty(averageHeartRate.get()) ? "0" : averageHeartRate.get(), ResourceUtils.getString(R.string.device_ui_module_summary_hr_unit)));
        if (showDistance.get()) {
            items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.app_main_workouts_gps_setting_duration), activeTime.get()));
        }
        items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string._app_main_activity_calorie), kcal.get(), ResourceUtils.getString(R.string.device_ui_module_workouts_detail_kcal)));

        if (isLatestVersion.get()) {
            // Type branches are tested in order, so outdoor swimming is matched by the swimming
            // branch only when it has a track, and otherwise by its own branch further down.
            if (type == WorkoutType.Horseriding) { //马术运动
                //平均速度
                //距离
                //上升
                //下降
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_speed), speed.get(), ResourceUtils.getDistanceHourString()));
                // Each branch adds distance only when showDistance is false; horse riding then
                // lists elevation in the short metre-or-foot unit.
                if (!showDistance.get()) {
                    //距离
                    items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_distance), distance.get(), ResourceUtils.getDistanceShortText()));
                }
                distanceString.set(ResourceUtils.getDistanceShortText());
                //上升
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_elevation_gain), elevationGain.get() + "", ResourceUtils.getDistanceShortTextMeToFt()));
                //下降
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_elevation_loss), elevationLoss.get() + "", ResourceUtils.getDistanceShortTextMeToFt()));
            } else if (type == WorkoutType.RowingMachine) { //划船机
                //划水次数
                //划水频率
                //划水时间
                //休息时间
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_stroke_count), strokeCount.get() + ""));
                // Rowing reuses strokeCount and strokeRate from actionCount and actionRate, plus
                // the two formatted durations.
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_stroke_rate), strokeRate.get() + "", "/" + ResourceUtils.getString(R.string._app_main_activity_min)));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_pull_time), pullTime.get(), ResourceUtils.getString(R.string.app_main_activity_sleep_mins)));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_release_time), releaseTime.get(), ResourceUtils.getString(R.string.app_main_activity_sleep_mins)));
            } else if (type == WorkoutType.RopeSkipping) {  // 跳绳
                //总共/跳
                //连续最多/跳
                //中断/跳
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_total), jumpTotal.get() + "", ResourceUtils.getString(R.string.device_ui_module_workouts_jumps)));
                // Here the shared actionCount is shown as the total jumps, followed by the
                // consecutive and interruption counts.
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_maximum_consecutive_jumps), maxConsecutive.get() + "", ResourceUtils.getString(R.string.device_ui_module_workouts_jumps)));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_interruptions), interruptions.get() + "", ResourceUtils.getString(R.string.device_ui_module_workouts_jumps)));
            } else if (type == WorkoutType.OutdoorRuning ||
                    type == WorkoutType.Treadmill || //平均配速 //步数 //步频 //步幅
                    type == WorkoutType.OutdoorWalking ||
                    type == WorkoutType.Hiking ||
                    type == WorkoutType.Parkour ||
                    type == WorkoutType.IndoorWalking || // (需要区分 跑步跟走路)
                    type == WorkoutType.IndoorRunning) {  // (需要区分 跑步跟走路)
                //平均配速
                //步数
                //步频
                //步幅
                //距离
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_pace), averagePace.get()));
                // Running and walking types show pace, steps, cadence and stride; cadence stays 0
                // when the record had none.
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_steps), steps.get()));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_cadence), cadence.get() + "", ResourceUtils.getString(R.string.device_ui_module_workouts_spm)));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_stride), stride.get() + "", ResourceUtils.getDistanceShortTextCmToFt()));
                if (!showDistance.get()) {
                    items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_distance), distance.get(), ResourceUtils.getDistanceShortText()));
                }
                distanceString.set(ResourceUtils.getDistanceShortText());
            } else if (type == WorkoutType.OutdoorCycling) { //户外骑行
                //平均速度
                //上升
                //下降
                //距离
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_speed), speed.get(), ResourceUtils.getDistanceHourString()));
                // Cycling uses speed instead of pace, followed by elevation gain and loss.
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_elevation_gain), elevationGain.get() + "", ResourceUtils.getDistanceShortTextMeToFt()));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_elevation_loss), elevationLoss.get() + "", ResourceUtils.getDistanceShortTextMeToFt()));
                if (!showDistance.get()) {
                    items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_distance), distance.get(), ResourceUtils.getDistanceShortText()));
                }
                distanceString.set(ResourceUtils.getDistanceShortText());
            } else if (type == WorkoutType.CrossCountry || // 越野
                    type == WorkoutType.Mountainerring ||  //登山
                    type == WorkoutType.ORIENTEERING ) { //定向越野

                //平均配速
                //上升
                //下降
                //步数
                //最大气压
                //距离
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_pace), averagePace.get()));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_elevation_gain), elevationGain.get() + "", ResourceUtils.getDistanceShortTextMeToFt()));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_elevation_loss), elevationLoss.get() + "", ResourceUtils.getDistanceShortTextMeToFt()));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_steps), steps.get()));
                // pressure was already divided by 100 in initData, and the unit here is fixed
                // text.
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_max_pressure), pressure.get(), "hPa"));
                if (!showDistance.get()) {
                    items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_distance), distance.get(), ResourceUtils.getDistanceShortText()));
                }
                distanceString.set(ResourceUtils.getDistanceShortText());
            } else if (type == WorkoutType.Climbing) {  // 无氧攀岩
                //上升
                //下降
                //步数
                //最大气压
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_elevation_gain), elevationGain.get() + "", ResourceUtils.getDistanceShortTextMeToFt()));
                // Climbing has no distance row at all and leaves distanceString unchanged.
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_elevation_loss), elevationLoss.get() + "", ResourceUtils.getDistanceShortTextMeToFt()));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_steps), steps.get()));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_max_pressure), pressure.get(), "hPa"));
            } else if (type == WorkoutType.FREESTYLE_SWIMMING
                    || type == WorkoutType.BREASTSTROKE_SWIMMING
                    || type == WorkoutType.BACKSTROKE_SWIMMING
                    || type == WorkoutType.BUTTERFLY_SWIMMING
                    || type == WorkoutType.IndoorSwimming
                    || (type == WorkoutType.OutdoorSwimming) && hasGpsList(deviceWorkout)) {

                //划水次数
                //平均配速
                //SWOFL
                //划水频率
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_stroke_count), strokeCount.get() + ""));
                // && binds tighter than || in the condition above, so the OutdoorSwimming test
                // applies together with hasGpsList. Laps are listed for every other swimming type.
                if (type != WorkoutType.OutdoorSwimming) {
                    items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_laps), laps.get() + ""));
                }

                // The row label gets the per-100-metres or per-100-yards suffix, matching the
                // swimming pace set in initData.
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_pace) + getSwimmingPaceUnit(), averagePace.get()));

                if (!showDistance.get()) {
                    items.add(new WorkoutDetailItem(items.size() + 1,
                            ResourceUtils.getString(R.string.device_ui_module_workouts_detail_distance), distance.get(), getSwimmingDistanceUnit()));
                }
                // distanceString uses the metre-to-foot short text here, unlike the other
                // branches.
                distanceString.set(ResourceUtils.getDistanceShortTextMeToFt());
                if (type != WorkoutType.OutdoorSwimming) {
                    // SWOLF is listed for every swimming type here except outdoor swimming,
                    // matching isShowSwimmingLayoutSWOLF.
                    items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_swolf), swolf.get()));
                }
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_stroke_rate), strokeRate.get() + "", "/" + ResourceUtils.getString(R.string._app_main_activity_min)));

                // Only indoor and outdoor swimming show the stroke section; the four stroke-style
                // types do not.
                if (type == WorkoutType.IndoorSwimming || type == WorkoutType.OutdoorSwimming) {
                    showStroke.set(true);
                }

            } else if (type == WorkoutType.EllipticalTraining) {    //椭圆机
                // 步数
                // 步频
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_steps), steps.get()));
                // Elliptical training shows steps and cadence only.
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_cadence), cadence.get() + "", ResourceUtils.getString(R.string.device_ui_module_workouts_spm)));
            } else if (type == WorkoutType.OutdoorSwimming) {   // 户外游泳

                //划水次数
                //划水频率
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_stroke_count), strokeCount.get() + ""));
                // Reached by outdoor swimming without a track; no pace, distance or SWOLF rows are
                // added.
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_stroke_rate), strokeRate.get() + "", "/" + ResourceUtils.getString(R.string._app_main_activity_min)));

                showStroke.set(true);
                //户外游泳 不显示划水效率swolf

            } else {
                // For all remaining types: pace, speed and steps when the type supports both speed
                // and steps; otherwise only speed and distance when the converted distance is
                // positive; and nothing beyond the first rows when it is zero.
                if (hasSpeed && hasStep) {
                    //平均配速
                    //平均速度
                    //步数
                    items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_pace), averagePace.get()));
                    items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_speed), speed.get(), ResourceUtils.getDistanceHourString()));
                    items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_steps), steps.get()));
                    if (!showDistance.get()) {
                        items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_distance), distance.get(), ResourceUtils.getDistanceShortText()));
                    }
                    distanceString.set(ResourceUtils.getDistanceShortText());
                } else if (distanceValue != null && distanceValue.get() > 0) {

                    //平均速度
                    items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_speed), speed.get(), ResourceUtils.getDistanceHourString()));
                    if (!showDistance.get()) {
                        items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_distance), distance.get(), ResourceUtils.getDistanceShortText()));
                    }
                    distanceString.set(ResourceUtils.getDistanceShortText());
                }
            }
        } else {
            // Products before version 2 skip the type-specific rows and use only the speed and
            // step capabilities.
            if (hasSpeed && hasStep) {
                //平均配速
                //平均速度
                //步数
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_pace), averagePace.get()));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_speed), speed.get(), ResourceUtils.getDistanceHourString()));
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_steps), steps.get()));
                if (!showDistance.get()) {
                    items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_distance), distance.get(), ResourceUtils.getDistanceShortText()));
                }
                distanceString.set(ResourceUtils.getDistanceShortText());
            } else if (distanceValue != null && distanceValue.get() > 0) {

                //平均速度
                items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_speed), speed.get(), ResourceUtils.getDistanceHourString()));
                if (!showDistance.get()) {
                    items.add(new WorkoutDetailItem(items.size() + 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_distance), distance.get(), ResourceUtils.getDistanceShortText()));
                }
                distanceString.set(ResourceUtils.getDistanceShortText());
            }
        }
    }

    /**
     * True when the record has at least one location or GPS point; a null record or null workout
     * counts as no track.
     */
    private boolean hasGpsList(DeviceWorkoutWithPoint deviceWorkout) {
        if (deviceWorkout == null || deviceWorkout.workout == null) {
            return false;
        }

        if ((deviceWorkout.workoutLocations != null && !deviceWorkout.workoutLocations.isEmpty()) ||
                (deviceWorkout.workoutGpsPoints != null && !deviceWorkout.workoutGpsPoints.isEmpty())) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Checks the type held in workoutType, not the record's own type, so it depends on initData
     * having set that field; a type with distance or a record with a track both count.
     */
    private boolean hasDistance(DeviceWorkoutWithPoint deviceWorkout) {

        if (deviceWorkout == null || deviceWorkout.workout == null) {
            return false;
        }

        WorkoutType type = workoutType.get();
        if (type == null) {
            return false;
        }

        return DeviceWorkoutUtil.isWorkoutTypeWithDistance(type) ||
                hasGpsList(deviceWorkout);
    }

    /**
     * Enables all map gestures, draws the route from GPS points when present and from location
     * points otherwise, then fits the camera to every point. Points flagged WGS84 are passed
     * through MapUtils.autoFitLocation2 before the bounds are built; a failure while fitting is
     * only logged, leaving the drawn route in place.
     */
    public void pointLocation(DeviceWorkoutWithPoint deviceWorkout, MapController mapController) {
        DeviceLogger.info("WDVM pointLocation in");
        // Without a controller nothing is drawn and the camera does not move.
        if (mapController == null) {
            return;
        }
        mapController.setAllGesturesEnabled(true);

        if (deviceWorkout.workoutGpsPoints != null && !deviceWorkout.workoutGpsPoints.isEmpty()) {
            DeviceLogger.info("WDVM pointLocation GPS size " + deviceWorkout.workoutGpsPoints.size());
            if (deviceWorkout.workout != null) {
                DeviceWorkout workout = deviceWorkout.workout;
                WorkoutType type = HWUtils.valueOf(workout.type);
                // Pace is truncated to whole seconds before conversion, so 330.7 seconds gives 5.5
                // minutes.
                double p_min = workout.pace.longValue() / 60.0;       //配速 秒 转 分钟
                // distance is cast to double for drawGpsRoute, and speed is passed as stored.
                WorkoutRoute.INSTANCE.drawGpsRoute(mapController, deviceWorkout.workoutGpsPoints, true, (double) workout.distance, type, p_min, workout.speed);
            } else {
                // Without the workout summary the route is drawn with no distance, type, pace or
                // speed.
                WorkoutRoute.INSTANCE.drawGpsRoute(mapController, deviceWorkout.workoutGpsPoints, true, null, null, null, null);
            }
            try {
                List<GeoPoint> geoPoints = new ArrayList<>();
                for (DeviceWorkoutGpsPoint gpsPoint : deviceWorkout.workoutGpsPoints) {
                    GeoPoint geoPoint = new GeoPoint(gpsPoint.latitude.doubleValue(), gpsPoint.longitude.doubleValue());
                    // GPS coordinates are unboxed with doubleValue, so a point without latitude or
                    // longitude throws and is caught below, skipping only the camera fit.
                    if (gpsPoint.WGS84) {
                        geoPoint = MapUtils.autoFitLocation2(geoPoint, 1);
                    }
                    geoPoints.add(geoPoint);
                }
                moveToBounds(geoPoints);
            } catch (Exception e) {
                Logger.Companion.info(null, e);
            }

        } else if (deviceWorkout.workoutLocations != null && !deviceWorkout.workoutLocations.isEmpty()) {
            DeviceLogger.info("WDVM pointLocation size " + deviceWorkout.workoutLocations.size());
            if (deviceWorkout.workout != null) {
                WorkoutType type = HWUtils.valueOf(deviceWorkout.workout.type);
                // Location routes also receive the suspended sections, which GPS routes do not.
                WorkoutRoute.INSTANCE.drawRoute(mapController, deviceWorkout.workoutLocations, deviceWorkout.suspendedSections, true, deviceWorkout.workout.distance, type);
            } else {
                WorkoutRoute.INSTANCE.drawRoute(mapController, deviceWorkout.workoutLocations, deviceWorkout.suspendedSections, true, null, null);
            }
            try {
                List<GeoPoint> geoPoints = new ArrayList<>();
                for (DeviceWorkoutLocation location : deviceWorkout.workoutLocations) {
                    GeoPoint geoPoint = new GeoPoint(location.latitude, location.longitude);
                    if (location.WGS84) {
                        geoPoint = MapUtils.autoFitLocation2(geoPoint, 1);
                    }
                    geoPoints.add(geoPoint);
                }
                moveToBounds(geoPoints);
            } catch (Exception e) {
                Logger.Companion.info(null, e);
            }

        }
    }

    /**
     * Uses the mapController field, not a parameter, so the field must be set even when
     * pointLocation was given a controller; the bounds of all points are passed with a fixed value
     * of 130.
     */
    public void moveToBounds(List<GeoPoint> gps) {
        int mHeight = 130;
        mapController.moveToBounds(GeoPointUtil.INSTANCE.buildGeoPointBounds(gps), mHeight, false);
    }

    /**
     * 最大值
     */
    private double maxValue(double[] paces) {
        // Requires at least one element, because paces[0] is read first and an empty array throws;
        // {3, 7, 5} returns 7.
        double ret = paces[0];
        for (int i = 1; i < paces.length; i++) {
            ret = Math.max(ret, paces[i]);
        }
        return ret;
    }

    /**
     * 显示步频相关数据 平均步频 最大步频
     */
    private void sortCadence(DeviceWorkoutWithPoint workoutWithPoint) {
        RealtimeCadenceResult cadenceResult = null;
        if (newDetailParseWay) {
            cadenceResult = new CadenceChartDataAppHandler().calculateRealtimeCadence(workoutWithPoint);
        } else {
            cadenceResult = new CadenceChartDataAppHandler().calculateRealtimeCadence(workoutWithPoint);
        }

        // A null result leaves averageCadence, maxCadence and the chart at their zero defaults.
        if (cadenceResult == null) {
            return;
        }
        cadenceXAxisObservableField.set(cadenceResult.getxAxis());
        cadenceYAxisObservableField.set(cadenceResult.getyAxis());
        averageCadence.set(cadenceResult.getAvgCadence() + "");
        // Max cadence is rounded to one decimal and then to a whole number: 172.46 becomes 1725
        // tenths, then 172.5, and finally 173.
        maxCadence.set(Math.round(Math.round(cadenceResult.getMaxCadence() * 10) / 10f) + "");
        // The whole cadence series is replaced, unlike the other charts, which are appended to.
        cadenceDataObservableArrayList.set(
                WorkoutLineChartBuilder.buildDatas(
                        cadenceResult.getLineDataList().toArray(new WorkoutLineChartBuilder.LineData[cadenceResult.getLineDataList().size()])));
    }

    /**
     * Chooses the device or app heart-rate handler by newDetailParseWay; a null result leaves the
     * heart-rate text empty and the chart at its default axes.
     */
    public void sortBpm(DeviceWorkoutWithPoint workoutWithPoint) {
        HeartrateChartDataResult heartRateChartDataResult = null;
        if (newDetailParseWay) {
            heartRateChartDataResult = new HeartrateChartDataDeviceHandler().calculateChartData(workoutWithPoint);
        } else {
            heartRateChartDataResult = new HeartrateChartDataAppHandler().calculateChartData(workoutWithPoint);
        }

        if (heartRateChartDataResult == null) {
            return;
        }

        averageHeartRate.set(String.valueOf(heartRateChartDataResult.getAvgBpm()));
        maxHeartRate.set(String.valueOf(heartRateChartDataResult.getMaxBpm()));

        xHeartRateObservableField.set(heartRateChartDataResult.getxAxis());
        yHeartRateObservableField.set(heartRateChartDataResult.getyAxis());
        // The line data list is copied into an array for buildDatas, and the built series are
        // appended.
        heartRateDataObservableArrayList.addAll(WorkoutLineChartBuilder.buildDatas(heartRateChartDataResult.getLineDataList().toArray(new WorkoutLineChartBuilder.LineData[heartRateChartDataResult.getLineDataList().size()])));
    }

    /**
     * Moves each point's time onto an active-time axis by subtracting every paused section that
     * ended at or before it. Example: pauses 100–160 and 300–330 and a point at 400 give 400 - (60
     * + 30) = 310. A pause still running at the point's time is not subtracted. Point times are
     * changed in place and the same object is returned, so this must run once per loaded record,
     * before any chart handler reads the points. A point with a null time is left as it is.
     */
    private DeviceWorkoutWithPoint getWorkoutWithPoint(DeviceWorkoutWithPoint workoutWithPoint) {
        for (DeviceWorkoutPoint point : workoutWithPoint.workoutPoints) {
            if (point.time == null) continue;
            long sum = 0L;
            // workoutPoints and suspendedSections are iterated directly, so both lists must be
            // non-null here; an empty pause list leaves every time unchanged.
            for (DeviceWorkoutSuspendedSection suspendedSection : workoutWithPoint.suspendedSections) {
                if (suspendedSection.endTime <= point.time) {
                    sum += suspendedSection.endTime - suspendedSection.startTime;
                }
            }
            point.time = point.time - sum;
        }
        return workoutWithPoint;
    }

    /**
     * 配速数据
     *
     * @param workoutWithPoint
     */
    private void sortPace(DeviceWorkoutWithPoint workoutWithPoint) {
        // The handler's result must be non-null here; rows are added only when it has items, and
        // the fastest pace comes from getMinPace, since the smallest pace is the fastest.
        PaceResult result = (newDetailParseWay ? new PaceDeviceHandler() : new PaceAppHandler()).calculateKmPace(workoutWithPoint);
        if (result.getItems() != null && !result.getItems().isEmpty()) {
            itemViewModels.addAll(result.getItems());
            // A non-positive minimum leaves maxPace at its default text.
            if (result.getMinPace() > 0) {
                if (newDetailParseWay) {
                    // Device-handler results are cast to whole seconds for secondsToPaceString;
                    // app-handler values go through calculateThePace instead.
                    maxPace.set(NumberUtils.secondsToPaceString((long) result.getMinPace()));
                } else {
                    maxPace.set(NumberUtils.calculateThePace(result.getMinPace()));
                }
            }
        }
    }

    //实时 配速
    private void sortRealPace(DeviceWorkoutWithPoint workoutWithPoint) {
        // A null result hides the realtime pace block; on success showRealPace is not set again,
        // so it keeps its current value.
        RealtimePaceResult result = (newDetailParseWay ? new PaceDeviceHandler() : new PaceAppHandler()).calculateRealtimePace(workoutWithPoint);
        if (result == null) {
            showRealPace.set(false);
            return;
        }


        // Average and fastest realtime pace both go through calculateThePace, whichever handler
        // produced them.
        realAveragePace.set(NumberUtils.calculateThePace(result.getAvgPace()));//平均配速
        realMaxPace.set(NumberUtils.calculateThePace(result.getMinPace())); //最快配速
        xRealPaceObservableField.set(result.getxAxis());
        yRealPaceObservableField.set(result.getyAxis());

        realPaceDataObservableArrayList.addAll(WorkoutLineChartBuilder.buildDatas(result.getLineDataList().toArray(new WorkoutLineChartBuilder.LineData[result.getLineDataList().size()])));
    }

    //实时 速度
    private void sortRealSpeed(DeviceWorkoutWithPoint workoutWithPoint) {
        // A null result hides the realtime speed block; otherwise the block is shown again and the
        // fastest speed is formatted with a divisor of 100 to two decimals, the same divisor
        // initData uses for average speed on devices with the map feature.
        RealtimeSpeedResult result = (newDetailParseWay ? new SpeedChartDataDeviceHandler() : new SpeedChartDataAppHandler()).calculateRealtimeSpeed(workoutWithPoint);
        if (result == null) {
            showRealSpeed.set(false);
            return;
        }
        showRealSpeed.set(true);
        double maxSpeed = result.getMaxSpeed();
        realMaxSpeed.set(NumberUtils.formatDivWithDecimalStr(maxSpeed, 100, 2));//最快速度

        xRealSpeedObservableField.set(result.getxAxis());
        yRealSpeedObservableField.set(result.getyAxis());

        realSpeedDataObservableArrayList
                .addAll(WorkoutLineChartBuilder.buildDatas(result.getLineDataList().toArray(new WorkoutLineChartBuilder.LineData[result.getLineDataList().size()])));
    }

    //距离单位
    public static String getSwimmingDistanceUnit() {
        // Metres when the unit setting is metric and yards otherwise; used for the swimming
        // distance row.
        return ResourceUtils.getString(UnitUtils.isMetric() ? com.prisavan.module_service.R.string.base_unit_format_meters : R.string.device_ui_module_yard);
    }

    //配速单位
    public static String getSwimmingPaceUnit() {
        // Builds the swimming pace suffix, /100 followed by the metre or yard string, which is
        // appended to the average pace row label.
        return new StringBuilder("/100")
                .append(ResourceUtils.getString(UnitUtils.isMetric() ? com.prisavan.module_service.R.string.base_unit_format_meters : R.string.device_ui_module_yard))
                .toString();
    }
}
