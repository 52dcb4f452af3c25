/*
 * Binds a help item's title and content strings into two text views of a row. setVm stores the
 * model, sets dirty bit 0x1 and schedules a rebind; executeBindings copies and clears the flags
 * under the lock, reads title and content when any bit in 0x3 is set, and writes them to the
 * views. A null model leaves both strings null before they are applied.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

@SuppressWarnings("deprecation")
public class ViewBindDeviceHelpItemBindingImpl extends ViewBindDeviceHelpItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ids mapped, only the three views that carry expressions fill the array, with the
        // root in slot 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ViewBindDeviceHelpItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewBindDeviceHelpItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; together with the vm bit 0x1 it forms the 0x3 mask
                // that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Only the vm id is accepted; any other id returns false.
        if (BR.vm == variableId) {
            // The cast throws ClassCastException if a value of another type arrives with the vm
            // id.
            setVm((com.prisavan.module_interaction.ui.page.bind.BindDeviceHelpModel.HelpItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.bind.BindDeviceHelpModel.HelpItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR-ing keeps any pending full refresh: flags are 0x2 after creation, and setVm makes
            // them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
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
            // Clearing inside the lock lets a setVm during this pass schedule another pass instead
            // of being dropped.
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.bind.BindDeviceHelpModel.HelpItemViewModel vm = mVm;
        java.lang.String vmContent = null;
        java.lang.String vmTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Both strings are read straight from the model's fields, and onFieldChange
                // reports no observed fields, so a later change to them shows only when something
                // else triggers a rebind.
                if (vm != null) {
                    // read vm.content
                    vmContent = vm.content;
                    // read vm.title
                    vmTitle = vm.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title goes to the first text view and the content to the second, matching slots
            // 1 and 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
