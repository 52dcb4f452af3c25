/*
 * Declares the bound views and the vm field for the GPS menu layout, plus static factories that
 * inflate or bind it; a subclass supplies setVm and the binding logic. Every inflate and bind
 * overload that takes no component forwards to the one taking
 * DataBindingUtil.getDefaultComponent(), which passes the layout id on to ViewDataBinding.
 */
package com.prisavan.hawofit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.hawofit.R;
import com.prisavan.hawofit.ui.page.main.device.MainDeviceViewModel;

public abstract class AppMainDeviceGpsMenuViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView backgroundGpsState;

  @NonNull
  public final TextView tvDeviceGpsVersion;

  /**
   * Holds the model last passed to setVm; getVm returns it, and it may be null.
   */
  @Bindable
  protected MainDeviceViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observables the subclass may register.
   */
  protected AppMainDeviceGpsMenuViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backgroundGpsState, TextView tvDeviceGpsVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundGpsState = backgroundGpsState;
    this.tvDeviceGpsVersion = tvDeviceGpsVersion;
  }

  public abstract void setVm(@Nullable MainDeviceViewModel vm);

  @Nullable
  public MainDeviceViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static AppMainDeviceGpsMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppMainDeviceGpsMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppMainDeviceGpsMenuViewBinding>inflateInternal(inflater, R.layout.app_main_device_gps_menu_view, root, attachToRoot, component);
  }

  @NonNull
  public static AppMainDeviceGpsMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppMainDeviceGpsMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppMainDeviceGpsMenuViewBinding>inflateInternal(inflater, R.layout.app_main_device_gps_menu_view, null, false, component);
  }

  /**
   * Expects a view inflated from app_main_device_gps_menu_view; the result is cast to this type.
   */
  public static AppMainDeviceGpsMenuViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppMainDeviceGpsMenuViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AppMainDeviceGpsMenuViewBinding)bind(component, view, R.layout.app_main_device_gps_menu_view);
  }
}
