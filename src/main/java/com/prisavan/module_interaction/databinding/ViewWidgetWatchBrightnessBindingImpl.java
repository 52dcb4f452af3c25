/*
 * Binds a row of eight views to three variables: two click listeners and an observable integer
 * level. Setters and observable change callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the instance lock and touches
 * only the views whose bits are set. The level paints the five plain View segments mboundView2 to
 * mboundView6 like a bar: each gets primary_color once the level reaches its threshold (1 to 5)
 * and color_CECECE otherwise. mboundView1 and mboundView7 receive the minus and plus listeners.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ViewWidgetWatchBrightnessBindingImpl extends ViewWidgetWatchBrightnessBinding {

    /**
     * Both are null, so mapBindings collects no included layouts and no id-only views; every bound
     * view is reached through its index in the bindings array.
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
    private final net.steamcrafted.materialiconlib.MaterialIconView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final net.steamcrafted.materialiconlib.MaterialIconView mboundView7;

    /**
     * Bit 0x1 means the level changed, 0x2 the minus listener, 0x4 the plus listener and 0x8 a
     * full rebind. The starting value of -1 is replaced by 0x8 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewWidgetWatchBrightnessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 must match the indices 0 to 7 read in the private constructor, or the
        // casts there would hit missing slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewWidgetWatchBrightnessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument reserves one observable slot, which setLevel fills as slot 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that mapBindings used to locate each view leaves the view's tag free
        // once its reference is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.steamcrafted.materialiconlib.MaterialIconView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (net.steamcrafted.materialiconlib.MaterialIconView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets every background and both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 alone is enough because every mask tested in
                // executeBindings (0x9, 0xa, 0xc) includes it.
                mDirtyFlags = 0x8L;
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
        if (BR.onMinusLevelClickListener == variableId) {
            setOnMinusLevelClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onPlusLevelClickListener == variableId) {
            setOnPlusLevelClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.level == variableId) {
            setLevel((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnMinusLevelClickListener(@Nullable android.view.View.OnClickListener OnMinusLevelClickListener) {
        this.mOnMinusLevelClickListener = OnMinusLevelClickListener;
        synchronized(this) {
            // Only the 0xa mask in executeBindings reacts to this bit, so a new minus listener
            // rebinds mboundView1 alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onMinusLevelClickListener);
        super.requestRebind();
    }
    public void setOnPlusLevelClickListener(@Nullable android.view.View.OnClickListener OnPlusLevelClickListener) {
        this.mOnPlusLevelClickListener = OnPlusLevelClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onPlusLevelClickListener);
        super.requestRebind();
    }
    public void setLevel(@Nullable androidx.databinding.ObservableInt level) {
        // Registering in slot 0 before storing the field moves change listening onto this
        // ObservableInt, so later set calls on it reach onFieldChange with localFieldId 0.
        updateRegistration(0, level);
        this.mLevel = level;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.level);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered; any other id returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLevel((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLevel(androidx.databinding.ObservableInt Level, int fieldId) {
        // ObservableInt reports its changes with BR._all, so a new level value takes this branch;
        // returning true tells the base class to schedule a rebind.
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
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onMinusLevelClickListener = mOnMinusLevelClickListener;
        android.view.View.OnClickListener onPlusLevelClickListener = mOnPlusLevelClickListener;
        androidx.databinding.ObservableInt level = mLevel;
        int mboundView4Color = 0;
        int mboundView2Color = 0;
        int mboundView5Color = 0;
        int mboundView6Color = 0;
        int mboundView3Color = 0;
        boolean levelAtLeast3 = false;
        boolean levelAtLeast2 = false;
        int levelGet = 0;
        boolean levelAtLeast4 = false;
        boolean levelAtLeast5 = false;
        boolean levelAtLeast1 = false;

        // Runs when the level changed or a full rebind is pending. Example: level 3 makes
        // levelAtLeast1 to levelAtLeast3 true and the other two false, so mboundView2, mboundView3
        // and mboundView4 get primary_color, and mboundView5 and mboundView6 get color_CECECE.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null level leaves levelGet at 0, so all five thresholds fail and every segment
                // gets color_CECECE. Negative values behave the same, and any value of 5 or more
                // lights all five.
                if (level != null) {
                    // read Observable.level
                    levelGet = level.get();
                }
                // read level >= 4
                levelAtLeast4 = (levelGet) >= (4);
                // read level >= 2
                levelAtLeast2 = (levelGet) >= (2);
                // read level >= 5
                levelAtLeast5 = (levelGet) >= (5);
                // read level >= 3
                levelAtLeast3 = (levelGet) >= (3);
                // read level >= 1
                levelAtLeast1 = (levelGet) >= (1);
            if((dirtyFlags & 0x9L) != 0) {
                if(levelAtLeast4) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(levelAtLeast2) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(levelAtLeast5) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(levelAtLeast3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(levelAtLeast1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read level >= 1 ? @color/primary_color : @color/color_CECECE
                mboundView2Color = getColorFromResource(mboundView2, levelAtLeast1 ? R.color.primary_color : R.color.color_CECECE);
                // read level >= 4 ? @color/primary_color : @color/color_CECECE
                mboundView5Color = getColorFromResource(mboundView5, levelAtLeast4 ? R.color.primary_color : R.color.color_CECECE);
                // read level >= 5 ? @color/primary_color : @color/color_CECECE
                mboundView6Color = getColorFromResource(mboundView6, levelAtLeast5 ? R.color.primary_color : R.color.color_CECECE);
                // read level >= 2 ? @color/primary_color : @color/color_CECECE
                mboundView3Color = getColorFromResource(mboundView3, levelAtLeast2 ? R.color.primary_color : R.color.color_CECECE);
                // read level >= 3 ? @color/primary_color : @color/color_CECECE
                mboundView4Color = getColorFromResource(mboundView4, levelAtLeast3 ? R.color.primary_color : R.color.color_CECECE);
        }
        // 0xa pairs the minus-listener bit with the full-rebind bit; a null listener is passed on
        // as it is.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setOnClickListener(onMinusLevelClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Each color is wrapped as a drawable and set as the background, replacing whatever
            // background the segment had before.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView3Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView4Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView5Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView6Color));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The plus listener goes to mboundView7 whenever bit 0x4 or 0x8 is set.
            this.mboundView7.setOnClickListener(onPlusLevelClickListener);
        }
    }

}
