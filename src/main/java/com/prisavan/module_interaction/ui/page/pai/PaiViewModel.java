/*
 * Backs a PAI screen with observable fields for data binding. On creation it loads today's PAI
 * totals into fields for a progress ring. It also loads today's heart-rate readings and turns them
 * into line-chart points in 5-minute slots, and loads the selected week's PAI records into a chart
 * held by a pager page. Pager pages are registered through newViewPagerViewModel and swapped
 * through setViewPagerViewModel, so async results land only on pages already registered. Calendar
 * state (selected year and month, arrow visibility) is updated by a month-change listener. Each
 * load is an RxJava stream observed on the Android main thread, and errors are only logged.
 */
package com.prisavan.module_interaction.ui.page.pai;

import android.app.Application;
import android.graphics.Color;
import android.util.Log;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.ActivityChartBuilder;
import com.prisavan.module_interaction.core.MenstrualStyle;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_interaction.ui.chart.line_chart.LineChartData;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.CalendarView;
import com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.HeartRateChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.PaiChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.TimeRange;
import com.prisavan.module_service.bean.DeviceHeartRate;
import com.prisavan.module_service.bean.DevicePAI;
import com.prisavan.module_service.device_manager.DeviceHeartRateManager;
import com.prisavan.module_service.device_manager.DevicePAIManager;
import com.prisavan.module_service.device_manager.PhysiologicalPeriodManager;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.helper.DateHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

import org.greenrobot.eventbus.EventBus;

public class PaiViewModel extends MyBaseViewModel {
    /**
     * Starts as three zero points drawn in transparent colour, so the chart has an invisible
     * placeholder until formatData replaces it with real heart-rate points.
     */
    public final ObservableField<List<ChartData<LineChartData>>> chartLineDataObservableField = new ObservableField<List<ChartData<LineChartData>>>(ActivityChartBuilder.buildLineChartData(
            new float[]{0f, 0f, 0f},
            new float[]{0f, 0f, 0f},
            new int[]{Color.TRANSPARENT, Color.TRANSPARENT,Color.TRANSPARENT}));
    public final ObservableField<XAxis> xAxisObservableField = new ObservableField<>();
    /**
     * The four labels are evenly spaced, so 40, 100, 160 and 220 bpm sit at 0.25, 0.5, 0.75 and
     * 1.0 of the height, which matches the y ratios computed in formatData.
     */
    public final ObservableField<YAxis> yAxisObservableField = new ObservableField<>(
            ActivityChartBuilder.buildYAxis(new String[]{"40","100","160", "220"}));

    /**
     * Selection callback that currently ignores the selected index.
     */
    public BaseChart.OnDataSelectedListener onDataSelectedListener = index -> {
    };


    public final ObservableField<Date> selectedDate = new ObservableField<>(); //选中的日期

    /**
     * The same instance is handed to every PaiChartViewModel created here, so all pager charts
     * share one top value.
     */
    public final ObservableInt paiTopValue = new ObservableInt(0); //最大值

    public final ObservableInt paiValue = new ObservableInt(0);  //总PAI
    public final ObservableInt paiLowValue = new ObservableInt(0); //低PAI
    public final ObservableInt paiMedialValue = new ObservableInt(0); //中PAI
    public final ObservableInt paiHighValue = new ObservableInt(0); //高PAI
    public final ObservableDouble paiValueProgress = new ObservableDouble(0); //PAI值环形百分比



