/*
 * Holds the button, bottom row and two text views of activity_splash_second, plus the static
 * factories that create a binding for that layout. It declares no bindable variable, so callers
 * use the public view fields directly. The factories without a component supply DataBindingUtil's
 * default component and route to the deprecated overloads, which inflate or bind with
 * R.layout.activity_splash_second.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

/**
 * Base binding for activity_splash_second. The intro page: a start button leads to sign-up, the bottom row to log-in.
 */
public abstract class ActivitySplashSecondBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnNext;

  @NonNull
  public final android.widget.LinearLayout llBottom;

  @NonNull
  public final android.widget.TextView tvLogin;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Arguments arrive in field order, btnNext, llBottom, tvLogin, tvTitle, and a subclass must pass
   * them in that order whatever slot numbers the views hold.
   */
  protected ActivitySplashSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnNext,
      android.widget.LinearLayout llBottom,
      android.widget.TextView tvLogin,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.llBottom = llBottom;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySplashSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Endpoint of the three-argument inflate; inflateInternal builds the binding for this layout id.
   */
  @Deprecated
  @NonNull
  public static ActivitySplashSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashSecondBinding>inflateInternal(inflater, R.layout.activity_splash_second, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied to the root.
    return ViewDataBinding.<ActivitySplashSecondBinding>inflateInternal(inflater, R.layout.activity_splash_second, null, false, component);
  }

  public static ActivitySplashSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from activity_splash_second for the cast to hold.
   */
  @Deprecated
  public static ActivitySplashSecondBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashSecondBinding)bind(component, view, R.layout.activity_splash_second);
  }
}
