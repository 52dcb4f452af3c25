/*
 * Bottom popup built from the dialog_offlinemap_ota_success layout that lets the user pick a light
 * or dark map theme. Tapping a mode row shows that mode's two indicator images, hides the other
 * pair and records the choice in selectMode. Confirm dismisses the popup and sends the chosen
 * theme to the device through the SDK, then reports success or the failure code to the
 * ResultCallback. Cancel dismisses the popup and calls onCancel.
 */
package com.prisavan.module_interaction.ui.page.offlinemap;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.popup_dialog.BottomEdgePopupView;
import com.prisavan.module_interaction.ui.widget.popup_dialog.ResultCallback;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MapTheme;
import com.lxj.xpopup.animator.PopupAnimator;

public class OfflineMapSuccessBottomPopup extends BottomEdgePopupView {
    private ResultCallback callback;

    /**
     * On confirm, 0 sends MapTheme.Light and 1 sends MapTheme.Dark. It starts at 0, so confirming
     * without tapping either row sends Light.
     */
    private int selectMode = 0;

    long finalprogress = -1L;


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_offlinemap_ota_success;
    }

    public OfflineMapSuccessBottomPopup(Context context, ResultCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        MaterialButton mBtnConfirm = findViewById(R.id.btn_confirm);
        ImageView mIvCancel = findViewById(R.id.iv_cancel);
        LinearLayout llLightMode = findViewById(R.id.ll_light_mode);
        LinearLayout llDarkMode = findViewById(R.id.ll_dark_mode);
        ImageView mIvLight1 = findViewById(R.id.iv_light_1);
        ImageView mIvLight2 = findViewById(R.id.iv_light_2);
        ImageView mIvDark1 = findViewById(R.id.iv_dark_1);
        ImageView mIvDark2 = findViewById(R.id.iv_dark_2);

        // Each row sets all four indicators, so only the chosen mode's pair is visible whatever
        // was shown before.
        llLightMode.setOnClickListener(v -> {
            mIvLight1.setVisibility(VISIBLE);
            mIvLight2.setVisibility(VISIBLE);
            mIvDark1.setVisibility(GONE);
            mIvDark2.setVisibility(GONE);
            selectMode = 0;
        });

        llDarkMode.setOnClickListener(v -> {
            mIvLight1.setVisibility(GONE);
            mIvLight2.setVisibility(GONE);
            mIvDark1.setVisibility(VISIBLE);
            mIvDark2.setVisibility(VISIBLE);
            selectMode = 1;
        });

        mIvCancel.setOnClickListener(v -> {
            dismiss();
            callback.onCancel();
        });

        // The popup is dismissed before the SDK call, so the result reaches the ResultCallback
        // after the dialog is already gone.
        mBtnConfirm.setOnClickListener(v -> {
            dismiss();
            BluetoothSDK.setDeviceMapTheme(selectMode == 0 ? MapTheme.Light : MapTheme.Dark, new BoolCallback() {
                @Override
                public void onSuccess() {
                    callback.onSuccess();
                    DeviceLogger.info("setDeviceMapTheme===  success ");

                }

                @Override
                public void onFail(int i) {
                    // The SDK failure code is passed to callback.error unchanged.
                    callback.error(i);
                    DeviceLogger.info("setDeviceMapTheme===" + i);

                }
            });


        });

    }

    /**
     * The size and animator overrides only return the base class values.
     */
    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }


}
