/*
 * Turns a device workout type into display text by choosing one string resource key per enum
 * constant and passing it, with the caller's Context, to ResourceUtils.getString. The single
 * static method reads only its three arguments and holds no state of its own. The version argument
 * changes the chosen key for some activities, but only when it equals exactly 2. A null type, or a
 * constant with no case of its own, yields the fixed text "Other" instead of a resource lookup.
 */
package com.prisavan.workout;

import android.content.Context;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;

/**
 * Holds no fields; all behavior sits in the static getName, so there is nothing to construct,
 * initialise or reset before calling it, and one call cannot affect the next.
 */
public class NameUtils {

    /**
     * Returns the label for workoutType. The result depends only on which constant is passed, on
     * whether version equals 2 for the constants that test it, and on what ResourceUtils.getString
     * yields for the chosen key and context. For example, Yoga with any version gives the
     * device_workout_type_yoga string, IndoorCycling with version 2 gives the
     * device_workout_type_indoorcycling_new string, and a null type with any version gives
     * "Other".
     */
    public static String getName(WorkoutType workoutType, int version, Context context) {
        // The guard has to stay ahead of the switch. Switching on a null enum reference throws
        // NullPointerException. With this check, a null type skips the switch and reaches the
        // final return "Other" instead.
        if (null != workoutType) {
            // Every case ends in a return, so none falls through into the next. A new case added
            // without its own return would run on into the following constant's lookup and
            // silently return that label.
            switch (workoutType) {
                // Most cases ignore version entirely and map one constant to one fixed key. The
                // context is handed on to the lookup unchanged and is not checked here, so what a
                // null context does is up to ResourceUtils.
                case OutdoorWalking:
                    return ResourceUtils.getString(R.string.device_workout_type_outdoorwalking, context);
                case OutdoorRuning:
                    return ResourceUtils.getString(R.string.device_workout_type_outdoorruning, context);
                case OutdoorCycling:
                    return ResourceUtils.getString(R.string.device_workout_type_outdoorcycling, context);
                case Mountainerring:
                    return ResourceUtils.getString(R.string.device_workout_type_mountaineerring, context);
                case IndoorCycling:
                    // Only the exact value 2 takes the first branch; 0, 1, 3 or a negative version
                    // all take the else branch. Here version 2 selects the key ending in _new:
                    // IndoorCycling with version 2 gives device_workout_type_indoorcycling_new,
                    // and with version 1 gives device_workout_type_indoorcycling.
                    if (version == 2)
                        return ResourceUtils.getString(R.string.device_workout_type_indoorcycling_new, context);
                    else return ResourceUtils.getString(R.string.device_workout_type_indoorcycling, context);
                case EllipticalTraining:
                    return ResourceUtils.getString(R.string.device_workout_type_ellipticaltraining, context);
                case WeightTraining:
                    // The branches run the opposite way from IndoorCycling. Version 2 selects
                    // device_workout_type_weighttraining and every other version selects
                    // device_workout_type_weighttraining_new. Because the suffix does not follow
                    // one rule across cases, check each version-tested case on its own before
                    // changing it.
                    if (version == 2)
                        return ResourceUtils.getString(R.string.device_workout_type_weighttraining, context);
                    else return ResourceUtils.getString(R.string.device_workout_type_weighttraining_new, context);
                case Yoga:
                    return ResourceUtils.getString(R.string.device_workout_type_yoga, context);
                case StrengthTraining:
                    // Here the two keys differ by name rather than by a _new suffix. Version 2
                    // gives device_workout_type_traditional_strength; any other version gives
                    // device_workout_type_strengthtraining.
                    if (version == 2)
                        return ResourceUtils.getString(R.string.device_workout_type_traditional_strength, context);
                    else
                        return ResourceUtils.getString(R.string.device_workout_type_strengthtraining, context);
                case IndoorRunning:
                    // IndoorRunning and Treadmill further down are separate constants with
                    // separate keys, so editing one label never changes the other.
                    return ResourceUtils.getString(R.string.device_workout_type_indoorrunning,context);
                case IndoorSwimming:
                    return ResourceUtils.getString(R.string.device_workout_type_indoorswimming,context);
                case OutdoorSwimming:
                    return ResourceUtils.getString(R.string.device_workout_type_outdoorswimming,context);
                case Dance:
                    return ResourceUtils.getString(R.string.device_workout_type_dance, context);
                case Badminton:
                    return ResourceUtils.getString(R.string.device_workout_type_badminton, context);
                case Basketball:
                    return ResourceUtils.getString(R.string.device_workout_type_basketball, context);
                case FreeExercise:
                    // Same direction as WeightTraining: version 2 uses the plain
                    // device_workout_type_freeexercise key, and every other version uses the one
                    // ending in _new.
                    if (version == 2)
                        return ResourceUtils.getString(R.string.device_workout_type_freeexercise, context);
                    else
                        return ResourceUtils.getString(R.string.device_workout_type_freeexercise_new, context);
                case Hiking:
                    return ResourceUtils.getString(R.string.device_workout_type_hiking, context);
                case CrossCountry:
                    // Same direction as IndoorCycling: version 2 picks
                    // device_workout_type_crosscountry_new. This case and IndoorCycling are the
                    // only ones in the switch where version 2 chooses the _new key; every other
                    // case that ends in a _new key uses it for versions other than 2.
                    if (version == 2)
                        return ResourceUtils.getString(R.string.device_workout_type_crosscountry_new, context);
                    else
                        return ResourceUtils.getString(R.string.device_workout_type_crosscountry, context);
                case RowingMachine:
                    return ResourceUtils.getString(R.string.device_workout_type_rowingmachine, context);
                case Climbing:
                    // Climbing with version 2 gives device_workout_type_climbing; Climbing with
                    // version 1, or with any other value that is not 2, gives
                    // device_workout_type_climbing_new.
                    if (version == 2)
                        return ResourceUtils.getString(R.string.device_workout_type_climbing, context);
                    else
                        return ResourceUtils.getString(R.string.device_workout_type_climbing_new, context);
                case Football:
                    return ResourceUtils.getString(R.string.device_workout_type_football, context);
                case PingPong:
                    return ResourceUtils.getString(R.string.device_workout_type_pingpong, context);
                case Rugby:
                    return ResourceUtils.getString(R.string.device_workout_type_rugby, context);
                case Tennis:
                    return ResourceUtils.getString(R.string.device_workout_type_tennis, context);
                case Volleyball:
                    // Version 2 gives the plain volleyball key and all other versions the _new
                    // one. BEACH_VOLLEYBALL further down has its own key and ignores version.
                    if (version == 2)
                        return ResourceUtils.getString(R.string.device_workout_type_volleyball, context);
                    else
                        return ResourceUtils.getString(R.string.device_workout_type_volleyball_new, context);
                case Wrestling:
                    return ResourceUtils.getString(R.string.device_workout_type_wrestling, context);
                case Boxing:
                    return ResourceUtils.getString(R.string.device_workout_type_boxing, context);
                case Pilates:
                    return ResourceUtils.getString(R.string.device_workout_type_pilates, context);
                case HipHop:
                    // Version 2 gives device_workout_type_hiphop; any other version gives
                    // device_workout_type_hiphop_new.
                    if (version == 2)
                        return ResourceUtils.getString(R.string.device_workout_type_hiphop, context);
                    else
                        return ResourceUtils.getString(R.string.device_workout_type_hiphop_new, context);
                case Golf:
                    // Golf follows the same split: version 2 uses the plain key and every other
                    // value falls through to the key ending in _new.
                    if (version == 2)
                        return ResourceUtils.getString(R.string.device_workout_type_golf, context);
                    else
                        return ResourceUtils.getString(R.string.device_workout_type_golf_new, context);
                case Surfing:
                    return ResourceUtils.getString(R.string.device_workout_type_surfing, context);
                case Canoeing:
                    // Canoeing with version 2 gives device_workout_type_canoeing, otherwise
                    // device_workout_type_canoeing_new. KAYAKING and Rowing have their own keys
                    // and are not affected by version.
                    if (version == 2)
                        return ResourceUtils.getString(R.string.device_workout_type_canoeing, context);
                    else
                        return ResourceUtils.getString(R.string.device_workout_type_canoeing_new, context);
                case IceSkating:
                    return ResourceUtils.getString(R.string.device_workout_type_iceskating, context);
                case Treadmill:
                    // The non-2 branch uses device_workout_type_treadmill1, with a trailing digit
                    // rather than _new. So Treadmill with version 2 and Treadmill with version 0
                    // read two different resources.
                    if (version == 2)
                        return ResourceUtils.getString(R.string.device_workout_type_treadmill, context);
                    else
                        return ResourceUtils.getString(R.string.device_workout_type_treadmill1, context);
                case Hunting:
                    return ResourceUtils.getString(R.string.device_workout_type_hunting, context);
                case Fishing:
                    return ResourceUtils.getString(R.string.device_workout_type_fishing, context);
                case Skateboarding:
                    return ResourceUtils.getString(R.string.device_workout_type_skateboarding, context);
                case Karate:
                    return ResourceUtils.getString(R.string.device_workout_type_karate, context);
                case RopeSkipping:
                    return ResourceUtils.getString(R.string.device_workout_type_ropeskipping, context);
                case Cricket:
                    return ResourceUtils.getString(R.string.device_workout_type_cricket, context);
                case Stretching:
                    return ResourceUtils.getString(R.string.device_workout_type_stretching, context);
                case Judo:
                    return ResourceUtils.getString(R.string.device_workout_type_judo, context);
                case MartialArts:
                    return ResourceUtils.getString(R.string.device_workout_type_martialarts, context);
                case Gymnastic:
                    return ResourceUtils.getString(R.string.device_workout_type_gymnastic, context);
                // The constant SitupExercise maps to the key device_workout_type_situps. Constant
                // names and key names do not always match, so look up a label by its key rather
                // than by the constant name.
                case SitupExercise:
                    return ResourceUtils.getString(R.string.device_workout_type_situps, context);
                case RaceWalking:
                    return ResourceUtils.getString(R.string.device_workout_type_racewalking, context);
                case Marathon:
                    return ResourceUtils.getString(R.string.device_workout_type_marathon, context);
                case Unicycle:
                    return ResourceUtils.getString(R.string.device_workout_type_unicycle, context);
                case BMX:
                    return ResourceUtils.getString(R.string.device_workout_type_bmx, context);
                case Rollerskating:
                    // Version 2 gives device_workout_type_rollerskating, any other version
                    // device_workout_type_rollerskating_new. IceSkating above keeps one key for
                    // all versions.
                    if (version == 2)
                        return ResourceUtils.getString(R.string.device_workout_type_rollerskating, context);
                    else
                        return ResourceUtils.getString(R.string.device_workout_type_rollerskating_new, context);
                // The constant ABRoller maps to the key spelled device_workout_type_abrooler.
                // R.string fields are generated from resource names, so renaming the resource
                // without changing this reference stops the build.
                case ABRoller:
                    return ResourceUtils.getString(R.string.device_workout_type_abrooler, context);
                case WalkingMachine:
                    // WalkingMachine with version 2 gives the plain key, otherwise the _new key.
                    // IndoorWalking near the end has a separate key and ignores version.
                    if (version == 2)
                        return ResourceUtils.getString(R.string.device_workout_type_walkingmachine, context);
                    else
                        return ResourceUtils.getString(R.string.device_workout_type_walkingmachine_new, context);
                case HulaHoop:
                    return ResourceUtils.getString(R.string.device_workout_type_hulahoop, context);
                case Darts:
                    return ResourceUtils.getString(R.string.device_workout_type_darts, context);
                case BaseBall:
                    return ResourceUtils.getString(R.string.device_workout_type_baseball, context);
                case Billiard:
                    // Billiard follows the plain-for-2, _new-for-others split, like most of the
                    // version-tested cases.
                    if (version == 2)
                        return ResourceUtils.getString(R.string.device_workout_type_billiard, context);
                    else
                        return ResourceUtils.getString(R.string.device_workout_type_billiard_new, context);
                case Shuttlecock:
                    return ResourceUtils.getString(R.string.device_workout_type_shuttlecock, context);
                case Polo:
                    return ResourceUtils.getString(R.string.device_workout_type_polo, context);
                case Squash:
                    return ResourceUtils.getString(R.string.device_workout_type_squash, context);
                case Bowling:
                    return ResourceUtils.getString(R.string.device_workout_type_bowling, context);
                case SettingupExercise:
                    return ResourceUtils.getString(R.string.device_workout_type_settingupexercise, context);
                case GymBall:
                    return ResourceUtils.getString(R.string.device_workout_type_gymball, context);
                // Hockey and ICE_HOCKEY further down are distinct constants with distinct keys,
                // device_workout_type_hockey and device_workout_type_ice_hockey.
                case Hockey:
                    return ResourceUtils.getString(R.string.device_workout_type_hockey, context);
                case Ballet:
                    // Version 2 gives device_workout_type_ballet and other versions
                    // device_workout_type_ballet_new. The dance constants that follow ignore
                    // version, apart from BellyDance and Jazz.
                    if (version == 2)
                        return ResourceUtils.getString(R.string.device_workout_type_ballet, context);
                    else
                        return ResourceUtils.getString(R.string.device_workout_type_ballet_new, context);
                case QuickStep:
                    return ResourceUtils.getString(R.string.device_workout_type_quickstep, context);
                case Jive:
                    return ResourceUtils.getString(R.string.device_workout_type_jive, context);
                case BellyDance:
                    // BellyDance with version 2 gives device_workout_type_bellydance; any other
                    // version gives device_workout_type_bellydance_new.
                    if (version == 2)
                        return ResourceUtils.getString(R.string.device_workout_type_bellydance, context);
                    else
                        return ResourceUtils.getString(R.string.device_workout_type_bellydance_new, context);
                case Tango:
                    return ResourceUtils.getString(R.string.device_workout_type_tango, context);
                case Shaping:
                    return ResourceUtils.getString(R.string.device_workout_type_shaping, context);
                case PoleDance:
                    return ResourceUtils.getString(R.string.device_workout_type_poledance, context);
                case ChaCha:
                    return ResourceUtils.getString(R.string.device_workout_type_chacha, context);
                case Rumba:
                    return ResourceUtils.getString(R.string.device_workout_type_rumba, context);
                case Jazz:
                    // Jazz uses the same split: the plain key for version 2 and the _new key for
                    // every other value.
                    if (version == 2)
                        return ResourceUtils.getString(R.string.device_workout_type_jazz, context);
                    else
                        return ResourceUtils.getString(R.string.device_workout_type_jazz_new, context);
                case Samba:
                    return ResourceUtils.getString(R.string.device_workout_type_samba, context);
                case PasoDoble:
                    return ResourceUtils.getString(R.string.device_workout_type_pasodoble, context);
                case Waltz:
                    return ResourceUtils.getString(R.string.device_workout_type_waltz, context);
                case MuayThai:
                    return ResourceUtils.getString(R.string.device_workout_type_muaythai, context);
                case TaekWondo:
                    return ResourceUtils.getString(R.string.device_workout_type_taekwondo, context);
                case FreeFight:
                    return ResourceUtils.getString(R.string.device_workout_type_freefight, context);
                case Sanda:
                    return ResourceUtils.getString(R.string.device_workout_type_sanda, context);
                case JeetKuneDo:
                    return ResourceUtils.getString(R.string.device_workout_type_jeetkunedo, context);
                case MMA:
                    return ResourceUtils.getString(R.string.device_workout_type_mma, context);
                case KickBoxing:
                    return ResourceUtils.getString(R.string.device_workout_type_kickboxing, context);
                case TaiChi:
                    return ResourceUtils.getString(R.string.device_workout_type_taichi, context);
                case Sambo:
                    return ResourceUtils.getString(R.string.device_workout_type_sambo, context);
                case MulanQuan:
                    return ResourceUtils.getString(R.string.device_workout_type_mulanquan, context);
                case Sumo:
                    return ResourceUtils.getString(R.string.device_workout_type_sumo, context);
                case Aikido:
                    return ResourceUtils.getString(R.string.device_workout_type_aikido, context);
                case Frisbee:
                    return ResourceUtils.getString(R.string.device_workout_type_frisbee, context);
                case Gliding:
                    // Gliding with version 2 gives device_workout_type_gliding, otherwise
                    // device_workout_type_gliding_new. Parachuting and PARASAILING below keep
                    // single keys.
                    if (version == 2)
                        return ResourceUtils.getString(R.string.device_workout_type_gliding, context);
                    else
                        return ResourceUtils.getString(R.string.device_workout_type_gliding_new, context);
                case TugOfWar:
                    return ResourceUtils.getString(R.string.device_workout_type_tugofwar, context);
                case HotAirBalloon:
                    return ResourceUtils.getString(R.string.device_workout_type_hotairballoon, context);
                case Parkour:
                    return ResourceUtils.getString(R.string.device_workout_type_parkour, context);
                case CarRace:
                    return ResourceUtils.getString(R.string.device_workout_type_carrace, context);
                case Sailing:
                    return ResourceUtils.getString(R.string.device_workout_type_sailing, context);
                case MotorCycleRace:
                    return ResourceUtils.getString(R.string.device_workout_type_motorcyclerace, context);
                case Explore:
                    return ResourceUtils.getString(R.string.device_workout_type_explore, context);
                case MotorBoat:
                    return ResourceUtils.getString(R.string.device_workout_type_motorboat, context);
                case Drift:
                    return ResourceUtils.getString(R.string.device_workout_type_drift, context);
                case Rowing:
                    return ResourceUtils.getString(R.string.device_workout_type_rowing, context);
                case Bungee:
                    // Bungee is the last version-tested case in the switch. Every case after it
                    // returns the same key whatever version is.
                    if (version == 2)
                        return ResourceUtils.getString(R.string.device_workout_type_bungee, context);
                    else
                        return ResourceUtils.getString(R.string.device_workout_type_bungee_new, context);
                case Parachuting:
                    return ResourceUtils.getString(R.string.device_workout_type_parachuting, context);
                case HorseRace:
                    return ResourceUtils.getString(R.string.device_workout_type_horserace, context);
                // From here most constants are upper-case with underscores, but the lookup is
                // unchanged: one fixed key per constant, no version test.
                case SEPAK_TAKRAW:
                    return ResourceUtils.getString(R.string.device_workout_type_sepaktakraw, context);
                case KENDO:
                    return ResourceUtils.getString(R.string.device_workout_type_kendo, context);
                case SAVATE:
                    return ResourceUtils.getString(R.string.device_workout_type_savate, context);
                case KABADDI:
                    return ResourceUtils.getString(R.string.device_workout_type_kabaddi, context);
                case TRAMPOLINE:
                    return ResourceUtils.getString(R.string.device_workout_type_trampoline, context);
                case ATV:
                    return ResourceUtils.getString(R.string.device_workout_type_atv, context);
                case DRAGON_BOAT_RACING:
                    // DRAGON_BOAT_RACING maps to the key device_workout_type_dragon_boat_race,
                    // another case where the key wording differs from the constant.
                    return ResourceUtils.getString(R.string.device_workout_type_dragon_boat_race, context);
                case PARASAILING:
                    return ResourceUtils.getString(R.string.device_workout_type_parasailing, context);
                case PLANK:
                    return ResourceUtils.getString(R.string.device_workout_type_plank, context);
                case KAYAKING:
                    return ResourceUtils.getString(R.string.device_workout_type_kayaking, context);
                case WATER_SPORTS:
                    return ResourceUtils.getString(R.string.device_workout_type_watersports, context);
                case WATER_ACTIVITIES:
                    return ResourceUtils.getString(R.string.device_workout_type_wateractivities, context);
                case SNOW_MOBILING:
                    return ResourceUtils.getString(R.string.device_workout_type_snowmobiling, context);
                case SLED:
                    return ResourceUtils.getString(R.string.device_workout_type_sled, context);
                case CROSSCOUNTRY_SKING:
                    return ResourceUtils.getString(R.string.device_workout_type_crosscountrysking, context);
                case SNOWBOARDING:
                    return ResourceUtils.getString(R.string.device_workout_type_snowboarding, context);
                case SNOWSHOEING:
                    return ResourceUtils.getString(R.string.device_workout_type_snowshoeing, context);
                case SNOW_SPORT:
                    return ResourceUtils.getString(R.string.device_workout_type_snowsport, context);
                case EXTREME_SPORTS:
                    return ResourceUtils.getString(R.string.device_workout_type_extremesports, context);
                case TRIATHLONS:
                    return ResourceUtils.getString(R.string.device_workout_type_triathlons, context);
                case HANDCYCLING:
                    return ResourceUtils.getString(R.string.device_workout_type_handcycling, context);
                case TRACK_FIELD:
                    return ResourceUtils.getString(R.string.device_workout_type_trackfield, context);
                case STEEPLESCHASE:
                    return ResourceUtils.getString(R.string.device_workout_type_steepleschase, context);
                case RESISTANCE_TRAINING:
                    return ResourceUtils.getString(R.string.device_workout_type_resistance_training, context);
                case CROSSFIT:
                    // CROSSFIT and CROSS_FIT below are two constants with two keys,
                    // device_workout_type_crossfit and device_workout_type_cross_fit, so each
                    // label is edited on its own.
                    return ResourceUtils.getString(R.string.device_workout_type_crossfit, context);
                case GROUP_CALISTHENICS:
                    return ResourceUtils.getString(R.string.device_workout_type_group_calisthenics, context);
                case YOGA_CAT_POSE:
                    // Each YOGA_ constant has its own key; none of them reuses the generic Yoga
                    // label from earlier in the switch.
                    return ResourceUtils.getString(R.string.device_workout_type_yoga_cat_pose, context);
                case YOGA_COW_POSE:
                    return ResourceUtils.getString(R.string.device_workout_type_yoga_cow_pose, context);
                case YOGA_COBRA_POSE:
                    return ResourceUtils.getString(R.string.device_workout_type_yoga_cobra_pose, context);
                case YOGA_HERO_1:
                    return ResourceUtils.getString(R.string.device_workout_type_yoga_hero1, context);
                case YOGA_HERO_2:
                    return ResourceUtils.getString(R.string.device_workout_type_yoga_hero2, context);
                case YOGA_HERO_3:
                    return ResourceUtils.getString(R.string.device_workout_type_yoga_hero3, context);
                case YOGA_ROLLING:
                    return ResourceUtils.getString(R.string.device_workout_type_yoga_rolling, context);
                case CROSS_FIT:
                    return ResourceUtils.getString(R.string.device_workout_type_cross_fit, context);
                case FUNCTIONAL_TRAINING:
                    return ResourceUtils.getString(R.string.device_workout_type_functional_training, context);
                case PHYSICAL_TRAINING:
                    return ResourceUtils.getString(R.string.device_workout_type_physical_training, context);
                case BODY_COMBAT:
                    return ResourceUtils.getString(R.string.device_workout_type_body_combat, context);
                case CIRCUIT_TRAINING:
                    return ResourceUtils.getString(R.string.device_workout_type_circuit_training, context);
                case AEROBICS:
                    return ResourceUtils.getString(R.string.device_workout_type_aerobics, context);
                case CALISTHENICS:
                    return ResourceUtils.getString(R.string.device_workout_type_calisthenics, context);
                case P90X:
                    return ResourceUtils.getString(R.string.device_workout_type_p90x, context);
                case KETTLEBELL_TRAINING:
                    return ResourceUtils.getString(R.string.device_workout_type_kettlebell_training, context);
                case STAIR_CLIMBING_MACHINE:
                    return ResourceUtils.getString(R.string.device_workout_type_stair_climbing_machine, context);
                case BARRE:
                    return ResourceUtils.getString(R.string.device_workout_type_barre, context);
                case MIND_BODY:
                    return ResourceUtils.getString(R.string.device_workout_type_mind_body, context);
                case FLEXIBILITY:
                    return ResourceUtils.getString(R.string.device_workout_type_flexibility, context);
                case MIXED_CARDIO:
                    return ResourceUtils.getString(R.string.device_workout_type_mixed_cardio, context);
                case CROSS_TRAINING:
                    return ResourceUtils.getString(R.string.device_workout_type_cross_training, context);
                case STEP_TRAINING:
                    return ResourceUtils.getString(R.string.device_workout_type_step_training, context);
                case GENERAL_EXERCISE:
                    return ResourceUtils.getString(R.string.device_workout_type_general_exercise, context);
                case DIVING:
                    return ResourceUtils.getString(R.string.device_workout_type_diving, context);
                case WATER_FITNESS:
                    return ResourceUtils.getString(R.string.device_workout_type_water_fitness, context);
                case FREESTYLE_SWIMMING:
                    // The four stroke-specific swimming constants each read their own key,
                    // separate from the IndoorSwimming and OutdoorSwimming labels.
                    return ResourceUtils.getString(R.string.device_workout_type_freestyle_swimming, context);
                case BREASTSTROKE_SWIMMING:
                    return ResourceUtils.getString(R.string.device_workout_type_breaststroke_swimming, context);
                case BACKSTROKE_SWIMMING:
                    return ResourceUtils.getString(R.string.device_workout_type_backstroke_swimming, context);
                case BUTTERFLY_SWIMMING:
                    return ResourceUtils.getString(R.string.device_workout_type_butterfly_swimming, context);
                case ICE_SPORTS:
                    return ResourceUtils.getString(R.string.device_workout_type_ice_sports, context);
                case AmericanFootball:
                    return ResourceUtils.getString(R.string.device_workout_type_american_football, context);
                case BEACH_SOCCER:
                    return ResourceUtils.getString(R.string.device_workout_type_beach_soccer, context);
                case BEACH_VOLLEYBALL:
                    return ResourceUtils.getString(R.string.device_workout_type_beach_volleyball, context);
                case DodgeBall:
                    return ResourceUtils.getString(R.string.device_workout_type_dodge_ball, context);
                case RACQUETBALL:
                    return ResourceUtils.getString(R.string.device_workout_type_racquetball, context);
                case GATEBALL:
                    return ResourceUtils.getString(R.string.device_workout_type_gateball, context);
                case PICKLEBALL:
                    return ResourceUtils.getString(R.string.device_workout_type_pickleball, context);
                case LACROSSE:
                    return ResourceUtils.getString(R.string.device_workout_type_lacrosse, context);
                case WATER_POLO:
                    return ResourceUtils.getString(R.string.device_workout_type_water_polo, context);
                case ICE_HOCKEY:
                    return ResourceUtils.getString(R.string.device_workout_type_ice_hockey, context);
                case BALL_GAMES:
                    return ResourceUtils.getString(R.string.device_workout_type_ball_games, context);
                case GENERAL_DANCE:
                    return ResourceUtils.getString(R.string.device_workout_type_general_dance, context);
                case BATTLE_GAME:
                    return ResourceUtils.getString(R.string.device_workout_type_battle_game, context);
                case SWING:
                    return ResourceUtils.getString(R.string.device_workout_type_swing, context);
                case StairsClimbing:
                    // StairsClimbing reads device_workout_type_stair_climbing, separate from the
                    // STAIR_CLIMBING_MACHINE key above.
                    return ResourceUtils.getString(R.string.device_workout_type_stair_climbing, context);
                case SCOOTER_RIDING:
                    return ResourceUtils.getString(R.string.device_workout_type_scooter_riding, context);
                case TEAM_SPORTS:
                    return ResourceUtils.getString(R.string.device_workout_type_team_sports, context);
                case FITNESS_GAMING:
                    return ResourceUtils.getString(R.string.device_workout_type_fitness_gaming, context);
                case EQUESTRIAN_SPORTS:
                    return ResourceUtils.getString(R.string.device_workout_type_equestrian_sports, context);
                case PLAY:
                    return ResourceUtils.getString(R.string.device_workout_type_play, context);
                case WHITEWATER_RAFTING:
                    return ResourceUtils.getString(R.string.device_workout_type_whitewater_rafting, context);
                case SUP:
                    return ResourceUtils.getString(R.string.device_workout_type_sup, context);
                case SCUBA_DIVING:
                    return ResourceUtils.getString(R.string.device_workout_type_scuba_diving, context);
                case KITESURFING:
                    return ResourceUtils.getString(R.string.device_workout_type_kitesurfing, context);
                case WAKEBOARDING:
                    return ResourceUtils.getString(R.string.device_workout_type_wakeboarding, context);
                case WINDSURFING:
                    return ResourceUtils.getString(R.string.device_workout_type_windsurfing, context);
                case ORIENTEERING:
                    return ResourceUtils.getString(R.string.device_workout_type_orienteering, context);
                case ELEVATOR:
                    // Constants such as ELEVATOR, ESCALATOR, IN_VEHICLE and STILL are looked up
                    // the same way as sports, each through its own key.
                    return ResourceUtils.getString(R.string.device_workout_type_elevator, context);
                case ESCALATOR:
                    return ResourceUtils.getString(R.string.device_workout_type_escalator, context);
                case GARDENING:
                    return ResourceUtils.getString(R.string.device_workout_type_gardening, context);
                case HOUSE_WORK:
                    return ResourceUtils.getString(R.string.device_workout_type_housework, context);
                case IN_VEHICLE:
                    return ResourceUtils.getString(R.string.device_workout_type_invehicle, context);
                case STILL:
                    return ResourceUtils.getString(R.string.device_workout_type_still, context);
                case TILTING:
                    return ResourceUtils.getString(R.string.device_workout_type_tilting, context);
                case WHEELCHAIR:
                    return ResourceUtils.getString(R.string.device_workout_type_wheelchair, context);
                case RECREATIONAL_SPORTS:
                    return ResourceUtils.getString(R.string.device_workout_type_recreationalsports, context);
                case Meditation:
                    return ResourceUtils.getString(R.string.device_workout_type_meditation, context);
                case Archery:
                    return ResourceUtils.getString(R.string.device_workout_type_archery, context);
                case Horseriding:
                    // Horseriding maps to device_workout_type_horse_riding, separate from
                    // HorseRace and EQUESTRIAN_SPORTS above.
                    return ResourceUtils.getString(R.string.device_workout_type_horse_riding, context);
                case KiteFlying:
                    return ResourceUtils.getString(R.string.device_workout_type_kite_flying, context);
                case Fencing:
                    return ResourceUtils.getString(R.string.device_workout_type_fencing, context);
                case Latin:
                    // Latin, SquareDance and BallRoomDance read keys whose wording differs from
                    // the constant: latin_dance, public_square_dance and social_dance.
                    return ResourceUtils.getString(R.string.device_workout_type_latin_dance, context);
                case SquareDance:
                    return ResourceUtils.getString(R.string.device_workout_type_public_square_dance, context);
                case ZumBa:
                    return ResourceUtils.getString(R.string.device_workout_type_zumba, context);
                case BallRoomDance:
                    return ResourceUtils.getString(R.string.device_workout_type_social_dance, context);
                case TapDance:
                    return ResourceUtils.getString(R.string.device_workout_type_tap_dance, context);
                case HandBall:
                    return ResourceUtils.getString(R.string.device_workout_type_handball, context);
                case SoftBall:
                    return ResourceUtils.getString(R.string.device_workout_type_softball, context);
                case Croquet:
                    return ResourceUtils.getString(R.string.device_workout_type_croquet, context);
                case CoreTraining:
                    return ResourceUtils.getString(R.string.device_workout_type_core_training, context);
                case HorizontalBar:
                    return ResourceUtils.getString(R.string.device_workout_type_horizontal_bar, context);
                case ParallelBars:
                    return ResourceUtils.getString(R.string.device_workout_type_parallel_bars, context);
                case Biathlon:
                    return ResourceUtils.getString(R.string.device_workout_type_biathlon, context);
                case Skting:
                    // The constant Skting maps to the key device_workout_type_skiing;
                    // CROSSCOUNTRY_SKING above reads a different key.
                    return ResourceUtils.getString(R.string.device_workout_type_skiing, context);
                case HIIT:
                    return ResourceUtils.getString(R.string.device_workout_type_hiit, context);
                case IndoorWalking:
                    return ResourceUtils.getString(R.string.device_workout_type_indoor_walking, context);
                case Curling:
                    return ResourceUtils.getString(R.string.device_workout_type_curling, context);
                // Catches any WorkoutType constant without a case of its own. It returns the
                // literal "Other" without calling ResourceUtils, so unlike every other result here
                // it is not looked up with the context.
                default:
                    return "Other";
            }
        }
        // Reached only when workoutType is null, since every path inside the switch returns. It
        // gives the same literal as the default case, so a caller cannot tell a null type from an
        // unlisted constant by the result.
        return "Other";
    }

}
