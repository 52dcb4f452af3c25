/*
 * Typed binding for the sleep summary row layout. It holds two bindable variables, a row item and
 * the shared summary view model. Static factories either inflate the layout or wrap a view already
 * inflated from it. Every factory ends in ViewDataBinding with R.layout.rv_summary_sleep_item. The
 * returned object is a subclass that implements the abstract setters, which store the value and
 * schedule a rebind, while the getters only return the stored fields.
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

/** Base binding for R.layout.rv_summary_sleep_item: views with ids and bindable variables. */
public abstract class RvSummarySleepItemBinding extends ViewDataBinding {
  /**
   * Row whose texts the subclass copies into the views; null until setItem runs.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.ItemViewModel mItem;

  /**
   * Summary view model bound next to the item; null until setVm runs.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel mVm;

  protected RvSummarySleepItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mItem and flag it dirty so the next binding pass reads
   * it.
   */
  public abstract void setItem(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.ItemViewModel item);

  @Nullable
  public com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.ItemViewModel getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static RvSummarySleepItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil, which is null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvSummarySleepItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvSummarySleepItemBinding>inflateInternal(inflater, R.layout.rv_summary_sleep_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvSummarySleepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvSummarySleepItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // container itself.
    return ViewDataBinding.<RvSummarySleepItemBinding>inflateInternal(inflater, R.layout.rv_summary_sleep_item, null, false, component);
  }

  public static RvSummarySleepItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvSummarySleepItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast holds only when the view's layout
    // matches.
    return (RvSummarySleepItemBinding)bind(component, view, R.layout.rv_summary_sleep_item);
  }
}
