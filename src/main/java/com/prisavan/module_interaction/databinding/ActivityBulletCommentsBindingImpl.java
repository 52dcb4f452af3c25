/*
 * Keeps the bullet-comments screen in step with its model through one dirty-bit word. setVm,
 * invalidateAll and the field-change callbacks each OR bits into mDirtyFlags under the object's
 * lock, and executeBindings takes and clears them before touching any view. During binding, each
 * observable read from the model is registered in local slot 0 to 11, so a later change to it
 * arrives in onFieldChange with that slot number and raises only its own bit. Clicks on thirteen
 * text views reach _internalCallbackOnClick through listeners built in the constructor. Those
 * listeners must exist before invalidateAll triggers the first binding that attaches them.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds BulletCommentsViewModel to activity_bullet_comments: the on/off switch (vm.openSwitch,
 * vm.openSwitchListener), the size, big-style and scroll selectors (vm.switchBulletSizeItem,
 * vm.switchBulletStyleItem, vm.switchBulletScrollItem; the chosen one is selected), the seven small
 * styles (vm.switchBulletStyleSmallItem; each shows its place in the list, vm.smallSytleN) and
 * the big text. Dirty bits: 0x1 vm.openSwitch, 0x2 vm.selectSizeItem, 0x4 vm.selectStyleBigItem,
 * 0x8 vm.selectScrollItem, 0x10 to 0x400 vm.smallSytle1 to 7, 0x800 vm.bigStyleText, 0x1000 vm,
 * 0x2000 full rebind.
 */
