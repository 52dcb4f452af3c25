/*
 * Typed access to the activity_watch_password layout: its app bar, the three DefaultMenuView rows
 * setPasscodeView, changePasscodeView and clearPasscodeView, and the WatchPasswordViewModel its
 * expressions read as vm. The inflate and bind overloads all end in ViewDataBinding calls keyed by
 * the layout id, which build the concrete subclass. The view model reaches that subclass through
 * setVm, and getVm reads back the stored field.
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
import com.prisavan.module_interaction.ui.page.password.WatchPasswordViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DefaultMenuView;

/**
 * Base binding for activity_watch_password.
 */
public abstract class ActivityWatchPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final DefaultMenuView changePasscodeView;

  @NonNull
  public final DefaultMenuView clearPasscodeView;

  @NonNull
  public final DefaultMenuView setPasscodeView;

  @Bindable
  protected WatchPasswordViewModel mVm;

  /**
   * The views arrive in the order the concrete binding maps them, and each is stored once in a
   * final field.
   */
  protected ActivityWatchPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarView appBar, DefaultMenuView changePasscodeView, DefaultMenuView clearPasscodeView, DefaultMenuView setPasscodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.changePasscodeView = changePasscodeView;
    this.clearPasscodeView = clearPasscodeView;
    this.setPasscodeView = setPasscodeView;
  }

  /**
   * Abstract, so the concrete binding for the layout decides how a new model is stored and which
   * expressions re-evaluate.
   */
  public abstract void setVm(@Nullable WatchPasswordViewModel vm);

  @Nullable
  public WatchPasswordViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWatchPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchPasswordBinding>inflateInternal(inflater, R.layout.activity_watch_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller places the root view.
    return ViewDataBinding.<ActivityWatchPasswordBinding>inflateInternal(inflater, R.layout.activity_watch_password, null, false, component);
  }

  @NonNull
  public static ActivityWatchPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a root that is already inflated from activity_watch_password; the
    // cast relies on the layout id choosing this class.
    return (ActivityWatchPasswordBinding)bind(component, view, R.layout.activity_watch_password);
  }
}
