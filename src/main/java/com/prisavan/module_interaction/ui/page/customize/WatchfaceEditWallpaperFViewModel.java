/*
 * Keeps the wallpaper tab's items and the id of the last tap. The tap handler checks only the
 * matching item, swaps every item's frame, and then emits select through state. The observer of
 * state reads selectId to learn which source was chosen.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.util.ResourceUtils;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Wallpaper tab of the watch-face editor: a tap marks the item and posts {@link ViewModelState#select}
 * with its id in selectId (0 camera, 1 gallery, 2 colour picker); a cropped picture comes back
 * through uc.onBgClickEvent as a file path.
 */
public class WatchfaceEditWallpaperFViewModel extends MyBaseViewModel {

    /**
     * Stays -1 until the first tap.
     */
    public int selectId = -1;
    public final ObservableArrayList<SelectItem> itemViewModels = new ObservableArrayList<>();
    public final ObservableBoolean showColorPicker = new ObservableBoolean(false);
    /**
     * As a MutableLiveData it keeps its last value, so an observer attached later gets select
     * again.
     */
    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();
    public final UIChangeObservable uc = new UIChangeObservable();

    OnItemClickListener listener = id -> {
        // Set before state is emitted, so the observer reads the new id.
        selectId = id;
        for (SelectItem item : itemViewModels) {
            boolean checked = item.id.get() == id;
            item.isChecked.set(checked);
            item.iconBg.set(ResourceUtils.getDrawable(checked ? R.drawable.watchface_wallpaper_selected : R.drawable.watchface_wallpaper_unselected));
        }
        // setValue notifies observers even if the value is the same, so tapping the same item
        // twice sends select twice.
        state.setValue(ViewModelState.select);
    };

    public final ItemBinding<SelectItem> itemViewModelItemBinding = ItemBinding.<SelectItem>of(BR.item, R.layout.rv_watchface_edit_item).bindExtra(BR.listener, listener);

    public WatchfaceEditWallpaperFViewModel(@NonNull Application application) {
        super(application);
    }

    public class UIChangeObservable {
        public final SingleLiveEvent<String> onBgClickEvent = new SingleLiveEvent<>();
    }

    public enum ViewModelState {
        select
    }
}
