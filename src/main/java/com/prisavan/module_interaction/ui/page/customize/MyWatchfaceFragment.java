/*
 * Home-page fragment that shows the bound device's faces from MyWatchfaceViewModel and opens
 * WatchfaceInstallActivity when a face is tapped. A change of bound device clears the list and
 * reloads it, and a product-config update also reloads it; both skip the throttle. onResume and a
 * "CLICK_DEVICE_TAD" string event call reFreshWatch instead, which reloads only while the list is
 * empty or shows placeholders. EventBus registration is made in onCreateView and undone in
 * onDestroy.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.FragmentMyWatchfaceBinding;
import com.prisavan.module_interaction.scaffold.MyBaseFragment;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.framework.BMFC;
import com.cydetro.android.scaffold.support.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页我的表盘
 */
public class MyWatchfaceFragment extends MyBaseFragment<BMFC<FragmentMyWatchfaceBinding, MyWatchfaceViewModel>> {

    /**
     * Cached in onCreateView for the observers; the event handlers and reFreshWatch fetch the view
     * model through getFc() instead.
     */
    private MyWatchfaceViewModel viewModel;

    @Override
    protected BMFC<FragmentMyWatchfaceBinding, MyWatchfaceViewModel> newFC() {
        // Binds fragment_my_watchface to a MyWatchfaceViewModel created from the activity's
        // Application, and exposes it to the layout as vm.
        return new BMFC<>(
                this,
                R.layout.fragment_my_watchface,
                null,
                this,
                () -> new MyWatchfaceViewModel(getActivity().getApplication()),
                BR.vm);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= super.onCreateView(inflater, container, savedInstanceState);
        // onCreateView can run again for the same fragment while it is still registered, and
        // EventBus rejects a second registration of the same subscriber, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewModel = getFc().getViewModel();
        // Every change of bound device clears the list and reloads it. initData(false) skips
        // the one-second throttle so the cleared list is always refilled. The observer is tied to
        // the view's lifecycle.
        DeviceBindManager.getBindDeviceLiveData().observe(getViewLifecycleOwner(), bindDevice -> {
            viewModel.systemSystemItemViewModels.clear();
            viewModel.initData(false);
        });
        // Only the edit state is acted on; item is read from the view model, where onItemClick
        // stored it before posting edit.
        viewModel.state.observe(getViewLifecycleOwner(), state -> {
            if (state != null) {
                switch (state) {
                    case edit:
                        MyWatchfaceViewModel.Item item = viewModel.item;
                        if (DeviceDifferenceManager.isRectangularScreen() && !DeviceDifferenceManager.hasQJSFeature()){
                            // Both the normal and the AOD preview paths are prefixed with
                            // BASE_FILE_URL before being passed on.
                            startActivity(WatchfaceInstallActivity
                                    .newSysIntent2(getActivity(),
                                            item.id, item.byteSize,
                                            item.name, item.packageMd5, item.packageUrl,
                                            Environment.server().BASE_FILE_URL() + item.previewUrl, Environment.server().BASE_FILE_URL() + item.previewUrlAod,
                                            false, true));
                        }else {
                            startActivity(WatchfaceInstallActivity
                                    .newSysIntent2(getActivity(),
                                            item.id, item.byteSize,
                                            item.name, item.packageMd5, item.packageUrl,
                                            Environment.server().BASE_FILE_URL() + item.previewUrl, Environment.server().BASE_FILE_URL() + item.previewUrlAod, false, true));
                        }
                        // Resetting the state stops LiveData from replaying edit to a new
                        // observer, for example after the view is recreated, which would open the
                        // install page again.
                        viewModel.state.setValue(null);
                        break;
                    default:
                        break;
                }
            }
        });
        //关闭条目变更动画
        RecyclerView.ItemAnimator itemAnimator = getFc().getBinding().watchfaceRv.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        return view;
    }

    /**
     * 收到 CLICK_DEVICE_TAD 事件时刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyWatchfaceMainThread(String fromTag){
        // Every String posted on the default bus arrives here, so the tag is compared before
        // refreshing.
        if (fromTag!=null && fromTag.equals("CLICK_DEVICE_TAD")){
            reFreshWatch();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductConfigUpdated(DeviceConfigManager.ProductConfigUpdated event) {
        try {
            DeviceLogger.info("MyWatchfaceFragment==ProductConfigUpdated");
            // initData(false) skips the one-second throttle, so each item picks up the updated
            // config radius at once.
            getFc().getViewModel().initData(false);
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DeviceLogger.info("MyWatchfaceFragment==onResume");
        // Coming back to the page reloads only when reFreshWatch finds no real faces to show.
        reFreshWatch();
    }

    private void reFreshWatch() {
        MyObservableArrayList<MyWatchfaceViewModel.Item> myObservableArrayList = getFc().getViewModel().systemSystemItemViewModels;
        // An empty list, or a first entry whose url is DefaultWatchFaceRes, leads to a throttled
        // reload; a list that holds real faces is kept as it is.
        if (getFc().getViewModel().systemSystemItemViewModels.isEmpty()){
            getFc().getViewModel().initData(true);
        }else {
            MyWatchfaceViewModel.Item item = myObservableArrayList.get(0);
            DeviceLogger.info("MyWatchfaceFragment==reFreshWatch==item.url==" + item.url);
            if (item.url == MyWatchfaceViewModel.DefaultWatchFaceRes) {
                getFc().getViewModel().initData(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        DeviceLogger.info("MyWatchfaceFragment==onDestroy");
        // Undoes the registration made in onCreateView, so the fragment stays subscribed for its
        // whole lifetime.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
