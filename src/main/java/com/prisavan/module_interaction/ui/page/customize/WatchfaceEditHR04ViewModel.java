/*
 * Drives the HR04 watch face editing screen. It holds five observable pages (ViewpagerItem), a
 * list of color swatches, two color picker listeners and the shared selection state in selectType,
 * selectItem and selectPosition. A tap on a decal inside a page runs decalViewEventClick, which
 * sets the selection. A later swatch tap or picker change then writes into the page at vpIndex:
 * either a solid-color background bitmap or a new HR04DecalItem built from the selection.
 * switchWatchfaceType and switchWatchfaceItem choose a widget for a slot and emit ViewModelState
 * events for wallpaper sources. initData restores a saved face from the local database to choose
 * the starting page.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.widget.ColorPickerView;
import com.prisavan.module_interaction.ui.widget.WatchfaceHR04DecalView;
import com.prisavan.module_service.bean.Watchface;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceGoalPreferences;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.SM;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 表盘自定义HR04 viewmodel
 */
public class WatchfaceEditHR04ViewModel extends MyBaseViewModel {

    /**
     * 选中的表盘位置
     */
    public Point selectPosition = null;
    /**
     * 选中当前的表盘页索引
     */
    public final ObservableField<Integer> vpIndex = new ObservableField<>(0);
    /**
     * 表盘页集合
     */
    public final ObservableArrayList<ViewpagerItem> ViewPageItemViewFontModels = new ObservableArrayList<>();
    /**
     * 表盘页ItemBinding
     */
    public final ItemBinding<ViewpagerItem> viewPagerItemViewModelItemBinding = ItemBinding.<ViewpagerItem>of(BR.item, R.layout.view_activity_pager_watchface_edit_hr04_container).bindExtra(BR.vm, this);
    /**
     * 颜色集合
     */
    public final ObservableArrayList<SelectItem> itemViewFontModels = new ObservableArrayList<>();

    /**
     * 是否显示颜色板
     */
    public final ObservableBoolean showColorPicker = new ObservableBoolean(true);

    /**
     * 是否显示颜色开关
     */
    public final ObservableBoolean showColorSwitch = new ObservableBoolean(false);
    /**
     * 当前的小部件类型
     */
    public final ObservableField<HR04WatchfaceType> selectType = new ObservableField<>(HR04WatchfaceType.none);
    /**
     * 当前的小部件
     */
    public final ObservableField<HR04WatchfaceItem> selectItem = new ObservableField<>();

    /**
     * Written only by switchWatchfaceItem, once for each of the five wallpaper source items, so an
     * observer can react to the chosen source.
     */
    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();
    /**
     * Read once at construction from the product config, and used as the size of every solid-color
     * background bitmap built below.
     */
    public int watchWidth = DeviceConfigManager.getProductConfigs().getWidth();

    public int watchHeight = DeviceConfigManager.getProductConfigs().getHeight();

    /**
     * Static, so both flags are shared by every instance in the process; each starts as false.
     */
    public static final MutableLiveData<Boolean> isStartAI = new MutableLiveData<>(false);
    public static final MutableLiveData<Boolean> isStartAIPic = new MutableLiveData<>(false);

    /**
     * 视频请求码
     */
    public int VIDEC_REQUEST_CODE = 1104;
    /**
     * gif请求码
     */
    public int GIF_REQUEST_CODE = 1105;

    //颜色选择板 初始颜色
    public final ObservableField<int[]> pickerColor = new ObservableField(new int[]{
            Color.TRANSPARENT,
            Scaffold.getContext().getResources().getColor(R.color.primary_color)
    });


    /**
     * Remember the last non-wallpaper item placed in each clock slot, so switchWatchfaceType can
     * apply it again; the end of switchWatchfaceItem updates them when selectPosition matches the
     * slot's point.
     */
    public final ObservableField<HR04WatchfaceItem> selectTypeSecond = new ObservableField<>(HR04WatchfaceItem.clockSecond);
    public final ObservableField<HR04WatchfaceItem> selectTypeMinute = new ObservableField<>(HR04WatchfaceItem.clockMinute);
    public final ObservableField<HR04WatchfaceItem> selectTypeHour = new ObservableField<>(HR04WatchfaceItem.clockHour);

