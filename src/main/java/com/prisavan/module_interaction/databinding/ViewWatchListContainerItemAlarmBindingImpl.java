/*
 * Binds one alarm row: an AlarmItem (item) and the list's WatchListContainerViewModel (vm) drive
 * an icon, a card and a switch view. The switch is two-way: its icon and value follow item.on, and
 * the inverse listener writes the user's toggle back into item.on. Its name comes from
 * item.alarm.content, and its time and repeat texts come from vm.alarmModel formatted from
 * item.alarm. The icon is shown only while vm.deletable is true. Clicks on the icon and on the
 * card arrive in _internalCallbackOnClick as source ids 1 and 2, which delete or edit the item
 * through vm.alarmModel. Dirty bits: 0x1 item.on, 0x2 vm.deletable, 0x4 item, 0x8 vm, 0x10 full
 * bind.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

/**
 * Implementing Listener lets each click-listener object forward its click, together with its
 * source id, to _internalCallbackOnClick.
 */
public class ViewWatchListContainerItemAlarmBindingImpl extends ViewWatchListContainerItemAlarmBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills only the four tagged views, in slots 0 to 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView2;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultSwitchView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback28;
    /**
     * mCallback28 carries source id 1 and is put on the icon (mboundView1); mCallback29 carries id
     * 2 and is put on the card (mboundView2).
     */
    private final android.view.View.OnClickListener mCallback29;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3valueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called when the switch reports a value change. It reads the value through
        // DefaultSwitchViewAdapter and stores it in item.on, which in turn marks bit 0x1 through
        // onChangeItemOn.
        @Override
        public void onChange() {
            // Inverse of item.on
            //         is item.on.set((java.lang.Boolean) mboundView3.getValue())
            java.lang.Boolean value = com.prisavan.module_interaction.ui.binding.DefaultSwitchViewAdapter.getValue(mboundView3);
            // com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel$AlarmItem
            com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmItem item = mItem;
            // com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel$AlarmItem.on
            androidx.databinding.ObservableBoolean itemOn = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // mboundView3.getValue()
            java.lang.Boolean mboundView3GetValue = null;
            // item.on != null
            boolean itemOnJavaLangObjectNull = false;



            mboundView3GetValue = value;

            itemJavaLangObjectNull = (item) != (null);
            // If item or item.on is null, the switch value is dropped and no model state changes.
            if (itemJavaLangObjectNull) {


                itemOn = item.on;

                itemOnJavaLangObjectNull = (itemOn) != (null);
                if (itemOnJavaLangObjectNull) {




                    // ObservableBoolean.set takes a primitive boolean, so the Boolean read from
                    // the switch is unboxed here.
                    itemOn.set((java.lang.Boolean) mboundView3GetValue);
                }
            }
        }
    };
    /**
     * Stays all ones, which reads as pending, until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewWatchListContainerItemAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one for each tagged view in the row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewWatchListContainerItemAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 watches item.on and 1 watches vm.deletable.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.widget.DefaultSwitchView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // Both listeners are created before invalidateAll, so they already exist when the full
        // bind attaches them to the views.
        mCallback29 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 passes every mask below (0x15, 0x1e, 0x1a, 0x1c, 0x14 and 0x10), so the
                // next pass redoes the whole row, including the one-time wiring.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the starting all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only item and vm are accepted; any other id returns false, and a value of the wrong type
        // fails at its cast.
        if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmItem) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 sits in the masks for the icon and switch value (0x15), the time and repeat
            // texts (0x1c) and the name (0x14).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 sits only in 0x1a (delete-icon visibility) and 0x1c (time and repeat), because
            // nothing else reads vm.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is item.on and slot 1 is vm.deletable, as registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeItemOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmDeletable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemOn(androidx.databinding.ObservableBoolean ItemOn, int fieldId) {
        // ObservableBoolean.set reports its change with BR._all; any other id is ignored and
        // returns false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a change arriving mid-bind
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean javaLangBooleanItemOnGetItemOnGet = false;
        java.lang.Boolean itemOnGet = null;
        androidx.databinding.ObservableBoolean itemOn = null;
        boolean itemOnJavaLangObjectNull = false;
        android.graphics.drawable.Drawable javaLangObjectItemOnGetMboundView3ContextGetDrawableDeviceUiModuleListContainerAlarmIconOnDeviceUiModuleListContainerAlarmIcon1 = null;
        java.lang.String mboundView3ContextStringItemAlarmAlarmContent = null;
        boolean vmDeletableGet = false;
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmModel vmAlarmModel = null;
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel vm = mVm;
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmItem item = mItem;
        java.lang.String vmAlarmModelGetAlarmInfo_timeItemAlarmMboundView2ContextStringItemAlarmAlarmGgsort = null;
        int vmDeletableGetBooleanVISIBLEGONE1 = 0;
        java.lang.String vmAlarmModelGetAlarmInfo_repeatItemAlarmMboundView2ContextStringItemAlarmAlarmGggap = null;
        com.prisavan.module_service.device_bean.MyAlarm itemAlarm = null;
        com.prisavan.module_service.device_bean.MyAlarm itemAlarm1 = null;
        androidx.databinding.ObservableBoolean vmDeletable1 = null;

        // 0x15 is 0x10, 0x4 and 0x1: a full bind, a new item, or an item.on change.
        if ((dirtyFlags & 0x15L) != 0) {


                if (item != null) {
                    // read item.on
                    itemOn = item.on;
                }
                // Moves watch slot 0 to the current item.on, so a toggle made elsewhere reaches
                // onChangeItemOn.
                updateRegistration(0, itemOn);

                // read item.on != null
                itemOnJavaLangObjectNull = (itemOn) != (null);
                if(itemOnJavaLangObjectNull) {
                        // read item.on.get()
                        itemOnGet = itemOn.get();
                    // read item.on.get()
                    javaLangBooleanItemOnGetItemOnGet = androidx.databinding.ViewDataBinding.safeUnbox(itemOnGet);
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(javaLangBooleanItemOnGetItemOnGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Picks the on or off drawable, loaded through AppCompatResources with the
                // switch's context.
                if(javaLangBooleanItemOnGetItemOnGet) {

                        // read item.on.get() ? @drawable/device_ui_module_list_container_alarm_icon_on : @drawable/device_ui_module_list_container_alarm_icon
                        javaLangObjectItemOnGetMboundView3ContextGetDrawableDeviceUiModuleListContainerAlarmIconOnDeviceUiModuleListContainerAlarmIcon1 = (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), com.prisavan.module_interaction.R.drawable.device_ui_module_list_container_alarm_icon_on));
                }
                else {

                        // read item.on.get() ? @drawable/device_ui_module_list_container_alarm_icon_on : @drawable/device_ui_module_list_container_alarm_icon
                        javaLangObjectItemOnGetMboundView3ContextGetDrawableDeviceUiModuleListContainerAlarmIconOnDeviceUiModuleListContainerAlarmIcon1 = (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), com.prisavan.module_interaction.R.drawable.device_ui_module_list_container_alarm_icon));
                }
        }

        // 0x1e covers bits 1 to 4, the only ones that feed the delete visibility and the time and
        // repeat texts.
        if ((dirtyFlags & 0x1eL) != 0) {

            // 0x1a is 0x10, 0x8 and 0x2: a full bind, a new vm, or a change to vm.deletable.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (vm != null) {
                    // read vm.deletable
                    vmDeletable1 = vm.deletable;
                }
                // Moves watch slot 1 to the current vm.deletable, so toggling delete mode on the
                // vm updates every row bound to it.
                updateRegistration(1, vmDeletable1);


                if (vmDeletable1 != null) {
                    // read vm.deletable.get()
                    vmDeletableGet = vmDeletable1.get();
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(vmDeletableGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read vm.deletable.get() ? View.VISIBLE : View.GONE
                vmDeletableGetBooleanVISIBLEGONE1 = (vmDeletableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // 0x1c is 0x10, 0x8 and 0x4, because the texts need both vm.alarmModel and item.alarm.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (vm != null) {
                    // read vm.alarmModel
                    vmAlarmModel = vm.alarmModel;
                }


                if (item != null) {
                    // read item.alarm
                    itemAlarm = item.alarm;
                }
                // If vm or alarmModel is null, both texts stay null. item.alarm is passed on even
                // when it is null.
                if (vmAlarmModel != null) {
                    // read vm.alarmModel.getAlarmInfo_time(item.alarm)
                    vmAlarmModelGetAlarmInfo_timeItemAlarmMboundView2ContextStringItemAlarmAlarmGgsort = vmAlarmModel.getAlarmInfo_time(itemAlarm);
                    // read vm.alarmModel.getAlarmInfo_repeat(item.alarm)
                    vmAlarmModelGetAlarmInfo_repeatItemAlarmMboundView2ContextStringItemAlarmAlarmGggap = vmAlarmModel.getAlarmInfo_repeat(itemAlarm);
                }
            }
        }

        // 0x14 is 0x10 and 0x4; the name depends only on item, so a new vm does not recompute it.
        if ((dirtyFlags & 0x14L) != 0) {





                    if (item != null) {
                        // read item.alarm
                        itemAlarm1 = item.alarm;
                    }
                    // A null item or alarm leaves the name null.
                    if (itemAlarm1 != null) {
                        // read item.alarm.content
                        mboundView3ContextStringItemAlarmAlarmContent = itemAlarm1.content;
                    }
        }
        // Runs only on a full bind. It wires the clicks, stops the switch root from taking clicks
        // so the card receives them, and hooks up the inverse listener.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback28);
            this.mboundView2.setOnClickListener(mCallback29);
            this.mboundView3.setRootClickable(false);
            // Without this listener, toggles made on the switch would not reach item.on.
            this.mboundView3.setValueAttrChanged(mboundView3valueAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Shown only while vm.deletable is true.
            this.mboundView1.setVisibility(vmDeletableGetBooleanVISIBLEGONE1);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView3.setIcon(javaLangObjectItemOnGetMboundView3ContextGetDrawableDeviceUiModuleListContainerAlarmIconOnDeviceUiModuleListContainerAlarmIcon1);
            // Pushes item.on into the switch; this also runs after the inverse listener has
            // written the switch's own value back.
            this.mboundView3.setValue(javaLangBooleanItemOnGetItemOnGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Time text goes to the info line and repeat text to the bottom-end line, both
            // formatted by vm.alarmModel.
            this.mboundView3.setInfo(vmAlarmModelGetAlarmInfo_timeItemAlarmMboundView2ContextStringItemAlarmAlarmGgsort);
            this.mboundView3.setBottomEndText(vmAlarmModelGetAlarmInfo_repeatItemAlarmMboundView2ContextStringItemAlarmAlarmGggap);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Shows the alarm content as the switch's name.
            this.mboundView3.setName(mboundView3ContextStringItemAlarmAlarmContent);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId is the id given to each listener in the constructor: 1 comes from the icon and
        // deletes the item, 2 comes from the card and edits it.
        switch(sourceId) {
            case 1: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.alarmModel != null
                boolean vmAlarmModelJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel vm = mVm;
                // item
                com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmItem item = mItem;
                // vm.alarmModel
                com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmModel vmAlarmModel = null;



                // If vm is null the click is ignored; the vm and item are read when the click
                // happens, not when the row was bound.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmAlarmModel = vm.alarmModel;

                    vmAlarmModelJavaLangObjectNull = (vmAlarmModel) != (null);
                    if (vmAlarmModelJavaLangObjectNull) {




                        // The item is passed as it is, even if it is null.
                        vmAlarmModel.deleteAlarmItem(item);
                    }
                }
                break;
            }
            case 2: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.alarmModel != null
                boolean vmAlarmModelJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel vm = mVm;
                // item
                com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmItem item = mItem;
                // vm.alarmModel
                com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmModel vmAlarmModel = null;



                // Same null checks as the delete path, this time for the card click.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmAlarmModel = vm.alarmModel;

                    vmAlarmModelJavaLangObjectNull = (vmAlarmModel) != (null);
                    if (vmAlarmModelJavaLangObjectNull) {




                        // Hands the current item, null or not, to alarmModel for editing.
                        vmAlarmModel.editAlarmItem(item);
                    }
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.on
        flag 1 (0x2L): vm.deletable
        flag 2 (0x4L): item
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): item.on.get() ? @drawable/device_ui_module_list_container_alarm_icon_on : @drawable/device_ui_module_list_container_alarm_icon
        flag 6 (0x40L): item.on.get() ? @drawable/device_ui_module_list_container_alarm_icon_on : @drawable/device_ui_module_list_container_alarm_icon
        flag 7 (0x80L): vm.deletable.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): vm.deletable.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
