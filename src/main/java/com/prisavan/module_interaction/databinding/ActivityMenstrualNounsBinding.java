/*
 * Gives typed access to R.layout.activity_menstrual_nouns, which has a single exposed app bar and
 * no bindable variable. Overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to their deprecated twins. Those hand the layout id to inflateInternal or to the base bind.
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

/** Base binding for R.layout.activity_menstrual_nouns: views with ids and bindable variables. */
public abstract class ActivityMenstrualNounsBinding extends ViewDataBinding {
  @NonNull
  public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

  /**
   * localFieldCount is passed through unchanged; the subclass gives 0, since nothing is observed.
   */
  protected ActivityMenstrualNounsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.prisavan.module_interaction.ui.widget.AppBarView appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
  }

  @NonNull
  public static ActivityMenstrualNounsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot true adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMenstrualNounsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMenstrualNounsBinding>inflateInternal(inflater, R.layout.activity_menstrual_nouns, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMenstrualNounsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMenstrualNounsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the caller to place the returned root.
    return ViewDataBinding.<ActivityMenstrualNounsBinding>inflateInternal(inflater, R.layout.activity_menstrual_nouns, null, false, component);
  }

  public static ActivityMenstrualNounsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMenstrualNounsBinding bind(@NonNull View view, @Nullable Object component) {
    // For the cast to hold, view must be the root of a tree inflated from
    // activity_menstrual_nouns.
    return (ActivityMenstrualNounsBinding)bind(component, view, R.layout.activity_menstrual_nouns);
  }
}
