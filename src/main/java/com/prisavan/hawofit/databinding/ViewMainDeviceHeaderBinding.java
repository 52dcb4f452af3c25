/*
 * Abstract binding for the view_main_device_header layout. It exposes the FrameLayout
 * deviceWatchfaceView found by id and the bindable MainDeviceViewModel, and leaves setVm to the
 * implementing class. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind for R.layout.view_main_device_header. Overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.prisavan.hawofit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.hawofit.R;
import com.prisavan.hawofit.ui.page.main.device.MainDeviceViewModel;

public abstract class ViewMainDeviceHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout deviceWatchfaceView;

  /**
   * Written by the subclass's setVm and returned by getVm.
   */
  @Bindable
  protected MainDeviceViewModel mVm;

  protected ViewMainDeviceHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout deviceWatchfaceView) {
    // The local field count tells the base class how many observable slots to reserve for the
    // subclass's registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceWatchfaceView = deviceWatchfaceView;
  }

  public abstract void setVm(@Nullable MainDeviceViewModel vm);

  @Nullable
  public MainDeviceViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewMainDeviceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. False uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainDeviceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMainDeviceHeaderBinding>inflateInternal(inflater, R.layout.view_main_device_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMainDeviceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainDeviceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ViewMainDeviceHeaderBinding>inflateInternal(inflater, R.layout.view_main_device_header, null, false, component);
  }

  @NonNull
  public static ViewMainDeviceHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainDeviceHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a view_main_device_header layout.
    return (ViewMainDeviceHeaderBinding)bind(component, view, R.layout.view_main_device_header);
  }
}
