/*
 * Connects a WatchfaceInstallModel to the install screen. Setting vm, or a change in either of its
 * two observable strings, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * clears the flags and rewrites only the views whose mask overlaps them: installHint into one text
 * view, installHintProgress into another, and the model's click listener onto the button. The app
 * bar's back press goes through mCallback253 to _internalCallbackOnClick, which finishes the
 * activity through the model.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds activity_watchface_install: the views by id and the lists/texts/clicks of its variables; the app
 * bar's back runs vm.finishActivity().
 */
public class ActivityWatchfaceInstallBindingImpl extends ActivityWatchfaceInstallBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that only need an id get fixed slots 4 to 8 in the bindings array; slots 0 to 3
        // hold the views that expressions write to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.ll_watchface, 5);
        sViewsWithIds.put(R.id.riv_watchface_icon, 6);
        sViewsWithIds.put(R.id.tv_big_size, 7);
        sViewsWithIds.put(R.id.body_doing_progress_indicator, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityWatchfaceInstallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWatchfaceInstallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding watches: installHint uses
        // registration slot 0 and installHintProgress uses slot 1.
        super(bindingComponent, root, 2
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[4]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (cn.bingoogolapple.bgabanner.BGABanner) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback253 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x8, so after this call the next pass
                // rewrites every view.
                mDirtyFlags = 0x8L;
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
            setVm((com.prisavan.module_interaction.ui.page.customize.WatchfaceInstallModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceInstallModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in the masks for both texts and the button, but not in the back-listener
            // mask, so a new model leaves the existing back callback in place.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bits 0 and 1 match the registration slots. For example, a change to installHintProgress
        // arrives as localFieldId 1 and sets 0x2, which only mask 0xe contains, so only the
        // progress text is rewritten.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.customize.WatchfaceInstallModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> text0 = null;
        java.lang.String textGet0 = null;
        if ((dirtyFlags & 0xdL) != 0) {
            if (vm != null) {
                text0 = vm.installHint;
            }
            // Runs even when text0 is null, so slot 0 always tracks the current model's field.
            updateRegistration(0, text0);
            if (text0 != null) {
                textGet0 = text0.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, textGet0);
        }
        androidx.databinding.ObservableField<java.lang.String> text1 = null;
        java.lang.String textGet1 = null;
        if ((dirtyFlags & 0xeL) != 0) {
            if (vm != null) {
                text1 = vm.installHintProgress;
            }
            updateRegistration(1, text1);
            if (text1 != null) {
                textGet1 = text1.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, textGet1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With no model the listener is set to null, so the button keeps no reference to an
            // earlier model.
            this.mboundView1.setOnClickListener(vm != null ? vm.onUserClickListener : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on a full invalidation, because the callback reads mVm when clicked and
            // needs no rebinding when vm changes.
            this.appBar.setOnBackClickListener(mCallback253);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.prisavan.module_interaction.ui.page.customize.WatchfaceInstallModel vm = mVm;



        // mVm is read once into a local, so the null check and the call see the same model; with
        // no model the back press does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.finishActivity();
        }
    }
    // Listeners
    private com.prisavan.module_interaction.generated.callback.OnClickListener mCallback253;

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
