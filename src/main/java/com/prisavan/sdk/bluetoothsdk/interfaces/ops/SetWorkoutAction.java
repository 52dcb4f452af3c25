/*
 * Encodes a workout action, a workout type, a data update interval and optional goals into one
 * request frame. The frame is built by ProtocolDataBuilder with the bytes 0x6E and 0x71, and the
 * device's answer goes to the BoolCallback handed to SetTask. Callers either fill a
 * SetWorkoutActionParam for the first constructor or use the short constructor, which sets no
 * goals. sendBytes then adds a ValueUnit only for the fields that hold a real value, so unset
 * fields take no room in the frame.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutAction;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

public class SetWorkoutAction extends SetTask
{
    /**
     * Mutable holder that the first constructor copies field by field, so changing it after the
     * task is built does not change the task. Its defaults are the unset markers that sendBytes
     * checks: 255 for the interval and -1 for each goal.
     */
    public static class SetWorkoutActionParam
    {
        private WorkoutAction action;
        private WorkoutType type;
        private int dataUpdateInterval = 255;
        private int distanceGoal = -1;
        private int durationGoal = -1;
        private int caloriesGoal = -1;
        private int heartRateGoal = -1;
        private int goalLaps = -1;
        private int poolLength = -1;

        public WorkoutAction getAction()
        {
            return action;
        }

        public void setAction(WorkoutAction action)
        {
            this.action = action;
        }

        public WorkoutType getType()
        {
            return type;
        }

        public void setType(WorkoutType type)
        {
            this.type = type;
        }

        public int getDataUpdateInterval()
        {
            return dataUpdateInterval;
        }

        public void setDataUpdateInterval(int dataUpdateInterval)
        {
            this.dataUpdateInterval = dataUpdateInterval;
        }

        public int getDistanceGoal()
        {
            return distanceGoal;
        }

        public void setDistanceGoal(int distanceGoal)
        {
            this.distanceGoal = distanceGoal;
        }

        public int getDurationGoal()
        {
            return durationGoal;
        }

        public void setDurationGoal(int durationGoal)
        {
            this.durationGoal = durationGoal;
        }

        public int getCaloriesGoal()
        {
            return caloriesGoal;
        }

        public void setCaloriesGoal(int caloriesGoal)
        {
            this.caloriesGoal = caloriesGoal;
        }

        public int getHeartRateGoal()
        {
            return heartRateGoal;
        }

        public void setHeartRateGoal(int heartRateGoal)
        {
            this.heartRateGoal = heartRateGoal;
        }

        public int getGoalLaps()
        {
            return goalLaps;
        }

        public void setGoalLaps(int goalLaps)
        {
            this.goalLaps = goalLaps;
        }

        public int getPoolLength()
        {
            return poolLength;
        }

        public void setPoolLength(int poolLength)
        {
            this.poolLength = poolLength;
        }
    }

    private WorkoutAction action;
    private WorkoutType type;
    /**
     * Has no default of its own because both constructors assign it, and the value 255 means it is
     * not sent.
     */
    private int dataUpdateInterval;
    private int distanceGoal = -1;
    private int durationGoal = -1;
    private int caloriesGoal = -1;
    private int heartRateGoal = -1;
    private int goalLaps = -1;
    private int poolLength = -1;

    public SetWorkoutAction(BoolCallback callback, SetWorkoutActionParam params)
    {
        super(callback);
        this.action = params.action;
        this.type = params.type;
        this.dataUpdateInterval = params.dataUpdateInterval;
        this.distanceGoal = params.distanceGoal;
        this.durationGoal = params.durationGoal;
        this.caloriesGoal = params.caloriesGoal;
        this.heartRateGoal = params.heartRateGoal;
        this.goalLaps = params.goalLaps;
        this.poolLength = params.poolLength;
    }

    /**
     * Only action, type and interval are sent from this constructor, because every goal keeps -1
     * and is skipped. Passing 255 as the interval leaves that field out as well.
     */
    public SetWorkoutAction(BoolCallback callback, WorkoutAction action, WorkoutType type, int dataUpdateInterval) {
        super(callback);
        this.action = action;
        this.type = type;
        this.dataUpdateInterval = dataUpdateInterval;
    }

    @Override
    public byte[] sendBytes()
    {
        // Each ValueUnit gets a field number and a size in bytes, matching the 12-byte array given
        // to unit 4 in the bind frame. A field is added only when it differs from its unset
        // marker.
        ProtocolDataBuilder builder = new ProtocolDataBuilder((byte) 0x6E, (byte) 0x71);
        // A null action or type is left out rather than encoded.
        if (this.action != null)
        {
            builder.addValueUnit(new ValueUnit(1, 1, this.action.getValue()));
        }
        if (this.type != null)
        {
            builder.addValueUnit(new ValueUnit(0, 1, this.type.getValue()));
        }
        // 255 is the unset marker shared with the param default. Any other value, including 0, is
        // sent as two bytes made by BytesUtils.longToBytes.
        if (this.dataUpdateInterval != 255)
        {
            builder.addValueUnit(new ValueUnit(7, 2, BytesUtils.longToBytes(this.dataUpdateInterval, 2)));
        }
        // The distance, duration and calories goals use 4 bytes each and must be positive. For
        // example, a distanceGoal of 5000 is sent as field 8, while 0 or -1 is left out.
        if (this.distanceGoal > 0)
        {
            builder.addValueUnit(new ValueUnit(8, 4, this.distanceGoal));
        }
        if (this.durationGoal > 0)
        {
            builder.addValueUnit(new ValueUnit(9, 4, this.durationGoal));
        }
        if (this.caloriesGoal > 0)
        {
            builder.addValueUnit(new ValueUnit(10, 4, this.caloriesGoal));
        }
        // From here the test is >= 0, so a goal of 0 is still sent and only negative values such
        // as the default -1 are skipped. The heart rate goal takes one byte, and laps and pool
        // length take two each.
        if (this.heartRateGoal >= 0)
        {
            builder.addValueUnit(new ValueUnit(11, 1, this.heartRateGoal));
        }
        if (this.goalLaps >= 0)
        {
            builder.addValueUnit(new ValueUnit(12, 2, this.goalLaps));
        }
        if (this.poolLength >= 0)
        {
            builder.addValueUnit(new ValueUnit(14, 2, this.poolLength));
        }
        return builder.build();
    }
}
