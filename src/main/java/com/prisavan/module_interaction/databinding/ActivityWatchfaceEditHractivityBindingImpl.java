/*
 * Binds a WatchfaceEditHRViewModel to a watch-face edit screen through Android data binding,
 * turning view-model state into view visibility, icons, text, tint, listeners and list adapters.
 * Changes arrive in three ways: invalidateAll sets bit 0x200, setVm sets 0x100, and the eight
 * observables report through onFieldChange, which sets one of bits 0x1 to 0x80. All of these go
 * into the shared mDirtyFlags, which is read and written under the instance lock. executeBindings
 * snapshots and clears those flags, re-reads only the view-model values whose bits are set, and
 * pushes them to the views. The app bar's back click is routed into _internalCallbackOnClick.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Implements the generated OnClickListener.Listener so that mCallback195 can hand clicks back to
 * this object together with its source id.
 */
public class ActivityWatchfaceEditHractivityBindingImpl extends ActivityWatchfaceEditHractivityBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have ids but no binding expressions; they are passed to the base class and
     * never updated in executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 23 and 24 are past the highest slot used by a bound view (22), so mapBindings
        // stores these two views at the end of its 25-entry array.
        sViewsWithIds.put(R.id.ll_watchface, 23);
        sViewsWithIds.put(R.id.tv_size, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN holds bindings[N] from mapBindings: a view with no id that still carries a
     * binding expression, kept here so executeBindings can update it.
     */
    @Nullable
    private final com.makeramen.roundedimageview.RoundedImageView mboundView10;
    @Nullable
    private final android.widget.ImageView mboundView11;
    @Nullable
    private final android.widget.ImageView mboundView12;
    @Nullable
    private final android.widget.ImageView mboundView13;
    @Nullable
    private final android.widget.ImageView mboundView14;
    @Nullable
    private final android.widget.LinearLayout mboundView15;
    @Nullable
    private final androidx.recyclerview.widget.RecyclerView mboundView16;
    @Nullable
    private final com.prisavan.module_interaction.ui.widget.ColorPickerView mboundView17;
    @Nullable
    private final com.prisavan.module_interaction.ui.widget.ColorPickerView mboundView18;
    @Nullable
    private final android.widget.LinearLayout mboundView19;
    @Nullable
    private final com.lihang.ShadowLayout mboundView2;
    @Nullable
    private final androidx.recyclerview.widget.RecyclerView mboundView20;
    @Nullable
    private final com.prisavan.module_interaction.ui.widget.ColorPickerView mboundView21;
    @Nullable
    private final com.prisavan.module_interaction.ui.widget.ColorPickerView mboundView22;
    @Nullable
    private final android.widget.TextView mboundView7;
    @Nullable
    private final android.widget.RelativeLayout mboundView8;
    @Nullable
    private final android.widget.ImageView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback195;

    /**
     * mapBindings walks the root view tree once and fills a 25-slot array, enough for indices 0 to
     * 24.
     */
    public ActivityWatchfaceEditHractivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor, so every view is already located when
        // the fields are assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Assigns the views by their slot index, clears their tags, sets up the click callback and
     * then requests the first full bind.
     */
    private ActivityWatchfaceEditHractivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable fields, matching localFieldId 0 to 7 in
        // onFieldChange. The slots cast here become the id-bearing public fields of the base
        // class.
        super(bindingComponent, root, 8
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[6]
            , (com.lihang.ShadowLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, so the tag
        // is free again for other use.
        this.appBar.setTag(null);
        this.bodyDoingProgressIndicator.setTag(null);
        this.ivWatchShadowRectangle.setTag(null);
        this.ivWatchface.setTag(null);
        this.ivWatchfaceRectangle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.makeramen.roundedimageview.RoundedImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.recyclerview.widget.RecyclerView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.prisavan.module_interaction.ui.widget.ColorPickerView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.prisavan.module_interaction.ui.widget.ColorPickerView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (com.lihang.ShadowLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (androidx.recyclerview.widget.RecyclerView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (com.prisavan.module_interaction.ui.widget.ColorPickerView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (com.prisavan.module_interaction.ui.widget.ColorPickerView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Associates this binding with the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback195 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // Called last, after mCallback195 exists, because the full bind it schedules attaches that
        // callback as the app bar's back listener.
        invalidateAll();
    }

    /**
     * Assigns, rather than ORs, 0x200. Every mask tested in executeBindings includes this bit
     * (0x3ff, 0x301 to 0x380, 0x300, 0x200), so the next pass refreshes every view and also runs
     * the one-time 0x200 block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including one from a value change not yet bound, counts as a pending binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.vm is accepted; any other id leaves the binding unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHRViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and then sets bit 0x100. Every view-model mask includes 0x100, so
     * the next pass re-reads all eight observables and the plain fields from the new object, and
     * re-registers listeners on its observables.
     */
    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHRViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that its vm property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration in executeBindings. 0 is pickerColor, 1
     * installHint, 2 itemViewModels, 3 showColorPicker, 4 wallpaperSelect, 5 itemViewFontModels, 6
     * fontColor and 7 bgResource. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmPickerColor((androidx.databinding.ObservableField<int[]>) object, fieldId);
            case 1 :
                return onChangeVmInstallHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem>) object, fieldId);
            case 3 :
                return onChangeVmShowColorPicker((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmWallpaperSelect((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmItemViewFontModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem>) object, fieldId);
            case 6 :
                return onChangeVmFontColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeVmBgResource((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets only its own bit, and only for BR._all, which is the id ObservableField
     * and ObservableBoolean send on set(). Returning true tells the base class to schedule a
     * rebind. Bit 0x1 drives the 0x301 blocks: the colors of the second pair of pickers.
     */
    private boolean onChangeVmPickerColor(androidx.databinding.ObservableField<int[]> VmPickerColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the 0x302 blocks: the hint text and the progress indicator's visibility.
     */
    private boolean onChangeVmInstallHint(androidx.databinding.ObservableField<java.lang.String> VmInstallHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the 0x304 blocks: the first list's adapter.
     */
    private boolean onChangeVmItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem> VmItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the 0x308 blocks: the visibility of all four color pickers.
     */
    private boolean onChangeVmShowColorPicker(androidx.databinding.ObservableBoolean VmShowColorPicker, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the 0x310 blocks: the two mode icons and the two alternating panels.
     */
    private boolean onChangeVmWallpaperSelect(androidx.databinding.ObservableBoolean VmWallpaperSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the 0x320 blocks: the font list's adapter.
     */
    private boolean onChangeVmItemViewFontModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem> VmItemViewFontModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the 0x340 blocks: the tint of three icons.
     */
    private boolean onChangeVmFontColor(androidx.databinding.ObservableField<java.lang.Integer> VmFontColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the 0x380 blocks: the background drawable.
     */
    private boolean onChangeVmBgResource(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> VmBgResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. The first reads values for each dirty group and, where a choice is made,
     * records the chosen arm in higher bits of the local dirtyFlags copy. The second writes to the
     * views only for the groups whose masks match.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmInstallHintGet = null;
        // The view model is read once into a local, so a concurrent setVm cannot mix two objects
        // in one pass. It may be null, in which case every read below falls back to null, false or
        // 0.
        com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHRViewModel vm = mVm;
        int vmShowColorPickerGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem> vmItemViewModels = null;
        int[] vmPickerColorGet = null;
        boolean vmWallpaperSelectGet = false;
        boolean vmShowColorPickerGet = false;
        android.graphics.drawable.Drawable vmBgResourceGet = null;
        android.view.View.OnClickListener vmOnUserClickListener = null;
        int vmSystemWatchface = 0;
        boolean vmSystemWatchfaceShape = false;
        androidx.databinding.ObservableField<java.lang.Integer> vmFontColor = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand vmWallpaperSelectClickCommand = null;
        int vmWallpaperSelectGetFontIconFontCheckedIcon = 0;
        int vmWallpaperSelectGetCheckedPhotosWallpaper = 0;
        int vmInstallHintGetLength = 0;
        boolean vmInstallHintGetLengthInt0 = false;
        int vmInstallHintGetLengthInt0ViewVISIBLEViewGONE = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.customize.SelectItem> vmItemViewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.customize.SelectItem> vmItemViewFontModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem> vmItemViewFontModels = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand vmFontColorSelectClickCommand = null;
        boolean vmSystemWatchfaceIntNotMinus1 = false;
        boolean vmSystemWatchfaceIntMinus1 = false;
        int vmSystemWatchfaceIntNotMinus1ViewGONEViewVISIBLE = 0;
        int vmSystemWatchfaceIntMinus1ViewGONEViewVISIBLE = 0;
        int vmSystemWatchfaceShapeViewGONEViewVISIBLE = 0;
        int vmSystemWatchfaceShapeViewVISIBLEViewGONE = 0;
        int vmWallpaperSelectGetViewVISIBLEViewGONE = 0;
        int vmWallpaperSelectGetViewGONEViewVISIBLE = 0;
        int vmSystemWatchfaceIntNotMinus1ViewGONEVmWallpaperSelectGetViewVISIBLEViewGONE = 0;
        int vmSystemWatchfaceIntNotMinus1ViewGONEVmWallpaperSelectGetViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmFontColorGet = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> vmBgResource = null;
        com.prisavan.module_interaction.ui.widget.ColorPickerView.OnColorPickerChangeListener vmColorPickerViewListener = null;
        com.prisavan.module_interaction.ui.widget.ColorPickerView.OnColorPickerChangeListener vmColorPickerView2Listener = null;
        androidx.databinding.ObservableField<java.lang.String> vmInstallHint = null;
        androidx.databinding.ObservableBoolean vmShowColorPicker = null;
        java.lang.Integer vmFontColorGet = null;
        androidx.databinding.ObservableBoolean vmWallpaperSelect = null;
        androidx.databinding.ObservableField<int[]> vmPickerColor = null;

        // 0x3ff covers all ten bits that callers can set. Bits above 0x200 never come from
        // mDirtyFlags; they arise only inside this method.
        if ((dirtyFlags & 0x3ffL) != 0) {

                // 0x301 is the pickerColor bit plus the vm bit plus the full-rebind bit; each
                // later group mask is built the same way.
                if ((dirtyFlags & 0x301L) != 0) {

                        if (vm != null) {
                            // read vm.pickerColor
                            vmPickerColor = vm.pickerColor;
                        }
                        // Moves the change listener for slot 0 onto the current observable.
                        // Passing null when vm or the field is null drops the previous
                        // registration.
                        updateRegistration(0, vmPickerColor);


                        if (vmPickerColor != null) {
                            // read vm.pickerColor.get()
                            vmPickerColorGet = vmPickerColor.get();
                        }
                }
                if ((dirtyFlags & 0x302L) != 0) {

                        if (vm != null) {
                            // read vm.installHint
                            vmInstallHint = vm.installHint;
                        }
                        updateRegistration(1, vmInstallHint);


                        if (vmInstallHint != null) {
                            // read vm.installHint.get()
                            vmInstallHintGet = vmInstallHint.get();
                        }


                        // read vm.installHint.get().length()
                        vmInstallHintGetLength = ((vmInstallHintGet) != null) ? vmInstallHintGet.length() : 0;


                        // read vm.installHint.get().length() > 0
                        vmInstallHintGetLengthInt0 = vmInstallHintGetLength > 0;
                    // A null hint counts as length 0. For example, a hint "Installing" has length
                    // 10, so the progress indicator becomes VISIBLE; null or empty gives GONE.
                    if((dirtyFlags & 0x302L) != 0) {
                        if(vmInstallHintGetLengthInt0) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read vm.installHint.get().length() > 0 ? View.VISIBLE : View.GONE
                        vmInstallHintGetLengthInt0ViewVISIBLEViewGONE = ((vmInstallHintGetLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x304L) != 0) {

                        if (vm != null) {
                            // read vm.itemViewModels
                            vmItemViewModels = vm.itemViewModels;
                            // read vm.itemViewModelItemBinding
                            vmItemViewModelItemBinding = vm.itemViewModelItemBinding;
                        }
                        updateRegistration(2, vmItemViewModels);
                }
                // The same visibility value is used for all four color pickers.
                if ((dirtyFlags & 0x308L) != 0) {

                        if (vm != null) {
                            // read vm.showColorPicker
                            vmShowColorPicker = vm.showColorPicker;
                        }
                        updateRegistration(3, vmShowColorPicker);


                        if (vmShowColorPicker != null) {
                            // read vm.showColorPicker.get()
                            vmShowColorPickerGet = vmShowColorPicker.get();
                        }
                    if((dirtyFlags & 0x308L) != 0) {
                        if(vmShowColorPickerGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read vm.showColorPicker.get() ? View.VISIBLE : View.GONE
                        vmShowColorPickerGetViewVISIBLEViewGONE = ((vmShowColorPickerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // wallpaperSelect is observable, but systemWatchface is a plain int read alongside
                // it. A changed systemWatchface therefore appears only when this mask matches,
                // that is after a wallpaperSelect change, setVm or invalidateAll.
                if ((dirtyFlags & 0x310L) != 0) {

                        if (vm != null) {
                            // read vm.wallpaperSelect
                            vmWallpaperSelect = vm.wallpaperSelect;
                            // read vm.systemWatchface
                            vmSystemWatchface = vm.systemWatchface;
                        }
                        updateRegistration(4, vmWallpaperSelect);


                        if (vmWallpaperSelect != null) {
                            // read vm.wallpaperSelect.get()
                            vmWallpaperSelectGet = vmWallpaperSelect.get();
                        }
                    if((dirtyFlags & 0x40000000L) != 0) {
                        if(vmWallpaperSelectGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0x10000000L) != 0) {
                        if(vmWallpaperSelectGet) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    // 0xa00000 is 0x800000 plus 0x200000, selecting the checked-photos and font
                    // icons. 0x500000 is 0x400000 plus 0x100000, selecting the wallpaper and
                    // font-checked icons. These are the resource ids read after this block.
                    if((dirtyFlags & 0x310L) != 0) {
                        if(vmWallpaperSelectGet) {
                                dirtyFlags |= 0xa00000L;
                        }
                        else {
                                dirtyFlags |= 0x500000L;
                        }
                    }


                        // read vm.systemWatchface != -1
                        vmSystemWatchfaceIntNotMinus1 = (vmSystemWatchface) != (-1);
                    if((dirtyFlags & 0x300L) != 0) {
                        if(vmSystemWatchfaceIntNotMinus1) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    // For systemWatchface == -1 this sets 0x50000000, which contains 0x40000000
                    // and 0x10000000. Those two bits let the wallpaper-dependent visibilities
                    // computed after this block take their wallpaperSelect arm.
                    if((dirtyFlags & 0x310L) != 0) {
                        if(vmSystemWatchfaceIntNotMinus1) {
                                dirtyFlags |= 0xa0000000L;
                        }
                        else {
                                dirtyFlags |= 0x50000000L;
                        }
                    }
                    // Runs only for a vm change or a full rebind. For systemWatchface -1,
                    // ivWatchface and ivWatchfaceRectangle become GONE and mboundView8 VISIBLE.
                    // For any other value, for example 3, it is the reverse.
                    if((dirtyFlags & 0x300L) != 0) {

                        // read vm.systemWatchface != -1 ? View.GONE : View.VISIBLE
                        vmSystemWatchfaceIntNotMinus1ViewGONEViewVISIBLE = ((vmSystemWatchfaceIntNotMinus1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                        // read vm.systemWatchface == -1
                        vmSystemWatchfaceIntMinus1 = (vmSystemWatchface) == (-1);
                        if(vmSystemWatchfaceIntMinus1) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }


                        // read vm.systemWatchface == -1 ? View.GONE : View.VISIBLE
                        vmSystemWatchfaceIntMinus1ViewGONEViewVISIBLE = ((vmSystemWatchfaceIntMinus1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                }
                // The font list and its item binding are read together; only the list is
                // registered for changes.
                if ((dirtyFlags & 0x320L) != 0) {

                        if (vm != null) {
                            // read vm.itemViewFontModels
                            vmItemViewFontModels = vm.itemViewFontModels;
                            // read vm.itemViewFontModelItemBinding
                            vmItemViewFontModelItemBinding = vm.itemViewFontModelItemBinding;
                        }
                        updateRegistration(5, vmItemViewFontModels);
                }
                // These are plain fields, not observables. Reassigning them in the view model
                // without setVm or invalidateAll leaves the old listeners and commands on the
                // views.
                if ((dirtyFlags & 0x300L) != 0) {

                        if (vm != null) {
                            // read vm.onUserClickListener
                            vmOnUserClickListener = vm.onUserClickListener;
                            // read vm.systemWatchfaceShape
                            vmSystemWatchfaceShape = vm.systemWatchfaceShape;
                            // read vm.wallpaperSelectClickCommand
                            vmWallpaperSelectClickCommand = vm.wallpaperSelectClickCommand;
                            // read vm.colorPickerViewListener
                            vmColorPickerViewListener = vm.colorPickerViewListener;
                            // read vm.fontColorSelectClickCommand
                            vmFontColorSelectClickCommand = vm.fontColorSelectClickCommand;
                            // read vm.colorPickerView2Listener
                            vmColorPickerView2Listener = vm.colorPickerView2Listener;
                        }
                    // systemWatchfaceShape true shows ivWatchShadowRectangle and hides
                    // mboundView2; false does the opposite, so exactly one of the two is visible.
                    if((dirtyFlags & 0x300L) != 0) {
                        if(vmSystemWatchfaceShape) {
                                dirtyFlags |= 0x8020000L;
                        }
                        else {
                                dirtyFlags |= 0x4010000L;
                        }
                    }


                        // read vm.systemWatchfaceShape ? View.GONE : View.VISIBLE
                        vmSystemWatchfaceShapeViewGONEViewVISIBLE = ((vmSystemWatchfaceShape) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read vm.systemWatchfaceShape ? View.VISIBLE : View.GONE
                        vmSystemWatchfaceShapeViewVISIBLEViewGONE = ((vmSystemWatchfaceShape) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // safeUnbox maps a null Integer to 0, so a missing font color tints with 0 rather
                // than throwing on unboxing.
                if ((dirtyFlags & 0x340L) != 0) {

                        if (vm != null) {
                            // read vm.fontColor
                            vmFontColor = vm.fontColor;
                        }
                        updateRegistration(6, vmFontColor);


                        if (vmFontColor != null) {
                            // read vm.fontColor.get()
                            vmFontColorGet = vmFontColor.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.fontColor.get())
                        androidxDatabindingViewDataBindingSafeUnboxVmFontColorGet = androidx.databinding.ViewDataBinding.safeUnbox(vmFontColorGet);
                }
                // A null vm or a null bgResource leaves the drawable null when it is applied to
                // mboundView10.
                if ((dirtyFlags & 0x380L) != 0) {

                        if (vm != null) {
                            // read vm.bgResource
                            vmBgResource = vm.bgResource;
                        }
                        updateRegistration(7, vmBgResource);


                        if (vmBgResource != null) {
                            // read vm.bgResource.get()
                            vmBgResourceGet = vmBgResource.get();
                        }
                }
        }

        // read vm.wallpaperSelect.get() ? View.VISIBLE : View.GONE
        vmWallpaperSelectGetViewVISIBLEViewGONE = (((dirtyFlags & 0x40000000L) != 0) && !vmWallpaperSelectGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        // read R.drawable.device_ui_module_customize_font_checked_icon
        int fontCheckedIcon = ((dirtyFlags & 0x100000L) != 0) ? R.drawable.device_ui_module_customize_font_checked_icon : 0;
        // read R.drawable.device_ui_module_customize_font_icon
        int fontIcon = ((dirtyFlags & 0x200000L) != 0) ? R.drawable.device_ui_module_customize_font_icon : 0;
        // read vm.wallpaperSelect.get() ? View.GONE : View.VISIBLE
        vmWallpaperSelectGetViewGONEViewVISIBLE = (((dirtyFlags & 0x10000000L) != 0) && vmWallpaperSelectGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        // read R.drawable.device_ui_module_customize_wallpaper
        int wallpaperIcon = ((dirtyFlags & 0x400000L) != 0) ? R.drawable.device_ui_module_customize_wallpaper : 0;
        // read R.drawable.device_ui_module_customize_checked_photos
        int checkedPhotosIcon = ((dirtyFlags & 0x800000L) != 0) ? R.drawable.device_ui_module_customize_checked_photos : 0;

        // Worked case: systemWatchface -1 and wallpaperSelect true. Bit 0x40000000 is set, so
        // mboundView15 becomes VISIBLE and mboundView19 GONE, with fontIcon and checkedPhotosIcon
        // applied. With wallpaperSelect false the panels swap and wallpaperIcon and
        // fontCheckedIcon are used. Any other systemWatchface hides both panels.
        if ((dirtyFlags & 0x310L) != 0) {

                // read vm.wallpaperSelect.get() ? font icon : font checked icon
                vmWallpaperSelectGetFontIconFontCheckedIcon = ((vmWallpaperSelectGet) ? (fontIcon) : (fontCheckedIcon));
                // read vm.wallpaperSelect.get() ? checked photos : wallpaper
                vmWallpaperSelectGetCheckedPhotosWallpaper = ((vmWallpaperSelectGet) ? (checkedPhotosIcon) : (wallpaperIcon));
                // read vm.systemWatchface != -1 ? View.GONE : (vm.wallpaperSelect.get() ? View.VISIBLE : View.GONE)
                vmSystemWatchfaceIntNotMinus1ViewGONEVmWallpaperSelectGetViewVISIBLEViewGONE = ((vmSystemWatchfaceIntNotMinus1) ? (android.view.View.GONE) : (vmWallpaperSelectGetViewVISIBLEViewGONE));
                // read vm.systemWatchface != -1 ? View.GONE : (vm.wallpaperSelect.get() ? View.GONE : View.VISIBLE)
                vmSystemWatchfaceIntNotMinus1ViewGONEVmWallpaperSelectGetViewGONEViewVISIBLE = ((vmSystemWatchfaceIntNotMinus1) ? (android.view.View.GONE) : (vmWallpaperSelectGetViewGONEViewVISIBLE));
        }
        // mboundView17 and mboundView21 share one picker listener, and mboundView18 and
        // mboundView22 share the other, so both copies of each picker report to the same
        // view-model handler.
        if ((dirtyFlags & 0x300L) != 0) {

            this.appBar.setOnAction0ClickListener(vmOnUserClickListener);
            this.ivWatchShadowRectangle.setVisibility(vmSystemWatchfaceShapeViewVISIBLEViewGONE);
            this.ivWatchface.setVisibility(vmSystemWatchfaceIntMinus1ViewGONEViewVISIBLE);
            this.ivWatchfaceRectangle.setVisibility(vmSystemWatchfaceIntMinus1ViewGONEViewVISIBLE);
            // The font-color command is attached to mboundView14, whose image the 0x310 block
            // switches between the font icons.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, vmFontColorSelectClickCommand, false);
            this.mboundView17.setOnColorPickerChangeListener(vmColorPickerViewListener);
            this.mboundView18.setOnColorPickerChangeListener(vmColorPickerView2Listener);
            this.mboundView2.setVisibility(vmSystemWatchfaceShapeViewGONEViewVISIBLE);
            this.mboundView21.setOnColorPickerChangeListener(vmColorPickerViewListener);
            this.mboundView22.setOnColorPickerChangeListener(vmColorPickerView2Listener);
            this.mboundView8.setVisibility(vmSystemWatchfaceIntNotMinus1ViewGONEViewVISIBLE);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, vmWallpaperSelectClickCommand, false);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Skips the tint on builds below SDK level 8. Otherwise all three icons get the same
            // font color, or 0 when none is set.
            if(getBuildSdkInt() >= 8) {
                this.mboundView11.setColorFilter(androidxDatabindingViewDataBindingSafeUnboxVmFontColorGet);
                this.mboundView12.setColorFilter(androidxDatabindingViewDataBindingSafeUnboxVmFontColorGet);
                this.mboundView13.setColorFilter(androidxDatabindingViewDataBindingSafeUnboxVmFontColorGet);
            }
        }
        // Runs only on a full rebind, so the back listener and the grid layout managers (arguments
        // 3 and 6) are not recreated when only the view model changes.
        if ((dirtyFlags & 0x200L) != 0) {

            this.appBar.setOnBackClickListener(mCallback195);
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView16, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView20, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(6));
        }
        // The indicator and the hint text share one mask, so their state stays in step.
        if ((dirtyFlags & 0x302L) != 0) {

            this.bodyDoingProgressIndicator.setVisibility(vmInstallHintGetLengthInt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmInstallHintGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView10, vmBgResourceGet);
        }
        // The icon resources chosen above are applied together with the two alternating panels, so
        // the icons and the visible panel always match the same wallpaperSelect value.
        if ((dirtyFlags & 0x310L) != 0) {

            this.mboundView14.setImageResource(vmWallpaperSelectGetFontIconFontCheckedIcon);
            this.mboundView15.setVisibility(vmSystemWatchfaceIntNotMinus1ViewGONEVmWallpaperSelectGetViewVISIBLEViewGONE);
            this.mboundView19.setVisibility(vmSystemWatchfaceIntNotMinus1ViewGONEVmWallpaperSelectGetViewGONEViewVISIBLE);
            this.mboundView9.setImageResource(vmWallpaperSelectGetCheckedPhotosWallpaper);
        }
        // Passes null for the remaining adapter parameters of setAdapter, leaving them to the
        // library's defaults.
        if ((dirtyFlags & 0x304L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView16, vmItemViewModelItemBinding, vmItemViewModels, null, null, null, null);
        }
        // All four pickers share one visibility value, so they are shown or hidden together.
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView17.setVisibility(vmShowColorPickerGetViewVISIBLEViewGONE);
            this.mboundView18.setVisibility(vmShowColorPickerGetViewVISIBLEViewGONE);
            this.mboundView21.setVisibility(vmShowColorPickerGetViewVISIBLEViewGONE);
            this.mboundView22.setVisibility(vmShowColorPickerGetViewVISIBLEViewGONE);
        }
        // Only the second picker of each pair receives the pickerColor array.
        if ((dirtyFlags & 0x301L) != 0) {

            this.mboundView18.setColors(vmPickerColorGet);
            this.mboundView22.setColors(vmPickerColorGet);
        }
        // The font list goes to mboundView20, which was given the layout manager with argument 6
        // in the full-rebind block.
        if ((dirtyFlags & 0x320L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView20, vmItemViewFontModelItemBinding, vmItemViewFontModels, null, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHRViewModel vm = mVm;



        // sourceId is not checked because mCallback195, with id 1, is the only callback. With no
        // view model bound, the click does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.finishActivity();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
