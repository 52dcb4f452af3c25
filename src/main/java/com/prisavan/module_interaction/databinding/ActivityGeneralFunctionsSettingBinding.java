/*
 * Gives typed access to the views of the activity_general_functions_setting layout: an AppBarView
 * and fourteen DeviceMenuWidget rows held as final fields, plus a bindable
 * GeneralFunctionsSettingViewModel. A subclass passes the views in through the constructor and
 * implements setVm. The static inflate and bind methods all funnel into
 * ViewDataBinding.inflateInternal or bind with this layout id and cast the result. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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
import com.prisavan.module_interaction.ui.page.device_setting.GeneralFunctionsSettingViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DeviceMenuWidget;

/**
 * Obtained through the static inflate and bind methods rather than constructed directly by
 * callers.
 */
public abstract class ActivityGeneralFunctionsSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final DeviceMenuWidget onBulletComments;

  @NonNull
  public final DeviceMenuWidget onCamera;

  @NonNull
  public final DeviceMenuWidget onCard;

  @NonNull
  public final DeviceMenuWidget onContacts;

  @NonNull
  public final DeviceMenuWidget onFindWatch;

  @NonNull
  public final DeviceMenuWidget onMusic;

  @NonNull
  public final DeviceMenuWidget onOfflineMap;

  @NonNull
  public final DeviceMenuWidget onPasscodeLock;

  @NonNull
  public final DeviceMenuWidget onPhoto;

  @NonNull
  public final DeviceMenuWidget onSmsReply;

  @NonNull
  public final DeviceMenuWidget onSos;

  @NonNull
  public final DeviceMenuWidget onTelephone;

  @NonNull
  public final DeviceMenuWidget onWeather;

  @NonNull
  public final DeviceMenuWidget onWorldClock;

  /**
   * Written by the subclass's setVm and returned by getVm. It is null until a view model is set.
   */
  @Bindable
  protected GeneralFunctionsSettingViewModel mVm;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observable slots the
   * subclass will register.
   */
  protected ActivityGeneralFunctionsSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, DeviceMenuWidget onBulletComments,
      DeviceMenuWidget onCamera, DeviceMenuWidget onCard, DeviceMenuWidget onContacts,
      DeviceMenuWidget onFindWatch, DeviceMenuWidget onMusic, DeviceMenuWidget onOfflineMap,
      DeviceMenuWidget onPasscodeLock, DeviceMenuWidget onPhoto, DeviceMenuWidget onSmsReply,
      DeviceMenuWidget onSos, DeviceMenuWidget onTelephone, DeviceMenuWidget onWeather,
      DeviceMenuWidget onWorldClock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.onBulletComments = onBulletComments;
    this.onCamera = onCamera;
    this.onCard = onCard;
    this.onContacts = onContacts;
    this.onFindWatch = onFindWatch;
    this.onMusic = onMusic;
    this.onOfflineMap = onOfflineMap;
    this.onPasscodeLock = onPasscodeLock;
    this.onPhoto = onPhoto;
    this.onSmsReply = onSmsReply;
    this.onSos = onSos;
    this.onTelephone = onTelephone;
    this.onWeather = onWeather;
    this.onWorldClock = onWorldClock;
  }

  /**
   * The implementation decides which views are refreshed when the view model changes.
   */
  public abstract void setVm(@Nullable GeneralFunctionsSettingViewModel vm);

  @Nullable
  public GeneralFunctionsSettingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityGeneralFunctionsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used as given, and attachToRoot decides whether the inflated root is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeneralFunctionsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityGeneralFunctionsSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_general_functions_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGeneralFunctionsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeneralFunctionsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return (ActivityGeneralFunctionsSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_general_functions_setting, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static ActivityGeneralFunctionsSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGeneralFunctionsSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_general_functions_setting.
    return (ActivityGeneralFunctionsSettingBinding)bind(component, view, R.layout.activity_general_functions_setting);
  }
}
