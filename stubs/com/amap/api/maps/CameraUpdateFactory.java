/* Stand-in for the AMap 3D map SDK CameraUpdateFactory (not served). */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Each update does its work when the map applies it: it sets target and zoom, fits bounds with
 * padding, or for scrollBy shifts the target's screen point by the pixel offset.
 */
public final class CameraUpdateFactory {
    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override void apply(AMap map) { map.setCamera(map.target, zoom); }
        };
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate() {
            @Override void apply(AMap map) { map.setCamera(latLng, map.zoom); }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate() {
            @Override void apply(AMap map) { map.setCamera(latLng, zoom); }
        };
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds bounds, final int left, final int right, final int top, final int bottom) {
        return new CameraUpdate() {
            @Override void apply(AMap map) { map.fitBounds(bounds, left, right, top, bottom); }
        };
    }

    public static CameraUpdate scrollBy(final float xPixel, final float yPixel) {
        return new CameraUpdate() {
            @Override void apply(AMap map) {
                Point center = map.getProjection().toScreenLocation(map.target);
                map.setCamera(map.getProjection().fromScreenLocation(new Point(Math.round(center.x + xPixel), Math.round(center.y + yPixel))), map.zoom);
            }
        };
    }
}
