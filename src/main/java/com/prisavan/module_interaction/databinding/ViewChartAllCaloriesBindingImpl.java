/*
 * Fills the calories chart card: it captures the card, six value views and a bar chart, then
 * copies fields of a CaloriesALLChartViewModel into them. The vm's nine observable fields are each
 * watched through their own listener slot, numbered 0 to 8. A change to a field ORs one bit into
 * mDirtyFlags, setVm ORs the vm bit, and invalidateAll sets the constant bit; all three request a
 * rebind. executeBindings then takes and clears the bits under the object lock. It rereads only
 * the fields whose mask matches the bits and writes the results to the matching views, so values
 * are read during that pass and not when they change.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ViewChartAllCaloriesBindingImpl extends ViewChartAllCaloriesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only rl_jump_detail needs a lookup by id; it fills slot 8 of the nine-slot array, and
        // slots 0 to 7 hold the views that receive values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_jump_detail, 8);
    }
    // views
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView0;
    /**
     * mboundView1, 2, 4, 5 and 6 show todayTotal, goalData, differenceString, selectedDate and
     * selectedCalories. mboundView3 gets the arrow drawable as its background, and mboundView7
     * receives the chart data, the selection listener and both axes.
     */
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

    public ViewChartAllCaloriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the view array, one more than the highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewChartAllCaloriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 9 is the listener slot count and must cover the localFieldId values 0 to 8 used by
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 9
            , (android.widget.RelativeLayout) bindings[8]
            );
        this.mboundView0 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[0];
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
        // Stores this binding on the root view, so a later lookup on that root returns this
        // instance.
        setRootTag(root);
        // Schedules the first pass with only the constant bit set. Every mask in executeBindings
        // contains 0x400, so that pass reads every vm field and sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending field bits. That is harmless,
                // because 0x400 on its own already makes every block in executeBindings run.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with all bits set, so this reports pending bindings until the
            // first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is the only variable this layout declares. Any other id changes nothing and
        // returns false, so the caller can tell the value was not applied.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.activity.all.CaloriesALLChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.activity.all.CaloriesALLChartViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Every read mask includes 0x200. A new vm, or null, therefore rereads all nine fields
            // and moves each listener registration to the new field objects.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding's bindable vm property that it changed, separately from
        // scheduling the view update.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; for example,
        // slot 4 is selectedCalories. Each cast depends on that pairing of slot and type staying
        // in step. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmGoalData(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeVmIsMoreYesterday(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 2 :
                return onChangeVmTodayTotal(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 3 :
                return onChangeVmXAxisObservableField(((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis>) object), fieldId);
            case 4 :
                return onChangeVmSelectedCalories(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 5 :
                return onChangeVmDifferenceString(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 6 :
                return onChangeVmSelectedDate(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 7 :
                return onChangeVmChartDataObservableField(((androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>>) object), fieldId);
            case 8 :
                return onChangeVmYAxisObservableField(((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeVmGoalData(androidx.databinding.ObservableField<java.lang.String> VmGoalData, int fieldId) {
        // Only a whole-field change is acted on, which is what ObservableField.set reports as
        // BR._all; returning true asks for a rebind. Example: goalData.set(x) ORs in 0x1, so in
        // the next pass only the 0x601 block matches and only mboundView2 is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives both the reread of isMoreYesterday and the choice of background on
     * mboundView3.
     */
    private boolean onChangeVmIsMoreYesterday(androidx.databinding.ObservableBoolean VmIsMoreYesterday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass rewrite mboundView1 with todayTotal.
     */
    private boolean onChangeVmTodayTotal(androidx.databinding.ObservableField<java.lang.String> VmTodayTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 leads to a fresh setXAxis call on the chart.
     */
    private boolean onChangeVmXAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> VmXAxisObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 makes the next pass rewrite mboundView6 with selectedCalories.
     */
    private boolean onChangeVmSelectedCalories(androidx.databinding.ObservableField<java.lang.String> VmSelectedCalories, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 makes the next pass rewrite mboundView4 with differenceString.
     */
    private boolean onChangeVmDifferenceString(androidx.databinding.ObservableField<java.lang.String> VmDifferenceString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 makes the next pass rewrite mboundView5 with selectedDate.
     */
    private boolean onChangeVmSelectedDate(androidx.databinding.ObservableField<java.lang.String> VmSelectedDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 makes the next pass hand the list to setChartDatas again.
     */
    private boolean onChangeVmChartDataObservableField(androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> VmChartDataObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 leads to a fresh setYAxis call on the chart.
     */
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
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. A field change that arrives during the pass
        // sets a new bit, which waits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or false, and that is what the views receive when vm or one
        // of its fields is null.
        java.lang.String vmGoalDataGet = null;
        java.lang.String vmTodayTotalGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsMoreYesterdayGet = false;
        com.prisavan.module_interaction.ui.chart.XAxis vmXAxisObservableFieldGet = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> vmXAxisObservableField = null;
        java.lang.String vmSelectedCaloriesGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmGoalData = null;
        androidx.databinding.ObservableField<java.lang.String> vmTodayTotal = null;
        java.lang.String vmDifferenceStringGet = null;
        com.prisavan.module_interaction.ui.page.activity.all.CaloriesALLChartViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmIsMoreYesterday = null;
        androidx.databinding.ObservableField<java.lang.String> vmSelectedCalories = null;
        androidx.databinding.ObservableField<java.lang.String> vmDifferenceString = null;
        java.lang.String vmSelectedDateGet = null;
        com.prisavan.module_interaction.ui.chart.BaseChart.OnDataSelectedListener vmOnDataSelectedListener = null;
        java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>> vmChartDataObservableFieldGet = null;
        androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> vmChartDataObservableField = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> vmYAxisObservableField = null;
        com.prisavan.module_interaction.ui.chart.YAxis vmYAxisObservableFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmSelectedDate = null;

        // 0x7ff covers bits 0 to 10. When none of them is set, the whole read phase is skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is the goalData bit plus the vm bit (0x200) plus the constant bit (0x400).
            // Each field below uses the same pattern of its own bit plus 0x600.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (vm != null) {
                        // read vm.goalData
                        vmGoalData = vm.goalData;
                    }
                    // This runs even when vm is null. Slot 0 then holds null, which removes the
                    // listener from any earlier goalData object.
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


                    if (vmIsMoreYesterday != null) {
                        // read vm.isMoreYesterday.get()
                        androidxDatabindingViewDataBindingSafeUnboxVmIsMoreYesterdayGet = vmIsMoreYesterday.get();
                    }
                // Records the branch taken in bit 0x1000 or 0x800 of the local copy only; neither
                // bit is written back to mDirtyFlags. With a null vm or field the value stays
                // false, so the 0x800 side is chosen.
                if((dirtyFlags & 0x602L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsMoreYesterdayGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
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
                        // read vm.selectedCalories
                        vmSelectedCalories = vm.selectedCalories;
                    }
                    updateRegistration(4, vmSelectedCalories);


                    if (vmSelectedCalories != null) {
                        // read vm.selectedCalories.get()
                        vmSelectedCaloriesGet = vmSelectedCalories.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (vm != null) {
                        // read vm.differenceString
                        vmDifferenceString = vm.differenceString;
                    }
                    updateRegistration(5, vmDifferenceString);


                    if (vmDifferenceString != null) {
                        // read vm.differenceString.get()
                        vmDifferenceStringGet = vmDifferenceString.get();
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
            // onDataSelectedListener is a plain field with no listener slot. It is reread only
            // when vm is replaced or everything is invalidated (mask 0x600), not when it is
            // reassigned inside the vm.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (vm != null) {
                        // read vm.onDataSelectedListener
                        vmOnDataSelectedListener = vm.onDataSelectedListener;
                    }
            }
            // 0x680 is the chartDataObservableField bit 0x80 plus 0x600.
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
            // 0x700 is the yAxisObservableField bit 0x100 plus 0x600.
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
        // The write phase uses the same masks as the read phase, so a view is only set in a pass
        // that also computed its value.
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTodayTotalGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmGoalDataGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // up arrow when vm.isMoreYesterday is set, otherwise down arrow
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3,
                    androidxDatabindingViewDataBindingSafeUnboxVmIsMoreYesterdayGet
                            ? com.prisavan.module_service.util.ResourceUtils.getDrawable(R.drawable.activity_icon_up_1)
                            : com.prisavan.module_service.util.ResourceUtils.getDrawable(R.drawable.activity_icon_down_1));
        }
        // This block runs only on the constant bit. The corner radius of 16 and shadow limit of 0
        // are applied on invalidation and are not touched by vm or field changes.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView0.setAutoCornerRadius(16);
            this.mboundView0.setAutoShadowLimit(0);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmDifferenceStringGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmSelectedDateGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmSelectedCaloriesGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // The list is passed as read, so it is null when vm or the field is null.
            this.mboundView7.setChartDatas(vmChartDataObservableFieldGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // The chart gets a null listener whenever vm is null.
            this.mboundView7.setOnDataSelectedListener(vmOnDataSelectedListener);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // The X axis goes in unchanged and is null if the field or vm is null.
            this.mboundView7.setXAxis(vmXAxisObservableFieldGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // The Y axis is handled the same way as the X axis, under its own 0x700 mask.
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
        flag 4 (0x10L): vm.selectedCalories
        flag 5 (0x20L): vm.differenceString
        flag 6 (0x40L): vm.selectedDate
        flag 7 (0x80L): vm.chartDataObservableField
        flag 8 (0x100L): vm.yAxisObservableField
        flag 9 (0x200L): vm
        flag 10 (0x400L): constant bindings
        flag 11 (0x800L): @drawable/activity_icon_down_1
        flag 12 (0x1000L): @drawable/activity_icon_up_1
    flag mapping end*/
}
