/*
 * Keeps the views of a step-chart card in step with a StepALLChartViewModel: text views show
 * today's total, the goal, the difference, the selected date and the selected step, an image shows
 * an up or down icon, and a bar chart receives data, both axes and a selection listener. Nine
 * observed fields and the vm itself each own a bit in mDirtyFlags. setVm or a change in a watched
 * field sets that bit and asks for a rebind. executeBindings later takes and clears the bits,
 * rereads only the matching values and rewrites only the views they feed. The bit layout is listed
 * in the block comment at the end of the class.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.activity.all.StepALLChartViewModel;
import com.prisavan.module_service.util.ResourceUtils;

/**
 * Each bound view is kept in a final field whose number matches its slot in the bindings array, so
 * slot 3 is always the icon ImageView and slot 7 is always the BarChart.
 */
public class ViewChartAllStepBindingImpl extends ViewChartAllStepBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 8 is found by id only: no expression writes to it here, and it is passed to the
        // superclass as its RelativeLayout.
        sViewsWithIds.put(R.id.rl_jump_detail, 8);
    }
    // views
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.bar_chart.BarChart mboundView7;

    public ViewChartAllStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills a 9-slot array: slots 0 to 7 come
        // from tagged views and slot 8 comes from rl_jump_detail. The private constructor then
        // picks the views out of that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewChartAllStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (android.widget.RelativeLayout) bindings[8]
            );
        this.mboundView0 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[0];
        // The tag served only to locate the view during mapBindings, so it is cleared once the
        // view has been picked up.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.prisavan.module_interaction.ui.chart.bar_chart.BarChart) bindings[7];
        this.mboundView7.setTag(null);
        // This links the binding to its root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // This replaces the all-ones initial value of mDirtyFlags with bit 10 alone. The first
        // executeBindings then runs every section once, including the card's constant corner and
        // shadow settings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 10 (0x400) is enough for a full refresh because every section mask in
                // executeBindings contains 0x400.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any bit is set, including bits from field changes that have not
            // yet been bound.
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
            setVm((StepALLChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing mVm alone changes nothing on screen. Bit 9 (0x200) makes the next pass reread every
     * vm field and re-register every observer. A null vm leaves every value read as null or false,
     * so the icon falls back to the down drawable.
     */
    public void setVm(@Nullable StepALLChartViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, 0 to 8.
        // Each case casts the object back to the type watched in that slot, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmGoalData((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsMoreYesterday((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmTodayTotal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmXAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis>) object, fieldId);
            case 4 :
                return onChangeVmDifferenceString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmSelectedStep((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmSelectedDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmChartDataObservableField((androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>>) object, fieldId);
            case 8 :
                return onChangeVmYAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id sent when the field's whole value changes, marks bit 0. A true return
     * tells the caller a rebind is needed. The eight handlers below follow the same pattern with
     * bits 0x2 to 0x100 in slot order.
     */
    private boolean onChangeVmGoalData(androidx.databinding.ObservableField<java.lang.String> VmGoalData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsMoreYesterday(androidx.databinding.ObservableBoolean VmIsMoreYesterday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTodayTotal(androidx.databinding.ObservableField<java.lang.String> VmTodayTotal, int fieldId) {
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
    private boolean onChangeVmDifferenceString(androidx.databinding.ObservableField<java.lang.String> VmDifferenceString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedStep(androidx.databinding.ObservableField<java.lang.String> VmSelectedStep, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedDate(androidx.databinding.ObservableField<java.lang.String> VmSelectedDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChartDataObservableField(androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> VmChartDataObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmYAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> VmYAxisObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing mDirtyFlags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmGoalDataGet = null;
        androidx.databinding.ObservableBoolean vmIsMoreYesterday = null;
        java.lang.String vmTodayTotalGet = null;
        com.prisavan.module_interaction.ui.chart.XAxis vmXAxisObservableFieldGet = null;
        boolean vmIsMoreYesterdayGet = false;
        // mVm is read once, so the whole pass works from the same view model.
        StepALLChartViewModel vm = mVm;
        java.lang.String vmDifferenceStringGet = null;
        java.lang.String vmSelectedStepGet = null;
        java.lang.String vmSelectedDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmGoalData = null;
        com.prisavan.module_interaction.ui.chart.BaseChart.OnDataSelectedListener vmOnDataSelectedListener = null;
        androidx.databinding.ObservableField<java.lang.String> vmSelectedStep = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> vmYAxisObservableField = null;
        androidx.databinding.ObservableField<java.lang.String> vmTodayTotal = null;
        java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>> vmChartDataObservableFieldGet = null;
        com.prisavan.module_interaction.ui.chart.YAxis vmYAxisObservableFieldGet = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> vmXAxisObservableField = null;
        androidx.databinding.ObservableField<java.lang.String> vmDifferenceString = null;
        android.graphics.drawable.Drawable vmIsMoreYesterdayAndroidDrawableIconUp1AndroidDrawableIconDown1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmSelectedDate = null;
        androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> vmChartDataObservableField = null;

        // 0x7ff covers bits 0 to 10. When none of them is set, no value is read, and each view
        // write below is skipped because its mask lies inside 0x7ff.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // For example, if only goalData changed, dirtyFlags is 0x1. 0x601 & 0x1 is nonzero, so
            // this block rereads goalData, while the 0x604 todayTotal block gets 0x604 & 0x1 = 0
            // and is skipped. The 0x200 and 0x400 bits in each mask make a new vm or a full
            // refresh reread everything.
            if ((dirtyFlags & 0x601L) != 0) {
                    if (vm != null) {
                        // read vm.goalData
                        vmGoalData = vm.goalData;
                    }
                    // Slot 0 is registered even when vmGoalData is null, which replaces whatever
                    // field the slot watched before.
                    updateRegistration(0, vmGoalData);


                    if (vmGoalData != null) {
                        // read vm.goalData.get()
                        vmGoalDataGet = vmGoalData.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {


                    if (vm != null) {
                        // read vm.isMoreYesterday
                        vmIsMoreYesterday = vm.isMoreYesterday;
                    }
                    updateRegistration(1, vmIsMoreYesterday);


                    // When vm or the field is null, vmIsMoreYesterdayGet stays false, so the down
                    // icon is chosen.
                    if (vmIsMoreYesterday != null) {
                        // read vm.isMoreYesterday.get()
                        vmIsMoreYesterdayGet = vmIsMoreYesterday.get();
                    }
                if((dirtyFlags & 0x602L) != 0) {
                    if(vmIsMoreYesterdayGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read vm.isMoreYesterday.get() ? @drawable/activity_icon_up_1 : @drawable/activity_icon_down_1
                    vmIsMoreYesterdayAndroidDrawableIconUp1AndroidDrawableIconDown1 = ((vmIsMoreYesterdayGet) ? (ResourceUtils.getDrawable(R.drawable.activity_icon_up_1)) : (ResourceUtils.getDrawable(R.drawable.activity_icon_down_1)));
            }
            if ((dirtyFlags & 0x604L) != 0) {


                    if (vm != null) {
                        // read vm.todayTotal
                        vmTodayTotal = vm.todayTotal;
                    }
                    updateRegistration(2, vmTodayTotal);


                    if (vmTodayTotal != null) {
                        // read vm.todayTotal.get()
                        vmTodayTotalGet = vmTodayTotal.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {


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
            if ((dirtyFlags & 0x610L) != 0) {


                    if (vm != null) {
                        // read vm.differenceString
                        vmDifferenceString = vm.differenceString;
                    }
                    updateRegistration(4, vmDifferenceString);


                    if (vmDifferenceString != null) {
                        // read vm.differenceString.get()
                        vmDifferenceStringGet = vmDifferenceString.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {


                    if (vm != null) {
                        // read vm.selectedStep
                        vmSelectedStep = vm.selectedStep;
                    }
                    updateRegistration(5, vmSelectedStep);


                    if (vmSelectedStep != null) {
                        // read vm.selectedStep.get()
                        vmSelectedStepGet = vmSelectedStep.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {


                    if (vm != null) {
                        // read vm.selectedDate
                        vmSelectedDate = vm.selectedDate;
                    }
                    updateRegistration(6, vmSelectedDate);


                    if (vmSelectedDate != null) {
                        // read vm.selectedDate.get()
                        vmSelectedDateGet = vmSelectedDate.get();
                    }
            }
            // onDataSelectedListener is a plain field, not an observable. It is read only when vm
            // is replaced or everything is invalidated, so reassigning it on the same view model
            // does not reach the chart until one of those happens.
            if ((dirtyFlags & 0x600L) != 0) {


                    if (vm != null) {
                        // read vm.onDataSelectedListener
                        vmOnDataSelectedListener = vm.onDataSelectedListener;
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {


                    if (vm != null) {
                        // read vm.chartDataObservableField
                        vmChartDataObservableField = vm.chartDataObservableField;
                    }
                    updateRegistration(7, vmChartDataObservableField);


                    if (vmChartDataObservableField != null) {
                        // read vm.chartDataObservableField.get()
                        vmChartDataObservableFieldGet = vmChartDataObservableField.get();
                    }
            }
            // 0x700 is 0x400, 0x200 and 0x100, so the y axis is reread on a full refresh, a new vm
            // or a change in slot 8.
            if ((dirtyFlags & 0x700L) != 0) {


                    if (vm != null) {
                        // read vm.yAxisObservableField
                        vmYAxisObservableField = vm.yAxisObservableField;
                    }
                    updateRegistration(8, vmYAxisObservableField);


                    if (vmYAxisObservableField != null) {
                        // read vm.yAxisObservableField.get()
                        vmYAxisObservableFieldGet = vmYAxisObservableField.get();
                    }
            }
        }
        // Only invalidateAll sets bit 10, so the card's corner radius of 16 and shadow limit of 0
        // are applied on each full refresh and never on a field change.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView0.setAutoCornerRadius(16);
            this.mboundView0.setAutoShadowLimit(0);
        }
        // Each view write uses the same mask as the read block that supplies its value, so a value
        // left null by a skipped block is never written to a view.
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTodayTotalGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmGoalDataGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The chosen up or down drawable is set as the ImageView's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, vmIsMoreYesterdayAndroidDrawableIconUp1AndroidDrawableIconDown1);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmDifferenceStringGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmSelectedDateGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmSelectedStepGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Chart data, listener and both axes are written in separate blocks, so a change to
            // one observable leaves the chart's other settings untouched.
            this.mboundView7.setChartDatas(vmChartDataObservableFieldGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            this.mboundView7.setOnDataSelectedListener(vmOnDataSelectedListener);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.mboundView7.setXAxis(vmXAxisObservableFieldGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.mboundView7.setYAxis(vmYAxisObservableFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.goalData
        flag 1 (0x2L): vm.isMoreYesterday
        flag 2 (0x4L): vm.todayTotal
        flag 3 (0x8L): vm.xAxisObservableField
        flag 4 (0x10L): vm.differenceString
        flag 5 (0x20L): vm.selectedStep
        flag 6 (0x40L): vm.selectedDate
        flag 7 (0x80L): vm.chartDataObservableField
        flag 8 (0x100L): vm.yAxisObservableField
        flag 9 (0x200L): vm
        flag 10 (0x400L): null
        flag 11 (0x800L): vm.isMoreYesterday.get() ? @drawable/activity_icon_up_1 : @drawable/activity_icon_down_1
        flag 12 (0x1000L): vm.isMoreYesterday.get() ? @drawable/activity_icon_up_1 : @drawable/activity_icon_down_1
    flag mapping end*/
}
