/*
 * Binds a watch face center screen to a WatchfaceCenter2ViewModel. Two RecyclerViews get adapters
 * built from two observable lists in the view model, and both share one ItemBinding. Two
 * ImageViews swap visibility by screen shape, and a TextView shows a resource title followed by "
 * >". setVm, invalidateAll and the list callbacks that reach onFieldChange only record bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed, while screen shape and title are read only on a full
 * invalidation.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DefaultCardView;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.ResourceUtils;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityWatchfaceCenter2BindingImpl extends ActivityWatchfaceCenter2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag, each mapped to its slot in the bindings
        // array: slots 6 to 13 come from here, and slots 0 to 5 are the tagged views kept as
        // mboundView fields and tvWatchFaceOnlineMore.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.swiperefresh, 7);
        sViewsWithIds.put(R.id.rl_watch_diy_img, 8);
        sViewsWithIds.put(R.id.ll_custom, 9);
        sViewsWithIds.put(R.id.edit_custom, 10);
        sViewsWithIds.put(R.id.rl_watch_face_online, 11);
        sViewsWithIds.put(R.id.tab_watchface_center_online, 12);
        sViewsWithIds.put(R.id.act_watchface_view_page, 13);
    }
    /**
     * One bit per pending change: 0x1 second list changed, 0x2 first list changed, 0x4 view model
     * replaced, 0x8 full refresh. Starting at -1, with every bit set, keeps hasPendingBindings
     * true until invalidateAll in the constructor sets the real starting value.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final RecyclerView mboundView4;

    /**
     * Collects the layout's 14 views into slots 0 to 13 and hands them to the private constructor.
     */
    public ActivityWatchfaceCenter2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityWatchfaceCenter2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching local ids 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (ViewPager2) bindings[13]
            , (AppBarView) bindings[6]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[8]
            , (DefaultCardView) bindings[11]
            , (SwipeRefreshLayout) bindings[7]
            , (TabLayout) bindings[12]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag the layout used to mark this view for binding, once the view has been
        // mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvWatchFaceOnlineMore.setTag(null);
        setRootTag(root);
        // Schedules the first bind so every view receives a value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x8 alone matches every mask tested in
                // executeBindings (0xd, 0xe and 0x8), so all views update on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is recorded that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (BR.vm == variableId) {
            setVm((WatchfaceCenter2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable WatchfaceCenter2ViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 matches both list masks (0xd and 0xe), so both lists and the item binding
            // are read again from the new view model on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the second list, 1 for the
        // first. A true result means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMyWatchfaceCenterViewModels2((MyObservableArrayList<WatchfaceCenter2ViewModel.LocalCenter>) object, fieldId);
            case 1 :
                return onChangeVmMyWatchfaceCenterViewModels((MyObservableArrayList<WatchfaceCenter2ViewModel.LocalCenter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMyWatchfaceCenterViewModels2(MyObservableArrayList<WatchfaceCenter2ViewModel.LocalCenter> VmMyWatchfaceCenterViewModels2, int fieldId) {
        // Only a BR._all notification marks the list dirty; any other field id is ignored and
        // returns false. The handler below follows the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMyWatchfaceCenterViewModels(MyObservableArrayList<WatchfaceCenter2ViewModel.LocalCenter> VmMyWatchfaceCenterViewModels, int fieldId) {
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
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmBtnSysWatchface = null;
        MyObservableArrayList<WatchfaceCenter2ViewModel.LocalCenter> vmMyWatchfaceCenterViewModels2 = null;
        WatchfaceCenter2ViewModel vm = mVm;
        MyObservableArrayList<WatchfaceCenter2ViewModel.LocalCenter> vmMyWatchfaceCenterViewModels = null;
        ItemBinding vmMyWatchfaceCenterBinding = null;

        // Full refresh only: screen shape and title are computed here, so a list change or a new
        // view model alone does not re-read them.
        if ((dirtyFlags & 0x8L) != 0) {
            if (DeviceDifferenceManager.isRectangularScreen()) {
                dirtyFlags |= 0xa0L;
            }
            else {
                dirtyFlags |= 0x50L;
            }
            // read @string/device_ui_module_system_system_title + " >"
            vmBtnSysWatchface = ResourceUtils.getString(R.string.device_ui_module_system_system_title) + " >";
        }
        // Runs for any of the four bits; when vm is null every value stays null and both adapters
        // are set with a null list and null item binding.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                    if (vm != null) {
                        // read vm.myWatchfaceCenterViewModels2
                        vmMyWatchfaceCenterViewModels2 = vm.getMyWatchfaceCenterViewModels2();
                    }
                    // Registers the list under local id 0 so its changes come back through
                    // onFieldChange case 0; this call runs even when vm is null.
                    updateRegistration(0, vmMyWatchfaceCenterViewModels2);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (vm != null) {
                        // read vm.myWatchfaceCenterViewModels
                        vmMyWatchfaceCenterViewModels = vm.getMyWatchfaceCenterViewModels();
                    }
                    updateRegistration(1, vmMyWatchfaceCenterViewModels);
                }
                // The item binding is shared by both RecyclerViews and is read whenever any of the
                // four bits is set.
                if (vm != null) {
                    // read vm.myWatchfaceCenterBinding
                    vmMyWatchfaceCenterBinding = vm.getMyWatchfaceCenterBinding();
                }
        }
        // Example: only the first list changed, flags 0x2. 0x2 & 0xe is nonzero, so mboundView1
        // gets a new adapter, while 0x2 & 0xd is zero, so mboundView4 is left as it was.
        if ((dirtyFlags & 0xeL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, vmMyWatchfaceCenterBinding, vmMyWatchfaceCenterViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Exactly one of the two images shows: on a rectangular screen mboundView2 is
            // INVISIBLE and mboundView3 VISIBLE, otherwise the reverse. INVISIBLE keeps the hidden
            // image's space in the layout.
            this.mboundView2.setVisibility(DeviceDifferenceManager.isRectangularScreen() ? View.INVISIBLE : View.VISIBLE);
            this.mboundView3.setVisibility(!DeviceDifferenceManager.isRectangularScreen() ? View.INVISIBLE : View.VISIBLE);
            TextViewBindingAdapter.setText(this.tvWatchFaceOnlineMore, vmBtnSysWatchface);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.mboundView4, vmMyWatchfaceCenterBinding, vmMyWatchfaceCenterViewModels2, null, null, null, null);
        }
    }
}
