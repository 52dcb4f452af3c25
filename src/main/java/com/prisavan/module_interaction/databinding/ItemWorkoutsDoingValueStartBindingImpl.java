/*
 * Binds one row layout to a WorkoutDoingItem. The item's type, value and unit strings go into
 * three text views. The value sits in an ObservableField, so a change to it alone triggers a
 * rebind of the value text. Setters and field callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and refreshes just the
 * views whose bits are set. The vm variable is stored, but no view reads it.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ItemWorkoutsDoingValueStartBindingImpl extends ItemWorkoutsDoingValueStartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the center ConstraintLayout is found by id, and it lands in slot 4 of the array
        // that mapBindings fills.
        sViewsWithIds.put(R.id.layout_center, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemWorkoutsDoingValueStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the root LinearLayout, 1 the type text, 2 the value text, 3
        // the unit text and 4 the center layout. The private constructor's casts rely on this
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemWorkoutsDoingValueStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, for the observable item.value, which executeBindings
        // registers as field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Once the views are mapped, their tags are cleared so they no longer carry binding
        // markers.
        this.centerTvSportDataType.setTag(null);
        this.centerTvSportDataUnit.setTag(null);
        this.centerTvSportDataValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the layout fully dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both masks used by executeBindings (0xb and 0xa), so it alone
                // refreshes all three texts. Assigning rather than OR-ing drops other pending
                // bits, which that full refresh covers anyway.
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
            setItem((com.prisavan.module_interaction.ui.page.workouts.WorkoutDoingItem) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutDoingItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks the item as replaced, which re-reads value, type and unit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel Vm) {
        // No dirty bit or rebind is set here, because bit 0x4 is in no mask and the views never
        // depend on vm.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemValue(androidx.databinding.ObservableField<java.lang.String> Item_Value, int fieldId) {
        // Only a whole-object change (BR._all) counts. Any other field id returns false and
        // schedules nothing.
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
            // Flags are taken and cleared under the lock, so bits set by another thread during
            // binding survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.workouts.WorkoutDoingItem item = mItem;
        java.lang.String itemValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemValue = null;
        java.lang.String itemUnit = null;
        java.lang.String itemType = null;

        // Mask 0xb covers item.value, item and the full-refresh bit. Example: if only the value
        // changes, the flags are 0x1. 0x1 & 0xb is nonzero, so the value text updates, while 0x1 &
        // 0xa is zero, so type and unit are left alone.
        if ((dirtyFlags & 0xbL) != 0) {


                if (item != null) {
                    // read item.value
                    itemValue = item.getValue();
                }
            // Moves the listener to the current item's ObservableField. With a null item,
            // itemValue stays null and the previous registration is dropped.
            updateRegistration(0, itemValue);


                if (itemValue != null) {
                    // read item.value.get()
                    itemValueGet = itemValue.get();
                }
        }
        // Type and unit come from plain getters, so they are re-read only when the item is
        // replaced or everything is invalidated (mask 0xa).
        if ((dirtyFlags & 0xaL) != 0) {

                if (item != null) {
                    // read item.unit
                    itemUnit = item.getUnit();
                    // read item.type
                    itemType = item.getType();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centerTvSportDataType, itemType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centerTvSportDataUnit, itemUnit);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null item or a null ObservableField leaves itemValueGet null, and the view
            // receives that null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centerTvSportDataValue, itemValueGet);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.value
        flag 1 (0x2L): item
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
