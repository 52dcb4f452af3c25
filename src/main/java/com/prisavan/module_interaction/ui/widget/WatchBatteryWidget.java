/*
 * Shows the watch battery as an icon, or "--" when there is no reading or no suitable device.
 * Three LiveData observers are registered on attach and removed on detach. Battery values select
 * one of five icons. Connect or bind changes start a one-off battery read when a device is both
 * connected and bound, and otherwise fall back to the text. Each update swaps out the single child
 * view.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceManager;

public class WatchBatteryWidget extends FrameLayout {

    /**
     * A null battery value shows "--"; any number is mapped by getBatteryIcon.
     */
    private final Observer<Integer> batteryObserver = integer -> {
        if (integer != null) {
            loadImageChild(getBatteryIcon(integer));
        } else {
            loadDefaultChild();
        }
    };

    private final Observer<ConnectDevice> connectObserver = device -> {
        // A read starts only when there is both a connected device and a bound one. Its result and
        // errors are discarded here, so this observer never changes the icon itself.
        if (device != null && DeviceBindManager.getBindDevice() != null) {
            // 立即读取一次电量
            DeviceManager.getBattery(false)
                    .ignoreElement()
                    .onErrorComplete()
                    .subscribe();
        } else {
            loadDefaultChild();
        }
    };

    private final Observer<BindDevice> bindObserver = device -> {
        if (device != null && DeviceConnectManager.getConnectDevice() != null) {
            // 立即读取一次电量
            DeviceManager.getBattery(false)
                    .ignoreElement()
                    .onErrorComplete()
                    .subscribe();
        } else {
            loadDefaultChild();
        }
    };

    public WatchBatteryWidget(Context context) {
        super(context);
        initView(context, null);
    }

    public WatchBatteryWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        loadDefaultChild();
    }

    /**
     * Replacing the child each time means only the text or the icon is ever shown, never both.
     */
    private void loadDefaultChild() {
        removeAllViews();
        AppCompatTextView childView = new AppCompatTextView(getContext());
        childView.setText("--");
        childView.setTextColor(Color.WHITE);
        addView(childView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    private void loadImageChild(int resId) {
        removeAllViews();
        AppCompatImageView childView = new AppCompatImageView(getContext());
        childView.setImageResource(resId);
        addView(childView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @DrawableRes
    private int getBatteryIcon(int batteryLevel) {
        // Bands of 20: 19 gives battery_1, 55 gives battery_3, and 80 or more gives the full icon.
        // Anything below 20, including negatives, gives battery_1.
        if (batteryLevel < 20) {
            return R.drawable.device_ui_widget_watchbatterywidget_battery_1;
        } else if (batteryLevel < 40) {
            return R.drawable.device_ui_widget_watchbatterywidget_battery_2;
        } else if (batteryLevel < 60) {
            return R.drawable.device_ui_widget_watchbatterywidget_battery_3;
        } else if (batteryLevel < 80) {
            return R.drawable.device_ui_widget_watchbatterywidget_battery_4;
        } else {
            return R.drawable.device_ui_widget_watchbatterywidget_battery_full;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // observeForever is not tied to a lifecycle, so these observers must be removed on detach.
        // LiveData passes any current value to each new observer, and registration order matters.
        // If no device is connected, the connect observer replaces the battery icon with "--". If
        // a device is both connected and bound, each device observer starts a read.
        DeviceManager.deviceBatteryLiveData.observeForever(batteryObserver);
        DeviceConnectManager.getConnectDeviceLiveData().observeForever(connectObserver);
        DeviceBindManager.getBindDeviceLiveData().observeForever(bindObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the same instances added on attach, so a later re-attach registers them again
        // without duplicates.
        DeviceManager.deviceBatteryLiveData.removeObserver(batteryObserver);
        DeviceBindManager.getBindDeviceLiveData().removeObserver(bindObserver);
        DeviceConnectManager.getConnectDeviceLiveData().removeObserver(connectObserver);
        super.onDetachedFromWindow();
    }

}
