/*
 * Static helpers that answer display questions about a workout type (distance, pace, map, steps,
 * cadence, swim stroke), pick its icons, colors and backgrounds, group types into seven category
 * lists, and turn a stored workout into a Strava activity and upload it. The class keeps no
 * fields: each answer is recomputed per call from the product configuration's workout version, the
 * HR01 check or the current device's firmware. The category lists feed toDeviceWorkoutType, which
 * drives getWorkoutTypeColor and both background lookups. Uploading runs checkStravaSdkHasSync,
 * uploadToStrava, fromWorkout and getWorkoutTypeToActivityType in turn, then stores the sync flag
 * in memory and in the database.
 */
package com.prisavan.module_interaction.util;

import android.graphics.drawable.Drawable;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.bean.DeviceWorkoutGpsPoint;
import com.prisavan.module_service.bean.DeviceWorkoutLocation;
import com.prisavan.module_service.bean.DeviceWorkoutPoint;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.FirmwareVersionUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.HWUtils;
import com.prisavan.strava.StravaSDK;
import com.prisavan.strava.activity.model.ActivityType;
import com.prisavan.strava.activity.model.StravaWorkout;
import com.prisavan.strava.activity.model.StravaWorkoutGpsPoint;
import com.prisavan.strava.activity.model.StravaWorkoutPoint;
import com.prisavan.strava.task.CreateActivityTask;
import com.prisavan.workout.NameUtils;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * Stateless holder of static methods. The predicates split on whether the configured workout
 * version equals 2, while the category list builders split on whether it differs from 1, so a
 * version other than 1 or 2 takes the version-2 lists but the non-2 predicate tables.
 */
public class DeviceWorkoutUtil {

    /**
     * Delegates naming to NameUtils and passes the configured workout version, so the same
     * WorkoutType can get a different label on products with a different workout version. The
     * application instance is passed as the context for string lookups.
     */
    public static String getWorkoutTypeName(WorkoutType workoutType) {
        return NameUtils.getName(workoutType,
                DeviceConfigManager.getProductConfigs().getWorkoutVersion(),
                BaseApplication.getInstance());
    }

    /**
     * Picks one of two icon tables by the HR01 check. The HR01 table covers far fewer ordinals and
     * returns null for any other type, while the default table falls back to the outdoor running
     * icon. A null workoutType throws NullPointerException in either table, because both switch on
     * ordinal().
     */
    public static Integer getWorkoutTypeImageResourceID(WorkoutType workoutType) {
        boolean hr01 = DeviceDifferenceManager.isHR01();
        if (hr01) {
            return getWorkoutTypeHR01ImageResourceID(workoutType);
        } else {
            return getWorkoutTypeDefaultImageResourceID(workoutType);
        }
    }

    /**
     * Decides whether a type reports a distance. Under workout version 2 it accepts 31 named
     * types, including swimming strokes, snow sports and triathlon. Under any other version it
     * accepts 18 named types plus five types matched only by ordinal. Null returns false before
     * the configuration is read. isWorkoutTypeShowMap reuses this result for non-version-2
     * products.
     */
    public static boolean isWorkoutTypeWithDistance(WorkoutType workoutType) {
        if (workoutType == null) {
            return false;
        }
        // The workout version is read from the product configuration on every call, so a product
        // switch changes the answer at once. A null version would throw on intValue().
        if (DeviceConfigManager.getProductConfigs().getWorkoutVersion().intValue() == 2) {
            switch (workoutType) {
                case OutdoorWalking: // 户外步行
                case OutdoorRuning: // 户外跑步
                case Mountainerring: // 登山
                case CrossCountry: // 越野跑
                case Hiking: // 郊游
                case RaceWalking: // 竞走
                case Marathon: // 马拉松
                case OutdoorCycling: // 户外骑行
                case HorseRace: // 赛马
                case Horseriding: // 骑马
                case Parkour: // 跑酷
                case IndoorWalking: // 室内步行
                case IndoorRunning: // 室内跑步
                case Treadmill: // 跑步机
                case ORIENTEERING: // 定向越野
                case IndoorSwimming: // 室内游泳
                case FREESTYLE_SWIMMING: // 自由泳
                case BREASTSTROKE_SWIMMING: // 蛙泳
                case BACKSTROKE_SWIMMING: // 仰泳
                case BUTTERFLY_SWIMMING: // 蝶泳
                case SNOW_MOBILING: //  雪地摩托
                case Sledge: // 雪橇
                case SLED: // 雪撬
                case CROSSCOUNTRY_SKING: // 越野滑雪
                case Skting: //  溜冰
                case SNOWBOARDING: //  滑雪
                case SNOWSHOEING: //  踏雪
                case SNOW_SPORT: //  雪上运动
                case TRIATHLONS: //  铁人三项
                case Climbing2:  // 攀爬
                case CrossCountryRun: // 越野赛跑
                    return true;
                default:
                    return false;
            }
        } else {
            switch (workoutType) {
                case OutdoorWalking: // 户外步行
                case OutdoorRuning: // 户外跑步
                case Mountainerring: // 登山
                case CrossCountry: // 越野赛跑
                case Hiking: // 旅游
                case RaceWalking: // 竞走
                case Marathon: // 马拉松
                case OutdoorCycling: // 户外骑行
                case HorseRace: // 赛马
                case IndoorRunning: // 室内跑步
                case Canoeing: // 皮划艇
                case Sailing: // 航海
                case Gliding: // 滑翔机
                case HotAirBalloon: // 热气球
                case CarRace: // 赛车
                case MotorCycleRace: // 摩托车
                case MotorBoat: // 汽艇
                case Rowing: // 赛艇
                    return true;
                default:
                    // 其余带距离的类型按序号匹配
                    switch (workoutType.ordinal()) {
                        // These five cases are reached only when no named constant above matched
                        // and the workout version is not 2. Because they compare positions in the
                        // WorkoutType enum, inserting or reordering enum constants changes which
                        // types they accept, without any compile error.
                        case 234:
                        case 238:
                        case 239:
                        case 243:
                        case 277:
                            return true;
                        default:
                            return false;
                    }
            }
        }
    }

    /**
     * Stricter variant of isWorkoutTypeWithDistance. Under version 2 it accepts only the first 15
     * types of that list, leaving out swimming, snow sports, triathlon and the two climbing and
     * cross-country run entries. Under other versions it keeps the 18 named types but has no
     * ordinal fallback. Its tables match isWorkoutTypeWithDistance_saveData case for case.
     */
    public static boolean isWorkoutTypeWithDistanceNew(WorkoutType workoutType) {
        if (workoutType == null) {
            return false;
        }
        if (DeviceConfigManager.getProductConfigs().getWorkoutVersion().intValue() == 2) {
            switch (workoutType) {
                case OutdoorWalking: // 户外步行
                case OutdoorRuning: // 户外跑步
                case Mountainerring: // 登山
                case CrossCountry: // 越野跑
                case Hiking: // 郊游
                case RaceWalking: // 竞走
                case Marathon: // 马拉松
                case OutdoorCycling: // 户外骑行
                case HorseRace: // 赛马
                case Horseriding: // 骑马
                case Parkour: // 跑酷
                case IndoorWalking: // 室内步行
                case IndoorRunning: // 室内跑步
                case Treadmill: // 跑步机
                case ORIENTEERING: // 定向越野
                    return true;
                default:
                    return false;
            }
        } else {
            switch (workoutType) {
                case OutdoorWalking: // 户外步行
                case OutdoorRuning: // 户外跑步
                case Mountainerring: // 登山
                case CrossCountry: // 越野赛跑
                case Hiking: // 旅游
                case RaceWalking: // 竞走
                case Marathon: // 马拉松
                case OutdoorCycling: // 户外骑行
                case HorseRace: // 赛马
                case IndoorRunning: // 室内跑步
                case Canoeing: // 皮划艇
                case Sailing: // 航海
                case Gliding: // 滑翔机
                case HotAirBalloon: // 热气球
                case CarRace: // 赛车
                case MotorCycleRace: // 摩托车
                case MotorBoat: // 汽艇
                case Rowing: // 赛艇
                    return true;
                default:
                    return false;
            }
        }
    }

    // 过滤掉不需要保存距离的类型
    public static boolean isWorkoutTypeWithDistance_saveData(WorkoutType workoutType) {

        // Null returns false before the configuration is read. The tables here are the same as in
        // isWorkoutTypeWithDistanceNew, so a type such as SNOWBOARDING reports a distance for
        // display through isWorkoutTypeWithDistance but is filtered out here when data is saved
        // under version 2.
        if (workoutType == null) {
            return false;
        }
        // Under version 2 only the 15 walking, running, cycling, riding, indoor-walking and
        // orienteering types keep a saved distance. Every other version uses the 18 named types of
        // the older table.
        if (DeviceConfigManager.getProductConfigs().getWorkoutVersion().intValue() == 2) {
            switch (workoutType) {
                case OutdoorWalking: // 户外步行
                case OutdoorRuning: // 户外跑步
                case Mountainerring: // 登山
                case CrossCountry: // 越野跑
                case Hiking: // 郊游
                case RaceWalking: // 竞走
                case Marathon: // 马拉松
                case OutdoorCycling: // 户外骑行
                case HorseRace: // 赛马
                case Horseriding: // 骑马
                case Parkour: // 跑酷
                case IndoorWalking: // 室内步行
                case IndoorRunning: // 室内跑步
                case Treadmill: // 跑步机
                case ORIENTEERING: // 定向越野
                    return true;
                default:
                    return false;
            }
        } else {
            switch (workoutType) {
                case OutdoorWalking: // 户外步行
                case OutdoorRuning: // 户外跑步
                case Mountainerring: // 登山
                case CrossCountry: // 越野赛跑
                case Hiking: // 旅游
                case RaceWalking: // 竞走
                case Marathon: // 马拉松
                case OutdoorCycling: // 户外骑行
                case HorseRace: // 赛马
                case IndoorRunning: // 室内跑步
                case Canoeing: // 皮划艇
                case Sailing: // 航海
                case Gliding: // 滑翔机
                case HotAirBalloon: // 热气球
                case CarRace: // 赛车
                case MotorCycleRace: // 摩托车
                case MotorBoat: // 汽艇
                case Rowing: // 赛艇
                    return true;
                default:
                    return false;
            }
        }
    }

