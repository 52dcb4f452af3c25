/*
 * Binds one reminder row of a watch list to its views: a delete icon, a card, and a switch widget
 * that shows the reminder's icon, time, repeat text and content. Setters and observable callbacks
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and updates only the views whose inputs changed. The bits are 0x1 for vm.deletable changed, 0x2
 * for item.on changed, 0x4 for item set, 0x8 for vm set and 0x10 for a full rebind. The switch
 * writes back into item.on through an inverse listener, and two click listeners route through
 * _internalCallbackOnClick by source id to the view model's reminderModel for edit or delete.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.Converters;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.binding.DefaultSwitchViewAdapter;
import com.prisavan.module_interaction.util.ReminderUtils;

/**
 * Implements the callback Listener so that the two OnClickListener objects built with ids 1 and 2
 * call back into _internalCallbackOnClick here.
 */
public class ViewWatchListContainerItemReminderBindingImpl extends ViewWatchListContainerItemReminderBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings collects just the tagged
        // views, which are the root and its three bound children.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Delete icon: its visibility follows vm.deletable, and its clicks go to callback id 1.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Card: its clicks go to callback id 2, the edit path.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView2;
    /**
     * Switch widget: it shows the reminder fields, and its value both follows and writes back
     * item.on.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultSwitchView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback203;
    /**
     * mCallback202 carries source id 1 (delete, on mboundView1) and mCallback203 carries id 2
     * (edit, on mboundView2).
     */
    private final android.view.View.OnClickListener mCallback202;
    /**
     * Attached to the switch only in the full-rebind pass; it pushes user toggles into item.on.
     */
    private InverseBindingListener mboundView3valueAttrChanged;
    /**
     * Pending-change bits; every read and write is done under synchronized(this) so that setters
     * on other threads and executeBindings don't lose bits.
     */
    private long mDirtyFlags;

    public ViewWatchListContainerItemReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 tells mapBindings to fill bindings[0..3] with the root LinearLayout, the
        // ImageView, the card and the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewWatchListContainerItemReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 watches vm.deletable and slot 1 watches
        // item.on, matching the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 2
            );
        this.mboundView3valueAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the switch's new state. The view model is only updated when both item and
                // item.on exist; otherwise the toggle is not stored anywhere.
                Boolean callbackArg_0 = DefaultSwitchViewAdapter.getValue(mboundView3);
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.ReminderItem item = mItem;
                // item.on != null
                boolean itemOnJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    itemOnJavaLangObjectNull = (item.on) != (null);
                    if (itemOnJavaLangObjectNull) {




                        // ObservableBoolean.set notifies only when the value differs. Because slot
                        // 1 watches this field, that notification marks 0x2 and a rebind
                        // re-applies the value and the tint.
                        item.on.set(((boolean) (callbackArg_0)));
                    }
                }
            }
        };
        // -1 sets every bit, but invalidateAll below immediately replaces it with 0x10.
        this.mDirtyFlags = -1;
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
        mCallback203 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        mCallback202 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind so that the listeners get attached and every view gets
        // filled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x10 alone is enough: every mask tested in
                // executeBindings (0x16, 0x14, 0x19, 0x10) contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change recorded since the last executeBindings has not yet been
            // applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id. An id this layout doesn't declare returns false and leaves all
        // state unchanged.
        if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.ReminderItem) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.ReminderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 is part of masks 0x16 and 0x14 but not 0x19. So a new item refreshes the switch
            // value, tint, icon and texts, and leaves the delete icon's visibility alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        // Nothing touches views here; the update is deferred to executeBindings.
        super.requestRebind();
    }
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is only in mask 0x19, so a new vm re-reads and re-registers vm.deletable. The
            // click handlers read mVm at click time and need no rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDeletable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemOn((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDeletable(androidx.databinding.ObservableBoolean Vmdeletable, int fieldId) {
        // Only BR._all, the id that ObservableBoolean.set notifies with, marks slot 0 dirty; any
        // other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOn(androidx.databinding.ObservableBoolean itemOn, int fieldId) {
        // Same rule for slot 1 (item.on), which marks bit 0x2.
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
            // Takes a snapshot and clears the flags under the lock, so a setter that runs while
            // views are being updated sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmDeletableViewVISIBLEViewGONE = 0;
        java.lang.String infoTimeItemReminder = null;
        boolean itemOnGet = false;
        android.graphics.drawable.Drawable vmItemReminderTypeIcon = null;
        java.lang.String myReminderContent = null;
        int boundView3AndroidColorColorPrimaryColorTransparent = 0;
        java.lang.String infoRepeatItemReminder = null;
        boolean vmDeletableGet = false;
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.ReminderItem item = mItem;
        com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType typeItemReminder = null;
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmDeletable = null;
        androidx.databinding.ObservableBoolean itemOn = null;
        com.prisavan.module_service.device_bean.MyReminder myReminder = null;

        // Runs when item.on changed, item was set, or on a full rebind. updateRegistration moves
        // the slot-1 listener to the current item's on field, so the previous item's field stops
        // triggering rebinds.
        if ((dirtyFlags & 0x16L) != 0) {



                // read item.on
                itemOn = (item != null) ? item.on : null;
                updateRegistration(1, itemOn);


                // A null item or null item.on leaves itemOnGet false, so the switch shows off.
                if (itemOn != null) {
                    // read item.on.get()
                    itemOnGet = itemOn.get();
                }
            if ((dirtyFlags & 0x16L) != 0) {
                if (itemOnGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read item.on.get() ? @color/primary_color : @color/transparent
            boundView3AndroidColorColorPrimaryColorTransparent = ((itemOnGet) ? (getColorFromResource(mboundView3, R.color.primary_color)) : (getColorFromResource(mboundView3, R.color.transparent)));
        }
        // Runs when item was set or on a full rebind. A null reminder leaves content and type
        // null, and the ReminderUtils calls then receive null.
        if ((dirtyFlags & 0x14L) != 0) {



                // read item.reminder
                myReminder = (item != null) ? item.reminder : null;


                if (myReminder != null) {
                    // read item.reminder.content
                    myReminderContent = myReminder.content;
                    // read item.reminder.type
                    typeItemReminder = myReminder.type;
                }


                // read com.prisavan.module_interaction.util.ReminderUtils.getInfo_Time(item.reminder)
                infoTimeItemReminder = ReminderUtils.getInfo_Time(myReminder);
                // read com.prisavan.module_interaction.util.ReminderUtils.getInfo_Repeat(item.reminder)
                infoRepeatItemReminder = ReminderUtils.getInfo_Repeat(myReminder);
            // read com.prisavan.module_interaction.util.ReminderUtils.getTypeIcon(item.reminder.type)
            vmItemReminderTypeIcon = ReminderUtils.getTypeIcon(typeItemReminder);
        }
        // Runs when vm.deletable changed, vm was set, or on a full rebind, and keeps slot 0
        // registered on the current vm's deletable field.
        if ((dirtyFlags & 0x19L) != 0) {



                // read vm.deletable
                vmDeletable = (vm != null) ? vm.deletable : null;
                updateRegistration(0, vmDeletable);


                if (vmDeletable != null) {
                    // read vm.deletable.get()
                    vmDeletableGet = vmDeletable.get();
                }
            if ((dirtyFlags & 0x19L) != 0) {
                if (vmDeletableGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read vm.deletable.get() ? View.VISIBLE : View.GONE
            vmDeletableViewVISIBLEViewGONE = ((vmDeletableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // One-time wiring, done only in a full rebind (0x10): click listeners, switch
            // clickability and the inverse listener.
            this.mboundView1.setOnClickListener(mCallback202);
            this.mboundView2.setOnClickListener(mCallback203);
            this.mboundView3.setRootClickable(false);
            // Without this listener, toggling the switch would never reach item.on.
            this.mboundView3.setValueAttrChanged(mboundView3valueAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Shows or hides the delete icon with the value computed from vm.deletable above.
            this.mboundView1.setVisibility(vmDeletableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Icon, time, repeat text and name all come from item.reminder, so they are refreshed
            // together.
            this.mboundView3.setIcon(vmItemReminderTypeIcon);
            this.mboundView3.setInfo(infoTimeItemReminder);
            this.mboundView3.setBottomEndText(infoRepeatItemReminder);
            this.mboundView3.setName(myReminderContent);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The resolved color int is wrapped as a ColorStateList, the type setIconTint takes.
            this.mboundView3.setIconTint(Converters.convertColorToColorStateList(boundView3AndroidColorColorPrimaryColorTransparent));
            this.mboundView3.setValue(itemOnGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 2 comes from the card and means edit; 1 comes from the delete icon and means
        // delete. mVm and mItem are read at click time. Nothing happens if vm or reminderModel is
        // null, while a null item is passed on as is.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // item
                com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.ReminderItem item = mItem;
                // vm
                com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel vm = mVm;
                // vm.reminderModel
                com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.ReminderModel vmReminderModel = null;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmReminderModel = vm.reminderModel;
                    if (vmReminderModel != null) {
                        // vm.reminderModel.editReminderItem(item)
                        vmReminderModel.editReminderItem(item);
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // item
                com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.ReminderItem item = mItem;
                // vm
                com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel vm = mVm;
                // vm.reminderModel
                com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.ReminderModel vmReminderModel = null;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmReminderModel = vm.reminderModel;
                    if (vmReminderModel != null) {
                        // vm.reminderModel.deleteReminderItem(item)
                        vmReminderModel.deleteReminderItem(item);
                    }
                }
                break;
            }
        }
    }
}
