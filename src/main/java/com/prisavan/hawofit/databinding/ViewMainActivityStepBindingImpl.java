/*
 * Binds the step card of the main screen to a MainActivityViewModel. The steps, stepsTime,
 * goalSteps and stepsProgress observables drive two layout visibilities, three texts and a ring
 * progress. setVm, invalidateAll and the observable listeners only OR a bit into mDirtyFlags and
 * request a rebind. executeBindings later takes those bits and updates just the views whose inputs
 * changed. Bit 0x1 is steps, 0x2 stepsTime, 0x4 goalSteps, 0x8 stepsProgress, 0x10 the vm itself
 * and 0x20 a full invalidation. Higher bits live only inside one executeBindings pass.
 */
package com.prisavan.hawofit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.hawofit.R;

public class ViewMainActivityStepBindingImpl extends ViewMainActivityStepBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the item_home_title view in slot 7 of the bindings array. Slots 0 to 6 come from
        // the binding tags in the layout, so these slot numbers must match the casts in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_home_title, 7);
    }
    // views
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardHomeView cardHome;
    @NonNull
    private final android.widget.RelativeLayout stepsLayout;
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.percent_chart.RingProgressView progressView;
    @NonNull
    private final android.widget.TextView stepsCountView;
    @NonNull
    private final android.widget.TextView goalView;
    @NonNull
    private final android.widget.RelativeLayout goalLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ViewMainActivityStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 8 entries, indexed 0 to 7 as the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewMainActivityStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves local observable ids 0 to 3, which updateRegistration and onFieldChange use.
        // bindings[2] becomes itemHomeDate and bindings[7] becomes itemHomeTitle in the parent.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing each tag removes the binding marker that mapBindings matched on to find that
        // view.
        this.itemHomeDate.setTag(null);
        this.cardHome = (com.prisavan.module_interaction.ui.widget.DefaultCardHomeView) bindings[0];
        this.cardHome.setTag(null);
        this.stepsLayout = (android.widget.RelativeLayout) bindings[1];
        this.stepsLayout.setTag(null);
        this.progressView = (com.prisavan.module_interaction.ui.chart.percent_chart.RingProgressView) bindings[3];
        this.progressView.setTag(null);
        this.stepsCountView = (android.widget.TextView) bindings[4];
        this.stepsCountView.setTag(null);
        this.goalView = (android.widget.TextView) bindings[5];
        this.goalView.setTag(null);
        this.goalLayout = (android.widget.RelativeLayout) bindings[6];
        this.goalLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even before a vm is set. With
        // no vm the count shows "--", the goal shows "/0", the date is null, the ring is at 0,
        // stepsLayout is hidden and goalLayout is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 instead of OR-ing is enough, because 0x20 is in every mask that
                // executeBindings tests (0x31, 0x32, 0x34, 0x38). So all blocks run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a change has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other variable id returns false and leaves the binding unchanged. A vm value of the
        // wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        // 33 is the id of the vm variable
        if (33 == variableId) {
            setVm((com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel Vm) {
        // The field is written before the dirty bit so the rebind pass reads the new vm. Bit 0x10
        // is in all four masks, so a new vm re-reads every observable and moves each listener
        // registration to the new vm's fields.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings: 0 steps, 1
        // stepsTime, 2 goalSteps, 3 stepsProgress. A true result makes the library schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSteps((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmStepsTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmGoalSteps((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmStepsProgress((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSteps(androidx.databinding.ObservableInt VmSteps, int fieldId) {
        // Only a whole-value change (field id 0) sets the bit. Any other id returns false and
        // causes no rebind. The three handlers below keep the same rule for their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStepsTime(androidx.databinding.ObservableField<java.lang.String> VmStepsTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGoalSteps(androidx.databinding.ObservableInt VmGoalSteps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStepsProgress(androidx.databinding.ObservableField<java.lang.Float> VmStepsProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated therefore sets a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmStepsGTZero = false;
        androidx.databinding.ObservableInt vmSteps = null;
        int vmStepsGet = 0;
        java.lang.String stringValueOfVmSteps = null;
        java.lang.String vmStepsGTZeroStringValueOfVmSteps = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmStepsProgress = false;
        java.lang.String vmStepsTime = null;
        float vmStepsProgress = 0f;
        java.lang.String stringBuilderVmGoalSteps = null;
        com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Float> vmStepsProgress1 = null;
        androidx.databinding.ObservableInt vmGoalSteps = null;
        int vmGoalSteps1 = 0;
        androidx.databinding.ObservableField<java.lang.String> vmStepsTime1 = null;
        java.lang.Float vmStepsProgressGet = null;
        int vmStepsVISIBLEVmStepsGONE = 0;
        java.lang.StringBuilder stringBuilderVmGoalSteps1 = null;
        int vmStepsGONE = 0;

        // 0x3f is the union of all six input bits. When none is set, no vm field is read.
        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x31 means steps, vm or full invalidation. The steps value picks the count text
                // and which of stepsLayout and goalLayout is visible. For example, 4200 shows
                // stepsLayout and hides goalLayout, while 0 or a negative count does the reverse.
                if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.steps
                        vmSteps = vm.steps;
                    }
                    // Registers a listener on the current steps observable under local id 0,
                    // replacing any listener held for an earlier observable. Later set() calls
                    // then reach onChangeVmSteps. Passing null drops the listener.
                    updateRegistration(0, vmSteps);


                    if (vmSteps != null) {
                        // read vm.steps.get()
                        vmStepsGet = vmSteps.get();
                    }
                    // read vm.steps.get() > 0
                    vmStepsGTZero = (vmStepsGet) > (0);
                    // The local bits 0x100 to 0x2000 record which branch was taken. 0x2000 (steps
                    // above zero) is the one tested later, to build the number text.
                    if((dirtyFlags & 0x31L) != 0) {
                        if(vmStepsGTZero) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read vm.steps.get() > 0 ? View.VISIBLE : View.GONE
                    vmStepsVISIBLEVmStepsGONE = ((vmStepsGTZero) ? (View.VISIBLE) : (View.GONE));


                    // read vm.steps.get() > 0 ? View.GONE : View.VISIBLE
                    vmStepsGONE = ((vmStepsGTZero) ? (View.GONE) : (View.VISIBLE));
                }


            // 0x32 means stepsTime, vm or full invalidation. The string goes to itemHomeDate
            // unchanged, and it is null when the vm or the observable is missing.
            if ((dirtyFlags & 0x32L) != 0) {



                    if (vm != null) {
                        // read vm.stepsTime
                        vmStepsTime1 = vm.stepsTime;
                    }
                    updateRegistration(1, vmStepsTime1);


                    if (vmStepsTime1 != null) {
                        // read vm.stepsTime.get()
                        vmStepsTime = vmStepsTime1.get();
                    }
            }
            // 0x34 means goalSteps, vm or full invalidation. The goal text is "/" followed by the
            // number, so a goal of 8000 gives "/8000" and a missing vm gives "/0".
            if ((dirtyFlags & 0x34L) != 0) {



                    if (vm != null) {
                        // read vm.goalSteps
                        vmGoalSteps = vm.goalSteps;
                    }
                    updateRegistration(2, vmGoalSteps);


                    if (vmGoalSteps != null) {
                        // read vm.goalSteps.get()
                        vmGoalSteps1 = vmGoalSteps.get();
                    }
                    // read ("/") + (vm.goalSteps.get())
                    stringBuilderVmGoalSteps1 = (new java.lang.StringBuilder()).append("/");
                    stringBuilderVmGoalSteps = stringBuilderVmGoalSteps1.append(vmGoalSteps1)
                        .toString();
            }
            // 0x38 means stepsProgress, vm or full invalidation. safeUnbox turns a null Float into
            // 0f. A progress of 1f or more is capped at 1f where the ring is set, so 1.35 is drawn
            // as 1 while 0.42 stays 0.42.
            if ((dirtyFlags & 0x38L) != 0) {



                    if (vm != null) {
                        // read vm.stepsProgress
                        vmStepsProgress1 = vm.stepsProgress;
                    }
                    updateRegistration(3, vmStepsProgress1);


                    if (vmStepsProgress1 != null) {
                        // read vm.stepsProgress.get()
                        vmStepsProgressGet = vmStepsProgress1.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.stepsProgress.get())
                    vmStepsProgress = androidx.databinding.ViewDataBinding.safeUnbox(vmStepsProgressGet);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.stepsProgress.get()) >= 1f
                    androidxDatabindingViewDataBindingSafeUnboxVmStepsProgress = ((vmStepsProgress) >= (1f));
                    if((dirtyFlags & 0x38L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxVmStepsProgress) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
            }
        }

        // Built only when steps is above zero. Otherwise stringValueOfVmSteps stays null and the
        // "--" branch below is used.
        if ((dirtyFlags & 0x2000L) != 0) {

            stringValueOfVmSteps = (new java.lang.StringBuilder()).append("")
                .append(vmStepsGet)
                .toString();
        }
        // For steps 4200 this picks "4200"; for 0 it picks "--".
        if ((dirtyFlags & 0x31L) != 0) {

            // read vm.steps.get() > 0 ? ("") + (vm.steps.get()) : "--"
            vmStepsGTZeroStringValueOfVmSteps = ((vmStepsGTZero) ? (stringValueOfVmSteps) : ("--"));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so an unchanged date causes no relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHomeDate, vmStepsTime);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Both visibilities come from the same steps > 0 test, so after each pass exactly one
            // of stepsLayout and goalLayout is visible.
            this.stepsLayout.setVisibility(vmStepsVISIBLEVmStepsGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepsCountView, vmStepsGTZeroStringValueOfVmSteps);
            this.goalLayout.setVisibility(vmStepsGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.progressView.setCurrentProgress(androidxDatabindingViewDataBindingSafeUnboxVmStepsProgress ? 1f : vmStepsProgress);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goalView, stringBuilderVmGoalSteps);
        }
    }
}
