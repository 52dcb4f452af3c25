/*
 * Binds an InstallViewModel.LocalCenterItem to a fifteen-view row layout, choosing which icon
 * views and delete buttons are visible and routing seven click targets back to the item. Setting
 * the item, a change to the item's show-edit ObservableBoolean, or a full invalidation each sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes those bits and reapplies
 * only the view groups they reach. Bit 0x1 means the show-edit flag changed, 0x2 that a new item
 * was set, and 0x4 a full refresh that also reads the device shape and corner radius. Click
 * listeners are created once and read the current item at click time.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.generated.callback.OnClickListener;
import com.prisavan.module_interaction.ui.binding.ImageViewAdapter;
import com.prisavan.module_interaction.ui.page.customize.InstallViewModel;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.DimensionUtils;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

/**
 * Implements OnClickListener.Listener so the seven OnClickListener instances created in the
 * constructor all report back through _internalCallbackOnClick with their own source id.
 */
public class RvInstallWatchfaceCenteDetailItemBindingImpl extends RvInstallWatchfaceCenteDetailItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * All bits start set, but the constructor's invalidateAll replaces them with 0x4 before any
     * binding pass runs; every read and write of this field is done under synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final ImageView mboundView12;
    @NonNull
    private final ImageView mboundView13;
    @NonNull
    private final ImageView mboundView14;
    @NonNull
    private final ShadowLayout mboundView2;
    @NonNull
    private final RoundedImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final ConstraintLayout mboundView8;
    @NonNull
    private final CardView mboundView9;
    // listeners
    private final View.OnClickListener mCallback128;
    private final View.OnClickListener mCallback124;
    private final View.OnClickListener mCallback125;
    private final View.OnClickListener mCallback126;
    private final View.OnClickListener mCallback122;
    private final View.OnClickListener mCallback127;
    private final View.OnClickListener mCallback123;

    public RvInstallWatchfaceCenteDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the fifteen tagged views of the layout into an array indexed 0 to
        // 14, which the private constructor casts to the expected view types; no included layouts
        // or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RvInstallWatchfaceCenteDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, used as local field id 0 for the item's
        // show-edit flag.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag the layout used to mark this view for binding, now that the view is held
        // in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (ShadowLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RoundedImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (CardView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // listeners
        mCallback128 = new OnClickListener(this, 7);
        mCallback124 = new OnClickListener(this, 3);
        mCallback125 = new OnClickListener(this, 4);
        mCallback126 = new OnClickListener(this, 5);
        mCallback122 = new OnClickListener(this, 1);
        mCallback127 = new OnClickListener(this, 6);
        mCallback123 = new OnClickListener(this, 2);
        // Starts with a full refresh so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x4 alone makes executeBindings run every
                // view group, which covers any bits already pending.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, that is, between a change being recorded and the
            // next executeBindings clearing it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item is accepted; any other id returns false and leaves the binding unchanged,
        // and a value of another type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((InstallViewModel.LocalCenterItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable InstallViewModel.LocalCenterItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the icons, the show-edit observable and the
            // delete visibilities, but not the device settings or the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only observable this binding registers; any other id returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeItemShowEdit((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemShowEdit(ObservableBoolean ItemShowEdit, int fieldId) {
        // Only whole-object notifications (BR._all) count; a notification for any other field id
        // returns false and triggers no rebind.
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
            // The bits are copied and cleared under the lock, so a change recorded while this pass
            // runs sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InstallViewModel.LocalCenterItem item = mItem;
        ObservableBoolean itemShowEdit = null;
        String itemIconGif = null;
        String itemIconUri = null;
        int itemIconUrl = 0;
        int iconUrlVisibility = 0;
        int iconGifVisibility = 0;
        int iconUriVisibility = 0;
        int delVisibility = 0;
        int sysDelVisibility = 0;

        // Entered for any of the three bits; the inner 0x6 test skips the icon work when only the
        // show-edit flag changed.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    itemIconGif = item.getIconGif();
                    itemIconUri = item.getIconUri();
                    itemIconUrl = item.getIconUrl();
                }
                // -1 means the item has no icon resource
                boolean hasIconUrl = itemIconUrl != -1;
                // A null or empty string counts as absent: an icon gif of "" gives length 0, so
                // hasIconGif is false and both gif views become GONE.
                boolean hasIconGif = (itemIconGif != null ? itemIconGif.length() : 0) > 0;
                boolean hasIconUri = (itemIconUri != null ? itemIconUri.length() : 0) > 0;
                if (hasIconUrl) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                if (hasIconGif) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                if (hasIconUri) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // Example: an icon url of -1 gives GONE for views 3 and 11, while any other value,
                // such as 0, gives VISIBLE.
                iconUrlVisibility = hasIconUrl ? View.VISIBLE : View.GONE;
                iconGifVisibility = hasIconGif ? View.VISIBLE : View.GONE;
                iconUriVisibility = hasIconUri ? View.VISIBLE : View.GONE;
            }
            if (item != null) {
                itemShowEdit = item.getShowEdit();
            }
            // Stops observing the previous item's show-edit flag and observes this one, so
            // toggling it later reaches onFieldChange with id 0; a null flag just leaves nothing
            // observed.
            updateRegistration(0, itemShowEdit);
            boolean itemShowEditGet = false;
            if (itemShowEdit != null) {
                itemShowEditGet = itemShowEdit.get();
            }
            boolean itemShowDel = false;
            boolean itemShowSysDel = false;
            if (item != null) {
                // Both delete visibilities come from the item given the current edit state; with a
                // null item both stay false and all four delete views become GONE.
                itemShowDel = item.showDel(itemShowEditGet);
                itemShowSysDel = item.showSysDel(itemShowEditGet);
            }
            if (itemShowDel) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            if (itemShowSysDel) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            delVisibility = itemShowDel ? View.VISIBLE : View.GONE;
            sysDelVisibility = itemShowSysDel ? View.VISIBLE : View.GONE;
        }
        // Device shape and radius are read only on a full refresh, so a later change to them shows
        // only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            if (DeviceDifferenceManager.is48Radius()) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            if (DeviceConfigManager.getProductConfigs().isRound()) {
                    dirtyFlags |= 0x4040L;
            }
            else {
                    dirtyFlags |= 0x2020L;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Views 1 and 8 are mutually exclusive: a round product shows view 1 and hides view 8,
            // and any other shape does the opposite.
            this.mboundView1.setVisibility(DeviceConfigManager.getProductConfigs().isRound() ? View.VISIBLE : View.GONE);
            // Listeners are attached only on a full refresh; because each one reads mItem when
            // clicked, replacing the item does not require attaching them again.
            this.mboundView11.setOnClickListener(mCallback125);
            this.mboundView12.setOnClickListener(mCallback126);
            this.mboundView13.setOnClickListener(mCallback127);
            this.mboundView14.setOnClickListener(mCallback128);
            this.mboundView2.setOnClickListener(mCallback122);
            this.mboundView6.setOnClickListener(mCallback123);
            this.mboundView7.setOnClickListener(mCallback124);
            this.mboundView8.setVisibility(!DeviceConfigManager.getProductConfigs().isRound() ? View.VISIBLE : View.GONE);
            // The corner radius is 28 dp when is48Radius is true and 16 dp otherwise, converted to
            // pixels by DimensionUtils before being set.
            this.mboundView9.setRadius(DimensionUtils.applyDimension(DeviceDifferenceManager.is48Radius() ? 28f : 16f, DimensionUtils.Unit.DIP));
        }
        // Each icon source drives a pair of views with the same visibility and image: the int url
        // drives views 11 and 3, the gif drives views 10 and 4, and the uri string drives views 12
        // and 5.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView10.setVisibility(iconGifVisibility);
            ImageViewAdapter.setImageUriRound(this.mboundView10, itemIconGif);
            this.mboundView11.setVisibility(iconUrlVisibility);
            ImageViewAdapter.setImageUri(this.mboundView11, itemIconUrl);
            this.mboundView12.setVisibility(iconUriVisibility);
            ImageViewAdapter.setImageUri(this.mboundView12, itemIconUri);
            this.mboundView3.setVisibility(iconUrlVisibility);
            ImageViewAdapter.setImageUri(this.mboundView3, itemIconUrl);
            this.mboundView4.setVisibility(iconGifVisibility);
            ImageViewAdapter.setImageUriRound(this.mboundView4, itemIconGif);
            this.mboundView5.setVisibility(iconUriVisibility);
            // View 5 is loaded through the mvvmhabit ViewAdapter with a third argument of 0, while
            // the other image views go through the module's ImageViewAdapter.
            ViewAdapter.setImageUri(this.mboundView5, itemIconUri, 0);
        }
        // Delete visibilities are also applied when only the show-edit flag changed, so toggling
        // edit mode shows or hides views 6, 7, 13 and 14 without reloading any image.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView13.setVisibility(sysDelVisibility);
            this.mboundView14.setVisibility(delVisibility);
            this.mboundView6.setVisibility(sysDelVisibility);
            this.mboundView7.setVisibility(delVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Ids 1, 4 and 5 (views 2, 11 and 12) call editClick, ids 2 and 6 (views 6 and 13) call
        // onDelClick, and ids 3 and 7 (views 7 and 14) call delClick; a click while no item is
        // bound does nothing.
        switch(sourceId) {
            case 1: {
                InstallViewModel.LocalCenterItem item = mItem;
                if (item != null) {
                    item.editClick(item);
                }
                break;
            }
            case 2: {
                InstallViewModel.LocalCenterItem item = mItem;
                if (item != null) {
                    item.onDelClick();
                }
                break;
            }
            case 3: {
                InstallViewModel.LocalCenterItem item = mItem;
                if (item != null) {
                    item.delClick(item);
                }
                break;
            }
            case 4: {
                InstallViewModel.LocalCenterItem item = mItem;
                if (item != null) {
                    item.editClick(item);
                }
                break;
            }
            case 5: {
                InstallViewModel.LocalCenterItem item = mItem;
                if (item != null) {
                    item.editClick(item);
                }
                break;
            }
            case 6: {
                InstallViewModel.LocalCenterItem item = mItem;
                if (item != null) {
                    item.onDelClick();
                }
                break;
            }
            case 7: {
                InstallViewModel.LocalCenterItem item = mItem;
                if (item != null) {
                    item.delClick(item);
                }
                break;
            }
        }
    }
}
