/*
 * Turns a list of device sleep records for one day, week or month into the text, numbers and
 * ring-chart data that the sleep summary screen binds to. The constructor runs formatData once.
 * formatData sorts each record into a day slot in sleepMap and napMap, separates short naps from
 * main sleep, sums stage durations and averages them over the days with main sleep, and then fills
 * the observable fields, ending with a one-line evaluation. sleepDuration and setFontColor build
 * the styled duration sentence, and divideTime averages a total across the days that have data.
 * addAll and sort prepare a copy with sorted points for the quality score, and the nested Item and
 * ItemViewModel carry values to the layouts.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.core.text.TextUtilsCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableLong;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.ActivityChartBuilder;
import com.prisavan.module_interaction.ui.chart.charts.SleepRingChartData;
import com.prisavan.module_interaction.ui.page.activity.ActivityDetailActivity;
import com.prisavan.module_interaction.ui.page.faq.SleepFaqActivity;
import com.prisavan.module_service.bean.DeviceSleep;
import com.prisavan.module_service.bean.DeviceSleepPoint;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.SleepAnalyseUtils;
import com.prisavan.module_service.util.SleepUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPointState;
import com.cydetro.android.scaffold.helper.DateHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * Each public observable starts with a placeholder such as "--", an empty string or an Item whose
 * number is -1. formatData overwrites a field only when it reaches the step that computes it, so
 * its early returns leave the later fields at these placeholders.
 */
public class SleepSummaryViewModel extends SummaryViewModel<DeviceSleepWithPoint> {
    /*睡眠时长*/
    private String sleepHour = "0";
    /**
     * sleepHour and sleepMin hold the total-sleep hour and minute text between the steps of
     * formatData. sleepHour becomes "--" when the total is under one hour. Both start as "0", so
     * the first sleepDuration call shows zeros.
     */
    private String sleepMin = "0";
    /**
     * Stays "--" when there is no main sleep or when the averaged REM duration was set to the -1
     * "no stage data" value; otherwise it shows the score from SleepAnalyseUtils.
     */
    public final ObservableField<String> point = new ObservableField<>("--");//睡眠评分
    /**
     * Set twice by sleepDuration(): once with zeros before any data check, and again with the
     * score once the totals are known.
     */
    public final ObservableField<SpannableStringBuilder> sleepDuration = new ObservableField<>();
    /*清醒*/
    public final ObservableField<String> awakeHour = new ObservableField<>("");
    /**
     * The hour part stays empty unless the averaged duration reaches a full hour, and the minute
     * part shows "--" when its remainder is zero. The deep, light and REM pairs below follow the
     * same rule.
     */
    public final ObservableField<String> awakeMin = new ObservableField<>("--");
    /*深睡*/
    public final ObservableField<String> deepHour = new ObservableField<>("");
    public final ObservableField<String> deepMin = new ObservableField<>("--");
    /*浅睡*/
    public final ObservableField<String> lightHour = new ObservableField<>("");
    public final ObservableField<String> lightMin = new ObservableField<>("--");
    /*快速眼动*/
    public final ObservableField<String> remHour = new ObservableField<>("");
    public final ObservableField<String> remMin = new ObservableField<>("--");

    /**
     * Java runs these initializers after the superclass constructor returns, so timeRange holds
     * whatever that constructor assigned. The third argument is true for every range except DAY,
     * and a number of -1 marks an item that has no value yet.
     */
    public final ObservableField<Item> nightSleepHour = new ObservableField<>(new Item(-1, "", timeRange != TimeRange.DAY));//睡眠时长
    public final ObservableField<Item> deepScale = new ObservableField<>(new Item(-1, "", timeRange != TimeRange.DAY));//深睡占比
    public final ObservableField<Item> lightScale = new ObservableField<>(new Item(-1, "", timeRange != TimeRange.DAY));//浅睡占比
    public final ObservableField<Item> remScale = new ObservableField<>(new Item(-1, "", timeRange != TimeRange.DAY));//REM占比
    public final ObservableField<Item> deepSleepContinuity = new ObservableField<>(new Item(-1, "", timeRange != TimeRange.DAY));//深睡连续性
    public final ObservableField<Item> timesAwake = new ObservableField<>(new Item(-1, "", timeRange != TimeRange.DAY));//醒来次数
    /**
     * The two regularity items pass false as their flag here and again when formatData sets them,
     * whatever the range is.
     */
    public final ObservableField<Item> RofTimeToBed = new ObservableField<>(new Item(-1, "", false));//入睡时间规律性
    public final ObservableField<Item> wenToBedTime = new ObservableField<>(new Item(-1, "", timeRange != TimeRange.DAY));//上床时间
    public final ObservableField<Item> sleepRegularity = new ObservableField<>(new Item(-1, "", false));//睡眠规律性
    public final ObservableField<Item> gotUpTime = new ObservableField<>(new Item(-1, "", timeRange != TimeRange.DAY));//起床时间
    /**
     * Fixed reference ranges for display; nothing in this class changes them after construction.
     */
    public final ObservableField<String> deepString = new ObservableField<>("15-25%");
    public final ObservableField<String> lightString = new ObservableField<>("40-60%");
    public final ObservableField<String> remString = new ObservableField<>("20-25%");
    public final ObservableField<String> awakeString = new ObservableField<>("0-2" + ResourceUtils.getString(R.string.app_main_activity_sleep_times));

    public final ObservableField<String> napTime = new ObservableField<>();
    public final ObservableField<String> totalTime = new ObservableField<>();
    /**
     * These total and average strings keep "--" when the list is empty, because formatData returns
     * before reaching them.
     */
    public final ObservableField<String> totalTimeHour = new ObservableField<>("--");
    public final ObservableField<String> totalTimeMin = new ObservableField<>("--");
    public final ObservableField<String> totalTimeHourNum = new ObservableField<>("--");
    public final ObservableField<String> totalTimeMinNum = new ObservableField<>("--");
    public final ObservableField<String> avgTimeHourNum = new ObservableField<>("--");
    public final ObservableField<String> avgTimeMinNum = new ObservableField<>("--");
    public final ObservableField<String> nightTimeHour = new ObservableField<>("--");
    public final ObservableField<String> nightTimeMin = new ObservableField<>("--");
    public final ObservableField<String> nightTimeHourNum = new ObservableField<>("--");
    public final ObservableField<String> nightTimeMinNum = new ObservableField<>("--");
    public final ObservableField<String> napTimeHourNum = new ObservableField<>("--");
    public final ObservableField<String> napTimeMinNum = new ObservableField<>("--");
    public final ObservableField<String> bedTime = new ObservableField<>("--");//以往睡觉的时间
    public final ObservableField<String> riseTime = new ObservableField<>("--");//起床的时间
    /**
     * Holds milliseconds. It is set to 0 when the total is under one hour and to the full total
     * otherwise. When stage data exists it is replaced by the per-day main-sleep average.
     */
    public final ObservableLong mTotalDuration = new ObservableLong(0);
    /**
     * The score divided by 100 and rounded to two decimals, so a score of 85 gives 0.85.
     */
    public final ObservableFloat pointProgress = new ObservableFloat(0);//睡眠评分比例
    public final ObservableFloat pointValue = new ObservableFloat(0);//睡眠评分值
    /**
     * The default ring is a single grey slice that fills the whole circle. It stays in place until
     * formatData finds main sleep with a positive averaged duration.
     */
    public final ObservableField<SleepRingChartData> sleepChartData = new ObservableField<>(
            ActivityChartBuilder.buildSleepRingChartData(new float[]{1}, new int[]{0xfff4f4f4},
                    ResourceUtils.getString(R.string.device_ui_module_summary_sleep_ratio_title),
                    ResourceUtils.getString(R.string.device_ui_module_summary_sleep_ratio)));

