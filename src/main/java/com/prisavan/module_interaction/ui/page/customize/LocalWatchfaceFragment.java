/*
 * Shows the local watch faces of the bound device and turns view model events into navigation and
 * dialogs. onCreateView registers with EventBus and observes localState and state with the view as
 * lifecycle owner. It then loads data for the bound device, and loads again whenever the bound
 * device LiveData emits. localState events open the editor that fits the screen shape and
 * features, or show an overstep tip; state drives the wait dialog and the success or failure tips.
 * A String event UPDATE_WATCH_FACE_DATA reloads the list, and pausing the page hides delete mode.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceLocalBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseFragment;
import com.prisavan.module_interaction.util.DeviceWatchfaceUtil;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.cydetro.android.scaffold.framework.BMFC;
import com.cydetro.android.scaffold.support.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalWatchfaceFragment extends MyBaseFragment<BMFC<FragmentWatchfaceLocalBinding, LocalWatchfaceViewModel>> {

    @Override
    protected BMFC<FragmentWatchfaceLocalBinding, LocalWatchfaceViewModel> newFC() {
        // The view model is built from the activity's Application and bound as vm in
        // fragment_watchface_local.
        return new BMFC<>(this, R.layout.fragment_watchface_local, null, this, () -> new LocalWatchfaceViewModel(getActivity().getApplication()), BR.vm);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateWatchfaceData(String event) {
        if ("UPDATE_WATCH_FACE_DATA".equals(event)) {
            getFc().getViewModel().initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Guarded because onCreateView can run again for the same fragment instance, while
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        FragmentWatchfaceLocalBinding dataBinding = getFc().getBinding();
        LocalWatchfaceViewModel vm = getFc().getViewModel();

        // Any touch on the list leaves delete mode, and returning false still lets the list scroll
        // and handle the tap.
        dataBinding.fWatchfaceLocalRv.setOnTouchListener((v, event) -> {
            vm.showDelete.set(false);
            return false;
        });
        // Observed with the fragment view as lifecycle owner. Each state is cleared to null after
        // handling so it acts once, and null is skipped.
        vm.localState.observe(getViewLifecycleOwner(), viewModelState -> {
            if (viewModelState == null) return;
            switch (viewModelState) {
                //去编辑
                case editClick:
                    // Custom faces go to WatchfaceEditActivity on rectangular screens or HA02
                    // devices. Other screens go to WatchfaceEditHR04Activity when the editor 04
                    // feature is present and to WatchfaceEditHRActivity otherwise, all with
                    // vm.selectId as customizeData.
                    DeviceInterceptor.interceptIfNotConnect(getActivity(),
                            () -> {
                                if (DeviceDifferenceManager.isRectangularScreen() || DeviceWatchfaceUtil.getHA02()) {
                                    Intent intent = new Intent(getActivity(), WatchfaceEditActivity.class);
                                    intent.putExtra("customizeData", vm.selectId);
                                    startActivity(intent);
                                } else {
                                    if (DeviceDifferenceManager.hasWatchfaceEditor04Feature()) {
                                        Intent intent = new Intent(getActivity(), WatchfaceEditHR04Activity.class);
                                        intent.putExtra("customizeData", vm.selectId);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), WatchfaceEditHRActivity.class);
                                        intent.putExtra("customizeData", vm.selectId);
                                        startActivity(intent);
                                    }

                                }
                            });
                    break;
                // System faces pass the id under systemWatchface and choose only between the
                // rectangular and HR editors.
                case editSyClick:
                    DeviceInterceptor.interceptIfNotConnect(getActivity(),
                            () -> {
                                if (DeviceDifferenceManager.isRectangularScreen()) {
                                    Intent intent = new Intent(getActivity(), WatchfaceEditActivity.class);
                                    intent.putExtra("systemWatchface", vm.selectId);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), WatchfaceEditHRActivity.class);
                                    intent.putExtra("systemWatchface", vm.selectId);
                                    startActivity(intent);
                                }
                            });
                    break;
                //超出表盘
                case numberOverstep:
                    defaultTipDialog.resetMetadata()
                            .setMessageResource(R.string.device_ui_module_dialog_local_number_overstep)
                            .show();
                    break;

            }
            // Runs after every case, so the same event is not handled again when LiveData hands
            // its last value to a recreated view.
            vm.localState.setValue(null);
        });

        vm.state.observe(getViewLifecycleOwner(), state -> {
            if (state == null) return;
            // running only shows the wait dialog and stays in place. success and fail clear state
            // to null before their tip, so a recreated view does not show it again.
            switch (state.step) {
                case running:
                    defaultWaitDialog.show();
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    vm.state.setValue(null);
                    defaultTipDialog
                            .resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                            .setMessageResource(R.string.base_wait_tip_dialog_success)
                            .show();
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    vm.state.setValue(null);
                    defaultTipDialog
                            .resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                            .show();
                    break;
            }
        });

        // With no bound device nothing loads, and the bound device observer below is never
        // registered for this view.
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        if (bindDevice == null) return view;
        vm.deviceId = bindDevice.deviceId;
        // Loads both the custom list and the system watch faces for the device id just set.
        vm.initData();
        vm.onLoadSystemWatchface();

        // A newly bound device reloads both lists and refreshes the screen shape flags, which the
        // view model would otherwise keep from the earlier device.
        DeviceBindManager.getBindDeviceLiveData().observe(getViewLifecycleOwner(), device -> {
            if (device == null) {
                return;
            }
            vm.deviceId = device.deviceId;
            vm.initData();
            vm.onLoadSystemWatchface();
            vm.isRectangularScreen.set(DeviceDifferenceManager.isRectangularScreen());//是否为方形屏幕
            vm.is317.set(DeviceDifferenceManager.is48Radius());//是否为317

        });

        return view;
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Delete mode is switched off whenever the page is paused.
        hideDelete();
        super.onPause();
    }

    private void hideDelete() {
        // Any exception here is logged instead of thrown.
        try {
            getFc().getViewModel().showDelete.set(false);
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

}
