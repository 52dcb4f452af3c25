/*
 * Declares the view fields, the two bound variables and the factory methods for the editable
 * meeting row in R.layout.item_meeting_edit. The concrete subclass implements the setters and the
 * bind pass. The inflate and bind overloads without a component use DataBindingUtil's default
 * component.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingEditModel;
import com.prisavan.module_service.bean.AiMeeting;

public abstract class ItemMeetingEditBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivSelectStatus;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected AiMeeting mItem;
    @Bindable
    protected AIMeetingEditModel mVm;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable registrations
     * the subclass may make.
     */
    protected ItemMeetingEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivSelectStatus, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelectStatus = ivSelectStatus;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    /**
     * The setter is abstract, so the subclass decides how a new item reaches the views.
     */
    public abstract void setItem(@Nullable AiMeeting item);

    @Nullable
    public AIMeetingEditModel getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable AIMeetingEditModel vm);

    @Nullable
    public AiMeeting getItem() {
        return mItem;
    }

    /**
     * root and attachToRoot keep their LayoutInflater meaning, and the default component is filled
     * in.
     */
    @NonNull
    public static ItemMeetingEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMeetingEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMeetingEditBinding>inflateInternal(inflater, R.layout.item_meeting_edit, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMeetingEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMeetingEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // There is no parent and nothing is attached, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ItemMeetingEditBinding>inflateInternal(inflater, R.layout.item_meeting_edit, null, false, component);
    }

    public static ItemMeetingEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMeetingEditBinding bind(@NonNull View view, @Nullable Object component) {
        // Meant for a view already inflated from item_meeting_edit; the result is cast to this
        // binding type.
        return (ItemMeetingEditBinding)bind(component, view, R.layout.item_meeting_edit);
    }
}
