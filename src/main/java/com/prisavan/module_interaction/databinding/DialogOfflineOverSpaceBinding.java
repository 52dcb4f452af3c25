/*
 * Binding for the dialog_offline_over_space layout that exposes its three TextViews as final
 * fields, so callers can reach them without searching the view tree. The fields are filled once by
 * the protected constructor, which a subclass calls with views already looked up from the inflated
 * tree. The static inflate overloads build a new tree from the layout, and the bind overloads wrap
 * an existing one. Each overload without a component argument forwards to its counterpart, passing
 * DataBindingUtil's default component.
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

/**
 * Binding for dialog_offline_over_space with no variables.
 */
@SuppressWarnings("deprecation")
public abstract class DialogOfflineOverSpaceBinding extends ViewDataBinding {
  /**
   * The view with id tv_available_total. Like the other two fields, it is non-null once
   * construction finishes.
   */
  @NonNull
  public final TextView tvAvailableTotal;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCountSpace;

  /**
   * Subclasses pass views by position. Reordering these parameters would silently swap which
   * TextView each field refers to, with no compile error, because all three have the same type.
   */
  protected DialogOfflineOverSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAvailableTotal,
      TextView tvConfirm,
      TextView tvCountSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAvailableTotal = tvAvailableTotal;
    this.tvConfirm = tvConfirm;
    this.tvCountSpace = tvCountSpace;
  }

  @NonNull
  public static DialogOfflineOverSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component at call time, so a component set later through
    // DataBindingUtil applies to later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogOfflineOverSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot true, the new
    // tree is added as a child of root.
    return ViewDataBinding.<DialogOfflineOverSpaceBinding>inflateInternal(inflater, R.layout.dialog_offline_over_space, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOfflineOverSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogOfflineOverSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned tree is detached and the caller decides where it goes,
    // for example as a dialog's content view.
    return ViewDataBinding.<DialogOfflineOverSpaceBinding>inflateInternal(inflater, R.layout.dialog_offline_over_space, null, false, component);
  }

  public static DialogOfflineOverSpaceBinding bind(@NonNull View view) {
    // Use this when the tree was inflated elsewhere. The view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogOfflineOverSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type. The cast then fails if view came from a different
    // layout.
    return (DialogOfflineOverSpaceBinding)bind(component, view, R.layout.dialog_offline_over_space);
  }
}
