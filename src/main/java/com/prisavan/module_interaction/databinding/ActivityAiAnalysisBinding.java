/*
 * Declares the binding for activity_ai_analysis. It exposes the app bar and save button as public
 * fields and holds a bindable AIAnalysisModel. Its static inflate and bind factories delegate to
 * ViewDataBinding with this layout id, and the library supplies the subclass that implements
 * setVm.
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

public abstract class ActivityAiAnalysisBinding extends ViewDataBinding {

    public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;
    public final android.widget.TextView saveButton;
    /**
     * Only subclasses write this; getVm returns null until a model has been stored.
     */
    @Bindable
    protected com.prisavan.module_interaction.ui.page.ai.AIAnalysisModel mVm;

    /**
     * The views arrive already found in the inflated layout, so the constructor only stores them.
     */
    protected ActivityAiAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount, com.prisavan.module_interaction.ui.widget.AppBarView appBar, android.widget.TextView saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.saveButton = saveButton;
    }

    public abstract void setVm(com.prisavan.module_interaction.ui.page.ai.AIAnalysisModel vm);

    public com.prisavan.module_interaction.ui.page.ai.AIAnalysisModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityAiAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAiAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAiAnalysisBinding>inflateInternal(inflater, R.layout.activity_ai_analysis, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAiAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAiAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the returned root is not attached to anything.
        return ViewDataBinding.<ActivityAiAnalysisBinding>inflateInternal(inflater, R.layout.activity_ai_analysis, null, false, component);
    }

    public static ActivityAiAnalysisBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAiAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of this layout.
        return (ActivityAiAnalysisBinding)bind(component, view, R.layout.activity_ai_analysis);
    }
}
