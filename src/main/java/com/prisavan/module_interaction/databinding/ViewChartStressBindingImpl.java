/*
 * Keeps the stress chart card in step with a StressChartViewModel. It writes the selected date,
 * the stress text, a visibility flag and a value-dependent text color into the card's TextViews,
 * and passes axes, data lists and a selection listener to a line chart and a bar chart. Setters
 * and observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and refreshes just the views whose bits are set. Each of the
 * view model's seven observable fields is registered under a local id from 0 to 6, and its dirty
 * bit is 1 shifted left by that id.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ViewChartStressBindingImpl extends ViewChartStressBinding {

    /**
     * There are no included layouts and no views tracked by id alone, so both lookup tables stay
     * null and mapBindings finds the bound views only by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView16 mboundView0;
    /**
     * Slots 1 to 4 are the selected-date text, the view hidden when stress is "--", the stress
     * text, and the stress scope text whose color follows selectedValue.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * The line chart is shown for every time range except DAY.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.line_chart.LineChart mboundView5;
    /**
     * The bar chart is shown only for TimeRange.DAY.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.bar_chart.BarChart mboundView6;

    /**
     * Bits: 0x1 xAxis, 0x2 selectedValue, 0x4 selectedDate, 0x8 bar data, 0x10 selectedStress,
     * 0x20 line data, 0x40 yAxis, 0x80 vm replaced, 0x100 full refresh. Higher bits exist only in
     * the local copy inside executeBindings. The start value -1 marks everything dirty, but the
     * constructor's invalidateAll replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;

    public ViewChartStressBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 7-slot array of the tagged views, in
        // the order the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewChartStressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable ids, matching cases 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
        );
        this.mboundView0 = (com.prisavan.module_interaction.ui.widget.DefaultCardView16) bindings[0];
        // Clears the tag that mapBindings used to locate the view, so no binding marker is left on
        // it; the same is done for every bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.prisavan.module_interaction.ui.chart.line_chart.LineChart) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.prisavan.module_interaction.ui.chart.bar_chart.BarChart) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so the library can later find it from the view.
        setRootTag(root);
        // Schedules the first full pass; without it the views keep their layout defaults until a
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x100 is part of every top-level mask from 0x180 to
            // 0x1c0; for example, 0x181 & 0x100 is non-zero, so this bit alone refreshes every
            // view.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a setter or an observed field changed since executeBindings last
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted, and any other id returns false. A value of the wrong type fails
        // at the cast.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.StressChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.StressChartViewModel Vm) {
        // The view model itself is not registered as an observable. Later reassignments of
        // vm.timeRange or vm.onDataSelectedListener therefore reach the views only through another
        // setVm or invalidateAll. Bit 0x80 makes every block in executeBindings re-read the model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observable registered through updateRegistration to its handler
        // by local id. Returning true makes the base class schedule a rebind, and unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmXAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis>) object, fieldId);
            case 1 :
                return onChangeVmSelectedValue((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmSelectedDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmChartBarDataObservableField((androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>>) object, fieldId);
            case 4 :
                return onChangeVmSelectedStress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmChartLineDataObservableField((androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.line_chart.LineChartData>>>) object, fieldId);
            case 6 :
                return onChangeVmYAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmXAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> VmXAxisObservableField, int fieldId) {
        // Only a whole-value change (BR._all), which ObservableField.set reports, marks the x axis
        // dirty; other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableInt.set reports BR._all the same way. Bit 0x2 then drives both the 0x182
     * text-color block and the threshold chain it opens.
     */
    private boolean onChangeVmSelectedValue(androidx.databinding.ObservableInt VmSelectedValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedDate(androidx.databinding.ObservableField<java.lang.String> VmSelectedDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChartBarDataObservableField(androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> VmChartBarDataObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedStress(androidx.databinding.ObservableField<java.lang.String> VmSelectedStress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChartLineDataObservableField(androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.line_chart.LineChartData>>> VmChartLineDataObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmYAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> VmYAxisObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null, 0 or false. With a null vm this gives empty text, a selected
        // value of 0 and the non-DAY chart layout.
        java.lang.String vmSelectedDateGet = null;
        // This one local collects mboundView4's text color across the 0x8000, 0x200 and 0x182
        // blocks, and later blocks overwrite earlier ones.
        int vmSelectedValueInt1Color24B96EVmSelectedValueInt2Color36D2FFVmSelectedValueInt3ColorFF9B2EVmSelectedValueInt4ColorFf0008 = 0;
        int vmSelectedStressEqualsDashViewGoneViewVisible = 0;
        com.prisavan.module_interaction.ui.widget.main_activity.TimeRange vmTimeRange = null;
        com.prisavan.module_interaction.ui.widget.main_activity.StressChartViewModel vm = mVm;
        java.lang.String vmSelectedStressGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmSelectedDate = null;
        com.prisavan.module_interaction.ui.chart.YAxis vmYAxisObservableFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmSelectedStress = null;
        androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> vmChartBarDataObservableField = null;
        java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>> vmChartBarDataObservableFieldGet = null;
        int vmTimeRangeDayViewVisibleViewGone = 0;
        int vmSelectedValueInt1 = 0;
        com.prisavan.module_interaction.ui.chart.BaseChart.OnDataSelectedListener vmOnDataSelectedListener = null;
        int vmTimeRangeDayViewGoneViewVisible = 0;
        com.prisavan.module_interaction.ui.chart.XAxis vmXAxisObservableFieldGet = null;
        java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.line_chart.LineChartData>> vmChartLineDataObservableFieldGet = null;
        java.lang.String vmStressScopeStressStr = null;
        boolean vmSelectedValueInt1Int80 = false;
        boolean vmSelectedStressEqualsDash = false;
        androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.line_chart.LineChartData>>> vmChartLineDataObservableField = null;
        androidx.databinding.ObservableInt vmSelectedValue = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> vmXAxisObservableField = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> vmYAxisObservableField = null;
        boolean vmSelectedValueInt1Int60 = false;
        boolean vmSelectedValueInt1Int30 = false;

        // Time range and listener are re-read only when vm is replaced or everything is
        // invalidated. With a null vm, vmTimeRange stays null and is not DAY.
        if ((dirtyFlags & 0x180L) != 0) {


                if (vm != null) {
                    // read vm.timeRange
                    vmTimeRange = vm.timeRange;
                    // read vm.onDataSelectedListener
                    vmOnDataSelectedListener = vm.onDataSelectedListener;
                }


                // read vm.timeRange == TimeRange.DAY
                boolean vmTimeRangeDay = (vmTimeRange == com.prisavan.module_interaction.ui.widget.main_activity.TimeRange.DAY);
            if((dirtyFlags & 0x180L) != 0) {
                if(vmTimeRangeDay) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
            }

            // read vm.timeRange == TimeRange.DAY ? View.GONE : View.VISIBLE
            vmTimeRangeDayViewGoneViewVisible = ((vmTimeRangeDay) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read vm.timeRange == TimeRange.DAY ? View.VISIBLE : View.GONE
            vmTimeRangeDayViewVisibleViewGone = ((vmTimeRangeDay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


        }
        if ((dirtyFlags & 0x181L) != 0) {


                if (vm != null) {
                    // read vm.xAxisObservableField
                    vmXAxisObservableField = vm.xAxisObservableField;
                }
                // Points local id 0 at the current xAxis field, or unregisters it when the field
                // is null, so a set on a newly swapped field still reaches
                // onChangeVmXAxisObservableField.
                updateRegistration(0, vmXAxisObservableField);


                if (vmXAxisObservableField != null) {
                    // read vm.xAxisObservableField.get()
                    vmXAxisObservableFieldGet = vmXAxisObservableField.get();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {


                if (vm != null) {
                    // read vm.selectedValue
                    vmSelectedValue = vm.selectedValue;
                }
                updateRegistration(1, vmSelectedValue);


                if (vmSelectedValue != null) {
                    // read vm.selectedValue.get()
                    vmSelectedValueInt1 = vmSelectedValue.get();
                }


                // read vm.selectedValue.get() >= 80
                vmSelectedValueInt1Int80 = (vmSelectedValueInt1) >= (80);
            // Values of 80 and up skip the lower thresholds. Below 80, bit 0x200 is set, which
            // opens the 60 check further down in this same pass.
            if((dirtyFlags & 0x182L) != 0) {
                if(vmSelectedValueInt1Int80) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {


                if (vm != null) {
                    // read vm.selectedDate
                    vmSelectedDate = vm.selectedDate;
                }
                updateRegistration(2, vmSelectedDate);


                if (vmSelectedDate != null) {
                    // read vm.selectedDate.get()
                    vmSelectedDateGet = vmSelectedDate.get();
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {


                if (vm != null) {
                    // read vm.chartBarDataObservableField
                    vmChartBarDataObservableField = vm.chartBarDataObservableField;
                }
                updateRegistration(3, vmChartBarDataObservableField);


                if (vmChartBarDataObservableField != null) {
                    // read vm.chartBarDataObservableField.get()
                    vmChartBarDataObservableFieldGet = vmChartBarDataObservableField.get();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {


                if (vm != null) {
                    // read vm.selectedStress
                    vmSelectedStress = vm.selectedStress;
                }
                updateRegistration(4, vmSelectedStress);


                if (vmSelectedStress != null) {
                    // read vm.selectedStress.get()
                    vmSelectedStressGet = vmSelectedStress.get();
                }


                // A null stress string leaves vmSelectedStressEqualsDash false, so mboundView2
                // stays visible; only exactly "--" hides it.
                if (vmSelectedStressGet != null) {
                    // read vm.selectedStress.get().equals("--")
                    vmSelectedStressEqualsDash = (vmSelectedStressGet).equals("--");
                }
            if((dirtyFlags & 0x190L) != 0) {
                if(vmSelectedStressEqualsDash) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // stressScope receives the raw string, which may be null, and its result becomes
                // mboundView4's text.
                if (vm != null) {
                    // read vm.stressScope(vm.selectedStress.get())
                    vmStressScopeStressStr = vm.stressScope(vmSelectedStressGet);
                }

            // read vm.selectedStress.get().equals("--") ? View.GONE : View.VISIBLE
            vmSelectedStressEqualsDashViewGoneViewVisible = ((vmSelectedStressEqualsDash) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {


                if (vm != null) {
                    // read vm.chartLineDataObservableField
                    vmChartLineDataObservableField = vm.chartLineDataObservableField;
                }
                updateRegistration(5, vmChartLineDataObservableField);


                if (vmChartLineDataObservableField != null) {
                    // read vm.chartLineDataObservableField.get()
                    vmChartLineDataObservableFieldGet = vmChartLineDataObservableField.get();
                }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {


                if (vm != null) {
                    // read vm.yAxisObservableField
                    vmYAxisObservableField = vm.yAxisObservableField;
                }
                updateRegistration(6, vmYAxisObservableField);


                if (vmYAxisObservableField != null) {
                    // read vm.yAxisObservableField.get()
                    vmYAxisObservableFieldGet = vmYAxisObservableField.get();
                }
        }
        // Reached only when selectedValue is below 80. It reads and registers the value again, and
        // below 60 it sets 0x8000 to open the 30 check.
        if ((dirtyFlags & 0x200L) != 0) {


                if (vm != null) {
                    // read vm.selectedValue
                    vmSelectedValue = vm.selectedValue;
                }
                updateRegistration(1, vmSelectedValue);


                if (vmSelectedValue != null) {
                    // read vm.selectedValue.get()
                    vmSelectedValueInt1 = vmSelectedValue.get();
                }


                // read vm.selectedValue.get() >= 60
                vmSelectedValueInt1Int60 = (vmSelectedValueInt1) >= (60);
            if((dirtyFlags & 0x200L) != 0) {
                if(vmSelectedValueInt1Int60) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }

        // Sets the base color for values under 60: 30 to 59 get color_24B96E, and under 30
        // (including 0 from a null vm) get color_36D2FF. The color resolves against mboundView4's
        // context.
        if ((dirtyFlags & 0x8000L) != 0) {


                // read vm.selectedValue.get() >= 30
                vmSelectedValueInt1Int30 = (vmSelectedValueInt1) >= (30);
            if((dirtyFlags & 0x8000L) != 0) {
                if(vmSelectedValueInt1Int30) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

            // read vm.selectedValue.get() >= 30 ? @color/color_24B96E : @color/color_36D2FF
            vmSelectedValueInt1Color24B96EVmSelectedValueInt2Color36D2FFVmSelectedValueInt3ColorFF9B2EVmSelectedValueInt4ColorFf0008 = ((vmSelectedValueInt1Int30) ? (getColorFromResource(mboundView4, R.color.color_24B96E)) : (getColorFromResource(mboundView4, R.color.color_36D2FF)));
        }
        // For 60 to 79 the base color is overwritten with color_FF9B2E. Under 60,
        // vmSelectedValueInt1Int60 stayed false, so the base color stands.
        if ((dirtyFlags & 0x200L) != 0) {
            // read vm.selectedValue.get() >= 60 ? @color/color_FF9B2E : lower range color
            if (vmSelectedValueInt1Int60) {
                vmSelectedValueInt1Color24B96EVmSelectedValueInt2Color36D2FFVmSelectedValueInt3ColorFF9B2EVmSelectedValueInt4ColorFf0008 = getColorFromResource(mboundView4, R.color.color_FF9B2E);
            }
        }
        // For 80 and up the lower checks never ran, so this is the only assignment. Trace: 85
        // gives color_ff0008, 65 color_FF9B2E, 45 color_24B96E and 10 color_36D2FF.
        if ((dirtyFlags & 0x182L) != 0) {
            // read vm.selectedValue.get() >= 80 ? @color/color_ff0008 : lower range color
            if (vmSelectedValueInt1Int80) {
                vmSelectedValueInt1Color24B96EVmSelectedValueInt2Color36D2FFVmSelectedValueInt3ColorFF9B2EVmSelectedValueInt4ColorFf0008 = getColorFromResource(mboundView4, R.color.color_ff0008);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x184L) != 0) {

            // TextViewBindingAdapter.setText does nothing when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmSelectedDateGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.mboundView2.setVisibility(vmSelectedStressEqualsDashViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmSelectedStressGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmStressScopeStressStr);
        }
        // The color is applied whenever selectedValue or vm changes, independently of the text
        // that selectedStress sets at 465.
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView4.setTextColor(vmSelectedValueInt1Color24B96EVmSelectedValueInt2Color36D2FFVmSelectedValueInt3ColorFF9B2EVmSelectedValueInt4ColorFf0008);
        }
        // Exactly one chart is visible at a time, and both receive the same listener, which may be
        // null.
        if ((dirtyFlags & 0x180L) != 0) {

            this.mboundView5.setVisibility(vmTimeRangeDayViewGoneViewVisible);
            this.mboundView5.setOnDataSelectedListener(vmOnDataSelectedListener);
            this.mboundView6.setVisibility(vmTimeRangeDayViewVisibleViewGone);
            this.mboundView6.setOnDataSelectedListener(vmOnDataSelectedListener);
        }
        // Line data goes only to the line chart and bar data only to the bar chart. The axes below
        // go to both charts, even while one is hidden.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.mboundView5.setChartDatas(vmChartLineDataObservableFieldGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView5.setXAxis(vmXAxisObservableFieldGet);
            this.mboundView6.setXAxis(vmXAxisObservableFieldGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.mboundView5.setYAxis(vmYAxisObservableFieldGet);
            this.mboundView6.setYAxis(vmYAxisObservableFieldGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.mboundView6.setChartDatas(vmChartBarDataObservableFieldGet);
        }
    }
}
