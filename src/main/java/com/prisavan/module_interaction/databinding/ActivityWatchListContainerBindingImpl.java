/*
 * Keeps the watch list container screen in step with its view model: it shows one of three
 * recycler lists and switches between two app bars. Each source of change sets a bit in
 * mDirtyFlags under synchronized(this). That source is setVm, invalidateAll, or onFieldChange from
 * a registered observable. A true return from onFieldChange, or setVm's own requestRebind call,
 * makes the base class schedule executeBindings. executeBindings takes and clears the bits in one
 * locked step and recomputes only the values whose bits are set. It re-registers the observables
 * it reads and pushes the results into the views. The constructor must store every view before
 * invalidateAll, because the first full pass touches all of them. Clicks come back through
 * _internalCallbackOnClick.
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
 * Binds WatchListContainerViewModel to activity_watch_list_container. vm.deletable switches between
 * the normal app bar, whose edit action toggles vm.switchDeletable(), and the edit bar, whose done
 * leaves delete mode the same way. vm.type picks the one list that shows. Dirty bits: 0x1
 * vm.title, 0x2 vm.deletable, 0x4 vm.worldClockModel.worldClockItems, 0x8
 * vm.reminderModel.reminderItems, 0x10 vm.alarmModel.alarmItems, 0x20 vm, 0x40 full rebind.
 */
