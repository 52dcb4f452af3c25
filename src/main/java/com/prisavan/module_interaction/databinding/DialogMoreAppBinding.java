/*
 * Gives typed access to the two id-bearing views of dialog_more_app, a MyProgressBar1 and a
 * description TextView. The static factories inflate or bind the layout through ViewDataBinding,
 * and the concrete subclass passes the two views to the constructor, which stores them.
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
import com.prisavan.module_interaction.ui.widget.MyProgressBar1;

public abstract class DialogMoreAppBinding extends ViewDataBinding {
  @NonNull
  public final MyProgressBar1 bodyDoingProgress;

  @NonNull
  public final TextView dialogConnectDesc;

  /**
   * The subclass supplies bodyDoingProgress first and dialogConnectDesc second, from different
   * array slots.
   */
  protected DialogMoreAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyProgressBar1 bodyDoingProgress, TextView dialogConnectDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyDoingProgress = bodyDoingProgress;
    this.dialogConnectDesc = dialogConnectDesc;
  }

  /**
   * Passes the default component. With attachToRoot false, root is used only for layout
   * parameters.
   */
  @NonNull
  public static DialogMoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflation ends in inflateInternal with R.layout.dialog_more_app.
   */
  @Deprecated
  @NonNull
  public static DialogMoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMoreAppBinding>inflateInternal(inflater, R.layout.dialog_more_app, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving attachment to the caller.
   */
  @NonNull
  public static DialogMoreAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMoreAppBinding>inflateInternal(inflater, R.layout.dialog_more_app, null, false, component);
  }

  /**
   * Expects the root of a dialog_more_app layout, because the result is cast to this type.
   */
  @NonNull
  public static DialogMoreAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout id. The component argument may be null.
   */
  @Deprecated
  @NonNull
  public static DialogMoreAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMoreAppBinding)bind(component, view, R.layout.dialog_more_app);
  }
}
