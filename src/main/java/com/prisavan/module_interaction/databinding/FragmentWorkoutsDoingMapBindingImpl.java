/*
 * Binds a WorkoutsDoingGpsViewModel, plus the distance and duration observables of
 * PhoneWorkoutManager.INSTANCE, to the views of the map-style workout screen. The constructor maps
 * the inflated hierarchy into a 27-slot array, casts the slots into fields, then calls
 * invalidateAll to mark everything dirty and request a rebind. Setters and observable callbacks OR
 * bits into mDirtyFlags under this object's lock. executeBindings later snapshots and clears those
 * bits, re-reads only the values whose bits are set, re-registers observers, and pushes text,
 * images, visibility and RecyclerView adapters into the views. The included foot binding is kept
 * in step for invalidation, pending checks, lifecycle owner, vm and execution.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel;

public class FragmentWorkoutsDoingMapBindingImpl extends FragmentWorkoutsDoingMapBinding  {

    /**
     * Declares one include: inside slot 5 (the LinearLayout mboundView5) the
     * view_workouts_doing_foot layout is inflated, and its binding is placed in slot 16.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 17 to 26 to views that have an id but no expression, so mapBindings can still
     * place them in the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 27 is the size of the bindings array: slots 0 to 15 hold views this class writes to,
        // slot 16 holds the included binding, and slots 17 to 26 hold views known by id only.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(5, 
            new String[] {"view_workouts_doing_foot"},
            new int[] {16},
            new int[] {com.prisavan.module_interaction.R.layout.view_workouts_doing_foot});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prisavan.module_interaction.R.id.map_container, 17);
        sViewsWithIds.put(com.prisavan.module_interaction.R.id.layer_map, 18);
        sViewsWithIds.put(com.prisavan.module_interaction.R.id.layer_map_gnss_sign_container, 19);
        sViewsWithIds.put(com.prisavan.module_interaction.R.id.layer_map_setting_btn, 20);
        sViewsWithIds.put(com.prisavan.module_interaction.R.id.layer_map_locate_btn, 21);
        sViewsWithIds.put(com.prisavan.module_interaction.R.id.bottom_sheet, 22);
        sViewsWithIds.put(com.prisavan.module_interaction.R.id.bottom_sheet_map, 23);
        sViewsWithIds.put(com.prisavan.module_interaction.R.id.bottom_sheet_data, 24);
        sViewsWithIds.put(com.prisavan.module_interaction.R.id.layer_data_gnss_sign_container, 25);
        sViewsWithIds.put(com.prisavan.module_interaction.R.id.iv_workout_type, 26);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.MarqueeTextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * mapBindings walks the root hierarchy once and returns the filled array that the private
     * constructor unpacks.
     */
    public FragmentWorkoutsDoingMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentWorkoutsDoingMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching ids 0 to 6 in onFieldChange; each array
        // slot is cast to the exact view type declared by the parent.
        super(bindingComponent, root, 7
            , (android.widget.FrameLayout) bindings[22]
            , (com.cydetro.android.scaffold.ui.widget.SafeAreaWidget) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[26]
            , (com.prisavan.module_interaction.databinding.ViewWorkoutsDoingFootBinding) bindings[16]
            , (androidx.fragment.app.FragmentContainerView) bindings[25]
            , (android.widget.ImageView) bindings[6]
            , (com.cydetro.android.scaffold.ui.widget.SafeAreaWidget) bindings[18]
            , (androidx.fragment.app.FragmentContainerView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (androidx.fragment.app.FragmentContainerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            );
        // Tags left on views during inflation are cleared here; setRootTag below then tags the
        // root with this binding so a later bind on the same view can find it.
        this.ivSportType.setTag(null);
        setContainedBinding(this.layerDataFoot);
        this.layerDataSettingBtn.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.prisavan.module_interaction.ui.widget.MarqueeTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rv1.setTag(null);
        this.rv2.setTag(null);
        setRootTag(root);
        // Without this call nothing would be shown until some value changed, because the first
        // executeBindings only writes views whose bits are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value with 0x100 alone; every
                // mask tested in executeBindings (0x19e, 0x182, 0x184, 0x188, 0x190, 0x120, 0x140,
                // 0x100, 0x180) contains 0x100, so every block runs.
                mDirtyFlags = 0x100L;
        }
        // The included binding is invalidated too, so a full refresh also redraws the foot layout.
        layerDataFoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the setters and change handlers use when they write
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the foot binding counts as pending here even when this binding's
        // own flags are clear.
        if (layerDataFoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm belongs to this layout; any other id returns false so the caller can tell the
        // variable was not taken.
        if (BR.vm == variableId) {
            setVm((WorkoutsDoingGpsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * mVm is written before the flag is raised, so the rebind reads the new vm; 0x80 is in every
     * vm-dependent mask (0x182, 0x184, 0x188, 0x190, 0x180), so all vm-derived views are
     * refreshed.
     */
    public void setVm(@Nullable WorkoutsDoingGpsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on so the foot binding gets the same owner; LiveData values such as Vm.locked are
        // observed only while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        layerDataFoot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is the
        // contained foot binding, 1 locked, 2 workoutTypeImg, 3 workoutType, 4 items, 5 distance,
        // 6 duration; true marks this binding dirty, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayerDataFoot((com.prisavan.module_interaction.databinding.ViewWorkoutsDoingFootBinding) object, fieldId);
            case 1 :
                return onChangeVmLocked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmWorkoutTypeImg((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmWorkoutType((androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType>) object, fieldId);
            case 4 :
                return onChangeVmItems((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.workouts.WorkoutDoingItem>) object, fieldId);
            case 5 :
                return onChangePhoneWorkoutManagerINSTANCEDistanceObservable((androidx.databinding.ObservableLong) object, fieldId);
            case 6 :
                return onChangePhoneWorkoutManagerINSTANCEDurationObservable((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayerDataFoot(com.prisavan.module_interaction.databinding.ViewWorkoutsDoingFootBinding LayerDataFoot, int fieldId) {
        // Only a BR._all notification raises the bit; a change to one property of the foot binding
        // returns false here and schedules nothing for this binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns the locked block (mask 0x182), which sets the data-layer settings button
     * visibility.
     */
    private boolean onChangeVmLocked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Vm_locked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns the image block (mask 0x184) and resets ivSportType's image resource.
     */
    private boolean onChangeVmWorkoutTypeImg(androidx.databinding.ObservableInt Vm_workoutTypeImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns the workout type block (mask 0x188): the type name text and three
     * visibilities.
     */
    private boolean onChangeVmWorkoutType(androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> Vm_workoutType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns the items block (mask 0x190), recomputing both RecyclerViews' visibility and
     * adapters.
     */
    private boolean onChangeVmItems(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.workouts.WorkoutDoingItem> Vm_items, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reruns only the distance text (mask 0x120), without touching the vm.
     */
    private boolean onChangePhoneWorkoutManagerINSTANCEDistanceObservable(androidx.databinding.ObservableLong PhoneWorkoutManagerINSTANCEDistanceObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reruns only the duration text (mask 0x140).
     */
    private boolean onChangePhoneWorkoutManagerINSTANCEDurationObservable(androidx.databinding.ObservableLong PhoneWorkoutManagerINSTANCEDurationObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int VmWorkoutTypeImgGet = 0;
        boolean VmHasGpsNoDistance = false;
        java.lang.String DistanceObservableGetFormatDistance = null;
        int VmItemsSize = 0;
        boolean VmItemsSize2 = false;
        java.lang.String DurationObservableGetFormatDuration = null;
        java.lang.Boolean VmLockedGet = null;
        boolean VmLockedSafeUnbox = false;
        androidx.databinding.ObservableLong PhoneWorkoutManagerINSTANCEDurationObservable = null;
        androidx.databinding.ObservableInt VmWorkoutTypeImg = null;
        androidx.databinding.ObservableLong PhoneWorkoutManagerINSTANCEDistanceObservable = null;
        androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> VmWorkoutType = null;
        int VmLockedSettingBtnVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLocked = null;
        com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType VmWorkoutTypeGet = null;
        int VmHasGpsNoDistanceGoneVisibility = 0;
        int VmHasGpsNoDistanceVisibleVisibility = 0;
        java.lang.String VmWorkoutTypeName = null;
        int VmItemsSizeGetItemsINVISIBLE = 0;
        com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.workouts.WorkoutDoingItem> VmItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding VmItemBinding = null;
        // Vm is read once for the whole pass; if it is null, every vm-derived local keeps its
        // default of null, 0 or false.
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel Vm = mVm;

        // 0x19e is the union of the four vm sub-masks (0x182, 0x184, 0x188, 0x190), so a change to
        // distance or duration alone skips every vm read.
        if ((dirtyFlags & 0x19eL) != 0) {

            if ((dirtyFlags & 0x182L) != 0) {

                if (Vm != null) {
                    // read Vm.locked
                    VmLocked = Vm.getLocked();
                }
                // Registers the current LiveData under slot 1 so its updates reach
                // onChangeVmLocked; the registration follows the object returned by getLocked on
                // each pass.
                updateLiveDataRegistration(1, VmLocked);

                if (VmLocked != null) {
                    // read Vm.locked.getValue()
                    VmLockedGet = VmLocked.getValue();
                }

                // read safeUnbox(Vm.locked.getValue())
                VmLockedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(VmLockedGet);
                // safeUnbox turns a null value into false, so an unset or missing locked leaves
                // the settings button VISIBLE; locked=true gives INVISIBLE, which hides the button
                // but keeps its space.
                if((dirtyFlags & 0x182L) != 0) {
                    if(VmLockedSafeUnbox) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read safeUnbox(Vm.locked.getValue()) ? View.INVISIBLE : View.VISIBLE
                VmLockedSettingBtnVisibility = (VmLockedSafeUnbox) ? (View.INVISIBLE) : (View.VISIBLE);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (Vm != null) {
                    // read Vm.workoutTypeImg
                    VmWorkoutTypeImg = Vm.getWorkoutTypeImg();
                }
                updateRegistration(2, VmWorkoutTypeImg);

                // If the vm or its observable is null, the resource id stays 0.
                if (VmWorkoutTypeImg != null) {
                    // read Vm.workoutTypeImg.get()
                    VmWorkoutTypeImgGet = VmWorkoutTypeImg.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (Vm != null) {
                    // read Vm.workoutType
                    VmWorkoutType = Vm.getWorkoutType();
                }
                updateRegistration(3, VmWorkoutType);

                if (VmWorkoutType != null) {
                    // read Vm.workoutType.get()
                    VmWorkoutTypeGet = VmWorkoutType.get();
                }

                // read DeviceWorkoutUtil.getWorkoutTypeName(Vm.workoutType.get())
                VmWorkoutTypeName = com.prisavan.module_interaction.util.DeviceWorkoutUtil.getWorkoutTypeName(VmWorkoutTypeGet);

                // read WorkoutsDoingGpsViewModel.isHasGpsNoDistance(Vm.workoutType.get())
                VmHasGpsNoDistance = com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel.isHasGpsNoDistance(VmWorkoutTypeGet);
                // Example: when isHasGpsNoDistance is true, mboundView2 and mboundView9 become
                // GONE and mboundView7 VISIBLE; when false the three are reversed. The type name
                // is computed even when the type read is null.
                if((dirtyFlags & 0x188L) != 0) {
                    if(VmHasGpsNoDistance) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800L;
                    }
                }

                // read isHasGpsNoDistance ? View.GONE : View.VISIBLE
                VmHasGpsNoDistanceGoneVisibility = (VmHasGpsNoDistance) ? (View.GONE) : (View.VISIBLE);
                // read isHasGpsNoDistance ? View.VISIBLE : View.GONE
                VmHasGpsNoDistanceVisibleVisibility = (VmHasGpsNoDistance) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (Vm != null) {
                    // read Vm.itemBinding
                    VmItemBinding = Vm.getItemBinding();
                    // read Vm.items
                    VmItems = Vm.getItems();
                }
                updateRegistration(4, VmItems);

                // With a null vm or list, size stays 0, so the size-equals-2 test is false.
                if (VmItems != null) {
                    // read Vm.items.size()
                    VmItemsSize = VmItems.size();
                }

                // read Vm.items.size() == 2
                VmItemsSize2 = (VmItemsSize) == (2);
                // After the comparison, VmItemsSize is reused to hold rv1's visibility, not a
                // count. Example: size 2 gives rv1 GONE and rv2 VISIBLE; size 0 or 3 gives rv1
                // VISIBLE and rv2 GONE.
                if((dirtyFlags & 0x190L) != 0) {
                    if(VmItemsSize2) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // read Vm.items.size() == 2 ? View.VISIBLE : View.GONE
                VmItemsSizeGetItemsINVISIBLE = (VmItemsSize2) ? (View.VISIBLE) : (View.GONE);
                // read Vm.items.size() == 2 ? View.GONE : View.VISIBLE
                VmItemsSize = (VmItemsSize2) ? (View.GONE) : (View.VISIBLE);
            }
        }
        // Distance comes from the PhoneWorkoutManager singleton rather than the vm, so it is shown
        // even with a null vm; a null observable is formatted as 0L.
        if ((dirtyFlags & 0x120L) != 0) {

            // read PhoneWorkoutManager.INSTANCE.getDistanceObservable()
            PhoneWorkoutManagerINSTANCEDistanceObservable = com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.getDistanceObservable();
            updateRegistration(5, PhoneWorkoutManagerINSTANCEDistanceObservable);

            // read formatDistance(PhoneWorkoutManager.INSTANCE.getDistanceObservable().get())
            DistanceObservableGetFormatDistance = com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel.formatDistance(PhoneWorkoutManagerINSTANCEDistanceObservable != null ? PhoneWorkoutManagerINSTANCEDistanceObservable.get() : 0L);
        }
        // Duration follows the same rule: it is read from the singleton, and a null observable is
        // formatted as 0L.
        if ((dirtyFlags & 0x140L) != 0) {

            // read PhoneWorkoutManager.INSTANCE.getDurationObservable()
            PhoneWorkoutManagerINSTANCEDurationObservable = com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.getDurationObservable();
            updateRegistration(6, PhoneWorkoutManagerINSTANCEDurationObservable);

            // read formatDuration(PhoneWorkoutManager.INSTANCE.getDurationObservable().get())
            DurationObservableGetFormatDuration = com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel.formatDuration(PhoneWorkoutManagerINSTANCEDurationObservable != null ? PhoneWorkoutManagerINSTANCEDurationObservable.get() : 0L);
        }

        if ((dirtyFlags & 0x184L) != 0) {

            this.ivSportType.setImageResource(VmWorkoutTypeImgGet);
        }
        // Runs only on full invalidation (0x100): these values do not depend on any observable, so
        // setVm alone does not redo them.
        if ((dirtyFlags & 0x100L) != 0) {

            this.layerDataFoot.setHasMap(true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, com.prisavan.module_service.util.ResourceUtils.getDistanceShortText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, com.prisavan.module_service.util.ResourceUtils.getDistanceShortText());
        }
        // 0x180 hands the vm to the foot binding only when the vm itself changes or on full
        // invalidation; changes inside the vm's observables are tracked by the foot binding.
        if ((dirtyFlags & 0x180L) != 0) {

            this.layerDataFoot.setVm(Vm);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.layerDataSettingBtn.setVisibility(VmLockedSettingBtnVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // One formatted duration string feeds two TextViews, and one distance string feeds two
            // more below, so each pair always shows the same text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, DurationObservableGetFormatDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, DurationObservableGetFormatDuration);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, DistanceObservableGetFormatDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, DistanceObservableGetFormatDistance);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, VmWorkoutTypeName);
            this.mboundView2.setVisibility(VmHasGpsNoDistanceGoneVisibility);
            this.mboundView7.setVisibility(VmHasGpsNoDistanceVisibleVisibility);
            this.mboundView9.setVisibility(VmHasGpsNoDistanceGoneVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Both RecyclerViews get the same item binding and list, and only their visibility
            // differs, so exactly one of them is visible at a time.
            this.rv1.setVisibility(VmItemsSize);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rv1, VmItemBinding, VmItems, null, null, null, null);
            this.rv2.setVisibility(VmItemsSizeGetItemsINVISIBLE);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rv2, VmItemBinding, VmItems, null, null, null, null);
        }
        // Runs the foot binding's pending work now, after its hasMap and vm were set above, so it
        // renders those values in this same pass.
        executeBindingsOn(layerDataFoot);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layerDataFoot
        flag 1 (0x2L): vm.locked
        flag 2 (0x4L): vm.workoutTypeImg
        flag 3 (0x8L): vm.workoutType
        flag 4 (0x10L): vm.items
        flag 5 (0x20L): PhoneWorkoutManager.INSTANCE.distanceObservable
        flag 6 (0x40L): PhoneWorkoutManager.INSTANCE.durationObservable
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
        flag 9 (0x200L), 13 (0x2000L): vm.items.size() != 2
        flag 10 (0x400L), 14 (0x4000L): vm.items.size() == 2
        flag 11 (0x800L), 17 (0x20000L): !isHasGpsNoDistance(vm.workoutType.get())
        flag 12 (0x1000L), 18 (0x40000L): isHasGpsNoDistance(vm.workoutType.get())
        flag 15 (0x8000L): !safeUnbox(vm.locked.getValue())
        flag 16 (0x10000L): safeUnbox(vm.locked.getValue())
    flag mapping end*/
}
