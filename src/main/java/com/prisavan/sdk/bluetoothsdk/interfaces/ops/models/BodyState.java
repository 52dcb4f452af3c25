/*
 * Holds a body-state reading, a recovery time plus the last workout, built either from plain
 * values or by decoding a device payload of typed units. The byte constructor walks the units
 * returned by ValueUnit.valueUnitsWith and sends each one, by its type, to the matching setter.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.List;

public class BodyState {


    private long recoveryTime;
    private Workout lastWorkout;

    public BodyState() {
    }

    public BodyState(long recoveryTime) {
        this.recoveryTime = recoveryTime;
    }

    public BodyState(long recoveryTime, Workout lastWorkout) {
        this.recoveryTime = recoveryTime;
        this.lastWorkout = lastWorkout;
    }

    /**
     * Null or empty input returns at once, leaving recoveryTime 0 and lastWorkout null. Types
     * other than 0x01 and 0x02 are ignored. If a type repeats, the later unit overwrites the
     * earlier value.
     */
    public BodyState(byte[] data){
        if (data == null || data.length == 0){
            return;
        }

        List<ValueUnit> list = ValueUnit.valueUnitsWith(data);
        for (int i=0;i<list.size();i++){
            ValueUnit unit = list.get(i);
            if (unit.getType() == 0x01){
                setRecoveryTime(BytesUtils.bytesToInt(unit.getData()));
            } else if (unit.getType() == 0x02){
                // Bytes 0–4 give the start, 4–8 the end and 8–10 the workout type. Each is read
                // only if the payload reaches that far, so a 6-byte payload sets just the start
                // time and leaves the rest at their defaults.
                byte[] bs = unit.getData();
                Workout workout = new Workout();
                if (bs.length >= 4){
                    workout.setStartTime(BytesUtils.bytesToInt(bs,0,4));
                }
                if (bs.length >= 8){
                    workout.setEndTime(BytesUtils.bytesToInt(bs,4,8));
                }
                if (bs.length >= 10){
                    workout.setType(WorkoutType.valueOf(BytesUtils.bytesToInt(bs,8,10)));
                }
                setLastWorkout(workout);
            }
        }
    }

    public long getRecoveryTime() {
        return recoveryTime;
    }

    public void setRecoveryTime(long recoveryTime) {
        this.recoveryTime = recoveryTime;
    }

    public Workout getLastWorkout() {
        return lastWorkout;
    }

    public void setLastWorkout(Workout lastWorkout) {
        this.lastWorkout = lastWorkout;
    }
}
