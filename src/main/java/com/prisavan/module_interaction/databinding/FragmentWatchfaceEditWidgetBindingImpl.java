/*
 * Binds a widget-editing screen to its view model: a LinearLayout root with a RecyclerView of
 * SelectItem entries and two ColorPickerView widgets. Unlike the clock and wallpaper screens, the
 * column count also comes from the view model, so three observables are tracked:
 * vm.itemViewModels, vm.grid and vm.showColorPicker. Each change, like setVm, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits and then reapplies
 * only the adapter, the grid layout manager or the picker visibility, as those bits require.
 * Hidden pickers here stay INVISIBLE rather than GONE.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

public class FragmentWatchfaceEditWidgetBindingImpl extends FragmentWatchfaceEditWidgetBinding {

    /**
     * No included layouts or id-only lookups are given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Held here because the superclass keeps only the pickers; the RecyclerView receives both the
     * layout manager and the adapter.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public FragmentWatchfaceEditWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 3 hold the root LinearLayout, the RecyclerView and the two ColorPickerViews,
        // in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWatchfaceEditWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 item list, 1 grid, 2 showColorPicker.
        super(bindingComponent, root, 3
            , (com.prisavan.module_interaction.ui.widget.ColorPickerView) bindings[2]
            , (com.prisavan.module_interaction.ui.widget.ColorPickerView) bindings[3]
            );
        // Tags were only needed to locate views during mapping and are cleared.
        this.fWatchfaceCpvColor.setTag(null);
        this.fWatchfaceCpvGraduatedColor.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs after all view fields are set so the first pass can reach each one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here full invalidation is bit 0x10, present in all three masks (0x19, 0x1a,
                // 0x1c), so one bit refreshes adapter, grid and pickers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any recorded change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only vm is known; other ids return false, and a vm of the wrong type fails the cast.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.WatchfaceEditWidgetViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceEditWidgetViewModule Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The view model bit is 0x8 here, inside all three masks, so a new model also rebuilds
            // the grid from its grid value, which the clock and wallpaper screens only do on full
            // invalidation.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match those in executeBindings; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem>) object, fieldId);
            case 1 :
                return onChangeVmGrid((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmShowColorPicker((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem> VmItemViewModels, int fieldId) {
        // Only BR._all counts; it sets 0x1 and returns true so a rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGrid(androidx.databinding.ObservableInt VmGrid, int fieldId) {
        // A grid change sets 0x2, which later rebuilds the layout manager with the new column
        // count.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowColorPicker(androidx.databinding.ObservableBoolean VmShowColorPicker, int fieldId) {
        // A picker-flag change sets 0x4.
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
        // The copy-and-clear under the lock keeps changes made during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmShowColorPickerVisibleInvisible = 0;
        boolean vmShowColorPickerGet = false;
        int vmGridGet = 0;
        androidx.databinding.ObservableBoolean vmShowColorPicker = null;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem> vmItemViewModels = null;
        me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.LayoutManagerFactory vmGridGrid = null;
        androidx.databinding.ObservableInt vmGrid = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.customize.SelectItem> vmItemViewModelsItemBinding = null;
        com.prisavan.module_interaction.ui.page.customize.WatchfaceEditWidgetViewModule Vm = mVm;

        // 0x19 is list changed (0x1), new vm (0x8) or full invalidation (0x10).
        if ((dirtyFlags & 0x19L) != 0) {



                if (Vm != null) {
                    // read vm.itemViewModels
                    vmItemViewModels = Vm.itemViewModels;
                    // read vm.itemViewModelItemBinding
                    vmItemViewModelsItemBinding = Vm.itemViewModelItemBinding;
                }
                // Slot 0 listens to the current list; null unregisters it.
                updateRegistration(0, vmItemViewModels);


        }
        // 0x1a is grid changed (0x2), new vm or full invalidation; for example vm.grid set to 4
        // sets 0x2 and leads to grid(4) below.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (Vm != null) {
                    // read vm.grid
                    vmGrid = Vm.grid;
                }
                // Listening on vm.grid is what lets a later set() on it reach onChangeVmGrid.
                updateRegistration(1, vmGrid);


                if (vmGrid != null) {
                    // read vm.grid.get()
                    vmGridGet = vmGrid.get();
                }
                // A fresh layout manager factory is built each time this block runs, from the grid
                // value just read.
                vmGridGrid = me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(vmGridGet);
        }
        // 0x1c is picker flag changed (0x4), new vm or full invalidation.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (Vm != null) {
                    // read vm.showColorPicker
                    vmShowColorPicker = Vm.showColorPicker;
                }
                updateRegistration(2, vmShowColorPicker);


                // A missing vm or flag reads as false, giving INVISIBLE.
                if (vmShowColorPicker != null) {
                    // read vm.showColorPicker.get()
                    vmShowColorPickerGet = vmShowColorPicker.get();
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if(vmShowColorPickerGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read vm.showColorPicker.get() ? View.VISIBLE : View.INVISIBLE
                    vmShowColorPickerVisibleInvisible = ((vmShowColorPickerGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // INVISIBLE hides the pickers but keeps their space in the layout, so the list does
            // not shift when they appear.
            this.fWatchfaceCpvColor.setVisibility(vmShowColorPickerVisibleInvisible);
            this.fWatchfaceCpvGraduatedColor.setVisibility(vmShowColorPickerVisibleInvisible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs on a grid change, a new vm or full invalidation, not only once as in the clock
            // and wallpaper screens.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView1, vmGridGrid);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // No custom adapter, ids, view holder factory or diff config are passed.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, vmItemViewModelsItemBinding, vmItemViewModels, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.itemViewModels
        flag 1 (0x2L): vm.grid
        flag 2 (0x4L): vm.showColorPicker
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.showColorPicker.get() ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): vm.showColorPicker.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
