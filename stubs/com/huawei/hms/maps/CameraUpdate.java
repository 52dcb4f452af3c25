/* Stand-in for HMS Map Kit CameraUpdate (not served): a change of the camera, applied by the map. */
package com.huawei.hms.maps;

public abstract class CameraUpdate {
    abstract void apply(HuaweiMap map);
}
