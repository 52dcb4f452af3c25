/*
 * Shows the user's collected watch faces for the bound device and turns the view model's progress
 * into dialogs. onCreateView registers with EventBus, copies the bound device into the view model,
 * and wires four LiveData observers that map ProcessUiState or ViewModelState values to the wait
 * dialog, tip dialogs or the install progress bar. It then shows cached collects from the local
 * database and reloads from the device whenever the bound-device LiveData emits. Pull-to-refresh
 * and an EventBus string message both reach the view model's initData, each behind a device check.
 * onDestroy undoes the EventBus registration and clears the view model by hand.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceCollectsBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseFragment;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.util.WatchfaceDialogUtil;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.framework.BMFC;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectsWatchFaceFragment extends MyBaseFragment<BMFC<FragmentWatchfaceCollectsBinding, CollectsWatchFaceViewModel>> {

    @Override
    protected BMFC<FragmentWatchfaceCollectsBinding, CollectsWatchFaceViewModel> newFC() {
        // The view model is built by a factory lambda from the activity's Application, so the
        // activity must be attached when the controller creates it; BR.vm is the layout variable
        // that receives it.
        return new BMFC<>(this, R.layout.fragment_watchface_collects,
                null, this,
                () -> new CollectsWatchFaceViewModel(getActivity().getApplication()),
                BR.vm);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The subscription lives until onDestroy and can outlast a destroyed view, so a recreated
        // view would register a second time; the isRegistered check skips that, since EventBus
        // rejects a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        FragmentWatchfaceCollectsBinding binding = getFc().getBinding();
        CollectsWatchFaceViewModel viewModel = getFc().getViewModel();
        viewModel.bindDevice = DeviceBindManager.getBindDevice();
        // Without a bound device nothing is wired: no observers, no refresh listener and no local
        // load, so the layout stays empty.
        if (viewModel.bindDevice == null) {
            return view;
        }
        viewModel.deviceId = viewModel.bindDevice.deviceId;
        // The view is the lifecycle owner, so these observers are removed when this fragment's
        // view is destroyed.
        viewModel.state.observe(getViewLifecycleOwner(), new Observer<ProcessUiState>() {
            @Override
            public void onChanged(@Nullable ProcessUiState st) {
                if (st == null) {
                    return;
                }
                // LiveData hands its latest value to every new observer, so fail and success reset
                // the value to null after showing their tip; a recreated view then does not show
                // the same tip again, and null is ignored above.
                switch (st.step) {
                    case fail:
                        defaultWaitDialog.dismiss();
                        viewModel.state.setValue(null);
                        defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                .setMessageResource(GlobalTaskManager.getErrorMessage(st.error)).show();
                        return;
                    case running:
                        defaultWaitDialog.show();
                        return;
                    case success:
                        defaultWaitDialog.dismiss();
                        viewModel.state.setValue(null);
                        defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                .setMessageResource(R.string.base_wait_tip_dialog_success).show();
                        return;
                    default:
                        return;
                }
            }
        });
        // This channel carries failures from adding or removing a collect inside the install
        // dialog; success is only cleared, because the dialog swaps the collect icon itself.
        viewModel.collectWatchfaceState.observe(getViewLifecycleOwner(), new Observer<ProcessUiState<?>>() {
            @Override
            public void onChanged(@Nullable ProcessUiState<?> st) {
                if (st == null) {
                    return;
                }
                switch (st.step) {
                    case fail:
                        defaultWaitDialog.dismiss();
                        viewModel.collectWatchfaceState.setValue(null);
                        defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                .setMessageResource(GlobalTaskManager.getErrorMessage(st.error)).show();
                        return;
                    case running:
                        defaultWaitDialog.show();
                        return;
                    case success:
                        viewModel.collectWatchfaceState.setValue(null);
                        return;
                    default:
                        return;
                }
            }
        });
        // proLiveData drives the install dialog: download and sync progress, the failure message
        // and the final success tip.
        viewModel.proLiveData.observe(getViewLifecycleOwner(), new Observer<ProcessUiState<?>>() {
            @Override
            public void onChanged(@Nullable ProcessUiState<?> st) {
                if (st == null) {
                    return;
                }
                switch (st.step) {
                    case fail:
                        viewModel.proLiveData.setValue(null);
                        defaultTipDialog.dismiss();
                        // DownloaderException marks a failed download or a digest mismatch and
                        // gets the download message; SDKInvokeException code 37 goes to
                        // WatchfaceDialogUtil's error dialog; every other error goes to the plain
                        // tip dialog.
                        if (st.error instanceof CollectsWatchFaceViewModel.DownloaderException) {
                            defaultTipDialog.resetMetadata().setMessageResource(R.string.device_ui_customize_download_msg).show();
                        } else if (st.error instanceof SDKInvokeException) {
                            if (((SDKInvokeException) st.error).code == 37) {
                                WatchfaceDialogUtil.showErrorDialog(getActivity(), GlobalTaskManager.getErrorMessage(st.error));
                            } else {
                                defaultTipDialog.resetMetadata().setMessageResource(GlobalTaskManager.getErrorMessage(st.error)).show();
                            }
                        } else {
                            defaultTipDialog.resetMetadata().setMessageResource(GlobalTaskManager.getErrorMessage(st.error)).show();
                        }
                        if (viewModel.dialog != null) {
                            viewModel.dialog.dismiss();
                        }

                        // progressBar is assigned only when the install dialog binds its view, and
                        // this branch relies on that having happened first.
                        viewModel.progressBar.setVisibility(View.GONE);
                        return;
                    case running:
                        if (st.progress != null) {
                            // Progress arrives already scaled by the view model, e.g. a download
                            // fraction of 0.42 arrives as 42.
                            viewModel.progressBar.setProgress(st.progress);
                        } else {
                            // A running step with no progress value shows the reset tip dialog
                            // instead of moving the bar.
                            defaultTipDialog.resetMetadata().show();
                        }
                        return;
                    case success:
                        viewModel.proLiveData.setValue(null);
                        defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                .setMessageResource(R.string.base_wait_tip_dialog_success).show();
                        return;
                    default:
                        return;
                }
            }
        });
        // collectState is a one-shot command channel: install passes this fragment's activity to
        // the view model, which holds none, and networkError shows the offline tip; each value is
        // cleared before acting so it is not replayed.
        viewModel.collectState.observe(getViewLifecycleOwner(), new Observer<CollectsWatchFaceViewModel.ViewModelState>() {
            @Override
            public void onChanged(CollectsWatchFaceViewModel.ViewModelState vs) {
                if (vs == null) {
                    return;
                }
                switch (vs) {
                    case install:
                        viewModel.collectState.setValue(null);
                        viewModel.install(getActivity());
                        return;
                    case networkError:
                        viewModel.collectState.setValue(null);
                        defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                .setMessageResource(R.string.base_network_unavailable).show();
                        return;
                    default:
                        return;
                }
            }
        });
        binding.swiperefresh.setColorSchemeResources(R.color.primary_color);
        // initData runs its callback after both success and failure, so the spinner stops either
        // way once the interceptor has let the load run.
        binding.swiperefresh.setOnRefreshListener(() -> getData(() -> {
            getFc().getBinding().swiperefresh.setRefreshing(false);
        }));

        // Cached collects for this user and device are read on the io thread and shown at once;
        // the device-side list from getData later replaces them wholesale.
        DatabaseManager.database().watchfaceLocal()
                .selectAllCollects(SecurityContextHolder.getUser().userInfoId, viewModel.deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(localData -> {
                    DeviceLogger.info("【customize】 collects onCreate local size:" + localData.size());
                    viewModel.collectItemHAViewModels.clearAndAddAll(localData);
                }, throwable -> {
                    DeviceLogger.error("【customize】 collects dao" + throwable);
                });
        // A new bound device updates deviceId, reloads the list and refreshes both screen-shape
        // flags; a null emission is ignored, so the old list stays on screen.
        DeviceBindManager.getBindDeviceLiveData().observe(getViewLifecycleOwner(), new Observer<BindDevice>() {
            @Override
            public void onChanged(@Nullable BindDevice bindDevice) {
                if (bindDevice == null) {
                    return;
                }
                viewModel.deviceId = bindDevice.deviceId;
                getData(null);
                viewModel.isRectangularScreen.set(DeviceDifferenceManager.isRectangularScreen());
                viewModel.is317.set(DeviceDifferenceManager.is48Radius());
            }
        });
        return view;
    }


    /**
     * Runs the view model's initData only when DeviceInterceptor lets the connected-device path
     * through, passing runnable along; if the interceptor throws, the error is logged and runnable
     * is not run.
     */
    public void getData(Runnable runnable) {

        try {
            DeviceInterceptor.interceptIfNotConnect(getActivity(),
                    new Runnable() {
                        @Override
                        public void run() {
                            getFc().getViewModel().initData(runnable);
                        }
                    });
        } catch (Exception e) {
            DeviceLogger.error("【customize】 onLine getData" + e.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateWatchfaceData(String msg) {
        // Only this message triggers a reload; unlike getData it passes the binding check rather
        // than the connection check, and it stops the spinner directly instead of passing a
        // callback.
        if (WatchfaceRes.UPDATE_WATCH_FACE_COLLECTS.equals(msg)) {
            try {
                // The subscription lasts until onDestroy, so this handler can run while the view
                // is gone; any exception from that is caught and logged below.
                FragmentWatchfaceCollectsBinding binding = getFc().getBinding();
                binding.swiperefresh.setRefreshing(false);
                DeviceInterceptor.interceptIfNotBind(getActivity(),
                        new Runnable() {
                            @Override
                            public void run() {
                                getFc().getViewModel().initData(null);

                            }
                        });

            } catch (Exception e) {
                DeviceLogger.error("【customize】collects CollectsWatchFaceFragment initData", e);

            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        // The view model is made here, not by a ViewModelProvider, so nothing else clears it.
        getFc().getViewModel().onCleared();
    }
}
