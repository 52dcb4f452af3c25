/*
 * Keeps one row of a workout-type list in step with a WorkoutsGpsTypeBean item and a
 * WorkoutsGpsTypeViewModel. setItem and setVm, or setVariable, which routes to them by BR id,
 * store the value, OR a bit into mDirtyFlags under the object lock and schedule a rebind.
 * executeBindings later takes and clears those bits, then rewrites the icon, the name and the add
 * button's listener from the current item and view model. The four views are fixed at construction
 * from the slots that mapBindings fills.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds R.layout.view_gps_workouts_type_my_sports_new. Dirty bits: 0x1L item, 0x2L vm, 0x4L full refresh.
 */
public class ViewGpsWorkoutsTypeMySportsNewBindingImpl extends ViewGpsWorkoutsTypeMySportsNewBinding {

    /**
     * With no included layouts and no id-only views, each of the four slots comes from a view
     * tagged for binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // variables
    private long mDirtyFlags = -1L;

    public ViewGpsWorkoutsTypeMySportsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four is the slot count, one per bound view. Indices 0 to 3 match the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewGpsWorkoutsTypeMySportsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observables are watched, so no registered source can report to onFieldChange.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // Storing this binding on the root lets a later bind or getBinding on that view return
        // this instance.
        setRootTag(root);
        // mDirtyFlags starts as -1, with all bits set. invalidateAll replaces that with 0x4 and
        // queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so bits already set are dropped. executeBindings
                // ignores which bit is set, so the result is the same full pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than item and vm change nothing and return false, so the caller knows the
        // variable was not taken.
        if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeBean) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed. The next pass then clears the icon and the name.
     */
    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that item changed. The view update is only scheduled by
        // requestRebind, not run here.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observable reports a whole-value change; its bit makes the next pass re-read it
        if (localFieldId >= 0 && localFieldId < 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: setItem then setVm before a pass leaves 0x3. One pass reads both and resets to
        // 0, so repeated setters collapse into a single update.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeBean item = mItem;
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel vm = mVm;
        // Any non-zero value, whatever the bit, rebinds all three views. The bits only tell
        // whether work is pending.
        if (dirtyFlags == 0) {
            return;
        }
        if (item == null) {
            // without an item the icon and name are cleared
            this.mboundView1.setImageDrawable(null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, null);
            return;
        }
        // The image and the name both come from item.workoutType through DeviceWorkoutUtil, so the
        // icon and label change together.
        this.mboundView1.setImageResource(com.prisavan.module_interaction.util.DeviceWorkoutUtil.getWorkoutTypeImageResourceID(item.workoutType));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, com.prisavan.module_interaction.util.DeviceWorkoutUtil.getWorkoutTypeName(item.workoutType));
        if (vm == null) {
            // the click listener is set only while the view model is bound
            return;
        }
        // addClick is called on every pass with the current item, so the listener is rebuilt each
        // time.
        this.mboundView3.setOnClickListener(vm.addClick(item));
    }
}
