/*
 * Declares the views of activity_saps (two MaterialButtons and a TextView) with no bindable
 * variable, so this binding offers view lookup only and any behaviour has to be wired by the code
 * that inflates it. The inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.activity_saps, and bind casts the base bind result. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;

/**
 * Base binding for activity_saps. 
 */
public abstract class ActivitySapsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton authCancelButton;

  @NonNull
  public final MaterialButton authYesButton;

  @NonNull
  public final TextView context12TV;

  /**
   * Stores the three views unchanged. This class has no model slot, so nothing here reads data
   * into the views.
   */
  protected ActivitySapsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton authCancelButton, MaterialButton authYesButton, TextView context12TV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authCancelButton = authCancelButton;
    this.authYesButton = authYesButton;
    this.context12TV = context12TV;
  }

  @NonNull
  public static ActivitySapsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySapsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySapsBinding>inflateInternal(inflater, R.layout.activity_saps, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySapsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that has no parent layout
    // params.
    return ViewDataBinding.<ActivitySapsBinding>inflateInternal(inflater, R.layout.activity_saps, null, false, component);
  }

  @NonNull
  public static ActivitySapsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySapsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned for R.layout.activity_saps to this type.
    return (ActivitySapsBinding)bind(component, view, R.layout.activity_saps);
  }
}
