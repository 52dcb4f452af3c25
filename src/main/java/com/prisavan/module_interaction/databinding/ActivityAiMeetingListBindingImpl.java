/*
 * Binds the AI meeting list screen's views to an AIMeetingListModel. The meeting list decides two
 * things: whether the LinearLayout mboundView3 or the RecyclerView is shown, and whether appBar
 * gets its edit icon. The deletable flag swaps appBar for appBarEdit. setVm and the two change
 * handlers OR bits into mDirtyFlags (0x1 list, 0x2 deletable, 0x4 vm, 0x8 full invalidation) and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose bits are set. Cancel and done clicks on appBarEdit come back through
 * _internalCallbackOnClick, and both call finishActivity on the current model.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Implements OnClickListener.Listener so the two listener objects made in the constructor can
 * route clicks back here, tagged with source id 1 or 2.
 */
public class ActivityAiMeetingListBindingImpl extends ActivityAiMeetingListBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null, so mapBindings finds the five views only from the layout's
     * bound views, with no includes and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;

    public ActivityAiMeetingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root's views into five slots: 1 and 2 are the app bars handed to the base
        // class, while 0, 3 and 4 are kept in this class's own fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAiMeetingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: slot 0 is vm.mettingItems and slot 1 is
        // vm.deletable, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (com.prisavan.module_interaction.ui.widget.AppBarEditView) bindings[2]
            );
        this.appBar.setTag(null);
        this.appBarEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        // Links this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with only the full-invalidation bit and schedules
        // the first bind, so every view is set once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 0x8 alone is enough, because every mask tested in executeBindings (0xf, 0xd, 0xe
        // and 0x8) contains it.
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count here; the layout has no included binding to ask.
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
        // Only the vm id is accepted; any other id returns false so the caller knows the value was
        // not applied.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingListModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both the list mask 0xd and the deletable mask 0xe, so a new model
            // makes both branches re-read their fields and re-register their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the list, 1 for the
        // deletable flag. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMettingItems((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_service.bean.AiMeeting>) object, fieldId);
            case 1 :
                return onChangeVmDeletable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMettingItems(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_service.bean.AiMeeting> VmMettingItems, int fieldId) {
        switch (fieldId) {
            // Only a change reported with BR._all sets bit 0x1; any other field id returns false
            // and leaves the flags as they are.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmDeletable(androidx.databinding.ObservableBoolean VmDeletable, int fieldId) {
        switch (fieldId) {
            // Same rule as the list handler, but it marks bit 0x2 so only the app bar visibilities
            // are recomputed.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes that arrive during this pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmMettingItemsIsEmpty = false;
        com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_service.bean.AiMeeting> vmMettingItems = null;
        boolean vmDeletableGet = false;
        com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingListModel vm = mVm;
        int vmDeletableViewVISIBLEViewGONE = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_service.bean.AiMeeting> vmWorldClockItemItemBinding = null;
        androidx.databinding.ObservableBoolean vmDeletable = null;
        int vmDeletableViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable vmMettingItemsIsEmptyNullAppBarContextDeviceUiModuleListContainerEdit = null;
        int vmMettingItemsIsEmptyViewGONEViewVISIBLE = 0;
        int vmMettingItemsIsEmptyViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 list | 0x4 vm | 0x8 all. For example, a list change alone (0x1) enters
            // here but skips the deletable branch, since 0x1 & 0xe is 0.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.mettingItems
                        vmMettingItems = vm.mettingItems;
                        // read vm.worldClockItemItemBinding
                        vmWorldClockItemItemBinding = vm.worldClockItemItemBinding;
                    }
                    // Registers the current list in slot 0, or clears the slot when the model or
                    // its list is null, so later list changes reach onFieldChange.
                    updateRegistration(0, vmMettingItems);


                    // With no model or no list, isEmpty stays false: the RecyclerView is shown,
                    // mboundView3 is hidden and the edit drawable is still loaded.
                    if (vmMettingItems != null) {
                        // read vm.mettingItems.isEmpty()
                        vmMettingItemsIsEmpty = vmMettingItems.isEmpty();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmMettingItemsIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read vm.mettingItems.isEmpty() ? View.VISIBLE : View.GONE
                    vmMettingItemsIsEmptyViewVISIBLEViewGONE = ((vmMettingItemsIsEmpty) ? (View.VISIBLE) : (View.GONE));

                    if ((dirtyFlags & 0xdL) != 0) {
                        if (vmMettingItemsIsEmpty) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10L;
                        }
                        else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20L;
                        }
                    }


                        // read vm.mettingItems.isEmpty() ? null : AppCompatResources.getDrawable(appBar.getContext(), R.drawable.device_ui_module_list_container_edit)
                        vmMettingItemsIsEmptyNullAppBarContextDeviceUiModuleListContainerEdit = ((vmMettingItemsIsEmpty) ? null : AppCompatResources.getDrawable(this.appBar.getContext(), R.drawable.device_ui_module_list_container_edit));
                        // read vm.mettingItems.isEmpty() ? View.GONE : View.VISIBLE
                        vmMettingItemsIsEmptyViewGONEViewVISIBLE = ((vmMettingItemsIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // 0xe = 0x2 deletable | 0x4 vm | 0x8 all.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.deletable
                        vmDeletable = vm.deletable;

                    }
                    // Slot 1 observes the deletable flag. A null flag leaves vmDeletableGet false,
                    // which shows appBar and hides appBarEdit.
                    updateRegistration(1, vmDeletable);


                    if (vmDeletable != null) {
                        // read vm.deletable.get()
                        vmDeletableGet = vmDeletable.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmDeletableGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read vm.deletable.get() ? View.GONE : View.VISIBLE
                    vmDeletableViewGONEViewVISIBLE = ((vmDeletableGet) ? (View.GONE) : (View.VISIBLE));
                    // read vm.deletable.get() ? View.VISIBLE : View.GONE
                    vmDeletableViewVISIBLEViewGONE = ((vmDeletableGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished

        if ((dirtyFlags & 0xeL) != 0) {

            // appBar and appBarEdit always get opposite visibilities, so exactly one of them is
            // visible.
            this.appBar.setVisibility(vmDeletableViewGONEViewVISIBLE);
            this.appBarEdit.setVisibility(vmDeletableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes null as the icon when the list is empty and the edit drawable otherwise;
            // mboundView3 and mboundView4 also get opposite visibilities.
            this.appBar.setAction1Icon(vmMettingItemsIsEmptyNullAppBarContextDeviceUiModuleListContainerEdit);
            this.mboundView3.setVisibility(vmMettingItemsIsEmptyViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(vmMettingItemsIsEmptyViewGONEViewVISIBLE);

            // Hands the item binding and the list to the RecyclerView adapter helper; the four
            // trailing nulls leave its optional arguments unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, vmWorldClockItemItemBinding, vmMettingItems, null, null, null, null);
        }
        // The listener objects never change, so they are attached only on a full invalidation
        // (0x8).
        if ((dirtyFlags & 0x8L) != 0) {

            this.appBarEdit.setOnCancelClickListener(this.mCallback26);
            this.appBarEdit.setOnDoneClickListener(this.mCallback27);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the cancel click and source 2 the done click; both close the screen through
        // the model, and do nothing when no model is set.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull1;
                // vm
                com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingListModel vm1 = mVm;



                vmJavaLangObjectNull1 = (vm1) != (null);
                if (vmJavaLangObjectNull1) {



                    vm1.finishActivity();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull1;
                // vm
                com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingListModel vm1 = mVm;



                vmJavaLangObjectNull1 = (vm1) != (null);
                if (vmJavaLangObjectNull1) {



                    vm1.finishActivity();
                }
                break;
            }
        }
    }
    // Listeners
    private com.prisavan.module_interaction.generated.callback.OnClickListener mCallback27;
    private com.prisavan.module_interaction.generated.callback.OnClickListener mCallback26;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
