/*
 * Backs the screen where the user edits the GPS workout types shown in My Sports, next to category
 * lists of the types not yet chosen. initData reads the chosen types from WorkoutsGpsTypeCache,
 * builds the categories and removes each chosen type from its category, so a type appears in only
 * one place. addClick and deleteClick move a bean between the two lists and save the whole My
 * Sports list back to the cache after each change. Category lookup relies on a bean's index being
 * equal to the category's position in optionsSportItemViewModels. That holds because the
 * categories are numbered from 0 upward in the order they are added.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.util.DeviceWorkoutUtil;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class WorkoutsGpsTypeViewModel extends MyBaseViewModel {
    //单列条目对于的数据源
    public final ObservableArrayList<OptionsSportsItem> optionsSportItemViewModels = new ObservableArrayList<>();
    //ItemView渲染
    public final ItemBinding<OptionsSportsItem> optionsSportItemViewModelItemBinding = ItemBinding.<OptionsSportsItem>of(BR.item, R.layout.view_gps_workout_type_options_sports)
            .bindExtra(BR.vm, this);


    //我的运动 条目对于的数据源
    public final ObservableArrayList<WorkoutsGpsTypeBean> mySportItemViewModels = new ObservableArrayList<>();
    /**
     * Two bindings for the My Sports list that differ only in item layout; both expose this view
     * model to each row as vm.
     */
    public final ItemBinding<WorkoutsGpsTypeBean> mySportItemViewModelItemBinding = ItemBinding.<WorkoutsGpsTypeBean>of(BR.item, R.layout.view_gps_workouts_type_my_sports)
            .bindExtra(BR.vm, this);

    public final ItemBinding<WorkoutsGpsTypeBean> mySportItemViewModelItemBindingNew = ItemBinding.<WorkoutsGpsTypeBean>of(BR.item, R.layout.view_gps_workouts_type_my_sports_new)
            .bindExtra(BR.vm, this);

    //所有可显示的数据源
    public final List<WorkoutsGpsTypeBean> gpsWorkoutsTypeBeanList = new ArrayList<>();

    /**
     * Carries edit results to the screen; deleteClick emits DELETE_MIN_NUMBER here when a removal
     * would empty My Sports.
     */
    public final MutableLiveData<ProcessUiState<EditState>> state = new MutableLiveData<>();

    public static enum EditState {
        ADD_MAX_NUMBER, DELETE_MIN_NUMBER
    }

    public WorkoutsGpsTypeViewModel(Application application) {
        super(application);
        initData();
    }

    private void initData() {
        List<WorkoutsGpsTypeBean> workoutsGpsTypeBeanList = WorkoutsGpsTypeCache.gpsWorkoutsTypeCache.getWorkoutType();
        mySportItemViewModels.addAll(workoutsGpsTypeBeanList);
        gpsWorkoutsTypeBeanList.addAll(workoutsGpsTypeBeanList);
        //户外运动
        List<OptionsSportsItem> all = new ArrayList<>();
        all.add(new OptionsSportsItem(0, ResourceUtils.getString(R.string.app_main_workouts_gps_type_outdoor_sports),
                DeviceWorkoutUtil.getImageResource(DeviceWorkoutUtil.DeviceWorkoutType.OutdoorSports), DeviceWorkoutUtil.getListType(DeviceWorkoutUtil.DeviceWorkoutType.OutdoorSports)));
        all.add(new OptionsSportsItem(1, ResourceUtils.getString(R.string.app_main_workouts_gps_type_indoor_sports),
                DeviceWorkoutUtil.getImageResource(DeviceWorkoutUtil.DeviceWorkoutType.IndoorSports), DeviceWorkoutUtil.getListType(DeviceWorkoutUtil.DeviceWorkoutType.IndoorSports)));
        all.add(new OptionsSportsItem(2, ResourceUtils.getString(R.string.app_main_workouts_gps_type_ball_games),
                DeviceWorkoutUtil.getImageResource(DeviceWorkoutUtil.DeviceWorkoutType.BallGames), DeviceWorkoutUtil.getListType(DeviceWorkoutUtil.DeviceWorkoutType.BallGames)));
        all.add(new OptionsSportsItem(3, ResourceUtils.getString(R.string.app_main_workouts_gps_type_dance),
                DeviceWorkoutUtil.getImageResource(DeviceWorkoutUtil.DeviceWorkoutType.Dance), DeviceWorkoutUtil.getListType(DeviceWorkoutUtil.DeviceWorkoutType.Dance)));
        all.add(new OptionsSportsItem(4, ResourceUtils.getString(R.string.app_main_workouts_gps_combat_sports),
                DeviceWorkoutUtil.getImageResource(DeviceWorkoutUtil.DeviceWorkoutType.CombatSports), DeviceWorkoutUtil.getListType(DeviceWorkoutUtil.DeviceWorkoutType.CombatSports)));
        all.add(new OptionsSportsItem(5, ResourceUtils.getString(R.string.app_main_workouts_gps_leisure_sports),
                DeviceWorkoutUtil.getImageResource(DeviceWorkoutUtil.DeviceWorkoutType.LeisureSports), DeviceWorkoutUtil.getListType(DeviceWorkoutUtil.DeviceWorkoutType.LeisureSports)));
        // The seventh category, at index 6, is added only when the product config reports workout
        // version 2.
        if (DeviceConfigManager.getProductConfigs().getWorkoutVersion() == 2) {
            all.add(new OptionsSportsItem(6, ResourceUtils.getString(R.string.app_main_workouts_gps_type_other_sports),
                    DeviceWorkoutUtil.getImageResource(DeviceWorkoutUtil.DeviceWorkoutType.Other), DeviceWorkoutUtil.getListType(DeviceWorkoutUtil.DeviceWorkoutType.Other)));
        }

        //去除 我的运动有而其他运动有的类型
        for (WorkoutsGpsTypeBean workoutsGpsTypeBean : mySportItemViewModels) {
            // The bean's index picks its category, and matching is by workoutType because category
            // entries are separate bean objects. For example, the default OutdoorRuning bean has
            // index 0, so OutdoorRuning is looked for in the outdoor sports list and removed from
            // it if present.
            OptionsSportsItem optionsSportsItem = all.get(workoutsGpsTypeBean.index);
            ObservableArrayList<WorkoutsGpsTypeBean> optionsSportListViewModels = optionsSportsItem.optionsSportListViewModels;
            // Matches are gathered first and removed after the loop, because removing while
            // iterating the list would throw ConcurrentModificationException.
            List<WorkoutsGpsTypeBean> remove = new ArrayList<>();
            for (WorkoutsGpsTypeBean workoutsGpsTypeBean1 : optionsSportListViewModels)
                if (workoutsGpsTypeBean.workoutType.equals(workoutsGpsTypeBean1.workoutType)) {
                    remove.add(workoutsGpsTypeBean1);
                }
            optionsSportListViewModels.removeAll(remove);
            all.set(workoutsGpsTypeBean.index, optionsSportsItem);

        }
        optionsSportItemViewModels.addAll(all);
    }

    public ThrottledClickListener deleteClick(WorkoutsGpsTypeBean workoutsGpsTypeBean) {
        return new ThrottledClickListener(view -> {
            // Keeps at least one chosen type: with one or zero left, the removal is refused and
            // DELETE_MIN_NUMBER is reported instead.
            if (mySportItemViewModels.size() < 2) {
                state.setValue(ProcessUiState.success(EditState.DELETE_MIN_NUMBER));
            } else {
                mySportItemViewModels.remove(workoutsGpsTypeBean);
                // The same bean object goes back to the category at its index with its flag
                // cleared, and the shortened list is then saved.
                workoutsGpsTypeBean.delete = false;
                optionsSportItemViewModels.get(workoutsGpsTypeBean.index).optionsSportListViewModels.add(workoutsGpsTypeBean);
                WorkoutsGpsTypeCache.gpsWorkoutsTypeCache.setWorkoutType(mySportItemViewModels);
            }
        });
    }

    public ThrottledClickListener addClick(WorkoutsGpsTypeBean workoutsGpsTypeBean) {
        return new ThrottledClickListener(view -> {
            workoutsGpsTypeBean.delete = true;
            // Reversing, appending and reversing again puts the new bean first: [A, B] becomes [B,
            // A], then [B, A, C], then [C, A, B].
            Collections.reverse(mySportItemViewModels);
            mySportItemViewModels.add(workoutsGpsTypeBean);
            Collections.reverse(mySportItemViewModels);
            // Takes the bean out of its category list and saves the grown My Sports list through
            // the cache.
            optionsSportItemViewModels.get(workoutsGpsTypeBean.index).optionsSportListViewModels.remove(workoutsGpsTypeBean);
            WorkoutsGpsTypeCache.gpsWorkoutsTypeCache.setWorkoutType(mySportItemViewModels);
        });
    }

    /**
     * One collapsible category: each workout type from the given list becomes a bean carrying this
     * category's index, so a later delete knows which category to return it to.
     */
    public class OptionsSportsItem {
        public int index;
        public final String name;
        public final int img;
        public final ObservableArrayList<WorkoutsGpsTypeBean> optionsSportListViewModels = new ObservableArrayList<>();
        public final ObservableBoolean expanded = new ObservableBoolean(false);

        public OptionsSportsItem(int index, String name, int img, List<WorkoutType> optionsSportBeanList) {
            this.index = index;
            this.name = name;
            this.img = img;
            List<WorkoutsGpsTypeBean> workoutsGpsTypeBeans = new ArrayList<>();
            for (WorkoutType workoutType : optionsSportBeanList) {
                workoutsGpsTypeBeans.add(new WorkoutsGpsTypeBean(index, workoutType, false));
            }
            optionsSportListViewModels.addAll(workoutsGpsTypeBeans);
        }

        /**
         * Toggles the expanded flag that the item layout observes.
         */
        public void onExpandClickCommand() {
            expanded.set(!expanded.get());
        }
    }

}
