/*
 * Concrete binding for view_workouts_doing_foot. It finds the five controls by id, watches the
 * view model's locked and doing LiveData, and sets visibility and selection from them. The setters
 * and LiveData changes OR bits into mDirtyFlags and request a rebind. executeBindings takes and
 * clears those flags under the lock, re-registers both LiveData sources and, when any bit was set,
 * rewrites every view. With vm null both registrations are dropped and the views keep their last
 * state.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds R.layout.view_workouts_doing_foot. Dirty bits: 0x1L vm.getLocked(), 0x2L vm.getDoing(), 0x4L vm, 0x8L hasMap, 0x10L full refresh.
 */
public class ViewWorkoutsDoingFootBindingImpl extends ViewWorkoutsDoingFootBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slots in the Object[] that mapBindings fills; slot 0 is the root
        // LinearLayout, which needs no id entry.
        sViewsWithIds.put(R.id.map_switch_btn, 1);
        sViewsWithIds.put(R.id.lock_btn, 2);
        sViewsWithIds.put(R.id.unlock_btn, 3);
        sViewsWithIds.put(R.id.stop_btn, 4);
        sViewsWithIds.put(R.id.pause_or_resume_btn, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public ViewWorkoutsDoingFootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root in slot 0 and the five views with ids in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewWorkoutsDoingFootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, one slot each for the locked and doing LiveData registered
        // in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.prisavan.module_interaction.ui.widget.LongClickView) bindings[4]
            , (com.prisavan.module_interaction.ui.widget.LongClickView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that data binding placed on the root LinearLayout during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass reads vm and hasMap even if neither setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending, including the 0x10L from invalidateAll.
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
            setVm((com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel) variable);
        }
        else if (BR.hasMap == variableId) {
            setHasMap((java.lang.Boolean) variable);
        }
        else {
            // An id this layout does not declare returns false, telling the caller the variable
            // was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel Vm) {
        // The field is written before the flag is set, so the next executeBindings, which reads
        // mVm after clearing the flags, sees the new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setHasMap(@Nullable java.lang.Boolean HasMap) {
        this.mHasMap = HasMap;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hasMap);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observable reports a whole-value change; its bit makes the next pass re-read it
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            synchronized(this) {
                // For example, a change in the doing LiveData, local field 1, sets 1L << 1 = 0x2L,
                // and the locked LiveData, field 0, sets 0x1L.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter running during this pass adds fresh bits and
            // triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel vm = mVm;
        java.lang.Boolean hasMap = mHasMap;
        // Only a pass with nothing dirty stops here; any non-zero flag rewrites all views, not
        // just the ones tied to that bit.
        if (dirtyFlags == 0) {
            return;
        }
        // read vm.getLocked(), registered as local field 0
        var vm_getLocked__ = (vm != null) ? vm.getLocked() : null;
        // Registering a different LiveData replaces the one held in slot 0, and passing null
        // unregisters it, which is what happens once vm is null.
        updateLiveDataRegistration(0, vm_getLocked__);
        // read vm.getDoing(), registered as local field 1
        var vm_getDoing__ = (vm != null) ? vm.getDoing() : null;
        updateLiveDataRegistration(1, vm_getDoing__);
        if (vm == null) {
            // a view is set only while its variable is bound
            return;
        }
        // Worked case: with hasMap true and locked false the map switch is VISIBLE; locked true,
        // or hasMap null read as false, makes it GONE.
        this.mapSwitchBtn.setVisibility(safeUnbox(hasMap) && !safeUnbox(vm_getLocked__ == null ? null : vm_getLocked__.getValue()) ? View.VISIBLE : View.GONE);
        // lockBtn and unlockBtn take opposite visibility from the same locked value, so exactly
        // one of the two is shown.
        this.lockBtn.setVisibility(safeUnbox(vm_getLocked__ == null ? null : vm_getLocked__.getValue()) ? View.GONE : View.VISIBLE);
        this.unlockBtn.setVisibility(safeUnbox(vm_getLocked__ == null ? null : vm_getLocked__.getValue()) ? View.VISIBLE : View.GONE);
        // Stop is VISIBLE only while doing and locked are both false or null; with doing true and
        // locked false it is GONE.
        this.stopBtn.setVisibility(safeUnbox(vm_getDoing__ == null ? null : vm_getDoing__.getValue()) || safeUnbox(vm_getLocked__ == null ? null : vm_getLocked__.getValue()) ? View.GONE : View.VISIBLE);
        // Selected while doing is true, and not selected when doing is false or the LiveData holds
        // null.
        this.pauseOrResumeBtn.setSelected(safeUnbox(vm_getDoing__ == null ? null : vm_getDoing__.getValue()));
        this.pauseOrResumeBtn.setVisibility(safeUnbox(vm_getLocked__ == null ? null : vm_getLocked__.getValue()) ? View.GONE : View.VISIBLE);
    }
}
