/*
 * Binds the GPS workout settings screen to a WorkoutsGpsSettingsViewModel held in mVm, keeping its
 * switches, texts, visibilities and click listeners in step with the model's observable fields.
 * Changes are recorded as bits in the long mask mDirtyFlags: setVm, invalidateAll and the change
 * handlers reached through onFieldChange each set a bit and ask for a rebind. executeBindings then
 * takes and clears the mask, reads only the model fields whose bits are set, registers itself on
 * those observables and writes the results into the views. The play switch is two-way:
 * mboundView2valueAttrChanged copies the view's value back into vm.playSwitch. Every access to the
 * mask is synchronized on this, so bits set while a rebind runs are kept for the next pass.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Bits of mDirtyFlags: 0x1 caloriesSwitch, 0x2 paceSwitch, 0x4 playSwitch, 0x8 heartRateSwitch,
 * 0x10 HearRateValResult, 0x20 swimmingSwitch, 0x40 broadcastSecond, 0x80 heartRateWarningSwitch,
 * 0x100 workoutType, 0x200 durationSwitch, 0x400 distanceSwitch, 0x800 a new view model, 0x1000 a
 * full rebind. The higher bits, 0x2000 to 0x100000, are only ever set in the local copy inside
 * executeBindings, where they record which side of a derived condition was taken.
 */
public class ActivityGpsWorkoutsSettingsBindingImpl extends ActivityGpsWorkoutsSettingsBinding  {

