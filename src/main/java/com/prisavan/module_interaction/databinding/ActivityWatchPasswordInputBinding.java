/*
 * Typed access to the activity_watch_password_input layout: the app bar, the EditText editText,
 * the LinearLayout inputView, and the WatchPasswordInputViewModel its expressions read as vm.
 * Every inflate and bind overload routes through ViewDataBinding with this layout id to create the
 * concrete subclass. That subclass owns setVm, while getVm here only reads the stored field.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.password.WatchPasswordInputViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

/**
 * Base binding for activity_watch_password_input.
 */
public abstract class ActivityWatchPasswordInputBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout inputView;

  @Bindable
  protected WatchPasswordInputViewModel mVm;

  /**
   * The views come from the concrete binding's lookup and are kept in final fields.
   */
  protected ActivityWatchPasswordInputBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarView appBar, EditText editText, LinearLayout inputView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.editText = editText;
    this.inputView = inputView;
  }

  /**
   * Abstract, so the concrete binding controls how the model is stored and rebound; getVm only
   * reads mVm.
   */
  public abstract void setVm(@Nullable WatchPasswordInputViewModel vm);

  @Nullable
  public WatchPasswordInputViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWatchPasswordInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchPasswordInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchPasswordInputBinding>inflateInternal(inflater, R.layout.activity_watch_password_input, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchPasswordInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ActivityWatchPasswordInputBinding>inflateInternal(inflater, R.layout.activity_watch_password_input, null, false, component);
  }

  @NonNull
  public static ActivityWatchPasswordInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchPasswordInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a root that is already inflated; the cast depends on the layout id choosing a subclass
    // of this type.
    return (ActivityWatchPasswordInputBinding)bind(component, view, R.layout.activity_watch_password_input);
  }
}
