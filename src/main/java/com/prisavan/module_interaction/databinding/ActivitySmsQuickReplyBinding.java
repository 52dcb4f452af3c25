/*
 * Declares the abstract binding for activity_sms_quick_reply. It exposes the app bar and save
 * button as public final fields, plus a vm variable holding the SMS quick reply view model. Every
 * inflate and bind overload ends in ViewDataBinding with this layout id, and setVm is left to the
 * subclass.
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
import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.notification.SMSQuickReplyViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

/**
 * Base binding for activity_sms_quick_reply. It holds the three reply templates and the save button.
 */
public abstract class ActivitySmsQuickReplyBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final MaterialButton save;

  /**
   * This is null until assigned, and getVm returns it as is.
   */
  @Bindable
  protected SMSQuickReplyViewModel mVm;

  /**
   * The subclass passes both views already cast from its mapped slots, along with the number of
   * observables it tracks.
   */
  protected ActivitySmsQuickReplyBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarView appBar, MaterialButton save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.save = save;
  }

  public abstract void setVm(@Nullable SMSQuickReplyViewModel vm);

  @Nullable
  public SMSQuickReplyViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySmsQuickReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null when none is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmsQuickReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ActivitySmsQuickReplyBinding>inflateInternal(inflater, R.layout.activity_sms_quick_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmsQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmsQuickReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is returned unattached.
    return ViewDataBinding.<ActivitySmsQuickReplyBinding>inflateInternal(inflater, R.layout.activity_sms_quick_reply, null, false, component);
  }

  @NonNull
  public static ActivitySmsQuickReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmsQuickReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_sms_quick_reply. The cast assumes that
    // layout's binding is this type.
    return (ActivitySmsQuickReplyBinding)bind(component, view, R.layout.activity_sms_quick_reply);
  }
}
