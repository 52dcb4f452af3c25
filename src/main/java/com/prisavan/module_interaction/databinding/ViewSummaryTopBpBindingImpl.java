/*
 * Implements the blood-pressure top binding: two observable string fields of the view model, minBp
 * and maxBp, become the texts of the two value views. Bit 0x1 marks minBp, 0x2 maxBp, 0x4 the view
 * model and 0x8 a full refresh. Change callbacks and setVm set bits and request a rebind.
 * executeBindings takes a snapshot of the bits, re-reads and re-registers only the dirty fields,
 * and updates the matching text views. The full refresh also sets a fixed shadow limit on the
 * card.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ViewSummaryTopBpBindingImpl extends ViewSummaryTopBpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions are found by id and fill slots 4–9. Slots 0–3 hold the
        // tagged root, card and two value text views.
        sViewsWithIds.put(R.id.layout_left, 4);
        sViewsWithIds.put(R.id.tv_title_101, 5);
        sViewsWithIds.put(R.id.tv_unit_101, 6);
        sViewsWithIds.put(R.id.layout_right, 7);
        sViewsWithIds.put(R.id.tv_title_102, 8);
        sViewsWithIds.put(R.id.tv_unit_102, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView1;

    public ViewSummaryTopBpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewSummaryTopBpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two is the count of observable fields (minBp as 0, maxBp as 1). Arguments follow the
        // superclass order, so tvValue101 and tvValue102 come from slots 2 and 3.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[1];
        this.mboundView1.setTag(null);
        // The value views are stored by the superclass, so their binding tags are cleared only
        // here.
        this.tvValue101.setTag(null);
        this.tvValue102.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment leaves only the full-refresh bit. Both text masks include 0x8, so the
                // first pass reads both fields and sets the shadow limit.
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
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureSummaryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is part of both text masks, so a new view model re-reads minBp and maxBp but
            // does not set the shadow again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMinBp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMaxBp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMinBp(androidx.databinding.ObservableField<java.lang.String> VmMinBp, int fieldId) {
        // Only a whole-object change (BR._all) marks minBp dirty, and returning true makes the
        // base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMaxBp(androidx.databinding.ObservableField<java.lang.String> VmMaxBp, int fieldId) {
        // Same rule for maxBp, using bit 0x2.
        if (fieldId == BR._all) {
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
            // Reading and clearing under one lock means a change made during binding sets new bits
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMaxBpGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMaxBp = null;
        com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureSummaryViewModel vm = mVm;
        java.lang.String vmMinBpGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMinBp = null;

        // 0xf covers all four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 (minBp) + 0x4 (vm) + 0x8 (full refresh); the maxBp mask below, 0xe, swaps
            // 0x1 for 0x2.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.minBp
                        vmMinBp = vm.minBp;
                    }
                    // Registering even a null field drops the listener left on the previous view
                    // model's field.
                    updateRegistration(0, vmMinBp);


                    if (vmMinBp != null) {
                        // read vm.minBp.get()
                        vmMinBpGet = vmMinBp.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.maxBp
                        vmMaxBp = vm.maxBp;
                    }
                    updateRegistration(1, vmMaxBp);


                    if (vmMaxBp != null) {
                        // read vm.maxBp.get()
                        vmMaxBpGet = vmMaxBp.get();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The card's shadow limit is a constant, set only on a full refresh.
            this.mboundView1.setMyShadowLimit(8);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A missing view model or an empty field passes null text to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue101, vmMinBpGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue102, vmMaxBpGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.minBp
        flag 1 (0x2L): vm.maxBp
        flag 2 (0x4L): vm
    flag mapping end*/
}
