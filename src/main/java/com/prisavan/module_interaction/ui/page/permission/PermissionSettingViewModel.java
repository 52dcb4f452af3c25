/*
 * Backs a permission settings screen: each permission group has an observable flag for data
 * binding, and a LiveData tells the hosting screen to close or to go to the app's own settings.
 * The constructor hides the storage row on Android 13 and above. loadData copies a stored
 * one-time-guide flag into showOnceGuide, and removeOnceGuide stores false so the guide stays
 * hidden on later loads. isNotification reports whether this app's package is among the enabled
 * notification listener packages.
 */
package com.prisavan.module_interaction.ui.page.permission;

import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.cydetro.android.scaffold.helper.SPHelper;

import java.util.Set;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class PermissionSettingViewModel extends MyBaseViewModel {
    /**
     * Preference key for the one-time guide; loadData reads it with default false, so
     * showOnceGuide stays false until true has been stored under this key.
     */
    private final static String KEY_ONCE_GUIDE_PERMISSION = "ONCE_GUIDE_PERMISSION";

    public enum ViewModelState {
        finish,
        toSelfSetting
    }

    /**
     * The observer decides what finish and toSelfSetting lead to; setValue must be called on the
     * main thread.
     */
    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();
    public ObservableBoolean notifyState = new ObservableBoolean(false);
    public ObservableBoolean accessibility = new ObservableBoolean(false);
    public ObservableBoolean statusAndNotification = new ObservableBoolean(false);
    public ObservableBoolean location = new ObservableBoolean(false);
    public ObservableBoolean phone = new ObservableBoolean(false);
    public ObservableBoolean call = new ObservableBoolean(false);
    public ObservableBoolean sms = new ObservableBoolean(false);
    public ObservableBoolean addressBoos = new ObservableBoolean(false);
    public ObservableBoolean callLog = new ObservableBoolean(false);
    public ObservableBoolean camera = new ObservableBoolean(false);
    public ObservableBoolean storage = new ObservableBoolean(false);
    public ObservableBoolean storageVisible = new ObservableBoolean(true);
    public ObservableBoolean showOnceGuide = new ObservableBoolean(false);

    /**
     * Runs when the bound view is clicked and only emits toSelfSetting.
     */
    public final BindingCommand  permissionClickCommand = new BindingCommand<>(() -> {
        state.setValue(ViewModelState.toSelfSetting);
    });

    public PermissionSettingViewModel(@NonNull Application application) {
        super(application);

        //Android 13 及以上不显示存储权限
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            // storageVisible starts true, so only API 33 and above hide the storage row.
            storageVisible.set(false);
        }
    }

    //返回
    public void finishActivity() {
        state.setValue(ViewModelState.finish);
    }

    public boolean isNotification() {
        // The check compares against the package name of the context returned by
        // BluetoothSDK.getContext().
        Set<String> sets = NotificationManagerCompat.getEnabledListenerPackages(BluetoothSDK.getContext());
        if (sets.contains(BluetoothSDK.getContext().getPackageName())) {
            return true;
        } else {
            return false;
        }
    }

    public void loadData(){
        showOnceGuide.set(SPHelper.Companion.getBoolean(KEY_ONCE_GUIDE_PERMISSION,false));
    }

    public void removeOnceGuide(){
        // Writes false instead of removing the key, so every later loadData reads false as well.
        SPHelper.Companion.putBoolean(KEY_ONCE_GUIDE_PERMISSION,false);
        showOnceGuide.set(false);
    }
}
