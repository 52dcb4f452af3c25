/*
 * Binds the watch system screen. It hands the views found by id to ActivityWatchSystemBinding and,
 * on a full invalidation, shows or hides the language card from DeviceConfigManager's product
 * config. No observable fields are tracked, so onFieldChange never asks for a rebind, and setVm
 * only stores the model, which no view reads. The single dirty bit 0x2 is set by invalidateAll,
 * which the constructor calls, and executeBindings clears it when it runs.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityWatchSystemBindingImpl extends ActivityWatchSystemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven views are found by resource id into slots 2 to 8; slots 0 and 1 come from the
        // layout's markers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.clear_view, 3);
        sViewsWithIds.put(R.id.restart_view, 4);
        sViewsWithIds.put(R.id.reset_view, 5);
        sViewsWithIds.put(R.id.device_language, 6);
        sViewsWithIds.put(R.id.device_unit, 7);
        sViewsWithIds.put(R.id.unbind_button, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView1;


    /**
     * Nine slots: the root LinearLayout, the card in slot 1 and the seven views listed in
     * sViewsWithIds.
     */
    public ActivityWatchSystemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWatchSystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are tracked. Arguments follow the base constructor's order, not slot
        // order, so deviceLanguage comes from slot 6 and restartView from slot 4.
        super(bindingComponent, root, 0
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[2]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[3]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[6]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[7]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[5]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only bit this binding uses, and assigning it replaces the initial
                // all-ones value.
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
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.system.WatchSystemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.system.WatchSystemViewModel Vm) {
        // Only stores the model: no dirty bit is set and executeBindings never reads mVm, so a new
        // model leaves the views unchanged.
        mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered through updateRegistration, so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Re-evaluated only after invalidateAll. For example, a languageSupportCount of 1 gives
        // GONE, while 2 or more gives VISIBLE.
        if ((dirtyFlags & 0x2L) != 0) {
            // the language card is shown only when the device supports more than one language

            this.mboundView1.setVisibility((((com.prisavan.module_service.device_manager.DeviceConfigManager.getProductConfigs().languageSupportCount()) > (1))) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
