/*
 * Abstract data-binding class for the view_chart_sp_o2 layout. It holds one bindable
 * SpO2ChartViewModel and offers static factories that either inflate the layout or attach to a
 * view that already exists. Each inflate or bind overload that takes no component passes
 * DataBindingUtil's default component to its deprecated counterpart. That counterpart hands the
 * layout id to ViewDataBinding. A concrete subclass supplies setVm and does the view updates.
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

/** Base binding for R.layout.view_chart_sp_o2: views with ids and bindable variables. */
public abstract class ViewChartSpO2Binding extends ViewDataBinding {
  /**
   * Null until setVm assigns it. getVm returns it unchanged, so callers must handle null.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.widget.main_activity.SpO2ChartViewModel mVm;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields. The SpO2 implementation
   * passes 6, one per observable it registers.
   */
  protected ViewChartSpO2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the model in mVm and schedule a rebind. Passing null is allowed.
   */
  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.SpO2ChartViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.widget.main_activity.SpO2ChartViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewChartSpO2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChartSpO2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<ViewChartSpO2Binding>inflateInternal(inflater, R.layout.view_chart_sp_o2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChartSpO2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChartSpO2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and gets no parent layout params.
    return ViewDataBinding.<ViewChartSpO2Binding>inflateInternal(inflater, R.layout.view_chart_sp_o2, null, false, component);
  }

  public static ViewChartSpO2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChartSpO2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated hierarchy of this layout instead of inflating a new one. The cast
    // assumes the view really comes from view_chart_sp_o2.
    return (ViewChartSpO2Binding)bind(component, view, R.layout.view_chart_sp_o2);
  }
}
