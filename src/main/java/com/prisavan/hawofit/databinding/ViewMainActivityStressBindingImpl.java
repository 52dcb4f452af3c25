/*
 * Drives the stress card of the main screen from a MainActivityViewModel. The stress ObservableInt
 * sets the value text, a description from MainActivityViewModel.formatStressDesc and three
 * visibilities; stressTime fills itemHomeDate. Listeners, setVm and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings reads the bits once and touches only the
 * affected views. Bit 0x1 is stress, 0x2 stressTime, 0x4 the vm and 0x8 a full invalidation.
 */
package com.prisavan.hawofit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.hawofit.R;

public class ViewMainActivityStressBindingImpl extends ViewMainActivityStressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 and 7 come from these ids, and slots 0 to 5 from the layout's binding tags. Both
        // must match the casts in the private constructor.
        sViewsWithIds.put(R.id.item_home_title, 6);
        sViewsWithIds.put(R.id.item_home_value, 7);
    }
    // views
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardHomeView cardHome;
    @NonNull
    private final android.widget.RelativeLayout stressLayout;
    @NonNull
    private final android.widget.TextView stressValueView;
    @NonNull
    private final android.widget.TextView stressDescView;
    @NonNull
    private final android.widget.RelativeLayout stressDescLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ViewMainActivityStressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewMainActivityStressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves local ids 0 (stress) and 1 (stressTime) for updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.itemHomeDate.setTag(null);
        this.cardHome = (com.prisavan.module_interaction.ui.widget.DefaultCardHomeView) bindings[0];
        this.cardHome.setTag(null);
        this.stressLayout = (android.widget.RelativeLayout) bindings[1];
        this.stressLayout.setTag(null);
        this.stressValueView = (android.widget.TextView) bindings[3];
        this.stressValueView.setTag(null);
        this.stressDescView = (android.widget.TextView) bindings[4];
        this.stressDescView.setTag(null);
        this.stressDescLayout = (android.widget.RelativeLayout) bindings[5];
        this.stressDescLayout.setTag(null);
        setRootTag(root);
        // The first full pass runs with no vm until one is set. The value then shows "--",
        // stressLayout and stressDescView are hidden, and stressDescLayout is visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks 0xd and 0xe, so this one bit re-runs every block.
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
        // 33 is the id of the vm variable
        if (33 == variableId) {
            setVm((com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel Vm) {
        // Bit 0x4 is also in both masks. A new vm therefore re-reads stress and stressTime and
        // moves both listeners to the new observables.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes the library schedule a rebind. An unknown local id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmStress((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmStressTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmStress(androidx.databinding.ObservableInt VmStress, int fieldId) {
        // Only a whole-value change (field id 0) counts. onChangeVmStressTime keeps the same rule
        // for bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStressTime(androidx.databinding.ObservableField<java.lang.String> VmStressTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // The flags are copied and cleared under the lock, so changes made during this pass
            // queue another one.
            mDirtyFlags = 0;
        }
        boolean vmStressGTZeroInt0 = false;
        androidx.databinding.ObservableInt vmStress = null;
        java.lang.String vmStressTime = null;
        int vmStressGTZeroInt0VISIBLEInt0GONE = 0;
        java.lang.String formatStressDescVmStress = null;
        java.lang.String stringStringBuilderVmStress = null;
        int vmStressInt0 = 0;
        java.lang.String vmStressGTZeroStringStringBuilderVmStress = null;
        int vmStressGTZeroInt0VISIBLEInt0GONE1 = 0;
        com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmStressTime1 = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd means stress, vm or invalidation. formatStressDesc is called for every
                // stress value, including 0, although the description view is hidden in that case.
                if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.stress
                        vmStress = vm.stress;
                    }
                    updateRegistration(0, vmStress);


                    if (vmStress != null) {
                        // read vm.stress.get()
                        vmStressInt0 = vmStress.get();
                    }
                    // read vm.stress.get() > 0
                    vmStressGTZeroInt0 = (vmStressInt0) > (0);


                    // read com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel.formatStressDesc(vm.stress.get())
                    formatStressDescVmStress = com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel.formatStressDesc(vmStressInt0);
                    // Of the local bits 0x10 to 0x200, 0x200 (stress above zero) is the one tested
                    // later, to build the number text.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vmStressGTZeroInt0) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read vm.stress.get() > 0 ? View.VISIBLE : View.GONE
                    vmStressGTZeroInt0VISIBLEInt0GONE = ((vmStressGTZeroInt0) ? (View.VISIBLE) : (View.GONE));


                    // read vm.stress.get() > 0 ? View.GONE : View.VISIBLE
                    vmStressGTZeroInt0VISIBLEInt0GONE1 = ((vmStressGTZeroInt0) ? (View.GONE) : (View.VISIBLE));
                }


            // 0xe means stressTime, vm or invalidation. A missing vm or observable leaves the date
            // text null.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (vm != null) {
                        // read vm.stressTime
                        vmStressTime1 = vm.stressTime;
                    }
                    updateRegistration(1, vmStressTime1);


                    if (vmStressTime1 != null) {
                        // read vm.stressTime.get()
                        vmStressTime = vmStressTime1.get();
                    }
            }
        }

        // For stress 35 this yields "35". For 0 or below it is skipped and the "--" branch is
        // taken.
        if ((dirtyFlags & 0x200L) != 0) {

            stringStringBuilderVmStress = (new java.lang.StringBuilder()).append("")
                .append(vmStressInt0)
                .toString();
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // read vm.stress.get() > 0 ? ("") + (vm.stress.get()) : "--"
            vmStressGTZeroStringStringBuilderVmStress = ((vmStressGTZeroInt0) ? (stringStringBuilderVmStress) : ("--"));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHomeDate, vmStressTime);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // stressLayout and stressDescView share one visibility, and stressDescLayout takes the
            // opposite. Stress 35 shows the value and description and hides stressDescLayout;
            // stress 0 shows only stressDescLayout.
            this.stressLayout.setVisibility(vmStressGTZeroInt0VISIBLEInt0GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stressValueView, vmStressGTZeroStringStringBuilderVmStress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stressDescView, formatStressDescVmStress);
            this.stressDescView.setVisibility(vmStressGTZeroInt0VISIBLEInt0GONE);
            this.stressDescLayout.setVisibility(vmStressGTZeroInt0VISIBLEInt0GONE1);
        }
    }
}
