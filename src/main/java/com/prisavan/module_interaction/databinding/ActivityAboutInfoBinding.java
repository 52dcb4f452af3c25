/*
 * Typed handle for the activity_about_info layout: four views that have ids are exposed as final
 * fields, next to the AboutInfoViewModel that a concrete subclass applies to the views. Every
 * inflate and bind overload ends in ViewDataBinding with R.layout.activity_about_info, and the
 * shorter forms fill in DataBindingUtil's default component.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.about.AboutInfoViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.lihang.ShadowLayout;

public abstract class ActivityAboutInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayout appVersion;

  @NonNull
  public final LinearLayout firmwareVersion;

  @NonNull
  public final ShadowLayout layoutIsTest;

  @Bindable
  protected AboutInfoViewModel mVm;

  protected ActivityAboutInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, LinearLayout appVersion, LinearLayout firmwareVersion,
      ShadowLayout layoutIsTest) {
    // The local field count passed up sets how many observable slots the base class keeps for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.appVersion = appVersion;
    this.firmwareVersion = firmwareVersion;
    this.layoutIsTest = layoutIsTest;
  }

  /**
   * Declared abstract so the concrete binding can mark the view model as changed and schedule a
   * rebind. getVm only returns the last value stored, which may be null.
   */
  public abstract void setVm(@Nullable AboutInfoViewModel vm);

  @Nullable
  public AboutInfoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAboutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutInfoBinding>inflateInternal(inflater, R.layout.activity_about_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the layout is inflated detached, and the caller attaches the
    // returned root.
    return ViewDataBinding.<ActivityAboutInfoBinding>inflateInternal(inflater, R.layout.activity_about_info, null, false, component);
  }

  public static ActivityAboutInfoBinding bind(@NonNull View view) {
    // Binds a view tree that already exists instead of inflating a new one. The result is cast to
    // this type, so the view is expected to come from activity_about_info.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutInfoBinding)bind(component, view, R.layout.activity_about_info);
  }
}
