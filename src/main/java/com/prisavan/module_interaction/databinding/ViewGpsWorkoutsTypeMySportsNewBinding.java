/*
 * Declares the typed binding for the my-sports-new row layout. Like the other bindings here, it
 * pairs a WorkoutsGpsTypeBean item with a WorkoutsGpsTypeViewModel as bindable fields with getters
 * and abstract setters. A concrete subclass supplies the setters and the binding pass. inflate
 * creates the view from R.layout.view_gps_workouts_type_my_sports_new and bind wraps an existing
 * view of that layout; each short overload adds DataBindingUtil.getDefaultComponent().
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

/** Base binding for R.layout.view_gps_workouts_type_my_sports_new: views with ids and bindable variables. */
public abstract class ViewGpsWorkoutsTypeMySportsNewBinding extends ViewDataBinding {
  /**
   * Item for this row; it stays null until a subclass's setItem stores a value.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeBean mItem;

  @Bindable
  protected com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel mVm;

  /**
   * Forwards the subclass's observable-slot count to ViewDataBinding unchanged.
   */
  protected ViewGpsWorkoutsTypeMySportsNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeBean item);

  @Nullable
  public com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeBean getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewGpsWorkoutsTypeMySportsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGpsWorkoutsTypeMySportsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated form does the work; the three-argument form only adds the default component.
    return ViewDataBinding.<ViewGpsWorkoutsTypeMySportsNewBinding>inflateInternal(inflater, R.layout.view_gps_workouts_type_my_sports_new, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGpsWorkoutsTypeMySportsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGpsWorkoutsTypeMySportsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // root is null and attachToRoot is false, so the view comes back detached.
    return ViewDataBinding.<ViewGpsWorkoutsTypeMySportsNewBinding>inflateInternal(inflater, R.layout.view_gps_workouts_type_my_sports_new, null, false, component);
  }

  public static ViewGpsWorkoutsTypeMySportsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGpsWorkoutsTypeMySportsNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, and the result is cast to this
    // type.
    return (ViewGpsWorkoutsTypeMySportsNewBinding)bind(component, view, R.layout.view_gps_workouts_type_my_sports_new);
  }
}
