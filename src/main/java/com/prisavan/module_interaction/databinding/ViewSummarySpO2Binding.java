/*
 * Binds the SpO2 summary layout to a view model: it holds four views from that layout that are
 * found by id, plus a bindable slot for a SpO2SummaryViewModel. Its static factories either
 * inflate R.layout.view_summary_sp_o2 or bind a view that is already inflated. The overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one, and
 * those call ViewDataBinding's inflateInternal or bind. A subclass stores the view model through
 * the abstract setVm, and getVm returns the stored field.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.main_activity.SpO2SummaryViewModel;

public abstract class ViewSummarySpO2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout rlSpo2Describe;

  @NonNull
  public final TextView viewSummaryTvAvgHrUnit;

  @Bindable
  protected SpO2SummaryViewModel mVm;

  /**
   * The views arrive already resolved from the layout. _localFieldCount goes to ViewDataBinding,
   * which uses it to size the listener slots for the observable fields this binding watches.
   */
  protected ViewSummarySpO2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView name, LinearLayout rlSpo2Describe, TextView viewSummaryTvAvgHrUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
    this.rlSpo2Describe = rlSpo2Describe;
    this.viewSummaryTvAvgHrUnit = viewSummaryTvAvgHrUnit;
  }

  /**
   * In ViewSummarySpO2BindingImpl this stores the model in mVm, sets the view-model dirty bit and
   * requests a rebind.
   */
  public abstract void setVm(@Nullable SpO2SummaryViewModel vm);

  @Nullable
  public SpO2SummaryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewSummarySpO2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSummarySpO2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSummarySpO2Binding>inflateInternal(inflater, R.layout.view_summary_sp_o2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSummarySpO2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSummarySpO2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSummarySpO2Binding>inflateInternal(inflater, R.layout.view_summary_sp_o2, null, false, component);
  }

  @NonNull
  public static ViewSummarySpO2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSummarySpO2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of view_summary_sp_o2, because the binding
    // class is chosen from that layout id.
    return (ViewSummarySpO2Binding)bind(component, view, R.layout.view_summary_sp_o2);
  }
}
