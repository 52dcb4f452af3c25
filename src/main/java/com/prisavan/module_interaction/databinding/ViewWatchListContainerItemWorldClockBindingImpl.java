/*
 * Binds a world clock row: a delete icon, a card, and a clock widget fed with item.worldClockCity.
 * Setters and the vm.deletable observable set bits in mDirtyFlags: 0x1 for deletable changed, 0x2
 * for vm set, 0x4 for item set and 0x8 for a full rebind. executeBindings applies only the views
 * those bits affect. A single click listener on the delete icon asks the view model's
 * worldClockModel to delete the current item.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;

/**
 * Implements the callback Listener; only one callback object, with id 1, calls back into
 * _internalCallbackOnClick.
 */
public class ViewWatchListContainerItemWorldClockBindingImpl extends ViewWatchListContainerItemWorldClockBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView2;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.WatchClockWidget mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback162;
    /**
     * Pending-change bits, always accessed under synchronized(this).
     */
    private long mDirtyFlags;

    public ViewWatchListContainerItemWorldClockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 fills bindings[0..3] with the root, the delete icon, the card and the clock
        // widget.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewWatchListContainerItemWorldClockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which watches vm.deletable.
        super(bindingComponent, root, 1
            );
        // Overwritten right away by invalidateAll.
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.widget.WatchClockWidget) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback162 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in mask 0xb, mask 0xc and the setup block, so it triggers a full bind.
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
        // An id other than vm or item returns false without changing anything.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.WorldClockItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 only hits mask 0xb: the delete icon's visibility is recomputed and slot 0 is
            // moved to the new vm's deletable field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.WorldClockItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 only hits mask 0xc. For example, setting a new item re-reads worldClockCity and
            // leaves the delete icon untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDeletable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDeletable(androidx.databinding.ObservableBoolean Vmdeletable, int fieldId) {
        // Only BR._all marks the slot dirty; other field ids return false.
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
            // Snapshot and clear under the lock; changes that arrive during binding go to the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmDeletableViewVISIBLEViewGONE = 0;
        com.prisavan.module_service.device_bean.MyWorldClockCity itemWorldClockCity = null;
        boolean vmDeletableGet = false;
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmDeletable = null;
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.WorldClockItem item = mItem;

        // Mask 0xb is 0x1 | 0x2 | 0x8: deletable changed, vm set, or a full rebind.
        if ((dirtyFlags & 0xbL) != 0) {



                // read vm.deletable
                vmDeletable = (vm != null) ? vm.deletable : null;
                // Re-points slot 0 at the current vm's deletable field, or clears it when vm is
                // null.
                updateRegistration(0, vmDeletable);


                if (vmDeletable != null) {
                    // read vm.deletable.get()
                    vmDeletableGet = vmDeletable.get();
                }
            if ((dirtyFlags & 0xbL) != 0) {
                if (vmDeletableGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read vm.deletable.get() ? View.VISIBLE : View.GONE
            vmDeletableViewVISIBLEViewGONE = ((vmDeletableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc is 0x4 | 0x8. A null item passes a null city to the widget.
        if ((dirtyFlags & 0xcL) != 0) {



                // read item.worldClockCity
                itemWorldClockCity = (item != null) ? item.worldClockCity : null;
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Done only on a full rebind: the delete click listener and a fixed corner radius of
            // 10.
            this.mboundView1.setOnClickListener(mCallback162);
            this.mboundView2.setAutoCornerRadius(10);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Applies the delete icon visibility computed above.
            this.mboundView1.setVisibility(vmDeletableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Hands the widget the city of the current item.
            this.mboundView3.setWorldClockCity(itemWorldClockCity);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel vm = mVm;
        // item
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.WorldClockItem item = mItem;
        // vm.worldClockModel
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.WorldClockModel vmWorldClockModel = null;



        // Only one callback exists, so sourceId is not checked. mVm and mItem are read at click
        // time; a null vm or worldClockModel does nothing, and a null item is passed on as is.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vmWorldClockModel = vm.worldClockModel;
            if (vmWorldClockModel != null) {
                // vm.worldClockModel.deleteWorldClockItem(item)
                vmWorldClockModel.deleteWorldClockItem(item);
            }
        }
    }
}