    public final MutableLiveData<ProcessUiState<?>> loadState = new MutableLiveData<>();

    /**
     * Builds one SelectItem per entry of WatchfaceRes.fontColorDArr, using the array index as its
     * id and starting it unselected. The click listener later uses that id directly as an index
     * into WatchfaceRes.fontColorArr. After the swatches, it creates five empty pages.
     */
    public WatchfaceEditHR04ViewModel(Application application) {
        super(application);
        //初始化 颜色数据
        List<SelectItem> list = new ArrayList<>();
        for (int i = 0; i < WatchfaceRes.fontColorDArr.length; i++) {
            list.add(new SelectItem(i, ResourceUtils.getDrawable(WatchfaceRes.fontColorDArr[i]), ResourceUtils.getDrawable(R.drawable.watchface_font_color_unselected)));
        }

        //viewpager 初始化五个tag 数据
        List<ViewpagerItem> viewPageItemList = new ArrayList<>();
        // Exactly five pages, so valid page indexes are 0 to 4. nextClickerIcon and initData
        // depend on this count.
        for (int i = 0; i < 5; i++) {
            ViewpagerItem item = new ViewpagerItem();
            viewPageItemList.add(item);
        }
        ViewPageItemViewFontModels.addAll(viewPageItemList);

        itemViewFontModels.addAll(list);
    }

