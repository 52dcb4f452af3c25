/*
 * Builds a screen with two pagers. The first is a four-page pager of FragmentOne cards, with a row
 * of dot indicators and a linked TabLayout. The second is a chart pager whose pages step through
 * time from a start date, here by week. onCreate wires the view model, the binding, the
 * menstrual-state observer and the card pager, then calls initTopUI. initTopUI sets the start date
 * and range, sizes the chart pager through computeChartPageCountAndIndex and opens it on the
 * start-date page. Each swiped chart position is turned into a date that the view model receives.
 * A string posted on EventBus moves a value label by changing its horizontal bias.
 */
package com.prisavan.module_interaction.ui.page.pai;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityPaiBinding;
import com.prisavan.module_interaction.databinding.ViewActivityPagerChartContainerPaiBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.faq.PAIFaqActivity;
import com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateActivity;
import com.prisavan.module_interaction.ui.widget.main_activity.TimeRange;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.CheckDoubleClick;
import com.prisavan.module_service.util.DateUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.helper.DateHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaiActivity extends MyBaseActivity<BMAC<ActivityPaiBinding, PaiViewModel>> {

    public static final String UPDATE_PAI_DATA = "UPDATE_PAI_DATA";
    public static final String UPDATE_PAI_PROGRESS_DATA = "UPDATE_PAI_PROGRESS_DATA";

    private ViewPager2 viewPager2;
    private TabLayout tabLayout;
    private ArrayList<View> dots;
    /**
     * Index of the dot currently drawn as selected, so the next page change knows which dot to
     * turn off.
     */
    private int oldPosition = 0;
    private int currentItem = 0;

    private ChartAdapter chartAdapter;
    private ActivityPaiBinding binding;
    private PaiViewModel viewModel;
    private TimeRange timeRange;
    private Date initDate;
    /**
     * Number of chart pages and the position of the page for initDate. Both are written only by
     * computeChartPageCountAndIndex and must be set before the chart adapter is attached.
     */
    private int chartPageCount;
    private int initChartPageIndex;

    @Override
    protected BMAC<ActivityPaiBinding, PaiViewModel> newAC() {
        // Supplies the layout, a factory that creates PaiViewModel with the application, and BR.vm
        // as the binding variable the view model is bound to.
        return new BMAC<>(
                this,
                R.layout.activity_pai,
                null,
                this,
                () -> new PaiViewModel(getApplication()),
                BR.vm
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onUpdateData only receives events
        // while the activity exists.
        EventBus.getDefault().register(this);
        viewModel = getAc().getViewModel();
        binding = getAc().getBinding();
        viewModel.uc.onUpdateUI.observe(this, unused -> {});
        binding.rlPaiDescribe.setOnClickListener(v -> {
            startActivity(new Intent(this, PAIFaqActivity.class));
        });
        binding.appBar.setOnBackClickListener(v -> finish());
        // 监听事件
        viewModel.menstrualState.observe(this, v -> {
            if (v == null) {
                return;
            }
            switch (v) {
                case stateDetail:
                    // Clears the value before acting. The observer is then not handed the same
                    // detail request again when it becomes active once more, and the null is
                    // ignored by the early return above.
                    viewModel.menstrualState.setValue(null);
                    // A second tap that arrives too quickly is dropped, so the detail screen is
                    // not opened twice.
                    if (CheckDoubleClick.isFastDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(this, MenstrualStateActivity.class);
                    intent.putExtras(MenstrualStateActivity.newBundle(viewModel.style.get(), viewModel.selectDate.get()));
                    startActivity(intent);
                    break;
                case alterDialog1:
                    // The dialog cannot be cancelled, so it closes only through the yes button.
                    // That button turns menstrualSwitch off here, and on in the alterDialog2
                    // branch.
                    DialogSupport.alertDialog(
                                    this,
                                    DialogSupport.AlertDialogType.NORMAL
                            )
                            .setCancelable_2(false)
                            .setTitleResource(R.string.device_ui_module_menstrual_often_dialog_message)
                            .setPositiveButtonTextResource(R.string.device_ui_unbound_dialog_yes, d -> {
                                d.dismiss();
                                viewModel.menstrualSwitch.set(false);
                                return Unit.INSTANCE;
                            })
                            .show();
                    break;
                case alterDialog2:
                    DialogSupport.alertDialog(
                                    this,
                                    DialogSupport.AlertDialogType.NORMAL
                            )
                            .setCancelable_2(false)
                            .setTitleResource(R.string.device_ui_module_menstrual_end_dialog_message)
                            .setPositiveButtonTextResource(R.string.device_ui_unbound_dialog_yes, d -> {
                                d.dismiss();
                                viewModel.menstrualSwitch.set(true);
                                return Unit.INSTANCE;
                            })
                            .show();
                    break;
            }
        });

        viewPager2 = (ViewPager2) findViewById(R.id.viewPager2);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);

        dots = new ArrayList<>();
        // 引导页原点
        dots.add(findViewById(R.id.dot_1));
        dots.add(findViewById(R.id.dot_2));
        dots.add(findViewById(R.id.dot_3));
        dots.add(findViewById(R.id.dot_4));
        //初始化默认的原点背景 第一个原点高亮
        dots.get(0).setBackgroundResource(R.drawable.indicator_dot_selected);

        // The adapter is a field, so it already exists here: field initialisers run when the
        // activity is constructed, before onCreate.
        binding.viewPager2.setAdapter(fragmentStateAdapter);

        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                //上一个原点变成未选中
                dots.get(oldPosition).setBackgroundResource(R.drawable.indicator_dot_no);
                //在跟换当前的选中position
                dots.get(position).setBackgroundResource(R.drawable.indicator_dot_selected);
                oldPosition = position;
                currentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        //tabLayout和viewpager联动！
        new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // Tabs are labelled from 1, so position 0 shows "Tab 1".
                tab.setText("Tab " + (position + 1));
            }
        }).attach();

        tabLayout.setSelectedTabIndicatorGravity(1);
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.setSelectedTabIndicator(R.drawable.indicator_dot);
        // initTopUI must run after the binding is fetched above, because it sets the adapter on
        // binding.chartViewPager.
        initTopUI();
        refreshUI();

    }

    private FragmentStateAdapter fragmentStateAdapter = new FragmentStateAdapter(this) {
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    // getItemCount limits positions to 0 to 3, so every page gets a FragmentOne
                    // carrying its own index.
                    return new FragmentOne(0);
                case 1:
                    return new FragmentOne(1);
                case 2:
                    return new FragmentOne(2);
                case 3:
                    return new FragmentOne(3);
            }

            return null;
        }

        @Override
        public int getItemCount() {
            return 4;
        }
    };

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void refreshUI() {
    }

    public void refreshProgress() {
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.constraint_layout);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);

        // The progress value becomes the label's horizontal bias inside constraint_layout.
        float biasPercentage = (float) viewModel.paiValueProgress.get();

        if (DeviceDifferenceManager.isRTL()) {
            // In a right-to-left layout the bias is mirrored, so a value of 0.3 is placed at 0.7
            // and the label still sits at the matching end.
            biasPercentage = 1.0F - biasPercentage;
        }

        constraintSet.setHorizontalBias(R.id.tv_pai_value5, biasPercentage);
        constraintSet.applyTo(constraintLayout);
    }

    /**
     * 更新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateData(String event) {
        // Only UPDATE_PAI_PROGRESS_DATA triggers a change; the method ignores any other string.
        if (UPDATE_PAI_PROGRESS_DATA.equals(event)) {
            refreshProgress();
        }
    }

    private void initTopUI() {
        DateHelper dateHelper = DateHelper.INSTANCE;

        // 获取当前时间
        Date currentDate = new Date();
        dateHelper.clearTime(currentDate).getTime();

        // 获取次日
        Date nextDay = DateUtils.addDay(currentDate, 1);
        dateHelper.clearTime(nextDay).getTime();

        // initDate and timeRange must be set before computeChartPageCountAndIndex runs, because it
        // reads both fields.
        initDate = new Date();
        timeRange = TimeRange.WEEK;
        computeChartPageCountAndIndex();
        chartAdapter = new ChartAdapter();
        // Keeps one neighbouring chart page on each side bound, so a swipe shows a page that is
        // already bound.
        binding.chartViewPager.setOffscreenPageLimit(1);
        binding.chartViewPager.setAdapter(chartAdapter);
        // Opens without animation on the page for initDate; pages below it are earlier periods.
        binding.chartViewPager.setCurrentItem(initChartPageIndex, false);
        binding.chartViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                Date selectedDate;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(initDate);
                if (TimeRange.DAY == timeRange) {
                    // The page offset from initChartPageIndex is applied in units of timeRange.
                    // With range WEEK, initChartPageIndex 100 and position 98, the date is two
                    // weeks before initDate.
                    int addDays = position - initChartPageIndex;
                    calendar.add(Calendar.DAY_OF_YEAR, addDays);
                    selectedDate = calendar.getTime();
                } else if (TimeRange.WEEK == timeRange) {
                    int addWeeks = position - initChartPageIndex;
                    calendar.add(Calendar.WEEK_OF_YEAR, addWeeks);
                    selectedDate = calendar.getTime();
                } else {
                    int addMonths = position - initChartPageIndex;
                    calendar.add(Calendar.MONTH, addMonths);
                    selectedDate = calendar.getTime();
                }

                Calendar minCalendar = Calendar.getInstance();
                minCalendar.add(Calendar.YEAR, -5);
                // The computed date is passed to DateUtils.between with a lower bound five years
                // back and an upper bound of now, matching the window used to count the pages.
                Date boundSelectedDate = DateUtils.between(selectedDate, minCalendar.getTime(), Calendar.getInstance().getTime());
                viewModel.changeSelectedDate(position, boundSelectedDate);
            }
        });
    }

    /**
     * Counts the chart pages by stepping one unit of timeRange backwards and forwards from
     * initDate, starting from the single page for initDate itself. A backward step adds a page and
     * moves initDate's index up by one, until it falls before the date five years ago. A forward
     * step adds a page while it stays before or within the current day, week or month. Each side
     * stops at its first failing step.
     */
    private void computeChartPageCountAndIndex() {
        Calendar minDateCalendar = Calendar.getInstance();
        minDateCalendar.add(Calendar.YEAR, -5);
        Date minDate = minDateCalendar.getTime();

        Date currentDate = new Date();
        Calendar previousDateCalendar = Calendar.getInstance();
        previousDateCalendar.setTime(initDate);
        Calendar nextDateCalendar = Calendar.getInstance();
        nextDateCalendar.setTime(initDate);
        boolean isTouchPreviousLimit = false;
        boolean isTouchNextLimit = false;

        // 计算
        int count = 1;
        int initIndex = 0;
        // The loop is capped at 100 rounds, so there are at most 100 pages on each side. For
        // example, with WEEK and initDate now, if the first forward week is past the current week,
        // the forward side stops at once. If no backward step crosses the five-year bound, the
        // loop then ends at round 100 with count 101 and initIndex 100.
        for (int i = 1; i <= 100; i++) {
            if (TimeRange.DAY == timeRange) {
                if (!isTouchPreviousLimit) {
                    previousDateCalendar.add(Calendar.DAY_OF_YEAR, -1);
                    if (DateUtils.beforeDay(previousDateCalendar.getTime(), minDate)) {
                        isTouchPreviousLimit = true;
                    } else {
                        count++;
                        initIndex++;
                    }
                }
                if (!isTouchNextLimit) {
                    nextDateCalendar.add(Calendar.DAY_OF_YEAR, 1);
                    if (DateUtils.beforeDay(nextDateCalendar.getTime(), currentDate) || DateHelper.INSTANCE.isSameDay(nextDateCalendar.getTime(), currentDate)) {
                        count++;
                    } else {
                        isTouchNextLimit = true;
                    }
                }
            } else if (TimeRange.WEEK == timeRange) {
                if (!isTouchPreviousLimit) {
                    previousDateCalendar.add(Calendar.WEEK_OF_YEAR, -1);
                    if (DateUtils.beforeWeek(previousDateCalendar.getTime(), minDate)) {
                        isTouchPreviousLimit = true;
                    } else {
                        count++;
                        initIndex++;
                    }
                }
                if (!isTouchNextLimit) {
                    nextDateCalendar.add(Calendar.WEEK_OF_YEAR, 1);
                    if (DateUtils.beforeWeek(nextDateCalendar.getTime(), currentDate) || DateHelper.INSTANCE.isSameWeek(nextDateCalendar.getTime(), currentDate)) {
                        count++;
                    } else {
                        isTouchNextLimit = true;
                    }
                }
            } else if (TimeRange.MONTH == timeRange) {
                if (!isTouchPreviousLimit) {
                    previousDateCalendar.add(Calendar.MONTH, -1);
                    if (DateUtils.beforeMonth(previousDateCalendar.getTime(), minDate)) {
                        isTouchPreviousLimit = true;
                    } else {
                        count++;
                        initIndex++;
                    }
                }
                if (!isTouchNextLimit) {
                    nextDateCalendar.add(Calendar.MONTH, 1);
                    if (DateUtils.beforeMonth(nextDateCalendar.getTime(), currentDate) || DateHelper.INSTANCE.isSameMonth(nextDateCalendar.getTime(), currentDate)) {
                        count++;
                    } else {
                        isTouchNextLimit = true;
                    }
                }
            }
            // Stops early once both sides have hit their limit, because further rounds could add
            // no pages.
            if (isTouchPreviousLimit && isTouchNextLimit) {
                break;
            }
        }
        chartPageCount = count;
        initChartPageIndex = initIndex;
    }

    class ChartAdapter extends RecyclerView.Adapter<ChartViewHolder> {

        @Override
        public ChartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewActivityPagerChartContainerPaiBinding binding = ViewActivityPagerChartContainerPaiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ChartViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(ChartViewHolder holder, int position) {
            // Each bound page gets its own child view model, built by the activity's view model
            // for that position.
            holder.binding.setVm(getAc().getViewModel().newViewPagerViewModel(position));
        }

        @Override
        public int getItemCount() {
            // The page count from computeChartPageCountAndIndex, which is why that method has to
            // run before this adapter is attached.
            return chartPageCount;
        }
    }
}
