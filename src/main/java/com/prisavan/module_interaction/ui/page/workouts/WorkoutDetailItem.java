package com.prisavan.module_interaction.ui.page.workouts;

import android.text.TextUtils;

/**
 * One entry in the list of values on the workout detail and share pages: its position, the value's
 * name, the value as text and its unit. Unlike WorkoutDoingItem the value is fixed text.
 */
public class WorkoutDetailItem {
    public Integer index;
    public String type;
    public String value;
    public String unit;

    public WorkoutDetailItem() {
    }

    /**
     * The unit defaults to the empty string.
     */
    public WorkoutDetailItem(Integer index, String type, String value) {
        this(index, type, value, "");
    }

    public WorkoutDetailItem(Integer index, String type, String value, String unit) {
        this.index = index;
        this.type = type;
        this.value = value;
        this.unit = unit;
    }

    public Integer getIndex() {
        return index;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        // A null or empty unit is returned as "", so callers never get null.
        return TextUtils.isEmpty(unit) ? "" : unit;
    }
}
