/*
 * Typed binding for the watch-face clock row. It exposes a SelectItem and an OnItemClickListener
 * as bindable variables and creates itself through static factories that inflate
 * R.layout.rv_watchface_edit_clock_item or adopt a view already inflated from it. No views are
 * held as fields, so callers reach them through the root. The concrete subclass implements the
 * setters, storing each value and scheduling a rebind.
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
 * Holds direct references to the views of rv_watchface_edit_clock_item and the variables its expressions read.
 */
public abstract class RvWatchfaceEditClockItemBinding extends ViewDataBinding {
  /**
   * Row entry read by the layout's expressions; null until setItem runs.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.customize.SelectItem mItem;

  /**
   * Click callback available to the layout's expressions; null until setListener runs.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.customize.OnItemClickListener mListener;

  protected RvWatchfaceEditClockItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and mark it dirty so the next pass rebinds.
   */
  public abstract void setItem(@Nullable com.prisavan.module_interaction.ui.page.customize.SelectItem item);

  @Nullable
  public com.prisavan.module_interaction.ui.page.customize.SelectItem getItem() {
    return mItem;
  }

  /**
   * Implementations store the listener the same way, so a pass picks up a replaced callback.
   */
  public abstract void setListener(@Nullable com.prisavan.module_interaction.ui.page.customize.OnItemClickListener listener);

  @Nullable
  public com.prisavan.module_interaction.ui.page.customize.OnItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static RvWatchfaceEditClockItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvWatchfaceEditClockItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvWatchfaceEditClockItemBinding>inflateInternal(inflater, R.layout.rv_watchface_edit_clock_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvWatchfaceEditClockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvWatchfaceEditClockItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root is returned detached for the caller to attach.
    return ViewDataBinding.<RvWatchfaceEditClockItemBinding>inflateInternal(inflater, R.layout.rv_watchface_edit_clock_item, null, false, component);
  }

  public static RvWatchfaceEditClockItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvWatchfaceEditClockItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from rv_watchface_edit_clock_item.
    return (RvWatchfaceEditClockItemBinding)bind(component, view, R.layout.rv_watchface_edit_clock_item);
  }
}
