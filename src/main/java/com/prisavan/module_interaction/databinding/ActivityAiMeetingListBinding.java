/*
 * Gives typed access to the meeting-list layout: final references to an AppBarView and an
 * AppBarEditView, plus the bindable AIMeetingListModel. All six static entry points target
 * R.layout.activity_ai_meeting_list. The non-deprecated forms fill in DataBindingUtil's default
 * component and forward to the deprecated forms, which call ViewDataBinding's inflateInternal or
 * bind. A concrete subclass must implement setVm.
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
import com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingListModel;
import com.prisavan.module_interaction.ui.widget.AppBarEditView;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityAiMeetingListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AppBarEditView appBarEdit;

  /**
   * Read back by getVm; null until a subclass's setVm assigns it.
   */
  @Bindable
  protected AIMeetingListModel mVm;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observable-listener slots from it.
   */
  protected ActivityAiMeetingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, AppBarEditView appBarEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.appBarEdit = appBarEdit;
  }

  public abstract void setVm(@Nullable AIMeetingListModel vm);

  @Nullable
  public AIMeetingListModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAiMeetingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; root still supplies layout
    // parameters when it is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiMeetingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiMeetingListBinding>inflateInternal(inflater, R.layout.activity_ai_meeting_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiMeetingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiMeetingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiMeetingListBinding>inflateInternal(inflater, R.layout.activity_ai_meeting_list, null, false, component);
  }

  public static ActivityAiMeetingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiMeetingListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that bind returns for this layout id to this type.
    return (ActivityAiMeetingListBinding)bind(component, view, R.layout.activity_ai_meeting_list);
  }
}
