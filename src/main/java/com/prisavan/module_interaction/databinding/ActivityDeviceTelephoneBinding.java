/*
 * Declares the typed binding for the device telephone layout. It exposes the app bar, the pair
 * button and the card view, plus four bindable variables: the paired state, the device name, the
 * switch state and a click listener for the switch. Each variable has a getter that returns the
 * stored field and an abstract setter left to the concrete binding. Instances come from the
 * inflate overloads or from bind on an already inflated view, all using the same layout resource.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.AutoCardView;

public abstract class ActivityDeviceTelephoneBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final Button btnPair;

  @NonNull
  public final AutoCardView card;

  /**
   * Boxed, so it may hold null as well as true or false; getDevicePaired returns it as is.
   */
  @Bindable
  protected Boolean mDevicePaired;

  @Bindable
  protected String mDeviceName;

  @Bindable
  protected View.OnClickListener mTelephoneSwitchChangeListener;

  @Bindable
  protected Boolean mTelephoneSwitch;

  /**
   * Receives views already located by the subclass; they stay final for the binding's lifetime.
   */
  protected ActivityDeviceTelephoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, Button btnPair, AutoCardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnPair = btnPair;
    this.card = card;
  }

  public abstract void setDevicePaired(@Nullable Boolean devicePaired);

  @Nullable
  public Boolean getDevicePaired() {
    return mDevicePaired;
  }

  public abstract void setDeviceName(@Nullable String deviceName);

  @Nullable
  public String getDeviceName() {
    return mDeviceName;
  }

  public abstract void setTelephoneSwitchChangeListener(
      @Nullable View.OnClickListener telephoneSwitchChangeListener);

  @Nullable
  public View.OnClickListener getTelephoneSwitchChangeListener() {
    return mTelephoneSwitchChangeListener;
  }

  public abstract void setTelephoneSwitch(@Nullable Boolean telephoneSwitch);

  @Nullable
  public Boolean getTelephoneSwitch() {
    return mTelephoneSwitch;
  }

  @NonNull
  public static ActivityDeviceTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the new root view is added
    // to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceTelephoneBinding>inflateInternal(inflater, R.layout.activity_device_telephone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceTelephoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned root view is detached.
    return ViewDataBinding.<ActivityDeviceTelephoneBinding>inflateInternal(inflater, R.layout.activity_device_telephone, null, false, component);
  }

  public static ActivityDeviceTelephoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceTelephoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_device_telephone for the cast to hold.
    return (ActivityDeviceTelephoneBinding)bind(component, view, R.layout.activity_device_telephone);
  }
}
