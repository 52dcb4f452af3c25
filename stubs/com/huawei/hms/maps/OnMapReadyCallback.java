/* Stand-in for HMS Map Kit OnMapReadyCallback (not served). */
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap huaweiMap);
}
