/*
 * Implements the dark sports-options row: it tracks changes to its item and view model in a bit
 * mask and writes the row's click handler, icon, name, list visibility and RecyclerView adapter on
 * each pass. Setters and onFieldChange only OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the mask under the object lock, re-registers the item's
 * two observable fields and writes the views. Any non-zero mask leads to the same full write, so
 * the bits decide only whether a pass runs. Views are written only while both item and vm are
 * non-null.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds R.layout.view_gps_workout_type_options_sports_dark. Dirty bits: 0x1L item.expanded, 0x2L item.optionsSportListViewModels, 0x4L item, 0x8L vm, 0x10L full refresh.
 */
public class ViewGpsWorkoutTypeOptionsSportsDarkBindingImpl extends ViewGpsWorkoutTypeOptionsSportsDarkBinding {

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
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    // variables
    private long mDirtyFlags = -1L;

    public ViewGpsWorkoutTypeOptionsSportsDarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewGpsWorkoutTypeOptionsSportsDarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: slot 0 holds item.expanded and slot 1 holds
        // item.optionsSportListViewModels, both registered in executeBindings.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 mask with the full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            setItem((com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel.OptionsSportsItem) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel.OptionsSportsItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding, then asks for a pass; several setter calls before
        // that pass merge into one mask and one write.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observable reports a whole-value change; its bit makes the next pass re-read it
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            synchronized(this) {
                // Example: item.expanded reports as local field 0 and sets 1L << 0 = 0x1; the list
                // reports as 1 and sets 0x2. Any other fieldId returns false and leaves the mask
                // unchanged.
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
            // Taking and clearing the mask in one locked step means a setter running during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel.OptionsSportsItem item = mItem;
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel vm = mVm;
        if (dirtyFlags == 0) {
            return;
        }
        // read item.expanded, registered as local field 0
        var item_expanded = (item != null) ? item.expanded : null;
        // Registering before the null checks below keeps the observers on the current item even
        // when vm is null; passing null drops the previous item's observer.
        updateRegistration(0, item_expanded);
        // read item.optionsSportListViewModels, registered as local field 1
        var item_optionsSportListViewModels = (item != null) ? item.optionsSportListViewModels : null;
        updateRegistration(1, item_optionsSportListViewModels);
        if (item == null || vm == null) {
            // a view is set only while its variable is bound
            return;
        }
        this.mboundView1.setOnClickListener(v -> item.onExpandClickCommand());
        this.mboundView2.setImageResource(item.img);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, item.name);
        // safeUnbox maps null to false, so a null expanded holder or a false value gives GONE;
        // only true gives VISIBLE.
        this.mboundView4.setVisibility(safeUnbox(item_expanded == null ? null : item_expanded.get()) ? View.VISIBLE : View.GONE);
        // Rows come from the observed list and their layout from
        // vm.mySportItemViewModelItemBindingNew; the trailing nulls leave the other adapter
        // options to the library's defaults.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, vm.mySportItemViewModelItemBindingNew, item_optionsSportListViewModels, null, null, null, null);
    }

}
