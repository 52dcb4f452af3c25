/*
 * Turns the view model's countdown into the dialog's text and keeps that text current. setVm
 * stores the model and asks for a rebind. executeBindings then reads the model's ObservableInt,
 * registers a listener on it in observed slot 0 and writes the formatted value into the TextView.
 * Each later change of that ObservableInt reaches onFieldChange, which sets a dirty bit and asks
 * for another pass, so the text follows the countdown with no further calls. All dirty-flag reads
 * and writes happen under the instance lock, because setters and observer callbacks can arrive
 * while a pass is pending.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds R.layout.view_dialog_workouts_doing_disconnected: the countdown as mm:ss
 * (WorkoutsDoingGpsViewModel.formatDisconnectedCountdown). Dirty bits: 0x1L vm.disconnectedCountdownNumber, 0x2L vm, 0x4L full refresh.
 */
public class ViewDialogWorkoutsDoingDisconnectedBindingImpl extends ViewDialogWorkoutsDoingDisconnectedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the stop button is found by id, at slot 2; the root LinearLayout (slot 0) and the
        // countdown TextView (slot 1) are found through their binding tags.
        sViewsWithIds.put(R.id.stop_workout_btn, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ViewDialogWorkoutsDoingDisconnectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the two tagged views plus the id'd button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewDialogWorkoutsDoingDisconnectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used for the countdown ObservableInt.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the binding tag that mapBindings used to find this view; the root gets its own tag
        // from setRootTag below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with only the full-refresh bit, so the first pass writes the text even before a
        // model is set; with no model it formats 0.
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
        // BR.vm is the only accepted id; any other returns false so the caller knows this layout
        // has no such variable.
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
            // OR-ing keeps bits that are already pending, so a countdown change and a model swap
            // in the same frame collapse into one pass.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding itself that vm changed, before the rebind is scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, the countdown registered in executeBindings;
                // any other slot reports no change.
                return onChangeVmDisconnectedCountdownNumber((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDisconnectedCountdownNumber(androidx.databinding.ObservableInt VmDisconnectedCountdownNumber, int fieldId) {
        // ObservableInt reports each set as a whole-object change, so BR._all is the only field id
        // handled; returning true makes the base class request a rebind.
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together under the lock means a change that lands
            // during the pass sets fresh bits and gets its own later pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel vm = mVm;
        androidx.databinding.ObservableInt vmDisconnectedCountdownNumber = null;
        int vmDisconnectedCountdownNumberGet = 0;
        java.lang.String workoutsDoingGpsViewModelFormatDisconnectedCountdownVmDisconnectedCountdownNumberGet = null;

        // The mask covers all three bits, so any reason recomputes the whole text; after setVm
        // only bit 0x2 is set, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.disconnectedCountdownNumber
                    vmDisconnectedCountdownNumber = vm.getDisconnectedCountdownNumber();
                }
                // Registering null when there is no model removes the listener from any earlier
                // model's ObservableInt, so that old model can no longer dirty this binding.
                updateRegistration(0, vmDisconnectedCountdownNumber);


                // Without a model or observable the value stays 0, and 0 is what gets formatted.
                if (vmDisconnectedCountdownNumber != null) {
                    // read vm.disconnectedCountdownNumber.get()
                    vmDisconnectedCountdownNumberGet = vmDisconnectedCountdownNumber.get();
                }


                // read WorkoutsDoingGpsViewModel.formatDisconnectedCountdown(vm.disconnectedCountdownNumber.get())
                workoutsDoingGpsViewModelFormatDisconnectedCountdownVmDisconnectedCountdownNumberGet = com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel.formatDisconnectedCountdown(vmDisconnectedCountdownNumberGet);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: the observable holds 75, so the formatter's result for 75 is written here;
            // when the model later sets 74, the listener raises bit 0x1 and this line runs again
            // with the new string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, workoutsDoingGpsViewModelFormatDisconnectedCountdownVmDisconnectedCountdownNumberGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.disconnectedCountdownNumber
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
