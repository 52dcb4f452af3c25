/*
 * Gives the share-workout screen typed access to 37 views of its layout, found by id, plus a vm
 * variable the screen can store. The public constructor maps the inflated tree into a 38-slot
 * array, with slot 0 for the root. The private constructor casts each slot to its view type and
 * passes the views to the base class in slot order. No binding pass writes a view: invalidateAll,
 * setVm and executeBindings only move the dirty flags or the variable, so pending bindings clear
 * on the first pass.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Holds the views of activity_share_gps_workouts_new by id; the variables are stored for the screen code, no expression reads them.
 */
public class ActivityShareGpsWorkoutsNewBindingImpl extends ActivityShareGpsWorkoutsNewBinding {

    /**
     * There are no included layouts, so mapping looks for no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry sends a view id to its slot in the bindings array. The slot numbers must
        // match the indexes cast in the private constructor, so adding a view means changing both
        // places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.clock_in_day_number, 3);
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.iv_play, 5);
        sViewsWithIds.put(R.id.iv_sport_type, 6);
        sViewsWithIds.put(R.id.iv_sport_type2, 7);
        sViewsWithIds.put(R.id.iv_user_icon1, 8);
        sViewsWithIds.put(R.id.iv_workout_type, 9);
        sViewsWithIds.put(R.id.iv_workout_type2, 10);
        sViewsWithIds.put(R.id.layout_center, 11);
        sViewsWithIds.put(R.id.map_container, 12);
        sViewsWithIds.put(R.id.pad, 13);
        sViewsWithIds.put(R.id.share_album_bg, 14);
        sViewsWithIds.put(R.id.share_bg, 15);
        sViewsWithIds.put(R.id.share_camera_bg, 16);
        sViewsWithIds.put(R.id.share_facebook, 17);
        sViewsWithIds.put(R.id.share_iv_bg, 18);
        sViewsWithIds.put(R.id.share_map_locus, 19);
        sViewsWithIds.put(R.id.share_map_switch, 20);
        sViewsWithIds.put(R.id.share_page_next, 21);
        sViewsWithIds.put(R.id.share_thumbnail, 22);
        sViewsWithIds.put(R.id.share_top_ll, 23);
        sViewsWithIds.put(R.id.share_wechat, 24);
        sViewsWithIds.put(R.id.share_wechat_moments, 25);
        sViewsWithIds.put(R.id.swimming_stroke, 26);
        sViewsWithIds.put(R.id.top_select, 27);
        sViewsWithIds.put(R.id.tv_distance_left, 28);
        sViewsWithIds.put(R.id.tv_time_left, 29);
        sViewsWithIds.put(R.id.tv_time_scope1, 30);
        sViewsWithIds.put(R.id.tv_today_time, 31);
        sViewsWithIds.put(R.id.tv_typename, 32);
        sViewsWithIds.put(R.id.tv_user_name, 33);
        sViewsWithIds.put(R.id.tv_workouts_distance, 34);
        sViewsWithIds.put(R.id.tv_workouts_duration, 35);
        sViewsWithIds.put(R.id.tv_workouts_duration_unit, 36);
        sViewsWithIds.put(R.id.tv_workouts_type, 37);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ActivityShareGpsWorkoutsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 covers slots 0 to 37: the root plus the 37 id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityShareGpsWorkoutsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields the binding tracks no observable, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            );
        // The root comes from slot 0, the one slot no id entry uses.
        this.mboundView0 = (android.view.View) bindings[0];
        // The tag only marked the view for mapping. Once mapping is done it is cleared.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first pass, whose only effect is to clear the flag set here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the single flag this binding sets. Any non-zero value keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read uses the same lock that the writes in invalidateAll and executeBindings take.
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
        // Any id other than BR.vm returns false, which tells the caller this layout has no such
        // variable. A value of another type fails the cast.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.share.ShareWorkoutsGpsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.share.ShareWorkoutsGpsViewModel Vm) {
        // Only stores the reference. No flag is set and no rebind is requested, so a new vm never
        // triggers a pass.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. Afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
