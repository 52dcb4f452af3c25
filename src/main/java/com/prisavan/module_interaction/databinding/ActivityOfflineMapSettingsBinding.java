/*
 * Abstract binding for activity_offline_map_settings. It exposes four views of that layout (app
 * bar, install button, map fragment container and viewfinder) and a bindable
 * OfflineMapSettingsViewModel. Each static inflate or bind overload ends in ViewDataBinding with
 * the activity_offline_map_settings layout id, and the overloads without a component use
 * DataBindingUtil's default one. The concrete subclass implements setVm, and getVm only reads the
 * stored field.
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
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.offlinemap.OfflineMapSettingsViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.ViewfinderView3;

public abstract class ActivityOfflineMapSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final MaterialButton btnInstallToWatch;

  @NonNull
  public final FragmentContainerView mapContainer;

  @NonNull
  public final ViewfinderView3 viewfinderView;

  /**
   * Holds the value last given to the subclass's setVm; it is null before the first call.
   */
  @Bindable
  protected OfflineMapSettingsViewModel mVm;

  /**
   * Stores views that the subclass has already resolved; _localFieldCount is handed to the base
   * class to size its observable-listener slots.
   */
  protected ActivityOfflineMapSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, MaterialButton btnInstallToWatch,
      FragmentContainerView mapContainer, ViewfinderView3 viewfinderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnInstallToWatch = btnInstallToWatch;
    this.mapContainer = mapContainer;
    this.viewfinderView = viewfinderView;
  }

  public abstract void setVm(@Nullable OfflineMapSettingsViewModel vm);

  @Nullable
  public OfflineMapSettingsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityOfflineMapSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated hierarchy to root,
    // while false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineMapSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflineMapSettingsBinding>inflateInternal(inflater, R.layout.activity_offline_map_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineMapSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineMapSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view has no layout
    // parameters from a container.
    return ViewDataBinding.<ActivityOfflineMapSettingsBinding>inflateInternal(inflater, R.layout.activity_offline_map_settings, null, false, component);
  }

  public static ActivityOfflineMapSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineMapSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fetches the binding for the activity_offline_map_settings layout from the given root view
    // and casts it to this type.
    return (ActivityOfflineMapSettingsBinding)bind(component, view, R.layout.activity_offline_map_settings);
  }
}
