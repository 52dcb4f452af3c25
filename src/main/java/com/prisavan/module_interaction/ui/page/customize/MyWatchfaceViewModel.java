/*
 * Keeps the home page's list of up to six watch faces for the bound device and reports taps
 * through state. On QJS devices it first shows the faces cached by DeviceWatchFaceManager, then
 * replaces them with the network list. If that request fails while offline and nothing is shown,
 * it falls back to the built-in face array, or to six placeholders when that array is empty. Other
 * devices always get the built-in array. Every load passes through clearAndAdd, and initData
 * throttles calls to one per second unless it is told not to.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.util.DeviceWatchfaceUtil;
import com.prisavan.module_service.bean.ProductConfigs;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.dao.remote.WatchFaceSystemOnLine;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceWatchFaceManager;
import com.prisavan.module_service.util.CheckDoubleClick;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.app.Scaffold;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 首页我的表盘
 */
public class MyWatchfaceViewModel extends MyBaseViewModel {
    /**
     * Value stored in Item.url for placeholder entries; MyWatchfaceFragment compares the first
     * entry against it to decide whether to reload.
     */
    public final static int DefaultWatchFaceRes = 888;


    /**
     * Bound list; in this class only clearAndAdd replaces its content, while the fragment also
     * clears it when the bound device changes.
     */
    public final MyObservableArrayList<Item> systemSystemItemViewModels = new MyObservableArrayList<>();
    public final ItemBinding<Item> systemItemViewModelItemBinding = ItemBinding.<Item>of(BR.item, R.layout.rv_local_my_system_watchface_item).bindExtra(BR.vm, this);
    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();
    /**
     * Last tapped entry, set by onItemClick just before state becomes edit.
     */
    public Item item;
    public enum ViewModelState {
        edit
    }

    public class Item {
        public int id;
        /**
         * Holds the array value for built-in entries and DefaultWatchFaceRes for placeholders;
         * entries from the server or cache leave it at 0 and carry previewUrl instead.
         */
        public int url;
        /**
         * Read once when the item is created, so an item keeps the screen shape that was in effect
         * at that time.
         */
        public boolean isRectangularScreen = DeviceDifferenceManager.isRectangularScreen();
        /**
         * Copied from the product configs' radius on every load path.
         */
        public int cornerRadius;
        public Item() {

        }

        public Item(int id, int url, int cornerRadius) {
            this.id = id;
            this.url = url;
            this.cornerRadius = cornerRadius;
        }

        public String productId;
        public String configId;
        public String byteSize;
        public String previewUrl;
        public String previewUrlAod;
        public String packageUrl;
        public String packageMd5;
        public String name;
        public int paixu;
        @Override
        public String toString() {
            return "Item{" +
                    "id=" + id +
                    ", url=" + url +
                    ", isRectangularScreen=" + isRectangularScreen +
                    ", productId='" + productId + '\'' +
                    ", configId='" + configId + '\'' +
                    ", byteSize='" + byteSize + '\'' +
                    ", previewUrl='" + previewUrl + '\'' +
                    ", packageUrl='" + packageUrl + '\'' +
                    ", packageMd5='" + packageMd5 + '\'' +
                    ", name='" + name + '\'' +
                    ", paixu=" + paixu +
                    '}';
        }
    }

    public MyWatchfaceViewModel(Application application) {
        super(application);
    }