    /**
     * Keyed by chart slot; during formatData each value holds a running sum in bpm and a reading
     * count in number, and afterwards it is rekeyed by the point's position in the drawn line.
     */
    private Map<Integer, HeartRateChartViewModel.ItemDate> bpmMap = new HashMap<>();
    /**
     * Read once from the default locale at construction; it decides whether week and month labels
     * put the day or the month first.
     */
    protected boolean isRTL = TextUtilsCompat.getLayoutDirectionFromLocale(
            Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;



    public class UIChangeObservable {
        public SingleLiveEvent onUpdateUI = new SingleLiveEvent();

    }

    /**
     * Holder for one pager page; the page's chart can be replaced later while the holder object
     * stays the same.
     */
    public static class ViewPagerViewModel {
        public final ObservableField<ChartViewModel<?>> chartViewModel = new ObservableField<>();
    }

    public class Item {
        public int icon;

        public Item(int icon){
            this.icon = icon;
        }
    }

    public static class ItemDate implements Serializable {
        public int bpm;
        public String date;
        public int number;
        public int max;
        public int min;

        public ItemDate(int bpm,String date,int number,int max,int min){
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

    public UIChangeObservable uc = new UIChangeObservable();
    private PhysiologicalPeriodManager physiologicalPeriodManager = PhysiologicalPeriodManager.getInstance();

    /**
     * Exposes one of the ViewModelState values to observers through LiveData.
     */
    public final MutableLiveData<ViewModelState> menstrualState = new MutableLiveData<>();


    /**
     * Lower and upper bounds used by onMonthChangeListener to hide the month arrows.
     */
    public final int minYear = 2016;
    public final int maxYear = 2050;
    public ObservableBoolean forecast = new ObservableBoolean(false);
    public final ObservableBoolean menstrualSwitch = new ObservableBoolean(false); //经期开关状态
    public final ObservableField<Map<String, Calendar>> schemeDate = new ObservableField<>(); //经期日历控件日历数据列表
    public final ObservableField<String> selectDate = new ObservableField<>(DateUtils.formatDate_yyyy_MM_dd(new Date())); //选中的日期
    public final ObservableField<Integer> selectMonth = new ObservableField<>(DateUtils.getMonth(new Date())); //选中月份
    public final ObservableField<Integer> selectYear = new ObservableField<>(DateUtils.getYear(new Date())); //选中年份
    private final SimpleDateFormat dateFormatYMD = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);


    public final ObservableField<MenstrualStyle> style = new ObservableField<>(); //经期类型样式

    public ObservableBoolean hideIndicatorStart = new ObservableBoolean(true); //控制左箭头显示
    public ObservableBoolean hideIndicatorEnd = new ObservableBoolean(true); //控制右箭头显示

    /**
     * PaiViewModel构造方法
     */
    public PaiViewModel(Application application) {
        super(application);

        xAxisObservableField.set(ActivityChartBuilder.buildDayHourXAxis());
        // Today's range runs from local midnight to the next midnight, with the end exclusive by
        // construction.
        long startTime = DateHelper.INSTANCE.clearTime(new Date()).getTime();
        long endTime = DateHelper.INSTANCE.clearTime(DateUtils.addDay(new Date(), 1)).getTime();


        //请求当天PAI数据
        DevicePAIManager.load2(startTime, endTime, "daily")
                .observeOn(
                        AndroidSchedulers.mainThread(), true)
                .subscribe(
                        devicePAIS -> {
                            // Exceptions thrown while applying results are caught and logged, so a
                            // bad record leaves the previous field values in place.
                            try {
                                if (devicePAIS.size() > 0) {
                                    for (int i=0; i < devicePAIS.size(); i++) {
                                        // Only the first record is read on every pass of this
                                        // loop, so the fields always end up holding the values of
                                        // the first record.
                                        if (devicePAIS.get(0) != null) {
                                            paiValue.set((int)devicePAIS.get(0).totalValue);  //总PAI值
                                            paiLowValue.set((int)devicePAIS.get(0).lowValue);  //低PAI
                                            paiMedialValue.set((int)devicePAIS.get(0).medialValue);  //中PAI
                                            paiHighValue.set((int)devicePAIS.get(0).highValue);  //高PAI
                                            paiValueProgress.set(NumberUtils.formatDivWithDecimal(paiValue.get(),150,2));  //PAI值环形百分比
                                            // Sent after the fields are set so EventBus
                                            // subscribers redraw the progress ring from the new
                                            // values.
                                            EventBus.getDefault().post("UPDATE_PAI_PROGRESS_DATA");
                                        }
                                    }
                                } else {
                                    // With no record for today, every value is reset to zero and
                                    // the same redraw event is still posted.
                                    paiValue.set(0);  //总PAI值
                                    paiLowValue.set(0);  //低PAI
                                    paiMedialValue.set(0);  //中PAI
                                    paiHighValue.set(0);  //高PAI
                                    paiValueProgress.set(NumberUtils.formatDivWithDecimal(0,150,2));  //PAI值环形百分比
                                    EventBus.getDefault().post("UPDATE_PAI_PROGRESS_DATA");
                                }
                            } catch (Exception ex) {
                                Logger.Companion.error(null,ex);
                            }
                        }, throwable -> {
                            Logger.Companion.error(null,throwable);
                        }
                );


        //请求心率折线图LineData数据
        DeviceHeartRateManager.load2(startTime, endTime, "daily")
                .observeOn(
                        AndroidSchedulers.mainThread(), true)
                .subscribe(
                        heartRates -> {
                            try {
                                // Passes TimeRange.DAY, the only range for which formatData pushes
                                // new line data to the chart.
                                formatData(TimeRange.DAY, new Date(), heartRates);
                            } catch (Exception ex) {
                                Logger.Companion.error(null,ex);
                            }
                        }, throwable -> {
                            Logger.Companion.error(null,throwable);
                        }
                );

        // Runs before any pager page is registered, so its immediate and async updates reach page
        // 2 only if newViewPagerViewModel(2) has been called by the time they arrive.
        changeSelectedDate(2,new Date());





    }


    /**
     * ObservableField 格式化日期方法
     */
    public String dateFormat(int m) {
        return formatDateM(m);

    }

    /**
     * 格式化日期数据
     */
    private String formatDateM(int month) {
        // Minus one marks no month and yields null; other values are 1-based months.
        if (month == -1) return null;
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // Day is set to 1 before the month, so a date such as the 31st cannot roll into the next
        // month when the target month is shorter.
        calendar.set(java.util.Calendar.DATE, 1);
        calendar.set(java.util.Calendar.MONTH, month - 1);
        return DateUtils.formatDateMonth(calendar.getTime());
    }


    private final Map<Integer, ViewPagerViewModel> viewPagerViewModelMap = new HashMap<>();
    public final CalendarView.OnMonthChangeListener onMonthChangeListener = (year, month) -> {
        selectYear.set(year);
        selectMonth.set(month);

        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.YEAR, year);
        calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
        calendar.set(java.util.Calendar.MONTH, month);

        // 设置月份指示器是否显示
        calendar.add(java.util.Calendar.MONTH, -1);
        // The start arrow is hidden only for January of the minimum year or earlier; the end arrow
        // is hidden from the maximum year on.
        hideIndicatorStart.set(year<=minYear && month==1?true:false);

        hideIndicatorEnd.set(year<maxYear?false:true);

    };


    /**
     * PaiViewModel数据格式化
     */
    private void formatData(TimeRange timeRange, Date date, List<DeviceHeartRate> heartRates) {
        // length is the number of slots: 288 five-minute slots for a day, 7 for a week, or the
        // month's day count.
        int length = 0;
        XAxis xAxis = null;
        if (timeRange == TimeRange.DAY) {
            xAxis = ActivityChartBuilder.buildDayHourXAxis();
            length = 24 * 12;
        } else if (timeRange == TimeRange.WEEK) {
            xAxis = ActivityChartBuilder.buildWeekXAxis();
            length = 7;
        } else if (timeRange == TimeRange.MONTH) {
            xAxis = ActivityChartBuilder.buildMonthXAxis(date);
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTime(DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getLastDayOfMonth(date)));
            length = calendar.get(java.util.Calendar.DAY_OF_MONTH);

        }

        xAxisObservableField.set(xAxis);

        // With an empty list nothing below runs, so bpmMap and the chart keep their previous
        // contents.
        if (heartRates.size() >= 1) {
            for (int i  = 0; i < length; i ++) {
                // Fills every slot with a zero entry first, so the lookup at bpmMap.get(index)
                // below never returns null for an index within range.
                bpmMap.put(i,new HeartRateChartViewModel.ItemDate(0,"",0,0,0));
            }
            HeartRateChartViewModel.ItemDate itemDateMax = new HeartRateChartViewModel.ItemDate(0,"",0,0,0);
            HeartRateChartViewModel.ItemDate itemDateMin = new HeartRateChartViewModel.ItemDate(0,"",0,0,0);


            // Seeds the overall minimum with the first positive reading, so the later comparison
            // has a real value to start from; the overall maximum starts at 0, so any positive
            // reading beats it.
            for (DeviceHeartRate heartRate : heartRates) {
                if (heartRate.bpm > 0) {
                    itemDateMin.min = heartRate.bpm;
                    break;
                }

            }

            // Holds the last positive reading, with its max field reused to store its slot index.
            HeartRateChartViewModel.ItemDate itemDate1 = null; //存储天的最后一条数据
            for (DeviceHeartRate heartRate : heartRates) {
                int index = 0;
                String xDate = "";

                if (timeRange == TimeRange.DAY) {
                    // Slot index is hour times 12 plus the five-minute block; for example 14:37
                    // gives 14 * 12 + 7 = 175, and its label below is 14:35.
                    index = (((DateUtils.getHour(new Date(heartRate.time))) * 12 )+ Integer.parseInt(String.format("%02d", DateUtils.getMinute(new Date(heartRate.time)) / 5)));
                    Date date1 = new Date(heartRate.time);
                    java.util.Calendar calendar = java.util.Calendar.getInstance();
                    calendar.setTime(date1);
                    calendar.set(java.util.Calendar.MINUTE,(DateUtils.getMinute(new Date(heartRate.time)) / 5) * 5);
                    xDate = DateUtils.formatDateHHmm(calendar.getTime());
                } else if (timeRange == TimeRange.WEEK) {
                    Date date1 = new Date(heartRate.time);
                    index = DateUtils.getWeek(date1) - 1;
                    if (isRTL) {
                        xDate =DateUtils.formatDateDay(date1) + ResourceUtils.getString(R.string.app_main_workouts_day)
                                + DateUtils.formatDateMonth(date1) + ResourceUtils.getString(R.string.app_main_workouts_month);
                    } else {
                        xDate =DateUtils.formatDateMonth(date1) + ResourceUtils.getString(R.string.app_main_workouts_month)
                                + DateUtils.formatDateDay(date1) + ResourceUtils.getString(R.string.app_main_workouts_day);
                    }
                }  else if (timeRange == TimeRange.MONTH) {
                    Date date1 = new Date(heartRate.time);
                    index = DateUtils.getDay(date1) - 1;
                    if (isRTL) {
                        xDate =DateUtils.formatDateDay(date1) + ResourceUtils.getString(R.string.app_main_workouts_day)
                                + DateUtils.formatDateMonth(date1) + ResourceUtils.getString(R.string.app_main_workouts_month);
                    } else {
                        xDate =DateUtils.formatDateMonth(date1) + ResourceUtils.getString(R.string.app_main_workouts_month)
                                + DateUtils.formatDateDay(date1) + ResourceUtils.getString(R.string.app_main_workouts_day);
                    }
                }

                // Readings of 0 or below are skipped entirely, so they count towards no slot,
                // minimum or maximum.
                if (heartRate.bpm > 0) {
                    // The bpm field of itemDateMin and itemDateMax holds a slot index, not a heart
                    // rate; ties for the minimum move it to the later slot, while ties for the
                    // maximum keep the earlier slot.
                    if (itemDateMin.min >= heartRate.bpm) {
                        itemDateMin.min = heartRate.bpm;
                        itemDateMin.bpm = index;
                    }
                    if (itemDateMax.max < heartRate.bpm) {
                        itemDateMax.max = heartRate.bpm;
                        itemDateMax.bpm = index;
                    }
                    HeartRateChartViewModel.ItemDate itemDate = bpmMap.get(index);
                    // A slot with a positive sum already has readings, so the new reading is added
                    // to the sum, the count grows by one, and the slot's own max and min are
                    // widened.
                    if (itemDate.bpm > 0) {
                        int bpm = itemDate.bpm + heartRate.bpm;
                        int max = (heartRate.bpm > itemDate.max) ? heartRate.bpm : itemDate.max;
                        int min = (heartRate.bpm < itemDate.min) ? heartRate.bpm : itemDate.min;
                        itemDate = new HeartRateChartViewModel.ItemDate(bpm, xDate, itemDate.number + 1, max, min);
                        bpmMap.put(index, itemDate);

                    } else {
                        bpmMap.put(index, new HeartRateChartViewModel.ItemDate(heartRate.bpm, xDate, 1, heartRate.bpm, heartRate.bpm));
                    }

                    itemDate1 = new HeartRateChartViewModel.ItemDate(heartRate.bpm, xDate, 1, index, 0);

                }
            }

            // Turns each sum into an integer average, for example 70 + 75 = 145 over 2 readings
            // gives 72, and counts the slots that have data.
            int count = 0;
            for (Map.Entry<Integer, HeartRateChartViewModel.ItemDate> entry : bpmMap.entrySet()) {
                if (entry.getValue().bpm > 0) {
                    HeartRateChartViewModel.ItemDate itemDate = entry.getValue();
                    itemDate.bpm = itemDate.bpm / itemDate.number;

                    entry.setValue(itemDate);
                    count++;
                }
            }

            if (timeRange == TimeRange.DAY) {
                if (itemDate1 != null) {
                    // Replaces the averaged entry of the last reading's slot with that raw single
                    // reading, so the line ends on the latest measured value.
                    bpmMap.put(itemDate1.max, itemDate1);
                }
                //bpm点大于2个时,设置最大最小点的bpm为最大最小值
                if (count > 2) {
                    int indexMax = itemDateMax.bpm;
                    int indexMin = itemDateMin.bpm;

                    HeartRateChartViewModel.ItemDate hideMax = bpmMap.get(indexMax);
                    hideMax.bpm = itemDateMax.max;
                    bpmMap.put(indexMax, hideMax);

                    HeartRateChartViewModel.ItemDate hideMin = bpmMap.get(indexMin);
                    hideMin.bpm = itemDateMin.min;
                    bpmMap.put(indexMin, hideMin);
                }

                float xRatios[] = new float[count]; //index 占总数的百分比
                float yRatios[] = new float[count]; //bpm 在坐标轴上的临界百分比 40~220
                int j = 0;
                Map<Integer, HeartRateChartViewModel.ItemDate> def = new HashMap<>();
                for (Map.Entry<Integer, HeartRateChartViewModel.ItemDate> entry : bpmMap.entrySet()) {
                    HeartRateChartViewModel.ItemDate itemDate = entry.getValue();
                    if (itemDate.bpm <= 0) continue;
                    int index = entry.getKey();
                    if (itemDate.bpm > 40) {
                        // Above 40 bpm the value maps linearly onto 0.25 to 1.0; for example 130
                        // bpm gives 90 / 180 * 0.75 + 0.25 = 0.625. At 40 or below it maps onto 0
                        // to 0.25, so 30 bpm gives 0.1875.
                        yRatios[j] = (itemDate.bpm - 40) / 180f * 0.75f + 0.25f;
                    } else {
                        yRatios[j] = itemDate.bpm / 40f * 0.25f;
                    }
                    // The divisor is the total slot count (288 for a day), so slot 175 lands at
                    // about 0.608 of the width.
                    xRatios[j] = (float) index / bpmMap.size();
                    def.put(j, itemDate);
                    j++;


                }

                // Rekeyed by point position j, so a position in the drawn line looks up its own
                // entry.
                bpmMap.clear();
                bpmMap.putAll(def);

                chartLineDataObservableField.set(ActivityChartBuilder.buildHeartRateLineChartData(xRatios, yRatios));

            }
        }

    }

