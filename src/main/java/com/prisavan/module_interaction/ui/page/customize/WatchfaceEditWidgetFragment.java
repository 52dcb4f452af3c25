/*
 * Shows a grid of selectable watch face widget items and, when enabled, color pickers. The
 * constructors copy the given SelectItems and store the grid value and whether a color picker may
 * be shown. onCreateView moves all of these into the view model and forwards selection lists and
 * picked colors to the listener. update() unchecks every item and resets its background to the
 * unselected drawable that matches grid 4 or 2.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceEditWidgetBinding;
import com.prisavan.module_interaction.scaffold.MyBaseFragment;
import com.prisavan.module_interaction.ui.widget.ColorPickerView;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.framework.BMFC;

import java.util.ArrayList;
import java.util.List;

public class WatchfaceEditWidgetFragment extends MyBaseFragment<BMFC<FragmentWatchfaceEditWidgetBinding, WatchfaceEditWidgetViewModule>> {


    private OnEventClickListener onClickListener;
    private ArrayList<SelectItem> iconList;
    private boolean showColorPicker = false;
    /**
     * The grid value sent to the view model. update() also uses it to pick the unselected
     * background: 4 for the weather style, 2 for the plain style.
     */
    private int grid = 4;


    /**
     * Copies the references into a new list. The SelectItem objects themselves stay shared with
     * the caller, so update() changes them for the caller as well.
     */
    public WatchfaceEditWidgetFragment(List<SelectItem> arr) {
        iconList = new ArrayList<>();
        iconList.addAll(arr);

    }

    /**
     * Empty item list with the default grid of 4 and no color picker.
     */
    public WatchfaceEditWidgetFragment() {
        iconList = new ArrayList<>();
    }

    public WatchfaceEditWidgetFragment(List<SelectItem> arr, int grid, boolean showColorPicker) {
        iconList = new ArrayList<>();
        iconList.addAll(arr);
        this.grid = grid;
        this.showColorPicker = showColorPicker;

    }

    public WatchfaceEditWidgetFragment(List<SelectItem> arr, boolean showColorPicker) {
        iconList = new ArrayList<>();
        iconList.addAll(arr);
        this.showColorPicker = showColorPicker;
    }

    public void setOnEventClickListener(OnEventClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Clears the selection on every item. Grid 4 gets the weather unselected background and grid 2
     * the plain one. Any other grid value keeps the current background but still unchecks the
     * item. An empty or null item list is skipped.
     */
    public void update() {
        WatchfaceEditWidgetViewModule vm = getFc().getViewModel();
        if(vm.itemViewModels!=null&&vm.itemViewModels.size()>0){
            for (SelectItem selectItem : vm.itemViewModels) {
                if (grid == 4) {
                    selectItem.iconBg.set(ResourceUtils.getDrawable(R.drawable.watchface_weather_unselected));
                }
                if (grid == 2) {
                    selectItem.iconBg.set(ResourceUtils.getDrawable(R.drawable.watchface_unselected));
                }
                selectItem.isChecked.set(false);
            }
        }
    }

    @Override
    protected BMFC<FragmentWatchfaceEditWidgetBinding, WatchfaceEditWidgetViewModule> newFC() {
        return new BMFC<>(this, R.layout.fragment_watchface_edit_widget, null, this,
                () -> new WatchfaceEditWidgetViewModule(getActivity().getApplication()),
                BR.vm);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        WatchfaceEditWidgetViewModule vm = getFc().getViewModel();
        FragmentWatchfaceEditWidgetBinding widgetBinding = getFc().getBinding();
        vm.itemViewModels.addAll(iconList);
        // The picker starts visible only when showColorPicker is true and at least one item is
        // already checked. For example, flag true with item 1 checked shows it, while flag false
        // leaves the view model's value untouched.
        for (SelectItem item : iconList) {
            if (showColorPicker) {
                if (item.isChecked.get()) {
                    vm.showColorPicker.set(true);
                }
            }
        }
        // Passes each selection list posted by the view model to onIconClick. The fragment itself
        // is the lifecycle owner.
        vm.uc.onSelectClickEvent.observe(this, new Observer<List<SelectItem>>() {
            @Override
            public void onChanged(List<SelectItem> list) {
                onClickListener.onIconClick(list);
            }
        });
        // The constructor flag goes into showColorPickerTemp, separate from showColorPicker, which
        // tracks whether the picker is visible.
        vm.showColorPickerTemp.set(showColorPicker);
        vm.grid.set(grid);

        widgetBinding.fWatchfaceCpvGraduatedColor.setColors(Color.BLACK, ResourceUtils.getColor(R.color.primary_color));

        // A pick on the main picker rebuilds the graduated picker as a black, chosen color, white
        // ramp. A pick on the graduated picker keeps its ramp. Both send the color to
        // onColorClick.
        ColorPickerView.OnColorPickerChangeListener onColorPickerChangeListener = new ColorPickerView.OnColorPickerChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView picker, int color) {
                //改变背景色
                if (picker != widgetBinding.fWatchfaceCpvGraduatedColor)
                    widgetBinding.fWatchfaceCpvGraduatedColor.setColors(Color.BLACK, color, Color.WHITE);
                onClickListener.onColorClick(color);

            }

            @Override
            public void onStartTrackingTouch(ColorPickerView picker) {
            }

            @Override
            public void onStopTrackingTouch(ColorPickerView picker) {

            }
        };

        widgetBinding.fWatchfaceCpvColor.setOnColorPickerChangeListener(onColorPickerChangeListener);
        widgetBinding.fWatchfaceCpvGraduatedColor.setOnColorPickerChangeListener(onColorPickerChangeListener);
        return view;
    }

    /**
     * Implemented by the host so that it receives the selected items and the picked color.
     */
    public interface OnEventClickListener {
        void onIconClick(List<SelectItem> item);

        void onColorClick(int color);
    }
}
