/*
 * Holds one snapshot of live workout metrics (counters, heart rate, GPS position, swim and
 * barometer readings) as a mutable bean. The byte-array constructor fills it by walking a
 * tag-length-value buffer. Each tag selects one field, some values are rescaled on the way in, and
 * fields whose tags are absent keep their defaults. GPS sign flags from one entry are stored in
 * latDir and lonDir and applied only to coordinate entries that come after it in the same buffer,
 * so entry order matters. The other constructors and the setters write fields directly with no
 * scaling, and setTypeForLS updates both type fields together.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.LSUtils;

import java.util.Arrays;

public class WorkoutRealtimeData {


    //workout
    private long time;
    /**
     * Stays NONE when the buffer has no state entry or that entry has zero length.
     */
    private WorkoutState state = WorkoutState.NONE;
    private WorkoutType type = WorkoutType.Unknown;

    /**
     * Tags 0x03 to 0x09 fill step, calories, distance, duration, bpm, pace and speed in that tag
     * order, each the decoded value cast to int with no scaling.
     */
    private int step;
    private int calories;
    private int distance;
    private int duration;
    private int pace;
    private int speed;
    private long lapDuration;

    //heart rate
    private int bpm;
    /**
     * True only when the parsed value is exactly 1; a raw 2, for example, gives false.
     */
    private boolean heartRateCaution;

    //gps
    private double longitude;
    private double latitude;
    private double altitude;
    private float accuracy;
    private boolean suspended;
    private double gpsSpeed;
    /**
     * Sign multipliers, 1.0 or -1.0, set from the 0x0C flag byte and read when later latitude and
     * longitude entries are scaled. They start at 1.0, so coordinates parsed with no earlier flag
     * entry stay positive.
     */
    private double latDir = 1.0;
    private double lonDir = 1.0;

    //swim
    private int laps;
    /**
     * Swim counters come from tags 0x12 to 0x18, in field order starting with laps, and are stored
     * as decoded with no scaling.
     */
    private int actionCount;
    private int consecutiveActionCount;
    private int interruptActionCount;
    private int actionRate;
    private int actionPosture;
    private int swolf;


    /**
     * Filled from tags 0x19, 0x1A and 0x1B respectively, unscaled.
     */
    private int actualDuration1;
    private int actualDuration2;
    private int actualDuration3;

    //Barometer
    private int elevation;
    /**
     * elevation, elevationGain and elevationLoss come from tags 0x1C, 0x1D and 0x1E, unscaled.
     */
    private int elevationGain;
    private int elevationLoss;

    /**
     * strike, cadence and pressure come from tags 0x1F, 0x20 and 0x21, unscaled.
     */
    private int strike;
    private int cadence;
    private int pressure;


    /**
     * Integer form of type produced by LSUtils. It is set by the byte constructor and
     * setTypeForLS, while setType alone leaves it unchanged.
     */
    private int typeForLS;
    /**
     * Leaves every field at its default: state NONE, type Unknown, both direction signs 1.0, and
     * every number, including typeForLS, zero.
     */
    public WorkoutRealtimeData() {
    }

    /**
     * Sets only these three metrics; every other numeric field stays zero and type stays Unknown.
     */
    public WorkoutRealtimeData(int duration, int distance, int speed) {
        this.duration = duration;
        this.distance = distance;
        this.speed = speed;
        this.state = WorkoutState.NONE;
    }

    /**
     * Parses entries until the buffer ends or an entry claims more bytes than remain, keeping
     * fields already set. Example: bytes 06 02 b0 b1 05 01 c0 give a duration entry at offset 0
     * with two value bytes, then a distance entry at offset 4 with one value byte, and the loop
     * ends at offset 7.
     */
    public WorkoutRealtimeData(byte[] data) {

        // entries are laid out as tag byte, length byte, value bytes
        int length = 0;
        // The step expression reads length after the body runs, so length must hold the current
        // entry's length at that point; it is reset to 0 at the start of each pass.
        for (int offset = 0; offset < data.length; offset += (2 + length)) {
            length = 0;
            if (data.length > (offset + 1)) {
                length = data[offset + 1] & 0xff;
                if (length < 0) {
                    break;
                }
            }
            // A declared length larger than the bytes left ends the whole parse, not just this
            // entry. A lone trailing tag byte leaves length 0, so offset + 2 exceeds the buffer
            // and the loop stops there too.
            if (data.length < (offset + 2 + length)) {
                break;
            }
            byte[] valueData = new byte[0];
            if (data.length >= (offset + 2 + length)) {
                valueData = Arrays.copyOfRange(data, offset + 2, offset + 2 + length);
            }
            // Shared numeric value for tags 0x00 to 0x11, computed by BytesUtils.bytesToInt from
            // all of this entry's value bytes; a zero-length entry passes an empty array.
            long value = BytesUtils.bytesToInt(valueData);
            // The tag is a signed byte and every case constant lies between 0x00 and 0x21, so tags
            // of 0x80 and up are negative and land in default.
            switch (data[offset]) {
                case 0x00:
                    // typeForLS is derived from the type just parsed, so the two fields agree
                    // after parsing.
                    type = WorkoutType.valueOf((int) value);
                    typeForLS = LSUtils.workoutTypeIntValue(type, null);
                    break;
                case 0x01:
                    if (length > 0) {
                        // Reads only the first value byte, unsigned, ignoring any further bytes;
                        // for example 0x85 is passed as 133, not -123.
                        state = WorkoutState.valueOf(data[offset + 2] & 0xFF);
                    }
                    break;
                case 0x02:
                    // Stored multiplied by 1000, so a raw 5 becomes 5000; setTime stores its
                    // argument unscaled.
                    this.time = value * 1000;
                    break;
                case 0x03:
                    this.step = (int) value;
                    break;
                case 0x04:
                    this.calories = (int) value;
                    break;
                case 0x05:
                    this.distance = (int) value;
                    break;
                case 0x06:
                    this.duration = (int) value;
                    break;
                case 0x07:
                    this.bpm = (int) value;
                    break;
                case 0x08:
                    this.pace = (int) value;
                    break;
                case 0x09:
                    this.speed = (int) value;
                    break;
                case 0x0A:
                    // Cast to int before widening back into the long field, so only the low 32
                    // bits of value are kept.
                    this.lapDuration = (int) value;
                    break;
                case 0x0B:
                    this.heartRateCaution = value == 1;
                    break;

                // Bit 0 must be set for any update. Then bit 3 clear means suspended, bit 1 set
                // makes latitude negative, and bit 2 set makes longitude negative. Example: 0x03
                // gives suspended true, latDir -1.0 and lonDir 1.0. This entry must come before
                // 0x0D and 0x0E for the signs to apply.
                case 0x0C: {
                    if (length > 0) {
                        byte bitmap = data[offset + 2];
                        if ((bitmap & 0x01) > 0) {
                            this.suspended = (bitmap & 0x08) == 0;
                            this.latDir = (bitmap & 0x02) == 0 ? 1.0 : -1.0;
                            this.lonDir = (bitmap & 0x04) == 0 ? 1.0 : -1.0;
                        }
                    }
                    break;
                }
                case 0x0D: {
                    // Raw value times the sign, divided by one million; for example 31230000 with
                    // latDir -1.0 gives -31.23.
                    if (data.length > offset + 1)
                        this.latitude = this.latDir * value / 1e6;
                    break;
                }
                case 0x0E: {
                    if (data.length > offset + 1)
                        this.longitude = this.lonDir * value / 1e6;
                    break;
                }
                case 0x0F: {
                    // Multiplied by 1000, then divided by 3600 and by 100 in double arithmetic;
                    // for example a raw 3600 gives 3600*1000/3600/100 = 10.0.
                    if (data.length > offset + 1)
                        this.gpsSpeed = ((double) (value)) * 1000 / 3600 / 100;
                    break;
                }
                case 0x10: {
                    // Hundredths: a raw 12345 gives 123.45.
                    if (data.length > offset + 1)
                        this.altitude = ((double) (value)) / 100;
                    break;
                }
                case 0x11: {
                    // Also hundredths, held as a float; a raw 250 gives 2.5.
                    if (data.length > offset + 1)
                        this.accuracy = ((float) (value)) / 100;
                    break;
                }
                case 0x12:
                    // From this tag on, each case decodes the value bytes again with
                    // BytesUtils.bytesToInt and stores that int directly instead of using value.
                    if (data.length > offset + 1) {
                        this.laps = BytesUtils.bytesToInt(Arrays.copyOfRange(data, offset + 2, offset + 2 + length));
                    }
                    break;
                case 0x13:
                    if (data.length > offset + 1) {
                        this.actionCount = BytesUtils.bytesToInt(Arrays.copyOfRange(data, offset + 2, offset + 2 + length));
                    }
                    break;
                case 0x14:
                    if (data.length > (offset + 1)) {
                        consecutiveActionCount = BytesUtils.bytesToInt(Arrays.copyOfRange(data, offset + 2, offset + 2 + length));
                    }
                    break;
                case 0x15:
                    if (data.length > (offset + 1)) {
                        interruptActionCount = BytesUtils.bytesToInt(Arrays.copyOfRange(data, offset + 2, offset + 2 + length));
                    }
                    break;
                case 0x16:
                    if (data.length > (offset + 1)) {
                        actionRate = BytesUtils.bytesToInt(Arrays.copyOfRange(data, offset + 2, offset + 2 + length));
                    }
                    break;
                case 0x17:
                    if (data.length > (offset + 1)) {
                        actionPosture = BytesUtils.bytesToInt(Arrays.copyOfRange(data, offset + 2, offset + 2 + length));
                    }
                    break;
                case 0x18:
                    if (data.length > (offset + 1)) {
                        swolf = BytesUtils.bytesToInt(Arrays.copyOfRange(data, offset + 2, offset + 2 + length));
                    }
                    break;
                case 0x19:
                    if (data.length > (offset + 1)) {
                        actualDuration1 = BytesUtils.bytesToInt(Arrays.copyOfRange(data, offset + 2, offset + 2 + length));
                    }
                    break;
                case 0x1A:
                    if (data.length > (offset + 1)) {
                        actualDuration2 = BytesUtils.bytesToInt(Arrays.copyOfRange(data, offset + 2, offset + 2 + length));
                    }
                    break;

                case 0x1B:
                    if (data.length > (offset + 1)) {
                        actualDuration3 = BytesUtils.bytesToInt(Arrays.copyOfRange(data, offset + 2, offset + 2 + length));
                    }
                    break;
                case 0x1C:
                    if (data.length > (offset + 1))
                        elevation = BytesUtils.bytesToInt(Arrays.copyOfRange(data, offset + 2, offset + 2 + length));
                    break;
                case 0x1D:
                    if (data.length > (offset + 1))
                        elevationGain = BytesUtils.bytesToInt(Arrays.copyOfRange(data, offset + 2, offset + 2 + length));
                    break;
                case 0x1E:
                    if (data.length > (offset + 1))
                        elevationLoss = BytesUtils.bytesToInt(Arrays.copyOfRange(data, offset + 2, offset + 2 + length));
                    break;
                case 0x1F:
                    if (data.length > (offset + 1))
                        strike = BytesUtils.bytesToInt(Arrays.copyOfRange(data, offset + 2, offset + 2 + length));
                    break;
                case 0x20:
                    if (data.length > (offset + 1))
                        cadence = BytesUtils.bytesToInt(Arrays.copyOfRange(data, offset + 2, offset + 2 + length));
                    break;
                case 0x21:
                    if (data.length > (offset + 1))
                        pressure = BytesUtils.bytesToInt(Arrays.copyOfRange(data, offset + 2, offset + 2 + length));
                    break;

                // Unrecognised tags set nothing, but the loop still steps past them by their
                // declared length, so known entries after them are still read.
                default:
                    if (data.length > (offset + 1)) {
                        if (length < 0) {
                            length = 1;
                        }
                    }
                    break;
            }
        }
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public WorkoutState getState() {
        return state;
    }

    public void setState(WorkoutState state) {
        this.state = state;
    }

    public WorkoutType getType() {
        return type;
    }

    /**
     * Changes only type; typeForLS keeps its earlier value, so use setTypeForLS when both must
     * match.
     */
    public void setType(WorkoutType type) {
        this.type = type;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPace() {
        return pace;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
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

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public int getTypeForLS() {
        return typeForLS;
    }

    public void setTypeForLS(int typeForLS) {
        this.typeForLS = typeForLS;
        // Rebuilds type from the integer through LSUtils, so both fields change together.
        this.type = LSUtils.workoutTypeFromIntValue(typeForLS, null);
    }

    public boolean isHeartRateCaution() {
        return heartRateCaution;
    }

    public void setHeartRateCaution(boolean heartRateCaution) {
        this.heartRateCaution = heartRateCaution;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public double getGpsSpeed() {
        return gpsSpeed;
    }

    public void setGpsSpeed(double gpsSpeed) {
        this.gpsSpeed = gpsSpeed;
    }

    public int getLaps() {
        return laps;
    }

    public void setLaps(int laps) {
        this.laps = laps;
    }

    public int getActionCount() {
        return actionCount;
    }

    public void setActionCount(int actionCount) {
        this.actionCount = actionCount;
    }

    public int getConsecutiveActionCount() {
        return consecutiveActionCount;
    }

    public void setConsecutiveActionCount(int consecutiveActionCount) {
        this.consecutiveActionCount = consecutiveActionCount;
    }

    public int getInterruptActionCount() {
        return interruptActionCount;
    }

    public void setInterruptActionCount(int interruptActionCount) {
        this.interruptActionCount = interruptActionCount;
    }

    public int getActionRate() {
        return actionRate;
    }

    public void setActionRate(int actionRate) {
        this.actionRate = actionRate;
    }

    public int getActionPosture() {
        return actionPosture;
    }

    public void setActionPosture(int actionPosture) {
        this.actionPosture = actionPosture;
    }

    public int getSwolf() {
        return swolf;
    }


    public void setSwolf(int swolf) {
        this.swolf = swolf;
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

    public int getElevation() {
        return elevation;
    }

    public void setElevation(int elevation) {
        this.elevation = elevation;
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

    public int getStrike() {
        return strike;
    }

    public void setStrike(int strike) {
        this.strike = strike;
    }

    public int getCadence() {
        return cadence;
    }

    public void setCadence(int cadence) {
        this.cadence = cadence;
    }

    public int getPressure() {
        return pressure;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
    }

    public boolean isLocationValid() {
        // Only the exact point (0, 0) counts as no location; a point with zero latitude and
        // nonzero longitude still returns true.
        return latitude != 0 || longitude != 0;
    }

    @Override
    public String toString() {
        // actionRate is printed under the label actionFrequency, so log searches must use that
        // key.
        return "WorkoutRealtimeData{" +
                "time=" + time +
                ", state=" + state +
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
                ", heartRateCaution=" + heartRateCaution +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", altitude=" + altitude +
                ", accuracy=" + accuracy +
                ", suspended=" + suspended +
                ", gpsSpeed=" + gpsSpeed +
                ", latDir=" + latDir +
                ", lonDir=" + lonDir +
                ", laps=" + laps +
                ", actionCount=" + actionCount +
                ", consecutiveActionCount=" + consecutiveActionCount +
                ", interruptActionCount=" + interruptActionCount +
                ", actionFrequency=" + actionRate +
                ", actionPosture=" + actionPosture +
                ", swolf=" + swolf +
                ", actualDuration1=" + actualDuration1 +
                ", actualDuration2=" + actualDuration2 +
                ", actualDuration3=" + actualDuration3 +
                ", elevation=" + elevation +
                ", elevationGain=" + elevationGain +
                ", elevationLoss=" + elevationLoss +
                ", strike=" + strike +
                ", cadence=" + cadence +
                ", pressure=" + pressure +
                '}';
    }
}
