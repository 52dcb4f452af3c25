/*
 * Binds the SpO2 card layout to a MainActivityViewModel, reading vm.spo2 and vm.spo2Time on each
 * rebind and writing a reading text, a progress view, a date text and three visibilities. setVm,
 * invalidateAll and changes in either observable OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears them and recomputes only what they gate. Bit 0x1 marks
 * spo2Time, 0x2 spo2, 0x4 a new vm and 0x8 a full refresh.
 */
package com.prisavan.hawofit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.hawofit.R;

// view_main_activity_spo2
// item_home_title
// item_home_value
public class ViewMainActivitySpo2BindingImpl extends ViewMainActivitySpo2Binding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Places the title and value views at slots 6 and 7 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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
    private long mDirtyFlags = -1L;

    public ViewMainActivitySpo2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 5 for bound views, with the date text at 2, and 6 and 7 for the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewMainActivitySpo2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for spo2Time, 1 for spo2.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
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
        setRootTag(root);
        // Forces a full first pass; with no vm the reading is 0, so the text is "--", the progress
        // view is GONE and mboundView5 is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone passes both the 0xd and 0xe masks, so no earlier bit needs to
                // survive.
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
        // 33: id of the "vm" variable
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
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read both observables from the new vm and move the
            // listeners onto them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: 0 is spo2Time, 1 is spo2.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSpo2Time((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSpo2((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSpo2Time(androidx.databinding.ObservableField<java.lang.String> VmSpo2Time, int fieldId) {
        // Only fieldId 0, the value itself changing, dirties the date text through bit 0x1; any
        // other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSpo2(androidx.databinding.ObservableInt VmSpo2, int fieldId) {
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
            // Snapshot and clear under the lock, so a concurrent change sets new bits and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmSpo2Time = null;
        com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel vm = mVm;
        androidx.databinding.ObservableInt vmSpo2 = null;
        java.lang.String vmSpo2Time1 = null;
        int vmSpo2Get = 0;
        java.lang.String vmSpo2JavaLangString = null;
        boolean vmSpo2IntGreaterThan0 = false;
        boolean vmSpo2IntEqualInt0 = false;
        java.lang.String vmSpo2IntGreaterThan0VmSpo2JavaLangString = null;
        int vmSpo2IntGreaterThan0ViewVISIBLEViewGONE = 0;
        int vmSpo2IntGreaterThan0ViewGONEViewVISIBLE = 0;
        int vmSpo2IntEqualInt0ViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd covers spo2Time, a new vm or a full refresh; a spo2-only change skips the
                // date lookup.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (vm != null) {
                            // read vm.spo2Time
                            vmSpo2Time = vm.spo2Time;
                        }
                        updateRegistration(0, vmSpo2Time);

                        if (vmSpo2Time != null) {
                            // read vm.spo2Time.get()
                            vmSpo2Time1 = vmSpo2Time.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (vm != null) {
                            // read vm.spo2
                            vmSpo2 = vm.spo2;
                        }
                        // Listens to the current spo2 observable in slot 1, so its later changes
                        // reach onFieldChange.
                        updateRegistration(1, vmSpo2);

                        if (vmSpo2 != null) {
                            // read vm.spo2.get()
                            vmSpo2Get = vmSpo2.get();
                        }
                        // read vm.spo2.get() > 0
                        vmSpo2IntGreaterThan0 = (vmSpo2Get) > (0);
                        // read vm.spo2.get() == 0
                        vmSpo2IntEqualInt0 = (vmSpo2Get) == (0);
                    // A positive reading adds 0x80, which enables the number-to-text step below;
                    // zero or below leaves it clear and the text falls back to "--".
                    if((dirtyFlags & 0xeL) != 0) {
                        if(vmSpo2IntGreaterThan0) {
                                dirtyFlags |= 0x2a0L;
                        }
                        else {
                                dirtyFlags |= 0x150L;
                        }
                    }
                    // The two tests are separate: -1 fails both, giving mboundView1 GONE,
                    // mboundView3 VISIBLE and mboundView5 VISIBLE, while 0 also hides mboundView3.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(vmSpo2IntEqualInt0) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                        // read vm.spo2.get() > 0 ? View.VISIBLE : View.GONE
                        vmSpo2IntGreaterThan0ViewVISIBLEViewGONE = ((vmSpo2IntGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read vm.spo2.get() > 0 ? View.GONE : View.VISIBLE
                        vmSpo2IntGreaterThan0ViewGONEViewVISIBLE = ((vmSpo2IntGreaterThan0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read vm.spo2.get() == 0 ? View.GONE : View.VISIBLE
                        vmSpo2IntEqualInt0ViewGONEViewVISIBLE = ((vmSpo2IntEqualInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // Example: spo2 97 gives "97".
        if ((dirtyFlags & 0x80L) != 0) {

                // read vm.spo2.get() + ""
                vmSpo2JavaLangString = "" + (vmSpo2Get);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // read vm.spo2.get() > 0 ? vm.spo2.get() + "" : "--"
                vmSpo2IntGreaterThan0VmSpo2JavaLangString = ((vmSpo2IntGreaterThan0) ? (vmSpo2JavaLangString) : ("--"));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Date text is spo2Time's value, null when vm or the field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHomeDate, vmSpo2Time1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // For 97: mboundView1 VISIBLE, progress view VISIBLE, text "97", mboundView5 GONE; for
            // 0: GONE, GONE, "--", VISIBLE.
            this.mboundView1.setVisibility(vmSpo2IntGreaterThan0ViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(vmSpo2IntEqualInt0ViewGONEViewVISIBLE);
            // Receives the ObservableInt itself rather than its int value, and null when vm is
            // null.
            this.mboundView3.setProgressValue(vmSpo2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmSpo2IntGreaterThan0VmSpo2JavaLangString);
            this.mboundView5.setVisibility(vmSpo2IntGreaterThan0ViewGONEViewVISIBLE);
        }
    }
}
