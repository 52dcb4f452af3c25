/*
 * Abstract binding for the view_main_activity_stress layout. It holds the three views the layout
 * exposes by id and the bindable MainActivityViewModel, and leaves setVm to the implementing
 * class. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.view_main_activity_stress. Overloads without a component pass DataBindingUtil's
 * default component.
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

public abstract class ViewMainActivityStressBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemHomeDate;

  @NonNull
  public final TextView itemHomeTitle;

  @NonNull
  public final LinearLayout itemHomeValue;

  /**
   * Written by the subclass's setVm and returned by getVm. The subclass announces each change with
   * notifyPropertyChanged.
   */
  @Bindable
  protected MainActivityViewModel mVm;

  protected ViewMainActivityStressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemHomeDate, TextView itemHomeTitle, LinearLayout itemHomeValue) {
    // The local field count tells the base class how many observable slots to reserve for
    // updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHomeDate = itemHomeDate;
    this.itemHomeTitle = itemHomeTitle;
    this.itemHomeValue = itemHomeValue;
  }

  public abstract void setVm(@Nullable MainActivityViewModel vm);

  @Nullable
  public MainActivityViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewMainActivityStressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. False uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainActivityStressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMainActivityStressBinding>inflateInternal(inflater, R.layout.view_main_activity_stress, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMainActivityStressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainActivityStressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ViewMainActivityStressBinding>inflateInternal(inflater, R.layout.view_main_activity_stress, null, false, component);
  }

  @NonNull
  public static ViewMainActivityStressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainActivityStressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a view_main_activity_stress layout.
    return (ViewMainActivityStressBinding)bind(component, view, R.layout.view_main_activity_stress);
  }
}
