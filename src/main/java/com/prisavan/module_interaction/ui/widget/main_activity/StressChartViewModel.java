/*
 * Builds the stress chart for a day, week or month from HRV readings and exposes it through
 * observable fields that the layout binds to. The constructor runs formatData once. formatData
 * picks the x axis and slot count, averages the positive stress readings per slot in stressMap,
 * and scales each average to a 0..1 height with a color band. The day view draws one bar per hour,
 * while week and month views draw line points only for slots with data, after which stressMap is
 * re-keyed by point position. onDataSelectedListener looks up stressMap by chart index to fill the
 * selected fields, and formatData calls it once with the last data index.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.ActivityChartBuilder;
import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData;
import com.prisavan.module_interaction.ui.chart.line_chart.LineChartData;
import com.prisavan.module_service.bean.DeviceHRV;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.helper.DateHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StressChartViewModel extends ChartViewModel<DeviceHRV> {

    /**
     * Label of the selected slot: an hour range in the day view, a month-and-day text otherwise.
     * It is "--" when the slot has no readings.
     */
    public ObservableField<String> selectedDate = new ObservableField<>("--");

    public ObservableField<String> selectedStress = new ObservableField<>("--");

    /**
     * selected value
     */
    public ObservableInt selectedValue = new ObservableInt(0);

    /**
     * Maps a chart index to its slot. Keys are 0..xCount-1 while averaging; in week and month
     * views they become 0..numbers-1 in point order at the end of formatData. In each value,
     * stress holds the sum, then the average, and number holds the reading count.
     */
    private Map<Integer, ItemDate> stressMap = new HashMap<>();

    /**
     * Placeholder axes shown before formatData replaces them. The y labels 29, 59, 79 and 100 are
     * the upper limits of the four stress levels.
     */
    public final ObservableField<XAxis> xAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildMonthXAxis(new Date()));

    public final ObservableField<YAxis> yAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildYAxis(new String[]{"29", "59", "79", "100"}));

    /**
     * Placeholder series. These stay in place when the reading list is empty, because formatData
     * returns before building any data.
     */
    public final ObservableField<List<ChartData<BarChartData>>> chartBarDataObservableField = new ObservableField<>(
            ActivityChartBuilder.buildBarChartData(0xff052dcf, new float[]{0f})
    );

    public final ObservableField<List<ChartData<LineChartData>>> chartLineDataObservableField = new ObservableField<>(
            ActivityChartBuilder.buildLineChartData(new float[]{0f, 0f, 0f}, new float[]{0f, 0f, 0f}, new int[]{0, 0, 0})
    );

    /**
     * Receives the index of the tapped bar or point. formatData also calls it to preselect the
     * last slot.
     */
    public BaseChart.OnDataSelectedListener onDataSelectedListener = index -> {
        // An empty map means formatData returned early, so there is nothing to select.
        if (stressMap.size() >= 1) {
            // in RTL layouts the chart index runs from the right
            if (isRTL) {
                // Mirrors the index, e.g. with 24 slots index 0 becomes 23.
                index = stressMap.size() - index - 1;
            }
            // An index with no key yields null, and the selection is then left unchanged.
            ItemDate stress = stressMap.get(index);
            if (stress != null) {
                // A slot with no positive readings keeps stress 0 and resets the fields to "--".
                if (stress.stress > 0) {
                    selectedStress.set(stress.stress + "");
                    selectedValue.set(stress.stress);
                    selectedDate.set(stress.date);
                } else {
                    selectedValue.set(0);
                    selectedStress.set("--");
                    selectedDate.set("--");
                }
            }
        }
    };

    /**
     * formatData runs synchronously here, so all chart fields are final once the constructor
     * returns.
     */
    public StressChartViewModel(TimeRange timeRange, Date date, List<DeviceHRV> originalDataList) {
        super(timeRange, date, originalDataList);
        this.timeRange = timeRange;
        formatData(timeRange, date, originalDataList);
    }

    public TimeRange timeRange;

    //--------------------------------------------------------------------------------------------------
    //NOTE: private method ...
    //--------------------------------------------------------------------------------------------------

    private void formatData(TimeRange timeRange, Date date, List<DeviceHRV> originalDataList) {
        // Number of slots: 24 hours, 7 days, or the days in the month. It stays 0 for any other
        // range, which leaves stressMap empty.
        int xCount = 0;

        XAxis xAxis = null;
        if (timeRange == TimeRange.DAY) {
            xAxis = ActivityChartBuilder.buildDayHourXAxis();
            xCount = 24;
        } else if (timeRange == TimeRange.WEEK) {
            xAxis = ActivityChartBuilder.buildWeekXAxis();
            xCount = 7;
        } else if (timeRange == TimeRange.MONTH) {
            xAxis = ActivityChartBuilder.buildMonthXAxis(date);
            // The date of the month's last day is its length, e.g. 28 for February in a non-leap
            // year.
            Calendar cal = Calendar.getInstance();
            cal.setTime(DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getLastDayOfMonth(date)));
            xCount = cal.get(Calendar.DATE);
        }
        xAxisObservableField.set(xAxis);

        YAxis yAxis = ActivityChartBuilder.buildYAxis(new String[]{"29", "59", "79", "100"});
        yAxisObservableField.set(yAxis);

        int[] colors = null;
        float[] scopes = null;
        float[] leftScopes = null;

        // With no readings, the placeholder chart and an empty stressMap remain.
        if (originalDataList.size() < 1) return;

        // Pre-fills every slot with zero so the day view gets all 24 bars and the lookup below
        // finds an entry for each in-range index.
        for (int i = 0; i < xCount; i++) {
            stressMap.put(i, new ItemDate(0, "", 0));
        }

        // sum up the stress values per slot
        for (DeviceHRV hrv : originalDataList) {
            int index = 0;
            String date2 = "";
            if (timeRange == TimeRange.DAY) {
                // The hour of the reading is its slot. The label runs from the start of that hour
                // to the next, e.g. a 14:37 reading gives 14:00 and 15:00, joined end-first in
                // RTL.
                index = DateUtils.getHour(new Date(hrv.time));
                Date hoursDate = new Date(hrv.time);
                Calendar cal2 = Calendar.getInstance();
                cal2.setTime(hoursDate);
                cal2.set(Calendar.MINUTE, 0);
                date2 = DateUtils.formatDateHHmm(cal2.getTime());
                cal2.add(Calendar.HOUR_OF_DAY, 1);
                if (isRTL) {
                    date2 = DateUtils.formatDateHHmm(cal2.getTime()) + "-" + date2;
                } else {
                    date2 = date2 + "-" + DateUtils.formatDateHHmm(cal2.getTime());
                }

            } else if (timeRange == TimeRange.WEEK) {
                Date weekDate = new Date(hrv.time);
                index = DateUtils.getWeek(weekDate) - 1;

                date2 = DateUtils.formatDateMonth(weekDate) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(weekDate) + ResourceUtils.getString(R.string.app_main_workouts_day);
            } else if (timeRange == TimeRange.MONTH) {
                Date weekDate = new Date(hrv.time);
                index = DateUtils.getDay(weekDate) - 1;

                date2 = DateUtils.formatDateMonth(weekDate) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(weekDate) + ResourceUtils.getString(R.string.app_main_workouts_day);
            }

            // Readings with stress 0 or below are ignored, so their slot stays empty.
            if (hrv.stress > 0) {
                ItemDate itemDate = stressMap.get(index);
                // Accumulates. A slot that gets 40 and then 60 holds sum 100 and number 2, and the
                // label is taken from the latest reading.
                if (itemDate.stress > 0) {
                    int sum = itemDate.stress + hrv.stress;
                    int length = itemDate.number + 1;
                    stressMap.put(index, new ItemDate(sum, date2, length));
                } else {
                    stressMap.put(index, new ItemDate(hrv.stress, date2, 1));
                }
            }
        }

        // turn the sums into averages and count the slots that have data
        int numbers = 0;
        // Integer division truncates: 100/2 = 50, 101/2 = 50. numbers counts only slots that have
        // data, which sizes the week and month arrays.
        for (Map.Entry<Integer, ItemDate> stress : stressMap.entrySet()) {
            if (stress.getValue().stress > 0) {
                ItemDate value = stress.getValue();
                value.stress = value.stress / value.number;
                stress.setValue(value);
                numbers++;
            }
        }

        // Every slot gets a bar, including empty ones with height 0 and white color. The arrays
        // are indexed by key, which relies on the keys 0..size-1 filled above.
        if (timeRange == TimeRange.DAY) {
            scopes = new float[stressMap.size()];
            colors = new int[stressMap.size()];
            for (Map.Entry<Integer, ItemDate> stress : stressMap.entrySet()) {
                int stressValue = stress.getValue().stress;
                Integer index = stress.getKey();
                // 0-59 fills the lower half of the chart, 60-100 the upper half
                if (stressValue > 59) {
                    // Heights map 0-59 to 0..0.5 and 60-100 to 0.5..1. For example, 80 gives 0.5 +
                    // 21/41*0.5 ≈ 0.756, 59 gives 0.5 and 100 gives 1.0.
                    scopes[stress.getKey()] = 0.5f + (((float) (stressValue - 59)) / 41) * 0.5f;
                } else {
                    scopes[stress.getKey()] = ((float) stressValue / 59) * 0.5f;
                }
                // Colors follow the same four levels as stressScope. Zero and anything above 100
                // get white.
                if (stressValue >= 80 && stressValue <= 100) {
                    colors[index] = 0xffff0008;
                } else if (stressValue >= 60 && stressValue <= 79) {
                    colors[index] = 0xffff9b2e;
                } else if (stressValue >= 30 && stressValue <= 59) {
                    colors[index] = 0xff24b96e;
                } else if (stressValue >= 1 && stressValue <= 29) {
                    colors[index] = 0xff36d2ff;
                } else {
                    colors[index] = 0xffffffff;
                }
            }

            chartBarDataObservableField.set(ActivityChartBuilder.buildBarChartData(colors, scopes));
            // Preselects the last slot so the selected fields show the latest data.
            onDataSelectedListener.onSelected(findLastDataIndex(chartBarDataObservableField.get()));
            return;
        }

        if (timeRange == TimeRange.WEEK || timeRange == TimeRange.MONTH) {

            // Arrays are sized by numbers, so only slots with data become points. pointIndex packs
            // them into the arrays without gaps.
            scopes = new float[numbers];
            leftScopes = new float[numbers];
            colors = new int[numbers];
            Map<Integer, ItemDate> item = new HashMap<>();
            int pointIndex = 0;
            for (Map.Entry<Integer, ItemDate> stress : stressMap.entrySet()) {
                int stressValue = stress.getValue().stress;
                if (stressValue > 0) {
                    Integer index = stress.getKey();
                    // 0-59 fills the lower half of the chart, 60-100 the upper half
                    if (stressValue > 59) {
                        scopes[pointIndex] = 0.5f + (((float) (stressValue - 59)) / 41) * 0.5f;
                    } else {
                        scopes[pointIndex] = ((float) stressValue / 59) * 0.5f;
                    }

                    // The x position is the slot key over the last slot. For example, key 14 in a
                    // 30-day month gives 14/29 ≈ 0.483. stressMap.size() is still xCount here.
                    leftScopes[pointIndex] = ((float) stress.getKey()) / (stressMap.size() - 1);
                    // Records which slot each point came from, so a point index can be mapped back
                    // to its day.
                    item.put(pointIndex, stress.getValue());
                    if (stressValue >= 80 && stressValue <= 100) {
                        colors[pointIndex] = 0xffff0008;
                    } else if (stressValue >= 60 && stressValue <= 79) {
                        colors[pointIndex] = 0xffff9b2e;
                    } else if (stressValue >= 30 && stressValue <= 59) {
                        colors[pointIndex] = 0xff24b96e;
                    } else if (stressValue >= 1 && stressValue <= 29) {
                        colors[pointIndex] = 0xff36d2ff;
                    } else {
                        colors[pointIndex] = 0xffffffff;
                    }
                    pointIndex++;
                }
            }

            // The map is replaced only after the loop, which still needs the full slot count. From
            // then on, the listener's point index finds the right day.
            stressMap.clear();
            stressMap.putAll(item);

            chartLineDataObservableField.set(ActivityChartBuilder.buildLineChartData(leftScopes, scopes, colors));
            onDataSelectedListener.onSelected(findLastDataIndex(chartLineDataObservableField.get()));
        }
    }

    /**
     * Returns the label of the stress level for the given value.
     */
    public String stressScope(String stress) {
        // "--" is the empty value of selectedStress, and it gets no label.
        if (stress.equals("--")) return "";

        // Text that is not a number throws NumberFormatException. Values outside 1 to 100 return an
        // empty label.
        int strs = Integer.parseInt(stress);
        // These ranges match the chart colors: 1-29, 30-59, 60-79 and 80-100.
        if (strs >= 1 && strs <= 29) {
            return ResourceUtils.getString(R.string._app_main_activity_stress_relax);
        }
        if (strs >= 30 && strs <= 59) {
            return ResourceUtils.getString(R.string._app_main_activity_stress_normal);
        }
        if (strs >= 60 && strs <= 79) {
            return ResourceUtils.getString(R.string._app_main_activity_stress_medium);
        }
        if (strs >= 80 && strs <= 100) {
            return ResourceUtils.getString(R.string._app_main_activity_stress_high);
        }
        return "";
    }


    /**
     * Per-slot accumulator. stress is a running sum until formatData divides it by number, and
     * date is the label of the last reading added.
     */
    class ItemDate {
        public int stress;
        public String date;
        public int number;


        public ItemDate(int stress, String date, int number) {
            this.stress = stress;
            this.date = date;
            this.number = number;
        }

        @Override
        public String toString() {
            return "ItemDate{" +
                    "stress=" + stress +
                    ", date='" + date + '\'' +
                    ", number=" + number +
                    '}';
        }
    }
}
