/*
 * Typed handle on the views of the yg_dialog_alert_cupertino layout, which has no binding
 * variables. It holds the title, the message, the button row and the negative and positive
 * buttons, each set once by the subclass constructor. Both inflate forms call
 * ViewDataBinding.inflateInternal with the default DataBindingComponent; the one-argument form
 * inflates with no parent and does not attach. bind wraps a view already inflated from this
 * layout.
 */
package com.cydetro.android.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.hawofit.R;

/**
 * Binding for yg_dialog_alert_cupertino with no variables: title, message and the two buttons.
 */
public abstract class YgDialogAlertCupertinoBinding extends ViewDataBinding {
  @NonNull
  public final TextView ygButtonNegative;

  @NonNull
  public final TextView ygButtonPositive;

  @NonNull
  public final LinearLayout ygButtons;

  @NonNull
  public final TextView ygMessage;

  @NonNull
  public final TextView ygTitle;

  protected YgDialogAlertCupertinoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ygButtonNegative, TextView ygButtonPositive, LinearLayout ygButtons, TextView ygMessage,
      TextView ygTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ygButtonNegative = ygButtonNegative;
    this.ygButtonPositive = ygButtonPositive;
    this.ygButtons = ygButtons;
    this.ygMessage = ygMessage;
    this.ygTitle = ygTitle;
  }

  @NonNull
  public static YgDialogAlertCupertinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<YgDialogAlertCupertinoBinding>inflateInternal(inflater, R.layout.yg_dialog_alert_cupertino, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YgDialogAlertCupertinoBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<YgDialogAlertCupertinoBinding>inflateInternal(inflater, R.layout.yg_dialog_alert_cupertino, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static YgDialogAlertCupertinoBinding bind(@NonNull View view) {
    // The cast holds because the mapper returns YgDialogAlertCupertinoBindingImpl for this layout
    // id; a root whose tag is not layout/yg_dialog_alert_cupertino_0 makes the mapper throw.
    return (YgDialogAlertCupertinoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.yg_dialog_alert_cupertino);
  }
}
