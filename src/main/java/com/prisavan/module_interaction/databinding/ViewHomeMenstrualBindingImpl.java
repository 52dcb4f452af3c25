/*
 * Drives the home menstrual card from a HomeMenstrualPresenter. Two observables on the presenter,
 * viewMode and menstrualTime, are watched in local slots 0 and 1. Their change handlers and
 * setPresenter set bits in mDirtyFlags and request a rebind. executeBindings reads only the parts
 * of the presenter that the dirty bits touch, then sets two row visibilities, two texts, the
 * card's click listener and the date text. The bits are 0x1 for viewMode, 0x2 for menstrualTime,
 * 0x8 for presenter and 0x10 for a full invalidation.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

public class ViewHomeMenstrualBindingImpl extends ViewHomeMenstrualBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The title and value views are found by id at slots 7 and 8. The other seven views, at
        // slots 0 to 6, come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_home_title, 7);
        sViewsWithIds.put(R.id.item_home_value, 8);
    }
    // views
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardHomeView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;

    public ViewHomeMenstrualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, one for each view index from 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewHomeMenstrualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are reserved: 0 for presenter.viewMode and 1 for
        // presenter.menstrualTime. The date view sits at slot 3.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.itemHomeDate.setTag(null);
        this.mboundView0 = (com.prisavan.module_interaction.ui.widget.DefaultCardHomeView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Sets 0x10 so that the first pass runs every block in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x19, 0x18 and 0x1a), so a full
                // invalidation refreshes all bound views.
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
        // 25 is the id of the "presenter" variable
        if (25 == variableId) {
            setPresenter((com.prisavan.module_interaction.ui.page.menstrual.HomeMenstrualPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.prisavan.module_interaction.ui.page.menstrual.HomeMenstrualPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x8 is in all three masks too. A new presenter therefore rereads viewMode, the click
            // listener and menstrualTime, and moves both registrations to the new presenter's
            // observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterViewMode((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.menstrual.HomeMenstrualPresenter.MenstrualViewModel>) object, fieldId);
            case 1 :
                return onChangePresenterMenstrualTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observable
    private boolean onChangePresenterViewMode(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.menstrual.HomeMenstrualPresenter.MenstrualViewModel> PresenterViewMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the viewMode handler, but marks 0x2.
     */
    private boolean onChangePresenterMenstrualTime(androidx.databinding.ObservableField<java.lang.String> PresenterMenstrualTime, int fieldId) {
        if (fieldId == 0) {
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
        // Copying and clearing the flags under the lock keeps any bits set during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModeClickListenerViewUIGONEViewUIVISIBLEViewModeIsMenstrualRecordedViewUIVISIBLEViewUIGONE = 0;
        android.text.SpannableStringBuilder viewModeOneText = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.menstrual.HomeMenstrualPresenter.MenstrualViewModel> presenterViewMode = null;
        int viewModeClickListenerViewUIGONEViewUIVISIBLEViewModeIsMenstrualRecordedViewUIVISIBLEViewUIGONE1 = 0;
        boolean viewModeIsMenstrualRecorded = false;
        android.view.View.OnClickListener presenterMenstrualClickListener = null;
        java.lang.String presenterMenstrualTimeGet = null;
        com.prisavan.module_interaction.ui.page.menstrual.HomeMenstrualPresenter presenter = this.mPresenter;
        com.prisavan.module_interaction.ui.page.menstrual.HomeMenstrualPresenter.MenstrualViewModel viewModePresenter = null;
        androidx.databinding.ObservableField<java.lang.String> presenterMenstrualTime = null;
        android.text.SpannableStringBuilder viewModeTwoName = null;

        // 0x1b is the union of the three masks below, so the presenter is read only when at least
        // one of them matches.
        if ((dirtyFlags & 0x1bL) != 0) {
            // For example, a new viewMode value sets 0x1. 0x1 & 0x19 is nonzero, so this block
            // runs. 0x1 & 0x18 and 0x1 & 0x1a are both zero, so the click listener and the date
            // are left alone.
            if ((dirtyFlags & 0x19L) != 0) {
                // read presenter.viewMode
                presenterViewMode = (presenter != null) ? presenter.viewMode : null;
                // Registering before get() keeps slot 0 tied to whichever ObservableField the
                // current presenter holds, or clears the slot when presenter is null.
                updateRegistration(0, presenterViewMode);
                // read presenter.viewMode.get()
                viewModePresenter = (presenterViewMode != null) ? presenterViewMode.get() : null;

                // With no presenter, or an empty viewMode, isMenstrualRecorded stays false and
                // both texts stay null.
                if (viewModePresenter != null) {
                    // read presenter.viewMode.get().isMenstrualRecorded
                    viewModeIsMenstrualRecorded = viewModePresenter.isMenstrualRecorded;
                    // read presenter.viewMode.get().oneText
                    viewModeOneText = viewModePresenter.oneText;
                    // read presenter.viewMode.get().twoName
                    viewModeTwoName = viewModePresenter.twoName;
                }
                if(viewModeIsMenstrualRecorded) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20L;
                }

                // read presenter.viewMode.get().isMenstrualRecorded ? View.VISIBLE : View.GONE
                viewModeClickListenerViewUIGONEViewUIVISIBLEViewModeIsMenstrualRecordedViewUIVISIBLEViewUIGONE = ((viewModeIsMenstrualRecorded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read presenter.viewMode.get().isMenstrualRecorded ? View.GONE : View.VISIBLE
                viewModeClickListenerViewUIGONEViewUIVISIBLEViewModeIsMenstrualRecordedViewUIVISIBLEViewUIGONE1 = ((viewModeIsMenstrualRecorded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Only presenter or full-invalidation bits reach here, since the listener is read as a
            // plain field. A null presenter yields a null listener, which clears the row's click
            // handling below.
            if ((dirtyFlags & 0x18L) != 0) {
                // read presenter.menstrualClickListener
                presenterMenstrualClickListener = (presenter != null) ? presenter.menstrualClickListener : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read presenter.menstrualTime
                presenterMenstrualTime = (presenter != null) ? presenter.menstrualTime : null;
                // Slot 1 follows presenter.menstrualTime in the same way that slot 0 follows
                // viewMode.
                updateRegistration(1, presenterMenstrualTime);
                // read presenter.menstrualTime.get()
                presenterMenstrualTimeGet = (presenterMenstrualTime != null) ? presenterMenstrualTime.get() : null;
            }
        }
        // mboundView2 and mboundView6 take turns being shown. Recorded gives 2 VISIBLE and 6 GONE.
        // Not recorded, including having no data, gives 2 GONE and 6 VISIBLE.
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView2.setVisibility(viewModeClickListenerViewUIGONEViewUIVISIBLEViewModeIsMenstrualRecordedViewUIVISIBLEViewUIGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModeTwoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModeOneText);
            this.mboundView6.setVisibility(viewModeClickListenerViewUIGONEViewUIVISIBLEViewModeIsMenstrualRecordedViewUIVISIBLEViewUIGONE1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView1.setOnClickListener(presenterMenstrualClickListener);
        }
        // For example, menstrualTime.set sets 0x2, and 0x2 & 0x1a is nonzero, so only the date
        // text is rewritten.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHomeDate, presenterMenstrualTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
