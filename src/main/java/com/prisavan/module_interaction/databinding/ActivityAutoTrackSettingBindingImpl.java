/*
 * Binds AutoTrackSettingViewModel to the auto-track settings screen. Three DefaultMenuView rows
 * show the heart-rate, SpO2 and stress values, and the SpO2 and stress rows are shown only when
 * the view model reports that feature. mDirtyFlags has one bit for each watched observable (bits
 * 0..4), one for the view model (bit 5) and one for a full refresh (bit 6). The setters and
 * observable callbacks set bits and request a rebind. executeBindings takes and clears the bits
 * under the lock, then refreshes only the sections whose mask meets them.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityAutoTrackSettingBindingImpl extends ActivityAutoTrackSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, and slots 1..6
        // match the casts in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.layout_setting_bind, 2);
        sViewsWithIds.put(R.id.ll_reminder, 3);
        sViewsWithIds.put(R.id.on_heart_rate, 4);
        sViewsWithIds.put(R.id.on_spo2, 5);
        sViewsWithIds.put(R.id.on_stress, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityAutoTrackSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAutoTrackSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observables this binding can watch, local field ids 0..4, the same
        // ones handled in onFieldChange.
        super(bindingComponent, root, 5
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[4]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[5]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[6]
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
                // Only bit 6 is set, but every section mask below contains 0x40 (for example 0x40
                // & 0x61 = 0x40), so all five sections run on the next pass.
                mDirtyFlags = 0x40L;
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
        // Only the vm variable is known here. Any other id returns false, which tells the caller
        // the variable was not taken.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.device_setting.AutoTrackSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.device_setting.AutoTrackSettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 5 is in every section mask, so a new view model makes each section read its
            // field again and register a listener on the new observable.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. A true result makes the base
        // class schedule a rebind, and an unknown slot gives false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHeartRateValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmStressValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmSp02Value((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmHasSPO2Feature((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmHasStressFeature((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives while the
            // views are being updated sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.device_setting.AutoTrackSettingViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmHeartRateValue = null;
        java.lang.String vmHeartRateValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmStressValue = null;
        java.lang.String vmStressValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmSp02Value = null;
        java.lang.String vmSp02ValueGet = null;
        androidx.databinding.ObservableBoolean vmHasSPO2Feature = null;
        boolean vmHasSPO2FeatureGet = false;
        int vmHasSPO2FeatureViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmHasStressFeature = null;
        boolean vmHasStressFeatureGet = false;
        int vmHasStressFeatureViewVISIBLEViewGONE = 0;

        // 0x61 is bit 0 (heartRateValue), bit 5 (vm) and bit 6 (all). A heart-rate change alone
        // sets 0x1, which runs this section and none of the others, since 0x1 & 0x62 = 0.
        if ((dirtyFlags & 0x61L) != 0) {
                if (vm != null) {
                    // read vm.heartRateValue
                    vmHeartRateValue = vm.heartRateValue;
                }
                // Registering null when there is no view model or no field drops the listener, so
                // a replaced view model's field no longer marks this binding dirty.
                updateRegistration(0, vmHeartRateValue);
                if (vmHeartRateValue != null) {
                    // read vm.heartRateValue.get()
                    vmHeartRateValueGet = vmHeartRateValue.get();
                }
                // The row gets null when the view model or its field is missing.
                this.onHeartRate.setValue(vmHeartRateValueGet);
        }

        // 0x62 is bit 1 (stressValue) plus the vm and all bits.
        if ((dirtyFlags & 0x62L) != 0) {
                if (vm != null) {
                    // read vm.stressValue
                    vmStressValue = vm.stressValue;
                }
                updateRegistration(1, vmStressValue);
                if (vmStressValue != null) {
                    // read vm.stressValue.get()
                    vmStressValueGet = vmStressValue.get();
                }
                this.onStress.setValue(vmStressValueGet);
        }

        // 0x64 is bit 2 (sp02Value) plus the vm and all bits.
        if ((dirtyFlags & 0x64L) != 0) {
                if (vm != null) {
                    // read vm.sp02Value
                    vmSp02Value = vm.sp02Value;
                }
                updateRegistration(2, vmSp02Value);
                if (vmSp02Value != null) {
                    // read vm.sp02Value.get()
                    vmSp02ValueGet = vmSp02Value.get();
                }
                this.onSpo2.setValue(vmSp02ValueGet);
        }

        // 0x68 is bit 3 (hasSPO2Feature) plus the vm and all bits. The row's visibility is handled
        // apart from its value text, which the 0x64 section sets.
        if ((dirtyFlags & 0x68L) != 0) {
                if (vm != null) {
                    // read vm.hasSPO2Feature
                    vmHasSPO2Feature = vm.hasSPO2Feature;
                }
                updateRegistration(3, vmHasSPO2Feature);
                if (vmHasSPO2Feature != null) {
                    // read vm.hasSPO2Feature.get()
                    vmHasSPO2FeatureGet = vmHasSPO2Feature.get();
                }
                // read vm.hasSPO2Feature.get() ? View.VISIBLE : View.GONE
                vmHasSPO2FeatureViewVISIBLEViewGONE = ((vmHasSPO2FeatureGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // A false flag or a missing view model hides the SpO2 row with GONE, so it takes
                // no space.
                this.onSpo2.setVisibility(vmHasSPO2FeatureViewVISIBLEViewGONE);
        }

        // 0x70 is bit 4 (hasStressFeature) plus the vm and all bits.
        if ((dirtyFlags & 0x70L) != 0) {
                if (vm != null) {
                    // read vm.hasStressFeature
                    vmHasStressFeature = vm.hasStressFeature;
                }
                updateRegistration(4, vmHasStressFeature);
                if (vmHasStressFeature != null) {
                    // read vm.hasStressFeature.get()
                    vmHasStressFeatureGet = vmHasStressFeature.get();
                }
                // read vm.hasStressFeature.get() ? View.VISIBLE : View.GONE
                vmHasStressFeatureViewVISIBLEViewGONE = ((vmHasStressFeatureGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                this.onStress.setVisibility(vmHasStressFeatureViewVISIBLEViewGONE);
        }
    }
    private boolean onChangeVmHeartRateValue(androidx.databinding.ObservableField<java.lang.String> VmHeartRateValue, int fieldId) {
        // ObservableField and ObservableBoolean report a set through notifyChange, which carries
        // BR._all. Any other field id returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0 selects only the heart-rate value section.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStressValue(androidx.databinding.ObservableField<java.lang.String> VmStressValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 1 selects only the stress value section.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSp02Value(androidx.databinding.ObservableField<java.lang.String> VmSp02Value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 2 selects only the SpO2 value section.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasSPO2Feature(androidx.databinding.ObservableBoolean VmHasSPO2Feature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 3 selects only the SpO2 visibility section.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasStressFeature(androidx.databinding.ObservableBoolean VmHasStressFeature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 4 selects only the stress visibility section.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.heartRateValue
        flag 1 (0x2L): vm.stressValue
        flag 2 (0x4L): vm.sp02Value
        flag 3 (0x8L): vm.hasSPO2Feature
        flag 4 (0x10L): vm.hasStressFeature
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
