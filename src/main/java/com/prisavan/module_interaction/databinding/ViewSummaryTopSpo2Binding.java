/*
 * Base binding for view_summary_top_spo2 that carries one bindable SpO2SummaryViewModel and no
 * typed view fields. Storing the model is left to the subclass's setVm, and getVm hands back what
 * was stored, which is null before any set. The two inflate paths differ only in whether a parent
 * is given: with one, LayoutInflater takes layout params from it and attaches the view when
 * attachToRoot is true. Both bind overloads resolve the binding for an existing view by this
 * layout id.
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

/** Base binding for R.layout.view_summary_top_spo2: views with ids and bindable variables. */
public abstract class ViewSummaryTopSpo2Binding extends ViewDataBinding {
  @Bindable
  protected com.prisavan.module_interaction.ui.widget.main_activity.SpO2SummaryViewModel mVm;

  protected ViewSummaryTopSpo2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.SpO2SummaryViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.widget.main_activity.SpO2SummaryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewSummaryTopSpo2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSummaryTopSpo2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSummaryTopSpo2Binding>inflateInternal(inflater, R.layout.view_summary_top_spo2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSummaryTopSpo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSummaryTopSpo2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewSummaryTopSpo2Binding>inflateInternal(inflater, R.layout.view_summary_top_spo2, null, false, component);
  }

  public static ViewSummaryTopSpo2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSummaryTopSpo2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_summary_top_spo2, as both the lookup and the cast go by
    // this layout id.
    return (ViewSummaryTopSpo2Binding)bind(component, view, R.layout.view_summary_top_spo2);
  }
}
