package com.prisavan.module_interaction.ui.page.customize;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Hand tab (hour, minute or second) of the watch-face editor: one row of hand styles, one checked
 * at a time (wallpaper frames, as WatchfaceEditViewModel.initWatchArr type 1 gives them). A tap
 * shows the colour picker and posts the list through uc.onSelectClickEvent.
 */
public class WatchfaceEditClockFViewModel extends MyBaseViewModel {

    public final ObservableArrayList<SelectItem> itemViewModels = new ObservableArrayList<>();
    public final ObservableBoolean showColorPicker = new ObservableBoolean(false);
    public final UIChangeObservable uc = new UIChangeObservable();

    OnItemClickListener listener = id -> {
        for (SelectItem item : itemViewModels) {
            boolean checked = item.id.get() == id;
            item.isChecked.set(checked);
            item.iconBg.set(ResourceUtils.getDrawable(checked ? R.drawable.watchface_wallpaper_selected : R.drawable.watchface_wallpaper_unselected));
        }
        showColorPicker.set(true);
        uc.onSelectClickEvent.setValue(itemViewModels);
    };

    public final ItemBinding<SelectItem> itemViewModelItemBinding = ItemBinding.<SelectItem>of(BR.item, R.layout.rv_watchface_edit_clock_item).bindExtra(BR.listener, listener);

    public WatchfaceEditClockFViewModel(@NonNull Application application) {
        super(application);
    }

    public class UIChangeObservable {
        public final SingleLiveEvent<List<SelectItem>> onSelectClickEvent = new SingleLiveEvent<>();
    }
}
