/*
 * Keeps two text values of the heart-rate summary layout in step with the minHr and maxHr
 * observables of a HeartRateSummaryViewModel. setVm stores the model, marks bit 0x4 and asks for a
 * rebind, and a change on either observable reaches onFieldChange and marks its own bit.
 * executeBindings then reads both observables again, re-registers them as local fields 0 and 1,
 * and copies their values into tvValue101 and tvValue102, or clears both views when no model is
 * bound. The constructor maps nine slots (the root plus eight id'd views) and calls invalidateAll,
 * so the first pass runs even before a model is set.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds R.layout.view_summary_top_heart_rate. Dirty bits: 0x1L vm.minHr, 0x2L vm.maxHr, 0x4L vm, 0x8L full refresh.
 */
public class ViewSummaryTopHeartRateBindingImpl extends ViewSummaryTopHeartRateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Two ConstraintLayout groups sit at slots 1 and 5, each followed by its title, value and
        // unit text views. Slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.layout_left, 1);
        sViewsWithIds.put(R.id.tv_title_101, 2);
        sViewsWithIds.put(R.id.tv_value_101, 3);
        sViewsWithIds.put(R.id.tv_unit_101, 4);
        sViewsWithIds.put(R.id.layout_right, 5);
        sViewsWithIds.put(R.id.tv_title_102, 6);
        sViewsWithIds.put(R.id.tv_value_102, 7);
        sViewsWithIds.put(R.id.tv_unit_102, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public ViewSummaryTopHeartRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewSummaryTopHeartRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local field slots 0 and 1 for the minHr and maxHr observables that
        // executeBindings registers.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.vm is accepted, and a value of another type fails the cast with a
        // ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.HeartRateSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.HeartRateSummaryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that vm changed, then schedules executeBindings rather
        // than running it at once.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observable reports a whole-value change; its bit makes the next pass re-read it
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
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
        // Read once, so the whole pass works from a single model reference.
        com.prisavan.module_interaction.ui.widget.main_activity.HeartRateSummaryViewModel vm = mVm;
        if (dirtyFlags == 0) {
            return;
        }
        // read vm.minHr, registered as local field 0
        var vm_minHr = (vm != null) ? vm.minHr : null;
        // Replaces the listener in slot 0 with one on the current observable; a null here drops
        // any listener left from an earlier model.
        updateRegistration(0, vm_minHr);
        // read vm.maxHr, registered as local field 1
        var vm_maxHr = (vm != null) ? vm.maxHr : null;
        updateRegistration(1, vm_maxHr);
        // Both observables are re-read on every pass whatever bit was set, so the flags only
        // decide whether a pass happens at all.
        if (vm == null) {
            // with no variable bound, the views are cleared
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue101, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue102, null);
            return;
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue101, vm_minHr == null ? null : vm_minHr.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue102, vm_maxHr == null ? null : vm_maxHr.get());
    }
}
