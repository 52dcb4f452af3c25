/*
 * Keeps the watch face editing screen's views in step with a WatchfaceEditViewModel through a
 * bitmask of dirty flags. Setting the model, invalidating, or a change in one of the model's three
 * ObservableBoolean fields ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the mask and recomputes only the visibilities whose bits are set. isEditable
 * drives the two inner LinearLayouts, isMove the four arrow icons, and showDeleteBg together with
 * DeviceDifferenceManager.isHA02() decides which of the two delete icons may show. Two click
 * callbacks on the app bar forward to the model, which is read at click time.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each click wrapper created in the constructor calls
 * back into _internalCallbackOnClick with its own source id.
 */
@SuppressWarnings("unchecked")
public class ActivityEditWatchfaceBindingImpl extends ActivityEditWatchfaceBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that only carry an id map to binding slots 10 to 24. Slots 0 to 9 hold the views
        // used in expressions, which are found through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.act_iv_wallpaper, 10);
        sViewsWithIds.put(R.id.act_iv_weather, 11);
        sViewsWithIds.put(R.id.act_iv_clock, 12);
        sViewsWithIds.put(R.id.act_iv_battery, 13);
        sViewsWithIds.put(R.id.act_watchface_edit_fl_bg, 14);
        sViewsWithIds.put(R.id.watch_edit_preview_rectangle, 15);
        sViewsWithIds.put(R.id.act_watchface_edit_decal_ha01, 16);
        sViewsWithIds.put(R.id.watch_edit_preview_round, 17);
        sViewsWithIds.put(R.id.act_watchface_edit_decal_ha02, 18);
        sViewsWithIds.put(R.id.act_iv_date, 19);
        sViewsWithIds.put(R.id.act_iv_time, 20);
        sViewsWithIds.put(R.id.act_iv_exercise, 21);
        sViewsWithIds.put(R.id.act_iv_heart_rate, 22);
        sViewsWithIds.put(R.id.act_watchface_edit_tab_layout, 23);
        sViewsWithIds.put(R.id.act_watchface_edit_page, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback40;
    /**
     * Bit meanings: 0x1 isEditable changed, 0x2 isMove changed, 0x4 showDeleteBg changed, 0x8 new
     * model, 0x10 full refresh. Masks such as 0x19 combine one field bit with 0x8 and 0x10, so a
     * view updates when its own field changes, the model is replaced, or everything is refreshed.
     * The all-ones start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEditWatchfaceBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the slot count, one entry of the bindings array per index 0 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityEditWatchfaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of tracked observables: isEditable, isMove and showDeleteBg as local ids
        // 0, 1 and 2. The array indices here must agree with sViewsWithIds and with the layout's
        // tag numbers.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.prisavan.module_interaction.ui.widget.WatchfaceHADecalView) bindings[16]
            , (com.prisavan.module_interaction.ui.widget.WatchfaceHADecalView) bindings[18]
            , (android.widget.FrameLayout) bindings[14]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[5]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[3]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[6]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[24]
            , (com.prisavan.module_interaction.ui.widget.SlidingTabLayout) bindings[23]
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (com.lihang.ShadowLayout) bindings[15]
            , (com.prisavan.module_interaction.ui.widget.CircleRelativeLayout) bindings[17]
            );
        // Clears the binding tag each of these views carried in the inflated layout, now that
        // mapBindings has located it.
        this.actIvDelete.setTag(null);
        this.actIvHaDelete.setTag(null);
        this.actWatchfaceEditMenuDown.setTag(null);
        this.actWatchfaceEditMenuLeft.setTag(null);
        this.actWatchfaceEditMenuRight.setTag(null);
        this.actWatchfaceEditMenuUp.setTag(null);
        this.appBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding, so a later lookup on the same root finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 1);
        // Together with mCallback39 (source id 1), this listener (source id 2) routes clicks into
        // _internalCallbackOnClick.
        mCallback40 = new OnClickListener(this, 2);
        // Must run after the listeners exist, because the first pass, triggered by the 0x10 bit,
        // attaches them to appBar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing. 0x10 alone matches every mask checked in
                // executeBindings, since each of them includes 0x10; the 0x5000 bits are added
                // during the pass itself.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is the only variable; any other id returns false so the caller can tell the
        // variable was not taken. An object of the wrong type for BR.vm fails the cast with
        // ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.WatchfaceEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceEditViewModel Vm) {
        // The field is written before the flag is set, so the pass requested below reads the new
        // model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners on the binding itself that BR.vm changed, separately from refreshing the
        // views.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is
        // isEditable, 1 is isMove and 2 is showDeleteBg. Returning true makes the base class
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmIsMove((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmShowDeleteBg((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsEditable(androidx.databinding.ObservableBoolean VmIsEditable, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean reports a new value with BR._all, so only that id marks 0x1; any
            // other id returns false and triggers nothing.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmIsMove(androidx.databinding.ObservableBoolean VmIsMove, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // Marks 0x2, which brings the four arrow icons into the next pass through mask
                    // 0x1a.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmShowDeleteBg(androidx.databinding.ObservableBoolean VmShowDeleteBg, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // Marks 0x4, which reaches both delete icons through mask 0x1c.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the mask and clears it in one locked step, so a change arriving during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxVmIsEditableInt0 = 0;
        androidx.databinding.ObservableBoolean vmIsEditable = null;
        boolean vmIsEditable0 = false;
        boolean vmShowDeleteBgGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxVmShowDeleteBgInt01 = 0;
        androidx.databinding.ObservableBoolean vmShowDeleteBg = null;
        androidx.databinding.ObservableBoolean vmIsMove = null;
        boolean vmIsMove0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxVmIsMoveInt0 = 0;

        com.prisavan.module_interaction.ui.page.customize.WatchfaceEditViewModel vm = mVm;
        int actIvDeleteVisibility = 0;
        int actIvHaDeleteVisibility = 0;
        boolean compatIsHA02 = false;

        // 0x1b is the union of the isEditable mask 0x19 and the isMove mask 0x1a.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.isEditable
                        vmIsEditable = vm.isEditable;
                    }
                    // Registers a listener on the current isEditable as slot 0 and replaces any
                    // earlier one, so its next change calls onFieldChange. With no model, null is
                    // registered and listening stops.
                    updateRegistration(0, vmIsEditable);


                    // With no model or no observable, vmIsEditable0 stays false, so both editing
                    // panels become INVISIBLE rather than GONE and keep their space in the layout.
                    if (vmIsEditable != null) {
                        // read vm.isEditable.get()
                        vmIsEditable0 = vmIsEditable.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(vmIsEditable0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read vm.isEditable.get() ? View.VISIBLE : View.INVISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxVmIsEditableInt0 = ((vmIsEditable0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.isMove
                        vmIsMove = vm.isMove;
                    }
                    // Slot 1 follows isMove in the same way. True shows the four arrow icons;
                    // false or a missing model makes them INVISIBLE.
                    updateRegistration(1, vmIsMove);


                    if (vmIsMove != null) {
                        // read vm.isMove.get()
                        vmIsMove0 = vmIsMove.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(vmIsMove0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read vm.isMove.get() ? View.VISIBLE : View.INVISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxVmIsMoveInt0 = ((vmIsMove0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }

        // isHA02() is read only on passes that touch the delete icons. It is a plain static call
        // with no listener, so a change in its answer shows only at the next pass that has 0x4,
        // 0x8 or 0x10 set.
        if ((dirtyFlags & 0x1cL) != 0) {



                    // read com.prisavan.module_service.device_manager.DeviceDifferenceManager.isHA02()
                    compatIsHA02 = com.prisavan.module_service.device_manager.DeviceDifferenceManager.isHA02();
                if((dirtyFlags & 0x1cL) != 0) {
                    // Exactly one of 0x1000 (not HA02) and 0x4000 (HA02) gets set on this branch.
                    // The 0x5000 check below therefore passes on every 0x1c pass, and showDeleteBg
                    // is read whichever device branch applies.
                    if(compatIsHA02) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(compatIsHA02) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
        }

        if ((dirtyFlags & 0x5000L) != 0) {

                    if (vm != null) {
                        // read vm.showDeleteBg
                        vmShowDeleteBg = vm.showDeleteBg;
                    }
                    // Because it is reached through 0x5000, slot 2 is re-registered on every 0x1c
                    // pass.
                    updateRegistration(2, vmShowDeleteBg);


                    if (vmShowDeleteBg != null) {
                        // read vm.showDeleteBg.get()
                        vmShowDeleteBgGet = vmShowDeleteBg.get();
                    }
                // Unlike the other two fields, a false showDeleteBg maps to GONE, so a hidden
                // delete icon takes no space.
                if((dirtyFlags & 0x5000L) != 0) {
                    if(vmShowDeleteBgGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read vm.showDeleteBg.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxVmShowDeleteBgInt01 = ((vmShowDeleteBgGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // At most one delete icon can be visible. For example, isHA02() true with showDeleteBg
        // true gives actIvDelete GONE and actIvHaDelete VISIBLE; isHA02() false gives the reverse.
        // showDeleteBg false or a null model leaves both GONE.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read isHA02() ? View.GONE : (vm.showDeleteBg.get() ? View.VISIBLE : View.GONE)
                actIvDeleteVisibility = ((compatIsHA02) ? (android.view.View.GONE) : (androidxDatabindingViewDataBindingSafeUnboxVmShowDeleteBgInt01));
                // read isHA02() ? (vm.showDeleteBg.get() ? View.VISIBLE : View.GONE) : View.GONE
                actIvHaDeleteVisibility = ((compatIsHA02) ? (androidxDatabindingViewDataBindingSafeUnboxVmShowDeleteBgInt01) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x1cL) != 0) {

                this.actIvDelete.setVisibility(actIvDeleteVisibility);
                this.actIvHaDelete.setVisibility(actIvHaDeleteVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                this.actWatchfaceEditMenuDown.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsMoveInt0);
                this.actWatchfaceEditMenuLeft.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsMoveInt0);
                this.actWatchfaceEditMenuRight.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsMoveInt0);
                this.actWatchfaceEditMenuUp.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsMoveInt0);
        }
        // The app bar listeners do not depend on the model, so only the full refresh bit attaches
        // them: once after construction and again after each invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.appBar.setOnAction0ClickListener(mCallback39);
            this.appBar.setOnBackClickListener(mCallback40);
        }
        // 0x19 covers an isEditable change, a new model or a full refresh; both panels always
        // share one visibility.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsEditableInt0);
            this.mboundView9.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsEditableInt0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId is the id given to each OnClickListener in the constructor: 1 is the app bar's
        // action button, 2 its back button.
        switch(sourceId) {
        case 1: {
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.prisavan.module_interaction.ui.page.customize.WatchfaceEditViewModel vm = mVm;



            // mVm is read at click time, so a click before setVm, or after setVm(null), does
            // nothing.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.onUse();
            }
            break;
        }
        case 2: {
            // vm
            com.prisavan.module_interaction.ui.page.customize.WatchfaceEditViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.finishActivity();
            }
            break;
        }
        }
    }

}
