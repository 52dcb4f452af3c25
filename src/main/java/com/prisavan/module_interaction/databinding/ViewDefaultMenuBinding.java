/*
 * Abstract base for the view_default_menu layout binding. It holds final references to the
 * layout's seven named views, assigned once by a subclass constructor, and offers static inflate
 * and bind entry points. The non-deprecated overloads pass DataBindingUtil's default component to
 * the deprecated overloads, which take an explicit component and do the inflation or lookup.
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

import com.prisavan.module_interaction.R;

public abstract class ViewDefaultMenuBinding extends ViewDataBinding {
    @NonNull
    public final TextView badge;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView nameAuto;
    @NonNull
    public final TextView nameCenter;
    @NonNull
    public final TextView nameUnit;
    @NonNull
    public final TextView value;

    protected ViewDefaultMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView badge, ImageView icon, TextView name, TextView nameAuto, TextView nameCenter, TextView nameUnit,
            TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.icon = icon;
        this.name = name;
        this.nameAuto = nameAuto;
        this.nameCenter = nameCenter;
        this.nameUnit = nameUnit;
        this.value = value;
    }

    @NonNull
    public static ViewDefaultMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewDefaultMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.view_default_menu, attaching it to root only when attachToRoot is
        // true, and returns the binding typed for this layout.
        return ViewDataBinding.<ViewDefaultMenuBinding>inflateInternal(inflater, R.layout.view_default_menu, root, attachToRoot, component);
    }

    @NonNull
    public static ViewDefaultMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewDefaultMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, LayoutInflater ignores the root element's layout attributes, and the
        // view comes back unattached.
        return ViewDataBinding.<ViewDefaultMenuBinding>inflateInternal(inflater, R.layout.view_default_menu, null, false, component);
    }

    public static ViewDefaultMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewDefaultMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, using the layout id to select the binding class, and
        // casts the result to this type.
        return (ViewDefaultMenuBinding)bind(component, view, R.layout.view_default_menu);
    }
}
