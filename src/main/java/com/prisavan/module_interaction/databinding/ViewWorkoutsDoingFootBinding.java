/*
 * Declares the binding for view_workouts_doing_foot: five control views held as final fields, plus
 * two variables, the WorkoutsDoingGpsViewModel in mVm and a Boolean in mHasMap.
 * ViewWorkoutsDoingFootBindingImpl passes the views to the constructor. It then uses the view
 * model's locked and doing state together with mHasMap to show, hide and select them. The getters
 * return the stored variables, and they are null before the setters run. Every inflate and bind
 * overload resolves to R.layout.view_workouts_doing_foot.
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

/** Base binding for R.layout.view_workouts_doing_foot: views with ids and bindable variables. */
public abstract class ViewWorkoutsDoingFootBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView lockBtn;

  @NonNull
  public final android.widget.ImageView mapSwitchBtn;

  @NonNull
  public final android.widget.ImageView pauseOrResumeBtn;

  /**
   * stopBtn and unlockBtn are typed LongClickView rather than ImageView, so these fields expose
   * that widget's own API to callers.
   */
  @NonNull
  public final com.prisavan.module_interaction.ui.widget.LongClickView stopBtn;

  @NonNull
  public final com.prisavan.module_interaction.ui.widget.LongClickView unlockBtn;

  @Bindable
  protected com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel mVm;

  /**
   * Boxed, so it can be null; the Impl reads it through safeUnbox, which turns null into false and
   * hides mapSwitchBtn.
   */
  @Bindable
  protected java.lang.Boolean mHasMap;

  /**
   * The views arrive in the order lockBtn, mapSwitchBtn, pauseOrResumeBtn, stopBtn, unlockBtn; the
   * Impl fills them from binding slots 2, 1, 5, 4 and 3, so reordering these parameters needs a
   * matching change there.
   */
  protected ViewWorkoutsDoingFootBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView lockBtn, android.widget.ImageView mapSwitchBtn, android.widget.ImageView pauseOrResumeBtn, com.prisavan.module_interaction.ui.widget.LongClickView stopBtn, com.prisavan.module_interaction.ui.widget.LongClickView unlockBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lockBtn = lockBtn;
    this.mapSwitchBtn = mapSwitchBtn;
    this.pauseOrResumeBtn = pauseOrResumeBtn;
    this.stopBtn = stopBtn;
    this.unlockBtn = unlockBtn;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract; the Impl stores the value, sets dirty bit 0x8L and requests a rebind.
   */
  public abstract void setHasMap(@Nullable java.lang.Boolean hasMap);

  @Nullable
  public java.lang.Boolean getHasMap() {
    return mHasMap;
  }

  @NonNull
  public static ViewWorkoutsDoingFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWorkoutsDoingFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the view detached, and root only supplies layout parameters.
    return ViewDataBinding.<ViewWorkoutsDoingFootBinding>inflateInternal(inflater, R.layout.view_workouts_doing_foot, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWorkoutsDoingFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWorkoutsDoingFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied.
    return ViewDataBinding.<ViewWorkoutsDoingFootBinding>inflateInternal(inflater, R.layout.view_workouts_doing_foot, null, false, component);
  }

  public static ViewWorkoutsDoingFootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWorkoutsDoingFootBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from view_workouts_doing_foot.
    return (ViewWorkoutsDoingFootBinding)bind(component, view, R.layout.view_workouts_doing_foot);
  }
}
