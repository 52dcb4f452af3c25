/*
 * Holds the selection-screen state for music: how many entries are chosen, their total size and,
 * when the product config allows, the watch's music storage. The constructor reads the space flag
 * and, if it is set, registers a storage listener that onCleared removes. getDeviceSpace fetches
 * storage once and caches it until resetSpaceCache is called. Each storage result goes through
 * availableStorageUpdated, which stores the numbers, mirrors them to the connected device and
 * rebuilds selectedStr from the last selection passed to setSelectedCountAndSize.
 * getMemorySpaceStr turns used plus pending kilobytes into a used/total MB suffix that turns red
 * when it exceeds the total.
 */
package com.prisavan.module_interaction.ui.page.music;

import android.app.Application;
import android.graphics.Color;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AvailableStorageCallback;

import java.util.ArrayList;

public class MusicSelectViewModel extends MyBaseViewModel {

    public final ObservableBoolean showComplete = new ObservableBoolean(false);
    public final ObservableBoolean showEdit = new ObservableBoolean(false);
    public final ObservableBoolean showDelete = new ObservableBoolean(false);
    public final ObservableBoolean showSpace = new ObservableBoolean(true);

    public final MutableLiveData<ProcessUiState<?>> installState = new MutableLiveData<>();
    public final MutableLiveData<ProcessUiState<?>> state = new MutableLiveData<>();
    public final ObservableField<CharSequence> selectedStr = new ObservableField<>("");

    /**
     * -1 means not yet known. getDeviceSpace only queries while either value is negative, and
     * getMemorySpaceStr shows no figures until totalSpace is above 0.
     */
    public long availableSpace = -1, totalSpace = -1;

    /**
     * Receives storage pushes from the SDK while registered; a failure leaves the cached values as
     * they are.
     */
    private AvailableStorageCallback availableStorageCallback = new AvailableStorageCallback() {
        @Override
        public void onSuccess(int storage, int staticStorage) {
            availableStorageUpdated(storage, staticStorage);
        }

        @Override
        public void onFail(int recode) {

        }
    };
    public Gson gson = new Gson();

    @Override
    protected void onCleared() {
        super.onCleared();
        // Removal mirrors the registration in the constructor, which only happens when showSpace
        // was set.
        if (showSpace.get()) {
            BluetoothSDK.removeDeviceMusicStorageChangedListener(availableStorageCallback);
        }
    }

    public MusicSelectViewModel(@NonNull final Application application) {
        super(application);
        showSpace.set(DeviceConfigManager.getProductConfigs().isShowMusicOrPictureSpace());
        if (showSpace.get()) {
            BluetoothSDK.addDeviceMusicStorageChangedListener(availableStorageCallback);
        }
    }

    /**
     * The last values given to setSelectedCountAndSize, kept so a later storage update can rebuild
     * selectedStr without the caller passing them again.
     */
    private int selectedCount = 0;
    private long selectedSize = 0;

    /**
     * Serialises the whole list to JSON and stores it under CK_MUSIC_APPS; any exception is
     * dropped.
     */
    public void saveMusicLocal(ArrayList<MusciBean> musciBeans) {
        try {
            DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_MUSIC_APPS, (array) -> {
                return gson.toJson(musciBeans);
            });
        } catch (Exception e) {

        }
    }

    public void getDeviceSpace() {
        if (!showSpace.get())
            return;
        // Both values are already known, so no query is sent; resetSpaceCache forces a new one.
        if (availableSpace >= 0 && totalSpace >= 0)
            return;
        BluetoothSDK.getDeviceMusicAvailableStorage(new AvailableStorageCallback() {
            @Override
            public void onSuccess(int availableStorage, int localAvailableStorage) {
                availableStorageUpdated(availableStorage, localAvailableStorage);
                return;
            }

            @Override
            public void onFail(int recode) {
                // On failure the values last saved on the connected device are used instead, when
                // a device is connected.
                DeviceLogger.info("MSAVM availableStorage onFail: " + recode);
                final ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
                if (connectDevice != null) {
                    availableSpace = connectDevice.musicAvailableSpace;
                    totalSpace = connectDevice.musicTotalSpace;
                }
            }
        });
    }

    private void availableStorageUpdated(final int availableStorage, final int localAvailableStorage) {
        Log.i("MSAVM", "onSuccess: " + availableStorage + "\t total: " + localAvailableStorage);
        availableSpace = availableStorage;
        totalSpace = localAvailableStorage;
        // Writing the values back to the device object lets a later failed query fall back to
        // them.
        final ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
        if (connectDevice != null) {
            connectDevice.musicTotalSpace = totalSpace;
            connectDevice.musicAvailableSpace = availableSpace;
        }
        setSelectedCountAndSize(selectedCount, selectedSize);
    }

    public void setSelectedCountAndSize(final int selectedCount, final long selectedSize) {
        this.selectedCount = selectedCount;
        this.selectedSize = selectedSize;
        // The count fills the string resource, and the size becomes the pending amount added to
        // used space.
        selectedStr.set(getMemorySpaceStr(ResourceUtils.getString(R.string.device_ui_module_music_empty_ps2, selectedCount), selectedSize));
    }

    public void resetSpaceCache() {
        availableSpace = -1;
        totalSpace = -1;
    }

    /**
     * Rounds kilobytes up to the next hundredth of a megabyte: 1000 KB is 0.9765625 MB, times 100
     * is 97.65625, its ceiling is 98, giving 0.98.
     */
    public double kbToMBForware(long kb) {
        double mb = kb / 1024.0;
        double newMb = Math.ceil(mb * 100) / 100.0;
        //保留两位，向上取最接近格式化后的mb
        if (mb - newMb > 0)
            newMb += 0.01;
        return newMb;
    }

    public CharSequence getMemorySpaceStr(String basStr, long forwardSpace) {
        if (totalSpace > 0 && showSpace.get()) {
            String result;
            // Used space is total minus available plus the selected size, all in KB. With total
            // 2048, available 1024 and 512 selected, 1536 KB gives "1.50" and the total gives
            // "2.00", so the text ends "(1.50/2.00MB)".
            double mb = kbToMBForware((totalSpace - availableSpace) + forwardSpace);
            double totalMb = kbToMB(totalSpace);
            result = String.format("%.2f", mb);// 保留两位
            String format = String.format("%.2f", totalMb);// 保留两位
            String mmSize = String.format(basStr + "(%s/%sMB)", result, format);
            // When the selection would not fit, only the used figure is coloured red.
            if (mb > totalMb) {
                return NumberUtils.setTargetTextColor(mmSize, result, Color.RED);
            } else {
                return mmSize;
            }
        }
        return basStr;
    }

    /**
     * Plain division with no rounding, unlike kbToMBForware.
     */
    public double kbToMB(long kb) {
        return kb / 1024.0;
    }
}
