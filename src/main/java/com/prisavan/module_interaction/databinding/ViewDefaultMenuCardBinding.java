/*
 * Holds the five views of the view_default_menu_card layout. It declares no bindable variables, so
 * callers fill those views directly. Every inflate and bind overload ends in a ViewDataBinding
 * helper given R.layout.view_default_menu_card, which builds the concrete subclass and returns it
 * under this type.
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
import com.prisavan.module_interaction.R;

/**
 * Binding for view_default_menu_card with no variables.
 */
@SuppressWarnings("deprecation")
public abstract class ViewDefaultMenuCardBinding extends ViewDataBinding {
  /**
   * Final and non-null, as are the other four view fields. Each is assigned once in the
   * constructor.
   */
  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameAuto;

  @NonNull
  public final TextView value;

  /**
   * A subclass passes views in this parameter order (badge, icon, name, nameAuto, value), which
   * need not match their slot order.
   */
  protected ViewDefaultMenuCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badge,
      ImageView icon,
      TextView name,
      TextView nameAuto,
      TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.icon = icon;
    this.name = name;
    this.nameAuto = nameAuto;
    this.value = value;
  }

  @NonNull
  public static ViewDefaultMenuCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and delegates, keeping the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewDefaultMenuCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. Whether the result is added to root depends only on
    // attachToRoot.
    return ViewDataBinding.<ViewDefaultMenuCardBinding>inflateInternal(inflater, R.layout.view_default_menu_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDefaultMenuCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless path, for a card that is created before a container exists.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewDefaultMenuCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the card is never attached here and the caller adds
    // getRoot() itself.
    return ViewDataBinding.<ViewDefaultMenuCardBinding>inflateInternal(inflater, R.layout.view_default_menu_card, null, false, component);
  }

  public static ViewDefaultMenuCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewDefaultMenuCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a view_default_menu_card layout; the result is cast
    // to this type.
    return (ViewDefaultMenuCardBinding)bind(component, view, R.layout.view_default_menu_card);
  }
}
