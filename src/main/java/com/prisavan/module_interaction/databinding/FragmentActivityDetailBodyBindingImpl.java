/*
 * Drives the activity-detail body views from an ActivityDetailBodyViewModel. setVm and changes in
 * the model's two observables set dirty bits; executeBindings then reads the selected date and the
 * summary model and writes them into the date text, the visibility of the previous and next
 * arrows, and both summary views. The observables are registered again as local fields 0 and 1 on
 * every pass, so a replaced field object is watched instead of the old one. Any dirty bit makes
 * the pass refresh every view; the bits only decide whether a pass runs.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds R.layout.fragment_activity_detail_body. Dirty bits: 0x1L vm.selectedDate, 0x2L vm.summaryViewModel, 0x4L vm, 0x8L full refresh.
 */
public class FragmentActivityDetailBodyBindingImpl extends FragmentActivityDetailBodyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 1, 3 and 4 are the views with ids, which the base class exposes; 2, 5 and 6 are
        // found through layout tags and kept here; 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.prev_date_click, 1);
        sViewsWithIds.put(R.id.next_date_click, 3);
        sViewsWithIds.put(R.id.chart_view_pager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.main_activity.SummaryTopView mboundView5;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.main_activity.SummaryView mboundView6;
    // variables
    private long mDirtyFlags = -1L;

    public FragmentActivityDetailBodyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, one for each mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentActivityDetailBodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match the two updateRegistration calls in executeBindings and the range
        // that onFieldChange accepts.
        super(bindingComponent, root, 2
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to locate the view, now that it is held in a field; the
        // same applies to the views below.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (com.prisavan.module_interaction.ui.widget.main_activity.SummaryTopView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.prisavan.module_interaction.ui.widget.main_activity.SummaryView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit; since executeBindings only
                // checks for a non-zero value, every view is still rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, whether it came from setVm, an observable or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // The cast throws ClassCastException if the value is not an
            // ActivityDetailBodyViewModel; a null value is accepted.
            setVm((com.prisavan.module_interaction.ui.page.activity.ActivityDetailBodyViewModel) variable);
        }
        else {
            // Any other id is reported as not set, which lets callers try another binding.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.activity.ActivityDetailBodyViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps bits that observables have already queued.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that the vm property changed, then schedules the pass
        // that rereads the model.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observable reports a whole-value change; its bit makes the next pass re-read it
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            synchronized(this) {
                // Example: a change in summaryViewModel arrives as localFieldId 1 and sets 1L << 1
                // = 0x2L.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // A change reported under a specific property id, or for a local field outside 0 and 1, is
        // returned as unhandled and sets no bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.activity.ActivityDetailBodyViewModel vm = mVm;
        // Stops before touching any view when no bit is set, for example when a second
        // executePendingBindings call finds nothing new.
        if (dirtyFlags == 0) {
            return;
        }
        // read vm.selectedDate, registered as local field 0
        var vm_selectedDate = (vm != null) ? vm.selectedDate : null;
        // This registration comes before the vm null check, so when vm is null the slot is
        // registered with null and no longer follows the old field.
        updateRegistration(0, vm_selectedDate);
        // read vm.summaryViewModel, registered as local field 1
        var vm_summaryViewModel = (vm != null) ? vm.summaryViewModel : null;
        updateRegistration(1, vm_summaryViewModel);
        if (vm == null) {
            // a view is set only while its variable is bound
            return;
        }
        // Example: if selectedDate holds null, the arrow is GONE and prevDateClickerVisibility is
        // not called; if it holds a date, the arrow is VISIBLE only when that method returns true.
        this.prevDateClick.setVisibility(safeUnbox((vm_selectedDate == null ? null : vm_selectedDate.get())!=null&&vm.prevDateClickerVisibility((vm_selectedDate == null ? null : vm_selectedDate.get()))) ? View.VISIBLE : View.GONE);
        // The model formats the raw value of selectedDate, which may be null, into the label text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vm.formatSelectedDate((vm_selectedDate == null ? null : vm_selectedDate.get())));
        // Uses the same rule as the previous-date arrow, but asks nextDateClickerVisibility.
        this.nextDateClick.setVisibility(safeUnbox((vm_selectedDate == null ? null : vm_selectedDate.get())!=null&&vm.nextDateClickerVisibility((vm_selectedDate == null ? null : vm_selectedDate.get()))) ? View.VISIBLE : View.GONE);
        // Both summary views get the same object, and get null when the observable or its value is
        // null.
        this.mboundView5.setViewModel(vm_summaryViewModel == null ? null : vm_summaryViewModel.get());
        this.mboundView6.setViewModel(vm_summaryViewModel == null ? null : vm_summaryViewModel.get());
    }
}
