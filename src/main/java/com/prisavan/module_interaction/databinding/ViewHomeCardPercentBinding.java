/*
 * Base binding for view_home_card_percent. It exposes the one view with an id, constraintLayoutO1,
 * and offers static inflate and bind entry points that all end in ViewDataBinding's
 * inflateInternal or bind with that layout id. The overloads without a component pass
 * DataBindingUtil's default component, and the deprecated ones accept it as Object. The concrete
 * subclass does the slot mapping and fills the field through the protected constructor.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;

/**
 * Binding for view_home_card_percent: the percentage bars sit in constraintLayoutO1.
 */
@SuppressWarnings("deprecation")
public abstract class ViewHomeCardPercentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutO1;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observables the subclass may watch.
   * The Impl passes 0.
   */
  protected ViewHomeCardPercentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayoutO1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutO1 = constraintLayoutO1;
  }

  @NonNull
  public static ViewHomeCardPercentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewHomeCardPercentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeCardPercentBinding>inflateInternal(inflater, R.layout.view_home_card_percent, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeCardPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewHomeCardPercentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and its root layout params are
    // ignored.
    return ViewDataBinding.<ViewHomeCardPercentBinding>inflateInternal(inflater, R.layout.view_home_card_percent, null, false, component);
  }

  public static ViewHomeCardPercentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewHomeCardPercentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from view_home_card_percent, since the layout id picks which binding bind
    // builds.
    return (ViewHomeCardPercentBinding)bind(component, view, R.layout.view_home_card_percent);
  }
}
