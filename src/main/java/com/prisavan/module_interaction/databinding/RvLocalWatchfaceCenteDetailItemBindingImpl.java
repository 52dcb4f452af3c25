/*
 * Binds one WatchfaceCenterDetailViewModel.LocalCenterItem to a fixed tree of 15 views. It shows
 * or hides icon ImageViews based on the item's iconGif, iconUri and iconUrl, toggles the delete
 * buttons from the item's observable showEdit flag, and picks a round or non-round view group and
 * a card corner radius from device settings. Setters and the observable callback only OR bits into
 * mDirtyFlags and request a rebind; executeBindings later copies and clears those bits under the
 * same lock and updates only the views tied to the bits that were set. Clicks on seven views come
 * back through _internalCallbackOnClick with a source id that selects which item method runs.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;

public class RvLocalWatchfaceCenteDetailItemBindingImpl extends RvLocalWatchfaceCenteDetailItemBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings fills the view array from the views' binding tags
     * alone, with no included layouts to merge.
     */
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
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1 is shown only on round products, and mboundView8 takes the opposite visibility
     * from the same isRound test.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final com.lihang.ShadowLayout mboundView2;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    /**
     * The corner radius of this card depends on DeviceDifferenceManager.is48Radius and is set only
     * on a full refresh.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView9;
    // listeners
    private final View.OnClickListener mCallback7;
    /**
     * Each listener wraps this binding with a fixed source id set in the constructor, and the
     * number in the field name is not that id: mCallback2 carries id 1 and mCallback14 carries id
     * 7.
     */
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback12;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and returns an array of 15 views indexed by binding
     * position, which the private constructor casts into the fields in that same order.
     */
    public RvLocalWatchfaceCenteDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private RvLocalWatchfaceCenteDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is used for item.showEdit in
        // executeBindings.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings read, leaving the view's
        // tag free once binding is set up.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (com.lihang.ShadowLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.makeramen.roundedimageview.RoundedImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.cardview.widget.CardView) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 5);
        mCallback2 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 6);
        mCallback14 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 7);
        // Sets the full-refresh bit and schedules the first pass, so the views receive device
        // settings and listeners even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means a full refresh: device settings, listeners and every item-derived
            // value. The assignment replaces the flags rather than ORing them, so the -1 start
            // value is gone after the constructor's call.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction, or from any setter or showEdit change, until the
            // next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.item is recognised; any other id returns false and the value is ignored, while a
     * value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem Item) {
        // mItem is stored before the lock, and bit 0x2 makes the next pass recompute both the icon
        // and delete-button state; the rebind is only scheduled here.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ObservableBoolean registered through updateRegistration(0, …); no
        // other slot exists, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemShowEdit((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemShowEdit(androidx.databinding.ObservableBoolean ItemShowEdit, int fieldId) {
        // ObservableBoolean reports its changes with BR._all. Returning true makes the base class
        // schedule a pass in which bit 0x1 recomputes only the four delete-button visibilities.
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
        // Copying and clearing under the lock means a setter that runs during this pass sets its
        // bit on the cleared field and is handled by a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read once, so every value in this pass comes from the same item even if setItem
        // runs meanwhile.
        com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem item = mItem;
        java.lang.String itemIconGif = null;
        boolean itemShowEditGet = false;
        boolean itemShowDel = false;
        java.lang.String itemIconUri = null;
        int itemIconUrl = 0;
        int itemIconGifLengthInt0 = 0;
        boolean itemShowSysDel = false;
        int itemIconUrlNeBoolean0Int1Int0 = 0;
        boolean itemIconUrlNe = false;
        int itemShowDelGetInt8Int0 = 0;
        boolean itemIconGifLengthGt = false;
        int itemIconUriLengthInt0 = 0;
        int itemShowSysDelGetInt8Int0 = 0;
        boolean itemIconUriLengthGt = false;
        int itemIconGifLengthGtViewVISIBLEViewGONE = 0;
        int itemIconUriLengthGtViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean itemShowEdit = null;

        // Bits are 0x1 for a showEdit change, 0x2 for a replaced item and 0x4 for a full refresh.
        // Icon values depend on the item only and use mask 0x6, while delete-button values also
        // follow showEdit and use 0x7.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {

                // With a null item the strings stay null and iconUrl stays 0, so the gif and uri
                // views end up GONE while the iconUrl views become VISIBLE, because 0 is not -1.
                if (item != null) {
                    // read item.iconGif
                    itemIconGif = item.getIconGif();
                    // read item.iconUri
                    itemIconUri = item.getIconUri();
                    // read item.iconUrl
                    itemIconUrl = item.getIconUrl();
                }

                // read (item.iconGif) != null
                itemIconGifLengthInt0 = ((itemIconGif) != null) ? (itemIconGif.length()) : (0);
                // read item.iconUrl != -1
                itemIconUrlNe = (itemIconUrl) != (-1);

            // The high bits set here and in the similar blocks below are written only to the local
            // copy, recording which branch each condition took.
            if((dirtyFlags & 0x6L) != 0) {
                if(itemIconUrlNe) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // read (item.iconUri) != null
                itemIconUriLengthInt0 = ((itemIconUri) != null) ? (itemIconUri.length()) : (0);
                // read ((item.iconGif) != null) ? ((item.iconGif).length()) : (0) > 0
                itemIconGifLengthGt = (itemIconGifLengthInt0) > (0);
                // read item.iconUrl != -1 ? View.VISIBLE : View.GONE
                itemIconUrlNeBoolean0Int1Int0 = ((itemIconUrlNe) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ((item.iconUri) != null) ? ((item.iconUri).length()) : (0) > 0
                itemIconUriLengthGt = (itemIconUriLengthInt0) > (0);
            // For example, iconGif "a.gif" has length 5 > 0, which makes mboundView10 and
            // mboundView4 VISIBLE; null or "" gives length 0 and GONE.
            if((dirtyFlags & 0x6L) != 0) {
                if(itemIconGifLengthGt) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemIconUriLengthGt) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read ((item.iconGif) != null) ? ((item.iconGif).length()) : (0) > 0 ? View.VISIBLE : View.GONE
                itemIconGifLengthGtViewVISIBLEViewGONE = ((itemIconGifLengthGt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ((item.iconUri) != null) ? ((item.iconUri).length()) : (0) > 0 ? View.VISIBLE : View.GONE
                itemIconUriLengthGtViewVISIBLEViewGONE = ((itemIconUriLengthGt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // showEdit is read on every pass matching 0x7. updateRegistration then moves the
                // observer to the current ObservableBoolean and drops the previous item's; passing
                // null just unregisters slot 0.
                if (item != null) {
                    // read item.showEdit
                    itemShowEdit = item.getShowEdit();
                }
            updateRegistration(0, itemShowEdit);


                // A null showEdit gives false. With a null item, showDel and showSysDel are not
                // called at all and both stay false, so all four delete views become GONE.
                if (itemShowEdit != null) {
                    // read item.showEdit.get()
                    itemShowEditGet = itemShowEdit.get();
                }
                // read item.showDel(item.showEdit.get())
                if (item != null) {
                    itemShowDel = item.showDel(itemShowEditGet);
                }
                // read item.showSysDel(item.showEdit.get())
                if (item != null) {
                    itemShowSysDel = item.showSysDel(itemShowEditGet);
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(itemShowDel) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(itemShowSysDel) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read item.showDel(item.showEdit.get()) ? View.VISIBLE : View.GONE
                itemShowDelGetInt8Int0 = ((itemShowDel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.showSysDel(item.showEdit.get()) ? View.VISIBLE : View.GONE
                itemShowSysDelGetInt8Int0 = ((itemShowSysDel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Device settings are read only when the full-refresh bit is set, so a later change to
        // is48Radius or isRound reaches the views only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            if((dirtyFlags & 0x4L) != 0) {
                if(DeviceDifferenceManager.is48Radius()) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x4L) != 0) {
                if(DeviceConfigManager.getProductConfigs().isRound()) {
                        dirtyFlags |= 0x4040L;
                }
                else {
                        dirtyFlags |= 0x2020L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
                // The round and non-round groups take opposite visibilities from the same isRound
                // test.
                this.mboundView1.setVisibility(DeviceConfigManager.getProductConfigs().isRound() ? android.view.View.VISIBLE : android.view.View.GONE);
                // Listeners are attached only on a full refresh; they read mItem when clicked, so
                // replacing the item needs no reattachment.
                this.mboundView11.setOnClickListener(mCallback11);
                this.mboundView12.setOnClickListener(mCallback12);
                this.mboundView13.setOnClickListener(mCallback13);
                this.mboundView14.setOnClickListener(mCallback14);
                this.mboundView2.setOnClickListener(mCallback2);
                this.mboundView6.setOnClickListener(mCallback6);
                this.mboundView7.setOnClickListener(mCallback7);
                this.mboundView8.setVisibility(!DeviceConfigManager.getProductConfigs().isRound() ? android.view.View.VISIBLE : android.view.View.GONE);
                // The radius is 28 dp when is48Radius is true and otherwise 16 dp, converted to
                // pixels by DimensionUtils.applyDimension.
                this.mboundView9.setRadius(com.prisavan.module_service.util.DimensionUtils.applyDimension(DeviceDifferenceManager.is48Radius() ? 28.0f : 16.0f, com.prisavan.module_service.util.DimensionUtils.Unit.DIP));
        }
        // Each icon value feeds two views: iconGif goes to mboundView10 and mboundView4 through
        // setImageUriRound, iconUrl to mboundView11 and mboundView3, and iconUri to mboundView12
        // and mboundView5, where mboundView5 goes through the mvvmhabit ViewAdapter with a third
        // argument of 0.
        if ((dirtyFlags & 0x6L) != 0) {
                this.mboundView10.setVisibility(itemIconGifLengthGtViewVISIBLEViewGONE);
                com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUriRound(this.mboundView10, itemIconGif);
                this.mboundView11.setVisibility(itemIconUrlNeBoolean0Int1Int0);
                com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.mboundView11, itemIconUrl);
                this.mboundView12.setVisibility(itemIconUriLengthGtViewVISIBLEViewGONE);
                com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.mboundView12, itemIconUri);
                this.mboundView3.setVisibility(itemIconUrlNeBoolean0Int1Int0);
                com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.mboundView3, itemIconUrl);
                this.mboundView4.setVisibility(itemIconGifLengthGtViewVISIBLEViewGONE);
                com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUriRound(this.mboundView4, itemIconGif);
                this.mboundView5.setVisibility(itemIconUriLengthGtViewVISIBLEViewGONE);
                me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView5, itemIconUri, 0);
        }
        // showSysDel drives mboundView13 and mboundView6, whose clicks call onDelClick; showDel
        // drives mboundView14 and mboundView7, whose clicks call delClick(item).
        if ((dirtyFlags & 0x7L) != 0) {
                this.mboundView13.setVisibility(itemShowSysDelGetInt8Int0);
                this.mboundView14.setVisibility(itemShowDelGetInt8Int0);
                this.mboundView6.setVisibility(itemShowSysDelGetInt8Int0);
                this.mboundView7.setVisibility(itemShowDelGetInt8Int0);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem item = mItem;
        // item != null
        boolean javaLangObjectNull = false;
        // item != null
        boolean javaLangObjectNull1 = false;
        // item != null
        boolean javaLangObjectNull2 = false;

        // mItem is captured once at entry, and every case skips its call when no item is bound, so
        // a click before setItem or after setItem(null) does nothing.
        switch(sourceId) {
            case 4: {
                // item != null
                javaLangObjectNull = (item) != (null);
                if (javaLangObjectNull) {
                    item.editClick(item);
                }
                break;
            }
            case 2: {
                // item != null
                javaLangObjectNull1 = (item) != (null);
                if (javaLangObjectNull1) {
                    item.onDelClick();
                }
                break;
            }
            case 3: {
                // item != null
                javaLangObjectNull2 = (item) != (null);
                if (javaLangObjectNull2) {
                    item.delClick(item);
                }
                break;
            }
            case 5: {
                // item != null
                javaLangObjectNull = (item) != (null);
                if (javaLangObjectNull) {
                    item.editClick(item);
                }
                break;
            }
            case 1: {
                // item != null
                javaLangObjectNull1 = (item) != (null);
                if (javaLangObjectNull1) {
                    item.editClick(item);
                }
                break;
            }
            case 6: {
                // item != null
                javaLangObjectNull2 = (item) != (null);
                if (javaLangObjectNull2) {
                    item.onDelClick();
                }
                break;
            }
            case 7: {
                // item != null
                javaLangObjectNull = (item) != (null);
                if (javaLangObjectNull) {
                    item.delClick(item);
                }
                break;
            }
        }
    }
}
