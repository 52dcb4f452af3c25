/*
 * Keeps a password-reset screen's views and a ForgetPwdViewModel in step in both directions. Each
 * of the seven observables read from the view model owns one bit of mDirtyFlags. The vm variable
 * owns another, and a full invalidation owns a ninth. setVm sets the vm bit, onFieldChange sets a
 * field's bit when that observable reports a change, and invalidateAll sets the full-invalidation
 * bit. executeBindings then takes and clears the flags under the lock, reads only the values those
 * bits cover, and pushes text, input types, icons, visibility and click listeners onto the views.
 * In the other direction, three inverse listeners copy text typed into the code and password
 * fields back into the view model, and the app bar's back button reaches the view model through
 * _internalCallbackOnClick.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Implementing the listener interface lets mCallback199 hand clicks back to this object, tagged
 * with the id 1 given to it in the constructor.
 */
public class ActivityForgetPwdBindingImpl extends ActivityForgetPwdBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts whose bindings must be mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions get fixed slots 16 to 19 of the 20-entry
     * bindings array. The private constructor reads those slots back, for example slot 17 and slot
     * 19 as ImageViews and slots 16 and 18 as RelativeLayouts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.act_forget_rl_pwd, 16);
        sViewsWithIds.put(R.id.act_forget_iv_pwd, 17);
        sViewsWithIds.put(R.id.act_forget_rl_repeat_pwd, 18);
        sViewsWithIds.put(R.id.act_forget_iv_repeat_pwd, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The ShadowLayouts, the two plain Views and the TextView below are kept only so that
     * executeBindings can switch their visibility from vm.sendVisibility. Each name's number
     * matches its slot in the bindings array.
     */
    @NonNull
    private final com.lihang.ShadowLayout mboundView10;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final com.lihang.ShadowLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.lihang.ShadowLayout mboundView5;
    @NonNull
    private final com.lihang.ShadowLayout mboundView7;
    /**
     * Created once in the constructor and attached to the app bar's back click each time a full
     * invalidation is applied.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback199;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener actForgetEtCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when actForgetEtCode's text changes and stores that text into vm.verificationCode.
        // If vm or the field is null, the typed text is not stored anywhere. A successful set
        // makes the observable report to registration slot 0, which marks bit 0x1 and leads to a
        // rebind of this same EditText.
        @Override
        public void onChange() {
            // Inverse of vm.verificationCode.get()
            //         is vm.verificationCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actForgetEtCode);
            // localize variables for thread safety
            // vm
            com.prisavan.module_interaction.ui.page.account.ForgetPwdViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.verificationCode
            androidx.databinding.ObservableField<java.lang.String> vmVerificationCode = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // The field is read from the current mVm at the moment of the edit, so after setVm
                // the edits go to the new view model without re-attaching the watcher.
                vmVerificationCode = vm.verificationCode;

                boolean vmVerificationCodeJavaLangObjectNull = false;


                vmVerificationCodeJavaLangObjectNull = (vmVerificationCode) != (null);
                if (vmVerificationCodeJavaLangObjectNull) {




                    vmVerificationCode.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener actForgetEtPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern as the code field, for actForgetEtPwd and vm.pwd. A successful set arrives
        // back through registration slot 4 and marks bit 0x10.
        @Override
        public void onChange() {
            // Inverse of vm.pwd.get()
            //         is vm.pwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actForgetEtPwd);
            // localize variables for thread safety
            // vm.pwd != null
            boolean vmPwdJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.pwd
            androidx.databinding.ObservableField<java.lang.String> vmPwd = null;
            // vm
            com.prisavan.module_interaction.ui.page.account.ForgetPwdViewModel vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPwd = vm.pwd;

                vmPwdJavaLangObjectNull = (vmPwd) != (null);
                if (vmPwdJavaLangObjectNull) {




                    vmPwd.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener actForgetEtRepeatPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for actForgetEtRepeatPwd and vm.repeatPwd, which comes back through
        // registration slot 2 and marks bit 0x4.
        @Override
        public void onChange() {
            // Inverse of vm.repeatPwd.get()
            //         is vm.repeatPwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actForgetEtRepeatPwd);
            // localize variables for thread safety
            // vm.repeatPwd != null
            boolean vmRepeatPwdJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.prisavan.module_interaction.ui.page.account.ForgetPwdViewModel vm = mVm;
            // vm.repeatPwd
            androidx.databinding.ObservableField<java.lang.String> vmRepeatPwd = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmRepeatPwd = vm.repeatPwd;

                vmRepeatPwdJavaLangObjectNull = (vmRepeatPwd) != (null);
                if (vmRepeatPwdJavaLangObjectNull) {




                    vmRepeatPwd.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x40 stand for the seven observables in the order onFieldChange lists them, 0x80
     * for a new vm and 0x100 for a full invalidation. It starts with every bit set, so
     * hasPendingBindings is true even before the constructor's invalidateAll narrows it to 0x100.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills a 20-entry array. Bound views are found by their
     * layout tags, and the views listed in sViewsWithIds go to slots 16 to 19.
     */
    public ActivityForgetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching ids 0 to 6 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (com.prisavan.module_interaction.ui.widget.DefaultEditText) bindings[3]
            );
        // Clearing the tags removes the markers that mapBindings used to locate each bound view,
        // leaving the tag free for other use.
        this.actForgetEtCode.setTag(null);
        this.actForgetEtPwd.setTag(null);
        this.actForgetEtRepeatPwd.setTag(null);
        this.actForgetMivRepeatPwdVis.setTag(null);
        this.actForgetMivVis.setTag(null);
        this.actForgetTvBtn.setTag(null);
        this.appBar.setTag(null);
        this.detEmail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.lihang.ShadowLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (com.lihang.ShadowLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.lihang.ShadowLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.lihang.ShadowLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback199 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // Sets only 0x100 and requests a rebind, so the first executeBindings fills every view and
        // attaches the text watchers and the back listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough: 0x100 is part of every mask tested in
                // executeBindings, so it already covers every other bit.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including a bit that executeBindings has not yet taken and
            // cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is accepted. Any other id leaves the binding unchanged and returns false, so
        // the caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.account.ForgetPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.account.ForgetPwdViewModel Vm) {
        // mVm is written outside the lock. Bit 0x80 is part of every field mask, so the next
        // executeBindings re-reads each observable from the new view model and moves its
        // registration there.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Lets observers of this binding's own vm property react before the views are rebound.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and the bit
        // set is 1 shifted left by that slot. For example, slot 4 (vm.pwd) sets 0x10 and slot 6
        // (vm.email) sets 0x40. An unknown slot returns false and nothing is marked.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVerificationCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmObscureNewPassword((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmRepeatPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmSendVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmObscureOldPassword((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVerificationCode(androidx.databinding.ObservableField<java.lang.String> VmVerificationCode, int fieldId) {
        // Each handler reacts only to BR._all, which ObservableField and ObservableBoolean send on
        // set. Returning true tells the base class that the binding is dirty and must be rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives actForgetEtRepeatPwd's input type and the actForgetMivRepeatPwdVis icon, not
     * the first password field.
     */
    private boolean onChangeVmObscureNewPassword(androidx.databinding.ObservableBoolean VmObscureNewPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRepeatPwd(androidx.databinding.ObservableField<java.lang.String> VmRepeatPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 switches the button label and the visibility of seven views together.
     */
    private boolean onChangeVmSendVisibility(androidx.databinding.ObservableBoolean VmSendVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPwd(androidx.databinding.ObservableField<java.lang.String> VmPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives actForgetEtPwd's input type and the actForgetMivVis icon.
     */
    private boolean onChangeVmObscureOldPassword(androidx.databinding.ObservableBoolean VmObscureOldPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes both detEmail and the TextView mboundView4.
     */
    private boolean onChangeVmEmail(androidx.databinding.ObservableField<java.lang.String> VmEmail, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change arriving while views are being
        // updated then sets a fresh bit and schedules another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmVerificationCode = null;
        java.lang.String vmRepeatPwdGet = null;
        androidx.databinding.ObservableBoolean vmObscureNewPassword = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmObscureNewPassword = false;
        int androidxDatabindingViewDataBindingSafeUnboxVmObscureNewPasswordInt1 = 0;
        androidx.databinding.ObservableField<java.lang.String> vmRepeatPwd = null;
        androidx.databinding.ObservableBoolean vmSendVisibility = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmSendVisibility = false;
        androidx.databinding.ObservableField<java.lang.String> vmPwd = null;
        java.lang.String vmEmailGet = null;
        androidx.databinding.ObservableBoolean vmObscureOldPassword = null;
        android.graphics.drawable.Drawable vmObscureOldPasswordInt1MipmapLoginIconNoseeVmObscureOldPasswordInt0MipmapLoginIconSeeCompatGetDrawableActFo = null;
        java.lang.String vmVerificationCodeGet = null;
        android.graphics.drawable.Drawable vmObscureNewPasswordInt0MipmapLoginIconSeeCompatGetDrawableActForgetMivRepeatPw = null;
        // vm is read once, and every read below uses this snapshot even if setVm runs meanwhile.
        com.prisavan.module_interaction.ui.page.account.ForgetPwdViewModel vm = mVm;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmObscureOldPassword = false;
        int androidxDatabindingViewDataBindingSafeUnboxVmObscureOldPasswordInt1 = 0;
        java.lang.String vmPwdGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmEmail = null;
        int vmSendVisibilityVisibility1VmSendVisibilityVis = 0;
        java.lang.String vmSendVisibilityCaseVmMResourcesGetStringForget = null;
        int vmSendVisibilityVisibility1VmSendVisibilityVis1 = 0;
        android.view.View.OnClickListener vmSendOnClickCommand = null;

        // 0x1ff covers all nine bits. When none is set, the read phase is skipped and every value
        // keeps its null, false or 0 default.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask joins 0x100 (full invalidation), 0x80 (new vm) and the field's own bit.
            // Here 0x181 = 0x100 | 0x80 | 0x1 for verificationCode.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (vm != null) {
                        // read vm.verificationCode
                        vmVerificationCode = vm.verificationCode;
                    }
                // Called even when vm is null, in which case null is passed. That drops the
                // listener on whatever observable held slot 0, so an old view model can no longer
                // mark this binding dirty.
                updateRegistration(0, vmVerificationCode);


                if ((dirtyFlags & 0x181L) != 0) {
                        if (vmVerificationCode != null) {
                            // read vm.verificationCode.get()
                            vmVerificationCodeGet = vmVerificationCode.get();
                        }
                }
            }
            // If vm or its flag is null, the flag stays false, so the repeat field gets input type
            // 145 and the login_icon_see drawable. When the flag is true, they become 129 and
            // login_icon_nosee.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (vm != null) {
                        // read vm.obscureNewPassword
                        vmObscureNewPassword = vm.obscureNewPassword;
                    }
                updateRegistration(1, vmObscureNewPassword);


                if ((dirtyFlags & 0x182L) != 0) {
                        if (vmObscureNewPassword != null) {
                            // read vm.obscureNewPassword.get()
                            androidxDatabindingViewDataBindingSafeUnboxVmObscureNewPassword = vmObscureNewPassword.get();
                        }
                    if((dirtyFlags & 0x182L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxVmObscureNewPassword) {
                                dirtyFlags |= 0x5000L;
                        }
                        else {
                                dirtyFlags |= 0x2800L;
                        }
                    }


                        // hidden password (TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD) or visible password
                        androidxDatabindingViewDataBindingSafeUnboxVmObscureNewPasswordInt1 = ((androidxDatabindingViewDataBindingSafeUnboxVmObscureNewPassword) ? (129) : (145));
                        // read AppCompatResources.getDrawable(actForgetMivRepeatPwdVis.getContext(), vm.obscureNewPassword ? login_icon_nosee : login_icon_see)
                        vmObscureNewPasswordInt0MipmapLoginIconSeeCompatGetDrawableActForgetMivRepeatPw = androidx.appcompat.content.res.AppCompatResources.getDrawable(actForgetMivRepeatPwdVis.getContext(), androidxDatabindingViewDataBindingSafeUnboxVmObscureNewPassword ? R.drawable.login_icon_nosee : R.drawable.login_icon_see);
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (vm != null) {
                        // read vm.repeatPwd
                        vmRepeatPwd = vm.repeatPwd;
                    }
                updateRegistration(2, vmRepeatPwd);


                if ((dirtyFlags & 0x184L) != 0) {
                        if (vmRepeatPwd != null) {
                            // read vm.repeatPwd.get()
                            vmRepeatPwdGet = vmRepeatPwd.get();
                        }
                }
            }
            // The click command is read as a plain field, not an observable, so it is refreshed
            // only on a new vm or a full invalidation. It is null when vm is null.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (vm != null) {
                        // read vm.sendOnClickCommand
                        vmSendOnClickCommand = vm.sendOnClickCommand;
                    }
            }
            // When sendVisibility is false (also when vm or the flag is null), the button shows
            // scaffold_forget_pwd_send, mboundView14 and mboundView2 are VISIBLE, and
            // mboundView10, 13, 4, 5 and 7 are GONE. When it is true, each of these flips and the
            // label becomes scaffold_forget_pwd_save.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (vm != null) {
                        // read vm.sendVisibility
                        vmSendVisibility = vm.sendVisibility;
                    }
                updateRegistration(3, vmSendVisibility);


                if ((dirtyFlags & 0x188L) != 0) {
                        if (vmSendVisibility != null) {
                            // read vm.sendVisibility.get()
                            androidxDatabindingViewDataBindingSafeUnboxVmSendVisibility = vmSendVisibility.get();
                        }
                    if((dirtyFlags & 0x188L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxVmSendVisibility) {
                                dirtyFlags |= 0x450000L;
                        }
                        else {
                                dirtyFlags |= 0x228000L;
                        }
                    }


                        // read vm.sendVisibility ? @string/scaffold_forget_pwd_save : @string/scaffold_forget_pwd_send
                        vmSendVisibilityCaseVmMResourcesGetStringForget = actForgetTvBtn.getResources().getString(androidxDatabindingViewDataBindingSafeUnboxVmSendVisibility ? R.string.scaffold_forget_pwd_save : R.string.scaffold_forget_pwd_send);
                        // read vm.sendVisibility ? View.VISIBLE : View.GONE
                        vmSendVisibilityVisibility1VmSendVisibilityVis1 = ((androidxDatabindingViewDataBindingSafeUnboxVmSendVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read vm.sendVisibility ? View.GONE : View.VISIBLE
                        vmSendVisibilityVisibility1VmSendVisibilityVis = ((androidxDatabindingViewDataBindingSafeUnboxVmSendVisibility) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (vm != null) {
                        // read vm.pwd
                        vmPwd = vm.pwd;
                    }
                updateRegistration(4, vmPwd);


                if ((dirtyFlags & 0x190L) != 0) {
                        if (vmPwd != null) {
                            // read vm.pwd.get()
                            vmPwdGet = vmPwd.get();
                        }
                }
            }
            // The old-password flag follows the same rule as the new one, with 129 or 145 chosen
            // by its value, but it is applied to actForgetEtPwd and actForgetMivVis.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (vm != null) {
                        // read vm.obscureOldPassword
                        vmObscureOldPassword = vm.obscureOldPassword;
                    }
                updateRegistration(5, vmObscureOldPassword);


                if ((dirtyFlags & 0x1a0L) != 0) {
                        if (vmObscureOldPassword != null) {
                            // read vm.obscureOldPassword.get()
                            androidxDatabindingViewDataBindingSafeUnboxVmObscureOldPassword = vmObscureOldPassword.get();
                        }
                    if((dirtyFlags & 0x1a0L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxVmObscureOldPassword) {
                                dirtyFlags |= 0x100400L;
                        }
                        else {
                                dirtyFlags |= 0x80200L;
                        }
                    }


                        // read AppCompatResources.getDrawable(actForgetMivVis.getContext(), vm.obscureOldPassword ? login_icon_nosee : login_icon_see)
                        vmObscureOldPasswordInt1MipmapLoginIconNoseeVmObscureOldPasswordInt0MipmapLoginIconSeeCompatGetDrawableActFo = androidx.appcompat.content.res.AppCompatResources.getDrawable(actForgetMivVis.getContext(), androidxDatabindingViewDataBindingSafeUnboxVmObscureOldPassword ? R.drawable.login_icon_nosee : R.drawable.login_icon_see);
                        // hidden password (TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD) or visible password
                        androidxDatabindingViewDataBindingSafeUnboxVmObscureOldPasswordInt1 = ((androidxDatabindingViewDataBindingSafeUnboxVmObscureOldPassword) ? (129) : (145));
                }
            }
            // The ObservableField itself is kept along with its string, because detEmail is handed
            // the field rather than the text.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (vm != null) {
                        // read vm.email
                        vmEmail = vm.email;
                    }
                updateRegistration(6, vmEmail);


                if ((dirtyFlags & 0x1c0L) != 0) {
                        if (vmEmail != null) {
                            // read vm.email.get()
                            vmEmailGet = vmEmail.get();
                        }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {

            // The apply phase tests the same masks as the read phase, so a view is touched only
            // when a value it depends on may have changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actForgetEtCode, vmVerificationCodeGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // These run under 0x100 alone, so a later setVm does not re-attach the watchers or the
            // back listener. The inverse listeners pick up the new mVm themselves.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actForgetEtCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actForgetEtCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actForgetEtPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actForgetEtPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actForgetEtRepeatPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actForgetEtRepeatPwdandroidTextAttrChanged);
            // The back click travels through mCallback199 to _internalCallbackOnClick.
            this.appBar.setOnBackClickListener(mCallback199);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actForgetEtPwd, vmPwdGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            if (getBuildSdkInt() >= 3) {
                // 129 hides the typed characters and 145 shows them, following the
                // obscureOldPassword value read above.
                this.actForgetEtPwd.setInputType(androidxDatabindingViewDataBindingSafeUnboxVmObscureOldPasswordInt1);
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.actForgetMivVis, vmObscureOldPasswordInt1MipmapLoginIconNoseeVmObscureOldPasswordInt0MipmapLoginIconSeeCompatGetDrawableActFo);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actForgetEtRepeatPwd, vmRepeatPwdGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            if (getBuildSdkInt() >= 3) {
                this.actForgetEtRepeatPwd.setInputType(androidxDatabindingViewDataBindingSafeUnboxVmObscureNewPasswordInt1);
            }
            // The icon and input type of the repeat field switch together, so the eye icon always
            // matches what the field shows.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.actForgetMivRepeatPwdVis, vmObscureNewPasswordInt0MipmapLoginIconSeeCompatGetDrawableActForgetMivRepeatPw);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Both visibility values come from one flag, so the two groups of views are always
            // shown opposite to each other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actForgetTvBtn, vmSendVisibilityCaseVmMResourcesGetStringForget);
            this.mboundView10.setVisibility(vmSendVisibilityVisibility1VmSendVisibilityVis1);
            this.mboundView13.setVisibility(vmSendVisibilityVisibility1VmSendVisibilityVis1);
            this.mboundView14.setVisibility(vmSendVisibilityVisibility1VmSendVisibilityVis);
            this.mboundView2.setVisibility(vmSendVisibilityVisibility1VmSendVisibilityVis);
            this.mboundView4.setVisibility(vmSendVisibilityVisibility1VmSendVisibilityVis1);
            this.mboundView5.setVisibility(vmSendVisibilityVisibility1VmSendVisibilityVis1);
            this.mboundView7.setVisibility(vmSendVisibilityVisibility1VmSendVisibilityVis1);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // When vm is null, this passes null to the button's click listener.
            this.actForgetTvBtn.setOnClickListener(vmSendOnClickCommand);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // detEmail is given the observable field itself, while mboundView4 receives its
            // current string. That TextView is visible only when sendVisibility is true.
            this.detEmail.setTextValue(vmEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmEmailGet);
        }
    }
    // Listener Stub Implementations
    // callback impl #1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.prisavan.module_interaction.ui.page.account.ForgetPwdViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // sourceId is not checked, because the only callback created here uses id 1. When vm is
        // null, the click does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.finishActivity();
        }
    }
}