    // 该方法用于判断是否显示配速
    public static boolean isWorkoutTypeHasSpeed(WorkoutType workoutType) {
        // Null returns false. Under version 2 pace is shown for the 15 distance types of
        // isWorkoutTypeWithDistanceNew plus the five swimming types, 20 in all. Under any other
        // version the table is the 18 named types of the older distance tables, with no ordinal
        // fallback.
        if (workoutType == null) {
            return false;
        }
        // Example: FREESTYLE_SWIMMING returns true under version 2 but false under any other
        // version, where no swimming type is listed.
        if (DeviceConfigManager.getProductConfigs().getWorkoutVersion().intValue() == 2) {
            switch (workoutType) {
                case OutdoorWalking: // 户外步行
                case OutdoorRuning: // 户外跑步
                case Mountainerring: // 登山
                case CrossCountry: // 越野跑
                case Hiking: // 郊游
                case RaceWalking: // 竞走
                case Marathon: // 马拉松
                case OutdoorCycling: // 户外骑行
                case HorseRace: // 赛马
                case Horseriding: // 骑马
                case Parkour: // 跑酷
                case IndoorWalking: // 室内步行
                case IndoorRunning: // 室内跑步
                case Treadmill: // 跑步机
                case ORIENTEERING: // 定向越野
                case IndoorSwimming: // 室内游泳
                case FREESTYLE_SWIMMING: // 自由泳
                case BREASTSTROKE_SWIMMING: // 蛙泳
                case BACKSTROKE_SWIMMING: // 仰泳
                case BUTTERFLY_SWIMMING: // 蝶泳
                    return true;
                default:
                    return false;
            }
        } else {
            switch (workoutType) {
                case OutdoorWalking: // 户外步行
                case OutdoorRuning: // 户外跑步
                case Mountainerring: // 登山
                case CrossCountry: // 越野赛跑
                case Hiking: // 旅游
                case RaceWalking: // 竞走
                case Marathon: // 马拉松
                case OutdoorCycling: // 户外骑行
                case HorseRace: // 赛马
                case IndoorRunning: // 室内跑步
                case Canoeing: // 皮划艇
                case Sailing: // 航海
                case Gliding: // 滑翔机
                case HotAirBalloon: // 热气球
                case CarRace: // 赛车
                case MotorCycleRace: // 摩托车
                case MotorBoat: // 汽艇
                case Rowing: // 赛艇
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Decides whether a workout page shows a map. Null is logged and returns false. Version 2
     * defers to isNewVersionHasMap. Other versions hide the map for indoor types that still have a
     * distance, and otherwise show it for any type with a distance.
     */
    public static boolean isWorkoutTypeShowMap(WorkoutType workoutType) {
        if (workoutType == null) {
            DeviceLogger.info("isWorkoutTypeShowMap==843==false");
            return false;
        }
        // isNewVersionHasMap has no version check of its own; this branch is what restricts it to
        // version-2 products.
        if (DeviceConfigManager.getProductConfigs().getWorkoutVersion().intValue() == 2) {
            boolean newVersionHasMap = isNewVersionHasMap(workoutType); //新
            DeviceLogger.info("isWorkoutTypeShowMap==newVersionHasMap" + newVersionHasMap);
            return newVersionHasMap;
        } else {
            // 打印日志
            boolean workoutTypeWithDistanceAndIndoor = isWorkoutTypeWithDistanceAndIndoor(workoutType);
            // Both helpers are computed once for the log lines and again for the returned value
            // below. Each call re-reads the configuration, so the log reflects the result only
            // while the configuration does not change in between.
            boolean workoutTypeWithDistance = isWorkoutTypeWithDistance(workoutType);
            DeviceLogger.info("isWorkoutTypeShowMap==workoutTypeWithDistanceAndIndoor" + workoutTypeWithDistanceAndIndoor);
            DeviceLogger.info("isWorkoutTypeShowMap==workoutTypeWithDistance" + workoutTypeWithDistance);
            //室内跑
            if (isWorkoutTypeWithDistanceAndIndoor(workoutType)) {
                // Example under a non-2 version: IndoorRunning is in the distance table, but the
                // indoor check matches first, so no map is shown. OutdoorCycling fails the indoor
                // check and reaches isWorkoutTypeWithDistance, which returns true.
                return false;
            } else {// 能给距离的运动
                // Any type outside the non-2 distance table, such as Yoga, ends here with false.
                // The five ordinal-matched types also get a map here.
                return isWorkoutTypeWithDistance(workoutType);
            }
        }
    }
    /**
     * Fixed table of 16 types that show a map under version 2. A null argument throws
     * NullPointerException because switching on a null enum does so; isWorkoutTypeShowMap rejects
     * null before calling. RaceWalking and Marathon are absent although they have distance, so
     * they show no map under version 2.
     */
    public static boolean isNewVersionHasMap(WorkoutType workoutType){
        switch (workoutType) {
            case OutdoorWalking: // 户外步行
            case OutdoorRuning: // 户外跑步
            case Mountainerring: // 登山
            case CrossCountry: // 越野赛跑
            case Hiking: // 旅游
            case OutdoorCycling: // 户外骑行
            case Horseriding: // 骑马
            case ORIENTEERING: // 定向越野
            case SNOW_MOBILING: // 雪地摩托
            case SLED: // 雪橇
            case CROSSCOUNTRY_SKING: // 越野滑雪
            case Skting: // 溜冰
            case SNOWBOARDING: // 滑雪
            case SNOWSHOEING: // 踏雪
            case SNOW_SPORT: // 雪上运动
            case TRIATHLONS: // 铁人三项
                return true;
            default:
                return false;
        }
    }
    /**
     * 有gps点但没有距离的运动
     * */
    public static boolean isHasGpsNoDistance(WorkoutType type){
        // Null returns false. Only version 2 can return true. Every type listed is also in the
        // version-2 table of isWorkoutTypeWithDistance and in isNewVersionHasMap, but none is in
        // isWorkoutTypeWithDistanceNew, so for these types the display and the save-time distance
        // checks disagree.
        if (type == null) {
            return false;
        }
        // Under any other workout version the switch is skipped and the result is always false,
        // even for the listed snow types.
        if (DeviceConfigManager.getProductConfigs().getWorkoutVersion().intValue() == 2) {
            switch (type) {
                case SNOW_MOBILING://  雪地摩托
                case SLED: // 雪橇
                case CROSSCOUNTRY_SKING: //  越野滑雪
                case Skting: // 溜冰
                case SNOWBOARDING://  滑雪
                case SNOWSHOEING:// 踏雪
                case SNOW_SPORT: // 雪上运动
                case TRIATHLONS: // 铁人三项
                    return true;
                default:
                    break;
            }
        }
        return false;
    }
    /**
     * Identifies indoor types that still carry a distance; isWorkoutTypeShowMap uses it to hide
     * the map for them. Version 2 accepts IndoorWalking, IndoorRunning and Treadmill; every other
     * version accepts only IndoorRunning. Null returns false.
     */
    public static boolean isWorkoutTypeWithDistanceAndIndoor(WorkoutType workoutType) {
        if (workoutType == null) {
            return false;
        }
        if (DeviceConfigManager.getProductConfigs().getWorkoutVersion().intValue() == 2) {
            switch (workoutType) {
                case IndoorWalking:
                case IndoorRunning:
                case Treadmill:
                    return true;
                default:
                    return false;
            }
        } else {
            switch (workoutType) {
                case IndoorRunning:
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Null returns false. Under version 2 six types return true: the three indoor distance types
     * plus Horseriding, Parkour and ORIENTEERING. Other versions accept only IndoorRunning. The
     * check does not consult isWorkoutTypeWithDistance, so the two tables must be kept in step by
     * hand.
     */
    public static boolean isWorkoutTypeWithOutTrackWithDistance(WorkoutType workoutType) {
        if (workoutType == null) {
            return false;
        }
        if (DeviceConfigManager.getProductConfigs().getWorkoutVersion().intValue() == 2) {
            switch (workoutType) {
                case IndoorWalking:
                case Horseriding:
                case Parkour:

                case IndoorRunning:
                case Treadmill:
                case ORIENTEERING:
                    return true;
                default:
                    return false;
            }
        } else {
            switch (workoutType) {
                case IndoorRunning:
                    return true;
                default:
                    return false;
            }
        }
    }


    /**
     * 游泳类运动
     **/
    public static boolean isWorkoutTypeWithSwimming(WorkoutType workoutType) {
        // Null returns false. Does not read the workout version, so the answer is the same on
        // every product. OutdoorSwimming is not included, unlike in isWorkoutTypeWithSwimmingPic
        // and the background lookups.
        if (workoutType == null) {
            return false;
        }
        switch (workoutType) {
            case IndoorSwimming: // 室内游泳
            case FREESTYLE_SWIMMING: // 自由泳
            case BREASTSTROKE_SWIMMING: // 蛙泳
            case BACKSTROKE_SWIMMING: // 仰泳
            case BUTTERFLY_SWIMMING: // 蝶泳
                return true;
            default:
                return false;
        }
    }

    /**
     * 能显示泳姿的运动 --- 游泳类型
     */
    public static boolean isWorkoutTypeWithSwimmingPic(WorkoutType workoutType) {
        // Same five pool and stroke types as isWorkoutTypeWithSwimming plus OutdoorSwimming.
        // Unlisted types leave the switch without a default and reach the return false below.
        if (workoutType == null) {
            return false;
        } else {
            switch (workoutType) {
                case OutdoorSwimming:
                case IndoorSwimming: // 室内游泳
                case FREESTYLE_SWIMMING: // 自由泳
                case BREASTSTROKE_SWIMMING: // 蛙泳
                case BACKSTROKE_SWIMMING: // 仰泳
                case BUTTERFLY_SWIMMING: // 蝶泳
                    return true;
            }
        }
        // Reached both by unlisted types and, without entering the switch, never by null, which
        // returns in the first branch.
        return false;

    }

    /**
     * 能显示步数相关内容的运动
     */
    public static boolean isWorkoutTypeWithStep(WorkoutType workoutType) {
        // Null returns false. Nine walking and running types show steps under every version.
        // Version 2 adds EllipticalTraining, Treadmill, Climbing, ORIENTEERING and Parkour.
        // Example: Treadmill returns true under version 2 and false under other versions.
        if (workoutType == null) {
            return false;
        }
        // The version-2 extras are tested first and return early; anything else, under any
        // version, falls through to the shared nine-type check.
        if (DeviceConfigManager.getProductConfigs().getWorkoutVersion().intValue() == 2) {
            if (workoutType == WorkoutType.EllipticalTraining
                    || workoutType == WorkoutType.Treadmill
                    || workoutType == WorkoutType.Climbing
                    || workoutType == WorkoutType.ORIENTEERING
                    || workoutType == WorkoutType.Parkour
            ) {
                return true;
            }
        }
        // Shared base set, checked for every workout version.
        return workoutType == WorkoutType.OutdoorWalking
                || workoutType == WorkoutType.OutdoorRuning
                || workoutType == WorkoutType.IndoorWalking
                || workoutType == WorkoutType.IndoorRunning
                || workoutType == WorkoutType.Mountainerring
                || workoutType == WorkoutType.Hiking
                || workoutType == WorkoutType.CrossCountry
                || workoutType == WorkoutType.RaceWalking
                || workoutType == WorkoutType.Marathon;
    }

    /**
     * 能显示步频相关内容的运动
     */
    public static boolean isWorkoutTypeWithCadenceShow(WorkoutType workoutType) {
        // Mirrors isWorkoutTypeWithStep but without ORIENTEERING among the version-2 extras, so
        // under version 2 ORIENTEERING shows steps but no cadence. Null returns false.
        if (workoutType == null) {
            return false;
        }
        // Only version 2 adds the four extra types; the shared nine-type check below applies to
        // every version.
        if (DeviceConfigManager.getProductConfigs().getWorkoutVersion().intValue() == 2) {
            if (workoutType == WorkoutType.EllipticalTraining
                    || workoutType == WorkoutType.Treadmill
                    || workoutType == WorkoutType.Climbing
                    || workoutType == WorkoutType.Parkour
            ) {
                return true;
            }
        }
        return workoutType == WorkoutType.OutdoorWalking
                || workoutType == WorkoutType.OutdoorRuning
                || workoutType == WorkoutType.IndoorWalking
                || workoutType == WorkoutType.IndoorRunning
                || workoutType == WorkoutType.Mountainerring
                || workoutType == WorkoutType.Hiking
                || workoutType == WorkoutType.CrossCountry
                || workoutType == WorkoutType.RaceWalking
                || workoutType == WorkoutType.Marathon;
    }

    /**
     * 有距离但不显示步数相关内容的运动
     */

    public static boolean isWorkoutTypeWithDistanceNoStep(WorkoutType workoutType) {
        // Null returns false. Reads no configuration. Eleven types return true across two case
        // groups that behave the same. Horseriding is in this list although only version-2 tables
        // treat it as having distance.
        if (workoutType == null) {
            return false;
        }
        switch (workoutType) {
            case OutdoorCycling: // 户外骑行
            case HorseRace: // 赛马
            case Horseriding: // 骑马
            case Canoeing: // 皮划艇
                return true;
            case Gliding: //滑翔伞
            case HotAirBalloon: //热气球
            case Sailing: //航海
            case CarRace: //赛车
            case MotorCycleRace: //摩托车
            case MotorBoat: //汽艇
            case Rowing: //赛艇
                return true;
            default:
                return false;
        }
    }

    /**
     * Maps a WorkoutType to its default icon by enum ordinal rather than by constant, so the
     * mapping silently shifts if WorkoutType constants are inserted or reordered. Any ordinal not
     * listed, including ordinal 0, falls through to the outdoor running icon. Three cases also
     * read the workout version to choose between two drawings.
     */
    private static Integer getWorkoutTypeDefaultImageResourceID(WorkoutType workoutType) {
        // 按 WorkoutType 的序号匹配图标
        switch (workoutType.ordinal()) {
            // Cases are not in ordinal order; each ordinal appears once, and the order of cases
            // has no effect on the result.
            case 1:
                return R.drawable.device_workout_type_ha01_outdoorwalking;
            case 2:
                return R.drawable.device_workout_type_ha01_outdoorruning;
            case 6:
                return R.drawable.device_workout_type_ha01_mountaineerring;
            case 20:
                return R.drawable.device_workout_type_ha01_crosscountry;
            case 19:
                return R.drawable.device_workout_type_ha01_hiking;
            case 48:
                return R.drawable.device_workout_type_racewalking;
            case 49:
                return R.drawable.device_workout_type_marathon;
            case 5:
                return R.drawable.device_workout_type_ha01_outdoorcycling;
            case 104:
                return R.drawable.device_workout_type_horserace;
            case 134:
                // Horse riding uses a separate drawing only under workout version 2; all other
                // versions get the plain one.
                if (DeviceConfigManager.getProductConfigs().getWorkoutVersion().intValue() == 2) {
                    return R.drawable.workout_icon_horseriding_saiwei;
                }
                return R.drawable.workout_icon_horseriding;
            case 94:
                // Parkour likewise swaps to a newer drawing only for workout version 2.
                if (DeviceConfigManager.getProductConfigs().getWorkoutVersion().intValue() == 2) {
                    return R.drawable.device_workout_type_parkour_new;
                }
                return R.drawable.device_workout_type_parkour;
            case 9:
                return R.drawable.workout_icon_indoor_walking;
            case 10:
                return R.drawable.device_workout_type_ha01_indoorruning;
            case 36:
                return R.drawable.device_workout_type_ha01_treadmill;
            case 223:
                return R.drawable.workout_icon_orienteering;
            case 141:
                return R.drawable.device_workout_type_indoor_swimming;
            case 195:
                return R.drawable.workout_icon_freestyle_swimming;
            case 196:
                return R.drawable.workout_icon_breaststroke_swimming;
            case 197:
                return R.drawable.workout_icon_backstroke_swimming;
            case 198:
                return R.drawable.workout_icon_butterfly_swimming;
            case 155:
                return R.drawable.workout_icon_snow_mobiling;
            case 156:
                return R.drawable.workout_icon_sled;
            case 157:
                return R.drawable.workout_icon_crosscountry_sking;
            case 119:
                return R.drawable.workout_icon_skiing;
            case 158:
                return R.drawable.workout_icon_snowboarding;
            case 159:
                return R.drawable.workout_icon_snowshoeing;
            case 160:
                return R.drawable.workout_icon_snow_sport;
            case 162:
                return R.drawable.workout_icon_triathlon;
            case 34:
                return R.drawable.device_workout_type_ha01_canoeing;
            case 96:
                return R.drawable.device_workout_type_sailing;
            case 91:
                return R.drawable.device_workout_type_gliding;
            case 93:
                return R.drawable.device_workout_type_hotairballoon;
            case 95:
                return R.drawable.device_workout_type_carrace;
            case 97:
                return R.drawable.device_workout_type_motorcyclerace;
            case 99:
                return R.drawable.device_workout_type_motorboat;
            case 101:
                return R.drawable.device_workout_type_rowing;
            case 142:
                return R.drawable.device_workout_type_outdoor_swimming;
            case 3:
                return R.drawable.device_workout_type_ha01_settingupexercise;
            case 7:
                return R.drawable.device_workout_type_ha01_indoorcycling;
            case 8:
                return R.drawable.device_workout_type_ha01_weighttraining;
            case 11:
                // Under version 2 the yoga icon is the ha01 drawing; every other version gets the
                // one suffixed with new.
                if (DeviceConfigManager.getProductConfigs().getWorkoutVersion().intValue() == 2) {
                    return R.drawable.device_workout_type_ha01_yoga;
                }
                return R.drawable.device_workout_type_ha01_yoga_new;
            case 12:
                return R.drawable.device_workout_type_ha01_strengthtraining;
            case 13:
                return R.drawable.device_workout_type_ha01_ellipticaltraining;
            case 15:
                return R.drawable.device_workout_type_ha01_dance;
            case 16:
                return R.drawable.device_workout_type_ha01_badminton;
            case 17:
                return R.drawable.device_workout_type_ha01_basketball;
            case 18:
                return R.drawable.device_workout_type_ha01_freeexercise;
            case 21:
                return R.drawable.device_workout_type_ha01_rowingmachine;
            case 22:
                return R.drawable.device_workout_type_ha01_climbing;
            case 23:
                return R.drawable.device_workout_type_ha01_football;
            case 24:
                return R.drawable.device_workout_type_ha01_pingpong;
            case 25:
                return R.drawable.device_workout_type_ha01_rugby;
            case 26:
                return R.drawable.device_workout_type_ha01_tennis;
            case 27:
                return R.drawable.device_workout_type_ha01_volleyball;
            case 28:
                return R.drawable.device_workout_type_ha01_wrestling;
            case 29:
                return R.drawable.device_workout_type_ha01_boxing;
            case 30:
                return R.drawable.device_workout_type_ha01_pilates;
            case 31:
                return R.drawable.device_workout_type_ha01_hiphop;
            case 32:
                return R.drawable.device_workout_type_ha01_golf;
            case 33:
                return R.drawable.device_workout_type_ha01_surfing;
            case 35:
                return R.drawable.device_workout_type_ha01_iceskating;
            case 37:
                return R.drawable.device_workout_type_ha01_hunting;
            case 38:
                return R.drawable.device_workout_type_ha01_fishing;
            case 39:
                return R.drawable.device_workout_type_ha01_skateboarding;
            case 40:
                return R.drawable.device_workout_type_ha01_karate;
            case 41:
                return R.drawable.device_workout_type_ha01_ropeskipping;
            case 42:
                return R.drawable.device_workout_type_ha01_cricket;
            case 43:
                return R.drawable.device_workout_type_ha01_stretching;
            case 44:
                return R.drawable.device_workout_type_ha01_judo;
            case 45:
                return R.drawable.device_workout_type_ha01_martialarts;
            case 46:
                return R.drawable.device_workout_type_ha01_gymnastic;
            case 47:
                return R.drawable.device_workout_type_ha01_situpexercise;
            case 50:
                return R.drawable.device_workout_type_unicycle;
            case 51:
                return R.drawable.device_workout_type_bmx;
            case 52:
                return R.drawable.device_workout_type_rollerskating;
            case 53:
                return R.drawable.device_workout_type_abrooler;
            case 54:
                return R.drawable.device_workout_type_walkingmachine;
            case 55:
                return R.drawable.device_workout_type_hulahoop;
            case 56:
                return R.drawable.device_workout_type_darts;
            case 57:
                return R.drawable.device_workout_type_baseball;
            case 58:
                return R.drawable.device_workout_type_billiard;
            case 59:
                return R.drawable.device_workout_type_shuttlecock;
            case 60:
                return R.drawable.device_workout_type_polo;
            case 61:
                return R.drawable.device_workout_type_squash;
            case 62:
                return R.drawable.device_workout_type_bowling;
            case 63:
                return R.drawable.device_workout_type_gymball;
            case 64:
                return R.drawable.device_workout_type_hockey;
            case 65:
                return R.drawable.device_workout_type_ballet;
            case 66:
                return R.drawable.device_workout_type_quickstep;
            case 67:
                return R.drawable.device_workout_type_jive;
            case 68:
                return R.drawable.device_workout_type_bellydance;
            case 69:
                return R.drawable.device_workout_type_tango;
            case 70:
                return R.drawable.device_workout_type_shaping;
            case 71:
                return R.drawable.device_workout_type_poledance;
            case 72:
                return R.drawable.device_workout_type_chacha;
            case 73:
                return R.drawable.device_workout_type_rumba;
            case 74:
                return R.drawable.device_workout_type_jazz;
            case 75:
                return R.drawable.device_workout_type_samba;
            case 76:
                return R.drawable.device_workout_type_pasodoble;
            case 77:
                return R.drawable.device_workout_type_waltz;
            case 78:
                return R.drawable.device_workout_type_muaythai;
            case 79:
                return R.drawable.device_workout_type_taekwondo;
            case 80:
                return R.drawable.device_workout_type_freefight;
            case 81:
                return R.drawable.device_workout_type_sanda;
            case 82:
                return R.drawable.device_workout_type_jeetkunedo;
            case 83:
                return R.drawable.device_workout_type_mma;
            case 84:
                return R.drawable.device_workout_type_kickboxing;
            case 85:
                return R.drawable.device_workout_type_taichi;
            case 86:
                return R.drawable.device_workout_type_sambo;
            case 87:
                return R.drawable.device_workout_type_mulanquan;
            case 88:
                return R.drawable.device_workout_type_sumo;
            case 89:
                return R.drawable.device_workout_type_aikido;
            case 90:
                return R.drawable.device_workout_type_frisbee;
            case 92:
                return R.drawable.device_workout_type_tugofwar;
            case 98:
                return R.drawable.device_workout_type_explore;
            case 100:
                return R.drawable.device_workout_type_drift;
            case 102:
                return R.drawable.device_workout_type_bungee;
            case 103:
                return R.drawable.device_workout_type_parachuting;
            case 143:
                return R.drawable.workout_icon_sepak_takraw;
            case 144:
                return R.drawable.workout_icon_kendo;
            case 152:
                return R.drawable.workout_icon_kayaking;
            case 153:
                return R.drawable.workout_icon_water_sports;
            case 154:
                return R.drawable.workout_icon_water_activities;
            case 161:
                return R.drawable.workout_icon_extreme_sports;
            case 163:
                return R.drawable.workout_icon_handcycling;
            case 164:
                return R.drawable.workout_icon_track_field;
            case 165:
                return R.drawable.workout_icon_steepleschase;
            case 166:
                return R.drawable.workout_icon_resistance_training;
            case 167:
                return R.drawable.workout_icon_crossfit;
            case 168:
                return R.drawable.workout_icon_group_calisthenics;
            case 169:
                return R.drawable.workout_icon_yoga_cat_pose;
            case 170:
                return R.drawable.workout_icon_yoga_cow_pose;
            case 171:
                return R.drawable.workout_icon_yoga_cobra_pose;
            case 172:
                return R.drawable.workout_icon_yoga_hero1;
            case 173:
                return R.drawable.workout_icon_yoga_hero2;
            case 174:
                return R.drawable.workout_icon_yoga_hero3;
            case 175:
                return R.drawable.workout_icon_yoga_rolling;
            case 176:
                return R.drawable.workout_icon_cross_fit;
            case 177:
                return R.drawable.workout_icon_functional_training;
            case 178:
                return R.drawable.workout_icon_physical_training;
            case 179:
                return R.drawable.workout_icon_body_combat;
            case 180:
                return R.drawable.workout_icon_circuit_training;
            case 181:
                return R.drawable.workout_icon_aerobics;
            case 182:
                return R.drawable.workout_icon_calisthenics;
            case 183:
                return R.drawable.workout_icon_p90x;
            case 184:
                return R.drawable.workout_icon_kettlebell_training;
            case 185:
                return R.drawable.workout_icon_stair_climbing_machine;
            case 186:
                return R.drawable.workout_icon_barre;
            case 187:
                return R.drawable.workout_icon_mind_body;
            case 188:
                return R.drawable.workout_icon_flexibility;
            case 189:
                return R.drawable.workout_icon_mixed_cardio;
            case 190:
                return R.drawable.workout_icon_cross_training;
            case 191:
                return R.drawable.workout_icon_stepping_training;
            case 192:
                return R.drawable.workout_icon_general_exercise;
            case 193:
                return R.drawable.workout_icon_diving;
            case 194:
                return R.drawable.workout_icon_water_fitness;
            case 199:
                return R.drawable.workout_icon_ice_sports;
            case 126:
                return R.drawable.workout_icon_american_football;
            case 200:
                return R.drawable.workout_icon_beach_soccer;
            case 201:
                return R.drawable.workout_icon_beach_volleyball;
            case 125:
                return R.drawable.workout_icon_dodge_ball;
            case 202:
                return R.drawable.workout_icon_racquetball;
            case 203:
                return R.drawable.workout_icon_gateball;
            case 204:
                return R.drawable.workout_icon_pickleball;
            case 205:
                return R.drawable.workout_icon_lacrosse;
            case 206:
                return R.drawable.workout_icon_water_polo;
            case 207:
                return R.drawable.workout_icon_icehockey;
            case 208:
                return R.drawable.workout_icon_ball_games;
            case 209:
                return R.drawable.workout_icon_general_dance;
            case 210:
                return R.drawable.workout_icon_battle_game;
            case 211:
                return R.drawable.workout_icon_swing;
            case 140:
                return R.drawable.workout_icon_stair_climbing;
            case 212:
                return R.drawable.workout_icon_scooter_riding;
            case 213:
                return R.drawable.workout_icon_team_sports;
            case 214:
                return R.drawable.workout_icon_fitness_gaming;
            case 215:
                return R.drawable.workout_icon_equestrian;
            case 216:
                return R.drawable.workout_icon_play;
            case 217:
                return R.drawable.workout_icon_drift;
            case 218:
                return R.drawable.workout_icon_sup;
            case 219:
                return R.drawable.workout_icon_scuba_diving;
            case 220:
                return R.drawable.workout_icon_kitesurfing;
            case 221:
                return R.drawable.workout_icon_wakeboarding;
            case 222:
                return R.drawable.workout_icon_windsurfing;
            case 224:
                return R.drawable.workout_icon_recreational_sports;
            case 225:
                return R.drawable.workout_icon_elevator;
            case 226:
                return R.drawable.workout_icon_escalator;
            case 227:
                return R.drawable.workout_icon_gardening;
            case 228:
                return R.drawable.workout_icon_house_work;
            case 229:
                return R.drawable.workout_icon_in_vehicle;
            case 230:
                return R.drawable.workout_icon_still;
            case 231:
                return R.drawable.workout_icon_tilting;
            case 232:
                return R.drawable.workout_icon_wheelchair;
            case 111:
                return R.drawable.workout_icon_meditation;
            // Seven consecutive ordinals share the kendo icon that ordinal 144 also uses, so they
            // cannot be told apart by icon.
            case 145:
            case 146:
            case 147:
            case 148:
            case 149:
            case 150:
            case 151:
                return R.drawable.workout_icon_kendo;
            case 135:
                return R.drawable.workout_icon_archery;
            case 137:
                return R.drawable.workout_icon_kiteflying;
            case 133:
                return R.drawable.workout_icon_fencing;
            case 131:
                return R.drawable.workout_icon_latin;
            case 127:
                return R.drawable.workout_icon_squaredance;
            case 129:
                return R.drawable.workout_icon_zumba;
            case 128:
                return R.drawable.workout_icon_ballroomdance;
            case 132:
                return R.drawable.workout_icon_tapdance;
            case 121:
                return R.drawable.workout_icon_handball;
            case 122:
                return R.drawable.workout_icon_softball;
            case 123:
                return R.drawable.workout_icon_croquet;
            case 106:
                return R.drawable.workout_icon_coretraining;
            case 138:
                return R.drawable.workout_icon_horizontalbar;
            case 139:
                return R.drawable.workout_icon_parallelbars;
            case 120:
                return R.drawable.workout_icon_biathlon;
            case 105:
                return R.drawable.workout_icon_hiit;
            case 116:
                return R.drawable.workout_icon_curling;
            // The fallback keeps the method from returning null, unlike the HR01 table.
            default:
                return R.drawable.device_workout_type_ha01_outdoorruning;
        }
    }

    /**
     * HR01 icon table, also keyed by enum ordinal. It covers the outdoor, indoor and ball types
     * from ordinal 1 to 47 plus three others, and some entries reuse ha01 drawings instead of hr01
     * ones. Any other ordinal returns null, so callers of getWorkoutTypeImageResourceID must
     * handle a null result on HR01 products.
     */
    private static Integer getWorkoutTypeHR01ImageResourceID(WorkoutType workoutType) {
        // 按 WorkoutType 的序号匹配图标
        switch (workoutType.ordinal()) {
            case 1:
                return R.drawable.device_workout_type_hr01_outdoorwalking;
            case 2:
                return R.drawable.device_workout_type_hr01_outdoorruning;
            case 6:
                return R.drawable.device_workout_type_hr01_mountaineerring;
            case 20:
                return R.drawable.device_workout_type_hr01_crosscountry;
            case 19:
                return R.drawable.device_workout_type_hr01_hiking;
            case 5:
                return R.drawable.device_workout_type_hr01_outdoorcycling;
            case 10:
                return R.drawable.device_workout_type_ha01_indoorruning;
            case 36:
                return R.drawable.device_workout_type_hr01_treadmill;
            // Ordinals 141 and 142 both reuse the ha01 outdoor walking drawing, the same one.
            case 141:
                return R.drawable.device_workout_type_ha01_outdoorwalking;
            case 34:
                return R.drawable.device_workout_type_hr01_canoeing;
            case 142:
                return R.drawable.device_workout_type_ha01_outdoorwalking;
            case 3:
                return R.drawable.device_workout_type_hr01_settingupexercise;
            case 7:
                return R.drawable.device_workout_type_hr01_indoorcycling;
            case 8:
                return R.drawable.device_workout_type_hr01_weighttraining;
            case 11:
                return R.drawable.device_workout_type_hr01_yoga;
            case 12:
                return R.drawable.device_workout_type_hr01_strengthtraining;
            case 13:
                return R.drawable.device_workout_type_hr01_ellipticaltraining;
            case 15:
                return R.drawable.device_workout_type_hr01_dance;
            case 16:
                return R.drawable.device_workout_type_hr01_badminton;
            case 17:
                return R.drawable.device_workout_type_hr01_basketball;
            case 18:
                return R.drawable.device_workout_type_hr01_freeexercise;
            case 21:
                return R.drawable.device_workout_type_hr01_rowingmachine;
            case 22:
                return R.drawable.device_workout_type_hr01_climbing;
            case 23:
                return R.drawable.device_workout_type_hr01_football;
            case 24:
                return R.drawable.device_workout_type_hr01_pingpong;
            case 25:
                return R.drawable.device_workout_type_hr01_rugby;
            case 26:
                return R.drawable.device_workout_type_hr01_tennis;
            case 27:
                return R.drawable.device_workout_type_hr01_volleyball;
            case 28:
                return R.drawable.device_workout_type_hr01_judo;
            case 29:
                return R.drawable.device_workout_type_hr01_boxing;
            case 30:
                return R.drawable.device_workout_type_hr01_pilates;
            case 31:
                return R.drawable.device_workout_type_hr01_hiphop;
            case 32:
                return R.drawable.device_workout_type_hr01_golf;
            case 33:
                return R.drawable.device_workout_type_hr01_surfing;
            case 35:
                return R.drawable.device_workout_type_hr01_iceskating;
            case 37:
                return R.drawable.device_workout_type_hr01_hunting;
            case 38:
                return R.drawable.device_workout_type_hr01_fishing;
            case 39:
                return R.drawable.device_workout_type_hr01_skateboarding;
            case 40:
                return R.drawable.device_workout_type_hr01_karate;
            case 41:
                return R.drawable.device_workout_type_hr01_ropeskipping;
            case 42:
                return R.drawable.device_workout_type_hr01_cricket;
            case 43:
                return R.drawable.device_workout_type_hr01_stretching;
            case 44:
                return R.drawable.device_workout_type_hr01_wrestling;
            case 45:
                return R.drawable.device_workout_type_hr01_martialarts;
            case 46:
                return R.drawable.device_workout_type_hr01_gymnastic;
            case 47:
                return R.drawable.device_workout_type_hr01_situps;
            // Unlike the default table there is no fallback icon here; null reaches the caller.
            default:
                return null;
        }
    }

    /**
     * Category header icon. Unknown has no case and reaches the return null below; a null argument
     * throws NullPointerException from the enum switch.
     */
    public static Integer getImageResource(DeviceWorkoutType deviceWorkoutType) {
        switch (deviceWorkoutType) {
            case OutdoorSports:
                return R.drawable.device_workout_type_outdoor_sports;
            case IndoorSports:
                return R.drawable.device_workout_type_indoor_sports;
            case BallGames:
                return R.drawable.device_workout_type_ball_games;
            case Dance:
                return R.drawable.device_workout_type_dance;
            case CombatSports:
                return R.drawable.device_workout_type_combat_sports;
            case LeisureSports:
                return R.drawable.device_workout_type_leisure_sports;
            case Other:
                return R.drawable.device_workout_type_other;
        }
        // Reached only for Unknown, so callers must not unbox this result for that value.
        return null;
    }

    /**
     * Dispatches to the list builder for a category. Each call builds a new ArrayList, so callers
     * may modify the result without affecting later calls. Unknown returns null, and a null
     * argument throws NullPointerException.
     */
    public static List<WorkoutType> getListType(DeviceWorkoutType deviceWorkoutType) {
        switch (deviceWorkoutType) {
            case OutdoorSports:
                return getOutdoorSportsType();
            case IndoorSports:
                return getIndoorSportsType();
            case BallGames:
                return getBallGamesType();
            case Dance:
                return getDanceType();
            case CombatSports:
                return getCombatSportsType();
            case LeisureSports:
                return getLeisureSportsType();
            case Other:
                return getOtherSportsType();
        }
        // Only Unknown reaches this line.
        return null;
    }

    /**
     * The Other category has entries only under workout version 2; every other version gets an
     * empty list, so toDeviceWorkoutType can never return Other there. Unlike the other builders
     * it does not consult the firmware check.
     */
    private static List<WorkoutType> getOtherSportsType() {
        List<WorkoutType> workoutTypeList = new ArrayList<>();
        // Tests equality with 2, while the other builders test inequality with 1; a product whose
        // version is neither gets the long lists elsewhere but an empty Other list.
        if (DeviceConfigManager.getProductConfigs().getWorkoutVersion().intValue() == 2) {
            workoutTypeList.add(WorkoutType.ELEVATOR); //电梯
            workoutTypeList.add(WorkoutType.ESCALATOR); //自动扶梯
            workoutTypeList.add(WorkoutType.GARDENING); //园艺
            workoutTypeList.add(WorkoutType.HOUSE_WORK); //室内家务
            workoutTypeList.add(WorkoutType.IN_VEHICLE); //车内
            workoutTypeList.add(WorkoutType.Meditation); //冥想
            workoutTypeList.add(WorkoutType.STILL); //停留
            workoutTypeList.add(WorkoutType.TILTING); //偏侧检测
            workoutTypeList.add(WorkoutType.WHEELCHAIR); //轮椅
        }
        return workoutTypeList;

    }

    /**
     * Same three-tier shape as the other category builders. A 303 device with older firmware gets
     * only the first ten entries. Otherwise five more are added for 15. If the workout version is
     * not 1, that list is cleared and replaced by a 33-entry list. The firmware check runs before
     * the version check and can throw.
     */
    public static List<WorkoutType> getLeisureSportsType() {
        List<WorkoutType> workoutTypeList = new ArrayList<>();
        workoutTypeList.add(WorkoutType.Frisbee); //飞盘
        workoutTypeList.add(WorkoutType.Gliding); //滑翔机
        workoutTypeList.add(WorkoutType.TugOfWar); //拔河
        workoutTypeList.add(WorkoutType.HotAirBalloon); //热气球
        workoutTypeList.add(WorkoutType.Parkour); //跑酷
        workoutTypeList.add(WorkoutType.CarRace); //赛车
        workoutTypeList.add(WorkoutType.Sailing); //航海
        workoutTypeList.add(WorkoutType.MotorCycleRace); //摩托车赛车
        workoutTypeList.add(WorkoutType.MotorBoat); //汽艇
        workoutTypeList.add(WorkoutType.Rowing); //赛艇
        // Calls is303AndVersionBefore8, which reads the firmware of the current device and wraps
        // any failure in a RuntimeException that leaves this method.
        if (!is303AndVersionBefore8()) {
            workoutTypeList.add(WorkoutType.Explore); //探索
            workoutTypeList.add(WorkoutType.Drift); //漂移
            workoutTypeList.add(WorkoutType.Bungee); //蹦极
            workoutTypeList.add(WorkoutType.Parachuting); //跳伞
            workoutTypeList.add(WorkoutType.HorseRace); //赛马
            // Clearing after the additions means that, for versions other than 1, the replacement
            // list alone is returned; the earlier entries survive only where they are added again.
            if (DeviceConfigManager.getProductConfigs().getWorkoutVersion().intValue() != 1) {
                workoutTypeList.clear();
                workoutTypeList.add(WorkoutType.Rollerskating); // 轮滑
                workoutTypeList.add(WorkoutType.Frisbee); // 飞盘
                workoutTypeList.add(WorkoutType.Archery); // 射箭
                workoutTypeList.add(WorkoutType.Horseriding); // 骑马
                workoutTypeList.add(WorkoutType.BATTLE_GAME); // 对战游戏
                workoutTypeList.add(WorkoutType.KiteFlying); // 放风筝
                workoutTypeList.add(WorkoutType.TugOfWar); // 拔河比赛
                workoutTypeList.add(WorkoutType.SWING); // 秋千
                workoutTypeList.add(WorkoutType.StairsClimbing); // 爬楼梯
                workoutTypeList.add(WorkoutType.SCOOTER_RIDING); // 滑板车
                workoutTypeList.add(WorkoutType.Gliding); // 滑翔
                workoutTypeList.add(WorkoutType.TEAM_SPORTS); // 团队体育
                workoutTypeList.add(WorkoutType.FITNESS_GAMING); // 体感游戏
                workoutTypeList.add(WorkoutType.EQUESTRIAN_SPORTS); // 马术
                workoutTypeList.add(WorkoutType.PLAY); // 玩游戏
                workoutTypeList.add(WorkoutType.Sailing); // 划船、航海
                workoutTypeList.add(WorkoutType.Surfing); // 冲浪
                workoutTypeList.add(WorkoutType.WHITEWATER_RAFTING); // 激流漂流
                workoutTypeList.add(WorkoutType.Rowing); // 赛艇
                workoutTypeList.add(WorkoutType.MotorBoat); // 汽艇
                workoutTypeList.add(WorkoutType.SUP); // 立式冲浪
                workoutTypeList.add(WorkoutType.SCUBA_DIVING); // 水肺潜水
                workoutTypeList.add(WorkoutType.KITESURFING); // 风筝冲浪
                workoutTypeList.add(WorkoutType.WAKEBOARDING); // 尾波滑水
                workoutTypeList.add(WorkoutType.WINDSURFING); // 帆板运动
                workoutTypeList.add(WorkoutType.Drift); // 漂移
                workoutTypeList.add(WorkoutType.IceSkating); // 滑冰
                workoutTypeList.add(WorkoutType.Bungee); // 蹦极
                workoutTypeList.add(WorkoutType.Parkour); // 跑酷
                workoutTypeList.add(WorkoutType.ORIENTEERING); // 定向越野
                workoutTypeList.add(WorkoutType.Parachuting); // 跳伞
                workoutTypeList.add(WorkoutType.CarRace); // 赛车
                workoutTypeList.add(WorkoutType.RECREATIONAL_SPORTS); // 休闲运动
            }
        }
        return workoutTypeList;
    }

    /**
     * Combat list: ten base entries, 17 with the additions, or a 10-entry replacement when the
     * workout version is not 1. The replacement drops several combat types such as MuayThai and
     * Sambo and adds Fencing and KENDO, so toDeviceWorkoutType classifies those types differently
     * by version.
     */
    public static List<WorkoutType> getCombatSportsType() {
        List<WorkoutType> workoutTypeList = new ArrayList<>();
        workoutTypeList.add(WorkoutType.MartialArts); //武术
        workoutTypeList.add(WorkoutType.Karate); //空手道
        workoutTypeList.add(WorkoutType.Boxing); //拳击
        workoutTypeList.add(WorkoutType.MuayThai); //泰拳
        workoutTypeList.add(WorkoutType.TaekWondo); //跆拳道
        workoutTypeList.add(WorkoutType.FreeFight); //自由搏击
        workoutTypeList.add(WorkoutType.Sanda); //散打
        workoutTypeList.add(WorkoutType.JeetKuneDo); //截拳道
        workoutTypeList.add(WorkoutType.TaiChi); //太极拳
        workoutTypeList.add(WorkoutType.Sambo); //桑搏
        if (!is303AndVersionBefore8()) {
            workoutTypeList.add(WorkoutType.Sumo); //相扑
            workoutTypeList.add(WorkoutType.MulanQuan); //木兰拳
            workoutTypeList.add(WorkoutType.Judo); //柔道
            workoutTypeList.add(WorkoutType.Wrestling); //摔跤
            workoutTypeList.add(WorkoutType.MMA); //综合格斗
            workoutTypeList.add(WorkoutType.Aikido); //合气道
            workoutTypeList.add(WorkoutType.KickBoxing); //踢拳
            if (DeviceConfigManager.getProductConfigs().getWorkoutVersion().intValue() != 1) {
                workoutTypeList.clear();
                workoutTypeList.add(WorkoutType.TaekWondo); // 跆拳道
                workoutTypeList.add(WorkoutType.Boxing); // 拳击
                workoutTypeList.add(WorkoutType.KickBoxing); // 踢拳
                workoutTypeList.add(WorkoutType.Karate); // 空手道
                workoutTypeList.add(WorkoutType.Fencing); // 击剑
                workoutTypeList.add(WorkoutType.KENDO); // 剑道
                workoutTypeList.add(WorkoutType.MMA); // 综合格斗
                workoutTypeList.add(WorkoutType.Wrestling); // 摔跤
                workoutTypeList.add(WorkoutType.MartialArts); // 武术
                workoutTypeList.add(WorkoutType.TaiChi); // 太极拳
            }
        }
        return workoutTypeList;
    }

    /**
     * Dance list: ten base entries, 17 after the firmware check passes, and a 10-entry replacement
     * for versions other than 1. SettingupExercise and Gymnastic are only in the shorter lists; in
     * the replacement indoor list Gymnastic belongs to the indoor category instead.
     */
    public static List<WorkoutType> getDanceType() {
        List<WorkoutType> workoutTypeList = new ArrayList<>();
        workoutTypeList.add(WorkoutType.Dance); //舞蹈
        workoutTypeList.add(WorkoutType.HipHop); //嘻哈
        workoutTypeList.add(WorkoutType.SettingupExercise); //健身操
        workoutTypeList.add(WorkoutType.Gymnastic); //体操
        workoutTypeList.add(WorkoutType.Ballet); //芭蕾
        workoutTypeList.add(WorkoutType.BellyDance); //肚皮舞
        workoutTypeList.add(WorkoutType.ChaCha); //恰恰舞
        workoutTypeList.add(WorkoutType.Rumba); //伦巴
        workoutTypeList.add(WorkoutType.Jazz); //爵士
        workoutTypeList.add(WorkoutType.PasoDoble); //斗牛
        if (!is303AndVersionBefore8()) {
            workoutTypeList.add(WorkoutType.QuickStep); //快四步
            workoutTypeList.add(WorkoutType.Shaping); //爵士修身
            workoutTypeList.add(WorkoutType.PoleDance); //钢管舞
            workoutTypeList.add(WorkoutType.Waltz); //华尔兹
            workoutTypeList.add(WorkoutType.Jive); //吉特巴舞
            workoutTypeList.add(WorkoutType.Samba); //桑巴
            workoutTypeList.add(WorkoutType.Tango); //探戈舞
            if (DeviceConfigManager.getProductConfigs().getWorkoutVersion().intValue() != 1) {
                workoutTypeList.clear();
                workoutTypeList.add(WorkoutType.BellyDance); // 肚皮舞
                workoutTypeList.add(WorkoutType.Jazz); // 爵士舞
                workoutTypeList.add(WorkoutType.Latin); // 拉丁舞
                workoutTypeList.add(WorkoutType.Ballet); // 芭蕾
                workoutTypeList.add(WorkoutType.HipHop); // 嘻哈
                workoutTypeList.add(WorkoutType.SquareDance); // 广场舞
                workoutTypeList.add(WorkoutType.ZumBa); // 尊巴
                workoutTypeList.add(WorkoutType.BallRoomDance); // 交谊舞
                workoutTypeList.add(WorkoutType.TapDance); // 踢踏舞
                workoutTypeList.add(WorkoutType.GENERAL_DANCE); // 普通舞
            }
        }
        return workoutTypeList;
    }

    /**
     * Ball games list: ten base entries, 17 once the firmware check passes, and a 32-entry
     * replacement for workout versions other than 1. Example: on a 303 device whose firmware build
     * is 8 or lower, Basketball is missing, so toDeviceWorkoutType returns Unknown for it.
     */
    public static List<WorkoutType> getBallGamesType() {
        List<WorkoutType> workoutTypeList = new ArrayList<>();
        workoutTypeList.add(WorkoutType.Badminton); //羽毛球
        workoutTypeList.add(WorkoutType.Football); //足球
        workoutTypeList.add(WorkoutType.PingPong); //乒乓球
        workoutTypeList.add(WorkoutType.Rugby); //橄榄球
        workoutTypeList.add(WorkoutType.Tennis); //网球
        workoutTypeList.add(WorkoutType.Volleyball); //排球
        workoutTypeList.add(WorkoutType.Cricket); //板球
        workoutTypeList.add(WorkoutType.Golf); //高尔夫球
        workoutTypeList.add(WorkoutType.BaseBall); //棒球
        workoutTypeList.add(WorkoutType.Billiard); //台球
        if (!is303AndVersionBefore8()) {
            workoutTypeList.add(WorkoutType.Basketball); //篮球
            workoutTypeList.add(WorkoutType.Shuttlecock); //毽球
            workoutTypeList.add(WorkoutType.Polo); //马球
            workoutTypeList.add(WorkoutType.Squash); //壁球
            workoutTypeList.add(WorkoutType.Bowling); //保龄球
            workoutTypeList.add(WorkoutType.GymBall); //球体操
            workoutTypeList.add(WorkoutType.Hockey); //曲棍球
            if (DeviceConfigManager.getProductConfigs().getWorkoutVersion().intValue() != 1) {
                workoutTypeList.clear();
                workoutTypeList.add(WorkoutType.Badminton);    // 羽毛球
                workoutTypeList.add(WorkoutType.PingPong);    // 乒乓球
                workoutTypeList.add(WorkoutType.Tennis);    // 网球
                workoutTypeList.add(WorkoutType.Billiard);    // 台球
                workoutTypeList.add(WorkoutType.Bowling);    // 保龄球
                workoutTypeList.add(WorkoutType.Volleyball);     // 排球
                workoutTypeList.add(WorkoutType.Shuttlecock); // 毽球
                workoutTypeList.add(WorkoutType.HandBall); // 手球
                workoutTypeList.add(WorkoutType.BaseBall); // 棒球
                workoutTypeList.add(WorkoutType.SoftBall); // 垒球
                workoutTypeList.add(WorkoutType.Cricket); // 板球
                workoutTypeList.add(WorkoutType.AmericanFootball); // 美式足球
                workoutTypeList.add(WorkoutType.BEACH_SOCCER); // 沙滩足球
                workoutTypeList.add(WorkoutType.BEACH_VOLLEYBALL); // 沙排
                workoutTypeList.add(WorkoutType.Croquet); // 槌球
                workoutTypeList.add(WorkoutType.Hockey); // 曲棍球
                workoutTypeList.add(WorkoutType.Squash);       // 壁球
                workoutTypeList.add(WorkoutType.SEPAK_TAKRAW);   // 藤球
                workoutTypeList.add(WorkoutType.DodgeBall);  //躲避球
                workoutTypeList.add(WorkoutType.Basketball);  //篮球
                workoutTypeList.add(WorkoutType.Football);  //足球
                workoutTypeList.add(WorkoutType.Golf);         // 高尔夫球
                workoutTypeList.add(WorkoutType.Polo); // 马球
                workoutTypeList.add(WorkoutType.RACQUETBALL); // 回力球
                workoutTypeList.add(WorkoutType.Rugby);  //橄榄球
                workoutTypeList.add(WorkoutType.GATEBALL);  //门球
                workoutTypeList.add(WorkoutType.PICKLEBALL);  //匹克球
                workoutTypeList.add(WorkoutType.LACROSSE);  //长曲棍球
                workoutTypeList.add(WorkoutType.WATER_POLO);  //水球
                workoutTypeList.add(WorkoutType.ICE_HOCKEY);  // 冰球
                workoutTypeList.add(WorkoutType.Curling); // 冰壶
                workoutTypeList.add(WorkoutType.BALL_GAMES); // 球类运动
            }
        }
        return workoutTypeList;
    }

    /**
     * Indoor list. Two product codes omit IndoorRunning from the base list, but the replacement
     * list for versions other than 1 adds it again unconditionally, so the omission only holds for
     * the short and version-1 lists. Each call reads the product code twice from the
     * configuration.
     */
    public static List<WorkoutType> getIndoorSportsType() {
        List<WorkoutType> workoutTypeList = new ArrayList<>();
        // equals is called on the product code, so a null product code throws NullPointerException
        // here.
        if (!DeviceConfigManager.getProductConfigs().getProductCode().equals("KW213_MAX") && !DeviceConfigManager.getProductConfigs().getProductCode().equals("KW317_CK")) {
            workoutTypeList.add(WorkoutType.IndoorRunning); //室内跑步
        }

        workoutTypeList.add(WorkoutType.IndoorCycling); //室内骑行
        workoutTypeList.add(WorkoutType.Yoga); //瑜伽
        workoutTypeList.add(WorkoutType.Stretching); //伸展
        workoutTypeList.add(WorkoutType.StrengthTraining); //力量训练
        workoutTypeList.add(WorkoutType.EllipticalTraining); //椭圆训练机
        workoutTypeList.add(WorkoutType.RowingMachine); //划船机
        workoutTypeList.add(WorkoutType.FreeExercise); //自由运动
        workoutTypeList.add(WorkoutType.IceSkating); //滑冰
        workoutTypeList.add(WorkoutType.RopeSkipping); //跳绳
        workoutTypeList.add(WorkoutType.ABRoller); //AB Roller
        if (!is303AndVersionBefore8()) {
            workoutTypeList.add(WorkoutType.Darts); //飞镖
            workoutTypeList.add(WorkoutType.WeightTraining); //负重(负重移动)
            workoutTypeList.add(WorkoutType.WalkingMachine); //步行机
            workoutTypeList.add(WorkoutType.Treadmill); //跑步机
            workoutTypeList.add(WorkoutType.SitupExercise); //仰卧起坐
            workoutTypeList.add(WorkoutType.Pilates); //普拉提
            workoutTypeList.add(WorkoutType.HulaHoop); //呼啦圈
            // The replacement list has 55 entries, including the five swimming types, so under
            // these versions toDeviceWorkoutType puts pool swimming in the indoor category.
            if (DeviceConfigManager.getProductConfigs().getWorkoutVersion().intValue() != 1) {
                workoutTypeList.clear();
                workoutTypeList.add(WorkoutType.Treadmill); // 跑步机
                workoutTypeList.add(WorkoutType.IndoorCycling); // 室内骑行
                workoutTypeList.add(WorkoutType.IndoorWalking); // 室内步行
                workoutTypeList.add(WorkoutType.IndoorRunning); // 室内跑步
                workoutTypeList.add(WorkoutType.WalkingMachine); // 步行机
                workoutTypeList.add(WorkoutType.HIIT); // 核心力量(HIIT)
                workoutTypeList.add(WorkoutType.StrengthTraining); // 力量训练
                workoutTypeList.add(WorkoutType.FreeExercise); // 自由运动
                workoutTypeList.add(WorkoutType.RESISTANCE_TRAINING); // 阻力力量训练
                workoutTypeList.add(WorkoutType.EllipticalTraining); // 椭圆训练机(其它有氧训练)
                workoutTypeList.add(WorkoutType.RowingMachine); // 划船机
                workoutTypeList.add(WorkoutType.CROSSFIT); //CrossFit 训练
                workoutTypeList.add(WorkoutType.GROUP_CALISTHENICS); //团体徒手健身
                workoutTypeList.add(WorkoutType.Yoga); // 瑜伽
                workoutTypeList.add(WorkoutType.YOGA_CAT_POSE); //瑜伽、猫式姿势
                workoutTypeList.add(WorkoutType.YOGA_COW_POSE); //瑜伽、牛式姿势
                workoutTypeList.add(WorkoutType.YOGA_COBRA_POSE); //瑜伽、眼镜蛇式姿势
                workoutTypeList.add(WorkoutType.YOGA_HERO_1); //瑜伽、英雄1
                workoutTypeList.add(WorkoutType.YOGA_HERO_2); //瑜伽、英雄2
                workoutTypeList.add(WorkoutType.YOGA_HERO_3); //瑜伽、英雄3
                workoutTypeList.add(WorkoutType.YOGA_ROLLING); //瑜伽、滚动
                workoutTypeList.add(WorkoutType.RopeSkipping); // 跳绳
                workoutTypeList.add(WorkoutType.HulaHoop); // 呼啦圈
                workoutTypeList.add(WorkoutType.Darts); // 飞镖
                workoutTypeList.add(WorkoutType.Pilates); // 普拉提
                workoutTypeList.add(WorkoutType.CROSS_FIT); // 交叉训练
                workoutTypeList.add(WorkoutType.FUNCTIONAL_TRAINING); // 功能性力量训练
                workoutTypeList.add(WorkoutType.PHYSICAL_TRAINING); // 体能训练
                workoutTypeList.add(WorkoutType.CoreTraining); // 核心力量
                workoutTypeList.add(WorkoutType.BODY_COMBAT); // 拳击训练
                workoutTypeList.add(WorkoutType.HorizontalBar); // 单杠
                workoutTypeList.add(WorkoutType.ParallelBars); // 双杠
                workoutTypeList.add(WorkoutType.CIRCUIT_TRAINING); //循环训练
                workoutTypeList.add(WorkoutType.AEROBICS); // 有氧运动
                workoutTypeList.add(WorkoutType.CALISTHENICS); // 徒手健身
                workoutTypeList.add(WorkoutType.P90X); // P90X
                workoutTypeList.add(WorkoutType.KETTLEBELL_TRAINING); // 壶铃训练
                workoutTypeList.add(WorkoutType.STAIR_CLIMBING_MACHINE); // 爬楼梯机
                workoutTypeList.add(WorkoutType.WeightTraining); // 负重(负重移动)
                workoutTypeList.add(WorkoutType.BARRE); // 芭杆训练
                workoutTypeList.add(WorkoutType.MIND_BODY); // 身心运动
                workoutTypeList.add(WorkoutType.FLEXIBILITY); // 柔韧性
                workoutTypeList.add(WorkoutType.MIXED_CARDIO); // 混合心肺运动
                workoutTypeList.add(WorkoutType.CROSS_TRAINING); // 交叉运动
                workoutTypeList.add(WorkoutType.Gymnastic); // 体操
                workoutTypeList.add(WorkoutType.STEP_TRAINING); // 台阶训练
                workoutTypeList.add(WorkoutType.GENERAL_EXERCISE); // 普通锻炼
                workoutTypeList.add(WorkoutType.DIVING); // 跳水
                workoutTypeList.add(WorkoutType.WATER_FITNESS); // 水中健身
                workoutTypeList.add(WorkoutType.IndoorSwimming); // 室内游泳
                workoutTypeList.add(WorkoutType.FREESTYLE_SWIMMING); // 自由泳
                workoutTypeList.add(WorkoutType.BREASTSTROKE_SWIMMING); // 蛙泳
                workoutTypeList.add(WorkoutType.BACKSTROKE_SWIMMING); // 仰泳
                workoutTypeList.add(WorkoutType.BUTTERFLY_SWIMMING); // 蝶泳
                workoutTypeList.add(WorkoutType.ICE_SPORTS); //冰上运动
            }
        }
        return workoutTypeList;
    }

    /**
     * Outdoor list: ten base entries, 17 once the firmware check passes, and a 29-entry
     * replacement for workout versions other than 1. toDeviceWorkoutType tests this list first, so
     * a type placed here wins over any later category.
     */
    public static List<WorkoutType> getOutdoorSportsType() {
        List<WorkoutType> workoutTypeList = new ArrayList<>();
        workoutTypeList.add(WorkoutType.OutdoorWalking); //户外步行
        workoutTypeList.add(WorkoutType.OutdoorRuning); //户外跑步
        workoutTypeList.add(WorkoutType.OutdoorCycling); //户外骑行
        workoutTypeList.add(WorkoutType.Mountainerring); //登山
        workoutTypeList.add(WorkoutType.CrossCountry); //越野赛跑
        workoutTypeList.add(WorkoutType.Hiking); //旅游
        workoutTypeList.add(WorkoutType.Canoeing); //皮划艇
        workoutTypeList.add(WorkoutType.Skateboarding); //滑板
        workoutTypeList.add(WorkoutType.Marathon); //马拉松
        workoutTypeList.add(WorkoutType.BMX); //BMX
        if (!is303AndVersionBefore8()) {
            workoutTypeList.add(WorkoutType.Surfing); //冲浪
            workoutTypeList.add(WorkoutType.RaceWalking); //竞走
            workoutTypeList.add(WorkoutType.Unicycle); //独轮车
            workoutTypeList.add(WorkoutType.Rollerskating); //轮滑
            workoutTypeList.add(WorkoutType.Fishing); //钓鱼
            workoutTypeList.add(WorkoutType.Hunting); //狩猎
            workoutTypeList.add(WorkoutType.Climbing); //攀岩
            // Surfing, RaceWalking, Marathon, Unicycle and Rollerskating are not in the
            // replacement, so under these versions they resolve to another category or to Unknown.
            if (DeviceConfigManager.getProductConfigs().getWorkoutVersion().intValue() != 1) {
                workoutTypeList.clear();
                workoutTypeList.add(WorkoutType.OutdoorWalking);    //户外步行
                workoutTypeList.add(WorkoutType.OutdoorRuning);   //户外跑步
                workoutTypeList.add(WorkoutType.OutdoorCycling);   //户外骑行
                workoutTypeList.add(WorkoutType.Mountainerring);   //登山
                workoutTypeList.add(WorkoutType.CrossCountry); // 越野赛跑
                workoutTypeList.add(WorkoutType.Hiking);   //徒步
                workoutTypeList.add(WorkoutType.Fishing);   //钓鱼
                workoutTypeList.add(WorkoutType.Hunting);     //狩猎
                workoutTypeList.add(WorkoutType.OutdoorSwimming);    //游泳
                workoutTypeList.add(WorkoutType.Canoeing);    //皮划艇
                workoutTypeList.add(WorkoutType.KAYAKING);    // 皮划艇
                workoutTypeList.add(WorkoutType.WATER_SPORTS);    // 水上运动
                workoutTypeList.add(WorkoutType.WATER_ACTIVITIES);    //水上活动
                workoutTypeList.add(WorkoutType.SNOW_MOBILING);    //雪上摩托
                workoutTypeList.add(WorkoutType.SLED);    // 雪橇
                workoutTypeList.add(WorkoutType.Biathlon);      // 冬季两项
                workoutTypeList.add(WorkoutType.CROSSCOUNTRY_SKING);    // 越野滑雪
                workoutTypeList.add(WorkoutType.Skting);    // 溜冰
                workoutTypeList.add(WorkoutType.SNOWBOARDING);    // 滑雪
                workoutTypeList.add(WorkoutType.SNOWSHOEING);    // 踏雪
                workoutTypeList.add(WorkoutType.SNOW_SPORT);    // 雪上运动
                workoutTypeList.add(WorkoutType.EXTREME_SPORTS);    // 极限运动
                workoutTypeList.add(WorkoutType.Skateboarding);      // 滑板
                workoutTypeList.add(WorkoutType.Climbing);      // 攀岩
                workoutTypeList.add(WorkoutType.BMX);      // BMX
                workoutTypeList.add(WorkoutType.TRIATHLONS);    // 铁人三项
                workoutTypeList.add(WorkoutType.HANDCYCLING);    // 手摇车
                workoutTypeList.add(WorkoutType.TRACK_FIELD);    // 田径
                workoutTypeList.add(WorkoutType.STEEPLESCHASE); //障碍赛跑
            }
        }
        return workoutTypeList;
    }

    /**
     * Derives the category by testing the seven lists in a fixed order and returning the first
     * that contains the type; a type in none, including null, gives Unknown. Each call may build
     * all seven lists, and six of them repeat the firmware check, so the cost grows with the lists
     * and any firmware error propagates from here.
     */
    public static DeviceWorkoutType toDeviceWorkoutType(WorkoutType workoutType) {
        if (getOutdoorSportsType().contains(workoutType)) {
            return DeviceWorkoutType.OutdoorSports;
        } else if (getIndoorSportsType().contains(workoutType)) {
            return DeviceWorkoutType.IndoorSports;
        } else if (getBallGamesType().contains(workoutType)) {
            return DeviceWorkoutType.BallGames;
        } else if (getDanceType().contains(workoutType)) {
            return DeviceWorkoutType.Dance;
        } else if (getCombatSportsType().contains(workoutType)) {
            return DeviceWorkoutType.CombatSports;
        } else if (getLeisureSportsType().contains(workoutType)) {
            return DeviceWorkoutType.LeisureSports;
        } else if (getOtherSportsType().contains(workoutType)) {
            return DeviceWorkoutType.Other;
        }
        // Example: ELEVATOR under workout version 1 is in no list, because the Other list is empty
        // there, so it resolves to Unknown.
        return DeviceWorkoutType.Unknown;
    }

    /**
     * Large detail image for a category, chosen by gender. Null is treated as Unknown, and Unknown
     * falls to the default branch, which reuses the outdoor image, so this method never returns 0
     * for a missing category.
     */
    public static int getDeviceWorkoutTypeImg(DeviceWorkoutType deviceWorkoutType, boolean isFemale) {
        // The null replacement keeps the enum switch below from throwing NullPointerException.
        if (deviceWorkoutType == null) {
            deviceWorkoutType = DeviceWorkoutType.Unknown;
        }
        if (isFemale) {
            switch (deviceWorkoutType) {
                case OutdoorSports:
                    return R.drawable.device_workout_type_detail_female_outdoor_sports;
                case IndoorSports:
                    return R.drawable.device_workout_type_detail_female_indoor_sports;
                case BallGames:
                    return R.drawable.device_workout_type_detail_female_ball_games;
                case Dance:
                    return R.drawable.device_workout_type_detail_female_dance;
                case CombatSports:
                    return R.drawable.device_workout_type_detail_female_combat_sports;
                case LeisureSports:
                    return R.drawable.device_workout_type_detail_female_leisure_sports;
                case Other:
                    return R.drawable.device_workout_type_detail_female_other;
                default:
                    return R.drawable.device_workout_type_detail_female_outdoor_sports;
            }
        } else {
            switch (deviceWorkoutType) {
                case OutdoorSports:
                    return R.drawable.device_workout_type_detail_male_outdoor_sports;
                case IndoorSports:
                    return R.drawable.device_workout_type_detail_male_indoor_sports;
                case BallGames:
                    return R.drawable.device_workout_type_detail_male_ball_games;
                case Dance:
                    return R.drawable.device_workout_type_detail_male_dance;
                case CombatSports:
                    return R.drawable.device_workout_type_detail_male_combat_sports;
                case LeisureSports:
                    return R.drawable.device_workout_type_detail_male_leisure_sports;
                case Other:
                    return R.drawable.device_workout_type_detail_male_other;
                default:
                    return R.drawable.device_workout_type_detail_male_outdoor_sports;
            }
        }
    }

    /*固件版本号的 b 段是否小于等于 8，取不到版本时视为是*/
    private static boolean is303VersionBefore8() {
        // Returns true when no firmware version can be found, so unknown devices are treated like
        // old firmware and get the short lists.
        try {
            String firmware = fetchDeviceFirmwareVersion();
            if (firmware != null) {
                // Boundary example: when extractB returns 8 the result is true and the short lists
                // are used. When it returns 9 the result is false and the full lists are used. A
                // version without a build counts as true, like a missing version.
                Long build = FirmwareVersionUtils.extractB(firmware);
                return build == null || build <= 8;
            }
        } catch (Exception e) {
            // Any exception thrown while reading or parsing the firmware version is rethrown
            // unchecked. It propagates out of every category list builder, and out of
            // toDeviceWorkoutType, getWorkoutTypeColor and the background lookups that call them.
            throw new RuntimeException(e);
        }
        // Reached only when fetchDeviceFirmwareVersion returned null.
        return true;
    }

    /**
     * True only for the two 303 product variants whose firmware is old or unknown; every other
     * product returns false without reading the firmware, so it always gets the extended or
     * replacement lists.
     */
    private static boolean is303AndVersionBefore8() {
        // The variant checks run first, so firmware is read only for these two products.
        boolean is303 = DeviceDifferenceManager.isHR02_MINI_ZS1_303() || DeviceDifferenceManager.isHR02_MINI_ZS2_303();
        if (is303) {
            return is303VersionBefore8();
        }
        return false;
    }

    /*获取设备固件信息*/
    private static String fetchDeviceFirmwareVersion() throws Exception {
        // Looks for a firmware version in three places in order: the connected device, then the
        // bound device, then the cached connection. A connected device returns its firmwareVersion
        // even when that field is null, so the later sources are not consulted and the caller sees
        // null, which counts as old firmware.
        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
        if (connectDevice != null) {
            return connectDevice.firmwareVersion;
        }

        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        // Unlike the two other sources, a bound device with a null version is skipped so the
        // cached connection can still supply one.
        if (bindDevice != null && bindDevice.firmwareVersion != null) {
            return bindDevice.firmwareVersion;
        }

        connectDevice = DeviceManager.getCacheConnectDevice();
        if (connectDevice != null) {
            return connectDevice.firmwareVersion;
        }

        // All three sources missing; is303VersionBefore8 then returns true.
        return null;
    }

    /**
     * Maps a WorkoutType to the closest Strava activity type. Null and every type not listed map
     * to WORKOUT. Both Mountainerring and Climbing map to ROCK_CLIMBING, IndoorCycling maps to
     * RIDE, and IndoorRunning to RUN.
     */
    public static ActivityType getWorkoutTypeToActivityType(WorkoutType type) {
        if (type == null) {
            return ActivityType.WORKOUT;
        }
        switch (type) {
            case OutdoorWalking: // 户外步行
            case RaceWalking: // 竞走
                return ActivityType.WALK;
            case OutdoorRuning: // 户外跑步
            case CrossCountry: // 越野赛跑
            case Marathon: // 马拉松
                return ActivityType.RUN;
            case Mountainerring: // 登山
                return ActivityType.ROCK_CLIMBING;
            case Climbing: // 攀岩
                return ActivityType.ROCK_CLIMBING;
            case Hiking: // 旅游
                return ActivityType.HIKE;
            case OutdoorCycling: // 户外骑行
                return ActivityType.RIDE;
            case SettingupExercise: // 3
                return ActivityType.WORKOUT;
            case IndoorCycling: // 室内骑行 7
                return ActivityType.RIDE;
            case WeightTraining: //负重(负重移动) 8
            case StrengthTraining: //力量训练 12
                return ActivityType.WEIGHT_TRAINING;
            case Yoga: //瑜伽 11
                return ActivityType.YOGA;
            case EllipticalTraining: //椭圆训练机(其它有氧训练) 13
                return ActivityType.ELLIPTICAL;
            // Only these two swimming types map to SWIM; the four stroke types such as
            // FREESTYLE_SWIMMING fall to the default and upload as WORKOUT.
            case OutdoorSwimming: // 室外游泳
            case IndoorSwimming: // 室内游泳
                return ActivityType.SWIM;
            case Surfing: // 冲浪
                return ActivityType.SURFING;
            case IceSkating: // 滑冰
                return ActivityType.ICE_SKATE;
            case IndoorRunning: // 室内跑步
                return ActivityType.RUN;
            case Rowing: // 赛艇
                return ActivityType.ROWING;
            case Canoeing: // 皮划艇
                return ActivityType.CANOEING;
            case Rollerskating: // 轮滑
                return ActivityType.INLINE_SKATE;
            // The default also covers ball games, dance and combat types, so none of those reach
            // Strava with a specific type.
            default:
                return ActivityType.WORKOUT;
        }

    }

    /**
     * Uploads a workout to Strava only when its has_sync_strava flag is false. On success the flag
     * is set on the passed object and then written to the local database in the background. On
     * failure only a log line is written and the flag stays false, so a later call tries the
     * upload again.
     */
    public static void checkStravaSdkHasSync(final DeviceWorkoutWithPoint finalWorkoutWithPoint) {
        // The parameter's workout field must be non-null; it is dereferenced without a check.
        if (!finalWorkoutWithPoint.workout.has_sync_strava) {
            DeviceLogger.info("DWU uploadToStrava start");
            uploadToStrava(finalWorkoutWithPoint, new CreateActivityTask.Callback() {
                @Override
                public void onFailed(int i, String s) {
                    DeviceLogger.info("DWU uploadToStrava fail " + i + s);
                }

                @Override
                public void onSuccess() {
                    DeviceLogger.info("DWU uploadToStrava success in");
                    // The in-memory flag is set before the database write starts, so a second call
                    // on the same object skips the upload even if the write later fails.
                    finalWorkoutWithPoint.workout.has_sync_strava = true;
                    // The database write runs inside a Completable wrapped by
                    // CodeWrapper.speedLimit with false, subscribed on the io scheduler and
                    // observed on the Android main thread; it does not block the callback thread.
                    CodeWrapper.speedLimit(false, Completable.create(new CompletableOnSubscribe() {
                        @Override
                        public void subscribe(CompletableEmitter emitter) {
                            try {
                                // blockingAwait waits for the update on the io thread. Any
                                // exception from it is caught and logged here, so it does not
                                // reach the error consumer below.
                                DatabaseManager.database().workoutLocal()
                                        .updateHasSyncStrava(finalWorkoutWithPoint.workout.id, true).blockingAwait();
                            } catch (Exception e) {
                                Logger.Companion.info(e);
                            }
                        }
                    })
                    ).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action() {
                                // Both subscriber callbacks ignore their input; the outcome of the
                                // write is only visible through the log line in the catch block
                                // above.
                                @Override
                                public void run() throws Exception {
                                    // no op
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // no op
                                }
                            });
                    DeviceLogger.info("DWU uploadToStrava success out");
                }
            });
        } else {
            DeviceLogger.info("DWU strava uploaded");
        }
    }


    /**
     * Converts the workout with fromWorkout, tags it with the bound device's id and name, and
     * passes it to StravaSDK.createActivity. The outcome is delivered only through the supplied
     * callback; this method returns before the upload finishes.
     */
    public static void uploadToStrava(final DeviceWorkoutWithPoint finalWorkoutWithPoint, final CreateActivityTask.Callback createActivityTaskCallback) {
        StravaWorkout stravaWorkout = fromWorkout(finalWorkoutWithPoint);
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        // Without a bound device the activity is tagged with a fixed device id and the name Watch,
        // so uploads never leave these fields empty.
        if (bindDevice != null) {
            String deviceId = bindDevice.getDeviceId();
            String deviceName = bindDevice.getDeviceName();
            stravaWorkout.setDeviceId(deviceId);
            stravaWorkout.setDeviceName(deviceName);
        } else {
            stravaWorkout.setDeviceId("954");
            stravaWorkout.setDeviceName("Watch");
        }
        StravaSDK.createActivity(stravaWorkout, createActivityTaskCallback);
    }

    /**
     * Builds a StravaWorkout from a stored workout. Track points come from workoutGpsPoints
     * followed by workoutLocations, appended into one list without sorting or removing duplicates.
     * Sample points are copied only when they carry a heart rate or a distance. Null or empty
     * sub-lists are skipped, so a workout with none gives empty point lists rather than null.
     */
    public static StravaWorkout fromWorkout(DeviceWorkoutWithPoint finalWorkoutWithPoint) {
        // The type code stored on the workout is turned into a WorkoutType;
        // getWorkoutTypeToActivityType maps a null result to WORKOUT.
        WorkoutType type = HWUtils.valueOf(finalWorkoutWithPoint.workout.type);
        List<StravaWorkoutGpsPoint> workoutGpsPointList = new ArrayList<>();
        List<StravaWorkoutPoint> workoutPointList = new ArrayList<>();
        if (finalWorkoutWithPoint.workoutGpsPoints != null && !finalWorkoutWithPoint.workoutGpsPoints.isEmpty()) {
            for (DeviceWorkoutGpsPoint gpsPoint : finalWorkoutWithPoint.workoutGpsPoints) {
                StravaWorkoutGpsPoint workoutGpsPoint = new StravaWorkoutGpsPoint();
                workoutGpsPoint.setLatitude(gpsPoint.latitude);
                workoutGpsPoint.setLongitude(gpsPoint.longitude);
                workoutGpsPoint.setTime(gpsPoint.time);
                workoutGpsPointList.add(workoutGpsPoint);
            }
        }

        // Locations are appended after the GPS points, so when both lists are present the combined
        // list is ordered by source first, not by time.
        if (finalWorkoutWithPoint.workoutLocations != null && !finalWorkoutWithPoint.workoutLocations.isEmpty()) {
            for (DeviceWorkoutLocation loc : finalWorkoutWithPoint.workoutLocations) {
                StravaWorkoutGpsPoint workoutGpsPoint = new StravaWorkoutGpsPoint();
                workoutGpsPoint.setLatitude(loc.latitude);
                workoutGpsPoint.setLongitude(loc.longitude);
                workoutGpsPoint.setTime(loc.time);
                workoutGpsPointList.add(workoutGpsPoint);
            }
        }

        if (finalWorkoutWithPoint.workoutPoints != null && !finalWorkoutWithPoint.workoutPoints.isEmpty()) {
            for (DeviceWorkoutPoint workoutPoint : finalWorkoutWithPoint.workoutPoints) {
                // Example: a point with bpm 0 and a null distance is dropped, while one with a
                // null bpm and distance 12 is kept. Calories, speed and pace never make a point
                // kept on their own.
                if ((workoutPoint.bpm != null && workoutPoint.bpm > 0)
                        || (workoutPoint.distance != null && workoutPoint.distance > 0)) {
                    StravaWorkoutPoint stravaWorkoutPoint = new StravaWorkoutPoint();
                    stravaWorkoutPoint.setTime(workoutPoint.time);
                    stravaWorkoutPoint.setBpm(workoutPoint.bpm);
                    stravaWorkoutPoint.setDistance(workoutPoint.distance);
                    stravaWorkoutPoint.setCalories(workoutPoint.calories);
                    stravaWorkoutPoint.setSpeed(workoutPoint.speed);
                    stravaWorkoutPoint.setPace(workoutPoint.pace);
                    stravaWorkoutPoint.setCurrentAvgPace(workoutPoint.currentAvgPace);
                    workoutPointList.add(stravaWorkoutPoint);
                }
            }
        }


        // Summary fields are copied from the workout as stored; no unit conversion happens here.
        StravaWorkout stravaWorkout = new StravaWorkout();
        stravaWorkout.setType(getWorkoutTypeToActivityType(type));
        stravaWorkout.setStartTime(finalWorkoutWithPoint.workout.startTime);
        stravaWorkout.setEndTime(finalWorkoutWithPoint.workout.endTime);
        stravaWorkout.setDuration(finalWorkoutWithPoint.workout.duration);
        stravaWorkout.setDistance(finalWorkoutWithPoint.workout.distance);
        stravaWorkout.setCalories(finalWorkoutWithPoint.workout.calories);
        stravaWorkout.setBpm(finalWorkoutWithPoint.workout.bpm);
        stravaWorkout.setCadence(finalWorkoutWithPoint.workout.cadence);
        stravaWorkout.setWorkoutGpsPoints(workoutGpsPointList);
        stravaWorkout.setWorkoutPoints(workoutPointList);
        return stravaWorkout;
    }


    /**
     * Turns a stroke code into a localized label: 1 freestyle, 2 breaststroke, 3 backstroke, 4
     * butterfly, 5 medley. Null and any other code give the placeholder --.
     */
    public static String getSwimmingStroke(Integer stroke) {
        if (stroke == null) {
            return "--";
        }
        switch (stroke) {
            case 1:// 自由泳
                return ResourceUtils.getString(R.string.device_ui_module_workouts_freestyle);
            case 2://蛙式
                return ResourceUtils.getString(R.string.device_ui_module_workouts_breaststroke);
            case 3:// 仰泳
                return ResourceUtils.getString(R.string.device_ui_module_workouts_backstroke);
            case 4:// 蝶泳
                return ResourceUtils.getString(R.string.device_ui_module_workouts_butterfly_stroke);
            case 5:// 混合泳
                return ResourceUtils.getString(R.string.device_workout_type_medley_swimming);
            // Zero, negative and codes above 5 all land here.
            default:// 未知泳姿
                return "--";
        }
    }

    /**
     * Category accent color resource. It calls toDeviceWorkoutType, so it inherits that method's
     * firmware lookup and possible RuntimeException. Unknown and null types get the same color as
     * OutdoorSports.
     */
    public static int getWorkoutTypeColor(WorkoutType workoutType) {
        DeviceWorkoutType type = DeviceWorkoutUtil.toDeviceWorkoutType(workoutType);
        if (DeviceWorkoutUtil.DeviceWorkoutType.OutdoorSports == type) {
            return R.color.color_FF5B12;
        } else if (DeviceWorkoutUtil.DeviceWorkoutType.IndoorSports == type) {
            return R.color.color_EDA800;
        } else if (DeviceWorkoutUtil.DeviceWorkoutType.BallGames == type) {
            return R.color.color_2ED400;
        } else if (DeviceWorkoutUtil.DeviceWorkoutType.Dance == type) {
            return R.color.color_FE3284;
        } else if (DeviceWorkoutUtil.DeviceWorkoutType.CombatSports == type) {
            return R.color.color_1492F1;
        } else if (DeviceWorkoutUtil.DeviceWorkoutType.LeisureSports == type) {
            return R.color.color_00C6CC;
        } else if (DeviceWorkoutUtil.DeviceWorkoutType.Other == type) {
            return R.color.color_7E70DA;
        } else {
            // Reached for Unknown, which is also what a null or unlisted type produces.
            return R.color.color_FF5B12;
        }
    }

    /**
     * Returns a rounded grey shape for an unselected item and the outdoor selection background for
     * a selected one, whatever the workout type.
     */
    public static int getSelectTypeImg(boolean isSelect, WorkoutType workoutType) {
        if (!isSelect) {
            return R.drawable._shape_f8f8f8_12dp;
        }
        return R.drawable.app_workout_select_outdoor_bg;
    }

    /**
     * Loads the background drawable for a workout page. The six swimming types are checked first
     * and get the swimming background, whichever category list they belong to. Other types use
     * their category image, and Unknown or null returns null. Keep in step with
     * getCurrentSportBgResId, which maps the same cases to ids.
     */
    public static Drawable getCurrentSportBg(WorkoutType type) {
        if (type == null) {
            return null;
        } else if (type == WorkoutType.IndoorSwimming || // 室内游泳
                type == WorkoutType.OutdoorSwimming || // 户外游泳
                type == WorkoutType.BACKSTROKE_SWIMMING || // 仰泳
                type == WorkoutType.BREASTSTROKE_SWIMMING || // 蛙泳
                type == WorkoutType.BUTTERFLY_SWIMMING || // 蝶泳
                type == WorkoutType.FREESTYLE_SWIMMING // 自由泳
        ) {
            // Testing swimming before the category lookup matters: under versions other than 1
            // IndoorSwimming is in the indoor list and OutdoorSwimming in the outdoor list, so
            // without this branch they would get those images.
            return ResourceUtils.getDrawable(R.drawable.app_main_workouts_bg_normal_swimming);
        } else {
            // The category lookup can throw a RuntimeException from the firmware check; it is not
            // caught here.
            switch (DeviceWorkoutUtil.toDeviceWorkoutType(type)) {
                case OutdoorSports:
                    return ResourceUtils.getDrawable(R.drawable.workout_img_outdoor);
                case IndoorSports:
                    return ResourceUtils.getDrawable(R.drawable.workout_img_indoor);
                case BallGames:
                    return ResourceUtils.getDrawable(R.drawable.workout_img_ball);
                case Dance:
                    return ResourceUtils.getDrawable(R.drawable.workout_img_dance);
                case CombatSports:
                    return ResourceUtils.getDrawable(R.drawable.workout_img_fight);
                case LeisureSports:
                    return ResourceUtils.getDrawable(R.drawable.workout_img_leisure);
                case Other:
                    return ResourceUtils.getDrawable(R.drawable.workout_img_other);
                default:
                    return null;
            }
        }
    }

    /**
     * Resource-id form of getCurrentSportBg with the same case order: null gives null, the six
     * swimming types the swimming background, other types their category image, and Unknown null.
     */
    public static Integer getCurrentSportBgResId(WorkoutType type) {
        if (type == null) {
            return null;
        } else if (type == WorkoutType.IndoorSwimming || // 室内游泳
                type == WorkoutType.OutdoorSwimming || // 户外游泳
                type == WorkoutType.BACKSTROKE_SWIMMING || // 仰泳
                type == WorkoutType.BREASTSTROKE_SWIMMING || // 蛙泳
                type == WorkoutType.BUTTERFLY_SWIMMING || // 蝶泳
                type == WorkoutType.FREESTYLE_SWIMMING // 自由泳
        ) {
            return R.drawable.app_main_workouts_bg_normal_swimming;
        } else {
            switch (DeviceWorkoutUtil.toDeviceWorkoutType(type)) {
                case OutdoorSports:
                    return R.drawable.workout_img_outdoor;
                case IndoorSports:
                    return R.drawable.workout_img_indoor;
                case BallGames:
                    return R.drawable.workout_img_ball;
                case Dance:
                    return R.drawable.workout_img_dance;
                case CombatSports:
                    return R.drawable.workout_img_fight;
                case LeisureSports:
                    return R.drawable.workout_img_leisure;
                case Other:
                    return R.drawable.workout_img_other;
                default:
                    return null;
            }
        }
    }

    /**
     * Categories produced by toDeviceWorkoutType and consumed by the icon, list, color and
     * background lookups.
     */
    public enum DeviceWorkoutType {
        OutdoorSports,
        IndoorSports,
        BallGames,
        Dance,
        CombatSports,
        LeisureSports,
        Other,
        /**
         * Produced when a type is in none of the lists; getImageResource, getListType and both
         * background lookups return null for it, while the color and detail-image methods fall
         * back to the outdoor entry.
         */
        Unknown
    }
}
