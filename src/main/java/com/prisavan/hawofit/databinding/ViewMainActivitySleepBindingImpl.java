/*
 * Binds a sleep card layout to a MainActivityViewModel: it looks up the layout's views once, then
 * on each rebind reads vm.sleepDuration and vm.sleepTime and writes hours, minutes, a unit label,
 * a date text and two visibilities. Setting vm, a change in either observable, or invalidateAll
 * each OR a bit into mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and recomputes only the outputs they gate. Bit 0x1 marks sleepDuration, 0x2
 * sleepTime, 0x4 a new vm and 0x8 a full refresh; higher bits are added during a pass to pick
 * which derived strings to build.
 */
package com.prisavan.hawofit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.hawofit.R;

// view_main_activity_sleep
// item_home_title
// item_home_value
public class ViewMainActivitySleepBindingImpl extends ViewMainActivitySleepBinding  {

    /**
     * No included sub-layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the two id-only views to their slots so mapBindings puts them at indices 7 and 8 of the
     * bindings array, which the constructor then casts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_home_title, 7);
        sViewsWithIds.put(R.id.item_home_value, 8);
    }
    // views
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardHomeView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ViewMainActivitySleepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indices 0 to 6 hold the bound views, including the date text at 2, and 7 and
        // 8 hold the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewMainActivitySleepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for sleepDuration and slot 1 for
        // sleepTime, matching onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.itemHomeDate.setTag(null);
        this.mboundView0 = (com.prisavan.module_interaction.ui.widget.DefaultCardHomeView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Forces a full first pass so every view is filled even with no vm set; with vm null the
        // duration reads as 0, both texts show "--" and the unit label uses
        // app_main_activity_sleep_hr.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x8 alone passes both masks (0xd and 0xe)
                // tested in executeBindings, so older bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set since the last pass counts as pending.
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
            // Bit 0x4 makes executeBindings re-read both observables from the new vm and register
            // listeners on them.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that its vm property (id 33) changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for sleepDuration, 1 for
        // sleepTime; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSleepDuration((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmSleepTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSleepDuration(androidx.databinding.ObservableInt VmSleepDuration, int fieldId) {
        // fieldId 0 means the observable's value itself changed; other property ids return false,
        // so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSleepTime(androidx.databinding.ObservableField<java.lang.String> VmSleepTime, int fieldId) {
        // Same rule as for sleepDuration, but bit 0x2 fails the 0xd mask, so only the date text is
        // recomputed.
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
            // Takes the pending bits and clears them under the lock, so a change arriving mid-pass
            // sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt vmSleepDuration = null;
        int vmSleepDurationGet = 0;
        int vmSleepDurationInt60 = 0;
        java.lang.String vmSleepDurationInt60JavaLangString = null;
        boolean vmSleepDurationIntGreaterThan0 = false;
        boolean vmSleepDurationIntGreaterThan120 = false;
        com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel vm = mVm;
        java.lang.String vmSleepDurationInt60DivideInt60JavaLangString = null;
        int vmSleepDurationInt60DivideInt60 = 0;
        int vmSleepDurationIntGreaterThan0ViewVISIBLEViewGONE = 0;
        int vmSleepDurationIntGreaterThan0ViewGONEViewVISIBLE = 0;
        java.lang.String vmSleepDurationIntGreaterThan0HoursText = null;
        java.lang.String vmSleepDurationIntGreaterThan0MinutesText = null;
        androidx.databinding.ObservableField<java.lang.String> vmSleepTime = null;
        java.lang.String vmSleepTimeGet = null;
        java.lang.String javaLangStringAndroidStringVmSleepDurationIntGreaterThan120 = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd covers sleepDuration, a new vm or a full refresh; a sleepTime-only change
                // (0x2) skips this block.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (vm != null) {
                            // read vm.sleepDuration
                            vmSleepDuration = vm.sleepDuration;
                        }
                        // Registers the current observable in slot 0, so its later changes reach
                        // onFieldChange through case 0.
                        updateRegistration(0, vmSleepDuration);

                        if (vmSleepDuration != null) {
                            // read vm.sleepDuration.get()
                            vmSleepDurationGet = vmSleepDuration.get();
                        }
                        // read vm.sleepDuration > 0
                        vmSleepDurationIntGreaterThan0 = (vmSleepDurationGet) > (0);
                        // read vm.sleepDuration > 120
                        vmSleepDurationIntGreaterThan120 = (vmSleepDurationGet) > (120);

                    // Adds local bits that steer the steps below: a positive duration sets 0x80
                    // and 0x2000, which enable the hour and minute strings; otherwise neither is
                    // set and both texts fall back to "--".
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vmSleepDurationIntGreaterThan0) {
                                dirtyFlags |= 0x28a0L;
                        }
                        else {
                                dirtyFlags |= 0x1450L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vmSleepDurationIntGreaterThan120) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read vm.sleepDuration > 0 ? View.VISIBLE : View.GONE
                        vmSleepDurationIntGreaterThan0ViewVISIBLEViewGONE = ((vmSleepDurationIntGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read vm.sleepDuration > 0 ? View.GONE : View.VISIBLE
                        vmSleepDurationIntGreaterThan0ViewGONEViewVISIBLE = ((vmSleepDurationIntGreaterThan0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                        // Above 120 the app_main_activity_sleep_hrs resource is used, otherwise
                        // app_main_activity_sleep_hr; so 135 gets hrs, while 120 itself still gets
                        // hr.
                        if (vmSleepDurationIntGreaterThan120) {
                            // read com.prisavan.hawofit.R.string.app_main_activity_sleep_hrs
                            javaLangStringAndroidStringVmSleepDurationIntGreaterThan120 = com.prisavan.module_service.util.ResourceUtils.getString(R.string.app_main_activity_sleep_hrs);
                        }
                        else {
                            // read com.prisavan.hawofit.R.string.app_main_activity_sleep_hr
                            javaLangStringAndroidStringVmSleepDurationIntGreaterThan120 = com.prisavan.module_service.util.ResourceUtils.getString(R.string.app_main_activity_sleep_hr);
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (vm != null) {
                            // read vm.sleepTime
                            vmSleepTime = vm.sleepTime;
                        }
                        // Slot 1 listener for sleepTime, refreshed whenever bit 0x2, 0x4 or 0x8 is
                        // set.
                        updateRegistration(1, vmSleepTime);

                        if (vmSleepTime != null) {
                            // read vm.sleepTime.get()
                            vmSleepTimeGet = vmSleepTime.get();
                        }
                }
        }
        // Reached only for a positive duration, since 0x2000 is added only by the positive branch.
        // Example: 135 % 60 = 15, shown as "15".
        if ((dirtyFlags & 0x2000L) != 0) {
                // read vm.sleepDuration % 60
                vmSleepDurationInt60 = (vmSleepDurationGet) % (60);

                // read vm.sleepDuration % 60 + ""
                vmSleepDurationInt60JavaLangString = "" + (vmSleepDurationInt60);
        }
        // Likewise gated by 0x80: 135 / 60 = 2 by integer division, shown as "2".
        if ((dirtyFlags & 0x80L) != 0) {
                // read vm.sleepDuration / 60
                vmSleepDurationInt60DivideInt60 = vmSleepDurationGet / 60;

                // read vm.sleepDuration / 60 + ""
                vmSleepDurationInt60DivideInt60JavaLangString = "" + (vmSleepDurationInt60DivideInt60);
        }
        // For a duration of 0 or below the strings above were never built, and both texts become
        // "--" instead.
        if ((dirtyFlags & 0xdL) != 0) {

                // read vm.sleepDuration > 0 ? vm.sleepDuration / 60 + "" : "--"
                vmSleepDurationIntGreaterThan0HoursText = ((vmSleepDurationIntGreaterThan0) ? (vmSleepDurationInt60DivideInt60JavaLangString) : ("--"));
                // read vm.sleepDuration > 0 ? vm.sleepDuration % 60 + "" : "--"
                vmSleepDurationIntGreaterThan0MinutesText = ((vmSleepDurationIntGreaterThan0) ? (vmSleepDurationInt60JavaLangString) : ("--"));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Shows sleepTime's value unchanged; it stays null when vm or the field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHomeDate, vmSleepTimeGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The two containers are opposites: mboundView1 shows for a positive duration,
            // mboundView6 otherwise. With 135: hours "2", unit hrs, minutes "15", view 1 VISIBLE,
            // view 6 GONE.
            this.mboundView1.setVisibility(vmSleepDurationIntGreaterThan0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmSleepDurationIntGreaterThan0HoursText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringAndroidStringVmSleepDurationIntGreaterThan120);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmSleepDurationIntGreaterThan0MinutesText);
            this.mboundView6.setVisibility(vmSleepDurationIntGreaterThan0ViewGONEViewVISIBLE);
        }
    }
}
