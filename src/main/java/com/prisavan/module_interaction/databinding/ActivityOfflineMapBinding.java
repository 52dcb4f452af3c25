/*
 * Abstract binding for activity_offline_map that exposes four of the layout's views (app bar,
 * install button, map fragment container and viewfinder) and a bindable OfflineMapViewModel. Every
 * static inflate or bind overload ends in ViewDataBinding with the activity_offline_map layout id,
 * and the shorter overloads pass DataBindingUtil's default component. The concrete subclass
 * implements setVm, and getVm returns whatever value was last stored.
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
import com.prisavan.module_interaction.ui.page.offlinemap.OfflineMapViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.ViewfinderView3;

public abstract class ActivityOfflineMapBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final MaterialButton btnInstallToWatch;

  @NonNull
  public final FragmentContainerView mapContainer;

  @NonNull
  public final ViewfinderView3 viewfinderView;

  /**
   * Holds the view model last passed to the subclass's setVm; it is null until then.
   */
  @Bindable
  protected OfflineMapViewModel mVm;

  /**
   * The views arrive already found by the subclass; _localFieldCount goes to the base class, which
   * sizes its observable-listener slots from it.
   */
  protected ActivityOfflineMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, MaterialButton btnInstallToWatch, FragmentContainerView mapContainer,
      ViewfinderView3 viewfinderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnInstallToWatch = btnInstallToWatch;
    this.mapContainer = mapContainer;
    this.viewfinderView = viewfinderView;
  }

  public abstract void setVm(@Nullable OfflineMapViewModel vm);

  @Nullable
  public OfflineMapViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityOfflineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; a null root with attachToRoot false gives a hierarchy that is
    // not attached to any parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflineMapBinding>inflateInternal(inflater, R.layout.activity_offline_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no layout parameters come from a
    // container.
    return ViewDataBinding.<ActivityOfflineMapBinding>inflateInternal(inflater, R.layout.activity_offline_map, null, false, component);
  }

  public static ActivityOfflineMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for the activity_offline_map layout from the given root view and casts it
    // to this type.
    return (ActivityOfflineMapBinding)bind(component, view, R.layout.activity_offline_map);
  }
}
