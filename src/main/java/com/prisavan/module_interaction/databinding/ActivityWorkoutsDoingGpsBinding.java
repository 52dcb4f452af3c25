/*
 * Declares the typed binding for the GPS workout-in-progress layout: one view field for the
 * fragment container, one bindable view-model slot, and static factories that inflate or bind the
 * layout. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_workouts_doing_gps. The object returned is a concrete subclass that implements
 * setVm.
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

/** Base binding for R.layout.activity_workouts_doing_gps: views with ids and bindable variables. */
public abstract class ActivityWorkoutsDoingGpsBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from the mapped view array; final, so it refers to the same container
   * for the whole life of the binding.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView fragmentContainer;

  @Bindable
  protected com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel mVm;

  protected ActivityWorkoutsDoingGpsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.fragment.app.FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * Abstract, so each concrete binding decides how a new model is stored and applied to the views.
   */
  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWorkoutsDoingGpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkoutsDoingGpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkoutsDoingGpsBinding>inflateInternal(inflater, R.layout.activity_workouts_doing_gps, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkoutsDoingGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkoutsDoingGpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attach false, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityWorkoutsDoingGpsBinding>inflateInternal(inflater, R.layout.activity_workouts_doing_gps, null, false, component);
  }

  public static ActivityWorkoutsDoingGpsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkoutsDoingGpsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library producing this type's subclass for the given layout id.
    return (ActivityWorkoutsDoingGpsBinding)bind(component, view, R.layout.activity_workouts_doing_gps);
  }
}
