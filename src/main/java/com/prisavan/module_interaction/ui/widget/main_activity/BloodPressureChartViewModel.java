/*
 * Turns a list of blood-pressure readings into one bar chart for a day, week or month, and shows
 * the reading under the selected bar. The constructor calls formatData once. formatData picks an
 * x-axis and a bucket count, places each reading into bpMap by hour, weekday or day of month, and
 * averages each bucket. It then converts systolic and diastolic values into bar heights and
 * publishes them. Finally it calls onDataSelectedListener, the same handler the chart uses for
 * taps, to fill selectedDate and selectedBp, so bpMap is the state these two share.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.ActivityChartBuilder;
import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData;
import com.prisavan.module_service.bean.DeviceBloodPressure;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.helper.DateHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BloodPressureChartViewModel extends ChartViewModel<DeviceBloodPressure> {

    /**
     * Field initializers run after super(...) returns and before formatData, so bpMap and the
     * observable fields already exist when formatData fills them, even though they are declared
     * below the constructor.
     */
    public BloodPressureChartViewModel(TimeRange timeRange, Date date, List<DeviceBloodPressure> sources) {
        super(timeRange, date, sources);
        formatData(timeRange, date, sources);
    }

    /**
     * Maps a bucket index to its reading. Keys run from 0 to the bucket count minus one, so they
     * double as array positions when the bar heights are built. The map stays empty when there are
     * no readings.
     */
    private Map<Integer, ItemDate> bpMap = new HashMap<>();

    public ObservableField<String> selectedDate = new ObservableField<>("--");
    public ObservableField<String> selectedBp = new ObservableField<>("--");

    public final ObservableField<XAxis> xAxisObservableField = new ObservableField<>();
    public final ObservableField<YAxis> yAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildYAxis(new String[]{"30", "60", "90", "140", "180"}));
    /**
     * Holds a single zero-height bar until formatData replaces it, and keeps it when the source
     * list is empty.
     */
    public final ObservableField<List<ChartData<BarChartData>>> chartBarDataObservableField = new ObservableField<>(ActivityChartBuilder.buildBarChartData(-16437809, new float[]{0}));


    private void formatData(TimeRange timeRange, Date date, List<DeviceBloodPressure> sources) {
        int timeCount = 0;
        XAxis xAxis = null;

        // Sets 24 buckets for DAY and 7 for WEEK; for MONTH the count is the day number of the
        // month's last day (28 to 31). Any other range leaves the count at 0 and the axis null.
        if (timeRange == TimeRange.DAY) {
            xAxis = ActivityChartBuilder.buildDayHourXAxis();
            timeCount = 24;
        } else if (timeRange == TimeRange.WEEK) {
            xAxis = ActivityChartBuilder.buildWeekXAxis();
            timeCount = 7;
        } else if (timeRange == TimeRange.MONTH) {
            xAxis = ActivityChartBuilder.buildMonthXAxis(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getLastDayOfMonth(date)));
            timeCount = calendar.get(Calendar.DAY_OF_MONTH);
        }

        xAxisObservableField.set(xAxis);

        // The x-axis is set before this check, so an empty list still gets the right axis while
        // the bars, the selection and bpMap keep their defaults.
        if (sources.size() < 1) return;

        // Pre-fills every bucket so that bpMap.get(index) finds an entry; a systolic of 0 marks a
        // bucket with no reading.
        for (int i = 0; i < timeCount; i++) {
            bpMap.put(i, new ItemDate(0, 0, 0, ""));
        }

        int index = 0;


        for (DeviceBloodPressure pb : sources) {
            String dates = "";
            if (timeRange == TimeRange.DAY) {
                // The label covers the reading's whole hour: a reading at 14:37 is labelled from
                // 14:00 to 15:00, with the two times swapped under isRTL.
                index = DateUtils.getHour(new Date(pb.time));
                Date time = new Date(pb.time);
                Calendar lastCalendar = Calendar.getInstance();
                lastCalendar.setTime(time);
                lastCalendar.set(Calendar.MINUTE, 0);
                String end = DateUtils.formatDateHHmm(lastCalendar.getTime());
                lastCalendar.add(Calendar.HOUR_OF_DAY, 1);
                if (isRTL) {
                    dates = DateUtils.formatDateHHmm(lastCalendar.getTime()) + "-" + end;
                } else {
                    dates = end + "-" + DateUtils.formatDateHHmm(lastCalendar.getTime());
                }
            } else if (timeRange == TimeRange.WEEK) {
                Date time = new Date(pb.time);
                // getWeek and getDay are lowered by one to give a zero-based key, which must fall
                // inside the pre-filled buckets for get(index) to find an entry.
                index = DateUtils.getWeek(time) - 1;
                dates = DateUtils.formatDateMonth(time) +
                        ResourceUtils.getString(R.string.app_main_workouts_month) +
                        DateUtils.formatDateDay(time) +
                        ResourceUtils.getString(R.string.app_main_workouts_day);
            } else if (timeRange == TimeRange.MONTH) {
                Date time = new Date(pb.time);
                index = DateUtils.getDay(time) - 1;
                dates = DateUtils.formatDateMonth(time) +
                        ResourceUtils.getString(R.string.app_main_workouts_month) +
                        DateUtils.formatDateDay(time) +
                        ResourceUtils.getString(R.string.app_main_workouts_day);
            }
            // Readings whose systolic is 0 or less are skipped and never count toward a bucket.
            if (pb.systolic > 0) {
                ItemDate itemDate = bpMap.get(index);
                // For DAY, only the first valid reading in an hour is kept. For WEEK and MONTH,
                // later readings are summed and counted, and the label becomes that of the latest
                // one: 120/80 then 130/70 on one day give number 2 and sums 250/150.
                if (itemDate.systolic > 0) {
                    if (timeRange != TimeRange.DAY) {
                        itemDate.number += 1;
                        itemDate.systolic += pb.systolic;
                        itemDate.diastolic += pb.diastolic;
                        bpMap.put(index, new ItemDate(itemDate.number, itemDate.systolic, itemDate.diastolic,dates));
                    }
                } else {
                    bpMap.put(index, new ItemDate(1, pb.systolic, pb.diastolic, dates));
                }
            }
        }

        // Turns the sums into integer means: 250/150 over 2 readings gives 125/75, and a sum of
        // 365 over 3 truncates to 121. Empty buckets have number 0 and are skipped, which avoids
        // division by zero.
        for (Map.Entry<Integer, ItemDate> entry : bpMap.entrySet()) {
            ItemDate itemDate = entry.getValue();
            if (itemDate.number > 0) {
                itemDate.systolic /= itemDate.number;
                itemDate.diastolic /= itemDate.number;
            }
            entry.setValue(itemDate);
        }


        // Values up to 90 fill the lower 60% of the chart, higher values the upper 40%
        float[] systolic90 = new float[bpMap.size()];
        float[] diastolic90 = new float[bpMap.size()];
        int[] hColor = new int[bpMap.size()];
        // Worked example: 90 maps to 0.6 and 180 to 1.0; a reading of 120/80 gives 0.733 and
        // 0.533. Buckets with no reading keep height 0.
        for (Map.Entry<Integer, ItemDate> entry : bpMap.entrySet()) {
            // Every bucket gets the same color value.
            hColor[entry.getKey()] = -45028;
            if (entry.getValue().systolic > 0) {
                if (entry.getValue().systolic > 90) {
                    systolic90[entry.getKey()] = (float) (entry.getValue().systolic - 90) / 90 * 0.4f + 0.6f;
                } else {
                    systolic90[entry.getKey()] = (float) entry.getValue().systolic / 90 * 0.6f;
                }
            }
            if (entry.getValue().diastolic > 0) {

                if (entry.getValue().diastolic > 90) {
                    diastolic90[entry.getKey()] = (float) (entry.getValue().diastolic - 90) / 90 * 0.4f + 0.6f;
                } else {
                    diastolic90[entry.getKey()] = (float) entry.getValue().diastolic / 90 * 0.6f;
                }
            }
        }
        // Reduces each systolic height to its gap above the diastolic height before both series
        // are passed together: 0.733 − 0.533 = 0.2 for 120/80.
        for (int i = 0; i < systolic90.length; i++) {
            systolic90[i] -= diastolic90[i];
        }


        List<ChartData<BarChartData>> dsystolic90 = ActivityChartBuilder.buildBarChartData(hColor, systolic90, diastolic90);

        chartBarDataObservableField.set(dsystolic90);

        // Sets the initial selection at the index findLastDataIndex returns for the new bars,
        // using the tap handler.
        onDataSelectedListener.onSelected(findLastDataIndex(dsystolic90));

    }


    /**
     * Fills selectedDate and selectedBp for a bar index. Under isRTL the index is mirrored first,
     * so with 24 buckets index 0 reads bucket 23. An empty map or a missing key leaves both fields
     * unchanged, and an empty bucket shows --.
     */
    public BaseChart.OnDataSelectedListener onDataSelectedListener = index -> {
        if (bpMap.size() >= 1) {
            if (isRTL) {
                index = bpMap.size() - index - 1;
            }
            ItemDate itemDate = bpMap.get(index);
            if (itemDate != null) {
                if (itemDate.systolic > 0) {
                    selectedDate.set(itemDate.date + "");
                    // Right-to-left layouts join the two values with a backslash instead of a
                    // slash.
                    if (isRTL) {
                        selectedBp.set(itemDate.systolic + "\\" + itemDate.diastolic);
                    } else {
                        selectedBp.set(itemDate.systolic + "/" + itemDate.diastolic);
                    }
                } else {
                    selectedDate.set("--");
                    selectedBp.set("--");
                }
            }
        }
    };

    /**
     * Holds one bucket: the reading count, systolic and diastolic (sums while collecting, means
     * after averaging), and the display label.
     */
    class ItemDate {
        public int number, systolic, diastolic;
        public String date;

        public ItemDate(int number, int systolic, int diastolic, String date) {
            this.number = number;
            this.systolic = systolic;
            this.diastolic = diastolic;
            this.date = date;
        }
    }

}
