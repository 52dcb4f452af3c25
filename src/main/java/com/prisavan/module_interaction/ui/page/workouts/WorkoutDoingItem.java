/*
 * A data-binding row for the workout-in-progress screen: it holds an index, a type label, an
 * observable value string and an optional unit. Every item also exposes the manager's shared BPM
 * observable.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.prisavan.module_interaction.device.PhoneWorkoutManager;

public class WorkoutDoingItem {
    public Integer index;
    public String type;
    public ObservableField<String> value;
    /**
     * Each instance references the single observable from PhoneWorkoutManager, so a BPM update
     * shows on every row that binds value1.
     */
    public ObservableInt value1 = PhoneWorkoutManager.INSTANCE.getBpmObservable();
    public String unit;

    public WorkoutDoingItem() {
    }

    public WorkoutDoingItem(Integer index, String type, ObservableField<String> value) {
        this.index = index;
        this.type = type;
        this.value = value;
        this.unit = "";
    }

    public WorkoutDoingItem(Integer index, String type, ObservableField<String> value, String unit) {
        this.index = index;
        this.type = type;
        this.value = value;
        this.unit = unit;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ObservableField<String> getValue() {
        return value;
    }

    public void setValue(ObservableField<String> value) {
        this.value = value;
    }

    public String getUnit() {
        // Null is mapped to "", so the binding never shows the text "null".
        return TextUtils.isEmpty(unit) ? "" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
