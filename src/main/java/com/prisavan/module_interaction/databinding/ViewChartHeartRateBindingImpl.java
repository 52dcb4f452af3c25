/*
 * Binds a heart-rate card to a view model so the layout tracks it without manual view updates.
 * setVm or invalidateAll marks the binding dirty and schedules a rebind. executeBindings re-reads
 * seven observable fields, listens to each under local ids 0 to 6, and writes three texts, both
 * charts' axes and data, and the shared selection listener. The vm's time range picks which chart
 * shows: DAY shows the line chart and arrow, any other range shows the bar chart. A field change
 * marks only its bit, so the next pass rewrites only the views that depend on it.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds R.layout.view_chart_heart_rate. Dirty bits: 0x1L vm.selectedDate, 0x2L vm.selectedBpm, 0x4L vm.selectedMinBpm, 0x8L vm.xAxisObservableField, 0x10L vm.yAxisObservableField, 0x20L vm.chartLineDataObservableField, 0x40L vm.chartBarDataObservableField, 0x80L vm, 0x100L full refresh.
 */
public class ViewChartHeartRateBindingImpl extends ViewChartHeartRateBinding {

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
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.line_chart.LineChart mboundView5;
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.bar_chart.BarChart mboundView6;
    // variables
    private long mDirtyFlags = -1L;

