/* Stand-in for HMS Map Kit Gap (not served). */
package com.huawei.hms.maps.model;

public final class Gap extends PatternItem {
    public Gap(float length) {
        super(GAP, length);
    }
}
