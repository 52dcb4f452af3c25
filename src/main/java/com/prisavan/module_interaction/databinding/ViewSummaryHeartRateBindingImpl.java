/*
 * Keeps the heart rate summary layout's four text views in step with a HeartRateSummaryViewModel.
 * The four watched observables, hrRange, minHr, maxHr and avgHr, use slots 0 to 3. Changes to
 * them, setVm and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then clears the bits, re-registers the observables, and writes all four texts
 * only when vm is non-null.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds R.layout.view_summary_heart_rate. Dirty bits: 0x1L vm.hrRange, 0x2L vm.minHr, 0x4L vm.maxHr, 0x8L vm.avgHr, 0x10L vm, 0x20L full refresh.
 */
public class ViewSummaryHeartRateBindingImpl extends ViewSummaryHeartRateBinding {

    /**
     * Both null: mapBindings gets no include or id table, so the five views come only from their
     * binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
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
    private final android.widget.TextView mboundView4;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings returns five views: the root LinearLayout at index 0 and four text views at 1 to
     * 4.
     */
    public ViewSummaryHeartRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * super gets 4 observable slots, matching registrations 0 to 3 and the bound in onFieldChange.
     * The constructor's final invalidateAll replaces the -1L start value of mDirtyFlags and
     * schedules the first pass.
     */
    private ViewSummaryHeartRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            );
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 sits one bit above the vm bit 0x10, and both lie above slot bits 0x1 to
                // 0x8, so the three groups never overlap. Assigning rather than OR-ing loses
                // nothing, since any nonzero value rewrites all four texts.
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

    /**
     * Only BR.vm is taken. Other ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.HeartRateSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The lock covers mDirtyFlags, which onFieldChange and executeBindings also use.
     * notifyPropertyChanged(BR.vm) informs listeners on this binding before the rebind is
     * requested.
     */
    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.HeartRateSummaryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Example: avgHr reports on slot 3 and sets 1L << 3 = 0x8. Slot 4 or higher, or a
     * property-specific field id, returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observable reports a whole-value change; its bit makes the next pass re-read it
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /**
     * The copy-and-clear under the lock lets a change during the pass set a fresh bit for the next
     * pass. The copy is only tested for zero, so any bit rewrites all four texts.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.widget.main_activity.HeartRateSummaryViewModel vm = mVm;
        if (dirtyFlags == 0) {
            return;
        }
        // read vm.hrRange, registered as local field 0
        var vm_hrRange = (vm != null) ? vm.hrRange : null;
        // A null argument, when vm is null, removes slot 0's listener instead of registering one.
        updateRegistration(0, vm_hrRange);
        // read vm.minHr, registered as local field 1
        var vm_minHr = (vm != null) ? vm.minHr : null;
        updateRegistration(1, vm_minHr);
        // read vm.maxHr, registered as local field 2
        var vm_maxHr = (vm != null) ? vm.maxHr : null;
        updateRegistration(2, vm_maxHr);
        // read vm.avgHr, registered as local field 3
        var vm_avgHr = (vm != null) ? vm.avgHr : null;
        updateRegistration(3, vm_avgHr);
        // The four registrations happen first, so unbinding vm also stops watching the old fields.
        if (vm == null) {
            // a view is set only while its variable is bound
            return;
        }
        // A null observable field passes null text to the view.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vm_hrRange == null ? null : vm_hrRange.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vm_minHr == null ? null : vm_minHr.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vm_maxHr == null ? null : vm_maxHr.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vm_avgHr == null ? null : vm_avgHr.get());
    }
}
