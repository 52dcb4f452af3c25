/*
 * Binds a WatchWeatherPresenter's five observable fields to the weather settings views, and writes
 * switch changes back into the presenter. Setting the presenter or invalidating raises bits in
 * mDirtyFlags and requests a rebind. A change to an observed field arrives through onFieldChange,
 * which raises that field's bit. executeBindings later takes and clears those bits under the lock,
 * re-reads and re-registers each affected observable, and pushes visibility, switch state and text
 * into the views. The two inverse listeners carry the opposite direction: a toggled switch is
 * written into presenter.auto or presenter.manual, and that write comes back through onFieldChange
 * as an ordinary change.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityWatchWeatherBindingImpl extends ActivityWatchWeatherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so mapBindings has no nested bindings to build.
        sIncludes = null;
        // Views that have an id but no binding expression are listed here with their slot in the
        // bindings array. app_bar fills slot 9 and celsius_view fills slot 10, after the tagged
        // views in slots 0 to 8, which is why mapBindings is asked for 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 9);
        sViewsWithIds.put(R.id.celsius_view, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultSwitchView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultSwitchView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Two-way path for the first switch: it reads the switch's current value through
     * DefaultSwitchViewAdapter and stores it in presenter.auto. When presenter or presenter.auto
     * is null, the value is dropped and nothing is written. mPresenter is copied into a local
     * first so that the null check and the write use the same object.
     */
    private InverseBindingListener mboundView1valueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.auto.get()
            //         is presenter.auto.set((boolean) callbackArg_0)
            java.lang.Boolean callbackArg_0 = com.prisavan.module_interaction.ui.binding.DefaultSwitchViewAdapter.getValue(mboundView1);
            // localize variables for thread safety
            // presenter.auto != null
            boolean presenterAutoGet = false;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            com.prisavan.module_interaction.ui.page.weather.WatchWeatherPresenter presenter = mPresenter;
            // presenter.auto
            androidx.databinding.ObservableBoolean presenterAuto = null;


            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterAuto = presenter.auto;

                presenterAutoGet = (presenterAuto) != (null);
                if (presenterAutoGet) {




                    // Setting the ObservableBoolean notifies its listeners. Once executeBindings
                    // has registered this binding under id 3, that includes this binding, so the
                    // change returns as an ordinary rebind of the auto views.
                    presenterAuto.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path as above for the second switch, writing into presenter.manual, which this
     * binding observes under local id 0.
     */
    private InverseBindingListener mboundView4valueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.manual.get()
            //         is presenter.manual.set((boolean) callbackArg_0)
            java.lang.Boolean callbackArg_0 = com.prisavan.module_interaction.ui.binding.DefaultSwitchViewAdapter.getValue(mboundView4);
            // localize variables for thread safety
            // presenter.manual != null
            boolean presenterManualGet = false;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter.manual
            androidx.databinding.ObservableBoolean presenterManual = null;
            // presenter
            com.prisavan.module_interaction.ui.page.weather.WatchWeatherPresenter presenter = mPresenter;


            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterManual = presenter.manual;

                presenterManualGet = (presenterManual) != (null);
                if (presenterManualGet) {




                    presenterManual.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills an 11-slot array: indices 0 to 8 come from the
     * views' binding tags, and 9 and 10 come from sViewsWithIds.
     */
    public ActivityWatchWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityWatchWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the number of observables this binding can watch, matching local ids
        // 0 to 4 used by updateRegistration and onFieldChange. Slots 9, 10 and 6 become the base
        // class's app bar, celsius view and manual city view fields.
        super(bindingComponent, root, 5
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[6]
            );
        // Clearing the tag removes the marker mapBindings used to find each view, leaving the
        // view's tag free.
        this.manualCityView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.DefaultSwitchView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.prisavan.module_interaction.ui.widget.DefaultSwitchView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        // The root is tagged with this binding, and invalidateAll then schedules the first full
        // pass, so every view gets its initial state and the switch listeners get attached.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, since 0x40 alone is enough. Every group mask in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70) contains it, so the next pass
                // refreshes all views, and it is the only bit that reattaches both inverse
                // listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any unprocessed bit counts as pending, whether it came from invalidateAll, setPresenter
        // or an observable change.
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
        if (BR.presenter == variableId) {
            setPresenter((com.prisavan.module_interaction.ui.page.weather.WatchWeatherPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.prisavan.module_interaction.ui.page.weather.WatchWeatherPresenter Presenter) {
        // The field is written before the flag so the pass that reads mPresenter sees the new
        // object. Bit 0x20 is in every group mask, so all five observables are read again from the
        // new presenter and re-registered, which replaces the registrations on the old presenter's
        // fields.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterManual((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePresenterCelsius((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePresenterManualValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePresenterAuto((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePresenterAutoValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterManual(androidx.databinding.ObservableBoolean PresenterManual, int fieldId) {
        // Only a change reported for the whole object (BR._all) marks the field dirty, which is
        // how ObservableBoolean and ObservableField report a set. Returning true tells the base
        // class to schedule a rebind; the four handlers below follow the same pattern, each with
        // its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterCelsius(androidx.databinding.ObservableBoolean PresenterCelsius, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterManualValue(androidx.databinding.ObservableField<java.lang.String> PresenterManualValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterAuto(androidx.databinding.ObservableBoolean PresenterAuto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterAutoValue(androidx.databinding.ObservableField<java.lang.String> PresenterAutoValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock, so a change that arrives while views are
        // being updated sets fresh bits and gets its own pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the presenter or a field is null: booleans stay false and
        // strings null. The manual and auto views then end up GONE, both switches off, mboundView7
        // GONE and mboundView8 VISIBLE.
        int presenterManualVisibleVmAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int presenterCelsiueUnitVisibleVmAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        int presenterCelsiusGetAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        com.prisavan.module_interaction.ui.page.weather.WatchWeatherPresenter presenter = mPresenter;
        androidx.databinding.ObservableBoolean presenterManual = null;
        java.lang.String presenterAutoValue = null;
        boolean presenterManualGet = false;
        int presenterAutoVisibleVmAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        java.lang.String presenterManualValueGet = null;
        boolean presenterAutoGet = false;
        androidx.databinding.ObservableField<java.lang.String> presenterManualValue = null;
        androidx.databinding.ObservableBoolean presenterCelsius = null;
        androidx.databinding.ObservableBoolean presenterAuto = null;
        androidx.databinding.ObservableField<java.lang.String> presenterAutoValue1 = null;
        boolean presenterCelsiusGet = false;

        // 0x7f covers bits 0 to 6: the five fields, the presenter and the full-refresh bit. When
        // none of them is set there is nothing to read, and none of the view updates after the
        // batch fire either.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 = 0x40 (full refresh) | 0x20 (presenter) | 0x01 (manual), so the manual
            // group is recomputed when any of the three is set.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (presenter != null) {
                        // read presenter.manual
                        presenterManual = presenter.manual;
                    }
                    // Registers this binding as a listener on the current manual observable under
                    // id 0 and drops whatever was registered under that id before; passing null
                    // only unregisters.
                    updateRegistration(0, presenterManual);


                    if (presenterManual != null) {
                        // read presenter.manual.get()
                        presenterManualGet = presenterManual.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(presenterManualGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read presenter.manual.get() ? VISIBLE : GONE
                    presenterManualVisibleVmAndroidViewViewGONEAndroidViewViewVISIBLE = ((presenterManualGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: with presenter.celsius true, the first value is VISIBLE and the second
            // GONE, so mboundView7 shows and mboundView8 hides. False swaps them, so exactly one
            // of the two image views is shown.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (presenter != null) {
                        // read presenter.celsius
                        presenterCelsius = presenter.celsius;
                    }
                    updateRegistration(1, presenterCelsius);


                    if (presenterCelsius != null) {
                        // read presenter.celsius.get()
                        presenterCelsiusGet = presenterCelsius.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(presenterCelsiusGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read presenter.celsius.get() ? VISIBLE : GONE
                    presenterCelsiueUnitVisibleVmAndroidViewViewVISIBLEAndroidViewViewGONE = ((presenterCelsiusGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read presenter.celsius.get() ? GONE : VISIBLE
                    presenterCelsiusGetAndroidViewViewGONEAndroidViewViewVISIBLE = ((presenterCelsiusGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // manualValue only feeds the center text of manualCityView, so no visibility is
            // derived in this group.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (presenter != null) {
                        // read presenter.manualValue
                        presenterManualValue = presenter.manualValue;
                    }
                    updateRegistration(2, presenterManualValue);


                    if (presenterManualValue != null) {
                        // read presenter.manualValue.get()
                        presenterManualValueGet = presenterManualValue.get();
                    }
            }
            // Mask 0x68 = 0x40 | 0x20 | 0x08. The result drives the first switch and the
            // visibility of mboundView2 and mboundView3.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (presenter != null) {
                        // read presenter.auto
                        presenterAuto = presenter.auto;
                    }
                    updateRegistration(3, presenterAuto);


                    if (presenterAuto != null) {
                        // read presenter.auto.get()
                        presenterAutoGet = presenterAuto.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(presenterAutoGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read presenter.auto.get() ? VISIBLE : GONE
                    presenterAutoVisibleVmAndroidViewViewVISIBLEAndroidViewViewGONE = ((presenterAutoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The autoValue string goes into mboundView3, which the auto group may hide; the text
            // is still set while the view is GONE.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (presenter != null) {
                        // read presenter.autoValue
                        presenterAutoValue1 = presenter.autoValue;
                    }
                    updateRegistration(4, presenterAutoValue1);


                    if (presenterAutoValue1 != null) {
                        // read presenter.autoValue.get()
                        presenterAutoValue = presenterAutoValue1.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // manualCityView and mboundView5 share one visibility and are both shown only while
            // presenter.manual is true. The second switch mirrors the same value.
            this.manualCityView.setVisibility(presenterManualVisibleVmAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.mboundView4.setValue(presenterManualGet);
            this.mboundView5.setVisibility(presenterManualVisibleVmAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.manualCityView.setCenterText(presenterManualValueGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The first switch is set from presenter.auto. A user toggle reaches presenter.auto
            // through mboundView1valueAttrChanged, and its notification leads back here.
            this.mboundView1.setValue(presenterAutoGet);
            this.mboundView2.setVisibility(presenterAutoVisibleVmAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.mboundView3.setVisibility(presenterAutoVisibleVmAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        // Listeners are attached only on a full refresh, that is, after invalidateAll. Replacing
        // the presenter needs no re-attachment because each listener reads mPresenter at the
        // moment it fires.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setValueAttrChanged(mboundView1valueAttrChanged);
            this.mboundView4.setValueAttrChanged(mboundView4valueAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Goes through TextViewBindingAdapter rather than calling setText directly; that
            // adapter skips the update when the new text equals the text already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, presenterAutoValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Uses the two opposite values derived in the celsius group, so the pair always
            // switches together.
            this.mboundView7.setVisibility(presenterCelsiueUnitVisibleVmAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.mboundView8.setVisibility(presenterCelsiusGetAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.manual
        flag 1 (0x2L): presenter.celsius
        flag 2 (0x4L): presenter.manualValue
        flag 3 (0x8L): presenter.auto
        flag 4 (0x10L): presenter.autoValue
        flag 5 (0x20L): presenter
        flag 6 (0x40L): null
        flag 7 (0x80L): presenter.celsius.get() false
        flag 8 (0x100L): presenter.celsius.get() true
        flag 9 (0x200L): presenter.celsius.get() false
        flag 10 (0x400L): presenter.celsius.get() true
        flag 11 (0x800L): presenter.auto.get() false
        flag 12 (0x1000L): presenter.auto.get() true
        flag 13 (0x2000L): presenter.manual.get() false
        flag 14 (0x4000L): presenter.manual.get() true
    flag mapping end*/
}
