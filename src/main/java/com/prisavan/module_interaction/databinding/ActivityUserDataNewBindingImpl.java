/*
 * Binds the user-data screen to a UserDataViewModel held in mVm: its observable fields fill an
 * image view, five text views and a nickname edit text, and edits to that edit text flow back into
 * vm.nickName. Setting the view model, a change in one of its five registered observables, or
 * invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the object lock and rewrites only the views whose masks match. Each
 * observable's flag bit number equals the local field id that updateRegistration and onFieldChange
 * use for it.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityUserDataNewBindingImpl extends ActivityUserDataNewBinding {

    /**
     * No layouts are pulled in through includes, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the views that carry no binding expressions their slots, 8 to 19, in the array
     * mapBindings fills; slots 0 to 7 are the views found by their binding tags. These numbers
     * must match the indexes cast in the private constructor, or a view would be cast to the wrong
     * type.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.logo_back, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.birthday_view, 11);
        sViewsWithIds.put(R.id.gender_view, 12);
        sViewsWithIds.put(R.id.view_midddle, 13);
        sViewsWithIds.put(R.id.tv_height, 14);
        sViewsWithIds.put(R.id.tv_weight, 15);
        sViewsWithIds.put(R.id.height_view, 16);
        sViewsWithIds.put(R.id.weight_view, 17);
        sViewsWithIds.put(R.id.save_data_button, 18);
        sViewsWithIds.put(R.id.camera_background_view, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 3 to 7 show, in order, birthday, height value, height unit, weight value and weight
     * unit, as written in executeBindings.
     */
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
    // Inverse Binding Event Handlers

    private InverseBindingListener nickNameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the nickname edit text changes and copies its current text into vm.nickName,
        // doing nothing if the view model or its nickName field is null. Setting the field
        // notifies this binding through registration 2, which sets flag 0x4 and schedules a rebind
        // that writes the value back into the same edit text.
        @Override
        public void onChange() {
            // Inverse of viewModel.nickName.get()
            //         is viewModel.nickName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nickNameEditText);
            // localize variables for thread safety
            // viewModel
            com.prisavan.module_interaction.ui.page.account.UserDataViewModel viewModel = mVm;
            // viewModel.nickName
            androidx.databinding.ObservableField<java.lang.String> viewModelNickName = null;
            // viewModel.nickName != null
            boolean viewModelNickNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelNickName = viewModel.nickName;

                viewModelNickNameJavaLangObjectNull = (viewModelNickName) != (null);
                if (viewModelNickNameJavaLangObjectNull) {




                    viewModelNickName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ActivityUserDataNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into a 20-slot array, indexes 0 to 19, using sViewsWithIds
        // for slots 8 to 19, and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityUserDataNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding can register, local ids 0 to 4 in
        // onFieldChange; the views follow in the order the base class constructor takes them, each
        // cast from its slot.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            );
        // Binding tags are cleared on the tagged views once they are mapped; the id-only views
        // passed above are not touched.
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
        this.nickNameEditText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x40 and requests the first pass of
        // executeBindings; with no view model yet, that pass writes null text and a null portrait
        // and attaches the nickname text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x40 alone gives a full refresh, because every view mask in executeBindings
                // includes it; it is also the only bit that attaches the nickname text watcher.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value held before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known; any other id returns false and changes nothing, and a vm
        // value that is not a UserDataViewModel throws ClassCastException in the cast.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.account.UserDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.account.UserDataViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x20 is in every value mask in executeBindings, so a new view model, or null,
            // refreshes all bound values and moves the registrations to the new model's
            // observables; the text watcher is not reattached, as that needs 0x40.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the index passed to updateRegistration: 0 weight, 1 birthday, 2
        // nickName, 3 headPortrait, 4 height. An unknown id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVmWeight((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmBirthday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmHeadPortrait((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmHeight((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (fieldId BR._all) sets flag 0x1 and returns true; any other
     * field id returns false and leaves the views alone. The four handlers below keep the same
     * rule with flags 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeVmWeight(androidx.databinding.ObservableInt VmWeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBirthday(androidx.databinding.ObservableField<java.lang.String> VmBirthday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNickName(androidx.databinding.ObservableField<java.lang.String> VmNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHeadPortrait(androidx.databinding.ObservableField<java.lang.String> VmHeadPortrait, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHeight(androidx.databinding.ObservableInt VmHeight, int fieldId) {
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
        // Copying and clearing in one locked step means a change that arrives while views are
        // being written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmHeightValue = null;
        java.lang.String vmWeightUnit = null;
        androidx.databinding.ObservableInt vmHeight = null;
        androidx.databinding.ObservableInt vmWeight = null;
        java.lang.String vmWeightValue = null;
        java.lang.String vmHeadPortraitGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmNickName = null;
        java.lang.String vmNickNameGet = null;
        int vmHeightGet = 0;
        androidx.databinding.ObservableField<java.lang.String> vmHeadPortrait = null;
        java.lang.String vmBirthdayGet = null;
        java.lang.String vmHeightUnit = null;
        androidx.databinding.ObservableField<java.lang.String> vmBirthday = null;
        com.prisavan.module_interaction.ui.page.account.UserDataViewModel vm = mVm;
        int vmWeightGet = 0;

        // 0x7f covers all seven flag bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Each block runs when its own flag, the vm flag 0x20 or the full-refresh flag
                // 0x40 is set. Example: weight alone changing gives dirtyFlags 0x1; 0x1 & 0x61 is
                // nonzero while the other masks give zero, so only this block runs and only
                // mboundView6 is rewritten.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (vm != null) {
                            // read vm.weight
                            vmWeight = vm.weight;
                        }
                    androidx.databinding.Observable vmWeight1 = vmWeight;
                    // Registration runs even when the view model or its weight field is null, so
                    // the listener at id 0 follows whichever weight field the current view model
                    // holds.
                    updateRegistration(0, vmWeight1);


                        if (vmWeight != null) {
                            // read vm.weight.get()
                            vmWeightGet = vmWeight.get();
                        }


                        // With a view model but a null weight field, vmWeightGet stays 0 and
                        // getWeightValue(0) is still called; with no view model the value stays
                        // null.
                        if (vm != null) {
                            // read vm.getWeightValue(vm.weight.get())
                            vmWeightValue = vm.getWeightValue(vmWeightGet);
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (vm != null) {
                            // read vm.birthday
                            vmBirthday = vm.birthday;
                        }
                    androidx.databinding.Observable vmBirthday1 = vmBirthday;
                    updateRegistration(1, vmBirthday1);


                        if (vmBirthday != null) {
                            // read vm.birthday.get()
                            vmBirthdayGet = vmBirthday.get();
                        }
                }
                // The unit strings are not observable: they are recomputed only on a view model
                // change or full refresh, mask 0x60.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (vm != null) {
                            // read vm.getWeightUnit()
                            vmWeightUnit = vm.getWeightUnit();
                            // read vm.getHeightUnit()
                            vmHeightUnit = vm.getHeightUnit();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (vm != null) {
                            // read vm.nickName
                            vmNickName = vm.nickName;
                        }
                    androidx.databinding.Observable vmNickName1 = vmNickName;
                    // Id 2 is the registration whose notifications reach onChangeVmNickName,
                    // including those caused by the inverse listener's own writes.
                    updateRegistration(2, vmNickName1);


                        if (vmNickName != null) {
                            // read vm.nickName.get()
                            vmNickNameGet = vmNickName.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (vm != null) {
                            // read vm.headPortrait
                            vmHeadPortrait = vm.headPortrait;
                        }
                    androidx.databinding.Observable vmHeadPortrait1 = vmHeadPortrait;
                    updateRegistration(3, vmHeadPortrait1);


                        if (vmHeadPortrait != null) {
                            // read vm.headPortrait.get()
                            vmHeadPortraitGet = vmHeadPortrait.get();
                        }
                }
                // Height follows the weight pattern: a null height field still gives
                // getHeightValue(0) when a view model is present.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (vm != null) {
                            // read vm.height
                            vmHeight = vm.height;
                        }
                    androidx.databinding.Observable vmHeight1 = vmHeight;
                    updateRegistration(4, vmHeight1);


                        if (vmHeight != null) {
                            // read vm.height.get()
                            vmHeightGet = vmHeight.get();
                        }


                        if (vm != null) {
                            // read vm.getHeightValue(vm.height.get())
                            vmHeightValue = vm.getHeightValue(vmHeightGet);
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            // The portrait string, possibly null, is handed to the image adapter, which decides
            // what the image view shows.
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUserIcon(this.ivUser, vmHeadPortraitGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmBirthdayGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmHeightValue);
        }
        // Both unit views share mask 0x60, so they are always rewritten together.
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmHeightUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmWeightUnit);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmWeightValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameEditText, vmNickNameGet);
        }
        // Only the after-change slot gets a listener, the inverse handler, and it is attached only
        // under flag 0x40, that is after invalidateAll, not on every view model change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nickNameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nickNameEditTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.weight
        flag 1 (0x2L): vm.birthday
        flag 2 (0x4L): vm.nickName
        flag 3 (0x8L): vm.headPortrait
        flag 4 (0x10L): vm.height
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
