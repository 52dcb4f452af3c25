/*
 * Binds a PaiViewModel to its layout. It pushes five integer values into text views and a progress
 * bar, pushes chart data, axes and a selection listener into a line chart, and sets fixed styling
 * on several card views. Every change goes through the mDirtyFlags bitmask. Either setVm or a
 * change in one of the eight registered observables sets a bit and requests a rebind.
 * executeBindings then takes a copy of the bits, clears them, re-reads only the view model members
 * whose mask matches, and writes only to the views that depend on those members.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityPaiBindingImpl extends ActivityPaiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 12–21 hold views that are found by id alone and have no bound values. Slots 0–11
        // are the tagged views that the constructor picks out and clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 12);
        sViewsWithIds.put(R.id.chart_view_pager, 13);
        sViewsWithIds.put(R.id.constraint_layout, 14);
        sViewsWithIds.put(R.id.viewPager2, 15);
        sViewsWithIds.put(R.id.tabLayout, 16);
        sViewsWithIds.put(R.id.dot_1, 17);
        sViewsWithIds.put(R.id.dot_2, 18);
        sViewsWithIds.put(R.id.dot_3, 19);
        sViewsWithIds.put(R.id.dot_4, 20);
        sViewsWithIds.put(R.id.rl_pai_describe, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView1;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView11;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView3;
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.charts.HeartRateLineChart mboundView4;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView8;

    public ActivityPaiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 22-element array. Tagged views go
        // to their tag index, and views listed in sViewsWithIds go to the mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityPaiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the local field count. It must cover the observable ids 0–7 used by
        // updateRegistration and onFieldChange. Each bindings[i] must line up with the parent
        // constructor's parameter order, or the casts fail.
        super(bindingComponent, root, 8
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.prisavan.module_interaction.ui.widget.MyProgressBar2) bindings[9]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[21]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
            );
        // Clears the lookup tag each bound view carried for mapBindings, once the view has been
        // captured in a field.
        this.dialogProgress.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.prisavan.module_interaction.ui.chart.charts.HeartRateLineChart) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvPaiValue.setTag(null);
        this.tvPaiValue1.setTag(null);
        this.tvPaiValue2.setTag(null);
        this.tvPaiValue3.setTag(null);
        this.tvPaiValue5.setTag(null);
        // Stores this binding on the root view so that later lookups of the same root return it.
        setRootTag(root);
        // Sets flag 0x200 so that the first executeBindings reads every value and applies the
        // fixed card styling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the bits rather than OR-ing them. Every mask tested in executeBindings
                // includes 0x200, so any bits already pending are covered anyway.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending. mDirtyFlags starts as all ones, so a fresh binding
        // reports pending work until its first executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.vm is the only variable this layout accepts. Any other id returns false and leaves
        // the binding unchanged. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.pai.PaiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.pai.PaiViewModel Vm) {
        // Bit 0x100 is part of every mask except the 0x200-only styling block, so a new view model
        // re-reads and re-registers all eight fields. With a null vm, each integer stays 0 and its
        // text becomes "0", and the chart receives null data and axes.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that the vm property changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, and each case
        // must cast to that member's type. A return of true reports that the change needs a
        // rebind. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPaiLowValue((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmPaiMedialValue((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmChartLineDataObservableField((androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.line_chart.LineChartData>>>) object, fieldId);
            case 3 :
                return onChangeVmYAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis>) object, fieldId);
            case 4 :
                return onChangeVmXAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis>) object, fieldId);
            case 5 :
                return onChangeVmPaiTopValue((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeVmPaiHighValue((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeVmPaiValue((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * All eight handlers follow the same pattern. Only a whole-value change (BR._all) sets the
     * member's own bit. Any other property id is ignored and returns false.
     */
    private boolean onChangeVmPaiLowValue(androidx.databinding.ObservableInt VmPaiLowValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPaiMedialValue(androidx.databinding.ObservableInt VmPaiMedialValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChartLineDataObservableField(androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.line_chart.LineChartData>>> VmChartLineDataObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmYAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> VmYAxisObservableField, int fieldId) {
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
    private boolean onChangeVmPaiTopValue(androidx.databinding.ObservableInt VmPaiTopValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPaiHighValue(androidx.databinding.ObservableInt VmPaiHighValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPaiValue(androidx.databinding.ObservableInt VmPaiValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while this pass runs
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmPaiLowValueJavaLangObjectNull = null;
        int vmPaiLowValueGet = 0;
        androidx.databinding.ObservableInt vmPaiMedialValue = null;
        int vmPaiMedialValueGet = 0;
        com.prisavan.module_interaction.ui.chart.BaseChart.OnDataSelectedListener vmOnDataSelectedListener = null;
        java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.line_chart.LineChartData>> vmChartLineDataObservableFieldGet = null;
        com.prisavan.module_interaction.ui.chart.YAxis vmYAxisObservableFieldGet = null;
        java.lang.String vmPaiMedialValueJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.line_chart.LineChartData>>> vmChartLineDataObservableField = null;
        java.lang.String vmPaiTopValueJavaLangObjectNull = null;
        int vmPaiTopValueGet = 0;
        androidx.databinding.ObservableInt vmPaiLowValue = null;
        com.prisavan.module_interaction.ui.chart.XAxis vmXAxisObservableFieldGet = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> vmYAxisObservableField = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> vmXAxisObservableField = null;
        java.lang.String vmPaiHighValueJavaLangObjectNull = null;
        int vmPaiHighValueGet = 0;
        java.lang.String vmPaiValueJavaLangObjectNull = null;
        androidx.databinding.ObservableInt vmPaiTopValue = null;
        androidx.databinding.ObservableInt vmPaiHighValue = null;
        // Reads mVm once, so the whole pass uses a single view model even if setVm runs meanwhile.
        com.prisavan.module_interaction.ui.page.pai.PaiViewModel vm = mVm;
        int vmPaiValueGet = 0;
        androidx.databinding.ObservableInt vmPaiValue = null;

        // 0x3ff covers flag bits 0–9. With no bit set, nothing is read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Example: paiLowValue changes, so onChangeVmPaiLowValue sets 0x1. Then 0x1 & 0x301 is
            // non-zero and this block runs, while 0x1 & 0x320 is zero, so paiTopValue is not
            // re-read and tvPaiValue is not touched.
            if ((dirtyFlags & 0x301L) != 0) {

                if (vm != null) {
                    // read Vm.paiLowValue
                    vmPaiLowValue = vm.paiLowValue;
                }
                // Points local id 0 at whatever paiLowValue object the vm currently holds,
                // including null. This makes later changes to that object reach onFieldChange case
                // 0.
                updateRegistration(0, vmPaiLowValue);


                // If the observable is null, the value stays 0. A value of 42 becomes the text
                // "42" through the string concatenation.
                if (vmPaiLowValue != null) {
                    // read Vm.paiLowValue.get()
                    vmPaiLowValueGet = vmPaiLowValue.get();
                }


                // read ("") + (Vm.paiLowValue.get())
                vmPaiLowValueJavaLangObjectNull = ("") + (vmPaiLowValueGet);
            }
            // Same read-register-format steps for paiTopValue under bit 0x20, using registration
            // id 5.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (vm != null) {
                        // read Vm.paiTopValue
                        vmPaiTopValue = vm.paiTopValue;
                    }
                    updateRegistration(5, vmPaiTopValue);


                    if (vmPaiTopValue != null) {
                        // read Vm.paiTopValue.get()
                        vmPaiTopValueGet = vmPaiTopValue.get();
                    }


                    // read ("") + (Vm.paiTopValue.get())
                    vmPaiTopValueJavaLangObjectNull = ("") + (vmPaiTopValueGet);
            }
            // Same steps for paiMedialValue under bit 0x2, using registration id 1.
            if ((dirtyFlags & 0x302L) != 0) {


                if (vm != null) {
                    // read Vm.paiMedialValue
                    vmPaiMedialValue = vm.paiMedialValue;
                }
                updateRegistration(1, vmPaiMedialValue);


                if (vmPaiMedialValue != null) {
                    // read Vm.paiMedialValue.get()
                    vmPaiMedialValueGet = vmPaiMedialValue.get();
                }


                // read ("") + (Vm.paiMedialValue.get())
                vmPaiMedialValueJavaLangObjectNull = ("") + (vmPaiMedialValueGet);
            }
            // Same steps for paiHighValue under bit 0x40, using registration id 6.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (vm != null) {
                        // read Vm.paiHighValue
                        vmPaiHighValue = vm.paiHighValue;
                    }
                    updateRegistration(6, vmPaiHighValue);


                    if (vmPaiHighValue != null) {
                        // read Vm.paiHighValue.get()
                        vmPaiHighValueGet = vmPaiHighValue.get();
                    }


                    // read ("") + (Vm.paiHighValue.get())
                    vmPaiHighValueJavaLangObjectNull = ("") + (vmPaiHighValueGet);
            }
            // paiValue (bit 0x80, id 7) feeds two views. The progress bar gets the raw int and
            // tvPaiValue5 gets its text form.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (vm != null) {
                        // read Vm.paiValue
                        vmPaiValue = vm.paiValue;
                    }
                    updateRegistration(7, vmPaiValue);


                    if (vmPaiValue != null) {
                        // read Vm.paiValue.get()
                        vmPaiValueGet = vmPaiValue.get();
                    }


                    // read ("") + (Vm.paiValue.get())
                    vmPaiValueJavaLangObjectNull = ("") + (vmPaiValueGet);
            }
            // onDataSelectedListener is a plain field with no registration. It is re-read only
            // when the vm is replaced or the binding is invalidated (0x300). Assigning a new
            // listener on the same vm does not reach the chart until one of those happens.
            if ((dirtyFlags & 0x300L) != 0) {



                    if (vm != null) {
                        // read Vm.onDataSelectedListener
                        vmOnDataSelectedListener = vm.onDataSelectedListener;
                    }
            }
            // The chart list is passed through unconverted. A null field or a null value gives
            // setChartDatas a null.
            if ((dirtyFlags & 0x304L) != 0) {


                if (vm != null) {
                    // read Vm.chartLineDataObservableField
                    vmChartLineDataObservableField = vm.chartLineDataObservableField;
                }
                updateRegistration(2, vmChartLineDataObservableField);


                if (vmChartLineDataObservableField != null) {
                    // read Vm.chartLineDataObservableField.get()
                    vmChartLineDataObservableFieldGet = vmChartLineDataObservableField.get();
                }
            }
            // Y-axis read under bit 0x8, using registration id 3.
            if ((dirtyFlags & 0x308L) != 0) {


                if (vm != null) {
                    // read Vm.yAxisObservableField
                    vmYAxisObservableField = vm.yAxisObservableField;
                }
                updateRegistration(3, vmYAxisObservableField);


                if (vmYAxisObservableField != null) {
                    // read Vm.yAxisObservableField.get()
                    vmYAxisObservableFieldGet = vmYAxisObservableField.get();
                }
            }
            // X-axis read under bit 0x10, using registration id 4.
            if ((dirtyFlags & 0x310L) != 0) {


                if (vm != null) {
                    // read Vm.xAxisObservableField
                    vmXAxisObservableField = vm.xAxisObservableField;
                }
                updateRegistration(4, vmXAxisObservableField);


                if (vmXAxisObservableField != null) {
                    // read Vm.xAxisObservableField.get()
                    vmXAxisObservableFieldGet = vmXAxisObservableField.get();
                }
            }
        }
        // All writes happen after all reads. Each view is guarded by the same mask as the value it
        // shows, so views with unchanged inputs are left alone.
        if ((dirtyFlags & 0x380L) != 0) {

            this.dialogProgress.setProgress(vmPaiValueGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaiValue5, vmPaiValueJavaLangObjectNull);
        }
        // The fixed card values are applied only on a full invalidate (0x200). Replacing the vm
        // (0x100) does not apply them again.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView1.setMyShadowLimit(1);
            this.mboundView11.setAutoCornerRadius(16);
            this.mboundView11.setAutoShadowLimit(3);
            this.mboundView3.setMyShadowLimit(7);
            this.mboundView8.setMyShadowLimit(7);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Each of the four chart inputs has its own mask. For example, a new x-axis alone
            // (0x10) calls only setXAxis.
            this.mboundView4.setChartDatas(vmChartLineDataObservableFieldGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.mboundView4.setOnDataSelectedListener(vmOnDataSelectedListener);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.mboundView4.setXAxis(vmXAxisObservableFieldGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView4.setYAxis(vmYAxisObservableFieldGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // tvPaiValue shows paiTopValue, tvPaiValue1 shows the low value, tvPaiValue2 the
            // medial value, and tvPaiValue3 the high value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaiValue, vmPaiTopValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaiValue1, vmPaiLowValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaiValue2, vmPaiMedialValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaiValue3, vmPaiHighValueJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.paiLowValue
        flag 1 (0x2L): vm.paiMedialValue
        flag 2 (0x4L): vm.chartLineDataObservableField
        flag 3 (0x8L): vm.yAxisObservableField
        flag 4 (0x10L): vm.xAxisObservableField
        flag 5 (0x20L): vm.paiTopValue
        flag 6 (0x40L): vm.paiHighValue
        flag 7 (0x80L): vm.paiValue
        flag 8 (0x100L): vm
        flag 9 (0x200L): null
    flag mapping end*/
}
