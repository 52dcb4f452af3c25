/*
 * Shows the user's collected watch faces and turns view model states into dialogs and navigation.
 * newFC supplies the binding and a LikeWatchFaceViewModel. onCreateView registers on EventBus,
 * attaches four state observers to the view lifecycle and then loads data through getData. It
 * reloads when the bound device changes, on pull to refresh, or when the collects-update string
 * arrives on EventBus. Each load passes through a DeviceInterceptor check first, and onDestroy
 * undoes the EventBus registration and clears the view model.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceLikeBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseFragment;
import com.prisavan.module_interaction.util.WatchfaceDialogUtil;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.framework.BMFC;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LikeWatchFaceFragment extends MyBaseFragment<BMFC<FragmentWatchfaceLikeBinding, LikeWatchFaceViewModel>> {
    @Override
    protected BMFC<FragmentWatchfaceLikeBinding, LikeWatchFaceViewModel> newFC() {
        // The supplier builds the view model from the application, and BR.vm names the layout
        // variable it is bound to.
        return new BMFC<>(this,
            R.layout.fragment_watchface_like,
            null,
            this,
            () -> new LikeWatchFaceViewModel(getActivity().getApplication()),
            BR.vm);
    }

    /**
     * Every String posted on EventBus reaches this method on the main thread, but only the
     * collects-update string reloads. That reload is gated by interceptIfNotBind, while getData
     * uses interceptIfNotConnect. Exceptions thrown during the call are logged and go no further.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateWatchfaceData(String event) {
        if (WatchfaceRes.UPDATE_WATCH_FACE_COLLECTS.equals(event)) {
            //加载我的表盘列表
            try {
                DeviceInterceptor.interceptIfNotBind(getActivity(), () -> {
                    getFc().getViewModel().initData(null);
                });
            } catch (Exception e) {
                DeviceLogger.error("【customize】collects CollectsWatchFaceFragment initData", e);
            }
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        FragmentWatchfaceLikeBinding binding = getFc().getBinding();
        LikeWatchFaceViewModel viewModel = getFc().getViewModel();

        viewModel.bindDevice = DeviceBindManager.getBindDevice();
        // With no bound device the method returns before any observer, the initial load or the
        // refresh listener is set up, though the EventBus registration above still stands.
        if (viewModel.bindDevice == null) return rootView;
        viewModel.deviceId = viewModel.bindDevice.deviceId;
        // These observers use the fragment's view lifecycle as owner, so they are removed when
        // this view is destroyed. Terminal states are reset to null so
        // LiveData does not replay the same dialog to a new observer.
        viewModel.state.observe(getViewLifecycleOwner(), state -> {
            if (state == null) return;
            switch (state.step) {
                case running:
                    // Running leaves the value in place, so a recreated view that observes again
                    // shows the wait dialog again.
                    defaultWaitDialog.show();
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    viewModel.state.setValue(null);
                    defaultTipDialog.resetMetadata()
                        .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                        .setMessageResource(R.string.base_wait_tip_dialog_success)
                        .show();
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    viewModel.state.setValue(null);
                    defaultTipDialog.resetMetadata()
                        .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                        .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))//重置提示信息
                        .show();
                    break;
            }
        });

        //观察表盘收藏状态
        viewModel.collectWatchfaceState.observe(getViewLifecycleOwner(), state -> {
            // Failure resets this LiveData before showing the error. Success only closes the wait
            // dialog and shows no tip.
            if (state != null) {
                switch (state.step) {
                    case running://等待或下载中
                        defaultWaitDialog.show();
                        break;
                    case fail://失败
                        defaultWaitDialog.dismiss();
                        viewModel.collectWatchfaceState.setValue(null);
                        defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))//重置提示信息
                            .show();
                        break;
                    case success://成功
                        defaultWaitDialog.dismiss();
                        viewModel.state.setValue(null);
                        break;
                }
            }
        });


        //观察表盘获取二进制数据的状态
        viewModel.proLiveData.observe(getViewLifecycleOwner(), state -> {
            if (state == null) {
                return;
            }
            switch (state.step) {
                case running://下载中
                    // A running state with progress only moves the progress bar; one without
                    // progress shows the tip dialog in its reset state.
                    if (null != state.progress) {
                        viewModel.progressBar.setProgress(state.progress);
                    } else {
                        //重置界面为正在处理的表盘文件的状态
                        defaultTipDialog.resetMetadata().show();
                    }
                    break;
                case success://下载成功
                    viewModel.proLiveData.setValue(null);
                    defaultTipDialog.resetMetadata()
                        .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                        .setMessageResource(R.string.base_wait_tip_dialog_success)
                        .show();
                    break;
                case fail://下载失败
                    viewModel.proLiveData.setValue(null);
                    defaultTipDialog.dismiss();
                    // The kind of error picks the message: a download failure gets a fixed
                    // download message, and an SDKInvokeException with code 37 goes to a separate
                    // error dialog. Everything else shows the message given by GlobalTaskManager.
                    if (state.error instanceof LikeWatchFaceViewModel.DownloaderException) {
                        //提示下载失败
                        defaultTipDialog.resetMetadata()
                            .setMessageResource(R.string.device_ui_customize_download_msg)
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

                    //界面重置为之前的状态
                    if (viewModel.dialog != null) {
                        viewModel.dialog.dismiss();
                    }
                    viewModel.progressBar.setVisibility(View.GONE);
                    break;
            }

        });

        viewModel.collectState.observe(getViewLifecycleOwner(), state -> {
            if (state != null) {
                switch (state) {
                    // Each action resets collectState first, so a recreated view does not repeat
                    // the install or the navigation.
                    case install://是否安装
                        viewModel.collectState.setValue(null);
                        //弹出界面
                        viewModel.install(getActivity());
                        break;
                    case editClick://编辑
                        viewModel.collectState.setValue(null);
                        DeviceLogger.info("【WatchfaceCenter】 163 圆的 在线表盘 : " + viewModel.watchfaceCollects);
                        String id = viewModel.watchfaceCollects.getId();
                        // An empty id and the literal text "null" both skip navigation silently.
                        // Otherwise relative bin, thumbnail and AOD thumbnail paths are prefixed
                        // with the server file URL, and a missing byte size is sent as "0".
                        if (!TextUtils.isEmpty(id) && !"null".equals(id)) {
                            startActivity(WatchfaceInstallActivity.newSysIntent2(requireActivity(), 0,
                                viewModel.watchfaceCollects.getByteSize() == null ? "0" : viewModel.watchfaceCollects.getByteSize().toString(),
                                viewModel.watchfaceCollects.getId(), viewModel.watchfaceCollects.getName(),
                                Environment.server().BASE_FILE_URL() + viewModel.watchfaceCollects.getBin(),
                                Environment.server().BASE_FILE_URL() + viewModel.watchfaceCollects.getThumbnail(),
                                Environment.server().BASE_FILE_URL() + viewModel.watchfaceCollects.getAodThumbnail(), true, false));
                        }
                        break;
                    case networkError://网络异常
                        viewModel.collectState.setValue(null);
                        defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(R.string.base_network_unavailable)
                            .show();
                        break;
                }
            }
        });
        // Called after the observers are attached, so the states this first load produces reach
        // them.
        getData(null);
        //绑定设备发生变化
        DeviceBindManager.getBindDeviceLiveData().observe(getViewLifecycleOwner(), bindDevice -> {
            if (bindDevice == null) return;
            viewModel.deviceId = bindDevice.deviceId;
            viewModel.isRectangularScreen.set(DeviceDifferenceManager.isRectangularScreen());
            viewModel.is317.set(DeviceDifferenceManager.is48Radius());
            //页面初始化
            getData(null);
        });

        binding.swiperefresh.setColorSchemeResources(R.color.primary_color);
        binding.swiperefresh.setOnRefreshListener(() -> {
            getData(null);
            // The spinner is hidden after a fixed 800 ms whether or not the load has finished. The
            // no-argument Handler posts to the looper of the current, main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.swiperefresh.setRefreshing(false);
                }
            }, 800);
        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in onCreateView, so events keep arriving between the
        // view's destruction and this call.
        EventBus.getDefault().unregister(this);
        // The view model is made here, not by a ViewModelProvider, so nothing else clears it.
        getFc().getViewModel().onCleared();
    }

    /**
     * The load runs only if the device check lets the callback through, and the runnable is handed
     * to initData unchanged; every caller in this class passes null. Exceptions thrown
     * synchronously are logged, not rethrown.
     */
    public void getData(Runnable runnable) {
        try {
            DeviceInterceptor.interceptIfNotConnect(getActivity(), () -> {
                getFc().getViewModel().initData(runnable);
            });
        } catch (Exception e) {
            DeviceLogger.error("【customize】 onLine getData" + e);
        }
    }

}
