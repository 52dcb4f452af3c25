/*
 * Declares the views of activity_register that callers can reach and a bindable RegisterViewModel
 * slot, while a subclass does the actual wiring of model fields to views. The protected
 * constructor only stores view references that the subclass has already pulled out of its mapped
 * binding array, and it passes the observable-slot count up to ViewDataBinding. All inflate and
 * bind factories end in ViewDataBinding with R.layout.activity_register. Those without a component
 * supply DataBindingUtil.getDefaultComponent().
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
 * Base binding for activity_register. The sign-up form: e-mail, password, region and the policy tick.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * The concrete binding attaches a click listener here that calls vm.switchAgree(), so a tap
   * anywhere in this row flips the agree state.
   */
  @NonNull
  public final com.google.android.flexbox.FlexboxLayout layoutPolicy;

  @NonNull
  public final android.widget.LinearLayout llRegisterPassword;

  @NonNull
  public final android.widget.LinearLayout llSelectRegion;

  @NonNull
  public final android.widget.TextView loginView;

  /**
   * Bound two ways: text from vm.password flows in, and edits flow back into vm.password through
   * the inverse listener in the concrete binding.
   */
  @NonNull
  public final android.widget.EditText passwordEditText;

  @NonNull
  public final android.widget.TextView privacyAgreementView;

  /**
   * The root LinearLayout of the layout, taken from binding slot 0.
   */
  @NonNull
  public final android.widget.LinearLayout registerBg;

  /**
   * No binding expression targets this button, so any click handling has to be set on it from
   * outside the binding.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton registerButton;

  @NonNull
  public final android.widget.TextView serviceStatementView;

  @NonNull
  public final android.widget.TextView tvRegion;

  /**
   * The concrete binding reads this at bind time and again inside its click and text-change
   * callbacks, so a later setVm changes what those callbacks act on.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.account.RegisterViewModel mVm;

  /**
   * The concrete binding passes 4 here, one slot for each observable field it watches.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.flexbox.FlexboxLayout layoutPolicy,
      android.widget.LinearLayout llRegisterPassword,
      android.widget.LinearLayout llSelectRegion,
      android.widget.TextView loginView,
      android.widget.EditText passwordEditText,
      android.widget.TextView privacyAgreementView,
      android.widget.LinearLayout registerBg,
      com.google.android.material.button.MaterialButton registerButton,
      android.widget.TextView serviceStatementView,
      android.widget.TextView tvRegion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPolicy = layoutPolicy;
    this.llRegisterPassword = llRegisterPassword;
    this.llSelectRegion = llSelectRegion;
    this.loginView = loginView;
    this.passwordEditText = passwordEditText;
    this.privacyAgreementView = privacyAgreementView;
    this.registerBg = registerBg;
    this.registerButton = registerButton;
    this.serviceStatementView = serviceStatementView;
    this.tvRegion = tvRegion;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.account.RegisterViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.account.RegisterViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached and without parent
    // layout params.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding that the base bind returns for R.layout.activity_register to
    // this type.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
