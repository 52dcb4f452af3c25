/*
 * Backs the home dashboard by holding observable fields for today's activity, sleep, heart rate,
 * SpO2 and stress, blood pressure, PAI and the latest workout, plus static formatters for the
 * data-bound layout. refresh() reads the goals, then merges seven loader Completables. Each loader
 * queries a device manager for today's midnight-to-midnight window on an io thread, discards
 * results while no device is bound, and writes fields on the main thread; a matching unload method
 * zeroes the fields when no data arrived. When the merge ends, refresh can call syncData, which
 * pulls fresh data from the watch and runs every loader again. A ClearDataEvent from EventBus
 * resets the fields, and a static flag keeps the closed state of the firmware banner across
 * ViewModel instances.
 */
package com.prisavan.hawofit.ui.page.main.activity;

import android.app.Application;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import androidx.annotation.NonNull;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.prisavan.hawofit.R;
import com.prisavan.module_interaction.core.MainNotificationComponent;
import com.prisavan.module_interaction.core.PermissionWarnManager;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.ui.chart.charts.SportRecordChartData;
import com.prisavan.module_interaction.ui.page.menstrual.HomeMenstrualPresenter;
import com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel;
import com.prisavan.module_interaction.ui.page.system.ClearDataEvent;
import com.prisavan.module_interaction.util.DeviceSportDrawableUtil;
import com.prisavan.module_interaction.util.DeviceWorkoutUtil;
import com.prisavan.module_service.bean.DeviceBloodPressure;
import com.prisavan.module_service.bean.DeviceHRV;
import com.prisavan.module_service.bean.DeviceHeartRate;
import com.prisavan.module_service.bean.DevicePAI;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.bean.DeviceUpgradeInfo;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.bean.ProductConfigs;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceBloodPressureManager;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceGoalPreferences;
import com.prisavan.module_service.device_manager.DeviceHRVManager;
import com.prisavan.module_service.device_manager.DeviceHeartRateManager;
import com.prisavan.module_service.device_manager.DevicePAIManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.DeviceSleepManager;
import com.prisavan.module_service.device_manager.DeviceSportManager;
import com.prisavan.module_service.device_manager.DeviceSyncManager;
import com.prisavan.module_service.device_manager.DeviceUpgradeManager;
import com.prisavan.module_service.device_manager.DeviceWorkoutManager;
import com.prisavan.module_service.device_manager.StravaUtils;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.DimensionUtils;
import com.prisavan.module_service.util.DurationUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.SleepAnalyseUtils;
import com.prisavan.module_service.util.SleepUtils;
import com.prisavan.module_service.util.UnitUtils;
import com.prisavan.module_service.util.UploadFileUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.HWUtils;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.DateHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

import me.goldze.mvvmhabit.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every field written by a loader is a databinding observable or a LiveData, and all writes happen
 * on the Android main thread through observeOn or subscribeOn.
 */
public class MainActivityViewModel extends MyBaseViewModel {

    /**
     * Static, so the banner's closed state lasts for the process lifetime rather than the
     * ViewModel's; each new instance seeds ignoreFirmwareUpgradeable from it.
     */
    private static boolean closeFirmwareUpgradeBanner = false;

    /**
     * The sweep is centred 40dp in on both axes, and positions is null, so the seven colors are
     * spread evenly around the full circle. The first and last entries are equal, so the ring has
     * no visible seam at the start angle.
     */
    public static final Shader spo2UpperShader = new SweepGradient(
            DimensionUtils.applyDimension(40, DimensionUtils.Unit.DIP),
            DimensionUtils.applyDimension(40, DimensionUtils.Unit.DIP),
            new int[] {-12978731, -12978731, -5214231, -1621662, -142299, -1490590, -12978731},
            null);

    /**
     * Uses the same centre and the same seven-stop layout as spo2UpperShader, but every stop is
     * one color, so swapping between the two shaders changes only the coloring and not the
     * geometry.
     */
    public static final Shader spo2UpperShaderDefault = new SweepGradient(
            DimensionUtils.applyDimension(40, DimensionUtils.Unit.DIP),
            DimensionUtils.applyDimension(40, DimensionUtils.Unit.DIP),
            new int[]{Color.parseColor("#EAEAEA"), Color.parseColor("#EAEAEA"), Color.parseColor("#EAEAEA"),
                    Color.parseColor("#EAEAEA"), Color.parseColor("#EAEAEA"),Color.parseColor("#EAEAEA"),Color.parseColor("#EAEAEA"),},
            null);

    /**
     * The explicit positions start at 0.5, so the whole sweep before the halfway point is drawn in
     * the first color and the ramp runs only over the second half. correctedStressPercent maps the
     * 0.59 stress boundary to exactly 0.5, which is where this ramp begins.
     */
    public static final Shader stressUpperShader = new SweepGradient(
            DimensionUtils.applyDimension(60, DimensionUtils.Unit.DIP),
            DimensionUtils.applyDimension(60, DimensionUtils.Unit.DIP),
            new int[] {-12978731, -11087376, -142299, -1490590},
            new float[] {0.5F, 0.75F, 0.85F, 1F});

    // 将压力百分比映射到两段：0.59 以下占前半段，其余占后半段
    public static final float correctedStressPercent(float percent) {
        // The mapping is piecewise linear and continuous at the boundary, because both branches
        // give 0.5 there. For example, 0.295 becomes 0.25, 0.59 becomes 0.5, 0.795 becomes (0.205
        // / 0.41) * 0.5 + 0.5 = 0.75, and 1.0 stays 1.0. Input outside 0..1 is not clamped, so 1.2
        // returns about 1.24.
        if (percent < 0.59) {
            return percent / 0.59F * 0.5F;
        } else {
            return (percent - 0.59F) / 0.41F * 0.5F + 0.5F;
        }
    }

    /**
     * True exactly while the bind-device LiveData holds a non-null BindDevice. Transformations.map
     * recomputes it only while the result has an active observer.
     */
    public final LiveData<Boolean> bound = Transformations.map(DeviceBindManager.getBindDeviceLiveData(), (Function1<BindDevice, Boolean>) device -> device != null);

    /**
     * Inverse sense: true whenever the connect-device LiveData holds null, so it reports true
     * while no connection object exists, whether or not a device is bound.
     */
    public final LiveData<Boolean> disconnected = Transformations.map(DeviceConnectManager.getConnectDeviceLiveData(), (Function1<ConnectDevice, Boolean>) device -> device == null);

    /**
     * Any non-null upgrade info shows the upgrade banner. The layout can still hide the banner
     * through ignoreFirmwareUpgradeable.
     */
    public final LiveData<Boolean> firmwareUpgradeable = Transformations.map(DeviceUpgradeManager.getDeviceUpgradeInfoLiveData(), (Function1<DeviceUpgradeInfo, Boolean>) info -> info != null);

    /**
     * Objects.equals is used so that a null user or a null info_sex gives false instead of
     * throwing on unboxing; only a value equal to 1 yields true.
     */
    public final LiveData<Boolean> isFemale = Transformations.map(SecurityContextHolder.getUserLiveData(), (Function1<User, Boolean>) user -> user != null && Objects.equals(user.info_sex,1));

    public final LiveData<Boolean> permissionWarnDisabled = PermissionWarnManager.instance().getDisabledLiveData();

    /**
     * Seeded from the static flag, so a ViewModel created after the user closed the banner starts
     * with the banner hidden. resetFirmwareUpgradeHint and closeFirmwareUpgradeHint keep the two
     * in step.
     */
    public final ObservableBoolean ignoreFirmwareUpgradeable = new ObservableBoolean(closeFirmwareUpgradeBanner);

