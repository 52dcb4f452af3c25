/*
 * Exposes whether a device is bound as a LiveData derived from the bind manager, next to fields
 * for a map controller and a firmware version. checkMapAuthorized requests a map authorization
 * code for the connected device's map UUID, waiting up to 30 seconds, and hands the code to the
 * Bluetooth SDK. It completes once the SDK confirms and the device is marked as authorized. A
 * non-ok server response ends in an SDKInvokeException: code 407 when the server answered 407,
 * otherwise -38.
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

public class OfflineMapViewModel extends MyBaseViewModel {
    public MapController mapController;
    public final LiveData<Boolean> bound;
    public final Boolean firmwareUpgradeable = false;
    public final ObservableField<String> firmwareVersion = new ObservableField<>();

    public OfflineMapViewModel(Application application) {
        super(application);
        // A non-null bound device reads as true and null reads as false.
        bound = Transformations.map(DeviceBindManager.getBindDeviceLiveData(), Objects::nonNull);
    }

    public static Completable checkMapAuthorized() {
        return Completable
                .create(emitter -> {
                    try {
                        Map<String, Object> requestParams = new HashMap<>();
                        requestParams.put("uuid", DeviceConnectManager.getConnectDevice().getMapUUID());
                        // Blocks on the io thread set by subscribeOn for at most 30 seconds before
                        // failing with a timeout.
                        RemoteResponse<?> response = RetrofitClient.retrofit().create(OthersRemote.class).getMapAuthorized(requestParams).timeout(30, TimeUnit.SECONDS).blockingGet();
                        if (response.isOk()) {
                            // If the data is not a map or has no authCode, the cast or the
                            // toString call throws. The catch below turns that into onError.
                            BluetoothSDK.setDeviceMapAuthCode(DeviceConnectManager.getConnectDevice().getMapUUID(), ((Map) response.getData()).get("authCode").toString(), new BoolCallback() {
                                @Override
                                public void onSuccess() {
                                    DeviceConnectManager.getConnectDevice().setMapAuthorized(true);
                                    emitter.onComplete();
                                }

                                @Override
                                public void onFail(int code) {
                                    emitter.onError(new SDKInvokeException(code));
                                }
                            });
                        } else {
                            // Both throws are caught by the catch below and delivered through
                            // onError. Callers therefore get code 407 for a 407 response and -38
                            // for every other non-ok response.
                            if (response.getCode() == 407) {
                                throw new SDKInvokeException(407);
                            }
                            throw new SDKInvokeException(-38);
                        }
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                })
                .subscribeOn(Schedulers.io());
    }


}
