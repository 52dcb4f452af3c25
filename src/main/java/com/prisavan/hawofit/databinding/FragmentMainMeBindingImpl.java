/*
 * Binds a MainMeViewModel's four LiveData values (upgrade flag, nickname, head picture and email)
 * to the views of the "me" screen layout. The constructor sorts the inflated views into an 18-slot
 * array, passes them to the superclass, clears their binding tags and marks everything dirty.
 * setVm and onFieldChange record what changed by setting bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits, re-registers observers only for dirty values,
 * and pushes the new values into the views. Every read and write of mDirtyFlags is done under
 * synchronized(this).
 */
package com.prisavan.hawofit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.hawofit.R;

public class FragmentMainMeBindingImpl extends FragmentMainMeBinding  {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions, keyed by view id to their slot in the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 17 are filled here; slots 0 to 5 are the tagged views that carry expressions
        // or are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.on_background_permission_setting, 6);
        sViewsWithIds.put(R.id.ll_me_top, 7);
        sViewsWithIds.put(R.id.ll_acount, 8);
        sViewsWithIds.put(R.id.tv_goal_tips, 9);
        sViewsWithIds.put(R.id.tv_set_goal, 10);
        sViewsWithIds.put(R.id.on_goals, 11);
        sViewsWithIds.put(R.id.on_permission_settings, 12);
        sViewsWithIds.put(R.id.on_f_a_q, 13);
        sViewsWithIds.put(R.id.on_feedback, 14);
        sViewsWithIds.put(R.id.on_privacy, 15);
        sViewsWithIds.put(R.id.on_agreement, 16);
        sViewsWithIds.put(R.id.third_strava, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public FragmentMainMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the total slot count, so indices 0 through 17 are valid in the array the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMainMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, matching ids 0 to 3 in onFieldChange and
        // updateLiveDataRegistration; the casts must follow the superclass constructor's parameter
        // order.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[5]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[16]
            , (android.view.View) bindings[6]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[13]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[14]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[11]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[12]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[15]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing the tags removes the markers the layout placed on bound views once they have
        // been located.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.onAbout.setTag(null);
        this.onRivUser.setTag(null);
        this.tvEmail.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to fill every bound view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in each of the masks 0x31, 0x32, 0x34 and 0x38 (for example
                // 0x20 & 0x31 = 0x20), so every read and view update runs on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the variable id for vm; any other id returns false and leaves the binding
        // unchanged.
        if (33 == variableId) {
            setVm((com.prisavan.hawofit.ui.page.main.me.MainMeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.hawofit.ui.page.main.me.MainMeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is included in all four masks, so a new view model makes every LiveData be read
            // again and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateLiveDataRegistration; an unknown index
        // returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAppUpgradeable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmNickname((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmHeadPicture((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmEmail((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAppUpgradeable(androidx.lifecycle.LiveData<java.lang.Boolean> VmAppUpgradeable, int fieldId) {
        // Only fieldId 0 marks the upgrade flag dirty; any other id returns false and leaves the
        // flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNickname(androidx.lifecycle.LiveData<java.lang.String> VmNickname, int fieldId) {
        // Sets bit 0x2, which only the 0x32 mask tests, so only the name view is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHeadPicture(androidx.lifecycle.LiveData<java.lang.String> VmHeadPicture, int fieldId) {
        // Sets bit 0x4, which is tested only by the 0x34 mask used for the avatar image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmail(androidx.lifecycle.LiveData<java.lang.String> VmEmail, int fieldId) {
        // Sets bit 0x8, which is tested only by the 0x38 mask used for the email text.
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
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> VmAppUpgradeable = null;
        androidx.lifecycle.LiveData<java.lang.String> VmNickname = null;
        com.prisavan.hawofit.ui.page.main.me.MainMeViewModel Vm = mVm;
        java.lang.String VmNicknameGetValue = null;
        java.lang.String VmHeadPictureGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> VmHeadPicture = null;
        androidx.lifecycle.LiveData<java.lang.String> VmEmail = null;
        java.lang.String VmEmailGetValue = null;
        boolean vmAppUpgradeable = false;

        // 0x3f covers all six flags, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x31 combines the upgrade LiveData, vm and invalidate-all bits; a nickname-only
                // change (0x2) gives 0x2 & 0x31 = 0 and skips this read.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (Vm != null) {
                            // read vm.appUpgradeable
                            VmAppUpgradeable = Vm.appUpgradeable;
                        }
                        // Registering a null LiveData when Vm is null drops the observer
                        // previously held in slot 0.
                        updateLiveDataRegistration(0, VmAppUpgradeable);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.appUpgradeable.getValue())
                        vmAppUpgradeable = androidx.databinding.ViewDataBinding.safeUnbox(VmAppUpgradeable != null ? VmAppUpgradeable.getValue() : null);
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (Vm != null) {
                            // read vm.nickname
                            VmNickname = Vm.nickname;
                        }
                        // Re-registers slot 1 so that later nickname updates arrive through
                        // onFieldChange case 1.
                        updateLiveDataRegistration(1, VmNickname);


                        if (VmNickname != null) {
                            // read vm.nickname.getValue()
                            VmNicknameGetValue = VmNickname.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (Vm != null) {
                            // read vm.headPicture
                            VmHeadPicture = Vm.headPicture;
                        }
                        // Slot 2 must match case 2 of onFieldChange, or head picture updates would
                        // be routed to the wrong handler.
                        updateLiveDataRegistration(2, VmHeadPicture);


                        if (VmHeadPicture != null) {
                            // read vm.headPicture.getValue()
                            VmHeadPictureGetValue = VmHeadPicture.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (Vm != null) {
                            // read vm.email
                            VmEmail = Vm.email;
                        }
                        // Slot 3 pairs with onChangeVmEmail; a null VmEmail drops any earlier
                        // observer.
                        updateLiveDataRegistration(3, VmEmail);


                        if (VmEmail != null) {
                            // read vm.email.getValue()
                            VmEmailGetValue = VmEmail.getValue();
                        }
                }
        }
        // The view updates reuse the read masks, so a view is set only when its value was just
        // read; the strings may still be null and are passed on unchanged.
        if ((dirtyFlags & 0x31L) != 0) {

            this.onAbout.setBadgeVisible(vmAppUpgradeable);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Receives null when the view model or its head picture LiveData is absent.
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUserIcon(this.onRivUser, VmHeadPictureGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, VmEmailGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, VmNicknameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.appUpgradeable
        flag 1 (0x2L): vm.nickname
        flag 2 (0x4L): vm.headPicture
        flag 3 (0x8L): vm.email
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
