/*
 * Holds typed references to the twelve views of the view_agps_ota_dialog layout and offers static
 * factories that either inflate that layout or attach to an already inflated view. Every factory
 * ends in ViewDataBinding.inflateInternal or the base bind method with the layout id, so the data
 * binding runtime, not this class, picks the concrete subclass. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated Object-typed overloads, which do
 * the work. The fields are final and set once in the constructor, so callers can read them as soon
 * as inflate or bind returns.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.MyProgressBar1;

@SuppressWarnings("deprecation")
public abstract class ViewAgpsOtaDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final MaterialButton btnUpdateNow;

  @NonNull
  public final MyProgressBar1 dialogProgress;

  @NonNull
  public final ImageView ivSrc;

  @NonNull
  public final LinearLayout llInstallDoing;

  @NonNull
  public final LinearLayout llInstallPre;

  @NonNull
  public final TextView tvCurrentDoing;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvPrgressTextName;

  @NonNull
  public final TextView tvPrgressValue;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the located views in a fixed parameter order that a subclass must follow exactly: two
   * LinearLayouts and seven TextViews share types, so a swap would compile but wire the wrong
   * widgets.
   */
  protected ViewAgpsOtaDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, MaterialButton btnUpdateNow, MyProgressBar1 dialogProgress,
      ImageView ivSrc, LinearLayout llInstallDoing, LinearLayout llInstallPre,
      TextView tvCurrentDoing, TextView tvEndTime, TextView tvPrgressTextName,
      TextView tvPrgressValue, TextView tvStartTime, TextView tvTitle) {
    // The base class is initialised before the view fields are assigned, and _localFieldCount
    // tells it how many observable fields this binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnUpdateNow = btnUpdateNow;
    this.dialogProgress = dialogProgress;
    this.ivSrc = ivSrc;
    this.llInstallDoing = llInstallDoing;
    this.llInstallPre = llInstallPre;
    this.tvCurrentDoing = tvCurrentDoing;
    this.tvEndTime = tvEndTime;
    this.tvPrgressTextName = tvPrgressTextName;
    this.tvPrgressValue = tvPrgressValue;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewAgpsOtaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // not added to it; with true it is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewAgpsOtaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_agps_ota_dialog and lets the runtime build the binding class mapped
    // to that layout, which the cast assumes is this type.
    return ViewDataBinding.<ViewAgpsOtaDialogBinding>inflateInternal(inflater, R.layout.view_agps_ota_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAgpsOtaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewAgpsOtaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view comes back detached and
    // without parent layout parameters.
    return ViewDataBinding.<ViewAgpsOtaDialogBinding>inflateInternal(inflater, R.layout.view_agps_ota_dialog, null, false, component);
  }

  public static ViewAgpsOtaDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewAgpsOtaDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing hierarchy instead of inflating one; the view must be the root of a
    // view_agps_ota_dialog layout for the runtime to map it to this class.
    return (ViewAgpsOtaDialogBinding)bind(component, view, R.layout.view_agps_ota_dialog);
  }
}
