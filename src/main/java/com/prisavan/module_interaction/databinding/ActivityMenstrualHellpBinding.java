/*
 * Gives typed access to R.layout.activity_menstrual_hellp, exposing only its app bar and no
 * bindable variable. The inflate overloads fall back to the default component and call
 * inflateInternal, and bind wraps a view already inflated from the layout.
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

/** Base binding for R.layout.activity_menstrual_hellp: views with ids and bindable variables. */
public abstract class ActivityMenstrualHellpBinding extends ViewDataBinding {
  @NonNull
  public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

  protected ActivityMenstrualHellpBinding(Object _bindingComponent, View _root, int _localFieldCount, com.prisavan.module_interaction.ui.widget.AppBarView appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
  }

  @NonNull
  public static ActivityMenstrualHellpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMenstrualHellpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, and the binding for that tree is
    // returned.
    return ViewDataBinding.<ActivityMenstrualHellpBinding>inflateInternal(inflater, R.layout.activity_menstrual_hellp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMenstrualHellpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMenstrualHellpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave attaching to the caller.
    return ViewDataBinding.<ActivityMenstrualHellpBinding>inflateInternal(inflater, R.layout.activity_menstrual_hellp, null, false, component);
  }

  public static ActivityMenstrualHellpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMenstrualHellpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from activity_menstrual_hellp.
    return (ActivityMenstrualHellpBinding)bind(component, view, R.layout.activity_menstrual_hellp);
  }
}
