/*
 * Abstract binding for the watch-face storage-full dialog that holds no view fields or variables
 * but offers the usual factories. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to deprecated overloads. Those inflate
 * R.layout.layout_watchface_storage_full_dialog through ViewDataBinding.inflateInternal, or bind
 * an existing view and cast it to this type.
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

/**
 * Holds direct references to the views of layout_watchface_storage_full_dialog and the variables its expressions read.
 */
public abstract class LayoutWatchfaceStorageFullDialogBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 for _localFieldCount, since no observable fields exist.
   */
  protected LayoutWatchfaceStorageFullDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutWatchfaceStorageFullDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWatchfaceStorageFullDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters.
    return ViewDataBinding.<LayoutWatchfaceStorageFullDialogBinding>inflateInternal(inflater, R.layout.layout_watchface_storage_full_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWatchfaceStorageFullDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWatchfaceStorageFullDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<LayoutWatchfaceStorageFullDialogBinding>inflateInternal(inflater, R.layout.layout_watchface_storage_full_dialog, null, false, component);
  }

  public static LayoutWatchfaceStorageFullDialogBinding bind(@NonNull View view) {
    // Unlike the inflate overloads, this one carries no @NonNull annotation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWatchfaceStorageFullDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the framework binds view as this layout, then casts the result.
    return (LayoutWatchfaceStorageFullDialogBinding)bind(component, view, R.layout.layout_watchface_storage_full_dialog);
  }
}
