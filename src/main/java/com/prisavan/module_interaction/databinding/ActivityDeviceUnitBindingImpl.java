/*
 * Binds the activity_device_unit layout, where no view depends on the view model. The only work is
 * a full refresh that sets a fixed corner radius on two card views. The constructor finds the
 * views with mapBindings, hands the id-bearing ones to the base class and calls invalidateAll. The
 * next executeBindings pass consumes the 0x2 bit that invalidateAll sets. setVm only stores the
 * model.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityDeviceUnitBindingImpl extends ActivityDeviceUnitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id views fill slots 3 to 7, and slots 0 to 2 hold the root and the two card views, which
        // gives the array size of 8 passed below.
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.ll_metric, 4);
        sViewsWithIds.put(R.id.iv_metric, 5);
        sViewsWithIds.put(R.id.ll_inches, 6);
        sViewsWithIds.put(R.id.iv_inches, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView1;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView2;

    public ActivityDeviceUnitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceUnitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass applies the corner
        // radii.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any other id; a value of the wrong type throws ClassCastException at
        // the cast.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.system.DeviceUnitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no dirty bit, sends no property notification and requests no rebind, so changing the
     * model leaves every view as it was.
     */
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.system.DeviceUnitViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside the lock lets an invalidateAll that runs during this
        // pass mark the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so the radius is applied on the first pass and again after
        // each later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setAutoCornerRadius(10);
            this.mboundView2.setAutoCornerRadius(10);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
