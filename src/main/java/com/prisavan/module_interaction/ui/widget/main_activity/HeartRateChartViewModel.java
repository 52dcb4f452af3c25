/*
 * Turns a list of DeviceHeartRate readings into the heart-rate chart for one day, week or month,
 * and keeps the header text in step with the chart selection. The constructor hands its arguments
 * to formatData. formatData builds the x axis and pre-fills one slot per 5-minute interval,
 * weekday or day of month. It then groups positive readings into slots with sum, count, max and
 * min, and averages them. The day range turns filled slots into line points and re-keys bpmMap by
 * point index, while week and month turn them into floating min-to-max bars keyed by slot.
 * onDataSelectedListener reads bpmMap at the chart index to fill the selected fields, and the
 * arrow command passes the line data and bpmMap to HeartRateDetailActivity.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.content.Intent;

import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.ActivityChartBuilder;
import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData;
import com.prisavan.module_interaction.ui.chart.line_chart.LineChartData;
import com.prisavan.module_interaction.ui.page.activity.ActivityDetailActivity;
import com.prisavan.module_service.bean.DeviceHeartRate;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.helper.DateHelper;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

import org.greenrobot.eventbus.EventBus;

public class HeartRateChartViewModel extends ChartViewModel<DeviceHeartRate> {
    //选择的数据
    public ObservableField<String> selectedDate = new ObservableField<>("--");
    /**
     * Empty in the day view; in week and month it holds the slot minimum while selectedBpm holds
     * the maximum with a leading dash, so the two read as a range such as 62 and -95.
     */
    public ObservableField<String> selectedMinBpm = new ObservableField<>("");
    public ObservableField<String> selectedBpm= new ObservableField<>("--");

    //数据保存：key: 索引，value：日期数据实体
    private Map<Integer,ItemDate> bpmMap = new HashMap<>();

    //x轴
    public final ObservableField<XAxis> xAxisObservableField = new ObservableField<>();
    //y轴
    public final ObservableField<YAxis> yAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildYAxis(new String[]{"40", "100", "160", "220"}));

    //周数据/月数据
    public final ObservableField<List<ChartData<BarChartData>>> chartBarDataObservableField = new ObservableField<>(ActivityChartBuilder.buildBarChartData(0xFF052DCF, new float[]{0.0F}));

    //日数据
    public final ObservableField<List<ChartData<LineChartData>>> chartLineDataObservableField = new ObservableField<>(ActivityChartBuilder.buildLineChartData(new float[]{0.0F, 0.0F, 0.0F}, new float[]{0.0F, 0.0F, 0.0F}, new int[]{0, 0, 0}));

    //图表的选中事件监听
    public BaseChart.OnDataSelectedListener onDataSelectedListener = index -> {
        // The index is a chart index: a point index in the day view, where bpmMap was re-keyed to
        // points, and a slot index in week and month. A missing entry changes nothing, and an
        // entry with no positive average resets the fields to --.
        if(bpmMap.size() >= 1){
            ItemDate data = bpmMap.get(index);
            if(data != null ){
                if( this.timeRange == TimeRange.DAY){
                    if(data.bpm > 0){
                        selectedMinBpm.set("");
                        selectedDate.set(data.date);
                        selectedBpm.set("" + data.bpm);
                    }else{
                        selectedMinBpm.set("");
                        selectedDate.set("--");
                        selectedBpm.set("--");
                    }
                }else if(this.timeRange == TimeRange.WEEK || this.timeRange == TimeRange.MONTH){
                    if(isRTL){
                        // Bars are stored by slot from the left, so in right-to-left layout the
                        // index is mirrored: with 7 slots, index 0 reads slot 6.
                        index = bpmMap.size() - index -1;
                        data = bpmMap.get(index);
                    }
                    if(data.bpm > 0){
                        selectedDate.set(data.date);
                        selectedMinBpm.set("" + data.min);
                        selectedBpm.set("-" + data.max);
                    }else{
                        selectedMinBpm.set("");
                        selectedDate.set("--");
                        selectedBpm.set("--");
                    }
                }
            }
        }
    };

    //箭头 点击命令
    public final BindingCommand onArrowClickCommand = new BindingCommand(() -> EventBus.getDefault().post((ActivityDetailActivity.ConsumerEvent) activity -> {
        // The receiving activity runs this with itself as context; bpmMap is sent as it stands at
        // click time, which after a day build is keyed by point index.
        Intent intent = new Intent(activity,HeartRateDetailActivity.class);//跳转界面
        intent.putExtras(HeartRateDetailActivity.newBundle(chartLineDataObservableField.get(), bpmMap));
        activity.startActivity(intent);
    }));
    /**
     * Read by the listener to choose between the line and the bar reading; it is set in the
     * constructor before formatData so the default selection made inside formatData already sees
     * it.
     */
    public TimeRange timeRange;

    public HeartRateChartViewModel(TimeRange timeRange, Date date, List<DeviceHeartRate> list) {
        super(timeRange, date, list);
        this.timeRange = timeRange;
        formatData(timeRange, date, list);
    }

    private void formatData(TimeRange timeRange, Date date, List<DeviceHeartRate> list) {
        XAxis xAxis = null;

        //组装x轴数据
        int numEntries = 0;
        if (timeRange == TimeRange.DAY) {
            xAxis = ActivityChartBuilder.buildDayHourXAxis();
            // One slot per 5 minutes: 24 * 60 / 5 = 288.
            numEntries = 24 * 60 / 5;
        } else if (timeRange == TimeRange.WEEK) {
            xAxis = ActivityChartBuilder.buildWeekXAxis();
            numEntries = 7;
        }else if (timeRange == TimeRange.MONTH) {
            xAxis = ActivityChartBuilder.buildMonthXAxis(date);
            Calendar c = Calendar.getInstance();
            c.setTime(DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getLastDayOfMonth(date)));
            // The month gets as many slots as its last day number, e.g. 30 for a 30-day month.
            int maxDate = c.get(Calendar.DAY_OF_MONTH);
            numEntries = maxDate;
        }
        xAxisObservableField.set(xAxis);

        // With an empty list no slots are created and both charts keep the zero placeholders from
        // the field initializers.
        if(list.size() >= 1){
            for (int i = 0; i < numEntries; i++) {
                // Every slot exists before grouping, so bpmMap.get(key) below returns an entry for
                // any key in 0..numEntries-1.
                bpmMap.put(i, new ItemDate(0,"",0,0,0));
            }

            //最大的bpm数据
            ItemDate maxBpmData = new ItemDate(0,"",0,0,0);
            //最小bpm数据
            ItemDate minBpmData = new ItemDate(0,"",0,0,0);
            //最后一笔数据
            ItemDate lastBpmData = null;
            //获取最小的非零值
            for (DeviceHeartRate data : list) {
                // Seeds the minimum with the first positive reading; a zero seed would never pass
                // the >= test below and the minimum would stay 0.
                if (data.bpm > 0) {
                    minBpmData.min = data.bpm;
                    break;
                }
            }

            for (DeviceHeartRate data : list) {
                int key = 0;
                String date1 = "";
                if(timeRange == TimeRange.DAY){
                    int h = DateUtils.getHour(new Date(data.time));
                    int m = DateUtils.getMinute(new Date(data.time)) / 5;
                    // The key is hour * 12 plus the 5-minute part: 13:47 gives m = 9 and key 13 *
                    // 12 + 9 = 165. The format and parse leave m unchanged.
                    key = h * 12 + Integer.parseInt(String.format("%02d",m));

                    Date newDate = new Date(data.time);
                    //重新设置时间
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(newDate);
                    // The label shows the start of the slot, so a reading at 13:47 is labelled
                    // 13:45.
                    calendar.set(Calendar.MINUTE, m * 5);
                    date1 = DateUtils.formatDateHHmm(calendar.getTime());
                }else if(timeRange == TimeRange.WEEK){
                    Date newDate = new Date(data.time);
                    // Week and month keys are one below the DateUtils value so they land in the
                    // zero-based slots created above.
                    key = DateUtils.getWeek(newDate) - 1;
                    // In right-to-left layout the label puts the day before the month.
                    if(isRTL){
                        date1 = DateUtils.formatDateDay(newDate) + ResourceUtils.getString(R.string.app_main_workouts_day) + DateUtils.formatDateMonth(newDate) + ResourceUtils.getString(R.string.app_main_workouts_month);
                    }else{
                        date1 = DateUtils.formatDateMonth(newDate) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(newDate) + ResourceUtils.getString(R.string.app_main_workouts_day);
                    }
                }else if(timeRange == TimeRange.MONTH){
                    Date newDate = new Date(data.time);
                    key = DateUtils.getDay(newDate) - 1;
                    if(isRTL){
                        date1 = DateUtils.formatDateDay(newDate) + ResourceUtils.getString(R.string.app_main_workouts_day) + DateUtils.formatDateMonth(newDate) + ResourceUtils.getString(R.string.app_main_workouts_month);
                    }else{
                        date1 = DateUtils.formatDateMonth(newDate) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(newDate) + ResourceUtils.getString(R.string.app_main_workouts_day);
                    }
                }
                //去除0bpm数据
                if(data.bpm > 0){
                    //记录bpm、index、日期
                    if(minBpmData.min >= data.bpm){
                        // Ties move the minimum to the later reading; minBpmData.bpm and
                        // maxBpmData.bpm hold slot keys, not readings.
                        minBpmData.min = data.bpm;
                        //记录最小值的键值（这个会变化）
                        minBpmData.bpm = key;
                    }
                    // The strict < keeps the first slot that reached the maximum.
                    if(maxBpmData.max < data.bpm){
                        maxBpmData.max = data.bpm; //最大的数据要求
                        //记录最大值的键值
                        maxBpmData.bpm = key;
                    }

                    //记录每一个区间的总数、最大值、最小值
                    ItemDate slot = bpmMap.get(key);
                    // A positive bpm marks a slot that already has readings; bpm then holds the
                    // running sum and number the count. Adding 80 to {sum 70, count 1, max 70, min
                    // 70} gives {150, 2, 80, 70}, and the label becomes the latest reading's.
                    if(slot.bpm > 0){
                        int totalData = slot.bpm + data.bpm ;//总数
                        int cot = slot.number + 1;//总个数
                        int maxData = slot.max;
                        int minData = slot.min;
                        if(data.bpm > maxData)
                            maxData = data.bpm; //最大的数据要求
                        if(data.bpm < minData)
                            minData = data.bpm;//最小的数据要求

                        bpmMap.put(key, new ItemDate(totalData,date1, cot, maxData, minData));
                    }else{
                        int totalData = data.bpm ;//总数
                        int cot = 1;//总个数
                        int max = data.bpm;
                        int min = data.bpm;
                        bpmMap.put(key,new ItemDate(totalData,date1, cot, max, min));
                    }

                    //记录最后一笔数据：max 保存其键值
                    lastBpmData = new ItemDate(data.bpm,date1,1,key,0);
                }

            }


            //计算每个区间的平均值
            int count = 0;
            // Turns each slot sum into an integer average, e.g. 155 / 2 = 77, and counts the
            // filled slots; empty slots keep bpm 0 and are skipped, so number is never 0 in the
            // division.
            for (Map.Entry<Integer, ItemDate> entry : bpmMap.entrySet()) {
                if(entry.getValue().bpm > 0){
                    ItemDate itemDate = entry.getValue();
                    itemDate.bpm = itemDate.bpm / itemDate.number;
                    entry.setValue(itemDate);
                    count = count + 1;
                }
            }
            if(timeRange == TimeRange.DAY){
                //设置最后一笔数据
                if(lastBpmData != null){
                    // The slot of the last reading shows that raw reading instead of its average,
                    // with count 1 and min 0.
                    bpmMap.put(lastBpmData.max, lastBpmData);
                }

                //1、获取最大值
                if(count > 2){
                    // With more than two filled slots, the slots holding the overall maximum and
                    // minimum show those raw readings instead of their averages, so a slot
                    // averaging 90 from 80 and 100 shows 100 when 100 is the peak.
                    int maxIndex = maxBpmData.bpm;
                    int minIndex = minBpmData.bpm;
                    //更换最大的数据
                    ItemDate itemDate = bpmMap.get(maxIndex);
                    itemDate.bpm = maxBpmData.max;
                    bpmMap.put(maxIndex, itemDate);
                    //更换最小的数据
                    itemDate = bpmMap.get(minIndex);
                    itemDate.bpm = minBpmData.min;
                    bpmMap.put(minIndex, itemDate);
                }

                // count is the number of filled slots; the last-reading and peak steps only
                // overwrite slots that are already filled, so there is still one point per filled
                // slot.
                float[] yArray = new float[count];
                float[] xArray = new float[count];

                Map<Integer, ItemDate> tempMap = new HashMap<>();
                count = 0;
                // Points are numbered in bpmMap's iteration order, and that number becomes the new
                // key of each slot record.
                for (Map.Entry<Integer, ItemDate> entry : bpmMap.entrySet()) {
                    ItemDate itemDate = entry.getValue();
                    int data = itemDate.bpm;
                    if(data <= 0)
                        continue;

                    // x is the slot key over bpmMap's size, still 288 here, so key 165 sits at 165
                    // / 288, about 0.57.
                    int key = entry.getKey();
                    //y
                    if(data > 40){
                        // y is a 0..1 fraction matching the 40/100/160/220 axis: 40..220 bpm maps
                        // linearly onto 0.25..1, so 130 gives 90 / 180 * 0.75 + 0.25 = 0.625,
                        // while readings up to 40 share the lowest quarter, 20 giving 0.125.
                        data = data - 40;
                        yArray[count] = ((float)data / 180f) * 0.75f + 0.25f;
                    }else{
                        yArray[count] = ((float)data / 40f) * 0.25f;
                    }
                    //x
                    xArray[count] = ((float) key / bpmMap.size());
                    //装回原来的数据
                    tempMap.put(count,itemDate);
                    count = count + 1;
                }
                //清空，赋值真实的数据
                bpmMap.clear();
                // bpmMap now holds the point-indexed map, so a chart selection index finds its
                // slot both in the listener and in HeartRateDetailActivity.
                bpmMap.putAll(tempMap);

                List<ChartData<LineChartData>> lineChartData = ActivityChartBuilder.buildHeartRateLineChartData(xArray, yArray);

                chartLineDataObservableField.set(lineChartData);

                //默认选择最后一笔
                onDataSelectedListener.onSelected(findLastDataIndex(chartLineDataObservableField.get()));
            }else if(timeRange == TimeRange.WEEK || timeRange == TimeRange.MONTH){
                // One bar per slot: bpmMap still has numEntries keys here, so these arrays are
                // indexed by slot key.
                float[] yOneArray = new float[bpmMap.size()];
                float[] yTwoArray = new float[bpmMap.size()];
                int[] colors = new int[bpmMap.size()];

                //装载柱状图的数据
                for (Map.Entry<Integer, ItemDate> entry : bpmMap.entrySet()) {
                    if(entry.getValue().bpm > 0){
                        ItemDate itemDate = entry.getValue();
                        // min >= max only when the slot's extremes are equal; the base then uses
                        // 41 instead of 40 so it sits just below the top and the bar stays
                        // visible: 100 gives top 0.5 and base about 0.496.
                        if(itemDate.min >= itemDate.max){
                            if(itemDate.max > 40){
                                yOneArray[entry.getKey()] = (((itemDate.max-40)/180f) * 0.75f + 0.25f);
                                yTwoArray[entry.getKey()] = (((itemDate.min-41)/180f) * 0.75f + 0.25f);
                            }else{
                                yOneArray[entry.getKey()] = ((itemDate.max/40f) * 0.25f);//这个包含了一个40
                                yTwoArray[entry.getKey()] = ((itemDate.min/41f) * 0.25f);
                            }
                        }else{
                            if(itemDate.max > 40){
                                yOneArray[entry.getKey()] = (((itemDate.max-40)/180f) * 0.75f + 0.25f);
                            }else{
                                yOneArray[entry.getKey()] = ((itemDate.max/40f) * 0.25f);//这个包含了一个40
                            }
                            // Distinct extremes place each end on its own side of the 40 bpm
                            // break, with the same scale as the line chart.
                            if(itemDate.min > 40){
                                yTwoArray[entry.getKey()] = (((itemDate.min-40)/180f) * 0.75f + 0.25f);
                            }else{
                                yTwoArray[entry.getKey()] = ((itemDate.min/40f) * 0.25f);
                            }
                        }
                        // Empty slots keep color 0 and zero heights.
                        colors[entry.getKey()] = 0xFFF7406C;//设置颜色
                    }
                }
                for(int i = 0; i < numEntries; i++){
                    // yOne becomes the bar height above the yTwo base: max 100 and min 70 give 0.5
                    // - 0.375 = 0.125.
                    yOneArray[i] = yOneArray[i] - yTwoArray[i]; //最大和最小的差值
                }

                List<ChartData<BarChartData>> barChartData = ActivityChartBuilder.buildBarChartData(colors, yOneArray,yTwoArray);
                chartBarDataObservableField.set(barChartData);

                //默认选择最后一笔
                onDataSelectedListener.onSelected(findLastDataIndex(chartBarDataObservableField.get()));
            }
        }
    }


    /**
     * A per-slot record passed to HeartRateDetailActivity through a Bundle, hence Serializable.
     * Its fields are reused: bpm holds a running sum and then the average; in the peak records bpm
     * holds a slot key, and in the last-reading record max holds it.
     */
    public static class ItemDate implements Serializable{

        public int bpm;
        public String date;
        //数量记录
        public int number;
        //区域最大值
        public int max;
        //区域最小值
        public int min;

        public ItemDate(int bpm, String date,int number, int max, int min) {
            this.bpm = bpm;
            this.date = date;
            this.number = number;
            this.max = max;
            this.min = min;
        }

        @Override
        public String toString() {
            return "ItemDate{" +
                    "bpm=" + bpm +
                    ", date='" + date + '\'' +
                    ", number=" + number +
                    ", max=" + max +
                    ", min=" + min +
                    '}';
        }
    }
}
