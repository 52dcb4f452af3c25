/*
 * Declares the binding for the view_chart_all_calories layout. It holds the rlJumpDetail view,
 * which is captured at construction, and a bindable CaloriesALLChartViewModel in mVm. Every
 * inflate or bind overload without a component argument fills in DataBindingUtil's default
 * component and forwards to its counterpart that takes one, which gives the layout id to
 * ViewDataBinding. setVm is abstract, and the subclass must store mVm; getVm returns whatever was
 * last stored, which is null until the first set.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.activity.all.CaloriesALLChartViewModel;

public abstract class ViewChartAllCaloriesBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlJumpDetail;

  @Bindable
  protected CaloriesALLChartViewModel mVm;

  /**
   * _localFieldCount is the number of observable listener slots the subclass registers.
   * rlJumpDetail arrives here already resolved from the inflated layout.
   */
  protected ViewChartAllCaloriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlJumpDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlJumpDetail = rlJumpDetail;
  }

  public abstract void setVm(@Nullable CaloriesALLChartViewModel vm);

  @Nullable
  public CaloriesALLChartViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewChartAllCaloriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartAllCaloriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; the new view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ViewChartAllCaloriesBinding>inflateInternal(inflater, R.layout.view_chart_all_calories, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChartAllCaloriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartAllCaloriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller has to place the returned root
    // view itself.
    return ViewDataBinding.<ViewChartAllCaloriesBinding>inflateInternal(inflater, R.layout.view_chart_all_calories, null, false, component);
  }

  public static ViewChartAllCaloriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChartAllCaloriesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if the view came from
    // view_chart_all_calories.
    return (ViewChartAllCaloriesBinding)bind(component, view, R.layout.view_chart_all_calories);
  }
}
