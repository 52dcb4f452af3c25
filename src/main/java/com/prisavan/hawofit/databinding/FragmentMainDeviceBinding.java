/*
 * Exposes each view of the fragment_main_device layout as a final typed field, and carries the
 * MainDeviceNewViewModel that the layout binds to. The static inflate and bind methods are the
 * entry points: they either inflate the layout or attach to an existing tree, and ViewDataBinding
 * creates the concrete subclass that fills these fields in constructor order. The view model is
 * the only state that changes after creation; it is written through the subclass's setVm and read
 * through getVm.
 */
package com.prisavan.hawofit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.prisavan.hawofit.R;
import com.prisavan.hawofit.ui.page.main.device.MainDeviceNewViewModel;
import com.prisavan.module_interaction.ui.widget.AutoCardView;
import com.prisavan.module_interaction.ui.widget.DefaultMenuView;
import com.lihang.ShadowLayout;

public abstract class FragmentMainDeviceBinding extends ViewDataBinding {
  /**
   * imageView1 to imageView3 differ only by number, so check fragment_main_device for which
   * element each refers to before changing one.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivConnectWatchNext;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivGpsSupport;

  @NonNull
  public final ImageView ivNoDeviceWatchNext;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivVersionNew;

  @NonNull
  public final ImageView ivWatchFace;

  @NonNull
  public final ConstraintLayout layoutAdd;

  @NonNull
  public final ConstraintLayout layoutBind;

  /**
   * AutoCardView, like DefaultMenuView below, is a widget from module_interaction rather than a
   * platform class, so its API comes from that module.
   */
  @NonNull
  public final AutoCardView layoutMyFaceDisconnect;

  @NonNull
  public final ConstraintLayout layoutNoBind;

  @NonNull
  public final ConstraintLayout layoutScan;

  @NonNull
  public final AutoCardView layoutSettingBind;

  @NonNull
  public final AutoCardView layoutSettingDisconnect;

  @NonNull
  public final LinearLayout llAi;

  @NonNull
  public final LinearLayout llExcerise;

  @NonNull
  public final LinearLayout llGps;

  @NonNull
  public final LinearLayout llMeeting;

  @NonNull
  public final LinearLayout llMyMore;

  /**
   * Despite the ll prefix it shares with the LinearLayout fields above, this one and
   * llWatchfaceInfo are ConstraintLayouts, so LinearLayout-specific calls or casts do not apply.
   */
  @NonNull
  public final ConstraintLayout llWatchface;

  @NonNull
  public final ConstraintLayout llWatchfaceInfo;

  /**
   * A FragmentContainerView, so this part of the screen shows a child fragment placed by a
   * fragment manager rather than views owned by this binding.
   */
  @NonNull
  public final FragmentContainerView myWatchfaceFragment3;

  @NonNull
  public final DefaultMenuView onAbout;

  @NonNull
  public final DefaultMenuView onAutoBind;

  @NonNull
  public final DefaultMenuView onGeneralBind;

  @NonNull
  public final DefaultMenuView onReminderBind;

  @NonNull
  public final DefaultMenuView onSettingBind;

  @NonNull
  public final DefaultMenuView thirdFitness;

  @NonNull
  public final DefaultMenuView thirdStrava;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvContectStatus;

  /**
   * Despite its tv prefix, this is an ImageView; text setters are not available on it.
   */
  @NonNull
  public final ImageView tvContectStatusImg;

  @NonNull
  public final TextView tvFeaturesDistance;

  @NonNull
  public final TextView tvMyAi;

  @NonNull
  public final TextView tvMyFeatures;

  @NonNull
  public final TextView tvMyface;

  @NonNull
  public final TextView tvMyfaceConnect;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvTop;

  /**
   * Another tv-prefixed field that is an ImageView; the battery value next to it is the TextView
   * tvWatchBatteryValue.
   */
  @NonNull
  public final ImageView tvWatchBatteryImg;

  @NonNull
  public final TextView tvWatchBatteryValue;

  @NonNull
  public final TextView tvWatchFirmwareVersion;

  @NonNull
  public final TextView tvWatchFirmwareVersionValue;

  @NonNull
  public final TextView tvWatchGps;

  @NonNull
  public final TextView tvWatchName;

  /**
   * The only field typed as ShadowLayout, a third-party container, so layout changes to it follow
   * that library's rules.
   */
  @NonNull
  public final ShadowLayout watchEditPreviewRectangle;

  @Bindable
  protected MainDeviceNewViewModel mVm;

