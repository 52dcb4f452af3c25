/*
 * Exposes whether a device is bound as a LiveData derived from the bind manager, next to fields
 * for a map controller and a firmware version. checkMapAuthorized asks the server for a map
 * authorization code for the connected device's map UUID and passes that code to the Bluetooth
 * SDK. The Completable completes only when the SDK callback reports success, and at that point the
 * connected device is marked as map-authorized.
 */
package com.prisavan.module_interaction.ui.page.offlinemap;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.OthersRemote;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.map.MapController;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class OfflineMapSettingsViewModel extends MyBaseViewModel {
    public MapController mapController;
    public final LiveData<Boolean> bound;
    public final Boolean firmwareUpgradeable = false;
    public final ObservableField<String> firmwareVersion = new ObservableField<>();

    public OfflineMapSettingsViewModel(Application application) {
        super(application);
        // A non-null bound device reads as true and null reads as false.
        bound = Transformations.map(DeviceBindManager.getBindDeviceLiveData(), Objects::nonNull);
    }

    /**
     * Static, so it can be used without a ViewModel instance. The server request blocks on an io
     * thread for at most 10 seconds before failing with a timeout. A non-ok response ends in an
     * IllegalStateException that carries the response code. Any exception thrown along the way,
     * for example from a missing connected device or a missing authCode, is passed to onError.
     */
    public static Completable checkMapAuthorized() {
        return Completable.create(emitter -> {
                    try {
                        Map<String, Object> requestParams = new HashMap<>();
                        requestParams.put("uuid", DeviceConnectManager.getConnectDevice()
                                .getMapUUID());
                        RemoteResponse<?> response = RetrofitClient.retrofit()
                                .create(OthersRemote.class)
                                .getMapAuthorized(requestParams)
                                .timeout(10, TimeUnit.SECONDS)
                                .blockingGet();
                        if (response.isOk()) {
                            // The Completable is finished later from the SDK callback, not in this
                            // lambda, so a subscriber waits until the device accepts or rejects
                            // the code.
                            BluetoothSDK.setDeviceMapAuthCode(DeviceConnectManager
                                    .getConnectDevice()
                                    .getMapUUID(), ((Map) response.getData()).get("authCode")
                                    .toString(), new BoolCallback() {
                                @Override
                                public void onSuccess() {
                                    DeviceConnectManager.getConnectDevice()
                                            .setMapAuthorized(true);
                                    emitter.onComplete();
                                }

                                @Override
                                public void onFail(int code) {
                                    emitter.onError(new SDKInvokeException(code));
                                }
                            });
                        } else {
                            emitter.onError(new IllegalStateException("app.upgrades() error [code = " + response.getCode() + "]"));
                        }
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }
        ).subscribeOn(Schedulers.io());
    }


}
