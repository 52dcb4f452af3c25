/*
 * Two counts, detailsNum and workoutNum, each with a getter and setter and 0 until set; nothing
 * here relates one to the other.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class WorkoutNumForLS {
    private int detailsNum;
    private int workoutNum;

    public WorkoutNumForLS() {
    }

    public int getDetailsNum() {
        return detailsNum;
    }

    public void setDetailsNum(int detailsNum) {
        this.detailsNum = detailsNum;
    }

    public int getWorkoutNum() {
        return workoutNum;
    }

    public void setWorkoutNum(int workoutNum) {
        this.workoutNum = workoutNum;
    }
}
