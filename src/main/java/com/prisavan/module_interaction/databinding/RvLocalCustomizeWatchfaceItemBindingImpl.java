/*
 * Binds one row of a customizable watch-face list to a LocalWatchfaceViewModel and its
 * CustomizeItem. The setters and the observable callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits and updates only the views whose inputs
 * changed. Three image views (2, 5, 8) share the icon URL and the long-click command, and three
 * delete views (3, 6, 9) share one visibility. vm.is317 and vm.isRectangularScreen pick which of
 * mboundView1, mboundView4 or mboundView7 is shown. Taps arrive in _internalCallbackOnClick by
 * source id: odd ids run vm.editClickCommand and even ids run vm.deleteClickCommand, each with
 * item.iconId.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Implements the click Listener so that each of the six callbacks built in the constructor reports
 * its source id back to _internalCallbackOnClick on the same instance.
 */
public class RvLocalCustomizeWatchfaceItemBindingImpl extends RvLocalCustomizeWatchfaceItemBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the CardView id, a view that carries no binding expression, to slot 10 of the
        // bindings array, which is where the private constructor reads it for the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardview_bottom, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * The first of the three image views; mboundView5 and mboundView8 receive exactly the same
     * icon URL and long-click command, so any change to one binding must be repeated for all
     * three.
     */
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private final View.OnClickListener mCallback213;
    /**
     * The number in each field name does not match its source id: mCallback208 is id 1 on
     * mboundView2, 209 is 2 on mboundView3, 210 is 3 on mboundView5, 211 is 4 on mboundView6, 212
     * is 5 on mboundView8 and 213 is 6 on mboundView9.
     */
    private final View.OnClickListener mCallback211;
    private final View.OnClickListener mCallback209;
    private final View.OnClickListener mCallback212;
    private final View.OnClickListener mCallback210;
    private final View.OnClickListener mCallback208;

    /**
     * mapBindings walks root and fills an array of 11 views, slots 0 to 10, that the private
     * constructor unpacks by index.
     */
    public RvLocalCustomizeWatchfaceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RvLocalCustomizeWatchfaceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable fields this binding can track, matching local field ids
        // 0 to 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[10]
            );
        // Each slot is cast to a fixed view type, so if the layout changes a view's type, a
        // ClassCastException is thrown here at inflation.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.makeramen.roundedimageview.RoundedImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback213 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 6);
        // Source ids 1 to 6 are the case labels in _internalCallbackOnClick, so a new callback
        // needs both a new id here and a new case there.
        mCallback211 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 4);
        mCallback209 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        mCallback212 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 5);
        mCallback210 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 3);
        mCallback208 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones initial flag value with the full-rebind bit, so the first
        // executeBindings sets listeners, images and every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 replaces, rather than adds to, any pending bits. Every group test in
                // executeBindings (0x3a, 0x35, 0x34, 0x30, 0x28, 0x20) includes it, so a full
                // rebind refreshes all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including bits from a vm change that have not yet been
        // run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than item and vm, telling the caller the layout has no
        // such variable; a value of the wrong class throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x8 marks item, which makes executeBindings re-read item.iconUrl and
            // item.showDelete.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 marks vm, which makes executeBindings re-read the long-click command,
            // re-register is317 and, through the branch bits, isRectangularScreen and showDelete.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is isRectangularScreen, 1 is
        // showDelete, 2 is is317; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsRectangularScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmShowDelete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmIs317((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsRectangularScreen(androidx.databinding.ObservableBoolean VmIsRectangularScreen, int fieldId) {
        // Only a change reported for the whole observable (BR._all) sets bit 0x1 and returns true
        // to request a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowDelete(androidx.databinding.ObservableBoolean VmShowDelete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIs317(androidx.databinding.ObservableBoolean VmIs317, int fieldId) {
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
        // Takes the pending bits and clears them under the lock, so a setter or observable change
        // arriving while views are updated sets fresh bits for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemIconUrl = null;
        com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem Item = mItem;
        boolean itemShowDelete = false;
        com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel Vm = mVm;
        me.goldze.mvvmhabit.binding.command.BindingCommand vmShowDeleteClickCommand = null;
        androidx.databinding.ObservableBoolean vmIs317 = null;
        boolean vmIs317Get = false;
        androidx.databinding.ObservableBoolean vmIsRectangularScreen = null;
        boolean vmIsRectangularScreenGet = false;
        androidx.databinding.ObservableBoolean vmShowDelete = null;
        boolean vmShowDeleteGet = false;
        int vmIs317ViewVISIBLEViewGONE = 0;
        int vmIsRectangularScreenViewVISIBLEViewGONE = 0;
        int vmIsRectangularScreenViewGONEViewVISIBLE = 0;
        int vmShowDeleteViewVISIBLEViewGONE = 0;
        int mboundView1Visibility = 0;
        int mboundView4Visibility = 0;
        int itemShowDeleteVmShowDeleteViewVISIBLEViewGONE = 0;

        // 0x3a covers vm.showDelete, item, vm and full rebind. With a null item, itemShowDelete
        // stays false, which forces the delete views to GONE.
        if ((dirtyFlags & 0x3aL) != 0) {
                if (Item != null) {
                    // read item.showDelete
                    itemShowDelete = Item.showDelete;
                }
            if((dirtyFlags & 0x3aL) != 0) {
                // Bit 0x200 (item.showDelete true) or 0x100 (false) records the branch, so the
                // later block reads and observes vm.showDelete only when the item allows a delete
                // view.
                if(itemShowDelete) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // The icon URL depends only on item and the full-rebind bit (0x28), so a vm change
                // does not reload the images.
                if((dirtyFlags & 0x28L) != 0) {
                    if (Item != null) {
                        // read item.iconUrl
                        itemIconUrl = Item.iconUrl;
                    }
                }
        }
        // 0x35 covers isRectangularScreen, is317, vm and full rebind: everything that decides the
        // three container visibilities.
        if ((dirtyFlags & 0x35L) != 0) {
            if((dirtyFlags & 0x30L) != 0) {
                if (Vm != null) {
                    // read vm.showDeleteClickCommand
                    vmShowDeleteClickCommand = Vm.showDeleteClickCommand;
                }
            }
                if (Vm != null) {
                    // read vm.is317
                    vmIs317 = Vm.is317;
                }
                // Registers is317 as slot 2, so its later changes reach onChangeVmIs317 through
                // onFieldChange; this runs on every pass through this block, so a new vm replaces
                // the old observer.
                updateRegistration(2, vmIs317);
                if (vmIs317 != null) {
                    // read vm.is317.get()
                    vmIs317Get = vmIs317.get();
                }
            if((dirtyFlags & 0x35L) != 0) {
                // is317 true sets 0x20080 and false sets 0x10040. Only the 0x10040 part is used
                // later, to read isRectangularScreen, because when is317 is true both views that
                // depend on it are hidden.
                if(vmIs317Get) {
                        dirtyFlags |= 0x20080L;
                }
                else {
                        dirtyFlags |= 0x10040L;
                }
            }
            if((dirtyFlags & 0x34L) != 0) {
                if(vmIs317Get) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // mboundView7 is VISIBLE exactly when vm.is317 is true; it is GONE when is317 is false
            // or vm is null.
            if((dirtyFlags & 0x34L) != 0) {

                // read vm.is317.get() ? View.VISIBLE : View.GONE
                vmIs317ViewVISIBLEViewGONE = ((!vmIs317Get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Entered when is317 was false (0x10040) or item.showDelete was true (0x200); each inner
        // block checks its own bits.
        if ((dirtyFlags & 0x10240L) != 0) {
            // vm.isRectangularScreen is only observed while vm.is317 is false
            if ((dirtyFlags & 0x10040L) != 0) {
                    if (Vm != null) {
                        // read vm.isRectangularScreen
                        vmIsRectangularScreen = Vm.isRectangularScreen;
                    }
                    // Slot 0 is registered only on this path, so isRectangularScreen changes
                    // trigger a rebind only after a pass that found is317 false.
                    updateRegistration(0, vmIsRectangularScreen);
                    if (vmIsRectangularScreen != null) {
                        // read vm.isRectangularScreen.get()
                        vmIsRectangularScreenGet = vmIsRectangularScreen.get();
                    }
                if((dirtyFlags & 0x10000L) != 0) {
                    if(vmIsRectangularScreenGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x40L) != 0) {
                    if(vmIsRectangularScreenGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // The two results are complementary: with isRectangularScreen true this gives
                // VISIBLE and the one below gives GONE; a null vm or observable counts as false.
                if((dirtyFlags & 0x10000L) != 0) {
                    // read vm.isRectangularScreen.get() ? View.VISIBLE : View.GONE
                    vmIsRectangularScreenViewVISIBLEViewGONE = ((!vmIsRectangularScreenGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if((dirtyFlags & 0x40L) != 0) {
                    // read vm.isRectangularScreen.get() ? View.GONE : View.VISIBLE
                    vmIsRectangularScreenViewGONEViewVISIBLE = ((vmIsRectangularScreenGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // vm.showDelete is only observed while item.showDelete is true
            if ((dirtyFlags & 0x200L) != 0) {
                    if (Vm != null) {
                        // read vm.showDelete
                        vmShowDelete = Vm.showDelete;
                    }
                    // When vm is null, vmShowDelete stays null and vmShowDeleteGet stays false, so
                    // the delete views end up GONE.
                    updateRegistration(1, vmShowDelete);
                    if (vmShowDelete != null) {
                        // read vm.showDelete.get()
                        vmShowDeleteGet = vmShowDelete.get();
                    }
                if((dirtyFlags & 0x200L) != 0) {
                    if(vmShowDeleteGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read vm.showDelete.get() ? View.VISIBLE : View.GONE
                vmShowDeleteViewVISIBLEViewGONE = ((!vmShowDeleteGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Chooses between mboundView1 and mboundView4. For example, is317 false with
        // isRectangularScreen true gives 1 GONE and 4 VISIBLE; is317 true hides both and leaves
        // only mboundView7; a null vm shows 1 and hides 4.
        if ((dirtyFlags & 0x35L) != 0) {

                // read vm.is317.get() ? View.GONE : vm.isRectangularScreen.get() ? View.GONE : View.VISIBLE
                mboundView1Visibility = ((vmIs317Get) ? (android.view.View.GONE) : (vmIsRectangularScreenViewGONEViewVISIBLE));
                // read vm.is317.get() ? View.GONE : vm.isRectangularScreen.get() ? View.VISIBLE : View.GONE
                mboundView4Visibility = ((vmIs317Get) ? (android.view.View.GONE) : (vmIsRectangularScreenViewVISIBLEViewGONE));
        }
        // The delete views are VISIBLE only when both item.showDelete and vm.showDelete.get() are
        // true; for example, item true with vm false gives GONE, and item false gives GONE without
        // reading vm.
        if ((dirtyFlags & 0x3aL) != 0) {

                // read item.showDelete ? vm.showDelete.get() ? View.VISIBLE : View.GONE : View.GONE
                itemShowDeleteVmShowDeleteViewVISIBLEViewGONE = ((itemShowDelete) ? (vmShowDeleteViewVISIBLEViewGONE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x35L) != 0) {

                this.mboundView1.setVisibility(mboundView1Visibility);
                this.mboundView4.setVisibility(mboundView4Visibility);
        }
        // The click callbacks are fixed objects that read vm and item only when tapped, so they
        // are attached only on a full rebind, not on each data change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView2.setOnClickListener(mCallback208);
            this.mboundView3.setOnClickListener(mCallback209);
            this.mboundView5.setOnClickListener(mCallback210);
            this.mboundView6.setOnClickListener(mCallback211);
            this.mboundView8.setOnClickListener(mCallback212);
            this.mboundView9.setOnClickListener(mCallback213);
        }
        // A long press on any of the three images runs vm.showDeleteClickCommand; it is bound
        // again whenever vm changes, and a null vm passes a null command.
        if ((dirtyFlags & 0x30L) != 0) {

            ViewAdapter.onLongClickCommand(this.mboundView2, vmShowDeleteClickCommand);
            ViewAdapter.onLongClickCommand(this.mboundView5, vmShowDeleteClickCommand);
            ViewAdapter.onLongClickCommand(this.mboundView8, vmShowDeleteClickCommand);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // All three images load the same item.iconUrl, which is null when item is null.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView2, itemIconUrl, 0);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView5, itemIconUrl, 0);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView8, itemIconUrl, 0);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            // The three delete views always share one visibility value.
            this.mboundView3.setVisibility(itemShowDeleteVmShowDeleteViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(itemShowDeleteVmShowDeleteViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(itemShowDeleteVmShowDeleteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Depends on is317, vm and full rebind only (0x34); isRectangularScreen has no effect
            // on this view.
            this.mboundView7.setVisibility(vmIs317ViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor: 1, 3 and 5 come from the
        // image views and run the edit command; 2, 4 and 6 come from the delete views and run the
        // delete command.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm.editClickCommand != null
                boolean vmEditClickCommandJavaLangObjectNull = false;
                // item
                com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem item = mItem;
                // vm
                com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.editClickCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<Integer> vmEditClickCommand = null;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmEditClickCommand = vm.editClickCommand;

                    vmEditClickCommandJavaLangObjectNull = (vmEditClickCommand) != (null);
                    // Nothing runs if vm, its edit command or item is null; otherwise the command
                    // receives item.iconId, and the tapped view itself is not passed on.
                    if (vmEditClickCommandJavaLangObjectNull && item != null) {

                        vmEditClickCommand.execute(item.iconId);
                    }
                }
                break;
            }
            // Tap on mboundView3: same guard as case 1, but executes vm.deleteClickCommand with
            // item.iconId.
            case 2: {
                // localize variables for thread safety
                // vm.deleteClickCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<Integer> vmDeleteClickCommand = null;
                // vm.deleteClickCommand != null
                boolean vmDeleteClickCommandJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel vm = mVm;
                // item
                com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem item = mItem;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmDeleteClickCommand = vm.deleteClickCommand;

                    vmDeleteClickCommandJavaLangObjectNull = (vmDeleteClickCommand) != (null);
                    if (vmDeleteClickCommandJavaLangObjectNull && item != null) {

                        vmDeleteClickCommand.execute(item.iconId);
                    }
                }
                break;
            }
            // Tap on mboundView5: same behaviour as case 1, the edit command with item.iconId.
            case 3: {
                // localize variables for thread safety
                // item
                com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem item = mItem;
                // vm.editClickCommand != null
                boolean vmEditClickCommandJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.editClickCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<Integer> vmEditClickCommand = null;
                // vm
                com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmEditClickCommand = vm.editClickCommand;

                    vmEditClickCommandJavaLangObjectNull = (vmEditClickCommand) != (null);
                    if (vmEditClickCommandJavaLangObjectNull && item != null) {

                        vmEditClickCommand.execute(item.iconId);
                    }
                }
                break;
            }
            // Tap on mboundView6: same behaviour as case 2, the delete command with item.iconId.
            case 4: {
                // localize variables for thread safety
                // vm.deleteClickCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<Integer> vmDeleteClickCommand = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.deleteClickCommand != null
                boolean vmDeleteClickCommandJavaLangObjectNull = false;
                // item
                com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem item = mItem;
                // vm
                com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmDeleteClickCommand = vm.deleteClickCommand;

                    vmDeleteClickCommandJavaLangObjectNull = (vmDeleteClickCommand) != (null);
                    if (vmDeleteClickCommandJavaLangObjectNull && item != null) {

                        vmDeleteClickCommand.execute(item.iconId);
                    }
                }
                break;
            }
            // Tap on mboundView8: same behaviour as case 1.
            case 5: {
                // localize variables for thread safety
                // vm
                com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel vm = mVm;
                // vm.editClickCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<Integer> vmEditClickCommand = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.editClickCommand != null
                boolean vmEditClickCommandJavaLangObjectNull = false;
                // item
                com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem item = mItem;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmEditClickCommand = vm.editClickCommand;

                    vmEditClickCommandJavaLangObjectNull = (vmEditClickCommand) != (null);
                    if (vmEditClickCommandJavaLangObjectNull && item != null) {

                        vmEditClickCommand.execute(item.iconId);
                    }
                }
                break;
            }
            // Tap on mboundView9: same behaviour as case 2.
            case 6: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel vm = mVm;
                // item
                com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem item = mItem;
                // vm.deleteClickCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<Integer> vmDeleteClickCommand = null;
                // vm.deleteClickCommand != null
                boolean vmDeleteClickCommandJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmDeleteClickCommand = vm.deleteClickCommand;

                    vmDeleteClickCommandJavaLangObjectNull = (vmDeleteClickCommand) != (null);
                    if (vmDeleteClickCommandJavaLangObjectNull && item != null) {

                        vmDeleteClickCommand.execute(item.iconId);
                    }
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isRectangularScreen
        flag 1 (0x2L): vm.showDelete
        flag 2 (0x3L): vm.is317
        flag 3 (0x4L): item
        flag 4 (0x5L): vm
        flag 5 (0x6L): null
    flag mapping end*/
}
