/*
 * Holds the device and order fields bound to the pay-result screen and runs the order lookup for
 * one mac. setMac decides whether the mac is the bound device, refreshes the connection status,
 * then emits loading and subscribes to getAiOrderInfo. The request resolves to done with filled
 * fields, or to error with a message; the activity observes state to drive its dialogs. Pending
 * requests are disposed through the shared CompositeDisposable when the model is cleared.
 */
package com.prisavan.module_interaction.ui.page.aflash;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.ai.AiCenter;
import com.prisavan.ai.callback.OrderInfoCallback;
import com.prisavan.ai.model.AiOrderInfo;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.NetworkException;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.DeviceLogger;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AFlashPayResultViewModel extends MyBaseViewModel {

    private static DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private CompositeDisposable disposables = new CompositeDisposable();
    public enum ViewModelStep { loading, done, error }
    public static class UiState {
        public final ViewModelStep step;
        public final String error;
        public UiState(ViewModelStep step, String error) {
            this.step = step;
            this.error = error;
        }
    }
    /**
     * Carries one step and an optional message. The error step always gets a non-null message from
     * getOrderFailed.
     */
    public MutableLiveData<UiState> state = new MutableLiveData<>();
    /**
     * Each text field shows "--" until a successful order replaces it.
     */
    public ObservableField<String> orderNo = new ObservableField("--");
    public ObservableField<String> price = new ObservableField("--");
    public ObservableField<String> count = new ObservableField("--");
    public ObservableField<String> validUntil = new ObservableField("--");

    public ObservableField<String> bleName = new ObservableField("--");//蓝牙名字
    public ObservableField<String> mac = new ObservableField("--");//蓝牙mac地址

    public ObservableBoolean connected = new ObservableBoolean(false);//是否连接
    /**
     * Set to true only in setMac when the mac matches the bound device, and never set back to
     * false; updateConnectionStatus depends on it.
     */
    private boolean isTheSameMac = false;
    /**
     * Calling getApplication() in a field initializer works because initializers run after
     * super(application) has stored the application.
     */
    public ObservableField<String> connectStatus = new ObservableField<>(getApplication().getString(R.string.device_ui_widget_connectionstatuswidget_disconnected));//根据蓝牙mac地址获取当前的状态
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    public AFlashPayResultViewModel(Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing the pending order request here makes the emitter report isDisposed, so late
        // callbacks from the request are dropped.
        disposables.clear();
        progressHandler.removeCallbacks(progressRunnable);
    }

    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateRemindingTime();
            progressHandler.postDelayed(this, 1000);
        }
    };

    private void updateRemindingTime(){
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                updateConnectionStatus();
            }
        });
    }

    public void setMac(String macMap) {
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        // For example, "AA:BB:CC:DD:EE:FF" becomes "aabbccddeeff" before it is compared, ignoring
        // case, with the bound device's deviceId.
        String tempMac = macMap.replace(":","").toLowerCase(Locale.ENGLISH);
        if(bindDevice != null && tempMac.equalsIgnoreCase(bindDevice.deviceId)){
            isTheSameMac = true;
            bleName.set(bindDevice.deviceName);
            mac.set(bindDevice.deviceMac);
        }
        else
            mac.set(macMap);
        updateConnectionStatus();

        state.setValue(new UiState(ViewModelStep.loading,null));
        //获取用户订单
        disposables.add(getAiOrderInfo(macMap).subscribe(this::getOrderSuccess,throwable -> {
            DeviceLogger.error("获取订单信息失败：",throwable);
            if(throwable instanceof NetworkException){
                NetworkException exception = (NetworkException)throwable;
                getOrderFailed(exception.code,exception.getMessage());
            }else {
                // Any other failure, including the 30-second timeout from getAiOrderInfo, gets
                // this code and a null message, which becomes the generic error text.
                getOrderFailed(-1101,null);
            }
        }));
    }

    private void updateConnectionStatus(){

        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
        // This counts as connected when the mac matched the bound device and any device is
        // currently connected.
        if(isTheSameMac && connectDevice != null){
            this.connected.set(true);
            connectStatus.set(getApplication().getString(R.string.device_ui_widget_connectionstatuswidget_connected));
            return;
        }
        this.connected.set(false);
        connectStatus.set(getApplication().getString(R.string.device_ui_widget_connectionstatuswidget_disconnected));
    }

    private void getOrderSuccess(AiOrderInfo orderInfo){
        // done is emitted before the null check, so a null order still dismisses the wait dialog
        // and leaves the placeholders in place.
        state.setValue(new UiState(ViewModelStep.done,null));
        if(orderInfo == null){
            return;
        }
        if(TextUtils.isEmpty(orderInfo.getCurrency())){
            this.price.set(orderInfo.getPrice());
        }else {
            // The currency is appended with no separator; for example, price "9.9" with currency
            // "USD" shows "9.9USD".
            this.price.set(orderInfo.getPrice() + orderInfo.getCurrency());
        }
        this.orderNo.set(getApplication().getString(R.string.hw_order_no) + " " + orderInfo.getOrderId());
        // A negative count shows the "unlimited" string; 0 or more shows the number itself, so 0
        // gives "0".
        if(orderInfo.getVoiceBroastCount() >= 0){
            this.count.set("" + orderInfo.getVoiceBroastCount());
        }else {
            this.count.set(getApplication().getString(R.string.hw_unlimited));
        }
        // validTo is in seconds. Multiplying by 1000L does the product as a long, which keeps
        // large second values from overflowing int.
        Date date = new Date(orderInfo.getValidTo() * 1000L);
        this.validUntil.set(DateUtils.formatEnDate_yyyy_MM_dd(date));
    }

    private void getOrderFailed(int code,String msg){
        if(msg == null){
            state.setValue(new UiState(ViewModelStep.error
                    ,getApplication().getResources().getString(R.string.base_wait_tip_dialog_error)));
        }else {
            state.setValue(new UiState(ViewModelStep.error,msg));
        }
    }

    /**
     * Wraps the callback-based AiCenter call in a Single. The call starts on an io thread, and
     * results come back on the main thread, which state.setValue needs. The isDisposed checks stop
     * the callback from emitting after a timeout or after onCleared has disposed the request.
     * Failures reported by the callback become NetworkException with its code and message.
     */
    public static Single<AiOrderInfo> getAiOrderInfo(String mac){

        return Single.create((SingleOnSubscribe<AiOrderInfo>)emitter -> AiCenter.getInstance().getOrderInfo(mac, new OrderInfoCallback() {
            @Override
            public void onSuccess(AiOrderInfo aiOrderInfo) {
                DeviceLogger.info("订单信息："+ aiOrderInfo);
                if(!emitter.isDisposed()){
                    emitter.onSuccess(aiOrderInfo);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                DeviceLogger.error("获取订单失败，code: "+i+", msg: "+s);
                if(!emitter.isDisposed()){
                    emitter.onError(new NetworkException(i,s));
                }
            }
        }))
                .timeout(30,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
