/*
 * Owns the contact list shown by ContactsActivity and moves it between the device cache, the
 * screen and the device. initData fills contactsList from the cached JSON array, and
 * updateContacts writes it back. checkedContacts keeps at least one entry in the cache.
 * uploadContacts converts entries to SDK Contact objects, sends them and reports through
 * installState. The three ObservableBoolean flags drive the layout's controls, and showComplete
 * also decides whether updateContacts persists anything.
 */
package com.prisavan.module_interaction.ui.page.contacts;

import android.app.Application;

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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ContactsViewModel extends MyBaseViewModel {

    /**
     * Intent extra key used both for sending the list to the edit screen and for reading it back.
     */
    public static final String BUNDLE_KEY_CONTACT = "BUNDLE_KEY_CONTACT";
    public Gson gson = new Gson();
    public final ObservableBoolean showComplete = new ObservableBoolean(false);
    public final ObservableBoolean showEdit = new ObservableBoolean(false);
    public final ObservableBoolean showDelete = new ObservableBoolean(false);

    /**
     * The activity reads and changes this instance directly and passes it to the adapter and swipe
     * callback. Its contents are therefore changed in place.
     */
    public ArrayList<ContactsBean> contactsList = new ArrayList<>() ;

    public final MutableLiveData<ProcessUiState<?>> installState = new MutableLiveData<>();
    public final MutableLiveData<ProcessUiState<?>> state = new MutableLiveData<>();

    public ContactsViewModel(Application application) {
        super(application);
    }

    public void updateContacts() {
        // Writes only when showComplete is set, meaning the user changed the list. Otherwise a
        // successful upload leaves the cache as it was.
        if (this.showComplete.get()) {
            try {
                DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_CONTACTS_APPS, (sink) -> gson.toJson(contactsList));
            } catch (Exception e) {
                this.state.setValue(ProcessUiState.fail(e));
            }
        }
    }


    public void initData() {
        try {
            // Cleared first so repeated calls do not duplicate entries. If reading fails, the list
            // stays empty and state reports the failure.
            contactsList.clear();
            List<ContactsBean> entities = DeviceCacheUtils.getOnJSONArray(DeviceManager.CK_CONTACTS_APPS,
                    (source) -> gson.fromJson(source.toString(), new TypeToken<List<ContactsBean>>() {}.getType()));
            // Every entry starts out of delete mode, which the activity's toggle relies on when it
            // reads the first item's flag.
            for (ContactsBean bean : entities) {
                bean.setShowDelete(false);
            }
            this.contactsList.addAll(entities);
            // The edit action needs two or more entries. For example, a cache holding only the
            // placeholder gives size 1, so it stays hidden.
            this.showEdit.set(contactsList.size() > 1);

        } catch (Exception e) {
            this.state.setValue(ProcessUiState.fail(e));
        }
    }

    public void checkedContacts() {
        // An empty list gets one blank ContactsBean, all fields null, which is also cached.
        // Failures are only printed.
        if (contactsList.size() < 1) {
            try {
                contactsList.add(new ContactsBean());
                DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_CONTACTS_APPS, (sink) -> gson.toJson(contactsList));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds SDK contacts on an io thread and emits them as one list. Entries without a phone,
     * such as the placeholder, are skipped. Each id is the entry's position in the given list. For
     * example, [A, placeholder, B] yields ids "0" and "2". Delete flags are then cleared on the
     * view model's own list.
     */
    public Observable<List<Contact>> getContactList(List<ContactsBean> contactsList) {
        return Observable.<List<Contact>>create(emitter -> {
            List<Contact> contacts = new ArrayList<>();
            for (int i = 0; i < contactsList.size(); i++) {
                if (contactsList.get(i).getPhone() != null) {
                    contacts.add(new Contact(String.valueOf(i), contactsList.get(i).getName(), contactsList.get(i).getPhone()));
                }
            }
            for (ContactsBean bean : this.contactsList) {
                bean.setShowDelete(false);
            }
            emitter.onNext(contacts);
        }).subscribeOn(Schedulers.io());
    }

    public void uploadContacts() {
        try {
            // Computed once and used both for the running state and for the upload's speed limit,
            // so both agree.
            boolean mayFast = ProcessSpeedUtil.mayFast();
            this.installState.setValue(ProcessUiState.running().withMayFast(mayFast));
            getContactList(contactsList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        Logger.Companion.info("[ContactsViewModel uploadContacts]  data" + data);
                        // The SDK upload runs on an io thread and its result is handled on the
                        // main thread, where installState is set.
                        CodeWrapper.speedLimit(mayFast, DeviceSDKProxy.uploadContacts(data))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> {
                                    updateContacts();
                                    // An upload with no contacts, for example when only the
                                    // placeholder remained, hides the edit and delete actions.
                                    if (data.size() < 1) {
                                        showEdit.set(false);
                                        showDelete.set(false);
                                    }
                                    Logger.Companion.info("[ContactsViewModel uploadContacts] success" + data.size());
                                    this.installState.setValue(ProcessUiState.success());
                                }, throwable -> {
                                    installState.setValue(ProcessUiState.fail(throwable));
                                    Logger.Companion.error("[ContactsViewModel uploadContacts] error data" + data);
                                    Logger.Companion.error(null, throwable);
                                });
                    }, throwable -> {
                        Logger.Companion.error("[ContactsViewModel uploadContacts] error" + throwable);
                        installState.setValue(ProcessUiState.fail(throwable));
                        Logger.Companion.error(null, throwable);
                    });
        } catch (Exception e) {
            Logger.Companion.error("[ContactsViewModel uploadContacts] error data" + e);
            this.installState.setValue(ProcessUiState.fail(e));
            Logger.Companion.error(null, e);
        }
    }

}
