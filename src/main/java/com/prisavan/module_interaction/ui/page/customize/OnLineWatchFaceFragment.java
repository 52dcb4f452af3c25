/*
 * Shows the online watch face list for the bound device. When the view is created it stores the
 * bound device id in the view model and observes four state LiveData streams. It also sets up
 * pull-to-refresh, loads the collected faces stored locally for the current user, and asks for
 * fresh data. Most observers set their LiveData back to null after acting, so a newly attached
 * observer does not act on the same state again. getData is the one entry point for the first
 * load, pull-to-refresh, a change of bound device and the host activity's tab switch.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceOnlineBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseFragment;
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

/**
 * Online watch face tab. It turns the view model's state values into wait dialogs, tip dialogs and
 * progress bar updates. Observers use the fragment's view as lifecycle owner, so they are removed
 * when this fragment's view is destroyed.
 */
public class OnLineWatchFaceFragment extends MyBaseFragment<BMFC<FragmentWatchfaceOnlineBinding, OnLineViewModel>> {

    @Override
    protected BMFC<FragmentWatchfaceOnlineBinding, OnLineViewModel> newFC() {
        // The supplier builds the view model from the activity's Application, so getActivity()
        // must be non-null when the supplier runs.
        return new BMFC<>(this, R.layout.fragment_watchface_online, null, this,
                () -> new OnLineViewModel(getActivity().getApplication()),
                BR.vm);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        try {
            OnLineViewModel viewModel = getFc().getViewModel();
            BindDevice bindDevice = DeviceBindManager.getBindDevice();

            // Without a bound device the plain view is returned and every later step is skipped:
            // no observers, no refresh listener and no data load.
            if (bindDevice == null) {
                return view;
            }
            viewModel.deviceId = bindDevice.deviceId;

            // 成功还是失败
            viewModel.state.observe(getViewLifecycleOwner(), state -> {
                if (null != state) {
                    switch (state.step) {
                        case running: {
                            // The value is cleared before the wait dialog is shown, so an observer
                            // attached later cannot receive this running state again and reopen
                            // the dialog.
                            viewModel.state.setValue(null);
                            defaultWaitDialog.show();
                        }
                        break;
                        case success: {
                            defaultWaitDialog.dismiss();
                            viewModel.state.setValue(null);
                            defaultTipDialog.resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                    .setMessageResource(R.string.base_wait_tip_dialog_success)
                                    .show();
                        }
                        break;
                        case fail: {
                            defaultWaitDialog.dismiss();
                            viewModel.state.setValue(null);
                            defaultTipDialog.resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                    .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                                    .show();
                        }
                        break;
                    }
                }
            });
            // Only running and fail are handled for collect actions, so any other step leaves the
            // wait dialog as it is and the value is not cleared.
            viewModel.collectsState.observe(getViewLifecycleOwner(), state -> {
                if (null != state) {
                    switch (state.step) {
                        case running: {
                            viewModel.collectsState.setValue(null);
                            defaultWaitDialog.show();
                        }
                        break;
                        case fail: {
                            defaultWaitDialog.dismiss();
                            viewModel.collectsState.setValue(null);
                            defaultTipDialog.resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                    .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                                    .show();
                        }
                        break;
                    }
                }
            });

            // 去安装还是网络错误
            viewModel.onLineState.observe(getViewLifecycleOwner(), state -> {
                if (null != state) {
                    switch (state) {
                        case install:
                            viewModel.onLineState.setValue(null);
                            // An install request is handed back to the view model together with
                            // the activity; the request value is cleared first so it cannot fire
                            // twice.
                            viewModel.install(getActivity());
                            break;
                        case networkError:
                            viewModel.onLineState.setValue(null);
                            defaultTipDialog.resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                    .setMessageResource(R.string.base_network_unavailable)
                                    .show();
                            break;
                        default:
                            break;
                    }
                }
            });
            // 安装成功还是失败
            viewModel.proLiveData.observe(getViewLifecycleOwner(), state -> {
                if (null != state) {
                    switch (state.step) {

                        // Running states are never cleared, so each progress update stays the
                        // latest value. A running state with null progress opens the tip dialog
                        // with only its metadata reset.
                        case running:
                            if (null != state.progress) {
                                viewModel.progressBar.setProgress(state.progress);
                            } else {
                                defaultTipDialog.resetMetadata().show();
                            }
                            break;
                        case success: {
                            viewModel.proLiveData.setValue(null);
                            defaultTipDialog.resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                    .setMessageResource(R.string.base_wait_tip_dialog_success)
                                    .show();
                        }
                        break;
                        case fail: {
                            viewModel.proLiveData.setValue(null);
                            defaultTipDialog.dismiss();
                            // Errors are tested from most specific to least: a download error gets
                            // a fixed message, an SDK error with code 37 gets the separate watch
                            // face error dialog, and anything else gets the message mapped from
                            // the error.
                            if (state.error instanceof OnLineViewModel.DownloaderException) {
                                defaultTipDialog.resetMetadata()
                                        .setMessageResource(com.prisavan.module_interaction.R.string.device_ui_customize_download_msg)
                                        .show();
                            } else if (state.error instanceof SDKInvokeException) {
                                if (((SDKInvokeException) state.error).code == 37) {
                                    WatchfaceDialogUtil.showErrorDialog(getActivity(), GlobalTaskManager.getErrorMessage(state.error));
                                } else {
                                    defaultTipDialog.resetMetadata()
                                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                                            .show();
                                }
                            } else {
                                defaultTipDialog.resetMetadata()
                                        .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                                        .show();
                            }
                            // After any failure the view model's own dialog is closed and the
                            // progress bar is hidden, so no install UI stays on screen.
                            if (viewModel.dialog != null) {
                                viewModel.dialog.dismiss();
                            }
                            viewModel.progressBar.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            });
            //下拉刷新颜色
            ((FragmentWatchfaceOnlineBinding) getFc().getBinding()).swiperefresh.setColorSchemeResources(R.color.primary_color);
            //下拉刷新动作
            ((FragmentWatchfaceOnlineBinding) getFc().getBinding()).swiperefresh.setOnRefreshListener(() -> getData(() -> {
                ((FragmentWatchfaceOnlineBinding) getFc().getBinding()).swiperefresh.setRefreshing(false);
            }));
            //获取收藏表盘列表显示红心
            DatabaseManager.database().watchfaceLocal()
                    .selectAllCollects(SecurityContextHolder.getUser().userInfoId, viewModel.onLine + bindDevice.deviceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entities -> {
                        // This runs on the main thread because of observeOn. The query is keyed by
                        // the user's id and by the view model's onLine prefix joined to the device
                        // id.
                        DeviceLogger.info("【customize】 onLine onCreate local size:" + entities.size());
                        viewModel.onLineItemViewModels.clearAndAddAll(entities);
                    }, e -> DeviceLogger.error("【customize】 onLine dao" + e));

            // This is the first load. If the bound-device LiveData already holds a device, the
            // observer below fires as soon as it attaches and loads a second time.
            getData(null);
            DeviceBindManager.getBindDeviceLiveData().observe(getViewLifecycleOwner(), device -> {
                if (device != null) {
                    // The id is updated before reloading so the request targets the newly bound
                    // device. The screen-shape flags are refreshed in the same step.
                    viewModel.deviceId = device.deviceId;
                    getData(null);
                    //屏幕属性
                    viewModel.isRectangularScreen.set(DeviceDifferenceManager.isRectangularScreen());
                    viewModel.is317.set(DeviceDifferenceManager.is48Radius());
                }

            });

        } catch (Exception e) {
            // A setup failure is only logged, which can leave the view partly wired.
            DeviceLogger.error("【customize】 onLine onCreate" + e);
        }
        return view;
    }

    //下拉获取最新在线表盘数据
    public void getData(Runnable doNext) {
        try {
            // With no callback the refresh spinner is stopped at once; with a callback, stopping
            // is left to that callback.
            if (null == doNext) {
                ((FragmentWatchfaceOnlineBinding) getFc().getBinding()).swiperefresh.setRefreshing(false);
            }
            // The view model loads only through the bind interceptor, so without a bound device it
            // is not asked for data.
            DeviceInterceptor.interceptIfNotBind(getActivity(), () -> {
                getFc().getViewModel().getData(doNext);
            });
        } catch (Exception e) {
            DeviceLogger.error("【customize】 onLine getData" + e);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is made here, not by a ViewModelProvider, so nothing else clears it.
        getFc().getViewModel().onCleared();
    }

}
