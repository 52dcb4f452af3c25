/*
 * Holds six int values named for record kinds, with plain getters and setters that store any value
 * unchecked.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class ActivityNumForLS {
    /**
     * Declared in name order, so OpCodec numbers these as types 1 to 6 as listed; a new field
     * takes the slot its name sorts into and renumbers those after it.
     */
    private int activeCountNum;
    private int heartrateNum;
    private int sleepNum;
    private int spo2Num;
    private int sportNum;
    private int stressNum;

    public ActivityNumForLS() {
    }

    public int getActiveCountNum() {
        return activeCountNum;
    }

    public void setActiveCountNum(int activeCountNum) {
        this.activeCountNum = activeCountNum;
    }

    public int getHeartrateNum() {
        return heartrateNum;
    }

    public void setHeartrateNum(int heartrateNum) {
        this.heartrateNum = heartrateNum;
    }

    public int getSleepNum() {
        return sleepNum;
    }

    public void setSleepNum(int sleepNum) {
        this.sleepNum = sleepNum;
    }

    public int getSpo2Num() {
        return spo2Num;
    }

    public void setSpo2Num(int spo2Num) {
        this.spo2Num = spo2Num;
    }

    public int getSportNum() {
        return sportNum;
    }

    public void setSportNum(int sportNum) {
        this.sportNum = sportNum;
    }

    public int getStressNum() {
        return stressNum;
    }

    public void setStressNum(int stressNum) {
        this.stressNum = stressNum;
    }
}
