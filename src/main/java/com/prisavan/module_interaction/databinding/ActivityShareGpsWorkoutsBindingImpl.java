package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Holds the views of activity_share_gps_workouts by id; the variables are stored for the screen code, no expression reads them.
 */
public class ActivityShareGpsWorkoutsBindingImpl extends ActivityShareGpsWorkoutsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.clock_in_day_number, 3);
        sViewsWithIds.put(R.id.cycler_map, 4);
        sViewsWithIds.put(R.id.items, 5);
        sViewsWithIds.put(R.id.items2, 6);
        sViewsWithIds.put(R.id.iv_bg, 7);
        sViewsWithIds.put(R.id.iv_play, 8);
        sViewsWithIds.put(R.id.iv_sport_type, 9);
        sViewsWithIds.put(R.id.iv_sport_type2, 10);
        sViewsWithIds.put(R.id.iv_user_icon1, 11);
        sViewsWithIds.put(R.id.iv_workout_type, 12);
        sViewsWithIds.put(R.id.iv_workout_type2, 13);
        sViewsWithIds.put(R.id.layout_center, 14);
        sViewsWithIds.put(R.id.layout_center1, 15);
        sViewsWithIds.put(R.id.layout_center3, 16);
        sViewsWithIds.put(R.id.layout_map_sport, 17);
        sViewsWithIds.put(R.id.map_container, 18);
        sViewsWithIds.put(R.id.map_container_out, 19);
        sViewsWithIds.put(R.id.map_container_rl, 20);
        sViewsWithIds.put(R.id.map_detail_layout, 21);
        sViewsWithIds.put(R.id.nsv, 22);
        sViewsWithIds.put(R.id.pad, 23);
        sViewsWithIds.put(R.id.share_album_bg, 24);
        sViewsWithIds.put(R.id.share_bg, 25);
        sViewsWithIds.put(R.id.share_camera_bg, 26);
        sViewsWithIds.put(R.id.share_facebook, 27);
        sViewsWithIds.put(R.id.share_iv_bg, 28);
        sViewsWithIds.put(R.id.share_map_locus, 29);
        sViewsWithIds.put(R.id.share_map_switch, 30);
        sViewsWithIds.put(R.id.share_page_next, 31);
        sViewsWithIds.put(R.id.share_thumbnail, 32);
        sViewsWithIds.put(R.id.share_top_ll, 33);
        sViewsWithIds.put(R.id.share_wechat, 34);
        sViewsWithIds.put(R.id.share_wechat_moments, 35);
        sViewsWithIds.put(R.id.swimming_stroke, 36);
        sViewsWithIds.put(R.id.swimming_stroke1, 37);
        sViewsWithIds.put(R.id.swimming_stroke3, 38);
        sViewsWithIds.put(R.id.top_select, 39);
        sViewsWithIds.put(R.id.tv_distance_left, 40);
        sViewsWithIds.put(R.id.tv_time_left, 41);
        sViewsWithIds.put(R.id.tv_time_scope1, 42);
        sViewsWithIds.put(R.id.tv_typename, 43);
        sViewsWithIds.put(R.id.tv_user_name, 44);
        sViewsWithIds.put(R.id.tv_workouts_distance, 45);
        sViewsWithIds.put(R.id.tv_workouts_duration, 46);
        sViewsWithIds.put(R.id.tv_workouts_duration_unit, 47);
        sViewsWithIds.put(R.id.tv_workouts_type, 48);
        sViewsWithIds.put(R.id.view_middle_line, 49);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ActivityShareGpsWorkoutsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private ActivityShareGpsWorkoutsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (com.lihang.ShadowLayout) bindings[17]
            , (androidx.fragment.app.FragmentContainerView) bindings[18]
            , (com.lihang.ShadowLayout) bindings[19]
            , (com.prisavan.module_interaction.ui.widget.MapContainer) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.view.View) bindings[49]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            setVm((com.prisavan.module_interaction.ui.page.share.ShareWorkoutsGpsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.share.ShareWorkoutsGpsViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
