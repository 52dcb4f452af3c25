/*
 * Gives typed access to the four id'd views of view_device_language_item_new: a ConstraintLayout,
 * two TextViews and a CheckBox. The static inflate and bind methods create or attach an instance
 * through ViewDataBinding and DataBindingUtil. The concrete subclass finds the views and hands
 * them to the protected constructor, and the final fields never change after that. The class
 * declares no bindable variables, so callers set the text and checked state on these fields
 * themselves.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;

/**
 * Base binding for view_device_language_item_new. 
 */
public abstract class ViewDeviceLanguageItemNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootview;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final CheckBox checkboxLanguage;

  /**
   * Receives views already found in the inflated tree; _localFieldCount sizes the base class's
   * slots for observed fields, and the subclass passes 0 because nothing is observed.
   */
  protected ViewDeviceLanguageItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootview, TextView tvName1, TextView tvName2, CheckBox checkboxLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootview = rootview;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.checkboxLanguage = checkboxLanguage;
  }

  @NonNull
  public static ViewDeviceLanguageItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
    // parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceLanguageItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The resource id decides which binding class is built, so it must stay the layout this class
    // describes.
    return ViewDataBinding.<ViewDeviceLanguageItemNewBinding>inflateInternal(inflater, R.layout.view_device_language_item_new, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDeviceLanguageItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceLanguageItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no container layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ViewDeviceLanguageItemNewBinding>inflateInternal(inflater, R.layout.view_device_language_item_new, null, false, component);
  }

  @NonNull
  public static ViewDeviceLanguageItemNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceLanguageItemNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of view_device_language_item_new; the result is cast to
    // this type.
    return (ViewDeviceLanguageItemNewBinding)bind(component, view, R.layout.view_device_language_item_new);
  }
}
