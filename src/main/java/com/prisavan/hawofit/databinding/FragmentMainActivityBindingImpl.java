/*
 * Binds a MainActivityViewModel to the main activity fragment layout, writing its step, calorie,
 * distance and duration figures, profile data, warning cards and watch connection icon into the
 * views. The constructor resolves every view into a 36-slot array once. After that, setVm and the
 * onChange handlers only set bits in mDirtyFlags and ask for a rebind. executeBindings takes and
 * clears those bits under the object lock, reads only the view-model members whose bits are set,
 * re-registers listeners on them, turns the values into text, visibility and drawables, and writes
 * only the affected views. It then rebinds the included sport-progress layout, which shares the
 * same view model and lifecycle owner.
 */
package com.prisavan.hawofit.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.prisavan.hawofit.BR;
import com.prisavan.hawofit.R;
import com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel;
import com.prisavan.module_interaction.ui.binding.ImageViewAdapter;
import com.prisavan.module_service.util.ResourceUtils;

public class FragmentMainActivityBindingImpl extends FragmentMainActivityBinding {

    /**
     * Both tables guide mapBindings: sIncludes says which slots hold an included layout, and
     * sViewsWithIds maps view ids to slots for views that have an id but no bound expression.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size matches the slot count passed to mapBindings, and every index used in the
        // constructor must stay below it.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // The include sits inside the view in slot 8 (activityContainer), and its binding object
        // goes into slot 20, which the constructor passes to the superclass as a
        // ViewActivitySportProgressBinding.
        sIncludes.setIncludes(8,
                new String[] {"view_activity_sport_progress"},
                new int[] {20},
                new int[] {com.prisavan.hawofit.R.layout.view_activity_sport_progress});
        // Slots 21–35 hold views that are only looked up by id, so they are given to the
        // superclass and never written to in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prisavan.hawofit.R.id.swiperefresh, 21);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.firmware_upgrade_hint_close_button, 22);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.permission_warn_close, 23);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.permission_warn_setup, 24);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.goCalorieButton, 25);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.tv_first_card_kcal, 26);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.goActiveTimeButton, 27);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.tv_first_time_kcal, 28);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.goDistanceButton, 29);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.tv_first_card_distance, 30);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.goStepButton, 31);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.activity_component_container, 32);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.activity_component_container1, 33);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.edit_card_button, 34);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.go_bind_button, 35);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.TextView goalCalorieView;
    @NonNull
    private final android.widget.TextView durationView;
    @NonNull
    private final android.widget.TextView goalDurationView;
    @NonNull
    private final android.widget.TextView goalDistanceView;
    @NonNull
    private final android.widget.TextView stepsView;
    @NonNull
    private final android.widget.TextView goalStepsView;
    @NonNull
    private final android.view.View boundDivider;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView boundCard;
    @NonNull
    private final com.cydetro.android.scaffold.ui.widget.SimpleCardWidget permissionWarnCard;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView activityCard;
    @NonNull
    private final android.widget.LinearLayout activityContainer;
    @NonNull
    private final android.widget.TextView calorieView;

    /**
     * Bits 0x1–0x10000 each stand for one observed member (local field ids 0–16), 0x20000 stands
     * for the vm variable and 0x40000 for a full rebind. Higher bits are only set on the local
     * copy inside executeBindings, to record which branch of a derived condition was taken. The
     * constructor's invalidateAll replaces the starting value of -1.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated hierarchy into the slot array first, then hands that array to the private
     * constructor.
     */
    public FragmentMainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentMainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 is the number of observable slots this binding can register, which matches the
        // cases 0–16 handled in onFieldChange. The other arguments are the views, taken from the
        // slots shown, that the superclass exposes as fields.
        super(bindingComponent, root, 17
            , (com.google.android.flexbox.FlexboxLayout) bindings[32]
            , (com.google.android.flexbox.FlexboxLayout) bindings[33]
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[22]
            , (com.prisavan.hawofit.databinding.ViewActivitySportProgressBinding) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tag that mapBindings used to find each bound view leaves the tag free for
        // other uses once the view is held in a field.
        this.appBar.setTag(null);
        // Registers the included binding as a child, so it rebinds and receives lifecycle updates
        // together with this one.
        setContainedBinding(this.goALLActovotuButton);
        this.goFirmwareUpgradeButton.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.goalCalorieView = (android.widget.TextView) bindings[10];
        this.goalCalorieView.setTag(null);
        this.durationView = (android.widget.TextView) bindings[11];
        this.durationView.setTag(null);
        this.goalDurationView = (android.widget.TextView) bindings[12];
        this.goalDurationView.setTag(null);
        this.goalDistanceView = (android.widget.TextView) bindings[14];
        this.goalDistanceView.setTag(null);
        this.stepsView = (android.widget.TextView) bindings[16];
        this.stepsView.setTag(null);
        this.goalStepsView = (android.widget.TextView) bindings[17];
        this.goalStepsView.setTag(null);
        this.boundDivider = (android.view.View) bindings[18];
        this.boundDivider.setTag(null);
        this.boundCard = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[19];
        this.boundCard.setTag(null);
        this.permissionWarnCard = (com.cydetro.android.scaffold.ui.widget.SimpleCardWidget) bindings[6];
        this.permissionWarnCard.setTag(null);
        this.activityCard = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[7];
        this.activityCard.setTag(null);
        this.activityContainer = (android.widget.LinearLayout) bindings[8];
        this.activityContainer.setTag(null);
        this.calorieView = (android.widget.TextView) bindings[9];
        this.calorieView.setTag(null);
        this.onRivUser.setTag(null);
        this.tvFirstCardDistanceValue.setTag(null);
        this.tvFirstCardKmUnit.setTag(null);
        this.tvName.setTag(null);
        this.tvNewVersion.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first executeBindings pass can safely
        // touch all of the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed in, because every mask tested in
                // executeBindings includes 0x40000, so that single bit already forces every value
                // to be recomputed.
                mDirtyFlags = 0x40000L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        goALLActovotuButton.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while either this binding or the included sport-progress binding still has
     * unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (goALLActovotuButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 33, the one setVm also reports, is accepted. Any other id leaves the
     * binding unchanged and returns false, so the caller can tell the variable does not belong to
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setVm((com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock, and only the dirty bit is set inside it. The new vm
     * is then read once at the start of the next executeBindings.
     */
    @Override
    public void setVm(@Nullable com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Every mask in executeBindings includes 0x20000, so replacing the vm re-reads and
            // re-registers every member.
            mDirtyFlags |= 0x20000L;
        }
        // Tells listeners on this binding that variable 33 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so its LiveData reads follow the same
        // lifecycle as this one.
        goALLActovotuButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number given to updateRegistration or updateLiveDataRegistration in
     * executeBindings. Returning true marks the change as relevant, which lets the framework
     * schedule a rebind. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmGoalCalorie((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmDistance((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmGoalSteps((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmHeadPicture((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmSteps((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmGoalDuration((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeVmGoalDistance((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeVmIgnoreFirmwareUpgradeable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeGoALLActovotuButton((com.prisavan.hawofit.databinding.ViewActivitySportProgressBinding) object, fieldId);
            case 9 :
                return onChangeVmWatchConnectedIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeVmDisconnected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeVmFirmwareUpgradeable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeVmBound((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeVmNickname((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeVmCalorie((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeVmPermissionWarnDisabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeVmDuration((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets the bit; any other fieldId is ignored and returns
     * false. The handlers below follow the same pattern, each with the bit that matches its slot
     * number (slot n sets bit 1<<n).
     */
    private boolean onChangeVmGoalCalorie(androidx.databinding.ObservableInt VmGoalCalorie, int fieldId) {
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
    private boolean onChangeVmGoalSteps(androidx.databinding.ObservableInt VmGoalSteps, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHeadPicture(androidx.lifecycle.LiveData<java.lang.String> VmHeadPicture, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSteps(androidx.databinding.ObservableInt VmSteps, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGoalDuration(androidx.databinding.ObservableInt VmGoalDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGoalDistance(androidx.databinding.ObservableInt VmGoalDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIgnoreFirmwareUpgradeable(androidx.databinding.ObservableBoolean VmIgnoreFirmwareUpgradeable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x100 when the included binding reports a whole-object change; its own views are
     * refreshed by executeBindingsOn at the end of executeBindings.
     */
    private boolean onChangeGoALLActovotuButton(com.prisavan.hawofit.databinding.ViewActivitySportProgressBinding GoALLActovotuButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWatchConnectedIcon(androidx.databinding.ObservableField<java.lang.Integer> VmWatchConnectedIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDisconnected(androidx.lifecycle.LiveData<java.lang.Boolean> VmDisconnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFirmwareUpgradeable(androidx.lifecycle.LiveData<java.lang.Boolean> VmFirmwareUpgradeable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBound(androidx.lifecycle.LiveData<java.lang.Boolean> VmBound, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNickname(androidx.lifecycle.LiveData<java.lang.String> VmNickname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCalorie(androidx.databinding.ObservableInt VmCalorie, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPermissionWarnDisabled(androidx.lifecycle.LiveData<java.lang.Boolean> VmPermissionWarnDisabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDuration(androidx.databinding.ObservableInt VmDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works on a snapshot of the dirty bits. The first phase reads the view-model members and
     * records derived branch bits, the middle phases turn those into display values, and the last
     * phase writes only the views whose masks match.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means that a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The vm is read once, so every section of this pass uses the same view model even if
        // setVm runs concurrently.
        com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel vm = mVm;
        int vmDistanceGet = 0;
        int vmCalorieGet = 0;
        int vmDurationGet = 0;
        boolean vmDistancePositive = false;
        boolean vmCaloriePositive = false;
        boolean vmDurationPositive = false;
        java.lang.String goalCalorieText = null;
        java.lang.String goalStepsText = null;
        java.lang.String stepsText = null;
        java.lang.String goalDurationText = null;
        java.lang.String goalDistanceText = null;
        java.lang.String vmHeadPictureValue = null;
        java.lang.String vmNicknameValue = null;
        java.lang.Boolean vmDisconnectedValue = null;
        boolean vmDisconnectedNull = false;
        boolean firmwareUpgradeNotIgnored = false;
        int boundVisibility = 0;
        int permissionWarnVisibility = 0;

        // 0x7feff covers bits 0x1–0x40000 except 0x100, so a change reported only by the included
        // binding skips all of these reads.
        if ((dirtyFlags & 0x7feffL) != 0) {
            // Each section's mask is 0x60000 (vm or full rebind) plus its own member bit. For
            // example, a goalCalorie change (0x1) runs only this section and leaves the other
            // members unread.
            if ((dirtyFlags & 0x60001L) != 0) {
                ObservableInt vmGoalCalorie = null;
                if (vm != null) {
                    // read vm.goalCalorie
                    vmGoalCalorie = vm.goalCalorie;
                }
                // Moves the listener in slot 0 to the current member, so a new vm's observable is
                // watched in place of the old one. The text then falls back to "/0" when there is
                // no vm.
                updateRegistration(0, vmGoalCalorie);
                // read @{"/" + vm.goalCalorie}
                goalCalorieText = "/" + (vmGoalCalorie != null ? vmGoalCalorie.get() : 0);
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                ObservableInt vmDistance = null;
                if (vm != null) {
                    // read vm.distance
                    vmDistance = vm.distance;
                }
                updateRegistration(1, vmDistance);
                if (vmDistance != null) {
                    vmDistanceGet = vmDistance.get();
                }
                // Only a strictly positive distance sets 0x100000000, which later selects
                // formatted text; zero or a negative value sets 0x80000000 and leads to "0".
                vmDistancePositive = vmDistanceGet > 0;
                if (vmDistancePositive) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                ObservableInt vmGoalSteps = null;
                if (vm != null) {
                    // read vm.goalSteps
                    vmGoalSteps = vm.goalSteps;
                }
                updateRegistration(2, vmGoalSteps);
                // For a goalSteps value of 8000 the text becomes "/8000" followed by the steps
                // unit string from resources.
                goalStepsText = "/" + (vmGoalSteps != null ? vmGoalSteps.get() : 0)
                        + ResourceUtils.getString(R.string.device_ui_module_workouts_detail_steps_unit);
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                LiveData<String> vmHeadPicture = null;
                if (vm != null) {
                    // read vm.headPicture
                    vmHeadPicture = vm.headPicture;
                }
                // LiveData slots are observed through the lifecycle owner, so updates arrive only
                // while that owner is active.
                updateLiveDataRegistration(3, vmHeadPicture);
                if (vmHeadPicture != null) {
                    vmHeadPictureValue = vmHeadPicture.getValue();
                }
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                ObservableInt vmSteps = null;
                if (vm != null) {
                    // read vm.steps
                    vmSteps = vm.steps;
                }
                updateRegistration(4, vmSteps);
                // read @{"" + vm.steps}
                stepsText = "" + (vmSteps != null ? vmSteps.get() : 0);
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                ObservableInt vmGoalDuration = null;
                if (vm != null) {
                    // read vm.goalDuration
                    vmGoalDuration = vm.goalDuration;
                }
                updateRegistration(5, vmGoalDuration);
                goalDurationText = "/" + (vmGoalDuration != null ? vmGoalDuration.get() : 0);
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                ObservableInt vmGoalDistance = null;
                if (vm != null) {
                    // read vm.goalDistance
                    vmGoalDistance = vm.goalDistance;
                }
                // Because / binds tighter than +, the value is divided before it is appended,
                // using integer division: 5500 gives "/5" and 999 gives "/0".
                updateRegistration(6, vmGoalDistance);
                // goal distance is shown in whole kilometres
                goalDistanceText = "/" + (vmGoalDistance != null ? vmGoalDistance.get() : 0) / 1000;
            }
            if ((dirtyFlags & 0x60880L) != 0) {
                ObservableBoolean vmIgnoreFirmwareUpgradeable = null;
                if (vm != null) {
                    // read vm.ignoreFirmwareUpgradeable
                    vmIgnoreFirmwareUpgradeable = vm.ignoreFirmwareUpgradeable;
                }
                updateRegistration(7, vmIgnoreFirmwareUpgradeable);
                // A missing observable counts as not ignored, so the firmwareUpgradeable LiveData
                // is read further down only when the not-ignored bit 0x400000 is set.
                boolean ignored = vmIgnoreFirmwareUpgradeable != null && vmIgnoreFirmwareUpgradeable.get();
                firmwareUpgradeNotIgnored = !ignored;
                if (!ignored) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x60600L) != 0) {
                LiveData<Boolean> vmDisconnected = null;
                if (vm != null) {
                    // read vm.disconnected
                    vmDisconnected = vm.disconnected;
                }
                updateLiveDataRegistration(10, vmDisconnected);
                if (vmDisconnected != null) {
                    vmDisconnectedValue = vmDisconnected.getValue();
                }
                // A null connection state sets 0x100000, which selects the disconnect icon. A
                // non-null state sets 0x80000, and its value is unboxed later.
                vmDisconnectedNull = vmDisconnectedValue == null;
                if (vmDisconnectedNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                LiveData<Boolean> vmBound = null;
                if (vm != null) {
                    // read vm.bound
                    vmBound = vm.bound;
                }
                updateLiveDataRegistration(12, vmBound);
                // safeUnbox turns a null LiveData value into false, so an unknown bound state
                // leaves the divider and the bound card visible.
                boolean bound = ViewDataBinding.safeUnbox(vmBound != null ? vmBound.getValue() : null);
                // read (safeUnbox(vm.bound.getValue())) ? View.GONE : View.VISIBLE
                boundVisibility = bound ? View.GONE : View.VISIBLE;
                if (bound) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                LiveData<String> vmNickname = null;
                if (vm != null) {
                    // read vm.nickname
                    vmNickname = vm.nickname;
                }
                updateLiveDataRegistration(13, vmNickname);
                if (vmNickname != null) {
                    vmNicknameValue = vmNickname.getValue();
                }
            }
            if ((dirtyFlags & 0x64000L) != 0) {
                ObservableInt vmCalorie = null;
                if (vm != null) {
                    // read vm.calorie
                    vmCalorie = vm.calorie;
                }
                updateRegistration(14, vmCalorie);
                if (vmCalorie != null) {
                    vmCalorieGet = vmCalorie.get();
                }
                vmCaloriePositive = vmCalorieGet > 0;
                if (vmCaloriePositive) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                LiveData<Boolean> vmPermissionWarnDisabled = null;
                if (vm != null) {
                    // read vm.permissionWarnDisabled
                    vmPermissionWarnDisabled = vm.permissionWarnDisabled;
                }
                updateLiveDataRegistration(15, vmPermissionWarnDisabled);
                // As with bound, a null value counts as false, which keeps the permission warning
                // card visible.
                boolean permissionWarnDisabled = ViewDataBinding.safeUnbox(vmPermissionWarnDisabled != null
                        ? vmPermissionWarnDisabled.getValue() : null);
                // read (safeUnbox(vm.permissionWarnDisabled.getValue())) ? View.GONE : View.VISIBLE
                permissionWarnVisibility = permissionWarnDisabled ? View.GONE : View.VISIBLE;
                if (permissionWarnDisabled) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x70000L) != 0) {
                ObservableInt vmDuration = null;
                if (vm != null) {
                    // read vm.duration
                    vmDuration = vm.duration;
                }
                updateRegistration(16, vmDuration);
                if (vmDuration != null) {
                    vmDurationGet = vmDuration.get();
                }
                // Only a strictly positive duration sets 0x1000000000; otherwise the duration text
                // becomes "0" further down.
                vmDurationPositive = vmDurationGet > 0;
                if (vmDurationPositive) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
        }

        int watchIconDisconnect = 0;
        Drawable watchIconDisconnectDrawable = null;
        boolean vmFirmwareUpgradeableValue = false;
        // 0x500000 is the null-connection bit plus the not-ignored bit. Either one requires an
        // extra read that depends on a branch decided above.
        if ((dirtyFlags & 0x500000L) != 0) {
            if ((dirtyFlags & 0x100000L) != 0) {
                if (vm != null) {
                    // read vm.showWatchIconDisconnect()
                    watchIconDisconnect = vm.showWatchIconDisconnect();
                }
                // The vm supplies a drawable resource id, which is then loaded. Without a vm the
                // id stays 0.
                watchIconDisconnectDrawable = ResourceUtils.getDrawable(watchIconDisconnect);
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                LiveData<Boolean> vmFirmwareUpgradeable = null;
                if (vm != null) {
                    // read vm.firmwareUpgradeable
                    vmFirmwareUpgradeable = vm.firmwareUpgradeable;
                }
                // Slot 11 is registered only on this branch, after the upgrade was found to be not
                // ignored.
                updateLiveDataRegistration(11, vmFirmwareUpgradeable);
                vmFirmwareUpgradeableValue = ViewDataBinding.safeUnbox(vmFirmwareUpgradeable != null
                        ? vmFirmwareUpgradeable.getValue() : null);
            }
        }
        // Holds the number only when the positive branch was taken. The zero fallback is applied
        // below.
        java.lang.String durationText = (dirtyFlags & 0x1000000000L) != 0 ? "" + vmDurationGet : null;
        boolean vmDisconnectedUnboxed = false;
        if ((dirtyFlags & 0x80000L) != 0) {
            // Splits the non-null connection state into true (0x4000000, disconnect icon) and
            // false (0x2000000, connected icon).
            vmDisconnectedUnboxed = ViewDataBinding.safeUnbox(vmDisconnectedValue);
            if (vmDisconnectedUnboxed) {
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x2000000L;
            }
        }
        java.lang.String calorieText = (dirtyFlags & 0x40000000L) != 0 ? "" + vmCalorieGet : null;
        java.lang.String distanceText = null;
        if ((dirtyFlags & 0x100000000L) != 0) {
            // formatDistance is applied only to a positive distance. Values of zero or below never
            // reach it.
            distanceText = "" + MainActivityViewModel.formatDistance(vmDistanceGet);
        }
        int firmwareUpgradeVisibility = 0;
        // With ignoreFirmwareUpgradeable false and firmwareUpgradeable true the button is VISIBLE;
        // in any other case, including a null LiveData value, it is GONE.
        if ((dirtyFlags & 0x60880L) != 0) {
            // the upgrade hint shows only when an upgrade exists and was not ignored
            boolean showFirmwareUpgrade = firmwareUpgradeNotIgnored && vmFirmwareUpgradeableValue;
            if (showFirmwareUpgrade) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
            firmwareUpgradeVisibility = showFirmwareUpgrade ? View.VISIBLE : View.GONE;
        }
        // When the calorie section ran, a value of 0 or -3 is shown as "0" and 250 as "250". When
        // it did not run, the text stays null, and calorieView is not written either, because its
        // write uses the same mask.
        if ((dirtyFlags & 0x64000L) != 0) {
            if (!vmCaloriePositive) {
                calorieText = "0";
            }
        }
        else {
            calorieText = null;
        }
        // The same rule applies to distance: a positive value shows formatDistance output and
        // anything else shows "0".
        if ((dirtyFlags & 0x60002L) != 0) {
            if (!vmDistancePositive) {
                distanceText = "0";
            }
        }
        else {
            distanceText = null;
        }
        // The same rule applies to duration, keyed on the duration bit or the vm and full-rebind
        // bits.
        if ((dirtyFlags & 0x70000L) != 0) {
            if (!vmDurationPositive) {
                durationText = "0";
            }
        }
        else {
            durationText = null;
        }
        Drawable watchIconDrawable = null;
        // Both icon sources are resolved only on the branch chosen for a non-null connection
        // state.
        if ((dirtyFlags & 0x6000000L) != 0) {
            if ((dirtyFlags & 0x4000000L) != 0) {
                watchIconDisconnectDrawable = ResourceUtils.getDrawable(vm != null
                        ? vm.showWatchIconDisconnect() : watchIconDisconnect);
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                // Slot 9 is registered only while the connection state is false, and a null icon
                // id unboxes to 0 before the drawable is loaded.
                ObservableField<Integer> vmWatchConnectedIcon = null;
                if (vm != null) {
                    // read vm.watchConnectedIcon
                    vmWatchConnectedIcon = vm.watchConnectedIcon;
                }
                updateRegistration(9, vmWatchConnectedIcon);
                watchIconDrawable = ResourceUtils.getDrawable(ViewDataBinding.safeUnbox(vmWatchConnectedIcon != null
                        ? vmWatchConnectedIcon.get() : null));
            }
        }
        // A true connection state replaces the connected icon with the disconnect drawable. A
        // false state keeps the icon loaded just above.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (vmDisconnectedUnboxed) {
                watchIconDrawable = watchIconDisconnectDrawable;
            }
        }
        else {
            watchIconDrawable = null;
        }
        // an unknown connection state shows the disconnected icon as well
        if ((dirtyFlags & 0x60600L) != 0) {
            if (vmDisconnectedNull) {
                watchIconDrawable = watchIconDisconnectDrawable;
            }
        }
        else {
            watchIconDrawable = null;
        }

        // Writes the chosen icon to the app bar's second action whenever the connection state, the
        // connected icon, the vm or a full rebind was dirty.
        if ((dirtyFlags & 0x60600L) != 0) {
            this.appBar.setAction2Icon(watchIconDrawable);
        }
        if ((dirtyFlags & 0x60000L) != 0) {
            // Passes the same view model to the included sport-progress layout each time the vm
            // changes or a full rebind runs.
            this.goALLActovotuButton.setVm(vm);
        }
        if ((dirtyFlags & 0x60880L) != 0) {
            this.goFirmwareUpgradeButton.setVisibility(firmwareUpgradeVisibility);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            TextViewBindingAdapter.setText(this.goalCalorieView, goalCalorieText);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            TextViewBindingAdapter.setText(this.durationView, durationText);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            TextViewBindingAdapter.setText(this.goalDurationView, goalDurationText);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            TextViewBindingAdapter.setText(this.goalDistanceView, goalDistanceText);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            TextViewBindingAdapter.setText(this.stepsView, stepsText);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            TextViewBindingAdapter.setText(this.goalStepsView, goalStepsText);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            this.boundDivider.setVisibility(boundVisibility);
            this.boundCard.setVisibility(boundVisibility);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            this.permissionWarnCard.setVisibility(permissionWarnVisibility);
        }
        // These values do not depend on the vm, so they are written only on a full rebind, such as
        // the first pass after construction.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.activityCard.setAutoCornerRadius(24);
            TextViewBindingAdapter.setText(this.tvFirstCardKmUnit, ResourceUtils.getDistanceShortText());
            // Removes both the ASCII colon and the full-width colon from the resource string
            // before it is shown.
            TextViewBindingAdapter.setText(this.tvNewVersion, ResourceUtils.getString(R.string.device_ui_module_gps_value_1).replace(":", "").replace("：", ""));
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            TextViewBindingAdapter.setText(this.calorieView, calorieText);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            // The head picture is passed as a String through the project's user-icon adapter, even
            // when it is null.
            ImageViewAdapter.setImageUserIcon(this.onRivUser, vmHeadPictureValue);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            TextViewBindingAdapter.setText(this.tvFirstCardDistanceValue, distanceText);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, vmNicknameValue);
        }
        // Runs last, so the included binding sees the vm that setVm passed to it earlier in this
        // pass.
        executeBindingsOn(goALLActovotuButton);
    }
}
