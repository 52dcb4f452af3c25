/*
 * Typed entry point for fragment_bind_device_root, whose binding exposes no named views and no
 * variables. All the inflate and bind overloads resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this one layout id. The versions without a component pass
 * DataBindingUtil.getDefaultComponent(). The returned object is mainly a handle for getRoot() and
 * for the base class's rebind lifecycle.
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
 * Base binding for fragment_bind_device_root. 
 */
public abstract class FragmentBindDeviceRootBinding extends ViewDataBinding {
  /**
   * There are no view fields to store, so the constructor only forwards the component, the root
   * and the local field count.
   */
  protected FragmentBindDeviceRootBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentBindDeviceRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root or only sized against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindDeviceRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBindDeviceRootBinding>inflateInternal(inflater, R.layout.fragment_bind_device_root, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindDeviceRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindDeviceRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<FragmentBindDeviceRootBinding>inflateInternal(inflater, R.layout.fragment_bind_device_root, null, false, component);
  }

  @NonNull
  public static FragmentBindDeviceRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindDeviceRootBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from fragment_bind_device_root. The layout id
    // selects the binding class.
    return (FragmentBindDeviceRootBinding)bind(component, view, R.layout.fragment_bind_device_root);
  }
}
