/*
 * Declares the binding type for the activity_edit_contacts layout. It exposes the app bar, search
 * view, select-all row, its status icon and the indexable list as public final fields, and holds a
 * bindable view-model reference. A subclass implements setVm and the binding pass. Every inflate
 * and bind factory routes to ViewDataBinding. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.contacts.EditContactsViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarEditView;

import com.prisavan.module_interaction.ui.widget.indexablerv.IndexableLayout;

public abstract class ActivityEditContactsBinding extends ViewDataBinding {
    @NonNull
    public final AppBarEditView appBar;
    @NonNull
    public final IndexableLayout indexableLayouts;
    @NonNull
    public final ImageView ivSelectStatus;
    @NonNull
    public final LinearLayout llSelectAll;
    @NonNull
    public final SearchView pickerSearchviews;
    /**
     * Set only through the subclass's setVm and returned unchanged by getVm, so it stays null
     * until a model is given.
     */
    @Bindable
    protected EditContactsViewModel mVm;

    protected ActivityEditContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarEditView appBar, IndexableLayout indexableLayouts, ImageView ivSelectStatus,
        LinearLayout llSelectAll, SearchView pickerSearchviews) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.indexableLayouts = indexableLayouts;
        this.ivSelectStatus = ivSelectStatus;
        this.llSelectAll = llSelectAll;
        this.pickerSearchviews = pickerSearchviews;
    }

    /**
     * The subclass decides whether setting the model marks the binding dirty or triggers a rebind.
     */
    public abstract void setVm(@Nullable EditContactsViewModel vm);

    @Nullable
    public EditContactsViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityEditContactsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditContactsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot through to inflation of activity_edit_contacts, leaving
        // attaching to the caller.
        return ViewDataBinding.<ActivityEditContactsBinding>inflateInternal(inflater, R.layout.activity_edit_contacts, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditContactsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attaching, so the returned root view is detached until
        // the caller adds it.
        return ViewDataBinding.<ActivityEditContactsBinding>inflateInternal(inflater, R.layout.activity_edit_contacts, null, false, component);
    }

    @NonNull
    public static ActivityEditContactsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditContactsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from an activity_edit_contacts layout, since the result is cast to
        // this type.
        return (ActivityEditContactsBinding)bind(component, view, R.layout.activity_edit_contacts);
    }
}
