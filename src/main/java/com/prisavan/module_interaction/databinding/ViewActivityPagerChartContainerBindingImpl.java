/*
 * Drives a ChartView, which is the whole layout, from a ViewPagerViewModel. The view model's
 * chartViewModel observable field is watched, and its current ChartViewModel is handed to the
 * chart's setViewModel. Replacing vm sets bit 0x2, and a change inside the field sets bit 0x1;
 * each marks the binding dirty and requests a rebind. executeBindings then re-reads the field,
 * moves the observation to it and passes its value, possibly null, to the chart.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

public class ViewActivityPagerChartContainerBindingImpl extends ViewActivityPagerChartContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewActivityPagerChartContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The one slot is the root ChartView itself, which the super call stores as chainView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewActivityPagerChartContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, used for vm.chartViewModel.
        super(bindingComponent, root, 1
            , (com.prisavan.module_interaction.ui.widget.main_activity.ChartView) bindings[0]
        );
        this.chainView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in the 0x7 mask, so the first pass pushes the chart view model.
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
        // Any other id returns false; a vm of another type fails the cast.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.activity.ActivityDetailBodyViewModel.ViewPagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.activity.ActivityDetailBodyViewModel.ViewPagerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 & 0x7 is non-zero, so a new vm makes the chart receive that vm's current
            // ChartViewModel.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only watched field; other slot ids are not handled.
            case 0 :
                return onChangeVmChartViewModel((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmChartViewModel(androidx.databinding.ObservableField VmChartViewModel, int fieldId) {
        // A whole-field change on chartViewModel sets bit 0x1. Returning true asks the base class
        // for a rebind.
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
        // Copied and cleared under the lock, so a change made during this pass starts another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.activity.ActivityDetailBodyViewModel.ViewPagerViewModel vm = mVm;
        androidx.databinding.ObservableField vmChartViewModel = null;
        com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel vmChartViewModelGet = null;

        // All three bits fall within 0x7, so any change re-reads the field and updates the chart.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.chartViewModel
                    vmChartViewModel = vm.chartViewModel;
                }
                // This also runs with a null field, so a replaced vm's old field stops triggering
                // rebinds.
                updateRegistration(0, vmChartViewModel);


                // The field is raw, so its content is cast. A value other than a ChartViewModel
                // throws ClassCastException.
                if (vmChartViewModel != null) {
                    // read vm.chartViewModel.get()
                    vmChartViewModelGet = (com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel) vmChartViewModel.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The chart receives null when vm, its field or the field's content is null.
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
