/*
 * Shows one menstrual state choice whose icon depends on its type and selection. When item and vm
 * are bound, the ImageView gets MenstrualStateRes.getImage(item.type, selected), and a tap runs
 * vm.stateClickCommand with the item. The observable item.isSelect is watched as local field 0.
 * Flipping it sets bit 0x1 through onFieldChange, and the pass that follows recomputes the image.
 * executeBindings clears all bits first, re-registers the observable, then writes the views.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds R.layout.rv_menstrual_state_items. Dirty bits: 0x1L item.isSelect, 0x2L item, 0x4L vm, 0x8L full refresh.
 */
public class RvMenstrualStateItemsBindingImpl extends RvMenstrualStateItemsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
    // variables
    private long mDirtyFlags = -1L;

    public RvMenstrualStateItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RvMenstrualStateItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved; updateRegistration(0, ...) puts item.isSelect in it.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2, not 0x1: the lowest bit belongs to the isSelect observable in slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Only slot 0 exists, so only isSelect changes reported as BR._all are accepted. Returning
     * true makes ViewDataBinding schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observable reports a whole-value change; its bit makes the next pass re-read it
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item item = mItem;
        com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel vm = mVm;
        if (dirtyFlags == 0) {
            return;
        }
        // read item.isSelect, registered as local field 0
        var item_isSelect = (item != null) ? item.isSelect : null;
        // Runs before the null check so the watch follows the current item even while vm is null.
        // A new item moves the listener to its isSelect, and a null item or null isSelect drops
        // the watch on the old one.
        updateRegistration(0, item_isSelect);
        // An isSelect change while vm is null still triggers a pass, which stops here after
        // clearing the flags.
        if (item == null || vm == null) {
            // a view is set only while its variable is bound
            return;
        }
        // safeUnbox turns a missing observable or a null value into the primitive default before
        // getImage sees it.
        this.mboundView1.setImageResource(com.prisavan.module_interaction.core.MenstrualStateRes.getImage(item.type,safeUnbox((item_isSelect == null ? null : item_isSelect.get()))));
        // The listener reads stateClickCommand from the captured vm at tap time and passes the
        // captured item.
        this.mboundView1.setOnClickListener(v -> vm.stateClickCommand.execute(item));
    }

}
