/*
 * Shows a hand-style list and two colour pickers for the watch-face editor. The list given to the
 * constructor waits in iconList until onCreateView, when the view model exists, and is then moved
 * into the view model's list. The view model's tap handler checks one style and emits the whole
 * list, which the fragment passes on to onIconClick. A change on either picker is passed to
 * onColorClick, and a change on the plain picker also re-tints the graduated one. update() lets
 * the host clear the choice from outside.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceEditClockBinding;
import com.prisavan.module_interaction.scaffold.MyBaseFragment;
import com.prisavan.module_interaction.ui.widget.ColorPickerView;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.framework.BMFC;

import java.util.ArrayList;
import java.util.List;

/**
 * Hand tab (hour, minute or second) of the watch-face editor: a row of hand styles plus the colour
 * picker. The chosen style and colours go to OnEventClickListener, which must be set before either
 * arrives.
 */
public class WatchfaceEditClockFragment extends MyBaseFragment<BMFC<FragmentWatchfaceEditClockBinding, WatchfaceEditClockFViewModel>> {

    private OnEventClickListener onClickListener;
    /**
     * Holds the constructor's items until onCreateView. The no-argument constructor leaves it
     * empty, so the list then starts empty.
     */
    private final ArrayList<SelectItem> iconList = new ArrayList<>();

    public WatchfaceEditClockFragment(List<SelectItem> arr) {
        // addAll copies the references, not the items: the SelectItem objects are shared with the
        // caller, so checked state set here is visible to whoever built the list.
        iconList.addAll(arr);
    }

    public WatchfaceEditClockFragment() {
    }

    public void setOnEventClickListener(OnEventClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Clears the chosen hand style (its part was removed from the face) and hides the colour picker.
     */
    public void update() {
        WatchfaceEditClockFViewModel vm = getFc().getViewModel();
        // Resets every item's frame and check mark. No event goes to onIconClick, so the host
        // learns nothing of this reset.
        for (SelectItem selectItem : vm.itemViewModels) {
            selectItem.iconBg.set(ResourceUtils.getDrawable(R.drawable.watchface_wallpaper_unselected));
            selectItem.isChecked.set(false);
        }
        vm.showColorPicker.set(false);
    }

    @Override
    protected BMFC<FragmentWatchfaceEditClockBinding, WatchfaceEditClockFViewModel> newFC() {
        return new BMFC<>(this, R.layout.fragment_watchface_edit_clock, null, this,
                () -> new WatchfaceEditClockFViewModel(getActivity().getApplication()),
                BR.vm);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        WatchfaceEditClockFViewModel vm = getFc().getViewModel();
        FragmentWatchfaceEditClockBinding clockBinding = getFc().getBinding();
        // The items are added only now because the view model is first reached through getFc()
        // once the view exists.
        vm.itemViewModels.addAll(iconList);
        // This only ever turns the picker on. With no item checked, showColorPicker keeps its
        // initial false.
        for (SelectItem item : iconList) {
            // a hand already chosen opens with its colour picker
            if (item.isChecked.get()) {
                vm.showColorPicker.set(true);
            }
        }
        // Observing with the view's lifecycle owner stops delivery once the view is destroyed.
        // SingleLiveEvent hands each tap to the listener once.
        vm.uc.onSelectClickEvent.observe(getViewLifecycleOwner(), list -> onClickListener.onIconClick(list));
        // Starting gradient of the graduated picker, from black to the app's primary colour, used
        // until a colour is picked.
        clockBinding.fWatchfaceCpvGraduatedColor.setColors(Color.BLACK, ResourceUtils.getColor(R.color.primary_color));
        ColorPickerView.OnColorPickerChangeListener onColorPickerChangeListener = new ColorPickerView.OnColorPickerChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView picker, int color) {
                // Only a change on the plain picker re-tints the graduated one, to black → picked
                // colour → white. This keeps the graduated picker's gradient fixed while it is
                // itself being dragged.
                if (picker != clockBinding.fWatchfaceCpvGraduatedColor)
                    clockBinding.fWatchfaceCpvGraduatedColor.setColors(Color.BLACK, color, Color.WHITE);
                // Both pickers report here, so the host gets every colour change from either one.
                onClickListener.onColorClick(color);
            }

            @Override
            public void onStartTrackingTouch(ColorPickerView picker) {
            }

            @Override
            public void onStopTrackingTouch(ColorPickerView picker) {
            }
        };
        // One listener instance serves both pickers; the picker argument tells them apart.
        clockBinding.fWatchfaceCpvColor.setOnColorPickerChangeListener(onColorPickerChangeListener);
        clockBinding.fWatchfaceCpvGraduatedColor.setOnColorPickerChangeListener(onColorPickerChangeListener);
        return view;
    }

    public interface OnEventClickListener {
        void onIconClick(List<SelectItem> selectItems);

        void onColorClick(int colorInt);
    }
}
