/*
 * Binds a page that shows watchface center items from vm.centerList in a RecyclerView, and a text
 * view that is shown only while the list is empty. The bits are 0x1 for a list notification, 0x2
 * for vm set and 0x4 for a full rebind. Any of them rebinds the adapter and the empty-state text
 * together. The 3-column grid layout manager is only set on a full rebind.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;

public class ViewWatchfacePagerCcenterBindingImpl extends ViewWatchfacePagerCcenterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    private long mDirtyFlags;

    public ViewWatchfacePagerCcenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 collects the root, the RecyclerView at index 1 and the text view at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewWatchfacePagerCcenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for centerList. bindings[1] becomes the base class's public
        // recyclerView field.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Overwritten right away by invalidateAll.
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in mask 0x7 and is the only bit that installs the layout manager.
                mDirtyFlags = 0x4L;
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
        // Only the vm id is accepted; anything else returns false.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenter Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks 0x2, which is part of mask 0x7, so a new vm re-reads the item binding and the
            // list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCenterList((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCenterList(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem> VmcenterList, int fieldId) {
        // Only a BR._all notification from the list marks it dirty; any other field id returns
        // false.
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
            // Snapshot and clear under the lock, so later changes queue for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenter vm = mVm;
        boolean vmCenterListSizeInt0Int03 = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding vmMyWatchfaceCenterDetailBinding = null;
        int vmCenterListSizeInt0InVmCenterList8InVmCenterList = 0;
        int vmCenterListSize = 0;
        com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem> vmCenterList = null;

        // Mask 0x7 covers all three bits, so any change re-reads the item binding, the list and
        // its size.
        if ((dirtyFlags & 0x7L) != 0) {


            // read vm.getMyWatchfaceCenterDetailBinding()
            if (vm != null) {
                vmMyWatchfaceCenterDetailBinding = (vm.getMyWatchfaceCenterDetailBinding());
            }



                // read vm.centerList
                vmCenterList = (vm != null) ? vm.getCenterList() : null;
                // Moves slot 0 onto the current list, so notifications from a replaced list stop
                // triggering rebinds.
                updateRegistration(0, vmCenterList);




                // read vm.centerList.size()
                vmCenterListSize = (vmCenterList != null) ? vmCenterList.size() : 0;


                // read vm.centerList.size() > 0
                vmCenterListSizeInt0Int03 = vmCenterListSize > 0;
            if ((dirtyFlags & 0x7L) != 0) {
                if (vmCenterListSizeInt0Int03) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read vm.centerList.size() > 0 ? View.GONE : View.VISIBLE
            vmCenterListSizeInt0InVmCenterList8InVmCenterList = ((vmCenterListSizeInt0Int03) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setVisibility(vmCenterListSizeInt0InVmCenterList8InVmCenterList);
            // Hands the adapter the item binding and the list; the remaining four arguments are
            // passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, vmMyWatchfaceCenterDetailBinding, vmCenterList, null, null, null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Done once, on a full rebind: the RecyclerView gets a 3-column grid.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
        }
    }
}
