/*
 * Keeps per-user, per-workout-type settings in one SPHelper store: a goal kind, a frequency kind,
 * goal values, duration, distance and calorie values, a heart-rate limit and a set of on/off
 * switches. Each key is a constant prefix, then the signed-in user's id from getUserId, then the
 * workout type, so every matching setter and getter must build the key the same way. Each getter
 * passes a DEFAULT_ constant as the fallback, except the age overload of getHeartRate, which
 * computes one. remove() wipes the store for everyone, and two helpers hand voice clips to
 * VoiceUtils.
 */
package com.prisavan.module_service.util;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.prisavan.module_service.R;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.cydetro.android.scaffold.helper.SPHelper;

import java.util.Collections;

public class WorkoutsGpsPlaySettingCache {

    public static final String KEY_GOAL_TYPE = "goalType";
    public static final String KEY_FREQUENCY_TYPE = "frequencyType";

    public static final String KEY_DURATION_SWITCH = "durationSwitch";
    public static final String KEY_DURATION = "duration";
    public static final String KEY_DURATION_GOAL = "durationGoal";

    public static final String KEY_DISTANCE_SWITCH = "distanceSwitch";
    public static final String KEY_DISTANCE = "distance";
    public static final String KEY_DISTANCE_GOAL = "distanceGoal";
    public static final String KEY_PACE_SWITCH = "paceSwitch";

    public static final String KEY_CALORIE_SWITCH = "calorieSwitch";
    public static final String KEY_CALORIE = "calorie";
    public static final String KEY_CALORIE_GOAL = "calorieGoal";

    public static final String KEY_HEART_RATE_SWITCH = "heartRateSwitch";
    public static final String KEY_HEART_RATE_WARNING_SWITCH = "heartRateWarningSwitch";
    public static final String KEY_HEART_RATE = "heartRate";

    public static final String KEY_SWIMMING_SWITCH = "swimmingSwitch";
    public static final String KEY_SWIMMING_GOAL = "swimmingGoal";
    // 泳池长度
    public static final String KEY_SWIMMING_POOL_LENGTH = "swimmingPoolLength";

    public static final String KEY_PLAY_SWITCH = "playSwitch";

    /**
     * One store shared by every user and workout type; the only separation between them is the key
     * text, so remove() affects all of them.
     */
    private static final SPHelper sp = new SPHelper("workouts_gps_setting_cache_preferences");

    public static final int DEFAULT_DURATION_GOAL = 40;

    public static final int DEFAULT_DISTANCE_GOAL = 5;

    public static final int DEFAULT_CALORIE_GOAL = 350;

    public static final int DEFAULT_SWIMMING_GOAL = 5;

    public static final int DEFAULT_SWIM_POOL_LENGTH = 25;
    /**
     * DEFAULT_DURATION, DEFAULT_DISTANCE and DEFAULT_CALORIE are fallbacks for the KEY_DURATION,
     * KEY_DISTANCE and KEY_CALORIE values, which are stored apart from the *_GOAL values above.
     */
    public static final int DEFAULT_DURATION = 10;

    public static final float DEFAULT_DISTANCE = 1F;

    public static final int DEFAULT_CALORIE = 100;

    /**
     * Fallback for the one-argument getHeartRate only; the age overload derives its fallback from
     * 220 minus the age instead.
     */
    public static final int DEFAULT_HEART_RATE = 220;

    /**
     * The age-based heart rate getter uses this value as its floor.
     */
    public static final int DEFAULT_HEART_RATE_MIN = 120;

    public static final boolean DEFAULT_PLAY_SWITCH = false;

    public static final boolean DEFAULT_DURATION_SWITCH = false;

    public static final boolean DEFAULT_DISTANCE_SWITCH = false;

    public static final boolean DEFAULT_PACE_SWITCH = false;

    public static final boolean DEFAULT_CALORIE_SWITCH = false;

    public static final boolean DEFAULT_HEART_RATE_SWITCH = false;

    public static final boolean DEFAULT_HEART_RATE_WARNING_SWITCH = false;

    public static final boolean DEFAULT_SWIMMING_SWITCH = false;

