/*
 * Exposes the telephone-help layout's single id'd view, its app bar, and the static factories that
 * create the binding. This layout declares no variables, so the class has no model slot and no
 * setter. Inflate goes through ViewDataBinding.inflateInternal with
 * R.layout.activity_device_telephone_help, and bind wraps an existing root with the same id. Both
 * use DataBindingUtil.getDefaultComponent when no component is given.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.AppBarView;

/**
 * Base binding for activity_device_telephone_help. 
 */
public abstract class ActivityDeviceTelephoneHelpBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  /**
   * The subclass passes 0 for _localFieldCount because no observables are tracked, along with the
   * app bar taken from its slot array.
   */
  protected ActivityDeviceTelephoneHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarView appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
  }

  @NonNull
  public static ActivityDeviceTelephoneHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component, which is null when none was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceTelephoneHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout parameters, and the view is added to root only if
    // attachToRoot is true.
    return ViewDataBinding.<ActivityDeviceTelephoneHelpBinding>inflateInternal(inflater, R.layout.activity_device_telephone_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceTelephoneHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceTelephoneHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityDeviceTelephoneHelpBinding>inflateInternal(inflater, R.layout.activity_device_telephone_help, null, false, component);
  }

  @NonNull
  public static ActivityDeviceTelephoneHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceTelephoneHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_device_telephone_help layout for the cast to
    // hold.
    return (ActivityDeviceTelephoneHelpBinding)bind(component, view, R.layout.activity_device_telephone_help);
  }
}
