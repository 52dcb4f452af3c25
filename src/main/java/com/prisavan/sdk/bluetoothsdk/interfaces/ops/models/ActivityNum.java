/*
 * Holds seven integer counts, one each for sport, sleep, heart rate, HRV, PAI, VO2max and training
 * load records. Each count stays 0 until its setter is called, and no setter checks sign or range.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class ActivityNum {

    private int sportNum;
    private int sleepNum;
    private int heartrateNum;
    private int hrvNum;
    private int paiNum;
    private int vo2maxNum;
    private int trainLoadNum;

    public int getSportNum() {
        return sportNum;
    }

    public void setSportNum(int sportNum) {
        this.sportNum = sportNum;
    }

    public int getSleepNum() {
        return sleepNum;
    }

    public void setSleepNum(int sleepNum) {
        this.sleepNum = sleepNum;
    }

    public int getHeartrateNum() {
        return heartrateNum;
    }

    public void setHeartrateNum(int heartrateNum) {
        this.heartrateNum = heartrateNum;
    }

    public int getHrvNum() {
        return hrvNum;
    }

    public void setHrvNum(int hrvNum) {
        this.hrvNum = hrvNum;
    }

    public int getPaiNum() {
        return paiNum;
    }

    public void setPaiNum(int paiNum) {
        this.paiNum = paiNum;
    }

    public int getVo2maxNum() {
        return vo2maxNum;
    }

    public void setVo2maxNum(int vo2maxNum) {
        this.vo2maxNum = vo2maxNum;
    }

    public int getTrainLoadNum() {
        return trainLoadNum;
    }

    public void setTrainLoadNum(int trainLoadNum) {
        this.trainLoadNum = trainLoadNum;
    }

    @Override
    public String toString() {
        // Prints all seven counts in declaration order straight from the fields, so any negative
        // or unset value shows as stored.
        return "ActivityNum{" +
                "sportNum=" + sportNum +
                ", sleepNum=" + sleepNum +
                ", heartrateNum=" + heartrateNum +
                ", hrvNum=" + hrvNum +
                ", paiNum=" + paiNum +
                ", vo2maxNum=" + vo2maxNum +
                ", trainLoadNum=" + trainLoadNum +
                '}';
    }
}
