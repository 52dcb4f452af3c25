/*
 * Typed binding for the activity pager's chart page. It exposes the ChartView from
 * R.layout.view_activity_pager_chart_container as a final field and keeps one bindable variable,
 * the pager view model. Static factories inflate the layout or wrap an inflated view through
 * ViewDataBinding. The subclass supplies the setter that stores the view model and schedules a
 * rebind, and the chart field is set once in the constructor and never reassigned.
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

/** Base binding for R.layout.view_activity_pager_chart_container: views with ids and bindable variables. */
public abstract class ViewActivityPagerChartContainerBinding extends ViewDataBinding {
  /**
   * Chart found by its id when the binding is built; being final, it refers to the same view for
   * the binding's lifetime.
   */
  @NonNull
  public final com.prisavan.module_interaction.ui.widget.main_activity.ChartView chainView;

  /**
   * Pager view model read by the layout's expressions; null until setVm runs.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.activity.ActivityDetailBodyViewModel.ViewPagerViewModel mVm;

  /**
   * The subclass passes in the chart it looked up, and this constructor only stores it.
   */
  protected ViewActivityPagerChartContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.prisavan.module_interaction.ui.widget.main_activity.ChartView chainView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chainView = chainView;
  }

  /**
   * Implementations save the view model and mark it dirty so the next pass applies it.
   */
  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.activity.ActivityDetailBodyViewModel.ViewPagerViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.activity.ActivityDetailBodyViewModel.ViewPagerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewActivityPagerChartContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewActivityPagerChartContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewActivityPagerChartContainerBinding>inflateInternal(inflater, R.layout.view_activity_pager_chart_container, root, attachToRoot, component);
  }

  @NonNull
  public static ViewActivityPagerChartContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewActivityPagerChartContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated with no parent, so the caller must attach it.
    return ViewDataBinding.<ViewActivityPagerChartContainerBinding>inflateInternal(inflater, R.layout.view_activity_pager_chart_container, null, false, component);
  }

  public static ViewActivityPagerChartContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewActivityPagerChartContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for views inflated from view_activity_pager_chart_container.
    return (ViewActivityPagerChartContainerBinding)bind(component, view, R.layout.view_activity_pager_chart_container);
  }
}
