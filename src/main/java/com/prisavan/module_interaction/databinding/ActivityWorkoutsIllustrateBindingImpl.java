/*
 * Concrete binding for the illustrate layout. It copies the view model's desAddExample text into a
 * TextView and routes the app bar's back click to the model's finishActivity. setVm marks flag 0x1
 * dirty and requests a rebind; executeBindings then takes a snapshot of the flags, clears them and
 * updates only what the set bits cover. The back listener is built once in the constructor and
 * attached only on a full invalidation (0x2), while the text is refreshed on either bit. The click
 * handler reads mVm when the click happens, so a model set after binding is still used.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

public class ActivityWorkoutsIllustrateBindingImpl extends ActivityWorkoutsIllustrateBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public ActivityWorkoutsIllustrateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root LinearLayout, 1 the app bar and 2 the text
        // view, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWorkoutsIllustrateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.appBar.setTag(null);
        this.desAddExample.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The 1 is returned as sourceId to _internalCallbackOnClick. That method ignores it
        // because this binding has only one click callback.
        mCallback41 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, but executeBindings tests the text against 0x3. A full
                // invalidation therefore still refreshes the text as well as attaching the
                // listener.
                mDirtyFlags = 0x2L;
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
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.workouts.WorkoutsIllustrateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsIllustrateViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 bit. If setVm runs right after construction, the flags
            // become 0x3 and the listener attachment is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        // The call schedules executeBindings rather than running it now. Several setVm calls
        // before the next pass lead to a single update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setVm that arrives during this pass
        // sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsIllustrateViewModel vm = mVm;
        java.lang.String vmDesAddExample = null;

        // Example: after only setVm the flags are 0x1. Since 0x1 & 0x3 is non-zero, the text is
        // read and set. Since 0x1 & 0x2 is zero, the listener is not attached again.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null vm leaves vmDesAddExample null, and that null is what setText receives
                // below.
                if (vm != null) {
                    // read vm.desAddExample
                    vmDesAddExample = vm.getDesAddExample();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is the same object each time, so attaching it again on a later full
            // invalidation only replaces it with itself.
            this.appBar.setOnBackClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desAddExample, vmDesAddExample);
        }
    }
    /**
     * Called by the click callback built in the constructor. It reads mVm into a local once, so
     * the check and the call use the same reference.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsIllustrateViewModel vm = mVm;
        boolean vmJavaLangObjectNull = false;



        // If no model has been set when the click happens, the back click does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.finishActivity();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
