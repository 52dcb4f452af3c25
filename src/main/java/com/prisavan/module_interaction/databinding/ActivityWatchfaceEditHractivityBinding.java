/*
 * Exposes the views of the activity_watchface_edit_hractivity layout as final typed fields,
 * including a material progress indicator and a shadow container, and links the layout to a
 * WatchfaceEditHRViewModel through the bindable mVm field. The structure matches the other binding
 * class: inflate overloads create the layout through inflateInternal, and bind wraps a view that
 * already exists. Overloads without a component pass DataBindingUtil.getDefaultComponent(). setVm
 * is abstract and is supplied by a concrete subclass.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHRViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.lihang.ShadowLayout;

public abstract class ActivityWatchfaceEditHractivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearProgressIndicator bodyDoingProgressIndicator;

  @NonNull
  public final ShadowLayout ivWatchShadowRectangle;

  @NonNull
  public final ImageView ivWatchface;

  @NonNull
  public final ImageView ivWatchfaceRectangle;

  @NonNull
  public final LinearLayout llWatchface;

  @NonNull
  public final TextView tvSize;

  @Bindable
  protected WatchfaceEditHRViewModel mVm;

  protected ActivityWatchfaceEditHractivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, LinearProgressIndicator bodyDoingProgressIndicator,
      ShadowLayout ivWatchShadowRectangle, ImageView ivWatchface, ImageView ivWatchfaceRectangle,
      LinearLayout llWatchface, TextView tvSize) {
    // The observable-field count is handed to the superclass before the seven view references are
    // stored; none of them is reassigned afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bodyDoingProgressIndicator = bodyDoingProgressIndicator;
    this.ivWatchShadowRectangle = ivWatchShadowRectangle;
    this.ivWatchface = ivWatchface;
    this.ivWatchfaceRectangle = ivWatchfaceRectangle;
    this.llWatchface = llWatchface;
    this.tvSize = tvSize;
  }

  public abstract void setVm(@Nullable final WatchfaceEditHRViewModel vm);

  @Nullable
  public WatchfaceEditHRViewModel getVm() {
    // Gives back the current view model, or null before one is assigned.
    return mVm;
  }

  @NonNull
  public static ActivityWatchfaceEditHractivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, which keeps the layout id
    // in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchfaceEditHractivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchfaceEditHractivityBinding>inflateInternal(inflater, R.layout.activity_watchface_edit_hractivity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchfaceEditHractivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so its root must be attached by the caller before it shows on
    // screen.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchfaceEditHractivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchfaceEditHractivityBinding>inflateInternal(inflater, R.layout.activity_watchface_edit_hractivity, null, false, component);
  }

  public static ActivityWatchfaceEditHractivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchfaceEditHractivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of inflating it again, and casts the
    // result to this binding type.
    return (ActivityWatchfaceEditHractivityBinding)bind(component, view, R.layout.activity_watchface_edit_hractivity);
  }
}
