/*
 * Binds a MainActivityViewModel's pai number and paiTime text to a home card: a value row, a
 * progress view, a number label, a level label and a placeholder row. Setting vm or calling
 * invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits, re-subscribes to the two observables it reads, and pushes only the outputs
 * whose bits are set. Observable changes come back through onFieldChange, which sets the bit for
 * that observable's slot so the next pass refreshes just its views. After construction, every read
 * and write of mDirtyFlags is made under the instance lock.
 */
package com.prisavan.hawofit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.hawofit.R;

public class ViewHomePaiBindingImpl extends ViewHomePaiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with the ids item_home_title and item_home_value go into slots 7 and 8 of the
        // array that mapBindings fills, which the public constructor sizes at 9; those slots are
        // then handed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_home_title, 7);
        sViewsWithIds.put(R.id.item_home_value, 8);
    }

    // views
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardHomeView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.HomeCardProgressViewPai mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;

    /**
     * Bit layout: 0x1 paiTime changed, 0x2 pai changed, 0x4 vm replaced, 0x8 full refresh; the
     * higher bits exist only in the local copy inside executeBindings. It starts at -1 so
     * hasPendingBindings reports true until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ViewHomePaiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ViewHomePaiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 watches vm.paiTime and slot 1 watches
        // vm.pai, matching the cases in onFieldChange.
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

        this.mboundView3 = (com.prisavan.module_interaction.ui.widget.HomeCardProgressViewPai) bindings[3];
        this.mboundView3.setTag(null);

        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);

        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);

        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);

        // Marks the root as belonging to this binding, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x8 alone already falls inside both the 0xd and
            // 0xe masks and so selects every branch in executeBindings.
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
        // Only variable id 33 is accepted and routed to setVm; any other id returns false so the
        // caller knows nothing was set.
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
            // 0x4 lies in both 0xd and 0xe, so a new vm refreshes the date text and all pai views
            // together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones passed to updateRegistration in executeBindings; an unknown
        // slot is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeVmPaiTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeVmPai((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmPaiTime(androidx.databinding.ObservableField<java.lang.String> VmPaiTime, int fieldId) {
        // Only field id 0 marks the slot dirty; bit 0x1 is inside mask 0xd alone, so a new time
        // string updates just itemHomeDate.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPai(androidx.databinding.ObservableInt VmPai, int fieldId) {
        // Bit 0x2 is inside mask 0xe alone, so a new pai value reruns the visibility, text and
        // progress outputs without touching the date.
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
        // Takes and clears the flags in one locked step; a change that arrives during the bind
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmPaiTime = null;
        java.lang.String vmPaiTimeGet = null;
        androidx.databinding.ObservableInt vmPai = null;
        int vmPaiGet = 0;
        boolean vmPaiGetAtLeastFifty = false;
        boolean vmPaiGetAtLeastTwenty = false;
        boolean vmPaiGetEqualZero = false;
        boolean vmPaiGetGreaterThanZero = false;
        int vmPaiValueVisibility = 0;
        int vmPaiProgressVisibility = 0;
        int vmPaiEmptyVisibility = 0;
        java.lang.String vmPaiGetToString = null;
        java.lang.String vmPaiValueText = null;
        java.lang.String vmPaiLevelText = null;
        com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel vm = mVm;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.paiTime
                    vmPaiTime = vm.paiTime;
                }
                // Registers slot 0 against the current observable, even a null one, so later
                // paiTime changes reach onFieldChange through the current vm.
                updateRegistration(0, vmPaiTime);

                if (vmPaiTime != null) {
                    // read vm.paiTime.get()
                    vmPaiTimeGet = vmPaiTime.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.pai
                    vmPai = vm.pai;
                }
                updateRegistration(1, vmPai);

                if (vmPai != null) {
                    // read vm.pai.get()
                    vmPaiGet = vmPai.get();
                }

                // With vm or vm.pai null, vmPaiGet stays 0 and the card falls into its empty
                // state.
                vmPaiGetAtLeastFifty = vmPaiGet >= 50;
                vmPaiGetEqualZero = vmPaiGet == 0;
                vmPaiGetGreaterThanZero = vmPaiGet > 0;
                // These derived bits only steer later blocks: 0x1000 (below 50) runs the
                // low/moderate choice, and 0x80 inside 0x8280 (above 0) builds the number string.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (vmPaiGetAtLeastFifty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (vmPaiGetEqualZero) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (vmPaiGetGreaterThanZero) {
                        dirtyFlags |= 0x8280L;
                    } else {
                        dirtyFlags |= 0x4140L;
                    }
                }
                // value card only when there is a value, placeholder card otherwise
                vmPaiValueVisibility = vmPaiGetGreaterThanZero ? android.view.View.VISIBLE : android.view.View.GONE;
                vmPaiEmptyVisibility = vmPaiGetGreaterThanZero ? android.view.View.GONE : android.view.View.VISIBLE;
                // Progress hides only at exactly zero, while the value row needs a positive
                // number; a negative pai such as -5 therefore shows the progress view together
                // with the placeholder row.
                vmPaiProgressVisibility = vmPaiGetEqualZero ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }

        if ((dirtyFlags & 0x80L) != 0) {
            vmPaiGetToString = "" + (vmPaiGet);
        }
        // Example: pai 35 is below 50, so this block runs and 35 >= 20 picks the moderate string;
        // pai 10 picks low, and pai 0 also lands here and gets low.
        if ((dirtyFlags & 0x1000L) != 0) {
            vmPaiGetAtLeastTwenty = vmPaiGet >= 20;
            if ((dirtyFlags & 0x1000L) != 0) {
                if (vmPaiGetAtLeastTwenty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            vmPaiLevelText = vmPaiGetAtLeastTwenty
                    ? mboundView5.getResources().getString(R.string.device_ui_module_workouts_moderate)
                    : mboundView5.getResources().getString(R.string.device_ui_module_workouts_low);
        }
        // Example: pai 60 set 0x2000 instead of 0x1000, so the block above was skipped and the
        // high string is chosen here; pai 35 gives the value text "35", while pai 0 gives "--"
        // because no number string was built.
        if ((dirtyFlags & 0xeL) != 0) {
            vmPaiValueText = vmPaiGetGreaterThanZero ? vmPaiGetToString : "--";
            if (vmPaiGetAtLeastFifty) {
                vmPaiLevelText = mboundView5.getResources().getString(R.string.device_ui_module_workouts_high);
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHomeDate, vmPaiTimeGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView1.setVisibility(vmPaiValueVisibility);
            this.mboundView3.setVisibility(vmPaiProgressVisibility);
            // Passes the ObservableInt itself, which may be null, rather than the int read from
            // it.
            this.mboundView3.setProgressValue(vmPai);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmPaiValueText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmPaiLevelText);
            this.mboundView6.setVisibility(vmPaiEmptyVisibility);
        }
    }
}
