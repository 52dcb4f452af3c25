/*
 * Turns each realtime workout update from the device SDK into spoken prompts built from raw audio
 * clips. onUpdate first resets per-workout state when the workout has started. Unless the workout
 * is stopped, and only while the play switch for that workout type is on, it then checks three
 * things in order: the heart-rate warning, a one-time goal announcement for the configured goal
 * type, and a periodic summary for the configured frequency type (distance, duration or calorie).
 * Each prompt is a list of raw-resource Uris made from fixed phrase clips and number clips from
 * VoiceNumberFormatUtil, and each list goes to VoiceUtils in one speakUri call. The instance
 * fields carry state between calls, so one listener instance must see a workout's updates in order
 * for the once-only goal and the reminder counters to work.
 */
package com.prisavan.module_service.device_sdk;

import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.prisavan.module_service.R;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.UnitUtils;
import com.prisavan.module_service.util.VoiceNumberFormatUtil;
import com.prisavan.module_service.util.VoiceUtils;
import com.prisavan.module_service.util.WorkoutsGpsPlaySettingCache;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutRealtimeDataUpdatedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutRealtimeData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Every decision reads WorkoutsGpsPlaySettingCache through the workout type carried in each
 * update, so the settings used can differ per workout type. secToTime and
 * isWorkoutTypeWithDistanceNoStep are static helpers that the reminder builders use.
 */
public class WorkoutRealtimeDataUpdatedListener implements WorkoutRealtimeDataUpdatedCallback {

    //控制是否可以播放目标
    private boolean canPlayGoal = true;
    //当前频率提醒播放到第几次
    private int currPlayCalorieValue = 0;
    /**
     * Holds the quotient of distance divided by the reminder interval at the last distance
     * reminder. A new reminder plays only when that quotient changes. A STARTED update sets it
     * back to 0, together with currPlayCalorieValue and canPlayGoal.
     */
    private int currPlayDistanceValue = 0;

