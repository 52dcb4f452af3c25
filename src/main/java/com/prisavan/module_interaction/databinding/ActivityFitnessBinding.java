/*
 * Declares the activity_fitness binding: an app bar, a DefaultMenuView named boundClick, a
 * MaterialButton named unboundButton and a FitnessViewModel variable. Instances come from the
 * inflate overloads, which build the tree from R.layout.activity_fitness, or from the bind
 * overloads, which wrap a tree already inflated from it. The model is then supplied through the
 * subclass's setVm and read through getVm.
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

/**
 * Base binding for activity_fitness; ActivityFitnessBindingImpl holds the views and variables.
 */
public abstract class ActivityFitnessBinding extends ViewDataBinding {
  @NonNull
  public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

  @NonNull
  public final com.prisavan.module_interaction.ui.widget.DefaultMenuView boundClick;

  @NonNull
  public final com.google.android.material.button.MaterialButton unboundButton;

  @Bindable
  protected com.prisavan.module_interaction.ui.page.third_party_program.FitnessViewModel mVm;

  /**
   * The three views are stored under the parameter names. A subclass must pass them in this order
   * after the local field count; their types all differ, so a misordered call does not compile.
   */
  protected ActivityFitnessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.prisavan.module_interaction.ui.widget.AppBarView appBar,
      com.prisavan.module_interaction.ui.widget.DefaultMenuView boundClick,
      com.google.android.material.button.MaterialButton unboundButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.boundClick = boundClick;
    this.unboundButton = unboundButton;
  }

  /**
   * Subclass hook for the model; the annotation allows null.
   */
  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.third_party_program.FitnessViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.third_party_program.FitnessViewModel getVm() {
    // Returns the last value the subclass stored from setVm, or null before any call.
    return mVm;
  }

  @NonNull
  public static ActivityFitnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form; the tree is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFitnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFitnessBinding>inflateInternal(inflater, R.layout.activity_fitness, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFitnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFitnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds the same tree with no parent and no attaching.
    return ViewDataBinding.<ActivityFitnessBinding>inflateInternal(inflater, R.layout.activity_fitness, null, false, component);
  }

  public static ActivityFitnessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFitnessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFitnessBinding)bind(component, view, R.layout.activity_fitness);
  }
}
