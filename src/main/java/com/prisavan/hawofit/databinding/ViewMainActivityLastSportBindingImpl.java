/*
 * Keeps the views of the last-sport card in step with the lastWorkout field of
 * MainActivityViewModel. A setVm call, a change event from that observable field and invalidateAll
 * each set a bit in mDirtyFlags and then ask for a rebind. Later, executeBindings takes and clears
 * those bits under the object lock, reads vm.lastWorkout.get() and passes it to the view model's
 * static format methods. It then writes the results into text views and visibilities. Every check
 * uses the mask 0x7, so any one of the three bits makes every bound view be recomputed.
 */
package com.prisavan.hawofit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.hawofit.R;

public class ViewMainActivityLastSportBindingImpl extends ViewMainActivityLastSportBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression. The numbers are their slots in the
        // bindings array, placed after the tagged views in slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_home_title, 9);
        sViewsWithIds.put(R.id.item_home_value, 10);
    }
    // views
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardHomeView mboundView0;
    /**
     * mboundView1 (slot 1) and mboundView8 (slot 8) are RelativeLayouts whose visibility
     * executeBindings sets in opposite ways. They are kept here, next to the root card in slot 0,
     * because the base constructor does not take them.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;

    /**
     * Scans the layout once into an 11-slot array: slots 0 to 8 come from the views' binding tags,
     * and slots 9 and 10 come from sViewsWithIds.
     */
    public ViewMainActivityLastSportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewMainActivityLastSportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of observed local fields, which is the single slot later used for
        // vm.lastWorkout. The views follow in the order of the base constructor's parameters.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to locate each view, now that the views
        // are held in fields.
        this.layoutIconBg.setTag(null);
        this.mboundView0 = (com.prisavan.module_interaction.ui.widget.DefaultCardHomeView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvDuration.setTag(null);
        this.tvLastSportTime.setTag(null);
        this.tvLastSportType.setTag(null);
        this.tvSportUnit.setTag(null);
        this.tvSportValue.setTag(null);
        // Marks the root view with this binding.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with only the 0x4 bit and schedules
        // the first executeBindings. As a result, the views are filled once even if setVm is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to no observable and only forces a full pass. Assigning rather
                // than OR-ing is harmless here, because any bit inside 0x7 already refreshes
                // everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any dirty bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 33 is recognised; for any other id nothing is stored and false is
        // returned. Passing a value that is not a MainActivityViewModel throws ClassCastException
        // at the cast.
        boolean variableSet = true;
        // 33 is the id of the "vm" variable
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
        // The field is written outside the lock. executeBindings reads mVm only after it has taken
        // and cleared the flags, so the rebind requested below sees this view model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that the vm property changed. requestRebind then
        // schedules executeBindings rather than running it at once.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot that executeBindings registers vm.lastWorkout on. No other
        // slot exists, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLastWorkout((androidx.databinding.ObservableField<com.prisavan.module_service.bean.DeviceWorkoutWithPoint>) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (field id 0) sets bit 0x1 and returns true so a rebind follows. A
     * change reported with any other field id returns false and changes nothing.
     */
    private boolean onChangeVmLastWorkout(androidx.databinding.ObservableField<com.prisavan.module_service.bean.DeviceWorkoutWithPoint> VmLastWorkout, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting the bits in one locked step means a change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmFormatLastWorkoutTimeDurationVmLastWorkout = null;
        java.lang.String vmFormatLastWorkoutTimeVmLastWorkout = null;
        java.lang.String vmFormatLastWorkoutDistanceOrCaloriesUnitVmLastWorkout = null;
        int vmFormatLastWorkoutDistanceOrCaloriesTopNoData8 = 0;
        java.lang.String vmFormatLastWorkoutDistanceOrCaloriesVmLastWorkout = null;
        androidx.databinding.ObservableField<com.prisavan.module_service.bean.DeviceWorkoutWithPoint> vmLastWorkout = null;
        int vmFormatLastWorkoutDistanceOrCaloriesTopNoData20 = 0;
        java.lang.String vmFormatLastWorkoutTypeVmLastWorkout = null;
        boolean vmFormatLastWorkoutHasDataVmLastWorkout = false;
        // Reads mVm once, so the whole pass works on one view model even if setVm runs meanwhile.
        com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel vm = mVm;
        com.prisavan.module_service.bean.DeviceWorkoutWithPoint vmLastWorkoutGet = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.lastWorkout
                    vmLastWorkout = vm.lastWorkout;
                }
                // Moves the observer in slot 0 to the current lastWorkout field. When vm is null,
                // the slot is given null, so a previous view model's field no longer marks this
                // binding dirty.
                updateRegistration(0, vmLastWorkout);


                // With no vm or no field, vmLastWorkoutGet stays null, and every format method is
                // still called with null; their results for null decide what the card shows.
                if (vmLastWorkout != null) {
                    // read vm.lastWorkout.get()
                    vmLastWorkoutGet = vmLastWorkout.get();
                }
                // read MainActivityViewModel.formatLastWorkoutTimeDuration(vm.lastWorkout.get())
                vmFormatLastWorkoutTimeDurationVmLastWorkout = com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel.formatLastWorkoutTimeDuration(vmLastWorkoutGet);
                // read MainActivityViewModel.formatLastWorkoutTime(vm.lastWorkout.get())
                vmFormatLastWorkoutTimeVmLastWorkout = com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel.formatLastWorkoutTime(vmLastWorkoutGet);
                // read MainActivityViewModel.formatLastWorkoutDistanceOrCaloriesUnit(vm.lastWorkout.get())
                vmFormatLastWorkoutDistanceOrCaloriesUnitVmLastWorkout = com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel.formatLastWorkoutDistanceOrCaloriesUnit(vmLastWorkoutGet);
                // read MainActivityViewModel.formatLastWorkoutHasData(vm.lastWorkout.get())
                vmFormatLastWorkoutHasDataVmLastWorkout = com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel.formatLastWorkoutHasData(vmLastWorkoutGet);
                // read MainActivityViewModel.formatLastWorkoutDistanceOrCalories(vm.lastWorkout.get())
                vmFormatLastWorkoutDistanceOrCaloriesVmLastWorkout = com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel.formatLastWorkoutDistanceOrCalories(vmLastWorkoutGet);
                // read MainActivityViewModel.formatLastWorkoutType(vm.lastWorkout.get())
                vmFormatLastWorkoutTypeVmLastWorkout = com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel.formatLastWorkoutType(vmLastWorkoutGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmFormatLastWorkoutHasDataVmLastWorkout) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8L;
                }
            }


                // read MainActivityViewModel.formatLastWorkoutHasData(vm.lastWorkout.get()) ? 0 : android.view.View.GONE
                vmFormatLastWorkoutDistanceOrCaloriesTopNoData8 = ((vmFormatLastWorkoutHasDataVmLastWorkout) ? (0) : (8));
                // read MainActivityViewModel.formatLastWorkoutHasData(vm.lastWorkout.get()) ? 8 : 0
                vmFormatLastWorkoutDistanceOrCaloriesTopNoData20 = ((vmFormatLastWorkoutHasDataVmLastWorkout) ? (8) : (0));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: if formatLastWorkoutHasData returns true, layoutIconBg and mboundView1 get
            // 0 (View.VISIBLE) and mboundView8 gets 8 (View.GONE). If it returns false the values
            // swap, so only one of the two groups is shown.
            this.layoutIconBg.setVisibility(vmFormatLastWorkoutDistanceOrCaloriesTopNoData8);
            this.mboundView1.setVisibility(vmFormatLastWorkoutDistanceOrCaloriesTopNoData8);
            this.mboundView8.setVisibility(vmFormatLastWorkoutDistanceOrCaloriesTopNoData20);
            // The adapter's setText leaves a TextView untouched when the new text matches what it
            // already shows, so repeated passes with equal values cost little.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, vmFormatLastWorkoutTimeDurationVmLastWorkout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastSportTime, vmFormatLastWorkoutTimeVmLastWorkout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastSportType, vmFormatLastWorkoutTypeVmLastWorkout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSportUnit, vmFormatLastWorkoutDistanceOrCaloriesUnitVmLastWorkout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSportValue, vmFormatLastWorkoutDistanceOrCaloriesVmLastWorkout);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.lastWorkout
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
