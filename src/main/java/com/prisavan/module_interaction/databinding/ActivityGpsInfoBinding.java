/*
 * Declares the binding type for the activity_gps_info layout. It holds the app bar and the two
 * LinearLayout rows as final fields and keeps the bindable GpsInfoViewModel in mVm for a subclass
 * to bind. Its static inflate and bind factories all create the binding through ViewDataBinding
 * with R.layout.activity_gps_info.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.gps.GpsInfoViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityGpsInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout agpsVersion;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayout gpsVersion;

  @Bindable
  protected GpsInfoViewModel mVm;

  /**
   * _localFieldCount is how many observables the subclass watches; the view fields are set once
   * here and never change.
   */
  protected ActivityGpsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout agpsVersion, AppBarView appBar, LinearLayout gpsVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agpsVersion = agpsVersion;
    this.appBar = appBar;
    this.gpsVersion = gpsVersion;
  }

  /**
   * A subclass stores the view model and schedules a rebind.
   */
  public abstract void setVm(@Nullable GpsInfoViewModel vm);

  @Nullable
  public GpsInfoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityGpsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The undeprecated overloads pass DataBindingUtil.getDefaultComponent() on to the overload
    // that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGpsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGpsInfoBinding>inflateInternal(
        inflater, R.layout.activity_gps_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGpsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGpsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<ActivityGpsInfoBinding>inflateInternal(
        inflater, R.layout.activity_gps_info, null, false, component);
  }

  @NonNull
  public static ActivityGpsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGpsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (ActivityGpsInfoBinding)bind(component, view, R.layout.activity_gps_info);
  }
}
