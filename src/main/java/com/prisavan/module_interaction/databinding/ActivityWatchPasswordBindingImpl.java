/*
 * Binds a watch passcode settings screen to a WatchPasswordViewModel, where whether vm.password
 * holds a value decides which cards are shown. setVm and changes to the observed password field
 * set dirty bits and request a rebind. executeBindings reads the bits once under the lock,
 * re-reads the password, registers for its future changes and toggles visibility. With no password
 * the first card shows and the other two are hidden; with any non-null password it is the reverse.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityWatchPasswordBindingImpl extends ActivityWatchPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 7 are filled by finding views by id; slots 0 to 3 come from view tags.
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.set_passcode_view, 5);
        sViewsWithIds.put(R.id.change_passcode_view, 6);
        sViewsWithIds.put(R.id.clear_passcode_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView1;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView2;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView3;

    public ActivityWatchPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWatchPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed field slots; slot 0 holds vm.password. The app bar and three
        // menu views are passed in the order the base constructor takes them.
        super(bindingComponent, root, 1
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[4]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[6]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[7]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind; 0x1 (password field changed) and 0x2 (vm replaced) are
                // set by the observers and setVm.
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
        // Only BR.vm is accepted; passing an object of another type under that id fails the cast
        // with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.password.WatchPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.password.WatchPasswordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets listeners on this binding know the vm property changed before the rebind is queued.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPassword(androidx.databinding.ObservableField<java.lang.String> VmPassword, int fieldId) {
        // Only a whole-object notification, which ObservableField.set sends, marks the password
        // dirty; other field ids return false and change nothing.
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
            // Bits are taken and cleared together so a change arriving during the pass schedules
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmShowPassword = false;
        com.prisavan.module_interaction.ui.page.password.WatchPasswordViewModel vm = mVm;
        int vmShowPasswordViewGONEViewVISIBLE = 0;
        java.lang.String vmPasswordInt1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmPassword = null;
        int vmShowPasswordViewVISIBLEViewGONE = 0;

        // Runs when the password, the vm or everything changed; a null vm leaves vmPassword null,
        // which drops the slot 0 registration and counts as no password.
        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.password
                    vmPassword = vm.password;
                }
                // register change callback
                updateRegistration(0, vmPassword);


                if (vmPassword != null) {
                    // read vm.password.get()
                    vmPasswordInt1 = vmPassword.get();
                }


                // read (vm.password.get()) != (null)
                vmShowPassword = (vmPasswordInt1) != (null);
            // The bits OR-ed here only record the branch taken in this pass; they are never read
            // again and do not reach mDirtyFlags.
            if ((dirtyFlags & 0x7L) != 0) {
                if(vmShowPassword) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read (vm.password.get()) != (null) ? View.GONE : View.VISIBLE
                vmShowPasswordViewGONEViewVISIBLE = ((vmShowPassword) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (vm.password.get()) != (null) ? View.VISIBLE : View.GONE
                vmShowPasswordViewVISIBLEViewGONE = ((vmShowPassword) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Corner radius does not depend on the vm, so it is applied only on invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setAutoCornerRadius(10);
            this.mboundView2.setAutoCornerRadius(10);
            this.mboundView3.setAutoCornerRadius(10);
        }
        // Example: a null password gives card 1 VISIBLE and cards 2 and 3 GONE; "" or "1234" is
        // non-null, so card 1 is GONE and cards 2 and 3 VISIBLE. An empty string counts as set.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(vmShowPasswordViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(vmShowPasswordViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(vmShowPasswordViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
