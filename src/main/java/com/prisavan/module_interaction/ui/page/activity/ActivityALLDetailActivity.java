/*
 * Shows a swipeable, week-by-week detail screen for one activity mode. Page 800 of 1000 stands for
 * the week of initDate, and each page away from it adds or subtracts one week. The launch Intent
 * from newIntent supplies the mode, time range and start date. Swiping maps a page back to a week
 * and keeps the same weekday selected through the view model, while day tabs on each page pick a
 * specific day. The calendar action reaches this activity through EventBus as a ConsumerEvent and
 * opens a single-date picker; a picked date rebuilds the pager through switchInitDate and
 * switchFragment. initDate is the shared reference for every page-to-week mapping and can be
 * replaced by an InitDateChangedEvent.
 */
package com.prisavan.module_interaction.ui.page.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.gzuliyujiang.dialog.DialogConfig;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityAllDetailActivityBinding;
import com.prisavan.module_interaction.databinding.AllActivityDetailTabItemBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.widget.android_picker.DefaultCalendarPicker;
import com.prisavan.module_interaction.ui.widget.calendarpicker.CalendarPicker;
import com.prisavan.module_interaction.ui.widget.main_activity.TimeRange;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.framework.BMAC;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityALLDetailActivity extends MyBaseActivity<BMAC<ActivityAllDetailActivityBinding,ActivityALLDetailViewModel>> {

    private static final String BUNDLE_KEY_MODE = "mode";
    private static final String BUNDLE_KEY_TIME_RANGE = "timeRange";
    private static final String BUNDLE_KEY_INIT_DATE = "initDate";
    private ActivityDetailMode mode;
    private TimeRange timeRange;
    private Date initDate;
    private WeekAdapter weekAdapter;
    private ViewPager2 viewPager2;
    /**
     * Holds the callback added by switchFragment so the next call can remove it before adding a
     * replacement; the callback added in onCreate is not kept here.
     */
    private ViewPager2.OnPageChangeCallback pickPageCallback;
    /**
     * Page index for the week of initDate; with 1000 pages this leaves 800 pages of earlier weeks
     * on the left and 199 later weeks on the right.
     */
    private int initChartPageIndex = 800;
    private static final int TOTAL_PAGES = 1000; // 表示可以左右滑动的页数

    /**
     * Posts itself as a ConsumerEvent instead of opening the picker directly; EventBus then runs
     * the lambda on the main thread with each registered activity instance as ac, through
     * onConsumerEvent.
     */
    private final View.OnClickListener calendarClickListener = (v) ->  EventBus.getDefault().post((ConsumerEvent) ac -> {
        DialogConfig.setDialogStyle(0);//切换样式
        CalendarPicker picker = new DefaultCalendarPicker(ac);
        // 开始时间
        Calendar calendar = Calendar.getInstance();
        // Month 0 is January for Calendar, and the time-of-day fields keep the current clock time,
        // so this lower bound of the pickable range carries the present hour.
        calendar.set(2016, 0, 1);
        Date beginDate = calendar.getTime();
        // 结束时间
        Date endDate = new Date();
        // 初始日期
        Date initDate = ac.getInitDate();
        // Falls back to today when no reference date is set, for example after an
        // InitDateChangedEvent that carried null.
        if (initDate == null) {
            initDate = endDate;
        }
        // 配置数据
        picker.setRangeDate(beginDate, endDate);
        picker.setSelectedDate(initDate);
        // The picked date goes to switchInitDate, which updates the view model's selection and
        // rebuilds the pager around it; initDate itself stays unchanged.
        picker.setOnSingleDatePickListener(f -> ac.switchInitDate(f));
        picker.show();
    });

    @Override
    protected BMAC<ActivityAllDetailActivityBinding,ActivityALLDetailViewModel> newAC() {
        // Reads the launch extras, falling back to step mode, a daily range and the current moment
        // when an extra is absent; mode must be set before the view-model supplier below runs.
        mode = findIntentSerializableExtra(BUNDLE_KEY_MODE, ActivityDetailMode.STEP);
        timeRange = findIntentSerializableExtra(BUNDLE_KEY_TIME_RANGE, TimeRange.DAY);
        initDate = findIntentSerializableExtra(BUNDLE_KEY_INIT_DATE, new Date());
        return new BMAC<>(this, R.layout.activity_all_detail_activity, null, this, () -> new ActivityALLDetailViewModel(getApplication(),mode), BR.vm);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Registering lets the calendar button's ConsumerEvent and any InitDateChangedEvent reach
        // this instance; onDestroy undoes it.
        EventBus.getDefault().register(this);
        ActivityAllDetailActivityBinding binding = getAc().getBinding();
        binding.appBar.setAction1Icon(ResourceUtils.getDrawable(R.drawable.app_main_workouts_calendar));
        binding.appBar.setOnAction1ClickListener(calendarClickListener);
        binding.appBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        weekAdapter = new WeekAdapter();
        // Keeps one page on each side built, so the neighbouring weeks are ready during a swipe.
        binding.viewPager2.setOffscreenPageLimit(1);
        binding.viewPager2.setAdapter(weekAdapter);
        // Starts on the page of initDate without animation.
        binding.viewPager2.setCurrentItem(initChartPageIndex, false);
        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // 在这里处理页面切换事件
                DeviceLogger.info("AADA onCreate position "+position +" date: "+ DateUtils.formatDate_week_day_month(initDate));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(initDate);
                // Maps the page back to a week: page 803 is three weeks after initDate, and page
                // 797 is three weeks before.
                int weeksOffset = position - initChartPageIndex;
                calendar.add(Calendar.WEEK_OF_YEAR, weeksOffset);
                Date initNewDate = calendar.getTime();
                // Keeps the weekday of the current selection: with a Wednesday selected, a swipe
                // one page right selects the Wednesday of the following week.
                Date selectedDate = getCorrespondingWeekDay(getAc().getViewModel().selectedDate.get(), initNewDate);
                getAc().getViewModel().changeSelectedDate(selectedDate);
                // Unlike the callback in switchFragment, this one also reports the page position
                // together with the date.
                getAc().getViewModel().changeSelectedDateWeek(position,selectedDate);
            }
        });
        // Seeds the selection and its week for the starting page, because setCurrentItem above ran
        // before the callback was registered.
        getAc().getViewModel().changeSelectedDate(initDate);
        getAc().getViewModel().changeSelectedDateWeek(initChartPageIndex,initDate);
    }

    /**
     * Replaces the adapter so every page is rebound, then jumps to the page of the view model's
     * current selection measured from initDate, so page 800 still means initDate's week.
     */
    public void switchFragment() {
        weekAdapter = new WeekAdapter();
        // The result is positive when the selected date lies before initDate. A selection 3 weeks
        // back gives page 800 - 3 = 797.
        int weekBetween = getWeeksBetween(getAc().getViewModel().selectedDate.get(),initDate);
        DeviceLogger.info("AADA switchFragment weekBetween "+weekBetween);
        getAc().getBinding().viewPager2.setOffscreenPageLimit(1);
        getAc().getBinding().viewPager2.setAdapter(weekAdapter);
        getAc().getBinding().viewPager2.setCurrentItem(initChartPageIndex-weekBetween, false);
        // Removing the previous call's callback stops repeated picks from stacking callbacks; the
        // one registered in onCreate stays registered and still runs on page changes.
        if (pickPageCallback != null) {
            getAc().getBinding().viewPager2.unregisterOnPageChangeCallback(pickPageCallback);
        }
        // Registered after setCurrentItem, so the jump itself is not handled by this callback; it
        // updates only the selected date, not the week.
        pickPageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // 在这里处理页面切换事件
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(initDate);
                int weeksOffset = position - initChartPageIndex;
                calendar.add(Calendar.WEEK_OF_YEAR, weeksOffset);
                Date initNewDate = calendar.getTime();
                Date selectedDate = getCorrespondingWeekDay(getAc().getViewModel().selectedDate.get(), initNewDate);
                getAc().getViewModel().changeSelectedDate(selectedDate);
            }
        };
        getAc().getBinding().viewPager2.registerOnPageChangeCallback(pickPageCallback);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Supplies the 1000 week pages; each bound page gets a page view model for its position from
     * the activity's view model, plus seven day tabs.
     */
    class WeekAdapter extends RecyclerView.Adapter<WeekViewHolder> {
        @Override
        public WeekViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AllActivityDetailTabItemBinding binding = AllActivityDetailTabItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new WeekViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(WeekViewHolder holder, int position) {
            // The tab listeners below close over this page's item view model and read its chart's
            // nearWeek list.
            ActivityALLDetailViewModel.ViewPagerViewModel itemModel = getAc().getViewModel().newViewPagerViewModel(position);
            holder.binding.setVm(itemModel);
            // Tab 01 selects index 0 of this page's nearWeek list; the other six tabs do the same
            // for indices 1 to 6.
            holder.binding.llActivityTab01.setOnClickListener(v -> {
                Date date = itemModel.chartViewModel.get().nearWeek.get().get(0);
                // Days later than the present moment can't be selected, so the click is ignored.
                if (date.getTime() > new Date().getTime()) {
                    return;
                }
                // Updates the activity-level selection first, then the view model's date state,
                // then the chart highlight on this page.
                getAc().getViewModel().updateSelectedDate(date);
                getAc().getViewModel().changeSelectedDate(0, date);
                itemModel.chartViewModel.get().setSelectedDate(date);
            });
            holder.binding.llActivityTab02.setOnClickListener(v -> {
                Date date = itemModel.chartViewModel.get().nearWeek.get().get(1);
                if (date.getTime() > new Date().getTime()) {
                    return;
                }
                getAc().getViewModel().updateSelectedDate(date);
                getAc().getViewModel().changeSelectedDate(0, date);
                itemModel.chartViewModel.get().setSelectedDate(date);
            });
            holder.binding.llActivityTab03.setOnClickListener(v -> {
                Date date = itemModel.chartViewModel.get().nearWeek.get().get(2);
                if (date.getTime() > new Date().getTime()) {
                    return;
                }
                getAc().getViewModel().updateSelectedDate(date);
                getAc().getViewModel().changeSelectedDate(0, date);
                itemModel.chartViewModel.get().setSelectedDate(date);
            });
            holder.binding.llActivityTab04.setOnClickListener(v -> {
                Date date = itemModel.chartViewModel.get().nearWeek.get().get(3);
                if (date.getTime() > new Date().getTime()) {
                    return;
                }
                getAc().getViewModel().updateSelectedDate(date);
                getAc().getViewModel().changeSelectedDate(0, date);
                itemModel.chartViewModel.get().setSelectedDate(date);
            });
            holder.binding.llActivityTab05.setOnClickListener(v -> {
                Date date = itemModel.chartViewModel.get().nearWeek.get().get(4);
                if (date.getTime() > new Date().getTime()) {
                    return;
                }
                getAc().getViewModel().updateSelectedDate(date);
                getAc().getViewModel().changeSelectedDate(0, date);
                itemModel.chartViewModel.get().setSelectedDate(date);
            });
            holder.binding.llActivityTab06.setOnClickListener(v -> {
                Date date = itemModel.chartViewModel.get().nearWeek.get().get(5);
                if (date.getTime() > new Date().getTime()) {
                    return;
                }
                getAc().getViewModel().updateSelectedDate(date);
                getAc().getViewModel().changeSelectedDate(0, date);
                itemModel.chartViewModel.get().setSelectedDate(date);
            });
            holder.binding.llActivityTab07.setOnClickListener(v -> {
                Date date = itemModel.chartViewModel.get().nearWeek.get().get(6);
                if (date.getTime() > new Date().getTime()) {
                    return;
                }
                getAc().getViewModel().updateSelectedDate(date);
                getAc().getViewModel().changeSelectedDate(0, date);
                itemModel.chartViewModel.get().setSelectedDate(date);
            });
        }

        @Override
        public int getItemCount() {
            // Fixed count: no page exists below 0 or above 999, so swiping stops 800 weeks before
            // and 199 weeks after initDate.
            return TOTAL_PAGES;
        }
    }

    public Date getInitDate(){
        return initDate;
    }
    /**
     * Stores the picked date as the selection before switchFragment, which reads it to work out
     * the target page.
     */
    public void switchInitDate(Date date1){
        getAc().getViewModel().updateSelectedDate( date1);
        switchFragment();
    }
    /**
     * Runs each posted ConsumerEvent on the main thread with this activity as its target, so code
     * with no activity reference can act on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConsumerEvent(ConsumerEvent event) {
        event.consume(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitDataChangedEvent(InitDateChangedEvent event) {
        initDate = event.date;
    }

    public interface ConsumerEvent {
        void consume(ActivityALLDetailActivity ac);
    }

    /**
     * Carries the new reference date that onInitDataChangedEvent stores in initDate.
     */
    public static class InitDateChangedEvent {
        public final Date date;

        public InitDateChangedEvent(Date date) {
            this.date = date;
        }
    }


    /**
     * Builds the launch Intent; the three extras are Serializable and use the same keys that newAC
     * reads back, and selectedDate becomes initDate.
     */
    public static Intent newIntent(Context context, ActivityDetailMode mode, TimeRange timeRange, Date selectedDate) {
        Intent intent = new Intent(context, ActivityALLDetailActivity.class);
        intent.putExtra(BUNDLE_KEY_MODE, mode);
        intent.putExtra(BUNDLE_KEY_TIME_RANGE, timeRange);
        intent.putExtra(BUNDLE_KEY_INIT_DATE, selectedDate);
        return intent;
    }
    /**
     * Returns the default when the extra is missing; because of the unchecked cast, an extra of
     * another type fails with ClassCastException where the result is assigned.
     */
    private <T> T findIntentSerializableExtra(String key, T defaultValue) {
        T value = (T) getIntent().getSerializableExtra(key);
        return value == null ? defaultValue : value;
    }


    /**
     * Counts whole weeks by truncating the absolute day difference and makes the result negative
     * when date1 is later: date1 ten days after date2 gives 10 / 7 = 1, returned as -1, and
     * thirteen days also gives -1.
     */
    public static int getWeeksBetween(Date date1, Date date2) {
        long diffInMillis = Math.abs(date2.getTime() - date1.getTime());
        // Days are counted as fixed spans of 86,400,000 milliseconds, so the count does not follow
        // calendar day boundaries.
        long diffInDays = diffInMillis / (24 * 60 * 60 * 1000);
        int weeks = (int) (diffInDays / 7);
        return date1.getTime() > date2.getTime() ? -weeks : weeks;
    }

    /**
     * Returns the day in weekDate's week with originalDate's weekday, keeping weekDate's time of
     * day; if any exception is thrown it logs it and returns weekDate unchanged.
     */
    public static Date getCorrespondingWeekDay(Date originalDate, Date weekDate) {
        try {

            Calendar originalCalendar = Calendar.getInstance(); // 获取原始日期
            originalCalendar.setTime(originalDate);
            int dayOfWeek = originalCalendar.get(Calendar.DAY_OF_WEEK); // 获取原始日期的星期几

            Calendar weekCalendar = Calendar.getInstance(); // 获取对应星期的日期
            weekCalendar.setTime(weekDate);
            // Setting DAY_OF_WEEK moves within the week as bounded by the default locale's first
            // day of the week.
            weekCalendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);

            // 获取 weekDate 所在周的第一天和最后一天
            Calendar weekStartCalendar = Calendar.getInstance();
            weekStartCalendar.setTime(weekDate);
            // Week start follows the default locale, for example Sunday in the US and Monday in
            // much of Europe.
            int firstDayOfWeek = weekStartCalendar.getFirstDayOfWeek();
            weekStartCalendar.set(Calendar.DAY_OF_WEEK, firstDayOfWeek);
            Date weekStartDate = weekStartCalendar.getTime();

            Calendar weekEndCalendar = Calendar.getInstance();
            weekEndCalendar.setTime(weekStartDate);
            weekEndCalendar.add(Calendar.DAY_OF_YEAR, 6);
            Date weekEndDate = weekEndCalendar.getTime();

            // 如果计算得到的日期在该周第一天之前，则调整到下一周
            if (weekCalendar.getTime().before(weekStartDate)) {
                weekCalendar.add(Calendar.DAY_OF_YEAR, 7);
            }
            // 如果计算得到的日期在该周最后一天之后，则调整到上一周
            else if (weekCalendar.getTime().after(weekEndDate)) {
                weekCalendar.add(Calendar.DAY_OF_YEAR, -7);
            }

            return weekCalendar.getTime();
        }catch (Exception e){
            DeviceLogger.error("getCorrespondingWeekDay error: "+e.getMessage());
        }
        return weekDate;
    }

}
