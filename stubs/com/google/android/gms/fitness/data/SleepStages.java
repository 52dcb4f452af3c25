/* Stand-in for play-services-fitness SleepStages (not served). */
package com.google.android.gms.fitness.data;

public final class SleepStages {
    public static final int AWAKE = 1;
    public static final int SLEEP = 2;
    public static final int OUT_OF_BED = 3;
    public static final int SLEEP_LIGHT = 4;
    public static final int SLEEP_DEEP = 5;
    public static final int SLEEP_REM = 6;
}
