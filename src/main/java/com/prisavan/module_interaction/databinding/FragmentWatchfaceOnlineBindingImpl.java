/*
 * Keeps the online watch face grid in step with its OnLineViewModel through three dirty bits: 0x1
 * for a change in the watched list, 0x2 for a new vm and 0x4 for a full refresh. setVm,
 * onFieldChange and invalidateAll set bits and request a rebind. executeBindings takes and clears
 * them, then rebuilds the adapter from the vm's list and item binding; the grid layout manager is
 * set only on a full refresh.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds fragment_watchface_online: the views by id and the lists/texts/clicks of its variables.
 */
public class FragmentWatchfaceOnlineBindingImpl extends FragmentWatchfaceOnlineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // swiperefresh has an id but no binding expression, so mapBindings places it by id in slot
        // 2. The root and the list come from their binding tags into slots 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swiperefresh, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWatchfaceOnlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWatchfaceOnlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the vm's onLineItemViewModels list.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged views are cleared here; swiperefresh was mapped by id.
        this.onlineRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks in executeBindings (0x7 and 0x4), so the first pass
                // sets both the layout manager and the adapter.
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
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.OnLineViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.OnLineViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // A new vm rebinds the adapter (0x2 falls inside 0x7) but keeps the layout manager.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the list, is registered. Example: a list change sets 1L << 0 = 0x1, which
        // meets the 0x7 mask and resets the adapter.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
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
            // Taken and cleared under the lock, so bits set during this pass wait for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.customize.OnLineViewModel vm = mVm;
        com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_service.bean.WatchfaceCollects> list0 = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_service.bean.WatchfaceCollects> itemBinding0 = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // read vm.onLineItemViewModels
                list0 = vm.onLineItemViewModels;
                itemBinding0 = vm.onLineItemViewModelItemHABinding;
            }
            // A null vm registers null, which drops the listener on any earlier list.
            updateRegistration(0, list0);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Three-column grid.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.onlineRv, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.onlineRv, itemBinding0, list0, null, null, null, null);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
