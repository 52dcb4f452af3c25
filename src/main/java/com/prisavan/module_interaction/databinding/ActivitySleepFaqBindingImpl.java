/*
 * Binds the sleep FAQ screen. A SleepFaqViewModel supplies an observable list of item view models
 * and their ItemBinding, which feed the RecyclerView adapter, and the app bar's back click calls
 * finishActivity on it. The list is watched through local field slot 0, so list changes and setVm
 * both mark bits in mDirtyFlags. executeBindings rereads the list and its ItemBinding and
 * re-registers the list whenever any bit is set. The back listener is attached only on a full
 * invalidation.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class ActivitySleepFaqBindingImpl extends ActivitySleepFaqBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id alone. The root, app bar and RecyclerView at slots 0 to 2 are
        // all found through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public ActivitySleepFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySleepFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observable slot that updateRegistration(0,
        // ...) uses for vm.faqItemViewModels.
        super(bindingComponent, root, 1
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            );
        this.appBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 covers everything: it matches both the 0x7 mask for the list and adapter and
                // the 0x4 mask for the back listener.
                mDirtyFlags = 0x4L;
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
            setVm((com.prisavan.module_interaction.ui.page.faq.SleepFaqViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.faq.SleepFaqViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is the vm bit. It forces the list to be reread and the adapter to be reset, but
            // leaves the back listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the watched ObservableArrayList, so any change reported for it
                // lands here.
                return onChangeVmFaqItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.faq.SleepFaqItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFaqItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.faq.SleepFaqItemViewModel> VmFaqItemViewModels, int fieldId) {
        // Only a change reported as BR._all marks the list dirty and asks for a rebind. Any other
        // field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.faq.SleepFaqItemViewModel> vmFaqItemViewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.faq.SleepFaqItemViewModel> vmFaqItemViewModels = null;
        com.prisavan.module_interaction.ui.page.faq.SleepFaqViewModel vm = mVm;

        // Any of the three bits sends the pass through here. For example, after setVm the flags
        // are 0x2, so this block and the adapter block run, while the 0x4 back-listener block is
        // skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read Vm.faqItemViewModels
                    vmFaqItemViewModels = vm.faqItemViewModels;
                    // read Vm.faqItemViewModelItemBinding
                    vmFaqItemViewModelItemBinding = vm.faqItemViewModelItemBinding;
                }
                // Registering after the read moves the listener from any previous list to the
                // current one, or drops it when vm or its list is null. This is how later list
                // edits reach onChangeVmFaqItemViewModels.
                updateRegistration(0, vmFaqItemViewModels);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.appBar.setOnBackClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model, both the ItemBinding and the list are null here. The remaining
            // four arguments are always null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, vmFaqItemViewModelItemBinding, vmFaqItemViewModels, null, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read at click time, so a null mVm makes the click do nothing.
        com.prisavan.module_interaction.ui.page.faq.SleepFaqViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.finishActivity();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.faqItemViewModels
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
