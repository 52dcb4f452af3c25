package com.prisavan.module_interaction.ui.page.customize;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Widget tab of the watch-face editor: a grid (grid columns) of icons, one checked at a time. A tap
 * checks the item, shows the colour picker when the tab has one (showColorPickerTemp) and posts the
 * list through uc.onSelectClickEvent.
 */
public class WatchfaceEditWidgetViewModule extends MyBaseViewModel {

    public final ObservableArrayList<SelectItem> itemViewModels = new ObservableArrayList<>();
    public final ObservableBoolean showColorPicker = new ObservableBoolean(false);
    public final ObservableBoolean showColorPickerTemp = new ObservableBoolean(false);
    public final ObservableInt grid = new ObservableInt(4);
    public final UIChangeObservable uc = new UIChangeObservable();

    OnItemClickListener listener = id -> {
        for (SelectItem item : itemViewModels) {
            boolean checked = item.id.get() == id;
            item.isChecked.set(checked);
            // the same frames as WatchfaceEditWidgetFragment.update(): grid 4 weather, grid 2 watch face
            if (grid.get() == 4) {
                item.iconBg.set(ResourceUtils.getDrawable(checked ? R.drawable.watchface_weather_selected : R.drawable.watchface_weather_unselected));
            } else if (grid.get() == 2) {
                item.iconBg.set(ResourceUtils.getDrawable(checked ? R.drawable.watchface_selected : R.drawable.watchface_unselected));
            }
        }
        if (showColorPickerTemp.get()) {
            showColorPicker.set(true);
        }
        uc.onSelectClickEvent.setValue(itemViewModels);
    };

    public final ItemBinding<SelectItem> itemViewModelItemBinding = ItemBinding.<SelectItem>of(BR.item, R.layout.rv_watchface_edit_item).bindExtra(BR.listener, listener);

    public WatchfaceEditWidgetViewModule(@NonNull Application application) {
        super(application);
    }

    public class UIChangeObservable {
        public final SingleLiveEvent<List<SelectItem>> onSelectClickEvent = new SingleLiveEvent<>();
    }
}
