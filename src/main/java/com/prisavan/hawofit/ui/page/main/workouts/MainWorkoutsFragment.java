/*
 * Shows the workouts tab: a chart and totals from MainWorkoutsViewModel, a date picker that
 * reloads data for a chosen day, and device sync from the toolbar button or pull-to-refresh, both
 * behind a connection check. The toolbar sync icon spins while workout sync is running.
 * Connection, binding and body-index changes from MainActivity call autoRefresh, which acts only
 * while body 1 is visible and limits non-sync triggers to one refresh per five seconds. The
 * EventBus registration made in onCreateView is undone in onDestroy, and DistanceEvent rewrites
 * the distance labels and redraws the chart.
 */
package com.prisavan.hawofit.ui.page.main.workouts;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.gzuliyujiang.dialog.DialogConfig;
import com.prisavan.hawofit.BR;
import com.prisavan.hawofit.R;
import com.prisavan.hawofit.databinding.FragmentMainWorkoutsBinding;
import com.prisavan.hawofit.ui.page.main.MainActivity;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseFragment;
import com.prisavan.module_interaction.ui.page.system.DeviceUnitActivity;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailActivity;
import com.prisavan.module_interaction.ui.widget.android_picker.DefaultCalendarPicker;
import com.prisavan.module_interaction.ui.widget.calendarpicker.CalendarPicker;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceSyncManager;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.framework.BMFC;
import com.cydetro.android.scaffold.helper.DateHelper;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainWorkoutsFragment
        extends MyBaseFragment<BMFC<FragmentMainWorkoutsBinding, MainWorkoutsViewModel>> {

    private FragmentMainWorkoutsBinding binding;
    private MainWorkoutsViewModel viewModel;
    /**
     * Spins the app bar's action1 view while workout data is syncing.
     */
    private ObjectAnimator appBarAction2Animator;
    /**
     * SystemClock.elapsedRealtime value in milliseconds of the last refresh started by
     * autoRefresh, and 0 before the first one.
     */
    private long lastRefreshTime = 0;
    private long lastSyncTime = 0;

    @Override
    protected BMFC<FragmentMainWorkoutsBinding, MainWorkoutsViewModel> newFC() {
        return new BMFC<>(this,
                R.layout.fragment_main_workouts,
                null,
                MainWorkoutsFragment.this,
                () -> new MainWorkoutsViewModel(getActivity().getApplication()),
                BR.vm);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        binding = getFc().getBinding();
        viewModel = getFc().getViewModel();
        // Paired with unregister in onDestroy, so events reach this fragment until it is
        // destroyed, not just until its view is.
        EventBus.getDefault().register(this);

        // The picker allows dates from this moment five years ago up to now. For example, on a
        // given day it can reach back to the same calendar day five years earlier. It preselects
        // the view model's selected date, or now when that is null.
        binding.appBar.setOnAction2ClickListener(v -> {
            DialogConfig.setDialogStyle(0);
            CalendarPicker picker = new DefaultCalendarPicker(getActivity());
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -5);
            Date startDate = calendar.getTime();
            Date endDate = new Date();
            Date date = viewModel.selectedDate.get();
            picker.setRangeDate(startDate, endDate);
            picker.setSelectedDate(null != date ? date : endDate);
            picker.setOnSingleDatePickListener(pickedDate -> {
                // A picked date is loaded only through DeviceInterceptor.interceptIfNotBind. The
                // previous load state is reset first, and the load's outcome is only logged.
                DeviceInterceptor.interceptIfNotBind(getActivity(), () -> {
                    viewModel.resetLoad();
                    viewModel.loadData(pickedDate)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                                Logger.Companion.info(null);
                            }
                            , e -> {
                                Logger.Companion.error(null, e);
                            });
                });
            });
            picker.show();
        });
        binding.appBar.setOnAction1ClickListener(v -> {
            DeviceInterceptor.interceptIfNotConnect(getActivity(), () -> {
                viewModel.syncData();
            });
        });
        binding.swiperefresh.setColorSchemeResources(R.color.primary_color);
        // The swipe spinner is turned off right away whatever the interceptor does, so sync
        // progress shows only through the rotating toolbar icon.
        binding.swiperefresh.setOnRefreshListener(() -> {
            DeviceInterceptor.interceptIfNotConnect(getActivity(), () -> {
                viewModel.syncData();
            });
            binding.swiperefresh.setRefreshing(false);
        });
        binding.mileageSwitcher.setOnClickListener(new ThrottledClickListener(v -> {
            // Each switcher sets the chart metric and then calls refreshChart, so the chart
            // redraws with the new type.
            viewModel.chartTypeObservableField.set(MainWorkoutsViewModel.ChartType.DISTANCE);
            viewModel.refreshChart();
        }));
        binding.durationSwitcher.setOnClickListener(new ThrottledClickListener(v -> {
            viewModel.chartTypeObservableField.set(MainWorkoutsViewModel.ChartType.TIME);
            viewModel.refreshChart();
        }));
        binding.consumeSwitcher.setOnClickListener(new ThrottledClickListener(v -> {
            viewModel.chartTypeObservableField.set(MainWorkoutsViewModel.ChartType.CALORIES);
            viewModel.refreshChart();
        }));

        // The animator turns the view to 360 degrees over 500 ms and repeats until end() is
        // called. The null interpolator makes the rotation linear.
        appBarAction2Animator = ObjectAnimator.ofFloat(binding.appBar.binding.action1, "rotation", 360f);
        appBarAction2Animator.setDuration(500);
        appBarAction2Animator.setInterpolator(null);
        appBarAction2Animator.setRepeatCount(ValueAnimator.INFINITE);

        // This LiveData is used as a one-shot event. Resetting it to null before launching keeps a
        // later re-observation from reopening the detail screen, and the null check ignores that
        // reset value.
        viewModel.readDetailLiveData.observe(getViewLifecycleOwner(), data -> {
            if (null == data) {
                return;
            }
            viewModel.readDetailLiveData.setValue(null);
            startActivity(WorkoutsDetailActivity.newIntent(getContext(), data, false));
        });
        DeviceSyncManager.getWorkoutDataSyncingLiveData().observe(getViewLifecycleOwner(), data -> {
            try {
                // Objects.equals treats a null value as "not syncing". end() stops the repeat and
                // leaves the view at its end rotation.
                if (Objects.equals(true, data)) {
                    appBarAction2Animator.start();
                } else {
                    appBarAction2Animator.end();
                }
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        });
        DeviceConnectManager.getConnectDeviceLiveData().observe(getViewLifecycleOwner(), device -> {
            // The LiveData value is ignored and the manager is queried again, so a refresh happens
            // only while a device is actually connected.
            if (null == DeviceConnectManager.getConnectDevice()) {
                return;
            }
            autoRefresh(true);
        });
        DeviceBindManager.getBindDeviceLiveData().observe(getViewLifecycleOwner(), device -> {
            // Any bind change, including losing the bound device, forces a sync refresh.
            autoRefresh(true);
        });

        ((MainActivity) getActivity()).observeBodyIndex(this, data -> {
            // Body-index changes are not sync triggers, so they go through the five-second limit
            // in autoRefresh.
            autoRefresh(false);
        });

        viewModel.getChartRefreshTrigger().observe(this, data -> {
            // The setValue(false) below is delivered to this observer again and is skipped by the
            // check, so only a true value schedules the posted redraw.
            if (data != null && data) {
                //防止多次触发和避免嵌套循环执行
                binding.barchart.post(() -> {
                    binding.barchart.invalidate();
                    binding.barchart.requestLayout();
                });
                viewModel.getChartRefreshTrigger().setValue(false);
            }
        });

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        if (appBarAction2Animator != null) {
            appBarAction2Animator.end();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A date chosen earlier, for example yesterday's, is replaced with today's date whenever
        // the fragment resumes.
        if (!DateHelper.INSTANCE.isSameDay(new Date(), getFc().getViewModel().selectedDate.get())) {
            getFc().getViewModel().selectedDate.set(new Date());
        }
    }

    /**
     * Returns at once unless MainActivity reports body 1 visible. With sync true it always
     * refreshes. Otherwise it refreshes only when more than 5000 ms have passed, so with a last
     * refresh at 10,000 ms a call at 13,000 is skipped and one at 16,000 runs. elapsedRealtime is
     * used so wall-clock changes do not affect the limit, and failures such as a cast or detached
     * activity are logged.
     */
    private void autoRefresh(boolean sync) {
        try {
            if (!((MainActivity) getActivity()).isBodyVisible(1)) {
                return;
            }
            long now = SystemClock.elapsedRealtime();
            if (sync || (now - lastRefreshTime > 5 * 1000)) {
                lastRefreshTime = now;
                getFc().getViewModel().refresh(true);
            }
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }

    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the labels can be set directly.
     * The total distance is recomputed from the view model's current items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(DeviceUnitActivity.DistanceEvent event) {
        binding.tvTotalDistance.setText(ResourceUtils.getDistanceShortText());
        binding.tvTotalDistanceValue.setText(MainWorkoutsViewModel.getTotalDistance(viewModel.items));
        viewModel.refreshChart();
    }
}
