/*
 * Abstract binding for one row of the local customized watch-face list. It holds a final CardView
 * reference and two @Bindable variables: mItem, a LocalWatchfaceViewModel.CustomizeItem, and mVm,
 * the LocalWatchfaceViewModel. A subclass must implement setItem and setVm, while getItem and
 * getVm read the protected fields directly. Inflation and binding go through static overloads that
 * fill in DataBindingUtil.getDefaultComponent() and use
 * R.layout.rv_local_customize_watchface_item.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;

/**
 * Holds direct references to the views of rv_local_customize_watchface_item and the variables its expressions read.
 */
public abstract class RvLocalCustomizeWatchfaceItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardviewBottom;

  @Bindable
  protected com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem mItem;

  /**
   * Follows the same pattern as mItem, keyed by its own BR id.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel mVm;

  protected RvLocalCustomizeWatchfaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cardviewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardviewBottom = cardviewBottom;
  }

  public abstract void setItem(@Nullable com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem item);

  @Nullable
  public com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static RvLocalCustomizeWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLocalCustomizeWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the row is added to it only when attachToRoot is true.
    return ViewDataBinding.<RvLocalCustomizeWatchfaceItemBinding>inflateInternal(inflater, R.layout.rv_local_customize_watchface_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvLocalCustomizeWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLocalCustomizeWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent layout parameters.
    return ViewDataBinding.<RvLocalCustomizeWatchfaceItemBinding>inflateInternal(inflater, R.layout.rv_local_customize_watchface_item, null, false, component);
  }

  public static RvLocalCustomizeWatchfaceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvLocalCustomizeWatchfaceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for an already-inflated row view to this type.
    return (RvLocalCustomizeWatchfaceItemBinding)bind(component, view, R.layout.rv_local_customize_watchface_item);
  }
}
