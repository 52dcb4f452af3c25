/*
 * Exposes the three views of the view_permission_setting_menu_view layout (a title text, an
 * explanatory text and a switch) together with one nullable Boolean variable named value. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout's
 * id, and the result is cast to this type. Callers write the variable through the abstract
 * setValue, which the subclass implements to mark it dirty and schedule a rebind. getValue only
 * reads the stored field back.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kyleduo.switchbutton.SwitchButton;
import com.prisavan.module_interaction.R;

/**
 * Binding for view_permission_setting_menu_view: value is the switch state.
 */
@SuppressWarnings("deprecation")
public abstract class ViewPermissionSettingMenuViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView psExplain;

  @NonNull
  public final TextView psTitle;

  @NonNull
  public final SwitchButton valueSwitcher;

  /**
   * Backing field for the value variable. It stays null until setValue is called, and getValue
   * returns it as is, null included.
   */
  @Bindable
  protected Boolean mValue;

  /**
   * Each view argument is stored unchanged in its final field. _localFieldCount goes to the base
   * class for its observable-field bookkeeping.
   */
  protected ViewPermissionSettingMenuViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView psExplain,
      TextView psTitle,
      SwitchButton valueSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.psExplain = psExplain;
    this.psTitle = psTitle;
    this.valueSwitcher = valueSwitcher;
  }

  /**
   * Implementations must store the value and schedule a rebind so that the switch follows it.
   */
  public abstract void setValue(@Nullable Boolean value);

  @Nullable
  public Boolean getValue() {
    return mValue;
  }

  @NonNull
  public static ViewPermissionSettingMenuViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default binding component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewPermissionSettingMenuViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPermissionSettingMenuViewBinding>inflateInternal(inflater, R.layout.view_permission_setting_menu_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPermissionSettingMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewPermissionSettingMenuViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewPermissionSettingMenuViewBinding>inflateInternal(inflater, R.layout.view_permission_setting_menu_view, null, false, component);
  }

  public static ViewPermissionSettingMenuViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewPermissionSettingMenuViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding class by layout id. The cast throws ClassCastException if
    // view was inflated from a different layout.
    return (ViewPermissionSettingMenuViewBinding)bind(component, view, R.layout.view_permission_setting_menu_view);
  }
}
