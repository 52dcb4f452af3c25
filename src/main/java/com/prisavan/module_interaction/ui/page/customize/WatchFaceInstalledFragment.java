/*
 * Lists the watch faces installed on the bound device and turns item actions, reported as the view
 * model's local state, into screens and dialogs. Edit opens the matching install or editor
 * activity, delete asks for confirmation first, and a protected face shows a warning instead.
 * updateWatchface reloads the list on view creation, on pull-to-refresh, and when EventBus posts
 * one of two update strings. EventBus registration happens in onCreateView, only when a device is
 * bound; unregistration happens in onDestroy.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceInstallBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseFragment;
import com.prisavan.module_service.app.Constants;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.framework.BMFC;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本地表盘管理的Fragment
 */

public class WatchFaceInstalledFragment extends MyBaseFragment<BMFC<FragmentWatchfaceInstallBinding, InstallViewModel>> {


    @Override
    protected BMFC<FragmentWatchfaceInstallBinding, InstallViewModel> newFC() {
        return new BMFC<>(this, R.layout.fragment_watchface_install, null, this, () -> new InstallViewModel(getActivity().getApplication()), BR.vm);
    }

    /**
     * Assigned in onCreateView before the bound-device check. The EventBus handler reads it when
     * it reloads the list.
     */
    public InstallViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        try {
            viewModel = getFc().getViewModel();
            if (DeviceBindManager.getBindDevice() == null) {
                return view;
            }
            // The guard avoids registering twice when the view is recreated while the same
            // fragment instance lives on, which EventBus would reject.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            viewModel.getLocalState().observe(getViewLifecycleOwner(), loading -> {
                if (null != loading) {
                    switch (loading) {

                        //编辑
                        case editClick:
                            viewModel.getLocalState().setValue(null);
                            String iconId = viewModel.getSelectItem().getIconId();
                            // An empty icon id, or the literal string "null", leaves nothing to
                            // open, so the click is dropped once the state has been cleared.
                            if (TextUtils.isEmpty(iconId) || "null".equals(iconId)) {
                                return;
                            }

                            // Removing the onMyWatchface prefix leaves the face's own code. For
                            // example, with prefix P, an icon id of P12 leaves 12, which takes the
                            // numeric path below.
                            String s = iconId.replace(viewModel.getOnMyWatchface(), "");

                            DeviceInterceptor.interceptIfNotConnect(getActivity(), () -> {
                                DeviceLogger.info("【WatchfaceCenter】 点击的表盘" + viewModel.getSelectItem());
                                Intent intent;
                                // A leftover longer than five characters goes to the install
                                // screen with 0 as its data. Shorter leftovers go through
                                // Integer.parseInt, so they must be decimal digits.
                                if (s.length() > 5) {//圆的
                                    DeviceLogger.info("【WatchfaceCenter】 82 圆的 在线表盘" + viewModel.getOnMyWatchface());
                                    intent = WatchfaceInstallActivity.newSysIntent2(requireActivity(), 0,
                                            viewModel.getSelectItem().getByteSize() != null ? viewModel.getSelectItem().getByteSize().toString() : "null",
                                            viewModel.getSelectItem().getIconId(), viewModel.getSelectItem().getMd5Name(), viewModel.getSelectItem().getBin(), viewModel.getSelectItem().getIconUri(), viewModel.getSelectItem().getAodUri(), Boolean.TRUE.equals(viewModel.getSelectItem().getLike()), false);
                                    startActivity(intent);
                                } else {
                                    int customizeData = Integer.parseInt(s);

                                    // The checks run in order: names containing the AI face
                                    // constant first, then a bin of "customizeData", which opens
                                    // an editor. Every other face goes to the install screen with
                                    // the same arguments as the AI branch.
                                    if (viewModel.getSelectItem().getName() != null && viewModel.getSelectItem().getName().contains(Constants.WATCHFACE_AIFACE)) {
                                        DeviceLogger.info("【WatchfaceCenter】 97");
                                        intent = WatchfaceInstallActivity.newSysIntent2(requireActivity(), customizeData,
                                                viewModel.getSelectItem().getByteSize() != null ? viewModel.getSelectItem().getByteSize().toString() : "null",
                                                viewModel.getSelectItem().getName(), viewModel.getSelectItem().getMd5Name(), viewModel.getSelectItem().getBin(), viewModel.getSelectItem().getIconUri(), viewModel.getSelectItem().getAodUri(), false, true);
                                    } else if (viewModel.getSelectItem().getBin().equals("customizeData")) {
                                        // Devices with the editor-04 feature open the HR04 editor
                                        // and all others open the older editor. Both receive the
                                        // parsed number as the customizeData extra.
                                        if (DeviceDifferenceManager.hasWatchfaceEditor04Feature()) { //圆的自定义表盘
                                            DeviceLogger.info("【WatchfaceCenter】 121 圆的自定义");
                                            intent = new Intent(requireActivity(), WatchfaceEditHR04Activity.class);
                                            intent.putExtra("customizeData", customizeData);
                                        } else {
                                            DeviceLogger.info("【WatchfaceCenter】 125");
                                            intent = new Intent(requireActivity(), WatchfaceEditActivity.class);
                                            intent.putExtra("customizeData", customizeData);
                                        }

                                    } else {
                                        DeviceLogger.info("【WatchfaceCenter】 系统 108");
                                        intent = WatchfaceInstallActivity.newSysIntent2(requireActivity(), customizeData,
                                                viewModel.getSelectItem().getByteSize() != null ? viewModel.getSelectItem().getByteSize().toString() : "null",
                                                viewModel.getSelectItem().getName(), viewModel.getSelectItem().getMd5Name(), viewModel.getSelectItem().getBin(), viewModel.getSelectItem().getIconUri(), viewModel.getSelectItem().getAodUri(), false, true);
                                    }
                                    startActivity(intent);
                                }

                                // After navigating, the edit control is hidden on every item so
                                // the list leaves edit mode.
                                for (InstallViewModel.LocalCenterItem datum : viewModel.getMyWatchfaceCenter()) {
                                    datum.getShowEdit().set(false);
                                }

                            });

                            break;
                        //删除
                        case del:
                            viewModel.getLocalState().setValue(null);
                            // Deletion runs only from the positive button; the negative button's
                            // callback is empty.
                            DialogSupport.ConfirmDialog(requireActivity(), DialogSupport.AlertDialogType.DELETE)
                                    .setContentResource(R.string.device_ui_module_watch_face_delete_msg).setPositiveButtonTextResource(R.string.device_ui_module_system_clear_data_btn, () -> {
                                viewModel.delWatchface();
                            }).setNegativeButtonTextResource(R.string.device_ui_module_list_container_dialog_delete_no, () -> {

                            });

                            break;
                        //系统表盘不能删除
                        case noDel:
                            // A warning tip is shown in place of the confirm dialog.
                            viewModel.getLocalState().setValue(null);
                            defaultTipDialog.resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_WARNING)
                                    .setMessageResource(R.string.device_ui_module_watch_face_system_delete_msg)
                                    .show();
                            break;
                        // A finished load needs no UI work here; the value is cleared only so it
                        // is not delivered again.
                        case loadSuccess:
                            viewModel.getLocalState().setValue(null);
                            break;
                        default:
                            break;
                    }
                }
            });

            // This first load skips the bind interceptor because the check above has already
            // returned when no device is bound.
            viewModel.updateWatchface();
            ((FragmentWatchfaceInstallBinding) getFc().getBinding()).swiperefresh.setColorSchemeResources(R.color.primary_color);
            ((FragmentWatchfaceInstallBinding) getFc().getBinding()).swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                // The spinner is stopped by a fixed timer on the main looper, not when
                // updateWatchface finishes, so it can stop before or after the list arrives.
                @Override
                public void onRefresh() {
                    //本地表盘中获取手表内安装的表盘
                    DeviceInterceptor.interceptIfNotBind(getActivity(), () -> viewModel.updateWatchface());

                    //延迟800毫秒停止刷新
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((FragmentWatchfaceInstallBinding) getFc().getBinding()).swiperefresh.setRefreshing(false); // 停止刷新动画
                        }
                    }, 800);
                }
            });

        } catch (Exception e) {
            DeviceLogger.error("【customize】 onLine onCreate" + e);
        }
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Runs on the main thread for every String posted to the default bus. Only the two update
     * values trigger a reload; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateWatchfaceData(String msg) {
        if ("UPDATE_WATCH_FACE_DATA".equals(msg)) {
            try {
                DeviceInterceptor.interceptIfNotBind(getActivity(), () -> viewModel.updateWatchface());
            } catch (Exception e) {
                DeviceLogger.error("【customize】collects CollectsWatchFaceFragment initData", e);
            }
        } else if (WatchfaceRes.UPDATE_WATCH_FACE_COLLECTS.equals(msg)) {
            //收藏数据发生变化时刷新表盘数据
            try {
                DeviceInterceptor.interceptIfNotBind(getActivity(), () -> {
                    DeviceLogger.error("【customize】collects 已安装表盘需要更新数据");
                    viewModel.updateWatchface();
                });
            } catch (Exception e) {
                DeviceLogger.error("【customize】collects CollectsWatchFaceFragment initData", e);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView. Because it runs in onDestroy, not when the
        // view is destroyed, update strings can still arrive while the fragment has no view.
        EventBus.getDefault().unregister(this);
    }
}
