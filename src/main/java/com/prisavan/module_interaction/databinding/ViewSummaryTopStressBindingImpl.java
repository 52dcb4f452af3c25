/*
 * Shows three stress values from a StressSummaryViewModel (minimum, average and maximum, each an
 * observable string) in three value TextViews inside a card, and displays "--" in place of the
 * string "0". Setting vm, or a change reported by one of the watched fields, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of the bits under the
 * lock, clears them, and recomputes and writes only the views whose bits are set. Bit 0x10 stands
 * for a full bind, which also sets the card's shadow limit. The three fields are watched under
 * local ids 0 to 2, so onFieldChange can map a change back to its own bit.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ViewSummaryTopStressBindingImpl extends ViewSummaryTopStressBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression go to array slots 5 to 10. Slots 0 to 4 hold
     * the tagged views that do have bindings, so the two ranges must not overlap.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_left, 5);
        sViewsWithIds.put(R.id.tv_title_101, 6);
        sViewsWithIds.put(R.id.layout_mid, 7);
        sViewsWithIds.put(R.id.tv_title_102, 8);
        sViewsWithIds.put(R.id.layout_right, 9);
        sViewsWithIds.put(R.id.tv_title_103, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView1;

    public ViewSummaryTopStressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills an 11-slot array, indexed as
        // sViewsWithIds and the view tags lay it out; the private constructor then casts each slot
        // to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewSummaryTopStressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding can watch at once. It matches the
        // local ids 0, 1 and 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view, so the view's tag holds nothing
        // left over from binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvValue101.setTag(null);
        this.tvValue102.setTag(null);
        this.tvValue103.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Forces a first full bind; until it runs, mDirtyFlags holds all ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. 0x10 on its own passes every mask in executeBindings
                // (0x19, 0x1a, 0x1c and 0x10), so the next pass rewrites all three texts and the
                // shadow limit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value before
            // invalidateAll has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted. Any other id returns false and leaves the binding
        // unchanged, and a vm of the wrong type fails at the cast.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.StressSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.StressSummaryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 sits in all three text masks (0x19, 0x1a and 0x1c), so a new vm recomputes every
            // displayed value and re-registers all three fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for minStress, 1 for avgStress
        // and 2 for maxStress. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMinStress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmAvgStress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmMaxStress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMinStress(androidx.databinding.ObservableField<java.lang.String> VmMinStress, int fieldId) {
        // ObservableField.set reports its change with BR._all, so that is the only id handled
        // here; any other id leaves the flags alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAvgStress(androidx.databinding.ObservableField<java.lang.String> VmAvgStress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMaxStress(androidx.databinding.ObservableField<java.lang.String> VmMaxStress, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views are
            // being written sets fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmMinStress = null;
        java.lang.String vmMinStressGet = null;
        boolean vmMinStressEquals0String = false;
        androidx.databinding.ObservableField<java.lang.String> vmAvgStress = null;
        boolean vmAvgStressEquals0String2Str = false;
        androidx.databinding.ObservableField<java.lang.String> vmMaxStress = null;
        boolean vmMaxStressEquals0String2Str2Str = false;
        java.lang.String vmMaxStressGet = null;
        java.lang.String vmAvgStress100Value = null;
        com.prisavan.module_interaction.ui.widget.main_activity.StressSummaryViewModel vm = mVm;
        java.lang.String vmAvgStressValue = null;
        java.lang.String vmMaxStressValue = null;
        java.lang.String vmMinStressValue = null;

        // 0x1f covers bits 0 to 4, so any input change or a full bind enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10, 0x8 and 0x1: a full bind, a new vm, or a minStress change.
            if ((dirtyFlags & 0x19L) != 0) {

                if (vm != null) {
                    // read vm.minStress
                    vmMinStress = vm.minStress;
                }
                // Points watch slot 0 at the current field and drops the old one, so a later set()
                // on this field reaches onFieldChange with id 0. A null field simply stops
                // watching.
                updateRegistration(0, vmMinStress);

                if (vmMinStress != null) {
                    // read vm.minStress.get()
                    vmMinStressGet = vmMinStress.get();
                }
                // read vm.minStress.equals("0")
                vmMinStressEquals0String = ((vmMinStressGet) != null) ? (vmMinStressGet.equals("0")) : false;
                if((dirtyFlags & 0x19L) != 0) {
                    // Example: "0" gives "--", "12" stays "12", and a null value gives false here
                    // and leaves the text null.
                    if(vmMinStressEquals0String) {
                            // The branch bits 0x40 and 0x20 are set only on the local copy,
                            // following the flag mapping below; mDirtyFlags is not touched.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read vm.minStress.equals("0") ? "--" : vm.minStress
                vmMinStressValue = ((vmMinStressEquals0String) ? ("--") : (vmMinStressGet));
            }
            // 0x1a is 0x10, 0x8 and 0x2; the average goes through the same steps as the minimum,
            // using slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (vm != null) {
                    // read vm.avgStress
                    vmAvgStress = vm.avgStress;
                }
                updateRegistration(1, vmAvgStress);

                if (vmAvgStress != null) {
                    // read vm.avgStress.get()
                    vmAvgStress100Value = vmAvgStress.get();
                }
                // read vm.avgStress.equals("0")
                vmAvgStressEquals0String2Str = ((vmAvgStress100Value) != null) ? (vmAvgStress100Value.equals("0")) : false;
                if((dirtyFlags & 0x1aL) != 0) {
                    if(vmAvgStressEquals0String2Str) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read vm.avgStress.equals("0") ? "--" : vm.avgStress
                vmAvgStressValue = ((vmAvgStressEquals0String2Str) ? ("--") : (vmAvgStress100Value));
            }
            // 0x1c is 0x10, 0x8 and 0x4; the maximum uses slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (vm != null) {
                    // read vm.maxStress
                    vmMaxStress = vm.maxStress;
                }
                updateRegistration(2, vmMaxStress);

                if (vmMaxStress != null) {
                    // read vm.maxStress.get()
                    vmMaxStressGet = vmMaxStress.get();
                }
                // read vm.maxStress.equals("0")
                vmMaxStressEquals0String2Str2Str = ((vmMaxStressGet) != null) ? (vmMaxStressGet.equals("0")) : false;
                if((dirtyFlags & 0x1cL) != 0) {
                    if(vmMaxStressEquals0String2Str2Str) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read vm.maxStress.equals("0") ? "--" : vm.maxStress
                vmMaxStressValue = ((vmMaxStressEquals0String2Str2Str) ? ("--") : (vmMaxStressGet));
            }
        }
        // Only invalidateAll sets 0x10, so the shadow limit of 8 is applied on full binds and not
        // when a stress value changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setMyShadowLimit(8);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Each setText runs only under its own mask, so a change to one field leaves the other
            // two TextViews as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue101, vmMinStressValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue102, vmAvgStressValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue103, vmMaxStressValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.minStress
        flag 1 (0x2L): vm.avgStress
        flag 2 (0x4L): vm.maxStress
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.minStress.equals("0") ? "--" : vm.minStress
        flag 6 (0x40L): vm.minStress.equals("0") ? "--" : vm.minStress
        flag 7 (0x80L): vm.maxStress.equals("0") ? "--" : vm.maxStress
        flag 8 (0x100L): vm.maxStress.equals("0") ? "--" : vm.maxStress
        flag 9 (0x200L): vm.avgStress.equals("0") ? "--" : vm.avgStress
        flag 10 (0x400L): vm.avgStress.equals("0") ? "--" : vm.avgStress
    flag mapping end*/
}
