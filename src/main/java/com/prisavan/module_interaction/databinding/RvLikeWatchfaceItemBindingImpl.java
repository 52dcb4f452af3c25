/*
 * Binds a WatchfaceCollects item and a LikeWatchFaceViewModel to a seven-view row that shows the
 * item's thumbnail. It chooses which thumbnail views are visible from the view model's is317 and
 * isRectangularScreen flags and from the device shape. mDirtyFlags records what changed: 0x1 the
 * rectangular-screen flag, 0x2 the is317 flag, 0x4 a new item, 0x8 a new view model and 0x10 a
 * full refresh. executeBindings reapplies only the groups those bits reach. Clicks on views 2, 5
 * and 6 all go to the view model's editClick with the current item.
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
import com.prisavan.module_interaction.ui.page.customize.LikeWatchFaceViewModel;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.WatchfaceCollects;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.DimensionUtils;

public class RvLikeWatchfaceItemBindingImpl extends RvLikeWatchfaceItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * All bits start set, but invalidateAll in the constructor replaces them with 0x10 before the
     * first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ConstraintLayout mboundView3;
    @NonNull
    private final CardView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    // listeners
    private final View.OnClickListener mCallback205;
    private final View.OnClickListener mCallback207;
    private final View.OnClickListener mCallback206;

    public RvLikeWatchfaceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the seven tagged views into an array indexed 0 to 6; no included
        // layouts or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RvLikeWatchfaceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: local field id 0 holds vm.isRectangularScreen and id 1 holds
        // vm.is317.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback205 = new OnClickListener(this, 1);
        mCallback207 = new OnClickListener(this, 3);
        mCallback206 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies in every mask executeBindings tests, so all view groups are
                // recomputed.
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
        // Only BR.item and BR.vm are accepted; any other id returns false, and a value of the
        // wrong type makes the cast throw ClassCastException.
        if (BR.item == variableId) {
            setItem((WatchfaceCollects) variable);
        }
        else if (BR.vm == variableId) {
            setVm((LikeWatchFaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable WatchfaceCollects Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 reaches only the thumbnail group (mask 0x14), so a new item reloads the
            // images but does not recompute any visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable LikeWatchFaceViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 reaches masks 0x1b and 0x1a, so a new view model has its flags registered
            // again and the visibilities recomputed, but the thumbnail is not reloaded.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the slots passed to updateRegistration in executeBindings; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsRectangularScreen((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmIs317((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsRectangularScreen(ObservableBoolean VmIsRectangularScreen, int fieldId) {
        // Only whole-object notifications (BR._all) set the bit and request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIs317(ObservableBoolean VmIs317, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a change made during this pass schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WatchfaceCollects item = mItem;
        LikeWatchFaceViewModel vm = mVm;
        ObservableBoolean vmIsRectangularScreen = null;
        String thumbnailUrl = null;
        boolean vmIs317Get = false;
        int mboundView5Visibility = 0;
        int mboundView2Visibility = 0;
        int mboundView6Visibility = 0;

        if ((dirtyFlags & 0x14L) != 0) {
            String itemThumbnail = item != null ? item.getThumbnail() : null;
            // Java string concatenation joins the thumbnail path to the server's file base URL, so
            // a null item or null thumbnail appends the text "null".
            thumbnailUrl = Environment.server().BASE_FILE_URL() + itemThumbnail;
        }
        // Mask 0x1b is every bit except a new item; is317 is read and observed here.
        if ((dirtyFlags & 0x1bL) != 0) {
            ObservableBoolean vmIs317 = null;
            if (vm != null) {
                vmIs317 = vm.is317;
            }
            // Replaces any earlier observer in slot 1 with one on the current view model's is317,
            // so toggling it reaches onFieldChange with id 1.
            updateRegistration(1, vmIs317);
            if (vmIs317 != null) {
                vmIs317Get = vmIs317.get();
            }
            if (vmIs317Get) {
                    // When is317 is true, bits 0x200 and 0x20000 stay clear and the
                    // rectangular-screen block below is skipped; when false, both are set.
                    dirtyFlags |= 0x40400L;
            }
            else {
                    dirtyFlags |= 0x20200L;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (vmIs317Get) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // View 5 is GONE when is317 is false and VISIBLE when it is true; when only the
            // rectangular flag changed, the 0x1a test fails but view 5's visibility is then not
            // applied either.
            mboundView5Visibility = ((dirtyFlags & 0x1aL) != 0 && !vmIs317Get) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if (DeviceDifferenceManager.is48Radius()) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            if (DeviceConfigManager.getProductConfigs().isRound()) {
                    dirtyFlags |= 0x4100L;
            }
            else {
                    dirtyFlags |= 0x2080L;
            }
        }
        // the rectangular-screen flag is only read when is317 is false
        if ((dirtyFlags & 0x20200L) != 0) {
            if (vm != null) {
                vmIsRectangularScreen = vm.isRectangularScreen;
            }
            updateRegistration(0, vmIsRectangularScreen);
            boolean vmIsRectangularScreenGet = false;
            if (vmIsRectangularScreen != null) {
                vmIsRectangularScreenGet = vmIsRectangularScreen.get();
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                if (vmIsRectangularScreenGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x200L) != 0) {
                if (vmIsRectangularScreenGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // With is317 false, a rectangular screen hides view 2 and shows view 6, and any other
            // screen does the reverse; for example, isRectangularScreen true gives view 2 GONE and
            // view 6 VISIBLE.
            mboundView6Visibility = ((dirtyFlags & 0x20000L) != 0 && !vmIsRectangularScreenGet) ? View.GONE : View.VISIBLE;
            mboundView2Visibility = ((dirtyFlags & 0x200L) != 0 && vmIsRectangularScreenGet) ? View.GONE : View.VISIBLE;
        }
        // is317 true forces both views 2 and 6 to GONE while view 5 is VISIBLE, so at most one of
        // views 2 and 6 is ever visible; outside mask 0x1b these values are not applied.
        if ((dirtyFlags & 0x1bL) != 0) {
            if (vmIs317Get) {
                mboundView2Visibility = View.GONE;
                mboundView6Visibility = View.GONE;
            }
        }
        else {
            mboundView2Visibility = 0;
            mboundView6Visibility = 0;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // A round product shows view 1 and hides view 3; any other shape does the reverse.
            this.mboundView1.setVisibility(DeviceConfigManager.getProductConfigs().isRound() ? View.VISIBLE : View.GONE);
            this.mboundView2.setOnClickListener(mCallback205);
            this.mboundView3.setVisibility(DeviceConfigManager.getProductConfigs().isRound() ? View.GONE : View.VISIBLE);
            // The radius is 28 dp when is48Radius is true and 16 dp otherwise, converted to
            // pixels.
            this.mboundView4.setRadius(DimensionUtils.applyDimension(DeviceDifferenceManager.is48Radius() ? 28f : 16f, DimensionUtils.Unit.DIP));
            // Listeners are attached only on a full refresh; each reads mVm and mItem at click
            // time, so later changes need no re-attachment.
            this.mboundView5.setOnClickListener(mCallback206);
            this.mboundView6.setOnClickListener(mCallback207);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView6.setVisibility(mboundView6Visibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // All three views load the same URL; only their visibility differs.
            ImageViewAdapter.setImageUri(this.mboundView2, thumbnailUrl);
            ImageViewAdapter.setImageUri(this.mboundView5, thumbnailUrl);
            ImageViewAdapter.setImageUri(this.mboundView6, thumbnailUrl);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Every id performs the same call; a click with no view model does nothing, and a null
        // item is passed to editClick unchanged.
        switch(sourceId) {
            case 1: {
                LikeWatchFaceViewModel vm = mVm;
                WatchfaceCollects item = mItem;
                if (vm != null) {
                    vm.editClick(item);
                }
                break;
            }
            case 2: {
                LikeWatchFaceViewModel vm = mVm;
                WatchfaceCollects item = mItem;
                if (vm != null) {
                    vm.editClick(item);
                }
                break;
            }
            case 3: {
                LikeWatchFaceViewModel vm = mVm;
                WatchfaceCollects item = mItem;
                if (vm != null) {
                    vm.editClick(item);
                }
                break;
            }
        }
    }
}
