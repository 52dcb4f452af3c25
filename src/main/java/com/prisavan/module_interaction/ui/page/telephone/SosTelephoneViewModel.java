/*
 * Checks one emergency contact (a name and a phone number) and sends it to the device, then stores
 * the same contact as JSON in the device cache. saveData reads the bound fields, turns null or
 * empty values into "" and trims them, and rejects a name that has no phone number. It reports
 * each stage through installState. The send runs on the io scheduler, and its completion or error
 * is handled on the main thread.
 */
package com.prisavan.module_interaction.ui.page.telephone;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.page.contacts.ContactsBean;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.EmergencyContact;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SosTelephoneViewModel extends MyBaseViewModel {

    /**
     * Values that saveData sends; they are read once at the start of each call.
     */
    public final ObservableField<String> name = new ObservableField<>("");
    public final ObservableField<String> phone = new ObservableField<>("");

    public final ObservableField<String> nameTemp = new ObservableField<>("");
    public final ObservableField<String> phoneTemp = new ObservableField<>("");

    /**
     * Holds fail when the name has no phone, running once the check passes, success only after the
     * cache write, and fail(error) when the send fails.
     */
    public final MutableLiveData<ProcessUiState<?>> installState = new MutableLiveData<>();

    public Gson gson = new Gson();

    public SosTelephoneViewModel(Application application) {
        super(application);

    }



    public void saveData() {
        try {

            Logger.Companion.info("[SosTelephoneViewModel saveData]  data:设置前的值="+ name.get()+"=="+ phone.get());

            String cName=name.get();
            String cPhone=phone.get();

            // TextUtils.isEmpty is also true for null, so the trim calls below never see null.
            if (TextUtils.isEmpty(cName)) {
                cName="";
            }

            if (TextUtils.isEmpty(cPhone)){
                cPhone="";
            }

            // Because of this trim, a name of only spaces counts as empty; when both values are
            // empty, the check below passes and an empty contact is sent.
            cName=cName.trim();
            cPhone=cPhone.trim();

            // A name without a phone number is rejected
            if (cPhone.length()<1&&cName.length()>0){
                installState.setValue(ProcessUiState.fail());
                return;
            }
            installState.setValue(ProcessUiState.running());

            EmergencyContact data = new EmergencyContact(cPhone,cName);

            Logger.Companion.info("[SosTelephoneViewModel saveData]  data:" + data);

            // These are copies for the lambda, because cName and cPhone were reassigned and so are
            // not effectively final.
            String finalCName = cName;
            String finalCPhone = cPhone;
            // The first argument to speedLimit is the constant false here, while
            // WatchThingViewModel passes its mayFast flag.
            CodeWrapper.speedLimit(false, DeviceSDKProxy.setEmergencyContact(data).subscribeOn(Schedulers.io())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                // The cache is written only after the device send completes; the function ignores
                // the old JSON and replaces it with the new contact.
                DeviceCacheUtils.setOnJSONObject(DeviceManager.CK_SOS_TELEPHONE, json -> {
                    ContactsBean contactsBean=new ContactsBean();
                    contactsBean.setName(finalCName);
                    contactsBean.setPhone(finalCPhone);
                    return gson.toJson(contactsBean);
                });
                installState.setValue(ProcessUiState.success());
                Logger.Companion.info("[SosTelephoneViewModel saveData] success " + data);
            }, error -> {
                installState.setValue(ProcessUiState.fail(error));
                Logger.Companion.error(null, error);
            });


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
