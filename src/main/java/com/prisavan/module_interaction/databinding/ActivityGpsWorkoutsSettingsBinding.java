/*
 * Declares the activity_gps_workouts_settings binding and its WorkoutsGpsSettingsViewModel
 * variable. Its views are an app bar, a MaterialButton named audition, a DefaultMenuView named
 * broadcastFrequency, two LinearLayouts (heartRate, heartRateEarlyWarning) and two FrameLayouts
 * (heartRateSwitch, heartRateEarlyWarningSwitch). The inflate overloads build the tree from the
 * layout, and the bind overloads wrap a tree inflated earlier. The model is handed in with the
 * subclass's setVm and read with getVm.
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

/** Base binding for R.layout.activity_gps_workouts_settings: views with ids and bindable variables. */
public abstract class ActivityGpsWorkoutsSettingsBinding extends ViewDataBinding {
  @NonNull
  public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

  @NonNull
  public final com.google.android.material.button.MaterialButton audition;

  @NonNull
  public final com.prisavan.module_interaction.ui.widget.DefaultMenuView broadcastFrequency;

  @NonNull
  public final android.widget.LinearLayout heartRate;

  @NonNull
  public final android.widget.LinearLayout heartRateEarlyWarning;

  @NonNull
  public final android.widget.FrameLayout heartRateEarlyWarningSwitch;

  @NonNull
  public final android.widget.FrameLayout heartRateSwitch;

  @Bindable
  protected com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsSettingsViewModel mVm;

  /**
   * Each argument is assigned to the field of the same name. heartRate and heartRateEarlyWarning
   * are both LinearLayout, and the two switches are both FrameLayout. Swapping either pair in a
   * subclass call therefore compiles but stores the wrong view in each field.
   */
  protected ActivityGpsWorkoutsSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.prisavan.module_interaction.ui.widget.AppBarView appBar, com.google.android.material.button.MaterialButton audition, com.prisavan.module_interaction.ui.widget.DefaultMenuView broadcastFrequency, android.widget.LinearLayout heartRate, android.widget.LinearLayout heartRateEarlyWarning, android.widget.FrameLayout heartRateEarlyWarningSwitch, android.widget.FrameLayout heartRateSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.audition = audition;
    this.broadcastFrequency = broadcastFrequency;
    this.heartRate = heartRate;
    this.heartRateEarlyWarning = heartRateEarlyWarning;
    this.heartRateEarlyWarningSwitch = heartRateEarlyWarningSwitch;
    this.heartRateSwitch = heartRateSwitch;
  }

  /**
   * Subclass hook for the model; null is allowed by the annotation.
   */
  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsSettingsViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsSettingsViewModel getVm() {
    // Null until a model has been set.
    return mVm;
  }

  @NonNull
  public static ActivityGpsWorkoutsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form; the tree is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGpsWorkoutsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGpsWorkoutsSettingsBinding>inflateInternal(inflater, R.layout.activity_gps_workouts_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGpsWorkoutsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGpsWorkoutsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching; the given component is passed on.
    return ViewDataBinding.<ActivityGpsWorkoutsSettingsBinding>inflateInternal(inflater, R.layout.activity_gps_workouts_settings, null, false, component);
  }

  public static ActivityGpsWorkoutsSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGpsWorkoutsSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view with the fixed layout id and casts the result to this binding.
    return (ActivityGpsWorkoutsSettingsBinding)bind(component, view, R.layout.activity_gps_workouts_settings);
  }
}
