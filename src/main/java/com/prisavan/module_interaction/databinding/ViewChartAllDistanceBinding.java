/*
 * Declares the binding for the view_chart_all_distance layout. It exposes the rlJumpDetail view
 * and keeps the bindable DistanceALLChartViewModel in mVm. Each factory overload that omits a
 * component supplies DataBindingUtil's default and forwards to its counterpart, which passes
 * R.layout.view_chart_all_distance to ViewDataBinding. The subclass implements setVm and must keep
 * mVm current, because getVm only returns that field, which is null until the first set.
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
import com.prisavan.module_interaction.ui.page.activity.all.DistanceALLChartViewModel;

public abstract class ViewChartAllDistanceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlJumpDetail;

  @Bindable
  protected DistanceALLChartViewModel mVm;

  /**
   * _localFieldCount gives the number of observable slots the subclass uses; rlJumpDetail is
   * already found in the layout before this runs.
   */
  protected ViewChartAllDistanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlJumpDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlJumpDetail = rlJumpDetail;
  }

  public abstract void setVm(@Nullable DistanceALLChartViewModel vm);

  @Nullable
  public DistanceALLChartViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewChartAllDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartAllDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ViewChartAllDistanceBinding>inflateInternal(inflater, R.layout.view_chart_all_distance, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChartAllDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartAllDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.<ViewChartAllDistanceBinding>inflateInternal(inflater, R.layout.view_chart_all_distance, null, false, component);
  }

  public static ViewChartAllDistanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChartAllDistanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast is valid only if that view was inflated from
    // view_chart_all_distance.
    return (ViewChartAllDistanceBinding)bind(component, view, R.layout.view_chart_all_distance);
  }
}
