/*
 * Keeps a three-view tile in step with a WatchfaceCollects bean. The TextView shows getName, and
 * the ImageView gets getThumbnail through ImageViewAdapter.setImageUri. A tap on the ImageView
 * passes the item to vm.installWatch. setItem, setVm and invalidateAll set bits 0x1, 0x2 and 0x4
 * and request a rebind. executeBindings takes and clears the bits under the lock and checks both
 * blocks against 0x7.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * One online face: thumbnail and name; a tap installs it (vm.installWatch).
 */
public class RvOnlineWatchfaceItemBindingImpl extends RvOnlineWatchfaceItemBinding {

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
    private final android.widget.TextView mboundView2;

    public RvOnlineWatchfaceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three tagged views come back from mapBindings in an array indexed 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvOnlineWatchfaceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first pass therefore runs with bit 0x4 even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.item == variableId) {
            setItem((com.prisavan.module_service.bean.WatchfaceCollects) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.OnLineViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.prisavan.module_service.bean.WatchfaceCollects Item) {
        this.mItem = Item;
        synchronized(this) {
            // Repeated setItem calls before a pass collapse into one update, since the bit is only
            // or-ed in and the pass reads mItem once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.OnLineViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were declared, so the empty range 0 <= localFieldId < 0 makes every call
        // return false.
        if (localFieldId >= 0 && localFieldId < 0 && fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            // Setters take the same lock, so a bit set while the views are being written is kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.prisavan.module_service.bean.WatchfaceCollects item = mItem;
        com.prisavan.module_interaction.ui.page.customize.OnLineViewModel vm = mVm;
        // A null item clears the name and passes a null thumbnail URI to the adapter.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView2.setText(item != null ? item.getName() : null);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.mboundView1, item != null ? item.getThumbnail() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The listener depends on vm, not item. With vm null it is cleared; with vm set it is
            // made even for a null item, which is then what installWatch.execute receives. Both
            // locals are captured, so a tap uses the pair bound at the last pass.
            this.mboundView1.setOnClickListener(vm != null ? callbackArg_0 -> vm.installWatch.execute(item) : null);
        }
    }

    /**
     * Overwritten with 0x4 by invalidateAll in the constructor, since this initializer runs before
     * the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
