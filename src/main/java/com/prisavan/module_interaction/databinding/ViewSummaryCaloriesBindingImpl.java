/*
 * Keeps the calorie summary layout in step with a CaloriesSummaryViewModel. A call to setVm, a
 * call to invalidateAll, or a change reported by one of the six watched observables sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, registers
 * the six observables again as local fields 0 to 5, and then writes each child view, indices 1 to
 * 11. The constructor ends with invalidateAll so that a first pass always runs. No view is written
 * while vm is null.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds R.layout.view_summary_calories. Dirty bits: 0x1L vm.calorie, 0x2L vm.calorieGoal, 0x4L vm.calorieProgress, 0x8L vm.distance, 0x10L vm.duration, 0x20L vm.steps, 0x40L vm, 0x80L full refresh.
 */
public class ViewSummaryCaloriesBindingImpl extends ViewSummaryCaloriesBinding {

    /**
     * Both tables stay null, so mapBindings gets no included-layout table and no id-to-index
     * table. Each slot of the array it returns is filled only from a view's binding tag.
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
    private final com.prisavan.module_interaction.ui.chart.percent_chart.RingProgressView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and returns an array of twelve views: the root LinearLayout at index
     * 0 and the bound children at 1 to 11. The private constructor casts these into the view
     * fields.
     */
    public ViewSummaryCaloriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to super is the number of local observable slots. Keep it equal to the
     * registrations 0 to 5 in executeBindings and to the bound in onFieldChange. mDirtyFlags
     * starts as -1L with every bit set, and invalidateAll at the end replaces that value with the
     * single full-refresh bit.
     */
    private ViewSummaryCaloriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view, leaving the
        // view's tag free. The same step repeats for each view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.chart.percent_chart.RingProgressView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        // Stores this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first pass even before setVm is called. With vm still null, that pass only
        // clears the registrations and writes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the value rather than OR-ing it, so any pending bits are dropped.
                // That causes no loss, because executeBindings rewrites each child view whenever
                // any bit is set.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true from the first setVm, field change or invalidateAll until executeBindings
     * copies and zeroes the flags.
     */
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
     * Only BR.vm is accepted. Any other id leaves the binding untouched and returns false. A value
     * of another type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.CaloriesSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bit is set under the lock because onFieldChange and executeBindings also touch
     * mDirtyFlags. notifyPropertyChanged tells listeners on this binding that vm changed, and
     * requestRebind schedules the pass that reads the new value. Passing null makes that pass
     * unregister all six slots, and the views keep their last values.
     */
    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.CaloriesSummaryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Example: a change reported on slot 3 (vm.distance) sets 1L << 3 = 0x8. A fieldId other than
     * BR._all, or a slot outside 0 to 5, returns false and sets no bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observable reports a whole-value change; its bit makes the next pass re-read it
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared inside the lock, so a change that arrives during the pass
     * sets a fresh bit and gets its own later pass. The copy is only compared with zero. Whatever
     * bit is set, for example 0x20 from vm.steps, every write below runs again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.widget.main_activity.CaloriesSummaryViewModel vm = mVm;
        if (dirtyFlags == 0) {
            return;
        }
        // read vm.calorie, registered as local field 0
        var vm_calorie = (vm != null) ? vm.calorie : null;
        // updateRegistration moves slot 0's listener onto this object and drops the one on the
        // previous object. Passing null, as happens when vm is null, only removes the listener.
        updateRegistration(0, vm_calorie);
        // read vm.calorieGoal, registered as local field 1
        var vm_calorieGoal = (vm != null) ? vm.calorieGoal : null;
        updateRegistration(1, vm_calorieGoal);
        // read vm.calorieProgress, registered as local field 2
        var vm_calorieProgress = (vm != null) ? vm.calorieProgress : null;
        updateRegistration(2, vm_calorieProgress);
        // read vm.distance, registered as local field 3
        var vm_distance = (vm != null) ? vm.distance : null;
        updateRegistration(3, vm_distance);
        // read vm.duration, registered as local field 4
        var vm_duration = (vm != null) ? vm.duration : null;
        updateRegistration(4, vm_duration);
        // read vm.steps, registered as local field 5
        var vm_steps = (vm != null) ? vm.steps : null;
        updateRegistration(5, vm_steps);
        // The registrations above run before this check, so clearing vm also unhooks each old
        // observable.
        if (vm == null) {
            // a view is set only while its variable is bound
            return;
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vm_calorie == null ? null : vm_calorie.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vm_calorieGoal == null ? null : vm_calorieGoal.get());
        // The ring view receives the value held by calorieProgress, or null when that field itself
        // is null.
        this.mboundView3.setCurrentProgress(vm_calorieProgress == null ? null : vm_calorieProgress.get());
        // The click commands are read from vm as plain fields and are not registered. A replaced
        // command reaches its row only on a pass started by some other bit.
        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, vm.onDistanceClickCommand, false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vm_distance == null ? null : vm_distance.get());
        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, vm.onMinuteClickCommand, false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vm_duration == null ? null : vm_duration.get());
        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, vm.onCalorieClickCommand, false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vm_calorie == null ? null : vm_calorie.get());
        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, vm.oStepsClickCommand, false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vm_steps == null ? null : vm_steps.get());
    }
}
