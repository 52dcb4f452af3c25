/* Stand-in for HMS Map Kit CameraUpdateFactory (not served). */
package com.huawei.hms.maps;

import android.graphics.Point;

import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override void apply(HuaweiMap map) { map.setCamera(map.target, zoom); }
        };
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate() {
            @Override void apply(HuaweiMap map) { map.setCamera(latLng, map.zoom); }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate() {
            @Override void apply(HuaweiMap map) { map.setCamera(latLng, zoom); }
        };
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override void apply(HuaweiMap map) { map.fitBounds(bounds, padding); }
        };
    }

    public static CameraUpdate scrollBy(final float xPixel, final float yPixel) {
        return new CameraUpdate() {
            @Override void apply(HuaweiMap map) {
                Point center = map.getProjection().toScreenLocation(map.target);
                map.setCamera(map.getProjection().fromScreenLocation(new Point(Math.round(center.x + xPixel), Math.round(center.y + yPixel))), map.zoom);
            }
        };
    }
}
