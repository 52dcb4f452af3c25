/*
 * Shows the AiHealth entries of an AIAnalysisListModel in a RecyclerView, or an empty-state layout
 * when there are none. Both setVm and changes to the model's observable items list set bits in
 * mDirtyFlags and then ask for a rebind. Later, executeBindings takes and clears those bits under
 * a lock and reads vm.items and vm.itemBinding. It then re-registers the list listener and sets
 * the adapter and the two visibilities. The constructor calls invalidateAll once, which forces the
 * first full pass.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityAiAnalysisListBindingImpl extends ActivityAiAnalysisListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only app_bar is looked up by id, and it goes into slot 3 of the bindings array; slots 0
        // to 2 hold the views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityAiAnalysisListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the root layout, the RecyclerView, the empty-state layout and the
        // app bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAiAnalysisListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, the items list, which executeBindings registers under local
        // id 0.
        super(bindingComponent, root, 1
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the bits rather than adding to them, because the invalidate-all
                // bit already falls inside the only mask that executeBindings tests.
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
        // Only the vm variable is known here, and any other id returns false; a non-null value of
        // another type fails the cast.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.ai.AIAnalysisListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.ai.AIAnalysisListModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks vm dirty, reports the change to this binding's property listeners, and then
            // schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmItems((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_service.bean.AiHealth>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItems(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_service.bean.AiHealth> VmItems, int fieldId) {
        // Only a whole-object change marks the list dirty; returning true tells the base class
        // that a rebind is needed.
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
        // Copying and clearing the bits under the lock means a change that arrives while binding
        // runs sets fresh bits for the next pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmItemsNotEmpty = false;
        com.prisavan.module_interaction.ui.page.ai.AIAnalysisListModel vm = mVm;
        int vmItemsSize = 0;
        com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_service.bean.AiHealth> vmItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding vmItemBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.items
                    vmItems = vm.items;
                    // read vm.itemBinding
                    vmItemBinding = vm.itemBinding;
                }
                // Moves the list listener to the current vm.items, so a replaced model or list
                // stops reporting into this binding; when the list is null, the old listener is
                // dropped and nothing is observed.
                updateRegistration(0, vmItems);


                if((dirtyFlags & 0x7L) != 0) {
                    if(vmItems != null) {
                        // read vm.items.size()
                        vmItemsSize = vmItems.size();
                    }

                    // A null vm or a null list counts as empty. For example, a list of three items
                    // gives size 3, which shows the list, while null leaves the size at 0, which
                    // shows the empty-state layout.
                    vmItemsNotEmpty = vmItemsSize > 0;

                    if((dirtyFlags & 0x7L) != 0) {
                        if(vmItemsNotEmpty) {
                                dirtyFlags |= 0x50L;
                        }
                        else {
                                dirtyFlags |= 0x28L;
                        }
                    }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // the list is shown when it has items, the empty view otherwise
            this.mboundView1.setVisibility(((vmItemsNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // Hands the current itemBinding and list to the adapter helper with no other adapter
            // settings; a null list reaches it as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, vmItemBinding, vmItems, null, null, null, null);
            this.mboundView2.setVisibility(((vmItemsNotEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
    }
    // dirty flags: 0x1 vm.items, 0x2 vm, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
