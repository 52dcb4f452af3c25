/*
 * Summarizes HRV readings into min, max and mean stress plus a distribution over four levels
 * (1-29, 30-59, 60-79, 80-100), all set once from the constructor. formatData counts the positive
 * readings per level, and getPercentValue turns the counts into whole percentages that sum to 100.
 * Each level gets its count as progress and a percent label, or "--" when it is empty. maxProgress
 * is the total count, so each bar shows its level's share. onStressClickCommand posts an event
 * whose callback opens StressExplainActivity from the receiving activity.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.content.Intent;

import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.ui.page.activity.ActivityDetailActivity;
import com.prisavan.module_service.bean.DeviceHRV;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

import org.greenrobot.eventbus.EventBus;

public class StressSummaryViewModel extends SummaryViewModel<DeviceHRV> {

    /**
     * max progress
     */
    public final ObservableField<Integer> maxProgress = new ObservableField<>(100);

    public final ObservableField<Integer> relaxedProg = new ObservableField<>(0);
    public final ObservableField<String> relaxedPercent = new ObservableField<>("--");
    public final ObservableField<Integer> normalProg = new ObservableField<>(0);
    public final ObservableField<String> normalPercent = new ObservableField<>("--");

    public final ObservableField<Integer> mediumProg = new ObservableField<>(0);
    public final ObservableField<String> mediumPercent = new ObservableField<>("--");
    public final ObservableField<Integer> highProg = new ObservableField<>(0);
    public final ObservableField<String> highPercent = new ObservableField<>("--");


    private Map<Integer, ItemDate> stressMap = new HashMap<>();

    public StressSummaryViewModel(TimeRange timeRange, Date date, List<DeviceHRV> originalDataList) {
        super(timeRange, date);
        formatData(date, originalDataList);
    }

    private void formatData(Date date, List<DeviceHRV> originalDataList) {
        // An empty list leaves every field at "--" or 0.
        if (originalDataList.size() < 1) return;
        int minStressValue = 0;
        int maxStressValue = 0;
        int sumStressValue = 0, countStressValue = 0;
        int index1 = 0, index2 = 0, index3 = 0, index4 = 0;

        for (DeviceHRV deviceHRV : originalDataList) {
            // Null readings and readings of 0 or below are skipped entirely.
            if (deviceHRV != null && deviceHRV.stress > 0) {
                // count the values per stress level
                if (deviceHRV.stress <= 29) {
                    index1++;
                } else if (deviceHRV.stress <= 59) {
                    index2++;
                } else if (deviceHRV.stress <= 79) {
                    index3++;
                } else if (deviceHRV.stress <= 100) {
                    index4++;
                }

                if (deviceHRV.stress > 0) {
                    sumStressValue += deviceHRV.stress;
                    countStressValue++;
                    // 0 marks min as unset, so the first positive reading seeds it.
                    if (minStressValue == 0) minStressValue = deviceHRV.stress;
                    if (deviceHRV.stress > maxStressValue) {
                        maxStressValue = deviceHRV.stress;
                    }
                    if (deviceHRV.stress < minStressValue) {
                        minStressValue = deviceHRV.stress;
                    }
                }
            }
        }
        // If the list has no positive reading, min, max and mean all show "0".
        minStress.set(minStressValue + "");
        maxStress.set(maxStressValue + "");
        // This is the mean of all positive readings, rounded down.
        avgStress.set((countStressValue > 0 ? sumStressValue / countStressValue : 0) + "");
        double[] percents = getPercentValue(new int[]{index1, index2, index3, index4});
        // Progress bars share this maximum. For example, counts 2, 1, 1, 0 give max 4, and the
        // relaxed bar is half full.
        maxProgress.set(index1 + index2 + index3 + index4);

        if (index1 > 0) {
            // RTL places the percent sign before the number.
            if (isRTL) {
                relaxedPercent.set("%" + (int) percents[0]);

            } else {
                relaxedPercent.set((int) percents[0] + "%");
            }
            relaxedProg.set(index1);
        } else {
            relaxedPercent.set("--");
        }

        if (index2 > 0) {
            if (isRTL) {
                normalPercent.set("%" + (int) percents[1]);
            } else {
                normalPercent.set((int) percents[1] + "%");
            }
            normalProg.set(index2);
        } else {
            normalPercent.set("--");
        }


        if (index3 > 0) {
            if (isRTL) {
                mediumPercent.set("%" + (int) percents[2]);
            } else {
                mediumPercent.set((int) percents[2] + "%");
            }

            mediumProg.set(index3);
        } else {
            mediumPercent.set("--");
        }

        if (index4 > 0) {
            if (isRTL) {
                highPercent.set("%" + (int) percents[3]);
            } else {
                highPercent.set((int) percents[3] + "%");
            }
            highProg.set(index4);
        } else {
            highPercent.set("--");
        }
    }

    /**
     * Turns counts into whole percentages that add up to 100, giving the
     * leftover points to the entries with the largest remainders.
     */
    public double[] getPercentValue(int[] numbers) {
        // Example: counts {1,1,1,0} give 33.33 each, floors of 33 totaling 99, and the single
        // leftover point goes to index 0, giving {34,33,33,0}. All-zero counts give 0/0 = NaN, so
        // the loop never runs. formatData then reads no percent, because each level's count is 0.
        double total = 0;
        for (int i = 0; i < numbers.length; i++) {
            total += numbers[i];
        }
        double[] percent = new double[numbers.length];
        for (int j = 0; j < numbers.length; j++) {
            percent[j] = ((numbers[j] / total) * 1.0) * 100;
        }
        double[] floor = new double[percent.length];
        for (int i = 0; i < floor.length; i++) {
            floor[i] = Math.floor(percent[i]);
        }
        double floorTotal = 0;
        for (int i = 0; i < floor.length; i++) {
            floorTotal += floor[i];
        }
        double[] remainder = new double[percent.length];
        for (int i = 0; i < floor.length; i++) {
            remainder[i] = percent[i] - floor[i];
        }
        // Each pass gives one point to the largest remaining remainder, then zeroes it so it is
        // not picked again. Ties go to the lowest index because the comparison is strict.
        while (floorTotal < 100) {
            double max = 0;
            int index = 0;
            for (int j = 0; j < remainder.length; j++) {
                if (remainder[j] > max) {
                    max = remainder[j];
                    index = j;
                }
            }
            floorTotal++;
            floor[index] = floor[index] + 1;
            remainder[index] = 0;
        }
        return floor;
    }


    class ItemDate {
        public int stress;
        public int number;


        public ItemDate(int stress, int number) {
            this.stress = stress;
            this.number = number;
        }

    }

    public final ObservableField<String> minStress = new ObservableField<>("--");

    public final ObservableField<String> maxStress = new ObservableField<>("--");

    public final ObservableField<String> avgStress = new ObservableField<>("--");

    /**
     * The posted callback does not start anything itself; whichever subscriber receives the
     * ConsumerEvent runs it with its activity to open the explanation screen.
     */
    public final BindingCommand onStressClickCommand = new BindingCommand<>(() -> EventBus.getDefault()
            .post((ActivityDetailActivity.ConsumerEvent) activity -> activity.startActivity(new Intent(activity,
                    StressExplainActivity.class))));

}
