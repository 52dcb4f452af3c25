/*
 * Binds a wallpaper-editing screen to its view model: a LinearLayout root with a RecyclerView of
 * SelectItem entries and two ColorPickerView widgets. setVm and listeners on vm.itemViewModels and
 * vm.showColorPicker record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits and applies only the affected views. The list is
 * laid out as a three-column grid set once per full invalidation, its adapter follows the list and
 * item binding, and the pickers are shown or removed together by showColorPicker.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

public class FragmentWatchfaceEditWallpagerBindingImpl extends FragmentWatchfaceEditWallpagerBinding {

    /**
     * mapBindings gets neither included layouts nor id-only view lookups.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The superclass only stores the pickers, so the root LinearLayout and the RecyclerView are
     * held here; the RecyclerView takes the grid and adapter bindings.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public FragmentWatchfaceEditWallpagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots in a fixed order: root LinearLayout, RecyclerView, then the two
        // ColorPickerViews, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWatchfaceEditWallpagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 covers the two observable slots, 0 for the item list and 1 for
        // showColorPicker.
        super(bindingComponent, root, 2
            , (com.prisavan.module_interaction.ui.widget.ColorPickerView) bindings[2]
            , (com.prisavan.module_interaction.ui.widget.ColorPickerView) bindings[3]
            );
        // Tags used to find the views while mapping are not needed afterwards, so each is cleared.
        this.fWatchfaceCpvColor.setTag(null);
        this.fWatchfaceCpvGraduatedColor.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        // The root view is linked to this binding before the first invalidation.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in the 0xd, 0xe and 0x8 masks, so this one bit makes the next pass
                // rebuild grid, adapter and picker visibility.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means at least one change has been recorded but not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unrecognised variable ids return false so the caller can tell the layout has no such
        // variable.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.WatchfaceEditWallpaperFViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceEditWallpaperFViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 triggers the adapter (0xd) and visibility (0xe) work but not the grid, which
            // only 0x8 applies.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must stay in step with the updateRegistration calls in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem>) object, fieldId);
            case 1 :
                return onChangeVmShowColorPicker((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem> VmItemViewModels, int fieldId) {
        // Only BR._all sets 0x1 and schedules a rebind; other ids leave the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowColorPicker(androidx.databinding.ObservableBoolean VmShowColorPicker, int fieldId) {
        // Same rule for the picker flag, which sets 0x2.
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
        synchronized(this) {
            // Reading and zeroing under the same lock means bits set during this pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmShowColorPickerVisibleGone = 0;
        boolean vmShowColorPickerGet = false;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem> vmItemViewModels = null;
        androidx.databinding.ObservableBoolean vmShowColorPicker = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.customize.SelectItem> vmItemViewModelsItemBinding = null;
        com.prisavan.module_interaction.ui.page.customize.WatchfaceEditWallpaperFViewModel Vm = mVm;

        // Entered for a list change, a new vm or a full invalidation; a null vm leaves both list
        // and item binding null.
        if ((dirtyFlags & 0xdL) != 0) {



                if (Vm != null) {
                    // read vm.itemViewModels
                    vmItemViewModels = Vm.itemViewModels;
                    // read vm.itemViewModelItemBinding
                    vmItemViewModelsItemBinding = Vm.itemViewModelItemBinding;
                }
                // The listener follows whichever list is current, and a null list just unregisters
                // slot 0.
                updateRegistration(0, vmItemViewModels);


        }
        // Entered for a picker-flag change, a new vm or a full invalidation.
        if ((dirtyFlags & 0xeL) != 0) {



                if (Vm != null) {
                    // read vm.showColorPicker
                    vmShowColorPicker = Vm.showColorPicker;
                }
                updateRegistration(1, vmShowColorPicker);


                // A missing vm or flag reads as false, which yields GONE below.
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

            // Both pickers always receive the same value; GONE also frees their space in the
            // LinearLayout.
            this.fWatchfaceCpvColor.setVisibility(vmShowColorPickerVisibleGone);
            this.fWatchfaceCpvGraduatedColor.setVisibility(vmShowColorPickerVisibleGone);
        }
        // grid(3) lays the items out three per row; only full invalidation sets it.
        if ((dirtyFlags & 0x8L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView1, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Rebuilt for list, vm or full-invalidation changes, with no custom adapter, ids,
            // holder factory or diff config.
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