    /**
     * Clears the whole store, so every user's settings for every workout type fall back to their
     * defaults, not only the current user's.
     */
    public static void remove() {
        sp.clear();
    }

    /**
     * Matches the stored name against each constant by hand, so a missing key or a name no
     * constant has yields noGoal instead of the exception goalType.valueOf would throw.
     */
    public static goalType getGoalType(WorkoutType workoutType) {
        String value = sp.getString(KEY_GOAL_TYPE + getUserId() + workoutType.name(), goalType.noGoal.name());
        if (value.equals(goalType.noGoal.name())) {
            return goalType.noGoal;
        } else if (value.equals(goalType.durationGoal.name())) {
            return goalType.durationGoal;
        } else if (value.equals(goalType.distanceGoal.name())) {
            return goalType.distanceGoal;
        } else if (value.equals(goalType.calorieGoal.name())) {
            return goalType.calorieGoal;
        } else if (value.equals(goalType.swimGoal.name())) {
            return goalType.swimGoal;
        }
        return goalType.noGoal;
    }

    /**
     * Stores the constant's name(), the form getGoalType matches; renaming a constant leaves
     * values stored under the old name reading back as noGoal.
     */
    public static void setGoalType(WorkoutType workoutType, goalType workoutsGoalType) {
        sp.putString(KEY_GOAL_TYPE + getUserId() + workoutType.name(), workoutsGoalType.name());
    }

    /**
     * The key appends workoutType itself, that is its toString(), not name() as the other keys do,
     * so setFrequencyType must build it the same way; a missing or unmatched value gives unknown.
     */
    public static frequencyType getFrequencyType(WorkoutType workoutType) {
        String goalType = sp.getString(KEY_FREQUENCY_TYPE + getUserId() + workoutType, frequencyType.unknown.name());
        if (goalType.equals(frequencyType.distance.name())) {
            return frequencyType.distance;
        } else if (goalType.equals(frequencyType.duration.name())) {
            return frequencyType.duration;
        } else if (goalType.equals(frequencyType.calorie.name())) {
            return frequencyType.calorie;
        }
        return frequencyType.unknown;
    }

    public static void setFrequencyType(WorkoutType workoutType, frequencyType workoutsGoalType) {
        sp.putString(KEY_FREQUENCY_TYPE + getUserId() + workoutType, workoutsGoalType.name());
    }

    /**
     * Goal values are read per user and workout type; for example, with nothing stored
     * getGoalDuration returns 40 and getGoalDistance returns 5.
     */
    public static int getGoalDuration(WorkoutType workoutType) {
        return sp.getInt(KEY_DURATION_GOAL + getUserId() + workoutType.name(), DEFAULT_DURATION_GOAL);
    }

    public static void setGoalDuration(WorkoutType workoutType, int duration) {
        sp.putInt(KEY_DURATION_GOAL + getUserId() + workoutType.name(), duration);
    }

    public static int getGoalDistance(WorkoutType workoutType) {
        return sp.getInt(KEY_DISTANCE_GOAL + getUserId() + workoutType.name(), DEFAULT_DISTANCE_GOAL);
    }

    /**
     * The duration parameter holds the distance goal, kept as an int, while the separate distance
     * value under KEY_DISTANCE is a float.
     */
    public static void setGoalDistance(WorkoutType workoutType, int duration) {
        sp.putInt(KEY_DISTANCE_GOAL + getUserId() + workoutType.name(), duration);
    }

    public static int getGoalCalorie(WorkoutType workoutType) {
        return sp.getInt(KEY_CALORIE_GOAL + getUserId() + workoutType.name(), DEFAULT_CALORIE_GOAL);
    }

    public static void setGoalCalorie(WorkoutType workoutType, int duration) {
        sp.putInt(KEY_CALORIE_GOAL + getUserId() + workoutType.name(), duration);
    }

    public static int getGoalSwimming(WorkoutType workoutType) {
        return sp.getInt(KEY_SWIMMING_GOAL + getUserId() + workoutType.name(), DEFAULT_SWIMMING_GOAL);
    }

    public static void setGoalSwimming(WorkoutType workoutType, int duration) {
        sp.putInt(KEY_SWIMMING_GOAL + getUserId() + workoutType.name(), duration);
    }

