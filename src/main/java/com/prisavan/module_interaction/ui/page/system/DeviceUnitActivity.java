/*
 * Lets the user pick a metric or imperial distance unit for the connected device. The checkmarks
 * reflect UnitUtils.isMetric when the page opens, and each row click goes through a
 * ThrottledClickListener into setUnit with 0 for metric or 1 for imperial. setUnit does nothing if
 * SharedPreferences already holds that value; otherwise it sends the unit to the device. On
 * success it stores the value, posts a DistanceEvent on EventBus and closes the page. On failure
 * it shows a tip chosen from the error, unless the page has already been destroyed.
 */
package com.prisavan.module_interaction.ui.page.system;

import android.os.Bundle;
import android.view.View;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityDeviceUnitBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.device_manager.DeviceEnvironmentManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ProcessSpeedUtil;
import com.prisavan.module_service.util.UnitUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import me.goldze.mvvmhabit.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class DeviceUnitActivity extends MyBaseActivity<BMAC<ActivityDeviceUnitBinding, DeviceUnitViewModel>> {

    private LanguageAdapter adapter;

    @Override
    protected BMAC<ActivityDeviceUnitBinding, DeviceUnitViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_device_unit, null, this, () -> new DeviceUnitViewModel(this.getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BMAC<ActivityDeviceUnitBinding, DeviceUnitViewModel> ac = getAc();
        ActivityDeviceUnitBinding binding = ac.getBinding();
        DeviceUnitViewModel viewModel = ac.getViewModel();

        binding.appBar.setOnBackClickListener(view -> finish());
        // The two checkmarks are set once from UnitUtils and are not updated while the page is
        // open.
        binding.ivMetric.setVisibility(UnitUtils.isMetric() ? View.VISIBLE : View.GONE);
        binding.ivInches.setVisibility(UnitUtils.isMetric() ? View.GONE : View.VISIBLE);

        // Imperial is passed as 1 and metric as 0, the encoding setUnit and the stored preference
        // use.
        binding.llInches.setOnClickListener(new ThrottledClickListener(v -> setUnit(1)));
        binding.llMetric.setOnClickListener(new ThrottledClickListener(v -> setUnit(0)));


    }

    public void setUnit(int unit) {
        try {
            //先判断本地是否为当期设置的距离单位
            int currentUnit = SPUtils.getInstance().getInt("device_unit", -1);
            // The stored value defaults to -1 when nothing has been saved, so the first choice
            // always reaches the device; choosing the stored value again returns with no request
            // and no dialog.
            if (currentUnit == unit) {
                return;
            }

            boolean mayFast = ProcessSpeedUtil.mayFast();
            JSONObject json = DeviceCacheUtils.getOnJSONObject(DeviceEnvironmentManager.CK_ENVIRONMENT, obj -> {
                if (obj != null) {
                    return obj;
                }
                return new JSONObject();
            });

            defaultWaitDialog.showSeconds(1);
            // A unit of 0 maps to Metric and any other value to British.
            CodeWrapper.speedLimit(mayFast, DeviceSDKProxy.setUnit(unit == 0
                            ? com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Unit.Metric
                            : com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Unit.British))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        // The preference is written only on success, so after a failure a retry
                        // with the same unit is not skipped by the check above.
                        defaultWaitDialog.dismiss();
                        DeviceLogger.info("手动设置单位成功 success -> error");
                        //保存到本地
                        SPUtils.getInstance().put("device_unit", unit);
                        //成功
                        sendRefreshDistanceUnit(unit == 0);
                        // The event flag is true only for metric (unit 0), and the page closes
                        // after posting it.
                        finish();
                    }, throwable -> {
                        defaultWaitDialog.dismissNow();
                        DeviceLogger.info("手动设置单位失败 catch -> error");
                        // The subscription outlives the page so that a unit the watch took is
                        // still saved above; a page already gone shows no failure tip.
                        if (isDestroyed()) {
                            return;
                        }
                        // The device-busy message is the default; an SDK error with a
                        // product-specific string replaces it.
                        int messageStringRes = R.string.device_is_busy;
                        // The label lets the workout-in-progress code leave the if early and keep
                        // the busy message.
                        message:
                        if (throwable instanceof SDKInvokeException) {
                            SDKInvokeException t = (SDKInvokeException) throwable;
                            if (t.code == SDKInvokeException.CODE_WORKOUT_ING) {
                                break message;
                            }
                            Integer productMessageStringRes = t.getStringRes();
                            if (productMessageStringRes != null) {
                                messageStringRes = productMessageStringRes;
                            }
                        }

                        // The listener passed to setOnDismissListener returns Unit and does
                        // nothing else.
                        DialogSupport.tipDialog(this).resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                .setMessageResource(messageStringRes).setOnDismissListener(dialog -> Unit.INSTANCE).show();
                    });
        } catch (Exception e) {
            // A synchronous exception while preparing the request closes the page without a tip
            // and without saving the unit.
            defaultWaitDialog.dismiss();
            DeviceLogger.info("手动设置单位成功 catch -> 跳过");
            finish();
        }
    }

    private void sendRefreshDistanceUnit(boolean unit) {
        // Posted on the default EventBus.
        EventBus.getDefault().post(new DistanceEvent(unit));
    }

    /**
     * Carries the chosen unit to EventBus subscribers: true for metric, false for imperial, fixed
     * at construction.
     */
    public static class DistanceEvent {
        private boolean flag;

        public DistanceEvent(boolean flag) {
            this.flag = flag;
        }

        public boolean getFlag() {
            return this.flag;
        }
    }

}
