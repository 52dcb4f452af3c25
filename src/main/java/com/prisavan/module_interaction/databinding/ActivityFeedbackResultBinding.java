/*
 * Declares the typed view handles for R.layout.activity_feedback_result and the static entry
 * points that inflate or bind it. The layout declares no binding variable, so the class holds only
 * five view references and nothing observable. ActivityFeedbackResultBindingImpl finds those views
 * by id and passes them to the constructor.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

public abstract class ActivityFeedbackResultBinding extends ViewDataBinding {

    @NonNull
    public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnFeedbackAgain;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnFeedbackDone;
    @NonNull
    public final android.widget.LinearLayout llFeedbackFail;
    @NonNull
    public final android.widget.LinearLayout llFeedbackSuccess;

    /**
     * Stores the five views in the order the subclass passes them; _localFieldCount sizes the base
     * class's observed-field table, and the subclass passes 0.
     */
    protected ActivityFeedbackResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.prisavan.module_interaction.ui.widget.AppBarView appBar
        , com.google.android.material.button.MaterialButton btnFeedbackAgain
        , com.google.android.material.button.MaterialButton btnFeedbackDone
        , android.widget.LinearLayout llFeedbackFail
        , android.widget.LinearLayout llFeedbackSuccess
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnFeedbackAgain = btnFeedbackAgain;
        this.btnFeedbackDone = btnFeedbackDone;
        this.llFeedbackFail = llFeedbackFail;
        this.llFeedbackSuccess = llFeedbackSuccess;
    }

    /**
     * Uses the default DataBindingComponent; attachToRoot decides, as in LayoutInflater, whether
     * the inflated view is added to root.
     */
    @NonNull
    public static ActivityFeedbackResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_feedback_result and casts the result, so that layout must produce this
     * binding type.
     */
    @Deprecated
    @NonNull
    public static ActivityFeedbackResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityFeedbackResultBinding)inflateInternal(inflater, R.layout.activity_feedback_result, root, attachToRoot, component);
    }


    /**
     * Inflates without a parent: root is null and attachToRoot is false.
     */
    @NonNull
    public static ActivityFeedbackResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFeedbackResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityFeedbackResultBinding)inflateInternal(inflater, R.layout.activity_feedback_result, null, false, component);
    }


    /**
     * Binds a view already inflated from activity_feedback_result instead of inflating a new one.
     */
    public static ActivityFeedbackResultBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFeedbackResultBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityFeedbackResultBinding)bind(component, view, R.layout.activity_feedback_result);
    }
}
