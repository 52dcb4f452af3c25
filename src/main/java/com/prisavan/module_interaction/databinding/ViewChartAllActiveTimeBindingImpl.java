/*
 * Pushes an ActiveTimeALLChartViewModel into a card showing today's total, goal text, an up or
 * down arrow, a difference text, the selected date, the selected active time and a bar chart. The
 * nine observed fields (ids 0 to 8) and the vm itself each own one bit in mDirtyFlags. setVm and
 * onFieldChange set those bits under the lock and request a rebind. executeBindings takes and
 * clears the bits, rereads only the affected fields, moves listeners to the current observable
 * instances and updates dependent views. Bits 11 and 12 are never stored: executeBindings sets
 * them on its local copy to choose which arrow drawable to load.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.ResourceUtils;

public class ViewChartAllActiveTimeBindingImpl extends ViewChartAllActiveTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // rl_jump_detail takes slot 8, after the eight tagged views in slots 0 to 7, which is why
        // the bindings array has 9 entries.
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

    public ViewChartAllActiveTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: mboundView0 to mboundView7 plus rlJumpDetail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewChartAllActiveTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first 9 is the count of observable field ids 0 to 8. bindings[8] becomes
        // rlJumpDetail in the base class.
        super(bindingComponent, root, 9
            , (android.widget.RelativeLayout) bindings[8]
            );
        this.mboundView0 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[0];
        // Clears the binding tag used to locate the view; the same is done for each bound view
        // below.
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
        setRootTag(root);
        // Schedules the first full pass, which is also the only one that sets the card's corner
        // radius and shadow.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 10 is inside every mask tested in executeBindings, including the 0x400-only
                // card branch, so everything is reread and reapplied. Bits 11 and 12 are never
                // stored here; the pass itself derives them.
                mDirtyFlags = 0x400L;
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
        // Only BR.vm is accepted; any other id returns false. A wrong object type fails the cast.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.activity.all.ActiveTimeALLChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.activity.all.ActiveTimeALLChartViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 9 is in every per-field mask but not in the 0x400 card check. Example: setVm
            // alone gives dirtyFlags 0x200, and 0x200 & 0x400 is 0, so the corner radius and
            // shadow are not reapplied.
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding's own vm property, separately from the rebind
        // request.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration slots: 0 goal, 1 isMoreYesterday, 2 today total, 3
        // active time, 4 x axis, 5 difference, 6 date, 7 chart data, 8 y axis. A true return makes
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmGoalData((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsMoreYesterday((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmTodayTotal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmSelectedActiveTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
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
        // Only whole-value notifications count; ObservableField and ObservableBoolean send these
        // on set. Other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0 feeds mask 0x601 (goal text in mboundView2).
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsMoreYesterday(androidx.databinding.ObservableBoolean VmIsMoreYesterday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 1 feeds mask 0x602, which recomputes the arrow drawable.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTodayTotal(androidx.databinding.ObservableField<java.lang.String> VmTodayTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 2 feeds mask 0x604 (today's total in mboundView1).
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedActiveTime(androidx.databinding.ObservableField<java.lang.String> VmSelectedActiveTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 3 feeds mask 0x608 (active time in mboundView6).
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmXAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> VmXAxisObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 4 feeds mask 0x610 (chart x axis).
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDifferenceString(androidx.databinding.ObservableField<java.lang.String> VmDifferenceString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 5 feeds mask 0x620 (difference text in mboundView4).
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedDate(androidx.databinding.ObservableField<java.lang.String> VmSelectedDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 6 feeds mask 0x640 (date in mboundView5).
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChartDataObservableField(androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> VmChartDataObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 7 feeds mask 0x680 (chart data).
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmYAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> VmYAxisObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 8 feeds mask 0x700 (chart y axis).
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A change arriving mid-pass
        // sets a new bit and causes another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmGoalDataGet = null;
        java.lang.String vmTodayTotalGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmGoalData = null;
        // The model is read once, so the whole pass uses one vm even if setVm runs concurrently.
        com.prisavan.module_interaction.ui.page.activity.all.ActiveTimeALLChartViewModel vm = mVm;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> vmYAxisObservableField = null;
        // Stays false when vm or isMoreYesterday is null, which selects the down arrow.
        boolean vmIsMoreYesterdayGet = false;
        com.prisavan.module_interaction.ui.chart.YAxis vmYAxisObservableFieldGet = null;
        androidx.databinding.ObservableBoolean vmIsMoreYesterday = null;
        androidx.databinding.ObservableField<java.lang.String> vmSelectedDate = null;
        androidx.databinding.ObservableField<java.lang.String> vmTodayTotal = null;
        java.lang.String vmSelectedDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmDifferenceString = null;
        android.graphics.drawable.Drawable vmIsMoreYesterdayIconUpIconDown = null;
        java.lang.String vmDifferenceStringGet = null;
        android.graphics.drawable.Drawable iconUp = null;
        androidx.databinding.ObservableField<java.lang.String> vmSelectedActiveTime = null;
        com.prisavan.module_interaction.ui.chart.BaseChart.OnDataSelectedListener vmOnDataSelectedListener = null;
        java.lang.String vmSelectedActiveTimeGet = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> vmXAxisObservableField = null;
        android.graphics.drawable.Drawable iconDown = null;
        com.prisavan.module_interaction.ui.chart.XAxis vmXAxisObservableFieldGet = null;
        androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> vmChartDataObservableField = null;
        java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>> vmChartDataObservableFieldGet = null;

        // 0x7ff covers stored bits 0 to 10. Bits 11 and 12 can only be set inside this block.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                if (vm != null) {
                    // read vm.goalData
                    vmGoalData = vm.goalData;
                }
                // Moves the id 0 listener onto the current goalData instance. Null drops the old
                // registration.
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
                // Registered under id 1, so later set calls on this ObservableBoolean mark bit 1.
                updateRegistration(1, vmIsMoreYesterday);

                if (vmIsMoreYesterday != null) {
                    // read vm.isMoreYesterday.get()
                    vmIsMoreYesterdayGet = vmIsMoreYesterday.get();
                }
                // mark which arrow drawable has to be loaded
                if (vmIsMoreYesterdayGet) {
                    // Sets the bit only on the local copy, so it picks the drawable for this pass
                    // alone and is never left pending. Example: a true value gives bit 0x1000, so
                    // only activity_icon_up_1 is loaded and iconDown stays null.
                    dirtyFlags |= 0x1000L;
                } else {
                    // False, or a missing vm or field, adds 0x800, so only activity_icon_down_1 is
                    // loaded.
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                if (vm != null) {
                    // read vm.todayTotal
                    vmTodayTotal = vm.todayTotal;
                }
                // Registered under id 2; a null vm or field leaves today's total null.
                updateRegistration(2, vmTodayTotal);

                if (vmTodayTotal != null) {
                    // read vm.todayTotal.get()
                    vmTodayTotalGet = vmTodayTotal.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                if (vm != null) {
                    // read vm.selectedActiveTime
                    vmSelectedActiveTime = vm.selectedActiveTime;
                }
                // Registered under id 3.
                updateRegistration(3, vmSelectedActiveTime);

                if (vmSelectedActiveTime != null) {
                    // read vm.selectedActiveTime.get()
                    vmSelectedActiveTimeGet = vmSelectedActiveTime.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                if (vm != null) {
                    // read vm.xAxisObservableField
                    vmXAxisObservableField = vm.xAxisObservableField;
                }
                // Registered under id 4.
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
                // Registered under id 5.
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
                // Registered under id 6.
                updateRegistration(6, vmSelectedDate);

                if (vmSelectedDate != null) {
                    // read vm.selectedDate.get()
                    vmSelectedDateGet = vmSelectedDate.get();
                }
            }
            // The listener is a plain field with no change notification. It is refreshed only on a
            // vm change or full invalidation (mask 0x600).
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
                // Registered under id 7; the list stays null when vm or the field is null.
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
                // Registered under id 8.
                updateRegistration(8, vmYAxisObservableField);

                if (vmYAxisObservableField != null) {
                    // read vm.yAxisObservableField.get()
                    vmYAxisObservableFieldGet = vmYAxisObservableField.get();
                }
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Only the arrow actually chosen in this pass is loaded.
            iconUp = ResourceUtils.getDrawable(R.drawable.activity_icon_up_1);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            iconDown = ResourceUtils.getDrawable(R.drawable.activity_icon_down_1);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // Whenever 0x602 matches, the isMoreYesterday block above has run and set exactly one
            // of bits 11 and 12. So the icon picked here is the one just loaded.
            vmIsMoreYesterdayIconUpIconDown = vmIsMoreYesterdayGet ? iconUp : iconDown;
        }

        if ((dirtyFlags & 0x400L) != 0) {
            // Fixed card styling applied only when bit 10 is set, that is on construction or
            // invalidateAll, not when the vm or a field changes.
            this.mboundView0.setAutoCornerRadius(16);
            this.mboundView0.setAutoShadowLimit(0);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // mboundView1 shows today's total.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTodayTotalGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // mboundView2 shows the goal text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmGoalDataGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // The arrow is applied as the image view's background rather than its image source.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, vmIsMoreYesterdayIconUpIconDown);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // mboundView4 shows the difference text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmDifferenceStringGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // mboundView5 shows the selected date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmSelectedDateGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // mboundView6 shows the selected active time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmSelectedActiveTimeGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // The chart gets a null list when vm or its field is null.
            this.mboundView7.setChartDatas(vmChartDataObservableFieldGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // A null vm clears the chart's selection listener.
            this.mboundView7.setOnDataSelectedListener(vmOnDataSelectedListener);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // Updated on bit 4, a vm change or full invalidation.
            this.mboundView7.setXAxis(vmXAxisObservableFieldGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // Updated on bit 8, a vm change or full invalidation.
            this.mboundView7.setYAxis(vmYAxisObservableFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.goalData
        flag 1 (0x2L): vm.isMoreYesterday
        flag 2 (0x4L): vm.todayTotal
        flag 3 (0x8L): vm.selectedActiveTime
        flag 4 (0x10L): vm.xAxisObservableField
        flag 5 (0x20L): vm.differenceString
        flag 6 (0x40L): vm.selectedDate
        flag 7 (0x80L): vm.chartDataObservableField
        flag 8 (0x100L): vm.yAxisObservableField
        flag 9 (0x200L): vm
        flag 10 (0x400L): null
        flag 11 (0x800L): vm.isMoreYesterday.get() is false, activity_icon_down_1
        flag 12 (0x1000L): vm.isMoreYesterday.get() is true, activity_icon_up_1
    flag mapping end*/
}
