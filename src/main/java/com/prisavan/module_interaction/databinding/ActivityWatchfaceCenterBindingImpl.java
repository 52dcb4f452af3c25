/*
 * Binds the activity_watchface_center layout to a WatchfaceCenterViewModel. Five observable values
 * are tracked, each under its own local id and dirty bit: the watch face id string, the watch face
 * list, the GIF id string, the system watch face number and the screen shape flag. Each image
 * value shows or hides a pair of image views and loads into both, the shape flag toggles two
 * FrameLayouts against each other, and the list drives the RecyclerView adapter with the item
 * binding. setVm, invalidateAll and onFieldChange only set bits and request a rebind, and
 * executeBindings consumes the bits and refreshes the affected views.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.binding.ImageViewAdapter;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityWatchfaceCenterBindingImpl extends ActivityWatchfaceCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 14 are found by id; slots 0 to 9 are the tagged views kept below as
        // mboundView fields.
        sViewsWithIds.put(R.id.app_bar, 10);
        sViewsWithIds.put(R.id.swiperefresh, 11);
        sViewsWithIds.put(R.id.iv_watch_face, 12);
        sViewsWithIds.put(R.id.watch_edit_preview_rectangle, 13);
        sViewsWithIds.put(R.id.edit_custom, 14);
    }
    /**
     * Bits: 0x1 watchfaceId, 0x2 list, 0x4 watchfaceIdGif, 0x8 systemWatchfaceId, 0x10
     * isRectangularScreen, 0x20 view model replaced, 0x40 full refresh. The start value -1 keeps
     * every bit set until invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final FrameLayout mboundView5;
    @NonNull
    private final RoundedImageView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final RecyclerView mboundView9;

    public ActivityWatchfaceCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityWatchfaceCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed fields, local ids 0 to 4 in the order handled by
        // onFieldChange.
        super(bindingComponent, root, 5
            , (AppBarView) bindings[10]
            , (TextView) bindings[14]
            , (ImageView) bindings[12]
            , (SwipeRefreshLayout) bindings[11]
            , (ShadowLayout) bindings[13]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RoundedImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RecyclerView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 belongs to every group mask in executeBindings (0x61, 0x62, 0x64, 0x68,
                // 0x70), so every value is re-read and every view updated.
                mDirtyFlags = 0x40L;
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
        if (BR.vm == variableId) {
            setVm((WatchfaceCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable WatchfaceCenterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 also belongs to every group mask, so a new view model re-reads all five values
            // and moves each registration to the new observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration calls in executeBindings: 0 watchfaceId, 1 the list, 2
        // watchfaceIdGif, 3 systemWatchfaceId, 4 isRectangularScreen.
        switch (localFieldId) {
            case 0 :
                return onChangeVmWatchfaceId((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmMyWatchfaceCenterViewModels((MyObservableArrayList<WatchfaceCenterViewModel.LocalCenter>) object, fieldId);
            case 2 :
                return onChangeVmWatchfaceIdGif((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVmSystemWatchfaceId((ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmIsRectangularScreen((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmWatchfaceId(ObservableField<String> VmWatchfaceId, int fieldId) {
        // Only a BR._all notification counts; any other field id is ignored and returns false. The
        // four handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMyWatchfaceCenterViewModels(MyObservableArrayList<WatchfaceCenterViewModel.LocalCenter> VmMyWatchfaceCenterViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWatchfaceIdGif(ObservableField<String> VmWatchfaceIdGif, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSystemWatchfaceId(ObservableInt VmSystemWatchfaceId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRectangularScreen(ObservableBoolean VmIsRectangularScreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        WatchfaceCenterViewModel vm = mVm;
        String vmWatchfaceIdGet = null;
        int vmWatchfaceIdVisibility = 0;
        String vmWatchfaceIdGifGet = null;
        int vmWatchfaceIdGifVisibility = 0;
        int vmSystemWatchfaceIdGet = 0;
        int vmSystemWatchfaceIdVisibility = 0;
        int vmIsRectangularScreenVisibility = 0;
        int vmIsRectangularScreenInverseVisibility = 0;
        MyObservableArrayList<WatchfaceCenterViewModel.LocalCenter> vmMyWatchfaceCenterViewModels = null;
        ItemBinding vmMyWatchfaceCenterBinding = null;

        // 0x7f is the union of all seven bits; each group mask inside is that value's own bit plus
        // 0x20 and 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<String> vmWatchfaceId = null;
                if (vm != null) {
                    // read vm.watchfaceId
                    vmWatchfaceId = vm.getWatchfaceId();
                }
                updateRegistration(0, vmWatchfaceId);
                if (vmWatchfaceId != null) {
                    // read vm.watchfaceId.get()
                    vmWatchfaceIdGet = vmWatchfaceId.get();
                }
                // read vm.watchfaceId.get().length() > 1
                boolean vmWatchfaceIdLongerThanOne = (vmWatchfaceIdGet != null ? vmWatchfaceIdGet.length() : 0) > 1;
                if (vmWatchfaceIdLongerThanOne) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                // Visible only when the id has more than one character: a null string counts as
                // length 0 and gives GONE, "7" gives GONE, "17" gives VISIBLE.
                vmWatchfaceIdVisibility = vmWatchfaceIdLongerThanOne ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x62L) != 0) {
                if (vm != null) {
                    // read vm.myWatchfaceCenterViewModels
                    vmMyWatchfaceCenterViewModels = vm.getMyWatchfaceCenterViewModels();
                    // read vm.myWatchfaceCenterBinding
                    vmMyWatchfaceCenterBinding = vm.getMyWatchfaceCenterBinding();
                }
                // The list and the item binding are read together, so a change to the list alone
                // also re-reads the item binding; with vm null both stay null.
                updateRegistration(1, vmMyWatchfaceCenterViewModels);
            }

            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> vmWatchfaceIdGif = null;
                if (vm != null) {
                    // read vm.watchfaceIdGif
                    vmWatchfaceIdGif = vm.getWatchfaceIdGif();
                }
                updateRegistration(2, vmWatchfaceIdGif);
                if (vmWatchfaceIdGif != null) {
                    // read vm.watchfaceIdGif.get()
                    vmWatchfaceIdGifGet = vmWatchfaceIdGif.get();
                }
                // read vm.watchfaceIdGif.get().length() > 1
                boolean vmWatchfaceIdGifLongerThanOne = (vmWatchfaceIdGifGet != null ? vmWatchfaceIdGifGet.length() : 0) > 1;
                if (vmWatchfaceIdGifLongerThanOne) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                vmWatchfaceIdGifVisibility = vmWatchfaceIdGifLongerThanOne ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x68L) != 0) {
                ObservableInt vmSystemWatchfaceId = null;
                if (vm != null) {
                    // read vm.systemWatchfaceId
                    vmSystemWatchfaceId = vm.getSystemWatchfaceId();
                }
                updateRegistration(3, vmSystemWatchfaceId);
                if (vmSystemWatchfaceId != null) {
                    // read vm.systemWatchfaceId.get()
                    vmSystemWatchfaceIdGet = vmSystemWatchfaceId.get();
                }
                // read vm.systemWatchfaceId.get() != -1
                boolean vmSystemWatchfaceIdSet = vmSystemWatchfaceIdGet != -1;
                if (vmSystemWatchfaceIdSet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // Only -1 hides the two system images. When vm or the observable is null the value
                // stays 0, which is not -1, so both images are VISIBLE and are loaded with 0.
                vmSystemWatchfaceIdVisibility = vmSystemWatchfaceIdSet ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x70L) != 0) {
                ObservableBoolean vmIsRectangularScreen = null;
                if (vm != null) {
                    // read vm.isRectangularScreen
                    vmIsRectangularScreen = vm.isRectangularScreen();
                }
                updateRegistration(4, vmIsRectangularScreen);
                boolean vmIsRectangularScreenGet = false;
                if (vmIsRectangularScreen != null) {
                    // read vm.isRectangularScreen.get()
                    vmIsRectangularScreenGet = vmIsRectangularScreen.get();
                }
                if (vmIsRectangularScreenGet) {
                        dirtyFlags |= 0x10400L;
                }
                else {
                        dirtyFlags |= 0x8200L;
                }
                // The two results are always opposite: true shows mboundView1 and hides
                // mboundView5, while false, which also covers a null vm or observable, does the
                // reverse.
                vmIsRectangularScreenVisibility = vmIsRectangularScreenGet ? View.VISIBLE : View.GONE;
                vmIsRectangularScreenInverseVisibility = vmIsRectangularScreenGet ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView1.setVisibility(vmIsRectangularScreenVisibility);
            this.mboundView5.setVisibility(vmIsRectangularScreenInverseVisibility);
        }
        // Example: only systemWatchfaceId changed, flags 0x8. Only masks 0x68 and 0x7f match, so
        // just mboundView2 and mboundView6 are updated and every other view keeps its value.
        if ((dirtyFlags & 0x68L) != 0) {
            this.mboundView2.setVisibility(vmSystemWatchfaceIdVisibility);
            // The same number feeds two loaders: setImageUri for mboundView2 and
            // setImageUriRoundCur for the RoundedImageView. A GONE view still receives the load
            // call.
            ImageViewAdapter.setImageUri(this.mboundView2, vmSystemWatchfaceIdGet);
            this.mboundView6.setVisibility(vmSystemWatchfaceIdVisibility);
            ImageViewAdapter.setImageUriRoundCur(this.mboundView6, vmSystemWatchfaceIdGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView3.setVisibility(vmWatchfaceIdGifVisibility);
            // Both GIF views get the same string and the same visibility; with a null or
            // one-character string they are GONE but the loader still runs.
            ViewAdapter.setImageUri(this.mboundView3, vmWatchfaceIdGifGet, 0);
            this.mboundView7.setVisibility(vmWatchfaceIdGifVisibility);
            ViewAdapter.setImageUri(this.mboundView7, vmWatchfaceIdGifGet, 0);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView4.setVisibility(vmWatchfaceIdVisibility);
            // The watch face id is loaded through ImageViewAdapter for mboundView4 but through
            // ViewAdapter for mboundView8.
            ImageViewAdapter.setImageUri(this.mboundView4, vmWatchfaceIdGet);
            this.mboundView8.setVisibility(vmWatchfaceIdVisibility);
            ViewAdapter.setImageUri(this.mboundView8, vmWatchfaceIdGet, 0);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // With vm null, both the list and the item binding passed here are null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView9, vmMyWatchfaceCenterBinding, vmMyWatchfaceCenterViewModels, null, null, null, null);
        }
    }
}
