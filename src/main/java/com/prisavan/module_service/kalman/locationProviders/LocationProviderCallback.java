/*
 * Lets a location provider report availability changes and deliver new location fixes.
 */
package com.prisavan.module_service.kalman.locationProviders;

import android.location.Location;

public interface LocationProviderCallback {

    void locationAvailabilityChanged(boolean isLocationAvailable);

    void onLocationAvailable(Location loc);
}
