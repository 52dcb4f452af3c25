/* Stand-in for play-services-fitness FitnessActivities (not served): activity names. */
package com.google.android.gms.fitness;

public final class FitnessActivities {
    public static final String BIKING = "biking";
    public static final String FENCING = "fencing";
    public static final String HIKING = "hiking";
    public static final String ICE_SKATING = "ice_skating";
    public static final String ROWING = "rowing";
    public static final String RUNNING = "running";
    public static final String STAIR_CLIMBING = "stair_climbing";
    public static final String SURFING = "surfing";
    public static final String SWIMMING = "swimming";
    public static final String WALKING = "walking";
    public static final String WEIGHTLIFTING = "weightlifting";
    public static final String YOGA = "yoga";
    public static final String OTHER = "other";
}
