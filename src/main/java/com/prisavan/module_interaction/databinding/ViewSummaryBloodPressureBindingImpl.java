/*
 * Binds a BloodPressureSummaryViewModel to a twelve-view summary layout. The layout shows maximum,
 * minimum and average readings with colors chosen by value, a RecyclerView of BpItem rows, and two
 * reference-range texts. setVm, invalidateAll and the observable callbacks routed through
 * onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the same lock, re-registers listeners on the view model's current
 * observables, and writes only the views whose bit groups are set. mDirtyFlags is the only state
 * shared between callers, and every access to it is guarded by synchronized(this).
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureSummaryViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.TimeRange;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.util.ResourceUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Holds each bound view in a final field whose number matches its index in the bindings array
 * mapped by the public constructor.
 */
public class ViewSummaryBloodPressureBindingImpl extends ViewSummaryBloodPressureBinding  {

    /**
     * Both static tables are null, so mapBindings gets no included layouts and no extra id table;
     * the bound views are located by index alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView1;
    /**
     * mboundView10, mboundView6 and mboundView8 share one visibility, hidden when the view model's
     * time range is DAY.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView10;
    /**
     * Shows vm.minBp, colored by whether the value is the "--" placeholder.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * mboundView2 and mboundView3 receive the systolic and diastolic reference texts, written only
     * on a full invalidation.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Card around the list, visible only for the DAY range with a non-empty list.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView4;
    /**
     * Receives its adapter from vm.itemBinding and vm.listDataList whenever the list bit group is
     * dirty.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView6;
    /**
     * mboundView7 shows vm.avgBp and mboundView9 shows vm.maxBp, each with its own value-dependent
     * color.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ViewSummaryBloodPressureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 must equal the number of bound views, indexes 0 through 11, that the
        // private constructor casts out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewSummaryBloodPressureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observable slots 0 to 3, the local field ids that updateRegistration uses
        // and onFieldChange switches on.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding, after all fields are set, so the binding can be found
        // again from the view.
        setRootTag(root);
        // Sets the static bit so the first executeBindings pass writes every view, including the
        // fixed card styling and reference texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing pending bits with 0x20 alone. That is still
                // enough for a full pass, because every group mask in executeBindings (0x31, 0x32,
                // 0x34, 0x38, 0x30) contains 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports only this binding's own pending bits; any non-zero flag means executeBindings
        // has work left.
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
        // Only the vm variable is accepted; any other id leaves state untouched and returns false,
        // so the caller knows it was not set here.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureSummaryViewModel Vm) {
        // The field is stored before the bit is raised, so a rebind triggered by the flag always
        // reads the new view model.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 lies in every vm-dependent mask, so a new view model refreshes text,
            // colors, visibility and the adapter. It does not repeat the static styling guarded by
            // 0x20 alone.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that its vm property changed before the rebind is
        // queued.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case must match the slot passed to updateRegistration in executeBindings: 0 maxBp,
        // 1 minBp, 2 avgBp, 3 listDataList. An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMaxBp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMinBp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmAvgBp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmListDataList((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureSummaryViewModel.BpItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMaxBp(androidx.databinding.ObservableField<java.lang.String> VmMaxBp, int fieldId) {
        // Only the whole-object notification, which ObservableField.set sends, marks maxBp dirty
        // and returns true to request a rebind. Any specific field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMinBp(androidx.databinding.ObservableField<java.lang.String> VmMinBp, int fieldId) {
        // Same rule as for maxBp, setting bit 0x2 for the minimum reading.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAvgBp(androidx.databinding.ObservableField<java.lang.String> VmAvgBp, int fieldId) {
        // Same rule, setting bit 0x4 for the average reading.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmListDataList(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureSummaryViewModel.BpItem> VmListDataList, int fieldId) {
        // The list is marked dirty only when its notification carries BR._all; other field ids
        // return false and leave the RecyclerView as bound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits inside the lock, so a change arriving while views are being
        // written sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read once into a local, so a concurrent setVm cannot mix two view models within
        // one pass.
        BloodPressureSummaryViewModel vm = mVm;
        java.lang.String vmMaxBpGet = null;
        int vmMaxBpColor = 0;
        java.lang.String vmMinBpGet = null;
        int vmMinBpColor = 0;
        java.lang.String vmAvgBpGet = null;
        int vmAvgBpColor = 0;
        boolean timeRangeEqualsDay = false;
        int listVisibility = 0;
        int dayHiddenVisibility = 0;
        ItemBinding vmItemBinding = null;
        MyObservableArrayList<BloodPressureSummaryViewModel.BpItem> vmListDataList = null;

        // 0x3f covers bits 0 to 5; if none of those is set, no observable is read or
        // re-registered.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 means maxBp, vm or static changed; each of the three reading blocks follows the
            // same pattern with its own slot and bit.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<java.lang.String> vmMaxBp = null;
                if (vm != null) {
                    // read vm.maxBp
                    vmMaxBp = vm.maxBp;
                }
                // Moves slot 0's listener onto the current field. A null vm passes null, which
                // drops the listener from any previous field.
                updateRegistration(0, vmMaxBp);
                if (vmMaxBp != null) {
                    // read vm.maxBp.get()
                    vmMaxBpGet = vmMaxBp.get();
                }
                // read vm.maxBp.get().equals("--")
                boolean vmMaxBpEqualsStrLine = (((vmMaxBpGet) != null) ? (vmMaxBpGet.equals("--")) : (false));
                // The mask here equals the enclosing one, so this always records the placeholder
                // outcome: bit 0x80 if true, 0x40 if false, in the local copy only.
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= vmMaxBpEqualsStrLine ? 0x80L : 0x40L;
                }
                // A value of "--" gets color_333333; any other value, including null (the equals
                // check yields false), gets color_FF501C. For example, "--" gives color_333333 and
                // "135" gives color_FF501C.
                vmMaxBpColor = getColorFromResource(this.mboundView9, ((vmMaxBpEqualsStrLine) ? (R.color.color_333333) : (R.color.color_FF501C)));
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<java.lang.String> vmMinBp = null;
                if (vm != null) {
                    // read vm.minBp
                    vmMinBp = vm.minBp;
                }
                updateRegistration(1, vmMinBp);
                if (vmMinBp != null) {
                    // read vm.minBp.get()
                    vmMinBpGet = vmMinBp.get();
                }
                // read vm.minBp.get().equals("--")
                boolean vmMinBpEqualsStrLine = (((vmMinBpGet) != null) ? (vmMinBpGet.equals("--")) : (false));
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= vmMinBpEqualsStrLine ? 0x8000L : 0x4000L;
                }
                // Minimum reading: "--" gets color_333333, anything else gets color_AD4EEB,
                // applied to mboundView11.
                vmMinBpColor = getColorFromResource(this.mboundView11, ((vmMinBpEqualsStrLine) ? (R.color.color_333333) : (R.color.color_AD4EEB)));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<java.lang.String> vmAvgBp = null;
                if (vm != null) {
                    // read vm.avgBp
                    vmAvgBp = vm.avgBp;
                }
                updateRegistration(2, vmAvgBp);
                if (vmAvgBp != null) {
                    // read vm.avgBp.get()
                    vmAvgBpGet = vmAvgBp.get();
                }
                // read vm.avgBp.get().equals("--")
                boolean vmAvgBpEqualsStrLine = (((vmAvgBpGet) != null) ? (vmAvgBpGet.equals("--")) : (false));
                if ((dirtyFlags & 0x34L) != 0) {
                    dirtyFlags |= vmAvgBpEqualsStrLine ? 0x200L : 0x100L;
                }
                // Average reading: "--" gets color_333333, anything else gets color_FF3157,
                // applied to mboundView7.
                vmAvgBpColor = getColorFromResource(this.mboundView7, ((vmAvgBpEqualsStrLine) ? (R.color.color_333333) : (R.color.color_FF3157)));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // timeRange and itemBinding are plain reads with no registration, so changing them
                // alone triggers no rebind until setVm, the list slot or invalidateAll sets a bit.
                TimeRange vmTimeRange = null;
                if (vm != null) {
                    // read vm.listDataList
                    vmListDataList = vm.listDataList;
                    // read vm.timeRange
                    vmTimeRange = vm.timeRange;
                    // read vm.itemBinding
                    vmItemBinding = vm.itemBinding;
                }
                updateRegistration(3, vmListDataList);
                boolean vmListDataListIsEmpty = false;
                // A null list counts as not empty, so listVisibility stays VISIBLE.
                if (vmListDataList != null) {
                    // read vm.listDataList.isEmpty()
                    vmListDataListIsEmpty = vmListDataList.isEmpty();
                }
                // Bits 0x8, 0x10 and 0x20 of 0x838 are already known to be set here, so the
                // empty-list outcome is always recorded.
                if ((dirtyFlags & 0x838L) != 0) {
                    dirtyFlags |= vmListDataListIsEmpty ? 0x20000L : 0x10000L;
                }
                // read vm.timeRange == TimeRange.DAY
                timeRangeEqualsDay = (vmTimeRange) == (TimeRange.DAY);
                if ((dirtyFlags & 0x38L) != 0) {
                    dirtyFlags |= timeRangeEqualsDay ? 0x800L : 0x400L;
                }
                // This is narrower than the enclosing 0x38 check: a list-only change skips it, and
                // dayHiddenVisibility keeps its default.
                if ((dirtyFlags & 0x30L) != 0) {
                    dirtyFlags |= timeRangeEqualsDay ? 0x2000L : 0x1000L;
                }
                // read vm.listDataList.isEmpty()?View.GONE:View.VISIBLE
                listVisibility = ((vmListDataListIsEmpty) ? (View.GONE) : (View.VISIBLE));
                if ((dirtyFlags & 0x30L) != 0) {
                    // read vm.timeRange == TimeRange.DAY?View.GONE:View.VISIBLE
                    dayHiddenVisibility = ((timeRangeEqualsDay) ? (View.GONE) : (View.VISIBLE));
                }
            }
        }
        // Both texts are built only on a full invalidation, since they depend on resources alone
        // and not on the view model.
        java.lang.String systolicReferenceText = null;
        java.lang.String diastolicReferenceText = null;

        if ((dirtyFlags & 0x20L) != 0) {
            // With a unit string U and a systolic label S, the systolic text becomes "90U<S<140U";
            // the diastolic text uses 60 and 90 the same way.
            java.lang.String diastolic = ResourceUtils.getString(R.string.app_main_activity_bp_diastolic);
            java.lang.String unit = ResourceUtils.getString(R.string.app_main_activity_bp_unit);
            java.lang.String systolic = ResourceUtils.getString(R.string.app_main_activity_bp_systolic);
            // "90<unit>" + "<" + systolic + "<140<unit>"
            systolicReferenceText = ("90" + unit) + "<" + systolic + "<140" + unit;
            // "60<unit>" + "<" + diastolic + "<90<unit>"
            diastolicReferenceText = ("60" + unit) + "<" + diastolic + "<90" + unit;
        }
        // the list card is shown only for the day range, and then only when the list has data
        int mboundView4Visibility = ((dirtyFlags & 0x38L) != 0) ? ((timeRangeEqualsDay) ? (listVisibility) : (View.GONE)) : 0;

        // Corner radius, shadow limits and the reference texts are written only under 0x20 alone,
        // so setVm or observable changes never re-apply them.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setAutoCornerRadius(16);
            this.mboundView1.setAutoShadowLimit(0);
            this.mboundView10.setMyShadowLimit(7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, systolicReferenceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, diastolicReferenceText);
            this.mboundView4.setAutoCornerRadius(16);
            this.mboundView4.setAutoShadowLimit(0);
            this.mboundView6.setMyShadowLimit(7);
            this.mboundView8.setMyShadowLimit(7);
        }
        // For a DAY range all three cards are GONE; any other range, or a null vm, leaves them
        // VISIBLE.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView10.setVisibility(dayHiddenVisibility);
            this.mboundView6.setVisibility(dayHiddenVisibility);
            this.mboundView8.setVisibility(dayHiddenVisibility);
        }
        // Minimum text and color go to mboundView11 together so the color always matches the
        // displayed value.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmMinBpGet);
            this.mboundView11.setTextColor(vmMinBpColor);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // For a DAY range with three items, both the card and the RecyclerView are VISIBLE.
            // For any other range the card is GONE, while the RecyclerView follows list emptiness
            // alone.
            this.mboundView4.setVisibility(mboundView4Visibility);
            this.mboundView5.setVisibility(listVisibility);
            // Passes the current item binding and list; the trailing nulls leave the adapter's
            // optional arguments unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView5, vmItemBinding, vmListDataList, null, null, null, null);
        }
        // Average text and its color are written together under the average bit group.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmAvgBpGet);
            this.mboundView7.setTextColor(vmAvgBpColor);
        }
        // Maximum text and color go to mboundView9, refreshed by maxBp, vm or static changes.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmMaxBpGet);
            this.mboundView9.setTextColor(vmMaxBpColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.maxBp
        flag 1 (0x2L): vm.minBp
        flag 2 (0x4L): vm.avgBp
        flag 3 (0x8L): vm.listDataList
        flag 4 (0x10L): vm
        flag 5 (0x20L): static values (invalidateAll)
        flag 6 (0x40L): vm.maxBp.get().equals("--") false
        flag 7 (0x80L): vm.maxBp.get().equals("--") true
        flag 8 (0x100L): vm.avgBp.get().equals("--") false
        flag 9 (0x200L): vm.avgBp.get().equals("--") true
        flag 10 (0x400L): vm.timeRange == TimeRange.DAY false
        flag 11 (0x800L): vm.timeRange == TimeRange.DAY true
        flag 12 (0x1000L): vm.timeRange == TimeRange.DAY false
        flag 13 (0x2000L): vm.timeRange == TimeRange.DAY true
        flag 14 (0x4000L): vm.minBp.get().equals("--") false
        flag 15 (0x8000L): vm.minBp.get().equals("--") true
        flag 16 (0x10000L): vm.listDataList.isEmpty() false
        flag 17 (0x20000L): vm.listDataList.isEmpty() true
    flag mapping end*/
}
