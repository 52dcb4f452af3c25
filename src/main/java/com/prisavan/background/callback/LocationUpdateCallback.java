/*
 * Listener registered with LocationService through BackgroundUtils to receive Location updates.
 */
package com.prisavan.background.callback;

import android.location.Location;

/**
 * @Description 位置信息回调
 */
public interface LocationUpdateCallback {

    void update(Location location);

}
