/*
 * Base binding for the step summary layout, holding one bindable StepSummaryViewModel and no typed
 * view fields. Storing the model is left to the subclass's setVm, while getVm returns whatever was
 * stored, which is null until set. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.view_summary_step, using the library's
 * default component when none is given.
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

/** Base binding for R.layout.view_summary_step: views with ids and bindable variables. */
public abstract class ViewSummaryStepBinding extends ViewDataBinding {
  /**
   * Protected so the subclass's setVm can assign it; getVm reads it directly.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.widget.main_activity.StepSummaryViewModel mVm;

  protected ViewSummaryStepBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.StepSummaryViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.widget.main_activity.StepSummaryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewSummaryStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSummaryStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a parent is given, LayoutInflater takes the layout params from it even if attachToRoot
    // is false.
    return ViewDataBinding.<ViewSummaryStepBinding>inflateInternal(inflater, R.layout.view_summary_step, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSummaryStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSummaryStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewSummaryStepBinding>inflateInternal(inflater, R.layout.view_summary_step, null, false, component);
  }

  public static ViewSummaryStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSummaryStepBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_summary_step, since both the lookup and the cast go by
    // this layout id.
    return (ViewSummaryStepBinding)bind(component, view, R.layout.view_summary_step);
  }
}
