/*
 * Holds the state of the watch face editing screen: layout-bound flags, a LiveData that tells its
 * observer to finish or to use the face, and the preview size, which is chosen once in the
 * constructor from DeviceWatchfaceUtil.getHA02(). initWatchArr turns an array of drawable resource
 * ids into SelectItem rows, and each row's background and checked flag show whether it is the one
 * selected index.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.util.DeviceWatchfaceUtil;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class WatchfaceEditViewModel extends MyBaseViewModel {
    public final ObservableBoolean showDeleteBg = new ObservableBoolean(false);
    public final ObservableBoolean isMove = new ObservableBoolean(false);
    public final ObservableBoolean isEditable = new ObservableBoolean(true);
    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();
    public final ObservableInt watchfaceId = new ObservableInt(-1);

    public int watchWidth;
    public int watchHeight;

    public enum ViewModelState {
        finish, use;
    }

    public WatchfaceEditViewModel(@NonNull Application application) {
        super(application);
        // The preview size is set only here. Nothing else in this class changes watchWidth or
        // watchHeight afterwards.
        if (DeviceWatchfaceUtil.getHA02()) {
            watchWidth = 454;
            watchHeight = 454;
        } else {
            watchWidth = 368;
            watchHeight = 448;
        }


    }

    public void onUse() {
        // LiveData.setValue must run on the main thread, so onUse and finishActivity are meant for
        // click handlers bound in the layout.
        state.setValue(ViewModelState.use);
    }

    public void finishActivity() {
        state.setValue(ViewModelState.finish);
    }

    //定义需要传递给小部件的数据
    public List<SelectItem> initWatchArr(int[] imgArr, int type, int selectedIndex) {
        // selectedIndex is the index to mark selected. -1 or any index past the array selects nothing.
        // Example: three images with selectedIndex = 1 gives item 1 checked with the selected background, and
        // items 0 and 2 unchecked.
        List<SelectItem> items = new ArrayList<>();
        for (int i = 0; i < imgArr.length; i++) {
            // Start with the weather background pair. Only types 1 and 2 replace it below, so any
            // other type, including 0, keeps the weather pair.
            Drawable bg = selectedIndex == i ? ResourceUtils.getDrawable(R.drawable.watchface_weather_selected) :
                    ResourceUtils.getDrawable(R.drawable.watchface_weather_unselected);
            if (type == 2) {
                bg = selectedIndex == i ? ResourceUtils.getDrawable(R.drawable.watchface_selected) :
                        ResourceUtils.getDrawable(R.drawable.watchface_unselected);
            }
            if (type == 1) {
                bg = selectedIndex == i ? ResourceUtils.getDrawable(R.drawable.watchface_wallpaper_selected) :
                        ResourceUtils.getDrawable(R.drawable.watchface_wallpaper_unselected);
            }
            // The item's position in imgArr becomes its id, and each imgArr entry is a drawable
            // resource id resolved through ResourceUtils.
            SelectItem item = new SelectItem(i, ResourceUtils.getDrawable(imgArr[i]), bg);
            if (selectedIndex == i) {
                item.isChecked.set(true);

            } else {
                item.isChecked.set(false);
            }
            items.add(item);
        }
        return items;

    }

}
