/*
 * Shows a GpsInfoViewModel on the GPS info screen. Two ObservableField<String> values, gpsVersion
 * and endTime, become text in two TextViews, with "--" standing in for null. Two LiveData<Boolean>
 * values, gpsUpgradeable and agpsUpgradeable, show or hide two more TextViews. setVm,
 * invalidateAll and the onChange handlers record changes as bits in mDirtyFlags under a lock;
 * requestRebind schedules executeBindings, which takes and clears the mask, re-reads and
 * re-registers only the dirty inputs, and applies the results to the views. Observable fields are
 * watched with updateRegistration and LiveData with updateLiveDataRegistration, sharing one id
 * space of 0 to 3.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Sets no click listeners; the app bar is only exposed as a field.
 */
public class ActivityGpsInfoBindingImpl extends ActivityGpsInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three views referenced by id take binding slots 5, 6 and 7, while slots 0 to 4 (the
        // root and four TextViews) are found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.gps_version, 6);
        sViewsWithIds.put(R.id.agps_version, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ActivityGpsInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the five tagged views plus the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityGpsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of watched inputs, local field ids 0 to 3. The casts pass slots 7, 5
        // and 6 because the superclass takes agpsVersion, appBar and gpsVersion in that order.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[7]
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Slot 1 shows the GPS version and slot 3 the end time; slots 2 and 4 are only shown or
        // hidden.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs last, once all views are assigned, so the first pass can use every one of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so it alone refreshes all four
                // inputs on the next pass.
                mDirtyFlags = 0x20L;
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
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.gps.GpsInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.gps.GpsInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The vm bit 0x10 is in each input mask too, so a new view model re-reads all four
            // inputs and moves every registration to the new fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are LiveData and ids 2 and 3 are ObservableFields; the cast for each id must
        // match the type registered under it in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmGpsUpgradeable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmAgpsUpgradeable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmGpsVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmEndTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmGpsUpgradeable(androidx.lifecycle.LiveData<java.lang.Boolean> VmGpsUpgradeable, int fieldId) {
        // LiveData updates arrive here as BR._all, and they are only observed while a
        // LifecycleOwner is set on the binding; without one, the value is still read whenever a
        // pass runs for another reason.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAgpsUpgradeable(androidx.lifecycle.LiveData<java.lang.Boolean> VmAgpsUpgradeable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGpsVersion(androidx.databinding.ObservableField<java.lang.String> VmGpsVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEndTime(androidx.databinding.ObservableField<java.lang.String> VmEndTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step, so a change arriving during the pass
        // is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmGpsUpgradeableAndroidxLifecycleLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmAgpsUpgradeable = null;
        boolean vmAgpsUpgradeableAndroidxLifecycleLiveDataGetValueJavaLangBooleanFalse = false;
        com.prisavan.module_interaction.ui.page.gps.GpsInfoViewModel vm = mVm;
        int vmAgpsUpgradeableAndroidxLifecycleLiveDataGetValueViewGONEViewVISIBLE = 0;
        java.lang.String vmGpsVersionGet = null;
        boolean vmEndTimeFieldGetIsNullBooleanTrue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmGpsUpgradeable = null;
        java.lang.Boolean vmAgpsUpgradeableAndroidxLifecycleLiveDataGetValue = null;
        java.lang.String vmEndTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmGpsVersion = null;
        androidx.databinding.ObservableField<java.lang.String> vmEndTime = null;
        boolean vmGpsVersionFieldGetIsNullBooleanTrue = false;
        java.lang.String vmEndTimeGetTextViewAndroidStringNull = null;
        boolean vmGpsUpgradeableAndroidxLifecycleLiveDataGetValueJavaLangBooleanFalse = false;
        java.lang.String vmGpsVersionGetTextViewAndroidStringNull = null;
        int vmGpsUpgradeableAndroidxLifecycleLiveDataGetValueViewGONEViewVISIBLE = 0;

        // 0x3f covers the six input and refresh bits; the branch bits 0x40 to 0x2000 are only ever
        // set on the local copy below.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the gpsUpgradeable bit 0x1 plus the vm bit 0x10 and the full-refresh bit
            // 0x20.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (vm != null) {
                        // read vm.gpsUpgradeable
                        vmGpsUpgradeable = vm.gpsUpgradeable;
                    }
                    // Moves the LiveData observer for id 0 to the current LiveData, or drops it
                    // when vm or the LiveData is null.
                    updateLiveDataRegistration(0, vmGpsUpgradeable);


                    // If vm or the LiveData is null, getValue is skipped and the null value later
                    // unboxes to false.
                    if (vmGpsUpgradeable != null) {
                        // read vm.gpsUpgradeable.getValue()
                        vmGpsUpgradeableAndroidxLifecycleLiveDataGetValue = vmGpsUpgradeable.getValue();
                    }


                    // read safeUnbox(vm.gpsUpgradeable.getValue())
                    vmGpsUpgradeableAndroidxLifecycleLiveDataGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmGpsUpgradeableAndroidxLifecycleLiveDataGetValue);
                // safeUnbox turns a null value into false, so an unset LiveData hides the view.
                // 0x800 and 0x400 record which branch was taken, on the local mask only.
                if((dirtyFlags & 0x31L) != 0) {
                    if(vmGpsUpgradeableAndroidxLifecycleLiveDataGetValueJavaLangBooleanFalse) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // For example, getValue() true gives View.VISIBLE, while false or null gives
                // View.GONE, which also removes the view's space from the layout.
                if((dirtyFlags & 0x31L) != 0) {
                        // read safeUnbox(vm.gpsUpgradeable.getValue()) ? View.VISIBLE : View.GONE
                        vmGpsUpgradeableAndroidxLifecycleLiveDataGetValueViewGONEViewVISIBLE = ((vmGpsUpgradeableAndroidxLifecycleLiveDataGetValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // 0x32 is the agpsUpgradeable bit 0x2 plus the vm and full-refresh bits.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (vm != null) {
                        // read vm.agpsUpgradeable
                        vmAgpsUpgradeable = vm.agpsUpgradeable;
                    }
                    // Id 1 must match case 1 in onFieldChange, where agpsUpgradeable changes set
                    // bit 0x2.
                    updateLiveDataRegistration(1, vmAgpsUpgradeable);


                    if (vmAgpsUpgradeable != null) {
                        // read vm.agpsUpgradeable.getValue()
                        vmAgpsUpgradeableAndroidxLifecycleLiveDataGetValue = vmAgpsUpgradeable.getValue();
                    }


                    // read safeUnbox(vm.agpsUpgradeable.getValue())
                    vmAgpsUpgradeableAndroidxLifecycleLiveDataGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmAgpsUpgradeableAndroidxLifecycleLiveDataGetValue);
                if((dirtyFlags & 0x32L) != 0) {
                    if(vmAgpsUpgradeableAndroidxLifecycleLiveDataGetValueJavaLangBooleanFalse) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x32L) != 0) {
                        // read safeUnbox(vm.agpsUpgradeable.getValue()) ? View.VISIBLE : View.GONE
                        vmAgpsUpgradeableAndroidxLifecycleLiveDataGetValueViewGONEViewVISIBLE = ((vmAgpsUpgradeableAndroidxLifecycleLiveDataGetValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // 0x34 is the gpsVersion bit 0x4 plus the vm and full-refresh bits.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (vm != null) {
                        // read vm.gpsVersion
                        vmGpsVersion = vm.gpsVersion;
                    }
                    // Uses updateRegistration, not the LiveData form, because gpsVersion is an
                    // ObservableField.
                    updateRegistration(2, vmGpsVersion);


                    if (vmGpsVersion != null) {
                        // read vm.gpsVersion.get()
                        vmGpsVersionGet = vmGpsVersion.get();
                    }


                    // read vm.gpsVersion.get() == null
                    vmGpsVersionFieldGetIsNullBooleanTrue = (vmGpsVersionGet) == (null);
                if((dirtyFlags & 0x34L) != 0) {
                    if(vmGpsVersionFieldGetIsNullBooleanTrue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Only null is replaced: a null version shows "--", while "1.0" or even an empty
                // string is shown as it is.
                if((dirtyFlags & 0x34L) != 0) {
                        // read vm.gpsVersion.get() == null ? "--" : vm.gpsVersion.get()
                        vmGpsVersionGetTextViewAndroidStringNull = ((vmGpsVersionFieldGetIsNullBooleanTrue) ? ("--") : vmGpsVersionGet);
                }
            }
            // 0x38 is the endTime bit 0x8 plus the vm and full-refresh bits.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (vm != null) {
                        // read vm.endTime
                        vmEndTime = vm.endTime;
                    }
                    // Id 3 must match case 3 in onFieldChange.
                    updateRegistration(3, vmEndTime);


                    if (vmEndTime != null) {
                        // read vm.endTime.get()
                        vmEndTimeGet = vmEndTime.get();
                    }


                    // read vm.endTime.get() == null
                    vmEndTimeFieldGetIsNullBooleanTrue = (vmEndTimeGet) == (null);
                // 0x2000 marks a null end time and 0x1000 a present one, again on the local mask
                // only.
                if((dirtyFlags & 0x38L) != 0) {
                    if(vmEndTimeFieldGetIsNullBooleanTrue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Same rule as for the version: a null end time shows "--", and any other string
                // is shown unchanged.
                if((dirtyFlags & 0x38L) != 0) {
                        // read vm.endTime.get() == null ? "--" : vm.endTime.get()
                        vmEndTimeGetTextViewAndroidStringNull = ((vmEndTimeFieldGetIsNullBooleanTrue) ? ("--") : vmEndTimeGet);
                }
            }
        }
        // Each write is guarded by the same mask as its read, so a view is touched only when its
        // value was recomputed in this pass.
        if ((dirtyFlags & 0x34L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmGpsVersionGetTextViewAndroidStringNull);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmEndTimeGetTextViewAndroidStringNull);
        }
        // mboundView2 follows gpsUpgradeable, and mboundView4 below follows agpsUpgradeable.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView2.setVisibility(vmGpsUpgradeableAndroidxLifecycleLiveDataGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView4.setVisibility(vmAgpsUpgradeableAndroidxLifecycleLiveDataGetValueViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.gpsUpgradeable
        flag 1 (0x2L): vm.agpsUpgradeable
        flag 2 (0x4L): vm.gpsVersion
        flag 3 (0x8L): vm.endTime
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.gpsVersion.get() == null ? "--" : vm.gpsVersion.get()
        flag 7 (0x80L): vm.gpsVersion.get() == null ? "--" : vm.gpsVersion.get()
        flag 8 (0x100L): safeUnbox(vm.agpsUpgradeable.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): safeUnbox(vm.agpsUpgradeable.getValue()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): safeUnbox(vm.gpsUpgradeable.getValue()) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): safeUnbox(vm.gpsUpgradeable.getValue()) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): vm.endTime.get() == null ? "--" : vm.endTime.get()
        flag 13 (0x2000L): vm.endTime.get() == null ? "--" : vm.endTime.get()
    flag mapping end*/
}