    public static int getSwimPoolLength(WorkoutType workoutType) {
        return sp.getInt(KEY_SWIMMING_POOL_LENGTH + getUserId() + workoutType.name(), DEFAULT_SWIM_POOL_LENGTH);
    }

    public static void setSwimPoolLength(WorkoutType workoutType, int duration) {
        sp.putInt(KEY_SWIMMING_POOL_LENGTH + getUserId() + workoutType.name(), duration);
    }

    public static int getDuration(WorkoutType workoutType) {
        return sp.getInt(KEY_DURATION + getUserId() + workoutType.name(), DEFAULT_DURATION);
    }

    public static void setDuration(WorkoutType workoutType, int duration) {
        sp.putInt(KEY_DURATION + getUserId() + workoutType.name(), duration);
    }

    /**
     * The only float setting, read with getFloat and written with putFloat, so both sides of this
     * key must keep using the float calls; the fallback is 1F.
     */
    public static float getDistance(WorkoutType workoutType) {
        return sp.getFloat(KEY_DISTANCE + getUserId() + workoutType.name(), DEFAULT_DISTANCE);
    }

    public static void setDistance(WorkoutType workoutType, float distance) {
        sp.putFloat(KEY_DISTANCE + getUserId() + workoutType.name(), distance);
    }

    public static int getCalorie(WorkoutType workoutType) {
        return sp.getInt(KEY_CALORIE + getUserId() + workoutType.name(), DEFAULT_CALORIE);
    }

    public static void setCalorie(WorkoutType workoutType, int calorie) {
        sp.putInt(KEY_CALORIE + getUserId() + workoutType.name(), calorie);
    }


    /**
     * Returns the stored limit, or 220 when none is stored, without the floor the age overload
     * applies.
     */
    public static int getHeartRate(WorkoutType workoutType) {
        return sp.getInt(KEY_HEART_RATE + getUserId() + workoutType.name(), DEFAULT_HEART_RATE);
    }

    /**
     * Both reads use the same key, so a stored value is returned as is, even below 120; only the
     * fallback is derived and floored. With nothing stored and age 30, the fallback is 190 and 190
     * is returned; with age 110, 220 - 110 = 110 is raised to 120. The first read only feeds the
     * log and the floor check.
     */
    public static int getHeartRate(WorkoutType workoutType, int age) {
        int heartRate = sp.getInt(KEY_HEART_RATE + getUserId() + workoutType.name(), 220 - age);
        DeviceLogger.info("getHeartRate==" + heartRate);
        if (heartRate < DEFAULT_HEART_RATE_MIN) {
            heartRate = DEFAULT_HEART_RATE_MIN;
        }
        return sp.getInt(KEY_HEART_RATE + getUserId() + workoutType.name(), heartRate);
    }

    /**
     * The calorie parameter is the heart-rate limit; both getHeartRate overloads read this same
     * key.
     */
    public static void setHeartRate(WorkoutType workoutType, int calorie) {
        sp.putInt(KEY_HEART_RATE + getUserId() + workoutType.name(), calorie);
    }

    /**
     * The switches all fall back to false until set for the current user and workout type.
     */
    public static boolean getPlaySwitch(WorkoutType workoutType) {
        return sp.getBoolean(KEY_PLAY_SWITCH + getUserId() + workoutType.name(), DEFAULT_PLAY_SWITCH);
    }

    public static void setPlaySwitch(WorkoutType workoutType, boolean playSwitch) {
        sp.putBoolean(KEY_PLAY_SWITCH + getUserId() + workoutType.name(), playSwitch);
    }

    public static boolean getDistanceSwitch(WorkoutType workoutType) {
        return sp.getBoolean(KEY_DISTANCE_SWITCH + getUserId() + workoutType.name(), DEFAULT_DISTANCE_SWITCH);
    }

    public static void setDistanceSwitch(WorkoutType workoutType, boolean playSwitch) {
        sp.putBoolean(KEY_DISTANCE_SWITCH + getUserId() + workoutType.name(), playSwitch);
    }

    public static boolean getDurationSwitch(WorkoutType workoutType) {
        return sp.getBoolean(KEY_DURATION_SWITCH + getUserId() + workoutType.name(), DEFAULT_DURATION_SWITCH);
    }

