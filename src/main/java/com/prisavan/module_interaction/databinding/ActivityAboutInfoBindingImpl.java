/*
 * Keeps the about screen's views in step with an AboutInfoViewModel by tracking changed inputs in
 * a bit mask and rewriting only the views those inputs feed. setVm, invalidateAll and the
 * observable callbacks set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears that mask, reads the view model, and updates the
 * visibility or text of eight views. Bits 0 to 4 stand for the five watched observables, bit 5 for
 * the view model and bit 6 for a full invalidation, so a mask such as 0x61 means the bound value,
 * the view model or everything.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityAboutInfoBindingImpl extends ActivityAboutInfoBinding {

    /**
     * This layout has no included layouts, so sIncludes stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four views with ids take binding array slots 9 to 12, after the nine bound views in
        // slots 0 to 8. The constructor reads these same indices when it passes the views to the
        // base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 9);
        sViewsWithIds.put(R.id.layout_is_test, 10);
        sViewsWithIds.put(R.id.app_version, 11);
        sViewsWithIds.put(R.id.firmware_version, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ActivityAboutInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering slots 0 to 12 as mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAboutInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching local field ids 0 to 4 used by the
        // registration calls and by onFieldChange.
        super(bindingComponent, root, 5
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.lihang.ShadowLayout) bindings[10]
            );
        // Each bound view's tag is cleared once the view has been captured into its field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Links this binding to the root view, so it can be found again from that view.
        setRootTag(root);
        // Schedules a first full pass, so views get values before any view model is set. With no
        // vm, texts show -- and the visibility-driven views are GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Each mask tested in executeBindings includes 0x40,
                // so this one bit makes every block and every view update run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones starting value of the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is accepted. For any other id nothing changes, and false tells the caller
        // that this layout has no such variable.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.about.AboutInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.about.AboutInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is also in every mask in executeBindings, so a new view model causes all
            // six of its fields to be read again and all five observables to be registered again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 is bound, 1 firmwareVersion, 2
        // appUpgradeable, 3 seriesNumber and 4 appVersion. An unknown slot returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBound((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmFirmwareVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmAppUpgradeable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmSeriesNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmAppVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBound(androidx.lifecycle.LiveData<java.lang.Boolean> VmBound, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Any other property id returns false
        // and leaves the mask unchanged, and the four handlers below follow the same rule for bits
        // 0x2 to 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFirmwareVersion(androidx.databinding.ObservableField<java.lang.String> VmFirmwareVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAppUpgradeable(androidx.lifecycle.LiveData<java.lang.Boolean> VmAppUpgradeable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSeriesNumber(androidx.databinding.ObservableField<java.lang.String> VmSeriesNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAppVersion(androidx.databinding.ObservableField<java.lang.String> VmAppVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step. A change that arrives during this
        // pass sets new bits for a later pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read once into a local, so the whole pass works on a single view model even if
        // setVm runs during it.
        com.prisavan.module_interaction.ui.page.about.AboutInfoViewModel vm = mVm;
        java.lang.Boolean vmBoundGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmBound = null;
        int vmFirmwareUpgradeableViewVISIBLEVmFirmwareUpgradeableViewGONE = 0;
        java.lang.Boolean vmAppUpgradeableGetValue = null;
        int vmBoundViewVISIBLEVmBoundViewGONE = 0;
        boolean vmFirmwareUpgradeableGetValue = false;
        boolean javaLangStringVmAppVersionGetVmAppVersionGet2 = false;
        java.lang.Boolean vmFirmwareUpgradeable = null;
        androidx.databinding.ObservableField<java.lang.String> vmAppVersion = null;
        boolean javaLangStringVmFirmwareVersionGetVmFirmwareVersionGet2 = false;
        int vmAppUpgradeableViewVISIBLEVmAppUpgradeableViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> vmFirmwareVersion = null;
        java.lang.String vmAppVersionGetVmAppVersionGet2 = null;
        androidx.databinding.ObservableField<java.lang.String> vmSeriesNumber = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmAppUpgradeable = null;
        boolean vmBoundGetValue2 = false;
        java.lang.String vmFirmwareVersionGetVmFirmwareVersionGet2 = null;
        java.lang.String vmSeriesNumberGetVmSeriesNumberGet2 = null;
        boolean javaLangStringVmSeriesNumberGetVmSeriesNumberGet = false;
        boolean vmAppUpgradeableGetValue2 = false;
        java.lang.String vmFirmwareVersionGetVmFirmwareVersionGet1 = null;
        java.lang.String vmSeriesNumberGetVmSeriesNumberGet1 = null;
        java.lang.String vmAppVersionGetVmAppVersionGet1 = null;

        // 0x7f covers bits 0 to 6. If none of them is set, no value is read and the view writes
        // below are all skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // firmwareUpgradeable is a plain field, not an observable, so this block runs only for
            // a new vm or a full invalidation (0x60). A change to that field alone does not
            // refresh views 5 and 7.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (vm != null) {
                        // read vm.firmwareUpgradeable
                        vmFirmwareUpgradeable = vm.firmwareUpgradeable;
                    }


                    // read safeUnbox(vm.firmwareUpgradeable)
                    vmFirmwareUpgradeableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmFirmwareUpgradeable);
                // The bits ORed here go only into the local copy and record which branch was
                // taken; mDirtyFlags is not touched.
                if((dirtyFlags & 0x60L) != 0) {
                    if(vmFirmwareUpgradeableGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read safeUnbox(vm.firmwareUpgradeable) ? View.VISIBLE : View.GONE
                    vmFirmwareUpgradeableViewVISIBLEVmFirmwareUpgradeableViewGONE = ((vmFirmwareUpgradeableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs when the vm, a full invalidation or the bound LiveData changed. For example, if
            // only bound changes, 0x1 & 0x61 is non-zero, so this block and views 3 and 4 update
            // and the other blocks are skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.bound
                        vmBound = vm.bound;
                    }
                    // Called even when vmBound is null, so slot 0 lets go of the LiveData of any
                    // earlier view model.
                    updateLiveDataRegistration(0, vmBound);


                    if (vmBound != null) {
                        // read vm.bound.getValue()
                        vmBoundGetValue = vmBound.getValue();
                    }


                    // read safeUnbox(vm.bound.getValue())
                    vmBoundGetValue2 = androidx.databinding.ViewDataBinding.safeUnbox(vmBoundGetValue);
                // safeUnbox above turns a null Boolean into false, whether it comes from a null
                // vm, a null LiveData or an unset value, and false selects View.GONE.
                if((dirtyFlags & 0x61L) != 0) {
                    if(vmBoundGetValue2) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read safeUnbox(vm.bound.getValue()) ? View.VISIBLE : View.GONE
                    vmBoundViewVISIBLEVmBoundViewGONE = ((vmBoundGetValue2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Firmware version text: a null vm, a null field or a null string all end as the
            // placeholder --.
            if ((dirtyFlags & 0x62L) != 0) {


                    if (vm != null) {
                        // read vm.firmwareVersion
                        vmFirmwareVersion = vm.firmwareVersion;
                    }
                    updateRegistration(1, vmFirmwareVersion);


                    if (vmFirmwareVersion != null) {
                        // read vm.firmwareVersion.get()
                        vmFirmwareVersionGetVmFirmwareVersionGet2 = vmFirmwareVersion.get();
                    }


                    // Only null becomes --; an empty string passes through and shows as empty
                    // text.
                    javaLangStringVmFirmwareVersionGetVmFirmwareVersionGet2 = (vmFirmwareVersionGetVmFirmwareVersionGet2) == (null);
                if((dirtyFlags & 0x62L) != 0) {
                    if(javaLangStringVmFirmwareVersionGetVmFirmwareVersionGet2) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read (vm.firmwareVersion.get()) == (null) ? "--" : vm.firmwareVersion.get()
                    vmFirmwareVersionGetVmFirmwareVersionGet1 = ((javaLangStringVmFirmwareVersionGetVmFirmwareVersionGet2) ? ("--") : (vmFirmwareVersionGetVmFirmwareVersionGet2));
            }
            // Same pattern for appUpgradeable in slot 2, which drives the visibility of view 1.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.appUpgradeable
                        vmAppUpgradeable = vm.appUpgradeable;
                    }
                    updateLiveDataRegistration(2, vmAppUpgradeable);


                    if (vmAppUpgradeable != null) {
                        // read vm.appUpgradeable.getValue()
                        vmAppUpgradeableGetValue = vmAppUpgradeable.getValue();
                    }


                    // read safeUnbox(vm.appUpgradeable.getValue())
                    vmAppUpgradeableGetValue2 = androidx.databinding.ViewDataBinding.safeUnbox(vmAppUpgradeableGetValue);
                if((dirtyFlags & 0x64L) != 0) {
                    if(vmAppUpgradeableGetValue2) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read safeUnbox(vm.appUpgradeable.getValue()) ? View.VISIBLE : View.GONE
                    vmAppUpgradeableViewVISIBLEVmAppUpgradeableViewGONE = ((vmAppUpgradeableGetValue2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The series number uses slot 3 and feeds view 8, with the same -- fallback.
            if ((dirtyFlags & 0x68L) != 0) {


                    if (vm != null) {
                        // read vm.seriesNumber
                        vmSeriesNumber = vm.seriesNumber;
                    }
                    updateRegistration(3, vmSeriesNumber);


                    if (vmSeriesNumber != null) {
                        // read vm.seriesNumber.get()
                        vmSeriesNumberGetVmSeriesNumberGet2 = vmSeriesNumber.get();
                    }


                    javaLangStringVmSeriesNumberGetVmSeriesNumberGet = (vmSeriesNumberGetVmSeriesNumberGet2) == (null);
                if((dirtyFlags & 0x68L) != 0) {
                    if(javaLangStringVmSeriesNumberGetVmSeriesNumberGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read (vm.seriesNumber.get()) == (null) ? "--" : vm.seriesNumber.get()
                    vmSeriesNumberGetVmSeriesNumberGet1 = ((javaLangStringVmSeriesNumberGetVmSeriesNumberGet) ? ("--") : (vmSeriesNumberGetVmSeriesNumberGet2));
            }
            // The app version uses slot 4 and feeds view 2.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (vm != null) {
                        // read vm.appVersion
                        vmAppVersion = vm.appVersion;
                    }
                    updateRegistration(4, vmAppVersion);


                    if (vmAppVersion != null) {
                        // read vm.appVersion.get()
                        vmAppVersionGetVmAppVersionGet2 = vmAppVersion.get();
                    }


                    javaLangStringVmAppVersionGetVmAppVersionGet2 = (vmAppVersionGetVmAppVersionGet2) == (null);
                if((dirtyFlags & 0x70L) != 0) {
                    if(javaLangStringVmAppVersionGetVmAppVersionGet2) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read (vm.appVersion.get()) == (null) ? "--" : vm.appVersion.get()
                    vmAppVersionGetVmAppVersionGet1 = ((javaLangStringVmAppVersionGetVmAppVersionGet2) ? ("--") : (vmAppVersionGetVmAppVersionGet2));
            }
        }
        // batch finished


        if ((dirtyFlags & 0x64L) != 0) {

            // Each write is guarded by the same mask as the block that computed its value, so a
            // view is touched only when its input may have changed.
            this.mboundView1.setVisibility(vmAppUpgradeableViewVISIBLEVmAppUpgradeableViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmAppVersionGetVmAppVersionGet1);
        }
        // Views 3 and 4 take the same value, so they are shown and hidden together.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView3.setVisibility(vmBoundViewVISIBLEVmBoundViewGONE);
            this.mboundView4.setVisibility(vmBoundViewVISIBLEVmBoundViewGONE);
        }
        // Views 5 and 7 likewise share the firmwareUpgradeable result.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView5.setVisibility(vmFirmwareUpgradeableViewVISIBLEVmFirmwareUpgradeableViewGONE);
            this.mboundView7.setVisibility(vmFirmwareUpgradeableViewVISIBLEVmFirmwareUpgradeableViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmFirmwareVersionGetVmFirmwareVersionGet1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmSeriesNumberGetVmSeriesNumberGet1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.bound
        flag 1 (0x2L): vm.firmwareVersion
        flag 2 (0x4L): vm.appUpgradeable
        flag 3 (0x8L): vm.seriesNumber
        flag 4 (0x10L): vm.appVersion
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.firmwareVersion.get()==null?"--":vm.firmwareVersion.get()
        flag 8 (0x100L): vm.firmwareVersion.get()==null?"--":vm.firmwareVersion.get()
        flag 9 (0x200L): vm.appVersion.get()==null?"--":vm.appVersion.get()
        flag 10 (0x400L): vm.appVersion.get()==null?"--":vm.appVersion.get()
        flag 11 (0x800L): vm.seriesNumber.get()==null?"--":vm.seriesNumber.get()
        flag 12 (0x1000L): vm.seriesNumber.get()==null?"--":vm.seriesNumber.get()
        flag 13 (0x2000L): safeUnbox(vm.firmwareUpgradeable) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): safeUnbox(vm.firmwareUpgradeable) ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): safeUnbox(vm.bound.getValue()) ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): safeUnbox(vm.bound.getValue()) ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): safeUnbox(vm.appUpgradeable.getValue()) ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): safeUnbox(vm.appUpgradeable.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
