/*
 * Holds the summary figures of one workout and decodes them from a byte payload in the byte-array
 * constructor. That constructor reads each field at a fixed offset behind a length check equal to
 * the field's end offset. A shorter payload therefore fills only the leading fields and leaves the
 * rest at their defaults. The type field and its integer form typeForLS are kept in step through
 * LSUtils in the constructor, setType and setTypeForLS. The point, GPS point and suspended-section
 * lists are never decoded here; they stay null until their setters are called.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.LSUtils;

import java.util.Arrays;
import java.util.List;

public class Workout {
    /**
     * Read from the first two bytes of the payload once at least two are present.
     */
    private int index;
    /**
     * Taken from the single byte at offset 30, then replaced by the two-byte code at offsets 137
     * to 138 when the payload reaches 139 bytes.
     */
    private WorkoutType type;
    /**
     * Both time fields hold the raw four-byte payload value multiplied by 1000.
     */
    private long startTime;
    private long endTime;
    private long step;
    private long calories;
    private long distance;
    private long duration;
    private long pace;
    private long speed;
    private long lapDuration;
    /**
     * Decoded from one byte at offset 22 for payloads of 23 to 29 bytes, and from four bytes at
     * offsets 22 to 25 once the payload has 30 or more.
     */
    private int bpm;
    /**
     * Only set through its setter; the constructor fills restDuration from offsets 63 to 66
     * instead and never touches this field.
     */
    private long restingDuration;
    private long warmupDuration;
    private long burningDuration;
    private long aerobicDuration;
    private long anaerobicDuration;
    private long limitDuration;

    /**
     * The three list fields hold whatever reference their setters receive and are null after
     * either constructor.
     */
    private List<WorkoutPoint> workoutPointList;
    private List<WorkoutSuspendedSection> suspendedSections;
    private int maxBpm;
    private int minBpm;
    /**
     * Integer form of type produced by LSUtils.workoutTypeIntValue; the constructor and setType
     * recompute it whenever they assign a non-null type, and setTypeForLS maps it back to type.
     */
    private int typeForLS;
    private List<WorkoutGpsPoint> workoutGpsPointList;
    private long restDuration;
    private int cadence;
    private int elevationGain;
    private int elevationLoss;
    private int elevationNow;
    /**
     * The count fields below stay 0 unless the payload reaches their offsets or a setter is
     * called.
     */
    private int actionCount = 0;
    private int swolf = 0;
    private int actionPosture = 0;
    private int laps = 0;
    private int actionRate = 0;
    private int maxConsecutiveActionCount = 0;
    private int interruptActionCount = 0;
    private int actualDuration1 = 0;
    private int actualDuration2 = 0;
    private int actualDuration3 = 0;


    private int aerobicTrainingEffect;
    private int anaerobicTrainingEffect;


    private int strike;
    private int recoveryTime;
    private int poolLength;
    private int vo2max;
    private int maxPressure;
    private int minPressure;
    /**
     * True only when the byte at offset 147 decodes to a value above zero; a payload shorter than
     * 148 bytes leaves it false.
     */
    private boolean supportedNav = false;


    /**
     * Leaves every numeric field 0, type and all lists null and supportedNav false, for callers
     * that fill the object through setters.
     */
    public Workout() {
    }


    /**
     * Returns at once on null, giving the same empty state as the no-argument constructor. Each
     * later read is gated by the length at which its field ends, so a short array never throws; a
     * 20-byte payload, for example, sets index, startTime, step, calories and distance and stops
     * before duration, which needs 22.
     */
    public Workout(byte[] bytes) {
        if (bytes == null) {
            return;
        }

        if (bytes.length >= 2) {
            index = BytesUtils.bytesToInt(bytes, 0, 2);
        }
        if (bytes.length >= 6) {
            // The four bytes at offsets 2 to 5 are scaled by 1000, so a raw value of 5 is stored
            // as 5000.
            startTime = 1000 * BytesUtils.bytesToLong(Arrays.copyOfRange(bytes, 2, 6));
        }
        if (bytes.length >= 10) {
            step = BytesUtils.bytesToLong(Arrays.copyOfRange(bytes, 6, 10));
        }
        if (bytes.length >= 14) {
            calories = BytesUtils.bytesToLong(Arrays.copyOfRange(bytes, 10, 14));
        }
        if (bytes.length >= 18) {
            distance = BytesUtils.bytesToLong(Arrays.copyOfRange(bytes, 14, 18));
        }
        if (bytes.length >= 22) {
            duration = BytesUtils.bytesToLong(Arrays.copyOfRange(bytes, 18, 22));
        }
        if (bytes.length >= 23) {
            // Masking with 255 turns the signed Java byte into the range 0 to 255, so a stored
            // byte of -106 reads as 150 rather than a negative rate.
            bpm = bytes[22] & 255;
        }

        // A payload of 30 bytes or more uses the wider layout: bpm is re-read as four bytes from
        // the same offset, overwriting the one-byte value set just above, and endTime follows at
        // offsets 26 to 29.
        if (bytes.length >= 30) {
            bpm = BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 22, 26));
            endTime = 1000 * BytesUtils.bytesToLong(Arrays.copyOfRange(bytes, 26, 30));
        }
        if (bytes.length >= 31) {
            type = WorkoutType.valueOf(bytes[30] & 255);
            // Recomputed right after type so the two fields agree; LSUtils receives null as its
            // second argument.
            typeForLS = LSUtils.workoutTypeIntValue(type, null);
        }
        if (bytes.length >= 35) {
            // Fields from here on are read with bytesToInt; the long fields among them just hold
            // the widened int value.
            pace = BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 31, 35));
        }
        if (bytes.length >= 39) {
            speed = BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 35, 39));
        }
        if (bytes.length >= 43) {
            lapDuration = (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 39, 43)));
        }

        if (bytes.length >= 47) {
            // The five zone durations occupy four bytes each at offsets 43 to 62, in the order
            // warmup, burning, aerobic, anaerobic, limit.
            warmupDuration = (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 43, 47)));
        }
        if (bytes.length >= 51) {
            burningDuration = BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 47, 51));
        }
        if (bytes.length >= 55) {
            aerobicDuration = (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 51, 55)));
        }
        if (bytes.length >= 59) {
            anaerobicDuration = (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 55, 59)));
        }
        if (bytes.length >= 63) {
            limitDuration = (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 59, 63)));
        }

        if (bytes.length >= 67) {
            restDuration = (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 63, 67)));
        }
        if (bytes.length >= 68) {
            // maxBpm and minBpm are single bytes at offsets 67 and 68, each read only once the
            // payload covers it.
            maxBpm = (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 67, 68)));
        }
        if (bytes.length >= 69) {
            minBpm = (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 68, 69)));
        }
        if (bytes.length >= 73) {
            // elevationNow, elevationGain and elevationLoss take four bytes each, starting at
            // offsets 69, 73 and 77.
            elevationNow = (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 69, 73)));
        }

        if (bytes.length >= 77) {
            elevationGain = (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 73, 77)));
        }
        if (bytes.length >= 81) {
            elevationLoss = (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 77, 81)));
        }

        if (bytes.length >= 85) {
            // Offsets 81 to 110 carry actionCount, actionPosture, laps, swolf, actionRate, the
            // three actual durations, interruptActionCount and maxConsecutiveActionCount in that
            // order; posture and swolf are one byte, laps and rate two, the rest four.
            actionCount = (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 81, 85)));
        }
        if (bytes.length >= 86) {
            actionPosture = (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 85, 86)));
        }
        if (bytes.length >= 88) {
            laps = (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 86, 88)));
        }
        if (bytes.length >= 89) {
            swolf = (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 88, 89)));
        }
        if (bytes.length >= 91) {
            actionRate = (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 89, 91)));
        }
        if (bytes.length >= 95) {
            actualDuration1 = (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 91, 95)));
        }
        if (bytes.length >= 99) {
            actualDuration2 = (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 95, 99)));
        }
        if (bytes.length >= 103) {
            actualDuration3 = (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 99, 103)));
        }
        if (bytes.length >= 107) {
            interruptActionCount = (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 103, 107)));
        }
        if (bytes.length >= 111) {
            maxConsecutiveActionCount = (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 107, 111)));
        }
        if (bytes.length >= 115) {
            // strike takes four bytes at offsets 111 to 114, followed by two one-byte training
            // effects at 115 and 116.
            strike = (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 111, 115)));
        }
        if (bytes.length >= 116) {
            aerobicTrainingEffect = (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 115, 116)));
        }
        if (bytes.length >= 117) {
            anaerobicTrainingEffect = (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 116, 117)));
        }
        if (bytes.length >= 121) {
            // recoveryTime and cadence are four-byte values at offsets 117 and 121.
            recoveryTime = (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 117, 121)));
        }
        if (bytes.length >= 125) {
            cadence= (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 121, 125)));
        }
        if (bytes.length >= 127) {
            // poolLength and vo2max are two-byte values at offsets 125 and 127, then the two
            // four-byte pressures start at 129 and 133.
            poolLength= (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 125, 127)));
        }
        if (bytes.length >= 129) {
            vo2max= (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 127, 129)));
        }
        if (bytes.length >= 133) {
            maxPressure= (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 129, 133)));
        }
        if (bytes.length >= 137) {
            minPressure = (BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 133, 137)));
        }
        if (bytes.length >= 139) {
            // For payloads of 139 bytes or more this two-byte code replaces the type taken from
            // byte 30, and typeForLS is recomputed so the later value wins in both fields.
            type = WorkoutType.valueOf( BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 137, 139)));
            typeForLS = LSUtils.workoutTypeIntValue(type, null);
        }

        if (bytes.length >= 148) {
            // Offsets 139 to 146 are not read; the flag comes from the byte at offset 147 alone.
            supportedNav = ((BytesUtils.bytesToInt(bytes, 147, 148)) > 0);
        }
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public WorkoutType getType() {
        return type;
    }

    /**
     * A non-null type also refreshes typeForLS; passing null clears type but leaves typeForLS at
     * its previous value.
     */
    public void setType(WorkoutType type) {
        this.type = type;
        if (type != null) {
            this.typeForLS = LSUtils.workoutTypeIntValue(type, null);
        }
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStep() {
        return step;
    }

    public void setStep(long step) {
        this.step = step;
    }

    public long getCalories() {
        return calories;
    }

    public void setCalories(long calories) {
        this.calories = calories;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getPace() {
        return pace;
    }

    public void setPace(long pace) {
        this.pace = pace;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public long getLapDuration() {
        return lapDuration;
    }

    public void setLapDuration(long lapDuration) {
        this.lapDuration = lapDuration;
    }

    public int getBpm() {
        return bpm;
    }

    public int getCadence() {
        return cadence;
    }


    public void setCadence(int cadence) {
        this.cadence = cadence;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public long getRestingDuration() {
        return restingDuration;
    }

    public void setRestingDuration(long restingDuration) {
        this.restingDuration = restingDuration;
    }

    public long getWarmupDuration() {
        return warmupDuration;
    }

    public void setWarmupDuration(long warmupDuration) {
        this.warmupDuration = warmupDuration;
    }

    public long getBurningDuration() {
        return burningDuration;
    }

    public void setBurningDuration(long burningDuration) {
        this.burningDuration = burningDuration;
    }

    public long getAerobicDuration() {
        return aerobicDuration;
    }

    public void setAerobicDuration(long aerobicDuration) {
        this.aerobicDuration = aerobicDuration;
    }

    public long getAnaerobicDuration() {
        return anaerobicDuration;
    }

    public void setAnaerobicDuration(long anaerobicDuration) {
        this.anaerobicDuration = anaerobicDuration;
    }

    public long getLimitDuration() {
        return limitDuration;
    }

    public void setLimitDuration(long limitDuration) {
        this.limitDuration = limitDuration;
    }

    public List<WorkoutPoint> getWorkoutPointList() {
        return workoutPointList;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show through
     * getWorkoutPointList.
     */
    public void setWorkoutPointList(List<WorkoutPoint> workoutPointList) {
        this.workoutPointList = workoutPointList;
    }

    public List<WorkoutSuspendedSection> getSuspendedSections() {
        return suspendedSections;
    }

    public void setSuspendedSections(List<WorkoutSuspendedSection> suspendedSections) {
        this.suspendedSections = suspendedSections;
    }

    public int getMaxBpm() {
        return maxBpm;
    }

    public void setMaxBpm(int maxBpm) {
        this.maxBpm = maxBpm;
    }

    public int getMinBpm() {
        return minBpm;
    }

    public void setMinBpm(int minBpm) {
        this.minBpm = minBpm;
    }

    public int getTypeForLS() {
        return typeForLS;
    }

    /**
     * Sets both fields: type is derived back from the integer through
     * LSUtils.workoutTypeFromIntValue, so setting the integer form always replaces type as well.
     */
    public void setTypeForLS(int typeForLS) {
        this.typeForLS = typeForLS;
        this.type = LSUtils.workoutTypeFromIntValue(typeForLS, null);
    }

    public List<WorkoutGpsPoint> getWorkoutGpsPointList() {
        return workoutGpsPointList;
    }

    public void setWorkoutGpsPointList(List<WorkoutGpsPoint> workoutGpsPointList) {
        this.workoutGpsPointList = workoutGpsPointList;
    }

    public long getRestDuration() {
        return restDuration;
    }

    public void setRestDuration(long restDuration) {
        this.restDuration = restDuration;
    }

    public int getElevationGain() {
        return elevationGain;
    }

    public void setElevationGain(int elevationGain) {
        this.elevationGain = elevationGain;
    }

    public int getElevationLoss() {
        return elevationLoss;
    }

    public void setElevationLoss(int elevationLoss) {
        this.elevationLoss = elevationLoss;
    }

    public int getElevationNow() {
        return elevationNow;
    }

    public void setElevationNow(int elevationNow) {
        this.elevationNow = elevationNow;
    }

    public int getActionCount() {
        return actionCount;
    }

    public void setActionCount(int actionCount) {
        this.actionCount = actionCount;
    }

    public int getSwolf() {
        return swolf;
    }

    public void setSwolf(int swolf) {
        this.swolf = swolf;
    }

    public int getActionPosture() {
        return actionPosture;
    }

    public void setActionPosture(int actionPosture) {
        this.actionPosture = actionPosture;
    }

    public int getLaps() {
        return laps;
    }

    public void setLaps(int laps) {
        this.laps = laps;
    }

    public int getActionRate() {
        return actionRate;
    }

    public void setActionRate(int actionRate) {
        this.actionRate = actionRate;
    }

    public int getMaxConsecutiveActionCount() {
        return maxConsecutiveActionCount;
    }

    public void setMaxConsecutiveActionCount(int maxConsecutiveActionCount) {
        this.maxConsecutiveActionCount = maxConsecutiveActionCount;
    }

    public int getInterruptActionCount() {
        return interruptActionCount;
    }

    public void setInterruptActionCount(int interruptActionCount) {
        this.interruptActionCount = interruptActionCount;
    }

    public int getActualDuration1() {
        return actualDuration1;
    }

    public void setActualDuration1(int actualDuration1) {
        this.actualDuration1 = actualDuration1;
    }

    public int getActualDuration2() {
        return actualDuration2;
    }

    public void setActualDuration2(int actualDuration2) {
        this.actualDuration2 = actualDuration2;
    }

    public int getActualDuration3() {
        return actualDuration3;
    }

    public void setActualDuration3(int actualDuration3) {
        this.actualDuration3 = actualDuration3;
    }

    public int getAerobicTrainingEffect() {
        return aerobicTrainingEffect;
    }

    public void setAerobicTrainingEffect(int aerobicTrainingEffect) {
        this.aerobicTrainingEffect = aerobicTrainingEffect;
    }

    public int getAnaerobicTrainingEffect() {
        return anaerobicTrainingEffect;
    }

    public void setAnaerobicTrainingEffect(int anaerobicTrainingEffect) {
        this.anaerobicTrainingEffect = anaerobicTrainingEffect;
    }

    public int getStrike() {
        return strike;
    }

    public void setStrike(int strike) {
        this.strike = strike;
    }

    public int getRecoveryTime() {
        return recoveryTime;
    }

    public void setRecoveryTime(int recoveryTime) {
        this.recoveryTime = recoveryTime;
    }

    public int getPoolLength() {
        return poolLength;
    }

    public void setPoolLength(int poolLength) {
        this.poolLength = poolLength;
    }

    public int getVo2max() {
        return vo2max;
    }

    public void setVo2max(int vo2max) {
        this.vo2max = vo2max;
    }

    public int getMaxPressure() {
        return maxPressure;
    }

    public void setMaxPressure(int maxPressure) {
        this.maxPressure = maxPressure;
    }

    public int getMinPressure() {
        return minPressure;
    }

    public void setMinPressure(int minPressure) {
        this.minPressure = minPressure;
    }

    public boolean isSupportedNav() {
        return supportedNav;
    }

    public void setSupportedNav(boolean supportedNav) {
        this.supportedNav = supportedNav;
    }

    @Override
    public String toString() {
        // Includes every field plus the three lists through their own toString, so a workout with
        // many points yields a long string.
        return "Workout{" +
                "index=" + index +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", type=" + type +
                ", typeForLS=" + typeForLS +
                ", step=" + step +
                ", calories=" + calories +
                ", distance=" + distance +
                ", duration=" + duration +
                ", pace=" + pace +
                ", speed=" + speed +
                ", lapDuration=" + lapDuration +
                ", bpm=" + bpm +
                ", maxBpm=" + maxBpm +
                ", minBpm=" + minBpm +
                ", cadence=" + cadence +
                ", restingDuration=" + restingDuration +
                ", warmupDuration=" + warmupDuration +
                ", burningDuration=" + burningDuration +
                ", aerobicDuration=" + aerobicDuration +
                ", anaerobicDuration=" + anaerobicDuration +
                ", limitDuration=" + limitDuration +
                ", restDuration=" + restDuration +
                ", elevationGain=" + elevationGain +
                ", elevationLoss=" + elevationLoss +
                ", elevationNow=" + elevationNow +
                ", actionCount=" + actionCount +
                ", swolf=" + swolf +
                ", actionPosture=" + actionPosture +
                ", laps=" + laps +
                ", actionRate=" + actionRate +
                ", maxConsecutiveActionCount=" + maxConsecutiveActionCount +
                ", interruptActionCount=" + interruptActionCount +
                ", actualDuration1=" + actualDuration1 +
                ", actualDuration2=" + actualDuration2 +
                ", actualDuration3=" + actualDuration3 +
                ", aerobicTrainingEffect=" + aerobicTrainingEffect +
                ", anaerobicTrainingEffect=" + anaerobicTrainingEffect +
                ", strike=" + strike +
                ", recoveryTime=" + recoveryTime +
                ", poolLength=" + poolLength +
                ", vo2max=" + vo2max +
                ", maxPressure=" + maxPressure +
                ", minPressure=" + minPressure +
                ", supportedNav=" + supportedNav +
                ", workoutPointList=" + workoutPointList +
                ", workoutGpsPointList=" + workoutGpsPointList +
                ", suspendedSections=" + suspendedSections +
                '}';
    }
}
