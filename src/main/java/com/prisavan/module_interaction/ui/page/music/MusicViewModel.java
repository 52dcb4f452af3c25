/*
 * Loads the cached music list into contactsList, writes it back to the cache, and runs an upload
 * through the device SDK while reporting progress. refreshData replaces contactsList with the JSON
 * stored under CK_MUSIC_APPS and sets showComplete, which updateContacts needs before it will
 * write anything. uploadContacts builds the payload on an IO thread with getContactList and sends
 * it with DeviceSDKProxy.uploadContacts. On success it saves the list and posts success to
 * installState; failures post fail. Errors while loading reach the UI through state instead of
 * being thrown to the caller of initData.
 */
package com.prisavan.module_interaction.ui.page.music;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.ProcessSpeedUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Contact;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MusicViewModel extends MyBaseViewModel {

    public Gson gson = new Gson();
    public final ObservableBoolean showComplete = new ObservableBoolean(false);
    public final ObservableBoolean showEdit = new ObservableBoolean(false);
    public final ObservableBoolean showDelete = new ObservableBoolean(false);

    /**
     * Filled by refreshData and saved as a whole by updateContacts and checkedContacts.
     */
    public ArrayList<MusciBean> contactsList = new ArrayList<>();
    public final MutableLiveData<ProcessUiState<?>> installState = new MutableLiveData<>();
    public final MutableLiveData<ProcessUiState<?>> state = new MutableLiveData<>();
    public static final String BUNDLE_KEY_CONTACT = "BUNDLE_KEY_CONTACT";

    public MusicViewModel(@NonNull Application application) {
        super(application);

    }

    public void updateContacts() {
        // showComplete becomes true only after refreshData succeeds, so nothing is written before
        // the list has been loaded.
        if (showComplete.get()) {
            try {
                DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_MUSIC_APPS, (array) -> {
                    return gson.toJson(contactsList);
                });
            } catch (Exception e) {
                state.setValue(ProcessUiState.fail(e));
            }
        }
    }

    public void initData() {
        try {
            refreshData();
            // Runs after refreshData, which set showEdit for any non-empty list; this overrides
            // it, so a single entry leaves editing off.
            showEdit.set(contactsList.size() > 1);
        } catch (Exception e) {
            state.setValue(ProcessUiState.fail(e));
        }
    }

    public void checkedContacts() {
        // An empty list gets one default MusciBean and is stored, so this call never leaves the
        // cached list empty.
        if (contactsList.size() < 1) {
            try {
                contactsList.add(new MusciBean());
                DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_MUSIC_APPS, (array) -> {
                    return gson.toJson(contactsList);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public Observable<List<Contact>> getContactList(List<MusciBean> data) {
        return Observable.create((ObservableEmitter<List<Contact>> emitter) -> {
            List<Contact> contacts = new ArrayList<>();
            for (int index = 0; index < data.size(); index++) {
            }

            // Resets the delete flag on every bean in contactsList, not on the passed data.
            for (MusciBean ContactsBean : contactsList) {
                ContactsBean.setShowDelete(false);
            }


            // Emits the built list once, on the IO scheduler.
            emitter.onNext(contacts);
        }).subscribeOn(Schedulers.io());
    }

    public void uploadContacts() {
        try {
            // The same mayFast flag goes into the running state and into the speed limit of the
            // upload.
            final boolean mayFast = ProcessSpeedUtil.mayFast();
            installState.setValue(ProcessUiState.running().withMayFast(mayFast));
            // Results are observed on the main thread, which LiveData.setValue in the callbacks
            // needs.
            getContactList(contactsList).observeOn(AndroidSchedulers.mainThread()).subscribe((data) -> {
                Logger.Companion.info("[ContactsViewModel uploadContacts]  data" + data);
                CodeWrapper.speedLimit(mayFast, DeviceSDKProxy.uploadContacts(data)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                    updateContacts();
                    // When nothing was uploaded, the edit and delete controls are hidden.
                    if (data.size() < 1) {
                        showEdit.set(false);
                        showDelete.set(false);
                    }
                    Logger.Companion.info("[ContactsViewModel uploadContacts] success" + data.size());
                    installState.setValue(ProcessUiState.success());
                }, (throwable) -> {
                    installState.setValue(ProcessUiState.fail(throwable));
                    Logger.Companion.error("[ContactsViewModel uploadContacts] error data" + data);
                    Logger.Companion.error(null, throwable);
                });
            });
        } catch (Exception e) {
            // Only errors thrown while setting up the chain reach this catch; later failures
            // arrive in the error callback.
            Logger.Companion.error("[ContactsViewModel uploadContacts] error data" + e);
            installState.setValue(ProcessUiState.fail(e));
            Logger.Companion.error(null, e);
        }
    }

    public void refreshData() {
        try {
            // The list is cleared first, so if reading the cache fails it stays empty.
            contactsList.clear();
            ArrayList<MusciBean> data = new ArrayList<>();
            List<MusciBean> musicBeans = DeviceCacheUtils.getOnJSONArray(DeviceManager.CK_MUSIC_APPS, (array) -> {
                return new Gson().fromJson(array.toString(), new TypeToken<List<MusciBean>>() {
                }.getType());
            });
            contactsList.addAll(musicBeans);
            showEdit.set(musicBeans.size()>0);
            showComplete.set(true);
        } catch (Exception e) {
            // Wrapped so that initData's catch can post the failure to state.
            throw new RuntimeException(e);
        }
    }
}
