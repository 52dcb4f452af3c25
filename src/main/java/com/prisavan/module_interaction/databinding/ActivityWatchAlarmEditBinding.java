/*
 * Declares the base binding for the alarm edit layout: it holds as public final fields the six
 * views that callers reach directly, and the WatchAlarmEditViewModel in mVm, which getVm returns
 * and a subclass sets through setVm. The static inflate and bind methods create or attach a
 * binding for R.layout.activity_watch_alarm_edit, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.list_container.WatchAlarmEditViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityWatchAlarmEditBinding extends ViewDataBinding {
    @NonNull
    
    public final AppBarView appBar;
    @NonNull
    
    public final LinearLayout llSnoozeTimeView;
    @NonNull
    
    public final MaterialButton saveButton;
    @NonNull
    
    public final TextView snoozeTimeView;
    @NonNull
    
    public final TextView snoozeTimeViewUnit;
    @NonNull
    
    public final TextView timeView;
    @Bindable
    protected WatchAlarmEditViewModel mVm;
    /**
     * _localFieldCount is the number of observable fields the subclass may register; each view is
     * stored exactly as passed.
     */
    protected ActivityWatchAlarmEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarView appBar
        , LinearLayout llSnoozeTimeView
        , MaterialButton saveButton
        , TextView snoozeTimeView
        , TextView snoozeTimeViewUnit
        , TextView timeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.llSnoozeTimeView = llSnoozeTimeView;
        this.saveButton = saveButton;
        this.snoozeTimeView = snoozeTimeView;
        this.snoozeTimeViewUnit = snoozeTimeViewUnit;
        this.timeView = timeView;
    }
    /**
     * Implemented by the binding subclass, which stores the model in mVm, marks it dirty and
     * requests a rebind.
     */
    public abstract void setVm(@Nullable WatchAlarmEditViewModel vm);
    @Nullable
    public WatchAlarmEditViewModel getVm() {
        return mVm;
    }
    /**
     * root supplies layout parameters, and attachToRoot decides whether the inflated view is added
     * to it.
     */
    @NonNull
    public static ActivityWatchAlarmEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWatchAlarmEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<ActivityWatchAlarmEditBinding>inflateInternal(inflater, R.layout.activity_watch_alarm_edit, root, attachToRoot, dataBindingComponent);
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add the binding's root view
     * itself.
     */
    @NonNull
    public static ActivityWatchAlarmEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWatchAlarmEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<ActivityWatchAlarmEditBinding>inflateInternal(inflater, R.layout.activity_watch_alarm_edit, null, false, dataBindingComponent);
    }
    /**
     * Attaches a binding to a view already inflated from this layout, using the default component.
     */
    public static ActivityWatchAlarmEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWatchAlarmEditBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (ActivityWatchAlarmEditBinding) bind(dataBindingComponent, view, R.layout.activity_watch_alarm_edit);
    }
}
