/*
 * Copies a ShareWorkoutsGpsViewModel's observable values onto the views of the GPS share screen,
 * re-reading only values whose dirty bit is set. setVm, or a change notification from one of the
 * view model's observables, ORs a bit into mDirtyFlags under this object's lock and asks for a
 * rebind. executeBindings then takes and clears all pending bits at once, reads each dirty
 * observable from mVm, registers a listener on it, and writes text, visibility, icons and list
 * adapters in a second phase. A full rebind also reads the signed-in user and the distance unit
 * text and sets the lists' layout managers. mDirtyFlags is the state shared by every method here,
 * and the constructor's invalidateAll makes sure the first pass is a full one.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds ShareWorkoutsGpsViewModel to the GPS share card: clock-in number, date and start time,
 * duration, distance with its unit (shown while vm.distanceTvShow), type name and icons, main
 * stroke (shown while vm.showStroke), device name, the user's name and photo, and the detail rows
 * (vm.items) in the plain list, or in the map card's list once the workout has a track
 * (vm.hasTrack). Dirty bits: 0x1 vm.clockNumber, 0x2 vm.toDayTime, 0x4 vm.toDayTimeStart, 0x8
 * vm.duration, 0x10 vm.distance, 0x20 vm.distanceTvShow, 0x40 vm.workoutType, 0x80
 * vm.workoutTypeImg, 0x100 vm.mainStroke, 0x200 vm.showStroke, 0x400 vm.deviceName, 0x800
 * vm.hasTrack, 0x1000 vm.items, 0x2000 vm, 0x4000 full rebind.
 */
public class ActivityShareGpsWorkoutsBindingImpl extends ActivityShareGpsWorkoutsBinding {

