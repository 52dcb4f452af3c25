/*
 * Gives typed access to the eleven id-bearing views of the dialog_gps_ota layout. The inflate
 * overloads inflate that layout through ViewDataBinding.inflateInternal. The bind overloads map an
 * existing view through ViewDataBinding.bind. Both paths end in the concrete subclass, whose
 * constructor passes the located views to this class's constructor, where they are stored in final
 * public fields. Callers never build an instance directly; they use a factory and then read the
 * fields.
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

public abstract class DialogGpsOtaBinding extends ViewDataBinding {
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
  public final TextView tvPrgressTextName;

  @NonNull
  public final TextView tvPrgressValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameters follow the fields' alphabetical order, not their order in the layout. A subclass
   * must cast each argument to the matching view type, or a ClassCastException occurs when it is
   * built.
   */
  protected DialogGpsOtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, MaterialButton btnUpdateNow, MyProgressBar1 dialogProgress,
      ImageView ivSrc, LinearLayout llInstallDoing, LinearLayout llInstallPre,
      TextView tvCurrentDoing, TextView tvPrgressTextName, TextView tvPrgressValue,
      TextView tvTitle, TextView tvVersion) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track. The one subclass
    // that calls this passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnUpdateNow = btnUpdateNow;
    this.dialogProgress = dialogProgress;
    this.ivSrc = ivSrc;
    this.llInstallDoing = llInstallDoing;
    this.llInstallPre = llInstallPre;
    this.tvCurrentDoing = tvCurrentDoing;
    this.tvPrgressTextName = tvPrgressTextName;
    this.tvPrgressValue = tvPrgressValue;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  /**
   * Delegates with the default component. Setting attachToRoot to true adds the inflated tree to
   * root and returns the binding for it.
   */
  @NonNull
  public static DialogGpsOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the detached variant below. The layout id
   * R.layout.dialog_gps_ota is fixed in both places.
   */
  @Deprecated
  @NonNull
  public static DialogGpsOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGpsOtaBinding>inflateInternal(inflater, R.layout.dialog_gps_ota, root, attachToRoot, component);
  }

  /**
   * Leaves the view without a parent, for cases where the caller sets it as a dialog's content.
   */
  @NonNull
  public static DialogGpsOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the attached form, but root is null and attachToRoot is false, so no layout parameters
   * are taken from a parent.
   */
  @Deprecated
  @NonNull
  public static DialogGpsOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGpsOtaBinding>inflateInternal(inflater, R.layout.dialog_gps_ota, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. It must be the root of dialog_gps_ota, because the
   * result is cast to this type.
   */
  @NonNull
  public static DialogGpsOtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the protected ViewDataBinding.bind with this layout id. The component argument may be
   * null.
   */
  @Deprecated
  @NonNull
  public static DialogGpsOtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGpsOtaBinding)bind(component, view, R.layout.dialog_gps_ota);
  }
}
