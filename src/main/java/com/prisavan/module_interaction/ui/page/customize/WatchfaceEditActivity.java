/*
 * Hosts a watch face editor in which the user composes a face on a preview view and then installs
 * it on the bound device. The face can start from three sources: a blank black background, a
 * custom face saved locally and loaded by id, or a system face that is shown read-only. Tapping a
 * category icon, or selecting a decal on the preview, calls updateUi, which rebuilds the
 * ViewPager2 fragments and tab titles for that category and wires each fragment's clicks back into
 * the preview view. The static BgDrawable carries the chosen background from the wallpaper picker
 * or the database load to the save done in the "use" state, and is cleared in onDestroy. Callers
 * build the launch Intent with newDaoIntent or newSysIntent, and getLoadWatchfaceId and
 * getSystemWatchface read those extras back, defaulting to -1.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.gzuliyujiang.imagepicker.ImagePicker;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.databinding.ActivityEditWatchfaceBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.widget.BaseView;
import com.prisavan.module_interaction.ui.widget.WatchfaceHADecalView;
import com.prisavan.module_interaction.util.DeviceWatchfaceUtil;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.dao.remote.WatchFaceSystemOnLine;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_social.music.MusicCenter;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.DimensionUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import me.goldze.mvvmhabit.utils.ConvertUtils;
import me.goldze.mvvmhabit.utils.ImageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen controller whose binding and WatchfaceEditViewModel come from newAC; the view model's
 * observable flags (isEditable, showDeleteBg, isMove) and its state LiveData drive the layout.
 */
public class WatchfaceEditActivity extends MyBaseActivity<BMAC<ActivityEditWatchfaceBinding, WatchfaceEditViewModel>> {

    //仅用于存储录入背景图，关闭后置空
    public static Bitmap BgDrawable;
    /**
     * Set from the currently bound device in onCreate and passed as a key when the saved custom
     * face is queried from the local database.
     */
    public static String deviceId;

    /**
     * Backing list that fragmentStateAdapter reads; updateUi replaces its contents in place, and
     * only when the category's fragment list differs from the current one.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles, cleared and refilled on every updateUi call in the same order as the fragments
     * added to newFragmentList.
     */
    private List<String> mTitles = new ArrayList<>();
    /**
     * Caches the SelectItem list per category key (for example "weather" or "exerciseStep"), so a
     * list is built by initWatchArr only on first visit and each onIconClick writes the user's
     * latest checked state back.
     */
    private Map<String, List<SelectItem>> selectItemMap = new HashMap<>();
    /**
     * Latest image-group map reported by the preview view through onSelectItem; when it holds an
     * entry for a category, updateUi skips calling update() on that category's fragment.
     */
    private Map<String, BaseView.ImageGroup> mDecalImageGroupMap = new HashMap<>();

    /**
     * Points at one of two decal views in the layout, chosen in onCreate according to whether the
     * device screen is round.
     */
    private WatchfaceHADecalView mWatchfaceHADecalView;

    /**
     * Each fragment below is created lazily the first time its category is shown and is then
     * reused for the life of the activity, so equal fragment lists can be detected and the adapter
     * left untouched.
     */
    private WatchfaceEditWallpaperFragment wallpaperF;
    /**
     * Single-tab weather widget picker.
     */
    private WatchfaceEditWidgetFragment weatherF;
    /* 表盘时间 - 开始 */
    private WatchfaceEditWidgetFragment watchfaceTimeFragment;
    /**
     * Date and time pickers are built with extra constructor arguments (2, true) that the other
     * widget pickers do not use.
     */
    private WatchfaceEditWidgetFragment watchfaceDateFragment;
    private WatchfaceEditWidgetFragment batteryFragment;
    // 表盘时钟
    private WatchfaceEditClockFragment hour;
    /**
     * The hour, minute and second pickers are always shown together as three tabs of the clock
     * category.
     */
    private WatchfaceEditClockFragment minute;
    private WatchfaceEditClockFragment second;
    /* 表盘表盘时间 - 结束 */

    private WatchfaceEditWidgetFragment step;
    /**
     * Step, calorie, distance and active-time pickers are always shown together as the four tabs
     * of the exercise category.
     */
    private WatchfaceEditWidgetFragment calorie;
    private WatchfaceEditWidgetFragment distance;
    private WatchfaceEditWidgetFragment activeTime;
    private WatchfaceEditWidgetFragment watchfaceHeartRateFragment;

    /**
     * 系统表盘标识
     */
    private WatchFaceSystemOnLine.ProductFaceItem systemWatchface;

    /**
     * Wires the activity_edit_watchface layout to a new WatchfaceEditViewModel built from the
     * Application and binds it to the layout variable BR.vm.
     */
    @Override
    protected BMAC<ActivityEditWatchfaceBinding, WatchfaceEditViewModel> newAC() {
        return new BMAC<>(this
                , R.layout.activity_edit_watchface
                , null
                , this, () -> new WatchfaceEditViewModel(getApplication())
                , BR.vm);
    }


