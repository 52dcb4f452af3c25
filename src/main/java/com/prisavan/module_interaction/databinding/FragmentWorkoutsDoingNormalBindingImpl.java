/*
 * Binds the normal in-progress workout page to a WorkoutsDoingGpsViewModel: a sport type icon, the
 * stroke label's visibility, a list, and an included footer binding that receives the same vm.
 * Three observables read from the vm are registered as local fields 0 to 2, so their changes set
 * bits 0x1, 0x2 or 0x4 through onFieldChange. executeBindings tests no single bit: any nonzero
 * flag set re-reads all three values, rewrites every bound view, then runs the footer's pending
 * bindings in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner each also act
 * on the footer.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds R.layout.fragment_workouts_doing_normal. Dirty bits: 0x1L vm.getWorkoutTypeImg(), 0x2L vm.getShowStroke(), 0x4L vm.getItems(), 0x8L vm, 0x10L full refresh.
 */
public class FragmentWorkoutsDoingNormalBindingImpl extends FragmentWorkoutsDoingNormalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the included footer, 2 to 6 the id-only views listed
        // below, and 7 the tagged list.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The footer is included inside the root (slot 0), and its binding is placed in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"view_workouts_doing_foot"},
            new int[] {1},
            new int[] {com.prisavan.module_interaction.R.layout.view_workouts_doing_foot});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_sport_type, 2);
        sViewsWithIds.put(R.id.iv_workout_type, 3);
        sViewsWithIds.put(R.id.layout_center, 4);
        sViewsWithIds.put(R.id.setting_btn, 5);
        sViewsWithIds.put(R.id.swimming_stroke, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;
    // variables
    private long mDirtyFlags = -1L;

    public FragmentWorkoutsDoingNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentWorkoutsDoingNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves observer slots for the three vm observables.
        super(bindingComponent, root, 3
            , (com.prisavan.module_interaction.databinding.ViewWorkoutsDoingFootBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the footer as a child of this binding.
        setContainedBinding(this.foot);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No observable and not setVm use 0x10, but any nonzero value makes
                // executeBindings do its full pass.
                mDirtyFlags = 0x10L;
        }
        // The footer keeps its own dirty flags, so it is invalidated separately.
        this.foot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer counts as pending for the page.
        if (this.foot.hasPendingBindings()) {
            return true;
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
            // 0x8 marks the new vm; the next pass re-reads all three observables from it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observable reports a whole-value change; its bit makes the next pass re-read it
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == BR._all) {
            synchronized(this) {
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
        // Nothing has changed since the last pass.
        if (dirtyFlags == 0) {
            return;
        }
        // read vm.getWorkoutTypeImg(), registered as local field 0
        var vm_getWorkoutTypeImg__ = (vm != null) ? vm.getWorkoutTypeImg() : null;
        // Registration comes before the null check, so when vm is null all three registrations are
        // set to null and the earlier observers are dropped.
        updateRegistration(0, vm_getWorkoutTypeImg__);
        // read vm.getShowStroke(), registered as local field 1
        var vm_getShowStroke__ = (vm != null) ? vm.getShowStroke() : null;
        updateRegistration(1, vm_getShowStroke__);
        // read vm.getItems(), registered as local field 2
        var vm_getItems__ = (vm != null) ? vm.getItems() : null;
        updateRegistration(2, vm_getItems__);
        if (vm == null) {
            // a view is set only while its variable is bound
            return;
        }
        // The footer gets its variables before executeBindingsOn, so its pass sees this vm and
        // hasMap as false.
        this.foot.setVm(vm);
        this.foot.setHasMap(false);
        // safeUnbox turns a null observable or a null value into 0.
        this.ivSportType.setImageResource(safeUnbox(vm_getWorkoutTypeImg__ == null ? null : vm_getWorkoutTypeImg__.get()));
        // Example: if getShowStroke() is null or holds false, safeUnbox yields false and the label
        // becomes GONE; true makes it VISIBLE.
        this.swimmingStroke.setVisibility(safeUnbox(vm_getShowStroke__ == null ? null : vm_getShowStroke__.get()) ? View.VISIBLE : View.GONE);
        // vm.getItemBinding() is not registered, so it is re-read only when some other bit
        // triggers a pass.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView7, vm.getItemBinding(), vm_getItems__, null, null, null, null);
        // Runs the footer's pending bindings now rather than at its own scheduled rebind.
        executeBindingsOn(this.foot);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the footer observes with the same owner as the page.
        super.setLifecycleOwner(lifecycleOwner);
        this.foot.setLifecycleOwner(lifecycleOwner);
    }

}
