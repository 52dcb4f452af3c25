/*
 * Builds sleep chart state for a day, week or month view. In DAY mode it splits sessions into naps
 * and main sleeps, shows the main sleeps as selectable DaySleepTimeItem rows, and draws one
 * session's stage timeline through setChartViewData. In WEEK and MONTH mode it totals each day's
 * duration and per-state minutes into sleepMap and turns them into stacked bars, each scaled
 * against the largest day. onDataSelectedListener reads sleepMap to fill the hour, minute and date
 * fields. The constructor catches and logs any exception from formatData, so a failure leaves
 * whatever fields were set before it.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.ActivityChartBuilder;
import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData;
import com.prisavan.module_interaction.ui.chart.charts.SleepChartData;
import com.prisavan.module_service.bean.DeviceSleepPoint;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.SleepUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPointState;
import com.cydetro.android.scaffold.helper.DateHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SleepChartViewModel extends ChartViewModel<DeviceSleepWithPoint> {



    public final ObservableField<String> selectHour = new ObservableField<>();
    public final ObservableField<String> selectMin = new ObservableField<>();
    public final ObservableField<String> selectedDate = new ObservableField<>();
    /**
     * bedTime and riseTime stay "--" unless DAY mode finds a nap or a main sleep to show.
     */
    public final ObservableField<String> bedTime = new ObservableField<>("--");
    public final ObservableField<String> riseTime = new ObservableField<>("--");

    /**
     * One bar slot: the label of the latest session placed in it, the summed duration in
     * milliseconds, and minutes per sleep state code.
     */
    class ItemData {
        public String date;
        public long time;
        public Map<Integer, Integer> detailData;

        public ItemData(String date, long time, Map<Integer, Integer> detailData) {
            this.date = date;
            this.time = time;
            this.detailData = detailData;
        }
    }

    /**
     * Filled only in WEEK and MONTH mode, keyed by day slot. In DAY mode it stays empty, so the
     * selection listener returns at once and leaves the values set by setChartViewData untouched.
     */
    private Map<Integer, ItemData> sleepMap = new HashMap<>();

    public final ObservableField<XAxis> xAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildMonthXAxis(new Date()));
    public final ObservableField<YAxis> yAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildYAxis(new String[]{"", "", "", ""}));
    public final ObservableField<List<ChartData<BarChartData>>> barChartDataObservableField =
            new ObservableField<>(ActivityChartBuilder.buildBarChartData(0xFF052DCF, new float[]{0f, 0f, 0f}));
    public final ObservableField<List<ChartData<SleepChartData>>> sleepChartDataObservableField =
            new ObservableField<>(ActivityChartBuilder.buildSleepChartData(new float[]{}, new float[]{}, new int[]{}));

    /**
     * Each DaySleepTimeItem row is bound to the view_sleep_day_item layout through its vm
     * variable.
     */
    public final ItemBinding<DaySleepTimeItem> daySleepItemViewModelItemBinding = ItemBinding.of(BR.vm, R.layout.view_sleep_day_item);
    public final ObservableArrayList<DaySleepTimeItem> daySleepItemViewModels = new ObservableArrayList<>();

    /**
     * True only when the DAY view found naps and no main sleep.
     */
    public final ObservableBoolean napTag = new ObservableBoolean(false);

    public BaseChart.OnDataSelectedListener onDataSelectedListener = index -> {
        if (sleepMap.size() < 1)
            return;
        // Right-to-left layouts mirror the index, e.g. with 7 slots a tap on 0 reads slot 6.
        int position = isRTL ? sleepMap.size() - index - 1 : index;
        ItemData itemData = sleepMap.get(position);
        if (itemData != null && itemData.time > 0) {
            // time is in milliseconds and is split into whole hours and the minutes left over,
            // e.g. 27,000,000 ms shows as 7 and 30.
            selectHour.set("" + (int) (itemData.time / (60 * 60 * 1000L)));
            selectMin.set("" + (int) (itemData.time / (60 * 1000L) % 60));
            selectedDate.set(itemData.date);
            return;
        }
        // A missing or zero slot blanks the hour and shows "--" for the minutes and date.
        selectHour.set("");
        selectMin.set("--");
        selectedDate.set("--");
    };

    public SleepChartViewModel(TimeRange chartDataType, Date selectedData, List<DeviceSleepWithPoint> dataList) {
        super(chartDataType, selectedData, dataList);
        try {
            formatData(chartDataType, selectedData, dataList);
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }

    }


    private void formatData(TimeRange timeRange, Date selectedData, List<DeviceSleepWithPoint> dataList) {
        XAxis xAxis = null;
        int jsonSize = 0;
        if (timeRange == TimeRange.DAY) {
            // DAY uses a fixed 0 to 24 axis and no pre-filled slots, since it shows a single
            // session rather than bars.
            xAxis = ActivityChartBuilder.buildXAxis(new String[]{"0", "24"});
            jsonSize = 0;
        } else if (timeRange == TimeRange.WEEK) {
            xAxis = ActivityChartBuilder.buildWeekXAxis();
            jsonSize = 7;
        } else if (timeRange == TimeRange.MONTH) {
            xAxis = ActivityChartBuilder.buildMonthXAxis(selectedData);
            Calendar calender = Calendar.getInstance();
            calender.setTime(DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getLastDayOfMonth(selectedData)));
            // The slot count is the day number of the month's last day, e.g. 31 for a date in
            // January.
            jsonSize = calender.get(Calendar.DAY_OF_MONTH);
        }

        xAxisObservableField.set(xAxis);
        // With no data the method stops after setting the axis, so the bar and sleep chart fields
        // keep their initial placeholder data.
        if (dataList.size() < 1) {
            selectMin.set("--");
            selectedDate.set("--");
            return;
        }

        for (int i = 0; i < jsonSize; i++) {
            // Pre-filled slots give days without sleep a zero bar and let the merge step below
            // update an existing entry.
            sleepMap.put(i, new ItemData("",0,new HashMap<>()));
        }

        List<DeviceSleepWithPoint> deviceSleepWithPoints = SleepUtils.getSleepData(dataList);

        if (timeRange == TimeRange.DAY) {
            List<DeviceSleepWithPoint> showSleep = new ArrayList<>();
            // After the reverse, napSleep ends up as the last nap met in the new order.
            Collections.reverse(deviceSleepWithPoints);
            boolean nap = false;
            DeviceSleepWithPoint napSleep = null;
            for (DeviceSleepWithPoint sleep : deviceSleepWithPoints) {
                // Sessions whose totalDuration is below SleepUtils.NapDurationCalcSec count as
                // naps and get no list row.
                if (sleep.sleep.totalDuration < SleepUtils.NapDurationCalcSec) {
                    nap = true;
                    napSleep = sleep;
                } else {
                    showSleep.add(sleep);
                    // Clicking a row marks only the row with that id as selected and redraws the
                    // timeline for each session with the same id.
                    DaySleepTimeItem item = new DaySleepTimeItem(sleep.sleep.id, sleep.sleep.startTime, sleep.sleep.endTime, (id, startTime, endTime) -> {
                        for (DaySleepTimeItem vm : daySleepItemViewModels) {
                            vm.isSelected.set(vm.id.equals(id));
                        }
                        for (DeviceSleepWithPoint sleepData : deviceSleepWithPoints) {
                            if (sleepData.sleep.id.equals(id)) {
                                setChartViewData(sleepData);
                            }
                        }
                    });
                    daySleepItemViewModels.add(item);
                }
            }
            DeviceSleepWithPoint max = null;
            // max starts as the first main sleep in the reversed order. Any main sleep clears the
            // nap flag, so a nap is shown only when there are no main sleeps.
            if (showSleep.size() > 0) {
                max = showSleep.get(0);
                nap = false;
            }
            if (showSleep.size() > 1) {
                // With several main sleeps the first row is marked selected, matching the session
                // passed to setChartViewData below.
                daySleepItemViewModels.get(0).isSelected.set(true);
            } else {
                //查找最久的睡眠时间
                for (int i = 1; i < showSleep.size(); i++) {
                    if (showSleep.get(i).sleep.totalDuration > max.sleep.totalDuration) {
                        max = showSleep.get(i);
                    }
                }
            }
            napTag.set(nap);

            if (nap) {
                if (napSleep != null) {
                    // Float division truncated to int, e.g. 2,700,000 ms gives 0 hours and 45
                    // minutes.
                    selectHour.set(String.valueOf((int) (napSleep.sleep.totalDuration / (60 * 60 * 1000F))));
                    selectMin.set(String.valueOf((int) ((napSleep.sleep.totalDuration / (60 * 1000F)) % 60)));
                    bedTime.set(DateUtils.formatDateHHmm(new Date(napSleep.sleep.startTime)));
                    riseTime.set(DateUtils.formatDateHHmm(new Date(napSleep.sleep.endTime)));
                }
            }
            // For a nap-only day max is null and setChartViewData returns at once, so the nap
            // values set above remain.
            setChartViewData(max);
            return;
        }


        Map<Integer, Float> minuteMap = new HashMap<>();

        for (DeviceSleepWithPoint sleep : deviceSleepWithPoints) {
            String date = "";
            int index = 0;
            if (timeRange == TimeRange.WEEK) {
                Date dateindex = new Date(sleep.sleep.endTime);
                // Sessions are bucketed by end time, so a night that crosses midnight counts
                // toward the day it ended.
                index = DateUtils.getWeek(dateindex)-1;
                date = DateUtils.formatDateMonth(dateindex) + "," + DateUtils.formatDateDay(dateindex) + ResourceUtils.getString(R.string.app_main_workouts_day);
            } else if (timeRange == TimeRange.MONTH) {
                Date dateindex = new Date(sleep.sleep.endTime);
                index = DateUtils.getDay(new Date(sleep.sleep.endTime)) - 1;
                date = DateUtils.formatDateMonth(dateindex) + "," + DateUtils.formatDateDay(dateindex) + ResourceUtils.getString(R.string.app_main_workouts_day);
            }

            // Minutes scaled by 1.5 and summed per slot in minuteMap, used only to find the
            // scaling maximum below, e.g. a 480-minute night counts as 720.
            float min = (sleep.sleep.totalDuration / (60 * 1000F)) * 1.5f;

            if (minuteMap.get(index) != null) {
                minuteMap.put(index, minuteMap.get(index) + min);
            } else {
                minuteMap.put(index, min);
            }

            Map<Integer, Integer> detailData = new HashMap<>();
            //处理睡眠详情
            if (sleep.sleep.totalDuration > SleepUtils.NapDurationCalcSec) {
                // Points without a time sort as 0, ahead of all timed points.
                Collections.sort(sleep.sleepPoints, (t1, t2) -> {
                    long t1Time = t1.time != null ? t1.time : 0;
                    long t2Time = t2.time != null ? t2.time : 0;
                    return Long.compare(t1Time, t2Time);
                });
                DeviceSleepPoint current = null;
                for (DeviceSleepPoint point : sleep.sleepPoints) {
                    if (point.time != null && point.time > 0) {
                        current = point;
                        break;
                    }
                }

                // Each loop step credits the gap since the previous timed point. State starts at
                // key 0, which receives the zero-length gap up to the first timed point. For
                // example, points at 23:00 in state A, 23:30 in state B and 00:10 in state C give
                // A 30 minutes and B 40 minutes.
                long lastMinutePointTime = current.time;
                int state = 0;
                // the minutes up to each point belong to the state of the previous point
                for (DeviceSleepPoint point : sleep.sleepPoints) {
                    if (point.time == null) continue;
                    if (detailData.get(state) != null) {
                        detailData.put(state, detailData.get(state) + (int) ((point.time - lastMinutePointTime) / (60 * 1000)));
                    } else {
                        detailData.put(state, (int) ((point.time - lastMinutePointTime) / (60 * 1000)));
                    }
                    lastMinutePointTime = point.time;
                    state = point.state;
                }

                long totalMinutePointTime = 0;
                // Registers the final point's state with zero minutes added, since no later point
                // closes its interval.
                if (detailData.get(state) != null) {
                    detailData.put(state, detailData.get(state) + (int) (totalMinutePointTime / (60 * 1000)));
                } else {
                    detailData.put(state, (int) (totalMinutePointTime / (60 * 1000)));
                }
            } else {
                // A session at or below the nap threshold puts all its minutes under key 4, which
                // gets its own bar segment below.
                if (detailData.get(4) != null) {
                    detailData.put(4, detailData.get(4) + (int) (sleep.sleep.totalDuration / (60 * 1000)));
                } else {
                    detailData.put(4, (int) (sleep.sleep.totalDuration / (60 * 1000)));
                }
            }

            ItemData itemData = sleepMap.get(index);
            // Only reached for an index outside the pre-filled slots; otherwise the existing slot
            // is merged.
            if (itemData == null) {
                sleepMap.put(index,new ItemData(date,sleep.sleep.totalDuration,detailData));
            } else {
                // Merging keeps the latest session's label, adds the duration, and adds each
                // positive per-state minute count into the slot's map.
                itemData.date = date;
                itemData.time += sleep.sleep.totalDuration;
                Map<Integer, Integer> chartDetailData = itemData.detailData;

                for (Map.Entry<Integer, Integer> entry : detailData.entrySet()) {
                    if (entry.getValue() > 0) {
                        if (chartDetailData.get(entry.getKey()) == null) {
                            chartDetailData.put(entry.getKey(), entry.getValue());
                        } else {
                            chartDetailData.put(entry.getKey(), entry.getValue() + itemData.detailData.get(entry.getKey()));
                        }
                    }
                }
                itemData.detailData = chartDetailData;
                sleepMap.put(index,itemData);
            }
        }


        // The largest scaled day becomes the full bar height, capped at 1440, so no bar segment is
        // scaled against more than 24 hours.
        float maxMinute = 0f;

        for (Map.Entry<Integer, Float> entry : minuteMap.entrySet()) {
            if (entry.getValue() > maxMinute) {
                maxMinute = entry.getValue();
            }
        }

        if (maxMinute > 24 * 60) {
            maxMinute = 24 * 60;
        }





        // Bars are added in sleepMap's entry iteration order.
        List<BarChartData> barChartDataList = new ArrayList<>(sleepMap.size());
        for (Map.Entry<Integer, ItemData> entry : sleepMap.entrySet()) {
            // The arrays are sized by the number of SleepPointState values, and slots 0 to 5 are
            // written, so that enum needs at least six constants.
            int[] colors = new int[SleepPointState.values().length];
            float[] values = new float[SleepPointState.values().length];
            float[] cutValue = new float[SleepPointState.values().length];

            for (Map.Entry<Integer, Integer> it : entry.getValue().detailData.entrySet()) {
                // Deep, Light, REM and Awake take segments 0 to 3, and key 4 takes segment 4. Each
                // height is minutes over maxMinute, e.g. 90 minutes with a maxMinute of 720 gives
                // 0.125.
                if (it.getKey() < 6) {
                    SleepPointState state = SleepPointState.valueOf(it.getKey());
                    switch (state) {
                        case Deep://深睡
                            colors[0] = 0xFF8629DF;
                            values[0] = (it.getValue() / maxMinute);
                            cutValue[0] = (it.getValue() / maxMinute);
                            break;
                        case Light:
                            colors[1] = 0xFFB967F0;
                            values[1] = (it.getValue() / maxMinute);
                            cutValue[1] = (it.getValue() / maxMinute);
                            break;
                        case REM:
                            colors[2] = 0xFFF7798A;
                            values[2] = (it.getValue() / maxMinute);
                            cutValue[2] = (it.getValue() / maxMinute);
                            break;
                        case Awake:
                            colors[3] = 0xFFFCB90A;
                            values[3] = (it.getValue() / maxMinute);
                            cutValue[3] = (it.getValue() / maxMinute);
                            break;
                    }

                    if (it.getKey() == 4) {
                        colors[4] = 0xFF3068F8;
                        values[4] = (it.getValue() / maxMinute);
                        cutValue[4] = (it.getValue() / maxMinute);
                    }
                }
            }
            // values is rewritten as each segment's starting offset, with the last entry holding
            // the bar's top. E.g. cut values {0.2, 0.3, 0.1, 0.05, 0} give starts {0, 0.2, 0.5,
            // 0.6, 0.65, 0.65}.
            values[0] = 0;
            values[1] = cutValue[0];
            values[2] = values[1] + cutValue[1];
            values[3] = values[2] + cutValue[2];
            values[4] = values[3] + cutValue[3];
            values[5] = values[4] + cutValue[4];
            BarChartData data = new BarChartData(cutValue, colors, values);
            barChartDataList.add(data);
        }
        List<ChartData<BarChartData>> chartDatas = ActivityChartBuilder.buildBarChartData(barChartDataList);
        barChartDataObservableField.set(chartDatas);
        // Selects the bar chosen by findLastDataIndex, so the hour, minute and date fields are
        // filled without a tap.
        onDataSelectedListener.onSelected(findLastDataIndex(barChartDataObservableField.get()));
    }


    private void setChartViewData(DeviceSleepWithPoint sleepPoint) {

        if (sleepPoint == null) {
            return;
        }
        // Float division truncated to int, e.g. 27,000,000 ms gives 7 hours and 30 minutes.
        int hours = (int) (sleepPoint.sleep.totalDuration / (60 * 60 * 1000F));
        int min = (int) ((sleepPoint.sleep.totalDuration / (60 * 1000F)) % 60);
        selectHour.set(String.valueOf(hours));
        selectMin.set(String.valueOf(min));
        bedTime.set(DateUtils.formatDateHHmm(new Date(sleepPoint.sleep.startTime)));
        riseTime.set(DateUtils.formatDateHHmm(new Date(sleepPoint.sleep.endTime)));


        // This sorts the session's own point list in place, with untimed points first.
        Collections.sort(sleepPoint.sleepPoints, (t1, t2) -> {
            long t1Time = t1.time != null ? t1.time : 0;
            long t2Time = t2.time != null ? t2.time : 0;
            return Long.compare(t1Time, t2Time);
        });


        List<Float> sleepTimePercentage = new ArrayList<>();
        List<Integer> sleepTimeData = new ArrayList<>();

        DeviceSleepPoint current = null;
        for (DeviceSleepPoint point : sleepPoint.sleepPoints) {
            if (point.time != null && point.time > 0) {
                current = point;
                break;
            }
        }
        // The timeline spans from the first point with a positive time to the last point in sorted
        // order. Reading the state of the second point requires at least two points.
        long totalTime = sleepPoint.sleepPoints.get(sleepPoint.sleepPoints.size()-1).time - current.time;
        long lastMinutePointTime = current.time;
        int getState = current.state;
        int state = sleepPoint.sleepPoints.get(1).state;
        for (DeviceSleepPoint point : sleepPoint.sleepPoints) {

            // getState holds the previous timed point's state, so each segment takes the colour of
            // the state it started in. States outside the four listed keep the last mapped type.
            SleepPointState getSleepPointState = SleepPointState.valueOf(getState);
            switch (getSleepPointState) {
                case Deep:
                    state = 0;
                    break;
                case Light:
                    state = 1;
                    break;
                case REM:
                    state = 2;
                    break;
                case Awake:
                    state = 3;
                    break;
            }

            // Each timed point closes a segment of (time - last) / total. The first timed point
            // therefore adds a zero-length segment.
            if (point.time != null && point.time > 0) {
                float percentage = (float) (point.time - lastMinutePointTime) / (float) totalTime;
                sleepTimeData.add(state);
                sleepTimePercentage.add(percentage);
                lastMinutePointTime = point.time;
                getState = point.state;
            }
        }

        // The trailing entry measures from the last timed point to the last element and uses the
        // raw state. Because the arrays below take one entry fewer, this entry is dropped.
        float percentage = (float) (sleepPoint.sleepPoints.get(sleepPoint.sleepPoints.size()-1).time - lastMinutePointTime) / (float) totalTime;
        sleepTimeData.add(getState);
        sleepTimePercentage.add(percentage);

        float percentageData[] = new float[sleepTimePercentage.size() - 1];
        float percentageDataEnd[] = new float[sleepTimePercentage.size() - 1];
        int typeData[] = new int[sleepTimeData.size() - 1];
        float currentValue = 0f;
        // End offsets are running sums and start offsets trail them by one segment. E.g. points at
        // 0, 30 and 90 minutes give fractions 0, 1/3 and 2/3, ends {0, 0.33, 1} and starts {0, 0,
        // 0.33}.
        for (int i = 0; i < sleepTimePercentage.size() - 1; i++) {
            typeData[i] = sleepTimeData.get(i);
            currentValue += sleepTimePercentage.get(i);
            percentageDataEnd[i] = currentValue;
        }
        currentValue = 0f;
        for (int i = 0; i < sleepTimePercentage.size() - 1; i++) {
            percentageData[i] = currentValue;
            currentValue = percentageDataEnd[i];
        }

        List<ChartData<SleepChartData>> chartDatas = ActivityChartBuilder.buildSleepChartData(percentageData, percentageDataEnd, typeData);
        sleepChartDataObservableField.set(chartDatas);
        // In DAY mode sleepMap is empty, so this selection returns at once and the hour and minute
        // values set above stay shown.
        onDataSelectedListener.onSelected(findLastDataIndex(sleepChartDataObservableField.get()));
    }


}
