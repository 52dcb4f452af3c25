/*
 * Binds the main device screen's views to a MainDeviceNewViewModel, which supplies eighteen
 * observable fields and LiveData that drive visibility, text, colours, drawables and images. A
 * change arrives through onFieldChange, which sets that source's bit in mDirtyFlags, and setVm and
 * invalidateAll set bits 18 and 19. requestRebind then schedules executeBindings. That method
 * copies and clears the bits under the object's lock and reads only the sources whose bits are
 * set. It records each branch it takes as a higher bit in its local copy, reads dependent sources
 * only when those bits allow, and then writes only the affected views. View references come from
 * the slot array that mapBindings fills in the public constructor.
 */
package com.prisavan.hawofit.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.prisavan.hawofit.R;
import com.prisavan.hawofit.ui.page.main.device.MainDeviceNewViewModel;
import com.prisavan.module_interaction.ui.binding.ImageViewAdapter;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.ResourceUtils;

import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

/**
 * Keeps the root and several bound views as private fields and hands the other views to the
 * superclass. The local observable ids 0 to 17 match the cases in onFieldChange and the flag
 * mapping comment.
 */
public class FragmentMainDeviceBindingImpl extends FragmentMainDeviceBinding  {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings gets nothing to
     * resolve for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that has no binding expression to its slot in the bindings array;
     * mapBindings fills the lower slots from the views' own tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 26 to 58 are reached by id; the private constructor reads the same indexes back
        // when it casts the views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_watchface, 26);
        sViewsWithIds.put(R.id.iv_watch_face, 27);
        sViewsWithIds.put(R.id.watch_edit_preview_rectangle, 28);
        sViewsWithIds.put(R.id.ll_watchface_info, 29);
        sViewsWithIds.put(R.id.tv_watch_firmware_version, 30);
        sViewsWithIds.put(R.id.tv_watch_gps, 31);
        sViewsWithIds.put(R.id.tv_myface_connect, 32);
        sViewsWithIds.put(R.id.ll_my_more, 33);
        sViewsWithIds.put(R.id.my_watchface_fragment3, 34);
        sViewsWithIds.put(R.id.tv_my_ai, 35);
        sViewsWithIds.put(R.id.tv_my_features, 36);
        sViewsWithIds.put(R.id.layout_setting_bind, 37);
        sViewsWithIds.put(R.id.on_reminder_bind, 38);
        sViewsWithIds.put(R.id.on_general_bind, 39);
        sViewsWithIds.put(R.id.on_auto_bind, 40);
        sViewsWithIds.put(R.id.on_setting_bind, 41);
        sViewsWithIds.put(R.id.tv_top, 42);
        sViewsWithIds.put(R.id.iv_gif, 43);
        sViewsWithIds.put(R.id.layout_scan, 44);
        sViewsWithIds.put(R.id.iv_scan, 45);
        sViewsWithIds.put(R.id.tv_scan, 46);
        sViewsWithIds.put(R.id.layout_add, 47);
        sViewsWithIds.put(R.id.iv_add, 48);
        sViewsWithIds.put(R.id.tv_add, 49);
        sViewsWithIds.put(R.id.tv_myface, 50);
        sViewsWithIds.put(R.id.iv_no_device_watch_next, 51);
        sViewsWithIds.put(R.id.image_view1, 52);
        sViewsWithIds.put(R.id.image_view2, 53);
        sViewsWithIds.put(R.id.image_view3, 54);
        sViewsWithIds.put(R.id.tv_features_distance, 55);
        sViewsWithIds.put(R.id.third_fitness, 56);
        sViewsWithIds.put(R.id.third_strava, 57);
        sViewsWithIds.put(R.id.on_about, 58);
    }
    /**
     * Root view, slot 0; it is only untagged in the constructor and never written afterwards.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Visible only when the watch is bound and not round; it is the square-shape counterpart of
     * mboundView6.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Shows the system watchface id, and is hidden when that id is -1.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Shows the watchfaceIdGif image when the string is longer than one character.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Shows the watchfaceId image when the string is longer than one character.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Visible only when the watch is both bound and round.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    /**
     * Second view for the system watchface id, sharing mboundView3's visibility rule.
     */
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView7;
    /**
     * Second view for watchfaceIdGif, sharing mboundView4's visibility rule.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Second view for watchfaceId, sharing mboundView5's visibility rule.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;

    /**
     * mapBindings walks the tree under root into 59 slots, one for each tagged view or listed id.
     * The private constructor casts every slot, so a layout whose view types differ from these
     * casts fails with ClassCastException.
     */
    public FragmentMainDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private FragmentMainDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the count of local observable ids this binding tracks (0 to 17). The casts pass
        // the exposed views to the superclass in its parameter order.
        super(bindingComponent, root, 18
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[37]
            , (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.fragment.app.FragmentContainerView) bindings[34]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[58]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[40]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[39]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[38]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[41]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[56]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[57]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[10]
            , (com.lihang.ShadowLayout) bindings[28]
            );
        // Clears the lookup tags that mapBindings used to find these views, now that each view is
        // held by reference.
        this.ivConnectWatchNext.setTag(null);
        this.ivGpsSupport.setTag(null);
        this.ivVersionNew.setTag(null);
        this.layoutBind.setTag(null);
        this.layoutMyFaceDisconnect.setTag(null);
        this.layoutNoBind.setTag(null);
        this.layoutSettingDisconnect.setTag(null);
        this.llAi.setTag(null);
        this.llExcerise.setTag(null);
        this.llGps.setTag(null);
        this.llMeeting.setTag(null);
        // Private views are assigned from their slots and untagged the same way.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.makeramen.roundedimageview.RoundedImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvContectStatus.setTag(null);
        this.tvContectStatusImg.setTag(null);
        this.tvWatchBatteryImg.setTag(null);
        this.tvWatchBatteryValue.setTag(null);
        this.tvWatchFirmwareVersionValue.setTag(null);
        this.tvWatchName.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Queues the first full pass; without it no view-model data would appear until some source
        // changed.
        invalidateAll();
    }

    /**
     * Sets only flag 19 (0x80000). Every view-updating mask in executeBindings contains 0x80000,
     * so this one bit refreshes every view and also runs the init-only RTL and corner-radius step.
     * requestRebind schedules the pass rather than running it here.
     */
    @Override
    public void invalidateAll() {
        // The same lock guards the flags in setVm, the onChange handlers and executeBindings, so a
        // change cannot be lost between reading and clearing the bits.
        synchronized(this) {
                mDirtyFlags = 0x80000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * True from a change notification until the next executeBindings, which zeroes both flag
     * words; a set bit in either word counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 33, the same id setVm reports through notifyPropertyChanged. Any
     * other id returns false so the caller learns this layout has no such variable, and a value of
     * the wrong type fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setVm((com.prisavan.hawofit.ui.page.main.device.MainDeviceNewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 18 (0x40000), which every first-level mask in executeBindings includes. A new
     * model is therefore re-read in full, and each listener registration moves to the new model's
     * observables. With a null model every read stays null, which the pass turns into false, zero
     * or null values, so layoutNoBind shows and layoutBind hides.
     */
    @Override
    public void setVm(@Nullable com.prisavan.hawofit.ui.page.main.device.MainDeviceNewViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Tells observers of this binding that the vm property changed; the rebind is queued right
        // after.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Called when an observable registered under local id localFieldId changes. The id picks the
     * handler whose bit matches the flag mapping, and a true result makes the base class schedule
     * a rebind. Each cast assumes the type that was registered under that id in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAgpsUpgradeable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmBatteryInt((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmHasAiMeeting((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmGpsUpgradeable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmWatchfaceId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmFirmwareVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmSystemWatchfaceId((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeVmIsConnect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmConnectStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmBattery((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmHasAiExcerise((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeVmHasGpsFeature((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeVmHasAiAgent((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeVmFirmwareUpgradeable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeVmBound((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeVmWatchfaceIdGif((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeVmIsRound((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // An id outside 0 to 17 is never registered here, so no rebind is requested.
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the whole-value notification that ObservableField,
     * ObservableBoolean and ObservableInt send from set(). It ORs its own bit into mDirtyFlags and
     * returns true; here that is bit 0 for agpsUpgradeable. Any other field id changes nothing and
     * returns false.
     */
    private boolean onChangeVmAgpsUpgradeable(androidx.lifecycle.LiveData<java.lang.Boolean> VmAgpsUpgradeable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the battery icon lookup, which passes the whole field to
     * vm.getBatteryResource.
     */
    private boolean onChangeVmBatteryInt(androidx.databinding.ObservableField<java.lang.Integer> VmBatteryInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives llMeeting directly and llAi through that view's mask 0xc2804.
     */
    private boolean onChangeVmHasAiMeeting(androidx.databinding.ObservableBoolean VmHasAiMeeting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 sits in the GPS badge mask 0xc9009, but gpsUpgradeable is read only after the pass
     * finds the watch bound and GPS-capable.
     */
    private boolean onChangeVmGpsUpgradeable(androidx.lifecycle.LiveData<java.lang.Boolean> VmGpsUpgradeable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the two watchfaceId views, mboundView5 and mboundView9.
     */
    private boolean onChangeVmWatchfaceId(androidx.databinding.ObservableField<java.lang.String> VmWatchfaceId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 updates only the firmware version text.
     */
    private boolean onChangeVmFirmwareVersion(androidx.databinding.ObservableField<java.lang.String> VmFirmwareVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 updates tvWatchName's text; that view's colour follows isConnect instead.
     */
    private boolean onChangeVmDeviceName(androidx.databinding.ObservableField<java.lang.String> VmDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives mboundView3 and mboundView7.
     */
    private boolean onChangeVmSystemWatchfaceId(androidx.databinding.ObservableInt VmSystemWatchfaceId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 switches the name colour, the status text colour and the status icon together.
     */
    private boolean onChangeVmIsConnect(androidx.databinding.ObservableField<java.lang.Boolean> VmIsConnect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 updates only the connection status text.
     */
    private boolean onChangeVmConnectStatus(androidx.databinding.ObservableField<java.lang.String> VmConnectStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 updates the battery text; the battery icon follows batteryInt instead.
     */
    private boolean onChangeVmBattery(androidx.databinding.ObservableField<java.lang.String> VmBattery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 sits in the llAi and llExcerise masks, though hasAiExcerise is read only when
     * hasAiAgent is true.
     */
    private boolean onChangeVmHasAiExcerise(androidx.databinding.ObservableBoolean VmHasAiExcerise, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives llGps directly; in the GPS badge it counts only while bound.
     */
    private boolean onChangeVmHasGpsFeature(androidx.databinding.ObservableBoolean VmHasGpsFeature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 gates llExcerise, and it also gates llAi when hasAiMeeting is false.
     */
    private boolean onChangeVmHasAiAgent(androidx.databinding.ObservableBoolean VmHasAiAgent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 drives ivVersionNew, and its value is read only when the watch is bound.
     */
    private boolean onChangeVmFirmwareUpgradeable(androidx.lifecycle.LiveData<java.lang.Boolean> VmFirmwareUpgradeable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 feeds layoutBind, layoutNoBind, both shape frames, ivVersionNew and the GPS
     * badge.
     */
    private boolean onChangeVmBound(androidx.lifecycle.LiveData<java.lang.Boolean> VmBound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 drives mboundView4 and mboundView8.
     */
    private boolean onChangeVmWatchfaceIdGif(androidx.databinding.ObservableField<java.lang.String> VmWatchfaceIdGif, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 decides which of mboundView6 or mboundView2 may show.
     */
    private boolean onChangeVmIsRound(androidx.databinding.ObservableField<java.lang.Boolean> VmIsRound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes every value before writing any view. Bits above 19 are added to the local copy to
     * record which side of each condition was taken, so a dependent source is read only when it
     * can change the result. For example, firmwareUpgradeable is read only after bound came out
     * true.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock means a notification that arrives later sets fresh bits and
        // schedules another pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Read once, so the whole pass works on one model even if setVm runs meanwhile.
        MainDeviceNewViewModel vm = mVm;
        // Locals start at false, zero or null and keep that value when their block is skipped.
        Drawable vmGpsSupportBackground = null;
        int vmLlMeetingVisibility = 0;
        ObservableBoolean vmHasGpsFeature = null;
        boolean vmHasAiAgentGet = false;
        Boolean vmBoundGetValue = null;
        boolean vmBoundGet = false;
        LiveData<Boolean> vmBound = null;
        int vmSystemWatchfaceVisibility = 0;
        boolean vmIsRoundGet = false;
        int vmLayoutNoBindVisibility = 0;
        boolean vmHasAiMeetingGet = false;
        int vmLlGpsVisibility = 0;
        String vmDeviceNameGet = null;
        int vmSystemWatchfaceIdGet = 0;
        String vmFirmwareVersionGet = null;
        int vmWatchfaceIdGifVisibility = 0;
        String vmBatteryGet = null;
        ObservableBoolean vmHasAiAgent = null;
        Drawable vmBatteryResource = null;
        int vmLayoutBindVisibility = 0;
        int vmTvWatchNameColor = 0;
        Drawable vmConnectStatusDrawable = null;
        int vmTvContectStatusColor = 0;
        boolean vmHasGpsFeatureGet = false;
        String vmConnectStatusGet = null;
        String vmWatchfaceIdGifGet = null;
        int vmWatchfaceIdVisibility = 0;
        String vmWatchfaceIdGet = null;
        int vmMboundView6Visibility = 0;
        int vmMboundView2Visibility = 0;
        int vmHasAiExceriseVisibility = 0;
        boolean vmFirmwareUpgradeableGet = false;
        int vmLlExceriseVisibility = 0;
        int vmIvVersionNewVisibility = 0;
        int vmLlAiVisibility = 0;
        boolean vmGpsUpgradeableGet = false;
        boolean vmAgpsUpgradeableGet = false;

        // 0xfffff covers flags 0 to 19; with none of them set there is nothing to re-read from the
        // model.
        if ((dirtyFlags & 0xfffffL) != 0) {

            // 0xc0002 is batteryInt (0x2) plus vm (0x40000) and init (0x80000); every first-level
            // mask carries 0xc0000 in the same way.
            if ((dirtyFlags & 0xc0002L) != 0) {
                ObservableField<Integer> vmBatteryInt = null;
                if (vm != null) {
                    // read vm.getBatteryInt()
                    vmBatteryInt = vm.getBatteryInt();
                }
                // Moves the id-1 listener onto this field, or drops it when the field is null, so
                // later set() calls reach onChangeVmBatteryInt.
                updateRegistration(1, vmBatteryInt);
                // Passes the field object itself rather than its current value.
                if (vm != null) {
                    // read vm.getBatteryResource(vmBatteryInt)
                    vmBatteryResource = vm.getBatteryResource(vmBatteryInt);
                }
            }
            // 0xc2804 joins hasAiMeeting (0x4), hasAiExcerise (0x800) and hasAiAgent (0x2000), the
            // three inputs of llAi.
            if ((dirtyFlags & 0xc2804L) != 0) {
                ObservableBoolean vmHasAiMeeting = null;
                if (vm != null) {
                    // read vm.getHasAiMeeting()
                    vmHasAiMeeting = vm.getHasAiMeeting();
                }
                updateRegistration(2, vmHasAiMeeting);
                if (vmHasAiMeeting != null) {
                    // read vm.hasAiMeeting.get()
                    vmHasAiMeetingGet = vmHasAiMeeting.get();
                }

                // 0x400000 records hasAiMeeting as false, which later makes the pass read
                // hasAiAgent to decide llAi; 0x800000 records true, and llAi then simply shows.
                if((dirtyFlags & 0xc2804L) != 0) {
                    if(vmHasAiMeetingGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0xc0004L) != 0) {
                    if(vmHasAiMeetingGet) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }

                // GONE only when this view's own mask is dirty and hasAiMeeting is false;
                // llMeeting is written only under 0xc0004 in any case.
                vmLlMeetingVisibility = (((dirtyFlags & 0xc0004L) != 0) && !vmHasAiMeetingGet) ? (View.GONE) : (View.VISIBLE);
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                ObservableField<String> vmWatchfaceId = null;
                if (vm != null) {
                    // read vm.getWatchfaceId()
                    vmWatchfaceId = vm.getWatchfaceId();
                }
                // Registered under id 4 so a new face id reaches onChangeVmWatchfaceId.
                updateRegistration(4, vmWatchfaceId);
                if (vmWatchfaceId != null) {
                    // read vm.watchfaceId.get()
                    vmWatchfaceIdGet = vmWatchfaceId.get();
                }

                // read vm.watchfaceId.get().length() > 1
                boolean vmWatchfaceIdLongEnough = ((vmWatchfaceIdGet != null) ? vmWatchfaceIdGet.length() : 0) > 1;

                if((dirtyFlags & 0xc0010L) != 0) {
                    if(vmWatchfaceIdLongEnough) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }

                // Null counts as length 0, so a null or one-character id hides mboundView5 and
                // mboundView9, and a two-character id shows them.
                vmWatchfaceIdVisibility = ((vmWatchfaceIdLongEnough) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                ObservableField<String> vmFirmwareVersion = null;
                if (vm != null) {
                    // read vm.getFirmwareVersion()
                    vmFirmwareVersion = vm.getFirmwareVersion();
                }
                updateRegistration(5, vmFirmwareVersion);
                if (vmFirmwareVersion != null) {
                    // read vm.firmwareVersion.get()
                    vmFirmwareVersionGet = vmFirmwareVersion.get();
                }
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                ObservableField<String> vmDeviceName = null;
                if (vm != null) {
                    // read vm.getDeviceName()
                    vmDeviceName = vm.getDeviceName();
                }
                updateRegistration(6, vmDeviceName);
                if (vmDeviceName != null) {
                    // read vm.deviceName.get()
                    vmDeviceNameGet = vmDeviceName.get();
                }
            }
            // 0xc0080 is systemWatchfaceId plus vm and init; an ObservableInt returns 0 until it
            // is set.
            if ((dirtyFlags & 0xc0080L) != 0) {
                ObservableInt vmSystemWatchfaceId = null;
                if (vm != null) {
                    // read vm.getSystemWatchfaceId()
                    vmSystemWatchfaceId = vm.getSystemWatchfaceId();
                }
                updateRegistration(7, vmSystemWatchfaceId);
                if (vmSystemWatchfaceId != null) {
                    // read vm.systemWatchfaceId.get()
                    vmSystemWatchfaceIdGet = vmSystemWatchfaceId.get();
                }

                // read (vm.systemWatchfaceId.get()) != (-1)
                boolean vmHasSystemWatchface = vmSystemWatchfaceIdGet != -1;

                if((dirtyFlags & 0xc0080L) != 0) {
                    if(vmHasSystemWatchface) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                // -1 hides mboundView3 and mboundView7; any other value, 0 included, shows them.
                vmSystemWatchfaceVisibility = ((vmHasSystemWatchface) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                ObservableField<Boolean> vmIsConnect = null;
                if (vm != null) {
                    // read vm.isConnect()
                    vmIsConnect = vm.isConnect();
                }
                // Registered under id 8; because the field is a boxed Boolean, it is unboxed with
                // safeUnbox below.
                updateRegistration(8, vmIsConnect);

                // read vm.isConnect.get()
                boolean vmIsConnectGet = ViewDataBinding.safeUnbox((vmIsConnect != null) ? vmIsConnect.get() : null);

                if((dirtyFlags & 0xc0100L) != 0) {
                    if(vmIsConnectGet) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }

                // Connected gives color_333333 for the name, app_main_connected for the icon and
                // color_666666 for the status text. Disconnected gives color_94918F,
                // app_main_disconnected and color_ffff3b30. A null field or null value unboxes to
                // false and shows as disconnected.
                vmTvWatchNameColor = ((vmIsConnectGet) ? (getColorFromResource(tvWatchName, R.color.color_333333)) : (getColorFromResource(tvWatchName, R.color.color_94918F)));
                vmConnectStatusDrawable = ((vmIsConnectGet) ? (AppCompatResources.getDrawable(tvContectStatusImg.getContext(), R.drawable.app_main_connected)) : (AppCompatResources.getDrawable(tvContectStatusImg.getContext(), R.drawable.app_main_disconnected)));
                vmTvContectStatusColor = getColorFromResource(tvContectStatus, (vmIsConnectGet) ? (R.color.color_666666) : (R.color.color_ffff3b30));
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                ObservableField<String> vmConnectStatus = null;
                if (vm != null) {
                    // read vm.getConnectStatus()
                    vmConnectStatus = vm.getConnectStatus();
                }
                updateRegistration(9, vmConnectStatus);
                if (vmConnectStatus != null) {
                    // read vm.connectStatus.get()
                    vmConnectStatusGet = vmConnectStatus.get();
                }
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                ObservableField<String> vmBattery = null;
                if (vm != null) {
                    // read vm.getBattery()
                    vmBattery = vm.getBattery();
                }
                updateRegistration(10, vmBattery);
                if (vmBattery != null) {
                    // read vm.battery.get()
                    vmBatteryGet = vmBattery.get();
                }
            }
            // The field is kept in an outer local so the bound-gated re-read later can fall back
            // to it when vm is null.
            if ((dirtyFlags & 0xc1000L) != 0) {
                if (vm != null) {
                    // read vm.getHasGpsFeature()
                    vmHasGpsFeature = vm.getHasGpsFeature();
                }
                updateRegistration(12, vmHasGpsFeature);
                if (vmHasGpsFeature != null) {
                    // read vm.hasGpsFeature.get()
                    vmHasGpsFeatureGet = vmHasGpsFeature.get();
                }

                // llGps depends on the feature alone and ignores bound.
                vmLlGpsVisibility = ((vmHasGpsFeatureGet) ? (View.VISIBLE) : (View.GONE));

                if((dirtyFlags & 0xc1000L) != 0) {
                    if(vmHasGpsFeatureGet) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
            }
            // 0xc2800 leaves out hasAiMeeting; hasAiAgent is read again in the second stage when
            // hasAiMeeting is false.
            if ((dirtyFlags & 0xc2800L) != 0) {
                if (vm != null) {
                    // read vm.getHasAiAgent()
                    vmHasAiAgent = vm.getHasAiAgent();
                }
                updateRegistration(13, vmHasAiAgent);
                if (vmHasAiAgent != null) {
                    // read vm.hasAiAgent.get()
                    vmHasAiAgentGet = vmHasAiAgent.get();
                }

                // 0x200000000000 marks hasAiAgent as true, which is the only trigger for reading
                // hasAiExcerise; the mask also fires when 0x400000 marks hasAiMeeting false.
                if((dirtyFlags & 0x4c2800L) != 0) {
                    if(vmHasAiAgentGet) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
            }
            // 0xcd009 gathers every source whose display depends on bound: agpsUpgradeable,
            // gpsUpgradeable, hasGpsFeature, firmwareUpgradeable and bound itself.
            if ((dirtyFlags & 0xcd009L) != 0) {
                if (vm != null) {
                    // read vm.getBound()
                    vmBound = vm.getBound();
                }
                // Registers the LiveData under id 15, so later values come back through
                // onChangeVmBound.
                updateLiveDataRegistration(15, vmBound);
                if (vmBound != null) {
                    // read vm.bound.getValue()
                    vmBoundGetValue = vmBound.getValue();
                }

                // A missing LiveData or a null value both count as not bound.
                vmBoundGet = ViewDataBinding.safeUnbox(vmBoundGetValue);

                // 0x800000000 (bound) later triggers the hasGpsFeature re-read for the GPS badge;
                // 0x400000000 leaves it unread.
                if((dirtyFlags & 0xc9009L) != 0) {
                    if(vmBoundGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if((dirtyFlags & 0x1080c8000L) != 0) {
                    if(vmBoundGet) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                // 0x200000000000000 (bound) is the only trigger for reading firmwareUpgradeable.
                if((dirtyFlags & 0xcc000L) != 0) {
                    if(vmBoundGet) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }
                if((dirtyFlags & 0xc8000L) != 0) {
                    if(vmBoundGet) {
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000L;
                    }
                }

                // The two layouts are complementary: bound shows layoutBind and hides
                // layoutNoBind, and unbound does the reverse.
                if ((dirtyFlags & 0xc8000L) != 0) {
                    // read vmBound.getValue() ? View.VISIBLE : View.GONE
                    vmLayoutBindVisibility = ((vmBoundGet) ? (View.VISIBLE) : (View.GONE));
                    // read vmBound.getValue() ? View.GONE : View.VISIBLE
                    vmLayoutNoBindVisibility = ((vmBoundGet) ? (View.GONE) : (View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0xd0000L) != 0) {
                ObservableField<String> vmWatchfaceIdGif = null;
                if (vm != null) {
                    // read vm.getWatchfaceIdGif()
                    vmWatchfaceIdGif = vm.getWatchfaceIdGif();
                }
                // Registered under id 16 so a new GIF source reaches onChangeVmWatchfaceIdGif.
                updateRegistration(16, vmWatchfaceIdGif);
                if (vmWatchfaceIdGif != null) {
                    // read vm.watchfaceIdGif.get()
                    vmWatchfaceIdGifGet = vmWatchfaceIdGif.get();
                }

                // read vm.watchfaceIdGif.get().length() > 1
                boolean vmWatchfaceIdGifLongEnough = ((vmWatchfaceIdGifGet != null) ? vmWatchfaceIdGifGet.length() : 0) > 1;

                if((dirtyFlags & 0xd0000L) != 0) {
                    if(vmWatchfaceIdGifLongEnough) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                // Same length rule as watchfaceId: more than one character shows mboundView4 and
                // mboundView8.
                vmWatchfaceIdGifVisibility = ((vmWatchfaceIdGifLongEnough) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xe8000 is isRound plus bound, the two inputs of the round and square frames.
            if ((dirtyFlags & 0xe8000L) != 0) {
                ObservableField<Boolean> vmIsRound = null;
                if (vm != null) {
                    // read vm.isRound()
                    vmIsRound = vm.isRound();
                }
                updateRegistration(17, vmIsRound);

                // read vm.isRound.get()
                vmIsRoundGet = ViewDataBinding.safeUnbox((vmIsRound != null) ? vmIsRound.get() : null);

                // Either outcome sets a bit in 0x108000000 (0x8000000 when round, 0x100000000 when
                // not), which forces bound to be read in the second stage even when only isRound
                // changed.
                if((dirtyFlags & 0xe8000L) != 0) {
                    if(vmIsRoundGet) {
                            dirtyFlags |= 0x208000000L;
                    }
                    else {
                            dirtyFlags |= 0x104000000L;
                    }
                }
            }
        }
        // Runs only on the init pass; the RTL result is recorded in the local flags, and the view
        // write later queries isRTL again.
        if ((dirtyFlags & 0x80000L) != 0) {
            if(DeviceDifferenceManager.isRTL()) {
                    dirtyFlags |= 0x8000000000000L;
            }
            else {
                    dirtyFlags |= 0x4000000000000L;
            }
        }

        // Second stage: sources needed only because of a branch the first stage took.
        if ((dirtyFlags & 0x108400000L) != 0) {

            // Reached when hasAiMeeting is false (0x400000); hasAiAgent then decides llAi, so it
            // is read here if the first stage did not already do so.
            if ((dirtyFlags & 0x400000L) != 0) {
                if (vm != null) {
                    // read vm.getHasAiAgent()
                    vmHasAiAgent = vm.getHasAiAgent();
                }
                updateRegistration(13, vmHasAiAgent);
                if (vmHasAiAgent != null) {
                    // read vm.hasAiAgent.get()
                    vmHasAiAgentGet = vmHasAiAgent.get();
                }

                if((dirtyFlags & 0x4c2800L) != 0) {
                    if(vmHasAiAgentGet) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
            }
            // Reached after the isRound read, because the frames need bound's visibility even when
            // bound itself is clean. With no model both fallbacks are the still-null first-stage
            // locals, which gives false.
            if ((dirtyFlags & 0x108000000L) != 0) {
                LiveData<Boolean> vmBoundLiveData = (vm != null) ? vm.getBound() : vmBound;
                updateLiveDataRegistration(15, vmBoundLiveData);
                vmBoundGet = ViewDataBinding.safeUnbox((vmBoundLiveData != null) ? vmBoundLiveData.getValue() : vmBoundGetValue);

                // The branch bits are set again so that the bound-dependent reads in the next
                // stage still happen when bound is read only here.
                if((dirtyFlags & 0xc9009L) != 0) {
                    if(vmBoundGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if((dirtyFlags & 0x1080c8000L) != 0) {
                    if(vmBoundGet) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                if((dirtyFlags & 0xcc000L) != 0) {
                    if(vmBoundGet) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }
                if((dirtyFlags & 0xc8000L) != 0) {
                    if(vmBoundGet) {
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000L;
                    }
                }

                // Only layoutBind's visibility is needed here; layoutNoBind is written only under
                // 0xc8000, which the first stage covers.
                vmLayoutBindVisibility = ((vmBoundGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Round watches use mboundView6 and square ones mboundView2; the chosen frame takes
        // bound's visibility and the other stays GONE. Round and bound gives 6 VISIBLE and 2 GONE,
        // while square and unbound gives both GONE.
        if ((dirtyFlags & 0xe8000L) != 0) {
            // read vmIsRound.get() ? vmLayoutBindVisibility : View.GONE
            vmMboundView6Visibility = ((vmIsRoundGet) ? vmLayoutBindVisibility : (View.GONE));
            // read vmIsRound.get() ? View.GONE : vmLayoutBindVisibility
            vmMboundView2Visibility = ((vmIsRoundGet) ? (View.GONE) : vmLayoutBindVisibility);
        }
        // Third stage: hasAiExcerise after hasAiAgent was true, hasGpsFeature after bound was
        // true, and firmwareUpgradeable after bound was true.
        if ((dirtyFlags & 0x200200800000000L) != 0) {

            if ((dirtyFlags & 0x200000000000L) != 0) {
                ObservableBoolean vmHasAiExcerise = null;
                if (vm != null) {
                    // read vm.getHasAiExcerise()
                    vmHasAiExcerise = vm.getHasAiExcerise();
                }
                // Registered under id 11 only while hasAiAgent is true in this pass.
                updateRegistration(11, vmHasAiExcerise);
                boolean vmHasAiExceriseGet = false;
                if (vmHasAiExcerise != null) {
                    // read vm.hasAiExcerise.get()
                    vmHasAiExceriseGet = vmHasAiExcerise.get();
                }

                if((dirtyFlags & 0x200000000000L) != 0) {
                    if(vmHasAiExceriseGet) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }

                // Used only through llExcerise, never written to a view directly.
                vmHasAiExceriseVisibility = ((vmHasAiExceriseGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x800000000L) != 0) {
                // Falls back to the first-stage field when vm is null, which is then null too and
                // leaves the value false.
                ObservableBoolean vmHasGpsFeatureField = (vm != null) ? vm.getHasGpsFeature() : vmHasGpsFeature;
                updateRegistration(12, vmHasGpsFeatureField);
                if (vmHasGpsFeatureField != null) {
                    // read vm.hasGpsFeature.get()
                    vmHasGpsFeatureGet = vmHasGpsFeatureField.get();
                }

                if((dirtyFlags & 0xc1000L) != 0) {
                    if(vmHasGpsFeatureGet) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
            }
            // Read only when bound, so an unbound watch never shows the update mark.
            if ((dirtyFlags & 0x200000000000000L) != 0) {
                LiveData<Boolean> vmFirmwareUpgradeable = null;
                if (vm != null) {
                    // read vm.getFirmwareUpgradeable()
                    vmFirmwareUpgradeable = vm.getFirmwareUpgradeable();
                }
                updateLiveDataRegistration(14, vmFirmwareUpgradeable);

                // read vm.firmwareUpgradeable.getValue()
                vmFirmwareUpgradeableGet = ViewDataBinding.safeUnbox((vmFirmwareUpgradeable != null) ? vmFirmwareUpgradeable.getValue() : null);
            }
        }
        // from here on vmHasGpsFeatureGet means "bound and has GPS feature"
        if ((dirtyFlags & 0xc9009L) != 0) {
            // Unbound forces the value false, so a GPS-capable but unbound watch gets the normal
            // badge.
            if (!vmBoundGet) {
                vmHasGpsFeatureGet = false;
            }

            if((dirtyFlags & 0xc9009L) != 0) {
                // 0x8000000000000000 (bound and GPS-capable) is what later triggers reading
                // gpsUpgradeable.
                if(vmHasGpsFeatureGet) {
                        dirtyFlags |= 0x8000000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000000L;
                }
            }
        }
        else {
            // Reset when no badge input changed; llGps uses vmLlGpsVisibility from the first
            // stage, so it is unaffected.
            vmHasGpsFeatureGet = false;
        }
        // GONE without hasAiAgent; with it, the view follows hasAiExcerise.
        if ((dirtyFlags & 0x4c2800L) != 0) {
            // read vm.hasAiAgent.get() ? vmHasAiExceriseVisibility : View.GONE
            vmLlExceriseVisibility = ((!vmHasAiAgentGet) ? (View.GONE) : vmHasAiExceriseVisibility);
        }
        // Needs both bound and firmwareUpgradeable; an unbound watch with an upgradeable value
        // still hides ivVersionNew.
        if ((dirtyFlags & 0xcc000L) != 0) {
            if (!vmBoundGet) {
                vmFirmwareUpgradeableGet = false;
            }

            if((dirtyFlags & 0xcc000L) != 0) {
                if(vmFirmwareUpgradeableGet) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }

            vmIvVersionNewVisibility = ((vmFirmwareUpgradeableGet) ? (View.VISIBLE) : (View.GONE));
        }
        // VISIBLE when hasAiMeeting is true, otherwise llExcerise's result. So hasAiMeeting false,
        // hasAiAgent true and hasAiExcerise false gives GONE.
        if ((dirtyFlags & 0xc2804L) != 0) {
            // read vm.hasAiMeeting.get() ? View.VISIBLE : vmLlExceriseVisibility
            vmLlAiVisibility = ((vmHasAiMeetingGet) ? (View.VISIBLE) : vmLlExceriseVisibility);
        }
        // Read only for a bound, GPS-capable watch.
        if ((dirtyFlags & 0x8000000000000000L) != 0) {
            LiveData<Boolean> vmGpsUpgradeable = null;
            if (vm != null) {
                // read vm.getGpsUpgradeable()
                vmGpsUpgradeable = vm.getGpsUpgradeable();
            }
            updateLiveDataRegistration(3, vmGpsUpgradeable);

            // read vm.gpsUpgradeable.getValue()
            vmGpsUpgradeableGet = ViewDataBinding.safeUnbox((vmGpsUpgradeable != null) ? vmGpsUpgradeable.getValue() : null);

            // 0x10000000000000 marks gpsUpgradeable as false, the only case where agpsUpgradeable
            // is read, since true already decides the badge.
            if((dirtyFlags & 0x8000000000000000L) != 0) {
                if(vmGpsUpgradeableGet) {
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000000L;
                }
            }
        }
        // Registered under id 0 only when the AGPS value can still change the badge.
        if ((dirtyFlags & 0x10000000000000L) != 0) {
            LiveData<Boolean> vmAgpsUpgradeable = null;
            if (vm != null) {
                // read vm.getAgpsUpgradeable()
                vmAgpsUpgradeable = vm.getAgpsUpgradeable();
            }
            updateLiveDataRegistration(0, vmAgpsUpgradeable);

            // read vm.agpsUpgradeable.getValue()
            vmAgpsUpgradeableGet = ViewDataBinding.safeUnbox((vmAgpsUpgradeable != null) ? vmAgpsUpgradeable.getValue() : null);
        }
        // from here on vmAgpsUpgradeableGet means "GPS or AGPS upgradeable"
        if ((dirtyFlags & 0x8000000000000000L) != 0) {
            // A true GPS value short-circuits to true, otherwise the AGPS value stands; without
            // the bound-and-GPS bit both count as false.
            if (vmGpsUpgradeableGet) {
                vmAgpsUpgradeableGet = true;
            }
        }
        else {
            vmAgpsUpgradeableGet = false;
        }
        if ((dirtyFlags & 0xc9009L) != 0) {
            // The bound-and-GPS condition gates the result once more, so the badge never marks an
            // unbound or GPS-less watch.
            if (!vmHasGpsFeatureGet) {
                vmAgpsUpgradeableGet = false;
            }

            if((dirtyFlags & 0xc9009L) != 0) {
                if(vmAgpsUpgradeableGet) {
                        dirtyFlags |= 0x2000000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000000L;
                }
            }

            // Bound, GPS-capable and either GPS or AGPS upgradeable selects
            // app_main_workouts_gps_status_gps, anything else the normal drawable. For example,
            // bound with the GPS feature, gpsUpgradeable false and agpsUpgradeable true gives the
            // gps drawable.
            vmGpsSupportBackground = ResourceUtils.getDrawable((vmAgpsUpgradeableGet) ? (R.drawable.app_main_workouts_gps_status_gps) : (R.drawable.app_main_workouts_gps_status_normal));
        }
        // batch finished
        if ((dirtyFlags & 0x80000L) != 0) {
            // setScaleX exists from API 11 onward; -1 mirrors ivConnectWatchNext horizontally in
            // right-to-left layouts.
            if (getBuildSdkInt() >= 11) {
                ivConnectWatchNext.setScaleX((DeviceDifferenceManager.isRTL()) ? (-1) : (1));
            }
            // Applied only on the init pass, since no observable value changes these radii.
            layoutMyFaceDisconnect.setAutoCornerRadius(12);
            layoutSettingDisconnect.setAutoCornerRadius(10);
        }
        // View writes reuse the computation masks, so each view is touched only when one of its
        // inputs, the model or the init flag is dirty.
        if ((dirtyFlags & 0xc9009L) != 0) {
            ViewBindingAdapter.setBackground(ivGpsSupport, vmGpsSupportBackground);
        }
        if ((dirtyFlags & 0xcc000L) != 0) {
            ivVersionNew.setVisibility(vmIvVersionNewVisibility);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            layoutBind.setVisibility(vmLayoutBindVisibility);
            layoutNoBind.setVisibility(vmLayoutNoBindVisibility);
        }
        if ((dirtyFlags & 0xc2804L) != 0) {
            llAi.setVisibility(vmLlAiVisibility);
        }
        if ((dirtyFlags & 0xc2800L) != 0) {
            llExcerise.setVisibility(vmLlExceriseVisibility);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            llGps.setVisibility(vmLlGpsVisibility);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            llMeeting.setVisibility(vmLlMeetingVisibility);
        }
        if ((dirtyFlags & 0xe8000L) != 0) {
            mboundView2.setVisibility(vmMboundView2Visibility);
            mboundView6.setVisibility(vmMboundView6Visibility);
        }
        // Both system watchface views receive the raw int id and share one visibility.
        if ((dirtyFlags & 0xc0080L) != 0) {
            mboundView3.setVisibility(vmSystemWatchfaceVisibility);
            ImageViewAdapter.setImageUri(mboundView3, vmSystemWatchfaceIdGet);
            mboundView7.setVisibility(vmSystemWatchfaceVisibility);
            ImageViewAdapter.setImageUriRoundCur(mboundView7, vmSystemWatchfaceIdGet);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            mboundView4.setVisibility(vmWatchfaceIdGifVisibility);
            // Both GIF views get the same string and visibility, loaded through the mvvmhabit
            // image adapter.
            ViewAdapter.setImageUri(mboundView4, vmWatchfaceIdGifGet, 0);
            mboundView8.setVisibility(vmWatchfaceIdGifVisibility);
            ViewAdapter.setImageUri(mboundView8, vmWatchfaceIdGifGet, 0);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            // mboundView5 and mboundView9 show the same id through two different image adapters.
            mboundView5.setVisibility(vmWatchfaceIdVisibility);
            ImageViewAdapter.setImageUriNew(mboundView5, vmWatchfaceIdGet);
            mboundView9.setVisibility(vmWatchfaceIdVisibility);
            ViewAdapter.setImageUri(mboundView9, vmWatchfaceIdGet, 0);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            // The status text follows connectStatus, while its colour follows isConnect under a
            // separate mask, so each one updates on its own.
            TextViewBindingAdapter.setText(tvContectStatus, vmConnectStatusGet);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            tvContectStatus.setTextColor(vmTvContectStatusColor);
            ImageViewBindingAdapter.setImageDrawable(tvContectStatusImg, vmConnectStatusDrawable);
            tvWatchName.setTextColor(vmTvWatchNameColor);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            // The drawable is whatever vm.getBatteryResource returned, or null when there is no
            // model.
            ImageViewBindingAdapter.setImageDrawable(tvWatchBatteryImg, vmBatteryResource);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            TextViewBindingAdapter.setText(tvWatchBatteryValue, vmBatteryGet);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            TextViewBindingAdapter.setText(tvWatchFirmwareVersionValue, vmFirmwareVersionGet);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            TextViewBindingAdapter.setText(tvWatchName, vmDeviceNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second flag word, which this binding only clears and checks in hasPendingBindings. Both
     * words start with all bits set, and the constructor's invalidateAll then replaces them.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.agpsUpgradeable
        flag 1 (0x2L): vm.batteryInt
        flag 2 (0x4L): vm.hasAiMeeting
        flag 3 (0x8L): vm.gpsUpgradeable
        flag 4 (0x10L): vm.watchfaceId
        flag 5 (0x20L): vm.firmwareVersion
        flag 6 (0x40L): vm.deviceName
        flag 7 (0x80L): vm.systemWatchfaceId
        flag 8 (0x100L): vm.isConnect
        flag 9 (0x200L): vm.connectStatus
        flag 10 (0x400L): vm.battery
        flag 11 (0x800L): vm.hasAiExcerise
        flag 12 (0x1000L): vm.hasGpsFeature
        flag 13 (0x2000L): vm.hasAiAgent
        flag 14 (0x4000L): vm.firmwareUpgradeable
        flag 15 (0x8000L): vm.bound
        flag 16 (0x10000L): vm.watchfaceIdGif
        flag 17 (0x20000L): vm.isRound
        flag 18 (0x40000L): vm
        flag 19 (0x80000L): null
    flag mapping end*/
}
