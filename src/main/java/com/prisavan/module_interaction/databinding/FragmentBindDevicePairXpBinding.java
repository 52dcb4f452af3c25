/*
 * Gives the bind-device-pair-xp layout a binding type that has no view handles and no variables,
 * only inflate and bind entry points. Each overload ends in inflateInternal or bind with
 * R.layout.fragment_bind_device_pair_xp, and the overloads without a component use
 * DataBindingUtil's default one.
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

/**
 * Base binding for fragment_bind_device_pair_xp. 
 */
public abstract class FragmentBindDevicePairXpBinding extends ViewDataBinding {
  /**
   * The subclass passes its observable count, which is zero for this layout.
   */
  protected FragmentBindDevicePairXpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentBindDevicePairXpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindDevicePairXpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class the library creates.
    return ViewDataBinding.<FragmentBindDevicePairXpBinding>inflateInternal(inflater, R.layout.fragment_bind_device_pair_xp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindDevicePairXpBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form returns a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindDevicePairXpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves placing the root to the caller.
    return ViewDataBinding.<FragmentBindDevicePairXpBinding>inflateInternal(inflater, R.layout.fragment_bind_device_pair_xp, null, false, component);
  }

  @NonNull
  public static FragmentBindDevicePairXpBinding bind(@NonNull View view) {
    // The view must already be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindDevicePairXpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding type.
    return (FragmentBindDevicePairXpBinding)bind(component, view, R.layout.fragment_bind_device_pair_xp);
  }
}
