/*
 * Keeps three text views and a clickable row in step with a bound SpO2 summary model. Calling
 * setVm, or a change reported by one of the model's three observables, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object lock,
 * moves its listeners onto the model's current observables, and rewrites every bound view in one
 * pass. Any nonzero flag value causes the full rewrite, so the individual bits only decide whether
 * a pass runs at all.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds R.layout.view_summary_top_spo2. Dirty bits: 0x1L vm.lastSpo2, 0x2L vm.lastTime, 0x4L vm.lastTimeUnit, 0x8L vm, 0x10L full refresh.
 */
public class ViewSummaryTopSpo2BindingImpl extends ViewSummaryTopSpo2Binding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view in the layout has an id, so all five views are located through their
     * binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 3 are filled from vm.lastSpo2, vm.lastTime and vm.lastTimeUnit, in that order.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * On each pass this row gets vm.onSpo2ClickCommand as its click command.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * Walks the inflated tree once and fills a five-slot array indexed by binding tag, with slot 0
     * holding the root layout.
     */
    public ViewSummaryTopSpo2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Reserves three local fields for the observables that executeBindings registers at ids 0 to
     * 2. The tags serve only to locate the views, so each one is cleared once its view is held.
     * setRootTag links the root to this binding, and invalidateAll schedules the first pass.
     */
    private ViewSummaryTopSpo2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            );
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped; this loses nothing because
                // the next pass rewrites every view anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves state untouched. A variable of the wrong type
        // fails here with a ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.SpO2SummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.SpO2SummaryViewModel Vm) {
        // The model is stored before the flag is raised so that the pass started by requestRebind
        // reads the new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observable reports a whole-value change; its bit makes the next pass re-read it
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == BR._all) {
            synchronized(this) {
                // Example: a change on lastTimeUnit, registered as id 2, sets 1L << 2 = 0x4.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the same lock the setters use means a change that
        // arrives mid-pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.widget.main_activity.SpO2SummaryViewModel vm = mVm;
        if (dirtyFlags == 0) {
            return;
        }
        // read vm.lastSpo2, registered as local field 0
        var vm_lastSpo2 = (vm != null) ? vm.lastSpo2 : null;
        // Moves the id-0 listener to the current observable. With a null model the value is null
        // and the old registration is dropped.
        updateRegistration(0, vm_lastSpo2);
        // read vm.lastTime, registered as local field 1
        var vm_lastTime = (vm != null) ? vm.lastTime : null;
        updateRegistration(1, vm_lastTime);
        // read vm.lastTimeUnit, registered as local field 2
        var vm_lastTimeUnit = (vm != null) ? vm.lastTimeUnit : null;
        updateRegistration(2, vm_lastTimeUnit);
        if (vm == null) {
            // a view is set only while its variable is bound
            return;
        }
        // A null observable gives null text. TextViewBindingAdapter.setText skips the write when
        // the new text equals what the view already shows.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vm_lastSpo2 == null ? null : vm_lastSpo2.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vm_lastTime == null ? null : vm_lastTime.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vm_lastTimeUnit == null ? null : vm_lastTimeUnit.get());
        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, vm.onSpo2ClickCommand, false);
    }
}
