/*
 * Declares the binding type for the heart-rate summary top layout. It holds the same eight named
 * views as final fields and a bindable heart-rate summary view model. The static inflate and bind
 * overloads all end in the library's inflateInternal or bind for the view_summary_top_heart_rate
 * layout resource. The overloads without a component pass DataBindingUtil's default component.
 * Setting the view model and pushing its values into the views is left to a subclass.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.main_activity.HeartRateSummaryViewModel;

public abstract class ViewSummaryTopHeartRateBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout layoutLeft; @NonNull
  public final ConstraintLayout layoutRight; @NonNull
  public final TextView tvTitle101; @NonNull
  public final TextView tvTitle102; @NonNull
  public final TextView tvUnit101; @NonNull
  public final TextView tvUnit102; @NonNull
  public final TextView tvValue101; @NonNull
  public final TextView tvValue102; @Bindable
  protected HeartRateSummaryViewModel mVm;

  /**
   * The subclass passes in the views it has already looked up, plus the count of observable fields
   * it may register with the base class.
   */
  protected ViewSummaryTopHeartRateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutLeft, ConstraintLayout layoutRight,
      TextView tvTitle101, TextView tvTitle102, TextView tvUnit101, TextView tvUnit102,
      TextView tvValue101, TextView tvValue102) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.tvTitle101 = tvTitle101;
    this.tvTitle102 = tvTitle102;
    this.tvUnit101 = tvUnit101;
    this.tvUnit102 = tvUnit102;
    this.tvValue101 = tvValue101;
    this.tvValue102 = tvValue102;
  }

  /**
   * Implementations store the model in mVm and schedule a rebind.
   */
  public abstract void setVm(@Nullable HeartRateSummaryViewModel vm);

  @Nullable
  public HeartRateSummaryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewSummaryTopHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSummaryTopHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSummaryTopHeartRateBinding>inflateInternal(inflater, R.layout.view_summary_top_heart_rate, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSummaryTopHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSummaryTopHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params that depend on a parent are
    // not resolved.
    return ViewDataBinding.<ViewSummaryTopHeartRateBinding>inflateInternal(inflater, R.layout.view_summary_top_heart_rate, null, false, component);
  }

  @NonNull
  public static ViewSummaryTopHeartRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSummaryTopHeartRateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view. The cast presumes the view was inflated from
    // view_summary_top_heart_rate.
    return (ViewSummaryTopHeartRateBinding)bind(component, view, R.layout.view_summary_top_heart_rate);
  }
}
