/*
 * Binds the permission-setting screen to a PermissionSettingViewModel. Nine ObservableBoolean
 * fields of the model feed setValue on menu views, one controls the visibility of the storage row,
 * and one click command from the model is wired to seven menu views. Each observable has its own
 * dirty bit from 0x1 to 0x200; the model has 0x400 and the full bind has 0x800. onFieldChange sets
 * the bit of the observable that changed, and setVm sets 0x400. executeBindings takes the flags,
 * re-reads and re-registers only the dirty observables, then writes to the views whose masks
 * match. Three click callbacks go through _internalCallbackOnClick to either finishActivity or
 * removeOnceGuide.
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
import com.prisavan.module_service.util.ResourceUtils;

public class ActivityPermissionSettingBindingImpl extends ActivityPermissionSettingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This view has no binding expression and is found only by id; it takes slot 16, the last
        // of the 17 slots.
        sViewsWithIds.put(R.id.run_in_background_click, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView mboundView10;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView mboundView12;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView14;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView mboundView5;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView mboundView6;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView mboundView7;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView mboundView8;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView mboundView9;
    @Nullable
    private final android.view.View.OnClickListener mCallback160;
    @Nullable
    private final android.view.View.OnClickListener mCallback161;
    @Nullable
    private final android.view.View.OnClickListener mCallback159;

    public ActivityPermissionSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, slots 0 to 16; the bound views fill 0 to 15 and
        // the id-only view fills 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPermissionSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable local fields; it matches the ten cases in onFieldChange
        // and the registration ids 0 to 9 used in executeBindings.
        super(bindingComponent, root, 10
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView) bindings[3]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView) bindings[4]
            );
        this.appBar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each mboundViewN is the view at array slot N; the same numbers must line up with the
        // casts and the layout's tags.
        this.mboundView10 = (com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView5 = (com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView) bindings[9];
        this.mboundView9.setTag(null);
        this.notifyClick.setTag(null);
        this.onceGuideMeNext.setTag(null);
        this.permissionSettingTitle.setTag(null);
        this.psState.setTag(null);
        this.statusAndNotifyClick.setTag(null);
        setRootTag(root);
        // listeners
        mCallback160 = new OnClickListener(this, 2);
        mCallback161 = new OnClickListener(this, 3);
        mCallback159 = new OnClickListener(this, 1);
        // Requests the first full bind, which sets the strings and listeners and reads every
        // observable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every mask in executeBindings (0xc01 through 0xe00 and 0x800
                // itself), so this single bit makes every block run: for example 0x800 & 0xc02 =
                // 0x800, which is nonzero.
                mDirtyFlags = 0x800L;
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
        // vm is the only variable this layout accepts; any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.permission.PermissionSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.permission.PermissionSettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x400 is part of every observable mask, so a new model makes every observable be
            // re-read and re-registered against the new model's fields. It is not 0x800, so the
            // strings and listeners are not set again.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, so each case must
        // cast to the same type and set the bit of the field registered under that id.
        switch (localFieldId) {
            case 0 :
                return onChangeVmStatusAndNotification((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmLocation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmAddressBoos((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmStorage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmSms((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmPhone((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmCamera((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmStorageVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVmCallLog((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeVmNotifyState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmStatusAndNotification(androidx.databinding.ObservableBoolean VmStatusAndNotification, int fieldId) {
        // Only a change reported as BR._all marks the bit and returns true; any other field id
        // leaves the flags alone and returns false, so no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLocation(androidx.databinding.ObservableBoolean VmLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAddressBoos(androidx.databinding.ObservableBoolean VmAddressBoos, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStorage(androidx.databinding.ObservableBoolean VmStorage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSms(androidx.databinding.ObservableBoolean VmSms, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhone(androidx.databinding.ObservableBoolean VmPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCamera(androidx.databinding.ObservableBoolean VmCamera, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the visibility of the storage row rather than a setValue call.
     */
    private boolean onChangeVmStorageVisible(androidx.databinding.ObservableBoolean VmStorageVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCallLog(androidx.databinding.ObservableBoolean VmCallLog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 feeds notifyClick; the other handlers follow the same pattern with the bit from
     * the flag mapping.
     */
    private boolean onChangeVmNotifyState(androidx.databinding.ObservableBoolean VmNotifyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives while binding
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmGetPhone = false;
        // All locals start as false, null or 0, so with no model every value view receives false.
        java.lang.String stringFormatAppStringRscScaffoldPermissionSettingTitleMessageAndroidAppAppNameJavaLangObjectVmStringResAndroidAppAppName = null;
        androidx.databinding.ObservableBoolean vmStatusAndNotification = null;
        boolean vmGetStatusAndNotification = false;
        boolean vmGetCamera = false;
        androidx.databinding.ObservableBoolean vmCamera = null;
        boolean vmGetSms = false;
        androidx.databinding.ObservableBoolean vmSms = null;
        boolean vmGetCallLog = false;
        androidx.databinding.ObservableBoolean vmCallLog = null;
        java.lang.String stringFormatAppStringRscScaffoldPermissionSettingMsg12AndroidAppAppNameJavaLangObjectVmStringResAndroidAppAppName = null;
        java.lang.String androidAppAppName = null;
        com.prisavan.module_interaction.ui.page.permission.PermissionSettingViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmLocation = null;
        boolean vmGetLocation = false;
        boolean vmGetNotifyState = false;
        androidx.databinding.ObservableBoolean vmNotifyState = null;
        boolean vmGetStorage = false;
        androidx.databinding.ObservableBoolean vmStorage = null;
        boolean vmGetAddressBoos = false;
        androidx.databinding.ObservableBoolean vmAddressBoos = null;
        androidx.databinding.ObservableBoolean vmStorageVisible = null;
        boolean vmGetStorageVisible = false;
        int vmStorageVisibleInt08 = 0;
        androidx.databinding.ObservableBoolean vmPhone = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand vmPermissionClickCommand = null;

        // 0xfff covers bits 0 to 11, that is every observable, the model and the full bind; if
        // none is set, no model field is read.
        if ((dirtyFlags & 0xfffL) != 0) {


                // Example: when only statusAndNotification changes, the flags are 0x1; 0x1 & 0xc01
                // is nonzero, so this block runs, while 0x1 & 0xc02 is 0, so location is skipped.
                if ((dirtyFlags & 0xc01L) != 0) {
                    // read vm.statusAndNotification
                    vmStatusAndNotification = null;
                    if (vm != null) {
                        // read vm.statusAndNotification
                        vmStatusAndNotification = vm.statusAndNotification;
                    }
                    // This runs even when vm is null: it points local field 0 at the current
                    // observable, or at nothing, so later changes reach onFieldChange case 0 and a
                    // replaced model's old field stops reporting.
                    updateRegistration(0, vmStatusAndNotification);


                    // A missing model or a null observable leaves the value false.
                    if (vmStatusAndNotification != null) {
                        // read vm.statusAndNotification.get()
                        vmGetStatusAndNotification = vmStatusAndNotification.get();
                    }
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                    // read vm.location
                    vmLocation = null;
                    if (vm != null) {
                        // read vm.location
                        vmLocation = vm.location;
                    }
                    updateRegistration(1, vmLocation);


                    if (vmLocation != null) {
                        // read vm.location.get()
                        vmGetLocation = vmLocation.get();
                    }
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                    // read vm.addressBoos
                    vmAddressBoos = null;
                    if (vm != null) {
                        // read vm.addressBoos
                        vmAddressBoos = vm.addressBoos;
                    }
                    updateRegistration(2, vmAddressBoos);


                    if (vmAddressBoos != null) {
                        // read vm.addressBoos.get()
                        vmGetAddressBoos = vmAddressBoos.get();
                    }
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                    // read vm.storage
                    vmStorage = null;
                    if (vm != null) {
                        // read vm.storage
                        vmStorage = vm.storage;
                    }
                    updateRegistration(3, vmStorage);


                    if (vmStorage != null) {
                        // read vm.storage.get()
                        vmGetStorage = vmStorage.get();
                    }
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                    // read vm.sms
                    vmSms = null;
                    if (vm != null) {
                        // read vm.sms
                        vmSms = vm.sms;
                    }
                    updateRegistration(4, vmSms);


                    if (vmSms != null) {
                        // read vm.sms.get()
                        vmGetSms = vmSms.get();
                    }
                }
                // The command has no dirty bit of its own, so it is read again only when the model
                // or the full-bind bit is set.
                if ((dirtyFlags & 0xc00L) != 0) {
                    // read vm.permissionClickCommand
                    vmPermissionClickCommand = null;
                    if (vm != null) {
                        // read vm.permissionClickCommand
                        vmPermissionClickCommand = vm.permissionClickCommand;
                    }
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                    // read vm.phone
                    vmPhone = null;
                    if (vm != null) {
                        // read vm.phone
                        vmPhone = vm.phone;
                    }
                    updateRegistration(5, vmPhone);


                    if (vmPhone != null) {
                        // read vm.phone.get()
                        vmGetPhone = vmPhone.get();
                    }
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                    // read vm.camera
                    vmCamera = null;
                    if (vm != null) {
                        // read vm.camera
                        vmCamera = vm.camera;
                    }
                    updateRegistration(6, vmCamera);


                    if (vmCamera != null) {
                        // read vm.camera.get()
                        vmGetCamera = vmCamera.get();
                    }
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                    // read vm.storageVisible
                    vmStorageVisible = null;
                    if (vm != null) {
                        // read vm.storageVisible
                        vmStorageVisible = vm.storageVisible;
                    }
                    updateRegistration(7, vmStorageVisible);


                    if (vmStorageVisible != null) {
                        // read vm.storageVisible.get()
                        vmGetStorageVisible = vmStorageVisible.get();
                    }
                if((dirtyFlags & 0xc80L) != 0) {
                    if(vmGetStorageVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read vm.storageVisible.get() ? 0 : 8
                    vmStorageVisibleInt08 = (vmGetStorageVisible) ? ((int)(0)) : ((int)(8));
                }
                // The callLog mask is 0xd00, the bits 0x800 and 0x400 plus its own 0x100;
                // notifyState below uses 0xe00 the same way with 0x200.
                if ((dirtyFlags & 0xd00L) != 0) {
                    // read vm.callLog
                    vmCallLog = null;
                    if (vm != null) {
                        // read vm.callLog
                        vmCallLog = vm.callLog;
                    }
                    updateRegistration(8, vmCallLog);


                    if (vmCallLog != null) {
                        // read vm.callLog.get()
                        vmGetCallLog = vmCallLog.get();
                    }
                }
                if ((dirtyFlags & 0xe00L) != 0) {
                    // read vm.notifyState
                    vmNotifyState = null;
                    if (vm != null) {
                        // read vm.notifyState
                        vmNotifyState = vm.notifyState;
                    }
                    updateRegistration(9, vmNotifyState);


                    if (vmNotifyState != null) {
                        // read vm.notifyState.get()
                        vmGetNotifyState = vmNotifyState.get();
                    }
                }
        }
        // Runs only on a full bind. The app name is read once and used as the single format
        // argument for both the status text and the title text.
        if ((dirtyFlags & 0x800L) != 0) {
            // read @string/app_name
            androidAppAppName = ResourceUtils.getString(R.string.app_name);

            // read @string/scaffold_permission_setting_msg12.format(@string/app_name)
            stringFormatAppStringRscScaffoldPermissionSettingMsg12AndroidAppAppNameJavaLangObjectVmStringResAndroidAppAppName = ResourceUtils.getString(R.string.scaffold_permission_setting_msg12, new Object[]{androidAppAppName});
            // read @string/scaffold_permission_setting_title_message.format(@string/app_name)
            stringFormatAppStringRscScaffoldPermissionSettingTitleMessageAndroidAppAppNameJavaLangObjectVmStringResAndroidAppAppName = permissionSettingTitle.getResources().getString(R.string.scaffold_permission_setting_title_message, androidAppAppName);
        }
        // Listeners and texts are set only on the full bind, not on setVm; the callbacks still act
        // on a new model because they read mVm at click time.
        if ((dirtyFlags & 0x800L) != 0) {

            this.appBar.setOnBackClickListener(mCallback159);
            this.mboundView14.setOnClickListener(mCallback160);
            this.onceGuideMeNext.setOnClickListener(mCallback161);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.permissionSettingTitle, stringFormatAppStringRscScaffoldPermissionSettingTitleMessageAndroidAppAppNameJavaLangObjectVmStringResAndroidAppAppName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.psState, stringFormatAppStringRscScaffoldPermissionSettingMsg12AndroidAppAppNameJavaLangObjectVmStringResAndroidAppAppName);
        }
        // Each write below uses the same mask as its read block above, so a view is written only
        // in a pass that read its value.
        if ((dirtyFlags & 0xc40L) != 0) {

            this.mboundView10.setValue(vmGetCamera);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // The same command object is bound to seven menu views, and it is rebound whenever the
            // model or the full-bind bit is set.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, vmPermissionClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, vmPermissionClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, vmPermissionClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, vmPermissionClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, vmPermissionClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, vmPermissionClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, vmPermissionClickCommand, false);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // The view at slot 11 and the storage row at slot 12 are shown and hidden together.
            this.mboundView11.setVisibility(vmStorageVisibleInt08);
            this.mboundView12.setVisibility(vmStorageVisibleInt08);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.mboundView12.setValue(vmGetStorage);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.mboundView5.setValue(vmGetLocation);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.mboundView6.setValue(vmGetPhone);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.mboundView7.setValue(vmGetSms);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.mboundView8.setValue(vmGetAddressBoos);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            this.mboundView9.setValue(vmGetCallLog);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.notifyClick.setValue(vmGetNotifyState);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.statusAndNotifyClick.setValue(vmGetStatusAndNotification);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.prisavan.module_interaction.ui.page.permission.PermissionSettingViewModel vm = mVm;



        // sourceId is the number given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.removeOnceGuide();
                }
                break;
            }
            case 3: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.removeOnceGuide();
                }
                break;
            }
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.finishActivity();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.statusAndNotification
        flag 1 (0x2L): vm.location
        flag 2 (0x4L): vm.addressBoos
        flag 3 (0x8L): vm.storage
        flag 4 (0x10L): vm.sms
        flag 5 (0x20L): vm.phone
        flag 6 (0x40L): vm.camera
        flag 7 (0x80L): vm.storageVisible
        flag 8 (0x100L): vm.callLog
        flag 9 (0x200L): vm.notifyState
        flag 10 (0x400L): vm
        flag 11 (0x800L): null
        flag 12 (0x1000L): vm.storageVisible.get() ? 0 : 8
        flag 13 (0x2000L): vm.storageVisible.get() ? 0 : 8
    flag mapping end*/
}
