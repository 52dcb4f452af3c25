/*
 * Binds a WatchfaceCenter2ViewModel.LocalCenterItem and its WatchfaceCenter2ViewModel to an
 * 11-view item layout. Icon ImageViews are shown or hidden and loaded from the item's iconGif,
 * iconUri and iconUrl, while one of two view groups and a card corner radius are chosen from
 * device settings. setItem and setVm only set dirty bits and schedule a rebind; executeBindings
 * copies and clears the bits under a lock and refreshes the matching views. Both clickable views
 * forward to vm.editClick with the item bound at click time.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;

public class RvLocalWatchfaceCenteItem2BindingImpl extends RvLocalWatchfaceCenteItem2Binding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings fills the 11-slot array from the views' binding tags
     * alone.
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final com.lihang.ShadowLayout mboundView2;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    // dirty flags
    private long mDirtyFlags = -1L;

    public RvLocalWatchfaceCenteItem2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The returned array is indexed by binding position, and the private constructor casts
        // each slot into the field of the same number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RvLocalWatchfaceCenteItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable is watched, so the views change only after setItem, setVm or
        // invalidateAll.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (com.lihang.ShadowLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.makeramen.roundedimageview.RoundedImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.cardview.widget.CardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits are 0x1 for a new item, 0x2 for a new vm and 0x4 for a full refresh. This
            // assignment replaces the -1 start value rather than ORing into it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.item and BR.vm are accepted; any other id returns false and leaves the binding
     * unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel.LocalCenterItem) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel.LocalCenterItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass recompute every icon view from the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 alone updates no view, because the vm is read only when a click arrives;
            // storing it here is enough.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false, since no observable field is ever registered with this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock so that a setter running during the
            // pass sets its bit for a later pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemIconUrl = 0;
        java.lang.String itemIconGif = null;
        java.lang.String itemIconUri = null;
        int itemIconGifLengthInt0 = 0;
        boolean itemIconUrlNe = false;
        int itemIconUrlNeBoolean0Int1Int0 = 0;
        int itemIconGifLengthGtGONEVISIBLE = 0;
        boolean itemIconGifLengthGt = false;
        int itemIconUriLengthInt0 = 0;
        boolean itemIconUriLengthGt = false;
        int itemIconUriLengthGtGONEVISIBLE = 0;
        com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel.LocalCenterItem item = mItem;

        // Icon values depend only on the item, so they are recomputed when bit 0x1 or the
        // full-refresh bit 0x4 is set.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item the strings stay null and iconUrl stays 0, so the gif and uri
                // views become GONE while mboundView3 and mboundView9 become VISIBLE, because 0 is
                // not -1.
                if (item != null) {
                    // read item.iconGif
                    itemIconGif = item.getIconGif();
                    // read item.iconUrl
                    itemIconUrl = item.getIconUrl();
                    // read item.iconUri
                    itemIconUri = item.getIconUri();
                }

                // read ((item.iconGif) != null) ? ((item.iconGif).length()) : (0)
                itemIconGifLengthInt0 = ((itemIconGif) != null) ? (itemIconGif.length()) : (0);
                // read item.iconUrl != -1
                itemIconUrlNe = (itemIconUrl) != (-1);
            // The high bits set here and in the similar blocks below are written only to the local
            // copy, recording which branch each condition took.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIconUrlNe) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read ((item.iconUri) != null) ? ((item.iconUri).length()) : (0)
                itemIconUriLengthInt0 = ((itemIconUri) != null) ? (itemIconUri.length()) : (0);
                // read ((item.iconGif) != null) ? ((item.iconGif).length()) : (0) > 0
                itemIconGifLengthGt = (itemIconGifLengthInt0) > (0);
                // read item.iconUrl != -1 ? View.VISIBLE : View.GONE
                itemIconUrlNeBoolean0Int1Int0 = ((itemIconUrlNe) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ((item.iconUri) != null) ? ((item.iconUri).length()) : (0) > 0
                itemIconUriLengthGt = (itemIconUriLengthInt0) > (0);
            // For example, iconUri "file.png" has length 8 > 0, which makes mboundView10 and
            // mboundView5 VISIBLE; null or "" gives GONE, whatever the variable's name suggests.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIconGifLengthGt) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIconUriLengthGt) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read ((item.iconGif) != null) ? ((item.iconGif).length()) : (0) > 0 ? View.VISIBLE : View.GONE
                itemIconGifLengthGtGONEVISIBLE = ((itemIconGifLengthGt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ((item.iconUri) != null) ? ((item.iconUri).length()) : (0) > 0 ? View.VISIBLE : View.GONE
                itemIconUriLengthGtGONEVISIBLE = ((itemIconUriLengthGt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Device settings are read only on a full refresh, so a change to is48Radius or isRound
        // shows up only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            if((dirtyFlags & 0x4L) != 0) {
                if(DeviceDifferenceManager.is48Radius()) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x4L) != 0) {
                if(DeviceConfigManager.getProductConfigs().isRound()) {
                        dirtyFlags |= 0x110L;
                }
                else {
                        dirtyFlags |= 0x88L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // The round group mboundView1 and the non-round group mboundView6 take opposite
            // visibilities from the same isRound test.
            this.mboundView1.setVisibility(DeviceConfigManager.getProductConfigs().isRound() ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView6.setVisibility(!DeviceConfigManager.getProductConfigs().isRound() ? android.view.View.VISIBLE : android.view.View.GONE);
            // mboundView7 is both a click target and the card whose radius is 27 dp when
            // is48Radius is true and otherwise 16 dp.
            this.mboundView7.setOnClickListener(mCallback3);
            this.mboundView7.setRadius(com.prisavan.module_service.util.DimensionUtils.applyDimension(DeviceDifferenceManager.is48Radius() ? 27.0f : 16.0f, com.prisavan.module_service.util.DimensionUtils.Unit.DIP));
        }
        // iconUri feeds mboundView10 and mboundView5, where mboundView5 goes through the mvvmhabit
        // ViewAdapter with a third argument of 0. iconUrl feeds mboundView3 and mboundView9, and
        // iconGif feeds mboundView4 and mboundView8 through setImageUriRound.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView10.setVisibility(itemIconUriLengthGtGONEVISIBLE);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.mboundView10, itemIconUri);
            this.mboundView3.setVisibility(itemIconUrlNeBoolean0Int1Int0);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.mboundView3, itemIconUrl);
            this.mboundView4.setVisibility(itemIconGifLengthGtGONEVISIBLE);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUriRound(this.mboundView4, itemIconGif);
            this.mboundView5.setVisibility(itemIconUriLengthGtGONEVISIBLE);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView5, itemIconUri, 0);
            this.mboundView8.setVisibility(itemIconGifLengthGtGONEVISIBLE);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUriRound(this.mboundView8, itemIconGif);
            this.mboundView9.setVisibility(itemIconUrlNeBoolean0Int1Int0);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.mboundView9, itemIconUrl);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases read mVm and mItem at click time and call vm.editClick(item). Only a null vm
        // skips the call, so a null item is passed on unchanged.
        switch(sourceId) {
            case 1: {
                // vm
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel vm = mVm;
                // item
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel.LocalCenterItem item = mItem;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.editClick(item);
                }
                break;
            }
            case 2: {
                // item
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel.LocalCenterItem item = mItem;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.editClick(item);
                }
                break;
            }
        }
    }
}
