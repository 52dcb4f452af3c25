/*
 * Declares the typed binding for the GPS OTA confirm dialog layout, with eight views as final
 * fields: five TextViews, two LinearLayouts and a MyProgressBar1. Static factories inflate the
 * layout or wrap an existing view. Each ends in inflateInternal or bind with the layout id, and
 * overloads without a component use the default one.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.MyProgressBar1;

/**
 * Binding for dialog_confirm_gps_ota with no variables.
 */
@SuppressWarnings("deprecation")
public abstract class DialogConfirmGpsOtaBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnUpdateNow;

  @NonNull
  public final MyProgressBar1 dialogProgress;

  @NonNull
  public final LinearLayout llInstallDoing;

  @NonNull
  public final LinearLayout llInstallPre;

  @NonNull
  public final TextView tvPrgressTextName;

  @NonNull
  public final TextView tvPrgressValue;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameters follow the field names rather than layout order, so the subclass must place each
   * view at the matching position, whatever slot it came from.
   */
  protected DialogConfirmGpsOtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel,
      TextView btnUpdateNow,
      MyProgressBar1 dialogProgress,
      LinearLayout llInstallDoing,
      LinearLayout llInstallPre,
      TextView tvPrgressTextName,
      TextView tvPrgressValue,
      TextView tvVersion) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnUpdateNow = btnUpdateNow;
    this.dialogProgress = dialogProgress;
    this.llInstallDoing = llInstallDoing;
    this.llInstallPre = llInstallPre;
    this.tvPrgressTextName = tvPrgressTextName;
    this.tvPrgressValue = tvPrgressValue;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static DialogConfirmGpsOtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, which is null unless one
    // was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogConfirmGpsOtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only lends
    // layout parameters.
    return ViewDataBinding.<DialogConfirmGpsOtaBinding>inflateInternal(inflater, R.layout.dialog_confirm_gps_ota, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmGpsOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogConfirmGpsOtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as passing a null root with attachToRoot false.
    return ViewDataBinding.<DialogConfirmGpsOtaBinding>inflateInternal(inflater, R.layout.dialog_confirm_gps_ota, null, false, component);
  }

  public static DialogConfirmGpsOtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogConfirmGpsOtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated dialog_confirm_gps_ota layout.
    return (DialogConfirmGpsOtaBinding)bind(component, view, R.layout.dialog_confirm_gps_ota);
  }
}
