/*
 * Shows a month of GPS workout records and keeps them in step with the device. onCreate wires the
 * view model's state to wait and tip dialogs and sets up the spinning sync icon, the date picker,
 * previous and next month buttons, pull to refresh and navigation to a workout's detail. Each load
 * goes through viewModel.loadData for a date, whose Completable is subscribed here with its result
 * only logged. Syncs start on each resume, from the sync icon and from pull to refresh. The first
 * time the shared syncing flag reports not syncing, the selected month is loaded once more.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityWorkoutsListGpsBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.bind.WorkoutDataSelectPopup;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_manager.DeviceSyncManager;
import com.prisavan.module_service.util.DateUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class WorkoutsListGpsActivity extends MyBaseActivity<BMAC<ActivityWorkoutsListGpsBinding, WorkoutsListGpsViewModel>> {

    private WorkoutsListGpsViewModel viewModel;
    /**
     * Extra key under which newIntent stores the given id.
     */
    private static String ID = "workoutsDetailID";

    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, WorkoutsListGpsActivity.class);
        intent.putExtra(ID, id);
        return intent;
    }

    @Override
    protected BMAC<ActivityWorkoutsListGpsBinding, WorkoutsListGpsViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_workouts_list_gps, null, this,
                () -> new WorkoutsListGpsViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = getAc().getViewModel();

        //设置且初始化动画
        ActivityWorkoutsListGpsBinding binding = getAc().getBinding();

        // The animator is created before the sync observer below is registered, because that
        // observer starts and ends it. It turns the sync icon to 360 degrees every 500 ms without
        // end, and a null interpolator gives a linear turn.
        viewModel.appBarAction2Animator = ObjectAnimator.ofFloat(binding.appBar.getAction2Icon(), "rotation", 360f);
        viewModel.appBarAction2Animator.setDuration(500);
        viewModel.appBarAction2Animator.setInterpolator(null);
        viewModel.appBarAction2Animator.setRepeatCount(ValueAnimator.INFINITE);

        viewModel.state.observe(this, state -> {
            if (state == null)
                return;
            // Running shows the wait dialog. Fail and success dismiss it and reset state to null
            // so the same result is not handled again, which is why null is ignored above.
            switch (state.step) {
                case running:
                    defaultWaitDialog.show();
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    viewModel.state.setValue(null);
                    defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                            .show();
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    viewModel.state.setValue(null);
                    break;
            }
        });

        binding.appBar.setOnBackClickListener(v -> finish());
        // The sync click is throttled and runs viewModel.syncData through
        // DeviceInterceptor.interceptIfNotConnect.
        binding.appBar.setOnAction2ClickListener(new ThrottledClickListener(v -> DeviceInterceptor.interceptIfNotConnect(this, () -> {
            viewModel.syncData();
        })));

        binding.selectDataClick.setOnClickListener(new ThrottledClickListener(view -> {
            WorkoutDataSelectPopup workoutDataSelectPopup = new WorkoutDataSelectPopup(this);
            Calendar calendar = Calendar.getInstance();
            // The selectable range runs from five years before now up to the moment the popup
            // opens. The picker starts on the current selection, or on now when none is set.
            calendar.add(Calendar.YEAR, -5);
            Date minTime = calendar.getTime();
            Date maxTime = new Date();
            Date selectedDate = viewModel.selectedDate.get();
            workoutDataSelectPopup.setRangeDate(minTime, maxTime);
            workoutDataSelectPopup.setSelectedDate(selectedDate == null ? maxTime : selectedDate);
            workoutDataSelectPopup.setOnSingleDatePickListener((pickedDate) -> {
                DeviceInterceptor.interceptIfNotBind(this, () -> {
                    // Only dates strictly earlier than maxTime are loaded; maxTime is fixed when
                    // the popup opens, so a pick equal to it is ignored.
                    if (maxTime.getTime() > pickedDate.getTime()) {
                        viewModel.loadData(pickedDate).subscribe(
                                () -> {
                                    Logger.Companion.info(null);
                                },
                                e -> {
                                    Logger.Companion.error(null, e);
                                }
                        );
                    }
                });
            });
            // The popup is kept after dismissal rather than destroyed, and it closes on an outside
            // touch or a back press.
            new XPopup.Builder(this)
                    .isViewMode(true)
                    .isDestroyOnDismiss(false)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .enableDrag(false)
                    .asCustom(workoutDataSelectPopup)
                    .show();
        }));
        viewModel.readDetailLiveData.observe(this,s->{
            if(s==null){
                return;
            }
            // Clearing the value before navigating makes each id open the detail screen once, even
            // when the observer is attached again.
            viewModel.readDetailLiveData.setValue(null);
            startActivity(WorkoutsDetailActivity.newIntent(this,s,true));
        });

        binding.preDateClick.setOnClickListener(view -> {
            // Moves the selection one month back; nextDateClick below moves it one month forward.
            viewModel.loadData(DateUtils.addMonth(viewModel.selectedDate.get(), -1)).subscribe(
                    () -> {
                        Logger.Companion.info(null);
                    },
                    e -> {
                        Logger.Companion.error(null, e);
                    }
            );
        });
        binding.nextDateClick.setOnClickListener(view -> {
            viewModel.loadData(DateUtils.addMonth(viewModel.selectedDate.get(), 1)).subscribe(
                    () -> {
                        Logger.Companion.info(null);
                    },
                    e -> {
                        Logger.Companion.error(null, e);
                    }
            );
        });
        binding.swiperefresh.setRefreshHeader(new ClassicsHeader(this));
        binding.swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                DeviceInterceptor.interceptIfNotConnect(WorkoutsListGpsActivity.this, () -> {
                    viewModel.syncData();
                });
                // The refresh header is closed after 500 ms whether or not a sync started.
                binding.swiperefresh.finishRefresh(500);
            }
        });

        DeviceSyncManager.getWorkoutDataSyncingLiveData().observe(this, (aBoolean -> {
            try {
                // While syncing, the icon spins. Any other value, including null, stops it, and
                // the first such value after creation also reloads the selected month.
                if (Objects.equals(true, aBoolean)) {
                    viewModel.appBarAction2Animator.start();
                } else {
                    if (initData) {
                        viewModel.loadData(viewModel.selectedDate.get()).subscribe(()->{
                            Logger.Companion.info(null);
                        },e->{
                            Logger.Companion.error(null,e);
                        });
                        initData = false;
                    }
                    viewModel.appBarAction2Animator.end();
                }
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }));
    }

    /**
     * True until the first non-syncing signal has triggered its one extra load.
     */
    private boolean initData = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen starts a sync and reloads the currently selected month.
        viewModel.syncData();
        viewModel.loadData(viewModel.selectedDate.get()).subscribe(()->{
            Logger.Companion.info(null);
        },e->{
            Logger.Companion.error(null,e);
        });
    }


}