    /**
     * Holds one row for each nap record with a positive duration, in the order of the reversed
     * record list.
     */
    public final ObservableArrayList<ItemViewModel> itemViewModels = new ObservableArrayList<>();
    /**
     * Each row binds to rv_summary_sleep_nap_item as item, and this view model is passed as the
     * extra vm variable so the row layout can reach it.
     */
    public final ItemBinding<ItemViewModel> itemViewModelItemBinding = ItemBinding.<ItemViewModel>of(BR.item, R.layout.rv_summary_sleep_nap_item).bindExtra(BR.vm, this);

    /**
     * Becomes true only when the nap time, after any averaging, is greater than zero.
     */
    public final ObservableBoolean showNap = new ObservableBoolean(false);
    public final ObservableField<String> napDuration = new ObservableField<>();
    public final ObservableField<String> napScope = new ObservableField<>();
    //睡眠评估
    public final ObservableField<String> sleepEvaluation = new ObservableField<>();


    /**
     * Read once from the default locale; decides whether the percent sign is placed before or
     * after each stage percentage.
     */
    private boolean isRTL;
    /**
     * The key is a day slot: always 0 in DAY mode, 0-6 in WEEK mode and 0 to the month length
     * minus one in MONTH mode. The value gathers the slot's total duration, its earliest
     * main-sleep start and its latest main-sleep end.
     */
    private Map<Integer, DeviceSleep> sleepMap;//每天的睡眠汇总数据
    /**
     * Holds 1 for a slot that had at least one nap and 0 otherwise, so the sum of its values is
     * the number of days with naps.
     */
    private Map<Integer, Integer> napMap;
    /**
     * Distinct day strings built from record end times, added only in WEEK and MONTH mode. Its
     * size divides the total to give the average, so in DAY mode the averages show "--".
     */
    private List<String> hasDataDays;//有数据的天

    /**
     * The maps and list are created before formatData runs because it writes into them. formatData
     * is private and called only here, so the fields always reflect the list given at
     * construction.
     */
    public SleepSummaryViewModel(TimeRange timeRange, Date selected, List<DeviceSleepWithPoint> data) {
        super(timeRange, selected);
        isRTL = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        sleepMap = new HashMap<>();
        napMap = new HashMap<>();
        hasDataDays = new ArrayList<>();
        formatData(data);
    }

    //睡眠常见问题
    public final BindingCommand onSleepClickCommand = new BindingCommand<>(() -> EventBus.getDefault().post((ActivityDetailActivity.ConsumerEvent) (activity) -> {
        activity.startActivity(new Intent(activity, SleepFaqActivity.class));
    }));


