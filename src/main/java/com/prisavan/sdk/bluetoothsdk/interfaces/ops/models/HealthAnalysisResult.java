/*
 * Holds a health analysis as one text per category, from steps through weight plus a summary, and
 * turns them into a list of typed binary units through toUnitValueList. Each non-empty field is
 * encoded as UTF-8 and wrapped in a ValueUnit whose type code marks its category, so the list
 * carries only the parts that were set. The other methods are plain getters and setters plus a
 * toString for logging.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import android.text.TextUtils;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class HealthAnalysisResult {
    private String step;
    private String heartRate;
    private String spO2;
    private String stress;
    private String bp;
    private String sleep;
    private String PAI;
    private String weight;
    private String summary;

    /**
     * Builds the list in a fixed order: step 1, heart rate 2, SpO2 3, stress 4, blood pressure 5,
     * sleep 6, PAI 7, weight 8, and summary 0xFF last. TextUtils.isEmpty skips fields that are
     * null or empty, so with nothing set the result is an empty list, never null.
     */
    public List<ValueUnit> toUnitValueList() {
        List<ValueUnit> list = new ArrayList<>();
        if (!TextUtils.isEmpty(step)) {
            // The length passed on is the byte count of the UTF-8 data, not the character count;
            // for example the ASCII text "120" gives length 3, while a single Chinese character
            // alone also takes 3 bytes.
            byte[] data = step.getBytes(StandardCharsets.UTF_8);
            ValueUnit unit = new ValueUnit(1, data.length, data);
            list.add(unit);
        }
        if (!TextUtils.isEmpty(heartRate)) {
            byte[] data = heartRate.getBytes(StandardCharsets.UTF_8);
            ValueUnit unit = new ValueUnit(2, data.length, data);
            list.add(unit);
        }
        if (!TextUtils.isEmpty(spO2)) {
            byte[] data = spO2.getBytes(StandardCharsets.UTF_8);
            ValueUnit unit = new ValueUnit(3, data.length, data);
            list.add(unit);
        }
        if (!TextUtils.isEmpty(stress)) {
            byte[] data = stress.getBytes(StandardCharsets.UTF_8);
            ValueUnit unit = new ValueUnit(4, data.length, data);
            list.add(unit);
        }
        if (!TextUtils.isEmpty(bp)) {
            byte[] data = bp.getBytes(StandardCharsets.UTF_8);
            ValueUnit unit = new ValueUnit(5, data.length, data);
            list.add(unit);
        }
        if (!TextUtils.isEmpty(sleep)) {
            byte[] data = sleep.getBytes(StandardCharsets.UTF_8);
            ValueUnit unit = new ValueUnit(6, data.length, data);
            list.add(unit);
        }
        if (!TextUtils.isEmpty(PAI)) {
            byte[] data = PAI.getBytes(StandardCharsets.UTF_8);
            ValueUnit unit = new ValueUnit(7, data.length, data);
            list.add(unit);
        }
        if (!TextUtils.isEmpty(weight)) {
            byte[] data = weight.getBytes(StandardCharsets.UTF_8);
            ValueUnit unit = new ValueUnit(8, data.length, data);
            list.add(unit);
        }
        if (!TextUtils.isEmpty(summary)) {
            byte[] data = summary.getBytes(StandardCharsets.UTF_8);
            // The summary takes code 0xFF, which is 255, not 9, so a receiver must match on that
            // value to find it.
            ValueUnit unit = new ValueUnit(0xFF, data.length, data);
            list.add(unit);
        }

        // A new list is built on each call, so changing the returned list does not touch this
        // object's fields.
        return list;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public String getSpO2() {
        return spO2;
    }

    public void setSpO2(String spO2) {
        this.spO2 = spO2;
    }

    public String getStress() {
        return stress;
    }

    public void setStress(String stress) {
        this.stress = stress;
    }

    public String getSleep() {
        return sleep;
    }

    public void setSleep(String sleep) {
        this.sleep = sleep;
    }

    public String getPAI() {
        return PAI;
    }

    public void setPAI(String PAI) {
        this.PAI = PAI;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getBp() {
        return bp;
    }

    public void setBp(String bp) {
        this.bp = bp;
    }

    @Override
    public String toString() {
        return "HealthAnalysisResult{" +
                "step='" + step + '\'' +
                ", heartRate='" + heartRate + '\'' +
                ", spO2='" + spO2 + '\'' +
                ", stress='" + stress + '\'' +
                ", bp='" + bp + '\'' +
                ", sleep='" + sleep + '\'' +
                ", PAI='" + PAI + '\'' +
                ", weight='" + weight + '\'' +
                ", summary='" + summary + '\'' +
                '}';
    }
}
