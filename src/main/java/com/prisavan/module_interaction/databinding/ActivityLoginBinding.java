/*
 * Holds typed references to the login screen's views and the bindable LoginViewModel. The views
 * include the account, password and region rows, the remember-me row, the privacy and service text
 * views, two third-party login images and the login button. The protected constructor receives
 * every view in a fixed order and keeps each in a public final field, so screen code reaches them
 * without findViewById. The static inflate and bind methods create a binding for
 * R.layout.activity_login or attach one to an inflated view.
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
 * Base binding for activity_login; ActivityLoginBindingImpl holds the views and variables.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.flexbox.FlexboxLayout layoutPolicy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutRemember;

  @NonNull
  public final android.widget.LinearLayout llLoginAccount;

  @NonNull
  public final android.widget.LinearLayout llLoginPassword;

  @NonNull
  public final android.widget.LinearLayout llSelectRegion;

  @NonNull
  public final android.widget.LinearLayout loginBg;

  @NonNull
  public final com.google.android.material.button.MaterialButton loginButton;

  @NonNull
  public final android.widget.ImageView logoBack;

  /**
   * passwordEditText is the only EditText among these fields; the account row is held only as its
   * LinearLayout container.
   */
  @NonNull
  public final android.widget.EditText passwordEditText;

  @NonNull
  public final android.widget.TextView privacyAgreementView;

  @NonNull
  public final android.widget.TextView pwdForgetView;

  @NonNull
  public final android.widget.TextView registerView;

  @NonNull
  public final android.widget.ImageView rememberIcon;

  @NonNull
  public final android.widget.TextView rememberText;

  @NonNull
  public final android.widget.TextView serviceStatementView;

  @NonNull
  public final android.widget.ImageView thirdLoginFacebookView;

  @NonNull
  public final android.widget.ImageView thirdLoginWechatView;

  @NonNull
  public final android.widget.TextView tvLoginLogo;

  @NonNull
  public final android.widget.TextView tvRegion;

  /**
   * Set through setVm; getVm returns null until a model is set.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.account.LoginViewModel mVm;

  /**
   * Arguments arrive by position, so the caller must keep this order. Swapping two views of the
   * same type, such as two TextViews, would still compile but would put each view in the wrong
   * field.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.flexbox.FlexboxLayout layoutPolicy,
      androidx.constraintlayout.widget.ConstraintLayout layoutRemember,
      android.widget.LinearLayout llLoginAccount,
      android.widget.LinearLayout llLoginPassword,
      android.widget.LinearLayout llSelectRegion,
      android.widget.LinearLayout loginBg,
      com.google.android.material.button.MaterialButton loginButton,
      android.widget.ImageView logoBack,
      android.widget.EditText passwordEditText,
      android.widget.TextView privacyAgreementView,
      android.widget.TextView pwdForgetView,
      android.widget.TextView registerView,
      android.widget.ImageView rememberIcon,
      android.widget.TextView rememberText,
      android.widget.TextView serviceStatementView,
      android.widget.ImageView thirdLoginFacebookView,
      android.widget.ImageView thirdLoginWechatView,
      android.widget.TextView tvLoginLogo,
      android.widget.TextView tvRegion) {
    // The base class keeps the root and the number of observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPolicy = layoutPolicy;
    this.layoutRemember = layoutRemember;
    this.llLoginAccount = llLoginAccount;
    this.llLoginPassword = llLoginPassword;
    this.llSelectRegion = llSelectRegion;
    this.loginBg = loginBg;
    this.loginButton = loginButton;
    this.logoBack = logoBack;
    this.passwordEditText = passwordEditText;
    this.privacyAgreementView = privacyAgreementView;
    this.pwdForgetView = pwdForgetView;
    this.registerView = registerView;
    this.rememberIcon = rememberIcon;
    this.rememberText = rememberText;
    this.serviceStatementView = serviceStatementView;
    this.thirdLoginFacebookView = thirdLoginFacebookView;
    this.thirdLoginWechatView = thirdLoginWechatView;
    this.tvLoginLogo = tvLoginLogo;
    this.tvRegion = tvRegion;
  }

  /**
   * Abstract: each concrete binding decides how a new model reaches the views.
   */
  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.account.LoginViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.account.LoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login under root, attaching it when attachToRoot
    // is true, and returns the binding for the new tree.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root to a container.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of a tree inflated from activity_login, or the cast does not hold.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
