/*
 * Concrete binding for fragment_bind_device_search that pushes the devices list and its
 * ItemBinding into rvLayout. Each setter stores its value, ORs in its own dirty bit (0x1 for
 * devices, 0x2 for deviceBinding), notifies property observers and schedules a rebind.
 * invalidateAll sets 0x4. On the next executeBindings, any of those three bits leads to one
 * BindingRecyclerViewAdapters.setAdapter call with the current pair, so changing either value
 * re-applies both. The list is not registered as an observed field, so this binding itself does
 * not react to changes in the list's contents.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class FragmentBindDeviceSearchBindingImpl extends FragmentBindDeviceSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the four child views slots 1 to 4; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 1);
        sViewsWithIds.put(R.id.ll_no_device_find, 2);
        sViewsWithIds.put(R.id.rv_layout, 3);
        sViewsWithIds.put(R.id.refresh_button, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentBindDeviceSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 5: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBindDeviceSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because neither variable is registered for change callbacks.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "rebind all" bit. It falls inside the 0x7 mask that executeBindings
                // tests, so a full invalidation still re-applies the adapter.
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
        // Routes a variable by its BR id to the typed setter and returns true for any id this
        // layout declares.
        if (BR.devices == variableId) {
            // The cast is unchecked. A non-list object fails here, while null passes through and
            // reaches setAdapter.
            setDevices((androidx.databinding.ObservableList<com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.SearchingDevice>) variable);
        }
        else if (BR.deviceBinding == variableId) {
            setDeviceBinding((me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.SearchingDevice>) variable);
        }
        else {
            // An unknown id is reported as false, so a caller can tell that the layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setDevices(@Nullable androidx.databinding.ObservableList<com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.SearchingDevice> Devices) {
        this.mDevices = Devices;
        synchronized(this) {
            // ORing keeps bits that are already pending. For example, setting devices and then
            // deviceBinding before a frame leaves 0x3, and the result is a single setAdapter call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.devices);
        // Schedules executeBindings instead of running it now, so several setters in a row share
        // one rebind.
        super.requestRebind();
    }

    public void setDeviceBinding(@Nullable me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.SearchingDevice> DeviceBinding) {
        this.mDeviceBinding = DeviceBinding;
        synchronized(this) {
            // Sets bit 0x2, separate from the devices bit, though either bit causes the same
            // adapter update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.deviceBinding);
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
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit and schedules another pass, rather than being lost.
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared, so any later change is caught by the
        // next pass.
        androidx.databinding.ObservableList<com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.SearchingDevice> devices = mDevices;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.SearchingDevice> deviceBinding = mDeviceBinding;

        // 0x7 covers devices, deviceBinding and the full invalidation. Whichever is set, both
        // current values are passed, including nulls.
        if ((dirtyFlags & 0x7L) != 0) {
            // read devices, deviceBinding
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvLayout, deviceBinding, devices, null, null, null, null);
        }
    }

    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): devices
        flag 1 (0x2L): deviceBinding
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
