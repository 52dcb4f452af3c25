/*
 * Binds the FAQ screen's three RecyclerViews to three observable lists of FaqItemViewModel on a
 * FaqViewModel, and renders all three with the model's single item binding. Each list has its own
 * observable slot and dirty bit, so a change to one list resets only that RecyclerView's adapter
 * in executeBindings. A new model or invalidateAll resets all three. The app bar's back button
 * calls the model's finishActivity at click time, and does nothing while no model is set.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.generated.callback.OnClickListener;
import com.prisavan.module_interaction.ui.page.faq.FaqItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Implements OnClickListener.Listener so the back-button wrapper can call _internalCallbackOnClick
 * with its source id.
 */
@SuppressWarnings("unchecked")
public class ActivityFaqBindingImpl extends ActivityFaqBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, every view used here is found through layout tags, filling the
        // five slots 0 to 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback184;
    /**
     * Bit meanings: 0x1 faqItemViewModels2, 0x2 faqItemViewModels3, 0x4 faqItemViewModels1, 0x8
     * new model, 0x10 full refresh. The slot order does not follow the list numbers.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFaqBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots hold the root LinearLayout, the app bar and the three RecyclerViews, at
        // indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is one observable slot per list. Only the app bar goes to the abstract class; the
        // remaining views are kept here as private fields.
        super(bindingComponent, root, 3
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            );
        this.appBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback184 = new OnClickListener(this, 1);
        // Sets 0x10, so the first pass attaches the back listener and all three adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            // An object for BR.vm that is not a FaqViewModel fails the cast.
            setVm((com.prisavan.module_interaction.ui.page.faq.FaqViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.faq.FaqViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Informs listeners on the binding that BR.vm changed, apart from refreshing the lists.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId comes from updateRegistration: 0 is faqItemViewModels2, 1 is
        // faqItemViewModels3 and 2 is faqItemViewModels1, so case 2 calls the handler for list 1.
        switch (localFieldId) {
            case 0 :
                return onChangeVmFaqItemViewModels2((androidx.databinding.ObservableArrayList<FaqItemViewModel>) object, fieldId);
            case 1 :
                return onChangeVmFaqItemViewModels3((androidx.databinding.ObservableArrayList<FaqItemViewModel>) object, fieldId);
            case 2 :
                return onChangeVmFaqItemViewModels1((androidx.databinding.ObservableArrayList<FaqItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFaqItemViewModels2(androidx.databinding.ObservableArrayList<FaqItemViewModel> VmFaqItemViewModels2, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the list dirty; any other field id returns false and no rebind
            // follows.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmFaqItemViewModels3(androidx.databinding.ObservableArrayList<FaqItemViewModel> VmFaqItemViewModels3, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmFaqItemViewModels1(androidx.databinding.ObservableArrayList<FaqItemViewModel> VmFaqItemViewModels1, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the mask under one lock, so list changes during this pass set bits
            // for a later pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<FaqItemViewModel> vmFaqItemViewModels3 = null;
        androidx.databinding.ObservableArrayList<FaqItemViewModel> vmFaqItemViewModels2 = null;
        androidx.databinding.ObservableArrayList<FaqItemViewModel> vmFaqItemViewModels1 = null;
        com.prisavan.module_interaction.ui.page.faq.FaqViewModel vm = mVm;

        ItemBinding vmFaqItemViewModelItemBinding = null;

        // 0x1f matches any of the five bits. The item binding is read on every such pass but never
        // registered, so replacing vm.faqItemViewModelItemBinding on its own does not refresh the
        // lists.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.faqItemViewModels2
                        vmFaqItemViewModels2 = vm.faqItemViewModels2;
                    }
                    // Slot 0 listens to faqItemViewModels2 and replaces the listener on any
                    // earlier list. With no model, null is registered and the adapter below
                    // receives a null list.
                    updateRegistration(0, vmFaqItemViewModels2);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.faqItemViewModels3
                        vmFaqItemViewModels3 = vm.faqItemViewModels3;
                    }
                    updateRegistration(1, vmFaqItemViewModels3);
            }

            // Read outside the per-list masks, because all three adapters share this item binding.
            if (vm != null) {
                // read vm.faqItemViewModelItemBinding
                vmFaqItemViewModelItemBinding = vm.faqItemViewModelItemBinding;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.faqItemViewModels1
                        vmFaqItemViewModels1 = vm.faqItemViewModels1;
                    }
                    updateRegistration(2, vmFaqItemViewModels1);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full refresh, since the listener reads mVm when clicked instead
            // of capturing it.
            this.appBar.setOnBackClickListener(mCallback184);
        }
        // Worked example: adding an item to faqItemViewModels1 notifies slot 2 and sets 0x4. Since
        // 0x4 & 0x1c is non-zero while 0x4 & 0x19 and 0x4 & 0x1a are zero, only mboundView2 gets
        // setAdapter again.
        if ((dirtyFlags & 0x1cL) != 0) {

            // Passes just the item binding and the list; every further argument is null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, vmFaqItemViewModelItemBinding, vmFaqItemViewModels1, null, null, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.mboundView3, vmFaqItemViewModelItemBinding, vmFaqItemViewModels2, null, null, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.mboundView4, vmFaqItemViewModelItemBinding, vmFaqItemViewModels3, null, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Source id 1 is the only one, belonging to the back listener set on appBar.
        switch(sourceId) {
        case 1: {
            // vm
            com.prisavan.module_interaction.ui.page.faq.FaqViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            // mVm is read when clicked, so a click before setVm, or after the model is set to
            // null, is ignored.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.finishActivity();
            }
            break;
        }
        }
    }

}
