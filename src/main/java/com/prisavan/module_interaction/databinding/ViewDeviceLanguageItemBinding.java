/*
 * Provides the binding for the language item layout, which exposes no views as fields, so this
 * class only inflates and binds, and its constructor just forwards to ViewDataBinding. Each
 * inflate overload ends in inflateInternal with view_device_language_item, either under a given
 * parent or with none, and bind wraps an already inflated root. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated ones that accept it.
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
 * Base binding for view_device_language_item. 
 */
public abstract class ViewDeviceLanguageItemBinding extends ViewDataBinding {
  protected ViewDeviceLanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewDeviceLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null parent and attachToRoot false, the parent is used only to build the root's
    // layout params from its XML layout_ attributes.
    return ViewDataBinding.<ViewDeviceLanguageItemBinding>inflateInternal(inflater, R.layout.view_device_language_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDeviceLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewDeviceLanguageItemBinding>inflateInternal(inflater, R.layout.view_device_language_item, null, false, component);
  }

  @NonNull
  public static ViewDeviceLanguageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceLanguageItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewDeviceLanguageItemBinding)bind(component, view, R.layout.view_device_language_item);
  }
}