    /**
     * No included layouts, so mapBindings gets null for them and only plain views are collected.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slots 0 to 3 have no entry here; they are
     * the root and the three text views that the constructor reads straight from the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each number is a fixed index into the bindings array, and the private constructor casts
        // that index to that view's type. Changing a number here without the matching cast there
        // would hand the wrong view, or a view of the wrong class, to the base binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.bg, 5);
        sViewsWithIds.put(R.id.clock_in_day_number, 6);
        sViewsWithIds.put(R.id.cycler_map, 7);
        sViewsWithIds.put(R.id.items, 8);
        sViewsWithIds.put(R.id.items2, 9);
        sViewsWithIds.put(R.id.iv_bg, 10);
        sViewsWithIds.put(R.id.iv_play, 11);
        sViewsWithIds.put(R.id.iv_sport_type, 12);
        sViewsWithIds.put(R.id.iv_sport_type2, 13);
        sViewsWithIds.put(R.id.iv_user_icon1, 14);
        sViewsWithIds.put(R.id.iv_workout_type, 15);
        sViewsWithIds.put(R.id.iv_workout_type2, 16);
        sViewsWithIds.put(R.id.layout_center, 17);
        sViewsWithIds.put(R.id.layout_center1, 18);
        sViewsWithIds.put(R.id.layout_center3, 19);
        sViewsWithIds.put(R.id.layout_map_sport, 20);
        sViewsWithIds.put(R.id.map_container, 21);
        sViewsWithIds.put(R.id.map_container_out, 22);
        sViewsWithIds.put(R.id.map_container_rl, 23);
        sViewsWithIds.put(R.id.map_detail_layout, 24);
        sViewsWithIds.put(R.id.nsv, 25);
        sViewsWithIds.put(R.id.pad, 26);
        sViewsWithIds.put(R.id.share_album_bg, 27);
        sViewsWithIds.put(R.id.share_bg, 28);
        sViewsWithIds.put(R.id.share_camera_bg, 29);
        sViewsWithIds.put(R.id.share_facebook, 30);
        sViewsWithIds.put(R.id.share_iv_bg, 31);
        sViewsWithIds.put(R.id.share_map_locus, 32);
        sViewsWithIds.put(R.id.share_map_switch, 33);
        sViewsWithIds.put(R.id.share_page_next, 34);
        sViewsWithIds.put(R.id.share_thumbnail, 35);
        sViewsWithIds.put(R.id.share_top_ll, 36);
        sViewsWithIds.put(R.id.share_wechat, 37);
        sViewsWithIds.put(R.id.share_wechat_moments, 38);
        sViewsWithIds.put(R.id.swimming_stroke, 39);
        sViewsWithIds.put(R.id.swimming_stroke1, 40);
        sViewsWithIds.put(R.id.swimming_stroke3, 41);
        sViewsWithIds.put(R.id.top_select, 42);
        sViewsWithIds.put(R.id.tv_distance_left, 43);
        sViewsWithIds.put(R.id.tv_time_left, 44);
        sViewsWithIds.put(R.id.tv_time_scope1, 45);
        sViewsWithIds.put(R.id.tv_typename, 46);
        sViewsWithIds.put(R.id.tv_user_name, 47);
        sViewsWithIds.put(R.id.tv_workouts_distance, 48);
        sViewsWithIds.put(R.id.tv_workouts_duration, 49);
        sViewsWithIds.put(R.id.tv_workouts_duration_unit, 50);
        sViewsWithIds.put(R.id.tv_workouts_type, 51);
        sViewsWithIds.put(R.id.view_middle_line, 52);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Receives vm.deviceName.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Receives vm.distance, the same text that tvDistanceLeft shows.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Receives the distance unit text, which is read only on a full rebind.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * 53 is the size of the bindings array: slots 0 to 52, as laid out above.
     */
    public ActivityShareGpsWorkoutsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * 13 is the number of observable slots this binding registers (0 to 12, one per view model
     * observable in onFieldChange). Slots 4 to 52 are passed on in the order the base class
     * declares its view fields.
     */
    private ActivityShareGpsWorkoutsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (com.lihang.ShadowLayout) bindings[20]
            , (androidx.fragment.app.FragmentContainerView) bindings[21]
            , (com.lihang.ShadowLayout) bindings[22]
            , (com.prisavan.module_interaction.ui.widget.MapContainer) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.view.View) bindings[52]
            );
        // Root ScrollView. Its tag is cleared once the view has been taken from the array, as is
        // done for the other three bound views.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-rebind bit and schedules
        // the first executeBindings.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing: 0x4000 alone is enough, because every block mask in
     * executeBindings includes it. Any bits already pending are covered by the full pass.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this lock, because notifications and the
        // binding pass may run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is still pending, that is, until executeBindings has taken the flags.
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
     * Only BR.vm is accepted. The cast throws ClassCastException if that id comes with an object
     * of another type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.share.ShareWorkoutsGpsViewModel) variable);
        }
        else {
            // An unknown id changes nothing and reports false so the caller can tell.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed: the next pass then reads nothing from a view model and clears the bound
     * texts and lists. Bit 0x2000 is part of every per-field mask, so a new view model re-reads
     * all thirteen observables, but not the user, unit or layout managers, which need 0x4000.
     */
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.share.ShareWorkoutsGpsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells anything observing this binding that its vm variable changed.
        notifyPropertyChanged(BR.vm);
        // The pass is only scheduled here; views change when executeBindings runs.
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings. For example, slot
     * 11 is vm.hasTrack, so its notifications reach onChangeVmHasTrack. A true result tells the
     * base binding that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmClockNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmToDayTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmToDayTimeStart((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmDistanceTvShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmWorkoutType((androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType>) object, fieldId);
            case 7 :
                return onChangeVmWorkoutTypeImg((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeVmMainStroke((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmShowStroke((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeVmDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmHasTrack((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeVmItems((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.workouts.WorkoutDetailItem>) object, fieldId);
        }
        // A slot outside 0 to 12 is never registered here, so it marks nothing dirty.
        return false;
    }
    /**
     * Each handler below follows the same rule: only a whole-object change (fieldId BR._all, which
     * ObservableField sends on set) sets its bit, and any other fieldId is ignored and returns
     * false.
     */
    private boolean onChangeVmClockNumber(androidx.databinding.ObservableField<java.lang.String> VmClockNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmToDayTime(androidx.databinding.ObservableField<java.lang.String> VmToDayTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmToDayTimeStart(androidx.databinding.ObservableField<java.lang.String> VmToDayTimeStart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDuration(androidx.databinding.ObservableField<java.lang.String> VmDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDistance(androidx.databinding.ObservableField<java.lang.String> VmDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDistanceTvShow(androidx.databinding.ObservableField<java.lang.Boolean> VmDistanceTvShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWorkoutType(androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> VmWorkoutType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableInt holding a drawable resource id; the pass treats 0 as "no image".
     */
    private boolean onChangeVmWorkoutTypeImg(androidx.databinding.ObservableInt VmWorkoutTypeImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMainStroke(androidx.databinding.ObservableField<java.lang.String> VmMainStroke, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowStroke(androidx.databinding.ObservableField<java.lang.Boolean> VmShowStroke, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeviceName(androidx.databinding.ObservableField<java.lang.String> VmDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableBoolean deciding whether the map list or the plain detail list is shown.
     */
    private boolean onChangeVmHasTrack(androidx.databinding.ObservableBoolean VmHasTrack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any list notification arriving with BR._all marks the list dirty, and the pass hands the
     * list to both adapters again.
     */
    private boolean onChangeVmItems(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.workouts.WorkoutDetailItem> VmItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads in one phase and writes in the next, so each value is read once even when several
     * views show it.
     */
    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock. A change that arrives during this pass sets
        // a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once, so a setVm during the pass takes effect in the next pass.
        com.prisavan.module_interaction.ui.page.share.ShareWorkoutsGpsViewModel vm = mVm;
        // Defaults used when vm or one of its observables is null: null texts, 0 for the image,
        // false for booleans.
        androidx.databinding.ObservableField<java.lang.String> vmClockNumber = null;
        androidx.databinding.ObservableField<java.lang.String> vmToDayTime = null;
        androidx.databinding.ObservableField<java.lang.String> vmToDayTimeStart = null;
        androidx.databinding.ObservableField<java.lang.String> vmDuration = null;
        androidx.databinding.ObservableField<java.lang.String> vmDistance = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmDistanceTvShow = null;
        androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> vmWorkoutType = null;
        androidx.databinding.ObservableInt vmWorkoutTypeImg = null;
        androidx.databinding.ObservableField<java.lang.String> vmMainStroke = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmShowStroke = null;
        androidx.databinding.ObservableField<java.lang.String> vmDeviceName = null;
        androidx.databinding.ObservableBoolean vmHasTrack = null;
        com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.workouts.WorkoutDetailItem> vmItems = null;
        java.lang.String vmClockNumberGet = null;
        java.lang.String vmToDayTimeGet = null;
        java.lang.String vmToDayTimeStartGet = null;
        java.lang.String vmDurationGet = null;
        java.lang.String vmDistanceGet = null;
        java.lang.Boolean vmDistanceTvShowGet = null;
        com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType vmWorkoutTypeGet = null;
        int vmWorkoutTypeImgGet = 0;
        java.lang.String vmMainStrokeGet = null;
        java.lang.Boolean vmShowStrokeGet = null;
        java.lang.String vmDeviceNameGet = null;
        boolean vmHasTrackGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxVmDistanceTvShowGetViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmShowStrokeGetViewVISIBLEViewGONE = 0;
        java.lang.String deviceWorkoutUtilGetWorkoutTypeNameVmWorkoutTypeGet = null;
        int vmHasTrackViewVISIBLEViewGONE = 0;
        int vmHasTrackViewGONEViewVISIBLE = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.workouts.WorkoutDetailItem> vmItemBinding = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.workouts.WorkoutDetailItem> vmItemBindingWithMap = null;
        com.prisavan.module_service.bean.User securityContextHolderGetUserLiveDataGetValue = null;
        java.lang.String securityContextHolderGetUserLiveDataGetValueInfoName = null;
        java.lang.String uploadFileUtilsParsePathSecurityContextHolderGetUserLiveDataGetValueInfoProfileUrl = null;
        java.lang.String resourceUtilsGetDistanceShortText = null;

        // 0x7fff covers all fifteen bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each mask is the field's own bit plus 0x2000 (new vm) and 0x4000 (full rebind). For
            // example, 0x6001 means clockNumber is read when bit 0x1, 0x2000 or 0x4000 is set.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (vm != null) {
                        // read vm.clockNumber
                        vmClockNumber = vm.clockNumber;
                    }
                    // Registering null drops the listener on whatever observable held slot 0
                    // before, so an old view model no longer triggers passes.
                    updateRegistration(0, vmClockNumber);


                    // A null observable leaves the text null, which clears the view.
                    if (vmClockNumber != null) {
                        // read vm.clockNumber.get()
                        vmClockNumberGet = vmClockNumber.get();
                    }
            }

            // Start date and time read into the tvTimeScope1 text.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (vm != null) {
                        // read vm.toDayTime
                        vmToDayTime = vm.toDayTime;
                    }
                    updateRegistration(1, vmToDayTime);


                    if (vmToDayTime != null) {
                        // read vm.toDayTime.get()
                        vmToDayTimeGet = vmToDayTime.get();
                    }
            }

            // Start time read into the tvTimeLeft text.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (vm != null) {
                        // read vm.toDayTimeStart
                        vmToDayTimeStart = vm.toDayTimeStart;
                    }
                    updateRegistration(2, vmToDayTimeStart);


                    if (vmToDayTimeStart != null) {
                        // read vm.toDayTimeStart.get()
                        vmToDayTimeStartGet = vmToDayTimeStart.get();
                    }
            }

            // Duration text for tvWorkoutsDuration.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (vm != null) {
                        // read vm.duration
                        vmDuration = vm.duration;
                    }
                    updateRegistration(3, vmDuration);


                    if (vmDuration != null) {
                        // read vm.duration.get()
                        vmDurationGet = vmDuration.get();
                    }
            }

            // Distance text, written below to two views.
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (vm != null) {
                        // read vm.distance
                        vmDistance = vm.distance;
                    }
                    updateRegistration(4, vmDistance);


                    if (vmDistance != null) {
                        // read vm.distance.get()
                        vmDistanceGet = vmDistance.get();
                    }
            }

            // safeUnbox turns a null Boolean into false, so a missing or unset distanceTvShow
            // hides the distance block (GONE) instead of throwing.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (vm != null) {
                        // read vm.distanceTvShow
                        vmDistanceTvShow = vm.distanceTvShow;
                    }
                    updateRegistration(5, vmDistanceTvShow);


                    if (vmDistanceTvShow != null) {
                        // read vm.distanceTvShow.get()
                        vmDistanceTvShowGet = vmDistanceTvShow.get();
                    }


                    // read safeUnbox(vm.distanceTvShow.get()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxVmDistanceTvShowGetViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmDistanceTvShowGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The type name is looked up only when a type is present. A null type leaves the name
            // null and both type labels are cleared.
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (vm != null) {
                        // read vm.workoutType
                        vmWorkoutType = vm.workoutType;
                    }
                    updateRegistration(6, vmWorkoutType);


                    if (vmWorkoutType != null) {
                        // read vm.workoutType.get()
                        vmWorkoutTypeGet = vmWorkoutType.get();
                    }


                    // read DeviceWorkoutUtil.getWorkoutTypeName(vm.workoutType.get())
                    deviceWorkoutUtilGetWorkoutTypeNameVmWorkoutTypeGet = ((vmWorkoutTypeGet) != (null)) ? (com.prisavan.module_interaction.util.DeviceWorkoutUtil.getWorkoutTypeName(vmWorkoutTypeGet)) : (null);
            }

            // A null observable leaves the id at 0, which the write phase skips.
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (vm != null) {
                        // read vm.workoutTypeImg
                        vmWorkoutTypeImg = vm.workoutTypeImg;
                    }
                    updateRegistration(7, vmWorkoutTypeImg);


                    if (vmWorkoutTypeImg != null) {
                        // read vm.workoutTypeImg.get()
                        vmWorkoutTypeImgGet = vmWorkoutTypeImg.get();
                    }
            }

            // One stroke text, written below to three views.
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (vm != null) {
                        // read vm.mainStroke
                        vmMainStroke = vm.mainStroke;
                    }
                    updateRegistration(8, vmMainStroke);


                    if (vmMainStroke != null) {
                        // read vm.mainStroke.get()
                        vmMainStrokeGet = vmMainStroke.get();
                    }
            }

            // Same null handling as distanceTvShow: null or false gives GONE for all three stroke
            // views.
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (vm != null) {
                        // read vm.showStroke
                        vmShowStroke = vm.showStroke;
                    }
                    updateRegistration(9, vmShowStroke);


                    if (vmShowStroke != null) {
                        // read vm.showStroke.get()
                        vmShowStrokeGet = vmShowStroke.get();
                    }


                    // read safeUnbox(vm.showStroke.get()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxVmShowStrokeGetViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmShowStrokeGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Device name for mboundView1.
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (vm != null) {
                        // read vm.deviceName
                        vmDeviceName = vm.deviceName;
                    }
                    updateRegistration(10, vmDeviceName);


                    if (vmDeviceName != null) {
                        // read vm.deviceName.get()
                        vmDeviceNameGet = vmDeviceName.get();
                    }
            }

            // Two opposite visibilities come from one boolean. For example, true gives VISIBLE for
            // the map list and its container and GONE for the plain list; false or a null
            // observable gives the reverse.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (vm != null) {
                        // read vm.hasTrack
                        vmHasTrack = vm.hasTrack;
                    }
                    updateRegistration(11, vmHasTrack);


                    if (vmHasTrack != null) {
                        // read vm.hasTrack.get()
                        vmHasTrackGet = vmHasTrack.get();
                    }


                    // read vm.hasTrack.get() ? View.VISIBLE : View.GONE
                    vmHasTrackViewVISIBLEViewGONE = ((vmHasTrackGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.hasTrack.get() ? View.GONE : View.VISIBLE
                    vmHasTrackViewGONEViewVISIBLE = ((vmHasTrackGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // itemBinding and itemBindingWithMap are plain reads with no listener, so they are
            // picked up again only when items, vm or a full rebind is dirty.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (vm != null) {
                        // read vm.items
                        vmItems = vm.items;
                        // read vm.itemBinding
                        vmItemBinding = vm.itemBinding;
                        // read vm.itemBindingWithMap
                        vmItemBindingWithMap = vm.itemBindingWithMap;
                    }
                    // Only the list is observed; replacing either item binding on the view model
                    // goes unseen until one of those bits is set.
                    updateRegistration(12, vmItems);
            }
        }
        // Read once, on a full rebind: the signed-in user's name and photo, and the distance unit.
        if ((dirtyFlags & 0x4000L) != 0) {

                // read SecurityContextHolder.getUserLiveData().getValue()
                securityContextHolderGetUserLiveDataGetValue = com.prisavan.module_service.core.SecurityContextHolder.getUserLiveData().getValue();
                // With no signed-in user, the name and photo path stay null, so the name is
                // cleared and the icon adapter gets null.
                if (securityContextHolderGetUserLiveDataGetValue != null) {
                    // read SecurityContextHolder.getUserLiveData().getValue().info_name
                    securityContextHolderGetUserLiveDataGetValueInfoName = securityContextHolderGetUserLiveDataGetValue.info_name;
                    // read UploadFileUtils.parsePath(SecurityContextHolder.getUserLiveData().getValue().info_profileUrl)
                    uploadFileUtilsParsePathSecurityContextHolderGetUserLiveDataGetValueInfoProfileUrl = com.prisavan.module_service.util.UploadFileUtils.parsePath(securityContextHolderGetUserLiveDataGetValue.info_profileUrl);
                }
                // read ResourceUtils.getDistanceShortText()
                resourceUtilsGetDistanceShortText = com.prisavan.module_service.util.ResourceUtils.getDistanceShortText();
        }
        // batch finished
        if ((dirtyFlags & 0x6001L) != 0) {

            // Written only when its bit or a vm/full bit was set, so a clean view keeps its
            // current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clockInDayNumber, vmClockNumberGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // Start date and time from vm.toDayTime.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeScope1, vmToDayTimeGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            // Start time from vm.toDayTimeStart.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeLeft, vmToDayTimeStartGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // Duration from vm.duration.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorkoutsDuration, vmDurationGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            // Both distance views get the same string, so they always show the same value after a
            // pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmDistanceGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistanceLeft, vmDistanceGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // Visibility is applied to the tvWorkoutsDistance layout as a whole, not to the
            // distance text views.
            this.tvWorkoutsDistance.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmDistanceTvShowGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // The map layout and the plain layout both show the type name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypename, deviceWorkoutUtilGetWorkoutTypeNameVmWorkoutTypeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorkoutsType, deviceWorkoutUtilGetWorkoutTypeNameVmWorkoutTypeGet);
        }
        // 0 (no type image yet) leaves the icons as they are.
        if ((dirtyFlags & 0x6080L) != 0) {

            // The four type icons always get the same resource; with 0 they keep whatever they
            // showed before.
            if (vmWorkoutTypeImgGet != 0) {
                this.ivSportType.setImageResource(vmWorkoutTypeImgGet);
                this.ivSportType2.setImageResource(vmWorkoutTypeImgGet);
                this.ivWorkoutType.setImageResource(vmWorkoutTypeImgGet);
                this.ivWorkoutType2.setImageResource(vmWorkoutTypeImgGet);
            }
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // The three stroke labels in the different layouts share one text and, below, one
            // visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.swimmingStroke, vmMainStrokeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.swimmingStroke1, vmMainStrokeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.swimmingStroke3, vmMainStrokeGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            this.swimmingStroke.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmShowStrokeGetViewVISIBLEViewGONE);
            this.swimmingStroke1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmShowStrokeGetViewVISIBLEViewGONE);
            this.swimmingStroke3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmShowStrokeGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // Device name from vm.deviceName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmDeviceNameGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // Only the map list and the outer map container follow hasTrack directly; the plain
            // list takes the opposite value.
            this.cyclerMap.setVisibility(vmHasTrackViewVISIBLEViewGONE);
            this.mapContainerOut.setVisibility(vmHasTrackViewVISIBLEViewGONE);
            this.items.setVisibility(vmHasTrackViewGONEViewVISIBLE);
        }
        // Runs only on a full rebind. A later change to the signed-in user or the unit text is not
        // shown until invalidateAll runs again.
        if ((dirtyFlags & 0x4000L) != 0) {

            // mboundView3 shows the distance unit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, resourceUtilsGetDistanceShortText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, securityContextHolderGetUserLiveDataGetValueInfoName);
            // The user's photo goes through the project's icon adapter, which receives null when
            // no user is signed in.
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUserIcon(this.ivUserIcon1, uploadFileUtilsParsePathSecurityContextHolderGetUserLiveDataGetValueInfoProfileUrl);
            // Both lists get grid(3) layout managers. This block runs before the adapter block, so
            // on a full pass each list has its layout manager before its adapter is set.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.cyclerMap, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.items, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // Both lists share the same vm.items list but use different item bindings: the map
            // list uses itemBindingWithMap and the plain list uses itemBinding. The trailing nulls
            // leave the optional adapter arguments unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.cyclerMap, vmItemBindingWithMap, vmItems, null, null, null, null);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.items, vmItemBinding, vmItems, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.clockNumber
        flag 1 (0x2L): vm.toDayTime
        flag 2 (0x4L): vm.toDayTimeStart
        flag 3 (0x8L): vm.duration
        flag 4 (0x10L): vm.distance
        flag 5 (0x20L): vm.distanceTvShow
        flag 6 (0x40L): vm.workoutType
        flag 7 (0x80L): vm.workoutTypeImg
        flag 8 (0x100L): vm.mainStroke
        flag 9 (0x200L): vm.showStroke
        flag 10 (0x400L): vm.deviceName
        flag 11 (0x800L): vm.hasTrack
        flag 12 (0x1000L): vm.items
        flag 13 (0x2000L): vm
        flag 14 (0x4000L): null
    flag mapping end*/
}
