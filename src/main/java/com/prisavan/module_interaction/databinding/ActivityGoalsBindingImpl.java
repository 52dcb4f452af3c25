/*
 * Shows a GoalsViewModel on the goals screen. Five ObservableField<Integer> goal intervals on the
 * view model become text on five DefaultMenuView rows, and the distance row also gets a unit
 * label. A back click on the AppBarView calls vm.finishActivity(). Every change is recorded as
 * bits in mDirtyFlags under a lock: setVm sets the vm bit, invalidateAll resets the mask to the
 * full-refresh bit, and the onChange handlers set one bit per field. requestRebind then schedules
 * executeBindings, which takes and clears the mask, re-reads and re-registers only the fields
 * whose bits are set, and writes those values to their views.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.generated.callback.OnClickListener;
import com.prisavan.module_service.util.ResourceUtils;

/**
 * Implements OnClickListener.Listener so that mCallback204 can route clicks back into
 * _internalCallbackOnClick with the source id it was built with.
 */
public class ActivityGoalsBindingImpl extends ActivityGoalsBinding implements OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views looked up by
     * id, so mapBindings finds every view by its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback204;

    public ActivityGoalsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: slot 0 is the root LinearLayout, and slots 1 to 6 are
        // the app bar and the five menu rows, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityGoalsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields watched, matching local field ids 0 to 4 in
        // onFieldChange. Each cast must match the view type at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 5
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[3]
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[5]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[4]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[6]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[2]
            );
        // The tags used for mapping are cleared once each view is held in a field.
        this.actionTimeClick.setTag(null);
        this.appBar.setTag(null);
        this.calorieClick.setTag(null);
        this.distanceClick.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sleepClick.setTag(null);
        this.stepsClick.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback204 = new OnClickListener(this, 1);
        // Must come last, after every view and the callback are assigned, because the pass it
        // schedules uses all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is part of every mask tested in executeBindings,
                // so it alone makes the next pass re-read all five fields; for example 0x40 & 0x61
                // = 0x40, which is non-zero, so the steps row is refreshed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been pushed to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known here; any other id leaves the binding untouched and
        // returns false so the caller can tell.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.goals.GoalsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.goals.GoalsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is in each of the five field masks but not in the lone 0x40 test, so a new
            // view model refreshes all five values without re-setting the back listener or the
            // unit text.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding before the rebind is requested.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration for that field: 0 steps, 1 distance,
        // 2 active time, 3 calorie, 4 sleep. An unknown id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmStepsInterval((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmDistanceInterval((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmActiveTimeInterval((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmCalorieInterval((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmSleepInterval((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmStepsInterval(androidx.databinding.ObservableField<java.lang.Integer> VmStepsInterval, int fieldId) {
        // Only a whole-value change (BR._all, as ObservableField.set reports) marks the row dirty,
        // and returning true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDistanceInterval(androidx.databinding.ObservableField<java.lang.Integer> VmDistanceInterval, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmActiveTimeInterval(androidx.databinding.ObservableField<java.lang.Integer> VmActiveTimeInterval, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCalorieInterval(androidx.databinding.ObservableField<java.lang.Integer> VmCalorieInterval, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSleepInterval(androidx.databinding.ObservableField<java.lang.Integer> VmSleepInterval, int fieldId) {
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
        // The mask is copied and cleared in one locked step, so a change arriving mid-pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vmStepsIntervalGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmStepsInterval = null;
        com.prisavan.module_interaction.ui.page.goals.GoalsViewModel vm = mVm;
        java.lang.Integer vmDistanceIntervalGet = null;
        java.lang.Integer vmSleepIntervalGet = null;
        java.lang.Integer vmCalorieIntervalGet = null;
        java.lang.String vmStepsIntervalJavaLangObjectNull = null;
        java.lang.String vmDistanceIntervalJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmDistanceInterval = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmCalorieInterval = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmActiveTimeInterval = null;
        java.lang.Integer vmActiveTimeIntervalGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmSleepInterval = null;
        java.lang.String vmActiveTimeIntervalJavaLangObjectNull = null;
        java.lang.String vmSleepIntervalJavaLangObjectNull = null;
        java.lang.String vmCalorieIntervalJavaLangObjectNull = null;

        // 0x7f covers all seven flags; with none set, no value is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the steps bit 0x1 plus the vm bit 0x20 and the full-refresh bit 0x40.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (vm != null) {
                        // read vm.stepsInterval
                        vmStepsInterval = vm.stepsInterval;
                    }
                    // Moves the listener for id 0 onto the current field, or removes it when vm or
                    // the field is null, so an old view model stops triggering rebinds.
                    updateRegistration(0, vmStepsInterval);


                    // With vm or the field null, the value stays null and Java concatenation
                    // yields the text "null "; a value of 8000 becomes "8000 ".
                    if (vmStepsInterval != null) {
                        // read vm.stepsInterval.get()
                        vmStepsIntervalGet = vmStepsInterval.get();
                    }


                    // read (vm.stepsInterval.get()) + (" ")
                    vmStepsIntervalJavaLangObjectNull = (vmStepsIntervalGet) + (" ");
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (vm != null) {
                        // read vm.distanceInterval
                        vmDistanceInterval = vm.distanceInterval;
                    }
                    updateRegistration(1, vmDistanceInterval);


                    if (vmDistanceInterval != null) {
                        // read vm.distanceInterval.get()
                        vmDistanceIntervalGet = vmDistanceInterval.get();
                    }


                    // read (vm.distanceInterval.get()) + (" ")
                    vmDistanceIntervalJavaLangObjectNull = (vmDistanceIntervalGet) + (" ");
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (vm != null) {
                        // read vm.activeTimeInterval
                        vmActiveTimeInterval = vm.activeTimeInterval;
                    }
                    updateRegistration(2, vmActiveTimeInterval);


                    if (vmActiveTimeInterval != null) {
                        // read vm.activeTimeInterval.get()
                        vmActiveTimeIntervalGet = vmActiveTimeInterval.get();
                    }


                    // read (vm.activeTimeInterval.get()) + (" ")
                    vmActiveTimeIntervalJavaLangObjectNull = (vmActiveTimeIntervalGet) + (" ");
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (vm != null) {
                        // read vm.sleepInterval
                        vmSleepInterval = vm.sleepInterval;
                    }
                    // Sleep uses local field id 4 and bit 0x10, while calorie below uses id 3 and
                    // bit 0x8; each id must stay paired with its bit in onFieldChange.
                    updateRegistration(4, vmSleepInterval);


                    if (vmSleepInterval != null) {
                        // read vm.sleepInterval.get()
                        vmSleepIntervalGet = vmSleepInterval.get();
                    }


                    // read (vm.sleepInterval.get()) + (" ")
                    vmSleepIntervalJavaLangObjectNull = (vmSleepIntervalGet) + (" ");
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (vm != null) {
                        // read vm.calorieInterval
                        vmCalorieInterval = vm.calorieInterval;
                    }
                    updateRegistration(3, vmCalorieInterval);


                    if (vmCalorieInterval != null) {
                        // read vm.calorieInterval.get()
                        vmCalorieIntervalGet = vmCalorieInterval.get();
                    }


                    // read (vm.calorieInterval.get()) + (" ")
                    vmCalorieIntervalJavaLangObjectNull = (vmCalorieIntervalGet) + (" ");
            }
        }
        // Each view write uses the same mask as the read above, so it runs only when its string
        // was just computed.
        if ((dirtyFlags & 0x64L) != 0) {

            this.actionTimeClick.setValue(vmActiveTimeIntervalJavaLangObjectNull);
        }
        // Only the full-refresh bit sets the back listener and the distance unit, so the unit text
        // is read from ResourceUtils at construction or invalidateAll and not when the view model
        // changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.appBar.setOnBackClickListener(mCallback204);
            this.distanceClick.setValueUnit(ResourceUtils.getDistanceShortText());
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.calorieClick.setValue(vmCalorieIntervalJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.distanceClick.setValue(vmDistanceIntervalJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.sleepClick.setValue(vmSleepIntervalJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.stepsClick.setValue(vmStepsIntervalJavaLangObjectNull);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.prisavan.module_interaction.ui.page.goals.GoalsViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // A click with no view model set does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.finishActivity();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.stepsInterval
        flag 1 (0x2L): vm.distanceInterval
        flag 2 (0x4L): vm.activeTimeInterval
        flag 3 (0x8L): vm.calorieInterval
        flag 4 (0x10L): vm.sleepInterval
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
