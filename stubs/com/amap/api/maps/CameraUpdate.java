/* Stand-in for the AMap 3D map SDK CameraUpdate (not served): a change of the camera, applied by the map. */
package com.amap.api.maps;

public abstract class CameraUpdate {
    abstract void apply(AMap map);
}