  /**
   * The long parameter list is positional and must follow the same order as the field assignments
   * below. Neighbouring arguments of equal type, such as the many TextViews and DefaultMenuViews,
   * can be swapped without any compile error but would then bind each name to the wrong view.
   */
  protected FragmentMainDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView ivAdd,
      ImageView ivConnectWatchNext, ImageView ivGif, ImageView ivGpsSupport,
      ImageView ivNoDeviceWatchNext, ImageView ivScan, ImageView ivVersionNew,
      ImageView ivWatchFace, ConstraintLayout layoutAdd, ConstraintLayout layoutBind,
      AutoCardView layoutMyFaceDisconnect, ConstraintLayout layoutNoBind,
      ConstraintLayout layoutScan, AutoCardView layoutSettingBind,
      AutoCardView layoutSettingDisconnect, LinearLayout llAi, LinearLayout llExcerise,
      LinearLayout llGps, LinearLayout llMeeting, LinearLayout llMyMore,
      ConstraintLayout llWatchface, ConstraintLayout llWatchfaceInfo,
      FragmentContainerView myWatchfaceFragment3, DefaultMenuView onAbout,
      DefaultMenuView onAutoBind, DefaultMenuView onGeneralBind, DefaultMenuView onReminderBind,
      DefaultMenuView onSettingBind, DefaultMenuView thirdFitness, DefaultMenuView thirdStrava,
      TextView tvAdd, TextView tvContectStatus, ImageView tvContectStatusImg,
      TextView tvFeaturesDistance, TextView tvMyAi, TextView tvMyFeatures, TextView tvMyface,
      TextView tvMyfaceConnect, TextView tvScan, TextView tvTop, ImageView tvWatchBatteryImg,
      TextView tvWatchBatteryValue, TextView tvWatchFirmwareVersion,
      TextView tvWatchFirmwareVersionValue, TextView tvWatchGps, TextView tvWatchName,
      ShadowLayout watchEditPreviewRectangle) {
    // ViewDataBinding keeps the root view, the component and the local field count. The
    // assignments that follow only copy references and do not touch the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.ivAdd = ivAdd;
    this.ivConnectWatchNext = ivConnectWatchNext;
    this.ivGif = ivGif;
    this.ivGpsSupport = ivGpsSupport;
    this.ivNoDeviceWatchNext = ivNoDeviceWatchNext;
    this.ivScan = ivScan;
    this.ivVersionNew = ivVersionNew;
    this.ivWatchFace = ivWatchFace;
    this.layoutAdd = layoutAdd;
    this.layoutBind = layoutBind;
    this.layoutMyFaceDisconnect = layoutMyFaceDisconnect;
    this.layoutNoBind = layoutNoBind;
    this.layoutScan = layoutScan;
    this.layoutSettingBind = layoutSettingBind;
    this.layoutSettingDisconnect = layoutSettingDisconnect;
    this.llAi = llAi;
    this.llExcerise = llExcerise;
    this.llGps = llGps;
    this.llMeeting = llMeeting;
    this.llMyMore = llMyMore;
    this.llWatchface = llWatchface;
    this.llWatchfaceInfo = llWatchfaceInfo;
    this.myWatchfaceFragment3 = myWatchfaceFragment3;
    this.onAbout = onAbout;
    this.onAutoBind = onAutoBind;
    this.onGeneralBind = onGeneralBind;
    this.onReminderBind = onReminderBind;
    this.onSettingBind = onSettingBind;
    this.thirdFitness = thirdFitness;
    this.thirdStrava = thirdStrava;
    this.tvAdd = tvAdd;
    this.tvContectStatus = tvContectStatus;
    this.tvContectStatusImg = tvContectStatusImg;
    this.tvFeaturesDistance = tvFeaturesDistance;
    this.tvMyAi = tvMyAi;
    this.tvMyFeatures = tvMyFeatures;
    this.tvMyface = tvMyface;
    this.tvMyfaceConnect = tvMyfaceConnect;
    this.tvScan = tvScan;
    this.tvTop = tvTop;
    this.tvWatchBatteryImg = tvWatchBatteryImg;
    this.tvWatchBatteryValue = tvWatchBatteryValue;
    this.tvWatchFirmwareVersion = tvWatchFirmwareVersion;
    this.tvWatchFirmwareVersionValue = tvWatchFirmwareVersionValue;
    this.tvWatchGps = tvWatchGps;
    this.tvWatchName = tvWatchName;
    this.watchEditPreviewRectangle = watchEditPreviewRectangle;
  }

  /**
   * Implemented by the concrete subclass; null is accepted, which leaves the binding without a
   * model.
   */
  public abstract void setVm(@Nullable MainDeviceNewViewModel vm);

  @Nullable
  public MainDeviceNewViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default component. attachToRoot follows LayoutInflater: true adds the tree to root,
   * and false uses root only to size the layout's top element.
   */
  @NonNull
  public static FragmentMainDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMainDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to fragment_main_device, so these factories cannot inflate any other
    // layout into this binding type.
    return ViewDataBinding.<FragmentMainDeviceBinding>inflateInternal(inflater, R.layout.fragment_main_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMainDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the caller must add binding.getRoot() to a parent itself.
    return ViewDataBinding.<FragmentMainDeviceBinding>inflateInternal(inflater, R.layout.fragment_main_device, null, false, component);
  }

  /**
   * Expects view to be the root of an already inflated fragment_main_device tree; the default
   * component is used, as in the inflate overloads.
   */
  public static FragmentMainDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMainDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the inherited bind result; the layout id selects which binding class the
    // library builds.
    return (FragmentMainDeviceBinding)bind(component, view, R.layout.fragment_main_device);
  }
}
