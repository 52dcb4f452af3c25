/*
 * Describes one entry in the GPS workout type list. The position index and workout type are fixed
 * at construction, and the delete flag is the only field that can change, through setDelete.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;

public class WorkoutsGpsTypeBean {
    public final int index;
    public final WorkoutType workoutType;
    public boolean delete;

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public int getIndex() {
        return index;
    }

    public WorkoutType getWorkoutType() {
        return workoutType;
    }

    public boolean isDelete() {
        return delete;
    }

    /**
     * All three values come from the caller; nothing is validated or derived here.
     */
    public WorkoutsGpsTypeBean(int index, WorkoutType workoutType, boolean delete) {
        this.index = index;
        this.workoutType = workoutType;
        this.delete = delete;
    }

    @Override
    public String toString() {
        return "WorkoutsGpsTypeBean{" +
                "index=" + index +
                ", workoutType=" + workoutType +
                ", delete=" + delete +
                '}';
    }
}
