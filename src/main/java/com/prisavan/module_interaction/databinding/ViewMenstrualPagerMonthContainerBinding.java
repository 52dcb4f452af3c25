/*
 * Base binding for view_menstrual_pager_month_container. It declares no view fields and no
 * variables, only a protected constructor and static factories. Each inflate and bind overload
 * ends in ViewDataBinding's inflateInternal or bind with this layout id. The forms without a
 * component use DataBindingUtil's default one. The concrete subclass built by those calls supplies
 * the slot mapping and the bind pass.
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

/** Base binding for R.layout.view_menstrual_pager_month_container: views with ids and bindable variables. */
public abstract class ViewMenstrualPagerMonthContainerBinding extends ViewDataBinding {
  /**
   * _localFieldCount is forwarded unchanged. It sizes the slots ViewDataBinding keeps for watched
   * observables.
   */
  protected ViewMenstrualPagerMonthContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewMenstrualPagerMonthContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the view stays detached but takes root's layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMenstrualPagerMonthContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMenstrualPagerMonthContainerBinding>inflateInternal(inflater, R.layout.view_menstrual_pager_month_container, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMenstrualPagerMonthContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMenstrualPagerMonthContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false: the view is detached and its root element's layout params are not
    // applied.
    return ViewDataBinding.<ViewMenstrualPagerMonthContainerBinding>inflateInternal(inflater, R.layout.view_menstrual_pager_month_container, null, false, component);
  }

  public static ViewMenstrualPagerMonthContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMenstrualPagerMonthContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout. The layout id picks the binding class to build.
    return (ViewMenstrualPagerMonthContainerBinding)bind(component, view, R.layout.view_menstrual_pager_month_container);
  }
}
