/*
 * Gives typed access to the meeting-edit layout, exposing the app bar and the delete text view and
 * holding the bindable AIMeetingEditModel. Every inflate and bind overload resolves to
 * R.layout.activity_ai_meeting_edit. The non-deprecated overloads add DataBindingUtil's default
 * component and forward to the deprecated ones, and the implementing subclass provides setVm and
 * the view lookup.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingEditModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityAiMeetingEditBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final TextView delete;

  /**
   * getVm returns this unchanged; it is null until setVm assigns it.
   */
  @Bindable
  protected AIMeetingEditModel mVm;

  /**
   * The implementing subclass passes 1 as _localFieldCount for its single observed list.
   */
  protected ActivityAiMeetingEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, TextView delete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.delete = delete;
  }

  public abstract void setVm(@Nullable AIMeetingEditModel vm);

  @Nullable
  public AIMeetingEditModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAiMeetingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and it becomes the parent of the inflated view only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiMeetingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiMeetingEditBinding>inflateInternal(inflater, R.layout.activity_ai_meeting_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiMeetingEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiMeetingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityAiMeetingEditBinding>inflateInternal(inflater, R.layout.activity_ai_meeting_edit, null, false, component);
  }

  public static ActivityAiMeetingEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiMeetingEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAiMeetingEditBinding)bind(component, view, R.layout.activity_ai_meeting_edit);
  }
}
