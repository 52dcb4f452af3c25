/*
 * Binds a device-settings screen of fourteen DeviceMenuWidget rows to a
 * GeneralFunctionsSettingViewModel. Ten ObservableBoolean fields on the model decide whether ten
 * rows are VISIBLE or GONE. Seven ObservableField<String> fields supply row values and one row's
 * name. Fixed icon and name resources are applied on a full refresh. Change callbacks and setVm
 * only OR bits into the shared mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later snapshots and clears that mask and refreshes only the rows whose bits are
 * set. Until setVm supplies a model, every observable reads as null or false, so those ten rows
 * stay hidden.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Concrete binding for the settings layout. The rows it updates (onBulletComments, onCamera and
 * the rest) and mVm are reached through the parent binding class. This class owns the dirty mask
 * and the root LinearLayout.
 */
public class ActivityGeneralFunctionsSettingBindingImpl extends ActivityGeneralFunctionsSettingBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings binds nothing nested.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills for the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Set once in the static block and shared by every instance of this binding.
        sIncludes = null;
        // Holds a single entry, so only one view is located by its id rather than through the
        // layout's binding markers.
        sViewsWithIds = new android.util.SparseIntArray();
        // The app bar goes into slot 15, the last of the 16 slots, and is passed to the parent as
        // its first widget argument. executeBindings never updates it.
        sViewsWithIds.put(R.id.app_bar, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Public entry point: walks the inflated root once to collect the views, then hands the array
     * to the private constructor.
     */
    public ActivityGeneralFunctionsSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the bindings array length: slot 0 is the root LinearLayout, slots 1 to 14 are the
        // menu rows, and slot 15 is the app bar found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each collected view to its expected widget type. A layout whose slots hold other view
     * types fails here with a ClassCastException.
     */
    private ActivityGeneralFunctionsSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observable slots this binding can register. It matches the local
        // field ids 0 to 16 that executeBindings passes to updateRegistration and that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 17
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[15]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[14]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[5]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[10]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[2]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[6]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[11]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[13]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[8]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[12]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[9]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[3]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[1]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[4]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[7]
            );
        // Slot 0 is the layout root, kept here so its marker tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find this view, freeing the tag for other
        // code. Each row below gets the same treatment.
        this.mboundView0.setTag(null);
        this.onBulletComments.setTag(null);
        this.onCamera.setTag(null);
        this.onCard.setTag(null);
        this.onContacts.setTag(null);
        this.onFindWatch.setTag(null);
        this.onMusic.setTag(null);
        this.onOfflineMap.setTag(null);
        this.onPasscodeLock.setTag(null);
        this.onPhoto.setTag(null);
        this.onSmsReply.setTag(null);
        this.onSos.setTag(null);
        this.onTelephone.setTag(null);
        this.onWeather.setTag(null);
        this.onWorldClock.setTag(null);
        // Stores this binding as the root's tag, which is how DataBindingUtil.getBinding finds it
        // later.
        setRootTag(root);
        // Sets flag 18 and schedules the first pass, so icons and names are applied even before
        // any view model arrives.
        invalidateAll();
    }

    /**
     * Forces a full refresh of every view this binding controls.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40000 drops any other pending bits. Nothing is lost, because every
                // block in executeBindings also tests this bit.
                mDirtyFlags = 0x40000L;
        }
        // Schedules executeBindings rather than running it now, so repeated invalidations collapse
        // into one pending pass.
        requestRebind();
    }

    /**
     * Reports true from a change or setVm until executeBindings next clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a bit set from another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for a variable addressed by BR id. This binding recognises only BR.vm.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A non-null object that is not a GeneralFunctionsSettingViewModel fails the cast on the
        // next line with a ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.device_setting.GeneralFunctionsSettingViewModel) variable);
        }
        else {
            // Any other id leaves the binding untouched and returns false, so the caller can tell
            // nothing was bound.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Attaches or replaces the view model. Passing null is accepted and hides the ten
     * visibility-driven rows on the next pass.
     */
    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.device_setting.GeneralFunctionsSettingViewModel Vm) {
        // Assigned before the flag is set, so the pass requested below reads the new model.
        this.mVm = Vm;
        synchronized(this) {
            // Flag 17 is part of all seventeen observable masks in executeBindings. Every block
            // therefore re-reads its field from the new model and re-registers it, dropping the
            // old model's observables. The resource block does not test this bit.
            mDirtyFlags |= 0x20000L;
        }
        // Notifies observers of this binding's own vm property. It does not update any views
        // itself.
        notifyPropertyChanged(BR.vm);
        // Schedules the pass that applies the new model.
        super.requestRebind();
    }

    /**
     * Called when an observable registered under localFieldId changes. The id is the first
     * argument given to updateRegistration in executeBindings, so case N must handle the
     * observable registered as N. Returning true makes the library request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler casts to the type registered under its id: booleans under 0, 3–6 and 9–13,
        // strings under 1, 2, 7, 8 and 14–16.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHasTelephoneFeature((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmCardValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmWeatherValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmHasBullets((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmHasMusicFeature((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmHasContactFeature((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmHasSmsReplyFeature((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmTelephoneValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmCameraName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmHasPasscodeLockFeature((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeVmHasOfflineMap((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeVmHasPictureFeature((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeVmHasSOSFeature((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeVmHasCardFeature((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeVmPasswordValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeVmSosTelephoneValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeVmContactValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown id reports no change and causes no rebind.
        return false;
    }
    /**
     * Only a BR._all notification marks flag 0; this is what ObservableBoolean and ObservableField
     * send from set(). Notifications for a specific property id are ignored.
     */
    private boolean onChangeVmHasTelephoneFeature(androidx.databinding.ObservableBoolean VmHasTelephoneFeature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Tells the caller a rebind is needed. The bit stays set until executeBindings takes
            // its snapshot.
            return true;
        }
        // Any other field id is ignored, and no rebind is requested.
        return false;
    }
    /**
     * Same pattern for cardValue: flag 1 (0x2), which feeds onCard's value.
     */
    private boolean onChangeVmCardValue(androidx.databinding.ObservableField<java.lang.String> VmCardValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * weatherValue sets flag 2 (0x4), which drives only onWeather's value.
     */
    private boolean onChangeVmWeatherValue(androidx.databinding.ObservableField<java.lang.String> VmWeatherValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * hasBullets sets flag 3 (0x8), which decides whether onBulletComments is shown.
     */
    private boolean onChangeVmHasBullets(androidx.databinding.ObservableBoolean VmHasBullets, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * hasMusicFeature sets flag 4 (0x10), which controls onMusic's visibility.
     */
    private boolean onChangeVmHasMusicFeature(androidx.databinding.ObservableBoolean VmHasMusicFeature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * hasContactFeature sets flag 5 (0x20), which controls onContacts's visibility.
     */
    private boolean onChangeVmHasContactFeature(androidx.databinding.ObservableBoolean VmHasContactFeature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * hasSmsReplyFeature sets flag 6 (0x40), which controls onSmsReply's visibility.
     */
    private boolean onChangeVmHasSmsReplyFeature(androidx.databinding.ObservableBoolean VmHasSmsReplyFeature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * telephoneValue sets flag 7 (0x80), the value shown on onTelephone.
     */
    private boolean onChangeVmTelephoneValue(androidx.databinding.ObservableField<java.lang.String> VmTelephoneValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * cameraName sets flag 8 (0x100). It sets onCamera's name text rather than a value.
     */
    private boolean onChangeVmCameraName(androidx.databinding.ObservableField<java.lang.String> VmCameraName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * hasPasscodeLockFeature sets flag 9 (0x200), which controls onPasscodeLock's visibility.
     */
    private boolean onChangeVmHasPasscodeLockFeature(androidx.databinding.ObservableBoolean VmHasPasscodeLockFeature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * hasOfflineMap sets flag 10 (0x400), which controls onOfflineMap's visibility.
     */
    private boolean onChangeVmHasOfflineMap(androidx.databinding.ObservableBoolean VmHasOfflineMap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * hasPictureFeature sets flag 11 (0x800), which controls the onPhoto row.
     */
    private boolean onChangeVmHasPictureFeature(androidx.databinding.ObservableBoolean VmHasPictureFeature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * hasSOSFeature sets flag 12 (0x1000), which controls onSos's visibility.
     */
    private boolean onChangeVmHasSOSFeature(androidx.databinding.ObservableBoolean VmHasSOSFeature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * hasCardFeature sets flag 13 (0x2000) for onCard's visibility, separate from the card value
     * in flag 1.
     */
    private boolean onChangeVmHasCardFeature(androidx.databinding.ObservableBoolean VmHasCardFeature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * passwordValue sets flag 14 (0x4000), shown as onPasscodeLock's value.
     */
    private boolean onChangeVmPasswordValue(androidx.databinding.ObservableField<java.lang.String> VmPasswordValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * sosTelephoneValue sets flag 15 (0x8000), shown as onSos's value.
     */
    private boolean onChangeVmSosTelephoneValue(androidx.databinding.ObservableField<java.lang.String> VmSosTelephoneValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * contactValue sets flag 16 (0x10000), shown as onContacts's value. This is the highest
     * per-observable bit, just below flag 17 for vm.
     */
    private boolean onChangeVmContactValue(androidx.databinding.ObservableField<java.lang.String> VmContactValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pass scheduled by requestRebind. It takes all pending bits at once and recomputes
     * only the values whose own bit, the vm bit or the full-refresh bit is set. A second phase
     * then pushes those values into the rows.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock. A change that arrives while views are being updated
            // sets its bit in the now-empty field and schedules another pass, instead of being
            // wiped when this pass ends.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals carry values from the read phase to the write phase. Each is written to a
        // view only under the same mask that computed it, so no view receives a value its block
        // skipped.
        int vmHasBulletsViewVISIBLEViewGONE = 0;
        int vmHasMusicFeatureViewVISIBLEViewGONE = 0;
        int ccDRawableIconBullet = 0;
        java.lang.String vmWeatherValueGet = null;
        int vmHasSOSFeatureViewVISIBLEViewGONE = 0;
        int vmHasCardFeatureViewVISIBLEViewGONE = 0;
        int ccDScaffoldUserDataPhoto = 0;
        int cCDRawableIconTelephone = 0;
        int ccDDeviceUiModuleOfflineMaps = 0;
        int cCDInteractionCardTitle = 0;
        java.lang.String vmTelephoneValueGet = null;
        int cCDRawableIconSOS = 0;
        int cCDRawableIconAlbum = 0;
        int cCDAppMainDeviceTelephone = 0;
        int cCDRawableIconOfflineMap = 0;
        int cCDAppMainDeviceFindMyWatch = 0;
        int cCDRawableIconWeather = 0;
        int cCDRawableIconMusic = 0;
        int cCDRawableIconPasscodeLock = 0;
        java.lang.String vmCardValueGet = null;
        int cCDRawableIconSmsQuickReply = 0;
        int cCDAppMainDeviceSmsReply = 0;
        int cCDRawableIconWorld = 0;
        int cCDRawableIconCard = 0;
        int cCDAppMainDeviceWeather = 0;
        int cCDAppMainDevicePasscodeLock = 0;
        int cCDRawableIconContacts = 0;
        int cCDAppMainDeviceWorldClock = 0;
        java.lang.String vmCameraNameGet = null;
        int vmHasContactFeatureViewVISIBLEViewGONE = 0;
        int vmHasTelephoneFeatureViewVISIBLEViewGONE = 0;
        java.lang.String vmSosTelephoneValueGet = null;
        int vmHasSmsReplyFeatureViewVISIBLEViewGONE = 0;
        int cCDAppMainDeviceSosTelephone = 0;
        java.lang.String vmPasswordValueGet = null;
        int cCDRawableIconCamera = 0;
        int vmHasOfflineMapViewVISIBLEViewGONE = 0;
        int vmHasPasscodeLockFeatureViewVISIBLEViewGONE = 0;
        int cCDDeviceUiModuleMusicTitle = 0;
        // Read once into a local, so the whole pass works with one model.
        com.prisavan.module_interaction.ui.page.device_setting.GeneralFunctionsSettingViewModel vm = mVm;
        int cCDRawableIconFindMyWatch = 0;
        int vmHasPictureFeatureViewVISIBLEViewGONE = 0;
        int cCDDeviceUiModuleContactsTitle = 0;
        java.lang.String vmContactValueGet = null;
        int cCDDeviceUiModuleBulletComments = 0;

        // 0x7ffff covers flags 0 to 18. The read phase is skipped entirely when no observable, vm
        // or full-refresh bit is set.
        if ((dirtyFlags & 0x7ffffL) != 0) {


                // Each mask is the field's own bit plus 0x20000 (vm replaced) and 0x40000 (full
                // refresh). Example: after only vm.hasTelephoneFeature.set(false), the snapshot is
                // 0x1. Since 0x1 & 0x60001 is nonzero, this block runs. Since 0x1 & 0x60002 is
                // zero, the card block is skipped. Since 0x1 & 0x40000 is zero, resources stay as
                // they are. Only onTelephone's visibility is written at the end.
                if ((dirtyFlags & 0x60001L) != 0) {
                        // read vm.hasTelephoneFeature
                        androidx.databinding.ObservableBoolean vmHasTelephoneFeature = null;
                        // read vm.hasTelephoneFeature.get()
                        boolean vmHasTelephoneFeatureGet = false;
                    // With no model the observable stays null and the flag reads false, which
                    // hides the row.
                    if (vm != null) {
                        // read vm.hasTelephoneFeature
                        vmHasTelephoneFeature = vm.hasTelephoneFeature;
                    }
                    // Registers under id 0, replacing whatever was registered there before.
                    // Passing null clears the old registration, so the row stops tracking an
                    // observable the model no longer exposes.
                    updateRegistration(0, vmHasTelephoneFeature);


                    // A model whose field is null leaves the flag false, with the same hiding
                    // effect as having no model.
                    if (vmHasTelephoneFeature != null) {
                        // read vm.hasTelephoneFeature.get()
                        vmHasTelephoneFeatureGet = vmHasTelephoneFeature.get();
                    }
                    // Repeats the enclosing test, so it holds whenever this point is reached.
                    if ((dirtyFlags & 0x60001L) != 0) {
                        if(vmHasTelephoneFeatureGet) {
                                // Marks flag 26 on the local copy only; mDirtyFlags is not
                                // changed.
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                // Marks flag 25 on the local copy when the row will be hidden.
                                dirtyFlags |= 0x2000000L;
                        }
                    }


                // read vm.hasTelephoneFeature.get() ? View.VISIBLE : View.GONE
                    vmHasTelephoneFeatureViewVISIBLEViewGONE = ((vmHasTelephoneFeatureGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // If the model or its field is null, vmCardValueGet stays null, and
                // onCard.setValue receives that null.
                if ((dirtyFlags & 0x60002L) != 0) {
                        // read vm.cardValue
                        androidx.databinding.ObservableField<java.lang.String> vmCardValue = null;
                    if (vm != null) {
                        // read vm.cardValue
                        vmCardValue = vm.cardValue;
                    }
                    // Id 1 here must match case 1 in onFieldChange.
                    updateRegistration(1, vmCardValue);


                    if (vmCardValue != null) {
                        // read vm.cardValue.get()
                        vmCardValueGet = vmCardValue.get();
                    }
                }
                // Weather value, registered under id 2. It has no companion visibility flag.
                if ((dirtyFlags & 0x60004L) != 0) {
                        // read vm.weatherValue
                        androidx.databinding.ObservableField<java.lang.String> vmWeatherValue = null;
                    if (vm != null) {
                        // read vm.weatherValue
                        vmWeatherValue = vm.weatherValue;
                    }
                    updateRegistration(2, vmWeatherValue);


                    if (vmWeatherValue != null) {
                        // read vm.weatherValue.get()
                        vmWeatherValueGet = vmWeatherValue.get();
                    }
                }
                // hasBullets block, registered under id 3; its result drives onBulletComments.
                if ((dirtyFlags & 0x60008L) != 0) {
                        // read vm.hasBullets
                        androidx.databinding.ObservableBoolean vmHasBullets = null;
                        // read vm.hasBullets.get()
                        boolean vmHasBulletsGet = false;
                    if (vm != null) {
                        // read vm.hasBullets
                        vmHasBullets = vm.hasBullets;
                    }
                    updateRegistration(3, vmHasBullets);


                    if (vmHasBullets != null) {
                        // read vm.hasBullets.get()
                        vmHasBulletsGet = vmHasBullets.get();
                    }
                    // As in the telephone block, flags 35 and 36 record the branch on the local
                    // copy.
                    if ((dirtyFlags & 0x60008L) != 0) {
                        if(vmHasBulletsGet) {
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                        }
                    }


                // read vm.hasBullets.get() ? View.VISIBLE : View.GONE
                    vmHasBulletsViewVISIBLEViewGONE = ((vmHasBulletsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // hasMusicFeature block, registered under id 4, for onMusic.
                if ((dirtyFlags & 0x60010L) != 0) {
                        // read vm.hasMusicFeature
                        androidx.databinding.ObservableBoolean vmHasMusicFeature = null;
                        // read vm.hasMusicFeature.get()
                        boolean vmHasMusicFeatureGet = false;
                    if (vm != null) {
                        // read vm.hasMusicFeature
                        vmHasMusicFeature = vm.hasMusicFeature;
                    }
                    updateRegistration(4, vmHasMusicFeature);


                    if (vmHasMusicFeature != null) {
                        // read vm.hasMusicFeature.get()
                        vmHasMusicFeatureGet = vmHasMusicFeature.get();
                    }
                    if ((dirtyFlags & 0x60010L) != 0) {
                        if(vmHasMusicFeatureGet) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }


                // read vm.hasMusicFeature.get() ? View.VISIBLE : View.GONE
                    vmHasMusicFeatureViewVISIBLEViewGONE = ((vmHasMusicFeatureGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // hasContactFeature block, registered under id 5, for onContacts's visibility.
                if ((dirtyFlags & 0x60020L) != 0) {
                        // read vm.hasContactFeature
                        androidx.databinding.ObservableBoolean vmHasContactFeature = null;
                        // read vm.hasContactFeature.get()
                        boolean vmHasContactFeatureGet = false;
                    if (vm != null) {
                        // read vm.hasContactFeature
                        vmHasContactFeature = vm.hasContactFeature;
                    }
                    updateRegistration(5, vmHasContactFeature);


                    if (vmHasContactFeature != null) {
                        // read vm.hasContactFeature.get()
                        vmHasContactFeatureGet = vmHasContactFeature.get();
                    }
                    if ((dirtyFlags & 0x60020L) != 0) {
                        if(vmHasContactFeatureGet) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }


                // read vm.hasContactFeature.get() ? View.VISIBLE : View.GONE
                    vmHasContactFeatureViewVISIBLEViewGONE = ((vmHasContactFeatureGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // hasSmsReplyFeature block, registered under id 6, for onSmsReply.
                if ((dirtyFlags & 0x60040L) != 0) {
                        // read vm.hasSmsReplyFeature
                        androidx.databinding.ObservableBoolean vmHasSmsReplyFeature = null;
                        // read vm.hasSmsReplyFeature.get()
                        boolean vmHasSmsReplyFeatureGet = false;
                    if (vm != null) {
                        // read vm.hasSmsReplyFeature
                        vmHasSmsReplyFeature = vm.hasSmsReplyFeature;
                    }
                    updateRegistration(6, vmHasSmsReplyFeature);


                    if (vmHasSmsReplyFeature != null) {
                        // read vm.hasSmsReplyFeature.get()
                        vmHasSmsReplyFeatureGet = vmHasSmsReplyFeature.get();
                    }
                    if ((dirtyFlags & 0x60040L) != 0) {
                        if(vmHasSmsReplyFeatureGet) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }


                // read vm.hasSmsReplyFeature.get() ? View.VISIBLE : View.GONE
                    vmHasSmsReplyFeatureViewVISIBLEViewGONE = ((vmHasSmsReplyFeatureGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // telephoneValue block, registered under id 7.
                if ((dirtyFlags & 0x60080L) != 0) {
                        // read vm.telephoneValue
                        androidx.databinding.ObservableField<java.lang.String> vmTelephoneValue = null;
                    if (vm != null) {
                        // read vm.telephoneValue
                        vmTelephoneValue = vm.telephoneValue;
                    }
                    updateRegistration(7, vmTelephoneValue);


                    if (vmTelephoneValue != null) {
                        // read vm.telephoneValue.get()
                        vmTelephoneValueGet = vmTelephoneValue.get();
                    }
                }
                // cameraName block, registered under id 8; its string becomes onCamera's name.
                if ((dirtyFlags & 0x60100L) != 0) {
                        // read vm.cameraName
                        androidx.databinding.ObservableField<java.lang.String> vmCameraName = null;
                    if (vm != null) {
                        // read vm.cameraName
                        vmCameraName = vm.cameraName;
                    }
                    updateRegistration(8, vmCameraName);


                    if (vmCameraName != null) {
                        // read vm.cameraName.get()
                        vmCameraNameGet = vmCameraName.get();
                    }
                }
                // hasPasscodeLockFeature block, registered under id 9.
                if ((dirtyFlags & 0x60200L) != 0) {
                        // read vm.hasPasscodeLockFeature
                        androidx.databinding.ObservableBoolean vmHasPasscodeLockFeature = null;
                        // read vm.hasPasscodeLockFeature.get()
                        boolean vmHasPasscodeLockFeatureGet = false;
                    if (vm != null) {
                        // read vm.hasPasscodeLockFeature
                        vmHasPasscodeLockFeature = vm.hasPasscodeLockFeature;
                    }
                    updateRegistration(9, vmHasPasscodeLockFeature);


                    if (vmHasPasscodeLockFeature != null) {
                        // read vm.hasPasscodeLockFeature.get()
                        vmHasPasscodeLockFeatureGet = vmHasPasscodeLockFeature.get();
                    }
                    if ((dirtyFlags & 0x60200L) != 0) {
                        if(vmHasPasscodeLockFeatureGet) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }


                // read vm.hasPasscodeLockFeature.get() ? View.VISIBLE : View.GONE
                    vmHasPasscodeLockFeatureViewVISIBLEViewGONE = ((vmHasPasscodeLockFeatureGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // hasOfflineMap block, registered under id 10.
                if ((dirtyFlags & 0x60400L) != 0) {
                        // read vm.hasOfflineMap
                        androidx.databinding.ObservableBoolean vmHasOfflineMap = null;
                        // read vm.hasOfflineMap.get()
                        boolean vmHasOfflineMapGet = false;
                    if (vm != null) {
                        // read vm.hasOfflineMap
                        vmHasOfflineMap = vm.hasOfflineMap;
                    }
                    updateRegistration(10, vmHasOfflineMap);


                    if (vmHasOfflineMap != null) {
                        // read vm.hasOfflineMap.get()
                        vmHasOfflineMapGet = vmHasOfflineMap.get();
                    }
                    if ((dirtyFlags & 0x60400L) != 0) {
                        if(vmHasOfflineMapGet) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }


                // read vm.hasOfflineMap.get() ? View.VISIBLE : View.GONE
                    vmHasOfflineMapViewVISIBLEViewGONE = ((vmHasOfflineMapGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // hasPictureFeature block, registered under id 11; it drives the onPhoto row.
                if ((dirtyFlags & 0x60800L) != 0) {
                        // read vm.hasPictureFeature
                        androidx.databinding.ObservableBoolean vmHasPictureFeature = null;
                        // read vm.hasPictureFeature.get()
                        boolean vmHasPictureFeatureGet = false;
                    if (vm != null) {
                        // read vm.hasPictureFeature
                        vmHasPictureFeature = vm.hasPictureFeature;
                    }
                    updateRegistration(11, vmHasPictureFeature);


                    if (vmHasPictureFeature != null) {
                        // read vm.hasPictureFeature.get()
                        vmHasPictureFeatureGet = vmHasPictureFeature.get();
                    }
                    if ((dirtyFlags & 0x60800L) != 0) {
                        if(vmHasPictureFeatureGet) {
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                        }
                    }


                // read vm.hasPictureFeature.get() ? View.VISIBLE : View.GONE
                    vmHasPictureFeatureViewVISIBLEViewGONE = ((vmHasPictureFeatureGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x61000 combines flag 12 for hasSOSFeature with the vm and full-refresh bits. It
                // registers under id 12.
                if ((dirtyFlags & 0x61000L) != 0) {
                        // read vm.hasSOSFeature
                        androidx.databinding.ObservableBoolean vmHasSOSFeature = null;
                        // read vm.hasSOSFeature.get()
                        boolean vmHasSOSFeatureGet = false;
                    if (vm != null) {
                        // read vm.hasSOSFeature
                        vmHasSOSFeature = vm.hasSOSFeature;
                    }
                    updateRegistration(12, vmHasSOSFeature);


                    if (vmHasSOSFeature != null) {
                        // read vm.hasSOSFeature.get()
                        vmHasSOSFeatureGet = vmHasSOSFeature.get();
                    }
                    if ((dirtyFlags & 0x61000L) != 0) {
                        if(vmHasSOSFeatureGet) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }


                // read vm.hasSOSFeature.get() ? View.VISIBLE : View.GONE
                    vmHasSOSFeatureViewVISIBLEViewGONE = ((vmHasSOSFeatureGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x62000 combines flag 13 for hasCardFeature with the same two bits. It registers
                // under id 13.
                if ((dirtyFlags & 0x62000L) != 0) {
                        // read vm.hasCardFeature
                        androidx.databinding.ObservableBoolean vmHasCardFeature = null;
                        // read vm.hasCardFeature.get()
                        boolean vmHasCardFeatureGet = false;
                    if (vm != null) {
                        // read vm.hasCardFeature
                        vmHasCardFeature = vm.hasCardFeature;
                    }
                    updateRegistration(13, vmHasCardFeature);


                    if (vmHasCardFeature != null) {
                        // read vm.hasCardFeature.get()
                        vmHasCardFeatureGet = vmHasCardFeature.get();
                    }
                    if ((dirtyFlags & 0x62000L) != 0) {
                        if(vmHasCardFeatureGet) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }


                // read vm.hasCardFeature.get() ? View.VISIBLE : View.GONE
                    vmHasCardFeatureViewVISIBLEViewGONE = ((vmHasCardFeatureGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x64000 covers passwordValue, registered under id 14 and shown on
                // onPasscodeLock.
                if ((dirtyFlags & 0x64000L) != 0) {
                        // read vm.passwordValue
                        androidx.databinding.ObservableField<java.lang.String> vmPasswordValue = null;
                    if (vm != null) {
                        // read vm.passwordValue
                        vmPasswordValue = vm.passwordValue;
                    }
                    updateRegistration(14, vmPasswordValue);


                    if (vmPasswordValue != null) {
                        // read vm.passwordValue.get()
                        vmPasswordValueGet = vmPasswordValue.get();
                    }
                }
                // 0x68000 covers sosTelephoneValue, registered under id 15.
                if ((dirtyFlags & 0x68000L) != 0) {
                        // read vm.sosTelephoneValue
                        androidx.databinding.ObservableField<java.lang.String> vmSosTelephoneValue = null;
                    if (vm != null) {
                        // read vm.sosTelephoneValue
                        vmSosTelephoneValue = vm.sosTelephoneValue;
                    }
                    updateRegistration(15, vmSosTelephoneValue);


                    if (vmSosTelephoneValue != null) {
                        // read vm.sosTelephoneValue.get()
                        vmSosTelephoneValueGet = vmSosTelephoneValue.get();
                    }
                }
                // 0x70000 is flag 16 plus 0x60000. It covers contactValue, registered under id 16.
                if ((dirtyFlags & 0x70000L) != 0) {
                        // read vm.contactValue
                        androidx.databinding.ObservableField<java.lang.String> vmContactValue = null;
                    if (vm != null) {
                        // read vm.contactValue
                        vmContactValue = vm.contactValue;
                    }
                    updateRegistration(16, vmContactValue);


                    if (vmContactValue != null) {
                        // read vm.contactValue.get()
                        vmContactValueGet = vmContactValue.get();
                    }
                }
        }
        // Only flag 18 triggers this block. Resource ids are applied on the first pass and after
        // invalidateAll, but not on setVm or an observable change, since R constants cannot change
        // at run time.
        if ((dirtyFlags & 0x40000L) != 0) {
                // read @drawable/icon_telephone
                cCDRawableIconTelephone = R.drawable.icon_telephone;
            // read @string/scaffold_user_data_photo
            ccDScaffoldUserDataPhoto = R.string.scaffold_user_data_photo;
            // read @drawable/icon_world_clock
            cCDRawableIconWorld = R.drawable.icon_world_clock;
            // read @string/app_main_device_telephone
            cCDAppMainDeviceTelephone = R.string.app_main_device_telephone;
            // read @drawable/icon_sos
            cCDRawableIconSOS = R.drawable.icon_sos;
            // read @drawable/icon_card
            cCDRawableIconCard = R.drawable.icon_card;
            // read @string/device_ui_module_offline_maps
            ccDDeviceUiModuleOfflineMaps = R.string.device_ui_module_offline_maps;
            // read @string/app_main_device_weather
            cCDAppMainDeviceWeather = R.string.app_main_device_weather;
            // read @drawable/icon_weather
            cCDRawableIconWeather = R.drawable.icon_weather;
            // read @string/device_ui_module_bullet_comments
            cCDDeviceUiModuleBulletComments = R.string.device_ui_module_bullet_comments;
            // read @string/device_ui_module_contacts_title
            cCDDeviceUiModuleContactsTitle = R.string.device_ui_module_contacts_title;
            // read @drawable/icon_contacts
            cCDRawableIconContacts = R.drawable.icon_contacts;
            // read @string/app_main_device_sos_telephone
            cCDAppMainDeviceSosTelephone = R.string.app_main_device_sos_telephone;
            // read @drawable/icon_album
            cCDRawableIconAlbum = R.drawable.icon_album;
            // read @drawable/icon_passcode_lock
            cCDRawableIconPasscodeLock = R.drawable.icon_passcode_lock;
            // read @string/device_ui_module_music_title
            cCDDeviceUiModuleMusicTitle = R.string.device_ui_module_music_title;
            // read @drawable/icon_camera
            cCDRawableIconCamera = R.drawable.icon_camera;
            // read @string/app_main_device_world_clock
            cCDAppMainDeviceWorldClock = R.string.app_main_device_world_clock;
            // read @string/app_main_device_sms_reply
            cCDAppMainDeviceSmsReply = R.string.app_main_device_sms_reply;
            // read @string/interaction_card_title
            cCDInteractionCardTitle = R.string.interaction_card_title;
            // read @string/app_main_device_passcode_lock
            cCDAppMainDevicePasscodeLock = R.string.app_main_device_passcode_lock;
            // read @drawable/icon_music
            cCDRawableIconMusic = R.drawable.icon_music;
            // read @drawable/icon_sms_quick_reply
            cCDRawableIconSmsQuickReply = R.drawable.icon_sms_quick_reply;
            // read @string/app_main_device_find_my_watch
            cCDAppMainDeviceFindMyWatch = R.string.app_main_device_find_my_watch;
            // read @drawable/icon_offline_map
            cCDRawableIconOfflineMap = R.drawable.icon_offline_map;
            // read @drawable/icon_find_my_watch
            cCDRawableIconFindMyWatch = R.drawable.icon_find_my_watch;
            // read @drawable/icon_bullet
            ccDRawableIconBullet = R.drawable.icon_bullet;
        }
        // Write phase. Each visibility uses the same mask as the block that computed it.
        if ((dirtyFlags & 0x60008L) != 0) {

            this.onBulletComments.setVisibility(vmHasBulletsViewVISIBLEViewGONE);
        }
        // Static icons and names for the rows. onFindWatch and onWorldClock receive nothing but
        // these in this class.
        if ((dirtyFlags & 0x40000L) != 0) {

            // onCamera receives only an icon here; its label comes from vm.cameraName below.
            this.onBulletComments.setIconResource(ccDRawableIconBullet);
            this.onBulletComments.setNameResource(cCDDeviceUiModuleBulletComments);
            this.onCamera.setIconResource(cCDRawableIconCamera);
            this.onCard.setIconResource(cCDRawableIconCard);
            this.onCard.setNameResource(cCDInteractionCardTitle);
            this.onContacts.setIconResource(cCDRawableIconContacts);
            this.onContacts.setNameResource(cCDDeviceUiModuleContactsTitle);
            this.onFindWatch.setIconResource(cCDRawableIconFindMyWatch);
            this.onFindWatch.setNameResource(cCDAppMainDeviceFindMyWatch);
            this.onMusic.setIconResource(cCDRawableIconMusic);
            this.onMusic.setNameResource(cCDDeviceUiModuleMusicTitle);
            this.onOfflineMap.setIconResource(cCDRawableIconOfflineMap);
            this.onOfflineMap.setNameResource(ccDDeviceUiModuleOfflineMaps);
            this.onPasscodeLock.setIconResource(cCDRawableIconPasscodeLock);
            this.onPasscodeLock.setNameResource(cCDAppMainDevicePasscodeLock);
            this.onPhoto.setIconResource(cCDRawableIconAlbum);
            this.onPhoto.setNameResource(ccDScaffoldUserDataPhoto);
            this.onSmsReply.setIconResource(cCDRawableIconSmsQuickReply);
            this.onSmsReply.setNameResource(cCDAppMainDeviceSmsReply);
            this.onSos.setIconResource(cCDRawableIconSOS);
            this.onSos.setNameResource(cCDAppMainDeviceSosTelephone);
            this.onTelephone.setIconResource(cCDRawableIconTelephone);
            this.onTelephone.setNameResource(cCDAppMainDeviceTelephone);
            this.onWeather.setIconResource(cCDRawableIconWeather);
            this.onWeather.setNameResource(cCDAppMainDeviceWeather);
            this.onWorldClock.setIconResource(cCDRawableIconWorld);
            this.onWorldClock.setNameResource(cCDAppMainDeviceWorldClock);
        }
        // onCamera's label is text from vm.cameraName rather than a string resource. With no model
        // it receives null.
        if ((dirtyFlags & 0x60100L) != 0) {

            this.onCamera.setName(vmCameraNameGet);
        }
        // The card row has two independent inputs, visibility from flag 13 and value from flag 1,
        // so either can refresh alone.
        if ((dirtyFlags & 0x62000L) != 0) {

            this.onCard.setVisibility(vmHasCardFeatureViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60002L) != 0) {

            this.onCard.setValue(vmCardValueGet);
        }
        if ((dirtyFlags & 0x60020L) != 0) {

            this.onContacts.setVisibility(vmHasContactFeatureViewVISIBLEViewGONE);
        }
        // The contacts value mask starts with 0x7 because its own bit is 0x10000.
        if ((dirtyFlags & 0x70000L) != 0) {

            this.onContacts.setValue(vmContactValueGet);
        }
        if ((dirtyFlags & 0x60010L) != 0) {

            this.onMusic.setVisibility(vmHasMusicFeatureViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60400L) != 0) {

            this.onOfflineMap.setVisibility(vmHasOfflineMapViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60200L) != 0) {

            this.onPasscodeLock.setVisibility(vmHasPasscodeLockFeatureViewVISIBLEViewGONE);
        }
        // passwordValue, not a feature flag, supplies onPasscodeLock's displayed value.
        if ((dirtyFlags & 0x64000L) != 0) {

            this.onPasscodeLock.setValue(vmPasswordValueGet);
        }
        if ((dirtyFlags & 0x60800L) != 0) {

            this.onPhoto.setVisibility(vmHasPictureFeatureViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60040L) != 0) {

            this.onSmsReply.setVisibility(vmHasSmsReplyFeatureViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61000L) != 0) {

            this.onSos.setVisibility(vmHasSOSFeatureViewVISIBLEViewGONE);
        }
        // The SOS row mirrors the card row: visibility comes from flag 12 and the value from flag
        // 15.
        if ((dirtyFlags & 0x68000L) != 0) {

            this.onSos.setValue(vmSosTelephoneValueGet);
        }
        // The telephone row takes visibility from flag 0 and its value from flag 7 below.
        if ((dirtyFlags & 0x60001L) != 0) {

            this.onTelephone.setVisibility(vmHasTelephoneFeatureViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60080L) != 0) {

            this.onTelephone.setValue(vmTelephoneValueGet);
        }
        if ((dirtyFlags & 0x60004L) != 0) {

            // The weather row has only a value binding; nothing in this class changes its
            // visibility.
            this.onWeather.setValue(vmWeatherValueGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.hasTelephoneFeature
        flag 1 (0x2L): vm.cardValue
        flag 2 (0x4L): vm.weatherValue
        flag 3 (0x8L): vm.hasBullets
        flag 4 (0x10L): vm.hasMusicFeature
        flag 5 (0x20L): vm.hasContactFeature
        flag 6 (0x40L): vm.hasSmsReplyFeature
        flag 7 (0x80L): vm.telephoneValue
        flag 8 (0x100L): vm.cameraName
        flag 9 (0x200L): vm.hasPasscodeLockFeature
        flag 10 (0x400L): vm.hasOfflineMap
        flag 11 (0x800L): vm.hasPictureFeature
        flag 12 (0x1000L): vm.hasSOSFeature
        flag 13 (0x2000L): vm.hasCardFeature
        flag 14 (0x4000L): vm.passwordValue
        flag 15 (0x8000L): vm.sosTelephoneValue
        flag 16 (0x10000L): vm.contactValue
        flag 17 (0x20000L): vm
        flag 18 (0x40000L): null
        flag 19 (0x80000L): vm.hasOfflineMap dynamic
        flag 20 (0x100000L): vm.hasOfflineMap dynamic
        flag 21 (0x200000L): vm.hasSmsReplyFeature dynamic
        flag 22 (0x400000L): vm.hasSmsReplyFeature dynamic
        flag 23 (0x800000L): vm.hasContactFeature dynamic
        flag 24 (0x1000000L): vm.hasContactFeature dynamic
        flag 25 (0x2000000L): vm.hasTelephoneFeature dynamic
        flag 26 (0x4000000L): vm.hasTelephoneFeature dynamic
        flag 27 (0x8000000L): vm.hasSOSFeature dynamic
        flag 28 (0x10000000L): vm.hasSOSFeature dynamic
        flag 29 (0x20000000L): vm.hasPasscodeLockFeature dynamic
        flag 30 (0x40000000L): vm.hasPasscodeLockFeature dynamic
        flag 31 (0x80000000L): vm.hasMusicFeature dynamic
        flag 32 (0x100000000L): vm.hasMusicFeature dynamic
        flag 33 (0x200000000L): vm.hasPictureFeature dynamic
        flag 34 (0x400000000L): vm.hasPictureFeature dynamic
        flag 35 (0x800000000L): vm.hasBullets dynamic
        flag 36 (0x1000000000L): vm.hasBullets dynamic
        flag 37 (0x2000000000L): vm.hasCardFeature dynamic
        flag 38 (0x4000000000L): vm.hasCardFeature dynamic
    flag mapping end*/
}
