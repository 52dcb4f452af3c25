/*
 * Holds typed references to the safe-area container and the three text views of the
 * view_app_bar_edit layout: cancel, title and done. The static factories inflate that layout or
 * bind an existing root by layout id through the data binding runtime, and the overloads without a
 * component pass the default component to the deprecated ones. All four fields are final and set
 * in the constructor, so they are ready as soon as a factory returns.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.cydetro.android.scaffold.ui.widget.SafeAreaWidget;

@SuppressWarnings("deprecation")
public abstract class ViewAppBarEditBinding extends ViewDataBinding {
  /**
   * The container is the layout's root view, because the subclass passes slot 0 here.
   */
  @NonNull
  public final SafeAreaWidget container;

  @NonNull
  public final TextView editCancel;

  @NonNull
  public final TextView editDone;

  @NonNull
  public final TextView editTitle;

  /**
   * Three TextViews share a type, so a subclass that swapped editDone and editTitle would compile
   * but wire the wrong views.
   */
  protected ViewAppBarEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeAreaWidget container, TextView editCancel, TextView editDone, TextView editTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.editCancel = editCancel;
    this.editDone = editDone;
    this.editTitle = editTitle;
  }

  @NonNull
  public static ViewAppBarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewAppBarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class that the runtime builds; attachToRoot follows the
    // usual LayoutInflater rule.
    return ViewDataBinding.<ViewAppBarEditBinding>inflateInternal(inflater, R.layout.view_app_bar_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAppBarEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewAppBarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag give a detached root without parent layout parameters.
    return ViewDataBinding.<ViewAppBarEditBinding>inflateInternal(inflater, R.layout.view_app_bar_edit, null, false, component);
  }

  public static ViewAppBarEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewAppBarEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_app_bar_edit layout for the runtime to map it to this
    // class.
    return (ViewAppBarEditBinding)bind(component, view, R.layout.view_app_bar_edit);
  }
}