    /**
     * Returns the position of the last entry whose data has a value, or -1 when the list is null,
     * empty or has no such entry.
     */
    protected <D extends ChartData.Data> int findLastDataIndex(List<ChartData<D>> datas) {
        int index = -1;
        if (datas != null) {
            for (int i = 0, len = datas.size(); i < len; i++) {
                if (datas.get(i) != null && datas.get(i).data != null && datas.get(i).data.hasValue) {
                    index = i;
                }
            }
        }
        return index;
    }


    /**
     * 设置指定位置的chartViewModel
     */
    public void setViewPagerViewModel(int index, ChartViewModel<?> chartViewModel) {
        // Does nothing when no holder was created for this index by newViewPagerViewModel.
        ViewPagerViewModel viewPagerViewModel = viewPagerViewModelMap.get(index);
        if (viewPagerViewModel != null) {
            viewPagerViewModel.chartViewModel.set(chartViewModel);

        }
    }

    /**
     * 创建ViewPagerViewModel
     */
    public ViewPagerViewModel newViewPagerViewModel(int index) {
        // A new page starts with an empty weekly PAI chart for today until changeSelectedDate
        // fills it.
        ViewPagerViewModel viewPagerViewModel = new ViewPagerViewModel();
        viewPagerViewModel.chartViewModel.set(
                new PaiChartViewModel(TimeRange.WEEK,
                        new Date(),
                        Collections.<DevicePAI>emptyList(),
                        paiTopValue));
        viewPagerViewModelMap.put(index, viewPagerViewModel);
        return viewPagerViewModel;
    }



