/*
 * Binds the account layout to an AccountViewModel through a bitmask of dirty flags: setting the
 * model or a change in its isPasswordLogin LiveData sets a bit and asks for a rebind, and
 * executeBindings later reads and clears the mask to decide which views to update. The pass gives
 * the plain View in slot 4 and the onPasswordReset menu the same visibility. The first pass after
 * invalidateAll also applies fixed corner and shadow settings to the two cards. The callbacks and
 * the pass share mDirtyFlags, so every access to it happens under the object's lock.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityAccountBindingImpl extends ActivityAccountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids fill slots 5 to 9 of the bindings array, and slots 0 to 4 hold the views
        // found through their layout tags. The super call below and the array size of 10 must
        // agree with both ranges.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.on_user_detail, 6);
        sViewsWithIds.put(R.id.clearCache, 7);
        sViewsWithIds.put(R.id.on_delete_account, 8);
        sViewsWithIds.put(R.id.btn_login_out, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView1;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView2;
    @NonNull
    private final android.view.View mboundView4;

    public ActivityAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 10 views indexed by slot, which
        // the private constructor hands out by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: slot 0 holds the registration for
        // vm.isPasswordLogin made in executeBindings.
        super(bindingComponent, root, 1
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[7]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[8]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[3]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[6]
            );
        this.onPasswordReset.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first pass sees all views; it also replaces
        // the all-ones initial value of mDirtyFlags with just 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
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
        // Only the vm variable is known; any other id changes nothing and returns false, and a vm
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.account.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.account.AccountViewModel Vm) {
        // The field is written before the flag so the pass started by the rebind reads the new
        // model; null is allowed and makes the visibility fall back to GONE.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsPasswordLogin((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsPasswordLogin(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsPasswordLogin, int fieldId) {
        // LiveData changes arrive with BR._all, so other ids are ignored; returning true lets the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask in one locked step means a change arriving during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsPasswordLogin = null;
        java.lang.Boolean vmIsPasswordLoginGetValue = false;
        com.prisavan.module_interaction.ui.page.account.AccountViewModel vm = mVm;
        int vmIsPasswordLoginViewVISIBLEViewGONE = 0;

        // 0x7 covers the LiveData bit, the vm bit and the invalidateAll bit, so any of them
        // recomputes the visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.isPasswordLogin
                    vmIsPasswordLogin = vm.isPasswordLogin;
                }
                // Registering even with null drops the observer on a previous model's LiveData, so
                // a replaced model no longer triggers rebinds.
                updateLiveDataRegistration(0, vmIsPasswordLogin);


                if (vmIsPasswordLogin != null) {
                    // read vm.isPasswordLogin.getValue()
                    vmIsPasswordLoginGetValue = vmIsPasswordLogin.getValue();
                }


                // read safeUnbox(vm.isPasswordLogin.getValue())
                boolean vmIsPasswordLoginGetValueJavaLangObjectNull = false;
                // read vm.isPasswordLogin.getValue() != null
                vmIsPasswordLoginGetValueJavaLangObjectNull = (vmIsPasswordLoginGetValue) != (null);
                // read safeUnbox(vm.isPasswordLogin.getValue()) != null ? safeUnbox(vm.isPasswordLogin.getValue()) : false
                vmIsPasswordLoginGetValueJavaLangObjectNull = vmIsPasswordLoginGetValueJavaLangObjectNull ? (androidx.databinding.ViewDataBinding.safeUnbox(vmIsPasswordLoginGetValue)) : false;
                // A null model, null LiveData or null value all end as false here; for example,
                // isPasswordLogin holding true gives VISIBLE, while holding null gives GONE.
                vmIsPasswordLoginGetValue = vmIsPasswordLoginGetValueJavaLangObjectNull;

            if((dirtyFlags & 0x7L) != 0) {
                if(vmIsPasswordLoginGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(vm.isPasswordLogin.getValue()) ? View.VISIBLE : View.GONE
                vmIsPasswordLoginViewVISIBLEViewGONE = ((vmIsPasswordLoginGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Bit 0x4 is only set by invalidateAll, so radius 10 and shadow limit 3 are written on the
        // first pass and after later invalidateAll calls, not on model changes.
        if ((0x4L & dirtyFlags) != 0) {

            this.mboundView1.setAutoCornerRadius(10);
            this.mboundView1.setAutoShadowLimit(3);
            this.mboundView2.setAutoCornerRadius(10);
            this.mboundView2.setAutoShadowLimit(3);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView4.setVisibility(vmIsPasswordLoginViewVISIBLEViewGONE);
            this.onPasswordReset.setVisibility(vmIsPasswordLoginViewVISIBLEViewGONE);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isPasswordLogin
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.isPasswordLogin.getValue() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): vm.isPasswordLogin.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
