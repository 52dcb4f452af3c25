/*
 * Binds a MainWorkoutsGpsViewModel to the workouts GPS fragment layout, turning four observable vm
 * fields into view visibility, a background and a text. Observable changes arrive through
 * onFieldChange, and setVm and invalidateAll work the same way: each ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits and recomputes only the
 * expressions whose inputs are marked. Bits 0x1 to 0x8 stand for selectedWorkoutType, hasBind,
 * hasGpsFeature and swimmingLength, 0x10 for a new vm and 0x20 for a full invalidation. Higher
 * bits are set only on the local copy inside executeBindings, to record which side of a condition
 * was taken.
 */
package com.prisavan.hawofit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.hawofit.R;

/**
 * Fills the view fields declared by FragmentMainWorkoutsGpsBinding from the mapped view array, and
 * keeps two more views of its own: the root layout and the sport background image.
 */
public class FragmentMainWorkoutsGpsBindingImpl extends FragmentMainWorkoutsGpsBinding {

    /**
     * The layout has no included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 7 to 16 of the bindings
     * array. Slots 0 to 6 go to the root and the views that do carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.slected_workout_type, 7);
        sViewsWithIds.put(R.id.iv_go_loading, 8);
        sViewsWithIds.put(R.id.iv_main_workouts_1, 9);
        sViewsWithIds.put(R.id.go_btn, 10);
        sViewsWithIds.put(R.id.tv_go, 11);
        sViewsWithIds.put(R.id.iv_sport_gif, 12);
        sViewsWithIds.put(R.id.goal_btn, 13);
        sViewsWithIds.put(R.id.settings_btn, 14);
        sViewsWithIds.put(R.id.loc_china, 15);
        sViewsWithIds.put(R.id.loc_yuenan, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The image at slot 2 shows the sport background for the selected type. It is visible only
     * when the type does not show the map, the opposite of mapContainer.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;

    /**
     * mapBindings walks root and returns an array of 17 slots indexed as described for
     * sViewsWithIds. The private constructor then casts each slot into a field.
     */
    public FragmentMainWorkoutsGpsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMainWorkoutsGpsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching cases 0 to 3 of onFieldChange. Each
        // later argument casts one slot to the view type the parent declares, so this argument
        // order must match the parent constructor.
        super(bindingComponent, root, 4
            , (com.cydetro.android.scaffold.ui.widget.SimpleCardWidget) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // Every view that has a binding expression has its tag cleared once it is held in a field.
        this.goalBtnSwimming.setTag(null);
        this.ivGps.setTag(null);
        this.ivUnbindBg.setTag(null);
        this.mapContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvSwimmingValue.setTag(null);
        // setRootTag ties this binding to root so the library can find it again from the view.
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 is enough for a full refresh because 0x20 is in every block mask
                // (0x31, 0x32, 0x35, 0x38), so the next executeBindings recomputes every
                // expression.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over counts as pending work, including the constructor's 0x20 before
            // the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the only variable id accepted here, the same id setVm announces. Any other id
        // returns false so the caller knows the variable was not taken.
        if (33 == variableId) {
            setVm((com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsGpsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsGpsViewModel Vm) {
        // mVm is stored before the flag, so executeBindings, which reads mVm after taking the
        // flags, sees the new vm. Bit 0x10 is in every block mask, so a vm swap redoes all
        // expressions and re-registers every listener on the new vm's observables.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot each observable was registered under in executeBindings: 0
        // selectedWorkoutType, 1 hasBind, 2 hasGpsFeature, 3 swimmingLength. Returning true asks
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedWorkoutType((androidx.lifecycle.MutableLiveData<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType>) object, fieldId);
            case 1 :
                return onChangeVmHasBind((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmHasGpsFeature((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmSwimmingLength((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedWorkoutType(androidx.lifecycle.MutableLiveData<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> VmSelectedWorkoutType, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the type dirty; any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasBind(androidx.databinding.ObservableBoolean VmHasBind, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasGpsFeature(androidx.databinding.ObservableBoolean VmHasGpsFeature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSwimmingLength(androidx.databinding.ObservableInt VmSwimmingLength, int fieldId) {
        // Bit 0x8 appears only in the 0x38 mask, so a length change rewrites the swimming text and
        // nothing else.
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
        // The flags are copied and zeroed under the lock. A change that lands while views are
        // being updated then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsGpsViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> vmSelectedWorkoutType = null;
        com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType vmSelectedWorkoutTypeGetValue = null;
        boolean vmSelectedWorkoutTypeisWorkoutTypeShowMapVmSelectedWorkoutTypeGetValue = false;
        java.lang.Integer vmSelectedWorkoutTypeGetCurrentSportBgResIdVmSelectedWorkoutTypeGetValue = null;
        boolean vmSelectedWorkoutTypeIsWorkoutTypeWithSwimming = false;
        boolean workoutVersionIs2AndWithSwimming = false;
        boolean vmHasGpsFeatureGetAndShowMap = false;
        int vmSelectedWorkoutTypeIsWorkoutTypeShowMapViewVISIBLEViewGONE = 0;
        int vmSelectedWorkoutTypeIsWorkoutTypeShowMapViewGONEViewVISIBLE = 0;
        int workoutVersionIs2AndWithSwimmingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmHasBind = null;
        boolean vmHasBindGet = false;
        int vmHasBindGetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean vmHasGpsFeature = null;
        boolean vmHasGpsFeatureGet = false;
        androidx.databinding.ObservableInt vmSwimmingLength = null;
        int vmSwimmingLengthGet = 0;
        java.lang.String vmSwimmingLengthGetJavaLangStringVmSwimmingLengthGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmHasGpsFeature = 0;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Runs for a type change, a new vm or a full invalidation. The map flag and background
            // id are computed from the current LiveData value, which stays null when the vm or its
            // LiveData is null.
            if ((dirtyFlags & 0x31L) != 0) {

                if (vm != null) {
                    // read vm.selectedWorkoutType
                    vmSelectedWorkoutType = vm.selectedWorkoutType;
                }
                // Registering slot 0 on each pass makes the listener follow whichever LiveData the
                // current vm holds, so the previous vm's LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, vmSelectedWorkoutType);

                if (vmSelectedWorkoutType != null) {
                    // read vm.selectedWorkoutType.getValue()
                    vmSelectedWorkoutTypeGetValue = vmSelectedWorkoutType.getValue();
                }
                // read com.prisavan.module_interaction.util.DeviceWorkoutUtil.isWorkoutTypeShowMap(vm.selectedWorkoutType.getValue())
                vmSelectedWorkoutTypeisWorkoutTypeShowMapVmSelectedWorkoutTypeGetValue = com.prisavan.module_interaction.util.DeviceWorkoutUtil.isWorkoutTypeShowMap(vmSelectedWorkoutTypeGetValue);
                // read com.prisavan.module_interaction.util.DeviceWorkoutUtil.getCurrentSportBgResId(vm.selectedWorkoutType.getValue())
                vmSelectedWorkoutTypeGetCurrentSportBgResIdVmSelectedWorkoutTypeGetValue = com.prisavan.module_interaction.util.DeviceWorkoutUtil.getCurrentSportBgResId(vmSelectedWorkoutTypeGetValue);
                // Records which side was taken: 0x2000 and 0x20000 for a type that shows the map,
                // 0x1000 and 0x10000 otherwise.
                if(vmSelectedWorkoutTypeisWorkoutTypeShowMapVmSelectedWorkoutTypeGetValue) {
                        dirtyFlags |= 0x22000L;
                }
                else {
                        dirtyFlags |= 0x11000L;
                }

                // read isWorkoutTypeShowMap ? android.view.View.VISIBLE : android.view.View.GONE
                vmSelectedWorkoutTypeIsWorkoutTypeShowMapViewVISIBLEViewGONE = ((vmSelectedWorkoutTypeisWorkoutTypeShowMapVmSelectedWorkoutTypeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isWorkoutTypeShowMap ? android.view.View.GONE : android.view.View.VISIBLE
                vmSelectedWorkoutTypeIsWorkoutTypeShowMapViewGONEViewVISIBLE = ((vmSelectedWorkoutTypeisWorkoutTypeShowMapVmSelectedWorkoutTypeGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // hasBind true hides ivUnbindBg and false shows it; 0x200 and 0x100 mark the two
            // outcomes.
            if ((dirtyFlags & 0x32L) != 0) {

                if(vm != null) {
                    // read vm.hasBind
                    vmHasBind = vm.hasBind;
                }
                updateRegistration(1, vmHasBind);

                if (vmHasBind != null) {
                    // read vm.hasBind.get()
                    vmHasBindGet = vmHasBind.get();
                }

                if(vmHasBindGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // read vm.hasBind.get() ? android.view.View.GONE : android.view.View.VISIBLE
                vmHasBindGetViewGONEViewVISIBLE = ((vmHasBindGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The mask includes type bit 0x1 because ivGps also depends on isWorkoutTypeShowMap.
            // 0x80000 marks hasGpsFeature as true, and later makes the map flag get recomputed.
            if ((dirtyFlags & 0x35L) != 0) {

                if(vm != null) {
                    // read vm.hasGpsFeature
                    vmHasGpsFeature = vm.hasGpsFeature;
                }
                updateRegistration(2, vmHasGpsFeature);

                if (vmHasGpsFeature != null) {
                    // read vm.hasGpsFeature.get()
                    vmHasGpsFeatureGet = vmHasGpsFeature.get();
                }

                if(vmHasGpsFeatureGet) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // A null vm or ObservableInt leaves the length at 0, giving the text "0". A length of
            // 25 becomes "25".
            if ((dirtyFlags & 0x38L) != 0) {

                if(vm != null) {
                    // read vm.swimmingLength
                    vmSwimmingLength = vm.swimmingLength;
                }
                updateRegistration(3, vmSwimmingLength);

                if (vmSwimmingLength != null) {
                    // read vm.swimmingLength.get()
                    vmSwimmingLengthGet = vmSwimmingLength.get();
                }

                // read ("")+(vm.swimmingLength.get())
                vmSwimmingLengthGetJavaLangStringVmSwimmingLengthGet = ("")+(vmSwimmingLengthGet);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // safeUnbox turns a null workout version into 0, so only an actual value of 2 sets
            // 0x8000, which later allows the swimming check.
            if(androidx.databinding.ViewDataBinding.safeUnbox(com.prisavan.module_service.device_manager.DeviceConfigManager.getProductConfigs().getWorkoutVersion()) == 2) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        // Re-reads the selected type because these two paths need it even when the 0x31 block did
        // not run. Example: when only hasGpsFeature changed to true (flags 0x4), the type block at
        // the top is skipped and 0x8000 is never set. 0x80000 alone then brings the code here, so
        // the map flag is computed before ivGps uses it.
        if ((dirtyFlags & 0x88000L) != 0) {

                if (vm != null) {
                    // read vm.selectedWorkoutType
                    vmSelectedWorkoutType = vm.selectedWorkoutType;
                }
                updateLiveDataRegistration(0, vmSelectedWorkoutType);

                if (vmSelectedWorkoutType != null) {
                    // read vm.selectedWorkoutType.getValue()
                    vmSelectedWorkoutTypeGetValue = vmSelectedWorkoutType.getValue();
                }

            if ((dirtyFlags & 0x80000L) != 0) {
                // read com.prisavan.module_interaction.util.DeviceWorkoutUtil.isWorkoutTypeShowMap(vm.selectedWorkoutType.getValue())
                vmSelectedWorkoutTypeisWorkoutTypeShowMapVmSelectedWorkoutTypeGetValue = com.prisavan.module_interaction.util.DeviceWorkoutUtil.isWorkoutTypeShowMap(vmSelectedWorkoutTypeGetValue);
                // The type branch bits are recorded again only when the type-driven views are also
                // refreshed in this pass.
                if((dirtyFlags & 0x31L) != 0) {
                    if(vmSelectedWorkoutTypeisWorkoutTypeShowMapVmSelectedWorkoutTypeGetValue) {
                            dirtyFlags |= 0x22000L;
                    }
                    else {
                            dirtyFlags |= 0x11000L;
                    }
                }
            }
            // isWorkoutTypeWithSwimming is asked only under version 2; otherwise its flag stays
            // false.
            if ((dirtyFlags & 0x8000L) != 0) {
                // read com.prisavan.module_interaction.util.DeviceWorkoutUtil.isWorkoutTypeWithSwimming(vm.selectedWorkoutType.getValue())
                vmSelectedWorkoutTypeIsWorkoutTypeWithSwimming = com.prisavan.module_interaction.util.DeviceWorkoutUtil.isWorkoutTypeWithSwimming(vmSelectedWorkoutTypeGetValue);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // read getWorkoutVersion() == 2 ? isWorkoutTypeWithSwimming(...) : false
            workoutVersionIs2AndWithSwimming = ((androidx.databinding.ViewDataBinding.safeUnbox(com.prisavan.module_service.device_manager.DeviceConfigManager.getProductConfigs().getWorkoutVersion()) == 2) ? (vmSelectedWorkoutTypeIsWorkoutTypeWithSwimming) : (false));
            if(workoutVersionIs2AndWithSwimming) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }

            // goalBtnSwimming shows only for version 2 with a swimming type. For example, version
            // 1 always gives GONE whatever the type.
            workoutVersionIs2AndWithSwimmingViewVISIBLEViewGONE = ((workoutVersionIs2AndWithSwimming) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // read vm.hasGpsFeature.get() ? isWorkoutTypeShowMap(...) : false
            vmHasGpsFeatureGetAndShowMap = ((vmHasGpsFeatureGet) ? (vmSelectedWorkoutTypeisWorkoutTypeShowMapVmSelectedWorkoutTypeGetValue) : (false));
            if(vmHasGpsFeatureGetAndShowMap) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }

            // ivGps needs both inputs. hasGpsFeature true with a map type gives VISIBLE;
            // hasGpsFeature false gives GONE without consulting the type.
            androidxDatabindingViewDataBindingSafeUnboxVmHasGpsFeature = ((vmHasGpsFeatureGetAndShowMap) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // mapContainer and mboundView2 take opposite values of the same flag, so exactly one of
        // the two is set VISIBLE.
        if ((dirtyFlags & 0x31L) != 0) {

            this.goalBtnSwimming.setVisibility(workoutVersionIs2AndWithSwimmingViewVISIBLEViewGONE);
            this.mapContainer.setVisibility(vmSelectedWorkoutTypeIsWorkoutTypeShowMapViewVISIBLEViewGONE);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setResourceBg(this.mboundView2, vmSelectedWorkoutTypeGetCurrentSportBgResIdVmSelectedWorkoutTypeGetValue);
            this.mboundView2.setVisibility(vmSelectedWorkoutTypeIsWorkoutTypeShowMapViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            this.ivGps.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmHasGpsFeature);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.ivUnbindBg.setVisibility(vmHasBindGetViewGONEViewVISIBLE);
        }
        // The text is rewritten only when the length, the vm or the whole binding changed.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSwimmingValue, vmSwimmingLengthGetJavaLangStringVmSwimmingLengthGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
