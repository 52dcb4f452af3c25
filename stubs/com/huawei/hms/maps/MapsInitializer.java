/* Stand-in for HMS Map Kit MapsInitializer (not served): nothing to load for the stand-in map. */
package com.huawei.hms.maps;

import android.content.Context;

public final class MapsInitializer {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
