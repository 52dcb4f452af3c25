/*
 * Binds a watch-face center page layout (a root LinearLayout, a RecyclerView and a TextView) to a
 * WatchfaceCenter2ViewModel.LocalCenter. Three things request a rebind: setting the vm, changing
 * its center list, or calling invalidateAll. Each sets a bit in mDirtyFlags under the instance
 * lock. executeBindings later takes and clears those bits, reads centerList and its item binding
 * from the vm, and hands them to the RecyclerView adapter helper. The TextView is visible only
 * while the list is null or empty. The three-column grid layout manager is installed only on a
 * full invalidation.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;

public class ViewWatchfacePagerCcenterOnlineBindingImpl extends ViewWatchfacePagerCcenterOnlineBinding  {

    /**
     * No included layouts and no id-only views are declared, so every bound view is found through
     * its binding tag.
     */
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
    /**
     * Bindings index 2. Its visibility follows the center list size, as computed in
     * executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public ViewWatchfacePagerCcenterOnlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views are mapped: index 0 is the root LinearLayout, 1 the RecyclerView
        // passed to the base class, and 2 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewWatchfacePagerCcenterOnlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot; slot 0 is used for vm.centerList.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker from the view once it has been captured into
        // a field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so the views get their initial state even before any vm is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is the full-rebind bit and replaces the
                // all-ones initial value, and every update block in executeBindings tests for it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed by executeBindings counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known, and any other id returns false. A vm of another type
        // fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel.LocalCenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel.LocalCenter Vm) {
        // The new vm's list is not observed yet; executeBindings registers it on the next pass
        // after reading it from this vm.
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
                // Slot 0 is the only registered observable: the vm's center list.
                return onChangeVmCenterList((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel.LocalCenterItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCenterList(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel.LocalCenterItem> VmCenterList, int fieldId) {
        // Only the catch-all BR._all id marks the list dirty. A true result tells the base class a
        // rebind is needed; other ids are ignored.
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
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel.LocalCenter vm = mVm;
        com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel.LocalCenterItem> vmCenterList = null;
        int vmCenterListSize0 = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel.LocalCenterItem> vmMyWatchfaceCenterOnlineBinding = null;
        int vmCenterListSizeInt08 = 0;
        boolean vmCenterListGetSizeInt0109 = false;

        // 0x7 covers a list change, a vm change and a full invalidation, so any of them recomputes
        // the adapter inputs and the empty-text visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null vm the list and item binding stay null and the size stays 0.
                if (vm != null) {
                    // read vm.centerList
                    vmCenterList = vm.getCenterList();
                    // read vm.myWatchfaceCenterOnlineBinding
                    vmMyWatchfaceCenterOnlineBinding = vm.getMyWatchfaceCenterOnlineBinding();
                }
                // Points slot 0 at the current list and drops the listener on any previous one; a
                // null list only unregisters.
                updateRegistration(0, vmCenterList);


                if (vmCenterList != null) {
                    // read vm.centerList.size()
                    vmCenterListSize0 = vmCenterList.size();
                }


                // read vm.centerList.size() > 0
                vmCenterListGetSizeInt0109 = (vmCenterListSize0) > (0);
            // Records the outcome of the size test in the local copy of the flags only;
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0x7L) != 0) {
                if(vmCenterListGetSizeInt0109) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read vm.centerList.size() > 0 ? View.GONE : View.VISIBLE
                vmCenterListSizeInt08 = ((vmCenterListGetSizeInt0109) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: a list of 4 items gives 4 > 0, so the TextView is GONE. A null vm, a null list
        // or an empty list gives size 0, so it is VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setVisibility(vmCenterListSizeInt08);
            // Hands the item binding and list to the adapter helper; with a null vm both arguments
            // are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, vmMyWatchfaceCenterOnlineBinding, vmCenterList, null, null, null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The grid of 3 columns depends on no variable, so only a full invalidation installs
            // it; a vm or list change alone leaves the layout manager as it is.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.centerList
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): !(vm.centerList.size() > 0)
        flag 4 (0x10L): vm.centerList.size() > 0
    flag mapping end*/
}
