/*
 * Keeps the five views of the SpO2 chart card in step with an SpO2ChartViewModel through a bitmask
 * of pending changes. setVm and onFieldChange set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes the mask, re-registers six observable fields as local fields 0 to 5,
 * and pushes only the values whose bits are set. Three TextViews show the selected, minimum and
 * maximum values. The BarChart receives its axes, data and selection listener. Every read and
 * write of the mask holds the lock on this.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds R.layout.view_chart_sp_o2. Dirty bits: 0x1L vm.selectedSpo2, 0x2L vm.selectedSpo2Min, 0x4L vm.selectedSpo2Max, 0x8L vm.xAxisObservableField, 0x10L vm.yAxisObservableField, 0x20L vm.chartDataObservableField, 0x40L vm, 0x80L full refresh.
 */
public class ViewChartSpO2BindingImpl extends ViewChartSpO2Binding {

    /**
     * Null: the layout has no included layouts, and with sViewsWithIds also null, mapBindings
     * collects only the tagged bound views.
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
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView16 mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.bar_chart.BarChart mboundView4;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and returns an array of 5 views indexed by binding tag. The private
     * constructor then casts each slot by that index.
     */
    public ViewChartSpO2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewChartSpO2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable ids (0 to 5) that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 6
            );
        // Clears the tag mapBindings used to locate the view, once the view is captured.
        this.mboundView0 = (com.prisavan.module_interaction.ui.widget.DefaultCardView16) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.prisavan.module_interaction.ui.chart.bar_chart.BarChart) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so a later bind() on the same view finds it.
        setRootTag(root);
        // Starts with the full-refresh bit. The first pass only registers fields while vm is null;
        // views get values once setVm supplies a model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 alone is enough because every view mask in
                // executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        // Schedules a binding pass instead of touching views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the initial -1L before invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is accepted. Any other id leaves state untouched and returns false. An
        // object of the wrong type fails at the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.SpO2ChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.SpO2ChartViewModel Vm) {
        // The field itself is written outside the lock; only the dirty bit is guarded.
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 alone reruns every setter, because each mask in executeBindings contains it.
            // The next pass also re-reads all observables from the new model.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that vm changed, before the rebind is scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observable reports a whole-value change; its bit makes the next pass re-read it
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == BR._all) {
            synchronized(this) {
                // Local ids 0 to 5 map to bits 0x1 to 0x20, matching the class's bit list. For
                // example, chart data is id 5, so it sets 1L << 5 = 0x20.
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true tells ViewDataBinding the change was handled, so it requests a
            // rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask in one locked step means a change arriving during this
            // pass sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.widget.main_activity.SpO2ChartViewModel vm = mVm;
        // Nothing pending: skips both re-registration and view updates.
        if (dirtyFlags == 0) {
            return;
        }
        // read vm.selectedSpo2, registered as local field 0
        var vm_selectedSpo2 = (vm != null) ? vm.selectedSpo2 : null;
        // updateRegistration moves slot 0's listener from any previous observable to this one, or
        // drops it on null. Only the current model's field then reports changes.
        updateRegistration(0, vm_selectedSpo2);
        // read vm.selectedSpo2Min, registered as local field 1
        var vm_selectedSpo2Min = (vm != null) ? vm.selectedSpo2Min : null;
        updateRegistration(1, vm_selectedSpo2Min);
        // read vm.selectedSpo2Max, registered as local field 2
        var vm_selectedSpo2Max = (vm != null) ? vm.selectedSpo2Max : null;
        updateRegistration(2, vm_selectedSpo2Max);
        // read vm.xAxisObservableField, registered as local field 3
        var vm_xAxisObservableField = (vm != null) ? vm.xAxisObservableField : null;
        updateRegistration(3, vm_xAxisObservableField);
        // read vm.yAxisObservableField, registered as local field 4
        var vm_yAxisObservableField = (vm != null) ? vm.yAxisObservableField : null;
        updateRegistration(4, vm_yAxisObservableField);
        // read vm.chartDataObservableField, registered as local field 5
        var vm_chartDataObservableField = (vm != null) ? vm.chartDataObservableField : null;
        updateRegistration(5, vm_chartDataObservableField);
        // Registration above still runs when vm is null, which detaches listeners from the
        // previous model's fields.
        if (vm == null) {
            // a view is set only while its variable is bound
            return;
        }
        // each view is set only when its own bit, vm or a full refresh (0xc0L) is dirty (setChartDatas -> listener -> selected text)
        if ((dirtyFlags & 0xc1L) != 0) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vm_selectedSpo2 == null ? null : vm_selectedSpo2.get());
        // Trace: a change to selectedSpo2Min sets 0x2. Since 0x2 & 0xc2 is nonzero this line runs,
        // while 0x2 & 0xc1 and 0x2 & 0xc4 are zero.
        if ((dirtyFlags & 0xc2L) != 0) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vm_selectedSpo2Min == null ? null : vm_selectedSpo2Min.get());
        if ((dirtyFlags & 0xc4L) != 0) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vm_selectedSpo2Max == null ? null : vm_selectedSpo2Max.get());
        // 0xc8 is the x-axis bit 0x8 plus vm 0x40 and full refresh 0x80. A null field passes null
        // to setXAxis.
        if ((dirtyFlags & 0xc8L) != 0) this.mboundView4.setXAxis(vm_xAxisObservableField == null ? null : vm_xAxisObservableField.get());
        if ((dirtyFlags & 0xd0L) != 0) this.mboundView4.setYAxis(vm_yAxisObservableField == null ? null : vm_yAxisObservableField.get());
        // 0xe0 is the chart-data bit 0x20 plus 0xc0. An unset observable value reaches
        // setChartDatas as null.
        if ((dirtyFlags & 0xe0L) != 0) this.mboundView4.setChartDatas(vm_chartDataObservableField == null ? null : vm_chartDataObservableField.get());
        // onDataSelectedListener is a plain field, not an observable. Replacing it on the same
        // model does not reach the chart until vm is set again or everything is invalidated.
        if ((dirtyFlags & 0xc0L) != 0) this.mboundView4.setOnDataSelectedListener(vm.onDataSelectedListener);
    }
}
