/*
 * Binds seven choice buttons for a timeout in seconds to an observable current value and to a
 * command that receives the chosen value. Construction builds one click callback per button, each
 * carrying a source id from 1 to 7. A click lands in _internalCallbackOnClick, which maps the id
 * to a fixed value and passes it to whatever command is set at that moment. executeBindings sets
 * labels, click callbacks and the visibility of the row holding the last button only on a full
 * rebind (bit 0x4). It updates which button shows as selected whenever the current value changes
 * (bit 0x1).
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.DefaultShadowButton;

public class ViewWidgetWatchDisplayTimeoutBindingImpl extends ViewWidgetWatchDisplayTimeoutBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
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
    private final DefaultShadowButton mboundView1;
    @NonNull
    private final DefaultShadowButton mboundView2;
    @NonNull
    private final DefaultShadowButton mboundView3;
    @NonNull
    private final DefaultShadowButton mboundView4;
    @NonNull
    private final DefaultShadowButton mboundView5;
    @NonNull
    private final DefaultShadowButton mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final DefaultShadowButton mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback156;
    /**
     * The numbers in these names differ from the source ids: mCallback152 carries id 1 and
     * mCallback156 carries id 5, as set in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback152;
    @Nullable
    private final android.view.View.OnClickListener mCallback157;
    @Nullable
    private final android.view.View.OnClickListener mCallback153;
    @Nullable
    private final android.view.View.OnClickListener mCallback158;
    @Nullable
    private final android.view.View.OnClickListener mCallback154;
    @Nullable
    private final android.view.View.OnClickListener mCallback155;

    /**
     * Bits are 0x1 current value, 0x2 command and 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ViewWidgetWatchDisplayTimeoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine binding slots, for the indices 0 to 8 cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewWidgetWatchDisplayTimeoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by setCurrentValue.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (DefaultShadowButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (DefaultShadowButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (DefaultShadowButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (DefaultShadowButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (DefaultShadowButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (DefaultShadowButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (DefaultShadowButton) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback156 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 5);
        // Ids 1 to 6 go to mboundView1 to mboundView6 and id 7 to mboundView8, as paired in
        // executeBindings.
        mCallback152 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        mCallback157 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 6);
        mCallback153 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        mCallback158 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 7);
        mCallback154 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 3);
        mCallback155 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 4);
        // Comes after the callbacks are built so the first pass can hand them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both masks used in executeBindings, 0x4 and 0x5.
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
        if (BR.onChangeValueCommand == variableId) {
            setOnChangeValueCommand((me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer>) variable);
        }
        else if (BR.currentValue == variableId) {
            setCurrentValue((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnChangeValueCommand(@Nullable me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> OnChangeValueCommand) {
        // Bit 0x2 is tested by no branch of executeBindings. Clicks read mOnChangeValueCommand
        // when they happen, so a new command takes effect on the next click without any view
        // update.
        this.mOnChangeValueCommand = OnChangeValueCommand;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onChangeValueCommand);
        super.requestRebind();
    }
    public void setCurrentValue(@Nullable androidx.databinding.ObservableInt CurrentValue) {
        // Registering in slot 0 makes later set calls on this ObservableInt reach
        // onChangeCurrentValue and mark bit 0x1.
        updateRegistration(0, CurrentValue);
        this.mCurrentValue = CurrentValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currentValue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentValue((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentValue(androidx.databinding.ObservableInt CurrentValue, int fieldId) {
        // ObservableInt reports a new value with BR._all, so this is the branch a change takes.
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
        // Flags are copied and cleared under the lock, so a change made during this pass schedules
        // a new one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onChangeValueCommand = mOnChangeValueCommand;
        androidx.databinding.ObservableInt currentValue = mCurrentValue;
        java.lang.String alwaysOnText = null;
        boolean isTenSelected = false;
        java.lang.String fortyFiveSecondsText = null;
        java.lang.String fiveSecondsText = null;
        boolean isFortyFiveSelected = false;
        java.lang.String tenSecondsText = null;
        boolean isFifteenSelected = false;
        boolean isThirtySelected = false;
        java.lang.String thirtySecondsText = null;
        int currentValueGet = 0;
        java.lang.String fifteenSecondsText = null;
        boolean isSixtySelected = false;
        boolean isFiveSelected = false;
        boolean isAlwaysOnSelected = false;
        boolean hasAlwaysOn = false;
        java.lang.String sixtySecondsText = null;
        java.lang.String secondsUnit = null;

        // Runs when the value changed or on a full rebind. Each flag is an exact match, so at most
        // one is true: 15 selects only mboundView3 and 65535 only mboundView8. A value outside the
        // list, such as 20, selects none, and so does a null observable, which is read as 0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (currentValue != null) {
                    // read Observable.currentValue
                    currentValueGet = currentValue.get();
                }
                // read currentValue == 30
                isThirtySelected = (currentValueGet) == (30);
                // read currentValue == 10
                isTenSelected = (currentValueGet) == (10);
                // read currentValue == 45
                isFortyFiveSelected = (currentValueGet) == (45);
                // read currentValue == 15
                isFifteenSelected = (currentValueGet) == (15);
                // read currentValue == 60
                isSixtySelected = (currentValueGet) == (60);
                // read currentValue == 5
                isFiveSelected = (currentValueGet) == (5);
                // read currentValue == 65535 (always on)
                isAlwaysOnSelected = (currentValueGet) == (65535);
        }
        // Only a full rebind reads the product config and the resource strings. Labels and the
        // always-on row are therefore set once per invalidateAll and do not follow later config
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {



                // read DeviceConfigManager.getProductConfigs().hasAlwaysOn()
                hasAlwaysOn = androidx.databinding.ViewDataBinding.safeUnbox(com.prisavan.module_service.device_manager.DeviceConfigManager.getProductConfigs().hasAlwaysOn());
            if((dirtyFlags & 0x4L) != 0) {
                if(hasAlwaysOn) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read @string/device_ui_module_always_on
                alwaysOnText = com.prisavan.module_service.util.ResourceUtils.getString(R.string.device_ui_module_always_on);
                // read @string/device_ui_widget_display_timeout_sec
                secondsUnit = com.prisavan.module_service.util.ResourceUtils.getString(R.string.device_ui_widget_display_timeout_sec);
                // Each label is a fixed number followed by the same unit string; for example, the
                // ten-second button shows 10 followed by the device_ui_widget_display_timeout_sec
                // text.
                tenSecondsText = "10" + secondsUnit;
                fortyFiveSecondsText = "45" + secondsUnit;
                thirtySecondsText = "30" + secondsUnit;
                fifteenSecondsText = "15" + secondsUnit;
                fiveSecondsText = "5" + secondsUnit;
                sixtySecondsText = "60" + secondsUnit;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Each button receives its callback and its label together. This pairing fixes which
            // value a button sends: mboundView1 gets mCallback152 (id 1, which sends 5) and the
            // label built from 5.
            this.mboundView1.setMyOnClickListener(mCallback152);
            this.mboundView1.setMyValue(fiveSecondsText);
            this.mboundView2.setMyOnClickListener(mCallback153);
            this.mboundView2.setMyValue(tenSecondsText);
            this.mboundView3.setMyOnClickListener(mCallback154);
            this.mboundView3.setMyValue(fifteenSecondsText);
            this.mboundView4.setMyOnClickListener(mCallback155);
            this.mboundView4.setMyValue(thirtySecondsText);
            this.mboundView5.setMyOnClickListener(mCallback156);
            this.mboundView5.setMyValue(fortyFiveSecondsText);
            this.mboundView6.setMyOnClickListener(mCallback157);
            this.mboundView6.setMyValue(sixtySecondsText);
            // safeUnbox turns a null Boolean into false, so the row holding the always-on button
            // is GONE unless the product config reports true.
            this.mboundView7.setVisibility(
                androidx.databinding.ViewDataBinding.safeUnbox(com.prisavan.module_service.device_manager.DeviceConfigManager.getProductConfigs().hasAlwaysOn())
                    ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView8.setMyOnClickListener(mCallback158);
            this.mboundView8.setMyValue(alwaysOnText);
        }
        // Selection is refreshed under its own bit, so a value change moves the highlight without
        // rebuilding labels or listeners.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setMySelected(isFiveSelected);
            this.mboundView2.setMySelected(isTenSelected);
            this.mboundView3.setMySelected(isFifteenSelected);
            this.mboundView4.setMySelected(isThirtySelected);
            this.mboundView5.setMySelected(isFortyFiveSelected);
            this.mboundView6.setMySelected(isSixtySelected);
            this.mboundView8.setMySelected(isAlwaysOnSelected);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        switch(sourceId) {
            case 1: {
                // onChangeValueCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onChangeValueCommand = mOnChangeValueCommand;
                if (onChangeValueCommand != null) {
                    // Example: tapping mboundView1, whose callback has id 1, sends 5 to the
                    // command.
                    onChangeValueCommand.execute(java.lang.Integer.valueOf(5));
                }
                break;
            }
            case 2: {
                // onChangeValueCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onChangeValueCommand = mOnChangeValueCommand;
                if (onChangeValueCommand != null) {
                    onChangeValueCommand.execute(java.lang.Integer.valueOf(10));
                }
                break;
            }
            case 3: {
                // onChangeValueCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onChangeValueCommand = mOnChangeValueCommand;
                if (onChangeValueCommand != null) {
                    onChangeValueCommand.execute(java.lang.Integer.valueOf(15));
                }
                break;
            }
            case 4: {
                // onChangeValueCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onChangeValueCommand = mOnChangeValueCommand;
                if (onChangeValueCommand != null) {
                    onChangeValueCommand.execute(java.lang.Integer.valueOf(30));
                }
                break;
            }
            case 5: {
                // onChangeValueCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onChangeValueCommand = mOnChangeValueCommand;
                if (onChangeValueCommand != null) {
                    onChangeValueCommand.execute(java.lang.Integer.valueOf(45));
                }
                break;
            }
            case 6: {
                // onChangeValueCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onChangeValueCommand = mOnChangeValueCommand;
                if (onChangeValueCommand != null) {
                    onChangeValueCommand.execute(java.lang.Integer.valueOf(60));
                }
                break;
            }
            case 7: {
                // onChangeValueCommand, 65535 stands for always on
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onChangeValueCommand = mOnChangeValueCommand;
                if (onChangeValueCommand != null) {
                    // This equals the value that isAlwaysOnSelected tests for in executeBindings,
                    // so a current value set to it highlights mboundView8.
                    onChangeValueCommand.execute(java.lang.Integer.valueOf(65535));
                }
                break;
            }
        }
    }

}