    /**
     * 颜色列表点击事件
     */
    OnItemClickListener listeners = (id) -> {
        // Highlights the swatch whose id matches the clicked one and resets the others. Id 11 does
        // not apply a color; it shows both the picker and the color switch. Any other id must be a
        // valid index into WatchfaceRes.fontColorArr.
        itemViewFontModels.forEach(item -> {
            if (item.id.get() == id) {
                item.iconBg.set(ResourceUtils.getDrawable(R.drawable.watchface_font_color_selected));
            } else {
                item.iconBg.set(ResourceUtils.getDrawable(R.drawable.watchface_font_color_unselected));
            }
            if (id == 11) {
                //id == 11 是颜色板
                showColorPicker.set(true);
                showColorSwitch.set(true);
            } else {
                // For the wallpaper type, fills a watch-sized ARGB_8888 bitmap with the color and
                // sets it as the current page's background. It also shows that page's delete
                // button and clears any GIF path.
                if (selectType.get() == HR04WatchfaceType.wallpaper) {
                    //非颜色板
                    Bitmap bitmap = Bitmap.createBitmap(watchWidth, watchHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawColor(WatchfaceRes.fontColorArr[id]); // Set the desired color
                    // 确保修改被应用
                    canvas.save();
                    canvas.restore();
                    ViewPageItemViewFontModels.get(vpIndex.get()).decalBackground.set(bitmap);
                    ViewPageItemViewFontModels.get(vpIndex.get()).deleteBgTag.set(true);
                    ViewPageItemViewFontModels.get(vpIndex.get()).decalGif.set("");
                } else {
                    // For any other type, replaces the current page's decal with the selected item
                    // recolored at selectPosition.
                    ViewPageItemViewFontModels.get(vpIndex.get()).decalItem.set(new HR04DecalItem(selectItem.get(), WatchfaceRes.fontColorArr[id], selectPosition));
                }
            }
        });
    };

    /**
     * 颜色列表ItemBinding
     */
    public final ItemBinding<SelectItem> itemViewFontModelItemBinding = ItemBinding.<SelectItem>of(BR.item, R.layout.rv_watchface_edit_item).bindExtra(BR.listener, listeners);

    /**
     * Stores a black-to-color-to-white triple in pickerColor for the picker to display, then
     * applies the color the same way a swatch tap does.
     */
    public final ColorPickerView.OnColorPickerChangeListener colorPickerViewListener = new ColorPickerView.OnColorPickerChangeListener() {
        @Override
        public void onColorChanged(ColorPickerView pickerView, int color) {
            pickerColor.set(new int[]{
                    0xFF000000,
                    color,
                    0xFFFFFFFF
            });

            if (selectType.get() == HR04WatchfaceType.wallpaper) {
                //非颜色板
                Bitmap bitmap = Bitmap.createBitmap(watchWidth, watchHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(color); // Set the desired color
                // 确保修改被应用
                canvas.save();
                canvas.restore();
                ViewPageItemViewFontModels.get(vpIndex.get()).decalBackground.set(bitmap);
                ViewPageItemViewFontModels.get(vpIndex.get()).deleteBgTag.set(true);
                ViewPageItemViewFontModels.get(vpIndex.get()).decalGif.set("");
            } else {
                ViewPageItemViewFontModels.get(vpIndex.get()).decalItem.set(new HR04DecalItem(selectItem.get(), color, selectPosition));
            }


        }

        @Override
        public void onStartTrackingTouch(ColorPickerView pickerView) {
        }

        @Override
        public void onStopTrackingTouch(ColorPickerView pickerView) {
        }
    };
    /**
     * Applies the picked color like colorPickerViewListener, but leaves pickerColor unchanged.
     */
    public final ColorPickerView.OnColorPickerChangeListener colorPickerView2Listener = new ColorPickerView.OnColorPickerChangeListener() {
        @Override
        public void onColorChanged(ColorPickerView pickerView, int color) {
            if (selectType.get() == HR04WatchfaceType.wallpaper) {
                //非颜色板
                Bitmap bitmap = Bitmap.createBitmap(watchWidth, watchHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(color); // Set the desired color
                // 确保修改被应用
                canvas.save();
                canvas.restore();
                ViewPageItemViewFontModels.get(vpIndex.get()).decalBackground.set(bitmap);
                ViewPageItemViewFontModels.get(vpIndex.get()).deleteBgTag.set(true);
                ViewPageItemViewFontModels.get(vpIndex.get()).decalGif.set("");
            } else {
                ViewPageItemViewFontModels.get(vpIndex.get()).decalItem.set(new HR04DecalItem(selectItem.get(), color, selectPosition));
            }


        }

        @Override
        public void onStartTrackingTouch(ColorPickerView pickerView) {
        }

        @Override
        public void onStopTrackingTouch(ColorPickerView pickerView) {
        }
    };

    /**
     * Only hides the color picker; ThrottledClickListener drops quick repeated taps.
     */
    public final View.OnClickListener colorSwitch = new ThrottledClickListener(view -> {
        showColorPicker.set(false);
    });

    /**
     * A non-static inner class, so its click listener can write the view model's selection fields.
     * One instance holds the state of one page.
     */
    public class ViewpagerItem {
        /**
         * 表盘贴纸Item
         */
        public final ObservableField<HR04DecalItem> decalItem = new ObservableField<>();
        /**
         * item下标或者说面板下标
         */
        public final ObservableField<Integer> vpIndex = new ObservableField<>(-1);
        /**
         * 背景图
         */
        public final ObservableField<Bitmap> decalBackground = new ObservableField<>();

        /**
         * Set to an empty string whenever a background is painted, removed or refreshed; initData
         * fills it with the saved GIF path.
         */
        public final ObservableField<String> decalGif = new ObservableField<>();

        //已保存表盘的id
        public final ObservableField<Integer> saveId = new ObservableField(-1);

        /**
         * 是否显示删除背景按钮
         */
        public final ObservableBoolean deleteBgTag = new ObservableBoolean(false);

        /**
         * 表盘贴纸点击事件
         */
        public WatchfaceHR04DecalView.OnEventClickListener decalViewEventClick = (name, fontColor, position) -> {
            //刷选中的点位
            selectPosition = position;

            //再次点击时针时切换为背景
            if (name.equals(HR04WatchfaceType.clockHour.name()) && lastSelectName.equals(name)) {
                // A second consecutive tap on the hour hand turns the selection into wallpaper.
                // lastSelectName starts as "clockHour", so the very first hour-hand tap after
                // creation already counts as a repeat.
                name = HR04WatchfaceType.wallpaper.name();
            }
            // Stored after the rewrite above. After a toggle to wallpaper, lastSelectName is
            // "wallpaper", so the next hour-hand tap selects the hour hand again.
            lastSelectName = name;
            // WatchfaceRes maps the tapped name to the widget type and to the item carrying the
            // tapped font color.
            selectType.set(WatchfaceRes.getType(name));
            selectItem.set(WatchfaceRes.getItem(name, fontColor));

            // Inside this class, vpIndex resolves to the page's own field (set by initData), not
            // to the view model's field. decalItem and decalBackground are also this page's own
            // fields.
            if (!name.equals(HR04WatchfaceType.wallpaper.name())) {
                //非背景，删除背景按钮隐藏
                ViewPageItemViewFontModels.get(vpIndex.get()).deleteBgTag.set(false);

            } else {
                //背景按钮显示状态，由点击的对象决定，若是能删除的背景则显示按钮，若是删除背景按钮自己，则隐藏
                if (decalItem.get() == null || decalItem.get().watchfaceItem == null) {
                    //没有点位信息
                    return;
                }
                // The deleteBg marker hides the button. Otherwise the button is shown only when
                // this page has a background bitmap; with no bitmap, the flag is left as it was.
                // Returning early above, when there is no decal, also skips the color switch
                // update and clearColorSelect.
                if (decalItem.get().watchfaceItem.equals(HR04WatchfaceItem.deleteBg)) {
                    ViewPageItemViewFontModels.get(vpIndex.get()).deleteBgTag.set(false);
                } else if (decalBackground.get() != null) {
                    // Only reached when the decal is not the deleteBg marker and a background
                    // bitmap exists.
                    ViewPageItemViewFontModels.get(vpIndex.get()).deleteBgTag.set(true);
                }
            }
            // The weather widget hides the color switch; every other name shows it.
            if (name.equals(HR04WatchfaceType.weather.name())) {
                //当 name 是天气时 不显示颜色板
                showColorSwitch.set(false);
            } else {
                //其他都显示颜色板
                showColorSwitch.set(true);
            }
            // Clears the swatch highlight so the newly selected widget does not appear to have a
            // chosen color.
            clearColorSelect();
        };

    }

    /**
     * 上一记录的小任务类型
     */
    public String lastSelectName = "clockHour";

    /**
     * 切换大任务
     */
    public void switchWatchfaceType(HR04WatchfaceType type) {
        // Hides the color switch first; switchWatchfaceItem may show it again. Each clock type
        // sets a fixed slot point and applies that slot's remembered item. For example,
        // clockMinute sets (6,4) and applies selectTypeMinute. Because y is 4, isDateTime falls to
        // its default case and never blocks these clock slots.
        showColorSwitch.set(false);
        if (type == HR04WatchfaceType.clockSecond) {
            selectPosition = new Point(5, 4);
            switchWatchfaceItem(this.selectTypeSecond.get());
        }
        if (type == HR04WatchfaceType.clockMinute) {
            selectPosition = new Point(6, 4);
            switchWatchfaceItem(this.selectTypeMinute.get());
        }
        if (type == HR04WatchfaceType.clockHour) {
            selectPosition = new Point(7, 4);
            switchWatchfaceItem(this.selectTypeHour.get());
        }
        // Set only after switchWatchfaceItem has run, so isDateTime inside that call still sees
        // the previous type.
        this.selectType.set(type);
        //清空选择颜色
        clearColorSelect();
    }

    /**
     * 选择指定位置的类型
     *
     * @param item
     */
    public void switchWatchfaceItem(HR04WatchfaceItem item) {
        // Null items do nothing, which also covers a remembered slot item that was never set.
        if (item == null) {
            return;
        }
        // Stops when isDateTime reports that the selected slot may not be replaced.
        if (isDateTime()) {
            //不能替换当天时间
            return;
        }
        // Cleared on every accepted call and set back to true only for the two AI wallpaper items.
        DeviceGoalPreferences.setStartAIPic(false);
        // Each wallpaper source item emits its matching state and becomes selectItem. Other items
        // become selectItem later, in the block below.
        if (item == HR04WatchfaceItem.wallpaperCamera) {
            state.setValue(ViewModelState.wallpaperCamera);
            selectItem.set(item);
        } else if (item == HR04WatchfaceItem.wallpaperPhoto) {
            state.setValue(ViewModelState.wallpaperPhoto);
            selectItem.set(item);
        } else if (item == HR04WatchfaceItem.wallpaperVideo) {
            state.setValue(ViewModelState.wallpaperVideo);
            selectItem.set(item);
        } else if (item == HR04WatchfaceItem.wallpaperAi) {
            state.setValue(ViewModelState.wallpaperAi);
            selectItem.set(item);
            DeviceGoalPreferences.setStartAIPic(true);
        } else if (item == HR04WatchfaceItem.wallpaperAiVideo) {
            state.setValue(ViewModelState.wallpaperAiVideo);
            selectItem.set(item);
            DeviceGoalPreferences.setStartAIPic(true);
        }
        // Every item listed here hides the color switch; any other item shows it.
        switch (item) {
            case wallpaperCamera:
            case wallpaperPhoto:
            case wallpaperVideo:
            case wallpaperAi:
            case wallpaperAiVideo:
            case clockHourDefault:
            case clockMinuteDefault:
            case clockSecondDefault:
            case batteryDefault:
            case stepsDefault:
            case weatherDefault:
            case caloriesDefault:
            case hearRateDefault:
            case activeTimeDefault:
            case distanceDefault:
            case dateDefault:
            case weatherTop:
            case weatherBottom:
            case weatherLeft:
            case weatherRight:
                // The listed items are the wallpaper sources, the default widgets and the four
                // weather variants.
                showColorSwitch.set(false);
                break;
            default:
                showColorSwitch.set(true);
                break;
        }


        // Applies the item when it is wallpaperColor or when a slot position is known; for
        // wallpaperColor, selectPosition may still be null. The color argument is passed as -9.
        // Wallpaper source items also reach this block when a position is set.
        if (item.name().equals(HR04WatchfaceItem.wallpaperColor.name()) || selectPosition != null) {
            selectItem.set(item);
            HR04DecalItem hr04DecalItem = new HR04DecalItem(item, -9, selectPosition);
            ViewPageItemViewFontModels.get(vpIndex.get()).decalItem.set(hr04DecalItem);

            //为了底部的选中图标问题，此处更新最后一次选中类型以及对应的图片
            if (Objects.equals(selectPosition, new Point(5, 4))
                    && item != HR04WatchfaceItem.wallpaperCamera
                    && item != HR04WatchfaceItem.wallpaperPhoto
                    && item != HR04WatchfaceItem.wallpaperColor
                    && item != HR04WatchfaceItem.wallpaperVideo
                    && item != HR04WatchfaceItem.wallpaperAi
                    && item != HR04WatchfaceItem.wallpaperAiVideo
            ) {
                // Only non-wallpaper items placed at exactly (5,4) are remembered for the second
                // hand; (6,4) and (7,4) below do the same for minute and hour.
                selectTypeSecond.set(item);
            }
            if (Objects.equals(selectPosition, new Point(6, 4))
                    && item != HR04WatchfaceItem.wallpaperCamera
                    && item != HR04WatchfaceItem.wallpaperPhoto
                    && item != HR04WatchfaceItem.wallpaperColor
                    && item != HR04WatchfaceItem.wallpaperVideo
                    && item != HR04WatchfaceItem.wallpaperAi
                    && item != HR04WatchfaceItem.wallpaperAiVideo
            ) {
                // Same rule for the minute slot at (6,4).
                selectTypeMinute.set(item);
            }
            if (Objects.equals(selectPosition, new Point(7, 4))
                    && item != HR04WatchfaceItem.wallpaperCamera
                    && item != HR04WatchfaceItem.wallpaperPhoto
                    && item != HR04WatchfaceItem.wallpaperColor
                    && item != HR04WatchfaceItem.wallpaperVideo
                    && item != HR04WatchfaceItem.wallpaperAi
                    && item != HR04WatchfaceItem.wallpaperAiVideo
            ) {
                // Same rule for the hour slot at (7,4).
                selectTypeHour.set(item);
            }

        }
    }

    /**
     * 根据当前类型 返回title
     *
     * @param type
     * @return
     */
    public String showTitle(HR04WatchfaceType type) {
        // A null type, or any type not listed below, gives an empty title.
        if (type == null) {
            return "";
        }
        switch (type) {
            case wallpaper:
                return ResourceUtils.getString(R.string.device_ui_module_watch_face_wallpaper);
            case dateTime:
                return ResourceUtils.getString(R.string.device_ui_module_watch_face_time);
            case battery:
                return ResourceUtils.getString(R.string.device_ui_module_watch_face_battery);
            case steps:
                return ResourceUtils.getString(R.string.device_ui_module_watch_face_step);
            case weather:
                return ResourceUtils.getString(R.string.device_ui_module_watch_face_weather);
            case calories:
                return ResourceUtils.getString(R.string.device_ui_module_watch_face_calorie);
            case hearRate:
                return ResourceUtils.getString(R.string.device_ui_module_watch_face_heart_rate);
            case activeTime:
                return ResourceUtils.getString(R.string.device_ui_module_watch_face_active_time);
            case distance:
                return ResourceUtils.getString(R.string.device_ui_module_watch_face_distance);
            case date:
                return ResourceUtils.getString(R.string.device_ui_module_watch_face_date);
            default:
                return "";

        }
    }

    /**
     * 点击删除背景按钮
     */
    public void removeBg() {
        // Hides the delete button and places a deleteBg marker decal at selectPosition. It also
        // clears the GIF path; the page's decalBackground bitmap is not reset here.
        ViewPageItemViewFontModels.get(vpIndex.get()).deleteBgTag.set(false);
        ViewPageItemViewFontModels.get(vpIndex.get()).decalItem.set(new HR04DecalItem(HR04WatchfaceItem.deleteBg, -9, selectPosition));
        ViewPageItemViewFontModels.get(vpIndex.get()).decalGif.set("");
    }

    /**
     * 返回左右点击图标
     *
     * @return
     */
    public Drawable prevClickerIcon(int currentItem) {
        // The left arrow is active on every page except the first.
        if (currentItem > 0) {
            return ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_hr04_left);
        } else {
            return ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_hr04_left_no);
        }
    }

    public Drawable nextClickerIcon(int currentItem) {
        // The right arrow is active until the last page. With five pages, indexes 0 to 3 show the
        // active icon and index 4 shows the inactive one.
        if (currentItem < ViewPageItemViewFontModels.size() - 1) {
            return ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_hr04_right);
        } else {
            return ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_hr04_right_no);
        }
    }

    /**
     * 设置初始化数据
     */
    public void setData() {
        // Hides both the picker and the color switch as the starting UI state.
        showColorPicker.set(false);
        showColorSwitch.set(false);
    }

    /**
     * 初始化已保存的数据
     */
    public void initData(int saveId) {
        // Returns quietly when no device is bound. The query runs on the io scheduler and delivers
        // to the main thread. Errors are logged, whether they come from the synchronous setup or
        // from the stream.
        try {
            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            if (bindDevice == null) {
                return;
            }
            DatabaseManager.database().watchfaceLocal().select(saveId, SecurityContextHolder.getUser().userInfoId, bindDevice.deviceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(watchface -> {
                        //取第一个非背景部件所在的页，没有则为4
                        int firstWeight = 4;
                        // Takes the y of the first widget group whose name does not contain
                        // "wallpaper" as the page index; if no such group exists, page 4 is used.
                        // For example, groups [wallpaper, steps at y=2] give page 2. The chosen y
                        // must lie within 0 to 4.
                        for (Watchface.ImageGroup imageGroup : watchface.getWeight()) {
                            if (imageGroup.getName().contains("wallpaper")) {
                                continue;
                            }
                            firstWeight = imageGroup.getY();
                            break;
                        }
                        vpIndex.set(firstWeight);
                        // The page records the saved face id and its own index; the decal click
                        // listener reads that index.
                        ViewpagerItem viewpagerItem = ViewPageItemViewFontModels.get(firstWeight);
                        viewpagerItem.saveId.set(saveId);
                        viewpagerItem.vpIndex.set(firstWeight);
                        // A saved background shows the delete button, and a saved GIF path is put
                        // on the page. Both use the index just written to vpIndex.
                        if (!watchface.getBg().isEmpty()) {
                            ViewPageItemViewFontModels.get(vpIndex.get()).deleteBgTag.set(true);
                        }
                        if (!watchface.getGif().isEmpty()) {
                            ViewPageItemViewFontModels.get(vpIndex.get()).decalGif.set(watchface.getGif());
                        }
                    }, error -> Logger.Companion.error(null, error));
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

    /**
     * 手动刷新view
     */
    public void refreshLayout() {
        // Hides the delete button and saves the current page index under "HR04_SELECT_INDEX"
        // before posting the refresh event on the default EventBus. It then clears the page's GIF
        // path.
        ViewPageItemViewFontModels.get(vpIndex.get()).deleteBgTag.set(false);
        //记录当前选中的表盘页索引
        SM.spSaveInt(Scaffold.getContext(), "HR04_SELECT_INDEX", vpIndex.get());
        EventBus.getDefault().post("REFRESH_WATCH_FACE_EVENTBUS");
        ViewPageItemViewFontModels.get(vpIndex.get()).decalGif.set("");
    }


    /**
     * Returns true when the selected slot must not be replaced. A null position or the wallpaper
     * type gives false, and so does row 1 on a non-round watch. Rows 0 to 3 each have one marked
     * column (1, 3, 2 and 4). At that column, any type other than dateTime is blocked; elsewhere,
     * only dateTime is blocked. For example, (2,2) with steps gives true, and (0,2) with dateTime
     * also gives true. Rows above 3 give false.
     */
    private boolean isDateTime() {
        if (selectPosition == null) {
            return false;
        }
        if (selectType.get() == HR04WatchfaceType.wallpaper) {
            return false;
        }
        if (selectPosition.y == 1 && !DeviceConfigManager.getProductConfigs().isRound()) {
            //非圆形表盘时第二行不参与判断
            return false;
        }

        switch (selectPosition.y) {
            case 0:
                if (selectPosition.x != 1) {
                    return selectType.get() == HR04WatchfaceType.dateTime;
                } else {
                    return selectType.get() != HR04WatchfaceType.dateTime;
                }
            case 1:
                if (selectPosition.x != 3) {
                    return selectType.get() == HR04WatchfaceType.dateTime;
                } else {
                    return selectType.get() != HR04WatchfaceType.dateTime;
                }
            case 2:
                if (selectPosition.x != 2) {
                    return selectType.get() == HR04WatchfaceType.dateTime;
                } else {
                    return selectType.get() != HR04WatchfaceType.dateTime;
                }
            case 3:
                if (selectPosition.x != 4) {
                    return selectType.get() == HR04WatchfaceType.dateTime;
                } else {
                    return selectType.get() != HR04WatchfaceType.dateTime;
                }
            default:
                return false;
        }
    }


    /**
     * Decides by enum ordinal, so the result depends on the declaration order of
     * HR04WatchfaceType. Ordinals 0, 1, 2 and 10 to 14, and a null type, give false; every other
     * ordinal gives true.
     */
    public boolean showSmallWidget(HR04WatchfaceType type) {
        if (type == null) {
            return false;
        }
        switch (type.ordinal()) {
            case 0:
            case 1:
            case 2:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                return false;
            default:
                return true;
        }
    }

    /**
     * Resets every swatch to the unselected background. The lambda parameter shadows the
     * selectItem field, so the field is not touched here.
     */
    public void clearColorSelect() {
        itemViewFontModels.forEach(selectItem -> {
            selectItem.iconBg.set(ResourceUtils.getDrawable(R.drawable.watchface_font_color_unselected));
        });
    }

    /**
     * 页面状态
     */
    public enum ViewModelState {
        /**
         * One value for each wallpaper source item that switchWatchfaceItem handles.
         */
        wallpaperCamera, wallpaperPhoto, wallpaperVideo, wallpaperAi, wallpaperAiVideo;
    }
}