    public static void setDurationSwitch(WorkoutType workoutType, boolean playSwitch) {
        sp.putBoolean(KEY_DURATION_SWITCH + getUserId() + workoutType.name(), playSwitch);
    }

    public static boolean getPaceSwitch(WorkoutType workoutType) {
        return sp.getBoolean(KEY_PACE_SWITCH + getUserId() + workoutType.name(), DEFAULT_PACE_SWITCH);
    }

    public static void setPaceSwitch(WorkoutType workoutType, boolean playSwitch) {
        sp.putBoolean(KEY_PACE_SWITCH + getUserId() + workoutType.name(), playSwitch);
    }

    public static boolean geCalorieSwitch(WorkoutType workoutType) {
        return sp.getBoolean(KEY_CALORIE_SWITCH + getUserId() + workoutType.name(), DEFAULT_CALORIE_SWITCH);
    }

    public static void setCalorieSwitch(WorkoutType workoutType, boolean playSwitch) {
        sp.putBoolean(KEY_CALORIE_SWITCH + getUserId() + workoutType.name(), playSwitch);
    }

    public static boolean getHeartRateSwitch(WorkoutType workoutType) {
        return sp.getBoolean(KEY_HEART_RATE_SWITCH + getUserId() + workoutType.name(), DEFAULT_HEART_RATE_SWITCH);
    }

    public static void setHeartRateSwitch(WorkoutType workoutType, boolean playSwitch) {
        sp.putBoolean(KEY_HEART_RATE_SWITCH + getUserId() + workoutType.name(), playSwitch);
    }

    public static boolean getHeartRateWarningSwitch(WorkoutType workoutType) {
        return sp.getBoolean(KEY_HEART_RATE_WARNING_SWITCH + getUserId() + workoutType.name(), DEFAULT_HEART_RATE_WARNING_SWITCH);
    }

    public static void setHeartRateWarningSwitch(WorkoutType workoutType, boolean playSwitch) {
        sp.putBoolean(KEY_HEART_RATE_WARNING_SWITCH + getUserId() + workoutType.name(), playSwitch);
    }

    public static boolean getSwimmingSwitch(WorkoutType workoutType) {
        return sp.getBoolean(KEY_SWIMMING_SWITCH + getUserId() + workoutType.name(), DEFAULT_SWIMMING_SWITCH);
    }

    public static void setSwimmingSwitch(WorkoutType workoutType, boolean playSwitch) {
        sp.putBoolean(KEY_SWIMMING_SWITCH + getUserId() + workoutType.name(), playSwitch);
    }

    /**
     * Returns null when no user is set; string concatenation then writes "null" into the key, so
     * settings made with no user share one set of keys.
     */
    private static Long getUserId() {
        User user = SecurityContextHolder.getUser();
        return user != null ? user.id : null;
    }

    /**
     * Stored by name through setGoalType, so constant names act as saved values.
     */
    public enum goalType {
        noGoal,//对应 自由
        durationGoal,//对应 计时
        distanceGoal,//对应 距离
        calorieGoal,//对应 卡路里
        swimGoal//对应 游泳的组
    }

    /**
     * 频率
     */
    public enum frequencyType {
        distance,//对应 距离
        duration,//对应 计时
        calorie, // 卡路里
        unknown //  未知
    }

    /**
     * Speaks pos as formatted by VoiceNumberFormatUtil.formatFractionalPart; any exception from
     * formatting or playback is caught and dropped, so the caller never sees a failure.
     */
    public static void speakIf(int pos, WorkoutType workoutType) {
        try {
            VoiceUtils.getInstance().
                    speakUri(VoiceNumberFormatUtil.formatFractionalPart(pos));
        } catch (Exception e) {
        }
    }

    /**
     * Passes a one-element list holding the URI of one raw audio resource, built with ExoPlayer's
     * RawResourceDataSource; failures are dropped as in speakIf.
     */
    public static void speakGoIf(WorkoutType workoutType) {
        try {
            VoiceUtils.getInstance().
                    speakUri(Collections.singletonList(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_go
                    )));
        } catch (Exception e) {

        }
    }
}
