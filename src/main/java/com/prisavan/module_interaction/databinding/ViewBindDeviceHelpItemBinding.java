/*
 * Abstract base binding for the help-item layout. It holds one bindable variable, a
 * HelpItemViewModel, whose setter a subclass supplies, and it offers static inflate and bind entry
 * points. The plain overloads pass the default binding component down to the deprecated overloads.
 * Those overloads call inflateInternal or bind with this layout's id, so every path yields a
 * binding whose concrete class is chosen from that id.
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
import com.prisavan.module_interaction.ui.page.bind.BindDeviceHelpModel;

/**
 * Base binding for view_bind_device_help_item.
 */
public abstract class ViewBindDeviceHelpItemBinding extends ViewDataBinding {
  /**
   * Holds the value last given to setVm. It is read back by getVm and is null until a value is
   * set.
   */
  @Bindable
  protected BindDeviceHelpModel.HelpItemViewModel mVm;

  protected ViewBindDeviceHelpItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable BindDeviceHelpModel.HelpItemViewModel vm);

  @Nullable
  public BindDeviceHelpModel.HelpItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewBindDeviceHelpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards the parent and attach flag
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBindDeviceHelpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the library pick the matching binding class for this layout.
    return ViewDataBinding.<ViewBindDeviceHelpItemBinding>inflateInternal(inflater, R.layout.view_bind_device_help_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBindDeviceHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, this goes through the overload that inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBindDeviceHelpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewBindDeviceHelpItemBinding>inflateInternal(inflater, R.layout.view_bind_device_help_item, null, false, component);
  }

  @NonNull
  public static ViewBindDeviceHelpItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBindDeviceHelpItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; otherwise the returned binding is
    // of another type.
    return (ViewBindDeviceHelpItemBinding)bind(component, view, R.layout.view_bind_device_help_item);
  }
}
