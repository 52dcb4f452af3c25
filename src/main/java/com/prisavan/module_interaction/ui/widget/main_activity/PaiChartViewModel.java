/*
 * Builds the data for a PAI bar chart over a day, week or month and tracks which bar is selected.
 * formatData runs from the constructor. It sizes distanceMap to one slot per hour, weekday or day
 * of the month and adds each DevicePAI record's totalValue into its slot, together with a label.
 * It then publishes the axes and bar heights through the observable fields. onDataSelectedListener
 * reads distanceMap to fill selectedPai and selectedDate. It is triggered once, 20 ms after
 * formatData, for slot 6.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.util.Log;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.ActivityChartBuilder;
import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.ChartUtils;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData;
import com.prisavan.module_service.bean.DevicePAI;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.helper.DateHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PaiChartViewModel extends ChartViewModel<DevicePAI> {

    public ObservableField<String> selectedDate = new ObservableField<>("--");
    /**
     * The constructor replaces this with the caller's deviceTag, so selection updates go to an
     * ObservableInt the caller shares, and this initial instance is dropped.
     */
    public ObservableInt selectedPai = new ObservableInt(0);


    /**
     * Holds one bar slot's accumulated PAI and the label shown when that slot is selected.
     */
    class ItemDate {
        public int pai;
        public String date;
        public ItemDate(int pai, String date) {
            this.pai = pai;
            this.date = date;
        }
    }


    /**
     * Maps a bar slot index, starting at 0, to its ItemDate. formatData pre-fills every slot so
     * that a lookup by an in-range index finds an entry.
     */
    private Map<Integer, ItemDate> distanceMap = new HashMap<>();


    public final ObservableField<XAxis> xAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildMonthXAxis(new Date()));
    public final ObservableField<YAxis> yAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildYAxis(new String[]{" ", " ", "75", " "}));
    public final ObservableField<List<ChartData<BarChartData>>> chartDataObservableField =
            new ObservableField<>(ActivityChartBuilder.buildBarChartData(0xFFFFA904, new float[]{0f, 0f, 0f}));

    /**
     * Slot 6 is the default selection, the same index used by the delayed selection and by the -1
     * fallback in the listener.
     */
    public ObservableInt selectedItem = new ObservableInt(6);


    public PaiChartViewModel(TimeRange chartDataType, Date selectedData, List<DevicePAI> dataList, ObservableInt deviceTag) {
        super(chartDataType, selectedData, dataList);
        this.selectedPai = deviceTag;
        // onDataSelectedListener is a field initializer, so it is already assigned when formatData
        // schedules its delayed call here.
        formatData(chartDataType, selectedData, dataList);
        selectedItem.set(6);
    }

    private void formatData(TimeRange timeRange, Date selectedData, List<DevicePAI> dataList) {
        Log.e("caixin",selectedData.toString());
        XAxis xAxis = null;
        int jsonSize = 0;
        // The slot count depends on the range: 24 for DAY, 7 for WEEK, and for MONTH the day
        // number of the month's last day, e.g. 30 for a date in April. Any other range leaves a
        // null axis and no slots.
        if (timeRange == TimeRange.DAY) {
            xAxis = ActivityChartBuilder.buildDayHourXAxis();
            jsonSize = 24;
        } else if (timeRange == TimeRange.WEEK) {
            xAxis = ActivityChartBuilder.buildWeekXAxisDate(selectedData);
            jsonSize = 7;
        } else if (timeRange == TimeRange.MONTH) {
            xAxis = ActivityChartBuilder.buildMonthXAxis(selectedData);
            Calendar calender = Calendar.getInstance();
            calender.setTime(DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getLastDayOfMonth(selectedData)));
            jsonSize = calender.get(Calendar.DAY_OF_MONTH);
        }
        xAxisObservableField.set(xAxis);

        // Zero-filled slots make the lookup that accumulates PAI succeed, and they let empty hours
        // or days still produce a bar of height 0.
        for (int i = 0; i < jsonSize; i++) {
            distanceMap.put(i, new ItemDate(0, ""));
        }


        for (DevicePAI devicePAI : dataList) {
            String date = "";
            int index = 0;
            if (timeRange == TimeRange.DAY) {
                // In DAY mode the record's hour of day is the slot.
                index = DateUtils.getHour(new Date(devicePAI.time));
                Date d = new Date(devicePAI.time);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(d);
                // Clearing the minutes makes the label span the whole hour, e.g. a record at 14:37
                // is labelled 14:00 to 15:00. RTL layouts put the later time first.
                calendar.set(Calendar.MINUTE, 0);
                String hhmm = DateUtils.formatDateHHmm(calendar.getTime());
                calendar.add(Calendar.HOUR_OF_DAY, 1);
                if (isRTL) {
                    date = DateUtils.formatDateHHmm(calendar.getTime()) + "-" + hhmm;
                } else {
                    date = hhmm + "-" + DateUtils.formatDateHHmm(calendar.getTime());
                }

            } else if (timeRange == TimeRange.WEEK) {
                Date dateindex = new Date(devicePAI.time);
                List<String> last7DaysMMDDtoString = DateUtils.getLast7DaysMMDDtoString(selectedData);
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");

                // The WEEK slot is the position of the record's MM/dd among the seven day strings
                // for the selected date. If strings repeat, the last match wins, and with no match
                // the index stays 0.
                for (int i = 0; i < last7DaysMMDDtoString.size(); i++) {
                    if (sdf.format(dateindex).equals(last7DaysMMDDtoString.get(i))) {
                        index = i;
                    }
                    Log.e("PaiChartViewModel", "星期几" + last7DaysMMDDtoString);
                }
                date = DateUtils.formatDateMonth(dateindex) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(dateindex) + ResourceUtils.getString(R.string.app_main_workouts_day);
            } else if (timeRange == TimeRange.MONTH) {
                Date dateindex = new Date(devicePAI.time);
                // Days of the month are 1-based, so the 15th goes to slot 14.
                index = DateUtils.getDay(new Date(devicePAI.time)) - 1;
                date = DateUtils.formatDateMonth(dateindex) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(dateindex) + ResourceUtils.getString(R.string.app_main_workouts_day);
            }


            // Both branches add up to a running sum, because empty slots hold 0, e.g. records of
            // 12 and 8 give 20. The label is replaced by the latest record's date.
            if (distanceMap.get(index).pai > 0) {
                int pai =distanceMap.get(index).pai + devicePAI.totalValue;
                distanceMap.put(index, new ItemDate(pai,date));
            } else {
                distanceMap.put(index, new ItemDate(devicePAI.totalValue,date));
            }

        }


        // Keys run from 0 to the slot count minus 1, so each one indexes the array directly. PAI
        // is divided by 100, e.g. 45 PAI becomes a height of 0.45.
        float data[] = new float[distanceMap.size()];

        for (Map.Entry<Integer, ItemDate> entry : distanceMap.entrySet()) {
            data[entry.getKey()] = entry.getValue().pai / 100f;
        }

        ChartUtils.getFourFrameValue(100);
        YAxis yAxis = ActivityChartBuilder.buildYAxis(new String[]{" ", " ", "75", " "});

        List<ChartData<BarChartData>> chartData = ActivityChartBuilder.buildBarChartData(0xFFFFA904, data);
        yAxisObservableField.set(yAxis);
        chartDataObservableField.set(chartData);

        // Selecting slot 6 20 ms later on the main thread fills selectedPai and selectedDate
        // without a user tap.
        Observable.timer(20, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    onDataSelectedListener.onSelected(6);
                });
    }

    public BaseChart.OnDataSelectedListener onDataSelectedListener = index -> {
        if (distanceMap.size() < 1)
            return;
        // Mirrors the tapped index for right-to-left layouts, e.g. with 7 slots a tap on 0 becomes
        // 6.
        if (isRTL) {
            index = distanceMap.size() - index - 1;
        }
        Log.e("caixin","第几个"+index);
        // Mirroring gives -1 only when the incoming index equals the slot count, and that case
        // falls back to slot 6.
        if (index == -1) {
            index = 6;
        }
        selectedItem.set(index);
        ItemDate itemDate = distanceMap.get(index);
        // An index outside the pre-filled slots updates selectedItem but leaves the value and date
        // fields as they were.
        if (itemDate == null)
            return;
        // A slot without PAI shows 0 and "--" instead of a zero value with an empty label.
        if (itemDate.pai > 0) {
            selectedPai.set(itemDate.pai);
            selectedDate.set(itemDate.date);
        } else {
            selectedPai.set(0);
            selectedDate.set("--");
        }
    };

}
