/*
 * Binds one watch-face collection row to a WatchfaceCollects item and a
 * CollectsWatchFaceViewModel. The item's thumbnail path is joined to the server's base file URL
 * and shown in three image views, while the model's two observable booleans, is317 and
 * isRectangularScreen, choose which of three views is visible. Setters and field-change handlers
 * set bits in mDirtyFlags (0x1 isRectangularScreen, 0x2 is317, 0x4 item, 0x8 model, 0x10 full
 * refresh), and executeBindings clears them and redoes only the dependent work. The button's click
 * goes through _internalCallbackOnClick into the model's installWatch command with the current
 * item.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;

public class RvCollectsWatchfaceItemBindingImpl extends RvCollectsWatchfaceItemBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * CardView shown only when is317 is true.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    /**
     * Receives the thumbnail URL; its visibility is not bound here.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * CardView shown only when is317 is false and isRectangularScreen is true.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Shown only when both booleans are false; it also receives the thumbnail URL.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback196;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings returns seven views by binding tag; index 6 is the MaterialButton handed to the
     * superclass as actForgetTvBtn, and indices 0 to 5 become the private fields.
     */
    public RvCollectsWatchfaceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RvCollectsWatchfaceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives two observer slots: 0 for isRectangularScreen and 1 for is317.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[6]
            );
        this.actForgetTvBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback196 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // The single listener carries source id 1; the click handler does not check the id because
        // this is the only click source.
        invalidateAll();
    }

    /**
     * Bit 0x10 is inside every mask that starts view work (0x14, 0x1a, 0x1b and 0x10 itself), so a
     * full refresh recomputes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts BR.item and BR.vm; any other id returns false.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.prisavan.module_service.bean.WatchfaceCollects) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.CollectsWatchFaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 only rebuilds the thumbnail URL, since no visibility depends on the item.
     */
    @Override
    public void setItem(@Nullable com.prisavan.module_service.bean.WatchfaceCollects Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x8 re-reads is317 and, when needed, isRectangularScreen from the new model, and
     * executeBindings moves the observers to that model's fields.
     */
    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.CollectsWatchFaceViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Slot 0 is isRectangularScreen and slot 1 is is317, matching the updateRegistration calls in
     * executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsRectangularScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmIs317((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsRectangularScreen(androidx.databinding.ObservableBoolean VmIsRectangularScreen, int fieldId) {
        // Only whole-object changes count; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIs317(androidx.databinding.ObservableBoolean VmIs317, int fieldId) {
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
        // Bits are copied and cleared under the lock, so changes arriving during the update set
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemThumbnailEnvironmentServerBASE_FILE_URLItemThumbnail = null;
        com.prisavan.module_service.bean.WatchfaceCollects item = mItem;
        com.prisavan.module_interaction.ui.page.customize.CollectsWatchFaceViewModel vm = mVm;
        int vmIs317GetViewVISIBLEViewGONE = 0;
        boolean vmIsRectangularScreenGet = false;
        java.lang.String ItemThumbnail = null;
        boolean vmIs317Get = false;
        androidx.databinding.ObservableBoolean vmIsRectangularScreen = null;
        int vmIsRectangularScreenGetViewVISIBLEViewGONE = 0;
        int vmIsRectangularScreenGetViewGONEViewVISIBLE = 0;
        int vmIs317GetViewGONEVmIsRectangularScreenGetViewVISIBLEViewGONE = 0;
        int vmIs317GetViewGONEVmIsRectangularScreenGetViewGONEViewVISIBLE = 0;
        java.lang.String EnvironmentServerBASE_FILE_URL = null;
        androidx.databinding.ObservableBoolean vmIs317 = null;

        // Runs on a new item or a full refresh. By Java string concatenation, a null item or null
        // thumbnail puts the text null after the base URL.
        if ((dirtyFlags & 0x14L) != 0) {


                if (item != null) {
                    // read Item.thumbnail
                    ItemThumbnail = item.getThumbnail();
                }


                // read Environment.server().BASE_FILE_URL()
                EnvironmentServerBASE_FILE_URL = com.prisavan.module_service.app.Environment.server().BASE_FILE_URL();


                // read Environment.server().BASE_FILE_URL() + Item.thumbnail
                ItemThumbnailEnvironmentServerBASE_FILE_URLItemThumbnail = EnvironmentServerBASE_FILE_URL + ItemThumbnail;
        }
        // Every change except a new item needs is317, because it takes part in all three
        // visibility results.
        if ((dirtyFlags & 0x1bL) != 0) {


                if (vm != null) {
                    // read vm.is317
                    vmIs317 = vm.is317;
                }


                updateRegistration(1, vmIs317);


                if (vmIs317 != null) {
                    // read vm.is317.get()
                    vmIs317Get = vmIs317.get();
                }
            // When is317 is true two views are GONE whatever isRectangularScreen holds, so bits
            // 0x20 and 0x80, which gate reading that field, are set only when is317 is false.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (vmIs317Get) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (vmIs317Get) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                // read (vm.is317.get()) ? (View.VISIBLE) : (View.GONE)
                vmIs317GetViewVISIBLEViewGONE = ((vmIs317Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // isRectangularScreen is read and observed only on the is317-false path; with a null model
        // both booleans read as false.
        if ((dirtyFlags & 0xa0L) != 0) {


                if (vm != null) {
                    // read vm.isRectangularScreen
                    vmIsRectangularScreen = vm.isRectangularScreen;
                }


                // Registers slot 0; this call is skipped while is317 stays true.
                updateRegistration(0, vmIsRectangularScreen);


                if (vmIsRectangularScreen != null) {
                    // read vm.isRectangularScreen.get()
                    vmIsRectangularScreenGet = vmIsRectangularScreen.get();
                }
            if ((dirtyFlags & 0x20L) != 0) {
                if (vmIsRectangularScreenGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (vmIsRectangularScreenGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x20L) != 0) {

                // read (vm.isRectangularScreen.get()) ? (View.VISIBLE) : (View.GONE)
                vmIsRectangularScreenGetViewVISIBLEViewGONE = ((vmIsRectangularScreenGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x80L) != 0) {

                // read (vm.isRectangularScreen.get()) ? (View.GONE) : (View.VISIBLE)
                vmIsRectangularScreenGetViewGONEViewVISIBLE = ((vmIsRectangularScreenGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Each case leaves one visible view: is317 true shows mboundView1 only; is317 false with
        // isRectangularScreen true shows mboundView3 only; both false shows mboundView5 only.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read (vm.is317.get()) ? (View.GONE) : ((vm.isRectangularScreen.get()) ? (View.VISIBLE) : (View.GONE))
                vmIs317GetViewGONEVmIsRectangularScreenGetViewVISIBLEViewGONE = ((vmIs317Get) ? (android.view.View.GONE) : (vmIsRectangularScreenGetViewVISIBLEViewGONE));
                // read (vm.is317.get()) ? (View.GONE) : ((vm.isRectangularScreen.get()) ? (View.GONE) : (View.VISIBLE))
                vmIs317GetViewGONEVmIsRectangularScreenGetViewGONEViewVISIBLE = ((vmIs317Get) ? (android.view.View.GONE) : (vmIsRectangularScreenGetViewGONEViewVISIBLE));
        }
        // Attached on a full refresh only; the handler reads the model and item at click time, so
        // new values need no re-attachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.actForgetTvBtn.setOnClickListener(mCallback196);
        }
        // mboundView1 depends on is317 alone, so its mask 0x1a leaves out the isRectangularScreen
        // bit 0x1.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView1.setVisibility(vmIs317GetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The same URL goes to all three image views, whichever of them is visible.
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.mboundView2, ItemThumbnailEnvironmentServerBASE_FILE_URLItemThumbnail);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.mboundView4, ItemThumbnailEnvironmentServerBASE_FILE_URLItemThumbnail);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.mboundView5, ItemThumbnailEnvironmentServerBASE_FILE_URLItemThumbnail);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.mboundView3.setVisibility(vmIs317GetViewGONEVmIsRectangularScreenGetViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(vmIs317GetViewGONEVmIsRectangularScreenGetViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.prisavan.module_interaction.ui.page.customize.CollectsWatchFaceViewModel vm = mVm;
        // item
        com.prisavan.module_service.bean.WatchfaceCollects item = mItem;
        // vm.installWatch
        me.goldze.mvvmhabit.binding.command.BindingCommand<com.prisavan.module_service.bean.WatchfaceCollects> vmInstallWatch = null;

        // Model and item are copied once at click time; a null model or null installWatch drops
        // the click, while a null item is still passed to execute.
        if (vm != null) {
            // read vm.installWatch
            vmInstallWatch = vm.installWatch;

            if (vmInstallWatch != null) {
                vmInstallWatch.execute(item);
            }
        }
    }
}
