/*
 * Connects the all-activity detail screen to an ActivityALLDetailViewModel. Four observable chart
 * models feed the four ChartView fields, an observable date is formatted into mboundView1's text,
 * and the model is passed on to the included sport-progress binding. setVm and the change handlers
 * OR single bits into mDirtyFlags, mapped at the end of the class, and request a rebind.
 * executeBindings takes and clears those bits, re-reads and re-registers only the affected
 * observables, updates the matching views, then runs the included binding's pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also act on the included binding.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityAllDetailActivityBindingImpl extends ActivityAllDetailActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all: the layout included in view 2 (mboundView2) lands in slot 7, and
        // app_bar and viewPager2 are found by id into slots 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, 
            new String[] {"view_activity_sport_progress_all_detail"},
            new int[] {7},
            new int[] {com.prisavan.module_interaction.R.layout.view_activity_sport_progress_all_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.viewPager2, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView2;

    public ActivityAllDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAllDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed slots: 0 step, 1 the included binding, 2 selected date, 3 active time, 4
        // calories and 5 distance, as dispatched in onFieldChange.
        super(bindingComponent, root, 6
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[8]
            , (com.prisavan.module_interaction.ui.page.activity.all.ChartView) bindings[3]
            , (com.prisavan.module_interaction.ui.page.activity.all.ChartView) bindings[4]
            , (com.prisavan.module_interaction.ui.page.activity.all.ChartView) bindings[5]
            , (com.prisavan.module_interaction.ui.page.activity.all.ChartView) bindings[6]
            , (com.prisavan.module_interaction.databinding.ViewActivitySportProgressAllDetailBinding) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        this.chainView1.setTag(null);
        this.chainView2.setTag(null);
        this.chainView3.setTag(null);
        this.chainView4.setTag(null);
        // Registers the included binding as a child of this one, so its changes can reach
        // onFieldChange slot 1.
        setContainedBinding(this.goALLActovotuButton);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidation bit, and every view-update mask in executeBindings
                // (0xc1, 0xd0, 0xc8, 0xe0, 0xc0, 0xc4, 0x80) contains it.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too, because its views are not covered by this
        // binding's flags.
        goALLActovotuButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this binding as well.
        if (goALLActovotuButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.activity.ActivityALLDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.activity.ActivityALLDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 appears in all five field masks, so replacing the model re-reads every
            // observable and re-registers every slot.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both bindings observe under the
        // same lifecycle.
        goALLActovotuButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; slot 1 is the
        // included binding itself.
        switch (localFieldId) {
            case 0 :
                return onChangeVmChartViewModelStep((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel<?>>) object, fieldId);
            case 1 :
                return onChangeGoALLActovotuButton((com.prisavan.module_interaction.databinding.ViewActivitySportProgressAllDetailBinding) object, fieldId);
            case 2 :
                return onChangeVmSelectedDate((androidx.databinding.ObservableField<java.util.Date>) object, fieldId);
            case 3 :
                return onChangeVmChartViewModelActiveTime((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel<?>>) object, fieldId);
            case 4 :
                return onChangeVmChartViewModelCalories((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel<?>>) object, fieldId);
            case 5 :
                return onChangeVmChartViewModelDistance((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel<?>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmChartViewModelStep(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel<?>> VmChartViewModelStep, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGoALLActovotuButton(com.prisavan.module_interaction.databinding.ViewActivitySportProgressAllDetailBinding GoALLActovotuButton, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmSelectedDate(androidx.databinding.ObservableField<java.util.Date> VmSelectedDate, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmChartViewModelActiveTime(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel<?>> VmChartViewModelActiveTime, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmChartViewModelCalories(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel<?>> VmChartViewModelCalories, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmChartViewModelDistance(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel<?>> VmChartViewModelDistance, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes made during this pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel vmChartViewModelStepGet = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel<?>> vmChartViewModelCalories = null;
        com.prisavan.module_interaction.ui.page.activity.ActivityALLDetailViewModel vm = mVm;
        com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel vmChartViewModelDistanceGet = null;
        java.util.Date vmSelectedDateGet = null;
        java.lang.String vmFormatSelectedDateVmSelectedDateGet = null;
        com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel vmChartViewModelActiveTimeGet = null;
        com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel vmChartViewModelCaloriesGet = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel<?>> vmChartViewModelDistance = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel<?>> vmChartViewModelStep = null;
        androidx.databinding.ObservableField<java.util.Date> vmSelectedDate = null;
        java.lang.String vmFormatSelectedDate = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel<?>> vmChartViewModelActiveTime = null;

        // 0xfd is every bit except 0x2 (the included binding), whose changes need no reads from
        // the model here.
        if ((dirtyFlags & 0xfdL) != 0) {


            // 0xc1 = 0x80 all | 0x40 vm | 0x1 step. For example, a step chart change (0x1)
            // re-reads only this field, since 0x1 is in no other mask.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.chartViewModelStep
                        vmChartViewModelStep = vm.chartViewModelStep;
                    }
                    // Slot 0 follows the current step field; with no model the slot is cleared and
                    // chainView1 gets a null view model.
                    updateRegistration(0, vmChartViewModelStep);


                    if (vmChartViewModelStep != null) {
                        // read vm.chartViewModelStep.get()
                        vmChartViewModelStepGet = vmChartViewModelStep.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.chartViewModelCalories
                        vmChartViewModelCalories = vm.chartViewModelCalories;
                    }
                    updateRegistration(4, vmChartViewModelCalories);


                    if (vmChartViewModelCalories != null) {
                        // read vm.chartViewModelCalories.get()
                        vmChartViewModelCaloriesGet = vmChartViewModelCalories.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vm != null) {
                        // read vm.chartViewModelDistance
                        vmChartViewModelDistance = vm.chartViewModelDistance;
                    }
                    updateRegistration(5, vmChartViewModelDistance);


                    if (vmChartViewModelDistance != null) {
                        // read vm.chartViewModelDistance.get()
                        vmChartViewModelDistanceGet = vmChartViewModelDistance.get();
                    }
            }
            // 0xc4 adds the date bit 0x4, so a new date re-reads the field and re-formats the
            // text.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.selectedDate
                        vmSelectedDate = vm.selectedDate;
                    }
                    updateRegistration(2, vmSelectedDate);


                    if (vmSelectedDate != null) {
                        // read vm.selectedDate.get()
                        vmSelectedDateGet = vmSelectedDate.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    // With no model the text stays null; with a model, formatSelectedDate gets
                    // whatever the date field holds, including null.
                    if(vm != null) {
                            // read vm.formatSelectedDate(vm.selectedDate.get())
                            vmFormatSelectedDate = vm.formatSelectedDate(vmSelectedDateGet);
                    }
                }
                    // read vm.formatSelectedDate(vm.selectedDate.get())
                    vmFormatSelectedDateVmSelectedDateGet = vmFormatSelectedDate;
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read vm.chartViewModelActiveTime
                        vmChartViewModelActiveTime = vm.chartViewModelActiveTime;
                    }
                    updateRegistration(3, vmChartViewModelActiveTime);


                    if (vmChartViewModelActiveTime != null) {
                        // read vm.chartViewModelActiveTime.get()
                        vmChartViewModelActiveTimeGet = vmChartViewModelActiveTime.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {

            // Each chart is set only under its own mask, so a change to one chart field leaves the
            // other three views untouched.
            this.chainView1.setViewModel(vmChartViewModelStepGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.chainView2.setViewModel(vmChartViewModelCaloriesGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.chainView3.setViewModel(vmChartViewModelActiveTimeGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.chainView4.setViewModel(vmChartViewModelDistanceGet);
        }
        // 0xc0 is just vm or full invalidation, so the included binding receives the model only
        // when it is replaced.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.goALLActovotuButton.setVm(vm);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmFormatSelectedDateVmSelectedDateGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Fixed values applied once, on a full invalidation (0x80).
            this.mboundView2.setAutoCornerRadius(16);
            this.mboundView2.setAutoShadowLimit(0);
        }
        // Runs the included binding's pending work after this pass, so it sees the model set
        // above.
        executeBindingsOn(goALLActovotuButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.chartViewModelStep
        flag 1 (0x2L): goALLActovotuButton
        flag 2 (0x4L): vm.selectedDate
        flag 3 (0x8L): vm.chartViewModelActiveTime
        flag 4 (0x10L): vm.chartViewModelCalories
        flag 5 (0x20L): vm.chartViewModelDistance
        flag 6 (0x40L): vm
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