    /**
     * Works in this order: per-record bucketing, per-slot min and max, totals and nap text, then a
     * return if there is no main sleep. After that come per-day averages of the stages, the score,
     * the ring fractions, the stage and regularity items, and finally the evaluation sentence,
     * where the first matching rule wins.
     */
    private void formatData(List<DeviceSleepWithPoint> data) {
        hasDataDays.clear();
        // Shows the zero-valued sentence first so the field is filled even when the list is empty.
        sleepDuration(sleepHour, sleepMin, 0, 0, 0);
        // An empty list returns here, leaving every other field at its initial placeholder.
        if (data.size() < 1)
            return;
        List<Long> startTimes = new ArrayList<>();
        List<Long> endTimes = new ArrayList<>();
        // sleepPoint is a copy of the records whose point lists are then sorted by index for the
        // quality score. The lists inside data keep their given order.
        List<DeviceSleepWithPoint> sleepPoint = new ArrayList<>();
        addAll(data, sleepPoint);
        sort(sleepPoint);
        // The records that SleepUtils.getSleepData returns are reversed. Later "first record"
        // lookups, such as the nap time range and the DAY bed and rise times, read index 0 of this
        // reversed list.
        List<DeviceSleepWithPoint> sleeps = SleepUtils.getSleepData(data);
        Collections.reverse(sleeps);
        long total = 0, nap = 0;
        List<DeviceSleepWithPoint> sleepList = new ArrayList<>();
        //计算睡眠评分数据组成部分的时候，只主要睡眠数据
        DeviceSleep summarySleep = null;
        // The value awakeCount receives when the first Awake point is found.
        Integer count = 1;
        // Sums the totalDuration values of main-sleep records in milliseconds; it is later divided
        // by the number of main-sleep days to give minS.
        int minute = 0;
        // The number of slots to create. It stays 0 for any range other than DAY, WEEK or MONTH.
        int dayCount = 0;//天数/周数/月份天数
        int index = 0;
        if (timeRange == TimeRange.DAY) {//日模式
            dayCount = 1;
        } else if (timeRange == TimeRange.WEEK) {//周模式，获取1-7
            dayCount = 7;
        } else if (timeRange == TimeRange.MONTH) {//月模式，获取1-31
            Calendar calendar = Calendar.getInstance();
            // The month length comes from the day-of-month of the selected month's last day. For
            // example, a 30-day month gives dayCount 30 and slots 0-29.
            calendar.setTime(DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getLastDayOfMonth(this.selectedDate)));
            dayCount = calendar.get(Calendar.DAY_OF_MONTH);
        }
        // Creates every slot up front so that lookups by index find an entry and napMap starts at
        // 0 for days without naps.
        for (int i = 0; i < dayCount; i++) {
            sleepMap.put(i, new DeviceSleep());
            napMap.put(i, 0);
        }
        for (DeviceSleepWithPoint deviceSleep : sleeps) {
            // In WEEK mode the slot is DateUtils.getWeek of the end time minus one. In DAY mode
            // index stays 0, so every record goes into one slot.
            if (timeRange == TimeRange.WEEK) {//周模式，获取index:0-6
                index = DateUtils.getWeek(new Date(deviceSleep.sleep.endTime)) - 1;
                String day = DateUtils.formatMillSeconds2YMD(deviceSleep.sleep.endTime);
                if (!hasDataDays.contains(day)) {
                    hasDataDays.add(day);
                }
            } else if (timeRange == TimeRange.MONTH) {//月模式，获取index:0-30
                // The slot is chosen by the day of the month of the record's end time, so a sleep
                // from 23:00 on the 4th to 07:00 on the 5th counts toward the 5th, index 4.
                index = DateUtils.getDay(new Date(deviceSleep.sleep.endTime)) - 1;
                String day = DateUtils.formatMillSeconds2YMD(deviceSleep.sleep.endTime);
                if (!hasDataDays.contains(day)) {
                    hasDataDays.add(day);
                }
            }
            // Every record, nap or main, adds its totalDuration to its slot. A null total means
            // this is the slot's first record, so the value is assigned instead of added.
            DeviceSleep sleep = sleepMap.get(index);
            if (sleep != null) {
                if (sleep.totalDuration != null) {
                    if (deviceSleep.sleep.totalDuration > SleepUtils.NapDuration) {
                        sleep.totalDuration = sleep.totalDuration + deviceSleep.sleep.totalDuration;
                        sleepMap.put(index, sleep);
                    } else {
                        sleep.totalDuration = sleep.totalDuration + deviceSleep.sleep.totalDuration;
                        sleepMap.put(index, sleep);
                    }
                } else {
                    sleep.totalDuration = deviceSleep.sleep.totalDuration;
                    sleepMap.put(index, sleep);
                }
            }
            // Records shorter than SleepUtils.NapDurationCalcSec count as naps: they add to nap
            // and flag the slot in napMap. They never change the slot's start and end times, the
            // stage sums or the regularity lists.
            if (deviceSleep.sleep.totalDuration < SleepUtils.NapDurationCalcSec) {
                nap = nap + deviceSleep.sleep.totalDuration;
                napMap.put(index, 1);
            } else {
                // Keeps the earliest start and the latest end over the main-sleep records in a
                // slot. For example, records from 23:00 to 03:00 and from 04:00 to 07:00 in one
                // slot give a start of 23:00 and an end of 07:00.
                DeviceSleep deviceSleep1 = sleepMap.get(index);
                if (deviceSleep1 != null) {
                    if (deviceSleep1.startTime != null) {
                        if (deviceSleep1.startTime > deviceSleep.sleep.startTime) {
                            deviceSleep1.startTime = deviceSleep.sleep.startTime;
                            sleepMap.put(index, deviceSleep1);
                        }
                    } else {
                        deviceSleep1.startTime = deviceSleep.sleep.startTime;
                        sleepMap.put(index, deviceSleep1);
                    }
                    if (deviceSleep1.endTime != null) {
                        if (deviceSleep1.endTime < deviceSleep.sleep.endTime) {
                            deviceSleep1.endTime = deviceSleep.sleep.endTime;
                            sleepMap.put(index, deviceSleep1);
                        }
                    } else {
                        deviceSleep1.endTime = deviceSleep.sleep.endTime;
                        sleepMap.put(index, deviceSleep1);
                    }
                }
                // These lists receive every main record rather than one entry per day, and they
                // feed the bedtime and wake-time regularity scores.
                startTimes.add(deviceSleep.sleep.startTime);
                endTimes.add(deviceSleep.sleep.endTime);
                minute += deviceSleep.sleep.totalDuration;
                // The first main record seeds summarySleep with its stage durations. awakeCount
                // stays null if that record has no Awake points, and the later null check starts
                // the count at 1.
                if (summarySleep == null) {
                    summarySleep = new DeviceSleep();
                    summarySleep.awakeDuration = deviceSleep.sleep.awakeDuration;
                    summarySleep.lightDuration = deviceSleep.sleep.lightDuration;
                    summarySleep.deepDuration = deviceSleep.sleep.deepDuration;
                    summarySleep.remDuration = deviceSleep.sleep.remDuration;
                    summarySleep.totalDuration = deviceSleep.sleep.totalDuration;
                    for (DeviceSleepPoint point : deviceSleep.sleepPoints) {//统计清醒
                        if (SleepPointState.valueOf(point.state) == SleepPointState.Awake) {
                            if (summarySleep.awakeCount != null) {
                                summarySleep.awakeCount++;
                            } else {
                                summarySleep.awakeCount = count;
                            }
                        }
                    }
                } else {
                    // Subtracting the negative of a value is the same as adding it, so this sums
                    // the stage durations the same way as the += used for totalDuration.
                    summarySleep.awakeDuration -= -deviceSleep.sleep.awakeDuration;
                    summarySleep.lightDuration -= -deviceSleep.sleep.lightDuration;
                    summarySleep.deepDuration -= -deviceSleep.sleep.deepDuration;
                    summarySleep.remDuration -= -deviceSleep.sleep.remDuration;
                    summarySleep.totalDuration += deviceSleep.sleep.totalDuration;
                    for (DeviceSleepPoint point : deviceSleep.sleepPoints) {//统计清醒
                        if (SleepPointState.valueOf(point.state) == SleepPointState.Awake) {
                            if (summarySleep.awakeCount != null) {
                                summarySleep.awakeCount++;
                            } else {
                                summarySleep.awakeCount = count;
                            }
                        }
                    }
                }
                // sleepList holds only main records and feeds the deep-sleep continuity score.
                sleepList.add(deviceSleep);
            }
            // total includes naps as well as main sleep; it drives the total-time text and the DAY
            // evaluation thresholds.
            total += deviceSleep.sleep.totalDuration;
            // Builds the row duration text. 5400000 ms gives hour 1 and minutes 30, so the
            // singular hour unit is used; 9000000 ms gives 2 and 30 with the plural unit; anything
            // under an hour shows minutes only.
            int hour = (int) (deviceSleep.sleep.totalDuration / 3600000);
            String hourMin = deviceSleep.sleep.totalDuration / 60000 % 60
                    + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit);
            if (hour > 0) {
                if (deviceSleep.sleep.totalDuration / 3600000 < 2) {
                    hourMin = deviceSleep.sleep.totalDuration / 3600000
                            + ResourceUtils.getString(R.string.app_main_activity_sleep_hr)
                            + deviceSleep.sleep.totalDuration / 60000 % 60
                            + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit);
                } else {
                    hourMin = deviceSleep.sleep.totalDuration / 3600000
                            + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_hrs_unit)
                            + deviceSleep.sleep.totalDuration / 60000 % 60
                            + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit);
                }
            }
            // Only nap records become list rows. The scope prefix is the start date outside DAY
            // mode and a single space in DAY mode.
            if (deviceSleep.sleep.totalDuration < SleepUtils.NapDurationCalcSec) {
                String scope = " ";
                if (timeRange != TimeRange.DAY) {
                    scope = DateUtils.formatDate(new Date(deviceSleep.sleep.startTime));
                }
                // A nap with zero or negative duration is counted in nap totals above but never
                // gets a row.
                if (deviceSleep.sleep.totalDuration > 0)
                    itemViewModels.add(new ItemViewModel(scope + "  " + DateUtils.formatDateHHmm(new Date(deviceSleep.sleep.startTime)) + "-" + DateUtils.formatDateHHmm(new Date(deviceSleep.sleep.endTime)), hourMin, deviceSleep.sleep.totalDuration, deviceSleep.sleep.totalDuration / 3600000, deviceSleep.sleep.totalDuration / 60000 % 60));
            }
        }
        // bedTimes and getUpTimes receive one value per slot that had main sleep, unlike
        // startTimes and endTimes, which take one value per record.
        ArrayList<Long> bedTimes = new ArrayList<>();
        ArrayList<Long> getUpTimes = new ArrayList<>();
        long minD = 0;
        long maxD = 0;
        // Seeds minD with the first slot, in HashMap iteration order, whose total exceeds
        // SleepUtils.NapDuration, so the minimum search has a real starting value. If no slot
        // qualifies, minD stays 0 and the week/month length comparison is skipped.
        for (Map.Entry<Integer, DeviceSleep> sleepEntry : sleepMap.entrySet()) {
            if (sleepEntry.getValue().totalDuration != null && sleepEntry.getValue().totalDuration > SleepUtils.NapDuration) {
                minD = sleepEntry.getValue().totalDuration;
                break;
            }
        }
        for (Map.Entry<Integer, DeviceSleep> entry : sleepMap.entrySet()) {
            if (entry.getValue().endTime != null) {
                getUpTimes.add(entry.getValue().endTime);
            }
            if (entry.getValue().startTime != null) {
                bedTimes.add(entry.getValue().startTime);
            }
            // The minimum only considers slots whose total exceeds NapDuration, while the maximum
            // considers any slot with a total, including slots that only had naps.
            if (entry.getValue().totalDuration != null) {
                if (entry.getValue().totalDuration > SleepUtils.NapDuration) {
                    //找出每日睡眠时长的最小值（仅主睡眠）
                    if (minD > entry.getValue().totalDuration) {
                        minD = entry.getValue().totalDuration;
                    }
                }
                //找出每日睡眠时长的最大值
                if (maxD < entry.getValue().totalDuration) {
                    maxD = entry.getValue().totalDuration;
                }
            }
        }
        // Since each nap sets its slot's flag to 1, napCount is at least 1 whenever nap is
        // positive, which keeps the later nap division from dividing by zero.
        int napCount = 0;
        for (Map.Entry<Integer, Integer> entry : napMap.entrySet()) {
            napCount += entry.getValue();
        }
        // Whole hours of the total. For example, 27000000 ms (7.5 h) gives 7, so sleepHour becomes
        // "7" and sleepMin "30"; 2700000 ms gives 0, so sleepHour becomes "--" and sleepMin "45".
        long allTime = total / 3600000 > 0 ? total / 3600000 : 0;
        sleepHour = allTime > 0 ? String.valueOf(allTime) : "--";
        sleepMin = String.valueOf(total / 60000 % 60);
        // The score is computed from the copy whose points were sorted by index.
        int score = SleepAnalyseUtils.sleepQualityScore(sleepPoint);
        // Rebuilds the sentence with the real totals. Here minute is the main-sleep total and nap
        // is still the unaveraged nap sum.
        sleepDuration(sleepHour, sleepMin, score, minute, nap);
        // Total under one hour: shows minutes only and keeps mTotalDuration at 0.
        if (TextUtils.isEmpty(sleepHour) || sleepHour.equals("--")) {
            totalTime.set(sleepMin + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit));
            totalTimeMin.set(sleepMin + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit));
            totalTimeMinNum.set(sleepMin);
            mTotalDuration.set(0);
            avgTimeHourNum.set("--");
            // In DAY mode hasDataDays is empty, so the average stays "--". Otherwise, for example,
            // sleepMin "45" over 3 data days rounds to "15".
            if (sleepMin.equals("0") || hasDataDays.isEmpty())
                avgTimeMinNum.set("--");
            else
                avgTimeMinNum.set(String.valueOf(Math.round(Float.parseFloat(sleepMin) / hasDataDays.size())));
        } else {
            // Averages the total over the data days. In DAY mode the size is 0, so both parts come
            // back as "--".
            String[] minutes = divideTime(Float.parseFloat(sleepHour), Float.parseFloat(sleepMin), hasDataDays.size());
            // Fewer than 2 hours uses the singular hour unit, and 2 or more uses the plural.
            if (Integer.parseInt(sleepHour) < 2) {
                totalTime.set(sleepHour + ResourceUtils.getString(R.string.app_main_activity_sleep_hr)
                        + sleepMin + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit));
                totalTimeHour.set(sleepHour + ResourceUtils.getString(R.string.app_main_activity_sleep_hr));
                totalTimeMin.set(sleepMin + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit));
                totalTimeHourNum.set(sleepHour);
                totalTimeMinNum.set(sleepMin);
                mTotalDuration.set(total);
                avgTimeHourNum.set(minutes[0]);
                avgTimeMinNum.set(minutes[1]);
            } else {
                totalTime.set(sleepHour + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_hrs_unit)
                        + sleepMin + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit));
                totalTimeHour.set(sleepHour + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_hrs_unit));
                totalTimeMin.set(sleepMin + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit));
                totalTimeHourNum.set(sleepHour);
                totalTimeMinNum.set(sleepMin);
                mTotalDuration.set(total);
                avgTimeHourNum.set(minutes[0]);
                avgTimeMinNum.set(minutes[1]);
            }

        }
        // With no main sleep but some naps, the nap duration text repeats the overall total, and
        // the time range comes from the first record of the reversed list.
        if (bedTimes.size() < 1) {
            if (nap > 0) {
                if (allTime > 0) {
                    if (Integer.parseInt(sleepHour) < 2) {
                        napDuration.set(sleepHour + ResourceUtils.getString(R.string.app_main_activity_sleep_hr)
                                + sleepMin + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit));
                    } else {
                        napDuration.set(sleepHour + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_hrs_unit)
                                + sleepMin + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit));
                    }
                } else {
                    napDuration.set(sleepMin + ResourceUtils.getString(R.string.base_unit_format_min));
                }
                napScope.set(DateUtils.formatDateHHmm(new Date(sleeps.get(0).sleep.startTime)) + "~" + DateUtils.formatDateHHmm(new Date(sleeps.get(0).sleep.endTime)));
            }
        }
        // dayCount 1 means DAY mode. Bed and rise times then come from the first reversed record,
        // whether it is a nap or main sleep.
        if (dayCount == 1 && sleeps.size() > 0) {
            bedTime.set(DateUtils.formatDateHHmmNormal(new Date(sleeps.get(0).sleep.startTime)));
            riseTime.set(DateUtils.formatDateHHmmNormal(new Date(sleeps.get(0).sleep.endTime)));
        }

        // Gives awakeCount a number so the division and the greater-than-2 checks below can unbox
        // it.
        if (summarySleep != null && summarySleep.awakeCount == null) {
            summarySleep.awakeCount = 0;
        }

        // Outside DAY mode, nap becomes the average per day that had naps, and awakeCount becomes
        // the average per day with main sleep, using integer division. For example, 7 awakenings
        // over 3 days gives 2.
        if (timeRange != TimeRange.DAY) {
            if (nap > 0) {
                nap = nap / napCount;
            }
            if (bedTimes.size() > 0) {
                if (summarySleep != null) {
                    summarySleep.awakeCount = summarySleep.awakeCount / bedTimes.size();
                }
            }
        }
        // Nap text pads hours and minutes to two digits: 4500000 ms gives "01", the singular hour
        // unit, then "15" with the minute unit. When the nap is under an hour, napTimeHourNum
        // keeps "--".
        if (nap > 0) {
            int napHour = (int) (nap / 3600000);
            if (napHour > 0) {
                if (napHour < 2) {
                    napTime.set(String.format(Locale.ENGLISH, "%02d", napHour)
                            + ResourceUtils.getString(R.string.app_main_activity_sleep_hr) + String.format(Locale.ENGLISH, "%02d", (int) (nap / 60000 % 60))
                            + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit));
                } else {
                    napTime.set(String.format(Locale.ENGLISH, "%02d", napHour)
                            + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_hrs_unit) + String.format(Locale.ENGLISH, "%02d", (int) (nap / 60000 % 60))
                            + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit));
                }
                napTimeHourNum.set(String.format(Locale.ENGLISH, "%02d", napHour));
                napTimeMinNum.set(String.format(Locale.ENGLISH, "%02d", (int) (nap / 60000 % 60)));
            } else {
                napTime.set(String.format(Locale.ENGLISH, "%02d", (int) (nap / 60000 % 60))
                        + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit));
                napTimeMinNum.set(String.format(Locale.ENGLISH, "%02d", (int) (nap / 60000 % 60)));
            }
            showNap.set(true);
        }
        // Stops here when no slot had main sleep. Past this point summarySleep is non-null,
        // because any slot start time comes from a main record, and that same record created
        // summarySleep.
        if (bedTimes.size() < 1) {
            return;
        }
        /*睡眠数据分段*/
        summarySleep.awakeDuration = summarySleep.awakeDuration / bedTimes.size();
        // Divides the stage sums by the number of days with main sleep, so WEEK and MONTH show
        // per-night averages; DAY mode divides by 1.
        summarySleep.lightDuration = summarySleep.lightDuration / bedTimes.size();
        summarySleep.deepDuration = summarySleep.deepDuration / bedTimes.size();
        summarySleep.remDuration = summarySleep.remDuration / bedTimes.size();
        // minS is the average main-sleep duration per day in milliseconds, used for the
        // night-sleep item, mTotalDuration and the evaluation time text.
        int minS = minute / bedTimes.size();
        // A non-positive total marks every stage with -1. Later steps test for remDuration below 0
        // to choose "no data" values.
        if (summarySleep.totalDuration > 0) {
            summarySleep.totalDuration = summarySleep.totalDuration / bedTimes.size();
        } else {
            summarySleep.totalDuration = -1L;
            summarySleep.awakeDuration = -1L;
            summarySleep.lightDuration = -1L;
            summarySleep.deepDuration = -1L;
            summarySleep.remDuration = -1L;
        }
        // totalDuration is the averaged sum of the four stages and is used as the denominator for
        // all percentages. With the -1 values the sum is -4, so it falls back to the nap time.
        long totalDuration = summarySleep.awakeDuration + summarySleep.deepDuration + summarySleep.lightDuration + summarySleep.remDuration; //深睡眠 + 浅睡眠 + 快速眼动 + 清醒时间
        if (totalDuration <= 0) {
            totalDuration = nap;
        }

        // Both the text and the numeric score fall back when the REM value is the -1 marker.
        this.point.set(summarySleep.remDuration < 0 ? "--" : String.valueOf(score));
        this.pointValue.set(summarySleep.remDuration < 0 ? 0f : score);

        pointProgress.set((float) NumberUtils.formatDivWithDecimal(this.pointValue.get(), 100, 2));

        // The slots are ordered deep, light, REM and awake. A stage with no positive duration
        // keeps fraction 0 and color 0.
        float[] fractions = new float[4];
        int[] colors = new int[4];

        if (summarySleep.deepDuration > 0) {
            // For example, deep 1.5 h, light 4 h, REM 1.5 h and awake 0.5 h give a total of 7.5 h
            // and fractions of 0.2, about 0.533, 0.2 and about 0.067.
            fractions[0] = (float) summarySleep.deepDuration / (float) totalDuration;
            colors[0] = 0xff8629df;
        }
        if (summarySleep.lightDuration > 0) {
            fractions[1] = (float) summarySleep.lightDuration / (float) totalDuration;
            colors[1] = 0xffb967f0;
        }
        if (summarySleep.remDuration > 0) {
            fractions[2] = (float) summarySleep.remDuration / (float) totalDuration;
            colors[2] = 0xfff7798a;
        }
        if (summarySleep.awakeDuration > 0) {
            fractions[3] = (float) summarySleep.awakeDuration / (float) totalDuration;
            colors[3] = 0xfffcb90a;
        }
        // The stage fractions are used only when the averaged total is positive; otherwise the
        // grey placeholder ring is set again.
        if (summarySleep.totalDuration > 0) {
            sleepChartData.set(ActivityChartBuilder.buildSleepRingChartData(fractions, colors, ResourceUtils.getString(R.string.device_ui_module_summary_sleep_ratio_title)
                    , ResourceUtils.getString(R.string.device_ui_module_summary_sleep_ratio)));
        } else {
            sleepChartData.set(ActivityChartBuilder.buildSleepRingChartData(new float[]{1}, new int[]{0xfff4f4f4},
                    ResourceUtils.getString(R.string.device_ui_module_summary_sleep_ratio_title), ResourceUtils.getString(R.string.device_ui_module_summary_sleep_ratio)));
        }
        //清醒时间
        int ah = (int) (summarySleep.awakeDuration / 3600000);
        // Splits the averaged awake time. For example, 5400000 ms gives ah 1 and am 30, while
        // 1800000 ms gives ah 0, so awakeHour keeps its empty value.
        int am = (int) (summarySleep.awakeDuration / 60000 % 60);
        if (ah > 0) {
            awakeHour.set(String.valueOf(ah));
        }
        awakeMin.set(am > 0 ? String.valueOf(am) : "--");
        //深度睡眠时间
        int dh = (int) (summarySleep.deepDuration / 3600000);
        int dm = (int) (summarySleep.deepDuration / 60000 % 60);
        if (dh > 0) {
            deepHour.set(String.valueOf(dh));
        }
        deepMin.set(dm > 0 ? String.valueOf(dm) : "--");
        //浅睡眠时间
        int lh = (int) (summarySleep.lightDuration / 3600000);
        int lm = (int) (summarySleep.lightDuration / 60000 % 60);
        if (lh > 0) {
            lightHour.set(String.valueOf(lh));
        }
        lightMin.set(lm > 0 ? String.valueOf(lm) : "--");
        //快速眼动时间
        int rh = (int) (summarySleep.remDuration / 3600000);
        int rm = (int) (summarySleep.remDuration / 60000 % 60);
        if (rh > 0) {
            remHour.set(String.valueOf(rh));
        }
        remMin.set(rm > 0 ? String.valueOf(rm) : "--");

        // Sets the night-sleep item and text from minS, choosing the hour unit by whether minS is
        // under 2 hours. Without positive stage data, the item shows 0 hours and 0 minutes with
        // number -1.
        if (summarySleep.totalDuration > 0) {
            if (minS / 3600000 < 2) {
                nightSleepHour.set(new Item(minS / 3600000f, ((minS / 3600000) + ResourceUtils.getString(R.string.app_main_activity_sleep_hr) + minS / 60000 % 60 + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit)), timeRange != TimeRange.DAY));
                nightTimeHour.set((minS / 3600000) + ResourceUtils.getString(R.string.app_main_activity_sleep_hr));
                nightTimeMin.set(minS / 60000 % 60 + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit));
                nightTimeHourNum.set((minS / 3600000)+ "");
                nightTimeMinNum.set(minS / 60000 % 60+ "");
            } else {
                nightSleepHour.set(new Item(minS / 3600000f, ((minS / 3600000) + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_hrs_unit) + minS / 60000 % 60 + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit)), timeRange != TimeRange.DAY));
                nightTimeHour.set((minS / 3600000) + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_hrs_unit));
                nightTimeMin.set(minS / 60000 % 60 + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit));
                nightTimeHourNum.set((minS / 3600000)+ "");
                nightTimeMinNum.set(minS / 60000 % 60 + "");
            }
        }
        else {
            nightSleepHour.set(new Item(-1, 0 + ResourceUtils.getString(R.string.app_main_activity_sleep_hr) + 0 + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit), timeRange != TimeRange.DAY));
        }
        // Both branches set the same total text. mTotalDuration becomes the full total when no
        // stage or nap time is available, and the per-day main-sleep average otherwise.
        if (totalDuration <= 0) {
            totalTimeHour.set(sleepHour + ResourceUtils.getString(R.string.app_main_activity_sleep_hr));
            totalTimeMin.set(sleepMin + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit));
            totalTimeHourNum.set(sleepHour);
            totalTimeMinNum.set(sleepMin);
            mTotalDuration.set(total);
        }else {
            totalTimeHour.set(sleepHour + ResourceUtils.getString(R.string.app_main_activity_sleep_hr));
            totalTimeMin.set(sleepMin + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit));
            totalTimeHourNum.set(sleepHour);
            totalTimeMinNum.set(sleepMin);
            mTotalDuration.set(minS);
        }


        // Percentages carry one decimal. For example, deep 1.5 h of 7.5 h gives "20.0", shown as
        // "%20.0" in right-to-left locales and "20.0%" otherwise. The item number is the -1 marker
        // when the stage has none.
        if (isRTL) {//深睡、浅睡、快速眼动百分比
            deepScale.set(new Item(summarySleep.deepDuration < 0 ? summarySleep.deepDuration : Float.parseFloat(NumberUtils.formatWithOneDecimal(summarySleep.deepDuration / ((float) totalDuration) * 100)), "%" + NumberUtils.formatWithOneDecimal(summarySleep.deepDuration / ((float) totalDuration) * 100), timeRange != TimeRange.DAY));
            lightScale.set(new Item(summarySleep.lightDuration < 0 ? summarySleep.lightDuration : Float.parseFloat(NumberUtils.formatWithOneDecimal(summarySleep.lightDuration / ((float) totalDuration) * 100)), "%" + NumberUtils.formatWithOneDecimal(summarySleep.lightDuration / ((float) totalDuration) * 100), timeRange != TimeRange.DAY));
            remScale.set(new Item(summarySleep.remDuration < 0 ? summarySleep.remDuration : Float.parseFloat(NumberUtils.formatWithOneDecimal(summarySleep.remDuration / ((float) totalDuration) * 100)), "%" + NumberUtils.formatWithOneDecimal(summarySleep.remDuration / ((float) totalDuration) * 100), timeRange != TimeRange.DAY));
        } else {//深睡、浅睡、快速眼动百分比
            deepScale.set(new Item(summarySleep.deepDuration < 0 ? summarySleep.deepDuration : Float.parseFloat(NumberUtils.formatWithOneDecimal(summarySleep.deepDuration / ((float) totalDuration) * 100)), NumberUtils.formatWithOneDecimal(summarySleep.deepDuration / ((float) totalDuration) * 100) + "%", timeRange != TimeRange.DAY));
            lightScale.set(new Item(summarySleep.lightDuration < 0 ? summarySleep.lightDuration : Float.parseFloat(NumberUtils.formatWithOneDecimal(summarySleep.lightDuration / ((float) totalDuration) * 100)), NumberUtils.formatWithOneDecimal(summarySleep.lightDuration / ((float) totalDuration) * 100) + "%", timeRange != TimeRange.DAY));
            remScale.set(new Item(summarySleep.remDuration < 0 ? summarySleep.remDuration : Float.parseFloat(NumberUtils.formatWithOneDecimal(summarySleep.remDuration / ((float) totalDuration) * 100)), NumberUtils.formatWithOneDecimal(summarySleep.remDuration / ((float) totalDuration) * 100) + "%", timeRange != TimeRange.DAY));
        }

        //深睡连续性
        deepSleepContinuity.set(new Item(summarySleep.remDuration < 0 ? summarySleep.remDuration : SleepAnalyseUtils.deepSleepRegularityScore(sleepList), "" + SleepAnalyseUtils.deepSleepRegularityScore(sleepList), timeRange != TimeRange.DAY));
        //醒来次数
        timesAwake.set(new Item(summarySleep.remDuration < 0 ? (float) summarySleep.remDuration : summarySleep.awakeCount, "" + summarySleep.awakeCount, timeRange != TimeRange.DAY));
        //入睡时间规律性
        int bedRegularity = SleepAnalyseUtils.bedTimeRegularityScore(startTimes);
        // The regularity scores are computed from every main record's start time, and the next
        // from every main record's end time. As with the other items, the number becomes the -1
        // marker when REM is negative.
        RofTimeToBed.set(new Item(summarySleep.remDuration < 0 ? (float) summarySleep.remDuration : bedRegularity, "" + bedRegularity, false));
        //睡眠规律性
        int awakeRegularity = SleepAnalyseUtils.awakeTimeRegularityScore(endTimes);
        sleepRegularity.set(new Item(summarySleep.remDuration < 0 ? (float) summarySleep.remDuration : awakeRegularity, "" + awakeRegularity, false));
        //上床时间
        long bedTime = DateUtils.getDayAvgTime(bedTimes);
        // The average from DateUtils.getDayAvgTime is read as seconds into the day, so 82800 gives
        // hour 23 and minute 0. Only the hour and minute of today's Calendar are changed, and only
        // HH:mm is formatted.
        Calendar bedCalendar = Calendar.getInstance();
        bedCalendar.set(Calendar.HOUR_OF_DAY, (int) (bedTime / 3600));
        bedCalendar.set(Calendar.MINUTE, (int) (bedTime % 3600 / 60));
        String bedString = DateUtils.formatDateHHmm(bedCalendar.getTime());
        wenToBedTime.set(new Item(summarySleep.remDuration < 0 ? (float) summarySleep.remDuration : bedTime, bedString, timeRange != TimeRange.DAY));
        //起床时间
        long avgTime = DateUtils.getDayAvgTime(getUpTimes);
        // Wake time uses the same seconds-into-day conversion on the latest end time of each
        // main-sleep day.
        Calendar gotUpCalendar = Calendar.getInstance();
        gotUpCalendar.set(Calendar.HOUR_OF_DAY, (int) (avgTime / 3600));
        gotUpCalendar.set(Calendar.MINUTE, (int) (avgTime % 3600 / 60));
        String timeString = DateUtils.formatDateHHmm(gotUpCalendar.getTime());
        gotUpTime.set(new Item(summarySleep.remDuration < 0 ? summarySleep.remDuration : avgTime, timeString, timeRange != TimeRange.DAY));


        // The hour unit for the evaluation text follows minS: under 2 hours uses the singular
        // unit.
        String hours = ResourceUtils.getString(R.string.device_ui_module_summary_sleep_hrs_unit);
        String scopeDay = ResourceUtils.getString(R.string.device_ui_module_activity_time_range_week);
        int hourTemp = minS / 3600000;
        if (hourTemp < 2) {
            hours = ResourceUtils.getString(R.string.app_main_activity_sleep_hr);
        }
        // deepPer is the same continuity score shown in the item above, and remPer is the REM
        // share as a one-decimal percentage, so 20.0 for 1.5 h of 7.5 h.
        int deepPer = SleepAnalyseUtils.deepSleepRegularityScore(sleepList);
        double remPer = Double.parseDouble(NumberUtils.formatWithOneDecimal(summarySleep.remDuration / ((float) totalDuration) * 100));

        String ms = ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit);
        // DAY rules are checked in order and the first match sets the sentence. The duration
        // checks use total, which includes naps: under 21600000 ms (6 h) is low and over 36000000
        // ms (10 h) is high.
        if (timeRange == TimeRange.DAY) {
            String time = hourTemp + hours + minS / 60000 % 60 + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit);
            if (total < 21600000) {
                sleepEvaluation.set(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_day_low, time));
                return;
            } else if (total > 36000000) {
                sleepEvaluation.set(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_day_high, time));
                return;
            } else if (bedTime <= 64800) {
                sleepEvaluation.set(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_went_to_bed_day, DateUtils.formatDateHHmm(bedCalendar.getTime())));
                return;
            } else if (summarySleep.awakeCount > 2) {
                sleepEvaluation.set(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_times_awake_day, summarySleep.awakeCount + ""));
                return;
            } else if ((summarySleep.deepDuration / ((float) totalDuration) >= 0.20 && summarySleep.deepDuration / ((float) totalDuration) <= 0.60) &&
                    summarySleep.lightDuration / ((float) totalDuration) < 0.55 && deepPer > 70 && deepPer < 100 && remPer > 10 && remPer < 30) {
                // Reached when the deep share is 20-60%, the light share is under 55%, deepPer is
                // between 71 and 99, and the REM share is strictly between 10 and 30 percent. For
                // example, deep 0.2, light about 0.53 and REM 20.0 pass the share checks.
                sleepEvaluation.set(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_quality_is_good_day));
                return;
            } else {
                sleepEvaluation.set(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_quality_is_poor_day));
                return;
            }
        } else {
            // WEEK mode keeps the week label set above, and MONTH switches it to the month label.
            if (timeRange == TimeRange.MONTH) {
                scopeDay = ResourceUtils.getString(R.string.device_ui_module_activity_time_range_month);
            }
            String time = hourTemp + hours + minS / 60000 % 60 + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit);
            // A spread of more than 7200000 ms between the longest and shortest daily totals takes
            // priority over every other rule. For example, a longest day of 9 h and a shortest
            // main-sleep day of 5 h reports both lengths.
            if (minD > 0 && (maxD - minD) > 7200000) {//两小时
                int maxh = (int) (maxD / 3600000);
                int maxm = (int) (maxD / 60000 % 60);
                StringBuffer maxS = new StringBuffer();
                int minh = (int) (minD / 3600000);
                int minm = (int) (minD / 60000 % 60);
                StringBuffer minStr = new StringBuffer();
                // Lengths under an hour show minutes only; otherwise they show hours and minutes
                // with spaces between the parts.
                if (maxh > 0) {
                    maxS.append(maxh).append(" ").append(hours).append(" ").append(maxm).append(" ").append(ms);
                } else {
                    maxS.append(maxm).append(" ").append(ms);
                }
                if (minh > 0) {
                    minStr.append(minh).append(" ").append(hours).append(" ").append(minm).append(" ").append(ms);
                } else {
                    minStr.append(minm).append(" ").append(ms);
                }
                sleepEvaluation.set(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_length_week_month, scopeDay, maxS, minStr));
                return;
            } else {
                // The week and month duration checks use the per-day average rather than total,
                // with the same 6-hour and 10-hour bounds as DAY mode.
                if (summarySleep.totalDuration < 21600000) {
                    sleepEvaluation.set(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_week_month_low, scopeDay, time));
                    return;
                } else if (summarySleep.totalDuration > 36000000) {
                    sleepEvaluation.set(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_week_month_high, scopeDay, time));
                    return;
                } else if (bedTime <= 64800) {
                    sleepEvaluation.set(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_went_to_bed_week_month, scopeDay, DateUtils.formatDateHHmm(bedCalendar.getTime())));
                    return;
                } else if (summarySleep.awakeCount > 2) {
                    sleepEvaluation.set(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_times_awake_week_month, scopeDay, summarySleep.awakeCount + ""));
                    return;
                } else if ((summarySleep.deepDuration / ((float) totalDuration) >= 0.20 && summarySleep.deepDuration / ((float) totalDuration) <= 0.60) &&
                        summarySleep.lightDuration / ((float) totalDuration) < 0.55 && deepPer > 70 && deepPer < 100 && remPer > 10 && remPer < 30) {
                    sleepEvaluation.set(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_quality_is_good_week_month, scopeDay));
                    return;
                } else {
                    sleepEvaluation.set(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_quality_is_poor_week_month, scopeDay));
                    return;
                }
            }
        }
    }

    /**
     * Returns the night-sleep label for durations over 10800000 ms (3 h) and the nap label for
     * anything up to and including that.
     */
    public String itemHourMin(long totalDuration) {
        return totalDuration > 10800000 ? ResourceUtils.getString(R.string.device_ui_module_summary_sleep_night_sleep) : ResourceUtils.getString(R.string.device_ui_module_summary_sleep_nap);
    }

    /**
     * Returns the per-day average as whole hours and minutes, truncated. For example, 15 h 30 min
     * over 2 days is 930 / 2 = 465 minutes, giving "7" and "45"; a size of 0 returns "--" for both
     * parts.
     */
    public String[] divideTime(float hour, float minute, int size) {
        if (size == 0)
            return new String[]{"--", "--"};
        double avg = (double) (hour * 60 + minute) / size;
        int ah = (int) (avg / 60);
        int am = (int) (avg % 60);
        return new String[]{String.valueOf(ah), String.valueOf(am)};
    }

    /**
     * Builds the sentence as title1 plus the total, title2 plus the main-sleep time (allMinD),
     * title3 plus the nap time, then title4 for scores under 90 or title5 for 90 and above.
     * allMinD and sleepNap are in milliseconds, while sleepH and sleepM are already text.
     */
    public void sleepDuration(String sleepH, String sleepM, int score, long allMinD, long sleepNap) {
        long sh = allMinD / 3600000;
        String sleepMinH = sh > 0 ? String.valueOf(sh) : "0";
        String sleepMinM = allMinD > 0 ? String.valueOf(allMinD / 60000 % 60) : "0";
        long nh = sleepNap / 3600000;
        String sleepNapH = nh > 0 ? String.valueOf(nh) : "0";
        String sleepNapM = sleepNap > 0 ? String.valueOf(sleepNap / 60000 % 60) : "0";
        // The hour unit is chosen from sleepH alone and reused for the main-sleep and nap parts.
        String hours = ResourceUtils.getString(R.string.device_ui_module_summary_sleep_hrs_unit);
        int h = 0;
        // A non-numeric sleepH such as "--" is caught here and treated as "0", so the singular
        // unit applies and the hour part is skipped.
        try {
            if (TextUtils.isEmpty(sleepH)) {
                sleepH = "0";
            }
            h = Integer.parseInt(sleepH);
            if (h < 2) {
                hours = ResourceUtils.getString(R.string.app_main_activity_sleep_hr);
            }
        } catch (Exception e) {
            sleepH = "0";
            hours = ResourceUtils.getString(R.string.app_main_activity_sleep_hr);
        }
        String ms = ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit);
        SpannableStringBuilder builder = new SpannableStringBuilder(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_duration_title1));
        int length = 0;
        // The hour part is skipped when it is "0", so a total of 0 h 45 min reads as only the
        // minute value and its unit.
        if (!TextUtils.isEmpty(sleepH) && !sleepH.equals("0")) {
            builder.append(" ");
            // The length is captured after the space and before the number, so the span covers
            // exactly the digits just appended.
            length = builder.toString().length();
            builder.append(sleepH);
            setFontColor(builder, length, sleepH);
            builder.append(" ").append(hours);
        }
        builder.append(" ");
        length = builder.toString().length();
        builder.append(sleepM);
        setFontColor(builder, length, sleepM);
        builder.append(" ").append(ms);

        builder.append(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_duration_title2));
        // The main-sleep and nap parts follow the same pattern, with their hour part omitted when
        // it is "0".
        if (!TextUtils.isEmpty(sleepMinH) && !sleepMinH.equals("0")) {
            builder.append(" ");
            length = builder.toString().length();
            builder.append(sleepMinH);
            setFontColor(builder, length, sleepMinH);
            builder.append(" ").append(hours);
        }
        builder.append(" ");
        length = builder.toString().length();
        builder.append(sleepMinM);
        setFontColor(builder, length, sleepMinM);
        builder.append(" ").append(ms);
        builder.append(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_duration_title3));

        if (!TextUtils.isEmpty(sleepNapH) && !sleepNapH.equals("0")) {
            builder.append(" ");
            length = builder.toString().length();
            builder.append(sleepNapH);
            setFontColor(builder, length, sleepNapH);
            builder.append(" ").append(hours);
        }
        builder.append(" ");
        length = builder.toString().length();
        builder.append(sleepNapM);
        setFontColor(builder, length, sleepNapM);
        builder.append(" ").append(ms);
        // The two conditions together cover every int score, so one closing title is always
        // appended.
        if (score < 90)
            sleepDuration.set(builder.append(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_duration_title4)));
        else if (score >= 90)
            sleepDuration.set(builder.append(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_duration_title5)));
    }

    /**
     * Colors the digits grey and bold from styleStart for show.length() characters.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps the text appended right after them from taking on the style.
     */
    private void setFontColor(SpannableStringBuilder builder, int styleStart, String show) {
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), styleStart, show.length() + styleStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), styleStart, show.length() + styleStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * One row of the nap list. sleepScope holds the date prefix and the time range, and sleepTime
     * holds the formatted duration. sleepDate receives the record's totalDuration in milliseconds,
     * and the last two fields receive its whole hours and remaining minutes.
     */
    public class ItemViewModel {
        public String sleepScope;
        public String sleepTime;
        public long sleepDate;
        public long sleepTimeHour;
        public long sleepDateMin;

        public ItemViewModel(String sleepScope, String sleepTime, long sleepDate, long sleepTimeHour, long sleepDateMin) {
            this.sleepScope = sleepScope;
            this.sleepTime = sleepTime;
            this.sleepDate = sleepDate;
            this.sleepTimeHour = sleepTimeHour;
            this.sleepDateMin = sleepDateMin;
        }
    }

    /**
     * A value for one metric cell. number is the numeric value, or a negative "no data" marker,
     * and showNumber is the text to display. showAcg is the flag formatData passes as timeRange !=
     * DAY, or false for the two regularity items.
     */
    public class Item {
        public float number;
        public String showNumber;
        public boolean showAcg;

        public Item(float number, String showNumber, boolean showAcg) {
            this.number = number;
            this.showNumber = showNumber;
            this.showAcg = showAcg;
        }

        @Override
        public String toString() {
            return "Item{" +
                    "number=" + number +
                    ", showNumber='" + showNumber + '\'' +
                    ", showAcg=" + showAcg +
                    '}';
        }
    }

    /**
     * Copies each record into a new DeviceSleepWithPoint with a new points list and a new
     * DeviceSleep, field by field. Reordering the copy's list does not change the source list,
     * though the point objects themselves are the same ones.
     */
    public void addAll(List<DeviceSleepWithPoint> src, List<DeviceSleepWithPoint> dest) {
        for (DeviceSleepWithPoint deviceSleep : src) {//逐条复制
            DeviceSleepWithPoint deviceSleepWithPoint = new DeviceSleepWithPoint();
            deviceSleepWithPoint.sleepPoints = new ArrayList<>();
            deviceSleepWithPoint.sleepPoints.addAll(deviceSleep.sleepPoints);
            DeviceSleep sleep = new DeviceSleep();
            sleep.id = deviceSleep.sleep.id;
            sleep.userId = deviceSleep.sleep.userId;
            sleep.deviceId = deviceSleep.sleep.deviceId;
            sleep.startTime = deviceSleep.sleep.startTime;
            sleep.endTime = deviceSleep.sleep.endTime;
            sleep.awakeDuration = deviceSleep.sleep.awakeDuration;
            sleep.lightDuration = deviceSleep.sleep.lightDuration;
            sleep.deepDuration = deviceSleep.sleep.deepDuration;
            sleep.remDuration = deviceSleep.sleep.remDuration;
            sleep.totalDuration = deviceSleep.sleep.totalDuration;
            sleep.awakeCount = deviceSleep.sleep.awakeCount;
            deviceSleepWithPoint.sleep = sleep;
            dest.add(deviceSleepWithPoint);
        }
    }

    /**
     * Sorts each record's points by index in place. A null point or a null index sorts as 0, so
     * such entries go before positive indexes.
     */
    private static void sort(List<DeviceSleepWithPoint> allData) {
        for (DeviceSleepWithPoint deviceSleep : allData) {
            // 排序
            Collections.sort(deviceSleep.sleepPoints, (o1, o2) -> Long.compare(o1 != null && o1.index != null ? o1.index.intValue() : 0L, o2 != null && o2.index != null ? o2.index.intValue() : 0L));
        }
    }
}