    /**
     * Evaluated once, from the default locale, when the instance is built. A later locale change
     * does not update it. The blood-pressure separator and the percent placement in addUnit read
     * it.
     */
    public final ObservableBoolean isRTL = new ObservableBoolean(TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL);

    /**
     * Replaced by refreshThreeSportData after every refresh, with whatever step, calorie, distance
     * and duration values are current at that moment.
     */
    public final ObservableField<SportRecordChartData> sportChartDataObservableField = new ObservableField<>();

    /**
     * Null when no user is signed in; otherwise the stored profile path passes through
     * UploadFileUtils.parsePath before the layout loads it.
     */
    public final LiveData<String> headPicture = Transformations.map(SecurityContextHolder.getUserLiveData(), (Function1<User, String>) user -> {
        if (user == null) {
            return null;
        } else {
            return UploadFileUtils.parsePath(user.info_profileUrl);
        }
    });

    /**
     * Produces the user's name with a leading comma, or null when no user is present, so the
     * layout receives no text at all for a signed-out state.
     */
    public final LiveData<String> nickname = Transformations.map(SecurityContextHolder.getUserLiveData(), (Function1<User, String>) user -> {
        if (user == null) {
            return null;
        } else {
            return "," + user.info_name;
        }
    });

    /**
     * Today's step total, the sum of today's daily sport records, truncated to int.
     */
    public final ObservableInt steps = new ObservableInt(0);

    /**
     * Step goal from DeviceGoalPreferences; loadGoalData forces it to 0 while no device is bound.
     */
    public final ObservableInt goalSteps = new ObservableInt(0);

    public final ObservableInt yesterdaySteps = new ObservableInt(0);

    /**
     * Ratio of steps to the stored step goal, rounded to two decimals; for example, 4500 steps
     * against a 9000 goal gives 0.5.
     */
    public final ObservableField<Float> stepsProgress = new ObservableField<>(0F);

    /**
     * Calorie total after dividing the summed record values by 1000 with integer division.
     */
    public final ObservableInt calorie = new ObservableInt(0);

    public final ObservableInt goalCalorie = new ObservableInt(0);

    /**
     * Distance in thousandths of the display unit, the form that formatDistance divides by 1000.
     * In non-metric mode it holds the miles conversion of the summed value.
     */
    public final ObservableInt distance = new ObservableInt(0);

    /**
     * Stored as the preference goal times 1000, to match the scale of distance; a goal of 5
     * becomes 5000.
     */
    public final ObservableInt goalDistance = new ObservableInt(0);

    /**
     * Summed duration of today's sport records, passed through unchanged.
     */
    public final ObservableInt duration = new ObservableInt(0);

    public final ObservableInt goalDuration = new ObservableInt(0);

    /**
     * First non-null bpm in list order from today's heart-rate records; maxHeartRate and
     * minHeartRate are the extremes of the same list, and 0 means no reading.
     */
    public final ObservableInt heartRate = new ObservableInt(0);

    public final ObservableInt maxHeartRate = new ObservableInt(0);

    public final ObservableInt minHeartRate = new ObservableInt(0);

    /**
     * Today's sleep in whole minutes, converted from milliseconds in loadSleepData;
     * goalSleepDuration is the goal hours times 60.
     */
    public final ObservableInt sleepDuration = new ObservableInt(0);

    public final ObservableInt yesterdaySleepDuration = new ObservableInt(0);

    public final ObservableInt goalSleepDuration = new ObservableInt(0);

    /**
     * Quality score computed by SleepAnalyseUtils from the regrouped sleep entries.
     */
    public final ObservableInt scoreSleepDuration = new ObservableInt(0);

    /**
     * SpO2 and stress values come only from readings above zero; the first such reading becomes
     * the current value, and 0 means none was found.
     */
    public final ObservableInt spo2 = new ObservableInt(0);

    public final ObservableInt maxSpo2 = new ObservableInt(0);

    public final ObservableInt minSpo2 = new ObservableInt(0);

    public final ObservableInt stress = new ObservableInt(0);

    public final ObservableInt maxStress = new ObservableInt(0);

    public final ObservableInt minStress = new ObservableInt(0);

    /**
     * "--" is the no-data text for blood pressure; unloadBpData and the clear-data handler write
     * it back.
     */
    public final ObservableField<String> bp = new ObservableField<>("--");

    /**
     * One of 20, 65 or 90, chosen from the first reading's systolic and diastolic thresholds in
     * loadBpData.
     */
    public final ObservableInt avgBp = new ObservableInt(0);

    public final ObservableField<String> maxBp = new ObservableField<>("--");

    public final ObservableField<String> minBp = new ObservableField<>("--");

    /**
     * Holds a drawable resource id. refresh and syncData replace it with the shape-specific image
     * from showWatchIcon.
     */
    public final ObservableField<Integer> watchConnectedIcon = new ObservableField<>(R.drawable.app_main_activity_connected_false);

    /**
     * totalValue of the first PAI record of the day, or 0.
     */
    public final ObservableInt pai = new ObservableInt(0);

    /**
     * Each label shows "--" until its loader formats the matching record's timestamp as month and
     * day.
     */
    public final ObservableField<String> stepsTime = new ObservableField<>("--");
    public final ObservableField<String> heartRateTime = new ObservableField<>("--");
    public final ObservableField<String> sleepTime = new ObservableField<>("--");
    public final ObservableField<String> paiTime = new ObservableField<>("--");
    public final ObservableField<String> spo2Time = new ObservableField<>("--");
    public final ObservableField<String> stressTime = new ObservableField<>("--");
    public final ObservableField<String> bpTime = new ObservableField<>("--");

    //-------------三角运动
    public final ObservableInt durationImage = new ObservableInt(R.drawable.icon_sport_time_00);

    /**
     * Images are chosen by DeviceSportDrawableUtil from the current value and its goal, so they
     * are recomputed after every change to either one.
     */
    public final ObservableInt calorieImage = new ObservableInt(R.drawable.icon_sport_calorie_00);

    public final ObservableInt distanceImage = new ObservableInt(R.drawable.icon_sport_distance_00);

    /**
     * Most recent workout in the current month, written by LoadDataSubscriber and cleared by
     * unloadLastSportData. The static formatLastWorkout* methods accept the null this holds before
     * any load.
     */
    public final ObservableField<DeviceWorkoutWithPoint> lastWorkout = new ObservableField<>();

    /**
     * setConnectDevice is called with the value already stored, so its effects run once for each
     * new ViewModel without changing which device is recorded.
     */
    public MainActivityViewModel(@NonNull Application application) {
        super(application);
        DeviceConnectManager.setConnectDevice(DeviceConnectManager.getConnectDevice());
    }
    /**
     * Subscription of the newest loadData call. A later call disposes it before starting its own
     * query.
     */
    private Disposable loadDisposable = null;

    /**
     * Emitter of the Completable that owns loadDisposable. It is completed when that load is
     * superseded, so whoever waits on the older Completable still gets a terminal event.
     */
    private CompletableEmitter loadEmitter = null;

    /**
     * Clears both the static flag and this instance's observable, so the banner can show again
     * here and in later instances.
     */
    public void resetFirmwareUpgradeHint() {
        closeFirmwareUpgradeBanner = false;
        ignoreFirmwareUpgradeable.set(false);
    }

    /**
     * Setting the static flag as well as the observable makes ViewModels created later in the same
     * process start with the banner hidden.
     */
    public void closeFirmwareUpgradeHint() {
        closeFirmwareUpgradeBanner = true;
        ignoreFirmwareUpgradeable.set(true);
    }

