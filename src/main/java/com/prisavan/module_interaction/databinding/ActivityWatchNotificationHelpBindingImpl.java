/*
 * Fills a watch notification help screen with text: each bound text view receives a string
 * resource formatted with the application name, and one card gets a fixed corner radius and shadow
 * limit. The constructor maps the inflated views into slots, clears their tags and calls
 * invalidateAll, which sets the single dirty bit and requests a rebind. executeBindings later
 * consumes that bit and pushes every value at once. No variables or observable fields are bound,
 * so only another invalidateAll refreshes the screen.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

public class ActivityWatchNotificationHelpBindingImpl extends ActivityWatchNotificationHelpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 7 of the bindings array is filled by finding the view with this id; slots 0 to 6
        // are filled from view tags.
        sViewsWithIds.put(R.id.app_bar, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivityWatchNotificationHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indices 0 through 6 for tagged views and 7 for the app bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWatchNotificationHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to track, which matches the
        // empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once the view is captured, so the tag used for mapping does not stay
        // on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Schedules the first bind; without it no text or card styling is pushed until another
        // invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x1 is the only flag this binding uses, so this also
                // replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction on, because the field starts with all bits set, and stays
            // true until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This binding has no variables; any id is reported as accepted and nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a flag set by another thread during
            // binding stays in mDirtyFlags and leads to a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appName = null;
        java.lang.String content4 = null;
        java.lang.String content5 = null;
        java.lang.String content6 = null;
        java.lang.String content8 = null;
        java.lang.String content10 = null;

        // Each help string resource is formatted with the app name as its only argument, so the
        // name is read first and reused for all five.
        if ((dirtyFlags & 0x1L) != 0) {


                // read ResourceUtils.getString(R.string.app_name)
                appName = com.prisavan.module_service.util.ResourceUtils.getString(R.string.app_name);


                // read ResourceUtils.getString(R.string.device_ui_module_notification_help1_content5, new Object[] {appName})
                content5 = com.prisavan.module_service.util.ResourceUtils.getString(R.string.device_ui_module_notification_help1_content5, new java.lang.Object[]{appName});
                // read ResourceUtils.getString(R.string.device_ui_module_notification_help1_content10, new Object[] {appName})
                content10 = com.prisavan.module_service.util.ResourceUtils.getString(R.string.device_ui_module_notification_help1_content10, new java.lang.Object[]{appName});
                // read ResourceUtils.getString(R.string.device_ui_module_notification_help1_content6, new Object[] {appName})
                content6 = com.prisavan.module_service.util.ResourceUtils.getString(R.string.device_ui_module_notification_help1_content6, new java.lang.Object[]{appName});
                // read ResourceUtils.getString(R.string.device_ui_module_notification_help1_content8, new Object[] {appName})
                content8 = com.prisavan.module_service.util.ResourceUtils.getString(R.string.device_ui_module_notification_help1_content8, new java.lang.Object[]{appName});
                // read "" + ResourceUtils.getString(R.string.device_ui_module_notification_help1_content4, new Object[] {appName})
                content4 = "" + com.prisavan.module_service.util.ResourceUtils.getString(R.string.device_ui_module_notification_help1_content4, new java.lang.Object[]{appName});
        }
        // Same single flag as above, so the texts and the card styling are always written together
        // on each full bind.
        if ((dirtyFlags & 0x1L) != 0) {

            // Radius 16 and shadow limit 3 are fixed values that do not depend on any data.
            this.mboundView1.setAutoCornerRadius(16);
            this.mboundView1.setAutoShadowLimit(3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, content4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, content5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, content6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, content8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, content10);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
