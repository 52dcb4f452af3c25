/*
 * Binds an SosTelephoneViewModel's name and phone ObservableFields to the activity_sos_telephone
 * layout. Two plain TextViews show the fields' current strings, and the edtName and edtPhone boxes
 * are handed the field objects themselves. The two fields are registered as local observables 0
 * and 1, so a change in either sets its own dirty bit through onFieldChange and schedules a pass
 * that redraws only the matching TextView. A new vm or invalidateAll sets a bit that covers both
 * text views and both edit boxes, and executeBindings takes and clears the bits under the lock
 * before checking three masks in turn.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivitySosTelephoneBindingImpl extends ActivitySosTelephoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Eleven views with ids take slots 1, 2 and 5 to 13. Slot 0 is the root, and slots 3 and 4 are
     * the two TextViews the constructor reads without an entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.sos_telephone_watch, 2);
        sViewsWithIds.put(R.id.sos_yuan, 5);
        sViewsWithIds.put(R.id.sos_fang, 6);
        sViewsWithIds.put(R.id.sos_fang_small, 7);
        sViewsWithIds.put(R.id.sos_telephone_edit, 8);
        sViewsWithIds.put(R.id.sos_telephone_name, 9);
        sViewsWithIds.put(R.id.sos_telephone_phone, 10);
        sViewsWithIds.put(R.id.edt_name, 11);
        sViewsWithIds.put(R.id.edt_phone, 12);
        sViewsWithIds.put(R.id.save, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySosTelephoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySosTelephoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches vm.name and slot 1 watches vm.phone, matching the ids
        // passed to updateRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.prisavan.module_interaction.ui.widget.DefaultEditText) bindings[11]
            , (com.prisavan.module_interaction.ui.widget.DefaultEditText) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in all three masks of executeBindings (0xd, 0xe and 0xc), so the next
                // pass rebinds both text views and both edit boxes and re-registers both fields.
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

    /**
     * Only BR.vm is taken; any other id returns false and leaves the binding untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.telephone.SosTelephoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x4 also lies in every mask, so a new model redoes the full bind, including re-registering
     * name and phone on the new model's fields, which drops the watches on the old ones.
     */
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.telephone.SosTelephoneViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Runs when a registered observable changes, and localFieldId says which one; returning true
     * makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are read and zeroed under the lock, so a field change arriving mid-pass sets a new
        // bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.telephone.SosTelephoneViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmName = null;
        java.lang.String vmNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmPhone = null;
        java.lang.String vmPhoneGet = null;

        // 0xd = 0x8 | 0x4 | 0x1: invalidateAll, a new vm or a change in name. Example: when only
        // name fires, the flags are 0x1, and 0x1 & 0xd is 1, so the name TextView updates.
        // Meanwhile 0x1 & 0xe and 0x1 & 0xc are both 0, so phone and the edit boxes are left
        // alone.
        if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.name
                    vmName = vm.name;
                }
                // Registration runs before the read, even with a null field; registering null
                // removes any watch on the previous model's field.
                updateRegistration(0, vmName);
                if (vmName != null) {
                    // read vm.name.get()
                    vmNameGet = vmName.get();
                }
                // With no vm or no name field, the TextView is given null text.
                this.mboundView3.setText(vmNameGet);
        }

        // 0xe = 0x8 | 0x4 | 0x2 applies the same rule to phone, whose own change bit is 0x2.
        if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.phone
                    vmPhone = vm.phone;
                }
                updateRegistration(1, vmPhone);
                if (vmPhone != null) {
                    // read vm.phone.get()
                    vmPhoneGet = vmPhone.get();
                }
                this.mboundView4.setText(vmPhoneGet);
        }
        // 0xc = 0x8 | 0x4: the edit boxes only get new field objects when the model itself
        // changes, not when a field's value does.
        if ((dirtyFlags & 0xcL) != 0) {
            // the edit boxes take vm.name and vm.phone themselves (two-way)
            this.edtName.setTextValue(vm != null ? vm.name : null);
            this.edtPhone.setTextValue(vm != null ? vm.phone : null);
        }
    }
    /**
     * Only BR._all, the id ObservableField.set reports, marks name dirty; any other id returns
     * false and schedules nothing.
     */
    private boolean onChangeVmName(androidx.databinding.ObservableField<java.lang.String> VmName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for name, but it raises bit 0x2, which only mask 0xe in executeBindings tests.
     */
    private boolean onChangeVmPhone(androidx.databinding.ObservableField<java.lang.String> VmPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
