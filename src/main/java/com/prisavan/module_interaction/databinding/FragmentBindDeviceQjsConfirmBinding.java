/*
 * Gives typed access to the fragment_bind_device_qjs_confirm layout through its three ImageView
 * fields, and offers static factories that either inflate that layout or attach to a view tree
 * that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout resource id. The library then builds the concrete
 * subclass, which finds the views and passes them up through the constructor. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(), so they are the usual
 * entry points.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;

/**
 * Base binding for fragment_bind_device_qjs_confirm. 
 */
public abstract class FragmentBindDeviceQjsConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWatchType;

  @NonNull
  public final ImageView ivRound;

  @NonNull
  public final ImageView ivFang;

  /**
   * The subclass locates the views by id and passes them in here. The fields are final, so each
   * one stays fixed for the life of the binding.
   */
  protected FragmentBindDeviceQjsConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivWatchType, ImageView ivRound, ImageView ivFang) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWatchType = ivWatchType;
    this.ivRound = ivRound;
    this.ivFang = ivFang;
  }

  @NonNull
  public static FragmentBindDeviceQjsConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindDeviceQjsConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBindDeviceQjsConfirmBinding>inflateInternal(inflater, R.layout.fragment_bind_device_qjs_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindDeviceQjsConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindDeviceQjsConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, no parent layout params are applied and the view comes back
    // detached, so the caller must add it to a container.
    return ViewDataBinding.<FragmentBindDeviceQjsConfirmBinding>inflateInternal(inflater, R.layout.fragment_bind_device_qjs_confirm, null, false, component);
  }

  @NonNull
  public static FragmentBindDeviceQjsConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindDeviceQjsConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for a view that was already
    // inflated.
    return (FragmentBindDeviceQjsConfirmBinding)bind(component, view, R.layout.fragment_bind_device_qjs_confirm);
  }
}
