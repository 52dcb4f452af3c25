/*
 * Binding with no variables for the app bar layout. It only hands out the seven id'd views, so
 * callers set text, images and click handlers on them directly. Static factories inflate
 * R.layout.view_app_bar or wrap an inflated view. The subclass finds each view and passes it to
 * the constructor, which stores them in final fields.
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
import com.cydetro.android.scaffold.ui.widget.SafeAreaWidget;
import com.prisavan.module_interaction.R;

/**
 * Binding for view_app_bar with no variables: the bar (container), back, title and four actions.
 */
@SuppressWarnings("deprecation")
public abstract class ViewAppBarBinding extends ViewDataBinding {
  /**
   * This is the only action that is a TextView; the other three are ImageViews.
   */
  @NonNull
  public final TextView action0;

  @NonNull
  public final ImageView action1;

  @NonNull
  public final ImageView action2;

  @NonNull
  public final ImageView action3;

  @NonNull
  public final ImageView back;

  /**
   * The outer widget of the bar; its type comes from the scaffold library, not the platform.
   */
  @NonNull
  public final SafeAreaWidget container;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow alphabetical id order, and each is stored unchanged in the field of the same
   * name.
   */
  protected ViewAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView action0,
      ImageView action1,
      ImageView action2,
      ImageView action3,
      ImageView back,
      SafeAreaWidget container,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action0 = action0;
    this.action1 = action1;
    this.action2 = action2;
    this.action3 = action3;
    this.back = back;
    this.container = container;
    this.title = title;
  }

  @NonNull
  public static ViewAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot true adds the bar to it immediately.
    return ViewDataBinding.<ViewAppBarBinding>inflateInternal(inflater, R.layout.view_app_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is returned detached, so the caller must add it to a container.
    return ViewDataBinding.<ViewAppBarBinding>inflateInternal(inflater, R.layout.view_app_bar, null, false, component);
  }

  public static ViewAppBarBinding bind(@NonNull View view) {
    // Wraps an app bar that was already inflated, for example through an include tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewAppBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_app_bar.
    return (ViewAppBarBinding)bind(component, view, R.layout.view_app_bar);
  }
}
