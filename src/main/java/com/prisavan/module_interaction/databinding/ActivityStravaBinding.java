/*
 * Exposes the Strava screen's app bar, Strava image, bind-state text and save button as public
 * final fields, along with a bindable StravaViewModel. The subclass passes each view to the
 * constructor from its mapped slot, so each field is set once. The entry points are inflate and
 * bind. The overloads without a component pass DataBindingUtil.getDefaultComponent(), and the
 * component forms pass R.layout.activity_strava to ViewDataBinding.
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
 * Base binding for activity_strava. The Strava page: state line and connect button.
 */
public abstract class ActivityStravaBinding extends ViewDataBinding {
  /**
   * Each view field below is final and is filled once by the constructor. The subclass takes them
   * from its mapped array: app bar slot 1, image slot 2, state text slot 3, save button slot 4.
   */
  @NonNull
  public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

  @NonNull
  public final android.widget.ImageView ivStrava;

  @NonNull
  public final android.widget.Button saveButton;

  @NonNull
  public final android.widget.TextView tvBindState;

  /**
   * Written by the subclass's setVm and returned by getVm, which yields null until a model has
   * been set.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.third_party_program.StravaViewModel mVm;

  protected ActivityStravaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.prisavan.module_interaction.ui.widget.AppBarView appBar,
      android.widget.ImageView ivStrava,
      android.widget.Button saveButton,
      android.widget.TextView tvBindState) {
    // _localFieldCount is the number of observed local fields. The subclass passes 0, so no field
    // change is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.ivStrava = ivStrava;
    this.saveButton = saveButton;
    this.tvBindState = tvBindState;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.third_party_program.StravaViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.third_party_program.StravaViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityStravaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStravaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses this layout's id so the created binding has this type; with attachToRoot true the
    // inflated view joins root.
    return ViewDataBinding.<ActivityStravaBinding>inflateInternal(inflater, R.layout.activity_strava, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStravaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStravaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root stays detached.
    return ViewDataBinding.<ActivityStravaBinding>inflateInternal(inflater, R.layout.activity_strava, null, false, component);
  }

  public static ActivityStravaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStravaBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an already inflated view of this layout and casts it to
    // this type.
    return (ActivityStravaBinding)bind(component, view, R.layout.activity_strava);
  }
}
