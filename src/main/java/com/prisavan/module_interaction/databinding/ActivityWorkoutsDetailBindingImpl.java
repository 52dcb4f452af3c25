/*
 * Binds the workout-detail screen. The constructor locates 76 views and requests a full pass: the
 * 66 views found by id are handed to the base class, while the root and nine more are found by
 * binding tag. Forty-one view-model observables become local fields 0 to 40, and each one's
 * listener ORs its own bit into one long dirty word. setVm uses bit 41 and invalidateAll uses bit
 * 42. executeBindings claims and clears the word under the binding's lock. If any bit was set, it
 * rereads and re-registers every observable and, when a model is present, writes every text,
 * image, visibility, chart axis, chart data set, list adapter and click command in one sweep,
 * whichever bits were set.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds R.layout.activity_workouts_detail. Dirty bits: 0x1L vm.averageCadence, 0x2L vm.averageHeartRate, 0x4L vm.maxCadence, 0x8L vm.maxHeartRate, 0x10L vm.distanceString, 0x20L vm.distance, 0x40L vm.workoutTypeImg, 0x80L vm.showDistance, 0x100L vm.showVo2, 0x200L vm.isGPS, 0x400L vm.maxPace, 0x800L vm.averagePace, 0x1000L vm.realMaxPace, 0x2000L vm.realAveragePace, 0x4000L vm.realMaxSpeed, 0x8000L vm.activeTime, 0x10000L vm.anaerobicTrainingEffect, 0x20000L vm.vo2Value, 0x40000L vm.recoveryTime, 0x80000L vm.restingTime, 0x100000L vm.title, 0x200000L vm.swimmingTime, 0x400000L vm.workoutsTimeScope, 0x800000L vm.aerobicTrainingEffect, 0x1000000L vm.userName, 0x2000000L vm.items, 0x4000000L vm.xHeartRateObservableField, 0x8000000L vm.yHeartRateObservableField, 0x10000000L vm.heartRateDataObservableArrayList, 0x20000000L vm.showRealPace, 0x40000000L vm.xRealPaceObservableField, 0x80000000L vm.yRealPaceObservableField, 0x100000000L vm.realPaceDataObservableArrayList, 0x200000000L vm.showRealSpeed, 0x400000000L vm.xRealSpeedObservableField, 0x800000000L vm.yRealSpeedObservableField, 0x1000000000L vm.realSpeedDataObservableArrayList, 0x2000000000L vm.cadenceXAxisObservableField, 0x4000000000L vm.cadenceYAxisObservableField, 0x8000000000L vm.cadenceDataObservableArrayList, 0x10000000000L vm.itemViewModels, 0x20000000000L vm, 0x40000000000L full refresh.
 */
