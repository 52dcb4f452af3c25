/*
 * Hosts an HMS Scan Kit QR scanner inside the layout's frame and turns a scanned code into a bind
 * request. onCreateView builds the scan box, creates the RemoteView with a result callback and
 * adds it to the frame; the lifecycle overrides forward to the RemoteView so its camera follows
 * the fragment. On a readable code the callback extracts a MAC address and device name and runs a
 * short Bluetooth scan. It then either stores the matching product config in the host activity and
 * asks the activity's view model to bind, or shows an invalid-code dialog that switches the
 * activity to failure mode.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.bean.ProductConfigs;
import com.prisavan.module_service.bluetooth.BluetoothSupport;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.DeviceQRCodeUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.core.callback.ScanCallback;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.AlertDialog;

import java.util.List;

import kotlin.Unit;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class BindDeviceScanFragment extends Fragment {

    int mScreenWidth;
    int mScreenHeight;

    /**
     * Side length of the scan box in dp; it is converted to pixels with the screen density below.
     */
    final int SCAN_FRAME_SIZE = 240; // 扫描框宽度
    public View view;
    /**
     * Created once per view and reused by both invalid-code branches, so each show call
     * reconfigures the same dialog.
     */
    private AlertDialog alertDialog;
    private RemoteView remoteView;

    // 定义引用
    private FrameLayout frameLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any exception while building the scanner is only logged, and the method still returns
        // view with whatever was inflated before the failure.
        try {
            alertDialog = DialogSupport.alertDialog(requireActivity(), DialogSupport.AlertDialogType.NORMAL);
            view = inflater.inflate(R.layout.fragment_bind_device_scan, null);
            frameLayout = view.findViewById(R.id.rim);

            DisplayMetrics dm = getResources().getDisplayMetrics();
            float density = dm.density;   // 屏幕密度（像素比例：0.75/1.0/1.5/2.0）
            mScreenWidth = getResources().getDisplayMetrics().widthPixels;
            mScreenHeight = getResources().getDisplayMetrics().heightPixels;
            // Converts the box size to pixels; for example, 240 dp at density 3.0 gives 720 px.
            int surfaceWidth = (int) (SCAN_FRAME_SIZE * density);
            // 1.设置扫码框及识别区域
            Rect rect = new Rect();
            // Centers the box horizontally, and takes the vertical position from the screen width
            // shifted 100 px down. For a 1080 px wide screen and a 720 px box this gives left 180,
            // right 900, top 280 and bottom 1000.
            rect.left = mScreenWidth / 2 - surfaceWidth / 2;
            rect.right = mScreenWidth / 2 + surfaceWidth / 2;
            rect.top = mScreenWidth / 2 - surfaceWidth / 2 + 100;
            rect.bottom = mScreenWidth / 2 + surfaceWidth / 2 + 100;


            // 2.Initialize the scan view and add callback events.
            remoteView = new RemoteView.Builder()
                    .setContext(getActivity())
                    .setContinuouslyScan(false)
                    .setBoundingBox(rect)
                    .setFormat(HmsScan.QRCODE_SCAN_TYPE)
                    .build();
            // Runs for each decoded result. Bluetooth must be on before anything else happens;
            // otherwise only a toast is shown and the code is ignored.
            remoteView.setOnResultCallback(result -> {
                boolean isOpen = BluetoothSupport.INSTANCE.isBluetoothEnabled();
                if (!isOpen) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.device_ui_disabled_bluetooth_dialog_message));
                    return;
                }

                // Drops a null or empty result array, a null first entry, or empty decoded text
                // without any message.
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    String value = result[0].getOriginalValue();
                    try {
                        // Pauses scanning and closes any dialog still shown before handling the
                        // code.
                        remoteView.pauseContinuouslyScan();
                        alertDialog.dismiss();

                        // Both values are parsed from the raw QR text; if either comes back null,
                        // the code is treated as invalid.
                        String macAddress = DeviceQRCodeUtils.extractMacAddress(value);
                        String deviceName = DeviceQRCodeUtils.extractDeviceName(value);
                        DeviceLogger.info("address=" + value + ";macAddress=" + macAddress + ";deviceName=" + deviceName);

                        if (macAddress != null && deviceName != null) {
                            try {
                                // The scan's device list is not consulted; only its completion
                                // triggers the check below, so the bind decision rests on whether
                                // the name from the QR code matches a known product config.
                                BluetoothSDK.scan(800L, new ScanCallback() {
                                    @Override
                                    public void onStarted(boolean b) {
                                    }

                                    @Override
                                    public void onFinished(List<Device> list) {
                                        // A known name stores its product config as the activity's
                                        // current item first, so later pages such as the
                                        // confirmation page can read it, and then binds by the
                                        // QR's MAC address and name.
                                        if (DeviceConfigManager.isBleNameInProductConfigs(deviceName)) {
                                            ProductConfigs pConfigs = DeviceConfigManager.getProductConfigByBleName(deviceName);
                                            ((BindDeviceActivity) requireActivity()).setCurrentItem(pConfigs);
                                            ((BindDeviceActivity) requireActivity()).getAc().getViewModel().bindByAddress(macAddress, deviceName);
                                        } else {
                                            // An unknown name shows a non-cancelable invalid-code
                                            // dialog whose single button closes it and puts the
                                            // activity into failure mode.
                                            alertDialog.setTitleResource(R.string.device_ui_module_connect_add_device_invalid_qr_code_title)
                                                    .setCancelable_2(false)
                                                    .setPositiveButtonTextResource(R.string.device_ui_module_connect_add_device_invalid_qr_code_ok, dialog -> {
                                                        dialog.dismiss();
                                                        ((BindDeviceActivity) getActivity()).getAc().getViewModel().switchMode(BindDeviceActivityMode.FAILURE);
                                                        // The button handler is a Kotlin lambda, so it has
                                                        // to return Unit.
                                                        return Unit.INSTANCE;
                                                    }).show();
                                        }
                                    }

                                    @Override
                                    public void onResult(Device device) {
                                    }

                                });


                            } catch (Exception e) {
                                // If starting the scan throws, the failure is logged and pushed
                                // into the view model's bind state as a failed step carrying the
                                // exception.
                                Logger.Companion.error(null, e);
                                ((BindDeviceActivity) getActivity()).getAc().getViewModel().bindState.setValue(new BindDeviceViewModel.BindProcessUiState(ProcessUiState.Step.fail, null, e));
                            }

                        } else {
                            // Shows the same invalid-code dialog as above, here because the MAC
                            // address or the device name could not be extracted.
                            alertDialog.setTitleResource(R.string.device_ui_module_connect_add_device_invalid_qr_code_title)
                                    .setCancelable_2(false)
                                    .setPositiveButtonTextResource(R.string.device_ui_module_connect_add_device_invalid_qr_code_ok, dialog -> {
                                        dialog.dismiss();
                                        ((BindDeviceActivity) getActivity()).getAc().getViewModel().switchMode(BindDeviceActivityMode.FAILURE);
                                        return Unit.INSTANCE;
                                    }).show();
                        }

                    } catch (Exception e) {
                        // Any other error while handling a result is only logged.
                        Logger.Companion.error(null, e);
                    }
                }
            });

            // Starts the RemoteView's own lifecycle with the fragment's saved state; the forwarded
            // callbacks below continue it.
            remoteView.onCreate(savedInstanceState);
            // 3. 将扫码框布局加载到自定义的FrameLayout布局中。
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Fills the frame so the camera preview covers the whole host area, while recognition
            // stays limited to the bounding box.
            frameLayout.addView(remoteView, params);
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
        return view;
    }

    /**
     * Each lifecycle override forwards to the RemoteView only when it exists, because it stays
     * null if construction failed in onCreateView.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (remoteView != null) {
            remoteView.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        View cameraFrame = view.findViewById(R.id.viewfinder_view);

        if (remoteView != null) {
            remoteView.onResume();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (remoteView != null) {
            remoteView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (remoteView != null) {
            remoteView.onDestroy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (remoteView != null) {
            remoteView.onStop();
        }
    }

}
