/*
 * Pushes an ActiveTimeChartViewModel into a card holding two text views and a bar chart: the
 * selected date, the selected active time, the chart data, both axes and a selection listener.
 * Changes come in through setVm or through onFieldChange callbacks from the five observed fields.
 * Each path sets a bit in mDirtyFlags under the object's lock and asks for a rebind.
 * executeBindings then takes and clears those bits at once, rereads only the fields whose bit or
 * the vm bit is set, moves its listeners to the current observable instances, and calls setters
 * only on the views that depend on a set bit.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

public class ViewChartActiveTimeBindingImpl extends ViewChartActiveTimeBinding {

    /**
     * No included layouts, so mapBindings only has to fill the plain view slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; the four bound views reach bindings[0] to bindings[3] by their
     * positions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView16 mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.bar_chart.BarChart mboundView3;

    public ViewChartActiveTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array, one slot for each of mboundView0 to
        // mboundView3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewChartActiveTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding can register, matching local field
        // ids 0 to 4 used in onFieldChange and executeBindings.
        super(bindingComponent, root, 5
        );
        this.mboundView0 = (com.prisavan.module_interaction.ui.widget.DefaultCardView16) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view, so the view's tag is
        // left free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.chart.bar_chart.BarChart) bindings[3];
        this.mboundView3.setTag(null);
        // Links the root view to this binding, so a later DataBindingUtil lookup on the same root
        // returns this instance.
        setRootTag(root);
        // Schedules a first full bind, so the views show the view model's values even if no field
        // ever changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with bit 6 alone. Bit 6 is inside every mask tested
                // in executeBindings (0x7f, 0x61, 0x62, 0x60, 0x64, 0x68, 0x70), so every field is
                // reread and every view is set.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the dirty bits count here; there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is accepted. Any other id returns false so the caller can tell the variable
        // was not taken. A vm of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.ActiveTimeChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.ActiveTimeChartViewModel Vm) {
        // The new model is stored before bit 0x20 is set. That bit is part of every per-view mask,
        // so a new vm, or a null one, rereads all five fields and the listener.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding's own vm property that it was replaced, apart from the
        // rebind itself.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration in executeBindings: 0 active
        // time, 1 date, 2 x axis, 3 chart data, 4 y axis. A true return tells the base class a
        // rebind is needed; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedActiveTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSelectedDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmXAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis>) object, fieldId);
            case 3 :
                return onChangeVmChartDataObservableField((androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>>) object, fieldId);
            case 4 :
                return onChangeVmYAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedActiveTime(androidx.databinding.ObservableField<java.lang.String> VmSelectedActiveTime, int fieldId) {
        // Reacts only to whole-value notifications, which ObservableField sends on set. Any other
        // property id is ignored and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0 feeds mask 0x61, so only mboundView2's text is refreshed.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedDate(androidx.databinding.ObservableField<java.lang.String> VmSelectedDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 1 feeds mask 0x62, which refreshes mboundView1.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmXAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> VmXAxisObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 2 feeds mask 0x64, which resets the chart's x axis.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChartDataObservableField(androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> VmChartDataObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 3 feeds mask 0x68, which resets the chart data.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmYAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> VmYAxisObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 4 feeds mask 0x70, which resets the chart's y axis.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A field that changes while
        // this pass runs sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmSelectedActiveTime = null;
        java.lang.String vmSelectedActiveTimeGet = null;
        java.lang.String vmSelectedDateGet = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> vmYAxisObservableField = null;
        com.prisavan.module_interaction.ui.chart.YAxis vmYAxisObservableFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmSelectedDate = null;
        com.prisavan.module_interaction.ui.chart.BaseChart.OnDataSelectedListener vmOnDataSelectedListener = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> vmXAxisObservableField = null;
        com.prisavan.module_interaction.ui.chart.XAxis vmXAxisObservableFieldGet = null;
        androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> vmChartDataObservableField = null;
        // The model is read once, so one pass works on one consistent vm even if setVm runs on
        // another thread meanwhile.
        com.prisavan.module_interaction.ui.widget.main_activity.ActiveTimeChartViewModel vm = mVm;
        java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>> vmChartDataObservableFieldGet = null;

        // 0x7f covers bits 0 to 6. With none set, no field is read and every local stays null.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: if only selectedActiveTime fired, dirtyFlags is 0x1. 0x1 & 0x61 is nonzero,
            // so this block runs, while 0x1 & 0x62 is zero, so the date is not reread. At the end
            // only mboundView2 is set.
            if ((dirtyFlags & 0x61L) != 0) {
                if (vm != null) {
                    // read vm.selectedActiveTime
                    vmSelectedActiveTime = vm.selectedActiveTime;
                }
                // Registers a listener on the current field for id 0. A null vm or null field
                // passes null, which drops any earlier registration.
                updateRegistration(0, vmSelectedActiveTime);

                // With no vm or no field the text stays null, and the text view is cleared.
                if (vmSelectedActiveTime != null) {
                    // read vm.selectedActiveTime.get()
                    vmSelectedActiveTimeGet = vmSelectedActiveTime.get();
                }
            }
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
            // The listener is a plain field and not observable. It is refreshed only when the vm
            // changes or everything is invalidated (mask 0x60).
            if ((dirtyFlags & 0x60L) != 0) {
                if (vm != null) {
                    // read vm.onDataSelectedListener
                    vmOnDataSelectedListener = vm.onDataSelectedListener;
                }
            }
            // Same pattern as the fields above, for the x axis registered under id 2.
            if ((dirtyFlags & 0x64L) != 0) {
                if (vm != null) {
                    // read vm.xAxisObservableField
                    vmXAxisObservableField = vm.xAxisObservableField;
                }
                updateRegistration(2, vmXAxisObservableField);

                if (vmXAxisObservableField != null) {
                    // read vm.xAxisObservableField.get()
                    vmXAxisObservableFieldGet = vmXAxisObservableField.get();
                }
            }
            // Chart data is registered under id 3; a null vm or field leaves the list null.
            if ((dirtyFlags & 0x68L) != 0) {
                if (vm != null) {
                    // read vm.chartDataObservableField
                    vmChartDataObservableField = vm.chartDataObservableField;
                }
                updateRegistration(3, vmChartDataObservableField);

                if (vmChartDataObservableField != null) {
                    // read vm.chartDataObservableField.get()
                    vmChartDataObservableFieldGet = vmChartDataObservableField.get();
                }
            }
            // The y axis is registered under id 4.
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
        if ((dirtyFlags & 0x62L) != 0) {
            // mboundView1 shows the selected date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmSelectedDateGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // mboundView2 shows the selected active time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmSelectedActiveTimeGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The chart gets a null list when vm or its field is null.
            this.mboundView3.setChartDatas(vmChartDataObservableFieldGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // A null vm clears the chart's listener.
            this.mboundView3.setOnDataSelectedListener(vmOnDataSelectedListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView3.setXAxis(vmXAxisObservableFieldGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView3.setYAxis(vmYAxisObservableFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectedActiveTime
        flag 1 (0x2L): vm.selectedDate
        flag 2 (0x4L): vm.xAxisObservableField
        flag 3 (0x8L): vm.chartDataObservableField
        flag 4 (0x10L): vm.yAxisObservableField
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