    public ViewChartHeartRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root card, 1 to 3 are the text views, 4 is the arrow image, 5 is
        // the line chart and 6 is the bar chart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewChartHeartRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local observable fields, one for each updateRegistration id from 0 to 6.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (com.prisavan.module_interaction.ui.widget.DefaultCardView16) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.prisavan.module_interaction.ui.chart.line_chart.LineChart) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.prisavan.module_interaction.ui.chart.bar_chart.BarChart) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with the full-refresh bit so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so this single bit rewrites all
                // views.
                mDirtyFlags = 0x100L;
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
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.HeartRateChartViewModel) variable);
        }
        else {
            // Any id other than vm is not a variable of this layout and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.HeartRateChartViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x80 is in every mask, so a new vm, or null, re-reads every field, the click command
            // and the time range.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observable reports a whole-value change; its bit makes the next pass re-read it
        if (localFieldId >= 0 && localFieldId < 7 && fieldId == BR._all) {
            synchronized(this) {
                // Example: field 5 (line data) gives 1L << 5 = 0x20; of all the masks only 0x1a0
                // overlaps it, so only the line chart's data is reset and the bar chart is left
                // alone.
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
            // Snapshot and clear under the lock, so changes arriving mid-pass set fresh bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.widget.main_activity.HeartRateChartViewModel vm = mVm;
        if (dirtyFlags == 0) {
            return;
        }
        // read vm.selectedDate, registered as local field 0
        var vm_selectedDate = (vm != null) ? vm.selectedDate : null;
        // Moves the id 0 listener to the field just read; a null field just drops the old
        // listener.
        updateRegistration(0, vm_selectedDate);
        // read vm.selectedBpm, registered as local field 1
        var vm_selectedBpm = (vm != null) ? vm.selectedBpm : null;
        updateRegistration(1, vm_selectedBpm);
        // read vm.selectedMinBpm, registered as local field 2
        var vm_selectedMinBpm = (vm != null) ? vm.selectedMinBpm : null;
        updateRegistration(2, vm_selectedMinBpm);
        // read vm.xAxisObservableField, registered as local field 3
        var vm_xAxisObservableField = (vm != null) ? vm.xAxisObservableField : null;
        updateRegistration(3, vm_xAxisObservableField);
        // read vm.yAxisObservableField, registered as local field 4
        var vm_yAxisObservableField = (vm != null) ? vm.yAxisObservableField : null;
        updateRegistration(4, vm_yAxisObservableField);
        // read vm.chartLineDataObservableField, registered as local field 5
        var vm_chartLineDataObservableField = (vm != null) ? vm.chartLineDataObservableField : null;
        updateRegistration(5, vm_chartLineDataObservableField);
        // read vm.chartBarDataObservableField, registered as local field 6
        var vm_chartBarDataObservableField = (vm != null) ? vm.chartBarDataObservableField : null;
        updateRegistration(6, vm_chartBarDataObservableField);
        // Every registration runs before this return, so with a null vm nothing is listened to any
        // more.
        if (vm == null) {
            // a view is set only while its variable is bound
            return;
        }
        // each view is set only when its own bit, vm or a full refresh (0x180L) is dirty (setChartDatas -> listener -> selected text)
        if ((dirtyFlags & 0x181L) != 0) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vm_selectedDate == null ? null : vm_selectedDate.get());
        if ((dirtyFlags & 0x182L) != 0) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vm_selectedBpm == null ? null : vm_selectedBpm.get());
        if ((dirtyFlags & 0x184L) != 0) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vm_selectedMinBpm == null ? null : vm_selectedMinBpm.get());
        // onArrowClickCommand is read straight from the vm, so replacing it takes effect only on
        // setVm or invalidateAll.
        if ((dirtyFlags & 0x180L) != 0) me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, vm.onArrowClickCommand, false);
        // timeRange is not registered, so changing it alone does not switch the visible chart;
        // only a pass with the vm or refresh bit set re-reads it.
        if ((dirtyFlags & 0x180L) != 0) this.mboundView4.setVisibility(safeUnbox(vm.timeRange==com.prisavan.module_interaction.ui.widget.main_activity.TimeRange.DAY) ? View.VISIBLE : View.GONE);
        if ((dirtyFlags & 0x180L) != 0) this.mboundView5.setVisibility(safeUnbox(vm.timeRange==com.prisavan.module_interaction.ui.widget.main_activity.TimeRange.DAY) ? View.VISIBLE : View.GONE);
        // Both charts take the same x and y axes, so one axis bit (0x8 or 0x10) updates the line
        // and bar chart together.
        if ((dirtyFlags & 0x188L) != 0) this.mboundView5.setXAxis(vm_xAxisObservableField == null ? null : vm_xAxisObservableField.get());
        if ((dirtyFlags & 0x190L) != 0) this.mboundView5.setYAxis(vm_yAxisObservableField == null ? null : vm_yAxisObservableField.get());
        // The line chart and bar chart take data from separate fields, bits 0x20 and 0x40.
        if ((dirtyFlags & 0x1a0L) != 0) this.mboundView5.setChartDatas(vm_chartLineDataObservableField == null ? null : vm_chartLineDataObservableField.get());
        if ((dirtyFlags & 0x180L) != 0) this.mboundView5.setOnDataSelectedListener(vm.onDataSelectedListener);
        // The reverse of the line chart's test, so exactly one of the two charts is visible after
        // each vm or refresh pass.
        if ((dirtyFlags & 0x180L) != 0) this.mboundView6.setVisibility(safeUnbox(vm.timeRange==com.prisavan.module_interaction.ui.widget.main_activity.TimeRange.DAY) ? View.GONE : View.VISIBLE);
        if ((dirtyFlags & 0x188L) != 0) this.mboundView6.setXAxis(vm_xAxisObservableField == null ? null : vm_xAxisObservableField.get());
        if ((dirtyFlags & 0x190L) != 0) this.mboundView6.setYAxis(vm_yAxisObservableField == null ? null : vm_yAxisObservableField.get());
        if ((dirtyFlags & 0x1c0L) != 0) this.mboundView6.setChartDatas(vm_chartBarDataObservableField == null ? null : vm_chartBarDataObservableField.get());
        // Both charts get the same onDataSelectedListener.
        if ((dirtyFlags & 0x180L) != 0) this.mboundView6.setOnDataSelectedListener(vm.onDataSelectedListener);
    }
}
