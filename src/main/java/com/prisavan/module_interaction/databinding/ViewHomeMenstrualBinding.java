/*
 * Declares the binding for view_home_menstrual, which holds three views with ids and a presenter
 * variable, and leaves setPresenter to the implementation. The static inflate and bind methods all
 * reach ViewDataBinding with R.layout.view_home_menstrual. The overloads without a component fill
 * in DataBindingUtil's default component.
 */
package com.prisavan.module_interaction.databinding;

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

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.menstrual.HomeMenstrualPresenter;

/**
 * Base for the menstrual card binding of this library's view_home_menstrual. Holds the presenter
 * variable and the three views that have ids (the app's own copy adds its home view model).
 */
public abstract class ViewHomeMenstrualBinding extends ViewDataBinding {
  /**
   * Written by the implementation's setPresenter and returned by getPresenter. It is null until a
   * presenter is set.
   */
  @Bindable
  protected HomeMenstrualPresenter mPresenter;

  public final TextView itemHomeDate;

  public final TextView itemHomeTitle;

  public final LinearLayout itemHomeValue;

  /**
   * The view arguments come from the subclass's view mapping and are stored as given.
   */
  protected ViewHomeMenstrualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemHomeDate, TextView itemHomeTitle, LinearLayout itemHomeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHomeDate = itemHomeDate;
    this.itemHomeTitle = itemHomeTitle;
    this.itemHomeValue = itemHomeValue;
  }

  public abstract void setPresenter(@Nullable HomeMenstrualPresenter presenter);

  @Nullable
  public HomeMenstrualPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Unlike the root parameter of the other layouts' bases, this one may be null.
   */
  @NonNull
  public static ViewHomeMenstrualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeMenstrualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeMenstrualBinding>inflateInternal(inflater, R.layout.view_home_menstrual, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeMenstrualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeMenstrualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot set to false, so the returned root is not added to
    // any view group.
    return ViewDataBinding.<ViewHomeMenstrualBinding>inflateInternal(inflater, R.layout.view_home_menstrual, null, false, component);
  }

  @NonNull
  public static ViewHomeMenstrualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeMenstrualBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated view_home_menstrual layout, because the result is cast
    // to this type.
    return (ViewHomeMenstrualBinding)bind(component, view, R.layout.view_home_menstrual);
  }
}
