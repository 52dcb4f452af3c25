/*
 * Binds one row of the device search list. It shows a device's name and address texts, an icon
 * from a resource id, a background drawable, and a click handler on the cards container. setDevice
 * and setListener store the value, set their dirty bit, and request a rebind; setVariable routes
 * ids from BR to those two setters. executeBindings snapshots the bits and, using masks, rewrites
 * only the views whose inputs changed. On the first pass the all-ones field value runs every
 * branch.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ViewBindDeviceSearchItemBindingImpl extends ViewBindDeviceSearchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root LinearLayout, and these five ids fill slots 1 to 5 of the 6 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.cards_container, 1);
        sViewsWithIds.put(R.id.iv_select, 2);
        sViewsWithIds.put(R.id.iv_watch_bg, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.tv_device_name, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewBindDeviceSearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewBindDeviceSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The root has no id entry, so it is kept in its own field and read from slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it lies inside both masks used by executeBindings,
                // so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than device and listener return false. A value of the wrong type for a known
        // id fails at the cast.
        if (BR.device == variableId) {
            setDevice((com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.SearchingDevice) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.DeviceClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDevice(@Nullable com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.SearchingDevice Device) {
        this.mDevice = Device;
        synchronized(this) {
            // Bit 0x1 marks the device as changed; the OR keeps any bits already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }

    public void setListener(@Nullable com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.DeviceClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 marks the listener as changed, so only the click handler branch will run.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.SearchingDevice device = mDevice;
        com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.DeviceClickListener listener = mListener;
        java.lang.String deviceDeviceName = null;
        java.lang.String deviceMacAddress = null;
        int deviceIconRes = 0;
        android.graphics.drawable.Drawable deviceDrawable = null;

        // Mask 0x5 is the device bit or the full refresh. For example, setListener alone leaves
        // 0x2, and 0x2 & 0x5 is 0, so the texts and images are left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null device, the names stay null, the icon resource stays 0 and the
                // drawable stays null, and these values are still written to the views.
                if (device != null) {
                    // read device.deviceName
                    deviceDeviceName = device.deviceName;
                    // read device.macAddress
                    deviceMacAddress = device.macAddress;
                    // read device.iconRes
                    deviceIconRes = device.getIconRes();
                    // read device.drawable
                    deviceDrawable = device.getDrawable();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvDeviceName.setText(deviceDeviceName);
            this.tvAddress.setText(deviceMacAddress);
            this.ivSelect.setImageResource(deviceIconRes);
            this.ivWatchBg.setImageDrawable(deviceDrawable);
        }
        // Mask 0x7 covers any bit. A change to either the device or the listener rebuilds the
        // handler, because the handler captures both values.
        if ((dirtyFlags & 0x7L) != 0) {
            // listener.onClick(device)
            final com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.SearchingDevice _device = device;
            final com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.DeviceClickListener _listener = listener;
            // A null listener removes the click handler. Otherwise, the lambda calls the listener
            // with the device that was current when this pass ran.
            this.cardsContainer.setOnClickListener(_listener == null ? null : v -> _listener.onClick(_device));
        }
    }

    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
