/*
 * Exposes the language screen's app bar and RecyclerView, together with a bindable
 * DeviceLanguageViewModel slot. The inflate overloads go through ViewDataBinding.inflateInternal
 * with R.layout.activity_device_language, and the bind overloads wrap an existing root with the
 * same layout id. Component-less overloads use DataBindingUtil.getDefaultComponent. Storing the
 * model and running bindings are left to the concrete subclass.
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
import androidx.recyclerview.widget.RecyclerView;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.system.DeviceLanguageViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

/**
 * Base binding for activity_device_language.
 */
public abstract class ActivityDeviceLanguageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  /**
   * The language list. The binding only holds the reference; adapter setup is left to the caller.
   */
  @NonNull
  public final RecyclerView cyclerLanguage;

  /**
   * Read back through getVm. It stays null until setVm is called on the subclass.
   */
  @Bindable
  protected DeviceLanguageViewModel mVm;

  protected ActivityDeviceLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarView appBar, RecyclerView cyclerLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cyclerLanguage = cyclerLanguage;
  }

  /**
   * The subclass stores vm and requests a rebind so the bound expressions pick up the new model.
   */
  public abstract void setVm(@Nullable DeviceLanguageViewModel vm);

  @Nullable
  public DeviceLanguageViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityDeviceLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent yields null unless a component was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters when non-null. The view joins root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityDeviceLanguageBinding>inflateInternal(inflater, R.layout.activity_device_language, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceLanguageBinding>inflateInternal(inflater, R.layout.activity_device_language, null, false, component);
  }

  @NonNull
  public static ActivityDeviceLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for the root of an inflated activity_device_language layout.
    return (ActivityDeviceLanguageBinding)bind(component, view, R.layout.activity_device_language);
  }
}
