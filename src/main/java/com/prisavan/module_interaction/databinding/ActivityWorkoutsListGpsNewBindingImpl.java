/*
 * Keeps the GPS workout list screen in step with its view model: the date arrows, the
 * selected-date label and the list adapter follow vm.selectedDate and vm.items. Changes arrive
 * three ways, setVm, an observable firing onFieldChange, or invalidateAll, and each sets a bit in
 * mDirtyFlags and leads to a rebind. executeBindings later takes and clears the bits under the
 * lock, re-registers both observables against the current view model, and rewrites every bound
 * view. The lock guards only the flag word; view writes happen outside it.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds R.layout.activity_workouts_list_gps_new. Dirty bits: 0x1L vm.selectedDate, 0x2L vm.items, 0x4L vm, 0x8L full refresh.
 */
public class ActivityWorkoutsListGpsNewBindingImpl extends ActivityWorkoutsListGpsNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array that mapBindings fills; slot 0 is the
        // root and slot 7 is the RecyclerView, which gets no id entry.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.next_date_click, 2);
        sViewsWithIds.put(R.id.pre_date_click, 3);
        sViewsWithIds.put(R.id.select_data_click, 4);
        sViewsWithIds.put(R.id.swiperefresh, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityWorkoutsListGpsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, six id views, and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWorkoutsListGpsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved, matching the two observables registered in
        // executeBindings.
        super(bindingComponent, root, 2
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds even if setVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: executeBindings rewrites all views whichever bit is
                // set, so the full-refresh bit alone is enough.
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
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel) variable);
        }
        else {
            // Unknown variable ids are left untouched and reported back as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4L; a new view model also needs selectedDate and items re-registered, which
            // executeBindings does on every pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observable reports a whole-value change; its bit makes the next pass re-read it
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            synchronized(this) {
                // Local field 0 sets 0x1L and field 1 sets 0x2L; a fieldId other than BR._all, or
                // an id outside 0 to 1, is ignored and returns false.
                mDirtyFlags |= 1L << localFieldId;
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
            // Clearing under the lock means a change arriving mid-pass sets fresh bits and
            // schedules another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel vm = mVm;
        if (dirtyFlags == 0) {
            return;
        }
        // read vm.selectedDate, registered as local field 0
        var vm_selectedDate = (vm != null) ? vm.selectedDate : null;
        // updateRegistration moves the listener to whatever observable is current, so replacing
        // vm.selectedDate or the view model moves the listener with it; null unregisters.
        updateRegistration(0, vm_selectedDate);
        // read vm.items, registered as local field 1
        var vm_items = (vm != null) ? vm.items : null;
        updateRegistration(1, vm_items);
        if (vm == null) {
            // a view is set only while its variable is bound
            return;
        }
        // Visible only when a date is selected and the view model's check returns true; for
        // example a null selectedDate gives false before nextDateClickerVisibility is called, so
        // the arrow becomes GONE.
        this.nextDateClick.setVisibility(safeUnbox((vm_selectedDate == null ? null : vm_selectedDate.get())!=null&&vm.nextDateClickerVisibility((vm_selectedDate == null ? null : vm_selectedDate.get()))) ? View.VISIBLE : View.GONE);
        this.preDateClick.setVisibility(safeUnbox((vm_selectedDate == null ? null : vm_selectedDate.get())!=null&&vm.prevDateClickerVisibility((vm_selectedDate == null ? null : vm_selectedDate.get()))) ? View.VISIBLE : View.GONE);
        // formatSelectedDate receives null when no date is selected, so it must handle that case.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectDataClick, vm.formatSelectedDate((vm_selectedDate == null ? null : vm_selectedDate.get())));
        // The four trailing nulls leave the adapter's optional hooks unset; vm_items is null when
        // vm.items is null.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView7, vm.itemBinding, vm_items, null, null, null, null);
    }

}
