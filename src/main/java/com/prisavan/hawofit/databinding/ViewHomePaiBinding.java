/*
 * Declares the binding type for the view_home_pai layout, with one bindable MainActivityViewModel
 * and three named views, and leaves setVm to a subclass. Each inflate and bind overload ends in
 * inflateInternal or bind with R.layout.view_home_pai, and takes the default binding component
 * when none is passed.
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

public abstract class ViewHomePaiBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setVm; getVm returns it, or null.
   */
  @Bindable
  protected MainActivityViewModel mVm;

  public final TextView itemHomeDate;

  public final TextView itemHomeTitle;

  public final LinearLayout itemHomeValue;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register; the
   * three views are passed in already resolved.
   */
  protected ViewHomePaiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemHomeDate, TextView itemHomeTitle, LinearLayout itemHomeValue) {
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

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ViewHomePaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomePaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomePaiBinding>inflateInternal(inflater, R.layout.view_home_pai, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomePaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomePaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ViewHomePaiBinding>inflateInternal(inflater, R.layout.view_home_pai, null, false, component);
  }

  /**
   * Binds a view of this layout that is already inflated, rather than inflating a new one.
   */
  @NonNull
  public static ViewHomePaiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomePaiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomePaiBinding)bind(component, view, R.layout.view_home_pai);
  }
}
