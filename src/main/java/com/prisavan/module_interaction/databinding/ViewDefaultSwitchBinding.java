/*
 * Holds the eight views of the view_default_switch layout: an icon, several text views and a
 * SwitchButton. It declares no bindable variables, so callers read and set those views directly.
 * Every inflate and bind overload ends in a ViewDataBinding helper given
 * R.layout.view_default_switch, which returns the concrete subclass under this type.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kyleduo.switchbutton.SwitchButton;
import com.prisavan.module_interaction.R;

/**
 * Binding for view_default_switch with no variables.
 */
@SuppressWarnings("deprecation")
public abstract class ViewDefaultSwitchBinding extends ViewDataBinding {
  /**
   * Final and non-null like every view field here, and assigned exactly once in the constructor.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final TextView infoViewAuto;

  @NonNull
  public final TextView nameMargin;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView nameViewAuto;

  @NonNull
  public final TextView tvBottomEnd;

  /**
   * The one control in this binding, typed as the SwitchButton library view rather than a platform
   * widget.
   */
  @NonNull
  public final SwitchButton valueSwitcher;

  /**
   * Views arrive in alphabetical field order, from iconView to valueSwitcher. A subclass must
   * supply them in that order whatever their slots are.
   */
  protected ViewDefaultSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView,
      TextView infoView,
      TextView infoViewAuto,
      TextView nameMargin,
      TextView nameView,
      TextView nameViewAuto,
      TextView tvBottomEnd,
      SwitchButton valueSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.infoView = infoView;
    this.infoViewAuto = infoViewAuto;
    this.nameMargin = nameMargin;
    this.nameView = nameView;
    this.nameViewAuto = nameViewAuto;
    this.tvBottomEnd = tvBottomEnd;
    this.valueSwitcher = valueSwitcher;
  }

  @NonNull
  public static ViewDefaultSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewDefaultSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the switch row, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<ViewDefaultSwitchBinding>inflateInternal(inflater, R.layout.view_default_switch, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDefaultSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless path, for a row created before its container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewDefaultSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false, so the caller attaches getRoot() itself.
    return ViewDataBinding.<ViewDefaultSwitchBinding>inflateInternal(inflater, R.layout.view_default_switch, null, false, component);
  }

  public static ViewDefaultSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewDefaultSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a view_default_switch layout; the result is cast to
    // this type.
    return (ViewDefaultSwitchBinding)bind(component, view, R.layout.view_default_switch);
  }
}
