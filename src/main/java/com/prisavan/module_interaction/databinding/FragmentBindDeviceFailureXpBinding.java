/*
 * Exposes the watch image and the next button of the bind-device-failure-xp layout to callers, and
 * sends each inflate and bind overload to the library with
 * R.layout.fragment_bind_device_failure_xp. Overloads without a component use DataBindingUtil's
 * default one. The layout has no bindable variables, so callers work with the two view handles
 * directly, for example to attach a click listener to nextButton.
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
import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;

/**
 * Base binding for fragment_bind_device_failure_xp. 
 */
public abstract class FragmentBindDeviceFailureXpBinding extends ViewDataBinding {
  /**
   * Final handles assigned once in the constructor from the subclass's mapped views.
   */
  @NonNull
  public final ImageView ivWatch;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * The Impl passes zero local fields and the views at indices 1 and 2 of its mapped array.
   */
  protected FragmentBindDeviceFailureXpBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivWatch, MaterialButton nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWatch = ivWatch;
    this.nextButton = nextButton;
  }

  @NonNull
  public static FragmentBindDeviceFailureXpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindDeviceFailureXpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class that the library creates.
    return ViewDataBinding.<FragmentBindDeviceFailureXpBinding>inflateInternal(inflater, R.layout.fragment_bind_device_failure_xp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindDeviceFailureXpBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form returns a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindDeviceFailureXpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the caller adds the root wherever it belongs.
    return ViewDataBinding.<FragmentBindDeviceFailureXpBinding>inflateInternal(inflater, R.layout.fragment_bind_device_failure_xp, null, false, component);
  }

  @NonNull
  public static FragmentBindDeviceFailureXpBinding bind(@NonNull View view) {
    // The view must already be the root of this layout; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindDeviceFailureXpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding type.
    return (FragmentBindDeviceFailureXpBinding)bind(component, view, R.layout.fragment_bind_device_failure_xp);
  }
}
