/*
 * Shows statusView only when the MainDeviceViewModel reports both bound and firmwareUpgradeable as
 * true, and observes those two LiveData fields. Listener callbacks, setVm and invalidateAll set
 * bits in mDirtyFlags and request a rebind: 0x1 firmwareUpgradeable, 0x2 bound, 0x4 vm, 0x8 full
 * invalidation. executeBindings re-evaluates the condition when any of these bits is set and
 * applies the visibility.
 */
package com.prisavan.hawofit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.hawofit.R;

public class ViewMainDeviceHeaderBindingImpl extends ViewMainDeviceHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // deviceWatchfaceView is slot 2, found by id. Slots 0 and 1 come from the layout's binding
        // tags.
        sViewsWithIds.put(R.id.device_watchface_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    @NonNull
    private final android.widget.TextView statusView;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ViewMainDeviceHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewMainDeviceHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves local ids 0 (firmwareUpgradeable) and 1 (bound). The FrameLayout in slot 2
        // becomes deviceWatchfaceView in the parent.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            );
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.statusView = (android.widget.TextView) bindings[1];
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask 0xf covers every input, so 0x8 alone re-runs the whole evaluation.
                mDirtyFlags = 0x8L;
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
        // 33 is the id of the vm variable
        if (33 == variableId) {
            setVm((com.prisavan.hawofit.ui.page.main.device.MainDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.hawofit.ui.page.main.device.MainDeviceViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 falls in the 0xf mask, so a new vm re-reads bound and re-registers its listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These LiveData fields are registered through updateLiveDataRegistration. The
                // library delivers their changes here only once a lifecycle owner is set on the
                // binding.
                return onChangeVmFirmwareUpgradeable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmBound((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFirmwareUpgradeable(androidx.lifecycle.LiveData<java.lang.Boolean> VmFirmwareUpgradeable, int fieldId) {
        // Only field id 0 counts, as in onChangeVmBound below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBound(androidx.lifecycle.LiveData<java.lang.Boolean> VmBound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmFirmwareUpgradeableGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmBoundGetValue = false;
        int vmFirmwareUpgradeableVISIBLEGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmBound = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmFirmwareUpgradeable = null;
        com.prisavan.hawofit.ui.page.main.device.MainDeviceViewModel vm = mVm;

        if ((dirtyFlags & 0xfL) != 0) {



                // bound is read and registered on every pass. A missing vm, a null LiveData or a
                // null value all unbox to false.
                if (vm != null) {
                    // read vm.bound
                    vmBound = vm.bound;
                }
                updateLiveDataRegistration(1, vmBound);


                if (vmBound != null) {
                    // read vm.bound.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxVmBoundGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmBound.getValue());
                }
            if ((dirtyFlags & 0xfL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmBoundGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // firmwareUpgradeable is read and registered only when bound is true (bit 0x80). When
            // bound is false it is not read in this pass.
            if ((dirtyFlags & 0x80L) != 0) {



                    if (vm != null) {
                        // read vm.firmwareUpgradeable
                        vmFirmwareUpgradeable = vm.firmwareUpgradeable;
                    }
                    updateLiveDataRegistration(0, vmFirmwareUpgradeable);


                    if (vmFirmwareUpgradeable != null) {
                        // read vm.firmwareUpgradeable.getValue()
                        vmFirmwareUpgradeableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmFirmwareUpgradeable.getValue());
                    }
            }

            // Bound true with firmwareUpgradeable true gives VISIBLE. Bound true with a null or
            // false value gives GONE, and bound false gives GONE regardless of
            // firmwareUpgradeable.
            if ((dirtyFlags & 0xfL) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.bound.getValue()) ? safeUnbox(vm.firmwareUpgradeable.getValue()) : false
                vmFirmwareUpgradeableGetValue = ((androidxDatabindingViewDataBindingSafeUnboxVmBoundGetValue) ? (vmFirmwareUpgradeableGetValue) : (false));
                if(vmFirmwareUpgradeableGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }


                vmFirmwareUpgradeableVISIBLEGONE = ((vmFirmwareUpgradeableGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.statusView.setVisibility(vmFirmwareUpgradeableVISIBLEGONE);
        }
    }
}
