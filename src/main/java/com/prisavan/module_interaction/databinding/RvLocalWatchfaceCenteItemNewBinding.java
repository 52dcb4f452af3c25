/*
 * Base type for the rv_local_watchface_cente_item_new binding. The layout declares no variables,
 * so there are no fields, setters or getters. Only static factories remain, which inflate the
 * layout or attach to an existing view through ViewDataBinding with this layout id; the plain
 * forms pass DataBindingUtil's default component.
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
 * Holds direct references to the views of rv_local_watchface_cente_item_new and the variables its expressions read.
 */
public abstract class RvLocalWatchfaceCenteItemNewBinding extends ViewDataBinding {
  /**
   * Forwards the observable-field count, which the implementation sets to zero.
   */
  protected RvLocalWatchfaceCenteItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is false, root only supplies layout params.
   */
  @NonNull
  public static RvLocalWatchfaceCenteItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that the other inflate overloads reach.
   */
  @NonNull
  @Deprecated
  public static RvLocalWatchfaceCenteItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvLocalWatchfaceCenteItemNewBinding>inflateInternal(inflater, R.layout.rv_local_watchface_cente_item_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach.
   */
  @NonNull
  public static RvLocalWatchfaceCenteItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLocalWatchfaceCenteItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvLocalWatchfaceCenteItemNewBinding>inflateInternal(inflater, R.layout.rv_local_watchface_cente_item_new, null, false, component);
  }

  /**
   * The view must be the root of an rv_local_watchface_cente_item_new inflation.
   */
  public static RvLocalWatchfaceCenteItemNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fetches or creates the binding for the view under this layout id.
   */
  @Deprecated
  public static RvLocalWatchfaceCenteItemNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvLocalWatchfaceCenteItemNewBinding)bind(component, view, R.layout.rv_local_watchface_cente_item_new);
  }
}
