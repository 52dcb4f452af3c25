/*
 * Wires a RegisterViewModel into activity_register through dirty bits. Each observable field
 * (username, password, obscurePassword, agree), the vm itself and a full-rebind marker each own
 * one bit in mDirtyFlags. setVm, invalidateAll and the field-change callbacks only set bits and
 * request a rebind. executeBindings later snapshots and clears the bits, re-reads and re-registers
 * only the fields whose masks match, and then pushes values into the views. The password box also
 * flows back through an inverse listener, and the policy row's click goes through mCallback1 to
 * vm.switchAgree().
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
 * Binds activity_register to RegisterViewModel: e-mail and password both ways, the two icons, and the policy row click.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views without a binding expression are found by id. Slots 0, 4, 6, 7, 8 and 9 are
        // found by their binding tags instead, which is why those views get setTag(null) in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_view, 1);
        sViewsWithIds.put(R.id.ll_select_region, 2);
        sViewsWithIds.put(R.id.tv_region, 3);
        sViewsWithIds.put(R.id.ll_register_password, 5);
        sViewsWithIds.put(R.id.service_statement_view, 10);
        sViewsWithIds.put(R.id.privacy_agreement_view, 11);
        sViewsWithIds.put(R.id.register_button, 12);
    }
    // views
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultEditText mboundView4;
    /**
     * The password visibility icon, switched between two drawables by vm.obscurePassword.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * The policy tick icon, switched between two drawables by vm.agree.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    // OnClick Callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // text of passwordEditText is written back into vm.password
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            // mVm is read when the text changes, not when the listener was built, so the listener
            // follows later setVm calls.
            com.prisavan.module_interaction.ui.page.account.RegisterViewModel vm = mVm;
            // With no vm or no password field, the typed text is dropped rather than stored.
            if (vm != null && vm.password != null) {
                vm.password.set(callbackArg_0);
            }
        }
    };

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count (indices 0 to 12), matching the highest index in sViewsWithIds and
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observable slots: 0 username, 1 password, 2 obscurePassword and 3 agree, as
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.flexbox.FlexboxLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views.
        this.layoutPolicy.setTag(null);
        this.mboundView4 = (com.prisavan.module_interaction.ui.widget.DefaultEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.passwordEditText.setTag(null);
        this.registerBg.setTag(null);
        // Attaches this binding to the root so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // This runs after mCallback1 is created, so the rebind it schedules attaches a non-null
        // listener to layoutPolicy.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x20 is set, yet every mask in executeBindings contains
                // it. For example, 0x20 & 0x31 is 0x20, so all four fields are read and every view
                // is set.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind has been requested but not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.vm, so the caller learns the variable is not in
        // this layout.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.account.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.account.RegisterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is part of the masks 0x31, 0x32, 0x34 and 0x38, so a new vm re-reads and
            // re-registers all four fields. It is not in the 0x20 block, so the click listener and
            // text watcher are not set again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. A true return tells the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmObscurePassword((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmAgree((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUsername(androidx.databinding.ObservableField<java.lang.String> VmUsername, int fieldId) {
        // Only a BR._all notification counts as a change of the whole field value; any other id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPassword(androidx.databinding.ObservableField<java.lang.String> VmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 0x2. A pass holding only this bit runs just the 0x32 blocks, so
                    // only the password text is reset.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmObscurePassword(androidx.databinding.ObservableBoolean VmObscurePassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 0x4, which redraws only the icon in mboundView7.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAgree(androidx.databinding.ObservableBoolean VmAgree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 0x8, which redraws only the icon in mboundView9.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the same lock the setters use. A change that
        // arrives while views are being set lands in mDirtyFlags for the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmUsername = null;
        java.lang.String vmUsernameGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmPassword = null;
        java.lang.String vmPasswordGet = null;
        androidx.databinding.ObservableBoolean vmObscurePassword = null;
        boolean vmObscurePasswordGet = false;
        androidx.databinding.ObservableBoolean vmAgree = null;
        boolean vmAgreeGet = false;
        // vm is read once into a local so every block in this pass sees the same model.
        com.prisavan.module_interaction.ui.page.account.RegisterViewModel vm = mVm;

        // 0x31 combines the username bit 0x1, the vm bit 0x10 and the full-rebind bit 0x20.
        if ((dirtyFlags & 0x31L) != 0) {
                if (vm != null) {
                    // read vm.username
                    vmUsername = vm.username;
                }
                // This is called even when vmUsername is null, so a field from a replaced or
                // cleared vm stops notifying this binding.
                updateRegistration(0, vmUsername);
                if (vmUsername != null) {
                    // read vm.username.get()
                    vmUsernameGet = vmUsername.get();
                }
        }

        // If only the password changed, dirtyFlags is 0x2. That matches this 0x32 mask and misses
        // 0x31, 0x34 and 0x38, so only the password block runs.
        if ((dirtyFlags & 0x32L) != 0) {
                if (vm != null) {
                    // read vm.password
                    vmPassword = vm.password;
                }
                updateRegistration(1, vmPassword);
                if (vmPassword != null) {
                    // read vm.password.get()
                    vmPasswordGet = vmPassword.get();
                }
        }

        if ((dirtyFlags & 0x34L) != 0) {
                if (vm != null) {
                    // read vm.obscurePassword
                    vmObscurePassword = vm.obscurePassword;
                }
                // When the field is null, the registration for slot 2 is dropped and
                // vmObscurePasswordGet stays false.
                updateRegistration(2, vmObscurePassword);
                if (vmObscurePassword != null) {
                    // read vm.obscurePassword.get()
                    vmObscurePasswordGet = vmObscurePassword.get();
                }
        }

        if ((dirtyFlags & 0x38L) != 0) {
                if (vm != null) {
                    // read vm.agree
                    vmAgree = vm.agree;
                }
                updateRegistration(3, vmAgree);
                if (vmAgree != null) {
                    // read vm.agree.get()
                    vmAgreeGet = vmAgree.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // Set only on a full rebind, because neither listener depends on which vm is bound.
            this.layoutPolicy.setOnClickListener(mCallback1);
            // Only the inverse listener is installed. An edit calls onChange, which sets
            // vm.password, which sets bit 0x2 and rebinds. TextViewBindingAdapter.setText then
            // returns without touching the view when the text is unchanged, so the round trip
            // stops there.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The ObservableField itself is passed, not its value; with no vm, this passes null.
            this.mboundView4.setTextValue(vmUsername);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // With no vm or no field, vmPasswordGet is null, which the adapter treats like empty
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, vmPasswordGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // When obscurePassword is missing, vmObscurePasswordGet stays false, so
            // login_icon_nosee is shown.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, vmObscurePasswordGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView7.getContext(), R.drawable.login_icon_see) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView7.getContext(), R.drawable.login_icon_nosee));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The same default applies to agree: a missing field shows icon_disagree.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView9, vmAgreeGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView9.getContext(), R.drawable.icon_agree) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView9.getContext(), R.drawable.icon_disagree));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is the only callback. It was created as mCallback1 and attached to layoutPolicy.
        switch(sourceId) {
            case 1: {
                com.prisavan.module_interaction.ui.page.account.RegisterViewModel vm = mVm;
                // A null vm makes the click do nothing.
                if ((vm) != (null)) {
                    vm.switchAgree();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.username
        flag 1 (0x2L): vm.password
        flag 2 (0x4L): vm.obscurePassword
        flag 3 (0x8L): vm.agree
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
