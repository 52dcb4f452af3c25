/*
 * Shows the bound device's name, or "--" when no device is bound, by observing the shared
 * bind-device LiveData only while the view is attached to a window.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;

public class WatchNameWidget extends AppCompatTextView {

    private static final String DEFAULT_TEXT = "--";

    private final Observer<BindDevice> observer = bindDevice -> {
        if (bindDevice != null) {
            setText(bindDevice.deviceName);
        } else {
            setText(DEFAULT_TEXT);
        }
    };

    /**
     * Reports focus unconditionally, so any TextView logic that checks focus behaves as if this
     * view always had it.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

    public WatchNameWidget(Context context) {
        super(context);
        initView(context, null);
    }

    public WatchNameWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        setText(DEFAULT_TEXT);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // observeForever ignores lifecycles, so the observer must be removed in
        // onDetachedFromWindow or it keeps the view referenced.
        DeviceBindManager.getBindDeviceLiveData().observeForever(this.observer);
    }

    @Override
    protected void onDetachedFromWindow() {
        DeviceBindManager.getBindDeviceLiveData().removeObserver(this.observer);
        super.onDetachedFromWindow();
    }

}
