/*
 * Concrete binding for the lock-screen layout. The constructor maps the root, one id-mapped image
 * and two tagged views, then requests a full first pass. Two observables are tracked as local
 * fields 0 and 1: the workout-type image and the item list. Their change listeners, setVm and
 * invalidateAll all set bits in one shared dirty word and request a rebind. executeBindings takes
 * and clears that word under the binding's lock, registers both observables from the current view
 * model and, when a model is present, pushes the image resource and the list adapter into the
 * views.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds R.layout.activity_work_outs_lock_screen. Dirty bits: 0x1L vm.getWorkoutTypeImg(), 0x2L vm.getItems(), 0x4L vm, 0x8L full refresh.
 */
public class ActivityWorkOutsLockScreenBindingImpl extends ActivityWorkOutsLockScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_exit is found by id and goes into slot 1; slots 2 and 3 are filled from binding
        // tags in the layout.
        sViewsWithIds.put(R.id.tv_exit, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityWorkOutsLockScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, tv_exit at 1, the bound image at 2 and the RecyclerView at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWorkOutsLockScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves listener slots for local fields 0 and 1, which executeBindings registers.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        // Clears the tag that was used to locate this view during mapping; the same is done for
        // the root and the RecyclerView.
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; assigning it drops any partial bits because the
                // next pass rereads everything anyway.
                mDirtyFlags = 0x8L;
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
            setVm((com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 flags the view-model variable itself, above the two observable bits 0x1 and 0x2.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observable reports a whole-value change; its bit makes the next pass re-read it
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            synchronized(this) {
                // Example: a change to the item list arrives as local field 1, so 1L << 1 sets bit
                // 0x2.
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
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel vm = mVm;
        // Returns before touching any registration when no bit has been set since the last pass
        // claimed the word.
        if (dirtyFlags == 0) {
            return;
        }
        // read vm.getWorkoutTypeImg(), registered as local field 0
        var vm_getWorkoutTypeImg__ = (vm != null) ? vm.getWorkoutTypeImg() : null;
        // Registering under the same id replaces the listener left from a previous model. A null
        // value removes it, so an old model's changes stop reaching this binding.
        updateRegistration(0, vm_getWorkoutTypeImg__);
        // read vm.getItems(), registered as local field 1
        var vm_getItems__ = (vm != null) ? vm.getItems() : null;
        updateRegistration(1, vm_getItems__);
        // Both registrations above run before this check, so clearing vm detaches the old
        // listeners while the views keep what they last showed.
        if (vm == null) {
            // a view is set only while its variable is bound
            return;
        }
        // The current value of the workout-type observable is used as the image resource id.
        this.mboundView2.setImageResource(vm_getWorkoutTypeImg__ == null ? null : vm_getWorkoutTypeImg__.get());
        // The view model's item binding is read directly and is not observed, while the list comes
        // from the observable registered as field 1.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, vm.getItemBinding(), vm_getItems__, null, null, null, null);
    }
}
