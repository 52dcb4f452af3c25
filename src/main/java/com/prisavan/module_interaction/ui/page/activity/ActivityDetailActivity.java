/*
 * Screen that shows activity detail for one mode and time range, hosting
 * ActivityDetailBodyFragment in a container. Mode, range and start date come from the intent
 * extras that newIntent writes, with step, day and the current date as defaults. Three tabs map to
 * day, week and month, and selecting one swaps in a new fragment for that range. EventBus delivers
 * events on the main thread: InitDateChangedEvent updates the stored date for the next fragment
 * swap, and ConsumerEvent runs caller code against this activity.
 */
package com.prisavan.module_interaction.ui.page.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;

import androidx.core.view.ViewCompat;

import com.google.android.material.tabs.TabLayout;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityDetailActivityBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.widget.main_activity.TimeRange;
import com.cydetro.android.scaffold.framework.BMAC;

import java.io.Serializable;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityDetailActivity extends MyBaseActivity<BMAC<ActivityDetailActivityBinding, ActivityDetailViewModel>> {

    private static final String BUNDLE_KEY_MODE = "mode";
    private static final String BUNDLE_KEY_TIME_RANGE = "timeRange";
    private static final String BUNDLE_KEY_INIT_DATE = "initDate";

    /**
     * The extras are stored under the keys that newAC reads back; a missing one falls back to its
     * default there.
     */
    public static Intent newIntent(Context context, ActivityDetailMode mode, TimeRange timeRange, Date initDate) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        intent.putExtra(BUNDLE_KEY_MODE, mode);
        intent.putExtra(BUNDLE_KEY_TIME_RANGE, timeRange);
        intent.putExtra(BUNDLE_KEY_INIT_DATE, initDate);
        return intent;
    }

    private ActivityDetailMode mode;
    private TimeRange timeRange;
    private Date initDate;

    /**
     * The extras are read before the binding holder is built, so mode is already set when the
     * factory lambda creates the view model.
     */
    @Override
    protected BMAC<ActivityDetailActivityBinding, ActivityDetailViewModel> newAC() {
        mode = findIntentSerializableExtra(BUNDLE_KEY_MODE, ActivityDetailMode.STEP);
        timeRange = findIntentSerializableExtra(BUNDLE_KEY_TIME_RANGE, TimeRange.DAY);
        initDate = findIntentSerializableExtra(BUNDLE_KEY_INIT_DATE, new Date());
        return new BMAC<>(
                this,
                R.layout.activity_detail_activity,
                null,
                this,
                () -> new ActivityDetailViewModel(getApplication(), mode),
                com.prisavan.module_interaction.BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        EventBus.getDefault().register(this);
        // Each tab is added selected only when its range equals the one from the intent. The
        // listener is attached afterwards, so this selection triggers no switch, and the first
        // fragment is loaded explicitly at the end. A range other than the three leaves no tab
        // selected.
        BMAC<ActivityDetailActivityBinding, ActivityDetailViewModel> AC = getAc();
        ActivityDetailActivityBinding binding = AC.getBinding();
        // 初始化选项卡
        binding.tabLayout.addTab(
                binding.tabLayout.newTab()
                        .setId(1)
                        .setText(R.string.device_ui_module_activity_time_range_day),
                TimeRange.DAY == timeRange
        );
        binding.tabLayout.addTab(
                binding.tabLayout.newTab()
                        .setId(2)
                        .setText(R.string.device_ui_module_activity_time_range_week),
                TimeRange.WEEK == timeRange
        );
        binding.tabLayout.addTab(
                binding.tabLayout.newTab()
                        .setId(3)
                        .setText(R.string.device_ui_module_activity_time_range_month),
                TimeRange.MONTH == timeRange
        );
        // Removes the long-press tooltip from every tab.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                ViewCompat.setTooltipText(tab.view, null);
            }
        }
        // 选择监听
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps the ids set above back to ranges; any other id is ignored.
                switch (tab.getId()) {
                    case 1:
                        switchTimeRange(TimeRange.DAY);
                        break;
                    case 2:
                        switchTimeRange(TimeRange.WEEK);
                        break;
                    case 3:
                        switchTimeRange(TimeRange.MONTH);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });
        // 加载默认的Fragment
        switchFragment();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before calling super, so no event reaches the activity while it is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Lets a poster run code on this activity on the main thread without holding a reference to
     * it.
     */
    public interface ConsumerEvent {
        void consume(ActivityDetailActivity activity);
    }

    public Date getInitDate() {
        return initDate;
    }

    public void switchTimeRange(TimeRange timeRange) {
        this.timeRange = timeRange;
        switchFragment();
    }

    /**
     * Unlike onInitDataChangedEvent, this rebuilds the fragment right away.
     */
    public void switchInitDate(Date initDate) {
        this.initDate = initDate;
        switchFragment();
    }

    /**
     * Replaces the container with a new fragment carrying the current mode, range and date. commit
     * is asynchronous, so the swap happens after this method returns.
     */
    private void switchFragment() {
        getSupportFragmentManager().beginTransaction()
                .setReorderingAllowed(true)
                .replace(
                        R.id.fragment_container,
                        ActivityDetailBodyFragment.class,
                        ActivityDetailBodyFragment.newBundle(mode, timeRange, initDate)
                )
                .commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConsumerEvent(ConsumerEvent event) {
        event.consume(this);
    }

    public static class InitDateChangedEvent {
        public final Date date;

        public InitDateChangedEvent(Date date) {
            this.date = date;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitDataChangedEvent(InitDateChangedEvent event) {
        // Only stores the date. The fragment on screen stays until the next tab switch or
        // switchInitDate.
        initDate = event.date;
    }

    /**
     * The cast is unchecked. An extra of another type is cast at the caller's assignment and
     * throws ClassCastException there.
     */
    private <T> T findIntentSerializableExtra(String name, T defaultValue) {
        Serializable value = getIntent().getSerializableExtra(name);
        return value != null ? (T) value : defaultValue;
    }

}
