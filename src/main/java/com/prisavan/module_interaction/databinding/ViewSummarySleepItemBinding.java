/*
 * Gives typed access to the four text views of the sleep summary item layout and offers static
 * ways to get a binding for it. The inflate overloads that take no component fetch the library's
 * default component and pass it to the overloads that do, which inflate
 * R.layout.view_summary_sleep_item through ViewDataBinding.inflateInternal. The bind overloads
 * take the same route for a view that is already inflated. The concrete subclass fills the four
 * view fields once, in its constructor, from the slots of the mapped view tree.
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

/** Base binding for R.layout.view_summary_sleep_item: views with ids and bindable variables. */
public abstract class ViewSummarySleepItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView viewSummarySleepItemName;

  @NonNull
  public final android.widget.TextView viewSummarySleepItemReferences;

  @NonNull
  public final android.widget.TextView viewSummarySleepItemStatus;

  @NonNull
  public final android.widget.TextView viewSummarySleepItemTitle;

  /**
   * Stores each view reference once. _localFieldCount is how many observable slots the base class
   * tracks for this binding, and ViewSummarySleepItemBindingImpl passes zero.
   */
  protected ViewSummarySleepItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView viewSummarySleepItemName, android.widget.TextView viewSummarySleepItemReferences, android.widget.TextView viewSummarySleepItemStatus, android.widget.TextView viewSummarySleepItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewSummarySleepItemName = viewSummarySleepItemName;
    this.viewSummarySleepItemReferences = viewSummarySleepItemReferences;
    this.viewSummarySleepItemStatus = viewSummarySleepItemStatus;
    this.viewSummarySleepItemTitle = viewSummarySleepItemTitle;
  }

  @NonNull
  public static ViewSummarySleepItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered as the library default, which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSummarySleepItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSummarySleepItemBinding>inflateInternal(inflater, R.layout.view_summary_sleep_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSummarySleepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSummarySleepItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the new root comes back detached, so the caller must
    // add it to a view group itself.
    return ViewDataBinding.<ViewSummarySleepItemBinding>inflateInternal(inflater, R.layout.view_summary_sleep_item, null, false, component);
  }

  public static ViewSummarySleepItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSummarySleepItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSummarySleepItemBinding)bind(component, view, R.layout.view_summary_sleep_item);
  }
}
