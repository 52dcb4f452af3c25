/*
 * Declares the views and the BindDeviceHelpModel variable of the activity_bind_device_help layout,
 * plus the static ways to obtain a binding for it. The inflate and bind overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
 * Those pass R.layout.activity_bind_device_help to ViewDataBinding, and the concrete subclass
 * supplies setVm.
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
import com.prisavan.module_interaction.ui.page.bind.BindDeviceHelpModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

/**
 * Base binding for activity_bind_device_help. 
 */
public abstract class ActivityBindDeviceHelpBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayout helpContainer;

  /**
   * Holds the model last passed to setVm; getVm returns it, and it is null until one is set.
   */
  @Bindable
  protected BindDeviceHelpModel mVm;

  /**
   * The view arguments come from the subclass, which finds them in the inflated tree before
   * calling here.
   */
  protected ActivityBindDeviceHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarView appBar, LinearLayout helpContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.helpContainer = helpContainer;
  }

  public abstract void setVm(@Nullable BindDeviceHelpModel vm);

  @Nullable
  public BindDeviceHelpModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityBindDeviceHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindDeviceHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindDeviceHelpBinding>inflateInternal(inflater, R.layout.activity_bind_device_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindDeviceHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindDeviceHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root is attached nowhere, and no parent supplies its layout
    // params, so the caller must place it.
    return ViewDataBinding.<ActivityBindDeviceHelpBinding>inflateInternal(inflater, R.layout.activity_bind_device_help, null, false, component);
  }

  @NonNull
  public static ActivityBindDeviceHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindDeviceHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_bind_device_help.
    return (ActivityBindDeviceHelpBinding)bind(component, view, R.layout.activity_bind_device_help);
  }
}