    /**
     * Fetches the system faces from the server on io, and handles the result on the main thread.
     */
    private void getNetQJSWatchfaceList() {
        // Filled only on the error path below.
        List<Item> saveData = new ArrayList<>();
        DeviceWatchFaceManager.getQJSWatchfaceList(WatchfaceRes.ON_WATCH_FACE_SYSTEM)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    try {
                        List<Item> finalList = new ArrayList<>();
                        for (WatchFaceSystemOnLine.ProductFaceItem item : list) {
                            Item onLineSf = new Item();
                            onLineSf.productId = item.id;
                            onLineSf.previewUrl = item.previewUrl;
                            onLineSf.previewUrlAod = item.aodPreviewUrl;
                            onLineSf.packageUrl = item.packageUrl;
                            onLineSf.packageMd5 = item.packageMd5;
                            onLineSf.byteSize = item.byteSize;
                            onLineSf.configId = item.configId;
                            onLineSf.name = item.name;
                            onLineSf.paixu = item.paixu;
                            onLineSf.cornerRadius = DeviceConfigManager.getProductConfigs().getRadius();
                            finalList.add(onLineSf);
                        }
                        // A successful response replaces the list even when it holds no faces.
                        clearAndAdd(finalList);
                        DeviceLogger.error("DeviceWatchFaceManager getNetQJSWatchfaceList 2 saveData: success " + finalList.size());
                    } catch (Exception throwable) {
                        DeviceLogger.error("DeviceWatchFaceManager getNetQJSWatchfaceList getOnLineWatchFace catch", throwable);
                    }
                }, e -> {
                    DeviceLogger.error("DeviceWatchFaceManager getNetQJSWatchfaceList error", e);
                    // While the network is reachable, an error leaves the current list untouched;
                    // the fallback applies only when offline.
                    if (NetworkUtil.isNetworkAvailable(Scaffold.getContext())) {
                        return;
                    }
                    // Faces already shown, such as those from the cache step of initData, are
                    // kept.
                    if (systemSystemItemViewModels.size() != 0) {
                        return;
                    }
                    int[] systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr();
                    ProductConfigs productConfigs = DeviceConfigManager.getProductConfigs();
                    for (int i = 0; i < systemWatchfaceArr.length; i++) {
                        saveData.add(new Item(i, systemWatchfaceArr[i], productConfigs.getRadius()));
                    }
                    // With no built-in faces for the device, six placeholders with ids 0 to 5 are
                    // added so the list is not empty.
                    if (saveData.isEmpty()) {
                        for (int i = 0; i < 6; i++) {
                            saveData.add(new Item(i, MyWatchfaceViewModel.DefaultWatchFaceRes, DeviceConfigManager.getProductConfigs().getRadius()));
                        }
                    }
                    clearAndAdd(saveData);
                });
    }

    /**
     * Time in milliseconds of the last load that passed the throttle.
     */
    long lastCheckUpgradeInfoTime = 0;
    /**
     * 本地数据
     */
    public void initData(boolean checkTime) {
        // With checkTime, a call is skipped unless DateUtils reports that 1000 ms have passed
        // since lastCheckUpgradeInfoTime: of calls at t=0 and t=500 only the first runs, and a
        // later one at t=1200 runs again. Without checkTime the load always runs, but it still
        // resets the timestamp.
        if (checkTime && !DateUtils.isOuterIntervalFromNow(1000, lastCheckUpgradeInfoTime)) {
            DeviceLogger.info("DeviceWatchFaceManager MyWatchfaceViewModel 刷新首页我的表盘列表速度过快==");
            return;
        }
        lastCheckUpgradeInfoTime = System.currentTimeMillis();
        List<Item> list = new ArrayList<>();
        // On QJS devices the cached DAO list is shown first, and getNetQJSWatchfaceList is then
        // called whether the cache load succeeds, throws while mapping, or fails.
        if (DeviceDifferenceManager.hasQJSFeature()) {
            DeviceWatchFaceManager.getQJSWatchfaceDaoList(WatchfaceRes.ON_WATCH_FACE_SYSTEM).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(watchFaceSystems -> {
                        try {
                            List<Item> finalList = new ArrayList<>();
                            for (WatchFaceSystemOnLine.ProductFaceItem s : watchFaceSystems) {
                                MyWatchfaceViewModel.Item onLineSf = new MyWatchfaceViewModel.Item();
                                onLineSf.productId = s.id;
                                onLineSf.previewUrl = s.previewUrl;
                                onLineSf.previewUrlAod = s.aodPreviewUrl;
                                onLineSf.packageUrl = s.packageUrl;
                                onLineSf.packageMd5 = s.packageMd5;
                                onLineSf.byteSize = s.byteSize;
                                onLineSf.configId = s.configId;
                                onLineSf.name = s.name;
                                onLineSf.paixu = s.paixu;
                                onLineSf.cornerRadius = DeviceConfigManager.getProductConfigs().getRadius();
                                finalList.add(onLineSf);
                            }
                            clearAndAdd(finalList);
                            // Called after clearAndAdd, so that a later network error sees the
                            // cached entries and keeps them.
                            getNetQJSWatchfaceList();
                            DeviceLogger.info("DeviceWatchFaceManager initData 2 saveData: success " + finalList.size());
                        } catch (Exception throwable) {
                            DeviceLogger.error("DeviceWatchFaceManager initData getOnLineWatchFace catch", throwable);
                            getNetQJSWatchfaceList();
                        }
                    }, e -> {
                        DeviceLogger.error("DeviceWatchFaceManager initData getOnLineWatchFace", e);
                        getNetQJSWatchfaceList();
                    });
        } else {
            // Other devices get one entry per built-in face, whose id is its index.
            int[] systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr();
            for (int i = 0; i < systemWatchfaceArr.length; i++) {
                list.add(new Item(i, systemWatchfaceArr[i], DeviceConfigManager.getProductConfigs().getRadius()));
            }
            clearAndAdd(list);
        }
    }

    /**
     * Always clears first, so a null list leaves the list empty. Lists of up to six entries are
     * copied whole, and longer ones keep only their first six; for example, nine entries give
     * indices 0 to 5.
     */
    private void clearAndAdd(List<Item> list) {
        DeviceLogger.info("clearAndAdd");
        systemSystemItemViewModels.clear();
        if (list == null) {
            return;
        }
        if (list.size() < 7)  {
            systemSystemItemViewModels.addAll(list);
            return;
        }

        for (int i = 0; i < 6; i++) {
            Item item = list.get(i);
            systemSystemItemViewModels.add(item);
        }
    }

    /**
     * 编辑表盘
     */
    public final BindingCommand<Item> onItemClick = new BindingCommand<>(target -> {
        // Fast repeat taps are dropped before item or state changes.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // item must be set before the state change, because the fragment's observer reads it as
        // soon as edit is posted.
        item = target;
        state.setValue(ViewModelState.edit);
    });

}
