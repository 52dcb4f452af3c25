/*
 * Binds a step-summary view model to a fixed tree of nineteen views: step count and goal, a ring
 * progress chart, and distance, active-time and calorie cards with titles and click targets.
 * Setting the view model, or a change in any of its six observable fields, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, reads only
 * the fields whose bit is set (or whose view-model or full-refresh bit is set), and pushes the
 * values into the views. Bits 0x1 to 0x20 are the fields in onFieldChange order, 0x40 is the view
 * model and 0x80 is a full refresh; higher bits exist only inside one executeBindings pass.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.main_activity.TimeRange;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ViewSummaryStepBindingImpl extends ViewSummaryStepBinding  {

    /**
     * Both tables are null: the layout has no included layouts and no views looked up by id alone,
     * so mapBindings finds every view through its binding tag.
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
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.percent_chart.RingProgressView mboundView5;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ViewSummaryStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the number of bound views, so mapBindings returns an array indexed 0 to 18. The
        // private constructor casts each slot into its field, so the count and each cast must
        // match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewSummaryStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable fields tracked through updateRegistration. Their ids 0 to
        // 5 are the cases handled in onFieldChange.
        super(bindingComponent, root, 6);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view is taken from the array, since
        // mapBindings has already used it to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.prisavan.module_interaction.ui.chart.percent_chart.RingProgressView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Ties this binding to the root view, so DataBindingUtil lookups on that view can return
        // it.
        setRootTag(root);
        // Schedules the first full bind. That pass is also the only one that applies the fixed
        // card styling and the distance unit text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and replaces the all-ones starting value. 0x80 alone is
                // enough because every section mask in executeBindings includes 0x80, so a full
                // refresh re-reads every field and view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x80 from invalidateAll, until
            // executeBindings copies and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted. Any other id returns false and changes nothing, while a value of
        // the wrong type for vm fails the cast.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.StepSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.StepSummaryViewModel Vm) {
        // The model is stored before the flag is raised, so the rebind that follows reads the new
        // one. Bit 0x40 makes every section run again, which also moves the six observable
        // registrations onto the new model's fields.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings: 0 distance, 1
        // stepsProgress, 2 steps, 3 calorie, 4 stepsGoal, 5 duration. Unknown ids return false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmStepsProgress((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeVmSteps((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCalorie((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmStepsGoal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDistance(androidx.databinding.ObservableField<java.lang.String> VmDistance, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set reports) marks the field
        // dirty. Returning true makes the base class schedule a rebind; any other fieldId is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStepsProgress(androidx.databinding.ObservableField<java.lang.Float> VmStepsProgress, int fieldId) {
        // Sets bit 0x2, tested by the 0xc2 masks that recompute and redraw the ring progress.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSteps(androidx.databinding.ObservableField<java.lang.String> VmSteps, int fieldId) {
        // Sets bit 0x4, tested by the 0xc4 masks for the step count text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCalorie(androidx.databinding.ObservableField<java.lang.String> VmCalorie, int fieldId) {
        // Sets bit 0x8, tested by the 0xc8 masks for the calorie text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStepsGoal(androidx.databinding.ObservableField<java.lang.String> VmStepsGoal, int fieldId) {
        // Sets bit 0x10, tested by the 0xd0 masks for the step goal text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDuration(androidx.databinding.ObservableField<java.lang.String> VmDuration, int fieldId) {
        // Sets bit 0x20, tested by the 0xe0 masks for the duration text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDistanceGet = null;
        float vmStepsProgressGet = 0f;
        boolean vmStepsProgressProgressGe1 = false;
        java.lang.String vmStepsGet = null;
        com.prisavan.module_interaction.ui.widget.main_activity.StepSummaryViewModel vm = mVm;
        java.lang.String vmCalorieGet = null;
        androidx.databinding.ObservableField<java.lang.Float> vmStepsProgress = null;
        java.lang.String vmStepsGoalGet = null;
        java.lang.String java_lang_StringDevice_ui_module_summary_total_calorie = null;
        androidx.databinding.ObservableField<java.lang.String> vmDistance = null;
        androidx.databinding.ObservableField<java.lang.String> vmSteps = null;
        androidx.databinding.ObservableField<java.lang.String> vmCalorie = null;
        BindingCommand vmOnMinuteClickCommand = null;
        java.lang.String java_lang_StringDevice_ui_module_summary_avg_calorie = null;
        androidx.databinding.ObservableField<java.lang.String> vmStepsGoal = null;
        boolean vmTimeRangeDAY = false;
        androidx.databinding.ObservableField<java.lang.String> vmDuration = null;
        java.lang.String vmDurationGet = null;
        int vmTimeRangeDAYViewGONEViewVISIBLE = 0;
        java.lang.String java_lang_StringDevice_ui_module_summary_total_distance = null;
        java.lang.String java_lang_StringDevice_ui_module_summary_avg_active_time = null;
        BindingCommand vmOnDistanceClickCommand = null;
        BindingCommand vmOnCalorieClickCommand = null;
        java.lang.String java_lang_StringDevice_ui_module_summary_avg_distance = null;
        com.prisavan.module_interaction.ui.widget.main_activity.TimeRange vmTimeRange = null;
        java.lang.String java_lang_StringDevice_ui_module_summary_total_active_time = null;
        java.lang.String vmTimeRangeDAYDistanceTitle = null;
        java.lang.String vmTimeRangeDAYActiveTimeTitle = null;
        java.lang.String vmTimeRangeDAYCalorieTitle = null;

        // 0xff covers the six field bits, the view-model bit and the full-refresh bit. Field reads
        // happen only if one of them is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is full refresh 0x80, new view model 0x40 or distance 0x1. For example, a
            // distance-only change (0x1) runs this block but skips the 0xc2 progress block.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (vm != null) {
                        // read vm.distance
                        vmDistance = vm.distance;
                    }
                    // Registers local field 0 on the current distance observable and drops any
                    // listener on the previous model's field. With a null view model it registers
                    // null, so nothing is observed.
                    updateRegistration(0, vmDistance);


                    // A null view model or null field leaves vmDistanceGet null, and null is what
                    // gets passed to the distance text view.
                    if (vmDistance != null) {
                        // read vm.distance.get()
                        vmDistanceGet = vmDistance.get();
                    }
            }
            // Runs only for a new view model or a full refresh. The click commands and timeRange
            // are plain fields, not observables, so changing them on the same model shows only
            // after setVm or invalidateAll.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (vm != null) {
                        // read vm.onMinuteClickCommand
                        vmOnMinuteClickCommand = vm.onMinuteClickCommand;
                        // read vm.onCalorieClickCommand
                        vmOnCalorieClickCommand = vm.onCalorieClickCommand;
                        // read vm.onDistanceClickCommand
                        vmOnDistanceClickCommand = vm.onDistanceClickCommand;
                        // read vm.timeRange
                        vmTimeRange = vm.timeRange;
                    }


                    // read vm.timeRange == TimeRange.DAY
                    vmTimeRangeDAY = (vmTimeRange) == (TimeRange.DAY);
                // Bits 0x8000 and 0x4000 record which side of the DAY test won for the visibility
                // expression. They live only in the local copy for this pass.
                if((dirtyFlags & 0xc0L) != 0) {
                    if(vmTimeRangeDAY) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // these flags pick the total or average titles loaded below
                if((dirtyFlags & 0xc0L) != 0) {
                    // DAY picks the total titles (active time 0x20000, calorie 0x2000, distance
                    // 0x800). Any other range, including a null timeRange, picks the averages
                    // (0x10000, 0x1000, 0x400).
                    if(vmTimeRangeDAY) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read vm.timeRange == TimeRange.DAY ? View.GONE : View.VISIBLE
                    vmTimeRangeDAYViewGONEViewVISIBLE = ((vmTimeRangeDAY) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Runs on stepsProgress (0x2), a new view model or a full refresh, and re-registers
            // local field 1 on the current progress observable.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read vm.stepsProgress
                        vmStepsProgress = vm.stepsProgress;
                    }
                    updateRegistration(1, vmStepsProgress);


                    // safeUnbox turns a null Float into 0f, so an unset progress is handled as 0
                    // in the clamp below.
                    if (vmStepsProgress != null) {
                        // read vm.stepsProgress.get()
                        vmStepsProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(vmStepsProgress.get());
                    }


                    // read vm.stepsProgress.get() >= 1f
                    vmStepsProgressProgressGe1 = (vmStepsProgressGet) >= (1f);
                // Bits 0x200 and 0x100 mark whether progress reached 1 in this pass.
                if((dirtyFlags & 0xc2L) != 0) {
                    if(vmStepsProgressProgressGe1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // Step count text, local field 2; a null field or view model leaves vmStepsGet null.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.steps
                        vmSteps = vm.steps;
                    }
                    updateRegistration(2, vmSteps);


                    if (vmSteps != null) {
                        // read vm.steps.get()
                        vmStepsGet = vmSteps.get();
                    }
            }
            // Calorie text, local field 3, read on 0x8, 0x40 or 0x80.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read vm.calorie
                        vmCalorie = vm.calorie;
                    }
                    updateRegistration(3, vmCalorie);


                    if (vmCalorie != null) {
                        // read vm.calorie.get()
                        vmCalorieGet = vmCalorie.get();
                    }
            }
            // Step goal text, local field 4; mask 0xd0 is 0x80, 0x40 and 0x10.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.stepsGoal
                        vmStepsGoal = vm.stepsGoal;
                    }
                    updateRegistration(4, vmStepsGoal);


                    if (vmStepsGoal != null) {
                        // read vm.stepsGoal.get()
                        vmStepsGoalGet = vmStepsGoal.get();
                    }
            }
            // Duration text, local field 5; mask 0xe0 is 0x80, 0x40 and 0x20.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (vm != null) {
                        // read vm.duration
                        vmDuration = vm.duration;
                    }
                    updateRegistration(5, vmDuration);


                    if (vmDuration != null) {
                        // read vm.duration.get()
                        vmDurationGet = vmDuration.get();
                    }
            }
        }
        // batch finished
        float mboundView5ProgressProgressGe1F1F2 = 0f;
        // Caps the ring at 1: 1.35 becomes 1f, 0.6 stays 0.6, and a null value has already become
        // 0f.
        if ((dirtyFlags & 0xc2L) != 0) {

                // read vm.stepsProgress.get() >= 1f ? 1f : vm.stepsProgress.get()
                mboundView5ProgressProgressGe1F1F2 = ((vmStepsProgressProgressGe1) ? (1f) : (vmStepsProgressGet));
        }
        // Only the three title strings chosen for the current range are loaded. For example, in
        // DAY mode the average strings stay null, but the choice below never uses them.
        if ((dirtyFlags & 0x2000L) != 0) {
                // read ResourceUtils.getString(R.string.device_ui_module_summary_total_calorie)
                java_lang_StringDevice_ui_module_summary_total_calorie = com.prisavan.module_service.util.ResourceUtils.getString(R.string.device_ui_module_summary_total_calorie);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
                // read ResourceUtils.getString(R.string.device_ui_module_summary_avg_active_time)
                java_lang_StringDevice_ui_module_summary_avg_active_time = com.prisavan.module_service.util.ResourceUtils.getString(R.string.device_ui_module_summary_avg_active_time);
        }
        if ((dirtyFlags & 0x800L) != 0) {
                // read ResourceUtils.getString(R.string.device_ui_module_summary_total_distance)
                java_lang_StringDevice_ui_module_summary_total_distance = com.prisavan.module_service.util.ResourceUtils.getString(R.string.device_ui_module_summary_total_distance);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                // read ResourceUtils.getString(R.string.device_ui_module_summary_avg_calorie)
                java_lang_StringDevice_ui_module_summary_avg_calorie = com.prisavan.module_service.util.ResourceUtils.getString(R.string.device_ui_module_summary_avg_calorie);
        }
        if ((dirtyFlags & 0x400L) != 0) {
                // read ResourceUtils.getString(R.string.device_ui_module_summary_avg_distance)
                java_lang_StringDevice_ui_module_summary_avg_distance = com.prisavan.module_service.util.ResourceUtils.getString(R.string.device_ui_module_summary_avg_distance);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
                // read ResourceUtils.getString(R.string.device_ui_module_summary_total_active_time)
                java_lang_StringDevice_ui_module_summary_total_active_time = com.prisavan.module_service.util.ResourceUtils.getString(R.string.device_ui_module_summary_total_active_time);
        }
        // Each title takes the total string for DAY and the average string otherwise, matching the
        // bits set above.
        if ((dirtyFlags & 0xc0L) != 0) {

                // read vm.timeRange == TimeRange.DAY ? total : average
                vmTimeRangeDAYActiveTimeTitle = ((vmTimeRangeDAY) ? (java_lang_StringDevice_ui_module_summary_total_active_time) : (java_lang_StringDevice_ui_module_summary_avg_active_time));
                vmTimeRangeDAYDistanceTitle = ((vmTimeRangeDAY) ? (java_lang_StringDevice_ui_module_summary_total_distance) : (java_lang_StringDevice_ui_module_summary_avg_distance));
                vmTimeRangeDAYCalorieTitle = ((vmTimeRangeDAY) ? (java_lang_StringDevice_ui_module_summary_total_calorie) : (java_lang_StringDevice_ui_module_summary_avg_calorie));
        }

        // Full refresh only. The corner radius 10 and shadow limit 0 on the four cards, and the
        // distance unit text from ResourceUtils, are not re-applied on field or view-model
        // changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setAutoCornerRadius(10);
            this.mboundView1.setAutoShadowLimit(0);
            this.mboundView11.setAutoCornerRadius(10);
            this.mboundView11.setAutoShadowLimit(0);
            this.mboundView15.setAutoCornerRadius(10);
            this.mboundView15.setAutoShadowLimit(0);
            this.mboundView6.setAutoCornerRadius(10);
            this.mboundView6.setAutoShadowLimit(0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, com.prisavan.module_service.util.ResourceUtils.getDistanceShortText());
        }
        // Titles, the three click commands and the visibility of mboundView2 change only with the
        // view model or a full refresh. mboundView2 is hidden (GONE) for DAY and visible
        // otherwise.
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmTimeRangeDAYDistanceTitle);
            ViewAdapter.onClickCommand(this.mboundView12, vmOnMinuteClickCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, vmTimeRangeDAYActiveTimeTitle);
            ViewAdapter.onClickCommand(this.mboundView16, vmOnCalorieClickCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, vmTimeRangeDAYCalorieTitle);
            this.mboundView2.setVisibility(vmTimeRangeDAYViewGONEViewVISIBLE);
            ViewAdapter.onClickCommand(this.mboundView7, vmOnDistanceClickCommand, false);
        }
        // From here, each text view is written only when its own field bit, the view-model bit or
        // the full-refresh bit is set. For example, a duration change (0x20) updates only
        // mboundView13.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, vmDurationGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, vmCalorieGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmStepsGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmStepsGoalGet);
        }
        // Ring progress is pushed as the capped value, never the raw stepsProgress.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView5.setCurrentProgress(mboundView5ProgressProgressGe1F1F2);
        }
        // Distance value text; its unit label is the separate mboundView9 set on full refresh.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmDistanceGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