    /**
     * Called on every realtime update. The sections below are independent checks, so a single
     * update can produce a heart-rate warning, a goal announcement and a frequency reminder, each
     * as its own speakUri call.
     */
    @Override
    public void onUpdate(WorkoutRealtimeData realtimeData) {
        // Any exception thrown while reading settings, formatting numbers or speaking is caught at
        // the end and logged, so it does not propagate out of this callback to its caller.
        try {
            // A STARTED update begins a new workout, so the once-only goal flag and both reminder
            // counters return to their initial values. The reset runs before the checks below, so
            // the same update can still trigger prompts.
            if (WorkoutState.STARTED == realtimeData.getState()) {
                canPlayGoal = true;
                currPlayCalorieValue = 0;
                currPlayDistanceValue = 0;
            }
            // A STOPPED update builds no prompts and leaves all fields unchanged. Every other
            // state falls through to the checks.
            if (WorkoutState.STOPPED != realtimeData.getState()) {
                // The master play switch for this workout type gates every prompt. When it is off,
                // nothing below runs and neither counter advances.
                if (WorkoutsGpsPlaySettingCache.getPlaySwitch(realtimeData.getType())) {
                    if (WorkoutsGpsPlaySettingCache.getHeartRateWarningSwitch(realtimeData.getType())) {
                        // The warning is spoken on every update where isHeartRateCaution is true.
                        // No flag limits it, so consecutive caution updates repeat the warning.
                        if (realtimeData.isHeartRateCaution()) {
                            // Clip order is: alert tone, the current-heart-rate phrase, the bpm
                            // number clips from formatFractionalPart, then the warning-value
                            // phrase.
                            List<Uri> formatFractionalPart = new ArrayList<>();
                            formatFractionalPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.alarm_transition_music));
                            formatFractionalPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_heart_rate));
                            formatFractionalPart.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimeData.getBpm()));
                            formatFractionalPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_the_warning_value));
                            VoiceUtils.getInstance().speakUri(formatFractionalPart);
                            Logger.Companion.info("[WorkoutRealtimeDataUpdatedListener] 播放心率达到预警值:" + realtimeData.getBpm());
                        }
                    }
                    // The goal branches are mutually exclusive, so only the one matching the
                    // configured goal type runs. All of them share canPlayGoal, so at most one
                    // goal announcement is made per workout.
                    if (WorkoutsGpsPlaySettingCache.getGoalType(realtimeData.getType()) == WorkoutsGpsPlaySettingCache.goalType.durationGoal) {
                        // 播放时长达到目标值
                        if (WorkoutsGpsPlaySettingCache.getGoalDuration(realtimeData.getType()) * 60 == realtimeData.getDuration()) {
                            // The duration goal is set in minutes and multiplied by 60 to compare
                            // with getDuration in seconds. The test is exact equality, so a
                            // 30-minute goal fires only on the update that reports exactly 1800.
                            if (canPlayGoal) {
                                List<Uri> formatFractionalPart = new ArrayList<>();
                                formatFractionalPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.achieve_goals_music));
                                // Speaks duration/60 using integer division. Given the equality
                                // check above, this is the goal in minutes.
                                formatFractionalPart.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimeData.getDuration() / 60));
                                formatFractionalPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_minutes_chieve_goals_target));
                                VoiceUtils.getInstance().speakUri(formatFractionalPart);
                                Logger.Companion.info("[WorkoutRealtimeDataUpdatedListener] 播放时长达到目标值 duration:" + realtimeData.getDuration());
                            }
                            // Cleared outside the canPlayGoal check, so once the goal condition
                            // has been met the flag stays false until the next STARTED update.
                            canPlayGoal = false;
                        }
                        //播放达到距离目标
                    } else if (WorkoutsGpsPlaySettingCache.getGoalType(realtimeData.getType()) == WorkoutsGpsPlaySettingCache.goalType.distanceGoal) {
                        // The distance goal is multiplied by 1000 to match the scale of
                        // getDistance. Unlike the duration goal, the test is "at or past the
                        // goal", so the first update that reaches it triggers the announcement.
                        int goalDistance = WorkoutsGpsPlaySettingCache.getGoalDistance(realtimeData.getType());
                        // 播放距离达到目标值
                        if (goalDistance * 1000 <= realtimeData.getDistance()) {
                            if (canPlayGoal) {
                                //四舍五入保留2位或1位小数
                                double kilometersRealtimeDistance = DeviceDifferenceManager.isTwoDigitDecimal() ? NumberUtils.formatDivWithDecimal(goalDistance, 1.0, 2) : NumberUtils.formatDivWithDecimal(goalDistance, 1.0, 1);
                                List<Uri> formatDecimalPart = new ArrayList<>();
                                formatDecimalPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.achieve_goals_music));
                                formatDecimalPart.addAll(VoiceNumberFormatUtil.formatDecimal(kilometersRealtimeDistance));
                                formatDecimalPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_kilometers_chieve_goals_target));
                                VoiceUtils.getInstance().speakUri(formatDecimalPart);
                                // The log shows the measured distance divided by 1000, which can
                                // be above the goal that was announced.
                                Logger.Companion.info("[WorkoutRealtimeDataUpdatedListener] 播放距离达到目标值 getDistance:" + NumberUtils.formatDivWithDecimal(realtimeData.getDistance(), 1000.0, 2));
                            }
                            canPlayGoal = false;
                        }
                        //播放卡路里达到目标
                    } else if (WorkoutsGpsPlaySettingCache.getGoalType(realtimeData.getType()) == WorkoutsGpsPlaySettingCache.goalType.calorieGoal) {
                        // The calorie goal is multiplied by 1000 to match getCalories. Elsewhere
                        // in this file getCalories is divided by 1000 before it is spoken, so a
                        // goal of 300 triggers once getCalories reaches 300000.
                        int goalCalorie = WorkoutsGpsPlaySettingCache.getGoalCalorie(realtimeData.getType());
                        // 播放卡路里达到目标值
                        if (goalCalorie * 1000 <= realtimeData.getCalories()) {
                            if (canPlayGoal) {
                                List<Uri> formatFractionalPart = new ArrayList<>();
                                formatFractionalPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.achieve_goals_music));
                                // As with distance, the number spoken is the configured goal, not
                                // the measured calories.
                                formatFractionalPart.addAll(VoiceNumberFormatUtil.formatFractionalPart(goalCalorie));
                                formatFractionalPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_kcal_chieve_goals_target));
                                VoiceUtils.getInstance().speakUri(formatFractionalPart);
                                Logger.Companion.info("[WorkoutRealtimeDataUpdatedListener] 播放卡路里达到目标值 Calories:" + (realtimeData.getCalories() / 1000));
                            }
                            canPlayGoal = false;
                        }
                    } else if (WorkoutsGpsPlaySettingCache.getGoalType(realtimeData.getType()) == WorkoutsGpsPlaySettingCache.goalType.swimGoal) {
                        // Laps are compared with the goal directly, with no scaling. A goal of 20
                        // fires on the first update reporting 20 or more laps.
                        int goalSwimming = WorkoutsGpsPlaySettingCache.getGoalSwimming(realtimeData.getType());
                        // 播放圈数达到目标值
                        int laps = realtimeData.getLaps();
                        // Logs goal, laps and canPlayGoal on every update of this goal type,
                        // before the threshold test.
                        DeviceLogger.info("[WorkoutRealtimeDataUpdatedListener] goalSwimming:" + goalSwimming + "==laps==" + laps + "==canPlayGoal==" + canPlayGoal);
                        if (goalSwimming <= realtimeData.getLaps()) {
                            DeviceLogger.info("[WorkoutRealtimeDataUpdatedListener] goalSwimming:" + 108);
                            if (canPlayGoal) {
                                DeviceLogger.info("[WorkoutRealtimeDataUpdatedListener] goalSwimming:" + 110);
                                List<Uri> formatFractionalPart = new ArrayList<>();
                                formatFractionalPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.achieve_goals_music));
                                // Speaks the measured lap count, which can be above the goal if an
                                // update skipped past it.
                                formatFractionalPart.addAll(VoiceNumberFormatUtil.formatFractionalPart(laps));
                                formatFractionalPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_laps_chieve_goals_target));
                                DeviceLogger.info("[WorkoutRealtimeDataUpdatedListener] 播放卡路里达到目标值 laps:" + laps);
                                VoiceUtils.getInstance().speakUri(formatFractionalPart);

                            }
                            canPlayGoal = false;
                        }
                    }
                    // Only one of the three frequency branches can match the configured type. They
                    // build the same spoken summary and differ only in what triggers them and
                    // which duration value they speak.
                    if (WorkoutsGpsPlaySettingCache.getFrequencyType(realtimeData.getType()) == WorkoutsGpsPlaySettingCache.frequencyType.distance) {
                        float realtimeDistance = realtimeData.getDistance();
                        float realtimeSpeed = realtimeData.getSpeed();
                        int realtimePace = realtimeData.getPace();
                        // For non-metric units, distance and speed go through kilometersToMiles
                        // while pace goes through MilesToKilometers, because pace is time per unit
                        // of distance and scales the opposite way. The converted distance also
                        // drives the trigger below, so intervals are counted in the converted
                        // unit.
                        if (!UnitUtils.isMetric()) {
                            realtimeDistance = ResourceUtils.kilometersToMiles(realtimeData.getDistance());
                            realtimeSpeed = ResourceUtils.kilometersToMiles(realtimeData.getSpeed());
                            realtimePace = (int) ResourceUtils.MilesToKilometers(realtimeData.getPace());
                        }
                        // The configured interval is multiplied by 1000 and truncated to int. An
                        // interval of 0.5 becomes 500, and anything below 0.001 becomes 0, which
                        // the trigger treats as disabled.
                        int frequencyDistanceValue = (int) (WorkoutsGpsPlaySettingCache.getDistance(realtimeData.getType()) * 1000.0F);
                        // 存在距离大于0，设置频率的距离大于0，并且取余小于30，并且循环次数不等于当前次数
                        if (realtimeDistance > 0 && frequencyDistanceValue > 0 && realtimeDistance % frequencyDistanceValue < 30 && (int) (realtimeDistance / frequencyDistanceValue) != currPlayDistanceValue) {
                            // The trigger accepts a window of 30 past each multiple, since updates
                            // rarely land exactly on it. The quotient test stops a later update in
                            // the same window from repeating the reminder. Example with interval
                            // 1000: distance 2015 gives remainder 15 and quotient 2, so it plays
                            // if the stored quotient is 1 and then stores 2; 2025 gives quotient 2
                            // again and is skipped. Because the counter starts at 0, distances
                            // below the first interval, such as 15, never trigger. An update that
                            // jumps past a window skips that multiple.
                            currPlayDistanceValue = (int) (realtimeDistance / frequencyDistanceValue);
                            //为true时表示还未添加开头语音
                            boolean switchOnOff = true;
                            // Items are added in a fixed order: distance, duration, speed or pace,
                            // calories, heart rate. The first enabled item gets an opening phrase,
                            // and later items get a shorter connecting clip instead.
                            List<Uri> formatFrequencyReminderPart = new ArrayList<>();
                            if (WorkoutsGpsPlaySettingCache.getDistanceSwitch(realtimeData.getType())) {
                                //四舍五入保留2位或1位小数
                                double kilometersRealtimeDistance = DeviceDifferenceManager.isTwoDigitDecimal() ? NumberUtils.formatDivWithDecimal(realtimeDistance, 1000.0, 2) : NumberUtils.formatDivWithDecimal(realtimeDistance, 1000.0, 1);
                                formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_have_been_exercising));
                                formatFrequencyReminderPart.addAll(VoiceNumberFormatUtil.formatDecimal(kilometersRealtimeDistance));
                                formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(ResourceUtils.getDistanceMusic()));
                                switchOnOff = false;
                            }
                            if (WorkoutsGpsPlaySettingCache.getDurationSwitch(realtimeData.getType())) {
                                // If duration is the first item it takes the opening phrase;
                                // otherwise the duration label clip joins it to the items before
                                // it.
                                if (switchOnOff) {
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_have_been_exercising));
                                    switchOnOff = false;
                                } else {
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_duration));
                                }
                                // Speaks the reported duration, in seconds, through secToTime as
                                // hours, minutes and seconds clips.
                                formatFrequencyReminderPart.addAll(secToTime(realtimeData.getDuration()));
                            }
                            if (WorkoutsGpsPlaySettingCache.getPaceSwitch(realtimeData.getType())) {
                                // Workout types accepted by isWorkoutTypeWithDistanceNoStep get a
                                // speed reading instead of pace.
                                if (isWorkoutTypeWithDistanceNoStep(realtimeData.getType())) {
                                    //速度
                                    if (switchOnOff) {
                                        formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));
                                        switchOnOff = false;
                                    }
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_speed));
                                    // Speed is divided by 100 at two decimals before it is spoken,
                                    // and is followed by the clip from ResourceUtils.getPaceMusic.
                                    formatFrequencyReminderPart.addAll(VoiceNumberFormatUtil.formatDecimal(NumberUtils.formatDivWithDecimal(realtimeSpeed, 100.0, 2)));
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(ResourceUtils.getPaceMusic()));
                                } else {
                                    if (switchOnOff) {
                                        formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));
                                        switchOnOff = false;
                                    }
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_pace));
                                    // Pace in seconds is spoken as minutes and seconds. For
                                    // example, 365 becomes 6 minutes and "05" seconds; 360 has no
                                    // remainder and is spoken as 6 minutes only.
                                    if (realtimePace % 60 > 0) {
                                        formatFrequencyReminderPart.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimePace / 60));
                                        formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_minutes));
                                        // The seconds are zero-padded to two digits, and
                                        // Locale.ENGLISH keeps the digits ASCII whatever the
                                        // device locale, so the string passed to the number
                                        // formatter is predictable.
                                        formatFrequencyReminderPart.addAll(VoiceNumberFormatUtil.formatFractionalPart(String.format(Locale.ENGLISH, "%02d", realtimePace % 60)));
                                        formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_seconds));
                                    } else {
                                        formatFrequencyReminderPart.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimePace / 60));
                                        formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_minutes));
                                    }
                                }
                            }
                            // Calories are integer-divided by 1000 before speaking, so 12999 is
                            // spoken as 12. If calories come first they get two opening clips;
                            // otherwise they get a single connecting clip.
                            if (WorkoutsGpsPlaySettingCache.geCalorieSwitch(realtimeData.getType())) {
                                if (switchOnOff) {
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_consumption));
                                    switchOnOff = false;
                                } else {
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_exercise_consumption));
                                }
                                formatFrequencyReminderPart.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimeData.getCalories() / 1000));
                                formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_setting_play_kcal));
                            }
                            // Heart rate is the last item, so it does not clear switchOnOff. When
                            // it is the only item it gets both opening clips before the bpm
                            // number.
                            if (WorkoutsGpsPlaySettingCache.getHeartRateSwitch(realtimeData.getType())) {
                                if (switchOnOff) {
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_heart_rate));
                                } else {
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_heart_rate));
                                }
                                formatFrequencyReminderPart.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimeData.getBpm()));
                            }
                            // The prompt is spoken only if at least two clips were collected, and
                            // the transition tone is inserted at index 0 first. With every item
                            // switch off, the list stays empty and nothing plays, but
                            // currPlayDistanceValue has already advanced for this interval.
                            if (formatFrequencyReminderPart.size() > 1) {
                                formatFrequencyReminderPart.add(0, RawResourceDataSource.buildRawResourceUri(R.raw.general_transition_music));
                                VoiceUtils.getInstance().speakUri(formatFrequencyReminderPart);
                            }

                            // Logged every time the trigger fires, including when nothing was
                            // spoken.
                            Logger.Companion.info("[WorkoutRealtimeDataUpdatedListener] 循环播放距离达到频率值: getDistance:" + realtimeData.getDistance() + "Cache.getDistance:" + WorkoutsGpsPlaySettingCache.getDistance(realtimeData.getType()));
                        }

                    }

                    if (WorkoutsGpsPlaySettingCache.getFrequencyType(realtimeData.getType()) == WorkoutsGpsPlaySettingCache.frequencyType.duration) {
                        // Here frequencyDurationValue holds the elapsed duration from the update,
                        // and realtimeDuration holds the configured interval converted from
                        // minutes to seconds.
                        int frequencyDurationValue = realtimeData.getDuration();
                        int realtimeDuration = WorkoutsGpsPlaySettingCache.getDuration(realtimeData.getType()) * 60;
                        // The trigger is exact divisibility, with no tolerance window and no
                        // counter. With a 5-minute interval, updates reporting 300, 600 and 900
                        // each play, and any update whose duration is a multiple plays. The > 0
                        // checks skip the start of the workout and a zero interval, which would
                        // otherwise make the integer % throw.
                        if (frequencyDurationValue > 0 && realtimeDuration > 0 && frequencyDurationValue % realtimeDuration == 0) {
                            float realtimeDistance = realtimeData.getDistance();
                            float realtimeSpeed = realtimeData.getSpeed();
                            int realtimePace = realtimeData.getPace();
                            // Logs the unconverted distance, speed and pace at error level through
                            // android.util.Log.
                            Log.e("testuser1026", "[WorkoutRealtimeDataUpdatedListener] 循环播放时长达到频率值 ，realtimeDistance=" + realtimeDistance + "-" + "--realtimeSpeed=" + realtimeSpeed + "---realtimePace=" + realtimePace);
                            // Same unit conversion as the distance branch. Here it changes only
                            // the spoken values, since this trigger is based on time.
                            if (!UnitUtils.isMetric()) {
                                realtimeDistance = ResourceUtils.kilometersToMiles(realtimeData.getDistance());
                                realtimeSpeed = ResourceUtils.kilometersToMiles(realtimeData.getSpeed());
                                realtimePace = (int) ResourceUtils.MilesToKilometers(realtimeData.getPace());
                            }
                            //为true时表示还未添加开头语音
                            boolean switchOnOff = true;
                            List<Uri> formatFrequencyReminderPart = new ArrayList<>();
                            if (WorkoutsGpsPlaySettingCache.getDistanceSwitch(realtimeData.getType())) {
                                //四舍五入保留2位或1位小数
                                double kilometersRealtimeDistance = DeviceDifferenceManager.isTwoDigitDecimal() ? NumberUtils.formatDivWithDecimal(realtimeDistance, 1000.0, 2) : NumberUtils.formatDivWithDecimal(realtimeDistance, 1000.0, 1);
                                formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_have_been_exercising));
                                formatFrequencyReminderPart.addAll(VoiceNumberFormatUtil.formatDecimal(kilometersRealtimeDistance));
                                formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(ResourceUtils.getDistanceMusic()));
                                switchOnOff = false;
                            }
                            if (WorkoutsGpsPlaySettingCache.getDurationSwitch(realtimeData.getType())) {
                                if (switchOnOff) {
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_have_been_exercising));
                                    switchOnOff = false;
                                } else {
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_duration));
                                }
                                // Speaks the elapsed duration already held in
                                // frequencyDurationValue, which is the same reported value the
                                // other branches read again from realtimeData.
                                formatFrequencyReminderPart.addAll(secToTime(frequencyDurationValue));
                            }
                            if (WorkoutsGpsPlaySettingCache.getPaceSwitch(realtimeData.getType())) {
                                // Speed versus pace is chosen by workout type in the same way as
                                // in the distance branch.
                                if (isWorkoutTypeWithDistanceNoStep(realtimeData.getType())) {
                                    //速度
                                    if (switchOnOff) {
                                        formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));
                                        switchOnOff = false;
                                    }
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_speed));
                                    formatFrequencyReminderPart.addAll(VoiceNumberFormatUtil.formatDecimal(NumberUtils.formatDivWithDecimal(realtimeSpeed, 100.0, 2)));
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(ResourceUtils.getPaceMusic()));
                                } else {
                                    if (switchOnOff) {
                                        formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));
                                        switchOnOff = false;
                                    }
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_pace));
                                    if (realtimePace % 60 > 0) {
                                        formatFrequencyReminderPart.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimePace / 60));
                                        formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_minutes));
                                        formatFrequencyReminderPart.addAll(VoiceNumberFormatUtil.formatFractionalPart(String.format(Locale.ENGLISH, "%02d", realtimePace % 60)));
                                        formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_seconds));
                                    } else {
                                        formatFrequencyReminderPart.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimePace / 60));
                                        formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_minutes));
                                    }
                                }
                            }
                            if (WorkoutsGpsPlaySettingCache.geCalorieSwitch(realtimeData.getType())) {
                                if (switchOnOff) {
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_consumption));
                                    switchOnOff = false;
                                } else {
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_exercise_consumption));
                                }
                                formatFrequencyReminderPart.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimeData.getCalories() / 1000));
                                formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_setting_play_kcal));
                            }
                            if (WorkoutsGpsPlaySettingCache.getHeartRateSwitch(realtimeData.getType())) {
                                if (switchOnOff) {
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_heart_rate));
                                } else {
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_heart_rate));
                                }
                                formatFrequencyReminderPart.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimeData.getBpm()));
                            }

                            if (formatFrequencyReminderPart.size() > 1) {
                                formatFrequencyReminderPart.add(0, RawResourceDataSource.buildRawResourceUri(R.raw.general_transition_music));
                                VoiceUtils.getInstance().speakUri(formatFrequencyReminderPart);
                            }

                            // The distance in this log is the value after any mile conversion,
                            // divided by 1000.
                            Logger.Companion.info("[WorkoutRealtimeDataUpdatedListener] 循环播放时长达到频率值 getDuration:" + frequencyDurationValue + "Cache.getDuration:" + WorkoutsGpsPlaySettingCache.getDuration(realtimeData.getType()) + ",当前播放的距离:" + NumberUtils.formatDivWithDecimal(realtimeDistance, 1000.0, 2));
                        }
                    }
                    if (WorkoutsGpsPlaySettingCache.getFrequencyType(realtimeData.getType()) == WorkoutsGpsPlaySettingCache.frequencyType.calorie) {
                        int realtimeCalorieValue = realtimeData.getCalories();
                        // The calorie interval is multiplied by 1000 to match the scale of
                        // getCalories.
                        int frequencyCalorieValue = WorkoutsGpsPlaySettingCache.getCalorie(realtimeData.getType()) * 1000;
                        // Works like the distance trigger but with a window of 10000. For example,
                        // interval 50 gives 50000; calories 100500 leave remainder 500 and
                        // quotient 2, so it plays if the stored quotient differs, and 105000 in
                        // the same window is skipped. For intervals below 10 every remainder falls
                        // inside the window, so the quotient change alone decides.
                        if (realtimeCalorieValue > 0 && frequencyCalorieValue > 0 && realtimeCalorieValue % frequencyCalorieValue < 10000 && realtimeCalorieValue / frequencyCalorieValue != currPlayCalorieValue) {
                            float realtimeDistance = realtimeData.getDistance();
                            float realtimeSpeed = realtimeData.getSpeed();
                            int realtimePace = realtimeData.getPace();
                            if (!UnitUtils.isMetric()) {
                                realtimeDistance = ResourceUtils.kilometersToMiles(realtimeData.getDistance());
                                realtimeSpeed = ResourceUtils.kilometersToMiles(realtimeData.getSpeed());
                                realtimePace = (int) ResourceUtils.MilesToKilometers(realtimeData.getPace());
                            }
                            // Stored only after the trigger has passed. The unit conversion above
                            // has no effect on this calorie-based trigger.
                            currPlayCalorieValue = realtimeCalorieValue / frequencyCalorieValue;
                            //为true时表示还未添加开头语音
                            boolean switchOnOff = true;
                            List<Uri> formatFrequencyReminderPart = new ArrayList<>();
                            if (WorkoutsGpsPlaySettingCache.getDistanceSwitch(realtimeData.getType())) {
                                //四舍五入保留2位或1位小数
                                double kilometersRealtimeDistance = DeviceDifferenceManager.isTwoDigitDecimal() ? NumberUtils.formatDivWithDecimal(realtimeDistance, 1000.0, 2) : NumberUtils.formatDivWithDecimal(realtimeDistance, 1000.0, 1);
                                formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_have_been_exercising));
                                formatFrequencyReminderPart.addAll(VoiceNumberFormatUtil.formatDecimal(kilometersRealtimeDistance));
                                formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(ResourceUtils.getDistanceMusic()));
                                switchOnOff = false;
                            }
                            if (WorkoutsGpsPlaySettingCache.getDurationSwitch(realtimeData.getType())) {
                                if (switchOnOff) {
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_have_been_exercising));
                                    switchOnOff = false;
                                } else {
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_duration));
                                }
                                // Speaks the reported duration, as the distance branch does.
                                formatFrequencyReminderPart.addAll(secToTime(realtimeData.getDuration()));
                            }
                            if (WorkoutsGpsPlaySettingCache.getPaceSwitch(realtimeData.getType())) {
                                if (isWorkoutTypeWithDistanceNoStep(realtimeData.getType())) {
                                    //速度
                                    if (switchOnOff) {
                                        formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));
                                        switchOnOff = false;
                                    }
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_speed));
                                    // Speed is scaled by 100 at two decimals, as in the other
                                    // branches.
                                    formatFrequencyReminderPart.addAll(VoiceNumberFormatUtil.formatDecimal(NumberUtils.formatDivWithDecimal(realtimeSpeed, 100.0, 2)));
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(ResourceUtils.getPaceMusic()));
                                } else {
                                    if (switchOnOff) {
                                        formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));
                                        switchOnOff = false;
                                    }
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_pace));
                                    if (realtimePace % 60 > 0) {
                                        formatFrequencyReminderPart.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimePace / 60));
                                        formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_minutes));
                                        formatFrequencyReminderPart.addAll(VoiceNumberFormatUtil.formatFractionalPart(String.format(Locale.ENGLISH, "%02d", realtimePace % 60)));
                                        formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_seconds));
                                    } else {
                                        formatFrequencyReminderPart.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimePace / 60));
                                        formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_minutes));
                                    }
                                }
                            }
                            if (WorkoutsGpsPlaySettingCache.geCalorieSwitch(realtimeData.getType())) {
                                if (switchOnOff) {
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_consumption));
                                    switchOnOff = false;
                                } else {
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_exercise_consumption));
                                }
                                formatFrequencyReminderPart.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimeData.getCalories() / 1000));
                                formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_setting_play_kcal));
                            }
                            if (WorkoutsGpsPlaySettingCache.getHeartRateSwitch(realtimeData.getType())) {
                                if (switchOnOff) {
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_heart_rate));
                                } else {
                                    formatFrequencyReminderPart.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_heart_rate));
                                }
                                formatFrequencyReminderPart.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimeData.getBpm()));
                            }
                            // Same rule as before: nothing plays unless at least two clips were
                            // collected, though currPlayCalorieValue has already advanced.
                            if (formatFrequencyReminderPart.size() > 1) {
                                formatFrequencyReminderPart.add(0, RawResourceDataSource.buildRawResourceUri(R.raw.general_transition_music));
                                VoiceUtils.getInstance().speakUri(formatFrequencyReminderPart);
                            }

                            // Logs calories at the same divide-by-1000 scale used when speaking
                            // them.
                            Logger.Companion.info("[WorkoutRealtimeDataUpdatedListener] 循环播放卡路里达到频率值: getCalories:" + realtimeData.getCalories() / 1000 + "Cache.getCalorie:" + WorkoutsGpsPlaySettingCache.getCalorie(realtimeData.getType()));
                        }


                    }
                }
            }


        } catch (Exception e) {
            // Catches any Exception from the steps above. A partly built prompt is dropped, but
            // field changes already made in this call, such as an advanced counter or a cleared
            // canPlayGoal, stay in place.
            DeviceLogger.error("[WorkoutRealtimeDataUpdatedListener] 锻炼实时数据监听处理异常", e);
        }
    }

    /**
     * 秒转时分秒
     */
    public static List<Uri> secToTime(int time) {
        // Splits seconds into hours, minutes and seconds, and each part is spoken only when it is
        // positive. For example, 3725 becomes 1 hour, 2 minutes and 5 seconds.
        int hour = 0;
        int minute = 0;
        int second = 0;
        hour = time / 3600;
        minute = (time - hour * 3600) / 60;
        // The remainder after whole hours and minutes, which is 0 to 59 for non-negative input.
        second = (time - hour * 3600 - minute * 60);
        List<Uri> mVoiceUrlList = new ArrayList<>();
        if (hour > 0) {
            // Hours use formatDecimal, while minutes and seconds use formatFractionalPart.
            mVoiceUrlList.addAll(VoiceNumberFormatUtil.formatDecimal(hour));
            mVoiceUrlList.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_hour));
        }
        if (minute > 0) {
            mVoiceUrlList.addAll(VoiceNumberFormatUtil.formatFractionalPart(minute));
            mVoiceUrlList.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_minutes));
        }
        // Zero seconds adds nothing more, so 120 is spoken as 2 minutes and an input of 0 returns
        // an empty list.
        if (second == 0) {
            return mVoiceUrlList;
        } else if (second > 0 && second < 10) {
            mVoiceUrlList.addAll(VoiceNumberFormatUtil.formatFractionalPart(0));
            mVoiceUrlList.addAll(VoiceNumberFormatUtil.formatFractionalPart(second));
            mVoiceUrlList.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_seconds));
            return mVoiceUrlList;
        } else if (second > 9) {
            mVoiceUrlList.addAll(VoiceNumberFormatUtil.formatFractionalPart(second));
            mVoiceUrlList.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_seconds));
            return mVoiceUrlList;
        }
        // Reached only when seconds are negative, which needs negative input. In that case hours
        // and minutes are also not positive, so the list is empty.
        return mVoiceUrlList;
    }


    /**
     * Returns true only for the listed types, which get a speed reading instead of pace in
     * reminders. Null and every other type return false.
     */
    public static boolean isWorkoutTypeWithDistanceNoStep(WorkoutType workoutType) {
        if (null == workoutType) {
            return false;
        }

        switch (workoutType) {
            case OutdoorCycling: //户外骑行
            case Canoeing: //皮划艇
            case Sailing: //帆船
            case HorseRace: //赛马
            case Gliding: //滑翔
            case HotAirBalloon: //热气球
            case CarRace: //赛车
            case MotorCycleRace: //摩托车竞速
            case MotorBoat: //摩托艇
            case Rowing: //划船
                return true;
            default:
                return false;
        }
    }


}
