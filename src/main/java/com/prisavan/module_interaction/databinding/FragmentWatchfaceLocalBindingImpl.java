/*
 * Keeps the local watch face page in step with its LocalWatchfaceViewModel through dirty bits: 0x1
 * for a change in the local list, 0x2 for a change in the system list, 0x4 for a new vm and 0x8
 * for a full refresh. setVm, onFieldChange and invalidateAll set bits and request a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * mask matches. Each list it reads is registered as an observed field, so later changes to that
 * list come back through onFieldChange.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds fragment_watchface_local: the views by id and the lists/texts/clicks of its variables; a tap on
 * the page runs vm.hideDeleteClickCommand.
 */
public class FragmentWatchfaceLocalBindingImpl extends FragmentWatchfaceLocalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds the root and both lists
        // by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Three slots: 0 is the root LinearLayout, 1 the local list and 2 the system list, matching
     * the casts in the private constructor.
     */
    public FragmentWatchfaceLocalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWatchfaceLocalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The mapping tags are no longer needed once mapBindings has filled the array.
        this.mboundView0.setTag(null);
        this.fWatchfaceLocalRv.setTag(null);
        this.fWatchfaceSystemRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask in executeBindings (0xd, 0xe, 0xc and 0x8), so the
                // next pass redoes every view.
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
        // Only the vm variable belongs to this layout. Any other id returns false, so the caller
        // can tell the value was not applied.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 falls inside 0xd, 0xe and 0xc but not 0x8, so a new vm re-reads both lists and
            // the click command while the existing layout managers stay in place.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the two registered lists (ids 0 and 1) count, and only for whole-value changes.
        // Example: a change in the system list sets 1L << 1 = 0x2. That passes the 0xe mask but
        // not 0xd, so only the system list's adapter is reset.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            synchronized(this) {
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
            // The flags are copied and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel vm = mVm;
        com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem> list0 = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem> itemBinding0 = null;
        // 0xd = 0x1 | 0x4 | 0x8: the local list changed, the vm changed, or a full refresh is due.
        if ((dirtyFlags & 0xdL) != 0) {
            if (vm != null) {
                // read vm.localSystemItemViewModels
                list0 = vm.localSystemItemViewModels;
                itemBinding0 = vm.customizeItemViewModelHAItemBinding;
            }
            // With a null vm, list0 stays null; registering null drops the listener on any earlier
            // list.
            updateRegistration(0, list0);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Three-column grid, installed only on a full refresh.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.fWatchfaceLocalRv, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.fWatchfaceLocalRv, itemBinding0, list0, null, null, null, null);
        }
        com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.LocalSystemItem> list1 = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.LocalSystemItem> itemBinding1 = null;
        // 0xe = 0x2 | 0x4 | 0x8, the system list counterpart of 0xd.
        if ((dirtyFlags & 0xeL) != 0) {
            if (vm != null) {
                // read vm.systemSystemItemViewModels
                list1 = vm.systemSystemItemViewModels;
                itemBinding1 = vm.systemItemViewModelItemBinding;
            }
            updateRegistration(1, list1);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.fWatchfaceSystemRv, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.fWatchfaceSystemRv, itemBinding1, list1, null, null, null, null);
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand vmHideDeleteClickCommand = null;
        // 0xc = 0x4 | 0x8: the command comes only from the vm, so list changes never rebind the
        // click.
        if ((dirtyFlags & 0xcL) != 0) {
            if (vm != null) {
                // read vm.hideDeleteClickCommand
                vmHideDeleteClickCommand = vm.hideDeleteClickCommand;
            }
            // a tap beside the faces leaves delete mode
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, vmHideDeleteClickCommand, false);
        }
    }

    /**
     * All ones until the constructor's call to invalidateAll replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
