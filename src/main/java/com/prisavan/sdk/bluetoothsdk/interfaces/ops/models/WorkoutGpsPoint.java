/*
 * One sample of a workout track: position, altitude, speed, accuracy, signal strength, step count,
 * time and state flags, each mutable through a setter except the offset time.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class WorkoutGpsPoint {
    /**
     * Accuracy is a float while latitude, longitude, altitude and speed are doubles.
     */
    private float accuracy;
    private double altitude;
    private int currentSteps;
    private double latitude;
    private double longitude;
    private int rssi;
    private double speed;
    /**
     * The suspended, turnBack and valid flags all start false and are changed only by their
     * setters.
     */
    private boolean suspended;
    private long time;
    private boolean turnBack;
    private boolean valid;
    /**
     * Has no setter and the constructor leaves it 0; getOffsetTime widens the int to long.
     */
    private int offsetTime;

    /**
     * The constructor sets nothing: numbers start at 0 and flags at false.
     */
    public WorkoutGpsPoint() {
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public int getCurrentSteps() {
        return currentSteps;
    }

    public void setCurrentSteps(int currentSteps) {
        this.currentSteps = currentSteps;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isTurnBack() {
        return turnBack;
    }

    public void setTurnBack(boolean turnBack) {
        this.turnBack = turnBack;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public long getOffsetTime() {
        return offsetTime;
    }
}
