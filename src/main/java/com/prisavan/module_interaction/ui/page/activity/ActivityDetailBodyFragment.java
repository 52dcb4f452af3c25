/*
 * Shows one metric's charts as horizontal pages, each covering one day, week or month. Arguments
 * built by newBundle are read in onCreateView: initParam restores mode, range and init date and
 * works out the page count and starting page, and only then does initData set up the view model,
 * the ViewPager2 and the previous/next buttons. Page position p stands for initDate moved by (p −
 * initChartPageIndex) periods. When a page is selected, that date is passed through
 * DateUtils.between with a window from five years ago to now, given to the view model, and posted
 * as ActivityDetailActivity.InitDateChangedEvent. ChartAdapter has chartPageCount items, and each
 * bound page gets its own view model from ActivityDetailBodyViewModel.newViewPagerViewModel.
 */
package com.prisavan.module_interaction.ui.page.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.FragmentActivityDetailBodyBinding;
import com.prisavan.module_interaction.databinding.ViewActivityPagerChartContainerBinding;
import com.prisavan.module_interaction.scaffold.MyBaseFragment;
import com.prisavan.module_interaction.ui.widget.main_activity.TimeRange;
import com.prisavan.module_service.util.DateUtils;
import com.cydetro.android.scaffold.framework.BMFC;
import com.cydetro.android.scaffold.helper.DateHelper;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ActivityDetailBodyFragment extends MyBaseFragment<BMFC<FragmentActivityDetailBodyBinding, ActivityDetailBodyViewModel>> {

    private static final String BUNDLE_KEY_MODE = "BUNDLE_KEY_MODE";
    private static final String BUNDLE_KEY_TIME_RANGE = "BUNDLE_KEY_TIME_RANGE";
    private static final String BUNDLE_KEY_INIT_DATE = "BUNDLE_KEY_INIT_DATE";

    private ActivityDetailMode activityDetailMode;
    private TimeRange timeRange;
    private Date initDate;

    private int chartPageCount;
    private int initChartPageIndex;
    private ChartAdapter chartAdapter;

    @Override
    protected BMFC<FragmentActivityDetailBodyBinding, ActivityDetailBodyViewModel> newFC() {
        return new BMFC<>(this, R.layout.fragment_activity_detail_body, null, this, () -> {
            return new ActivityDetailBodyViewModel(this.getActivity().getApplication());
        }, BR.vm);
    }

    /**
     * initDate is stored as epoch milliseconds and must not be null, since getTime would throw a
     * NullPointerException.
     */
    public static Bundle newBundle(ActivityDetailMode activityDetailMode, TimeRange timeRange, Date initDate) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_MODE, activityDetailMode);
        bundle.putSerializable(BUNDLE_KEY_TIME_RANGE, timeRange);
        bundle.putLong(BUNDLE_KEY_INIT_DATE, initDate.getTime());
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Order matters: initData reads activityDetailMode, timeRange, initDate and the page count
        // that initParam sets, and the adapter reports chartPageCount as soon as it is attached.
        initParam();
        initData();
        return view;
    }

    public void initParam() {
        // Needs arguments built by newBundle; a missing init date key reads as 0, which becomes
        // the epoch.
        this.activityDetailMode = (ActivityDetailMode) getArguments().getSerializable(BUNDLE_KEY_MODE);
        this.timeRange = (TimeRange) getArguments().getSerializable(BUNDLE_KEY_TIME_RANGE);
        this.initDate = new Date(getArguments().getLong(BUNDLE_KEY_INIT_DATE));
        // 计算 chartPageCount和initChartPageIndex
        computeChartPageCountAndIndex();
    }

    public void initData() {
        ActivityDetailBodyViewModel viewModel = getFc().getViewModel();
        viewModel.initialize(this.activityDetailMode, this.timeRange, this.initDate);
        // Shows an empty summary until a page is selected and changeSelectedDate supplies real
        // data.
        viewModel.summaryViewModel.set(viewModel.emptySummaryViewModel(getActivity()));
        // 设置适配器
        this.chartAdapter = new ChartAdapter();

        FragmentActivityDetailBodyBinding binding = getFc().getBinding();

        // Keeps one page on each side of the current one created, so the neighbouring charts are
        // ready during a swipe.
        binding.chartViewPager.setOffscreenPageLimit(1);

        binding.chartViewPager.setAdapter(chartAdapter);

        binding.chartViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(initDate);

                Date newDate;

                // Example: in DAY mode with initChartPageIndex 100, position 98 gives initDate
                // minus 2 days. WEEK and MONTH shift by weeks and months the same way, and any
                // other range falls to the month branch.
                if (TimeRange.DAY == timeRange) {
                    calendar.add(Calendar.DAY_OF_YEAR, position - initChartPageIndex);
                    newDate = calendar.getTime();
                } else if (TimeRange.WEEK == timeRange) {
                    calendar.add(Calendar.WEEK_OF_YEAR, position - initChartPageIndex);
                    newDate = calendar.getTime();
                } else {
                    calendar.add(Calendar.MONTH, position - initChartPageIndex);
                    newDate = calendar.getTime();
                }

                // The window is rebuilt on each selection from the current clock, matching the
                // five-year span used when the page count was computed.
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.add(Calendar.YEAR, -5);
                Date startDate = startCalendar.getTime();

                Calendar endCalendar = Calendar.getInstance();
                Date endDate = endCalendar.getTime();

                newDate = DateUtils.between(newDate, startDate, endDate);

                viewModel.changeSelectedDate(position, newDate, getActivity());

                EventBus.getDefault().post(new ActivityDetailActivity.InitDateChangedEvent(newDate));
            }
        });

        // Jump without animation to the page holding initDate (after the callback is registered, so
        // this first page loads too). Valid positions are 0 to chartPageCount - 1.
        binding.chartViewPager.setCurrentItem(this.initChartPageIndex, false);

        // The previous and next controls move one page through changeChartPage, which ignores
        // moves past either end.
        binding.prevDateClick.setOnClickListener((v) -> changeChartPage(-1));

        binding.nextDateClick.setOnClickListener((v) -> changeChartPage(1));

    }

    /**
     * Moves by offset pages with the pager's default animated scroll. Example: on page 0, offset
     * −1 gives −1, which fails the range check, so nothing happens.
     */
    public void changeChartPage(int offset) {
        FragmentActivityDetailBodyBinding binding = getFc().getBinding();
        int index = binding.chartViewPager.getCurrentItem();
        int newIndex = index + offset;
        if (newIndex >= 0 && newIndex <= (chartPageCount - 1)) {
            binding.chartViewPager.setCurrentItem(newIndex);
        }
    }

    /**
     * Walks outward from initDate one period per step in both directions, for at most 100 steps.
     * Each step back that does not fall before the five-year start adds one page and moves the
     * start index one further. Each step forward that is still before or in the same period as now
     * adds one page. Because of the cap, index stops at 100 and count at 201. Example: DAY with
     * initDate three days ago: forward steps 1 to 3 count and step 4 ends that side, while all 100
     * backward steps stay inside five years, giving count 104 and index 100.
     */
    private void computeChartPageCountAndIndex() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -5);

        Date startDate = calendar.getTime();

        Date endDate = new Date();

        // count starts at 1 for initDate's own page, and index 0 means that page is first until
        // earlier periods are found.
        int count = 1;
        int index = 0;

        Calendar tempDate1 = Calendar.getInstance();
        tempDate1.setTime(initDate);

        Calendar tempDate2 = Calendar.getInstance();
        tempDate2.setTime(initDate);

        boolean isFindStart = false;
        boolean isFindEnd = false;

        for (int i = 1; i <= 100; i++) {
            if (TimeRange.DAY == timeRange) {
                if (!isFindStart) {
                    tempDate1.add(Calendar.DAY_OF_YEAR, -1);
                    if (!DateUtils.beforeDay(tempDate1.getTime(), startDate)) {
                        count++;
                        index++;
                    } else {
                        isFindStart = true;
                    }
                }
                if (!isFindEnd) {
                    tempDate2.add(Calendar.DAY_OF_YEAR, 1);
                    if (DateUtils.beforeDay(tempDate2.getTime(), endDate) || DateHelper.INSTANCE.isSameDay(tempDate2.getTime(), endDate)) {
                        count++;
                    } else {
                        isFindEnd = true;
                    }
                }
            } else if (TimeRange.WEEK == timeRange) {
                if (!isFindStart) {
                    tempDate1.add(Calendar.WEEK_OF_YEAR, -1);
                    if (!DateUtils.beforeWeek(tempDate1.getTime(), startDate)) {
                        count++;
                        index++;
                    } else {
                        isFindStart = true;
                    }
                }
                if (!isFindEnd) {
                    tempDate2.add(Calendar.WEEK_OF_YEAR, 1);
                    if (DateUtils.beforeWeek(tempDate2.getTime(), endDate) || DateHelper.INSTANCE.isSameWeek(tempDate2.getTime(), endDate)) {
                        count++;
                    } else {
                        isFindEnd = true;
                    }
                }
            } else if (TimeRange.MONTH == timeRange) {
                if (!isFindStart) {
                    tempDate1.add(Calendar.MONTH, -1);
                    if (!DateUtils.beforeMonth(tempDate1.getTime(), startDate)) {
                        count++;
                        index++;
                    } else {
                        isFindStart = true;
                    }
                }
                if (!isFindEnd) {
                    tempDate2.add(Calendar.MONTH, 1);
                    if (DateUtils.beforeMonth(tempDate2.getTime(), endDate) || DateHelper.INSTANCE.isSameMonth(tempDate2.getTime(), endDate)) {
                        count++;
                    } else {
                        isFindEnd = true;
                    }
                }
            }
            // The loop stops early only once both ends have gone past their bounds.
            if (isFindStart && isFindEnd) {
                break;
            }
        }

        this.chartPageCount = count;
        this.initChartPageIndex = index;
    }

    /**
     * Pages are not cached by date; every bind asks the view model for a new per-position model,
     * so rebinding a recycled holder replaces its data.
     */
    class ChartAdapter extends RecyclerView.Adapter<ChartViewHolder> {

        @Override
        public ChartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewActivityPagerChartContainerBinding binding = ViewActivityPagerChartContainerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ChartViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(ChartViewHolder holder, int position) {
            ActivityDetailBodyViewModel viewModel = getFc().getViewModel();

            holder.binding.setVm(viewModel.newViewPagerViewModel(position));
        }

        @Override
        public int getItemCount() {
            // The size is fixed by computeChartPageCountAndIndex and never changes for this
            // fragment instance.
            return chartPageCount;
        }
    }
}
