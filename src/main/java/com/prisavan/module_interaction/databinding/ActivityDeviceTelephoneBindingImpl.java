/*
 * Binds four screen variables onto an inflated layout: a switch state, a click listener, a paired
 * flag and a device name. The constructor finds the views with mapBindings, keeps the
 * untagged-by-id ones as private fields and calls invalidateAll. Each setter stores its value,
 * sets one dirty bit and requests a rebind. executeBindings later takes and clears the bits under
 * the lock and rewrites only the views whose inputs changed. Bit 0x10 marks a full refresh and is
 * part of every mask, so the first pass writes every view.
 */
package com.prisavan.module_interaction.databinding;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityDeviceTelephoneBindingImpl extends ActivityDeviceTelephoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids get fixed slots 7 and 8 in the array mapBindings fills; slots 0 to 6 hold
        // the root and the views bound by expression, which is why the array size passed below is
        // 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.btn_pair, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final com.kyleduo.switchbutton.SwitchButton mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivityDeviceTelephoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceTelephoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observable field count of 0 matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[7]
            , (android.widget.Button) bindings[8]
            , (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[1]
            );
        this.card.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.kyleduo.switchbutton.SwitchButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-refresh bit alone, so the first pass
        // writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwriting instead of OR-ing loses nothing, because every mask in executeBindings
        // includes 0x10.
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
        // Returns false for any other id so the caller knows the variable is not handled here; a
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.telephoneSwitch == variableId) {
            setTelephoneSwitch((java.lang.Boolean) variable);
        }
        else if (BR.telephoneSwitchChangeListener == variableId) {
            setTelephoneSwitchChangeListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.devicePaired == variableId) {
            setDevicePaired((java.lang.Boolean) variable);
        }
        else if (BR.deviceName == variableId) {
            setDeviceName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before the bit is set under the lock, so a pass that sees bit 0x1 also
     * sees the new value.
     */
    public void setTelephoneSwitch(@Nullable java.lang.Boolean TelephoneSwitch) {
        this.mTelephoneSwitch = TelephoneSwitch;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.telephoneSwitch);
        super.requestRebind();
    }
    public void setTelephoneSwitchChangeListener(@Nullable android.view.View.OnClickListener TelephoneSwitchChangeListener) {
        this.mTelephoneSwitchChangeListener = TelephoneSwitchChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.telephoneSwitchChangeListener);
        super.requestRebind();
    }
    public void setDevicePaired(@Nullable java.lang.Boolean DevicePaired) {
        this.mDevicePaired = DevicePaired;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.devicePaired);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives only the dialog text on mboundView6; mboundView5 takes its name from the
     * bound device instead.
     */
    public void setDeviceName(@Nullable java.lang.String DeviceName) {
        this.mDeviceName = DeviceName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.deviceName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a setter running during this pass
        // marks the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean telephoneSwitch = mTelephoneSwitch;
        // These defaults apply to null Booleans: a null switch state binds as unchecked, and a
        // null paired flag binds as not paired.
        boolean telephoneSwitchBoolean = false;
        java.lang.String deviceNameJavaLangObjectNull = null;
        int devicePairedColorLocalEqJavaLangObjectNulldeviceTelephoneBandroidColorPrimaryDeviceTelephoneBTextColorParsedeviceTelephoneA707Int0 = 0;
        android.view.View.OnClickListener telephoneSwitchChangeListener = mTelephoneSwitchChangeListener;
        java.lang.Boolean devicePaired = mDevicePaired;
        boolean devicePairedBoolean = false;
        java.lang.String deviceName = mDeviceName;
        java.lang.String devicePairedDeviceUiModuleTelephoneStatusTrueDeviceUiModuleTelephoneStatusFalse = null;
        java.lang.String deviceTelephoneDialogJavaLangObjectNull = null;

        int javaLangObjectNullInt0 = 0;

        // Each mask pairs one variable's bit with 0x10; for example, 0x11 is true after
        // setTelephoneSwitch or after invalidateAll.
        if ((dirtyFlags & 0x11L) != 0) {



                if (telephoneSwitch != null) {
                    // read telephoneSwitch.booleanValue()
                    telephoneSwitchBoolean = telephoneSwitch.booleanValue();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {



                if (devicePaired != null) {
                    // read devicePaired.booleanValue()
                    devicePairedBoolean = devicePaired.booleanValue();
                }
            // Adds derived bits for the chosen branch: paired sets 0x100 and 0x40, unpaired sets
            // 0x80 and 0x20. Only 0x100 is tested below, where it gates reading the primary color.
            if((dirtyFlags & 0x14L) != 0) {
                if(devicePairedBoolean) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }


            // read devicePaired ? @string/device_ui_module_telephone_status_true : @string/device_ui_module_telephone_status_false
            devicePairedDeviceUiModuleTelephoneStatusTrueDeviceUiModuleTelephoneStatusFalse = devicePairedBoolean ? mboundView4.getResources().getString(R.string.device_ui_module_telephone_status_true) : mboundView4.getResources().getString(R.string.device_ui_module_telephone_status_false);
        }
        // This runs only on a full refresh, so the text on mboundView5 follows the bound device
        // only after invalidateAll, and setDeviceName never changes it.
        if ((dirtyFlags & 0x10L) != 0) {

                // read DeviceBindManager.getBindDevice().getDeviceName()
                deviceNameJavaLangObjectNull = com.prisavan.module_service.util.ResourceUtils.getString(R.string.device_ui_module_telephone_note_content, new java.lang.Object[]{com.prisavan.module_service.device_manager.DeviceBindManager.getBindDevice().getDeviceName()});
        }
        if ((dirtyFlags & 0x18L) != 0) {


                // read @string/device_ui_module_telephone_dialog_content with deviceName
                deviceTelephoneDialogJavaLangObjectNull = mboundView6.getResources().getString(R.string.device_ui_module_telephone_dialog_content, deviceName);
        }
        // Example: setDevicePaired(true) leaves the flags at 0x4, and the block above raises them
        // to 0x144, so this reads the color. With false the flags become 0xa4, and the color stays
        // 0 and goes unused.
        if ((dirtyFlags & 0x100L) != 0) {



                // read ResourceUtils.getColor(R.color.primary_color)
                devicePairedColorLocalEqJavaLangObjectNulldeviceTelephoneBandroidColorPrimaryDeviceTelephoneBTextColorParsedeviceTelephoneA707Int0 = com.prisavan.module_service.util.ResourceUtils.getColor(R.color.primary_color);
        }
        // safeUnbox treats a null flag as false, in line with devicePairedBoolean, so null gets
        // the parsed fixed color.
        if ((dirtyFlags & 0x14L) != 0) {

                // read devicePaired ? primary color : #FF0707
                javaLangObjectNullInt0 = ViewDataBinding.safeUnbox(devicePaired) ? devicePairedColorLocalEqJavaLangObjectNulldeviceTelephoneBandroidColorPrimaryDeviceTelephoneBTextColorParsedeviceTelephoneA707Int0 : Color.parseColor("#FF0707");
        }
        // The card's corner radius and shadow limit are constants, so they are set only on a full
        // refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.card.setAutoCornerRadius(10);
            this.card.setAutoShadowLimit(2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, deviceNameJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView2.setOnClickListener(telephoneSwitchChangeListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, telephoneSwitchBoolean);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, devicePairedDeviceUiModuleTelephoneStatusTrueDeviceUiModuleTelephoneStatusFalse);
            this.mboundView4.setTextColor(javaLangObjectNullInt0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, deviceTelephoneDialogJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
