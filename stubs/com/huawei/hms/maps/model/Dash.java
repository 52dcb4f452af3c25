/* Stand-in for HMS Map Kit Dash (not served). */
package com.huawei.hms.maps.model;

public final class Dash extends PatternItem {
    public Dash(float length) {
        super(DASH, length);
    }
}
