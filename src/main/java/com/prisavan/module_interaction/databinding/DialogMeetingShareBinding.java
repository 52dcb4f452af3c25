/*
 * Gives typed access to the five id-bearing views of dialog_meeting_share: a confirm button, three
 * share icons and a text view. Each static factory either inflates that layout or maps an existing
 * root, both through ViewDataBinding, and returns the concrete subclass. The constructor then
 * stores the views it was given in final public fields, which callers use to wire up clicks.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;

public abstract class DialogMeetingShareBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView shareFacebook;

  @NonNull
  public final ImageView shareWechat;

  @NonNull
  public final ImageView shareWechatMoments;

  @NonNull
  public final TextView tvCurrentDoing;

  /**
   * The three share views are ImageViews and btnConfirm is a MaterialButton. The subclass's casts
   * must match these types exactly.
   */
  protected DialogMeetingShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnConfirm, ImageView shareFacebook, ImageView shareWechat,
      ImageView shareWechatMoments, TextView tvCurrentDoing) {
    // Registers the root and the number of observed fields with ViewDataBinding before the fields
    // are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.shareFacebook = shareFacebook;
    this.shareWechat = shareWechat;
    this.shareWechatMoments = shareWechatMoments;
    this.tvCurrentDoing = tvCurrentDoing;
  }

  /**
   * Uses the default component. root may be null, and it supplies layout parameters even when
   * attachToRoot is false.
   */
  @NonNull
  public static DialogMeetingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflation reaches inflateInternal with the fixed id R.layout.dialog_meeting_share.
   */
  @Deprecated
  @NonNull
  public static DialogMeetingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMeetingShareBinding>inflateInternal(inflater, R.layout.dialog_meeting_share, root, attachToRoot, component);
  }

  /**
   * Produces a detached tree, for example for a dialog that sets its own content view.
   */
  @NonNull
  public static DialogMeetingShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMeetingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMeetingShareBinding>inflateInternal(inflater, R.layout.dialog_meeting_share, null, false, component);
  }

  /**
   * The view passed in must be the root of dialog_meeting_share, because the result of bind is
   * cast to this type.
   */
  @NonNull
  public static DialogMeetingShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the protected ViewDataBinding.bind with this layout id.
   */
  @Deprecated
  @NonNull
  public static DialogMeetingShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMeetingShareBinding)bind(component, view, R.layout.dialog_meeting_share);
  }
}
