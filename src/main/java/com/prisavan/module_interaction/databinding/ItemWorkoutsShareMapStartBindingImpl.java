/*
 * Fills the share-map start item from a WorkoutDetailItem, putting its type, unit and value
 * strings into three text views. No observable fields are watched, so the views change only after
 * setItem or invalidateAll. Both of these set a dirty bit and request a rebind. executeBindings
 * then takes and clears the bits under the lock and rewrites all three texts together. The vm
 * variable is stored, but no view reads it.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ItemWorkoutsShareMapStartBindingImpl extends ItemWorkoutsShareMapStartBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The center layout carries an id and no expression, so it is looked up by id into slot 4.
        // Slots 0 to 3 hold the root and the three text views.
        sViewsWithIds.put(R.id.layout_center, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemWorkoutsShareMapStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemWorkoutsShareMapStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields because the item's getters return plain strings. Nothing is
        // registered, and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.prisavan.module_interaction.ui.AutoScaleTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.centerTvSportDataType.setTag(null);
        this.centerTvSportDataUnit.setTag(null);
        this.centerTvSportDataValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first binding pass writes all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and lies inside mask 0x5 in executeBindings.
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
            setItem((com.prisavan.module_interaction.ui.page.workouts.WorkoutDetailItem) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.share.ShareWorkoutsGpsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutDetailItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is the item bit, also inside mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.share.ShareWorkoutsGpsViewModel Vm) {
        // Only stores vm. Bit 0x2 is never set and lies outside 0x5, so replacing vm causes no
        // rebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.workouts.WorkoutDetailItem item = mItem;
        java.lang.String itemUnit = null;
        java.lang.String itemValue = null;
        java.lang.String itemType = null;

        // Mask 0x5 joins the item bit and the full-refresh bit. Example: after setItem the flags
        // are 0x1, and 0x1 & 0x5 is 0x1, so all three strings are re-read. A null item leaves them
        // null, which empties the texts.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.unit
                    itemUnit = item.getUnit();
                    // read item.value
                    itemValue = item.getValue();
                    // read item.type
                    itemType = item.getType();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centerTvSportDataType, itemType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centerTvSportDataUnit, itemUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centerTvSportDataValue, itemValue);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x4 before
     * any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
