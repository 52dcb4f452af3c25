/*
 * Declares the binding type for the view_activity_sport_progress layout, holding the
 * MainActivityViewModel that a subclass renders. The inflate and bind overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and pass through to the overloads that
 * take one. Those ask ViewDataBinding to build the concrete binding.
 */
package com.prisavan.hawofit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.hawofit.R;
import com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel;

/**
 * Declares no view fields, so the layout's views are reachable only inside the concrete subclass.
 */
public abstract class ViewActivitySportProgressBinding extends ViewDataBinding {
  /**
   * Assigned only by the subclass's setVm, which also triggers a rebind. It is null until a vm is
   * set.
   */
  @Bindable
  protected MainActivityViewModel mVm;

  /**
   * _localFieldCount is the number of observables the subclass tracks.
   */
  protected ViewActivitySportProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable MainActivityViewModel vm);

  @Nullable
  public MainActivityViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewActivitySportProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActivitySportProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewActivitySportProgressBinding>inflateInternal(inflater, R.layout.view_activity_sport_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ViewActivitySportProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActivitySportProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ViewActivitySportProgressBinding>inflateInternal(inflater, R.layout.view_activity_sport_progress, null, false, component);
  }

  @NonNull
  public static ViewActivitySportProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActivitySportProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a view_activity_sport_progress layout for this cast to hold.
    return (ViewActivitySportProgressBinding)bind(component, view, R.layout.view_activity_sport_progress);
  }
}
