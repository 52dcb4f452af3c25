/*
 * Declares the abstract binding type for the PAI chart layout. It exposes seven TriangleView views
 * from that layout as public final fields view1 to view7 and holds the PaiChartViewModel variable
 * in mVm. A subclass passes the seven views up through the constructor and assigns mVm in setVm.
 * The static inflate and bind methods build or attach a binding for R.layout.view_chart_pai with
 * DataBindingUtil's default component unless one is supplied.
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

/** Base binding for R.layout.view_chart_pai: views with ids and bindable variables. */
public abstract class ViewChartPaiBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass passes in; the same holds for view2 to
   * view7.
   */
  @NonNull
  public final com.prisavan.module_interaction.ui.chart.TriangleView view1;

  @NonNull
  public final com.prisavan.module_interaction.ui.chart.TriangleView view2;

  @NonNull
  public final com.prisavan.module_interaction.ui.chart.TriangleView view3;

  @NonNull
  public final com.prisavan.module_interaction.ui.chart.TriangleView view4;

  @NonNull
  public final com.prisavan.module_interaction.ui.chart.TriangleView view5;

  @NonNull
  public final com.prisavan.module_interaction.ui.chart.TriangleView view6;

  @NonNull
  public final com.prisavan.module_interaction.ui.chart.TriangleView view7;

  @Bindable
  protected com.prisavan.module_interaction.ui.widget.main_activity.PaiChartViewModel mVm;

  /**
   * The seven views arrive in order and are stored unchanged; _localFieldCount is passed on to
   * ViewDataBinding.
   */
  protected ViewChartPaiBinding(Object _bindingComponent, View _root, int _localFieldCount, com.prisavan.module_interaction.ui.chart.TriangleView view1, com.prisavan.module_interaction.ui.chart.TriangleView view2, com.prisavan.module_interaction.ui.chart.TriangleView view3, com.prisavan.module_interaction.ui.chart.TriangleView view4, com.prisavan.module_interaction.ui.chart.TriangleView view5, com.prisavan.module_interaction.ui.chart.TriangleView view6, com.prisavan.module_interaction.ui.chart.TriangleView view7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.PaiChartViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.widget.main_activity.PaiChartViewModel getVm() {
    // Returns what setVm last stored; null until set.
    return mVm;
  }

  @NonNull
  public static ViewChartPaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChartPaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_chart_pai, attaching it to root only if attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ViewChartPaiBinding>inflateInternal(inflater, R.layout.view_chart_pai, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChartPaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChartPaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, the inflated view comes back detached.
    return ViewDataBinding.<ViewChartPaiBinding>inflateInternal(inflater, R.layout.view_chart_pai, null, false, component);
  }

  public static ViewChartPaiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChartPaiBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library creates or finds for this view and the PAI layout id.
    return (ViewChartPaiBinding)bind(component, view, R.layout.view_chart_pai);
  }
}
