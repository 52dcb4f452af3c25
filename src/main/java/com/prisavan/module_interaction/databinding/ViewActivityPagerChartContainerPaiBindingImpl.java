/*
 * Keeps a ChartView, the layout's only view, fed with the ChartViewModel held in the bound vm's
 * observable chartViewModel field. setVm and changes to that field only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, re-reads
 * the field and pushes its value into the view. The field is observed through local slot 0, and
 * that registration is renewed on each pass, so swapping vm moves the observation to the new vm's
 * field.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

public class ViewActivityPagerChartContainerPaiBindingImpl extends ViewActivityPagerChartContainerPaiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ViewActivityPagerChartContainerPaiBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's single tagged view into a one-element array, which the
        // private constructor casts and hands to the base class as chainView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewActivityPagerChartContainerPaiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.prisavan.module_interaction.ui.widget.main_activity.ChartView) bindings[0]
            );
        // The tag only served to locate the view during mapping, so it is cleared once the view
        // has been captured.
        this.chainView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the current, possibly null,
        // view model into the chart.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 0x4 alone falls inside the 0x7 mask in
                // executeBindings, so it forces a full re-read.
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
        // Only the vm variable is known here; any other id leaves state untouched and returns
        // false, so the caller knows nothing was applied.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.pai.PaiViewModel.ViewPagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.pai.PaiViewModel.ViewPagerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 records a vm swap; it lies within the 0x7 mask, so the next pass re-reads
            // chartViewModel from the new vm.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmChartViewModel((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmChartViewModel(androidx.databinding.ObservableField VmChartViewModel, int fieldId) {
        // Only a whole-value change (BR._all, as raised by ObservableField.set) marks bit 0x1; any
        // other field id returns false, so no rebind is requested.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.pai.PaiViewModel.ViewPagerViewModel vm = mVm;
        com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel vmChartViewModelGet = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel<?>> vmChartViewModel = null;

        // Each of the three bits (field 0x1, vm 0x2, full invalidate 0x4) leads to the same
        // re-read, because the view depends on this one value only.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.chartViewModel
                    vmChartViewModel = vm.chartViewModel;
                }
                // Re-registering on each pass keeps slot 0 pointed at the current vm's field; with
                // a null vm it registers null, which drops the old observation.
                updateRegistration(0, vmChartViewModel);

                if (vmChartViewModel != null) {
                    // read vm.chartViewModel.get()
                    vmChartViewModelGet = vmChartViewModel.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // If vm or its field is null, or the field holds null, the chart is given null.
            this.chainView.setViewModel(vmChartViewModelGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.chartViewModel
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
