/*
 * Each constant carries the exact text Strava's API expects, and toString returns that text, so
 * String.valueOf(type) in request forms sends it directly.
 */
package com.prisavan.strava.activity.model;

/**
 * Strava's activity types; the text is the name Strava's API uses.
 */
public enum ActivityType {
    /**
     * Some Java names differ from the API text: FOOTBALL sends "Soccer", KAYAK sends "Kayaking"
     * and VIRTUAL_ROWING sends "VirtualRow"; CANOE and CANOEING are distinct values.
     */
    RIDE("Ride"), RUN("Run"), SWIM("Swim"), HIKE("Hike"), WALK("Walk"), ALPINE_SKI("AlpineSki"),
    BACKCOUNTRY_SKI("BackcountrySki"), BADMINTON("Badminton"), CANOE("Canoe"), CANOEING("Canoeing"),
    CROSSFIT("Crossfit"), E_BIKE_RIDE("EBikeRide"), ELLIPTICAL("Elliptical"), FOOTBALL("Soccer"), GOLF("Golf"),
    HANDCYCLE("Handcycle"), ICE_SKATE("IceSkate"), INLINE_SKATE("InlineSkate"), KAYAK("Kayaking"),
    KITESURF("Kitesurf"), NORDIC_SKI("NordicSki"), PILATES("Pilates"), RACQUETBALL("Racquetball"),
    ROCK_CLIMBING("RockClimbing"), ROLLER_SKI("RollerSki"), ROWING("Rowing"), SAIL("Sail"),
    SKATEBOARD("Skateboard"), SNOWBOARD("Snowboard"), SNOWSHOE("Snowshoe"), SQUASH("Squash"),
    STAIR_STEPPER("StairStepper"), STAND_UP_PADDLING("StandUpPaddling"), SURFING("Surfing"),
    TABLE_TENNIS("TableTennis"), TENNIS("Tennis"), TRAIL_RUN("TrailRun"), VIRTUAL_RIDE("VirtualRide"),
    VIRTUAL_ROWING("VirtualRow"), VIRTUAL_RUN("VirtualRun"), WEIGHT_TRAINING("WeightTraining"),
    WHEELCHAIR("Wheelchair"), WINDSURF("Windsurf"), WORKOUT("Workout"), YOGA("Yoga");

    private final String rawValue;

    ActivityType(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Returns the API text, not the constant name: name() gives "E_BIKE_RIDE" while toString gives
     * "EBikeRide".
     */
    @Override
    public String toString() {
        return rawValue;
    }
}
