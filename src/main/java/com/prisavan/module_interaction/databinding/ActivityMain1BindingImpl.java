/*
 * Binds the activity_main1 layout without any expressions. It places the root CoordinatorLayout
 * and three views found by id into a four-slot array, passes the three to the superclass, and
 * tracks no observables. setVm only stores the model, and executeBindings only clears the dirty
 * flags, so no view is updated from FaqViewModel here.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.faq.FaqViewModel;

public class ActivityMain1BindingImpl extends ActivityMain1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Places app_bar, tb_main_bar_click and tb_main_bar_long_title in slots 1 to 3; slot 0 is the
    // root taken from its binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.tb_main_bar_click, 2);
    sViewsWithIds.put(R.id.tb_main_bar_long_title, 3);
  }

  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  /**
   * All bits are set until the constructor's invalidateAll sets 0x2.
   */
  private long mDirtyFlags = -1;

  public ActivityMain1BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityMain1BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means there are no observable slots, so onFieldChange is never
    // expected to do work.
    super(bindingComponent, root, 0
        , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
        , (com.hjq.bar.TitleBar) bindings[2]
        , (com.hjq.bar.TitleBar) bindings[3]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the single flag in use, so hasPendingBindings stays true until executeBindings
        // runs.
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
    // Only BR.vm is accepted; any other id returns false.
    if (BR.vm == variableId) {
      setVm((com.prisavan.module_interaction.ui.page.faq.FaqViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable FaqViewModel Vm) {
    // Neither sets a dirty bit nor requests a rebind, so the views don't change when the model is
    // replaced.
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because nothing is registered, which means no rebind is requested.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flags; hasPendingBindings then returns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
