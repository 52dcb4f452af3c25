/*
 * Declares three view references and the vm variable for view_main_activity_sleep, with static
 * factories that inflate that layout or bind a view already built from it. A subclass supplies the
 * views and implements setVm, and getVm returns what that implementation stored.
 */
package com.prisavan.hawofit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.hawofit.R;
import com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel;

public abstract class ViewMainActivitySleepBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemHomeDate;

  @NonNull
  public final TextView itemHomeTitle;

  @NonNull
  public final LinearLayout itemHomeValue;

  /**
   * Holds the model given to the subclass's setVm. It stays null until the first call.
   */
  @Bindable
  protected MainActivityViewModel mVm;

  /**
   * Subclasses must pass the views in this order, since the two TextViews could otherwise be
   * swapped without error. _localFieldCount is the number of observable slots.
   */
  protected ViewMainActivitySleepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemHomeDate, TextView itemHomeTitle,
      LinearLayout itemHomeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHomeDate = itemHomeDate;
    this.itemHomeTitle = itemHomeTitle;
    this.itemHomeValue = itemHomeValue;
  }

  /**
   * The implementation is expected to store the model in mVm and arrange a rebind.
   */
  public abstract void setVm(@Nullable MainActivityViewModel vm);

  @Nullable
  public MainActivityViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static ViewMainActivitySleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainActivitySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the sleep layout and returns its binding. A null parent is allowed
    // because attachToRoot is false.
    return ViewDataBinding.<ViewMainActivitySleepBinding>inflateInternal(inflater, R.layout.view_main_activity_sleep, null, false, bindingComponent);
  }

  @NonNull
  public static ViewMainActivitySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainActivitySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewMainActivitySleepBinding>inflateInternal(inflater, R.layout.view_main_activity_sleep, root, attachToRoot, bindingComponent);
  }

  /**
   * Returns the binding for a view already inflated from view_main_activity_sleep. The cast relies
   * on the view coming from that layout.
   */
  @NonNull
  public static ViewMainActivitySleepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainActivitySleepBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ViewMainActivitySleepBinding)bind(bindingComponent, view, R.layout.view_main_activity_sleep);
  }
}
