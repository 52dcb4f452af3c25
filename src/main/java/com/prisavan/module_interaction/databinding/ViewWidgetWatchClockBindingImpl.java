/*
 * Binds three observable strings (date, name and time) to the text views mboundView1 to
 * mboundView3 inside a LinearLayout. Each setter registers its ObservableField in its own slot,
 * sets one dirty bit and requests a rebind; later changes to a field arrive through onFieldChange
 * and set the same bit. executeBindings takes and clears the bits under the lock. It then reads
 * and writes only the fields whose own bit, or the full-rebind bit 0x8, is set, so updating the
 * time alone leaves the date and name text untouched.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;

public class ViewWidgetWatchClockBindingImpl extends ViewWidgetWatchClockBinding {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Bits are 0x1 date, 0x2 name, 0x4 time and 0x8 full rebind. The masks 0x9, 0xa and 0xc each
     * pair one field bit with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ViewWidgetWatchClockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots, matching the indices 0 to 3 cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewWidgetWatchClockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three observable slots: 0 for date, 1 for name, 2 for time.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.date == variableId) {
            setDate((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.name == variableId) {
            setName((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.time == variableId) {
            setTime((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDate(@Nullable androidx.databinding.ObservableField<java.lang.String> Date) {
        // The slot number here must agree with the case in onFieldChange; otherwise changes to
        // this field would mark the wrong dirty bit.
        updateRegistration(0, Date);
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }
    public void setName(@Nullable androidx.databinding.ObservableField<java.lang.String> Name) {
        updateRegistration(1, Name);
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    public void setTime(@Nullable androidx.databinding.ObservableField<java.lang.String> Time) {
        updateRegistration(2, Time);
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the slot the observable was registered in, because all three slots
        // hold the same ObservableField type.
        switch (localFieldId) {
            case 0 :
                return onChangeDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDate(androidx.databinding.ObservableField<java.lang.String> Date, int fieldId) {
        // ObservableField reports a new value with BR._all, so any date change lands here and
        // marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(androidx.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTime(androidx.databinding.ObservableField<java.lang.String> Time, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> date = mDate;
        java.lang.String dateGet = null;
        androidx.databinding.ObservableField<java.lang.String> name = mName;
        java.lang.String nameGet = null;
        androidx.databinding.ObservableField<java.lang.String> time = mTime;
        java.lang.String timeGet = null;

        if ((dirtyFlags & 0x9L) != 0) {


                // A null field leaves dateGet null, and that null is what setText receives below.
                if (date != null) {
                    // read Observable.date
                    dateGet = date.get();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {


                if (name != null) {
                    // read Observable.name
                    nameGet = name.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {


                if (time != null) {
                    // read Observable.time
                    timeGet = time.get();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Each text view is written only under the same mask that guarded its read, so a field
            // skipped this pass is never overwritten with the null default.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dateGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, nameGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, timeGet);
        }
    }

}