    /**
     * 日历选择日期
     */
    public void changeSelectedDate(int which,Date date) {

        // Shows an empty weekly chart for the new date right away; the loaded records replace it
        // when the request returns.
        selectedDate.set(date);
        setViewPagerViewModel(which,
                new PaiChartViewModel(TimeRange.WEEK,
                        selectedDate.get(),
                        Collections.<DevicePAI>emptyList(),
                        paiTopValue));


        // The range is fixed to WEEK here, so only the week branch below runs.
        TimeRange timeRange =TimeRange.WEEK;
        long startTime;
        long endTime;
        if (TimeRange.DAY == timeRange) {
            startTime = DateHelper.INSTANCE.clearTime(selectedDate.get()).getTime();
            endTime = DateHelper.INSTANCE.clearTime(DateUtils.addDay(selectedDate.get(), 1)).getTime();
        }  else if (TimeRange.WEEK == timeRange) {
            startTime = DateHelper.INSTANCE.clearTime(DateUtils.getFirstDayOfWeekNew(selectedDate.get())).getTime();
            // The week ends at the start of the day after its last day, so records from the whole
            // last day are included.
            endTime = DateUtils.addDay(DateHelper.INSTANCE.clearTime(DateUtils.getLastDayOfWeekNew(selectedDate.get())), 1).getTime();
        } else {
            startTime = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getFirstDayOfMonth(selectedDate.get())).getTime();
            endTime = DateUtils.addDay(DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getLastDayOfMonth(selectedDate.get())), 1).getTime();
        }


        DevicePAIManager.load2(startTime, endTime, "weekly")
                .observeOn(
                        AndroidSchedulers.mainThread(), true)
                .subscribe(
                        devicePAIS -> {
                            try {

                                if (devicePAIS.size() > 0) {
                                    // previousTime holds the previous record's time. Starting at 0 makes
                                    // the first record open a new day entry.
                                    long previousTime = 0;
                                    ArrayList<DevicePAI> devicePAIS1 = new ArrayList<>();
                                    // 同一天只保留时间最晚的一条
                                    for (int i = 0; i < devicePAIS.size(); i++) {
                                        // Only adjacent records are compared, so records from one
                                        // day merge only when they arrive next to each other; a
                                        // later one replaces the kept entry only if its time
                                        // exceeds the previous record's time.
                                        if (!DateUtils.formatEnDate_yyyy_MM_dd(new Date(previousTime)).equals(DateUtils.formatEnDate_yyyy_MM_dd(new Date(devicePAIS.get(i).time)))) {
                                            devicePAIS1.add(devicePAIS.get(i));
                                        } else if (devicePAIS.get(i).time>previousTime){
                                            devicePAIS1.set(devicePAIS1.size()-1,devicePAIS.get(i));
                                        }
                                        previousTime = devicePAIS.get(i).time;
                                    }
                                    Log.e("jdoe",devicePAIS1.toString());
                                    // The page shows the deduplicated records; with no records an
                                    // empty chart is set instead.
                                    setViewPagerViewModel(which,
                                            new PaiChartViewModel(TimeRange.WEEK,
                                                    selectedDate.get(),
                                                    devicePAIS1,
                                                    paiTopValue));
                                }
                                else {
                                    setViewPagerViewModel(which,
                                            new PaiChartViewModel(TimeRange.WEEK,
                                                    selectedDate.get(),
                                                    Collections.<DevicePAI>emptyList(),
                                                    paiTopValue));
                                }
                            } catch (Exception ex) {
                                Logger.Companion.error(null,ex);
                            }
                        }, throwable -> {
                            Logger.Companion.error(null,throwable);
                        }
                );
    }


    /**
     * Values that can be posted through menstrualState.
     */
    public enum ViewModelState {
        stateDetail,
        alterDialog1,
        alterDialog2
    }


}
