/*
 * Binds the GPS menu to a MainDeviceViewModel through three observables: gpsVersionValue fills
 * tvDeviceGpsVersion, gpsCanUpdates shows or hides backgroundGpsState, and agpsVersionTimeValue
 * fills mboundView2. A change to each observable sets its own dirty bit, setVm sets 0x8 and
 * invalidateAll sets 0x10. executeBindings then redoes only the groups whose mask overlaps the
 * captured bits, re-registering each observable it reads.
 */
package com.prisavan.hawofit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class AppMainDeviceGpsMenuViewBindingImpl extends AppMainDeviceGpsMenuViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills four slots: 0 is the root LinearLayout, 1 tvDeviceGpsVersion, 2
     * mboundView2 and 3 backgroundGpsState. Both lookup tables are null because the layout has no
     * includes or id-only views.
     */
    public AppMainDeviceGpsMenuViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppMainDeviceGpsMenuViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local fields, matching slots 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.backgroundGpsState.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvDeviceGpsVersion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and lies inside all three masks used by
                // executeBindings, so every view is refreshed.
                mDirtyFlags = 0x10L;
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

    /**
     * Only variable id 33, the id setVm notifies, is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // Bit 0x8 is also inside all three masks, so a new model re-reads and re-registers every
        // observable. With a null model, both texts become null and backgroundGpsState goes GONE.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Slot to bit: slot 0 (gpsVersionValue) sets 0x1, slot 1 (gpsCanUpdates) sets 0x2 and slot 2
     * (agpsVersionTimeValue) sets 0x4. Only fieldId 0, a whole-value change, marks anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmGpsVersionValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmGpsCanUpdates((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmAgpsVersionTimeValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmGpsVersionValue(androidx.databinding.ObservableField<java.lang.String> VmGpsVersionValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGpsCanUpdates(androidx.databinding.ObservableBoolean VmGpsCanUpdates, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAgpsVersionTimeValue(androidx.databinding.ObservableField<java.lang.String> VmAgpsVersionTimeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The dirty bits are copied and cleared under the lock, so a change during this pass sets
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.hawofit.ui.page.main.device.MainDeviceViewModel vm = mVm;
        boolean VmGpsCanUpdatesGet = false;
        androidx.databinding.ObservableField<java.lang.String> VmGpsVersionValue = null;
        int VmGpsCanUpdatesGetViewVISIBLEViewGONE = 0;
        java.lang.String VmAgpsVersionTimeValueGet = null;
        androidx.databinding.ObservableBoolean VmGpsCanUpdates = null;
        java.lang.String VmGpsVersionValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> VmAgpsVersionTimeValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x1 | 0x8 | 0x10. For example, if only gpsVersionValue changed, dirtyFlags
            // is 0x1: ANDed with 0x19 it is nonzero, while 0x1a and 0x1c give 0, so only
            // tvDeviceGpsVersion is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.gpsVersionValue
                        VmGpsVersionValue = vm.gpsVersionValue;
                    }
                    // Registers the observable as local field 0, replacing any earlier one;
                    // passing null leaves nothing observed in that slot.
                    updateRegistration(0, VmGpsVersionValue);


                    if (VmGpsVersionValue != null) {
                        // read vm.gpsVersionValue.get()
                        VmGpsVersionValueGet = VmGpsVersionValue.get();
                    }
            }
            // 0x1a is 0x2 | 0x8 | 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.gpsCanUpdates
                        VmGpsCanUpdates = vm.gpsCanUpdates;
                    }
                    updateRegistration(1, VmGpsCanUpdates);


                    // A null model or a null observable leaves VmGpsCanUpdatesGet false, so
                    // backgroundGpsState becomes GONE.
                    if (VmGpsCanUpdates != null) {
                        // read vm.gpsCanUpdates.get()
                        VmGpsCanUpdatesGet = VmGpsCanUpdates.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(VmGpsCanUpdatesGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read vm.gpsCanUpdates.get() ? View.VISIBLE : View.GONE
                    VmGpsCanUpdatesGetViewVISIBLEViewGONE = ((VmGpsCanUpdatesGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c is 0x4 | 0x8 | 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.agpsVersionTimeValue
                        VmAgpsVersionTimeValue = vm.agpsVersionTimeValue;
                    }
                    updateRegistration(2, VmAgpsVersionTimeValue);


                    if (VmAgpsVersionTimeValue != null) {
                        // read vm.agpsVersionTimeValue.get()
                        VmAgpsVersionTimeValueGet = VmAgpsVersionTimeValue.get();
                    }
            }
        }
        // Views are written only under the same masks as the reads above, so the default values
        // left in skipped groups are never applied to a view.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.backgroundGpsState.setVisibility(VmGpsCanUpdatesGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, VmAgpsVersionTimeValueGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceGpsVersion, VmGpsVersionValueGet);
        }
    }
}
