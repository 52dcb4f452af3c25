/*
 * Gives typed access to the meeting-share layout. It holds final references to an app bar, two
 * linear layouts, a relative layout and four text views, plus the bindable view model. Every
 * static inflate and bind overload targets R.layout.activity_ai_meeting_detail_share. The
 * non-deprecated overloads fill in DataBindingUtil's default component and forward to the
 * deprecated ones, which call ViewDataBinding's inflateInternal or bind. A concrete subclass must
 * supply setVm; getVm only returns the stored field.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingDetailShareModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityAiMeetingDetailShareBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final RelativeLayout shareThumbnail;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so the implementing subclass's setVm can assign it; null until setVm has run.
   */
  @Bindable
  protected AIMeetingDetailShareModel mVm;

  /**
   * The views arrive already located by the subclass; _localFieldCount tells ViewDataBinding how
   * many observable fields it may hold listeners for.
   */
  protected ActivityAiMeetingDetailShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, LinearLayout llContent1, LinearLayout llStart,
      RelativeLayout shareThumbnail, TextView tvNote, TextView tvSummary, TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.llContent1 = llContent1;
    this.llStart = llStart;
    this.shareThumbnail = shareThumbnail;
    this.tvNote = tvNote;
    this.tvSummary = tvSummary;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable AIMeetingDetailShareModel vm);

  @Nullable
  public AIMeetingDetailShareModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAiMeetingDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given with attachToRoot false, root only supplies layout parameters and the
    // inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiMeetingDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiMeetingDetailShareBinding>inflateInternal(inflater, R.layout.activity_ai_meeting_detail_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiMeetingDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiMeetingDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated view gets no parent layout parameters and stays
    // detached until the caller adds getRoot().
    return ViewDataBinding.<ActivityAiMeetingDetailShareBinding>inflateInternal(inflater, R.layout.activity_ai_meeting_detail_share, null, false, component);
  }

  public static ActivityAiMeetingDetailShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiMeetingDetailShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAiMeetingDetailShareBinding)bind(component, view, R.layout.activity_ai_meeting_detail_share);
  }
}
