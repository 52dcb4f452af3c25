/*
 * Binds the device name into the pair layout's label: setDeviceName sets flag 0x1L and
 * invalidateAll sets 0x2L, and executeBindings writes the name into the TextView whenever either
 * flag is pending. The pair button is mapped through its id and handed to the base class, while
 * the root and the label are held here. No observables are involved, so the name changes on screen
 * only through setDeviceName or a full invalidate.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class FragmentBindDevicePairBindingImpl extends FragmentBindDevicePairBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The pair_button id maps to index 2; index 1 is the label, found through its layout tag.
        sViewsWithIds.put(R.id.pair_button, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentBindDevicePairBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root, 1 for the label and 2 for the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBindDevicePairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because the device name is a plain String, not an observable.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tag the layout used to find the label, now that it is held in a field.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x2L; executeBindings tests 0x3L, so this still
                // rewrites the label.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until a pass zeroes the flags, even if the name itself did not change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.deviceName == variableId) {
            // The cast throws ClassCastException for a non-String value; null is accepted and
            // clears the label on the next pass.
            setDeviceName((java.lang.String) variable);
        }
        else {
            // Any other id is reported as not set, so the caller can try another binding.
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeviceName(@Nullable java.lang.String DeviceName) {
        this.mDeviceName = DeviceName;
        synchronized(this) {
            // OR keeps a full refresh that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding, then schedules the pass that writes the label.
        notifyPropertyChanged(BR.deviceName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as an observable, so no change arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released, so the pass writes the value stored most recently, even
        // if it was set after the flags were taken.
        java.lang.String deviceName = mDeviceName;

        // Example: after setDeviceName, the flags are 0x1L and 0x1L & 0x3L is not zero, so the
        // text is set; after the first invalidateAll, 0x2L & 0x3L is not zero, so a null name is
        // written and the label shows no text.
        if ((dirtyFlags & 0x3L) != 0) {
            // read deviceName
            this.mboundView1.setText(deviceName);
        }
    }

    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceName
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