public class ActivityBulletCommentsBindingImpl extends ActivityBulletCommentsBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that only need a typed field get slots 15 to 28 by id. Slots 1 to 14 hold the
        // views with bound expressions, which mapBindings finds by their layout tags, and slot 0
        // is the root. The array size 29 in the constructor is one more than the highest slot, 28.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 15);
        sViewsWithIds.put(R.id.btn_bullet_bottom, 16);
        sViewsWithIds.put(R.id.btn_bullet_done, 17);
        sViewsWithIds.put(R.id.btn_bullet_view, 18);
        sViewsWithIds.put(R.id.edit_custom, 19);
        sViewsWithIds.put(R.id.iv_scroll_gif, 20);
        sViewsWithIds.put(R.id.iv_scroll_gif_fang, 21);
        sViewsWithIds.put(R.id.layout_circle, 22);
        sViewsWithIds.put(R.id.layout_rectangle, 23);
        sViewsWithIds.put(R.id.recyclerView, 24);
        sViewsWithIds.put(R.id.recyclerView1, 25);
        sViewsWithIds.put(R.id.rl_bullet_big_text_fang, 26);
        sViewsWithIds.put(R.id.rl_bullet_big_text_round, 27);
        sViewsWithIds.put(R.id.watch_edit_preview_rectangle, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This view is passed to CompoundButtonBindingAdapter.setChecked below, so it must be a
     * CompoundButton. Its click listener is taken from the model, not from this class.
     */
    @NonNull
    private final com.kyleduo.switchbutton.SwitchButton mboundView1;
    /**
     * Views 2 to 14 pair with click source ids 1 to 13. Views 2 and 3 are the size choices, 4 to
     * 10 the small styles, 11 and 12 the big styles, and 13 and 14 the scroll modes. Each one's
     * selected state is set in executeBindings from the model.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;

    public ActivityBulletCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 29-slot array that the private
        // constructor unpacks into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityBulletCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable slots the base class tracks for this binding. It
        // matches the slots 0 to 11 used by updateRegistration in executeBindings and by the
        // switch in onFieldChange.
        super(bindingComponent, root, 12
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.lihang.ShadowLayout) bindings[28]
            );
        // Slots 0 to 14 stay private to this class, while slots 15 to 28 were handed to the base
        // class above. The casts fail with a ClassCastException if the layout puts a different
        // view type in a slot.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.kyleduo.switchbutton.SwitchButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        setRootTag(root);
        // listeners
        mCallback240 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id handed back to _internalCallbackOnClick.
        // mCallback240 carries 1, this one carries 2, and so on up to 13 for mCallback252,
        // matching views 2 to 14 in order.
        mCallback241 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        mCallback242 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 3);
        mCallback243 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 4);
        mCallback244 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 5);
        mCallback245 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 6);
        mCallback246 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 7);
        mCallback247 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 8);
        mCallback248 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 9);
        mCallback249 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 10);
        mCallback250 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 11);
        mCallback251 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 12);
        mCallback252 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 13);
        // Runs only after every listener exists, because the first binding it schedules runs the
        // 0x2000 block that attaches mCallback240 to mCallback252 to views 2 to 14.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2000 is set, yet every block in executeBindings tests a mask that
                // includes it (for example 0x2000 & 0x3001 is non-zero). So a full rebind rereads
                // and re-registers all twelve observables, resets the switch listener and
                // reattaches the thirteen click listeners, which no other bit does.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including bits raised by observable changes since the last
        // binding.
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
        // Only BR.vm is taken; any other id returns false and leaves the binding as it is. A value
        // of another type fails the cast with a ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.bullet_comments.BulletCommentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.bullet_comments.BulletCommentsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1000 is in every read mask, so a new model rereads all twelve observables,
            // moves the registrations to the new model's objects and replaces the switch's click
            // listener. Example: after setVm the flags are 0x1000, and 0x1000 & 0x2000 is zero, so
            // the text-view listeners are not reattached; they read mVm when clicked instead.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was given in updateRegistration. Slot 0 is
        // vm.openSwitch, slots 1 to 3 the three selected items, 4 to 10 smallSytle1 to 7, and 11
        // bigStyleText, and each cast relies on that order. An unknown slot returns false and
        // raises no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVmOpenSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmSelectSizeItem((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem>) object, fieldId);
            case 2 :
                return onChangeVmSelectStyleBigItem((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem>) object, fieldId);
            case 3 :
                return onChangeVmSelectScrollItem((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem>) object, fieldId);
            case 4 :
                return onChangeVmSmallSytle1((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmSmallSytle2((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeVmSmallSytle3((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeVmSmallSytle4((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeVmSmallSytle5((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeVmSmallSytle6((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeVmSmallSytle7((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeVmBigStyleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOpenSwitch(androidx.databinding.ObservableBoolean VmOpenSwitch, int fieldId) {
        // Only a whole-value change (BR._all) is handled, which is what a set on a single-value
        // observable reports. Returning true lets ViewDataBinding schedule a rebind. The bit
        // raised here limits that rebind to the switch's checked state, since 0x1 matches only the
        // 0x3001 masks.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises 0x2, which reruns only the read and write blocks that decide whether view 2 or view 3
     * is selected.
     */
    private boolean onChangeVmSelectSizeItem(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem> VmSelectSizeItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises 0x4, limiting the next pass to the selected state of views 11 and 12.
     */
    private boolean onChangeVmSelectStyleBigItem(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem> VmSelectStyleBigItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises 0x8, limiting the next pass to the selected state of views 13 and 14.
     */
    private boolean onChangeVmSelectScrollItem(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem> VmSelectScrollItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The seven small-style handlers raise one bit each, doubling per slot from 0x10 for
     * smallSytle1 to 0x400 for smallSytle7. Each bit refreshes the text and selection of one view,
     * from view 4 up to view 10.
     */
    private boolean onChangeVmSmallSytle1(androidx.databinding.ObservableInt VmSmallSytle1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSmallSytle2(androidx.databinding.ObservableInt VmSmallSytle2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSmallSytle3(androidx.databinding.ObservableInt VmSmallSytle3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSmallSytle4(androidx.databinding.ObservableInt VmSmallSytle4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSmallSytle5(androidx.databinding.ObservableInt VmSmallSytle5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSmallSytle6(androidx.databinding.ObservableInt VmSmallSytle6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSmallSytle7(androidx.databinding.ObservableInt VmSmallSytle7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises 0x800, so only the editCustom text is rewritten on the next pass.
     */
    private boolean onChangeVmBigStyleText(androidx.databinding.ObservableField<java.lang.String> VmBigStyleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives while views
        // are being updated sets its bit again. That schedules another pass rather than being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every block in this pass works from the same instance even if
        // setVm runs meanwhile. That later setVm raises 0x1000 again for the next pass.
        com.prisavan.module_interaction.ui.page.bullet_comments.BulletCommentsViewModel vm = mVm;
        // These locals start at the values used when the model, or one of its observables, is
        // null: no click listener, switch unchecked, no item selected and a null big text.
        android.view.View.OnClickListener vmOpenSwitchListener = null;
        androidx.databinding.ObservableBoolean vmOpenSwitch = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem> vmSelectSizeItem = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem> vmSelectStyleBigItem = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem> vmSelectScrollItem = null;
        androidx.databinding.ObservableInt vmSmallSytle1 = null;
        androidx.databinding.ObservableInt vmSmallSytle2 = null;
        androidx.databinding.ObservableInt vmSmallSytle3 = null;
        androidx.databinding.ObservableInt vmSmallSytle4 = null;
        androidx.databinding.ObservableInt vmSmallSytle5 = null;
        androidx.databinding.ObservableInt vmSmallSytle6 = null;
        androidx.databinding.ObservableInt vmSmallSytle7 = null;
        androidx.databinding.ObservableField<java.lang.String> vmBigStyleText = null;
        boolean vmOpenSwitchGet = false;
        com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem vmSelectSizeItemGet = null;
        com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem vmSelectStyleBigItemGet = null;
        com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem vmSelectScrollItemGet = null;
        boolean vmSelectSizeItemSize1 = false;
        boolean vmSelectSizeItemSize2 = false;
        boolean vmSelectStyleBigItemStyleBig1 = false;
        boolean vmSelectStyleBigItemStyleBig2 = false;
        boolean vmSelectScrollItemScrollScroll = false;
        boolean vmSelectScrollItemScrollFixed = false;
        java.lang.String vmBigStyleTextGet = null;
        int vmSmallSytle1Get = 0;
        java.lang.String vmSmallSytle1JavaLangObject1StringValueOfVmSmallSytle1 = null;
        int vmSmallSytle2Get = 0;
        java.lang.String vmSmallSytle2JavaLangObject1StringValueOfVmSmallSytle2 = null;
        int vmSmallSytle3Get = 0;
        java.lang.String vmSmallSytle3JavaLangObject1StringValueOfVmSmallSytle3 = null;
        int vmSmallSytle4Get = 0;
        java.lang.String vmSmallSytle4JavaLangObject1StringValueOfVmSmallSytle4 = null;
        int vmSmallSytle5Get = 0;
        java.lang.String vmSmallSytle5JavaLangObject1StringValueOfVmSmallSytle5 = null;
        int vmSmallSytle6Get = 0;
        java.lang.String vmSmallSytle6JavaLangObject1StringValueOfVmSmallSytle6 = null;
        int vmSmallSytle7Get = 0;
        java.lang.String vmSmallSytle7JavaLangObject1StringValueOfVmSmallSytle7 = null;

        // 0x3fff covers all fourteen bits, so the reads are skipped only when nothing is dirty.
        // The view writes after the batch test the same per-field masks again.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each block's mask is its own bit plus 0x1000 and 0x2000. Example: after
            // vm.openSwitch changes the flags are 0x1; 0x1 & 0x3001 is non-zero, so this block
            // runs, while 0x1 & 0x3002 is zero, so the size block is skipped.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (vm != null) {
                        // read vm.openSwitch
                        vmOpenSwitch = vm.openSwitch;
                    }
                    // Registration happens even when vmOpenSwitch is null, which drops the
                    // listener on whatever observable held slot 0 before, so a replaced or cleared
                    // model stops feeding this binding. With a non-null value, later changes
                    // arrive in onFieldChange as slot 0.
                    updateRegistration(0, vmOpenSwitch);


                    if (vmOpenSwitch != null) {
                        // read vm.openSwitch.get()
                        vmOpenSwitchGet = vmOpenSwitch.get();
                    }
            }

            if ((dirtyFlags & 0x3002L) != 0) {

                    if (vm != null) {
                        // read vm.selectSizeItem
                        vmSelectSizeItem = vm.selectSizeItem;
                    }
                    updateRegistration(1, vmSelectSizeItem);


                    // The get() result is compared by reference with BulletStyleItem.size_1 and
                    // size_2. A null item, or a null model, leaves both flags false, which clears
                    // the selection on views 2 and 3.
                    if (vmSelectSizeItem != null) {
                        // read vm.selectSizeItem.get()
                        vmSelectSizeItemGet = vmSelectSizeItem.get();
                    }


                    // read vm.selectSizeItem.get() == BulletStyleItem.size_1
                    vmSelectSizeItemSize1 = (vmSelectSizeItemGet) == (com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem.size_1);


                    // read vm.selectSizeItem.get() == BulletStyleItem.size_2
                    vmSelectSizeItemSize2 = (vmSelectSizeItemGet) == (com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem.size_2);
            }

            // The same pattern for the big styles, using slot 2 and bit 0x4 and feeding views 11
            // and 12.
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (vm != null) {
                        // read vm.selectStyleBigItem
                        vmSelectStyleBigItem = vm.selectStyleBigItem;
                    }
                    updateRegistration(2, vmSelectStyleBigItem);


                    if (vmSelectStyleBigItem != null) {
                        // read vm.selectStyleBigItem.get()
                        vmSelectStyleBigItemGet = vmSelectStyleBigItem.get();
                    }


                    // read vm.selectStyleBigItem.get() == BulletStyleItem.style_big_1
                    vmSelectStyleBigItemStyleBig1 = (vmSelectStyleBigItemGet) == (com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem.style_big_1);


                    // read vm.selectStyleBigItem.get() == BulletStyleItem.style_big_2
                    vmSelectStyleBigItemStyleBig2 = (vmSelectStyleBigItemGet) == (com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem.style_big_2);
            }

            // The same pattern for the scroll modes, using slot 3 and bit 0x8 and feeding views 13
            // and 14.
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (vm != null) {
                        // read vm.selectScrollItem
                        vmSelectScrollItem = vm.selectScrollItem;
                    }
                    updateRegistration(3, vmSelectScrollItem);


                    if (vmSelectScrollItem != null) {
                        // read vm.selectScrollItem.get()
                        vmSelectScrollItemGet = vmSelectScrollItem.get();
                    }


                    // read vm.selectScrollItem.get() == BulletStyleItem.scroll_scroll
                    vmSelectScrollItemScrollScroll = (vmSelectScrollItemGet) == (com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem.scroll_scroll);


                    // read vm.selectScrollItem.get() == BulletStyleItem.scroll_fixed
                    vmSelectScrollItemScrollFixed = (vmSelectScrollItemGet) == (com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem.scroll_fixed);
            }

            if ((dirtyFlags & 0x3010L) != 0) {

                    if (vm != null) {
                        // read vm.smallSytle1
                        vmSmallSytle1 = vm.smallSytle1;
                    }
                    // Slot 4 is watched from here on, so a set on smallSytle1 raises 0x10 through
                    // onFieldChange.
                    updateRegistration(4, vmSmallSytle1);


                    // The value -1 shows as empty text and, further down, as not selected; any
                    // other value shows in its decimal form. Example: smallSytle1 holding 2 gives
                    // the text "2" with view 4 selected, and holding -1 gives empty text with view
                    // 4 unselected.
                    if (vmSmallSytle1 != null) {
                        // read vm.smallSytle1.get()
                        vmSmallSytle1Get = vmSmallSytle1.get();
                    }


                    // read vm.smallSytle1.get() == -1 ? "" : String.valueOf(vm.smallSytle1.get())
                    vmSmallSytle1JavaLangObject1StringValueOfVmSmallSytle1 = ((vmSmallSytle1Get) == (-1)) ? ("") : (java.lang.String.valueOf(vmSmallSytle1Get));
            }

            // Slots 5 to 10 repeat this rule for smallSytle2 to 7, each with its own bit and its
            // own view from 5 to 10.
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (vm != null) {
                        // read vm.smallSytle2
                        vmSmallSytle2 = vm.smallSytle2;
                    }
                    updateRegistration(5, vmSmallSytle2);


                    if (vmSmallSytle2 != null) {
                        // read vm.smallSytle2.get()
                        vmSmallSytle2Get = vmSmallSytle2.get();
                    }


                    // read vm.smallSytle2.get() == -1 ? "" : String.valueOf(vm.smallSytle2.get())
                    vmSmallSytle2JavaLangObject1StringValueOfVmSmallSytle2 = ((vmSmallSytle2Get) == (-1)) ? ("") : (java.lang.String.valueOf(vmSmallSytle2Get));
            }

            if ((dirtyFlags & 0x3040L) != 0) {

                    if (vm != null) {
                        // read vm.smallSytle3
                        vmSmallSytle3 = vm.smallSytle3;
                    }
                    updateRegistration(6, vmSmallSytle3);


                    if (vmSmallSytle3 != null) {
                        // read vm.smallSytle3.get()
                        vmSmallSytle3Get = vmSmallSytle3.get();
                    }


                    // read vm.smallSytle3.get() == -1 ? "" : String.valueOf(vm.smallSytle3.get())
                    vmSmallSytle3JavaLangObject1StringValueOfVmSmallSytle3 = ((vmSmallSytle3Get) == (-1)) ? ("") : (java.lang.String.valueOf(vmSmallSytle3Get));
            }

            if ((dirtyFlags & 0x3080L) != 0) {

                    if (vm != null) {
                        // read vm.smallSytle4
                        vmSmallSytle4 = vm.smallSytle4;
                    }
                    updateRegistration(7, vmSmallSytle4);


                    if (vmSmallSytle4 != null) {
                        // read vm.smallSytle4.get()
                        vmSmallSytle4Get = vmSmallSytle4.get();
                    }


                    // read vm.smallSytle4.get() == -1 ? "" : String.valueOf(vm.smallSytle4.get())
                    vmSmallSytle4JavaLangObject1StringValueOfVmSmallSytle4 = ((vmSmallSytle4Get) == (-1)) ? ("") : (java.lang.String.valueOf(vmSmallSytle4Get));
            }

            if ((dirtyFlags & 0x3100L) != 0) {

                    if (vm != null) {
                        // read vm.smallSytle5
                        vmSmallSytle5 = vm.smallSytle5;
                    }
                    updateRegistration(8, vmSmallSytle5);


                    if (vmSmallSytle5 != null) {
                        // read vm.smallSytle5.get()
                        vmSmallSytle5Get = vmSmallSytle5.get();
                    }


                    // read vm.smallSytle5.get() == -1 ? "" : String.valueOf(vm.smallSytle5.get())
                    vmSmallSytle5JavaLangObject1StringValueOfVmSmallSytle5 = ((vmSmallSytle5Get) == (-1)) ? ("") : (java.lang.String.valueOf(vmSmallSytle5Get));
            }

            if ((dirtyFlags & 0x3200L) != 0) {

                    if (vm != null) {
                        // read vm.smallSytle6
                        vmSmallSytle6 = vm.smallSytle6;
                    }
                    updateRegistration(9, vmSmallSytle6);


                    if (vmSmallSytle6 != null) {
                        // read vm.smallSytle6.get()
                        vmSmallSytle6Get = vmSmallSytle6.get();
                    }


                    // read vm.smallSytle6.get() == -1 ? "" : String.valueOf(vm.smallSytle6.get())
                    vmSmallSytle6JavaLangObject1StringValueOfVmSmallSytle6 = ((vmSmallSytle6Get) == (-1)) ? ("") : (java.lang.String.valueOf(vmSmallSytle6Get));
            }

            if ((dirtyFlags & 0x3400L) != 0) {

                    if (vm != null) {
                        // read vm.smallSytle7
                        vmSmallSytle7 = vm.smallSytle7;
                    }
                    updateRegistration(10, vmSmallSytle7);


                    if (vmSmallSytle7 != null) {
                        // read vm.smallSytle7.get()
                        vmSmallSytle7Get = vmSmallSytle7.get();
                    }


                    // read vm.smallSytle7.get() == -1 ? "" : String.valueOf(vm.smallSytle7.get())
                    vmSmallSytle7JavaLangObject1StringValueOfVmSmallSytle7 = ((vmSmallSytle7Get) == (-1)) ? ("") : (java.lang.String.valueOf(vmSmallSytle7Get));
            }

            // bigStyleText is read without conversion, so a null value reaches editCustom as null
            // text.
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (vm != null) {
                        // read vm.bigStyleText
                        vmBigStyleText = vm.bigStyleText;
                    }
                    updateRegistration(11, vmBigStyleText);


                    if (vmBigStyleText != null) {
                        // read vm.bigStyleText.get()
                        vmBigStyleTextGet = vmBigStyleText.get();
                    }
            }
            // The switch listener has no observable slot, because it is a plain field on the
            // model. It is reread only for a new model or a full rebind (mask 0x3000), so
            // assigning a different listener on the same model takes effect only after one of
            // those.
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (vm != null) {
                        // read vm.openSwitchListener
                        vmOpenSwitchListener = vm.openSwitchListener;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3001L) != 0) {

            // The view writes reuse the read masks, so a value is written only in a pass that also
            // computed it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, vmOpenSwitchGet);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            // A null model gives a null listener here, which removes any listener the previous
            // model supplied.
            this.mboundView1.setOnClickListener(vmOpenSwitchListener);
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // These listeners never change, so they are attached only on a full rebind (0x2000).
            // setVm alone does not reattach them, and each click looks up mVm when it happens.
            this.mboundView2.setOnClickListener(mCallback240);
            this.mboundView3.setOnClickListener(mCallback241);
            this.mboundView4.setOnClickListener(mCallback242);
            this.mboundView5.setOnClickListener(mCallback243);
            this.mboundView6.setOnClickListener(mCallback244);
            this.mboundView7.setOnClickListener(mCallback245);
            this.mboundView8.setOnClickListener(mCallback246);
            this.mboundView9.setOnClickListener(mCallback247);
            this.mboundView10.setOnClickListener(mCallback248);
            this.mboundView11.setOnClickListener(mCallback249);
            this.mboundView12.setOnClickListener(mCallback250);
            this.mboundView13.setOnClickListener(mCallback251);
            this.mboundView14.setOnClickListener(mCallback252);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            // Both views are written in the same pass, so moving the item from size_1 to size_2
            // unselects view 2 and selects view 3.
            this.mboundView2.setSelected(vmSelectSizeItemSize1);
            this.mboundView3.setSelected(vmSelectSizeItemSize2);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            this.mboundView11.setSelected(vmSelectStyleBigItemStyleBig1);
            this.mboundView12.setSelected(vmSelectStyleBigItemStyleBig2);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            this.mboundView13.setSelected(vmSelectScrollItemScrollScroll);
            this.mboundView14.setSelected(vmSelectScrollItemScrollFixed);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmSmallSytle1JavaLangObject1StringValueOfVmSmallSytle1);
            // Selection follows the same -1 test as the text, so a small style showing empty text
            // is never selected.
            this.mboundView4.setSelected((vmSmallSytle1Get) != (-1));
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmSmallSytle2JavaLangObject1StringValueOfVmSmallSytle2);
            this.mboundView5.setSelected((vmSmallSytle2Get) != (-1));
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmSmallSytle3JavaLangObject1StringValueOfVmSmallSytle3);
            this.mboundView6.setSelected((vmSmallSytle3Get) != (-1));
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmSmallSytle4JavaLangObject1StringValueOfVmSmallSytle4);
            this.mboundView7.setSelected((vmSmallSytle4Get) != (-1));
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmSmallSytle5JavaLangObject1StringValueOfVmSmallSytle5);
            this.mboundView8.setSelected((vmSmallSytle5Get) != (-1));
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmSmallSytle6JavaLangObject1StringValueOfVmSmallSytle6);
            this.mboundView9.setSelected((vmSmallSytle6Get) != (-1));
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmSmallSytle7JavaLangObject1StringValueOfVmSmallSytle7);
            this.mboundView10.setSelected((vmSmallSytle7Get) != (-1));
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            // editCustom comes from the base class (slot 19), not from the private views, and
            // receives the big text unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCustom, vmBigStyleTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1-2 size, 3-9 small styles, 10-11 big style, 12-13 scroll. With no model set, a click
        // does nothing.
        switch(sourceId) {
            // Source ids 1 and 2 come from views 2 and 3 and pass size_1 and size_2 to
            // switchBulletSizeItem. The views' selected state changes only when selectSizeItem is
            // then set, which reaches this binding through slot 1.
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.bullet_comments.BulletCommentsViewModel vm = mVm;



                // mVm is read once into a local, and the null test and the call both use that
                // copy, so a setVm(null) between them cannot cause a NullPointerException here.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.switchBulletSizeItem(com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem.size_1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.bullet_comments.BulletCommentsViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.switchBulletSizeItem(com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem.size_2);
                }
                break;
            }
            // Ids 3 to 9 come from views 4 to 10 and pass style_small_1 to style_small_7 to
            // switchBulletStyleSmallItem. The numbers shown on those views come back through slots
            // 4 to 10.
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.bullet_comments.BulletCommentsViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.switchBulletStyleSmallItem(com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem.style_small_1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.bullet_comments.BulletCommentsViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.switchBulletStyleSmallItem(com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem.style_small_2);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.bullet_comments.BulletCommentsViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.switchBulletStyleSmallItem(com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem.style_small_3);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.bullet_comments.BulletCommentsViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.switchBulletStyleSmallItem(com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem.style_small_4);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.bullet_comments.BulletCommentsViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.switchBulletStyleSmallItem(com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem.style_small_5);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.bullet_comments.BulletCommentsViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.switchBulletStyleSmallItem(com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem.style_small_6);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.bullet_comments.BulletCommentsViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.switchBulletStyleSmallItem(com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem.style_small_7);
                }
                break;
            }
            // Ids 10 and 11 come from views 11 and 12 and go to switchBulletStyleItem. The
            // selection shown on those views follows selectStyleBigItem in slot 2.
            case 10: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.bullet_comments.BulletCommentsViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.switchBulletStyleItem(com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem.style_big_1);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.bullet_comments.BulletCommentsViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.switchBulletStyleItem(com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem.style_big_2);
                }
                break;
            }
            // Ids 12 and 13 come from views 13 and 14 and go to switchBulletScrollItem. Their
            // selection follows selectScrollItem in slot 3.
            case 12: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.bullet_comments.BulletCommentsViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.switchBulletScrollItem(com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem.scroll_scroll);
                }
                break;
            }
            // An id outside 1 to 13 matches no case, so such a click does nothing.
            case 13: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.bullet_comments.BulletCommentsViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.switchBulletScrollItem(com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem.scroll_fixed);
                }
                break;
            }
        }
    }
    // Listeners
    private com.prisavan.module_interaction.generated.callback.OnClickListener mCallback240;
    /**
     * Each listener holds this binding and a fixed source id. All thirteen are created once in the
     * constructor and kept for the binding's lifetime, so rebinding reuses them rather than making
     * new ones.
     */
    private com.prisavan.module_interaction.generated.callback.OnClickListener mCallback241;
    private com.prisavan.module_interaction.generated.callback.OnClickListener mCallback242;
    private com.prisavan.module_interaction.generated.callback.OnClickListener mCallback243;
    private com.prisavan.module_interaction.generated.callback.OnClickListener mCallback244;
    private com.prisavan.module_interaction.generated.callback.OnClickListener mCallback245;
    private com.prisavan.module_interaction.generated.callback.OnClickListener mCallback246;
    private com.prisavan.module_interaction.generated.callback.OnClickListener mCallback247;
    private com.prisavan.module_interaction.generated.callback.OnClickListener mCallback248;
    private com.prisavan.module_interaction.generated.callback.OnClickListener mCallback249;
    private com.prisavan.module_interaction.generated.callback.OnClickListener mCallback250;
    private com.prisavan.module_interaction.generated.callback.OnClickListener mCallback251;
    private com.prisavan.module_interaction.generated.callback.OnClickListener mCallback252;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.openSwitch
        flag 1 (0x2L): vm.selectSizeItem
        flag 2 (0x4L): vm.selectStyleBigItem
        flag 3 (0x8L): vm.selectScrollItem
        flag 4 (0x10L): vm.smallSytle1
        flag 5 (0x20L): vm.smallSytle2
        flag 6 (0x40L): vm.smallSytle3
        flag 7 (0x80L): vm.smallSytle4
        flag 8 (0x100L): vm.smallSytle5
        flag 9 (0x200L): vm.smallSytle6
        flag 10 (0x400L): vm.smallSytle7
        flag 11 (0x800L): vm.bigStyleText
        flag 12 (0x1000L): vm
        flag 13 (0x2000L): null
    flag mapping end*/
}
