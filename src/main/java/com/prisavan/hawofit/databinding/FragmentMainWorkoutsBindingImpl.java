/*
 * Keeps the workouts screen's views in step with a MainWorkoutsViewModel. setVm stores the model,
 * and six observable members of it are registered under local ids 0 to 5; each change sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits and
 * re-reads only the members whose bits are set, or all of them when the model bit 0x40 or the
 * full-refresh bit 0x80 is set. From them it derives texts, stroke colours and visibilities and
 * writes them to the bar chart, the three switchers, the text views and the list. Flag reads and
 * writes happen under the object's lock, while view writes happen outside it.
 */
package com.prisavan.hawofit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.hawofit.R;
import com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentMainWorkoutsBindingImpl extends FragmentMainWorkoutsBinding {

    /**
     * There are no included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and stored in fixed
        // slots: app_bar at 15 and swiperefresh at 16, the last two of the 17 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 15);
        sViewsWithIds.put(R.id.swiperefresh, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each mboundViewN holds the view at index N of the bindings array; these views carry bound
     * expressions but are private here instead of exposed on the parent.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings walks the root's hierarchy and fills an array of 17 views (indexes 0 to 16)
     * before the private constructor sorts them into fields.
     */
    public FragmentMainWorkoutsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMainWorkoutsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots, matching onFieldChange cases 0 to 5; the
        // remaining arguments are views picked from the array by index and handed to the parent's
        // public fields.
        super(bindingComponent, root, 6
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[15]
            , (com.prisavan.module_interaction.ui.chart.bar_chart.BarChartNew) bindings[4]
            , (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[5]
            , (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[7]
            , (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // mapBindings uses these tags to locate views; once each view is stored in a field its tag
        // is cleared.
        this.barchart.setTag(null);
        this.consumeSwitcher.setTag(null);
        this.durationSwitcher.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.recyclerview.widget.RecyclerView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mileageSwitcher.setTag(null);
        this.tvTotalDistance.setTag(null);
        this.tvTotalDistanceValue.setTag(null);
        // setRootTag links the root to this binding so it can be looked up from the root later;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This replaces rather than ORs, leaving only 0x80. Since 0x80 is part of every low-bit
        // mask tested in executeBindings, every view is rewritten, including the distance label
        // that only bit 0x80 refreshes.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the all-ones value the field starts with; the lock
        // keeps the read consistent with writers.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 33 is accepted and routed to setVm; any other id leaves the binding
        // untouched and returns false, telling the caller the variable is not part of this layout.
        boolean variableSet = true;
        if (33 == variableId) {
            setVm((com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then sets 0x40, so the next pass re-reads every member from the new
     * model. Every mask in executeBindings except the lone 0x80 includes 0x40, so a new model, or
     * null, refreshes everything but the distance label.
     */
    public void setVm(@Nullable com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Reports the change under the same id 33 used by setVariable, then schedules
        // executeBindings.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 y axis, 1 x
        // axis, 2 items, 3 chart type, 4 bar data, 5 selected date. Returning true asks the
        // library to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmYAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis>) object, fieldId);
            case 1 :
                return onChangeVmXAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis>) object, fieldId);
            case 2 :
                return onChangeVmItems((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel.WorkoutItem>) object, fieldId);
            case 3 :
                return onChangeVmChartTypeObservableField((androidx.databinding.ObservableField<com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel.ChartType>) object, fieldId);
            case 4 :
                return onChangeVmBarObservableArrayList((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>) object, fieldId);
            case 5 :
                return onChangeVmSelectedDate((androidx.databinding.ObservableField<java.util.Date>) object, fieldId);
        }
        return false;
    }
    /**
     * Only notifications carrying BR._all mark bit 0x1; any other field id is ignored and returns
     * false, so no rebind follows. The five handlers below follow the same pattern with bits 0x2,
     * 0x4, 0x8, 0x10 and 0x20.
     */
    private boolean onChangeVmYAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> VmYAxisObservableField, int fieldId) {
        if (fieldId == com.prisavan.hawofit.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmXAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> VmXAxisObservableField, int fieldId) {
        if (fieldId == com.prisavan.hawofit.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmItems(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel.WorkoutItem> Vmitems, int fieldId) {
        if (fieldId == com.prisavan.hawofit.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChartTypeObservableField(androidx.databinding.ObservableField<com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel.ChartType> VmChartTypeObservableField, int fieldId) {
        if (fieldId == com.prisavan.hawofit.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBarObservableArrayList(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>> VmBarObservableArrayList, int fieldId) {
        if (fieldId == com.prisavan.hawofit.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedDate(androidx.databinding.ObservableField<java.util.Date> VmSelectedDate, int fieldId) {
        if (fieldId == com.prisavan.hawofit.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change that arrives during this pass sets
        // mDirtyFlags again and triggers another pass instead of being lost. Bits from 0x100
        // upward are written only to this local copy to record branch outcomes, and of them only
        // 0x100000 is read again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmGetTotalDurationVmItems = null;
        com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel.ChartType vmChartTypeObservableFieldGet = null;
        boolean vmItemsIsEmpty = false;
        java.lang.String vmGetUnitByChartTypeInParentheses = null;
        java.lang.String vmGetTotalDistanceVmItems = null;
        int vmItemsIsEmptyViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>> vmBarObservableArrayList = null;
        com.prisavan.module_interaction.ui.chart.YAxis vmYAxisObservableFieldGet = null;
        androidx.databinding.ObservableField<java.util.Date> vmSelectedDate = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> vmXAxisObservableField = null;
        com.prisavan.module_interaction.ui.chart.XAxis vmXAxisObservableFieldGet = null;
        int vmChartTypeCaloriesStrokeColor = 0;
        java.lang.String vmGetValueByChartType = null;
        java.lang.String vmGetTotalCaloriesVmItems = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> vmYAxisObservableField = null;
        boolean vmSelectedDateGetJavaLangObjectNull = false;
        int vmChartTypeDistanceStrokeColor = 0;
        androidx.databinding.ObservableField<com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel.ChartType> vmChartTypeObservableField = null;
        java.util.Date vmSelectedDateGet = null;
        com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel.WorkoutItem> vmItems = null;
        java.lang.String vmFormatSelectedDateRange = null;
        int vmItemsIsEmptyViewVISIBLEViewGONE = 0;
        ItemBinding vmItemBinding = null;
        // The model is read once into a local so a concurrent setVm cannot change it midway; a
        // null model leaves every derived local at its default of null, false or 0.
        com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel vm = mVm;
        int vmChartTypeTimeStrokeColor = 0;
        boolean vmSelectedDateGetJavaLangObjectNullBooleanTrueVmItemsIsEmpty = false;
        int vmSelectedDateGetJavaLangObjectNullBooleanTrueVmItemsIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String vmFormatSelectedDate = null;

        // 0xff covers the six member bits, the model bit 0x40 and the full-refresh bit 0x80; each
        // block below adds 0xc0 to its own member bits, so a new model or a full refresh always
        // reaches it.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.yAxisObservableField
                        vmYAxisObservableField = vm.yAxisObservableField;
                    }
                    // Registering on each pass moves the listener in slot 0 to whatever field the
                    // current model holds, so a replaced model's field no longer drives rebinds
                    // here.
                    updateRegistration(0, vmYAxisObservableField);


                    if (vmYAxisObservableField != null) {
                        // read vm.yAxisObservableField.get()
                        vmYAxisObservableFieldGet = vmYAxisObservableField.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read vm.xAxisObservableField
                        vmXAxisObservableField = vm.xAxisObservableField;
                    }
                    updateRegistration(1, vmXAxisObservableField);


                    if (vmXAxisObservableField != null) {
                        // read vm.xAxisObservableField.get()
                        vmXAxisObservableFieldGet = vmXAxisObservableField.get();
                    }
            }
            // The item binding is read with the item mask only, because the adapter call that uses
            // it is gated by the same 0xc4 mask.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.itemBinding
                        vmItemBinding = vm.itemBinding;
                    }
            }
            // 0xec joins items (0x4), chart type (0x8) and selected date (0x20) because
            // getValueByChartType needs all three; any one of them changing re-reads and
            // re-registers the other two as well.
            if ((dirtyFlags & 0xecL) != 0) {

                    if (vm != null) {
                        // read vm.items
                        vmItems = vm.items;
                        // read vm.chartTypeObservableField
                        vmChartTypeObservableField = vm.chartTypeObservableField;
                        // read vm.selectedDate
                        vmSelectedDate = vm.selectedDate;
                    }
                    updateRegistration(2, vmItems);
                    updateRegistration(3, vmChartTypeObservableField);
                    updateRegistration(5, vmSelectedDate);


                // isEmpty is computed here only when the items, model or full-refresh bits are
                // dirty; a pass triggered by the date alone skips it and relies on the 0x100000
                // block further down.
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (vmItems != null) {
                            // read vm.items.isEmpty()
                            vmItemsIsEmpty = vmItems.isEmpty();
                        }
                    // Records the outcome in derived bits, 0x800 and 0x20000 for empty, 0x400 and
                    // 0x10000 otherwise; these bits are not read later in this method.
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(vmItemsIsEmpty) {
                                dirtyFlags |= 0x20800L;
                        }
                        else {
                                dirtyFlags |= 0x10400L;
                        }
                    }


                        // read com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel.getTotalDuration(vm.items)
                        vmGetTotalDurationVmItems = MainWorkoutsViewModel.getTotalDuration(vmItems);
                        // read com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel.getTotalCalories(vm.items)
                        vmGetTotalCaloriesVmItems = MainWorkoutsViewModel.getTotalCalories(vmItems);
                        // read com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel.getTotalDistance(vm.items)
                        vmGetTotalDistanceVmItems = MainWorkoutsViewModel.getTotalDistance(vmItems);
                        // read vm.items.isEmpty() ? View.VISIBLE : View.GONE
                        vmItemsIsEmptyViewVISIBLEViewGONE = ((vmItemsIsEmpty) ? (View.VISIBLE) : (View.GONE));
                        // read vm.items.isEmpty() ? View.GONE : View.VISIBLE
                        vmItemsIsEmptyViewGONEViewVISIBLE = ((vmItemsIsEmpty) ? (View.GONE) : (View.VISIBLE));
                }

                    // Both gets run whenever the 0xec block runs, because the chart-type block,
                    // the date blocks and getValueByChartType all use their results.
                    if (vmChartTypeObservableField != null) {
                        // read vm.chartTypeObservableField.get()
                        vmChartTypeObservableFieldGet = vmChartTypeObservableField.get();
                    }
                    if (vmSelectedDate != null) {
                        // read vm.selectedDate.get()
                        vmSelectedDateGet = vmSelectedDate.get();
                    }

                // Example: chart type TIME makes only the TIME comparison true, so
                // durationSwitcher gets stroke 0xffc1c1c1 and the other two get 0; a null type
                // matches none, so all three get 0. The unit text is "(" + unit + ")", so a null
                // unit from getUnitByChartType shows as "(null)".
                if ((dirtyFlags & 0xc8L) != 0) {

                        // read com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel.ChartType.DISTANCE == vm.chartTypeObservableField.get()
                        boolean vmChartTypeObservableFieldGetChartTypeDISTANCE = false;
                        // read com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel.ChartType.TIME == vm.chartTypeObservableField.get()
                        boolean vmChartTypeObservableFieldGetChartTypeTIME = false;
                        // read com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel.ChartType.CALORIES == vm.chartTypeObservableField.get()
                        boolean vmChartTypeObservableFieldGetChartTypeCALORIES = false;

                            // Reference comparison is enough for enum constants and handles a null
                            // chart type without throwing.
                            vmChartTypeObservableFieldGetChartTypeDISTANCE = com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel.ChartType.DISTANCE == vmChartTypeObservableFieldGet;
                            vmChartTypeObservableFieldGetChartTypeTIME = com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel.ChartType.TIME == vmChartTypeObservableFieldGet;
                            vmChartTypeObservableFieldGetChartTypeCALORIES = com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel.ChartType.CALORIES == vmChartTypeObservableFieldGet;
                            // read com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel.getUnitByChartType(vm.chartTypeObservableField.get())
                            java.lang.String vmGetUnitByChartType = MainWorkoutsViewModel.getUnitByChartType(vmChartTypeObservableFieldGet);
                        // These three branches only record outcome bits in the local copy; the
                        // stroke colours below use the booleans directly.
                        if((dirtyFlags & 0xc8L) != 0) {
                            if(vmChartTypeObservableFieldGetChartTypeDISTANCE) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }
                        if((dirtyFlags & 0xc8L) != 0) {
                            if(vmChartTypeObservableFieldGetChartTypeTIME) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }
                        if((dirtyFlags & 0xc8L) != 0) {
                            if(vmChartTypeObservableFieldGetChartTypeCALORIES) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }


                        // read vm.chartTypeObservableField.get() == DISTANCE ? #C1C1C1 : 0
                        vmChartTypeDistanceStrokeColor = ((vmChartTypeObservableFieldGetChartTypeDISTANCE) ? (0xffc1c1c1) : (0));
                        // read vm.chartTypeObservableField.get() == TIME ? #C1C1C1 : 0
                        vmChartTypeTimeStrokeColor = ((vmChartTypeObservableFieldGetChartTypeTIME) ? (0xffc1c1c1) : (0));
                        // read vm.chartTypeObservableField.get() == CALORIES ? #C1C1C1 : 0
                        vmChartTypeCaloriesStrokeColor = ((vmChartTypeObservableFieldGetChartTypeCALORIES) ? (0xffc1c1c1) : (0));
                        // read ("(") + (com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel.getUnitByChartType(vm.chartTypeObservableField.get())) + (")")
                        vmGetUnitByChartTypeInParentheses = (("(") + (vmGetUnitByChartType))
                            + (")");
                }

                // A non-null date sets bit 0x100000, which sends control into the block after this
                // chain so isEmpty is available even when only the date changed.
                if ((dirtyFlags & 0xe4L) != 0) {

                        // read vm.selectedDate.get() == null
                        vmSelectedDateGetJavaLangObjectNull = (vmSelectedDateGet) == (null);
                    if((dirtyFlags & 0xe4L) != 0) {
                        if(vmSelectedDateGetJavaLangObjectNull) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                }
                // The date text and the date-range text depend only on the selected date, hence
                // mask 0xe0 without the item or chart-type bits.
                if ((dirtyFlags & 0xe0L) != 0) {

                        // read com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel.formatSelectedDate(vm.selectedDate.get())
                        vmFormatSelectedDate = MainWorkoutsViewModel.formatSelectedDate(vmSelectedDateGet);
                        // read com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel.formatSelectedDateRange(vm.selectedDate.get())
                        vmFormatSelectedDateRange = MainWorkoutsViewModel.formatSelectedDateRange(vmSelectedDateGet);
                }

                    // read com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel.getValueByChartType(vm.chartTypeObservableField.get(), vm.items, vm.selectedDate.get())
                    vmGetValueByChartType = MainWorkoutsViewModel.getValueByChartType(vmChartTypeObservableFieldGet, vmItems, vmSelectedDateGet);
            }
            // Mask 0xd0 means the bar list or the model changed; the list object is passed to the
            // chart as is, and its own change notifications set bit 0x10.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.barObservableArrayList
                        vmBarObservableArrayList = vm.barObservableArrayList;
                    }
                    updateRegistration(4, vmBarObservableArrayList);
            }
        }
        // the selected date is set, so the emptiness of the list decides the range visibility
        if ((dirtyFlags & 0x100000L) != 0) {

                // Recomputes isEmpty for the date-only case; when the 0xc4 block already ran, this
                // gives the same value.
                if (vmItems != null) {
                    // read vm.items.isEmpty()
                    vmItemsIsEmpty = vmItems.isEmpty();
                }
            if((dirtyFlags & 0xc4L) != 0) {
                if(vmItemsIsEmpty) {
                        dirtyFlags |= 0x20800L;
                }
                else {
                        dirtyFlags |= 0x10400L;
                }
            }
        }

        // Example: a date set with an empty list gives true, so mboundView12 is GONE. A null date
        // short-circuits to true without consulting isEmpty, so the range text is hidden whenever
        // there is no date.
        if ((dirtyFlags & 0xe4L) != 0) {

                // read vm.selectedDate.get() == null ? true : vm.items.isEmpty()
                vmSelectedDateGetJavaLangObjectNullBooleanTrueVmItemsIsEmpty = ((vmSelectedDateGetJavaLangObjectNull) ? (true) : (vmItemsIsEmpty));
            if((dirtyFlags & 0xe4L) != 0) {
                if(vmSelectedDateGetJavaLangObjectNullBooleanTrueVmItemsIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read (vm.selectedDate.get() == null ? true : vm.items.isEmpty()) ? View.GONE : View.VISIBLE
                vmSelectedDateGetJavaLangObjectNullBooleanTrueVmItemsIsEmptyViewGONEViewVISIBLE = ((vmSelectedDateGetJavaLangObjectNullBooleanTrueVmItemsIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {

            // Views are written only after all reads, and each setter runs only when its inputs'
            // bits were dirty in this snapshot.
            this.barchart.setChartDatas(vmBarObservableArrayList);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.barchart.setXAxis(vmXAxisObservableFieldGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.barchart.setYAxis(vmYAxisObservableFieldGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Exactly one switcher gets the non-zero stroke when the chart type is DISTANCE, TIME
            // or CALORIES; otherwise all three get 0.
            this.consumeSwitcher.setStrokeColor(vmChartTypeCaloriesStrokeColor);
            this.durationSwitcher.setStrokeColor(vmChartTypeTimeStrokeColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmGetUnitByChartTypeInParentheses);
            this.mileageSwitcher.setStrokeColor(vmChartTypeDistanceStrokeColor);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmFormatSelectedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmFormatSelectedDateRange);
        }
        if ((dirtyFlags & 0xe4L) != 0) {

            // Visibility uses mask 0xe4 instead of the range text's 0xe0, because it also depends
            // on the item list.
            this.mboundView12.setVisibility(vmSelectedDateGetJavaLangObjectNullBooleanTrueVmItemsIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The empty-state text and the list swap visibility: an empty list shows mboundView13
            // and hides mboundView14, and a non-empty one does the reverse. A null list leaves
            // isEmpty false, so the list is shown.
            this.mboundView13.setVisibility(vmItemsIsEmptyViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(vmItemsIsEmptyViewGONEViewVISIBLE);
            // The adapter is rebound with the current item binding and list, and the three totals
            // below are computed from that same list.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView14, vmItemBinding, vmItems, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmGetTotalCaloriesVmItems);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmGetTotalDurationVmItems);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalDistanceValue, vmGetTotalDistanceVmItems);
        }
        if ((dirtyFlags & 0xecL) != 0) {

            // Mask 0xec matches the three inputs of getValueByChartType, so any of them changing
            // refreshes this text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmGetValueByChartType);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Only bit 0x80, set by invalidateAll, reaches this line; setVm and member changes
            // never refresh the distance label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalDistance, com.prisavan.module_service.util.ResourceUtils.getDistanceShortText());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.yAxisObservableField
        flag 1 (0x2L): vm.xAxisObservableField
        flag 2 (0x4L): vm.items
        flag 3 (0x8L): vm.chartTypeObservableField
        flag 4 (0x10L): vm.barObservableArrayList
        flag 5 (0x20L): vm.selectedDate
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
        flag 8 (0x100L), flag 9 (0x200L): vm.selectedDate.get() == null ? true : vm.items.isEmpty()
        flag 10 (0x400L), flag 11 (0x800L): vm.items.isEmpty()
        flag 12 (0x1000L), flag 13 (0x2000L): ChartType.CALORIES == vm.chartTypeObservableField.get()
        flag 14 (0x4000L), flag 15 (0x8000L): ChartType.TIME == vm.chartTypeObservableField.get()
        flag 16 (0x10000L), flag 17 (0x20000L): vm.items.isEmpty()
        flag 18 (0x40000L), flag 19 (0x80000L): ChartType.DISTANCE == vm.chartTypeObservableField.get()
        flag 20 (0x100000L), flag 21 (0x200000L): vm.selectedDate.get() == null
    flag mapping end*/
}
