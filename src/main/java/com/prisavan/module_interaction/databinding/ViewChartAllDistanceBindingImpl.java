/*
 * Keeps the views of a distance chart card in step with a DistanceALLChartViewModel. Two things
 * mark work by setting a bit in mDirtyFlags and asking for a rebind: a call to setVm, or a change
 * in one of the model's nine observable fields. executeBindings later takes and clears those bits
 * under the lock. It then re-reads only the fields whose bits are set and pushes the values into
 * the text views, the arrow image and the bar chart. Each observable it reads is re-registered
 * with updateRegistration under the same local id that onFieldChange switches on, so those ids
 * must stay matched.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ViewChartAllDistanceBindingImpl extends ViewChartAllDistanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The layout has no included layouts, and only one view is found by id. That view takes
        // slot 10, after the ten tagged views in slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_jump_detail, 10);
    }
    // views
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.bar_chart.BarChart mboundView9;

    /**
     * mapBindings walks the root and fills an 11-slot array. Slots 0 to 9 come from the views'
     * binding tags and slot 10 from the id table above; the private constructor then casts each
     * slot to its view type.
     */
    public ViewChartAllDistanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewChartAllDistanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable fields this binding may listen to, local ids 0 to 8. Slot
        // 10 is handed to the parent class as the rlJumpDetail view.
        super(bindingComponent, root, 9
            , (android.widget.RelativeLayout) bindings[10]
            );
        this.mboundView0 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[0];
        // Clears the marker tag that mapBindings used to place this view in slot 0; every bound
        // view below gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.prisavan.module_interaction.ui.chart.bar_chart.BarChart) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones start value with the constant-values bit and schedules the first
        // executeBindings. Every mask there includes 0x400, so that first pass reads every field
        // and sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x400 alone is enough, because each block in
                // executeBindings tests a mask that contains it, so any field bits already pending
                // are covered too.
                mDirtyFlags = 0x400L;
        }
        // Only schedules the pass; the views are updated later in executeBindings, not inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views lag behind the model, including a bit added after the
            // last pass cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is known. Any other id leaves the binding unchanged and returns false, so the
        // caller can tell the variable was not used. A value of the wrong type for vm fails with a
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.activity.all.DistanceALLChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.activity.all.DistanceALLChartViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x200 is part of every field mask in executeBindings. A new model, or null,
            // therefore makes the next pass re-read all nine fields and the listener, and moves
            // the registrations to the new model's fields.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that its own vm property changed, since mVm is @Bindable
        // in the parent class.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument passed to updateRegistration in executeBindings, from
        // 0 for goalData up to 8 for yAxisObservableField. An id outside 0 to 8 returns false, so
        // nothing is marked for rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmGoalData((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsMoreYesterday((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmTodayTotal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmSelectedDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmXAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis>) object, fieldId);
            case 5 :
                return onChangeVmDifferenceString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmSelectedDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmChartDataObservableField((androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>>) object, fieldId);
            case 8 :
                return onChangeVmYAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmGoalData(androidx.databinding.ObservableField<java.lang.String> VmGoalData, int fieldId) {
        // Only a change reported with BR._all marks the field dirty, and returning true lets the
        // base class schedule a rebind. Each handler below follows the same pattern with its own
        // bit, 0x2 through 0x100, matching the flag table at the end of the class.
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
    private boolean onChangeVmSelectedDistance(androidx.databinding.ObservableField<java.lang.String> VmSelectedDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmXAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> VmXAxisObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDifferenceString(androidx.databinding.ObservableField<java.lang.String> VmDifferenceString, int fieldId) {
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
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A change that arrives while the
        // views are being set therefore adds a fresh bit and triggers another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local. If it is null, every field stays null, the
        // registrations are dropped, and the views receive null or false-based values.
        com.prisavan.module_interaction.ui.page.activity.all.DistanceALLChartViewModel vm = mVm;
        java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>> vmChartDataObservableFieldGet = null;
        java.lang.String vmTodayTotalGet = null;
        java.lang.String vmSelectedDateGet = null;
        android.graphics.drawable.Drawable mboundView4AndroidViewViewBackgroundRes2Drawable = null;
        android.graphics.drawable.Drawable vmIsMoreYesterdayDrawable = null;
        com.prisavan.module_interaction.ui.chart.YAxis vmYAxisObservableFieldGet = null;
        java.lang.String vmSelectedDistanceGet = null;
        boolean vmIsMoreYesterdayGet = false;
        com.prisavan.module_interaction.ui.chart.XAxis vmXAxisObservableFieldGet = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> vmXAxisObservableField = null;
        androidx.databinding.ObservableField<java.lang.String> vmGoalData = null;
        androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> vmChartDataObservableField = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> vmYAxisObservableField = null;
        androidx.databinding.ObservableField<java.lang.String> vmTodayTotal = null;
        androidx.databinding.ObservableField<java.lang.String> vmSelectedDistance = null;
        java.lang.String vmDifferenceStringGet = null;
        com.prisavan.module_interaction.ui.chart.BaseChart.OnDataSelectedListener vmOnDataSelectedListener = null;
        android.graphics.drawable.Drawable mboundView4AndroidViewViewBackgroundRes1Drawable = null;
        androidx.databinding.ObservableField<java.lang.String> vmDifferenceString = null;
        androidx.databinding.ObservableBoolean vmIsMoreYesterday = null;
        androidx.databinding.ObservableField<java.lang.String> vmSelectedDate = null;
        java.lang.String vmGoalDataGet = null;

        // 0x7ff covers bits 0 to 10, everything that can be pending in mDirtyFlags. Bits 0x800 and
        // 0x1000 are only ever added to the local copy further down.
        if ((dirtyFlags & 0x7ffL) != 0) {


                // Each mask is one field bit plus 0x200 (vm) and 0x400 (constants). For example,
                // if only goalData changes, dirtyFlags is 0x1. Then 0x1 & 0x601 is non-zero while
                // 0x1 & 0x602 and every other mask give zero, so only mboundView2 is updated.
                if ((dirtyFlags & 0x601L) != 0) {

                        if (vm != null) {
                            // read vm.goalData
                            vmGoalData = vm.goalData;
                        }
                        // Re-registering under local id 0 keeps onFieldChange listening to the
                        // current model's field. Passing null when there is no model removes the
                        // old listener.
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
                        // Local id 1. If the model or the field is missing, the value stays at its
                        // false default.
                        updateRegistration(1, vmIsMoreYesterday);

                        if (vmIsMoreYesterday != null) {
                            // read vm.isMoreYesterday.get()
                            vmIsMoreYesterdayGet = vmIsMoreYesterday.get();
                        }
                    // Picks one of two local bits so that only the needed arrow drawable is
                    // loaded. True sets 0x1000 (up icon) and false sets 0x800 (down icon), so a
                    // missing model also leads to the down icon.
                    if((dirtyFlags & 0x602L) != 0) {
                        if(vmIsMoreYesterdayGet) {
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
                            // read vm.selectedDistance
                            vmSelectedDistance = vm.selectedDistance;
                        }
                        updateRegistration(3, vmSelectedDistance);

                        if (vmSelectedDistance != null) {
                            // read vm.selectedDistance.get()
                            vmSelectedDistanceGet = vmSelectedDistance.get();
                        }
                }


                if ((dirtyFlags & 0x610L) != 0) {

                        if (vm != null) {
                            // read vm.xAxisObservableField
                            vmXAxisObservableField = vm.xAxisObservableField;
                        }
                        updateRegistration(4, vmXAxisObservableField);

                        if (vmXAxisObservableField != null) {
                            // read vm.xAxisObservableField.get()
                            vmXAxisObservableFieldGet = vmXAxisObservableField.get();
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


                // onDataSelectedListener is a plain field, not an observable, so it gets no
                // registration. It is re-read only when the model is set or everything is
                // invalidated; replacing it on the model alone does not reach the chart.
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
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {

            // Each drawable is looked up only when its local bit was set above, so at most one of
            // the two is loaded per pass.
            mboundView4AndroidViewViewBackgroundRes1Drawable = com.prisavan.module_service.util.ResourceUtils.getDrawable(R.drawable.activity_icon_up_1);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            mboundView4AndroidViewViewBackgroundRes2Drawable = com.prisavan.module_service.util.ResourceUtils.getDrawable(R.drawable.activity_icon_down_1);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Worked example: isMoreYesterday true gives bits 0x602 and 0x1000, which loads the up
            // icon and chooses it here. The other drawable variable stays null but is not chosen.
            vmIsMoreYesterdayDrawable = vmIsMoreYesterdayGet ? mboundView4AndroidViewViewBackgroundRes1Drawable : mboundView4AndroidViewViewBackgroundRes2Drawable;
        }

        // Runs only after invalidateAll. The corner radius 16, shadow limit 0 and the distance
        // unit text on mboundView3 and mboundView8 never depend on the model, so setVm alone does
        // not reapply them.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView0.setAutoCornerRadius(16);
            this.mboundView0.setAutoShadowLimit(0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, com.prisavan.module_service.util.ResourceUtils.getDistanceShortText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, com.prisavan.module_service.util.ResourceUtils.getDistanceShortText());
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // mboundView1 shows todayTotal and mboundView2 shows goalData. Each is updated only
            // under its own bit, or when the model or constants change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTodayTotalGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmGoalDataGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, vmIsMoreYesterdayDrawable);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmDifferenceStringGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmSelectedDateGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmSelectedDistanceGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Chart data, listener, x axis and y axis each go to the bar chart under their own
            // masks. A change to one of them leaves the other chart setters uncalled in that pass.
            this.mboundView9.setChartDatas(vmChartDataObservableFieldGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            this.mboundView9.setOnDataSelectedListener(vmOnDataSelectedListener);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.mboundView9.setXAxis(vmXAxisObservableFieldGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.mboundView9.setYAxis(vmYAxisObservableFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.goalData
        flag 1 (0x2L): vm.isMoreYesterday
        flag 2 (0x4L): vm.todayTotal
        flag 3 (0x8L): vm.selectedDistance
        flag 4 (0x10L): vm.xAxisObservableField
        flag 5 (0x20L): vm.differenceString
        flag 6 (0x40L): vm.selectedDate
        flag 7 (0x80L): vm.chartDataObservableField
        flag 8 (0x100L): vm.yAxisObservableField
        flag 9 (0x200L): vm
        flag 10 (0x400L): constant values
        flag 11 (0x800L): !vm.isMoreYesterday -> activity_icon_down_1
        flag 12 (0x1000L): vm.isMoreYesterday -> activity_icon_up_1
    flag mapping end*/
}
