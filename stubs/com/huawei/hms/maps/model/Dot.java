/* Stand-in for HMS Map Kit Dot (not served). */
package com.huawei.hms.maps.model;

public final class Dot extends PatternItem {
    public Dot() {
        super(DOT, 0);
    }
}
