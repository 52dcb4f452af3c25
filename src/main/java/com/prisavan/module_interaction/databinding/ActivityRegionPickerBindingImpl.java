/*
 * Connects the region picker layout to a RegionPickerViewModel in mVm and hands the app bar,
 * search view, a frame layout and an indexable layout to the base class. The constructor maps
 * views and creates a single click callback. setVm and invalidateAll mark bits in mDirtyFlags
 * under a lock, and executeBindings consumes them. The app bar's back listener is bound only on a
 * full invalidation, and the view model is resolved at click time.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.generated.callback.OnClickListener;
import com.prisavan.module_interaction.ui.citylist.RegionPickerViewModel;

public class ActivityRegionPickerBindingImpl extends ActivityRegionPickerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The search view, the view with id test and the indexable layout sit at slots 2, 3 and 4.
        // Slots 0 and 1, the root and the app bar, come from tags.
        sViewsWithIds.put(R.id.act_city_picker_searchview, 2);
        sViewsWithIds.put(R.id.test, 3);
        sViewsWithIds.put(R.id.indexableLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback35;

    public ActivityRegionPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRegionPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes its views in slot order 1, 2, 4, 3 rather than ascending
        // order. Keep each cast matched to its parameter type when the layout changes.
        super(bindingComponent, root, 0
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[2]
            , (com.prisavan.module_interaction.ui.widget.indexablerv.IndexableLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.actCityPickAppBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only 0x2, the bit that guards the back listener.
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
        // Returns false for any id other than BR.vm, so callers can tell that the layout has no
        // such variable.
        if (BR.vm == variableId) {
            setVm((RegionPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable RegionPickerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Setting 0x1 alone does not rebind the back listener. For example, flags of 0x1 give
            // 0x1 & 0x2 = 0 in executeBindings, so the listener stays and sees the new mVm on the
            // next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.citylist.RegionPickerViewModel vm = mVm;
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs on the first pass and after invalidateAll only.
            this.actCityPickAppBar.setOnBackClickListener(mCallback35);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.prisavan.module_interaction.ui.citylist.RegionPickerViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // With a null view model, the back click does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.finishActivity();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
