/*
 * Backs the GPS workout voice-broadcast settings page for one workout type. initData loads every
 * setting for workoutType from WorkoutsGpsPlaySettingCache into observable fields the layout binds
 * to, and the listeners write each change back to the cache under the same type. The heart-rate
 * alert is kept as display text with a bpm suffix and parsed back to an integer when
 * DeviceSDKProxy.setWorkoutAction sends it to the device; failures of that call are posted to
 * state. speakTest queues raw audio clips with random sample numbers to preview the announcement.
 * workoutType must be set before initData or any listener runs, because every cache read and write
 * is keyed on it.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import android.app.Application;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.widget.linkage_picker.WorkoutsGpsSettingLinkPicker;
import com.prisavan.module_interaction.util.DeviceWorkoutUtil;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.VoiceNumberFormatUtil;
import com.prisavan.module_service.util.VoiceUtils;
import com.prisavan.module_service.util.WorkoutsGpsPlaySettingCache;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetWorkoutAction;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class WorkoutsGpsSettingsViewModel extends MyBaseViewModel {

    /**
     * Only failures of device writes are posted here, as ProcessUiState.fail delivered on the main
     * thread; nothing in this class posts a running or success state.
     */
    public final MutableLiveData<ProcessUiState<?>> state = new MutableLiveData<>();

    public WorkoutsGpsSettingsViewModel(Application application) {
        super(application);
        // Field initializers run before this body, so both lists already exist here even though
        // they are declared after the constructor. The first picker column holds only the
        // heart-rate-alert label. The second is filled by generateIntegerList from the arguments
        // 120, 220, 10 and the bpm label.
        hearRateFirstInterval.add(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_heart_rate_alert));
        hearRateSecondInterval.addAll(WorkoutsGpsSettingLinkPicker.generateIntegerList(120, 220, 10,
                ResourceUtils.getString(R.string.app_main_activity_bpm)));
    }

    /***********心率预警选择*********************/
    public List<String> hearRateFirstInterval = new ArrayList<>();
    public List<String> hearRateSecondInterval = new ArrayList<>();

    /*心率警告值*/
    public ObservableField<String> HearRateVal = new ObservableField<>();

    /**
     * Holds the same alert text as HearRateVal wrapped in parentheses, and the two are always set
     * together. HearRateVal is the number followed by the bpm label, and the code recovers the
     * number by removing that label.
     */
    public ObservableField<String> HearRateValResult = new ObservableField<>();

    /*播放间隔，秒*/
    public ObservableField<String> broadcastSecond = new ObservableField<>();

    /*播放频率-里程/时间*/
    public ObservableField<String> broadcastFrequency = new ObservableField<>();

    /*键车类型:户外跑步、室内跑步等*/
    public ObservableField<WorkoutType> workoutType = new ObservableField<>();

    /*语音播放开关*/
    public ObservableBoolean playSwitch = new ObservableBoolean();

    /*距离*/
    public ObservableBoolean distanceSwitch = new ObservableBoolean();
    /*时间*/
    public ObservableBoolean durationSwitch = new ObservableBoolean();
    /*配速*/
    public ObservableBoolean paceSwitch = new ObservableBoolean();
    /*卡路里*/
    public ObservableBoolean caloriesSwitch = new ObservableBoolean();
    /*心率*/
    public ObservableBoolean heartRateSwitch = new ObservableBoolean();
    /*心率预警*/
    public ObservableBoolean heartRateWarningSwitch = new ObservableBoolean();
    /*游泳里程*/
    public ObservableBoolean swimmingSwitch = new ObservableBoolean();

    /**
     * Runs when the voice-broadcast switch changes. It sends the device a heart-rate goal for the
     * current workout type: the parsed alert value when the switch is turned on and the warning
     * switch is also on, otherwise 0. It then stores the new switch state in the cache.
     */
    public CompoundButton.OnCheckedChangeListener playCheckedChangeListener = (buttonView, isChecked) -> {
        try {
            SetWorkoutAction.SetWorkoutActionParam setWorkoutActionParam = new SetWorkoutAction.SetWorkoutActionParam();
            setWorkoutActionParam.setType(workoutType.get());
            if (isChecked) {
                String heartRate = HearRateVal.get();
                // Removing the bpm label leaves only the digits, so "150" plus the label parses to
                // 150. A null or non-numeric value throws here, the catch below handles it, and
                // the device write is skipped.
                heartRate = heartRate.replace(ResourceUtils.getString(R.string.app_main_activity_bpm), "");
                int val = Integer.parseInt(heartRate);
                setWorkoutActionParam.setHeartRateGoal(heartRateWarningSwitch.get() ? val : 0);
            } else {
                setWorkoutActionParam.setHeartRateGoal(0);
            }
            final SetWorkoutAction.SetWorkoutActionParam setWorkoutAction = setWorkoutActionParam;
            //执行设置
            DeviceSDKProxy.setWorkoutAction(setWorkoutAction)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        // Success is only logged; the page's fields are not touched.
                        Logger.Companion.info("[WorkoutsGpsSettings]setHearRateEarlyWarning success" + setWorkoutAction);
                    }, error -> {
                        Logger.Companion.error(null, error);
                        // Because of observeOn above, this setValue runs on the main thread, as
                        // LiveData.setValue requires.
                        state.setValue(ProcessUiState.fail(error));
                    });
        } catch (Exception ex) {
            // This catch only sees synchronous errors such as the parse; asynchronous device
            // errors go to the error callback above.
            Logger.Companion.error(null, ex);
        }

        // This line sits outside the try, so the cache records the switch position even when
        // building or sending the device request failed.
        WorkoutsGpsPlaySettingCache.setPlaySwitch(workoutType.get(), isChecked);
    };

    //距离
    public final View.OnClickListener distanceListener = v -> {
        // A metric item toggles only while voice broadcast is on. When broadcast is off, a click
        // still writes the unchanged value back to the cache. The four listeners below follow the
        // same pattern.
        if (playSwitch.get()) {
            distanceSwitch.set(!distanceSwitch.get());
        }
        WorkoutsGpsPlaySettingCache.setDistanceSwitch(workoutType.get(), distanceSwitch.get());
    };

    //时间
    public final View.OnClickListener durationListener = v -> {
        if (playSwitch.get()) {
            durationSwitch.set(!durationSwitch.get());
        }
        WorkoutsGpsPlaySettingCache.setDurationSwitch(workoutType.get(), durationSwitch.get());
    };

    //配速
    public final View.OnClickListener paceListener = v -> {
        if (playSwitch.get()) {
            paceSwitch.set(!paceSwitch.get());
        }
        WorkoutsGpsPlaySettingCache.setPaceSwitch(workoutType.get(), paceSwitch.get());
    };

    //卡路里
    public final View.OnClickListener caloriesListener = v -> {
        if (playSwitch.get()) {
            caloriesSwitch.set(!caloriesSwitch.get());
        }
        WorkoutsGpsPlaySettingCache.setCalorieSwitch(workoutType.get(), caloriesSwitch.get());
    };

    //游泳控制
    public final View.OnClickListener swimmingListener = v -> {
        if (playSwitch.get()) {
            swimmingSwitch.set(!swimmingSwitch.get());
        }
        WorkoutsGpsPlaySettingCache.setSwimmingSwitch(workoutType.get(), swimmingSwitch.get());
    };

    /**
     * 语音播报测试 当前运动设置，包括播报类型和运动的一些信息
     */
    public void speakTest() {
        // Nothing is queued or played while voice broadcast is off.
        if (!playSwitch.get()) {
            return;
        }
        try {
            List<Uri> pathList = new ArrayList<>();
            // addPrefix tracks whether the opening phrase has been queued. Metrics are checked in
            // the order distance, duration, pace, calories, heart rate. The first enabled one gets
            // the opening clip and clears the flag, and later ones use a shorter label clip
            // instead.
            boolean addPrefix = true;
            if (distanceSwitch.get()) {
                pathList.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_have_been_exercising));
                addPrefix = false;
                // The sample distance is 10 to 19, since nextInt(10) returns 0 to 9. The number
                // clips come from VoiceNumberFormatUtil and the unit clip from
                // ResourceUtils.getDistanceMusic.
                int value = new Random().nextInt(10) + 10;
                pathList.addAll(VoiceNumberFormatUtil.formatFractionalPart(value));
                pathList.add(RawResourceDataSource.buildRawResourceUri(ResourceUtils.getDistanceMusic()));
            }
            if (durationSwitch.get()) { //时间
                // If distance already queued the opener, duration starts with its own label
                // instead of repeating the opener.
                if (addPrefix) {
                    pathList.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_have_been_exercising));//当前已经运动了
                    addPrefix = false;
                } else {
                    pathList.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_duration));//时间
                }
                // The sample duration is 1 to 3 hours, then 1 to 59 minutes from nextInt(59) + 1.
                int value = new Random().nextInt(3) + 1;
                pathList.addAll(VoiceNumberFormatUtil.formatFractionalPart(value));
                pathList.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_hour));//小时
                int minutes = new Random().nextInt(59) + 1;
                pathList.addAll(VoiceNumberFormatUtil.formatFractionalPart(minutes));
                pathList.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_minutes));//分钟
            }
            if (paceSwitch.get()) { //配速
                if (addPrefix) {
                    // Types accepted by isWorkoutTypeWithDistanceNoStep announce speed as a
                    // decimal, built by formatDivWithDecimal from a value of 0 to 19, the divisor
                    // 10.0 and 2 digits, followed by the getPaceMusic unit clip. Other types
                    // announce pace as 1 to 10 minutes and 1 to 59 seconds.
                    if (DeviceWorkoutUtil.isWorkoutTypeWithDistanceNoStep(workoutType.get())) {
                        pathList.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));
                        pathList.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_speed));
                        double pace = NumberUtils.formatDivWithDecimal(new Random().nextInt(20), 10.0, 2);
                        pathList.addAll(VoiceNumberFormatUtil.formatDecimal(pace));
                        pathList.add(RawResourceDataSource.buildRawResourceUri(ResourceUtils.getPaceMusic()));
                    } else {
                        pathList.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));//当前运动
                        pathList.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_pace));//配速
                        int minutes = new Random().nextInt(10) + 1;
                        pathList.addAll(VoiceNumberFormatUtil.formatFractionalPart(minutes));
                        pathList.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_minutes));//分钟
                        int second = new Random().nextInt(59) + 1;
                        pathList.addAll(VoiceNumberFormatUtil.formatFractionalPart(second));
                        pathList.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_seconds));//秒
                    }
                    // The flag is cleared after either pace form, so later metrics use their short
                    // labels.
                    addPrefix = false;
                } else {
                    // This branch repeats the split above without the current-exercise opener.
                    if (DeviceWorkoutUtil.isWorkoutTypeWithDistanceNoStep(workoutType.get())) {
                        pathList.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_speed));
                        double pace = NumberUtils.formatDivWithDecimal(new Random().nextInt(20), 10.0, 2);
                        pathList.addAll(VoiceNumberFormatUtil.formatDecimal(pace));
                        pathList.add(RawResourceDataSource.buildRawResourceUri(ResourceUtils.getPaceMusic()));
                    } else {
                        pathList.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_pace));//配速
                        int minutes = new Random().nextInt(10) + 1;
                        pathList.addAll(VoiceNumberFormatUtil.formatFractionalPart(minutes));
                        pathList.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_minutes));//分钟
                        int second = new Random().nextInt(59) + 1;
                        pathList.addAll(VoiceNumberFormatUtil.formatFractionalPart(second));
                        pathList.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_seconds));//秒
                    }
                }
            }
            if (caloriesSwitch.get()) { //卡路里
                if (addPrefix) {
                    pathList.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));//当前运动
                    pathList.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_consumption));//消耗
                    addPrefix = false;
                } else {
                    pathList.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_exercise_consumption));//运动消耗
                }
                // The sample calories are 100 to 299.
                int catoles = new Random().nextInt(200) + 100;
                pathList.addAll(VoiceNumberFormatUtil.formatFractionalPart(catoles));
                pathList.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_setting_play_kcal));//大卡
            }
            if (heartRateSwitch.get()) { //心率
                if (addPrefix) {
                    pathList.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));//当前运动
                    // As the first metric, heart rate queues two opening clips, current exercise
                    // and then current heart rate; as a later metric it queues one label clip.
                    addPrefix = false;
                    pathList.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_heart_rate));//当前心率为
                } else {
                    pathList.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_heart_rate));//心率
                }
                // The sample heart rate is 90 to 189.
                int hearRate = new Random().nextInt(100) + 90;
                pathList.addAll(VoiceNumberFormatUtil.formatFractionalPart(hearRate));
            }
            //多于一段时在开头加入过渡音乐
            if (pathList.size() > 1) {
                pathList.add(0, RawResourceDataSource.buildRawResourceUri(R.raw.general_transition_music));
            }
            VoiceUtils.getInstance().speakUri(pathList);
        } catch (Exception ex) {
            // If any step throws, the error is logged and nothing is handed to VoiceUtils.
            Logger.Companion.error(null, ex);
        }
    }

    public void speakTests() {
        if (playSwitch.get()) {
            StringBuffer buffer = new StringBuffer();
            boolean addPrefix = true;
            if (distanceSwitch.get()) {//里程
                buffer.append(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_duration_start, new Object[]{(new Random().nextInt(10) + 10) + ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_km)}));
                addPrefix = false;
            }
            if (durationSwitch.get()) {
                if (addPrefix) {
                    buffer.append(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_duration_start, new Object[]{(new Random().nextInt(3) + 1) + ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_hour) + (new Random().nextInt(59) + 1) + ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_min)}));
                } else {
                    buffer.append(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_duration, new Object[]{(new Random().nextInt(3) + 1) + ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_hour) + (new Random().nextInt(59) + 1) + ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_min)}));
                }
            }
            if (paceSwitch.get()) {//配速
                if (addPrefix) {
                    if (DeviceWorkoutUtil.isWorkoutTypeWithDistanceNoStep(workoutType.get()))
                        ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_speed_start, new Object[]{new Random().nextInt(10) + 1 + new Random().nextInt(10) / 10f + ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_min)});
                    else
                        ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_pace_start, new Object[]{new Random().nextInt(10) + 1 + new Random().nextInt(10) / 10f + ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_min)});
                } else {
                    if (DeviceWorkoutUtil.isWorkoutTypeWithDistanceNoStep(workoutType.get()))
                        ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_speed, new Object[]{new Random().nextInt(10) + 1 + new Random().nextInt(10) / 10f + ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_min)});
                    else
                        ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_pace, new Object[]{new Random().nextInt(10) + 1 + new Random().nextInt(10) / 10f + ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_min)});
                }
            }
            if (caloriesSwitch.get()) {//卡路里
                if (addPrefix) {
                    ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_calorie_start, new Object[]{(new Random().nextInt(200) + 100) + ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_kcal)});
                } else {
                    ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_calorie, new Object[]{(new Random().nextInt(200) + 100) + ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_kcal)});
                }
            }
            if (heartRateSwitch.get()) {//心率
                if (addPrefix) {
                    ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_hear_rate_start, new Object[]{(new Random().nextInt(100) + 90) + ""});
                } else {
                    ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_hear_rate, new Object[]{(new Random().nextInt(100) + 90) + ""});
                }
            }
        }
    }

    //初始化数据
    public void initData() {//距离、时间等
        // The stored frequency kind is read for this workout type. If it is unknown, types
        // accepted by isWorkoutTypeWithDistance fall back to distance and all others to duration.
        WorkoutsGpsPlaySettingCache.frequencyType type = WorkoutsGpsPlaySettingCache.getFrequencyType(workoutType.get());
        if (type == WorkoutsGpsPlaySettingCache.frequencyType.unknown) {
            if (DeviceWorkoutUtil.isWorkoutTypeWithDistance(workoutType.get())) {
                type = WorkoutsGpsPlaySettingCache.frequencyType.distance;
            } else {
                type = WorkoutsGpsPlaySettingCache.frequencyType.duration;
            }
        }

        String title = "";
        if (type == WorkoutsGpsPlaySettingCache.frequencyType.distance) {//距离频率
            title = ResourceUtils.getString(R.string.device_ui_module_workouts_detail_distance);
            // The float is concatenated directly with the unit, so a stored 1.0 shows as "1.0"
            // followed by the short distance unit.
            float multiple = WorkoutsGpsPlaySettingCache.getDistance(workoutType.get());
            broadcastSecond.set(multiple + ResourceUtils.getDistanceShortText());
        } else if (type == WorkoutsGpsPlaySettingCache.frequencyType.duration) {//时间频率
            int duration = WorkoutsGpsPlaySettingCache.getDuration(workoutType.get());
            broadcastSecond.set(duration + ResourceUtils.getString(R.string.base_unit_format_min));
            title = ResourceUtils.getString(R.string.device_ui_module_watch_face_time);
        } else if (type == WorkoutsGpsPlaySettingCache.frequencyType.calorie) {//卡路里频率
            int calorie = WorkoutsGpsPlaySettingCache.getCalorie(workoutType.get());
            broadcastSecond.set(calorie + ResourceUtils.getString(R.string.app_main_workouts_kcal));
            title = ResourceUtils.getString(R.string._app_main_activity_calorie);
        }
        // If the cache returns a kind that none of the three branches handle, the title is empty
        // and broadcastSecond keeps its previous text.
        broadcastFrequency.set(title);//播放频率
        //心率预警值
        int age = getUserAge();
        // The age, which is 0 when unknown, is passed to getHeartRate together with the workout
        // type.
        int hearRate = WorkoutsGpsPlaySettingCache.getHeartRate(workoutType.get(), age);
        // Integer division rounds down to a multiple of ten, so 157 becomes 150 and 150 stays 150.
        int value = hearRate / 10 * 10;
        HearRateVal.set(value + ResourceUtils.getString(R.string.app_main_activity_bpm));//心率
        HearRateValResult.set("(" + HearRateVal.get() + ")");
        //播报开关
        boolean playSwitch = WorkoutsGpsPlaySettingCache.getPlaySwitch(workoutType.get());
        // The local playSwitch shadows the field, which is why the field is written through this.
        this.playSwitch.set(playSwitch);
        distanceSwitch.set(WorkoutsGpsPlaySettingCache.getDistanceSwitch(workoutType.get()));
        durationSwitch.set(WorkoutsGpsPlaySettingCache.getDurationSwitch(workoutType.get()));
        paceSwitch.set(WorkoutsGpsPlaySettingCache.getPaceSwitch(workoutType.get()));
        caloriesSwitch.set(WorkoutsGpsPlaySettingCache.geCalorieSwitch(workoutType.get()));
        heartRateSwitch.set(WorkoutsGpsPlaySettingCache.getHeartRateSwitch(workoutType.get()));
        heartRateWarningSwitch.set(WorkoutsGpsPlaySettingCache.getHeartRateWarningSwitch(workoutType.get()));
        swimmingSwitch.set(WorkoutsGpsPlaySettingCache.getSwimmingSwitch(workoutType.get()));
    }

    /**
     * Age is the difference of calendar years only, so a person whose birthday falls later in the
     * current year is counted one year older. With no user, no birthday, or a birthday that does
     * not parse as yyyy-MM-dd, it returns 0.
     */
    private int getUserAge() {
        int age = 0;//默认0岁
        User user = SecurityContextHolder.getUser();
        if (user == null) {
            return age;
        }
        if (user.info_birthday != null) {
            try {
                Calendar cal = Calendar.getInstance();
                Calendar dob = Calendar.getInstance();
                // Locale.ENGLISH keeps parsing of the numeric pattern independent of the device
                // locale.
                dob.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(user.info_birthday));
                int currentYear = cal.get(Calendar.YEAR);
                int birthYear = dob.get(Calendar.YEAR);
                age = currentYear - birthYear;
                return age;
            } catch (Exception ignore) {
                Logger.Companion.error(null, ignore);
                return age;
            }
        }
        return age;
    }

    /**
     * Receives the picked text, for example "150" followed by the bpm label. Both display fields
     * always update. The device receives the new goal only while heartRateWarningSwitch is on;
     * otherwise the value is sent later by the play switch listener.
     */
    public void setHearRateEarlyWarning(String val) {
        HearRateVal.set(val);//心率
        HearRateValResult.set("(" + val + ")");
        if (heartRateWarningSwitch.get()) {
            try {
                SetWorkoutAction.SetWorkoutActionParam setWorkoutActionParam = new SetWorkoutAction.SetWorkoutActionParam();
                setWorkoutActionParam.setType(workoutType.get());
                // Removes the bpm label before parsing. A value with other text in it throws, and
                // the catch below logs it without sending anything.
                val = val.replace(ResourceUtils.getString(R.string.app_main_activity_bpm), "");
                int heartRate = Integer.parseInt(val);
                setWorkoutActionParam.setHeartRateGoal(heartRate);
                final SetWorkoutAction.SetWorkoutActionParam setWorkoutAction = setWorkoutActionParam;
                //执行设置
                DeviceSDKProxy.setWorkoutAction(setWorkoutAction)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            Logger.Companion.info("[WorkoutsGpsSettings]setHearRateEarlyWarning success" + setWorkoutAction);
                        }, error -> {
                            Logger.Companion.error(null, error);
                            // Device failures reach the page through state, just as in the play
                            // switch listener.
                            state.setValue(ProcessUiState.fail(error));
                        });
            } catch (Exception ex) {
                Logger.Companion.error(null, ex);
            }
        }
    }
}
