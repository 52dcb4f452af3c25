/*
 * Gives typed access to a meeting list row, with a selection status icon and title and content
 * texts. It also holds two bindable variables, an AiMeeting item and an AIMeetingListModel vm,
 * whose setters a concrete subclass provides. The inflate and bind factories all reach
 * R.layout.item_meeting through ViewDataBinding, using DataBindingUtil's default component when
 * none is given.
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

/**
 * Holds direct references to the views of item_meeting and the variables its expressions read.
 */
public abstract class ItemMeetingBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor.
   */
  @NonNull
  public final android.widget.ImageView ivSelectStatus;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The row's data: stored by the subclass's setItem and returned by getItem.
   */
  @Bindable
  protected com.prisavan.module_service.bean.AiMeeting mItem;

  /**
   * Set on its own, separately from mItem; each variable has its own setter and getter.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingListModel mVm;

  /**
   * _localFieldCount comes from the subclass and reserves observer slots for the observables its
   * expressions read.
   */
  protected ItemMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivSelectStatus, android.widget.TextView tvContent, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelectStatus = ivSelectStatus;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable com.prisavan.module_service.bean.AiMeeting item);

  @Nullable
  public com.prisavan.module_service.bean.AiMeeting getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingListModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingListModel getVm() {
    return mVm;
  }

  /**
   * When attachToRoot is true the inflated row is added to root. When it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ItemMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMeetingBinding>inflateInternal(inflater, R.layout.item_meeting, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row is returned without parent layout parameters.
   */
  @NonNull
  public static ItemMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMeetingBinding>inflateInternal(inflater, R.layout.item_meeting, null, false, component);
  }

  /**
   * Wraps an existing view inflated from item_meeting. The layout id passed selects this binding
   * class.
   */
  public static ItemMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMeetingBinding)bind(component, view, R.layout.item_meeting);
  }
}
