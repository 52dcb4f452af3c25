/*
 * Lists nearby Bluetooth devices for binding and starts a bind when one is tapped. loadDevices
 * resets the list, checks Bluetooth and permissions, then subscribes to the SDK scan. Each device
 * that passes the shared filter is inserted ahead of a placeholder tip row, and when the scan
 * completes the list is sorted by signal strength and the refresh button and animation are
 * updated. All subscriptions go into one CompositeDisposable, which onDestroyView clears before
 * stopping the SDK scan. The list is an ObservableArrayList bound through the layout, so each add,
 * clear or addAll updates the rows.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.FragmentBindDeviceSearchBinding;
import com.prisavan.module_interaction.util.DeviceSportDrawableUtil;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.bean.ProductConfigs;
import com.prisavan.module_service.bluetooth.BluetoothSupport;
import com.prisavan.module_service.core.SearchDeviceFilter;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.util.PhoneType;
import com.prisavan.module_service.util.SM;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.SPUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BindDeviceSearchFragment extends Fragment {

    private FragmentBindDeviceSearchBinding binding;

    private BindDeviceViewModel viewModel;

    private final SearchDeviceFilter searchDeviceFilter = GlobalTaskManager.searchDeviceFilter();

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Backs the RecyclerView through data binding; once loadDevices has run, its last entry is
     * normally the placeholder tip row.
     */
    private final ObservableArrayList<SearchingDevice> devices = new ObservableArrayList<>();
    /**
     * Each row gets its device and this click listener. A tap stores the row's product config as
     * the activity's current item, records 2 under SCAN_COME_FROM, then asks the activity's view
     * model to bind by MAC address and name.
     */
    private final ItemBinding<SearchingDevice> deviceBinding = ItemBinding.<SearchingDevice>of(BR.device, R.layout.view_bind_device_search_item).bindExtra(BR.listener, (DeviceClickListener) device -> {
        ((BindDeviceActivity) requireActivity()).setCurrentItem(device.bean);

        SM.spSaveInt(getContext(),"SCAN_COME_FROM",2);
        ((BindDeviceActivity) requireActivity()).getAc()
                .getViewModel().bindByAddress(device.macAddress, device.deviceName);
    });



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBindDeviceSearchBinding.inflate(inflater, container, false);
        // Starts the search animation right away, before the first scan begins in onViewCreated.
        playSearch(true);
        binding.setDevices(devices);

        // The activity's view model is shared across the bind pages and holds the scroll flag read
        // below.
        viewModel = ((BindDeviceActivity) getActivity()).getAc().getViewModel();

        binding.setDeviceBinding(deviceBinding);
        // The refresh button is throttled against repeated taps. A manual refresh passes true,
        // which bypasses the Huawei skip in loadDevices, and asks for the list to jump to the top
        // after the next layout.
        binding.refreshButton.setOnClickListener(new ThrottledClickListener(v -> {
            loadDevices(true);
            viewModel.needScrollToTop = true;  // 标记需要滚动到顶部

        }));
        // Scrolls to the first row once per request: when a layout pass finishes with the flag
        // set, it scrolls to position 0 and clears the flag, so later layouts keep the user's
        // position.
        binding.rvLayout.setLayoutManager(new LinearLayoutManager(getContext()) {

            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);

                if (viewModel.needScrollToTop) {
                    scrollToPosition(0);  // 滚动到顶部
                    viewModel.needScrollToTop = false;
                }
            }
        });


        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // VIVO、OPPO手机延时0.5s再开始搜索
        if(PhoneType.getPhoneType() == PhoneType.VIVO || PhoneType.getPhoneType() == PhoneType.OPPO) {
            // The delayed start is held in disposables, so leaving the view before the timer fires
            // cancels it.
            disposables.add(Observable.timer(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        loadDevices(false);
                    }));

        } else {
            loadDevices(false);

        }


    }

    /**
     * isClickLoad is true for the refresh button and false for the automatic load from
     * onViewCreated.
     */
    private void loadDevices(boolean isClickLoad) {

        // Clearing first drops both the old results and the previous placeholder row.
        devices.clear();
        binding.llNoDeviceFind.setVisibility(View.GONE);
        // With Bluetooth off, the refresh button and the no-device panel are shown and the
        // animation is stopped, but the request below is still made.
        if(BluetoothSupport.INSTANCE.isBluetoothEnabled()) {
            binding.refreshButton.setVisibility(View.GONE);
            playSearch(true);
            binding.llNoDeviceFind.setVisibility(View.GONE);

        } else {
            binding.refreshButton.setVisibility(View.VISIBLE);
            playSearch(false);
            binding.llNoDeviceFind.setVisibility(View.VISIBLE);
            binding.llNoDeviceFind.setVisibility(View.VISIBLE);
        }
        // Everything inside this block, including the placeholder row and the scan, happens only
        // when the Bluetooth helper invokes it.
        NewPermissionUtils.requestBluetoothServiceAndRun(getActivity(), () -> {

            boolean REQUEST_BLUETOOTH_HAS_REFUSE = SPUtils.getInstance().getBoolean("REQUEST_BLUETOOTH_HAS_REFUSE", false);
            // 华为手机非主动刷新且曾拒绝过蓝牙权限时，不再自动请求
            if (PhoneType.getPhoneType() == PhoneType.Huawei && !isClickLoad && REQUEST_BLUETOOTH_HAS_REFUSE) {
                binding.refreshButton.setVisibility(View.VISIBLE);
                playSearch(false);
                return;
            }

            // Placeholder tip row with an empty name and address; its rssi of -999 keeps it last
            // when the results are sorted on completion.
            SearchingDevice jiazai = new SearchingDevice("", "", 0, null);
            jiazai.setTips(true);
            jiazai.rssi = -999;
            devices.add(jiazai);

            // Search permissions are requested first, and the SDK scan is subscribed only when
            // that request completes; a failure is stored as a refusal for the Huawei check.
            disposables.add(NewPermissionUtils.requestForBindSearch(getActivity())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                    disposables.add(DeviceSDKProxy.scan()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(device -> {
                                // 得到扫描结果，进行更新
                                // 实现过滤逻辑
                                if (searchDeviceFilter.filtrate(device)) {
                                    // Inserts just before the last entry so the placeholder stays
                                    // at the bottom while results arrive. For example, [A, tip]
                                    // gives index 1, so a new device B yields [A, B, tip]; an
                                    // empty list gives index 0.
                                    int index = devices.size();
                                    if (index > 0) index -= 1;
                                    if (index < 0) index = 0;
                                    // Each row carries the product config looked up by its
                                    // advertised name, which is used for its picture and as the
                                    // current item on tap.
                                    devices.add(index, new SearchingDevice(device.getMac(), device.getName(), device.getRssi(), DeviceConfigManager.getProductConfigByBleName(device.getName())));
                                }
                            }, throwable -> {
                                // A scan error is logged, the refresh button is shown and the
                                // animation stopped; rows collected so far stay in the list.
                                Logger.Companion.error(null, throwable);

                                binding.refreshButton.setVisibility(View.VISIBLE);
                                playSearch(false);

                            }, () -> {
                                // A completed scan resets the refusal flag, so later automatic
                                // loads on Huawei phones go ahead again.
                                SPUtils.getInstance().put("REQUEST_BLUETOOTH_HAS_REFUSE",false);
                                Logger.Companion.info("scan completed");
                                // Sorts a copy by rssi with the strongest first, then replaces the
                                // list contents. For example, B at -50, A at -60 and the tip at
                                // -999 end up as [B, A, tip].
                                ArrayList<SearchingDevice> sortedDevices = new ArrayList<>(devices);
                                Collections.sort(sortedDevices, (o1, o2) -> {
                                    return Integer.compare(o2.rssi, o1.rssi);
                                });
                                devices.clear();
                                devices.addAll(sortedDevices);
                                binding.refreshButton.setVisibility(View.VISIBLE);
                                // More than one row means a real device was found alongside the
                                // placeholder.
                                if (devices.size() > 1) {
                                    binding.llNoDeviceFind.setVisibility(View.GONE);

                                } else {
                                    // Only the placeholder is left, so it switches to its no-data
                                    // state. SearchingDevice fields are plain, so the list is
                                    // cleared and refilled to make the bound row update.
                                    jiazai.setShowNodataTips(true);
                                    devices.clear();
                                    devices.addAll(sortedDevices);
                                }
                                playSearch(false);

                            }));

                    }, throwable -> {
                        //更新本地是否拒绝过权限的标志位
                        SPUtils.getInstance().put("REQUEST_BLUETOOTH_HAS_REFUSE",true);
                        binding.refreshButton.setVisibility(View.VISIBLE);
                        playSearch(false);
                        Logger.Companion.error(null, throwable);

                    }));
            
        });



    }


    /**
     * Row model for the list: either a scanned device or, with isTips set, the placeholder row.
     * Its fields are plain, so changing one does not notify the list on its own.
     */
    public static class SearchingDevice {
        public boolean isTips = false;
        public boolean isShowNodataTips = false;
        public final String macAddress;
        public final String deviceName;
        public int rssi;
        public final ProductConfigs bean;

        public SearchingDevice(String macAddress, String deviceName, int rssi, ProductConfigs bean) {
            this.macAddress = macAddress;
            this.deviceName = deviceName;
            this.rssi = rssi;
            this.bean = bean;
        }

        public boolean isShowNodataTips() {
            return isShowNodataTips;
        }

        public void setShowNodataTips(boolean showNodataTips) {
            isShowNodataTips = showNodataTips;
        }

        public int getRssi() {
            return rssi;
        }

        public boolean isTips() {
            return isTips;
        }

        public void setTips(boolean tips) {
            isTips = tips;
        }

        /**
         * Maps signal strength to a bar icon. 0 and -25..-1 give device_ui_5, and the ranges step
         * down to -99..-86 for device_ui_1; anything else, such as -999, falls back to
         * device_ui_0. For example, -70 lies in -75..-61 and gives device_ui_3.
         */
        public int getIconRes() {
            int icon = R.drawable.device_ui_0;
            if (rssi == 0) {
                icon = R.drawable.device_ui_5;
            } else if (rssi >= -99 && rssi <= -86) {

                icon = R.drawable.device_ui_1;
            } else if (rssi >= -85 && rssi <= -76) {
                icon = R.drawable.device_ui_2;
            } else if (rssi >= -75 && rssi <= -61) {
                icon = R.drawable.device_ui_3;
            } else if (rssi >= -60 && rssi <= -26) {
                icon = R.drawable.device_ui_4;
            } else if (rssi >= -25 && rssi <= -1) {
                icon = R.drawable.device_ui_5;
            }
            return icon;
        }

        /**
         * The picture is chosen by the shared drawable helper from the row's product config.
         */
        public Drawable getDrawable() throws Resources.NotFoundException {
            return DeviceSportDrawableUtil.getSmallWatchDrawable(bean);
        }

    }

    public interface DeviceClickListener {
        void onClick(SearchingDevice device);
    }

    /**
     * Clears the subscriptions first so no scan callback touches the binding after the view is
     * gone, then tells the SDK to stop scanning.
     */
    @Override
    public void onDestroyView() {
        disposables.clear();
        stopLoadDevices();
        super.onDestroyView();
    }

    /**
     * Errors from stopping the scan are logged and otherwise ignored.
     */
    private void stopLoadDevices() {
        try {
            DeviceSDKProxy.stopScan();
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }


    /**
     * Does nothing unless the fragment is attached and has a context for Glide. With true, the
     * search resource loads as an animated GIF; with false, the view is cleared and the same
     * resource reloads as a bitmap, which shows a still frame.
     */
    public void playSearch(boolean run) {
        if (getContext() != null && isAdded() && !isDetached()) {
            if (run) {
                Glide.with(getContext()).asGif()
                        .load(R.drawable.device_ui_module_connect_search_device_1)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivTopBg);
            } else {
                Glide.with(this).clear(binding.ivTopBg);
                Glide.with(getContext()).asBitmap()
                        .load(R.drawable.device_ui_module_connect_search_device_1)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivTopBg);

            }
        }
    }
}
