/*
 * Typed handle for the activity_account layout: six views that have ids are exposed as final
 * fields, namely an AppBarView, a MaterialButton and four DefaultMenuView items, together with the
 * AccountViewModel a concrete subclass applies. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.activity_account, and the short forms supply DataBindingUtil's
 * default component.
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

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.account.AccountViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DefaultMenuView;

public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final MaterialButton btnLoginOut;

  @NonNull
  public final DefaultMenuView clearCache;

  @NonNull
  public final DefaultMenuView onDeleteAccount;

  @NonNull
  public final DefaultMenuView onPasswordReset;

  @NonNull
  public final DefaultMenuView onUserDetail;

  @Bindable
  protected AccountViewModel mVm;

  protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, MaterialButton btnLoginOut, DefaultMenuView clearCache,
      DefaultMenuView onDeleteAccount, DefaultMenuView onPasswordReset,
      DefaultMenuView onUserDetail) {
    // The field count passed up tells the base class how many observable slots to keep for this
    // layout's expressions.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnLoginOut = btnLoginOut;
    this.clearCache = clearCache;
    this.onDeleteAccount = onDeleteAccount;
    this.onPasswordReset = onPasswordReset;
    this.onUserDetail = onUserDetail;
  }

  /**
   * Implemented by the concrete binding. getVm returns the last value stored in mVm, which is null
   * until one is set.
   */
  public abstract void setVm(@Nullable AccountViewModel vm);

  @Nullable
  public AccountViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload below with the default component and otherwise behaves
    // the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root, which the caller must attach itself.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  public static ActivityAccountBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one. The result is cast to
    // this type, so the view is expected to come from activity_account.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
