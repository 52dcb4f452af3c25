/*
 * Concrete binding for the offline map layout, whose views carry no bound expressions. The
 * constructor maps five views, passes four to the parent and marks a full refresh, but
 * executeBindings only clears the dirty mask. setVm stores the view model without setting a dirty
 * bit or asking for a rebind, and onFieldChange reports no observed field, so this class never
 * changes the views in response to the view model.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityOfflineMapBindingImpl extends ActivityOfflineMapBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 4 are found by id, and slot 0 is the root RelativeLayout whose tag the
    // constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.map_container, 2);
    sViewsWithIds.put(R.id.viewfinder_view, 3);
    sViewsWithIds.put(R.id.btn_install_to_watch, 4);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityOfflineMapBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root plus the four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityOfflineMapBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // Passes zero observable slots because no view reads a field of the view model.
    super(bindingComponent, root, 0
        , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (androidx.fragment.app.FragmentContainerView) bindings[2]
        , (com.prisavan.module_interaction.ui.widget.ViewfinderView3) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit this class sets, and it keeps hasPendingBindings true until
        // executeBindings runs.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any variable id other than vm, so the caller knows the value was ignored.
    if (BR.vm == variableId) {
      setVm((com.prisavan.module_interaction.ui.page.offlinemap.OfflineMapViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.prisavan.module_interaction.ui.page.offlinemap.OfflineMapViewModel Vm) {
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the mask under the lock is all a rebind does here; no view is touched.
      mDirtyFlags = 0;
    }
  }
}
