/*
 * Keeps the sleep summary layout in step with a SleepSummaryViewModel. Twenty observable fields of
 * vm are watched in slots 0 to 19. They feed text views, a SleepRingChart, six SleepItem views,
 * the visibility of a LinearLayout and the list of a RecyclerView. setVm, invalidateAll or a
 * change in any slot sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears the bits, re-registers all twenty observables and then, only if vm is non-null, writes
 * child views 1 to 21. The constructor's closing invalidateAll provides the first pass.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds R.layout.view_summary_sleep. Dirty bits: 0x1L vm.point, 0x2L vm.sleepDuration, 0x4L vm.sleepChartData, 0x8L vm.deepHour, 0x10L vm.deepMin, 0x20L vm.lightHour, 0x40L vm.lightMin, 0x80L vm.remHour, 0x100L vm.remMin, 0x200L vm.awakeHour, 0x400L vm.awakeMin, 0x800L vm.nightSleepHour, 0x1000L vm.deepScale, 0x2000L vm.lightScale, 0x4000L vm.remScale, 0x8000L vm.deepSleepContinuity, 0x10000L vm.timesAwake, 0x20000L vm.sleepEvaluation, 0x40000L vm.showNap, 0x80000L vm.itemViewModels, 0x100000L vm, 0x200000L full refresh.
 */
public class ViewSummarySleepBindingImpl extends ViewSummarySleepBinding {

