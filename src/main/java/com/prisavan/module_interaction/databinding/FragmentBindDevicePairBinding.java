/*
 * Exposes the pair button of the bind-device-pair layout and holds the bindable device name that
 * the layout displays, leaving the binding work to the subclass. Every inflate and bind overload
 * goes to the library with R.layout.fragment_bind_device_pair, and the overloads without a
 * component use DataBindingUtil's default one. Callers set the name through setDeviceName, and the
 * subclass then schedules a rebind that writes it into the label.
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
import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;

/**
 * Base binding for fragment_bind_device_pair. 
 */
public abstract class FragmentBindDevicePairBinding extends ViewDataBinding {
  /**
   * Final handle assigned once in the constructor from the subclass's mapped views.
   */
  @NonNull
  public final MaterialButton pairButton;

  /**
   * Written only through the subclass's setDeviceName; it is null until then, so the first pass
   * shows no name.
   */
  @Bindable
  protected String mDeviceName;

  protected FragmentBindDevicePairBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton pairButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pairButton = pairButton;
  }

  /**
   * Implementations store the name, mark it dirty and schedule a rebind.
   */
  public abstract void setDeviceName(@Nullable String deviceName);

  @Nullable
  public String getDeviceName() {
    // Returns the stored value with no rebinding.
    return mDeviceName;
  }

  @NonNull
  public static FragmentBindDevicePairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindDevicePairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class the library creates.
    return ViewDataBinding.<FragmentBindDevicePairBinding>inflateInternal(inflater, R.layout.fragment_bind_device_pair, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindDevicePairBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindDevicePairBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves attaching to the caller.
    return ViewDataBinding.<FragmentBindDevicePairBinding>inflateInternal(inflater, R.layout.fragment_bind_device_pair, null, false, component);
  }

  @NonNull
  public static FragmentBindDevicePairBinding bind(@NonNull View view) {
    // The view must already be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindDevicePairBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding type.
    return (FragmentBindDevicePairBinding)bind(component, view, R.layout.fragment_bind_device_pair);
  }
}
