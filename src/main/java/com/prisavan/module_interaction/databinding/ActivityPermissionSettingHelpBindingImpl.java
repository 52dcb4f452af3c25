/*
 * Keeps the help screen in step with one observable, the phoneType field of the bound
 * PermissionSettingHelpViewModel. setVm and any whole-value change of that field set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits, reads the current
 * PhoneType and passes it to the model's methods to fill one TextView, the title and six
 * PermissionSettingHelpItemView lists. The views themselves come from mapBindings, which fills a
 * twelve-slot array partly by tag and partly by the id table below.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds activity_permission_setting_help to vm.phoneType: the brand name, the method title and the
 * six step lists of that brand are re-read whenever phoneType changes or is notified.
 */
public class ActivityPermissionSettingHelpBindingImpl extends ActivityPermissionSettingHelpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no expression are found by id into slots 1, 2 and 11; the
        // root and slots 3 to 10 are found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.current_phone, 2);
        sViewsWithIds.put(R.id.goto_set, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.PermissionSettingHelpItemView mboundView5;

    public ActivityPermissionSettingHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPermissionSettingHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; slot 0 is phoneType, registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.prisavan.module_interaction.ui.widget.PermissionSettingHelpItemView) bindings[6]
            , (com.prisavan.module_interaction.ui.widget.PermissionSettingHelpItemView) bindings[7]
            , (com.prisavan.module_interaction.ui.widget.PermissionSettingHelpItemView) bindings[8]
            , (com.prisavan.module_interaction.ui.widget.PermissionSettingHelpItemView) bindings[9]
            , (com.prisavan.module_interaction.ui.widget.PermissionSettingHelpItemView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that marked these views for mapBindings, so the tags are free again.
        this.goto1.setTag(null);
        this.goto2.setTag(null);
        this.goto3.setTag(null);
        this.goto4.setTag(null);
        this.goto5.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.prisavan.module_interaction.ui.widget.PermissionSettingHelpItemView) bindings[5];
        this.mboundView5.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces a first full bind so the views show model values before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit; it replaces the all-ones start value, and since
                // the 0x7 mask in executeBindings contains it, every binding runs.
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
        // Any id other than vm returns false and changes nothing, telling the caller the variable
        // does not belong to this layout.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.permission.PermissionSettingHelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.permission.PermissionSettingHelpViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks a new model; the next pass reads phoneType from it and moves the slot
            // 0 registration to its field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhoneType((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhoneType(androidx.databinding.ObservableField VmPhoneType, int fieldId) {
        // Only a whole-value notice (BR._all, which ObservableField.set sends) marks phoneType
        // dirty; other ids return false and request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that lands during the pass sets
            // fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.prisavan.module_service.util.PhoneType> vmPhoneType = null;
        com.prisavan.module_service.util.PhoneType vmPhoneTypeGet = null;
        com.prisavan.module_interaction.ui.page.permission.PermissionSettingHelpViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.phoneType
                    vmPhoneType = vm.phoneType;
                }
                // Runs even with a null field, so a previously watched field is dropped when the
                // model is cleared or replaced.
                updateRegistration(0, vmPhoneType);
                if (vmPhoneType != null) {
                    // read vm.phoneType.get()
                    vmPhoneTypeGet = vmPhoneType.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0 && vm != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vm.phoneTypeString(vmPhoneTypeGet));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, vm.settingMethodName(vmPhoneTypeGet));
            this.mboundView5.setResList(vm.settingMethodList1(vmPhoneTypeGet));
            this.goto1.setResList(vm.settingMethodList2(vmPhoneTypeGet));
            this.goto2.setResList(vm.settingMethodList3(vmPhoneTypeGet));
            this.goto3.setResList(vm.settingMethodList4(vmPhoneTypeGet));
            this.goto4.setResList(vm.settingMethodList5(vmPhoneTypeGet));
            this.goto5.setResList(vm.settingMethodList6(vmPhoneTypeGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.phoneType
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
