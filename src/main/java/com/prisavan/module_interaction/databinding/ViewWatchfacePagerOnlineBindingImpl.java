/*
 * Concrete binding for view_watchface_pager_online that feeds its RecyclerView from a
 * WatchfaceOnlineDetailViewModel.LocalCenter. Setting the vm or changing its center list sets a
 * dirty bit under the instance lock and requests a rebind. executeBindings then consumes the bits,
 * re-registers the list in observable slot 0, and passes the list and its item binding to the
 * RecyclerView adapter helper. The three-column grid layout manager is applied only on a full
 * invalidation, and before the adapter in that pass.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;

public class ViewWatchfacePagerOnlineBindingImpl extends ViewWatchfacePagerOnlineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewWatchfacePagerOnlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views are mapped: index 0 is the root SmartRefreshLayout and index 1 the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewWatchfacePagerOnlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, is reserved for the center list.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4 alone, the full-rebind bit, which executeBindings
                // treats as dirtying every expression.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left unconsumed by executeBindings counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.vm is reported back as not set.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.WatchfaceOnlineDetailViewModel.LocalCenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceOnlineDetailViewModel.LocalCenter Vm) {
        // The new vm's list is observed only once executeBindings reads it and calls
        // updateRegistration.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the center list, the only observed field.
                return onChangeVmCenterList((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.customize.WatchfaceOnlineDetailViewModel.LocalCenterItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCenterList(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.customize.WatchfaceOnlineDetailViewModel.LocalCenterItem> VmCenterList, int fieldId) {
        // Only BR._all marks the list dirty; returning true has the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock lets a change that arrives mid-pass set new bits for a
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.customize.WatchfaceOnlineDetailViewModel.LocalCenter vm = mVm;
        com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.customize.WatchfaceOnlineDetailViewModel.LocalCenterItem> vmCenterList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.customize.WatchfaceOnlineDetailViewModel.LocalCenterItem> vmMyWatchfaceCenterDetailBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null vm leaves both the list and the item binding null, and the adapter helper
                // then receives nulls.
                if (vm != null) {
                    // read vm.centerList
                    vmCenterList = vm.getCenterList();
                    // read vm.myWatchfaceCenterDetailBinding
                    vmMyWatchfaceCenterDetailBinding = vm.getMyWatchfaceCenterDetailBinding();
                }
                // Repoints slot 0 at the current list so its changes reach onFieldChange; a null
                // list only drops the old listener.
                updateRegistration(0, vmCenterList);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs before the adapter block in the same pass, so on the first pass the grid of 3
            // columns is attached before the adapter is set.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any of the three bits, so replacing the vm or changing the list both pass
            // the adapter helper fresh inputs.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, vmMyWatchfaceCenterDetailBinding, vmCenterList, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.centerList
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
