/*
 * Connects the inflated SpO2 explanation views to the bound SpO2ExplainViewModel. The constructor
 * maps two views, creates the click callback and marks flag 1 dirty. executeBindings then attaches
 * that callback to the app bar's back click. setVm, invalidateAll and executeBindings all share
 * mDirtyFlags, each changing it under synchronized(this). A back click reads mVm at that moment,
 * so a model set or replaced after the first bind takes effect without the listener being attached
 * again.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;

/**
 * Binds R.layout.activity_spo2_explain: slot 0 the root, slot 1 the app bar, whose back click reaches vm.finishActivity()
 * through mCallback1.
 */
public class ActivitySpo2ExplainBindingImpl extends ActivitySpo2ExplainBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AppBarView mboundView1;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListeners
    private final android.view.View.OnClickListener mCallback1;

    public ActivitySpo2ExplainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a two-slot array: slot 0 is the LinearLayout and slot 1
        // the AppBarView. sIncludes and sViewsWithIds are null because no view here is found only
        // by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivitySpo2ExplainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that let mapBindings locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root, so later lookups of the root's binding return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1, the constant listener binding, is set. The vm flag is not needed
                // because the callback reads mVm when a click happens.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included or child bindings, any set flag bit is the only pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted. A non-null value of another type throws ClassCastException at
        // the cast, and any other id makes the method return false.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.SpO2ExplainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.SpO2ExplainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0 marks vm as changed, but executeBindings never tests it, so the pass that
            // follows only clears the flags.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's vm property know that it changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a setVm that arrives during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This is true on the first pass after construction or invalidateAll. For example, setVm
        // alone leaves 0x1, and 0x1 & 0x2 is 0, so the listener is not set again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnBackClickListener(this.mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.prisavan.module_interaction.ui.widget.main_activity.SpO2ExplainViewModel vm = mVm;
        // If no model has been set, a back click does nothing.
        if ((vm) != (null)) {
            vm.finishActivity();
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
