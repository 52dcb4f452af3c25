/*
 * Binds the change-password screen to its view model in both directions. Three password fields
 * display the model's observable strings, and inverse listeners write typed text back into them.
 * Three observable booleans choose each field's input type and its show/hide icon. The model's
 * observables are registered under local ids 0 to 5, and onFieldChange turns each change into a
 * dirty bit from 0x1 to 0x20; setVm adds 0x40 and invalidateAll sets 0x80. executeBindings reads
 * only the values whose bits are set and pushes them to the views, while one-time wiring (text
 * watchers, the back callback and card corner radii) runs only on the 0x80 pass.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.generated.callback.OnClickListener;
import com.prisavan.module_interaction.ui.page.account.ChangePasswordViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Show/hide icon for the second new password field, driven by vm.obscureNewPassword2.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    /**
     * Save button. Its click is tied to vm.onSaveClickCommand, which is re-applied whenever the
     * model changes.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView11;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView2;
    /**
     * Show/hide icon for the old password field, driven by vm.obscureOldPassword.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView5;
    /**
     * Show/hide icon for the first new password field, driven by vm.obscureNewPassword1.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView8;
    // listeners
    private final View.OnClickListener mCallback10;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener actChangePwdNew1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever the first new password field's text changes and copies the current text
        // into vm.newPassword1. Nothing is written while vm or that field is null.
        @Override
        public void onChange() {
            // Inverse of vm.newPassword1.get()
            //         is vm.newPassword1.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actChangePwdNew1);
            // localize variables for thread safety
            // vm
            com.prisavan.module_interaction.ui.page.account.ChangePasswordViewModel vm = mVm;
            // vm != null
            boolean vmNewPassword1JavaLangObjectNull = false;
            // vm
            vmNewPassword1JavaLangObjectNull = (vm) != (null);
            if (vmNewPassword1JavaLangObjectNull) {


                // vm.newPassword1
                androidx.databinding.ObservableField<java.lang.String> vmNewPassword1 = vm.newPassword1;
                // Setting the field fires its observer, which marks bit 0x20 and schedules a pass
                // that calls setText with the same text. TextViewBindingAdapter.setText leaves the
                // view alone when the text is unchanged, so the round trip ends there.
                if (vmNewPassword1 != null) {
                    // vm.newPassword1.set((java.lang.String) callbackArg_0)
                    vmNewPassword1.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener actChangePwdNew2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same as the first new password listener, but it copies the second field's text into
        // vm.newPassword2.
        @Override
        public void onChange() {
            // Inverse of vm.newPassword2.get()
            //         is vm.newPassword2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actChangePwdNew2);
            // localize variables for thread safety
            // vm
            com.prisavan.module_interaction.ui.page.account.ChangePasswordViewModel vm = mVm;
            // vm != null
            boolean vmNewPassword2JavaLangObjectNull = false;
            // vm
            vmNewPassword2JavaLangObjectNull = (vm) != (null);
            if (vmNewPassword2JavaLangObjectNull) {


                // vm.newPassword2
                androidx.databinding.ObservableField<java.lang.String> vmNewPassword2 = vm.newPassword2;
                // The write comes back through onFieldChange as bit 0x10 and re-applies the same
                // text, which the adapter skips.
                if (vmNewPassword2 != null) {
                    // vm.newPassword2.set((java.lang.String) callbackArg_0)
                    vmNewPassword2.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener actChangePwdOldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the old password field's text into vm.oldPassword whenever it changes, skipping a
        // null vm or field.
        @Override
        public void onChange() {
            // Inverse of vm.oldPassword.get()
            //         is vm.oldPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actChangePwdOld);
            // localize variables for thread safety
            // vm
            com.prisavan.module_interaction.ui.page.account.ChangePasswordViewModel vm = mVm;
            // vm != null
            boolean vmOldPasswordJavaLangObjectNull = false;
            // vm
            vmOldPasswordJavaLangObjectNull = (vm) != (null);
            if (vmOldPasswordJavaLangObjectNull) {


                // vm.oldPassword
                androidx.databinding.ObservableField<java.lang.String> vmOldPassword = vm.oldPassword;
                // The write comes back through onFieldChange as bit 0x8 and re-applies the same
                // text, which the adapter skips.
                if (vmOldPassword != null) {
                    // vm.oldPassword.set((java.lang.String) callbackArg_0)
                    vmOldPassword.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array. No views are looked up by id here, so every view
        // comes from its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observables this binding may register, matching local ids 0 to 5
        // in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            );
        // Clearing each tag removes the binding marker once the view has been mapped into a field.
        this.actChangePwdNew1.setTag(null);
        this.actChangePwdNew2.setTag(null);
        this.actChangePwdOld.setTag(null);
        this.appBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.google.android.material.button.MaterialButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        // mCallback10 is created just above so it is ready when the 0x80 pass hands it to the app
        // bar. Its source id 1 comes back as sourceId in _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the invalidate-all bit rather than adding to them. Every
                // mask tested in executeBindings includes 0x80, so the next pass re-reads and
                // re-applies everything.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set. executeBindings clears all bits at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known, and any other id returns false. A value of the wrong type
        // fails the cast with a ClassCastException.
        if (BR.vm == variableId) {
            setVm((ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ChangePasswordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 is part of every read mask, so the next pass re-reads each observable from
            // the new model and moves its registration to it. The save command is read only on
            // this bit or on 0x80.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 to 2 are the obscure
        // flags and 3 to 5 the password strings. An unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmObscureNewPassword1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmObscureNewPassword2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmObscureOldPassword((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmOldPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmNewPassword2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmNewPassword1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmObscureNewPassword1(androidx.databinding.ObservableBoolean VmObscureNewPassword1, int fieldId) {
        // ObservableBoolean and ObservableField report set as a whole-object change (BR._all).
        // Only that change marks bit 0x1 and returns true so a rebind follows; other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmObscureNewPassword2(androidx.databinding.ObservableBoolean VmObscureNewPassword2, int fieldId) {
        // Same rule for obscureNewPassword2, which marks bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmObscureOldPassword(androidx.databinding.ObservableBoolean VmObscureOldPassword, int fieldId) {
        // Same rule for obscureOldPassword, which marks bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOldPassword(androidx.databinding.ObservableField<java.lang.String> VmOldPassword, int fieldId) {
        // Same rule for oldPassword, which marks bit 0x8 so the old password text is re-applied.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNewPassword2(androidx.databinding.ObservableField<java.lang.String> VmNewPassword2, int fieldId) {
        // Same rule for newPassword2, which marks bit 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNewPassword1(androidx.databinding.ObservableField<java.lang.String> VmNewPassword1, int fieldId) {
        // Same rule for newPassword1, which marks bit 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives while views are
            // being updated sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable vmObscureNewPassword1Nselogin_icon_noseeViewLoginIconSee = null;
        androidx.databinding.ObservableBoolean vmObscureNewPassword1 = null;
        boolean vmObscureNewPassword1Get = false;
        // mVm is read once so every branch below works against the same model.
        com.prisavan.module_interaction.ui.page.account.ChangePasswordViewModel vm = mVm;
        java.lang.String vmNewPassword1Get = null;
        androidx.databinding.ObservableField<java.lang.String> vmNewPassword1 = null;
        int vmObscureNewPassword2Nse129145 = 0;
        androidx.databinding.ObservableBoolean vmObscureNewPassword2 = null;
        boolean vmObscureNewPassword2Get = false;
        androidx.databinding.ObservableBoolean vmObscureOldPassword = null;
        java.lang.String vmOldPasswordGet = null;
        java.lang.String vmNewPassword2Get = null;
        android.graphics.drawable.Drawable vmObscureNewPassword2Nselogin_icon_noseeViewLoginIconSee = null;
        androidx.databinding.ObservableField<java.lang.String> vmOldPassword = null;
        androidx.databinding.ObservableField<java.lang.String> vmNewPassword2 = null;
        int vmObscureOldPassword1Nse129145 = 0;
        BindingCommand vmOnSaveClickCommand = null;
        boolean vmObscureOldPassword1Get = false;
        android.graphics.drawable.Drawable vmObscureOldPassword1Nselogin_icon_noseeViewLoginIconSee = null;
        int vmObscureNewPassword1Nse129145 = 0;

        // input types: 129 = text password (hidden), 145 = visible password
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 is obscureNewPassword1 (0x1) plus vm (0x40) plus invalidate-all (0x80).
            // For example, right after setVm the flags hold 0x40, which matches here and in every
            // other read branch.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read vm.obscureNewPassword1
                    vmObscureNewPassword1 = (vm != null) ? vm.obscureNewPassword1 : null;
                    // Registers the observable under local id 0 in place of any earlier one, so
                    // its later changes arrive as onFieldChange case 0. With a null vm the value
                    // read stays false.
                    updateRegistration(0, vmObscureNewPassword1);


                    if (vmObscureNewPassword1 != null) {
                        // read vm.obscureNewPassword1.get()
                        vmObscureNewPassword1Get = vmObscureNewPassword1.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(vmObscureNewPassword1Get) {
                            dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x10000L;
                    }
                }


                    // read vm.obscureNewPassword1.get() ? @drawable/login_icon_nosee : @drawable/login_icon_see
                    vmObscureNewPassword1Nselogin_icon_noseeViewLoginIconSee = AppCompatResources.getDrawable(mboundView7.getContext(), vmObscureNewPassword1Get ? R.drawable.login_icon_nosee : R.drawable.login_icon_see);
                    // read vm.obscureNewPassword1.get() ? 129 : 145
                    vmObscureNewPassword1Nse129145 = vmObscureNewPassword1Get ? 129 : 145;
            }
            // Same pattern for obscureNewPassword2: local id 1, mask 0xc2, with its icon shown in
            // mboundView10.
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read vm.obscureNewPassword2
                    vmObscureNewPassword2 = (vm != null) ? vm.obscureNewPassword2 : null;
                    updateRegistration(1, vmObscureNewPassword2);


                    if (vmObscureNewPassword2 != null) {
                        // read vm.obscureNewPassword2.get()
                        vmObscureNewPassword2Get = vmObscureNewPassword2.get();
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(vmObscureNewPassword2Get) {
                            dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                    }
                }


                    // read vm.obscureNewPassword2.get() ? 129 : 145
                    vmObscureNewPassword2Nse129145 = vmObscureNewPassword2Get ? 129 : 145;
                    // read vm.obscureNewPassword2.get() ? @drawable/login_icon_nosee : @drawable/login_icon_see
                    vmObscureNewPassword2Nselogin_icon_noseeViewLoginIconSee = AppCompatResources.getDrawable(mboundView10.getContext(), vmObscureNewPassword2Get ? R.drawable.login_icon_nosee : R.drawable.login_icon_see);
            }
            // Same pattern for obscureOldPassword: local id 2, mask 0xc4, with its icon in
            // mboundView4. A null vm or field gives false, so the field ends up at 145 with the
            // see icon.
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read vm.obscureOldPassword
                    vmObscureOldPassword = (vm != null) ? vm.obscureOldPassword : null;
                    updateRegistration(2, vmObscureOldPassword);


                    if (vmObscureOldPassword != null) {
                        // read vm.obscureOldPassword.get()
                        vmObscureOldPassword1Get = vmObscureOldPassword.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(vmObscureOldPassword1Get) {
                            dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x4000L;
                    }
                }


                    // read vm.obscureOldPassword.get() ? @drawable/login_icon_nosee : @drawable/login_icon_see
                    vmObscureOldPassword1Nselogin_icon_noseeViewLoginIconSee = AppCompatResources.getDrawable(mboundView4.getContext(), vmObscureOldPassword1Get ? R.drawable.login_icon_nosee : R.drawable.login_icon_see);
                    // read vm.obscureOldPassword.get() ? 129 : 145
                    vmObscureOldPassword1Nse129145 = vmObscureOldPassword1Get ? 129 : 145;
            }
            // oldPassword is registered under local id 3. A null vm or field leaves the text null.
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read vm.oldPassword
                    vmOldPassword = (vm != null) ? vm.oldPassword : null;
                    updateRegistration(3, vmOldPassword);


                    if (vmOldPassword != null) {
                        // read vm.oldPassword.get()
                        vmOldPasswordGet = vmOldPassword.get();
                    }
            }
            // onSaveClickCommand is a plain field, not an observable, so it is re-read only when
            // vm changes or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {

                    // read vm != null ? vm.onSaveClickCommand : null
                    vmOnSaveClickCommand = ((vm) != (null)) ? vm.onSaveClickCommand : null;
            }
            // newPassword2 is registered under local id 4 and read on mask 0xd0.
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read vm.newPassword2
                    vmNewPassword2 = (vm != null) ? vm.newPassword2 : null;
                    updateRegistration(4, vmNewPassword2);


                    if (vmNewPassword2 != null) {
                        // read vm.newPassword2.get()
                        vmNewPassword2Get = vmNewPassword2.get();
                    }
            }
            // newPassword1 is registered under local id 5 and read on mask 0xe0.
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read vm.newPassword1
                    vmNewPassword1 = (vm != null) ? vm.newPassword1 : null;
                    updateRegistration(5, vmNewPassword1);


                    if (vmNewPassword1 != null) {
                        // read vm.newPassword1.get()
                        vmNewPassword1Get = vmNewPassword1.get();
                    }
            }
        }

        // Runs when newPassword1 or the model changed, or on a full rebind. Typing into the field
        // also lands here after the inverse listener writes the value back.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actChangePwdNew1, vmNewPassword1Get);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The input type is applied only when the build SDK level is at least 3, but the icon
            // is set either way.
            if (getBuildSdkInt() >= 3) {
                this.actChangePwdNew1.setInputType(vmObscureNewPassword1Nse129145);
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, vmObscureNewPassword1Nselogin_icon_noseeViewLoginIconSee);
        }
        // One-time wiring on a full rebind: text watchers report edits to the inverse listeners
        // above, the app bar gets the back callback, and the three cards get a corner radius of
        // 10.
        if ((dirtyFlags & 0x80L) != 0) {

            // The three null arguments leave the before, on and after text-change hooks unset, so
            // only the inverse listener is attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actChangePwdNew1, null, null, null, actChangePwdNew1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actChangePwdNew2, null, null, null, actChangePwdNew2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actChangePwdOld, null, null, null, actChangePwdOldandroidTextAttrChanged);
            this.appBar.setOnBackClickListener(mCallback10);
            this.mboundView2.setAutoCornerRadius(10);
            this.mboundView5.setAutoCornerRadius(10);
            this.mboundView8.setAutoCornerRadius(10);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actChangePwdNew2, vmNewPassword2Get);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            if (getBuildSdkInt() >= 3) {
                this.actChangePwdNew2.setInputType(vmObscureNewPassword2Nse129145);
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView10, vmObscureNewPassword2Nselogin_icon_noseeViewLoginIconSee);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actChangePwdOld, vmOldPasswordGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            if (getBuildSdkInt() >= 3) {
                this.actChangePwdOld.setInputType(vmObscureOldPassword1Nse129145);
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, vmObscureOldPassword1Nselogin_icon_noseeViewLoginIconSee);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Re-binds the save button to the current command. With a null vm a null command is
            // passed.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, vmOnSaveClickCommand, false);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.prisavan.module_interaction.ui.page.account.ChangePasswordViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // sourceId is not checked because mCallback10, with id 1, is the only callback routed
        // here. A click while no model is set does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.finishActivity();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
