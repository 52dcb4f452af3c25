/*
 * Declares the bindable WorkoutsDoingGpsViewModel for view_dialog_workouts_doing_disconnected and
 * exposes the layout's one id'd view, the stop button. Callers build an instance with inflate or
 * bind and then pass a model to setVm. The subclass stores it in mVm, marks the binding dirty and
 * on its next pass draws the countdown text from it. getVm returns whatever was last set, which is
 * null until the first setVm.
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

/** Base binding for R.layout.view_dialog_workouts_doing_disconnected: views with ids and bindable variables. */
public abstract class ViewDialogWorkoutsDoingDisconnectedBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton stopWorkoutBtn;

  /**
   * Written only by the subclass setVm, which also raises the dirty bit; assigning it any other
   * way would leave the views stale until the next rebind.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel mVm;

  protected ViewDialogWorkoutsDoingDisconnectedBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton stopWorkoutBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stopWorkoutBtn = stopWorkoutBtn;
  }

  /**
   * Implementations must store the model, flag it dirty and request a rebind; null is allowed.
   */
  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewDialogWorkoutsDoingDisconnectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; the deprecated four-argument form does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDialogWorkoutsDoingDisconnectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDialogWorkoutsDoingDisconnectedBinding>inflateInternal(inflater, R.layout.view_dialog_workouts_doing_disconnected, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDialogWorkoutsDoingDisconnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDialogWorkoutsDoingDisconnectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and never attaches, so no container layout parameters apply.
    return ViewDataBinding.<ViewDialogWorkoutsDoingDisconnectedBinding>inflateInternal(inflater, R.layout.view_dialog_workouts_doing_disconnected, null, false, component);
  }

  public static ViewDialogWorkoutsDoingDisconnectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDialogWorkoutsDoingDisconnectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_dialog_workouts_doing_disconnected; the result is cast to
    // this type.
    return (ViewDialogWorkoutsDoingDisconnectedBinding)bind(component, view, R.layout.view_dialog_workouts_doing_disconnected);
  }
}