public class ActivityWatchListContainerBindingImpl extends ActivityWatchListContainerBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expressions to their slots in the bindings
     * array; here that is only the add button, at slot 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_button, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 3 to 5 hold the world clock, reminder and alarm lists, in that order, matching the
     * adapters and visibilities set in executeBindings.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;

    /**
     * mapBindings walks the root's views into a 7-slot array: index 0 is the root LinearLayout, 1
     * and 2 are the two app bars, 3 to 5 are the lists and 6 is the add button.
     */
    public ActivityWatchListContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWatchListContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, ids 0 to 4, that onFieldChange and
        // updateRegistration use.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (com.prisavan.module_interaction.ui.widget.AppBarEditView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, which leaves
        // the views' tags free.
        this.appBar.setTag(null);
        this.appBarEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        // Lets the root view be traced back to this binding.
        setRootTag(root);
        // listeners
        mCallback238 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        mCallback239 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        // Both click listeners exist before the first pass, which hands them to the app bars.
        // invalidateAll marks a full rebind, so that pass sets every view.
        invalidateAll();
    }

    /**
     * Replaces all bits with the full-rebind bit 0x40. Every mask in executeBindings includes
     * 0x40, so one pass recomputes every value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for executeBindings; the read takes the same lock as the
     * code that sets bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only the vm variable. For any other id nothing changes and false is returned, so the
     * caller knows the id does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first and then sets bit 0x20. Every model mask in executeBindings includes
     * 0x20, so the next pass re-reads all model-derived values. That holds even when vm is set to
     * null, which hides all three lists and shows the normal app bar.
     */
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged tells observers of this binding that vm changed; requestRebind
        // then schedules the pass.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Called when an observable registered under a slot id reports a change. The slot id, not the
     * object, picks which bit to set: a change from the observable in slot 1 sets 0x2. Returning
     * true asks the base class for a rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmDeletable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmWorldClockModelWorldClockItems((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.WorldClockItem>) object, fieldId);
            case 3 :
                return onChangeVmReminderModelReminderItems((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.ReminderItem>) object, fieldId);
            case 4 :
                return onChangeVmAlarmModelAlarmItems((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications (BR._all) mark vm.title dirty; any other field id returns
     * false and leaves the bits alone. The other four handlers follow the same rule, each for its
     * own bit.
     */
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeletable(androidx.databinding.ObservableBoolean VmDeletable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWorldClockModelWorldClockItems(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.WorldClockItem> VmWorldClockModelWorldClockItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmReminderModelReminderItems(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.ReminderItem> VmReminderModelReminderItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAlarmModelAlarmItems(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmItem> VmAlarmModelAlarmItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the bits and clears them under the lock, so a change that arrives during the pass
     * sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once into vm so that the whole pass works on one model, even if setVm runs
        // in the meantime.
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGet = null;
        androidx.databinding.ObservableBoolean vmDeletable = null;
        boolean vmDeletableGet = false;
        int vmDeletableViewGONEViewVISIBLE = 0;
        int vmDeletableViewVISIBLEViewGONE = 0;
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.WorldClockModel vmWorldClockModel = null;
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.ReminderModel vmReminderModel = null;
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmModel vmAlarmModel = null;
        com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.WorldClockItem> vmWorldClockModelWorldClockItems = null;
        com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.ReminderItem> vmReminderModelReminderItems = null;
        com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmItem> vmAlarmModelAlarmItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.WorldClockItem> vmWorldClockModelWorldClockItemItemBinding = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.ReminderItem> vmReminderModelReminderItemItemBinding = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmItem> vmAlarmModelAlarmItemItemBinding = null;
        com.prisavan.module_interaction.ui.page.list_container.WatchListType vmType = null;
        int vmTypeWORLDCLOCKViewVISIBLEViewGONE = 0;
        int vmTypeREMINDERViewVISIBLEViewGONE = 0;
        int vmTypeALARMViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable appBarContextDeviceUiModuleListContainerEdit = null;

        // 0x7f covers bits 0 to 6, so this block runs when anything model-related or a full rebind
        // is pending.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 means title, vm or full rebind. For example, a title change sets only 0x1, so
            // this block runs, the 0x62, 0x7c and 0x60 blocks skip, and only the two titles are
            // set.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.title;
                    }
                    // Registers vm.title under slot 0 so its changes come back to onFieldChange;
                    // when vm or the field is null, this drops the previous registration.
                    updateRegistration(0, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.get();
                    }
            }
            // 0x62 means deletable, vm or full rebind. A null model or field leaves vmDeletableGet
            // false, which is normal mode.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.deletable
                        vmDeletable = vm.deletable;
                    }
                    updateRegistration(1, vmDeletable);


                    if (vmDeletable != null) {
                        // read vm.deletable.get()
                        vmDeletableGet = vmDeletable.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(vmDeletableGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read vm.deletable.get() ? View.GONE : View.VISIBLE
                    vmDeletableViewGONEViewVISIBLE = ((vmDeletableGet) ? (View.GONE) : (View.VISIBLE));
                    // read vm.deletable.get() ? View.VISIBLE : View.GONE
                    vmDeletableViewVISIBLEViewGONE = ((vmDeletableGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x7c groups the three list bits with vm and full rebind, so the three sub-models are
            // read once for whichever list needs them.
            if ((dirtyFlags & 0x7cL) != 0) {

                    if (vm != null) {
                        // read vm.worldClockModel
                        vmWorldClockModel = vm.worldClockModel;
                        // read vm.reminderModel
                        vmReminderModel = vm.reminderModel;
                        // read vm.alarmModel
                        vmAlarmModel = vm.alarmModel;
                    }
                // Each list block pairs its items with its item binding and registers the items
                // under its own slot, 2, 3 or 4. A change to one list therefore refreshes only
                // that list's adapter.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (vmWorldClockModel != null) {
                            // read vm.worldClockModel.worldClockItems
                            vmWorldClockModelWorldClockItems = vmWorldClockModel.worldClockItems;
                            // read vm.worldClockModel.worldClockItemItemBinding
                            vmWorldClockModelWorldClockItemItemBinding = vmWorldClockModel.worldClockItemItemBinding;
                        }
                        updateRegistration(2, vmWorldClockModelWorldClockItems);
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (vmReminderModel != null) {
                            // read vm.reminderModel.reminderItems
                            vmReminderModelReminderItems = vmReminderModel.reminderItems;
                            // read vm.reminderModel.reminderItemItemBinding
                            vmReminderModelReminderItemItemBinding = vmReminderModel.reminderItemItemBinding;
                        }
                        updateRegistration(3, vmReminderModelReminderItems);
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (vmAlarmModel != null) {
                            // read vm.alarmModel.alarmItems
                            vmAlarmModelAlarmItems = vmAlarmModel.alarmItems;
                            // read vm.alarmModel.alarmItemItemBinding
                            vmAlarmModelAlarmItemItemBinding = vmAlarmModel.alarmItemItemBinding;
                        }
                        updateRegistration(4, vmAlarmModelAlarmItems);
                }
            }
            // vm.type has no registration, so a type change is picked up only when vm is set again
            // or on a full rebind. Exactly one list is VISIBLE when the type is WORLD_CLOCK,
            // REMINDER or ALARM; when the type is null, all three are GONE.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (vm != null) {
                        // read vm.type
                        vmType = vm.type;
                    }


                    // read vm.type == WatchListType.WORLD_CLOCK ? View.VISIBLE : View.GONE
                    vmTypeWORLDCLOCKViewVISIBLEViewGONE = ((vmType == com.prisavan.module_interaction.ui.page.list_container.WatchListType.WORLD_CLOCK) ? (View.VISIBLE) : (View.GONE));
                    // read vm.type == WatchListType.REMINDER ? View.VISIBLE : View.GONE
                    vmTypeREMINDERViewVISIBLEViewGONE = ((vmType == com.prisavan.module_interaction.ui.page.list_container.WatchListType.REMINDER) ? (View.VISIBLE) : (View.GONE));
                    // read vm.type == WatchListType.ALARM ? View.VISIBLE : View.GONE
                    vmTypeALARMViewVISIBLEViewGONE = ((vmType == com.prisavan.module_interaction.ui.page.list_container.WatchListType.ALARM) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The edit icon depends on nothing in the model, so it is loaded only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

                // read AppCompatResources.getDrawable(appBar.getContext(), R.drawable.device_ui_module_list_container_edit)
                appBarContextDeviceUiModuleListContainerEdit = AppCompatResources.getDrawable(this.appBar.getContext(), R.drawable.device_ui_module_list_container_edit);
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            // The two bars are always set opposite each other: deletable true hides appBar and
            // shows appBarEdit, and false does the reverse.
            this.appBar.setVisibility(vmDeletableViewGONEViewVISIBLE);
            this.appBarEdit.setVisibility(vmDeletableViewVISIBLEViewGONE);
        }
        // The icon and listeners are set once per full rebind. The listeners read mVm at click
        // time, so they need no refresh when vm changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.appBar.setAction1Icon(appBarContextDeviceUiModuleListContainerEdit);
            this.appBar.setOnAction1ClickListener(mCallback238);
            this.appBarEdit.setOnDoneClickListener(mCallback239);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Both bars show the same title, so switching modes keeps the heading.
            this.appBar.setTitle(vmTitleGet);
            this.appBarEdit.setTitle(vmTitleGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView3.setVisibility(vmTypeWORLDCLOCKViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(vmTypeREMINDERViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(vmTypeALARMViewVISIBLEViewGONE);
        }
        // Rebinds the world clock list with its item binding and items, passing no custom adapter
        // or other options; the reminder and alarm lists below do the same under 0x68 and 0x70.
        if ((dirtyFlags & 0x64L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, vmWorldClockModelWorldClockItemItemBinding, vmWorldClockModelWorldClockItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, vmReminderModelReminderItemItemBinding, vmReminderModelReminderItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView5, vmAlarmModelAlarmItemItemBinding, vmAlarmModelAlarmItems, null, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The app bar's edit (1) and the edit bar's done (2) both toggle delete mode. With no model
        // set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel vm = mVm;



                // mVm is copied to a local once, so the null check and the call see the same
                // model.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.switchDeletable();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.switchDeletable();
                }
                break;
            }
        }
    }
    // Listeners
    private com.prisavan.module_interaction.generated.callback.OnClickListener mCallback238;
    /**
     * The ids 1 and 2 given to the listeners at construction are the sourceId values that
     * _internalCallbackOnClick switches on.
     */
    private com.prisavan.module_interaction.generated.callback.OnClickListener mCallback239;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.deletable
        flag 2 (0x4L): vm.worldClockModel.worldClockItems
        flag 3 (0x8L): vm.reminderModel.reminderItems
        flag 4 (0x10L): vm.alarmModel.alarmItems
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.deletable.get() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): vm.deletable.get() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): vm.deletable.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): vm.deletable.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
