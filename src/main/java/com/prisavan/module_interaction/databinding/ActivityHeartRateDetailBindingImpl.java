/*
 * Pushes a heart-rate detail view model onto the screen: a back action on the app bar, the
 * selected date and bpm in two text views, and axes, line data and a selection listener on a
 * LineChart. Each pass registers vm's five observable fields as local fields 0 to 4. A change in
 * one of them sets its own bit through onFieldChange, while setVm and invalidateAll set bits that
 * every view's mask contains. executeBindings takes and clears the flags under the lock,
 * re-registers the fields from the current vm, and writes each view whose mask overlaps the flags.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds R.layout.activity_heart_rate_detail. Dirty bits: 0x1L vm.selectedDate, 0x2L vm.selectedBpm, 0x4L vm.xAxisObservableField, 0x8L vm.yAxisObservableField, 0x10L vm.chartLineDataObservableField, 0x20L vm, 0x40L full refresh.
 */
public class ActivityHeartRateDetailBindingImpl extends ActivityHeartRateDetailBinding {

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
    private final com.prisavan.module_interaction.ui.widget.AppBarView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.line_chart.LineChart mboundView4;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityHeartRateDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 the root, 1 the app bar, 2 and 3 the text views, and 4 the
        // chart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHeartRateDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per observable of vm, numbered to match bits 0x1 through 0x10.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.prisavan.module_interaction.ui.chart.line_chart.LineChart) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending field bits, and nothing is missed because 0x40 is
                // in every view mask.
                mDirtyFlags = 0x40L;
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
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.HeartRateDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.HeartRateDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is also in every mask, so a new vm rewrites all the views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observable reports a whole-value change; its bit makes the next pass re-read it
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == BR._all) {
            synchronized(this) {
                // Example: a change to yAxisObservableField arrives as local field 3, giving 1L <<
                // 3 = 0x8, so only setYAxis (mask 0x68) runs in the next pass.
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true tells the base class the change was handled, and the base class then
            // schedules a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a change arriving during this pass sets fresh bits for
            // the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.widget.main_activity.HeartRateDetailViewModel vm = mVm;
        if (dirtyFlags == 0) {
            return;
        }
        // read vm.selectedDate, registered as local field 0
        var vm_selectedDate = (vm != null) ? vm.selectedDate : null;
        // updateRegistration moves this slot's listener to the new observable; passing null
        // unregisters it, which is how a null vm stops observing its old fields.
        updateRegistration(0, vm_selectedDate);
        // read vm.selectedBpm, registered as local field 1
        var vm_selectedBpm = (vm != null) ? vm.selectedBpm : null;
        updateRegistration(1, vm_selectedBpm);
        // read vm.xAxisObservableField, registered as local field 2
        var vm_xAxisObservableField = (vm != null) ? vm.xAxisObservableField : null;
        updateRegistration(2, vm_xAxisObservableField);
        // read vm.yAxisObservableField, registered as local field 3
        var vm_yAxisObservableField = (vm != null) ? vm.yAxisObservableField : null;
        updateRegistration(3, vm_yAxisObservableField);
        // read vm.chartLineDataObservableField, registered as local field 4
        var vm_chartLineDataObservableField = (vm != null) ? vm.chartLineDataObservableField : null;
        updateRegistration(4, vm_chartLineDataObservableField);
        // With a null vm, every view keeps its last value and the back lambda still holds the
        // previous vm.
        if (vm == null) {
            // a view is set only while its variable is bound
            return;
        }
        // each view is set only when its own bit, vm or a full refresh (0x60L) is dirty (setChartDatas -> listener -> selected text)
        if ((dirtyFlags & 0x60L) != 0) this.mboundView1.setOnBackClickListener(v -> vm.finishActivity());
        // Example: only selectedDate changed, so the flags are 0x1. 0x1 & 0x61 is nonzero, but 0x1
        // & 0x62 and every chart mask are zero, so only this text is rewritten.
        if ((dirtyFlags & 0x61L) != 0) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vm_selectedDate == null ? null : vm_selectedDate.get());
        if ((dirtyFlags & 0x62L) != 0) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vm_selectedBpm == null ? null : vm_selectedBpm.get());
        // A null field passes null to setXAxis rather than skipping the call.
        if ((dirtyFlags & 0x64L) != 0) this.mboundView4.setXAxis(vm_xAxisObservableField == null ? null : vm_xAxisObservableField.get());
        if ((dirtyFlags & 0x68L) != 0) this.mboundView4.setYAxis(vm_yAxisObservableField == null ? null : vm_yAxisObservableField.get());
        if ((dirtyFlags & 0x70L) != 0) this.mboundView4.setChartDatas(vm_chartLineDataObservableField == null ? null : vm_chartLineDataObservableField.get());
        // onDataSelectedListener is read as a plain field, not an observable, so a new value
        // reaches the chart only through setVm or invalidateAll.
        if ((dirtyFlags & 0x60L) != 0) this.mboundView4.setOnDataSelectedListener(vm.onDataSelectedListener);
    }
}
