/*
 * Finds the views of activity_share_workouts, watches the observable fields of a
 * ShareWorkoutsViewModel and writes their values as text into those views. setVm and changes
 * reported to onFieldChange set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, re-reads only the model fields whose bits are set, re-registers
 * listeners on them and rewrites the matching views. A full refresh, which the constructor also
 * starts, reads the current user from SecurityContextHolder as well, to fill the avatar and name.
 * After its initial value, every read and write of mDirtyFlags happens under the binding's own
 * lock.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityShareWorkoutsBindingImpl extends ActivityShareWorkoutsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 12 to 22 of the array that mapBindings fills; these views are found
     * by id. Slots 0 to 11 hold the views with expressions, which are found through their binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 12);
        sViewsWithIds.put(R.id.share_thumbnail, 13);
        sViewsWithIds.put(R.id.share_bg, 14);
        sViewsWithIds.put(R.id.share_top_ll, 15);
        sViewsWithIds.put(R.id.share_camera_bg, 16);
        sViewsWithIds.put(R.id.share_album_bg, 17);
        sViewsWithIds.put(R.id.share_page_next, 18);
        sViewsWithIds.put(R.id.share_facebook, 19);
        sViewsWithIds.put(R.id.share_twitter, 20);
        sViewsWithIds.put(R.id.share_wechat, 21);
        sViewsWithIds.put(R.id.share_wechat_moments, 22);
    }
    /**
     * Bound views that the base class has no field for. mboundView1 receives vm.deviceName,
     * mboundView4 the user's name and mboundView5 vm.toDayTime.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Bit 0x1 is the user LiveData, 0x2 distance, 0x4 steps, 0x8 clockNumber, 0x10 calorie, 0x20
     * deviceName, 0x40 toDayTime, 0x80 heartRate, 0x100 duration, 0x200 a new model from setVm and
     * 0x400 a full refresh. The constructor's invalidateAll overwrites the all-ones start value
     * with 0x400.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and returns an array of 23 views, indexed by binding tags and by
     * sViewsWithIds.
     */
    public ActivityShareWorkoutsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityShareWorkoutsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 9 as the number of observable slots, matching local field ids 0 to 8 in
        // onFieldChange, and casts the array slots into the base fields in parameter order.
        super(bindingComponent, root, 9
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[8]
            );
        // The binding tags on slots 0 to 11 were needed only for mapBindings to find these views,
        // so they are reset to null once the fields hold them.
        this.clockInDayNumber.setTag(null);
        this.ivUserIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.shareCalorie.setTag(null);
        this.shareDistance.setTag(null);
        this.shareDuration.setTag(null);
        this.shareHeartRate.setTag(null);
        this.shareStep.setTag(null);
        this.tv.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that root
        // finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. Because 0x400 is part of every write mask, any bits
                // it replaces would be covered anyway, and the next pass rewrites every bound view
                // and re-reads the user.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings for later instead of writing the views now. Several calls
        // before it runs lead to one pass that carries all the collected bits.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm is the only variable of this layout. Any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.share.ShareWorkoutsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. The next pass then shows "0" for the integer fields, null text for the string
     * fields and the distance formatted from 0, and updateRegistration drops the listeners held on
     * the previous model's fields.
     */
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.share.ShareWorkoutsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x200 is part of every model mask, so all eight model-driven views are re-read
            // from the new model.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slot numbers used in the updateRegistration calls: 0 is the user
        // LiveData and 1 to 8 are the model's observables. An id outside 0 to 8 returns false, so
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeSecurityContextHolderGetUserLiveData((androidx.lifecycle.LiveData<com.prisavan.module_service.bean.User>) object, fieldId);
            case 1 :
                return onChangeVmDistance((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmSteps((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmClockNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmCalorie((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmToDayTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmHeartRate((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeVmDuration((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * This method and the eight after it react only to BR._all, the id that ObservableInt and
     * ObservableField report on each set, by OR-ing in their own bit. Returning true makes
     * ViewDataBinding request a rebind, and any other field id is ignored.
     */
    private boolean onChangeSecurityContextHolderGetUserLiveData(androidx.lifecycle.LiveData<com.prisavan.module_service.bean.User> SecurityContextHolderGetUserLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDistance(androidx.databinding.ObservableInt VmDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSteps(androidx.databinding.ObservableInt VmSteps, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmClockNumber(androidx.databinding.ObservableField<java.lang.String> VmClockNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCalorie(androidx.databinding.ObservableInt VmCalorie, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeviceName(androidx.databinding.ObservableField<java.lang.String> VmDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmToDayTime(androidx.databinding.ObservableField<java.lang.String> VmToDayTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHeartRate(androidx.databinding.ObservableInt VmHeartRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDuration(androidx.databinding.ObservableInt VmDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmVmDurationGet = null;
        java.lang.String vmVmCalorieGet = null;
        java.lang.String infoProfileUrlGetValue = null;
        java.lang.String vmClockNumberGet = null;
        // Read once, so every branch of this pass works from the same model even if setVm runs
        // meanwhile.
        com.prisavan.module_interaction.ui.page.share.ShareWorkoutsViewModel vm = mVm;
        java.lang.String numberUtilsFormatWithTwoDecimalVmDistance = null;
        java.lang.String vmVmStepsGet = null;
        java.lang.String vmVmHeartRateGet = null;
        com.prisavan.module_service.bean.User securityContextHolderGetUserLiveDataGetValue = null;
        java.lang.String vmDeviceNameGet = null;
        java.lang.String uploadFileUtilsParsePathInfoProfileUrlGetValu = null;
        java.lang.String vmToDayTimeGet = null;
        java.lang.String infoNameGetValue = null;
        androidx.databinding.ObservableInt vmDistance = null;
        androidx.databinding.ObservableInt vmSteps = null;
        androidx.databinding.ObservableField<java.lang.String> vmClockNumber = null;
        androidx.databinding.ObservableInt vmCalorie = null;
        androidx.databinding.ObservableField<java.lang.String> vmDeviceName = null;
        androidx.databinding.ObservableField<java.lang.String> vmToDayTime = null;
        androidx.databinding.ObservableInt vmHeartRate = null;
        androidx.databinding.ObservableInt vmDuration = null;

        // 0x7fe covers bits 0x2 to 0x400, which is every model bit plus the full refresh. A pass
        // with only 0x1 set skips all the reads here.
        if ((dirtyFlags & 0x7feL) != 0) {
            // Each block combines one field bit with 0x200 and 0x400. For distance, 0x602 means a
            // change to vm.distance, a new model or a full refresh.
            if ((dirtyFlags & 0x602L) != 0) {
                if (vm != null) {
                    // read vm.distance
                    vmDistance = vm.distance;
                }
                // Moves listener slot 1 onto the current vm.distance and drops any listener on an
                // earlier model's field. With no model or a null field it clears the slot, and the
                // value defaults to 0. Dividing by 1000.0 keeps the fraction before formatting:
                // 12345 gives 12.345, where integer division would give 12.
                updateRegistration(1, vmDistance);
                // read NumberUtils.formatWithTwoDecimal(vm.distance.get() / 1000.0)
                numberUtilsFormatWithTwoDecimalVmDistance = com.prisavan.module_service.util.NumberUtils.formatWithTwoDecimal(((vmDistance != null) ? vmDistance.get() : 0) / 1000.0);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                if (vm != null) {
                    // read vm.steps
                    vmSteps = vm.steps;
                }
                updateRegistration(2, vmSteps);
                // String concatenation turns the int into text, so a missing model or field shows
                // "0".
                vmVmStepsGet = "" + ((vmSteps != null) ? vmSteps.get() : 0);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                if (vm != null) {
                    // read vm.clockNumber
                    vmClockNumber = vm.clockNumber;
                }
                updateRegistration(3, vmClockNumber);
                // Unlike the integer fields, a missing model or field gives null text instead of a
                // default.
                vmClockNumberGet = (vmClockNumber != null) ? vmClockNumber.get() : null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                if (vm != null) {
                    // read vm.calorie
                    vmCalorie = vm.calorie;
                }
                updateRegistration(4, vmCalorie);
                vmVmCalorieGet = "" + ((vmCalorie != null) ? vmCalorie.get() : 0);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                if (vm != null) {
                    // read vm.deviceName
                    vmDeviceName = vm.deviceName;
                }
                updateRegistration(5, vmDeviceName);
                vmDeviceNameGet = (vmDeviceName != null) ? vmDeviceName.get() : null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                if (vm != null) {
                    // read vm.toDayTime
                    vmToDayTime = vm.toDayTime;
                }
                updateRegistration(6, vmToDayTime);
                vmToDayTimeGet = (vmToDayTime != null) ? vmToDayTime.get() : null;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                if (vm != null) {
                    // read vm.heartRate
                    vmHeartRate = vm.heartRate;
                }
                updateRegistration(7, vmHeartRate);
                vmVmHeartRateGet = "" + ((vmHeartRate != null) ? vmHeartRate.get() : 0);
            }
            if ((dirtyFlags & 0x700L) != 0) {
                if (vm != null) {
                    // read vm.duration
                    vmDuration = vm.duration;
                }
                updateRegistration(8, vmDuration);
                vmVmDurationGet = "" + ((vmDuration != null) ? vmDuration.get() : 0);
            }
        }
        // Runs only on a full refresh. Neither setVm nor a change to the user LiveData repeats it.
        // While the user LiveData holds no value, the name and photo stay empty.
        if ((dirtyFlags & 0x400L) != 0) {


                // read SecurityContextHolder.getUserLiveData().getValue()
                securityContextHolderGetUserLiveDataGetValue = com.prisavan.module_service.core.SecurityContextHolder.getUserLiveData().getValue();
                // When a user value exists, only its info_profileUrl and info_name are used. The
                // URL reaches the avatar through UploadFileUtils.parsePath, which is called even
                // when the URL is null.
                if (securityContextHolderGetUserLiveDataGetValue != null) {
                    // read SecurityContextHolder.getUserLiveData().getValue().info_profileUrl
                    infoProfileUrlGetValue = securityContextHolderGetUserLiveDataGetValue.info_profileUrl;
                    // read SecurityContextHolder.getUserLiveData().getValue().info_name
                    infoNameGetValue = securityContextHolderGetUserLiveDataGetValue.info_name;
                }
                // read UploadFileUtils.parsePath(SecurityContextHolder.getUserLiveData().getValue().info_profileUrl)
                uploadFileUtilsParsePathInfoProfileUrlGetValu = com.prisavan.module_service.util.UploadFileUtils.parsePath(infoProfileUrlGetValue);
        }
        // Each write below tests the same mask as the read block that set its local. If the two
        // ever differed, a view would receive the null left in an unread local. For example, with
        // only 0x10 set, only shareCalorie is rewritten and every other view keeps its text.
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clockInDayNumber, vmClockNumberGet);
        }
        // Writes the values from the full-refresh block above, together with the text from
        // ResourceUtils.getDistanceShortText(), which is fetched here. None of these views change
        // between full refreshes.
        if ((dirtyFlags & 0x400L) != 0) {
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUserIcon(this.ivUserIcon, uploadFileUtilsParsePathInfoProfileUrlGetValu);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoNameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, com.prisavan.module_service.util.ResourceUtils.getDistanceShortText());
        }
        if ((dirtyFlags & 0x620L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmDeviceNameGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmToDayTimeGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareCalorie, vmVmCalorieGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareDistance, numberUtilsFormatWithTwoDecimalVmDistance);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareDuration, vmVmDurationGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHeartRate, vmVmHeartRateGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareStep, vmVmStepsGet);
        }
    }
}
