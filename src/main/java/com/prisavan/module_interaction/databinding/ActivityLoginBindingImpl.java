/*
 * Connects the login screen's views to a LoginViewModel. It collects the layout's views into a
 * 22-slot binding array, watches five observables on the model (remember, obscurePassword, agree,
 * password, username) and copies their current values into icons and text fields on each rebind.
 * setVm, invalidateAll and the onChangeVm handlers record what changed as bits in mDirtyFlags and
 * ask for a rebind; executeBindings then reads and clears those bits, so only the affected views
 * are touched. Text typed into passwordEditText flows back into vm.password through an inverse
 * listener, and three click listeners reach the model's toggle methods through
 * _internalCallbackOnClick. Until a model is set, every read falls back to null or false.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Serves as the Listener for its own OnClickListener instances, which report back with the integer
 * source id they were built with.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings only fills slots from binding tags and from
     * sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to binding-array slots 8 to 21 for views that are found by id; slots
     * 0 to 7 are filled by mapBindings from the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo_back, 8);
        sViewsWithIds.put(R.id.register_view, 9);
        sViewsWithIds.put(R.id.tv_login_logo, 10);
        sViewsWithIds.put(R.id.ll_select_region, 11);
        sViewsWithIds.put(R.id.tv_region, 12);
        sViewsWithIds.put(R.id.ll_login_account, 13);
        sViewsWithIds.put(R.id.ll_login_password, 14);
        sViewsWithIds.put(R.id.service_statement_view, 15);
        sViewsWithIds.put(R.id.privacy_agreement_view, 16);
        sViewsWithIds.put(R.id.layout_remember, 17);
        sViewsWithIds.put(R.id.login_button, 18);
        sViewsWithIds.put(R.id.pwd_forget_view, 19);
        sViewsWithIds.put(R.id.third_login_facebook_view, 20);
        sViewsWithIds.put(R.id.third_login_wechat_view, 21);
    }
    // views
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultEditText mboundView1;
    /**
     * Shows the password-visibility icon, switched between login_icon_see and login_icon_nosee by
     * vm.obscurePassword.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Shows the agreement icon, switched between icon_agree and icon_disagree by vm.agree.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;

    // OnClick Callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback235;
    /**
     * Source id 1, attached to layoutPolicy; a tap calls vm.switchAgree().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback233;
    /**
     * Source id 2, attached to rememberIcon; mCallback235 (id 3) goes on rememberText, and both
     * call vm.switchPwdRemember().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback234;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when passwordEditText's text changes, once executeBindings has installed it with
        // setTextWatcher. It stores the text in vm.password; if vm or vm.password is null, the
        // typed text is dropped.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            // localize variables for thread safety
            // vm.password
            androidx.databinding.ObservableField<java.lang.String> vmPassword = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.prisavan.module_interaction.ui.page.account.LoginViewModel vm = mVm;
            // vm.password != null
            boolean vmPasswordJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPasswordJavaLangObjectNull = (vm.password) != (null);
                if (vmPasswordJavaLangObjectNull) {




                    vmPassword = vm.password;

                    // A changed value notifies the field's observers, so onChangeVmPassword sets
                    // bit 0x8 and the next executeBindings passes this value back to
                    // passwordEditText.
                    vmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starting at -1 sets every bit until the constructor's invalidateAll replaces it with 0x40.
     * Bits 0 to 4 follow the five observables, bit 5 a new vm and bit 6 a full rebind, as the flag
     * mapping at the end lists.
     */
    private long mDirtyFlags = -1;

    /**
     * Takes the array filled by mapBindings and hands the named views to the superclass. The local
     * field count of 5 gives one slot to each observable registered through updateRegistration ids
     * 0 to 4.
     */
    private ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull
            Object[] bindings) {
        super(bindingComponent, root, 5
                , (com.google.android.flexbox.FlexboxLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[0]
                , (com.google.android.material.button.MaterialButton) bindings[18]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
        );
        // Clears the binding tags that mapBindings used to place these views in the array.
        this.layoutPolicy.setTag(null);
        this.loginBg.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.DefaultEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.passwordEditText.setTag(null);
        this.rememberIcon.setTag(null);
        this.rememberText.setTag(null);
        // Stores this binding on the root view so that a later bind of the same root can find it.
        setRootTag(root);
        // listeners
        mCallback235 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 3);
        // The source ids 1 to 3 given here are the cases switched on in _internalCallbackOnClick.
        mCallback233 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        mCallback234 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        // Setting bit 0x40 makes the first executeBindings attach all listeners and read every
        // observable.
        invalidateAll();
    }

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs. 0x40 is in every mask executeBindings tests (0x61, 0x62,
        // 0x64, 0x68, 0x70), so all blocks run, and it alone gates attaching the listeners.
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, between a change and the next executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.vm is accepted; any other id returns false and changes nothing. A value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.account.LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.account.LoginViewModel Vm) {
        // mVm is assigned before the bit is set so the rebind reads the new model. Bit 0x20 is
        // part of all five observable masks, so every observable is read again and registered
        // against the new model. Listeners (0x40) are not attached again, because they read mVm
        // when they fire.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells any observer of this binding's vm property that it changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, and field n maps
        // to dirty bit 1<<n (for example, 3 maps to 0x8 for password). Returning true asks for a
        // rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeVmRemember((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeVmObscurePassword((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeVmAgree((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 3: {
                return onChangeVmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 4: {
                return onChangeVmUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) counts: it sets bit 0x1 and returns true. Any other
     * fieldId is ignored and returns false.
     */
    private boolean onChangeVmRemember(androidx.databinding.ObservableBoolean ObsField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule with bit 0x2, which makes executeBindings refresh mboundView3's icon.
     */
    private boolean onChangeVmObscurePassword(androidx.databinding.ObservableBoolean ObsField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule with bit 0x4, which refreshes mboundView5's icon.
     */
    private boolean onChangeVmAgree(androidx.databinding.ObservableBoolean ObsField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule with bit 0x8, which refreshes passwordEditText's text.
     */
    private boolean onChangeVmPassword(androidx.databinding.ObservableField<java.lang.String> ObsField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule with bit 0x10, which hands the username field to mboundView1 again.
     */
    private boolean onChangeVmUsername(androidx.databinding.ObservableField<java.lang.String> ObsField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during binding sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxVmRememberGetOmRememberIMAGE = null;
        java.lang.String vmPasswordGet = null;
        androidx.databinding.ObservableBoolean vmRemember = null;
        androidx.databinding.ObservableBoolean vmObscurePassword = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxVmObscurePasswordGetOmObscurePasswordIMAGE1 = null;
        androidx.databinding.ObservableBoolean vmAgree = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxVmAgreeGetOmAgreeIMAGE2 = null;
        androidx.databinding.ObservableField<java.lang.String> vmPassword = null;
        androidx.databinding.ObservableField<java.lang.String> vmUsername = null;
        java.lang.String vmUsernameGet = null;
        boolean vmRememberGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmRememberGet = false;
        // vm is read once, so the whole pass uses one model even if setVm runs at the same time.
        com.prisavan.module_interaction.ui.page.account.LoginViewModel vm = mVm;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmObscurePasswordGet = false;
        boolean vmObscurePasswordGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmAgreeGet = false;
        boolean vmAgreeGet = false;





        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is remember (0x1), vm (0x20) and all (0x40). If only vm.password has changed,
            // dirtyFlags is 0x8, so this block is skipped and only the 0x68 block runs.
            if ((dirtyFlags & 0x61L) != 0) {

                if (vm != null) {
                    // read vm.remember
                    vmRemember = vm.remember;
                }
                // Points local field 0's observer at the current observable and drops the old one.
                // When vmRemember is null, the old one is only dropped.
                updateRegistration(0, vmRemember);


                // When vm or remember is null, vmRememberGet stays false, which selects
                // icon_disagree.
                if (vmRemember != null) {
                    // read vm.remember.get()
                    vmRememberGet = vmRemember.get();
                }


                androidxDatabindingViewDataBindingSafeUnboxVmRememberGet = androidx.databinding.ViewDataBinding.safeUnbox(vmRememberGet);
                if((dirtyFlags & 0x61L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmRememberGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read vm.remember.get() ? @drawable/icon_agree : @drawable/icon_disagree
                androidxDatabindingViewDataBindingSafeUnboxVmRememberGetOmRememberIMAGE = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxVmRememberGet)? AppCompatResources.getDrawable(rememberIcon.getContext(), R.drawable.icon_agree) : AppCompatResources.getDrawable(rememberIcon.getContext(), R.drawable.icon_disagree);
            }
            // 0x62 covers obscurePassword. True shows login_icon_see on mboundView3; false or a
            // null model shows login_icon_nosee.
            if ((dirtyFlags & 0x62L) != 0) {

                if (vm != null) {
                    // read vm.obscurePassword
                    vmObscurePassword = vm.obscurePassword;
                }
                updateRegistration(1, vmObscurePassword);


                if (vmObscurePassword != null) {
                    // read vm.obscurePassword.get()
                    vmObscurePasswordGet = vmObscurePassword.get();
                }


                androidxDatabindingViewDataBindingSafeUnboxVmObscurePasswordGet = androidx.databinding.ViewDataBinding.safeUnbox(vmObscurePasswordGet);
                if((dirtyFlags & 0x62L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmObscurePasswordGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read vm.obscurePassword.get() ? @drawable/login_icon_see : @drawable/login_icon_nosee
                androidxDatabindingViewDataBindingSafeUnboxVmObscurePasswordGetOmObscurePasswordIMAGE1 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxVmObscurePasswordGet)? AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.login_icon_see) : AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.login_icon_nosee);
            }
            // 0x64 covers agree and chooses mboundView5's icon in the same way as remember does.
            if ((dirtyFlags & 0x64L) != 0) {

                if (vm != null) {
                    // read vm.agree
                    vmAgree = vm.agree;
                }
                updateRegistration(2, vmAgree);


                if (vmAgree != null) {
                    // read vm.agree.get()
                    vmAgreeGet = vmAgree.get();
                }


                androidxDatabindingViewDataBindingSafeUnboxVmAgreeGet = androidx.databinding.ViewDataBinding.safeUnbox(vmAgreeGet);
                if((dirtyFlags & 0x64L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmAgreeGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read vm.agree.get() ? @drawable/icon_agree : @drawable/icon_disagree
                androidxDatabindingViewDataBindingSafeUnboxVmAgreeGetOmAgreeIMAGE2 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxVmAgreeGet)? AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.icon_agree) : AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.icon_disagree);
            }
            // 0x68 covers password. A null model or field leaves vmPasswordGet null, and that null
            // is passed to passwordEditText.
            if ((dirtyFlags & 0x68L) != 0) {

                if (vm != null) {
                    // read vm.password
                    vmPassword = vm.password;
                }
                updateRegistration(3, vmPassword);


                if (vmPassword != null) {
                    // read vm.password.get()
                    vmPasswordGet = vmPassword.get();
                }
            }
            // 0x70 covers username. vmUsernameGet is read here, but the field object itself is
            // what reaches the view.
            if ((dirtyFlags & 0x70L) != 0) {

                if (vm != null) {
                    // read vm.username
                    vmUsername = vm.username;
                }
                updateRegistration(4, vmUsername);


                if (vmUsername != null) {
                    // read vm.username.get()
                    vmUsernameGet = vmUsername.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only on a full rebind, because they look up mVm when fired
            // and stay valid across setVm.
            this.layoutPolicy.setOnClickListener(mCallback233);
            // Only the inverse-binding listener is passed, so text changes reach vm.password
            // through passwordEditTextandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
            this.rememberIcon.setOnClickListener(mCallback234);
            this.rememberText.setOnClickListener(mCallback235);
        }
        // mboundView1 receives the ObservableField itself rather than its current string.
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView1.setTextValue(vmUsername);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxVmObscurePasswordGetOmObscurePasswordIMAGE1);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxVmAgreeGetOmAgreeIMAGE2);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Applied after the 0x40 block has installed the watcher, so this write also reaches
            // passwordEditTextandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, vmPasswordGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The drawable is picked in the 0x61 block, so it matches the remember value read in
            // this same pass.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rememberIcon, androidxDatabindingViewDataBindingSafeUnboxVmRememberGetOmRememberIMAGE);
        }
    }
    /**
     * sourceId is the number each OnClickListener was built with. mVm is read when the click
     * happens, so a click with no model does nothing, and an id other than 1 to 3 also does
     * nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // rememberText (id 3) and rememberIcon (id 2) both call switchPwdRemember.
            case 3: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.account.LoginViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.switchPwdRemember();
                }
                break;
            }
            // layoutPolicy (id 1) is the only source that calls switchAgree.
            case 1: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.account.LoginViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.switchAgree();
                }
                break;
            }
            case 2: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.account.LoginViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.switchPwdRemember();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.remember
        flag 1 (0x2L): vm.obscurePassword
        flag 2 (0x4L): vm.agree
        flag 3 (0x8L): vm.password
        flag 4 (0x10L): vm.username
        flag 5 (0x20L): vm
        flag 6 (0x40L): all bindings
        flag 7 (0x80L): vm.remember.get() ? @drawable/icon_agree : @drawable/icon_disagree
        flag 8 (0x100L): vm.remember.get() ? @drawable/icon_agree : @drawable/icon_disagree
        flag 9 (0x200L): vm.agree.get() ? @drawable/icon_agree : @drawable/icon_disagree
        flag 10 (0x400L): vm.agree.get() ? @drawable/icon_agree : @drawable/icon_disagree
        flag 11 (0x800L): vm.obscurePassword.get() ? @drawable/login_icon_see : @drawable/login_icon_nosee
        flag 12 (0x1000L): vm.obscurePassword.get() ? @drawable/login_icon_see : @drawable/login_icon_nosee
    flag mapping end*/
}
