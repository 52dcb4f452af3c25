/*
 * Declares the activity_goals binding: an app bar, five DefaultMenuView views (actionTimeClick,
 * calorieClick, distanceClick, sleepClick, stepsClick) and a GoalsViewModel variable. The inflate
 * overloads build the tree from R.layout.activity_goals, and the bind overloads wrap a tree
 * inflated earlier. Callers then give the model to setVm, which a subclass implements, and read it
 * via getVm.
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
 * Base binding for activity_goals; ActivityGoalsBindingImpl holds the views and variables.
 */
public abstract class ActivityGoalsBinding extends ViewDataBinding {
  @NonNull
  public final com.prisavan.module_interaction.ui.widget.DefaultMenuView actionTimeClick;

  @NonNull
  public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

  @NonNull
  public final com.prisavan.module_interaction.ui.widget.DefaultMenuView calorieClick;

  @NonNull
  public final com.prisavan.module_interaction.ui.widget.DefaultMenuView distanceClick;

  @NonNull
  public final com.prisavan.module_interaction.ui.widget.DefaultMenuView sleepClick;

  @NonNull
  public final com.prisavan.module_interaction.ui.widget.DefaultMenuView stepsClick;

  @Bindable
  protected com.prisavan.module_interaction.ui.page.goals.GoalsViewModel mVm;

  /**
   * Each argument is assigned to the field of the same name. All views except appBar share the
   * DefaultMenuView type, so a subclass that swaps, say, calorieClick and distanceClick still
   * compiles but wires the wrong view to each field.
   */
  protected ActivityGoalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.prisavan.module_interaction.ui.widget.DefaultMenuView actionTimeClick,
      com.prisavan.module_interaction.ui.widget.AppBarView appBar,
      com.prisavan.module_interaction.ui.widget.DefaultMenuView calorieClick,
      com.prisavan.module_interaction.ui.widget.DefaultMenuView distanceClick,
      com.prisavan.module_interaction.ui.widget.DefaultMenuView sleepClick,
      com.prisavan.module_interaction.ui.widget.DefaultMenuView stepsClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTimeClick = actionTimeClick;
    this.appBar = appBar;
    this.calorieClick = calorieClick;
    this.distanceClick = distanceClick;
    this.sleepClick = sleepClick;
    this.stepsClick = stepsClick;
  }

  /**
   * Abstract; the subclass stores vm in mVm, and null is permitted.
   */
  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.goals.GoalsViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.goals.GoalsViewModel getVm() {
    // Null until a model has been set.
    return mVm;
  }

  @NonNull
  public static ActivityGoalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(); the tree joins root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoalsBinding>inflateInternal(inflater, R.layout.activity_goals, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching; the component is passed on as given.
    return ViewDataBinding.<ActivityGoalsBinding>inflateInternal(inflater, R.layout.activity_goals, null, false, component);
  }

  public static ActivityGoalsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoalsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view with the fixed R.layout.activity_goals id and casts the result.
    return (ActivityGoalsBinding)bind(component, view, R.layout.activity_goals);
  }
}
