/*
 * Shows a horizontal strip of the workout types the user has chosen and lets one of them be picked
 * as the current selection. The list comes from a LiveData on WorkoutsGpsTypeCache, observed for
 * the view's lifetime and asked for again on each resume; each emission is reduced to its non-null
 * workout types and handed to the adapter. The adapter and every item share the
 * selectedWorkoutType LiveData of the parent fragment's MainWorkoutsGpsViewModel. A tap on an item
 * updates that shared selection, scrolls the item into view and, for outdoor or leisure types,
 * posts a map event. The add button opens the type picker only when a device is bound.
 */
package com.prisavan.hawofit.ui.page.main.workouts;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.hawofit.R;
import com.prisavan.hawofit.databinding.ViewSelectedWorkoutTypeItemBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeActivity;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeBean;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeCache;
import com.prisavan.module_interaction.util.DeviceWorkoutUtil;
import com.prisavan.module_service.bean.MapFragmentEvent;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.util.DimensionUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectedWorkoutTypeFragment extends Fragment {

    /**
     * Created once in onCreateView and reused for the not-bound message, then dismissed in
     * onDestroy.
     */
    protected TipDialog defaultTipDialog;

    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Scoped to the parent fragment, so the selection is shared with anything else that asks
        // that parent for this ViewModel; requireParentFragment throws if this fragment is not
        // nested.
        MainWorkoutsGpsViewModel mainWorkoutsGpsViewModel = new ViewModelProvider(requireParentFragment()).get(MainWorkoutsGpsViewModel.class);

        View view = inflater.inflate(R.layout.fragment_selected_workout_type, container, false);

        this.defaultTipDialog = DialogSupport.tipDialog(requireActivity());

        view.findViewById(R.id.ll_add).setOnClickListener(new ThrottledClickListener(v -> {
            // Without a bound device the picker is not started; the dialog's metadata is reset
            // before the message is set, so earlier settings on this shared dialog do not carry
            // over.
            if (DeviceBindManager.getBindDevice() == null) {
                defaultTipDialog.resetMetadata().setMessageResource(R.string.device_ui_module_tips_please_bind).show();
                return;
            }
            startActivity(new Intent(requireContext(), WorkoutsGpsTypeActivity.class));
        }));

        // The adapter holds the ViewModel's own LiveData, so adapter.checkedData and
        // selectedWorkoutType are one object and a change through either is seen by both.
        MyAdapter adapter = new MyAdapter(mainWorkoutsGpsViewModel.selectedWorkoutType);

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));

        // Tied to the view lifecycle, so delivery stops when the view is destroyed; a null list or
        // beans with no workoutType yield fewer items, and an empty result makes setData clear the
        // selection.
        WorkoutsGpsTypeCache.gpsWorkoutsTypeCache.getWorkoutTypeLiveData().observe(getViewLifecycleOwner(), workoutsGpsTypeBeans -> {
            List<WorkoutType> selectedWorkoutTypeList = new ArrayList<>();
            if (workoutsGpsTypeBeans != null) {
                for (WorkoutsGpsTypeBean bean : workoutsGpsTypeBeans) {
                    if (bean.workoutType != null) {
                        selectedWorkoutTypeList.add(bean.workoutType);
                    }
                }
            }
            MutableLiveData<WorkoutType> value = mainWorkoutsGpsViewModel.selectedWorkoutType;
            // checkedData is this same LiveData, so this sets the current value back onto itself
            // before setData checks it against the new list.
            adapter.checkedData.setValue(value.getValue());
            adapter.setData(selectedWorkoutTypeList);
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on each resume; whatever list it produces reaches the screen only through the
        // observer registered in onCreateView.
        WorkoutsGpsTypeCache.gpsWorkoutsTypeCache.getWorkoutType();
    }

    /**
     * Brings an item inside the band from 0 to the RecyclerView width minus 48dp. If the item has
     * no laid-out view it falls back to smoothScrollToPosition; otherwise it scrolls by the
     * overflow. Example: width 1080px and 48dp = 144px gives maxLeft 936; an item spanning 900 to
     * 1000 scrolls forward by 64, one starting at -30 scrolls back by 30.
     */
    private void scrollToPosition(int pos) {
        View itemView = recyclerView.getLayoutManager().findViewByPosition(pos) ;

        if (itemView == null) {
            recyclerView.smoothScrollToPosition(pos);
            return;
        }

        float itemWidth = (recyclerView.getWidth() - DimensionUtils.dpToPx(48.0F));

        int maxLeft = (int) itemWidth;

        int viewLeft = itemView.getLeft();
        int viewRight = itemView.getRight();

        if (viewLeft < 0 || viewRight > maxLeft) {
            // a negative left edge scrolls back by that amount
            int deltaX = viewLeft;
            if (viewLeft >= 0) {
                // Left edge is visible but the right edge passes maxLeft, so scroll just far
                // enough to line the right edge up with maxLeft.
                if (viewRight > maxLeft) {
                    deltaX = viewRight - maxLeft;
                } else {
                    deltaX = 0;
                }
            }
            if (deltaX != 0) {
                recyclerView.smoothScrollBy(deltaX, 0);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Null when onCreateView never ran, so the dialog is only dismissed if it was created.
        if (defaultTipDialog != null) {
            defaultTipDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Binds one workout type and installs the click handler that changes the shared selection.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {

        private final ViewSelectedWorkoutTypeItemBinding binding;

        public MyViewHolder(ViewSelectedWorkoutTypeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The binding receives both the item's type and the shared selection LiveData; with the
         * lifecycle owner set in onCreateViewHolder, data binding can follow later changes to the
         * selection.
         */
        public void bindData(WorkoutType type, MutableLiveData<WorkoutType> checkedWorkoutType, int index) {
            binding.setWorkoutType(type);
            DeviceWorkoutUtil.DeviceWorkoutType deviceWorkoutType = DeviceWorkoutUtil.toDeviceWorkoutType(type);
            binding.setCheckedWorkoutType(checkedWorkoutType);
            // index is the adapter position captured at bind time; setData always ends in
            // notifyDataSetChanged, so items are rebound and the captured index stays in step with
            // dataList.
            binding.getRoot().setOnClickListener(v -> {
                checkedWorkoutType.setValue(type);
                scrollToPosition(index);
                // Only OutdoorSports and LeisureSports post an event; any other device workout
                // type just updates the selection and scroll.
                if (deviceWorkoutType == DeviceWorkoutUtil.DeviceWorkoutType.OutdoorSports) {
                    // 发送 事件
                    EventBus.getDefault().post(MapFragmentEvent.OUTDOORING);
                } else if (deviceWorkoutType == DeviceWorkoutUtil.DeviceWorkoutType.LeisureSports) {
                    EventBus.getDefault().post(MapFragmentEvent.LEISURESPORTS);
                }
            });
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

        /**
         * The adapter's own copy; setData clears and refills it rather than keeping the caller's
         * list.
         */
        private final List<WorkoutType> dataList = new ArrayList<>();
        private final MutableLiveData<WorkoutType> checkedData;

        private MyAdapter(MutableLiveData<WorkoutType> checkedData) {
            this.checkedData = checkedData;
        }

        /**
         * Keeps the current selection if the new list still contains it by equals; otherwise
         * selects the first item and scrolls to position 0, and an empty list sets the selection
         * to null. Example: selection X and new list [A, B] selects A; selection B keeps B with no
         * scroll.
         */
        public void setData(List<WorkoutType> dataList) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            if (dataList.isEmpty()) {
                checkedData.setValue(null);
            } else {
                WorkoutType value = checkedData.getValue();
                if (value == null || !dataList.contains(value)) {
                    checkedData.setValue(dataList.get(0));
                    // Runs before notifyDataSetChanged, so the first item often has no view yet
                    // and scrollToPosition takes its smoothScrollToPosition branch.
                    scrollToPosition(0);
                }
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewSelectedWorkoutTypeItemBinding binding = ViewSelectedWorkoutTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Lets LiveData inside the item binding be observed for as long as the fragment's view
            // lives.
            binding.setLifecycleOwner(getViewLifecycleOwner());
            return new MyViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            WorkoutType data = dataList.get(position);
            holder.bindData(data, checkedData, position);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

}
