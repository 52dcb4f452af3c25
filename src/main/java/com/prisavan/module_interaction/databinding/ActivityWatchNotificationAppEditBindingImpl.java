/*
 * Concrete binding for the app-edit screen: it switches between the two app bars according to the
 * model's dirty flag and routes both bar buttons to the model's finishActivity. A setter, the
 * observed ObservableBoolean or invalidateAll sets bits in mDirtyFlags (0x1 vm.dirty changed, 0x2
 * model replaced, 0x4 full refresh) and asks for a rebind. executeBindings then snapshots and
 * clears those bits and writes only the view properties they select. The constructor creates both
 * click callbacks before its closing invalidateAll, because that first pass installs them.
 */
package com.prisavan.module_interaction.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.generated.callback.OnClickListener;
import com.prisavan.module_interaction.ui.page.notification.WatchNotificationAppEditViewModel;
import com.prisavan.module_service.util.ResourceUtils;

public class ActivityWatchNotificationAppEditBindingImpl extends ActivityWatchNotificationAppEditBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are reached by id rather than by expressions. Each number is the view's slot
        // in the bindings array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.fastScrollerView, 5);
        sViewsWithIds.put(R.id.fastScrollerThumbView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView3;
    // listeners
    private OnClickListener mCallback236;
    private OnClickListener mCallback237;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWatchNotificationAppEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 3 hold views that take bound values, and 4 to 6 hold the id-only views
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWatchNotificationAppEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed-field slot, which vm.dirty uses as local field 0.
        super(bindingComponent, root, 1
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (com.prisavan.module_interaction.ui.widget.AppBarEditView) bindings[2]
            , (com.reddit.indicatorfastscroll.FastScrollerThumbView) bindings[6]
            , (com.reddit.indicatorfastscroll.FastScrollerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears each view's tag once mapBindings has located it.
        this.appBar.setTag(null);
        this.appBarEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback236 = new OnClickListener(this, 1);
        mCallback237 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, and it is the only bit that reinstalls the click
                // listeners and the corner radius.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the all-ones initial value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known here. Any other id is ignored and reported with false.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.notification.WatchNotificationAppEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.notification.WatchNotificationAppEditViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 lies in 0x7, so the next pass rereads vm.dirty and moves slot 0 to the new
            // model's field. The listeners and the corner radius are left as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds whatever updateRegistration last put there, which is why the cast
                // to ObservableBoolean holds.
                return onChangeVmDirty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDirty(androidx.databinding.ObservableBoolean VmDirty, int fieldId) {
        // Change notifications from the ObservableBoolean arrive as BR._all. Setting 0x1 and
        // returning true makes the base class schedule a rebind.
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
            // The flags are taken and cleared under the lock, so a change that arrives mid-pass
            // sets fresh bits and brings another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        int vmDirtyViewVISIBLEViewGONE = 0;
        boolean vmDirtyGet = false;
        ObservableBoolean vmDirty = null;
        Drawable vmDirtyResourceUtilsGetDrawableDeviceUiModuleListContainerEditCompleteJavaLangObjectNull = null;
        int vmDirtyViewGONEViewVISIBLE = 0;
        WatchNotificationAppEditViewModel vm = mVm;
        Drawable resourceUtilsGetDrawableDeviceUiModuleListContainerEditComplete = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.dirty
                    vmDirty = vm.dirty;
                }
                // This runs even when vmDirty is null, which drops any earlier observer.
                // Otherwise, later set calls on vm.dirty come back through onFieldChange.
                updateRegistration(0, vmDirty);

                if (vmDirty != null) {
                    // read vm.dirty.get()
                    vmDirtyGet = vmDirty.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // These local bits steer the branches that follow; 0x10 marks that the
                // edit-complete drawable is needed.
                if(vmDirtyGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
                // read vm.dirty.get() ? View.VISIBLE : View.GONE
                vmDirtyViewVISIBLEViewGONE = ((vmDirtyGet) ? (View.VISIBLE) : (View.GONE));
                // read vm.dirty.get() ? View.GONE : View.VISIBLE
                vmDirtyViewGONEViewVISIBLE = ((vmDirtyGet) ? (View.GONE) : (View.VISIBLE));
        }
        // The drawable is fetched only when dirty is true.
        if ((dirtyFlags & 0x10L) != 0) {

                // read ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_edit_complete)
                resourceUtilsGetDrawableDeviceUiModuleListContainerEditComplete = ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_edit_complete);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read vm.dirty.get() ? ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_edit_complete) : null
                vmDirtyResourceUtilsGetDrawableDeviceUiModuleListContainerEditCompleteJavaLangObjectNull = ((vmDirtyGet) ? (resourceUtilsGetDrawableDeviceUiModuleListContainerEditComplete) : (null));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.appBar.setVisibility(vmDirtyViewGONEViewVISIBLE);
            // When dirty is false, the null here clears the action icon.
            this.appBar.setAction1Icon(vmDirtyResourceUtilsGetDrawableDeviceUiModuleListContainerEditCompleteJavaLangObjectNull);
            this.appBarEdit.setVisibility(vmDirtyViewVISIBLEViewGONE);
        }
        // Only invalidateAll sets 0x4, so these one-time settings stay put when the model or its
        // flag changes.
        if ((dirtyFlags & 0x4L) != 0) {

                this.appBar.setOnBackClickListener(mCallback236);
                this.appBarEdit.setOnCancelClickListener(mCallback237);
                this.mboundView3.setAutoCornerRadius(16);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.prisavan.module_interaction.ui.page.notification.WatchNotificationAppEditViewModel vm = mVm;



        // Both sources act the same way: they finish through the model, and do nothing when no
        // model is set.
        switch(sourceId) {
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.finishActivity()
                    vm.finishActivity();
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.finishActivity()
                    vm.finishActivity();
                }
                break;
            }
        }
    }
}
