/*
 * Binds a PaiChartViewModel to a layout holding a header text, a BarPaiChart, seven RelativeLayout
 * markers and seven TriangleViews. setVm or setVariable stores the model and marks it dirty, and
 * executeBindings registers each of the model's five observables under a local id from 0 to 4. A
 * later change on one of them reaches onFieldChange, which sets that observable's bit in
 * mDirtyFlags. executeBindings then takes and clears the bits, re-reads only the values whose bits
 * are set, and pushes them to the text view, the chart and the marker visibilities. The methods
 * that read or change mDirtyFlags do so under the instance lock.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData;
import com.prisavan.module_interaction.ui.widget.main_activity.PaiChartViewModel;

import java.util.List;

public class ViewChartPaiBindingImpl extends ViewChartPaiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the seven view1 to view7 ids to binding slots 10 to 16, so mapBindings places those
     * views after the bound views in slots 0 to 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so hasPendingBindings has no child bindings to consult.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view1, 10);
        sViewsWithIds.put(R.id.view2, 11);
        sViewsWithIds.put(R.id.view3, 12);
        sViewsWithIds.put(R.id.view4, 13);
        sViewsWithIds.put(R.id.view5, 14);
        sViewsWithIds.put(R.id.view6, 15);
        sViewsWithIds.put(R.id.view7, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Receives the chart data, both axes, the selection listener and the selected index from the
     * view model.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.bar_chart.BarPaiChart mboundView2;
    /**
     * mboundView3 through mboundView9 stand for selected items 0 through 6 in that order;
     * executeBindings shows only the one whose index equals vm.selectedItem.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;

    /**
     * mapBindings walks root and fills a 17-slot array: slots 0 to 9 hold the bound views and
     * slots 10 to 16 hold the id-mapped TriangleViews. The private constructor then unpacks that
     * array.
     */
    public ViewChartPaiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewChartPaiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable registrations and matches local ids 0 to 4 used by
        // updateRegistration and onFieldChange; slots 10 to 16 are handed to the superclass in
        // view1 to view7 order.
        super(bindingComponent, root, 5
            , (com.prisavan.module_interaction.ui.chart.TriangleView) bindings[10]
            , (com.prisavan.module_interaction.ui.chart.TriangleView) bindings[11]
            , (com.prisavan.module_interaction.ui.chart.TriangleView) bindings[12]
            , (com.prisavan.module_interaction.ui.chart.TriangleView) bindings[13]
            , (com.prisavan.module_interaction.ui.chart.TriangleView) bindings[14]
            , (com.prisavan.module_interaction.ui.chart.TriangleView) bindings[15]
            , (com.prisavan.module_interaction.ui.chart.TriangleView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been placed in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.prisavan.module_interaction.ui.chart.bar_chart.BarPaiChart) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag links the root view to this binding, then invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with bit 6 alone; every mask tested in executeBindings
                // includes 0x40, so the next pass re-reads and re-applies everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is accepted; any other id returns false and changes nothing. A non-null value
        // of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.PaiChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.PaiChartViewModel Vm) {
        // A null model is allowed: executeBindings then unregisters all five observables and
        // applies null values and index 0.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 5 (0x20) appears in every read mask, so a new model causes all five observables
            // to be re-registered and the listener to be re-read.
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding's vm property are told of the change before the rebind is
        // requested.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 selectedItem, 1 xAxis, 2
        // selectedDate, 3 chartData, 4 yAxis. Any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedItem((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmXAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis>) object, fieldId);
            case 2 :
                return onChangeVmSelectedDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmChartDataObservableField((androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>>) object, fieldId);
            case 4 :
                return onChangeVmYAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedItem(androidx.databinding.ObservableInt VmSelectedItem, int fieldId) {
        // Only whole-object notifications (BR._all, which set on ObservableInt or ObservableField
        // sends) mark bit 0; returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmXAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> VmXAxisObservableField, int fieldId) {
        // Same pattern as selectedItem, using bit 1 (0x2).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedDate(androidx.databinding.ObservableField<java.lang.String> VmSelectedDate, int fieldId) {
        // Same pattern, using bit 2 (0x4).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChartDataObservableField(androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> VmChartDataObservableField, int fieldId) {
        // Same pattern, using bit 3 (0x8).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmYAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> VmYAxisObservableField, int fieldId) {
        // Same pattern, using bit 4 (0x10).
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
        // The flags are copied and cleared together under the lock, so a change that arrives
        // during this pass sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply whenever vm or an observable is null: index 0 and null text, data,
        // axes and listener.
        int VmSelectedItemGet = 0;
        int vmSelectedItemInt0Visibility = 0;
        int vmSelectedItemInt1Visibility = 0;
        int vmSelectedItemInt2Visibility = 0;
        int vmSelectedItemInt3Visibility = 0;
        int vmSelectedItemInt4Visibility = 0;
        int vmSelectedItemInt5Visibility = 0;
        int vmSelectedItemInt6Visibility = 0;
        XAxis VmXAxisObservableFieldGet = null;
        String VmSelectedDateGet = null;
        BaseChart.OnDataSelectedListener VmOnDataSelectedListener = null;
        PaiChartViewModel Vm = mVm;
        List<ChartData<BarChartData>> VmChartDataObservableFieldGet = null;
        YAxis VmYAxisObservableFieldGet = null;
        ObservableField<List<ChartData<BarChartData>>> vmChartDataObservableField = null;
        ObservableField<XAxis> vmXAxisObservableField = null;
        ObservableField<YAxis> vmYAxisObservableField = null;
        ObservableField<String> vmSelectedDate = null;
        ObservableInt vmSelectedItem = null;

        // 0x7f covers all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {

                if ((dirtyFlags & 0x61L) != 0) {
                    if (Vm != null) {
                        // read vm.selectedItem
                        vmSelectedItem = Vm.selectedItem;
                    }
                    // Registering under id 0 routes later set calls on selectedItem to
                    // onFieldChange. Passing null, when vm is null, drops the listener on the
                    // previous model's field.
                    updateRegistration(0, vmSelectedItem);

                    if (vmSelectedItem != null) {
                        // read vm.selectedItem.get()
                        VmSelectedItemGet = vmSelectedItem.get();
                    }

                    // Worked case: with selectedItem 3, only vmSelectedItemInt3 is true, so
                    // mboundView6 becomes VISIBLE and the other six markers become INVISIBLE and
                    // keep their space. A value outside 0 to 6 hides all seven. If vm or
                    // selectedItem is null, the index stays 0 and mboundView3 is shown.
                    boolean vmSelectedItemInt6 = VmSelectedItemGet == 6;
                    boolean vmSelectedItemInt4 = VmSelectedItemGet == 4;
                    boolean vmSelectedItemInt2 = VmSelectedItemGet == 2;
                    boolean vmSelectedItemInt0 = VmSelectedItemGet == 0;
                    boolean vmSelectedItemInt5 = VmSelectedItemGet == 5;
                    boolean vmSelectedItemInt3 = VmSelectedItemGet == 3;
                    boolean vmSelectedItemInt1 = VmSelectedItemGet == 1;
                    if((dirtyFlags & 0x61L) != 0) {
                        dirtyFlags |= vmSelectedItemInt6 ? 0x100L : 0x80L;
                        dirtyFlags |= vmSelectedItemInt4 ? 0x1000L : 0x800L;
                        dirtyFlags |= vmSelectedItemInt2 ? 0x10000L : 0x8000L;
                        dirtyFlags |= vmSelectedItemInt0 ? 0x100000L : 0x80000L;
                        dirtyFlags |= vmSelectedItemInt5 ? 0x4000L : 0x2000L;
                        dirtyFlags |= vmSelectedItemInt3 ? 0x400L : 0x200L;
                        dirtyFlags |= vmSelectedItemInt1 ? 0x40000L : 0x20000L;
                    }
                    // only the view matching the selected item is visible
                    vmSelectedItemInt6Visibility = vmSelectedItemInt6 ? View.VISIBLE : View.INVISIBLE;
                    vmSelectedItemInt4Visibility = vmSelectedItemInt4 ? View.VISIBLE : View.INVISIBLE;
                    vmSelectedItemInt2Visibility = vmSelectedItemInt2 ? View.VISIBLE : View.INVISIBLE;
                    vmSelectedItemInt0Visibility = vmSelectedItemInt0 ? View.VISIBLE : View.INVISIBLE;
                    vmSelectedItemInt5Visibility = vmSelectedItemInt5 ? View.VISIBLE : View.INVISIBLE;
                    vmSelectedItemInt1Visibility = vmSelectedItemInt1 ? View.VISIBLE : View.INVISIBLE;
                    vmSelectedItemInt3Visibility = vmSelectedItemInt3 ? View.VISIBLE : View.INVISIBLE;
                }

            // The x axis is re-registered under id 1 and re-read when bit 1, vm or invalidate-all
            // is set; the same pattern follows for selectedDate (id 2), chartData (id 3) and yAxis
            // (id 4).
            if ((dirtyFlags & 0x62L) != 0) {

                        if (Vm != null) {
                            // read vm.xAxisObservableField
                            vmXAxisObservableField = Vm.xAxisObservableField;
                        }
                        updateRegistration(1, vmXAxisObservableField);


                        if (vmXAxisObservableField != null) {
                            // read vm.xAxisObservableField.get()
                            VmXAxisObservableFieldGet = vmXAxisObservableField.get();
                        }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                        if (Vm != null) {
                            // read vm.selectedDate
                            vmSelectedDate = Vm.selectedDate;
                        }
                        updateRegistration(2, vmSelectedDate);


                        if (vmSelectedDate != null) {
                            // read vm.selectedDate.get()
                            VmSelectedDateGet = vmSelectedDate.get();
                        }
            }
            // The listener is a plain field, not an observable, so it is re-read only when vm is
            // replaced or everything is invalidated. A new listener assigned on the same model is
            // not applied until then.
            if ((dirtyFlags & 0x60L) != 0) {

                        if (Vm != null) {
                            // read vm.onDataSelectedListener
                            VmOnDataSelectedListener = Vm.onDataSelectedListener;
                        }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                        if (Vm != null) {
                            // read vm.chartDataObservableField
                            vmChartDataObservableField = Vm.chartDataObservableField;
                        }
                        updateRegistration(3, vmChartDataObservableField);


                        if (vmChartDataObservableField != null) {
                            // read vm.chartDataObservableField.get()
                            VmChartDataObservableFieldGet = vmChartDataObservableField.get();
                        }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                        if (Vm != null) {
                            // read vm.yAxisObservableField
                            vmYAxisObservableField = Vm.yAxisObservableField;
                        }
                        updateRegistration(4, vmYAxisObservableField);


                        if (vmYAxisObservableField != null) {
                            // read vm.yAxisObservableField.get()
                            VmYAxisObservableFieldGet = vmYAxisObservableField.get();
                        }
            }
        }
        // The apply phase uses the same masks as the read phase, so each setter runs only with a
        // value read in this pass.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, VmSelectedDateGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView2.setChartDatas(VmChartDataObservableFieldGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView2.setOnDataSelectedListener(VmOnDataSelectedListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView2.setXAxis(VmXAxisObservableFieldGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView2.setYAxis(VmYAxisObservableFieldGet);
        }
        // The chart receives the same index that chose the visible marker, which keeps the marker
        // row and the chart selection in step.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView2.setSelectItem(VmSelectedItemGet);
            this.mboundView3.setVisibility(vmSelectedItemInt0Visibility);
            this.mboundView4.setVisibility(vmSelectedItemInt1Visibility);
            this.mboundView5.setVisibility(vmSelectedItemInt2Visibility);
            this.mboundView6.setVisibility(vmSelectedItemInt3Visibility);
            this.mboundView7.setVisibility(vmSelectedItemInt4Visibility);
            this.mboundView8.setVisibility(vmSelectedItemInt5Visibility);
            this.mboundView9.setVisibility(vmSelectedItemInt6Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectedItem
        flag 1 (0x2L): vm.xAxisObservableField
        flag 2 (0x3L): vm.selectedDate
        flag 3 (0x4L): vm.chartDataObservableField
        flag 4 (0x5L): vm.yAxisObservableField
        flag 5 (0x6L): vm
        flag 6 (0x7L): invalidate all
    flag mapping end*/
}
