/*
 * Base binding for view_main_guide_workouts_d, which has no views with ids and no variables, so
 * the class holds only static factories. Each inflate overload and bind leads to ViewDataBinding
 * with this layout id. The non-deprecated ones supply DataBindingUtil's default component, and the
 * deprecated ones take it as Object.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

/**
 * Binding of R.layout.view_main_guide_workouts_d, the workouts guide piece that activity_main
 * includes. It holds no views of its own.
 */
public abstract class ViewMainGuideWorkoutsDBinding extends ViewDataBinding {

  /**
   * The subclass passes 0 for _localFieldCount, since nothing here is observed.
   */
  protected ViewMainGuideWorkoutsDBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewMainGuideWorkoutsDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. Otherwise root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMainGuideWorkoutsDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMainGuideWorkoutsDBinding>inflateInternal(inflater, R.layout.view_main_guide_workouts_d, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMainGuideWorkoutsDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMainGuideWorkoutsDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the result is detached.
    return ViewDataBinding.<ViewMainGuideWorkoutsDBinding>inflateInternal(inflater, R.layout.view_main_guide_workouts_d, null, false, component);
  }

  @NonNull
  public static ViewMainGuideWorkoutsDBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMainGuideWorkoutsDBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from view_main_guide_workouts_d, since the layout id selects which binding
    // class is built.
    return (ViewMainGuideWorkoutsDBinding)bind(component, view, R.layout.view_main_guide_workouts_d);
  }
}
