/*
 * Computes the summary figures for a list of heart-rate readings: the lowest and highest positive
 * reading, their range and the average. Zero readings are left out, and an empty list keeps every
 * field at --. When isRTL is set the range is written highest first, such as 95-60.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import androidx.databinding.ObservableField;

import com.prisavan.module_service.bean.DeviceHeartRate;

import java.util.Date;
import java.util.List;

public class HeartRateSummaryViewModel extends SummaryViewModel<DeviceHeartRate> {
    public final ObservableField<String> hrRange = new ObservableField<>("--");
    public final ObservableField<String> minHr = new ObservableField<>("--");
    public final ObservableField<String> maxHr = new ObservableField<>("--");
    public final ObservableField<String> avgHr = new ObservableField<>("--");

    public HeartRateSummaryViewModel(TimeRange timeRange, Date date, List<DeviceHeartRate> list) {
        super(timeRange, date);
        formatData(list);
    }

    private void formatData(List<DeviceHeartRate> list) {
        //没数据展示为默认
        if(list.size() < 1)
            return;

        // min starts from the first reading, which may be 0; the min == 0 test lets the first
        // positive reading replace it, so 0, 70, 60 gives min 60. If every reading is 0, all
        // figures come out 0.
        int min = 0,max = 0,avg = 0,count = 0;
        //获取最小的数据
        if(list.size() > 0)
            min = list.get(0).bpm;

        for (DeviceHeartRate data : list) {
            if(data.bpm > 0){
                if(data.bpm > max)
                    max = data.bpm; //最大的数据要求
                if(min == 0 || data.bpm < min)
                    min = data.bpm;//最小的数据要求
                avg = avg + data.bpm;
                count++;
            }
        }
        if(isRTL){
            hrRange.set(max+"-"+min);
        }else{
            hrRange.set(min+"-"+max);
        }
        minHr.set("" + min);
        maxHr.set("" + max);
        // Divides the sum of positive readings by their count, zeros left out: 60, 0 and 90 give
        // 150/2 = 75. A list of zeros only gives 0.
        avgHr.set("" + avg / Math.max(count, 1));
    }
}
