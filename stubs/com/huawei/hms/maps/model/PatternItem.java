/* Stand-in for HMS Map Kit PatternItem (not served): one piece of a line pattern. */
package com.huawei.hms.maps.model;

public class PatternItem {
    public static final int DASH = 0, DOT = 1, GAP = 2;
    public final int type;
    public final float length;

    public PatternItem(int type, float length) {
        this.type = type;
        this.length = length;
    }
}
