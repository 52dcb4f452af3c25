/*
 * Keeps a blood-pressure chart card in step with a BloodPressureChartViewModel: one text view
 * shows the selected date and another the selected reading. A third view is hidden for the day
 * range, and a BloodPressureChart receives bar data, both axes and a selection listener. Five
 * observed fields and the vm itself each own a bit in mDirtyFlags. Changes set bits and request a
 * rebind, and executeBindings takes and clears the bits and rewrites only the affected views.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureChartViewModel;

public class ViewChartBloodPressureBindingImpl extends ViewChartBloodPressureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are found by id alone, so mapBindings fills all five slots from tagged views
        // and the superclass gets no extra view.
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
    private final com.prisavan.module_interaction.ui.widget.BloodPressureChart mboundView4;

    public ViewChartBloodPressureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array, one slot per bound view. The private constructor then
        // assigns them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewChartBloodPressureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (com.prisavan.module_interaction.ui.widget.DefaultCardView16) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.prisavan.module_interaction.ui.widget.BloodPressureChart) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value with bit 6 alone, so the first pass runs every
        // section once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 (0x40) is part of every section mask in executeBindings, so on its own it
                // forces a full refresh.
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
        // vm is the only variable in this layout. Any other id returns false, so the caller knows
        // the value was not applied.
        if (BR.vm == variableId) {
            setVm((BloodPressureChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 5 (0x20) makes the next pass reread every vm member, re-register all five observers and
     * reread the plain fields timeRange and onDataSelectedListener.
     */
    public void setVm(@Nullable BloodPressureChartViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateRegistration calls in executeBindings: 0 selectedBp, 1
        // selectedDate, 2 chart bar data, 3 x axis, 4 y axis. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedBp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSelectedDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmChartBarDataObservableField((androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>>) object, fieldId);
            case 3 :
                return onChangeVmXAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis>) object, fieldId);
            case 4 :
                return onChangeVmYAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) marks bit 0 and reports that a rebind is needed. The
     * four handlers below do the same with bits 0x2 to 0x10.
     */
    private boolean onChangeVmSelectedBp(androidx.databinding.ObservableField<java.lang.String> VmSelectedBp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedDate(androidx.databinding.ObservableField<java.lang.String> VmSelectedDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChartBarDataObservableField(androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> VmChartBarDataObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmXAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> VmXAxisObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmYAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> VmYAxisObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a change during this pass queue its own
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.chart.XAxis vmXAxisObservableFieldGet = null;
        java.lang.String vmSelectedBpGet = null;
        java.lang.String vmSelectedDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmSelectedBp = null;
        com.prisavan.module_interaction.ui.chart.BaseChart.OnDataSelectedListener vmOnDataSelectedListener = null;
        int vmTimeRangeDAYViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> vmYAxisObservableField = null;
        java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>> vmChartBarDataObservableFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmSelectedDate = null;
        com.prisavan.module_interaction.ui.chart.YAxis vmYAxisObservableFieldGet = null;
        com.prisavan.module_interaction.ui.widget.main_activity.TimeRange vmTimeRange = null;
        androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> vmChartBarDataObservableField = null;
        BloodPressureChartViewModel vm = mVm;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> vmXAxisObservableField = null;

        // 0x7f covers bits 0 to 6. With none set, nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {


            // For example, if only selectedBp changed, dirtyFlags is 0x1. The 0x61 block rereads
            // it, the other masks give zero, and only the reading text view is rewritten.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (vm != null) {
                        // read vm.selectedBp
                        vmSelectedBp = vm.selectedBp;
                    }
                    // The slot is registered even with a null field, which replaces the previously
                    // watched field.
                    updateRegistration(0, vmSelectedBp);


                    if (vmSelectedBp != null) {
                        // read vm.selectedBp.get()
                        vmSelectedBpGet = vmSelectedBp.get();
                    }
            }
            // timeRange and the listener are plain fields, read only on a new vm or a full
            // refresh. DAY gives GONE, and any other value, including null when vm is null, gives
            // VISIBLE.
            if ((dirtyFlags & 0x60L) != 0) {


                    if (vm != null) {
                        // read vm.timeRange
                        vmTimeRange = vm.timeRange;
                        // read vm.onDataSelectedListener
                        vmOnDataSelectedListener = vm.onDataSelectedListener;
                    }


                    // read (vm.timeRange) == (TimeRange.DAY)
                    vmTimeRangeDAYViewGONEViewVISIBLE = (((vmTimeRange) == (com.prisavan.module_interaction.ui.widget.main_activity.TimeRange.DAY))) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                if((dirtyFlags & 0x60L) != 0) {
                    if(((vmTimeRange) == (com.prisavan.module_interaction.ui.widget.main_activity.TimeRange.DAY))) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // 0x62 is 0x40, 0x20 and 0x2: a full refresh, a new vm or a change in slot 1.
            if ((dirtyFlags & 0x62L) != 0) {


                    if (vm != null) {
                        // read vm.selectedDate
                        vmSelectedDate = vm.selectedDate;
                    }
                    updateRegistration(1, vmSelectedDate);


                    if (vmSelectedDate != null) {
                        // read vm.selectedDate.get()
                        vmSelectedDateGet = vmSelectedDate.get();
                    }
            }
            // A null vm or field leaves the chart data null, and that null is what setChartDatas
            // receives.
            if ((dirtyFlags & 0x64L) != 0) {


                    if (vm != null) {
                        // read vm.chartBarDataObservableField
                        vmChartBarDataObservableField = vm.chartBarDataObservableField;
                    }
                    updateRegistration(2, vmChartBarDataObservableField);


                    if (vmChartBarDataObservableField != null) {
                        // read vm.chartBarDataObservableField.get()
                        vmChartBarDataObservableFieldGet = vmChartBarDataObservableField.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (vm != null) {
                        // read vm.xAxisObservableField
                        vmXAxisObservableField = vm.xAxisObservableField;
                    }
                    updateRegistration(3, vmXAxisObservableField);


                    if (vmXAxisObservableField != null) {
                        // read vm.xAxisObservableField.get()
                        vmXAxisObservableFieldGet = vmXAxisObservableField.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (vm != null) {
                        // read vm.yAxisObservableField
                        vmYAxisObservableField = vm.yAxisObservableField;
                    }
                    updateRegistration(4, vmYAxisObservableField);


                    if (vmYAxisObservableField != null) {
                        // read vm.yAxisObservableField.get()
                        vmYAxisObservableFieldGet = vmYAxisObservableField.get();
                    }
            }
        }
        // Each view write reuses the mask of the read block that supplies its value, so values
        // left null by skipped blocks are never written.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmSelectedDateGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // This view gets no text here, only its visibility. It shares a block with the
            // listener because both depend only on bits 5 and 6.
            this.mboundView2.setVisibility(vmTimeRangeDAYViewGONEViewVISIBLE);
            this.mboundView4.setOnDataSelectedListener(vmOnDataSelectedListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmSelectedBpGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Data and each axis are written in separate blocks, so a change to one observable
            // leaves the chart's other settings untouched.
            this.mboundView4.setChartDatas(vmChartBarDataObservableFieldGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView4.setXAxis(vmXAxisObservableFieldGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView4.setYAxis(vmYAxisObservableFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectedBp
        flag 1 (0x2L): vm.selectedDate
        flag 2 (0x4L): vm.chartBarDataObservableField
        flag 3 (0x8L): vm.xAxisObservableField
        flag 4 (0x10L): vm.yAxisObservableField
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.timeRange == TimeRange.DAY ? View.GONE : View.VISIBLE
        flag 8 (0x100L): vm.timeRange == TimeRange.DAY ? View.GONE : View.VISIBLE
    flag mapping end*/
}
