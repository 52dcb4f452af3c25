/*
 * Typed holder for the activity_workouts_illustrate layout: it exposes an app bar, one text view
 * and the bound WorkoutsIllustrateViewModel. A concrete subclass passes the views into the
 * constructor and implements setVm. The static inflate overloads create a new view tree, and the
 * bind overloads wrap an existing one. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsIllustrateViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityWorkoutsIllustrateBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final TextView desAddExample;

  /**
   * Protected so the subclass's setVm can assign it. It stays null here until that happens, and
   * getVm returns it as is.
   */
  @Bindable
  protected WorkoutsIllustrateViewModel mVm;

  /**
   * Views are matched by position after the three superclass arguments, so appBar must come before
   * desAddExample.
   */
  protected ActivityWorkoutsIllustrateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, TextView desAddExample) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.desAddExample = desAddExample;
  }

  public abstract void setVm(@Nullable WorkoutsIllustrateViewModel vm);

  @Nullable
  public WorkoutsIllustrateViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates to the component-taking overload with the default component, so every inflate path
   * reaches the same inflateInternal call.
   */
  @NonNull
  public static ActivityWorkoutsIllustrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkoutsIllustrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkoutsIllustrateBinding>inflateInternal(inflater, R.layout.activity_workouts_illustrate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkoutsIllustrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkoutsIllustrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the root is neither given a parent nor attached. The caller
    // must place it in a hierarchy itself.
    return ViewDataBinding.<ActivityWorkoutsIllustrateBinding>inflateInternal(inflater, R.layout.activity_workouts_illustrate, null, false, component);
  }

  @NonNull
  public static ActivityWorkoutsIllustrateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkoutsIllustrateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view tree was inflated from activity_workouts_illustrate.
    return (ActivityWorkoutsIllustrateBinding)bind(component, view, R.layout.activity_workouts_illustrate);
  }
}
