/*
 * Binds a clock-editing screen to its view model: a LinearLayout root holding a RecyclerView of
 * SelectItem entries and two ColorPickerView widgets. Input arrives through setVm or through
 * listeners on vm.itemViewModels and vm.showColorPicker, and each of these ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. The RecyclerView gets a one-column grid and a horizontal
 * line manager on a full invalidation, and a new adapter whenever the list or the view model
 * changes. Both pickers share one visibility taken from showColorPicker.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

public class FragmentWatchfaceEditClockBindingImpl extends FragmentWatchfaceEditClockBinding {

    /**
     * No included layouts and no id-only view lookups are handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The root LinearLayout (bindings[0]) and the RecyclerView (bindings[1]) are kept here because
     * the superclass constructor only receives the two pickers; the RecyclerView is the target of
     * the layout manager, line manager and adapter bindings.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public FragmentWatchfaceEditClockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a four-slot array whose order the private constructor
        // relies on: 0 is the root LinearLayout, 1 the RecyclerView, and 2 and 3 the two
        // ColorPickerViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWatchfaceEditClockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is how many observables this binding can listen to, matching local ids 0 (item
        // list) and 1 (picker flag) used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.prisavan.module_interaction.ui.widget.ColorPickerView) bindings[2]
            , (com.prisavan.module_interaction.ui.widget.ColorPickerView) bindings[3]
            );
        // The tags only served to locate views during mapBindings, so each bound view has its tag
        // cleared.
        this.fWatchfaceCpvColor.setTag(null);
        this.fWatchfaceCpvGraduatedColor.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every view field is assigned, so the first pass can touch
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone redoes every binding, because it is part of each mask tested in
                // executeBindings (0xd, 0xe and 0x8 itself); requestRebind only schedules the
                // pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set by invalidateAll, setVm or a field listener and not yet consumed by
            // executeBindings means the views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm is the only variable of this layout; any other id returns false and changes nothing,
        // while a vm of another type fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.WatchfaceEditClockFViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceEditClockFViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so the next pass re-reads the list, item binding
            // and picker visibility from the new model, but leaves the layout manager alone
            // because that needs 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; unknown slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem>) object, fieldId);
            case 1 :
                return onChangeVmShowColorPicker((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem> VmItemViewModels, int fieldId) {
        // Only BR._all marks the list dirty (bit 0x1) and returns true to schedule a rebind; other
        // field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowColorPicker(androidx.databinding.ObservableBoolean VmShowColorPicker, int fieldId) {
        if (fieldId == BR._all) {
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
        // Flags are copied and reset under the lock, so a change that arrives while views are
        // updating sets fresh bits and starts another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmShowColorPickerVisibleGone = 0;
        boolean vmShowColorPickerGet = false;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem> vmItemViewModels = null;
        androidx.databinding.ObservableBoolean vmShowColorPicker = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.customize.SelectItem> vmItemViewModelsItemBinding = null;
        com.prisavan.module_interaction.ui.page.customize.WatchfaceEditClockFViewModel Vm = mVm;

        // 0xd is list changed (0x1), new vm (0x4) or full invalidation (0x8); with a null vm the
        // list and item binding stay null.
        if ((dirtyFlags & 0xdL) != 0) {



                if (Vm != null) {
                    // read vm.itemViewModels
                    vmItemViewModels = Vm.itemViewModels;
                    // read vm.itemViewModelItemBinding
                    vmItemViewModelsItemBinding = Vm.itemViewModelItemBinding;
                }
                // Registering slot 0 again moves the listener onto the current list; passing null
                // drops it from any earlier list.
                updateRegistration(0, vmItemViewModels);


        }
        // 0xe is picker flag changed (0x2), new vm (0x4) or full invalidation (0x8).
        if ((dirtyFlags & 0xeL) != 0) {



                if (Vm != null) {
                    // read vm.showColorPicker
                    vmShowColorPicker = Vm.showColorPicker;
                }
                updateRegistration(1, vmShowColorPicker);


                // With a null vm or showColorPicker the value stays false, so setVm(null) leaves
                // both pickers GONE.
                if (vmShowColorPicker != null) {
                    // read vm.showColorPicker.get()
                    vmShowColorPickerGet = vmShowColorPicker.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if(vmShowColorPickerGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read vm.showColorPicker.get() ? View.VISIBLE : View.GONE
                    vmShowColorPickerVisibleGone = ((vmShowColorPickerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // GONE takes the pickers out of the LinearLayout's layout entirely, not just out of
            // sight.
            this.fWatchfaceCpvColor.setVisibility(vmShowColorPickerVisibleGone);
            this.fWatchfaceCpvGraduatedColor.setVisibility(vmShowColorPickerVisibleGone);
        }
        // Only a full invalidation applies the layout manager and line manager, so setVm and list
        // changes never replace them; grid(1) gives a single column.
        if ((dirtyFlags & 0x8L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView1, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(1));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView1, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The trailing nulls supply no custom adapter, item ids, view holder factory or diff
            // config.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, vmItemViewModelsItemBinding, vmItemViewModels, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.itemViewModels
        flag 1 (0x2L): vm.showColorPicker
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.showColorPicker.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): vm.showColorPicker.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
