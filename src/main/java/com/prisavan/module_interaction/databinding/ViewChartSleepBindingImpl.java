/*
 * Binds a sleep card to a view model so the layout tracks it without manual view updates. setVm or
 * invalidateAll sets a dirty bit and schedules a rebind. executeBindings then re-reads eleven
 * observables, listens to each under local ids 0 to 10, and writes five texts, a SleepChart, a bar
 * chart and a horizontal RecyclerView. A nap flag decides whether that list is shown, and an
 * observable list fills it through an item binding held by the vm. A change in any registered
 * observable marks only its bit, so the next pass rewrites only the dependent views.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds R.layout.view_chart_sleep. Dirty bits: 0x1L vm.selectedDate, 0x2L vm.selectHour, 0x4L vm.selectMin, 0x8L vm.bedTime, 0x10L vm.riseTime, 0x20L vm.xAxisObservableField, 0x40L vm.yAxisObservableField, 0x80L vm.sleepChartDataObservableField, 0x100L vm.barChartDataObservableField, 0x200L vm.napTag, 0x400L vm.daySleepItemViewModels, 0x800L vm, 0x1000L full refresh.
 */
public class ViewChartSleepBindingImpl extends ViewChartSleepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rv_horizontal has an id but no tag-based binding of its own, so this table puts it at
        // index 8, after the eight tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_horizontal, 8);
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
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.charts.SleepChart mboundView6;
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.bar_chart.BarChart mboundView7;
    // variables
    private long mDirtyFlags = -1L;

    public ViewChartSleepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indexes 0 to 7 are the tagged views cast below, and 8 is the RecyclerView
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewChartSleepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 local observable fields (ids 0 to 10); bindings[8] goes to the base constructor and
        // is later used as rvHorizontal.
        super(bindingComponent, root, 11
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.mboundView0 = (com.prisavan.module_interaction.ui.widget.DefaultCardView16) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.prisavan.module_interaction.ui.chart.charts.SleepChart) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.prisavan.module_interaction.ui.chart.bar_chart.BarChart) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 appears in every mask, so this single bit rewrites every view.
                mDirtyFlags = 0x1000L;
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
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.SleepChartViewModel) variable);
        }
        else {
            // Only vm belongs to this layout; other ids return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.SleepChartViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x800 is in every mask, so a new vm re-reads all eleven observables, the listener
            // and the item binding.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observable reports a whole-value change; its bit makes the next pass re-read it
        if (localFieldId >= 0 && localFieldId < 11 && fieldId == BR._all) {
            synchronized(this) {
                // localFieldId is below 11, so only bits 0x1 to 0x400 are set here. Example:
                // napTag (id 9) gives 0x200, which only the mask 0x1a00 overlaps, so the next pass
                // toggles the list's visibility without resetting its adapter.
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
            // Copied and cleared under the lock, so bits set during this pass trigger another one.
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.widget.main_activity.SleepChartViewModel vm = mVm;
        if (dirtyFlags == 0) {
            return;
        }
        // read vm.selectedDate, registered as local field 0
        var vm_selectedDate = (vm != null) ? vm.selectedDate : null;
        // Moves the id 0 listener to the field just read; a null field only removes the old
        // listener.
        updateRegistration(0, vm_selectedDate);
        // read vm.selectHour, registered as local field 1
        var vm_selectHour = (vm != null) ? vm.selectHour : null;
        updateRegistration(1, vm_selectHour);
        // read vm.selectMin, registered as local field 2
        var vm_selectMin = (vm != null) ? vm.selectMin : null;
        updateRegistration(2, vm_selectMin);
        // read vm.bedTime, registered as local field 3
        var vm_bedTime = (vm != null) ? vm.bedTime : null;
        updateRegistration(3, vm_bedTime);
        // read vm.riseTime, registered as local field 4
        var vm_riseTime = (vm != null) ? vm.riseTime : null;
        updateRegistration(4, vm_riseTime);
        // read vm.xAxisObservableField, registered as local field 5
        var vm_xAxisObservableField = (vm != null) ? vm.xAxisObservableField : null;
        updateRegistration(5, vm_xAxisObservableField);
        // read vm.yAxisObservableField, registered as local field 6
        var vm_yAxisObservableField = (vm != null) ? vm.yAxisObservableField : null;
        updateRegistration(6, vm_yAxisObservableField);
        // read vm.sleepChartDataObservableField, registered as local field 7
        var vm_sleepChartDataObservableField = (vm != null) ? vm.sleepChartDataObservableField : null;
        updateRegistration(7, vm_sleepChartDataObservableField);
        // read vm.barChartDataObservableField, registered as local field 8
        var vm_barChartDataObservableField = (vm != null) ? vm.barChartDataObservableField : null;
        updateRegistration(8, vm_barChartDataObservableField);
        // read vm.napTag, registered as local field 9
        var vm_napTag = (vm != null) ? vm.napTag : null;
        updateRegistration(9, vm_napTag);
        // read vm.daySleepItemViewModels, registered as local field 10
        var vm_daySleepItemViewModels = (vm != null) ? vm.daySleepItemViewModels : null;
        updateRegistration(10, vm_daySleepItemViewModels);
        // All eleven registrations are updated first, so a null vm stops listening to the earlier
        // vm's observables.
        if (vm == null) {
            // a view is set only while its variable is bound
            return;
        }
        // each view is set only when its own bit, vm or a full refresh (0x1800L) is dirty (setChartDatas -> listener -> selected text)
        if ((dirtyFlags & 0x1801L) != 0) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vm_selectedDate == null ? null : vm_selectedDate.get());
        // Hour and minute come from separate fields with bits 0x2 and 0x4, so each text can change
        // alone.
        if ((dirtyFlags & 0x1802L) != 0) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vm_selectHour == null ? null : vm_selectHour.get());
        if ((dirtyFlags & 0x1804L) != 0) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vm_selectMin == null ? null : vm_selectMin.get());
        if ((dirtyFlags & 0x1808L) != 0) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vm_bedTime == null ? null : vm_bedTime.get());
        if ((dirtyFlags & 0x1810L) != 0) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vm_riseTime == null ? null : vm_riseTime.get());
        // the SleepChart keeps its own axes (its setters throw); only the bar chart takes the vm's
        if ((dirtyFlags & 0x1880L) != 0) this.mboundView6.setChartDatas(vm_sleepChartDataObservableField == null ? null : vm_sleepChartDataObservableField.get());
        // The same vm listener is given to both charts, here and on the bar chart below.
        if ((dirtyFlags & 0x1800L) != 0) this.mboundView6.setOnDataSelectedListener(vm.onDataSelectedListener);
        // The bar chart's axes come from fields 5 and 6 (bits 0x20 and 0x40).
        if ((dirtyFlags & 0x1820L) != 0) this.mboundView7.setXAxis(vm_xAxisObservableField == null ? null : vm_xAxisObservableField.get());
        if ((dirtyFlags & 0x1840L) != 0) this.mboundView7.setYAxis(vm_yAxisObservableField == null ? null : vm_yAxisObservableField.get());
        if ((dirtyFlags & 0x1900L) != 0) this.mboundView7.setChartDatas(vm_barChartDataObservableField == null ? null : vm_barChartDataObservableField.get());
        if ((dirtyFlags & 0x1800L) != 0) this.mboundView7.setOnDataSelectedListener(vm.onDataSelectedListener);
        // safeUnbox turns a null value into false, so a missing napTag field or an unset value
        // hides the list.
        if ((dirtyFlags & 0x1a00L) != 0) this.rvHorizontal.setVisibility(safeUnbox(vm_napTag == null ? null : vm_napTag.get()) ? View.VISIBLE : View.GONE);
        // The adapter is set again when the list bit 0x400 or the vm or refresh bit is set;
        // daySleepItemViewModelItemBinding is read straight from the vm, so replacing it shows
        // only after setVm or invalidateAll.
        if ((dirtyFlags & 0x1c00L) != 0) me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvHorizontal, vm.daySleepItemViewModelItemBinding, vm_daySleepItemViewModels, null, null, null, null);
    }
}