public class ActivityWorkoutsDetailBindingImpl extends ActivityWorkoutsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the cast position in the private constructor; for
        // example, R.id.app_bar sits in slot 11 and is cast to AppBarView there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.act_forget_tv_vis, 1);
        sViewsWithIds.put(R.id.act_workouts_detail_tv_cadence_average, 2);
        sViewsWithIds.put(R.id.act_workouts_detail_tv_cadence_max, 3);
        sViewsWithIds.put(R.id.act_workouts_detail_tv_heart_cadence_num, 4);
        sViewsWithIds.put(R.id.act_workouts_detail_tv_heart_rate_average, 5);
        sViewsWithIds.put(R.id.act_workouts_detail_tv_heart_rate_average_num, 6);
        sViewsWithIds.put(R.id.act_workouts_detail_tv_heart_rate_max, 7);
        sViewsWithIds.put(R.id.act_workouts_detail_tv_max_cadence_num, 8);
        sViewsWithIds.put(R.id.act_workouts_detail_tv_max_heart_rate_num, 9);
        sViewsWithIds.put(R.id.act_workouts_detail_tv_max_heart_rate_num_unit, 10);
        sViewsWithIds.put(R.id.app_bar, 11);
        sViewsWithIds.put(R.id.center_tv_sport_data_unit, 12);
        sViewsWithIds.put(R.id.center_tv_sport_data_value, 13);
        sViewsWithIds.put(R.id.introduce_layout, 14);
        sViewsWithIds.put(R.id.iv_aerobic, 15);
        sViewsWithIds.put(R.id.iv_anaerobic, 16);
        sViewsWithIds.put(R.id.iv_sport_type, 17);
        sViewsWithIds.put(R.id.iv_user1, 18);
        sViewsWithIds.put(R.id.iv_vo2_icon, 19);
        sViewsWithIds.put(R.id.iv_workout_type2, 20);
        sViewsWithIds.put(R.id.layout_center, 21);
        sViewsWithIds.put(R.id.layout_distance, 22);
        sViewsWithIds.put(R.id.layout_vo2, 23);
        sViewsWithIds.put(R.id.map_container, 24);
        sViewsWithIds.put(R.id.map_container_rl, 25);
        sViewsWithIds.put(R.id.nsv, 26);
        sViewsWithIds.put(R.id.pace_data_type_end, 27);
        sViewsWithIds.put(R.id.pace_data_type_start, 28);
        sViewsWithIds.put(R.id.pace_data_unit_end, 29);
        sViewsWithIds.put(R.id.pace_data_unit_start, 30);
        sViewsWithIds.put(R.id.pace_data_value_end, 31);
        sViewsWithIds.put(R.id.pace_data_value_start, 32);
        sViewsWithIds.put(R.id.real_pace_data_type_end, 33);
        sViewsWithIds.put(R.id.real_pace_data_type_start, 34);
        sViewsWithIds.put(R.id.real_pace_data_unit_end, 35);
        sViewsWithIds.put(R.id.real_pace_data_unit_start, 36);
        sViewsWithIds.put(R.id.real_pace_data_value_end, 37);
        sViewsWithIds.put(R.id.real_pace_data_value_start, 38);
        sViewsWithIds.put(R.id.real_speed_data_type_end, 39);
        sViewsWithIds.put(R.id.real_speed_data_type_start, 40);
        sViewsWithIds.put(R.id.real_speed_data_unit_end, 41);
        sViewsWithIds.put(R.id.real_speed_data_unit_start, 42);
        sViewsWithIds.put(R.id.real_speed_data_value_end, 43);
        sViewsWithIds.put(R.id.real_speed_data_value_start, 44);
        sViewsWithIds.put(R.id.recovery_line, 45);
        sViewsWithIds.put(R.id.swimming_stroke, 46);
        sViewsWithIds.put(R.id.tv_active_time, 47);
        sViewsWithIds.put(R.id.tv_anaerobic_tranning_effect, 48);
        sViewsWithIds.put(R.id.tv_anaerobic_tranning_effect_value, 49);
        sViewsWithIds.put(R.id.tv_anaerobic_tranning_effect_very_good, 50);
        sViewsWithIds.put(R.id.tv_maxvo2_unit, 51);
        sViewsWithIds.put(R.id.tv_maxvo2_value, 52);
        sViewsWithIds.put(R.id.tv_recovery_time, 53);
        sViewsWithIds.put(R.id.tv_recoverye, 54);
        sViewsWithIds.put(R.id.tv_resting_time, 55);
        sViewsWithIds.put(R.id.tv_resting_time_value, 56);
        sViewsWithIds.put(R.id.tv_sport_type, 57);
        sViewsWithIds.put(R.id.tv_svo2_title, 58);
        sViewsWithIds.put(R.id.tv_swimming_time, 59);
        sViewsWithIds.put(R.id.tv_swimming_time_value, 60);
        sViewsWithIds.put(R.id.tv_time_scope1, 61);
        sViewsWithIds.put(R.id.tv_tranning_effect, 62);
        sViewsWithIds.put(R.id.tv_tranning_effect_value, 63);
        sViewsWithIds.put(R.id.tv_tranning_effect_very_good, 64);
        sViewsWithIds.put(R.id.tv_tranning_title, 65);
        sViewsWithIds.put(R.id.tv_user_name1, 66);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views 67 to 75 have no entry in sViewsWithIds, so they are found by binding tag and kept
     * private here. This list shows vm.items.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView67;
    /**
     * Image that receives the heart-rate description click command.
     */
    @NonNull
    private final android.widget.ImageView mboundView68;
    /**
     * Heart-rate chart, whose axes and data come from local fields 26 to 28.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.line_chart.LineChart mboundView69;
    /**
     * Container whose visibility follows showRealPace.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView70;
    /**
     * Real-pace chart, fed by local fields 30 to 32.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.line_chart.LineChart mboundView71;
    /**
     * Container whose visibility follows showRealSpeed.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView72;
    /**
     * Real-speed chart, fed by local fields 34 to 36.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.line_chart.LineChart mboundView73;
    /**
     * Cadence chart, fed by local fields 37 to 39.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.line_chart.LineChart mboundView74;
    /**
     * List that shows vm.itemViewModels through a second item binding.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView75;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityWorkoutsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 76 slots: the root at 0, id-mapped views at 1 to 66 and tagged views at 67 to 75. The
        // layout must supply every one, because each slot is cast and most are then used without a
        // null check.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    private ActivityWorkoutsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 41 is the number of observable listener slots, matching local fields 0 to 40 and the
        // upper bound in onFieldChange. Slots 1 to 66 are passed in order as the base class's view
        // fields.
        super(bindingComponent, root, 41
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.fragment.app.FragmentContainerView) bindings[24]
            , (com.prisavan.module_interaction.ui.widget.MapContainer) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.view.View) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags used to locate the root and each tagged view during mapping, leaving
        // View tags free for other code.
        this.mboundView0.setTag(null);
        this.mboundView67 = (androidx.recyclerview.widget.RecyclerView) bindings[67];
        this.mboundView67.setTag(null);
        this.mboundView68 = (android.widget.ImageView) bindings[68];
        this.mboundView68.setTag(null);
        this.mboundView69 = (com.prisavan.module_interaction.ui.chart.line_chart.LineChart) bindings[69];
        this.mboundView69.setTag(null);
        this.mboundView70 = (android.widget.LinearLayout) bindings[70];
        this.mboundView70.setTag(null);
        this.mboundView71 = (com.prisavan.module_interaction.ui.chart.line_chart.LineChart) bindings[71];
        this.mboundView71.setTag(null);
        this.mboundView72 = (android.widget.LinearLayout) bindings[72];
        this.mboundView72.setTag(null);
        this.mboundView73 = (com.prisavan.module_interaction.ui.chart.line_chart.LineChart) bindings[73];
        this.mboundView73.setTag(null);
        this.mboundView74 = (com.prisavan.module_interaction.ui.chart.line_chart.LineChart) bindings[74];
        this.mboundView74.setTag(null);
        this.mboundView75 = (androidx.recyclerview.widget.RecyclerView) bindings[75];
        this.mboundView75.setTag(null);
        // Stores this binding on the root so a later bind call on that view can find it.
        setRootTag(root);
        // The first pass is only scheduled here, so the views are not filled until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 42 alone means a full refresh. It is assigned rather than ORed because the
                // next pass rereads every field anyway.
                mDirtyFlags = 0x40000000000L;
        }
        // requestRebind schedules executeBindings for later instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero word counts as pending, whichever observable or setter set the bit.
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
            setVm((com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailViewModel) variable);
        }
        else {
            // Any id other than BR.vm returns false, which tells the caller this layout declares
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 41 (1L << 41) flags the variable itself; ORing keeps bits already pending from
            // observables.
            mDirtyFlags |= 0x20000000000L;
        }
        // Tells listeners on this binding that vm changed; the rebind request that follows
        // schedules the update of the views.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observable reports a whole-value change; its bit makes the next pass re-read it
        if (localFieldId >= 0 && localFieldId < 41 && fieldId == BR._all) {
            synchronized(this) {
                // Example: a change in vm.distance arrives as local field 5 and sets 1L << 5,
                // which is 0x20; field 40, itemViewModels, sets 0x10000000000.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Ids outside 0 to 40, and notifications for a single property rather than BR._all, are
        // ignored and trigger no pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The word is snapshotted and cleared under the lock, so a change arriving mid-pass
            // sets a fresh bit and schedules another pass instead of being wiped by this one.
            mDirtyFlags = 0;
        }
        // mVm is read into a local once, so every expression in this pass uses the same model
        // reference.
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailViewModel vm = mVm;
        if (dirtyFlags == 0) {
            // Example: if only vm.title changed, dirtyFlags is 0x100000, which is nonzero, so all
            // 41 fields below are reread and every view is rewritten, not only the title.
            return;
        }
        // read vm.averageCadence, registered as local field 0
        var vm_averageCadence = (vm != null) ? vm.averageCadence : null;
        // updateRegistration attaches a listener to this observable under id 0 and replaces any
        // listener held from a previous model; a null value, as when vm is null, just removes it.
        // Each id used below must equal the bit position that onFieldChange sets for it.
        updateRegistration(0, vm_averageCadence);
        // read vm.averageHeartRate, registered as local field 1
        var vm_averageHeartRate = (vm != null) ? vm.averageHeartRate : null;
        updateRegistration(1, vm_averageHeartRate);
        // read vm.maxCadence, registered as local field 2
        var vm_maxCadence = (vm != null) ? vm.maxCadence : null;
        updateRegistration(2, vm_maxCadence);
        // read vm.maxHeartRate, registered as local field 3
        var vm_maxHeartRate = (vm != null) ? vm.maxHeartRate : null;
        updateRegistration(3, vm_maxHeartRate);
        // read vm.distanceString, registered as local field 4
        var vm_distanceString = (vm != null) ? vm.distanceString : null;
        updateRegistration(4, vm_distanceString);
        // read vm.distance, registered as local field 5
        var vm_distance = (vm != null) ? vm.distance : null;
        updateRegistration(5, vm_distance);
        // read vm.workoutTypeImg, registered as local field 6
        var vm_workoutTypeImg = (vm != null) ? vm.workoutTypeImg : null;
        // One registration covers workoutTypeImg, although two image views below read it.
        updateRegistration(6, vm_workoutTypeImg);
        // read vm.showDistance, registered as local field 7
        var vm_showDistance = (vm != null) ? vm.showDistance : null;
        updateRegistration(7, vm_showDistance);
        // read vm.showVo2, registered as local field 8
        var vm_showVo2 = (vm != null) ? vm.showVo2 : null;
        updateRegistration(8, vm_showVo2);
        // read vm.isGPS, registered as local field 9
        var vm_isGPS = (vm != null) ? vm.isGPS : null;
        updateRegistration(9, vm_isGPS);
        // read vm.maxPace, registered as local field 10
        var vm_maxPace = (vm != null) ? vm.maxPace : null;
        updateRegistration(10, vm_maxPace);
        // read vm.averagePace, registered as local field 11
        var vm_averagePace = (vm != null) ? vm.averagePace : null;
        updateRegistration(11, vm_averagePace);
        // read vm.realMaxPace, registered as local field 12
        var vm_realMaxPace = (vm != null) ? vm.realMaxPace : null;
        updateRegistration(12, vm_realMaxPace);
        // read vm.realAveragePace, registered as local field 13
        var vm_realAveragePace = (vm != null) ? vm.realAveragePace : null;
        updateRegistration(13, vm_realAveragePace);
        // read vm.realMaxSpeed, registered as local field 14
        var vm_realMaxSpeed = (vm != null) ? vm.realMaxSpeed : null;
        updateRegistration(14, vm_realMaxSpeed);
        // read vm.activeTime, registered as local field 15
        var vm_activeTime = (vm != null) ? vm.activeTime : null;
        updateRegistration(15, vm_activeTime);
        // read vm.anaerobicTrainingEffect, registered as local field 16
        var vm_anaerobicTrainingEffect = (vm != null) ? vm.anaerobicTrainingEffect : null;
        updateRegistration(16, vm_anaerobicTrainingEffect);
        // read vm.vo2Value, registered as local field 17
        var vm_vo2Value = (vm != null) ? vm.vo2Value : null;
        updateRegistration(17, vm_vo2Value);
        // read vm.recoveryTime, registered as local field 18
        var vm_recoveryTime = (vm != null) ? vm.recoveryTime : null;
        updateRegistration(18, vm_recoveryTime);
        // read vm.restingTime, registered as local field 19
        var vm_restingTime = (vm != null) ? vm.restingTime : null;
        updateRegistration(19, vm_restingTime);
        // read vm.title, registered as local field 20
        var vm_title = (vm != null) ? vm.title : null;
        updateRegistration(20, vm_title);
        // read vm.swimmingTime, registered as local field 21
        var vm_swimmingTime = (vm != null) ? vm.swimmingTime : null;
        updateRegistration(21, vm_swimmingTime);
        // read vm.workoutsTimeScope, registered as local field 22
        var vm_workoutsTimeScope = (vm != null) ? vm.workoutsTimeScope : null;
        updateRegistration(22, vm_workoutsTimeScope);
        // read vm.aerobicTrainingEffect, registered as local field 23
        var vm_aerobicTrainingEffect = (vm != null) ? vm.aerobicTrainingEffect : null;
        updateRegistration(23, vm_aerobicTrainingEffect);
        // read vm.userName, registered as local field 24
        var vm_userName = (vm != null) ? vm.userName : null;
        updateRegistration(24, vm_userName);
        // read vm.items, registered as local field 25
        var vm_items = (vm != null) ? vm.items : null;
        // Registered like the scalar fields, so a change reported on this list object sets bit
        // 0x2000000.
        updateRegistration(25, vm_items);
        // read vm.xHeartRateObservableField, registered as local field 26
        var vm_xHeartRateObservableField = (vm != null) ? vm.xHeartRateObservableField : null;
        updateRegistration(26, vm_xHeartRateObservableField);
        // read vm.yHeartRateObservableField, registered as local field 27
        var vm_yHeartRateObservableField = (vm != null) ? vm.yHeartRateObservableField : null;
        updateRegistration(27, vm_yHeartRateObservableField);
        // read vm.heartRateDataObservableArrayList, registered as local field 28
        var vm_heartRateDataObservableArrayList = (vm != null) ? vm.heartRateDataObservableArrayList : null;
        updateRegistration(28, vm_heartRateDataObservableArrayList);
        // read vm.showRealPace, registered as local field 29
        var vm_showRealPace = (vm != null) ? vm.showRealPace : null;
        updateRegistration(29, vm_showRealPace);
        // read vm.xRealPaceObservableField, registered as local field 30
        var vm_xRealPaceObservableField = (vm != null) ? vm.xRealPaceObservableField : null;
        updateRegistration(30, vm_xRealPaceObservableField);
        // read vm.yRealPaceObservableField, registered as local field 31
        var vm_yRealPaceObservableField = (vm != null) ? vm.yRealPaceObservableField : null;
        updateRegistration(31, vm_yRealPaceObservableField);
        // read vm.realPaceDataObservableArrayList, registered as local field 32
        var vm_realPaceDataObservableArrayList = (vm != null) ? vm.realPaceDataObservableArrayList : null;
        updateRegistration(32, vm_realPaceDataObservableArrayList);
        // read vm.showRealSpeed, registered as local field 33
        var vm_showRealSpeed = (vm != null) ? vm.showRealSpeed : null;
        updateRegistration(33, vm_showRealSpeed);
        // read vm.xRealSpeedObservableField, registered as local field 34
        var vm_xRealSpeedObservableField = (vm != null) ? vm.xRealSpeedObservableField : null;
        updateRegistration(34, vm_xRealSpeedObservableField);
        // read vm.yRealSpeedObservableField, registered as local field 35
        var vm_yRealSpeedObservableField = (vm != null) ? vm.yRealSpeedObservableField : null;
        updateRegistration(35, vm_yRealSpeedObservableField);
        // read vm.realSpeedDataObservableArrayList, registered as local field 36
        var vm_realSpeedDataObservableArrayList = (vm != null) ? vm.realSpeedDataObservableArrayList : null;
        updateRegistration(36, vm_realSpeedDataObservableArrayList);
        // read vm.cadenceXAxisObservableField, registered as local field 37
        var vm_cadenceXAxisObservableField = (vm != null) ? vm.cadenceXAxisObservableField : null;
        updateRegistration(37, vm_cadenceXAxisObservableField);
        // read vm.cadenceYAxisObservableField, registered as local field 38
        var vm_cadenceYAxisObservableField = (vm != null) ? vm.cadenceYAxisObservableField : null;
        updateRegistration(38, vm_cadenceYAxisObservableField);
        // read vm.cadenceDataObservableArrayList, registered as local field 39
        var vm_cadenceDataObservableArrayList = (vm != null) ? vm.cadenceDataObservableArrayList : null;
        updateRegistration(39, vm_cadenceDataObservableArrayList);
        // read vm.itemViewModels, registered as local field 40
        var vm_itemViewModels = (vm != null) ? vm.itemViewModels : null;
        updateRegistration(40, vm_itemViewModels);
        // Every registration above runs before this check, so clearing vm detaches all old
        // listeners while the views keep whatever they last showed.
        if (vm == null) {
            // a view is set only while its variable is bound
            return;
        }
        // Each text is the observable's current value, or null when the observable itself is null.
        // TextViewBindingAdapter.setText leaves the view alone when the new text equals the old.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actWorkoutsDetailTvHeartCadenceNum, vm_averageCadence == null ? null : vm_averageCadence.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actWorkoutsDetailTvHeartRateAverageNum, vm_averageHeartRate == null ? null : vm_averageHeartRate.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actWorkoutsDetailTvMaxCadenceNum, vm_maxCadence == null ? null : vm_maxCadence.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actWorkoutsDetailTvMaxHeartRateNum, vm_maxHeartRate == null ? null : vm_maxHeartRate.get());
        // distanceString goes to the unit view and distance to the value view.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centerTvSportDataUnit, vm_distanceString == null ? null : vm_distanceString.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centerTvSportDataValue, vm_distance == null ? null : vm_distance.get());
        // Both sport-type images show the same resource id, taken from workoutTypeImg.
        this.ivSportType.setImageResource(vm_workoutTypeImg == null ? null : vm_workoutTypeImg.get());
        this.ivWorkoutType2.setImageResource(vm_workoutTypeImg == null ? null : vm_workoutTypeImg.get());
        // safeUnbox turns a null Boolean into false, so a missing flag or observable hides the
        // layout with GONE, which also frees its space.
        this.layoutDistance.setVisibility(safeUnbox(vm_showDistance == null ? null : vm_showDistance.get()) ? View.VISIBLE : View.GONE);
        this.layoutVo2.setVisibility(safeUnbox(vm_showVo2 == null ? null : vm_showVo2.get()) ? View.VISIBLE : View.GONE);
        // The map container is shown only while isGPS holds true.
        this.mapContainerRl.setVisibility(safeUnbox(vm_isGPS == null ? null : vm_isGPS.get()) ? View.VISIBLE : View.GONE);
        // The max values go to the end views and the averages to the start views, for pace here
        // and for real pace next.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paceDataValueEnd, vm_maxPace == null ? null : vm_maxPace.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paceDataValueStart, vm_averagePace == null ? null : vm_averagePace.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.realPaceDataValueEnd, vm_realMaxPace == null ? null : vm_realMaxPace.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.realPaceDataValueStart, vm_realAveragePace == null ? null : vm_realAveragePace.get());
        // Only realMaxSpeed is bound in the real-speed row, and it fills the end value view.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.realSpeedDataValueEnd, vm_realMaxSpeed == null ? null : vm_realMaxSpeed.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActiveTime, vm_activeTime == null ? null : vm_activeTime.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnaerobicTranningEffectValue, vm_anaerobicTrainingEffect == null ? null : vm_anaerobicTrainingEffect.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxvo2Value, vm_vo2Value == null ? null : vm_vo2Value.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecoveryTime, vm_recoveryTime == null ? null : vm_recoveryTime.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRestingTimeValue, vm_restingTime == null ? null : vm_restingTime.get());
        // The title observable fills the sport-type text view.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSportType, vm_title == null ? null : vm_title.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSwimmingTimeValue, vm_swimmingTime == null ? null : vm_swimmingTime.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeScope1, vm_workoutsTimeScope == null ? null : vm_workoutsTimeScope.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTranningEffectValue, vm_aerobicTrainingEffect == null ? null : vm_aerobicTrainingEffect.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName1, vm_userName == null ? null : vm_userName.get());
        // Pairs the view model's itemBinding, which is read directly and is not observed, with the
        // items list registered as field 25.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView67, vm.itemBinding, vm_items, null, null, null, null);
        // Attaches the view model's heart-rate description command to the image. The command field
        // is not observed, so a replacement on the same model takes effect only on a later pass.
        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView68, vm.onHeartRateDescClick, false);
        // Each chart gets its X axis and Y axis first and then its data.
        this.mboundView69.setXAxis(vm_xHeartRateObservableField == null ? null : vm_xHeartRateObservableField.get());
        this.mboundView69.setYAxis(vm_yHeartRateObservableField == null ? null : vm_yHeartRateObservableField.get());
        // setChartDatas receives the observable list itself rather than a value read from it.
        this.mboundView69.setChartDatas(vm_heartRateDataObservableArrayList);
        // The real-pace container follows showRealPace and the real-speed container below follows
        // showRealSpeed; both are GONE when the flag is null.
        this.mboundView70.setVisibility(safeUnbox(vm_showRealPace == null ? null : vm_showRealPace.get()) ? View.VISIBLE : View.GONE);
        this.mboundView71.setXAxis(vm_xRealPaceObservableField == null ? null : vm_xRealPaceObservableField.get());
        this.mboundView71.setYAxis(vm_yRealPaceObservableField == null ? null : vm_yRealPaceObservableField.get());
        this.mboundView71.setChartDatas(vm_realPaceDataObservableArrayList);
        this.mboundView72.setVisibility(safeUnbox(vm_showRealSpeed == null ? null : vm_showRealSpeed.get()) ? View.VISIBLE : View.GONE);
        this.mboundView73.setXAxis(vm_xRealSpeedObservableField == null ? null : vm_xRealSpeedObservableField.get());
        this.mboundView73.setYAxis(vm_yRealSpeedObservableField == null ? null : vm_yRealSpeedObservableField.get());
        this.mboundView73.setChartDatas(vm_realSpeedDataObservableArrayList);
        this.mboundView74.setXAxis(vm_cadenceXAxisObservableField == null ? null : vm_cadenceXAxisObservableField.get());
        this.mboundView74.setYAxis(vm_cadenceYAxisObservableField == null ? null : vm_cadenceYAxisObservableField.get());
        // Unlike the three charts above, the cadence chart receives the value held by
        // cadenceDataObservableArrayList through get(), and it receives null when that observable
        // is null.
        this.mboundView74.setChartDatas(vm_cadenceDataObservableArrayList == null ? null : vm_cadenceDataObservableArrayList.get());
        // Second list adapter, built from itemViewModelItemBinding, which is read without
        // observation, and the itemViewModels list registered as field 40.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView75, vm.itemViewModelItemBinding, vm_itemViewModels, null, null, null, null);
    }
}
