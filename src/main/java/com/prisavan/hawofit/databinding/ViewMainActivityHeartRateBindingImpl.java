/*
 * Binds a MainActivityViewModel's heartRate number and heartRateTime text to a home card with a
 * value row, a number label, a date label and a placeholder row. setVm and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears those bits, re-subscribes
 * to both observables and updates only the views whose masks match. Observable changes return
 * through onFieldChange and mark their slot's bit, so the next pass touches only the affected
 * views.
 */
package com.prisavan.hawofit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.hawofit.R;

public class ViewMainActivityHeartRateBindingImpl extends ViewMainActivityHeartRateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title and value views are found by id and placed in slots 5 and 6 of the seven-slot
        // array built in the public constructor.
        sViewsWithIds.put(R.id.item_home_title, 5);
        sViewsWithIds.put(R.id.item_home_value, 6);
    }

    // views
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardHomeView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;

    /**
     * Bit layout: 0x1 heartRate changed, 0x2 heartRateTime changed, 0x4 vm replaced, 0x8 full
     * refresh; unlike the pai card, slot 0 here is the number and slot 1 the time. The initial -1
     * keeps hasPendingBindings true until invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public ViewMainActivityHeartRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewMainActivityHeartRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for vm.heartRate and 1 for vm.heartRateTime.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
        );
        this.itemHomeDate.setTag(null);

        this.mboundView0 = (com.prisavan.module_interaction.ui.widget.DefaultCardHomeView) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);

        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone matches both the 0xd and 0xe masks, so an overwrite is enough to refresh
            // everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 33 is routed to setVm; other ids return false.
        if (33 == variableId) {
            setVm((com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x4 is in both masks, so replacing vm refreshes the number views and the date
            // together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeVmHeartRate((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeVmHeartRateTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmHeartRate(androidx.databinding.ObservableInt VmHeartRate, int fieldId) {
        // Only field id 0 counts; bit 0x1 is inside 0xd alone, so a new heart rate refreshes the
        // number and visibility views but not the date.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmHeartRateTime(androidx.databinding.ObservableField<java.lang.String> VmHeartRateTime, int fieldId) {
        // Bit 0x2 is inside 0xe alone, so a new time string refreshes only itemHomeDate.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so changes during the bind set fresh bits for
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel vm = mVm;
        androidx.databinding.ObservableInt vmHeartRate = null;
        int vmHeartRateGet = 0;
        boolean vmHeartRateGreaterthanzero = false;
        int vmHeartRateValueVisibility = 0;
        int vmHeartRateEmptyVisibility = 0;
        java.lang.String vmHeartRateToString = null;
        java.lang.String vmHeartRateText = null;
        androidx.databinding.ObservableField<java.lang.String> vmHeartRateTime = null;
        java.lang.String vmHeartRateTimeGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.heartRate
                    vmHeartRate = vm.heartRate;
                }
                // Registers slot 0 against the current observable, even a null one, so later
                // heart-rate changes reach onFieldChange.
                updateRegistration(0, vmHeartRate);

                if (vmHeartRate != null) {
                    // read vm.heartRate.get()
                    vmHeartRateGet = vmHeartRate.get();
                }

                // A null vm or heartRate leaves the value at 0, which counts as no reading.
                vmHeartRateGreaterthanzero = vmHeartRateGet > 0;
                // 0x2A0 contains 0x80, which is the only bit that builds the number string below;
                // 0x150 does not.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (vmHeartRateGreaterthanzero) {
                        dirtyFlags |= 0x2A0L;
                    } else {
                        dirtyFlags |= 0x150L;
                    }
                }
                // value card only when there is a value, placeholder card otherwise
                vmHeartRateValueVisibility = vmHeartRateGreaterthanzero ? android.view.View.VISIBLE : android.view.View.GONE;
                vmHeartRateEmptyVisibility = vmHeartRateGreaterthanzero ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.heartRateTime
                    vmHeartRateTime = vm.heartRateTime;
                }
                updateRegistration(1, vmHeartRateTime);

                if (vmHeartRateTime != null) {
                    // read vm.heartRateTime.get()
                    vmHeartRateTimeGet = vmHeartRateTime.get();
                }
            }
        }

        // Example: heartRate 72 sets 0x80 and gives "72"; heartRate 0 skips this, and the text
        // becomes "--".
        if ((dirtyFlags & 0x80L) != 0) {
            vmHeartRateToString = "" + (vmHeartRateGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            vmHeartRateText = vmHeartRateGreaterthanzero ? vmHeartRateToString : "--";
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // The time string is passed as read, including null when vm or heartRateTime is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHomeDate, vmHeartRateTimeGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setVisibility(vmHeartRateValueVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmHeartRateText);
            this.mboundView4.setVisibility(vmHeartRateEmptyVisibility);
        }
    }
}
