/*
 * Decodes a block of health statistics from a device into a user profile and per-day summaries.
 * The outer constructor splits the bytes into typed units with ValueUnit.valueUnitsWith. Units of
 * type 0 to 6 become DailyData entries whose day is that type, and a unit of type 7 fills gender,
 * age, height and weight. Each DailyData then splits its own payload the same way, using a
 * separate set of type codes for steps, heart rate, SpO2, stress, blood pressure, sleep and PAI.
 * Fields not found in the data stay 0 or null.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.ArrayList;
import java.util.List;

// 健康统计数据
public class HealthData {
    // 性别
    private int gender;
    //  年龄
    private int age;
    // 体重
    private int weight;
    // 身高
    private int height;
    // 每一天的数据
    private List<DailyData> dailyDataList;

    /**
     * Leaves dailyDataList null, unlike the byte constructor, so callers must check it before
     * iterating.
     */
    public HealthData() {
    }

    public HealthData(byte[] data) {
        if (data == null) {
            return;
        }

        List<ValueUnit> valueUnits = ValueUnit.valueUnitsWith(data);

        // The list is attached before the loop, so non-null input always yields a non-null list,
        // which is empty if no unit has a type from 0 to 6.
        List<DailyData> dailyDataList = new ArrayList<>();
        setDailyDataList(dailyDataList);
        // Units with any type above 7 or below 0 fall through both branches and are dropped.
        for (int i = 0; i < valueUnits.size(); i++) {
            ValueUnit unit = valueUnits.get(i);
            // The type code becomes the day. Nothing prevents repeats, so several units with the
            // same day type each add their own entry, in the order they arrive.
            if (unit.getType() >=0 && unit.getType() <= 6) {
                DailyData dailyData = new DailyData(unit.getData());
                dailyData.setDay(unit.getType());
                dailyDataList.add(dailyData);
            } else if (unit.getType() == 7) {
                // In the profile unit each value is read only if the payload is long enough to
                // hold it, so a short unit fills the leading fields and leaves the rest at 0. For
                // example, a 3-byte payload sets gender, age and height but not weight.
                if (unit.getData().length >= 1) {
                    // Masking with 0xff reads the byte as unsigned, so a byte of -56 becomes 200
                    // instead of a negative number.
                    gender = unit.getData()[0] & 0xff;
                }

                if (unit.getData().length >= 2) {
                    age = unit.getData()[1] & 0xff;
                }

                if (unit.getData().length >= 3) {
                    height  = unit.getData()[2] & 0xff;
                }

                if (unit.getData().length >= 5) {
                    // Reads from offsets 3 to 5 through BytesUtils, then divides by 10 with
                    // integer division, dropping the remainder; a raw value of 655 gives weight
                    // 65.
                    weight = BytesUtils.bytesToInt(unit.getData(), 3, 5) / 10;
                }

            }
        }
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public List<DailyData> getDailyDataList() {
        return dailyDataList;
    }

    public void setDailyDataList(List<DailyData> dailyDataList) {
        this.dailyDataList = dailyDataList;
    }

    @Override
    public String toString() {
        return "HealthData{" +
                "gender=" + gender +
                ", age=" + age +
                ", weight=" + weight +
                ", height=" + height +
                ", dailyDataList=" + dailyDataList +
                '}';
    }

    /**
     * One day's statistics, built from the payload of one outer unit. The day is not in that
     * payload; the outer constructor sets it afterwards through setDay.
     */
    public static class DailyData {
        private int day;
        // 步
        private int step;
        // 最小心率
        private int minHr;
        // 最大心率
        private int maxHr;
        // 平均心率
        private int avgHr;
        // 最小血氧
        private int minSpO2;
        // 最大
        private int maxSpO2;
        // 平均
        private int avgSpO2;
        // 最小压力
        private int minStress;
        // 最大压力
        private int maxStress;
        // 平均压力
        private int avgStress;
        // 最小血压
        private BloodPressure minBP;
        // 最大血压
        private BloodPressure maxBP;
        // 平均血压
        private BloodPressure avgBP;
        // 睡眠
        private int sleep;
        // PAI
        private int PAI;

        public DailyData() {
        }

        public DailyData(byte[] data) {
            if (data == null) {
                return;
            }

                // The inner units reuse numbers that mean days in the outer list. Here 1 is steps,
                // 2 heart rate, 3 SpO2, 4 stress, 5 blood pressure, 6 sleep and 7 PAI, and any
                // other type, including 0, is ignored. If the same type appears twice, the later
                // unit overwrites the earlier values.
                List<ValueUnit> valueUnits = ValueUnit.valueUnitsWith(data);

                for (int i = 0; i < valueUnits.size(); i++) {
                    ValueUnit unit = valueUnits.get(i);
                    if (unit.getType() == 1) {
                        // Steps, sleep and PAI each take the whole payload as one number through
                        // BytesUtils.bytesToInt, whatever its length.
                        step = BytesUtils.bytesToInt(unit.getData());
                    } else if (unit.getType() == 2) {
                        if (unit.getData().length >= 3) {
                            // Heart rate, SpO2 and stress share one layout: max first, then min,
                            // then avg, each one unsigned byte. A payload shorter than 3 bytes is
                            // skipped, and all three values stay 0.
                            maxHr = unit.getData()[0] & 0xff;
                            minHr = unit.getData()[1] & 0xff;
                            avgHr = unit.getData()[2] & 0xff;
                        }
                    } else if (unit.getType() == 3) {
                        if (unit.getData().length >= 3) {
                            maxSpO2 = unit.getData()[0] & 0xff;
                            minSpO2 = unit.getData()[1] & 0xff;
                            avgSpO2 = unit.getData()[2] & 0xff;
                        }
                    } else if (unit.getType() == 4) {
                        if (unit.getData().length >= 3) {
                            maxStress = unit.getData()[0] & 0xff;
                            minStress = unit.getData()[1] & 0xff;
                            avgStress = unit.getData()[2] & 0xff;
                        }
                    } else if (unit.getType() == 5) {
                        // Blood pressure needs six bytes, as systolic and diastolic pairs in the
                        // order max, min, avg. With fewer bytes all three BloodPressure fields
                        // stay null, so callers must check them before reading.
                        if (unit.getData().length >= 6) {
                            maxBP = new BloodPressure();
                            maxBP.setSystolic(unit.getData()[0] & 0xff);
                            maxBP.setDiastolic(unit.getData()[1] & 0xff);

                            minBP = new BloodPressure();
                            minBP.setSystolic(unit.getData()[2] & 0xff);
                            minBP.setDiastolic(unit.getData()[3] & 0xff);

                            avgBP = new BloodPressure();
                            avgBP.setSystolic(unit.getData()[4] & 0xff);
                            avgBP.setDiastolic(unit.getData()[5] & 0xff);
                        }
                    } else if (unit.getType() == 6) {
                        sleep = BytesUtils.bytesToInt(unit.getData());
                    } else if (unit.getType() == 7) {
                        PAI = BytesUtils.bytesToInt(unit.getData());
                    }
                }
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public int getMinHr() {
            return minHr;
        }

        public void setMinHr(int minHr) {
            this.minHr = minHr;
        }

        public int getMaxHr() {
            return maxHr;
        }

        public void setMaxHr(int maxHr) {
            this.maxHr = maxHr;
        }

        public int getAvgHr() {
            return avgHr;
        }

        public void setAvgHr(int avgHr) {
            this.avgHr = avgHr;
        }

        public int getMinSpO2() {
            return minSpO2;
        }

        public void setMinSpO2(int minSpO2) {
            this.minSpO2 = minSpO2;
        }

        public int getMaxSpO2() {
            return maxSpO2;
        }

        public void setMaxSpO2(int maxSpO2) {
            this.maxSpO2 = maxSpO2;
        }

        public int getAvgSpO2() {
            return avgSpO2;
        }

        public void setAvgSpO2(int avgSpO2) {
            this.avgSpO2 = avgSpO2;
        }

        public int getMinStress() {
            return minStress;
        }

        public void setMinStress(int minStress) {
            this.minStress = minStress;
        }

        public int getMaxStress() {
            return maxStress;
        }

        public void setMaxStress(int maxStress) {
            this.maxStress = maxStress;
        }

        public int getAvgStress() {
            return avgStress;
        }

        public void setAvgStress(int avgStress) {
            this.avgStress = avgStress;
        }

        public BloodPressure getMinBP() {
            return minBP;
        }

        public void setMinBP(BloodPressure minBP) {
            this.minBP = minBP;
        }

        public BloodPressure getMaxBP() {
            return maxBP;
        }

        public void setMaxBP(BloodPressure maxBP) {
            this.maxBP = maxBP;
        }

        public BloodPressure getAvgBP() {
            return avgBP;
        }

        public void setAvgBP(BloodPressure avgBP) {
            this.avgBP = avgBP;
        }

        public int getSleep() {
            return sleep;
        }

        public void setSleep(int sleep) {
            this.sleep = sleep;
        }

        public int getPAI() {
            return PAI;
        }

        public void setPAI(int PAI) {
            this.PAI = PAI;
        }

        @Override
        public String toString() {
            return "DailyData{" +
                    "day=" + day +
                    ", step=" + step +
                    ", minHr=" + minHr +
                    ", maxHr=" + maxHr +
                    ", avgHr=" + avgHr +
                    ", minSpO2=" + minSpO2 +
                    ", maxSpO2=" + maxSpO2 +
                    ", avgSpO2=" + avgSpO2 +
                    ", minStress=" + minStress +
                    ", maxStress=" + maxStress +
                    ", avgStress=" + avgStress +
                    ", minBP=" + minBP +
                    ", maxBP=" + maxBP +
                    ", avgBP=" + avgBP +
                    ", sleep=" + sleep +
                    ", PAI=" + PAI +
                    '}';
        }
    }
}
