/*
 * Binds a workout detail cell: the item's type, value and unit strings go into three text views,
 * and nothing else is bound. Only setItem and invalidateAll set dirty bits and request a rebind.
 * executeBindings reads the three strings once per pass when the item bit 0x1 or the refresh bit
 * 0x4 is set. setVm only stores the model, because no binding reads it.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ItemWorkoutsDetailValueStartBindingImpl extends ItemWorkoutsDetailValueStartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // layout_center has an id but no binding expression, so it is placed by id into slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_center, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemWorkoutsDetailValueStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, type at 1, value at 2, unit at 3 and the id-only container at
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemWorkoutsDetailValueStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are reserved, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.prisavan.module_interaction.ui.AutoScaleTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Only the tagged views have their tags cleared; layoutCenter was located by id and is
        // left as it is.
        this.centerTvSportDataType.setTag(null);
        this.centerTvSportDataUnit.setTag(null);
        this.centerTvSportDataValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside mask 0x5, so the first pass fills all three texts.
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
            setVm((com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutDetailItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Besides the refresh bit, bit 0x1 is the only input to the text bindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailViewModel Vm) {
        // No dirty bit, notification or rebind here: no view reads vm, so a new model changes
        // nothing on screen.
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
            // Copying and clearing under the lock keeps a setItem made during this pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemUnit = null;
        com.prisavan.module_interaction.ui.page.workouts.WorkoutDetailItem item = mItem;
        java.lang.String itemType = null;
        java.lang.String itemValue = null;

        // Mask 0x5 means item or full refresh, and a null item sets all three texts to null. For
        // example, setItem on a fresh binding leaves 0x4 | 0x1 = 0x5, and one pass writes type,
        // value and unit.
        if ((dirtyFlags & 0x5L) != 0) {



                // read item != null
                boolean itemJavaLangObjectNull = false;
                // read item
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    // read item.getUnit()
                    itemUnit = item.getUnit();
                    // read item.getValue()
                    itemValue = item.getValue();
                    // read item.getType()
                    itemType = item.getType();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centerTvSportDataType, itemType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centerTvSportDataUnit, itemUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centerTvSportDataValue, itemValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
