/*
 * Pushes values from a MainActivityViewModel into a card of views: the text of vm.bp, a progress
 * value from vm.avgBp and a date text from vm.bpTime. setVm and the observable change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock, and updates only the view groups whose bits are set. Each observable it
 * reads is registered with updateRegistration under a fixed local id, so that later changes come
 * back through onFieldChange with the same id. When vm.bp equals "--", one RelativeLayout is
 * hidden and the other is shown, and the reverse happens otherwise.
 */
package com.prisavan.hawofit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.hawofit.R;

public class ViewHomeBpBindingImpl extends ViewHomeBpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding tag go to fixed slots 6 and 7 of the array that
        // mapBindings fills; the super constructor reads those same slots as itemHomeTitle and
        // itemHomeValue.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_home_title, 6);
        sViewsWithIds.put(R.id.item_home_value, 7);
    }
    // views
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardHomeView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.HomeCardProgressView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;

    public ViewHomeBpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the views this binding refers to, at indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewHomeBpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observables this binding can listen to, which matches local ids 0 to
        // 2 in onFieldChange; slot 2 is the date text view.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the tag each view carried into mapBindings now that the view is captured in a
        // field.
        this.itemHomeDate.setTag(null);
        this.mboundView0 = (com.prisavan.module_interaction.ui.widget.DefaultCardHomeView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.widget.HomeCardProgressView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks every group dirty so the first executeBindings fills all views; this also replaces
        // the all-ones start value of mDirtyFlags with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and every group mask (0x19, 0x1a, 0x1c) contains
                // it, so the next pass rebinds all views. Assigning instead of OR-ing drops other
                // pending bits, which that pass covers anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending update, including the all-ones value held before the
            // constructor body runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the vm id, which tells the caller that the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 33 is the id of the "vm" variable
        if (33 == variableId) {
            setVm((com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 marks a new vm. Every group mask contains it, because all three observables must
            // be re-read from the new object and registered again.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of the bindable vm property before the rebind is scheduled.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings; returning true
        // tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmAvgBp((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmBpTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observable
    private boolean onChangeVmBp(androidx.databinding.ObservableField<java.lang.String> VmBp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 covers vm.bp, while the two handlers below use 0x2 for vm.avgBp and
                    // 0x4 for vm.bpTime.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAvgBp(androidx.databinding.ObservableInt VmAvgBp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBpTime(androidx.databinding.ObservableField<java.lang.String> VmBpTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock, so a change arriving during this
        // pass sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidDatabindingViewDataBindingSafeUnboxVmBpEqualTo = false;
        int viewUIGONEViewUIVISIBLEVmBpEqualNullViewUIVISIBLEViewUIGONE = 0;
        int viewUIGONEViewUIVISIBLEVmBpEqualNullViewUIVISIBLEViewUIGONE1 = 0;
        androidx.databinding.ObservableField<java.lang.String> vmBp = null;
        com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel vm = this.mVm;
        java.lang.String vmBpGet = null;
        androidx.databinding.ObservableInt vmAvgBp = null;
        androidx.databinding.ObservableField<java.lang.String> vmBpTime = null;
        java.lang.String vmBpTimeGet = null;

        // 0x1f is the union of all change bits; when none is set, the whole read phase is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = vm.bp change (0x1) | new vm (0x8) | full refresh (0x10), so a change to only
            // avgBp or bpTime leaves these views alone.
            if ((dirtyFlags & 0x19L) != 0) {
                // read vm.bp
                vmBp = (vm != null) ? vm.bp : null;
                // Registering again on every read moves the listener to the current observable, or
                // drops it when vm or vm.bp is null.
                updateRegistration(0, vmBp);
                // read vm.bp.get()
                vmBpGet = (vmBp != null) ? vmBp.get() : null;
                // read vm.bp.equals("--")
                androidDatabindingViewDataBindingSafeUnboxVmBpEqualTo = (vmBpGet != null) ? vmBpGet.equals(("--")) : false;
                // These bits go only into the local copy and record which branch was taken;
                // mDirtyFlags is not touched.
                if(androidDatabindingViewDataBindingSafeUnboxVmBpEqualTo) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20L;
                }

                // read vm.bp.equals("--") ? View.VISIBLE : View.GONE
                viewUIGONEViewUIVISIBLEVmBpEqualNullViewUIVISIBLEViewUIGONE1 = (androidDatabindingViewDataBindingSafeUnboxVmBpEqualTo) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read vm.bp.equals("--") ? View.GONE : View.VISIBLE
                viewUIGONEViewUIVISIBLEVmBpEqualNullViewUIVISIBLEViewUIGONE = (androidDatabindingViewDataBindingSafeUnboxVmBpEqualTo) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // 0x1a = avgBp change (0x2) | new vm | full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read vm.avgBp
                vmAvgBp = (vm != null) ? vm.avgBp : null;
                updateRegistration(1, vmAvgBp);
                if (vmAvgBp != null) {
                    vmAvgBp.get();
                }
            }
            // 0x1c = bpTime change (0x4) | new vm | full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {
                // read vm.bpTime
                vmBpTime = (vm != null) ? vm.bpTime : null;
                updateRegistration(2, vmBpTime);
                // read vm.bpTime.get()
                vmBpTimeGet = (vmBpTime != null) ? vmBpTime.get() : null;
            }
        }
        // Example: when vm.bp holds "--", mboundView1 becomes GONE and mboundView5 VISIBLE. Any
        // other text, or a null vm or value, gives the reverse, and mboundView4 shows the raw
        // string or nothing.
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView1.setVisibility(viewUIGONEViewUIVISIBLEVmBpEqualNullViewUIVISIBLEViewUIGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmBpGet);
            this.mboundView5.setVisibility(viewUIGONEViewUIVISIBLEVmBpEqualNullViewUIVISIBLEViewUIGONE1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Passes the ObservableInt itself, which is null when vm is null, rather than its int
            // value.
            this.mboundView3.setProgressValue(vmAvgBp);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHomeDate, vmBpTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
