/*
 * Ties the dialog_environment_change layout to typed view fields. The static inflate and bind
 * factories hand the layout id to ViewDataBinding. ViewDataBinding inflates or maps the views and
 * returns the concrete subclass. That subclass's constructor passes in the views it has already
 * found. Callers get an instance through the factories, then use the public fields to attach
 * listeners or read state.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.lihang.ShadowLayout;

public abstract class DialogEnvironmentChangeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ShadowLayout layoutIsTest;

  @NonNull
  public final RadioButton rbReleaseButton;

  @NonNull
  public final RadioButton rbTestButton;

  /**
   * The subclass casts each view before calling this constructor. The super call records the root
   * and the number of observed fields, and only then are the final fields set.
   */
  protected DialogEnvironmentChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, ShadowLayout layoutIsTest, RadioButton rbReleaseButton,
      RadioButton rbTestButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.layoutIsTest = layoutIsTest;
    this.rbReleaseButton = rbReleaseButton;
    this.rbTestButton = rbTestButton;
  }

  /**
   * Passes DataBindingUtil's default component so callers need not supply one. When attachToRoot
   * is false, root only provides layout parameters.
   */
  @NonNull
  public static DialogEnvironmentChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEnvironmentChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEnvironmentChangeBinding>inflateInternal(inflater, R.layout.dialog_environment_change, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, for callers that place the view themselves, such as
   * a dialog's content.
   */
  @NonNull
  public static DialogEnvironmentChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEnvironmentChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEnvironmentChangeBinding>inflateInternal(inflater, R.layout.dialog_environment_change, null, false, component);
  }

  /**
   * The view must be the root of a dialog_environment_change layout, because the result is cast to
   * this type.
   */
  @NonNull
  public static DialogEnvironmentChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEnvironmentChangeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogEnvironmentChangeBinding)bind(component, view, R.layout.dialog_environment_change);
  }
}
