/*
 * Implements the workout list row. On each pass it copies the item's day, name, time, duration,
 * distance, unit and calorie text, its image and a visibility flag into the row's views, and it
 * wires the row click to the view model. It tracks no observable fields, so a pass runs only after
 * setItem, setVm or invalidateAll; editing fields of an already bound item shows nothing until one
 * of those is called. executeBindings takes and clears the mask under the lock and writes views
 * only when both item and vm are non-null.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds R.layout.view_gps_workouts_detial_workout_item. Dirty bits: 0x1L item, 0x2L vm, 0x4L full refresh.
 */
public class ViewGpsWorkoutsDetialWorkoutItemBindingImpl extends ViewGpsWorkoutsDetialWorkoutItemBinding {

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
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.view.View mboundView10;
    // variables
    private long mDirtyFlags = -1L;

    public ViewGpsWorkoutsDetialWorkoutItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indexes 0 to 10, one for each bound view field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewGpsWorkoutsDetialWorkoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, so onFieldChange has nothing to match.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit; any non-zero mask causes the same full write in
                // executeBindings.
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
            setItem((com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel.WorkoutItem) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // True only for the item and vm ids; for any other id nothing is stored.
            return variableSet;
    }

    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel.WorkoutItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Calls made before the pass runs merge into one mask and one write of all views.
        super.requestRebind();
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observable reports a whole-value change; its bit makes the next pass re-read it
        if (localFieldId >= 0 && localFieldId < 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Reached on every call: no id is both at least 0 and below 0, so this binding never marks
        // itself dirty from a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together under the lock, so a setter racing this pass leaves its
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel.WorkoutItem item = mItem;
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel vm = mVm;
        if (dirtyFlags == 0) {
            return;
        }
        if (item == null || vm == null) {
            // a view is set only while its variable is bound
            return;
        }
        // The listener passes the item captured in this pass to vm.readWorkoutItem.
        this.mboundView1.setOnClickListener(v -> vm.readWorkoutItem(item));
        // Each text is passed as is; TextViewBindingAdapter.setText skips the update when the text
        // has not changed.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, item.day);
        // safeUnbox maps a null image to 0, and that 0 is handed to setImageResource.
        this.mboundView3.setImageResource(safeUnbox(item.image));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, item.name);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, item.time);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, item.duration);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, item.distance);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, item.distanceUnit);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, item.calories);
        // The flag is inverted: isHideLine true gives GONE, while false or null (unboxed to false)
        // gives VISIBLE.
        this.mboundView10.setVisibility(safeUnbox(item.isHideLine) ? View.GONE : View.VISIBLE);
    }
}
