/*
 * Lets callers inflate R.layout.activity_menstrual_state or bind to a view inflated from it, and
 * holds the MenstrualStateViewModel that the subclass reads. Every overload without a component
 * uses DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. That overload
 * passes the layout id to inflateInternal or to the base bind.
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

/** Base binding for R.layout.activity_menstrual_state: views with ids and bindable variables. */
public abstract class ActivityMenstrualStateBinding extends ViewDataBinding {
  /**
   * Written through setVm; getVm returns null until a model is set.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel mVm;

  protected ActivityMenstrualStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract: how a new model reaches the views is left to the concrete binding.
   */
  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMenstrualStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; a null root leaves it without parent
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMenstrualStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMenstrualStateBinding>inflateInternal(inflater, R.layout.activity_menstrual_state, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMenstrualStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMenstrualStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller must place the returned root.
    return ViewDataBinding.<ActivityMenstrualStateBinding>inflateInternal(inflater, R.layout.activity_menstrual_state, null, false, component);
  }

  public static ActivityMenstrualStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMenstrualStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of a tree inflated from activity_menstrual_state.
    return (ActivityMenstrualStateBinding)bind(component, view, R.layout.activity_menstrual_state);
  }
}
