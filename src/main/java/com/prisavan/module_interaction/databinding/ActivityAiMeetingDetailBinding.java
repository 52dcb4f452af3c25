/*
 * Binds the activity_ai_meeting_detail layout to an AIMeetingDetailModel and exposes thirteen of
 * its views as public final fields. These are the app bar, two image views, three linear layouts,
 * a seek bar and six text views. The inflate overloads build a new view tree, and bind wraps an
 * existing one. All of them end in ViewDataBinding with the default component unless a component
 * is passed in. The concrete subclass implements setVm, which fills mVm for getVm.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingDetailModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityAiMeetingDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  /**
   * The close icon, the three linear layouts, seekBar, tvCurrentTime and tvTotalTime receive no
   * values from the model in this binding, so whatever they show or do is set by the code that
   * holds the binding.
   */
  @NonNull
  public final ImageView dialogMeetingClose;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final LinearLayout llContent2;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Only the subclass's setVm assigns this, so getVm returns null until then.
   */
  @Bindable
  protected AIMeetingDetailModel mVm;

  /**
   * Stores the views that the subclass has located; the component, the root and the observed-field
   * count go on to ViewDataBinding.
   */
  protected ActivityAiMeetingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, ImageView dialogMeetingClose, ImageView ivPlayState,
      LinearLayout llContent1, LinearLayout llContent2, LinearLayout llStart, SeekBar seekBar,
      TextView tvCurrentTime, TextView tvNote, TextView tvSummary, TextView tvTime,
      TextView tvTitle, TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.dialogMeetingClose = dialogMeetingClose;
    this.ivPlayState = ivPlayState;
    this.llContent1 = llContent1;
    this.llContent2 = llContent2;
    this.llStart = llStart;
    this.seekBar = seekBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvNote = tvNote;
    this.tvSummary = tvSummary;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
  }

  public abstract void setVm(@Nullable AIMeetingDetailModel vm);

  @Nullable
  public AIMeetingDetailModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAiMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_ai_meeting_detail under the given parent, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityAiMeetingDetailBinding>inflateInternal(inflater, R.layout.activity_ai_meeting_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiMeetingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root itself.
    return ViewDataBinding.<ActivityAiMeetingDetailBinding>inflateInternal(inflater, R.layout.activity_ai_meeting_detail, null, false, component);
  }

  public static ActivityAiMeetingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiMeetingDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree already inflated from activity_ai_meeting_detail, using the given
    // component.
    return (ActivityAiMeetingDetailBinding)bind(component, view, R.layout.activity_ai_meeting_detail);
  }
}