    /**
     * Null tables mean mapBindings fills the array from binding tags alone, with no included
     * layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.charts.SleepRingChart mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.main_activity.SleepItem mboundView12;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.main_activity.SleepItem mboundView13;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.main_activity.SleepItem mboundView14;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.main_activity.SleepItem mboundView15;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.main_activity.SleepItem mboundView16;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.main_activity.SleepItem mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView20;
    @NonNull
    private final android.widget.ImageView mboundView21;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings returns twenty-two views: the root LinearLayout at 0 and the bound children at 1
     * to 21.
     */
    public ViewSummarySleepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * 20 is the observable slot count. Keep it equal to the registrations 0 to 19 in
     * executeBindings and to the limit in onFieldChange. mDirtyFlags begins as -1L and is replaced
     * by the full-refresh bit in invalidateAll at the end.
     */
    private ViewSummarySleepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 20
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate the view. The same step
        // follows each cast below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.chart.charts.SleepRingChart) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.prisavan.module_interaction.ui.widget.main_activity.SleepItem) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.prisavan.module_interaction.ui.widget.main_activity.SleepItem) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.prisavan.module_interaction.ui.widget.main_activity.SleepItem) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.prisavan.module_interaction.ui.widget.main_activity.SleepItem) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.prisavan.module_interaction.ui.widget.main_activity.SleepItem) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.prisavan.module_interaction.ui.widget.main_activity.SleepItem) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (androidx.recyclerview.widget.RecyclerView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        // Stores this binding on the root view so it can be found from that view again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200000L is 1L << 21, one bit above the vm bit 0x100000L (1L << 20). The slot
                // bits occupy 0 to 19, so the three groups never overlap. Overwriting pending bits
                // loses nothing, since any nonzero value rewrites each child view.
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    /**
     * Stays true from any flag write until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.vm and returns false for any other id. A value of the wrong class makes the
     * cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before setting the vm bit, so the scheduled pass reads the new value.
     * The lock guards mDirtyFlags, which onFieldChange and executeBindings also change. Setting
     * null makes the next pass unregister all twenty slots, and the views keep what they last
     * showed.
     */
    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Example: timesAwake is slot 16, so its change sets 1L << 16 = 0x10000. The shift is done on
     * a long, so slot 19's 0x80000 fits with room to spare. A slot of 20 or more, or a
     * property-specific field id, is refused.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observable reports a whole-value change; its bit makes the next pass re-read it
        if (localFieldId >= 0 && localFieldId < 20 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, so a change arriving mid-pass sets a new bit
     * and schedules another pass. The copy is only tested against zero. A lone 0x40000 from
     * showNap still leads to each write below.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel vm = mVm;
        if (dirtyFlags == 0) {
            return;
        }
        // read vm.point, registered as local field 0
        var vm_point = (vm != null) ? vm.point : null;
        // Registering again on each pass follows vm to whichever observable it now holds. When vm
        // is null, the null argument just drops slot 0's listener.
        updateRegistration(0, vm_point);
        // read vm.sleepDuration, registered as local field 1
        var vm_sleepDuration = (vm != null) ? vm.sleepDuration : null;
        updateRegistration(1, vm_sleepDuration);
        // read vm.sleepChartData, registered as local field 2
        var vm_sleepChartData = (vm != null) ? vm.sleepChartData : null;
        updateRegistration(2, vm_sleepChartData);
        // read vm.deepHour, registered as local field 3
        var vm_deepHour = (vm != null) ? vm.deepHour : null;
        updateRegistration(3, vm_deepHour);
        // read vm.deepMin, registered as local field 4
        var vm_deepMin = (vm != null) ? vm.deepMin : null;
        updateRegistration(4, vm_deepMin);
        // read vm.lightHour, registered as local field 5
        var vm_lightHour = (vm != null) ? vm.lightHour : null;
        updateRegistration(5, vm_lightHour);
        // read vm.lightMin, registered as local field 6
        var vm_lightMin = (vm != null) ? vm.lightMin : null;
        updateRegistration(6, vm_lightMin);
        // read vm.remHour, registered as local field 7
        var vm_remHour = (vm != null) ? vm.remHour : null;
        updateRegistration(7, vm_remHour);
        // read vm.remMin, registered as local field 8
        var vm_remMin = (vm != null) ? vm.remMin : null;
        updateRegistration(8, vm_remMin);
        // read vm.awakeHour, registered as local field 9
        var vm_awakeHour = (vm != null) ? vm.awakeHour : null;
        updateRegistration(9, vm_awakeHour);
        // read vm.awakeMin, registered as local field 10
        var vm_awakeMin = (vm != null) ? vm.awakeMin : null;
        updateRegistration(10, vm_awakeMin);
        // read vm.nightSleepHour, registered as local field 11
        var vm_nightSleepHour = (vm != null) ? vm.nightSleepHour : null;
        updateRegistration(11, vm_nightSleepHour);
        // read vm.deepScale, registered as local field 12
        var vm_deepScale = (vm != null) ? vm.deepScale : null;
        updateRegistration(12, vm_deepScale);
        // read vm.lightScale, registered as local field 13
        var vm_lightScale = (vm != null) ? vm.lightScale : null;
        updateRegistration(13, vm_lightScale);
        // read vm.remScale, registered as local field 14
        var vm_remScale = (vm != null) ? vm.remScale : null;
        updateRegistration(14, vm_remScale);
        // read vm.deepSleepContinuity, registered as local field 15
        var vm_deepSleepContinuity = (vm != null) ? vm.deepSleepContinuity : null;
        updateRegistration(15, vm_deepSleepContinuity);
        // read vm.timesAwake, registered as local field 16
        var vm_timesAwake = (vm != null) ? vm.timesAwake : null;
        updateRegistration(16, vm_timesAwake);
        // read vm.sleepEvaluation, registered as local field 17
        var vm_sleepEvaluation = (vm != null) ? vm.sleepEvaluation : null;
        updateRegistration(17, vm_sleepEvaluation);
        // read vm.showNap, registered as local field 18
        var vm_showNap = (vm != null) ? vm.showNap : null;
        updateRegistration(18, vm_showNap);
        // read vm.itemViewModels, registered as local field 19
        var vm_itemViewModels = (vm != null) ? vm.itemViewModels : null;
        updateRegistration(19, vm_itemViewModels);
        // All twenty registrations precede this test, so clearing vm also unhooks each old
        // observable.
        if (vm == null) {
            // a view is set only while its variable is bound
            return;
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vm_point == null ? null : vm_point.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vm_sleepDuration == null ? null : vm_sleepDuration.get());
        // The chart receives sleepChartData's current value, or null when that field is null.
        this.mboundView3.setChartData(vm_sleepChartData == null ? null : vm_sleepChartData.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vm_deepHour == null ? null : vm_deepHour.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vm_deepMin == null ? null : vm_deepMin.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vm_lightHour == null ? null : vm_lightHour.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vm_lightMin == null ? null : vm_lightMin.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vm_remHour == null ? null : vm_remHour.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vm_remMin == null ? null : vm_remMin.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vm_awakeHour == null ? null : vm_awakeHour.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vm_awakeMin == null ? null : vm_awakeMin.get());
        // Each SleepItem view takes the value of one observable through setSleepItem, and receives
        // null when that observable field is null.
        this.mboundView12.setSleepItem(vm_nightSleepHour == null ? null : vm_nightSleepHour.get());
        this.mboundView13.setSleepItem(vm_deepScale == null ? null : vm_deepScale.get());
        this.mboundView14.setSleepItem(vm_lightScale == null ? null : vm_lightScale.get());
        this.mboundView15.setSleepItem(vm_remScale == null ? null : vm_remScale.get());
        this.mboundView16.setSleepItem(vm_deepSleepContinuity == null ? null : vm_deepSleepContinuity.get());
        this.mboundView17.setSleepItem(vm_timesAwake == null ? null : vm_timesAwake.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, vm_sleepEvaluation == null ? null : vm_sleepEvaluation.get());
        // safeUnbox turns a null Boolean into false. The row is therefore GONE, which also frees
        // its layout space, when showNap is null, holds null or holds false. Only true makes it
        // VISIBLE.
        this.mboundView19.setVisibility(safeUnbox(vm_showNap == null ? null : vm_showNap.get()) ? View.VISIBLE : View.GONE);
        // The slot-19 object itself is passed, not a value from get(). It goes in with
        // vm.itemViewModelItemBinding, which is read from vm on each pass but is not watched. The
        // four trailing nulls leave the remaining parameters unset.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView20, vm.itemViewModelItemBinding, vm_itemViewModels, null, null, null, null);
        // The image's click command is a plain field of vm and is not registered. A replaced
        // onSleepClickCommand is applied only when another bit triggers a pass.
        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView21, vm.onSleepClickCommand, false);
    }
}