    /**
     * Detaches this instance from the default EventBus before the base class finishes clearing, so
     * a ViewModel that has been cleared no longer receives ClearDataEvent.
     */
    @Override
    protected void onCleared() {
        // 取消 EventBus 注册
        EventBus.getDefault().unregister(this);
        super.onCleared();
    }

    /**
     * Delivered on the main thread, so the observable writes here need no thread hop. Only the two
     * success constants, compared by reference, trigger the reset; any other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearDataEvent(ClearDataEvent event) {
        try {
            if (ClearDataEvent.SUCCESS == event || ClearDataEvent.CLEAR_DATA_SUCCESS == event) {
                this.resetFirmwareUpgradeHint();
                this.steps.set(0);
                this.goalSteps.set(0);
                this.yesterdaySteps.set(0);

                this.calorie.set(0);
                this.goalCalorie.set(0);

                this.distance.set(0);
                this.goalDistance.set(0);

                this.duration.set(0);
                this.goalDuration.set(0);

                this.sleepDuration.set(0);
                this.yesterdaySleepDuration.set(0);
                this.goalSleepDuration.set(0);

                this.heartRate.set(0);
                this.maxHeartRate.set(0);
                this.minHeartRate.set(0);

                this.spo2.set(0);
                this.maxSpo2.set(0);
                this.minSpo2.set(0);

                this.stress.set(0);
                this.maxStress.set(0);
                this.minStress.set(0);

                this.bp.set("--");
                this.avgBp.set(0);
                this.maxBp.set("--");
                this.minBp.set("--");

                this.pai.set(0);
                this.lastWorkout.set(null);

                // Recomputed after the values and goals above are zeroed, so the three ring images
                // show the empty state.
                this.durationImage.set(DeviceSportDrawableUtil.getDurationImage(this.duration.get(), this.goalDuration.get()));

                this.calorieImage.set(DeviceSportDrawableUtil.getCalorieImage(this.calorie.get(), this.goalCalorie.get()));

                this.distanceImage.set(DeviceSportDrawableUtil.getDistanceImage(this.distance.get(), this.goalDistance.get()));

                // The same notification id is used by loadSportData, so this replaces the existing
                // step notification with one showing zero for both today and yesterday.
                MainNotificationComponent.notify(getApplication(), 28256, MainNotificationComponent.createStepNotification(getApplication(), 0, 0));

                // Only the full clear-data variant removes menstrual state. Those keys live in a
                // per-user SPUtils store named by the state prefix plus userInfoId, so a null user
                // throws here and the outer catch logs it.
                if (ClearDataEvent.CLEAR_DATA_SUCCESS == event) {
                    //清除经期数据
                    SPUtils.getInstance(MenstrualStateViewModel.MENSTRUAL_STATE + SecurityContextHolder.getUser().userInfoId).deleteByKeyPrefix(MenstrualStateViewModel.MENSTRUAL_STATE_List);
                }
                // Build and version information is cleared only when no device is bound at the
                // moment of the reset.
                if (DeviceBindManager.getBindDevice() == null) {
                    DeviceBindManager.clearBuildAndVersion();
                }

            }
        } catch (Exception e) {
            // An exception from any step ends the handler at that point, so the later steps do not
            // run; the exception is only logged.
            Logger.Companion.error(null, e);
        }
    }

    /**
     * loadGoalData runs first and synchronously fills the goal fields from preferences, so the
     * loaders' image updates see current goals. mergeArrayDelayError subscribes to all seven
     * loaders at once and holds any error until every loader has ended, so one failing query never
     * cancels the others. The menstrual refresh event and the watch icon update run at once and do
     * not wait for the merge.
     */
    public void refresh(boolean runSync) {
        Logger.Companion.debug("【运动主页】数据刷新：runSync = " + runSync);
        this.loadGoalData();
        Completable.mergeArrayDelayError(
                this.loadSportData(),
                this.loadSleepData(),
                this.loadHeartRateData(),
                this.loadHRVData(),
                this.loadBpData(),
                this.loadPAIData(),
                this.loadLastSportData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // The success and error paths do the same work, so a failed loader still lets
                    // the sync and the chart update go ahead. DeviceInterceptor decides whether
                    // syncData actually runs given the connection state.
                    if (runSync) {
                        DeviceInterceptor.interceptIfNotConnect(() -> this.syncData());
                    }
                    // Runs only after every loader has written its fields, so the chart is built
                    // from the freshly loaded totals.
                    refreshThreeSportData();
                }, e -> {
                    Logger.Companion.error(null, e);
                    if (runSync) {
                        DeviceInterceptor.interceptIfNotConnect(() -> this.syncData());
                    }
                    refreshThreeSportData();
                });
        EventBus.getDefault().post(new HomeMenstrualPresenter.RefreshEvent());
        this.watchConnectedIcon.set(showWatchIcon());
    }

    /**
     * Scales the value-to-goal ratio onto 0..300 and caps it at 300. For example, 150 against a
     * goal of 300 gives 0.5 * 300 = 150, and any value at or above the goal gives 300. A zero goal
     * returns 0 before any division happens.
     */
    public float calculateCalorieData(ObservableInt value, ObservableInt weekGoalValue) {

        if (weekGoalValue.get() == 0) {
            return 0;
        }
        return ((float)value.get() / weekGoalValue.get()) < 1 ? ((float)value.get() / weekGoalValue.get()) * 300 : 300;
    }

    /**
     * Same formula as calculateCalorieData: a ratio of 0.8 gives 240, a ratio of 1 or more gives
     * 300, and a zero goal gives 0.
     */
    public float calculateDistanceData(ObservableInt value, ObservableInt weekGoalValue) {

        if (weekGoalValue.get() == 0) {
            return 0;
        }
        return ((float)value.get() / weekGoalValue.get()) < 1 ? ((float)value.get() / weekGoalValue.get()) * 300 : 300;
    }

    /**
     * Same formula again, so the three rings share one 0..300 scale; 30 against a goal of 60 gives
     * 150.
     */
    public float calculateDurationData(ObservableInt value, ObservableInt weekGoalValue) {

        if (weekGoalValue.get() == 0) {
            return 0;
        }
        return ((float)value.get() / weekGoalValue.get()) < 1 ? ((float)value.get() / weekGoalValue.get()) * 300 : 300;
    }

    /**
     * Fills the goals from cached preferences first, so the UI has values before the device
     * answers. With no bound device all four goals are forced to 0. Otherwise downloadGoal runs,
     * and on completion the preferences are read again and the images recomputed, since a new goal
     * changes each image's progress. Download errors are only logged and leave the cached goals in
     * place.
     */
    private void loadGoalData() {
        try {
            this.goalSteps.set(DeviceGoalPreferences.getStepGoal());
            this.goalCalorie.set(DeviceGoalPreferences.getCalorieGoal());
            this.goalDuration.set(DeviceGoalPreferences.getActiveTimeGoal());
            // Multiplied by 1000 to match the scale of distance; a goal of 3 becomes 3000, which
            // formatDistance would show as 3.0.
            this.goalDistance.set(DeviceGoalPreferences.getDistanceGoal() * 1000);
            if (DeviceBindManager.getBindDevice() == null) {
                this.goalSteps.set(0);
                this.goalCalorie.set(0);
                this.goalDistance.set(0);
                this.goalDuration.set(0);
            } else {
                DeviceSDKProxy.downloadGoal().observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                    this.goalSteps.set(DeviceGoalPreferences.getStepGoal());
                    this.goalCalorie.set(DeviceGoalPreferences.getCalorieGoal());
                    this.goalDuration.set(DeviceGoalPreferences.getActiveTimeGoal());
                    this.goalDistance.set(DeviceGoalPreferences.getDistanceGoal() * 1000);
                    this.durationImage.set(DeviceSportDrawableUtil.getDurationImage(this.duration.get(), this.goalDuration.get()));
                    this.calorieImage.set(DeviceSportDrawableUtil.getCalorieImage(this.calorie.get(), this.goalCalorie.get()));
                    this.distanceImage.set(DeviceSportDrawableUtil.getDistanceImage(this.distance.get(), this.goalDistance.get()));
                }, e -> Logger.Companion.error(null, e));
            }
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

    /**
     * Packs the current four totals into the chart object. The constant arguments are passed
     * through as they stand.
     */
    private void refreshThreeSportData() {
        SportRecordChartData chartData = new SportRecordChartData(steps.get(), calorie.get(), distance.get(), duration.get(), 10, 10, 10, 10, true);
        sportChartDataObservableField.set(chartData);
    }

    /**
     * Starts two independent syncs without waiting for either. The try blocks catch only failures
     * thrown while building or subscribing; failures that arrive later go to the error lambdas and
     * are logged.
     */
    public void syncData() {
        // 同步分外体征数据
        try {
            // Once activity data is synced, goals are read again and each loader is subscribed on
            // its own rather than merged, so every metric logs its own outcome and the chart is
            // not rebuilt here.
            DeviceSyncManager.syncActivityData().observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                this.loadGoalData();
                this.loadSportData().observeOn(AndroidSchedulers.mainThread()).subscribe(() -> Logger.Companion.info(null), e -> Logger.Companion.error(null, e));
                this.loadSleepData().observeOn(AndroidSchedulers.mainThread()).subscribe(() -> Logger.Companion.info(null), e -> Logger.Companion.error(null, e));
                this.loadHeartRateData().observeOn(AndroidSchedulers.mainThread()).subscribe(() -> Logger.Companion.info(null), e -> Logger.Companion.error(null, e));
                this.loadHRVData().observeOn(AndroidSchedulers.mainThread()).subscribe(() -> Logger.Companion.info(null), e -> Logger.Companion.error(null, e));
                this.loadBpData().observeOn(AndroidSchedulers.mainThread()).subscribe(() -> Logger.Companion.info(null), e -> Logger.Companion.error(null, e));
                this.loadPAIData().observeOn(AndroidSchedulers.mainThread()).subscribe(() -> Logger.Companion.info(null), e -> Logger.Companion.error(null, e));
                this.loadLastSportData().observeOn(AndroidSchedulers.mainThread()).subscribe(() -> Logger.Companion.info(null), e -> Logger.Companion.error(null, e));
            }, e -> Logger.Companion.error(null, e));
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }

        // 同步运动数据
        try {
            // After workout data is synced, the last-workout query runs only when
            // interceptIfNotBind lets it through, so the activity loaders and this one are gated
            // differently.
            DeviceSyncManager.syncWorkoutData().observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                DeviceInterceptor.interceptIfNotBind(() -> this.loadLastSportData()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> Logger.Companion.info(null), e -> Logger.Companion.error(null, e)));
            }, e -> Logger.Companion.error(null, e));
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
        // Runs at once, before either sync completes.
        this.watchConnectedIcon.set(showWatchIcon());
    }

    /**
     * Queries the daily sport records from today's midnight to tomorrow's midnight and turns the
     * list stream into a Completable with ignoreElements. While no device is bound, the filter
     * drops each list, so the Completable completes and the current fields stay as they are. Any
     * error is replaced by unloadSportData, so this loader ends without error as long as the reset
     * itself succeeds.
     */
    private Completable loadSportData() {
        Date today = new Date();
        //今天0点时间戳
        long todayStamp = DateHelper.INSTANCE.clearTime(today).getTime();
        //明天0点时间戳
        long tomorrow = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.tomorrow(today)).getTime();
        return DeviceSportManager.load2(todayStamp, tomorrow, "daily")
                .filter(c -> DeviceBindManager.getBindDevice() != null)
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(c -> {
                    // Totals use long accumulators so that summing many records cannot overflow
                    // before the final int casts below.
                    long steps = 0;
                    long calorie = 0;
                    long distance = 0;
                    long duration = 0;

                    long yesterdaySteps = 0;
                    long yesterdayCalorie = 0;
                    long yesterdayDistance = 0;
                    long yesterdayDuration = 0;

                    long time = 0;
                    // time ends up holding the timestamp of the last today record in list order,
                    // and stepsTime shows that record's date.
                    for (DeviceSport sportData : c) {
                        //时间小于今天0点代表是昨天数据
                        if (sportData.time != null && sportData.time < todayStamp) {
                            yesterdaySteps += safeValue(sportData.step);
                            yesterdayCalorie += safeValue(sportData.calorie);
                            yesterdayDistance += safeValue(sportData.distance);
                            yesterdayDuration += safeValue(sportData.duration);
                        } else {
                            steps += safeValue(sportData.step);
                            calorie += safeValue(sportData.calorie);
                            distance += safeValue(sportData.distance);
                            duration += safeValue(sportData.duration);
                            time = sportData.time;
                        }
                    }
                    stepsTime.set(DateUtils.formatDate_MM_dd(new Date(time)));
                    this.steps.set((int) steps);
                    // Divides by the goal stored in preferences rather than by goalSteps; the two
                    // match whenever a device is bound, which the filter above already requires.
                    stepsProgress.set((float) NumberUtils.formatDivWithDecimal(steps, DeviceGoalPreferences.getStepGoal(), 2));
                    this.yesterdaySteps.set((int) yesterdaySteps);
                    // Integer division truncates the result, so a sum of 245999 shows as 245.
                    this.calorie.set((int) (calorie / 1000));
                    // Converted only when the unit setting is not metric; the cast to long drops
                    // the fractional part of the converted value.
                    distance = UnitUtils.isMetric() ? distance : (long) ResourceUtils.kilometersToMiles(distance);
                    this.distance.set((int) distance);
                    this.duration.set((int) duration);
                    this.durationImage.set(DeviceSportDrawableUtil.getDurationImage(this.duration.get(), this.goalDuration.get()));
                    this.calorieImage.set(DeviceSportDrawableUtil.getCalorieImage(this.calorie.get(), this.goalCalorie.get()));
                    this.distanceImage.set(DeviceSportDrawableUtil.getDistanceImage(this.distance.get(), this.goalDistance.get()));
                    // Updates the persistent step notification with today's and yesterday's step
                    // counts, under the same id that onClearDataEvent uses.
                    MainNotificationComponent.notify(getApplication(),
                            28256,
                            MainNotificationComponent.createStepNotification(getApplication(), steps, yesterdaySteps));
                })
                .ignoreElements()
                .onErrorResumeNext(e -> this.unloadSportData())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Treats an absent field as zero so that one incomplete record does not stop the sums.
     */
    private static long safeValue(Long value) {
        return value != null ? value : 0;
    }

    /**
     * Runs on the main thread because it writes observables. The images are recomputed from the
     * zeroed values against the goals still held.
     */
    private Completable unloadSportData() {
        return Completable
                .fromRunnable(() -> {
                    this.steps.set(0);
                    this.yesterdaySteps.set(0);
                    this.calorie.set(0);
                    this.distance.set(0);
                    this.duration.set(0);
                    this.durationImage.set(DeviceSportDrawableUtil.getDurationImage(this.duration.get(), this.goalDuration.get()));
                    this.calorieImage.set(DeviceSportDrawableUtil.getCalorieImage(this.calorie.get(), this.goalCalorie.get()));
                    this.distanceImage.set(DeviceSportDrawableUtil.getDistanceImage(this.distance.get(), this.goalDistance.get()));
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Wraps a nested subscription in Completable.create so that the merge in refresh waits for the
     * sleep query. loaded records whether any list reached onNext; the terminal handlers reset the
     * fields only when it is false. Unlike loadSportData, errors reach the emitter, so refresh
     * sees them, though only after the other loaders end.
     */
    private Completable loadSleepData() {
        return Completable
                .create(emitter -> {
                    AtomicBoolean loaded = new AtomicBoolean(false);
                    try {
                        Date today = new Date();
                        //昨天0点时间戳
                        long yesterdayStamp = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.yesterday(today)).getTime();
                        //今天0点时间戳
                        long todayStamp = DateHelper.INSTANCE.clearTime(today).getTime();
                        //明天0点时间戳
                        long tomorrow = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.tomorrow(today)).getTime();
                        // observeOn with delayError set to true delivers any lists already queued
                        // before an error, so data received just before a failure is still
                        // written.
                        DeviceSleepManager.load2(todayStamp, tomorrow, "daily")
                                .filter(c -> DeviceBindManager.getBindDevice() != null)
                                .observeOn(AndroidSchedulers.mainThread(), true)
                                .subscribe(c -> {
                                            try {
                                                //重新按照每天的数据
                                                List<DeviceSleepWithPoint> sleepData = SleepUtils.getSleepData(c);
                                                loaded.set(true);
                                                long todaySleepDuration = 0;
                                                long yesterdaySleepDuration = 0;
                                                for (DeviceSleepWithPoint deviceSleep : sleepData) {
                                                    // An entry that ended before today's midnight counts
                                                    // toward yesterday's total, and any other non-null
                                                    // entry counts toward today. sleepTime takes each
                                                    // today entry's end date in turn, so the last one in
                                                    // list order wins.
                                                    if(deviceSleep.sleep != null && deviceSleep.sleep.endTime != null && deviceSleep.sleep.endTime < todayStamp){
                                                        //计算昨日睡眠时间
                                                        yesterdaySleepDuration += deviceSleep.sleep.totalDuration != null ? deviceSleep.sleep.totalDuration : 0;
                                                    } else if (deviceSleep.sleep != null) {
                                                        //计算今日睡眠时间
                                                        todaySleepDuration += deviceSleep.sleep.totalDuration != null ? deviceSleep.sleep.totalDuration : 0;
                                                        sleepTime.set(DateUtils.formatDate_MM_dd(new Date(deviceSleep.sleep.endTime)));
                                                    }
                                                }
                                                // Milliseconds are converted to minutes with integer
                                                // division; 27,000,000 ms becomes 450 minutes, which
                                                // formatSleepDuration renders as 7 hours 30 minutes.
                                                this.sleepDuration.set((int) (todaySleepDuration / (60 * 1000)));
                                                this.yesterdaySleepDuration.set((int) (yesterdaySleepDuration / (60 * 1000)));
                                                // The goal is stored in hours and shown in minutes,
                                                // so a goal of 8 becomes 480.
                                                this.goalSleepDuration.set(DeviceGoalPreferences.getSleepGoal() * 60);
                                                this.scoreSleepDuration.set(SleepAnalyseUtils.sleepQualityScore(sleepData));
                                            } catch (Exception e) {
                                                Logger.Companion.error(null, e);
                                            }
                                        }, e -> {
                                            // The finally block forwards the error to the emitter
                                            // even if the reset throws, so the outer Completable
                                            // always terminates.
                                            try {
                                                if (!loaded.get()) {
                                                    this.unloadSleepData().subscribe();
                                                }
                                            } finally {
                                                emitter.onError(e);
                                            }
                                        },
                                        () -> {
                                            try {
                                                if (!loaded.get()) {
                                                    this.unloadSleepData().subscribe();
                                                }
                                            } finally {
                                                emitter.onComplete();
                                            }
                                        });
                    } catch (Exception e) {
                        try {
                            if (!loaded.get()) {
                                this.unloadSleepData().subscribe();
                            }
                        } finally {
                            emitter.onError(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * The reset also zeroes the goal, so an unbound state shows no sleep goal at all.
     */
    private Completable unloadSleepData() {
        return Completable.fromRunnable(() -> {
            this.sleepDuration.set(0);
            this.yesterdaySleepDuration.set(0);
            this.goalSleepDuration.set(0);
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Follows the same create, loaded and unload pattern as loadSleepData, over today's window. An
     * empty list still sets loaded, so nothing is written and the previous blood-pressure text
     * stays.
     */
    private Completable loadBpData() {
        return Completable
                .create(emitter -> {
                    AtomicBoolean loaded = new AtomicBoolean(false);
                    try {
                        Date date = new Date();
                        DeviceBloodPressureManager.load(DateHelper.INSTANCE.clearTime(date).getTime(), DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.tomorrow(date)).getTime())
                                .filter(c -> DeviceBindManager.getBindDevice() != null)
                                .observeOn(AndroidSchedulers.mainThread(), true)
                                .subscribe(c -> {
                                            try {
                                                loaded.set(true);
                                                if (c.size() > 0) {
                                                    // The first element drives the current reading, its
                                                    // date and its gauge value. The max and min strings
                                                    // come from the loop below.
                                                    DeviceBloodPressure deviceBloodPressure = c.get(0);
                                                    //获得最高值的数值
                                                    int max = 0;
                                                    // In RTL layouts the separator is a backslash
                                                    // instead of a slash, and the same rule applies to
                                                    // every blood-pressure string below.
                                                    String maxStr = isRTL.get() ? deviceBloodPressure.systolic + "\\" + deviceBloodPressure.diastolic : deviceBloodPressure.systolic + "/" + deviceBloodPressure.diastolic;
                                                    //获得最低值的数值
                                                    int min = deviceBloodPressure.diastolic + deviceBloodPressure.systolic;
                                                    String minStr = isRTL.get() ? deviceBloodPressure.systolic + "\\" + deviceBloodPressure.diastolic : deviceBloodPressure.systolic + "/" + deviceBloodPressure.diastolic;
                                                    for (DeviceBloodPressure pressure : c) {
                                                        if (max < (pressure.systolic + pressure.diastolic)) {
                                                            max = pressure.systolic + pressure.diastolic;
                                                            maxStr = isRTL.get() ? pressure.systolic + "\\" + pressure.diastolic : pressure.systolic + "/" + pressure.diastolic;
                                                        }
                                                        if (min > (pressure.diastolic + pressure.systolic)) {
                                                            min = pressure.diastolic + pressure.systolic;
                                                            minStr = isRTL.get() ? pressure.systolic + "\\" + pressure.diastolic : pressure.systolic + "/" + pressure.diastolic;
                                                        }
                                                    }
                                                    maxBp.set(maxStr);
                                                    minBp.set(minStr);

                                                    //将最新一次血压数据换算成百分比
                                                    if (deviceBloodPressure.systolic < 90 || deviceBloodPressure.diastolic < 60) {
                                                        //血压低
                                                        avgBp.set(20);
                                                    } else if (deviceBloodPressure.systolic < 140 && deviceBloodPressure.diastolic < 90) {
                                                        //血压正常
                                                        avgBp.set(65);
                                                    } else {
                                                        avgBp.set(90);
                                                    }
                                                    if (isRTL.get()) {
                                                        bp.set(deviceBloodPressure.systolic + "\\" + deviceBloodPressure.diastolic);
                                                    } else {
                                                        bp.set(deviceBloodPressure.systolic + "/" + deviceBloodPressure.diastolic);
                                                    }
                                                    bpTime.set(DateUtils.formatDate_MM_dd(new Date(deviceBloodPressure.time)));
                                                }
                                            } catch (Exception e) {
                                                Logger.Companion.error(null, e);
                                            }
                                        },
                                        e -> {
                                            // The error path resets only if no list was delivered,
                                            // then always forwards the error so the merge in
                                            // refresh is told.
                                            try {
                                                if (!loaded.get()) {
                                                    this.unloadBpData().subscribe();
                                                }
                                            } finally {
                                                emitter.onError(e);
                                            }
                                        },
                                        () -> {
                                            try {
                                                if (!loaded.get()) {
                                                    this.unloadBpData().subscribe();
                                                }
                                            } finally {
                                                emitter.onComplete();
                                            }
                                        });
                    } catch (Exception e) {
                        try {
                            if (!loaded.get()) {
                                this.unloadBpData().subscribe();
                            }
                        } finally {
                            emitter.onError(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same create, loaded and unload structure as the other loaders, over today's window with the
     * daily granularity.
     */
    private Completable loadHeartRateData() {
        return Completable
                .create(emitter -> {
                    AtomicBoolean loaded = new AtomicBoolean(false);
                    try {
                        Date date = new Date();
                        DeviceHeartRateManager.load2(DateHelper.INSTANCE.clearTime(date).getTime(), DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.tomorrow(date)).getTime(), "daily")
                                .filter(c -> DeviceBindManager.getBindDevice() != null)
                                .observeOn(AndroidSchedulers.mainThread(), true)
                                .subscribe(c -> {
                                            try {
                                                loaded.set(true);
                                                // Zero works as the "not yet set" marker for value,
                                                // max and min, which relies on a real bpm never
                                                // being 0. For example, readings 72, 95 and 60 give
                                                // value 72, max 95 and min 60. time stays 0 if no
                                                // reading has a bpm.
                                                int value = 0;
                                                int max = 0;
                                                int min = 0;
                                                long time = 0;
                                                for (DeviceHeartRate heartRate : c) {
                                                    if (heartRate.bpm != null) {
                                                        if (value == 0) {
                                                            value = heartRate.bpm;
                                                            time = heartRate.time;
                                                        }
                                                        if (max == 0 || heartRate.bpm > max) {
                                                            max = heartRate.bpm;
                                                        }
                                                        if (min == 0 || heartRate.bpm < min) {
                                                            min = heartRate.bpm;
                                                        }
                                                    }
                                                }
                                                this.heartRate.set(value);
                                                heartRateTime.set(DateUtils.formatDate_MM_dd(new Date(time)));
                                                this.maxHeartRate.set(max);
                                                this.minHeartRate.set(min);
                                            } catch (Exception e) {
                                                Logger.Companion.error(null, e);
                                            }
                                        },
                                        e -> {
                                            try {
                                                if (!loaded.get()) {
                                                    this.unloadHeartRateData().subscribe();
                                                }
                                            } finally {
                                                emitter.onError(e);
                                            }
                                        },
                                        () -> {
                                            try {
                                                if (!loaded.get()) {
                                                    this.unloadHeartRateData().subscribe();
                                                }
                                            } finally {
                                                emitter.onComplete();
                                            }
                                        });
                    } catch (Exception e) {
                        try {
                            if (!loaded.get()) {
                                this.unloadHeartRateData().subscribe();
                            }
                        } finally {
                            emitter.onError(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Places the percent sign first in RTL layouts: 97 becomes "%97" there and "97%" otherwise.
     */
    public String addUnit(int value) {
        return isRTL.get() ? "%" + value : value + "%";
    }

    /**
     * Restores the same "--" and 0 values the fields start with.
     */
    private Completable unloadBpData() {
        return Completable.fromRunnable(() -> {
            bp.set("--");
            avgBp.set(0);
            maxBp.set("--");
            minBp.set("--");
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Zeroes all three heart-rate fields on the main thread.
     */
    private Completable unloadHeartRateData() {
        return Completable.fromRunnable(() -> {
            heartRate.set(0);
            maxHeartRate.set(0);
            minHeartRate.set(0);
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads SpO2 and stress from the same daily HRV records, each tracked separately with the same
     * loaded and unload handling as the other loaders.
     */
    private Completable loadHRVData() {
        return Completable
                .create(emitter -> {
                    AtomicBoolean loaded = new AtomicBoolean(false);
                    try {
                        Date date = new Date();
                        DeviceHRVManager.load2(DateHelper.INSTANCE.clearTime(date).getTime(), DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.tomorrow(date)).getTime(), "daily")
                                .filter(c -> DeviceBindManager.getBindDevice() != null)
                                .observeOn(AndroidSchedulers.mainThread(), true)
                                .subscribe(c -> {
                                            try {
                                                loaded.set(true);
                                                int spo2Value = 0;
                                                int spo2Max = 0;
                                                int spo2Min = 0;

                                                int stressValue = 0;
                                                int stressMax = 0;
                                                int stressMin = 0;
                                                for (DeviceHRV hrv : c) {
                                                    // Zero or null readings are skipped, so they never
                                                    // become current, max or min. For example, SpO2
                                                    // values 98, 0 and 95 give current 98, max 98 and
                                                    // min 95, with spo2Time taken from the 98 record.
                                                    if (hrv.spo2 != null && hrv.spo2 > 0) {
                                                        if (spo2Value == 0) {
                                                            spo2Value = hrv.spo2;
                                                            spo2Time.set(DateUtils.formatDate_MM_dd(new Date(hrv.time)));
                                                        }
                                                        if (spo2Max == 0 || hrv.spo2 > spo2Max) {
                                                            spo2Max = hrv.spo2;
                                                        }
                                                        if (spo2Min == 0 || hrv.spo2 < spo2Min) {
                                                            spo2Min = hrv.spo2;
                                                        }
                                                    }
                                                    // Stress follows the same rule: the first positive
                                                    // value and its date become current, and max and min
                                                    // cover all positive values.
                                                    if (hrv.stress != null && hrv.stress > 0) {
                                                        if (stressValue <= 0) {
                                                            stressValue = hrv.stress;
                                                            stressTime.set(DateUtils.formatDate_MM_dd(new Date(hrv.time)));
                                                        } else {
                                                            hrv.stress.intValue();
                                                        }
                                                        if (stressMax == 0 || hrv.stress > stressMax) {
                                                            stressMax = hrv.stress;
                                                        }
                                                        if (stressMin == 0 || hrv.stress < stressMin) {
                                                            stressMin = hrv.stress;
                                                        }
                                                    }
                                                }
                                                // All six fields are written even when no reading
                                                // qualified, so an empty day shows zeros rather than
                                                // the previous values.
                                                this.spo2.set(spo2Value);
                                                this.maxSpo2.set(spo2Max);
                                                this.minSpo2.set(spo2Min);
                                                this.stress.set(stressValue);
                                                this.maxStress.set(stressMax);
                                                this.minStress.set(stressMin);
                                            } catch (Exception e) {
                                                Logger.Companion.error(null, e);
                                            }
                                        },
                                        e -> {
                                            try {
                                                if (!loaded.get()) {
                                                    this.unloadHRVData().subscribe();
                                                }
                                            } finally {
                                                emitter.onError(e);
                                            }
                                        },
                                        () -> {
                                            try {
                                                if (!loaded.get()) {
                                                    this.unloadHRVData().subscribe();
                                                }
                                            } finally {
                                                emitter.onComplete();
                                            }
                                        });
                    } catch (Exception e) {
                        try {
                            if (!loaded.get()) {
                                this.unloadHRVData().subscribe();
                            }
                        } finally {
                            emitter.onError(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Clears both the SpO2 and the stress fields, since both come from one query.
     */
    private Completable unloadHRVData() {
        return Completable.fromRunnable(() -> {
            this.spo2.set(0);
            this.maxSpo2.set(0);
            this.minSpo2.set(0);
            this.stress.set(0);
            this.maxStress.set(0);
            this.minStress.set(0);
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same loader pattern over today's PAI records. The value is the first list element's
     * totalValue, and paiTime comes from the element being visited when that value is taken. An
     * empty list leaves the value at 0.
     */
    private Completable loadPAIData() {
        return Completable
                .create(emitter -> {
                    AtomicBoolean loaded = new AtomicBoolean(false);
                    try {
                        Date date = new Date();
                        DevicePAIManager.load2(DateHelper.INSTANCE.clearTime(date).getTime(), DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.tomorrow(date)).getTime(), "daily")
                                .filter(c -> DeviceBindManager.getBindDevice() != null)
                                .observeOn(AndroidSchedulers.mainThread(), true)
                                .subscribe(c -> {
                                            try {
                                                loaded.set(true);
                                                int value = 0;
                                                for (DevicePAI pai : c) {
                                                    if (c.get(0) != null && value == 0) {
                                                        value = c.get(0).totalValue;
                                                        paiTime.set(DateUtils.formatDate_MM_dd(new Date(pai.time)));
                                                    }
                                                }
                                                this.pai.set(value);
                                            } catch (Exception e) {
                                                Logger.Companion.error(null, e);
                                            }
                                        },
                                        e -> {
                                            try {
                                                if (!loaded.get()) {
                                                    this.unloadPAIData().subscribe();
                                                }
                                            } finally {
                                                emitter.onError(e);
                                            }
                                        },
                                        () -> {
                                            try {
                                                if (!loaded.get()) {
                                                    this.unloadPAIData().subscribe();
                                                }
                                            } finally {
                                                emitter.onComplete();
                                            }
                                        });
                    } catch (Exception e) {
                        try {
                            if (!loaded.get()) {
                                this.unloadPAIData().subscribe();
                            }
                        } finally {
                            emitter.onError(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Clears only the PAI value, not paiTime.
     */
    private Completable unloadPAIData() {
        return Completable.fromRunnable(() -> this.pai.set(0)).subscribeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Takes minutes. The hours part appears only when at least one full hour exists, and the
     * plural label is used from 120 minutes on. For example, 450 gives "7" plus the hours label
     * plus "30" plus the minutes label, 90 gives the singular hour label, 120 gives only "2" plus
     * the hours label, and 0 gives an empty string.
     */
    public static String formatSleepDuration(int duration) {
        StringBuilder result = new StringBuilder();
        int h = duration / 60;
        if (h > 0) {
            result.append(h);
            if(duration >= 120){
                result.append(ResourceUtils.getString(R.string.app_main_activity_sleep_hrs));
            } else {
                result.append(ResourceUtils.getString(R.string.app_main_activity_sleep_hr));
            }
        }
        int m = duration % 60;
        if (m > 0) {
            result.append(m);
            result.append(ResourceUtils.getString(R.string.app_main_activity_sleep_mins));
        }
        return result.toString();
    }

    /**
     * Maps the stress value onto four bands: up to 29, 30 to 59, 60 to 79, and 80 or more. For
     * example, 45 gives the normal text and 80 gives the high text.
     */
    public static final String formatStressDesc(int value) {
        if (value <= 29) {
            return ResourceUtils.getString(R.string.app_main_activity_stress_relax);
        } else if (value <= 59) {
            return ResourceUtils.getString(R.string.app_main_activity_stress_normal);
        } else if (value <= 79) {
            return ResourceUtils.getString(R.string.app_main_activity_stress_medium);
        } else {
            return ResourceUtils.getString(R.string.app_main_activity_stress_high);
        }
    }

    /**
     * Takes a value in thousandths, such as the distance field, and anything below 1 shows as "0".
     * When the device wants two decimals, the result is value / 1000 to two places. Otherwise
     * values under 100 keep two decimals so they do not round down to zero, for example 85 becomes
     * 0.085 at two places, and larger values use one decimal, for example 1234 becomes 1.234 at
     * one place.
     */
    public static String formatDistance(long value) {
        if (value < 1) {
            return "0";
        }
        if (DeviceDifferenceManager.isTwoDigitDecimal()) {
            return NumberUtils.formatDivWithDecimalStr(value, 1000D, 2);
        } else if (value < 100) {
            return NumberUtils.formatWithTwoDecimal((double) value / (double) 1000);
        } else {
            return NumberUtils.formatWithOneDecimal((double) value / (double) 1000);
        }
    }

    /**
     * Depends only on the product configuration, not on the connection state. The default label
     * shares the case-2 branch, so any button count other than 1 or 3 gets the two-button image.
     * getProductConfigs must return a non-null object.
     */
    public int showWatchIcon() {
        ProductConfigs productConfigs = DeviceConfigManager.getProductConfigs();
        int buttonCount = productConfigs.getButtonCount();
        if (productConfigs.isRound()) {
            switch (buttonCount) {
                default:
                case 2:
                    return R.drawable.app_main_activity_connected_round_2;
                case 3:
                    return R.drawable.app_main_activity_connected_round_3;
                case 1:
                    return R.drawable.app_main_activity_connected_round_1;
            }
        } else {
            switch (buttonCount) {
                default:
                case 2:
                    return R.drawable.app_main_activity_connected_rectangle_2;
                case 3:
                    return R.drawable.app_main_activity_connected_rectangle_3;
                case 1:
                    return R.drawable.app_main_activity_connected_rectangle_1;
            }
        }
    }

    /**
     * With no bound device the round image is used; a bound device picks the round or the generic
     * image from its shape.
     */
    public int showWatchIconDisconnect() {
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        if (bindDevice == null) {
            return R.drawable.app_main_activity_connected_round_false;
        } else {
            ProductConfigs productConfigs = DeviceConfigManager.getProductConfigs();
            if (productConfigs.isRound()) {
                return R.drawable.app_main_activity_connected_round_false;
            } else {
                return R.drawable.app_main_activity_connected_false;
            }
        }
    }

    /**
     * Returns empty text without a workout type. For distance workouts with a positive distance, a
     * non-swim value is converted to miles when not metric and shown as value / 1000 to two
     * places, for example 5230 gives "5.23". A swim value is shown as whole meters, or as yards
     * through mToYd from the raw distance. Every other case shows calories / 1000 with integer
     * division, or empty text when calories are null. Keep this branching in step with
     * formatLastWorkoutDistanceOrCaloriesUnit.
     */
    public static String formatLastWorkoutDistanceOrCalories(DeviceWorkoutWithPoint data) {
        if (data == null || data.workout == null || data.workout.type == null) {
            return "";
        }
        WorkoutType workoutType = HWUtils.valueOf(data.workout.type);
        if (DeviceWorkoutUtil.isWorkoutTypeWithDistance(workoutType)) {
            if (data.workout.distance != null && data.workout.distance > 0) {
                double distance = data.workout.distance;
                distance = UnitUtils.isMetric() ? distance : (double) ResourceUtils.kilometersToMiles(data.workout.distance);
                if (workoutType != WorkoutType.OutdoorSwimming && workoutType != WorkoutType.IndoorSwimming && workoutType != WorkoutType.FREESTYLE_SWIMMING && workoutType != WorkoutType.BREASTSTROKE_SWIMMING && workoutType != WorkoutType.BACKSTROKE_SWIMMING && workoutType != WorkoutType.BUTTERFLY_SWIMMING) {
                    return NumberUtils.formatDivWithDecimalStr(distance, 1000D, 2);
                } else {
                    return (int) (UnitUtils.isMetric() ? distance : ResourceUtils.mToYd(data.workout.distance)) + "";
                }
            } else {
                return (data.workout.calories != null ? data.workout.calories / 1000 + "" : "");
            }
        } else {
            return (data.workout.calories != null ? data.workout.calories / 1000 + "" : "");
        }
    }

    /**
     * Uses the same null checks that the type-based formatters use, so the layout can hide the
     * workout card exactly when those formatters would return their empty values.
     */
    public static boolean formatLastWorkoutHasData(DeviceWorkoutWithPoint data) {
        if (data == null || data.workout == null || data.workout.type == null) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors the branches of formatLastWorkoutDistanceOrCalories, so each value gets its matching
     * unit. It returns null rather than empty text when there is no data.
     */
    public static String formatLastWorkoutDistanceOrCaloriesUnit(DeviceWorkoutWithPoint data) {
        if (data == null || data.workout == null || data.workout.type == null) {
            return null;
        }
        WorkoutType workoutType = HWUtils.valueOf(data.workout.type);
        if (DeviceWorkoutUtil.isWorkoutTypeWithDistance(workoutType)) {
            if (data.workout.distance != null && data.workout.distance > 0) {
                if (workoutType != WorkoutType.OutdoorSwimming && workoutType != WorkoutType.IndoorSwimming && workoutType != WorkoutType.FREESTYLE_SWIMMING && workoutType != WorkoutType.BREASTSTROKE_SWIMMING && workoutType != WorkoutType.BACKSTROKE_SWIMMING && workoutType != WorkoutType.BUTTERFLY_SWIMMING) {
                    return ResourceUtils.getDistanceShortText();
                } else {
                    return UnitUtils.isMetric() ? ResourceUtils.getString(R.string.base_unit_format_meters) : ResourceUtils.getString(R.string.device_ui_module_yard);
                }
            } else {
                return Scaffold.getContext().getString(R.string.app_main_activity_kcal);
            }
        } else {
            return Scaffold.getContext().getString(R.string.app_main_activity_kcal);
        }
    }

    /**
     * Formats the workout's start time with DateUtils.formatDate, or returns empty text when no
     * start time exists.
     */
    public static String formatLastWorkoutTime(DeviceWorkoutWithPoint data) {
        if (data == null || data.workout == null || data.workout.startTime == null) {
            return "";
        }
        return DateUtils.formatDate(new Date(data.workout.startTime));
    }

    /**
     * Returns empty text unless startTime is present; otherwise workout.duration goes to
     * DurationUtils.format as it is.
     */
    public static String formatLastWorkoutTimeDuration(DeviceWorkoutWithPoint data) {
        if (data == null || data.workout == null || data.workout.startTime == null) {
            return "";
        }
        return DurationUtils.format(data.workout.duration);
    }

    /**
     * Converts the stored type through HWUtils.valueOf before looking up the display name.
     */
    public static String formatLastWorkoutType(DeviceWorkoutWithPoint data) {
        if (data == null || data.workout == null || data.workout.type == null) {
            return "";
        }
        WorkoutType workoutType = HWUtils.valueOf(data.workout.type);
        return DeviceWorkoutUtil.getWorkoutTypeName(workoutType);
    }

    /**
     * Returns 0 as the no-image value when there is no type; otherwise returns the type's image
     * resource id.
     */
    public static Integer formatLastWorkoutTypeID(DeviceWorkoutWithPoint data) {
        if (data == null || data.workout == null || data.workout.type == null) {
            return 0;
        }
        WorkoutType workoutType = HWUtils.valueOf(data.workout.type);
        return DeviceWorkoutUtil.getWorkoutTypeImageResourceID(workoutType);
    }

    /**
     * Runs loadData for the current month and turns both success and error into completion, so
     * this loader never makes the merge in refresh report an error.
     */
    private Completable loadLastSportData() {
        return Completable.create(emitter -> loadData(new Date())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(emitter::onComplete, e -> emitter.onComplete()))
                .subscribeOn(Schedulers.io());
    }

    /**
     * The window runs from the first day of the date's month at midnight to midnight after its
     * last day; a date in April queries from April 1 to May 1. The Completable subscribes on the
     * main thread, so loadDisposable and loadEmitter are read and replaced there. A call made
     * while an earlier load is still running disposes the earlier query and completes its emitter
     * before starting its own.
     */
    public Completable loadData(Date date) {
        return Completable
                .create(emitter -> {
                    AtomicBoolean loaded = new AtomicBoolean(false);
                    try {
                        if (loadDisposable != null && !loadDisposable.isDisposed()) {
                            loadDisposable.dispose();
                            if (loadEmitter != null) {
                                loadEmitter.onComplete();
                            }
                        }
                    } catch (Exception e) {
                        Logger.Companion.error(null, e);
                    }
                    // A new subscriber is made for each call, and the new emitter and disposable
                    // are stored before results can arrive, so a later call always finds the
                    // current load to cancel.
                    try {
                        LoadDataSubscriber subscriber = new LoadDataSubscriber();
                        loadEmitter = emitter;
                        loadDisposable = DeviceWorkoutManager.loadLastWorkout(
                                DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getFirstDayOfMonth(date)).getTime(),
                                DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.tomorrow(DateHelper.INSTANCE.getLastDayOfMonth(date))).getTime())
                                .observeOn(AndroidSchedulers.mainThread(), true)
                                .subscribe(c -> {
                                    loaded.set(true);
                                    // A workout not yet marked as synced is passed to
                                    // StravaUtils.uploadToStrava as a one-element list before it
                                    // is shown. This happens on every delivery of such a workout.
                                    if (c != null && c.workout != null && !c.workout.has_sync_strava) {
                                        List<DeviceWorkoutWithPoint> deviceWorkoutWithPoints = new ArrayList<>();
                                        deviceWorkoutWithPoints.add(c);
                                        StravaUtils.uploadToStrava(deviceWorkoutWithPoints);
                                    }
                                    subscriber.onNext(c);
                                }, e -> {
                                    try {
                                        if (!loaded.get()) {
                                            this.unloadLastSportData().subscribe();
                                        }
                                    } finally {
                                        emitter.onError(e);
                                    }
                                }, () -> {
                                    try {
                                        if (!loaded.get()) {
                                            this.unloadLastSportData().subscribe();
                                        }
                                    } finally {
                                        emitter.onComplete();
                                    }
                                });
                    } catch (Exception e) {
                        try {
                            if (!loaded.get()) {
                                this.unloadLastSportData().subscribe();
                            }
                        } finally {
                            emitter.onError(e);
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A non-static inner class, so it can write the enclosing instance's lastWorkout. Each
     * loadData call uses its own instance.
     */
    private class LoadDataSubscriber {
        boolean hasData = false;

        /**
         * Publishes each delivered workout as it arrives, so when several are emitted the last one
         * stays displayed. A failure here is logged without ending the load.
         */
        void onNext(DeviceWorkoutWithPoint data) {
            try {
                this.hasData = true;
                lastWorkout.set(data);
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        void onFinally() {
        }
    }

    /**
     * Clears the shown workout on the main thread; every formatLastWorkout* method accepts that
     * null.
     */
    private Completable unloadLastSportData() {
        return Completable.fromRunnable(() -> lastWorkout.set(null)).subscribeOn(AndroidSchedulers.mainThread());
    }


}
