/*
 * Binds a WatchWidgetContainerViewModel to a container screen. The app bar gets the model's title,
 * three widgets receive the model itself, and three wrapper views are shown or hidden from
 * vm.isVisibility with indexes 0, 1 and 2. No observable of the model is registered, so a change
 * inside the model reaches the views only when setVm or invalidateAll runs again. Both raise a bit
 * in mDirtyFlags and request a rebind, and executeBindings then takes and clears the bits and
 * applies them.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

public class ActivityWatchWidgetContainerBindingImpl extends ActivityWatchWidgetContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null here means every view in the layout is found through its binding tag and none
        // through an id-only table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView2;
    @NonNull
    private final com.prisavan.module_interaction.ui.page.widget_container.WatchSwitcherWidget mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final com.prisavan.module_interaction.ui.page.widget_container.WatchBrightnessWidget mboundView5;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView6;
    @NonNull
    private final com.prisavan.module_interaction.ui.page.widget_container.WatchDisplayTimeoutWidget mboundView7;

    public ActivityWatchWidgetContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, one per tagged view; slot 1 is the app bar handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWatchWidgetContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observables are watched, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            );
        this.appBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.page.widget_container.WatchSwitcherWidget) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.prisavan.module_interaction.ui.page.widget_container.WatchBrightnessWidget) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.prisavan.module_interaction.ui.page.widget_container.WatchDisplayTimeoutWidget) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It is part of mask 0x3, so the model-driven views
                // update, and it alone triggers the fixed card settings at the end of
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only the vm variable is accepted; other ids return false, and a value of another type
        // fails the cast with a ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.widget_container.WatchWidgetContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.widget_container.WatchWidgetContainerViewModel Vm) {
        // Bit 0x1 re-runs only the model-driven part; card corner radius and shadow limit are not
        // reapplied.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set during the view updates
        // wait for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmIsVisibilityVisibleDefaultViewGONEVISIBLE = 0;
        com.prisavan.module_interaction.ui.page.widget_container.WatchWidgetContainerViewModel vm = mVm;
        int vmIsVisibilityVisibleFreqViewGONEVISIBLE = 0;
        boolean vmIsVisibilityVisibleTorch = false;
        java.lang.String vmTitle = null;
        boolean vmIsVisibilityVisibleFreq = false;
        boolean vmIsVisibilityVisibleDefault = false;
        int vmIsVisibilityVisibleTorchViewGONEVISIBLE = 0;

        // Mask 0x3 = model bit | full-refresh bit. With a null vm the title stays null and all
        // three visibility results stay false, so mboundView2, mboundView4 and mboundView6 are all
        // GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();


                    // read vm.isVisibility(0)
                    vmIsVisibilityVisibleDefault = vm.isVisibility(0);
                    // read vm.isVisibility(1)
                    vmIsVisibilityVisibleTorch = vm.isVisibility(1);
                    // read vm.isVisibility(2)
                    vmIsVisibilityVisibleFreq = vm.isVisibility(2);
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmIsVisibilityVisibleDefault) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmIsVisibilityVisibleTorch) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmIsVisibilityVisibleFreq) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read vm.isVisibility(0) ? VISIBLE : GONE
                vmIsVisibilityVisibleDefaultViewGONEVISIBLE = ((vmIsVisibilityVisibleDefault) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.isVisibility(1) ? VISIBLE : GONE
                vmIsVisibilityVisibleTorchViewGONEVISIBLE = ((vmIsVisibilityVisibleTorch) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.isVisibility(2) ? VISIBLE : GONE
                vmIsVisibilityVisibleFreqViewGONEVISIBLE = ((vmIsVisibilityVisibleFreq) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.appBar.setTitle(vmTitle);
            this.mboundView2.setVisibility(vmIsVisibilityVisibleDefaultViewGONEVISIBLE);
            // The three widgets receive the model object itself, null included, and do their own
            // reading from it.
            this.mboundView3.setWatchWidgetContainerViewModel(vm);
            this.mboundView4.setVisibility(vmIsVisibilityVisibleTorchViewGONEVISIBLE);
            this.mboundView5.setWatchWidgetContainerViewModel(vm);
            this.mboundView6.setVisibility(vmIsVisibilityVisibleFreqViewGONEVISIBLE);
            this.mboundView7.setWatchWidgetContainerViewModel(vm);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // These fixed values are applied only when the full-refresh bit is set, so setVm alone
            // never touches them. mboundView2 gets radius 10 and mboundView6 radius 16, and both
            // get a shadow limit of 3.
            this.mboundView2.setAutoCornerRadius(10);
            this.mboundView2.setAutoShadowLimit(3);
            this.mboundView6.setAutoCornerRadius(16);
            this.mboundView6.setAutoShadowLimit(3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag 2 (0x4L): vm.isVisibility(0) false
        flag 3 (0x8L): vm.isVisibility(0) true
        flag 4 (0x10L): vm.isVisibility(2) false
        flag 5 (0x20L): vm.isVisibility(2) true
        flag 6 (0x40L): vm.isVisibility(1) false
        flag 7 (0x80L): vm.isVisibility(1) true
    flag mapping end*/
}
