/*
 * Binds the blood pressure explanation screen: it fills four text views with threshold lines built
 * from string resources and wires the app bar's back action to the view model. Construction
 * captures the six views through mapBindings, creates one click callback and calls invalidateAll.
 * Bit 0x2 is the only bit executeBindings acts on, so the texts and the listener are set once per
 * full invalidation. setVm only stores the model and marks bit 0x1. The back click reads mVm at
 * click time, so a model set after binding still receives the click.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.ResourceUtils;

public class ActivityBloodPressureExplainBindingImpl extends ActivityBloodPressureExplainBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AppBarView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListeners
    private final android.view.View.OnClickListener mCallback1;

    public ActivityBloodPressureExplainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, with no includes and no id-only views, so every view in this layout is
        // located through mapBindings by its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBloodPressureExplainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the layout observes no fields, which is why onFieldChange
        // returns false for every input.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial mDirtyFlags with 0x2 and schedules the first pass that
        // writes the texts and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureExplainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that variableId is not one of this layout's variables, and
            // the value is then ignored.
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureExplainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so the pass this schedules changes no
            // view. It only keeps hasPendingBindings true until that pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so flags set while the views are being
        // updated start a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hypertensionText = null;
        java.lang.String highDiastolicText = null;
        java.lang.String hypotensionText = null;
        java.lang.String lowDiastolicText = null;

        // the texts depend only on string resources, so they are built on invalidateAll
        if ((dirtyFlags & 0x2L) != 0) {
                java.lang.String systolic = ResourceUtils.getString(R.string.app_main_activity_bp_systolic);
                java.lang.String diastolic = ResourceUtils.getString(R.string.app_main_activity_bp_diastolic);
                java.lang.String hypotension = ResourceUtils.getString(R.string.app_main_activity_bp_hypotension);
                java.lang.String hypertension = ResourceUtils.getString(R.string.app_main_activity_bp_hypertension);
                java.lang.String unit = ResourceUtils.getString(R.string.app_main_activity_bp_unit);

                // Each line joins resource strings with a fixed threshold: 140 and 90 for the high
                // readings, 90 and 60 for the low ones. Only the two systolic lines carry the
                // condition name and a ':' prefix; the diastolic lines start directly with the
                // diastolic label.
                hypertensionText = hypertension + ":" + systolic + "\u2265140" + unit;
                highDiastolicText = diastolic + "\u226590" + unit;
                hypotensionText = hypotension + ":" + systolic + "<90" + unit;
                lowDiastolicText = diastolic + "<60" + unit;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // mCallback1 was built with source id 1, which comes back as sourceId in
            // _internalCallbackOnClick. Setting it only on full invalidation is enough because the
            // callback object never changes.
            this.mboundView1.setOnBackClickListener(this.mCallback1);
            TextViewBindingAdapter.setText(this.mboundView2, hypertensionText);
            TextViewBindingAdapter.setText(this.mboundView3, highDiastolicText);
            TextViewBindingAdapter.setText(this.mboundView4, hypotensionText);
            TextViewBindingAdapter.setText(this.mboundView5, lowDiastolicText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureExplainViewModel vm = mVm;



        // mVm is copied to a local first so that the null check and the call use the same
        // reference. When no model is set, the click is ignored.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.finishActivity();
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
