/*
 * Turns the dialog_offline_authorize_fail layout into a binding object, either by inflating the
 * layout or by wrapping a view tree that already exists. The layout exposes no named child views,
 * so the class holds nothing beyond the base ViewDataBinding state. Every inflate and bind
 * overload ends in a base-class call that carries this layout's id. The overloads without a
 * component argument fill in DataBindingUtil's default component.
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
 * Base binding for dialog_offline_authorize_fail. 
 */
public abstract class DialogOfflineAuthorizeFailBinding extends ViewDataBinding {
  /**
   * Only subclasses call this. A local field count of zero means no observable objects are tracked
   * for this layout.
   */
  protected DialogOfflineAuthorizeFailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogOfflineAuthorizeFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was last set through DataBindingUtil, and null if nothing
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOfflineAuthorizeFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root. When attachToRoot
    // is true, the new tree is also added to root.
    return ViewDataBinding.<DialogOfflineAuthorizeFailBinding>inflateInternal(inflater, R.layout.dialog_offline_authorize_fail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOfflineAuthorizeFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOfflineAuthorizeFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, and the XML root's layout
    // params are not resolved against any parent.
    return ViewDataBinding.<DialogOfflineAuthorizeFailBinding>inflateInternal(inflater, R.layout.dialog_offline_authorize_fail, null, false, component);
  }

  @NonNull
  public static DialogOfflineAuthorizeFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOfflineAuthorizeFailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from this same layout. The
    // layout id is what selects the matching binding.
    return (DialogOfflineAuthorizeFailBinding)bind(component, view, R.layout.dialog_offline_authorize_fail);
  }
}
