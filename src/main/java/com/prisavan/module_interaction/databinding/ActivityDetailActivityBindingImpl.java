/*
 * Binds the activity detail screen to an ActivityDetailViewModel by passing the model's mode to
 * the app bar view. setVm and invalidateAll set dirty bits and request a rebind, and
 * executeBindings clears the bits and pushes the current mode. No observable fields are
 * registered, so a later change to mode reaches the app bar only through another setVm or
 * invalidateAll.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityDetailActivityBindingImpl extends ActivityDetailActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The tab layout and fragment container are located by id at indices 2 and 3; the root and
        // app bar at 0 and 1 are the tagged views cleared below.
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.page.activity.ActivityDetailAppBarView mboundView1;

    public ActivityDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The app bar is the only view that executeBindings writes to.
        this.mboundView1 = (com.prisavan.module_interaction.ui.page.activity.ActivityDetailAppBarView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it and the setVm bit 0x1 both fall in mask 0x3, so
                // either one causes the mode to be re-read.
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
        // Any id other than vm is rejected with false.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.activity.ActivityDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.activity.ActivityDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so that a setVm arriving mid-pass gets its own
            // rebind.
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.activity.ActivityDetailViewModel vm = mVm;
        com.prisavan.module_interaction.ui.page.activity.ActivityDetailMode vmMode = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model, mode stays null and the app bar receives null.
                if (vm != null) {
                    // read vm.mode
                    vmMode = vm.mode;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                this.mboundView1.setActivityDetailMode(vmMode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
