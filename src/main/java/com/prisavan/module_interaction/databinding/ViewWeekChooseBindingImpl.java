/*
 * Binds seven DefaultShadowButton day buttons to an observable list of selected day numbers and a
 * click command. Each button gets a string from ResourceUtils.getWeekPref and is marked selected
 * when days contains its day number. Clicking a button runs onDayClickCommand with that same
 * number. Setting days registers the list in observable slot 0 at once, so later mutations set the
 * days bit. executeBindings recomputes selection on a days change or a full invalidation, and
 * applies strings, corner radius and listeners only on a full invalidation. The command is read at
 * click time, so replacing it needs no view update.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.generated.callback.OnClickListener;
import com.prisavan.module_service.util.ResourceUtils;

/**
 * Implementing the listener interface routes every button click to _internalCallbackOnClick,
 * together with the source id its OnClickListener was built with.
 */
public class ViewWeekChooseBindingImpl extends ViewWeekChooseBinding implements OnClickListener.Listener {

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
    /**
     * Button n (1 to 7) gets getWeekPref(n) and day value (n + 5) % 7, which is used for both
     * selection and click. Example: this button, n = 1, gives (1 + 5) % 7 = 6; button 2 gives 7 %
     * 7 = 0.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView1;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView2;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView3;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView4;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView5;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView6;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback118;
    /**
     * Each callback field is tied to one button through the source id passed to its
     * OnClickListener in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback116;
    @Nullable
    private final android.view.View.OnClickListener mCallback114;
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    @Nullable
    private final android.view.View.OnClickListener mCallback115;
    @Nullable
    private final android.view.View.OnClickListener mCallback119;

    public ViewWeekChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight tagged views are mapped: index 0 is the root LinearLayout and 1 to 7 are the day
        // buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewWeekChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, is reserved for the days list; the command is a plain field
        // and is not observed.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback118 = new OnClickListener(this, 5);
        // The second argument is the sourceId seen in _internalCallbackOnClick. Callbacks 114 to
        // 120 get ids 1 to 7 and are attached to buttons 1 to 7 in the same order.
        mCallback116 = new OnClickListener(this, 3);
        mCallback114 = new OnClickListener(this, 1);
        mCallback120 = new OnClickListener(this, 7);
        mCallback117 = new OnClickListener(this, 4);
        mCallback115 = new OnClickListener(this, 2);
        mCallback119 = new OnClickListener(this, 6);
        // Queues the full first pass that sets strings, corner radii, listeners and selection.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is the full-rebind bit; it replaces the all-ones initial value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed by executeBindings counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variables are accepted and any other id returns false. A value of the wrong type
        // fails its cast with ClassCastException.
        if (BR.days == variableId) {
            setDays((androidx.databinding.ObservableArrayList<java.lang.Integer>) variable);
        }
        else if (BR.onDayClickCommand == variableId) {
            setOnDayClickCommand((me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDays(@Nullable androidx.databinding.ObservableArrayList<java.lang.Integer> Days) {
        // Unlike the command, the list is registered here at once, which also unhooks any previous
        // list; a null list only unregisters.
        updateRegistration(0, Days);
        this.mDays = Days;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.days);
        super.requestRebind();
    }
    public void setOnDayClickCommand(@Nullable me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> OnDayClickCommand) {
        this.mOnDayClickCommand = OnDayClickCommand;
        synchronized(this) {
            // Bit 0x2 is tested by no update block in executeBindings; clicks read
            // mOnDayClickCommand directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onDayClickCommand);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the days list, the only observed field.
                return onChangeDays((androidx.databinding.ObservableArrayList<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDays(androidx.databinding.ObservableArrayList<java.lang.Integer> Days, int fieldId) {
        // A list change is reported here and sets the days bit only when it arrives as BR._all.
        // Returning true tells the base class a rebind is needed.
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
        synchronized(this) {
            // Flags are read and zeroed together under the lock, so a change made during the pass
            // sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<java.lang.Integer> days = mDays;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onDayClickCommand = mOnDayClickCommand;
        java.lang.String myResourcesUtilsWeekPref1 = null;
        java.lang.String myResourcesUtilsWeekPref2 = null;
        java.lang.String myResourcesUtilsWeekPref3 = null;
        java.lang.String myResourcesUtilsWeekPref4 = null;
        java.lang.String myResourcesUtilsWeekPref5 = null;
        boolean daysContains1 = false;
        boolean daysContains6 = false;
        boolean daysContains5 = false;
        boolean daysContains2 = false;
        boolean daysContains3 = false;
        boolean daysContains0 = false;
        boolean daysContains4 = false;
        java.lang.String myResourcesUtilsWeekPref6 = null;
        java.lang.String myResourcesUtilsWeekPref7 = null;

        // 0x5 is a days change or a full invalidation; a command change alone (0x2) skips the
        // selection work.
        if ((dirtyFlags & 0x5L) != 0) {



                // With null days every contains result stays false, so no button is selected. The
                // int arguments are boxed to Integer, so elements match by value.
                if (days != null) {
                    // read days.contains(1)
                    daysContains1 = days.contains(1);
                    // read days.contains(6)
                    daysContains6 = days.contains(6);
                    // read days.contains(5)
                    daysContains5 = days.contains(5);
                    // read days.contains(2)
                    daysContains2 = days.contains(2);
                    // read days.contains(3)
                    daysContains3 = days.contains(3);
                    // read days.contains(0)
                    daysContains0 = days.contains(0);
                    // read days.contains(4)
                    daysContains4 = days.contains(4);
                }
        }
        // The strings depend on no variable, so they are fetched only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {


                // read ResourceUtils.getWeekPref(1)
                myResourcesUtilsWeekPref1 = ResourceUtils.getWeekPref(1);
                // read ResourceUtils.getWeekPref(2)
                myResourcesUtilsWeekPref2 = ResourceUtils.getWeekPref(2);
                // read ResourceUtils.getWeekPref(3)
                myResourcesUtilsWeekPref3 = ResourceUtils.getWeekPref(3);
                // read ResourceUtils.getWeekPref(4)
                myResourcesUtilsWeekPref4 = ResourceUtils.getWeekPref(4);
                // read ResourceUtils.getWeekPref(5)
                myResourcesUtilsWeekPref5 = ResourceUtils.getWeekPref(5);
                // read ResourceUtils.getWeekPref(6)
                myResourcesUtilsWeekPref6 = ResourceUtils.getWeekPref(6);
                // read ResourceUtils.getWeekPref(7)
                myResourcesUtilsWeekPref7 = ResourceUtils.getWeekPref(7);
        }
        // Fetch and apply share the 0x4 test, so the string locals are never applied while still
        // null.
        if ((dirtyFlags & 0x4L) != 0) {

            // Corner radius 30, click listener and string are set only on a full invalidation; a
            // later days or command change leaves them as they are.
            this.mboundView1.setAutoCornerRadius(30);
            this.mboundView1.setMyOnClickListener(mCallback114);
            this.mboundView1.setMyValue(myResourcesUtilsWeekPref1);
            this.mboundView2.setMyOnClickListener(mCallback115);
            this.mboundView2.setAutoCornerRadius(30);
            this.mboundView2.setMyValue(myResourcesUtilsWeekPref2);
            this.mboundView3.setAutoCornerRadius(30);
            this.mboundView3.setMyOnClickListener(mCallback116);
            this.mboundView3.setMyValue(myResourcesUtilsWeekPref3);
            this.mboundView4.setAutoCornerRadius(30);
            this.mboundView4.setMyOnClickListener(mCallback117);
            this.mboundView4.setMyValue(myResourcesUtilsWeekPref4);
            this.mboundView5.setAutoCornerRadius(30);
            this.mboundView5.setMyOnClickListener(mCallback118);
            this.mboundView5.setMyValue(myResourcesUtilsWeekPref5);
            this.mboundView6.setAutoCornerRadius(30);
            this.mboundView6.setMyOnClickListener(mCallback119);
            this.mboundView6.setMyValue(myResourcesUtilsWeekPref6);
            this.mboundView7.setAutoCornerRadius(30);
            this.mboundView7.setMyOnClickListener(mCallback120);
            this.mboundView7.setMyValue(myResourcesUtilsWeekPref7);
        }
        // Uses the contains results computed under the same 0x5 mask, so a null days list
        // deselects all seven buttons.
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: days holding 0 and 6 selects button 2 (contains(0)) and button 1
            // (contains(6)), the same values those buttons send when clicked.
            this.mboundView1.setMySelected(daysContains6);
            this.mboundView2.setMySelected(daysContains0);
            this.mboundView3.setMySelected(daysContains1);
            this.mboundView4.setMySelected(daysContains2);
            this.mboundView5.setMySelected(daysContains3);
            this.mboundView6.setMySelected(daysContains4);
            this.mboundView7.setMySelected(daysContains5);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case n runs the command with (n + 5) % 7: case 1 sends 6, case 2 sends 0, and so on up
        // to case 7, which sends 5. An id outside 1 to 7 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onDayClickCommand != null
                boolean onDayClickCommandJavaLangObjectNull = false;
                // onDayClickCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onDayClickCommand = mOnDayClickCommand;



                // A null command turns the click into a no-op instead of a NullPointerException.
                onDayClickCommandJavaLangObjectNull = (onDayClickCommand) != (null);
                if (onDayClickCommandJavaLangObjectNull) {






                    // Button 1: (1 + 5) % 7 = 6.
                    onDayClickCommand.execute(6);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onDayClickCommand != null
                boolean onDayClickCommandJavaLangObjectNull = false;
                // onDayClickCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onDayClickCommand = mOnDayClickCommand;



                onDayClickCommandJavaLangObjectNull = (onDayClickCommand) != (null);
                if (onDayClickCommandJavaLangObjectNull) {






                    // Button 2: (2 + 5) % 7 = 0, the wrap-around case.
                    onDayClickCommand.execute(0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // onDayClickCommand != null
                boolean onDayClickCommandJavaLangObjectNull = false;
                // onDayClickCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onDayClickCommand = mOnDayClickCommand;



                onDayClickCommandJavaLangObjectNull = (onDayClickCommand) != (null);
                if (onDayClickCommandJavaLangObjectNull) {






                    // Button 3: (3 + 5) % 7 = 1.
                    onDayClickCommand.execute(1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // onDayClickCommand != null
                boolean onDayClickCommandJavaLangObjectNull = false;
                // onDayClickCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onDayClickCommand = mOnDayClickCommand;



                onDayClickCommandJavaLangObjectNull = (onDayClickCommand) != (null);
                if (onDayClickCommandJavaLangObjectNull) {






                    // Button 4: (4 + 5) % 7 = 2.
                    onDayClickCommand.execute(2);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // onDayClickCommand != null
                boolean onDayClickCommandJavaLangObjectNull = false;
                // onDayClickCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onDayClickCommand = mOnDayClickCommand;



                onDayClickCommandJavaLangObjectNull = (onDayClickCommand) != (null);
                if (onDayClickCommandJavaLangObjectNull) {






                    // Button 5: (5 + 5) % 7 = 3.
                    onDayClickCommand.execute(3);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // onDayClickCommand != null
                boolean onDayClickCommandJavaLangObjectNull = false;
                // onDayClickCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onDayClickCommand = mOnDayClickCommand;



                onDayClickCommandJavaLangObjectNull = (onDayClickCommand) != (null);
                if (onDayClickCommandJavaLangObjectNull) {






                    // Button 6: (6 + 5) % 7 = 4.
                    onDayClickCommand.execute(4);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // onDayClickCommand != null
                boolean onDayClickCommandJavaLangObjectNull = false;
                // onDayClickCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onDayClickCommand = mOnDayClickCommand;



                onDayClickCommandJavaLangObjectNull = (onDayClickCommand) != (null);
                if (onDayClickCommandJavaLangObjectNull) {






                    // Button 7: (7 + 5) % 7 = 5, matching its contains(5) selection test.
                    onDayClickCommand.execute(5);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): days
        flag 1 (0x2L): onDayClickCommand
        flag 2 (0x4L): null
    flag mapping end*/
}