    /**
     * No layouts are included, so mapBindings has no included bindings to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions get fixed slots 29 to 33 of the bindings
        // array, after the slots of the bound views, so mapBindings can find them by id and hand
        // them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 29);
        sViewsWithIds.put(R.id.heart_rate_early_warning, 30);
        sViewsWithIds.put(R.id.heart_rate_early_warning_switch, 31);
        sViewsWithIds.put(R.id.heart_rate, 32);
        sViewsWithIds.put(R.id.heart_rate_switch, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN holds bindings[N] from the constructor; the cast there shows which view
     * type sits in each slot.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    @NonNull
    private final com.kyleduo.switchbutton.SwitchButton mboundView12;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.widget.FrameLayout mboundView14;
    @NonNull
    private final com.kyleduo.switchbutton.SwitchButton mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.FrameLayout mboundView18;
    @NonNull
    private final com.kyleduo.switchbutton.SwitchButton mboundView19;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultSwitchView mboundView2;
    @NonNull
    private final android.view.View mboundView20;
    @NonNull
    private final android.widget.FrameLayout mboundView21;
    @NonNull
    private final com.kyleduo.switchbutton.SwitchButton mboundView22;
    @NonNull
    private final android.widget.FrameLayout mboundView23;
    @NonNull
    private final com.kyleduo.switchbutton.SwitchButton mboundView24;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final com.kyleduo.switchbutton.SwitchButton mboundView27;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final com.kyleduo.switchbutton.SwitchButton mboundView6;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView7;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView9;
    // listeners
    private InverseBindingListener mboundView2valueAttrChanged = new InverseBindingListener() {
        // Runs when the switch view in mboundView2 reports a value change (this listener is
        // attached in executeBindings on a full rebind) and writes that value into vm.playSwitch,
        // the reverse of the setValue call in executeBindings.
        @Override
        public void onChange() {
            // Inverse of vm.playSwitch
            //         is vm.playSwitch.set((java.lang.Boolean) callbackArg_0)
            java.lang.Boolean callbackArg_0 = com.prisavan.module_interaction.ui.binding.DefaultSwitchViewAdapter.getValue(mboundView2);
            // localize variables for thread safety
            // vm.playSwitch != null
            boolean vmPlaySwitchJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.playSwitch
            androidx.databinding.ObservableBoolean vmPlaySwitch = null;
            // vm
            com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsSettingsViewModel vm = mVm;



            // mVm was copied to a local so that a concurrent setVm cannot swap it between the null
            // check and the read; with no model or no playSwitch the view's change is simply
            // dropped.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPlaySwitch = vm.playSwitch;

                vmPlaySwitchJavaLangObjectNull = (vmPlaySwitch) != (null);
                if (vmPlaySwitchJavaLangObjectNull) {




                    // Setting the ObservableBoolean notifies its listeners only when the stored
                    // value actually changes; that notification reaches onChangeVmPlaySwitch
                    // through the registration under local field 2, marks bit 0x4 and schedules a
                    // rebind that pushes the same value back to the view.
                    vmPlaySwitch.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Entry point used when the layout is inflated: mapBindings walks root and fills a 34-slot
     * array, slots 0 to 28 for the views whose tags the private constructor clears and 29 to 33
     * for the id-only views listed in sViewsWithIds.
     */
    public ActivityGpsWorkoutsSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed to the superclass is the number of observable local field ids, 0 to 10, which
     * must match the cases of onFieldChange and the ids given to updateRegistration in
     * executeBindings.
     */
    private ActivityGpsWorkoutsSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[29]
            , (com.google.android.material.button.MaterialButton) bindings[28]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[8]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[33]
            );
        // Clearing each view's tag removes the marker that mapBindings used to locate it, so the
        // marker does not stay on the live views.
        this.audition.setTag(null);
        this.broadcastFrequency.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.kyleduo.switchbutton.SwitchButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.kyleduo.switchbutton.SwitchButton) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.FrameLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.kyleduo.switchbutton.SwitchButton) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (com.prisavan.module_interaction.ui.widget.DefaultSwitchView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.view.View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.FrameLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (com.kyleduo.switchbutton.SwitchButton) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.FrameLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (com.kyleduo.switchbutton.SwitchButton) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (com.kyleduo.switchbutton.SwitchButton) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.kyleduo.switchbutton.SwitchButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Marks a full rebind so the first executeBindings runs every block, including the
        // one-time styling and listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here because every mask tested in
                // executeBindings includes 0x1000, so the full-rebind bit alone selects every
                // block.
                mDirtyFlags = 0x1000L;
        }
        // The flag is set before requesting the rebind so the scheduled pass is sure to see it.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is between a change being recorded and executeBindings
     * clearing the mask; no included layouts exist, so no child bindings are checked.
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
     * Setter keyed by BR ids: only BR.vm is recognised, and any other id leaves the binding
     * unchanged and returns false so the caller can tell the variable does not belong to this
     * layout. An object of another type passed with BR.vm fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.vm == variableId) {
                setVm((com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsSettingsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Replaces the view model and marks bit 0x800; since every per-field mask also contains 0x800,
     * the next pass re-reads all model fields and moves the observable registrations from the old
     * model to the new one. A null model makes every read fall back to false, null or no listener.
     */
    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsSettingsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that its vm property changed before the rebind is
        // requested.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change; localFieldId is the id it was
     * registered under, so 0 is vm.caloriesSwitch and so on up to 10 for vm.distanceSwitch. The
     * handler's result tells the caller whether a rebind is needed, and an unknown id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCaloriesSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmPaceSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmPlaySwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmHeartRateSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmHearRateValResult((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmSwimmingSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmBroadcastSecond((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmHeartRateWarningSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVmWorkoutType((androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType>) object, fieldId);
            case 9 :
                return onChangeVmDurationSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeVmDistanceSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChangeVm handler reacts only to BR._all, the id ObservableBoolean and ObservableField
     * send for a whole-value change, by setting its own dirty bit; this one sets 0x1. Any other
     * property id is ignored and returns false, so no rebind follows.
     */
    private boolean onChangeVmCaloriesSwitch(androidx.databinding.ObservableBoolean VmCaloriesSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPaceSwitch(androidx.databinding.ObservableBoolean VmPaceSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which rebinds the play switch value and the visibility of audition and
     * mboundView3.
     */
    private boolean onChangeVmPlaySwitch(androidx.databinding.ObservableBoolean VmPlaySwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHeartRateSwitch(androidx.databinding.ObservableBoolean VmHeartRateSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which drives only the text of mboundView5.
     */
    private boolean onChangeVmHearRateValResult(androidx.databinding.ObservableField<java.lang.String> VmHearRateValResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSwimmingSwitch(androidx.databinding.ObservableBoolean VmSwimmingSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, which drives only the value of broadcastFrequency.
     */
    private boolean onChangeVmBroadcastSecond(androidx.databinding.ObservableField<java.lang.String> VmBroadcastSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHeartRateWarningSwitch(androidx.databinding.ObservableBoolean VmHeartRateWarningSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x100; one workout type change can alter the visibility of four views and the label of
     * mboundView17 at once, since all are derived from that one value.
     */
    private boolean onChangeVmWorkoutType(androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> VmWorkoutType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDurationSwitch(androidx.databinding.ObservableBoolean VmDurationSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDistanceSwitch(androidx.databinding.ObservableBoolean VmDistanceSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pending rebind: snapshots the dirty mask, reads the model fields whose bits are
     * set, derives visibilities and labels, then writes only the views whose inputs changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so that a change arriving while the views are being
        // written sets a fresh bit and triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of mVm for the whole pass keeps every value from the same model even if setVm
        // runs meanwhile.
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsSettingsViewModel vm = mVm;
        // field: vm.caloriesSwitch
        androidx.databinding.ObservableBoolean vmCaloriesSwitch = null;
        // field: vm.caloriesSwitch.get()
        boolean vmCaloriesSwitchGet = false;
        // field: vm.paceSwitch
        androidx.databinding.ObservableBoolean vmPaceSwitch = null;
        // field: vm.paceSwitch.get()
        boolean vmPaceSwitchGet = false;
        // field: vm.playSwitch
        androidx.databinding.ObservableBoolean vmPlaySwitch = null;
        // field: vm.playSwitch.get()
        boolean vmPlaySwitchGet = false;
        // field: vm.playSwitch.get() ? android.view.View.VISIBLE : android.view.View.GONE
        int vmPlaySwitchAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        // field: vm.heartRateSwitch
        androidx.databinding.ObservableBoolean vmHeartRateSwitch = null;
        // field: vm.heartRateSwitch.get()
        boolean vmHeartRateSwitchGet = false;
        // field: vm.HearRateValResult
        androidx.databinding.ObservableField<java.lang.String> vmHearRateValResult = null;
        // field: vm.HearRateValResult.get()
        java.lang.String vmHearRateValResultGet = null;
        // field: vm.swimmingSwitch
        androidx.databinding.ObservableBoolean vmSwimmingSwitch = null;
        // field: vm.swimmingSwitch.get()
        boolean vmSwimmingSwitchGet = false;
        // field: vm.broadcastSecond
        androidx.databinding.ObservableField<java.lang.String> vmBroadcastSecond = null;
        // field: vm.broadcastSecond.get()
        java.lang.String vmBroadcastSecondGet = null;
        // field: vm.heartRateWarningSwitch
        androidx.databinding.ObservableBoolean vmHeartRateWarningSwitch = null;
        // field: vm.heartRateWarningSwitch.get()
        boolean vmHeartRateWarningSwitchGet = false;
        // field: vm.workoutType
        androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> vmWorkoutType = null;
        // field: vm.workoutType.get()
        com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType vmWorkoutTypeGet = null;
        // field: DeviceWorkoutUtil.isWorkoutTypeWithDistance(vm.workoutType.get())
        boolean workoutTypeWithDistance = false;
        // field: DeviceWorkoutUtil.isWorkoutTypeWithDistanceNoStep(vm.workoutType.get())
        boolean workoutTypeWithDistanceNoStep = false;
        // field: DeviceWorkoutUtil.isWorkoutTypeWithDistanceNew(vm.workoutType.get())
        boolean workoutTypeWithDistanceNew = false;
        // field: workoutTypeWithDistance ? android.view.View.VISIBLE : android.view.View.GONE
        int workoutTypeWithDistanceAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        // field: workoutTypeWithDistanceNew ? android.view.View.VISIBLE : android.view.View.GONE
        int workoutTypeWithDistanceNewAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        // field: vm.durationSwitch
        androidx.databinding.ObservableBoolean vmDurationSwitch = null;
        // field: vm.durationSwitch.get()
        boolean vmDurationSwitchGet = false;
        // field: vm.distanceSwitch
        androidx.databinding.ObservableBoolean vmDistanceSwitch = null;
        // field: vm.distanceSwitch.get()
        boolean vmDistanceSwitchGet = false;
        // field: vm.distanceListener
        android.view.View.OnClickListener vmDistanceListener = null;
        // field: vm.playCheckedChangeListener
        android.widget.CompoundButton.OnCheckedChangeListener vmPlayCheckedChangeListener = null;
        // field: vm.caloriesListener
        android.view.View.OnClickListener vmCaloriesListener = null;
        // field: vm.durationListener
        android.view.View.OnClickListener vmDurationListener = null;
        // field: vm.paceListener
        android.view.View.OnClickListener vmPaceListener = null;
        // field: vm.swimmingListener
        android.view.View.OnClickListener vmSwimmingListener = null;
        // field: com.prisavan.module_service.util.ResourceUtils.getString(R.string.app_main_workouts_gps_setting_pace)
        java.lang.String comPrisavanModule_serviceUtilResourceUtilsGetStringRAppMainWorkoutsGpsSettingPace = null;
        // field: com.prisavan.module_service.util.ResourceUtils.getString(R.string.app_main_workouts_gps_setting_speed)
        java.lang.String comPrisavanModule_serviceUtilResourceUtilsGetStringRAppMainWorkoutsGpsSettingSpeed1 = null;
        // field: workoutTypeWithDistanceNoStep ? speed : pace
        java.lang.String workoutTypeWithDistanceNoStepSpeedPace = null;

        java.lang.String comPrisavanModule_serviceUtilResourceUtilsGetStringRAppMainWorkoutsGpsSettingEquipmentToBeConnect = null;
        // The text for equipment still to be connected comes from a string resource and depends on
        // no model field, so it is loaded only on a full rebind.
        if ((dirtyFlags & 0x1000L) != 0) {
                // read com.prisavan.module_service.util.ResourceUtils.getString(R.string.app_main_workouts_gps_setting_equipment_to_be_connect)
                comPrisavanModule_serviceUtilResourceUtilsGetStringRAppMainWorkoutsGpsSettingEquipmentToBeConnect = com.prisavan.module_service.util.ResourceUtils.getString(R.string.app_main_workouts_gps_setting_equipment_to_be_connect);
        }
        // 0x1fff covers every model bit plus 0x800 and 0x1000; the derived bits are never set at
        // this point, so this guard skips all model reads when nothing relevant is dirty.
        if ((dirtyFlags & 0x1fffL) != 0) {


                // Each block's mask is its field bit plus 0x800 and 0x1000. Example: a calories
                // change sets 0x1, 0x1 & 0x1801 is nonzero, so only this block and the matching
                // setChecked on mboundView22 run while the other fields are not read.
                if ((dirtyFlags & 0x1801L) != 0) {

                        if (vm != null) {
                            // read vm.caloriesSwitch
                            vmCaloriesSwitch = vm.caloriesSwitch;
                        }
                        // Registers this binding on the observable under id 0 so later changes
                        // reach onChangeVmCaloriesSwitch; passing null when there is no model
                        // drops any earlier registration, and a new model's observable replaces
                        // the old one.
                        updateRegistration(0, vmCaloriesSwitch);


                        // A missing observable leaves the default false, so the switch shows
                        // unchecked.
                        if (vmCaloriesSwitch != null) {
                            // read vm.caloriesSwitch.get()
                            vmCaloriesSwitchGet = vmCaloriesSwitch.get();
                        }
                }
                if ((dirtyFlags & 0x1802L) != 0) {

                        if (vm != null) {
                            // read vm.paceSwitch
                            vmPaceSwitch = vm.paceSwitch;
                        }
                        updateRegistration(1, vmPaceSwitch);


                        if (vmPaceSwitch != null) {
                            // read vm.paceSwitch.get()
                            vmPaceSwitchGet = vmPaceSwitch.get();
                        }
                }
                if ((dirtyFlags & 0x1804L) != 0) {

                        if (vm != null) {
                            // read vm.playSwitch
                            vmPlaySwitch = vm.playSwitch;
                        }
                        updateRegistration(2, vmPlaySwitch);


                        if (vmPlaySwitch != null) {
                            // read vm.playSwitch.get()
                            vmPlaySwitchGet = vmPlaySwitch.get();
                        }
                    // Records in the local mask which branch of playSwitch was taken; true gives
                    // VISIBLE and false gives GONE, applied below to both audition and
                    // mboundView3.
                    if((dirtyFlags & 0x1804L) != 0) {
                        if(vmPlaySwitchGet) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                        // read vm.playSwitch.get() ? android.view.View.VISIBLE : android.view.View.GONE
                        vmPlaySwitchAndroidViewViewVISIBLEAndroidViewViewGONE = ((vmPlaySwitchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Click and checked-change listeners are plain model fields, not observables, so
                // they are read only when the model is replaced or on a full rebind and get no
                // registration; reassigning one inside the model is not picked up until one of
                // those happens.
                if ((dirtyFlags & 0x1800L) != 0) {

                        if (vm != null) {
                            // read vm.paceListener
                            vmPaceListener = vm.paceListener;
                            // read vm.durationListener
                            vmDurationListener = vm.durationListener;
                            // read vm.playCheckedChangeListener
                            vmPlayCheckedChangeListener = vm.playCheckedChangeListener;
                            // read vm.distanceListener
                            vmDistanceListener = vm.distanceListener;
                            // read vm.caloriesListener
                            vmCaloriesListener = vm.caloriesListener;
                            // read vm.swimmingListener
                            vmSwimmingListener = vm.swimmingListener;
                        }
                }
                if ((dirtyFlags & 0x1808L) != 0) {

                        if (vm != null) {
                            // read vm.heartRateSwitch
                            vmHeartRateSwitch = vm.heartRateSwitch;
                        }
                        updateRegistration(3, vmHeartRateSwitch);


                        if (vmHeartRateSwitch != null) {
                            // read vm.heartRateSwitch.get()
                            vmHeartRateSwitchGet = vmHeartRateSwitch.get();
                        }
                }
                // HearRateValResult is used under that exact name; a null observable or value
                // leaves the text null.
                if ((dirtyFlags & 0x1810L) != 0) {

                        if (vm != null) {
                            // read vm.HearRateValResult
                            vmHearRateValResult = vm.HearRateValResult;
                        }
                        updateRegistration(4, vmHearRateValResult);


                        if (vmHearRateValResult != null) {
                            // read vm.HearRateValResult.get()
                            vmHearRateValResultGet = vmHearRateValResult.get();
                        }
                }
                if ((dirtyFlags & 0x1820L) != 0) {

                        if (vm != null) {
                            // read vm.swimmingSwitch
                            vmSwimmingSwitch = vm.swimmingSwitch;
                        }
                        updateRegistration(5, vmSwimmingSwitch);


                        if (vmSwimmingSwitch != null) {
                            // read vm.swimmingSwitch.get()
                            vmSwimmingSwitchGet = vmSwimmingSwitch.get();
                        }
                }
                if ((dirtyFlags & 0x1840L) != 0) {

                        if (vm != null) {
                            // read vm.broadcastSecond
                            vmBroadcastSecond = vm.broadcastSecond;
                        }
                        updateRegistration(6, vmBroadcastSecond);


                        if (vmBroadcastSecond != null) {
                            // read vm.broadcastSecond.get()
                            vmBroadcastSecondGet = vmBroadcastSecond.get();
                        }
                }
                if ((dirtyFlags & 0x1880L) != 0) {

                        if (vm != null) {
                            // read vm.heartRateWarningSwitch
                            vmHeartRateWarningSwitch = vm.heartRateWarningSwitch;
                        }
                        updateRegistration(7, vmHeartRateWarningSwitch);


                        if (vmHeartRateWarningSwitch != null) {
                            // read vm.heartRateWarningSwitch.get()
                            vmHeartRateWarningSwitchGet = vmHeartRateWarningSwitch.get();
                        }
                }
                // All three DeviceWorkoutUtil checks take the same workout type, which is null
                // when there is no model or no value; what each returns for a given type is
                // decided inside that utility.
                if ((dirtyFlags & 0x1900L) != 0) {

                        if (vm != null) {
                            // read vm.workoutType
                            vmWorkoutType = vm.workoutType;
                        }
                        updateRegistration(8, vmWorkoutType);


                        if (vmWorkoutType != null) {
                            // read vm.workoutType.get()
                            vmWorkoutTypeGet = vmWorkoutType.get();
                        }


                        // read DeviceWorkoutUtil.isWorkoutTypeWithDistance(vm.workoutType.get())
                        workoutTypeWithDistance = com.prisavan.module_interaction.util.DeviceWorkoutUtil.isWorkoutTypeWithDistance(vmWorkoutTypeGet);
                        // read DeviceWorkoutUtil.isWorkoutTypeWithDistanceNoStep(vm.workoutType.get())
                        workoutTypeWithDistanceNoStep = com.prisavan.module_interaction.util.DeviceWorkoutUtil.isWorkoutTypeWithDistanceNoStep(vmWorkoutTypeGet);
                        // read DeviceWorkoutUtil.isWorkoutTypeWithDistanceNew(vm.workoutType.get())
                        workoutTypeWithDistanceNew = com.prisavan.module_interaction.util.DeviceWorkoutUtil.isWorkoutTypeWithDistanceNew(vmWorkoutTypeGet);

                                // The branch bits for isWorkoutTypeWithDistance are kept in the
                                // local mask only; the two visibility ints below are built
                                // straight from the booleans.
                                if ((dirtyFlags & 0x1900L) != 0) {
                                    if (workoutTypeWithDistance) {
                                            dirtyFlags |= 0x100000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x80000L;
                                    }
                                }
                                // These bits pick which label string is loaded below: 0x10000 when
                                // isWorkoutTypeWithDistanceNoStep is true, loading the speed text,
                                // otherwise 0x8000, loading the pace text, so only one of the two
                                // resources is read per pass.
                                if ((dirtyFlags & 0x1900L) != 0) {
                                    if (workoutTypeWithDistanceNoStep) {
                                            dirtyFlags |= 0x10000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x8000L;
                                    }
                                }
                                if ((dirtyFlags & 0x1900L) != 0) {
                                    if (workoutTypeWithDistanceNew) {
                                            dirtyFlags |= 0x4000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x2000L;
                                    }
                                }


                        // read workoutTypeWithDistanceNew ? android.view.View.VISIBLE : android.view.View.GONE
                        workoutTypeWithDistanceNewAndroidViewViewVISIBLEAndroidViewViewGONE = ((workoutTypeWithDistanceNew) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read workoutTypeWithDistance ? android.view.View.VISIBLE : android.view.View.GONE
                        workoutTypeWithDistanceAndroidViewViewVISIBLEAndroidViewViewGONE = ((workoutTypeWithDistance) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // durationSwitch and distanceSwitch follow the same pattern under ids 9 and 10
                // with bits 0x200 and 0x400.
                if ((dirtyFlags & 0x1a00L) != 0) {

                        if (vm != null) {
                            // read vm.durationSwitch
                            vmDurationSwitch = vm.durationSwitch;
                        }
                        updateRegistration(9, vmDurationSwitch);


                        if (vmDurationSwitch != null) {
                            // read vm.durationSwitch.get()
                            vmDurationSwitchGet = vmDurationSwitch.get();
                        }
                }
                if ((dirtyFlags & 0x1c00L) != 0) {

                        if (vm != null) {
                            // read vm.distanceSwitch
                            vmDistanceSwitch = vm.distanceSwitch;
                        }
                        updateRegistration(10, vmDistanceSwitch);


                        if (vmDistanceSwitch != null) {
                            // read vm.distanceSwitch.get()
                            vmDistanceSwitchGet = vmDistanceSwitch.get();
                        }
                }
        }
        // Example: workoutType changes to a type for which isWorkoutTypeWithDistanceNoStep returns
        // true, so 0x10000 was set above; the speed string is read here, the pace string stays
        // null, and the choice below yields the speed text for mboundView17.
        if ((dirtyFlags & 0x10000L) != 0) {

                // read com.prisavan.module_service.util.ResourceUtils.getString(R.string.app_main_workouts_gps_setting_speed)
                comPrisavanModule_serviceUtilResourceUtilsGetStringRAppMainWorkoutsGpsSettingSpeed1 = com.prisavan.module_service.util.ResourceUtils.getString(R.string.app_main_workouts_gps_setting_speed);
        }
        if ((dirtyFlags & 0x8000L) != 0) {

                // read com.prisavan.module_service.util.ResourceUtils.getString(R.string.app_main_workouts_gps_setting_pace)
                comPrisavanModule_serviceUtilResourceUtilsGetStringRAppMainWorkoutsGpsSettingPace = com.prisavan.module_service.util.ResourceUtils.getString(R.string.app_main_workouts_gps_setting_pace);
        }

        // Guarded by 0x1900, so the label is rebuilt only when the workout type or model changed
        // or on a full rebind; the branch picked always has its string loaded by the matching bit
        // above.
        if ((dirtyFlags & 0x1900L) != 0) {

                // read workoutTypeWithDistanceNoStep ? speed : pace
                workoutTypeWithDistanceNoStepSpeedPace = ((workoutTypeWithDistanceNoStep) ? (comPrisavanModule_serviceUtilResourceUtilsGetStringRAppMainWorkoutsGpsSettingSpeed1) : (comPrisavanModule_serviceUtilResourceUtilsGetStringRAppMainWorkoutsGpsSettingPace));
        }
        // batch finished
        if ((dirtyFlags & 0x1804L) != 0) {
            // api target 1

            this.audition.setVisibility(vmPlaySwitchAndroidViewViewVISIBLEAndroidViewViewGONE);
            // Pushes playSwitch into the switch view; the inverse listener attached on a full
            // rebind sends the user's changes back into the model.
            this.mboundView2.setValue(vmPlaySwitchGet);
            this.mboundView3.setVisibility(vmPlaySwitchAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        // broadcastSecond is a string shown through the view's setValue; a null model or
        // observable leaves it null.
        if ((dirtyFlags & 0x1840L) != 0) {
            // api target 1

            this.broadcastFrequency.setValue(vmBroadcastSecondGet);
        }
        // One-time styling and wiring that depend on no model value: four cards get corner radius
        // 10 and shadow limit 3, mboundView25 gets only the radius, and the resource text goes
        // into mboundView26.
        if ((dirtyFlags & 0x1000L) != 0) {
            // api target 1

            this.mboundView1.setAutoCornerRadius(10);
            this.mboundView1.setAutoShadowLimit(3);
            // The inverse listener is attached only here; it reads mVm at the time of each change,
            // so it keeps working after setVm without being attached again.
            this.mboundView2.setValueAttrChanged(mboundView2valueAttrChanged);
            this.mboundView25.setAutoCornerRadius(10);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, comPrisavanModule_serviceUtilResourceUtilsGetStringRAppMainWorkoutsGpsSettingEquipmentToBeConnect);
            this.mboundView4.setAutoCornerRadius(10);
            this.mboundView4.setAutoShadowLimit(3);
            this.mboundView7.setAutoCornerRadius(10);
            this.mboundView7.setAutoShadowLimit(3);
            this.mboundView9.setAutoCornerRadius(10);
            this.mboundView9.setAutoShadowLimit(3);
        }
        // isWorkoutTypeWithDistanceNew governs mboundView10 and mboundView16,
        // isWorkoutTypeWithDistance governs mboundView13 and mboundView20, and the speed or pace
        // label goes into mboundView17; false gives GONE, so those views take no space.
        if ((dirtyFlags & 0x1900L) != 0) {
            // api target 1

            this.mboundView10.setVisibility(workoutTypeWithDistanceNewAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.mboundView13.setVisibility(workoutTypeWithDistanceAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.mboundView16.setVisibility(workoutTypeWithDistanceNewAndroidViewViewVISIBLEAndroidViewViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, workoutTypeWithDistanceNoStepSpeedPace);
            this.mboundView20.setVisibility(workoutTypeWithDistanceAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        // When the model is null every listener local is null, so these calls remove the listeners
        // set earlier rather than keep ones belonging to an old model.
        if ((dirtyFlags & 0x1800L) != 0) {
            // api target 1

            this.mboundView11.setOnClickListener(vmDistanceListener);
            this.mboundView14.setOnClickListener(vmDurationListener);
            this.mboundView18.setOnClickListener(vmPaceListener);
            // The play switch also gets the model's checked-change listener, alongside its value
            // binding above.
            this.mboundView2.setOnCheckedChangeListener(vmPlayCheckedChangeListener);
            this.mboundView21.setOnClickListener(vmCaloriesListener);
            this.mboundView23.setOnClickListener(vmSwimmingListener);
        }
        // The remaining switches are bound one way: setChecked copies the model value and nothing
        // here writes a user's change back to the model. The order of these blocks does not matter
        // because each writes a different view.
        if ((dirtyFlags & 0x1c00L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView12, vmDistanceSwitchGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView15, vmDurationSwitchGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView19, vmPaceSwitchGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView22, vmCaloriesSwitchGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView24, vmSwimmingSwitchGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView27, vmHeartRateSwitchGet);
        }
        // The heart-rate result text is refreshed only when bit 0x10, 0x800 or 0x1000 is set.
        if ((dirtyFlags & 0x1810L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmHearRateValResultGet);
        }
        // mboundView6 reflects heartRateWarningSwitch; a missing model or observable shows it
        // unchecked.
        if ((dirtyFlags & 0x1880L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, vmHeartRateWarningSwitchGet);
        }
    }
}
