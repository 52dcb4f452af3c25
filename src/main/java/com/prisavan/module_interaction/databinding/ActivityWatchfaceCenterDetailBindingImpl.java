/*
 * Concrete binding for activity_watchface_center_detail. It drives the app bar title, the swap
 * between appBar and appBarEdit, and the tab visibility from three observables of vm, plus a fixed
 * edit icon. In mDirtyFlags, bits 0x1, 0x2 and 0x4 belong to the title, showEdit and showStl
 * observables, 0x8 to vm itself, and 0x10 to a full refresh. setVm and onFieldChange set bits and
 * request a rebind. executeBindings snapshots the bits, runs each block whose mask they hit, and
 * re-registers the observables it reads.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds activity_watchface_center_detail: the views by id and the lists/texts/clicks of its variables.
 */
public class ActivityWatchfaceCenterDetailBindingImpl extends ActivityWatchfaceCenterDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.app_bar_edit, 2);
        sViewsWithIds.put(R.id.act_watchface_stl, 3);
        // Slot 0 is the root LinearLayout; these four ids take slots 1 to 4, which the casts below
        // use.
        sViewsWithIds.put(R.id.act_watchface_view_page, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWatchfaceCenterDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWatchfaceCenterDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observed fields: slot 0 is the title, slot 1 showEdit and slot 2 showStl, as
        // registered in executeBindings.
        super(bindingComponent, root, 3
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (com.prisavan.module_interaction.ui.widget.AppBarEditView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so this one bit re-runs all four
                // blocks, including the icon.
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
        // Only BR.vm is accepted; the cast throws ClassCastException if an object of another type
        // is passed for it.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 re-runs the title, edit and tab blocks but not the icon block, whose mask is
            // 0x10 alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 are the registered observables. A change in slot 1 sets 1L << 1 = 0x2, which
        // matches only the 0x1a mask, so only the bar swap re-runs.
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == BR._all) {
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
        com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> obs0 = null;
        if ((dirtyFlags & 0x19L) != 0) {
            if (vm != null) {
                obs0 = vm.getTitle();
            }
            // updateRegistration ties slot 0 to the current observable, dropping the old one when
            // vm changes or becomes null.
            updateRegistration(0, obs0);
            // With no vm or no observable, the title is set to null.
            this.appBar.setTitle((obs0 != null ? obs0.get() : null));
        }
        androidx.databinding.ObservableBoolean obs1 = null;
        if ((dirtyFlags & 0x1aL) != 0) {
            if (vm != null) {
                obs1 = vm.getShowEdit();
            }
            updateRegistration(1, obs1);
            // showEdit true hides appBar and shows appBarEdit; a missing value counts as false, so
            // appBar stays visible.
            this.appBar.setVisibility((obs1 != null ? obs1.get() : false) ? android.view.View.GONE : android.view.View.VISIBLE); this.appBarEdit.setVisibility((obs1 != null ? obs1.get() : false) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        androidx.databinding.ObservableBoolean obs2 = null;
        if ((dirtyFlags & 0x1cL) != 0) {
            if (vm != null) {
                obs2 = vm.getShowStl();
            }
            updateRegistration(2, obs2);
            // Unlike showEdit, a missing showStl defaults to true, so the tabs are visible without
            // a view model.
            this.actWatchfaceStl.setVisibility((obs2 != null ? obs2.get() : true) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // read AppCompatResources.getDrawable(appBar.getContext(), @android:drawable/ic_menu_edit): the edit action, shown by the
            // first pass after onCreate has hidden the bar's action icon
            this.appBar.setAction1Icon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.appBar.getContext(), android.R.drawable.ic_menu_edit));
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
