/*
 * Binds a UserDataViewModel's observable profile fields to the user-data screen: an avatar image,
 * a nickname EditText, and text views for birthday, gender, height and weight with their units,
 * and region. A change to the view model or to any of its seven observables sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose mask overlaps them. The nickname is two-way:
 * nickNameChangeListener copies edited text back into vm.nickName. The constructor must end with
 * invalidateAll so that the first pass fills every view and installs that listener.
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
 * Concrete binding that hands the id-mapped views to ActivityUserDataBinding and keeps the id-less
 * bound views (slots 0 and 3 to 9) in its own fields.
 */
public class ActivityUserDataBindingImpl extends ActivityUserDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the 21-entry bindings array. Slots 10 to 20 hold
        // views used only through their ids; slots 0 to 9 hold the root and the views this class
        // updates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 10);
        sViewsWithIds.put(R.id.view_head_middle, 11);
        sViewsWithIds.put(R.id.ll_bottom, 12);
        sViewsWithIds.put(R.id.tv_name, 13);
        sViewsWithIds.put(R.id.birthday_view, 14);
        sViewsWithIds.put(R.id.gender_view, 15);
        sViewsWithIds.put(R.id.height_view, 16);
        sViewsWithIds.put(R.id.weight_view, 17);
        sViewsWithIds.put(R.id.weight_region, 18);
        sViewsWithIds.put(R.id.save_data_button, 19);
        sViewsWithIds.put(R.id.camera_background_view, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener nickNameChangeListener = new InverseBindingListener() {
        // Runs when the nickname EditText's text changes, reading its current text and storing it
        // into vm.nickName. Once slot 4 is registered, that store fires onChangeVmNickName, which
        // marks 0x10 and schedules a rebind of the EditText.
        @Override
        public void onChange() {
            // Inverse of vm.nickName.get()
            //         is vm.nickName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nickNameEditText);
            // localize variables for thread safety
            // vm
            com.prisavan.module_interaction.ui.page.account.UserDataViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.nickName != null
            boolean vmNickNameJavaLangObjectNull = false;



            // vm is a local copy of mVm, so a concurrent setVm cannot swap it between the null
            // check and the write. If vm or vm.nickName is null, the typed text is dropped.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmNickNameJavaLangObjectNull = (vm.nickName) != (null);
                if (vmNickNameJavaLangObjectNull) {



                    vm.nickName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityUserDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root into an array of 21 views, finding slots 10 to 20 through
        // sViewsWithIds. There are no included layouts, so sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityUserDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 as the number of observable slots, matching cases 0 to 6 in onFieldChange and
        // the updateRegistration calls in executeBindings. The other array entries become the
        // id-named fields of the base class.
        super(bindingComponent, root, 7
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            );
        // Each bound view's tag is reset to null once the view has been taken from the bindings
        // array.
        this.ivUser.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.nickNameEditText.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Sets the full-invalidation bit so that the first executeBindings fills every view and
        // attaches the nickname listener.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x100 alone. Every view mask tested in executeBindings
     * contains 0x100, so this one bit refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever mDirtyFlags is nonzero; executeBindings clears it at the start
     * of each pass.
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
     * Accepts only BR.vm. For any other id it changes nothing and returns false, so the caller
     * knows the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.account.UserDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model before setting bit 0x80, so the next pass reads it. Every field
     * mask includes 0x80, so swapping vm re-reads all seven observables and both unit strings and
     * moves the listeners to the new observables. With null, the next pass unregisters them and
     * most texts become null.
     */
    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.account.UserDataViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners of this binding object that its vm property changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Routes a change from registration slot localFieldId to the handler for that observable. Slot
     * numbers match the updateRegistration calls in executeBindings, from 0 for gender to 6 for
     * height. An unknown slot returns false, meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmGender((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmWeight((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmBirthday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmRegion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmHeadPortrait((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmHeight((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChangeVm handler reacts only to BR._all, the id an ObservableInt or ObservableField
     * reports when its value is set. It marks that field's dirty bit and returns true to request a
     * rebind; any other id returns false.
     */
    private boolean onChangeVmGender(androidx.databinding.ObservableInt VmGender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWeight(androidx.databinding.ObservableInt VmWeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBirthday(androidx.databinding.ObservableField<java.lang.String> VmBirthday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRegion(androidx.databinding.ObservableField<java.lang.String> VmRegion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNickName(androidx.databinding.ObservableField<java.lang.String> VmNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHeadPortrait(androidx.databinding.ObservableField<java.lang.String> VmHeadPortrait, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHeight(androidx.databinding.ObservableInt VmHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block runs when its mask overlaps the snapshot, and each mask joins the field's own bit
     * with 0x80 (vm replaced) and 0x100 (full invalidation). Example: vm.height.set leads
     * onChangeVmHeight to set 0x40. 0x40 & 0x1c0 is nonzero, so height is re-read and mboundView5
     * updated, while 0x40 & 0x182 is zero, so weight is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so bits set by a change during this pass
        // stay for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.account.UserDataViewModel vm = mVm;
        androidx.databinding.ObservableInt vmGender = null;
        boolean vmGenderIsMale = false;
        java.lang.String genderText = null;
        java.lang.String maleText = null;
        java.lang.String femaleText = null;
        androidx.databinding.ObservableInt vmWeight = null;
        java.lang.String vmWeightValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmBirthday = null;
        java.lang.String vmBirthdayGet = null;
        java.lang.String vmWeightUnit = null;
        java.lang.String vmHeightUnit = null;
        androidx.databinding.ObservableField<java.lang.String> vmRegion = null;
        java.lang.String vmRegionGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmNickName = null;
        java.lang.String vmNickNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmHeadPortrait = null;
        java.lang.String vmHeadPortraitGet = null;
        androidx.databinding.ObservableInt vmHeight = null;
        java.lang.String vmHeightValue = null;

        // 0x1ff covers bits 0 to 8, that is, any field, vm or full-invalidation change; only then
        // are values read from vm.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                if (vm != null) {
                    // read vm.gender
                    vmGender = vm.gender;
                }
                // Registers slot 0 on the current gender observable, or clears the slot when it is
                // null, so that later gender changes reach onChangeVmGender.
                updateRegistration(0, vmGender);

                // gender value 0 is shown as male
                vmGenderIsMale = (vmGender != null ? vmGender.get() : 0) == 0;
                // A null vm or gender reads as 0 and so also shows male. Bits 0x400 and 0x200 are
                // set only in the local copy to choose which of the two resource strings is loaded
                // below; they never reach mDirtyFlags.
                if (vmGenderIsMale) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (vm != null) {
                    // read vm.weight
                    vmWeight = vm.weight;
                }
                updateRegistration(1, vmWeight);

                // A missing weight observable counts as 0, and that raw number goes through
                // vm.getWeightValue. When vm is null, vmWeightValue stays null.
                int vmWeightGet = vmWeight != null ? vmWeight.get() : 0;
                if (vm != null) {
                    // read vm.getWeightValue(vm.weight.get())
                    vmWeightValue = vm.getWeightValue(vmWeightGet);
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (vm != null) {
                    // read vm.birthday
                    vmBirthday = vm.birthday;
                }
                updateRegistration(2, vmBirthday);


                if (vmBirthday != null) {
                    // read vm.birthday.get()
                    vmBirthdayGet = vmBirthday.get();
                }
            }
            // The units depend on no observable, so they refresh only on a new vm or a full
            // invalidation (0x180).
            if ((dirtyFlags & 0x180L) != 0) {

                if (vm != null) {
                    // read vm.getWeightUnit()
                    vmWeightUnit = vm.getWeightUnit();
                    // read vm.getHeightUnit()
                    vmHeightUnit = vm.getHeightUnit();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (vm != null) {
                    // read vm.region
                    vmRegion = vm.region;
                }
                updateRegistration(3, vmRegion);


                if (vmRegion != null) {
                    // read vm.region.get()
                    vmRegionGet = vmRegion.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (vm != null) {
                    // read vm.nickName
                    vmNickName = vm.nickName;
                }
                updateRegistration(4, vmNickName);


                if (vmNickName != null) {
                    // read vm.nickName.get()
                    vmNickNameGet = vmNickName.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (vm != null) {
                    // read vm.headPortrait
                    vmHeadPortrait = vm.headPortrait;
                }
                updateRegistration(5, vmHeadPortrait);


                if (vmHeadPortrait != null) {
                    // read vm.headPortrait.get()
                    vmHeadPortraitGet = vmHeadPortrait.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (vm != null) {
                    // read vm.height
                    vmHeight = vm.height;
                }
                updateRegistration(6, vmHeight);

                // As with weight, a missing height observable counts as 0 before vm.getHeightValue
                // formats it.
                int vmHeightGet = vmHeight != null ? vmHeight.get() : 0;
                if (vm != null) {
                    // read vm.getHeightValue(vm.height.get())
                    vmHeightValue = vm.getHeightValue(vmHeightGet);
                }
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Example: gender 1 sets only 0x200, so just the female string is fetched and maleText
            // stays null; the choice at genderText then picks femaleText.
            maleText = com.prisavan.module_service.util.ResourceUtils.getString(R.string.scaffold_user_data_male);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            femaleText = com.prisavan.module_service.util.ResourceUtils.getString(R.string.scaffold_user_data_female);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            genderText = vmGenderIsMale ? maleText : femaleText;
        }
        // batch finished
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Passes the portrait string to ImageViewAdapter.setImageUserIcon on ivUser; the
            // string is null when vm or headPortrait is null.
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUserIcon(this.ivUser, vmHeadPortraitGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmBirthdayGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, genderText);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmHeightValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The height unit and weight unit share mask 0x180, so both labels are written
            // together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmHeightUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmWeightUnit);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmWeightValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmRegionGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameEditText, vmNickNameGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The two-way nickname listener is attached only on full invalidation (0x100), not on
            // a vm swap. It reads mVm at each edit, so a new view model needs no reattachment.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nickNameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nickNameChangeListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.gender
        flag 1 (0x2L): vm.weight
        flag 2 (0x4L): vm.birthday
        flag 3 (0x8L): vm.region
        flag 4 (0x10L): vm.nickName
        flag 5 (0x20L): vm.headPortrait
        flag 6 (0x40L): vm.height
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
        flag 9 (0x200L): gender shown as female
        flag 10 (0x400L): gender shown as male
    flag mapping end*/
}