    /**
     * Sets up the preview, the initial background, the loading of any saved face, the view-model
     * state handling and every click listener, in that order. If no device is bound, it returns
     * before any listener is wired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything can fail, so the unregister in onDestroy always has a
        // matching registration.
        EventBus.getDefault().register(this);
        // Keeps the display on for as long as this screen is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WatchfaceEditViewModel vm = getAc().getViewModel();
        ActivityEditWatchfaceBinding binding = getAc().getBinding();
        BindDevice currentBindDevice = DeviceBindManager.getBindDevice();
        if (currentBindDevice == null) {
            return;
        }
        deviceId = currentBindDevice.deviceId;
        ImageView actIvDelete;
        // Corner radius as a fraction of screen width; the float cast avoids integer division. For
        // example, a radius of 40 with a width of 240 gives about 0.167.
        float drawableRatio = (float) DeviceConfigManager.getProductConfigs().getRadius().intValue() / DeviceConfigManager.getProductConfigs().getWidth().intValue();
        // Rectangular devices use the rectangle preview, its delete button and the first decal
        // view; round devices use the round preview, the second delete button and the second decal
        // view.
        if (!DeviceConfigManager.getProductConfigs().isRound()) {
            actIvDelete = binding.actIvDelete;
            binding.watchEditPreviewRectangle.setVisibility(View.VISIBLE);
            binding.watchEditPreviewRound.setVisibility(View.GONE);
            mWatchfaceHADecalView = binding.actWatchfaceEditDecalHa01;
            // Scales a 180dp preview by the device ratio. At density 2 that is 360px × 0.167 ≈
            // 60px of corner radius, so the preview corners match the real screen's proportions.
            int px = (int) (DimensionUtils.applyDimension(180, DimensionUtils.Unit.DIP) * drawableRatio);
            binding.watchEditPreviewRectangle.setCornerRadius(px);
        } else {
            actIvDelete = binding.actIvHaDelete;
            binding.watchEditPreviewRectangle.setVisibility(View.GONE);
            binding.watchEditPreviewRound.setVisibility(View.VISIBLE);
            mWatchfaceHADecalView = binding.actWatchfaceEditDecalHa02;
        }
        // Any exception during setup is logged and the rest of setup is skipped, so listeners
        // after the failing step are not installed.
        try {
            Intent intent = getIntent();
            //系统表盘标识
            systemWatchface = getSystemWatchface(intent);
            // -1 means the Intent carries no saved custom face id.
            int loadWatchfaceId = getLoadWatchfaceId(intent);
            // paixu is -1 unless the activity was launched with newSysIntent; a system face cannot
            // be edited, and its index is kept for the install call in the "use" branch.
            if (systemWatchface.paixu != -1) {
                vm.isEditable.set(false);
                vm.watchfaceId.set(systemWatchface.paixu);
                // Named system faces load their preview from the server base URL plus previewUrl;
                // unnamed ones use a bundled drawable indexed by paixu.
                if (systemWatchface.name != null && !systemWatchface.name.equals("")) {
                    Glide.with(this).asBitmap()
                            .load(Environment.server().BASE_FILE_URL() + systemWatchface.previewUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    mWatchfaceHADecalView.setBackgroundBitmap(resource);
                                }
                            });
                } else {
                    int systemWatchfaceArr[] = DeviceWatchfaceUtil.getSystemWatchfaceArr();
                    // An index outside the bundled array throws, and the outer catch logs it.
                    mWatchfaceHADecalView.setBackground(getDrawable(systemWatchfaceArr[systemWatchface.paixu]));
                }
            } else {
                // A custom face starts on a black bitmap sized to the watch resolution held by the
                // view model.
                Bitmap bmp = Bitmap.createBitmap(vm.watchWidth, vm.watchHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                canvas.drawColor(Color.BLACK);
                canvas.save();
                mWatchfaceHADecalView.setBackground(ImageUtils.bitmapToDrawable(bmp));
            }

            // For a saved face, the record is looked up by id, user and device on the io
            // scheduler, and the result is handled on the main thread; with no logged-in user id,
            // nothing is loaded.
            if (loadWatchfaceId != -1) {
                String userId = SecurityContextHolder.getUser().userInfoId;
                if (userId != null) {
                    DatabaseManager.database().watchfaceLocal().select(loadWatchfaceId, userId, deviceId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(watchfaceLocal -> {
                                // The background image load is started only while the activity is
                                // still alive; its bitmap lands in BgDrawable asynchronously, so a
                                // save made before it arrives uses whatever BgDrawable held until
                                // then.
                                if (!isFinishing()) {
                                    Glide.with(this).asBitmap().load(watchfaceLocal.getBg()).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            BgDrawable = resource;
                                        }
                                    });
                                }
                                // Posting defers getData until the view has been laid out, so
                                // getWidth and getHeight return the measured size instead of zero.
                                mWatchfaceHADecalView.post(() -> {
                                    mWatchfaceHADecalView.getData(watchfaceLocal, mWatchfaceHADecalView.getWidth(), mWatchfaceHADecalView.getHeight());
                                });
                            }, throwable -> {
                                DeviceLogger.error("【customize】error", throwable);
                            });
                }
            }
            // The preview view reports two events: a request to close, and a change of selected
            // decal.
            mWatchfaceHADecalView.setOnEventClickListener(new WatchfaceHADecalView.OnEventClickListener() {
                @Override
                public void onFinish() {
                    WatchfaceEditActivity.this.finish();
                }

                @Override
                public void onSelectItem(String value, int pos, Map<String, BaseView.ImageGroup> imageGroupMap) {
                    //保存已有录入编辑图片
                    mDecalImageGroupMap = imageGroupMap;
                    if (systemWatchface.paixu != -1) {
                        return;
                    }
                    if (value.isEmpty() && pos == -1) {
                        vm.showDeleteBg.set(false);
                        vm.isMove.set(false);
                        updateUi("wallpaper", pos);
                    } else {
                        if (value.equals("wallpaper") || value.equals("clock") || value.equals("clockHour") || value.equals("clockMinute") || value.equals("clockSecond")) {
                            vm.isMove.set(false);
                            vm.showDeleteBg.set(true);
                        } else {
                            vm.showDeleteBg.set(false);
                            vm.isMove.set(true);
                        }
                        updateUi(value, pos);
                    }
                }
            });
            // Reacts to the view-model state: "use" installs the face and "finish" closes the
            // screen; null is ignored.
            vm.state.observe(this, state -> {
                if (state != null) {
                    switch (state) {
                        case use:
                            // The outer interceptor guards both branches against a disconnected
                            // device; the editable branch passes through a second, nested
                            // interceptor before saving.
                            DeviceInterceptor.interceptIfNotConnect(this, () -> {
                                if (vm.isEditable.get()) {
                                    DeviceInterceptor.interceptIfNotConnect(this, () -> {
                                        DeviceLogger.info("【customize】 watchfaceEdit use start");
                                        // On devices with a telephone feature, music playback is
                                        // told to pause before the custom face data is saved.
                                        if(DeviceDifferenceManager.hasTelephoneFeature()) {
                                            EventBus.getDefault().post(MusicCenter.MC_MEDIA_AUDIO_UPDATE.PAUSE);
                                            DeviceLogger.info("【customize】WatchfaceHADecalView install watchfaceEdit music PAUSE");
                                        }
                                        // The current BgDrawable, the tip dialog and this activity
                                        // are handed to the preview view, which performs the save
                                        // and install.
                                        mWatchfaceHADecalView.saveData(BgDrawable, defaultTipDialog, this);
                                    });
                                } else {
                                    // System face branch: installs the stored face id with a wait
                                    // dialog shown. On success it posts "UPDATE_WATCH_FACE_DATA",
                                    // which this activity's own subscriber also receives, and it
                                    // finishes again when the success dialog is dismissed.
                                    defaultWaitDialog.show();
                                    DeviceSDKProxy.setCustomWatchface(vm.watchfaceId.get())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(() -> {
                                                EventBus.getDefault().post("UPDATE_WATCH_FACE_DATA");
                                                defaultWaitDialog.dismiss();
                                                defaultTipDialog.resetMetadata()
                                                        .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                                        .setMessageResource(R.string.base_wait_tip_dialog_success)
                                                        .setOnDismissListener(dialog -> {
                                                            finish();
                                                            return Unit.INSTANCE;
                                                        })
                                                        .show();
                                            }, throwable -> {
                                                DeviceLogger.error("【customize】error", throwable);
                                                defaultWaitDialog.dismiss();
                                                // On failure the message depends on whether a device
                                                // is still connected: a connected device gets the
                                                // error text mapped from the throwable, otherwise
                                                // the generic disconnected message is shown.
                                                if (DeviceConnectManager.getConnectDevice() != null) {
                                                    defaultTipDialog.resetMetadata()
                                                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                                            .setMessageResource(GlobalTaskManager.getErrorMessage(throwable)).show();
                                                } else {
                                                    defaultTipDialog.resetMetadata()
                                                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                                            .setMessageResource(R.string.device_ui_disconnected_dialog_message).show();
                                                }

                                            });
                                }

                            });
                            // Resets the state right after handling "use", so the same value is
                            // not acted on twice if the observer is notified again.
                            vm.state.setValue(null);
                            break;
                        case finish:
                            finish();
                            break;
                    }
                }
            });

            // Category icons open their tab set with pos -1, meaning the request came from an icon
            // and not from a decal selected on the preview; the throttled listener drops rapid
            // repeated taps.
            binding.actIvWallpaper.setOnClickListener(new ThrottledClickListener(v -> {
                updateUi("wallpaper", -1);
            }));
            binding.actIvWeather.setOnClickListener(new ThrottledClickListener(v -> {
                updateUi("weather", -1);
            }));
            binding.actIvClock.setOnClickListener(new ThrottledClickListener(v -> {
                updateUi("clock", -1);
            }));
            binding.actIvBattery.setOnClickListener(new ThrottledClickListener(v -> {
                updateUi("battery", -1);
            }));
            binding.actIvDate.setOnClickListener(new ThrottledClickListener(v -> {
                updateUi("date", -1);
            }));
            binding.actIvTime.setOnClickListener(new ThrottledClickListener(v -> {
                updateUi("time", -1);
            }));
            binding.actIvExercise.setOnClickListener(new ThrottledClickListener(v -> {
                updateUi("exercise", -1);
            }));
            binding.actIvHeartRate.setOnClickListener(new ThrottledClickListener(v -> {
                updateUi("heartRate", -1);
            }));
            // The arrow buttons nudge the currently selected decal on the preview view.
            binding.actWatchfaceEditMenuLeft.setOnClickListener(v -> {
                mWatchfaceHADecalView.setLeft();
            });
            binding.actWatchfaceEditMenuRight.setOnClickListener(v -> {
                mWatchfaceHADecalView.setRight();
            });
            binding.actWatchfaceEditMenuDown.setOnClickListener(v -> {
                mWatchfaceHADecalView.setDown();
            });
            binding.actWatchfaceEditMenuUp.setOnClickListener(v -> {
                mWatchfaceHADecalView.setUp();
            });

            actIvDelete.setOnClickListener(v -> {
                // delete() returns whether the delete button should still be shown, and that value
                // is written straight into the view model.
                vm.showDeleteBg.set(mWatchfaceHADecalView.delete());
            });
        } catch (Exception e) {
            DeviceLogger.error("【customize】error", e);
        }
    }

    /**
     * Delivered on the main thread; closes the editor when the install-success event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateWatchfaceData(String action) {
        // Compares by reference, which matches because the poster in the "use" branch sends the
        // same interned literal.
        if ("UPDATE_WATCH_FACE_DATA" == action) {
            finish();
        }
    }

    /**
     * value names a category ("wallpaper", "clock", "exercise", …) or a specific decal key
     * ("clockMinute", "exerciseDistance", …). pos is passed to initWatchArr, so it only shapes a
     * list built for the first time. The first switch collects the category's fragments, titles
     * and starting tab index and re-attaches click listeners; the pager is then rebound only if
     * the fragment list changed. An unrecognised value leaves the list empty, which empties the
     * pager.
     */
    private void updateUi(String value, int pos) {
        try {
            ActivityEditWatchfaceBinding binding = getAc().getBinding();
            WatchfaceEditViewModel vm = getAc().getViewModel();
            // Titles are rebuilt on every call but applied to the tab layout only when the
            // fragment list changes.
            mTitles.clear();
            List<Fragment> newFragmentList = new ArrayList<>();
            int index = 0;
            switch (value) {
                case "wallpaper":
                    index = 0;
                    mTitles.add(getString(R.string.device_ui_module_watch_face_wallpaper));
                    if (wallpaperF == null) {
                        // The wallpaper fragment is built from the bundled wallpaper array and
                        // receives this activity.
                        wallpaperF = new WatchfaceEditWallpaperFragment(this, WatchfaceRes.wallpaperArr);
                    }
                    newFragmentList.add(wallpaperF);
                    // The listener is replaced on each visit, so callbacks always close over the
                    // current view model and preview view.
                    wallpaperF.setOnEventClickListener(new WatchfaceEditWallpaperFragment.OnEventClickListener() {
                        @Override
                        public void onBgClick(String path) {
                            // Scales the picked image to exactly watchWidth × watchHeight before
                            // it becomes the shared background.
                            Bitmap sourceBmp = ImageUtils.getBitmapByPath(path);
                            BgDrawable = ImageUtils.zoomBitmap(sourceBmp, vm.watchWidth, vm.watchHeight);
                            mWatchfaceHADecalView.setWatchfaceBackground("wallpaper", BgDrawable);

                            vm.showDeleteBg.set(true);
                            vm.isMove.set(false);
                        }

                        @Override
                        public void onColorClick(int colorInt) {
                            // A colour choice becomes a solid bitmap at watch resolution, so the
                            // save path always receives a bitmap.
                            Bitmap bmp = Bitmap.createBitmap(vm.watchWidth, vm.watchHeight, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bmp);
                            canvas.drawColor(colorInt);
                            canvas.save();
                            BgDrawable = bmp;
                            mWatchfaceHADecalView.setWatchfaceBackground("wallpaper", bmp);

                            vm.showDeleteBg.set(true);
                            vm.isMove.set(false);
                        }
                    });
                    binding.actWatchfaceEditTabLayout.setTabSpaceEqual(true);
                    break;
                case "weather":
                    index = 0;
                    mTitles.add(getString(R.string.device_ui_module_watch_face_weather));
                    // Built only on first visit, so a later pos does not re-seed the weather
                    // selection.
                    if (selectItemMap.get("weather") == null)
                        selectItemMap.put("weather", vm.initWatchArr(WatchfaceRes.weatherArr, 4, pos));
                    if (weatherF == null) {
                        weatherF = new WatchfaceEditWidgetFragment(selectItemMap.get("weather"));
                    } else {
                        // On an icon tap with no weather decal on the preview, the fragment's
                        // update() is called; once a weather decal exists, the fragment is left as
                        // is.
                        if (pos == -1 && mDecalImageGroupMap.get("weather") == null) {
                            weatherF.update();
                        }
                    }
                    newFragmentList.add(weatherF);
                    vm.showDeleteBg.set(false);
                    weatherF.setOnEventClickListener(new WatchfaceEditWidgetFragment.OnEventClickListener() {
                        @Override
                        public void onIconClick(List<SelectItem> selectItems) {
                            // Every checked item is added to the preview under the category key
                            // with its id, and moving is enabled.
                            for (SelectItem item : selectItems) {
                                if (item.isChecked.get()) {
                                    mWatchfaceHADecalView.addDecal("weather", ConvertUtils.drawable2Bitmap(item.iconUrl.get()), item.id.get());
                                    vm.isMove.set(true);
                                }
                            }
                            // Stores the fragment's current list so the selection survives
                            // switching categories.
                            selectItemMap.put("weather", selectItems);
                        }

                        @Override
                        public void onColorClick(int colorInt) {

                        }
                    });
                    binding.actWatchfaceEditTabLayout.setTabSpaceEqual(true);
                    break;
                case "clock":
                case "clockHour":
                case "clockMinute":
                case "clockSecond":
                    index = 0;
                    // The clock category ignores pos and seeds only the picker that was requested.
                    // For "clockMinute", index becomes 1 and minutepos 0 while the others stay -1;
                    // the seeds matter only for fragments not yet created. "clock" opens the hour
                    // tab with no seed.
                    int hourpos = -1;
                    int minutepos = -1;
                    int secondpos = -1;
                    if (value.equals("clockHour")) {
                        index = 0;
                        hourpos = 0;
                    } else if (value.equals("clockMinute")) {
                        index = 1;
                        minutepos = 0;
                    } else if (value.equals("clockSecond")) {
                        index = 2;
                        secondpos = 0;
                    }
                    if (hour == null) {
                        hour = new WatchfaceEditClockFragment(vm.initWatchArr(WatchfaceRes.hourArr, 1, hourpos));
                    }
                    if (minute == null) {
                        minute = new WatchfaceEditClockFragment(vm.initWatchArr(WatchfaceRes.minuteArr, 1, minutepos));
                    }
                    if (second == null) {
                        second = new WatchfaceEditClockFragment(vm.initWatchArr(WatchfaceRes.secondArr, 1, secondpos));
                    }
                    newFragmentList.add(hour);
                    newFragmentList.add(minute);
                    newFragmentList.add(second);
                    mTitles.add(getString(R.string.device_ui_module_watch_face_hour));
                    mTitles.add(getString(R.string.device_ui_module_watch_face_minute));
                    mTitles.add(getString(R.string.device_ui_module_watch_face_second));
                    hour.setOnEventClickListener(new WatchfaceEditClockFragment.OnEventClickListener() {
                        @Override
                        public void onIconClick(List<SelectItem> selectItems) {
                            for (SelectItem item : selectItems) {
                                if (item.isChecked.get()) {
                                    // Clock hands use dedicated add methods and keep the delete
                                    // button visible with moving disabled, unlike the widget
                                    // decals.
                                    mWatchfaceHADecalView.addDecalHour("clockHour", ConvertUtils.drawable2Bitmap(item.iconUrl.get()));
                                    vm.showDeleteBg.set(true);
                                    vm.isMove.set(false);
                                }
                            }
                        }

                        @Override
                        public void onColorClick(int colorInt) {
                            // Recolours the hour hand already on the preview.
                            mWatchfaceHADecalView.setDecalColor("clockHour", colorInt);
                        }
                    });
                    minute.setOnEventClickListener(new WatchfaceEditClockFragment.OnEventClickListener() {
                        @Override
                        public void onIconClick(List<SelectItem> selectItems) {
                            for (SelectItem item : selectItems) {
                                if (item.isChecked.get()) {
                                    mWatchfaceHADecalView.addDecalMinute("clockMinute", ConvertUtils.drawable2Bitmap(item.iconUrl.get()));
                                    vm.showDeleteBg.set(true);
                                    vm.isMove.set(false);
                                }
                            }
                        }

                        @Override
                        public void onColorClick(int colorInt) {
                            mWatchfaceHADecalView.setDecalColor("clockMinute", colorInt);
                        }
                    });
                    second.setOnEventClickListener(new WatchfaceEditClockFragment.OnEventClickListener() {
                        @Override
                        public void onIconClick(List<SelectItem> selectItems) {
                            for (SelectItem item : selectItems) {
                                if (item.isChecked.get()) {
                                    mWatchfaceHADecalView.addDecalSecond("clockSecond", ConvertUtils.drawable2Bitmap(item.iconUrl.get()));
                                    vm.showDeleteBg.set(true);
                                    vm.isMove.set(false);
                                }
                            }
                        }

                        @Override
                        public void onColorClick(int colorInt) {
                            mWatchfaceHADecalView.setDecalColor("clockSecond", colorInt);
                        }
                    });
                    binding.actWatchfaceEditTabLayout.setTabSpaceEqual(true);
                    break;
                case "battery":
                    index = 0;
                    // The battery list uses the same first-visit rule as weather.
                    if (selectItemMap.get("battery") == null)
                        selectItemMap.put("battery", vm.initWatchArr(WatchfaceRes.batteryArr, 4, pos));
                    if (batteryFragment == null) {
                        batteryFragment = new WatchfaceEditWidgetFragment(selectItemMap.get("battery"));
                    } else {
                        // Same reset rule as weather: update() is called only on an icon tap with
                        // no battery decal on the preview.
                        if (pos == -1 && mDecalImageGroupMap.get("battery") == null) {
                            batteryFragment.update();
                        }
                    }
                    vm.showDeleteBg.set(false);
                    mTitles.add(getString(R.string.device_ui_module_watch_face_battery));
                    newFragmentList.add(batteryFragment);
                    batteryFragment.setOnEventClickListener(new WatchfaceEditWidgetFragment.OnEventClickListener() {
                        @Override
                        public void onIconClick(List<SelectItem> selectItems) {
                            for (SelectItem item : selectItems) {
                                if (item.isChecked.get()) {
                                    mWatchfaceHADecalView.addDecal("battery", ConvertUtils.drawable2Bitmap(item.iconUrl.get()), item.id.get());
                                    vm.isMove.set(true);
                                }
                            }
                            selectItemMap.put("battery", selectItems);
                        }

                        @Override
                        public void onColorClick(int colorInt) {

                        }
                    });
                    binding.actWatchfaceEditTabLayout.setTabSpaceEqual(true);
                    break;
                case "date":
                    index = 0;
                    if (selectItemMap.get("date") == null)
                        selectItemMap.put("date", vm.initWatchArr(WatchfaceRes.dateArr, 2, pos));
                    if (watchfaceDateFragment == null) {
                        watchfaceDateFragment = new WatchfaceEditWidgetFragment(selectItemMap.get("date"), 2, true);
                    } else {
                        if (pos == -1 && mDecalImageGroupMap.get("date") == null) {
                            watchfaceDateFragment.update();
                        }
                    }
                    mTitles.add(getString(R.string.device_ui_module_watch_face_date));
                    newFragmentList.add(watchfaceDateFragment);
                    watchfaceDateFragment.setOnEventClickListener(new WatchfaceEditWidgetFragment.OnEventClickListener() {
                        @Override
                        public void onIconClick(List<SelectItem> selectItems) {
                            for (SelectItem item : selectItems) {
                                if (item.isChecked.get()) {
                                    mWatchfaceHADecalView.addDecal("date", ConvertUtils.drawable2Bitmap(item.iconUrl.get()), item.id.get());
                                    vm.isMove.set(true);
                                }
                            }
                            selectItemMap.put("date", selectItems);
                        }

                        @Override
                        public void onColorClick(int colorInt) {
                            mWatchfaceHADecalView.setDecalColor("date", colorInt);
                        }
                    });
                    binding.actWatchfaceEditTabLayout.setTabSpaceEqual(true);
                    break;
                case "time":
                    index = 0;
                    if (selectItemMap.get("time") == null) {
                        selectItemMap.put("time", vm.initWatchArr(WatchfaceRes.timeArr, 2, pos));
                    }
                    if (watchfaceTimeFragment == null) {
                        watchfaceTimeFragment = new WatchfaceEditWidgetFragment(selectItemMap.get("time"), 2, true);
                    } else {
                        // Same reset rule as the other single-tab widgets.
                        if (pos == -1 && mDecalImageGroupMap.get("time") == null) {
                            watchfaceTimeFragment.update();
                        }
                    }
                    mTitles.add(getString(R.string.device_ui_module_watch_face_time));
                    newFragmentList.add(watchfaceTimeFragment);
                    watchfaceTimeFragment.setOnEventClickListener(new WatchfaceEditWidgetFragment.OnEventClickListener() {
                        @Override
                        public void onIconClick(List<SelectItem> selectItems) {
                            for (SelectItem item : selectItems) {
                                if (item.isChecked.get()) {
                                    mWatchfaceHADecalView.addDecal("time", ConvertUtils.drawable2Bitmap(item.iconUrl.get()), item.id.get());
                                    vm.isMove.set(true);
                                }
                            }
                            selectItemMap.put("time", selectItems);
                        }

                        @Override
                        public void onColorClick(int colorInt) {
                            mWatchfaceHADecalView.setDecalColor("time", colorInt);
                        }
                    });
                    binding.actWatchfaceEditTabLayout.setTabSpaceEqual(true);
                    break;
                case "exercise":
                case "exerciseStep":
                case "exerciseCalories":
                case "exerciseDistance":
                case "exerciseTime":
                    index = 0;

                    // All four exercise lists are built on the first visit to any exercise key,
                    // each seeded with the same pos.
                    if (selectItemMap.get("exerciseStep") == null) {
                        selectItemMap.put("exerciseStep", vm.initWatchArr(WatchfaceRes.stepArr, 4, pos));
                    }
                    if (selectItemMap.get("exerciseCalories") == null) {
                        selectItemMap.put("exerciseCalories", vm.initWatchArr(WatchfaceRes.caloriesArr, 4, pos));
                    }
                    if (selectItemMap.get("exerciseDistance") == null) {
                        selectItemMap.put("exerciseDistance", vm.initWatchArr(WatchfaceRes.distanceArr, 4, pos));
                    }
                    if (selectItemMap.get("exerciseTime") == null) {
                        selectItemMap.put("exerciseTime", vm.initWatchArr(WatchfaceRes.activeTimeArr, 4, pos));
                    }
                    // Picks the starting tab; plain "exercise" keeps index 0, the step tab.
                    if (value.equals("exerciseStep")) {
                        index = 0;
                    } else if (value.equals("exerciseCalories")) {
                        index = 1;
                    } else if (value.equals("exerciseDistance")) {
                        index = 2;
                    } else if (value.equals("exerciseTime")) {
                        index = 3;
                    }
                    if (step == null) {
                        step = new WatchfaceEditWidgetFragment(selectItemMap.get("exerciseStep"), true);
                    }

                    if (calorie == null) {
                        calorie = new WatchfaceEditWidgetFragment(selectItemMap.get("exerciseCalories"), true);
                    }

                    if (distance == null) {
                        distance = new WatchfaceEditWidgetFragment(selectItemMap.get("exerciseDistance"), true);
                    }

                    if (activeTime == null) {
                        activeTime = new WatchfaceEditWidgetFragment(selectItemMap.get("exerciseTime"), true);
                    }

                    mTitles.add(getString(R.string.device_ui_module_watch_face_step));
                    mTitles.add(getString(R.string.device_ui_module_watch_face_calorie));
                    mTitles.add(getString(R.string.device_ui_module_watch_face_distance));
                    mTitles.add(getString(R.string.device_ui_module_watch_face_active_time));
                    newFragmentList.add(step);
                    newFragmentList.add(calorie);
                    newFragmentList.add(distance);
                    newFragmentList.add(activeTime);
                    step.setOnEventClickListener(new WatchfaceEditWidgetFragment.OnEventClickListener() {
                        @Override
                        public void onIconClick(List<SelectItem> selectItems) {
                            for (SelectItem item : selectItems) {
                                if (item.isChecked.get()) {
                                    mWatchfaceHADecalView.addDecal("exerciseStep", ConvertUtils.drawable2Bitmap(item.iconUrl.get()), item.id.get());
                                    vm.isMove.set(true);
                                }
                            }
                            selectItemMap.put("exerciseStep", selectItems);
                        }

                        @Override
                        public void onColorClick(int colorInt) {
                            mWatchfaceHADecalView.setDecalColor("exerciseStep", colorInt);
                        }
                    });
                    calorie.setOnEventClickListener(new WatchfaceEditWidgetFragment.OnEventClickListener() {
                        @Override
                        public void onIconClick(List<SelectItem> selectItems) {
                            for (SelectItem item : selectItems) {
                                if (item.isChecked.get()) {
                                    mWatchfaceHADecalView.addDecal("exerciseCalories", ConvertUtils.drawable2Bitmap(item.iconUrl.get()), item.id.get());
                                    vm.isMove.set(true);
                                }
                            }
                            selectItemMap.put("exerciseCalories", selectItems);
                        }

                        @Override
                        public void onColorClick(int colorInt) {
                            mWatchfaceHADecalView.setDecalColor("exerciseCalories", colorInt);
                        }
                    });
                    distance.setOnEventClickListener(new WatchfaceEditWidgetFragment.OnEventClickListener() {
                        @Override
                        public void onIconClick(List<SelectItem> selectItems) {
                            for (SelectItem item : selectItems) {
                                if (item.isChecked.get()) {
                                    mWatchfaceHADecalView.addDecal("exerciseDistance", ConvertUtils.drawable2Bitmap(item.iconUrl.get()), item.id.get());
                                    vm.isMove.set(true);
                                }
                            }
                            selectItemMap.put("exerciseDistance", selectItems);
                        }

                        @Override
                        public void onColorClick(int colorInt) {
                            mWatchfaceHADecalView.setDecalColor("exerciseDistance", colorInt);
                        }
                    });
                    activeTime.setOnEventClickListener(new WatchfaceEditWidgetFragment.OnEventClickListener() {
                        @Override
                        public void onIconClick(List<SelectItem> selectItems) {
                            for (SelectItem item : selectItems) {
                                if (item.isChecked.get()) {
                                    mWatchfaceHADecalView.addDecal("exerciseTime", ConvertUtils.drawable2Bitmap(item.iconUrl.get()), item.id.get());
                                    vm.isMove.set(true);
                                }
                            }
                            selectItemMap.put("exerciseTime", selectItems);
                        }

                        @Override
                        public void onColorClick(int colorInt) {
                            mWatchfaceHADecalView.setDecalColor("exerciseTime", colorInt);
                        }
                    });
                    // The four exercise tabs are laid out without equal tab spacing, unlike every
                    // other category.
                    binding.actWatchfaceEditTabLayout.setTabSpaceEqual(false);
                    break;
                case "heartRate":
                    index = 0;
                    if (selectItemMap.get("heartRate") == null)
                        selectItemMap.put("heartRate", vm.initWatchArr(WatchfaceRes.heartRateArr, 4, pos));
                    if (watchfaceHeartRateFragment == null) {
                        watchfaceHeartRateFragment = new WatchfaceEditWidgetFragment(selectItemMap.get("heartRate"), true);
                    } else {
                        if (pos == -1 && mDecalImageGroupMap.get("heartRate") == null) {
                            watchfaceHeartRateFragment.update();
                        }
                    }
                    vm.showDeleteBg.set(false);
                    mTitles.add(getString(R.string.device_ui_module_watch_face_heart_rate));
                    newFragmentList.add(watchfaceHeartRateFragment);
                    watchfaceHeartRateFragment.setOnEventClickListener(new WatchfaceEditWidgetFragment.OnEventClickListener() {
                        @Override
                        public void onIconClick(List<SelectItem> selectItems) {
                            for (SelectItem item : selectItems) {
                                if (item.isChecked.get()) {
                                    mWatchfaceHADecalView.addDecal("heartRate", ConvertUtils.drawable2Bitmap(item.iconUrl.get()), item.id.get());
                                    vm.isMove.set(true);
                                }
                            }
                            selectItemMap.put("heartRate", selectItems);
                        }

                        @Override
                        public void onColorClick(int colorInt) {
                            mWatchfaceHADecalView.setDecalColor("heartRate", colorInt);
                        }
                    });
                    binding.actWatchfaceEditTabLayout.setTabSpaceEqual(true);
                    break;
            }

            // Lists are compared element by element; since fragments are reused instances, opening
            // the same category again yields an equal list and skips rebinding the adapter and
            // tabs.
            if (!newFragmentList.equals(fragmentList)) {
                fragmentList.clear();
                fragmentList.addAll(newFragmentList);
                // Setting the adapter again makes the pager request fragments anew from the
                // refilled fragmentList.
                binding.actWatchfaceEditPage.setAdapter(fragmentStateAdapter);
                // The title array and fragment list passed here have matching order and length, as
                // both were filled together in the switch above.
                binding.actWatchfaceEditTabLayout.setViewPager(binding.actWatchfaceEditPage, mTitles.toArray(new String[mTitles.size()]), this, newFragmentList);
            }
            // Runs on every call, so picking another decal within the same category only moves the
            // pager to that tab.
            binding.actWatchfaceEditPage.setCurrentItem(index);

            // After the pager is set, the multi-tab categories refresh every picker whose decal is
            // not on the preview; pickers with a decal present are left as they are.
            switch (value) {
                case "exercise":
                case "exerciseStep":
                case "exerciseCalories":
                case "exerciseDistance":
                case "exerciseTime":
                    //表盘编辑 - 文字背景编辑图片或改变TabLayout，数据回显
                    if (step != null) {
                        if (mDecalImageGroupMap.get("exerciseStep") == null) {
                            step.update();
                        }
                    }
                    if (calorie != null) {
                        if (mDecalImageGroupMap.get("exerciseCalories") == null) {
                            calorie.update();
                        }
                    }
                    if (distance != null) {
                        if (mDecalImageGroupMap.get("exerciseDistance") == null) {
                            distance.update();
                        }
                    }
                    if (activeTime != null) {
                        if (mDecalImageGroupMap.get("exerciseTime") == null) {
                            activeTime.update();
                        }
                    }
                    break;
                case "clockSecond":
                case "clockMinute":
                case "clockHour":
                case "clock":
                    if(hour !=null){
                        if(mDecalImageGroupMap.get("clockHour") ==null){
                            hour.update();
                        }
                    }
                    if(minute !=null){
                        if(mDecalImageGroupMap.get("clockMinute") ==null){
                            minute.update();
                        }
                    }
                    if(second !=null){
                        if(mDecalImageGroupMap.get("clockSecond") ==null){
                            second.update();
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            DeviceLogger.error("【customize】error", e);
        }
    }


    /**
     * Clears the static background so it does not outlive this screen; the cached lists and titles
     * are cleared only when a background had been set. Unregistering always runs, matching the
     * registration made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (BgDrawable != null) {
            BgDrawable = null;
            selectItemMap.clear();
            fragmentList.clear();
            mTitles.clear();
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * 将结果转交给图片选择器处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker's failures are logged and do not crash the result delivery.
        try {
            ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data);
        } catch (Exception e) {
            DeviceLogger.error("【customize】error", e);
        }
    }

    /**
     * 将权限结果转交给图片选择器处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // As with activity results, picker exceptions are logged and swallowed.
        try {
            ImagePicker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        } catch (Exception e) {
            DeviceLogger.error("【customize】error", e);
        }
    }

    /**
     * Returns the saved face id put by newDaoIntent, or -1 when the Intent has none.
     */
    public int getLoadWatchfaceId(Intent intent) {
        return intent.getIntExtra("customizeData", -1);
    }

    /**
     * Builds an Intent that opens the editor on a locally saved custom face; the id is read back
     * by getLoadWatchfaceId under the same key.
     */
    public static Intent newDaoIntent(Context context, int watchfaceId) {
        Intent data = new Intent(context, WatchfaceEditActivity.class);
        data.putExtra("customizeData", watchfaceId);
        return data;
    }

    /**
     * Builds an Intent for a system face. Each argument is stored under the key that
     * getSystemWatchface reads, and the int becomes the face's paixu index.
     */
    public static Intent newSysIntent(Context context, int systemWatchface, String systemWatchfaceSize, String systemWatchfaceName, String systemWatchfacePagMd5, String systemWatchfacePagUrl, String systemWatchfacePreviewUrl) {
        Intent data = new Intent(context, WatchfaceEditActivity.class);
        data.putExtra("systemWatchface", systemWatchface);
        data.putExtra("systemWatchfaceSize", systemWatchfaceSize);
        data.putExtra("systemWatchfaceName", systemWatchfaceName);
        data.putExtra("systemWatchfacePagMd5", systemWatchfacePagMd5);
        data.putExtra("systemWatchfacePagUrl", systemWatchfacePagUrl);
        data.putExtra("systemWatchfacePreviewUrl", systemWatchfacePreviewUrl);
        return data;
    }

    /**
     * Always returns a new item, even for an Intent built by newDaoIntent; in that case the string
     * fields are null and paixu is -1, which sends onCreate down the custom-face path.
     */
    public WatchFaceSystemOnLine.ProductFaceItem getSystemWatchface(Intent intent) {
        WatchFaceSystemOnLine.ProductFaceItem systemWatchface = new WatchFaceSystemOnLine.ProductFaceItem();
        systemWatchface.byteSize = intent.getStringExtra("systemWatchfaceSize");
        systemWatchface.name = intent.getStringExtra("systemWatchfaceName");
        systemWatchface.packageMd5 = intent.getStringExtra("systemWatchfacePagMd5");
        systemWatchface.packageUrl = intent.getStringExtra("systemWatchfacePagUrl");
        systemWatchface.previewUrl = intent.getStringExtra("systemWatchfacePreviewUrl");
        systemWatchface.paixu = intent.getIntExtra("systemWatchface", -1);
        return systemWatchface;
    }


    /**
     * Serves the fragment instances held in fragmentList instead of creating new ones, so the
     * lazily built pickers keep their state; the item count follows the list's current size.
     */
    private FragmentStateAdapter fragmentStateAdapter = new FragmentStateAdapter(this) {
        @Override
        public int getItemCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment createFragment(int position) {
            return fragmentList.get(position);
        }
    };

}
