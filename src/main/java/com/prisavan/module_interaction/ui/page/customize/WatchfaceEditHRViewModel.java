/*
 * Backs a watch-face editing screen: the user picks a wallpaper or a preset or custom font color,
 * and the view model renders a circular preview, stores the design in the local database and
 * builds payloads for the paired watch. Item taps and color-picker callbacks write the shared
 * fields BgBitmap, fontColor and selectId, which decalView, watchFaceData and saveDao later read,
 * so the preview and the saved record both reflect the last choice. initData reloads a saved
 * design and remembers its image files so the next saveDao can delete them. systemWatchfaceUse
 * installs an online face item by switching to it, composing it from an image, or downloading,
 * checking and uploading its package, and reports through the editState and proLiveData LiveData.
 * In the two named branches the isSyncSystemTag flag keeps a second run from starting while one is
 * in flight.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Size;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prisavan.ai.AiCenter;
import com.prisavan.ai.handler.model.AiDeviceInfo;
import com.prisavan.ai.utils.BitmapUtils;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.widget.ColorPickerView;
import com.prisavan.module_service.app.Constants;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.Watchface;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.dao.remote.WatchFaceSystemOnLine;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.SM;
import com.prisavan.module_service.util.UploadFileUtils;
import com.prisavan.qjs.utils.SFSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CustomWatchface;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Widget;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WidgetType;
import com.prisavan.watchface.Callback;
import com.prisavan.watchface.LordanixWatchSDK;
import com.prisavan.watchface.custom.LordanixCustomWatchface;
import com.prisavan.watchface.custom.widget.Date;
import com.prisavan.watchface.custom.widget.Time;
import com.prisavan.watchface.custom.widget.Week;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.DigestHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.ConvertUtils;
import me.goldze.mvvmhabit.utils.ImageUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds screen state as data-binding observables and LiveData. LiveData.setValue must run on the
 * main thread, which is why each Rx chain here switches to AndroidSchedulers.mainThread() before
 * its subscriber touches state.
 */
public class WatchfaceEditHRViewModel extends MyBaseViewModel {
    /**
     * File path of the background image of the design loaded by initData; saveDao deletes it after
     * writing a new background, and it stays null for a new design.
     */
    private String mDecalBgPath;
    /**
     * File path of the decal loaded by initData, taken from the part of the stored decal string
     * before the WatchfaceRes.ON_MY_WATCH_FACE marker; saveDao deletes it the same way.
     */
    private String mDecalPath;
    /**
     * Item that systemWatchfaceUse installs; it must be set before that call, because its name,
     * packageUrl, packageMd5 and previewUrl are read without a null check on the item itself.
     */
    public WatchFaceSystemOnLine.ProductFaceItem productFaceItem;
    /**
     * Id of the last tapped wallpaper or font item, which equals the item's index in its resource
     * array.
     */
    public int selectId;
    /**
     * Face id sent to the watch by systemWatchfaceUse when the item has no name.
     */
    public int watchfaceId;
    /**
     * Watch image size in pixels, used for picker fills, icon centering in decalView and the
     * payload in watchFaceData. BgBitmap's initializer reads these, and field initializers run in
     * source order, so they must stay declared above it or it would be zoomed to 0 by 0.
     */
    public int watchWidth = 360;
    public int watchHeight = 360;
    /**
     * Thumbnail size; watchFaceData shrinks the decal to 76 pixels less than this and centers it
     * on a thumbnail background of this size.
     */
    public int thumbnailWidth = 360;
    public int thumbnailHeight = 360;
    public int systemWatchface = -1;
    public boolean systemWatchfaceShape = false;
    //当前是否在选择壁纸
    public final ObservableBoolean wallpaperSelect = new ObservableBoolean(true);
    /**
     * True only while the custom color slot (font id 11) is chosen in font mode; both mode
     * commands clear it.
     */
    public final ObservableBoolean showColorPicker = new ObservableBoolean(false);

    //壁纸数据
    public final ObservableArrayList<SelectItem> itemViewModels = new ObservableArrayList<>();

    //字体数据
    public final ObservableArrayList<SelectItem> itemViewFontModels = new ObservableArrayList<>();

    /**
     * Current font color as ARGB, opaque white by default; set from the preset table, either color
     * picker or a loaded record, and read by decalView, watchFaceData and saveDao.
     */
    public final ObservableField<Integer> fontColor = new ObservableField<>(0xffFFFFFF);

    /**
     * Status text shown during install: downloading while the package is fetched, sync once data
     * starts going to the watch.
     */
    public final ObservableField<String> installHint = new ObservableField<>();

    /**
     * Drawable shown as the wallpaper preview; replaced by the picker's circle-cropped fill or by
     * the background Glide loads in initData.
     */
    public final ObservableField<Drawable> bgResource = new ObservableField<>(ResourceUtils.getDrawable(R.drawable.watchface_wallpaper_default_bg));

    /**
     * Gradient stops for the picker view: it starts as transparent to primary color and becomes
     * black, picked color, white after each change on the first picker.
     */
    public final ObservableField<int[]> pickerColor = new ObservableField<>(new int[]{
            0,
            Scaffold.getContext().getResources().getColor(R.color.primary_color)
    });
    //背景底图
    public Bitmap BgBitmap = ImageUtils.zoomBitmap(ConvertUtils.drawable2Bitmap(ResourceUtils.getDrawable(R.drawable.watchface_wallpaper_default_bg)), watchWidth, watchHeight);

    /**
     * Screen navigation events: finish from finishActivity, use from onUserClickListener when the
     * SDK is idle, editSelect after a wallpaper tap.
     */
    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();
    /**
     * Outcome of the install or switch started by systemWatchfaceUse: running, then success with a
     * SyncSate value or fail with the error.
     */
    public final MutableLiveData<ProcessUiState<SyncSate>> editState = new MutableLiveData<>();
    /**
     * Progress bar state: running(fraction) during download and upload, success at the end, fail
     * on network, download, checksum or transfer errors; onUserClickListener also posts a fail
     * here when the SDK is busy.
     */
    public final MutableLiveData<ProcessUiState<?>> proLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();
    /**
     * Guard for systemWatchfaceUse; true means no named install is in progress.
     */
    public boolean isSyncSystemTag = true;
    /**
     * Database row id of the design being edited, 0 for a new one; initData sets it from its
     * argument and saveDao replaces it with the row id the insert returns.
     */
    public long saveId = 0;
    /**
     * Device id of the bound watch, used as the device type when reading and writing local
     * records; stays null when no device is bound.
     */
    public String type;
    /**
     * Id of the signed-in user, read once when the view model is created and used to scope local
     * records.
     */
    public String userId = SecurityContextHolder.getUser().userInfoId;

    /**
     * Success kinds posted to editState: SYNC_SUCCESS after data is sent to the watch, or when the
     * composed branch finds no image; CUSTOM_SUCESS after switching to a face by id or by name.
     */
    public enum SyncSate {
        SYNC_SUCCESS,
        SUCCESS,
        CUSTOM_SUCESS
    }

    public enum ViewModelState {
        finish,
        use,
        editSelect,
        syncWatchface
    }

    /**
     * Shared by both item lists; the current wallpaperSelect mode, not the list that was tapped,
     * decides which list's highlight changes. In wallpaper mode the matching item gets the
     * selected frame and every other item the unselected one.
     */
    OnItemClickListener listeners = selectId -> {
        this.selectId = selectId;
        if (wallpaperSelect.get()) {//选中的壁纸
            for (SelectItem item : itemViewModels) {
                if (item.id.get() == selectId) {
                    item.iconBg.set(ResourceUtils.getDrawable(R.drawable.watchface_wallpaper_selected));
                } else {
                    item.iconBg.set(ResourceUtils.getDrawable(R.drawable.watchface_wallpaper_unselected));
                }
            }
            // editSelect lets the screen apply the chosen wallpaper; this listener itself does not
            // change BgBitmap.
            state.setValue(ViewModelState.editSelect);
        } else {
            //选中的字体
            for (SelectItem item : itemViewFontModels) {
                if (item.id.get() == selectId) {
                    item.iconBg.set(ResourceUtils.getDrawable(R.drawable.watchface_font_color_selected));
                } else {
                    item.iconBg.set(ResourceUtils.getDrawable(R.drawable.watchface_font_color_unselected));
                }
                // Id 11 opens the custom color picker instead of taking a preset; any other id
                // indexes WatchfaceRes.fontColorArr directly, so font ids must stay inside that
                // array. Tapping item 3, for example, sets fontColor to fontColorArr[3] and hides
                // the picker.
                if (selectId != 11) {
                    fontColor.set(WatchfaceRes.fontColorArr[selectId]);
                    showColorPicker.set(false);
                } else {
                    showColorPicker.set(true);
                }
            }
        }
    };

    /**
     * Listener for the first color picker: every change also rebuilds pickerColor as a black,
     * color, white gradient. In wallpaper mode it fills a watch-size bitmap with the color and
     * keeps its circle-cropped copy as BgBitmap and the preview; in font mode it only sets
     * fontColor.
     */
    public final ColorPickerView.OnColorPickerChangeListener colorPickerViewListener = new ColorPickerView.OnColorPickerChangeListener() {
        @Override
        public void onColorChanged(ColorPickerView picker, int color) {
            pickerColor.set(new int[]{
                    0xff000000,
                    color,
                    0xffFFFFFF
            });
            if (wallpaperSelect.get()) {//选中的壁纸
                Bitmap defaultBitmap = Bitmap.createBitmap(watchWidth, watchHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(defaultBitmap);
                canvas.drawColor(color);
                canvas.save();
                canvas.restore();
                // Cropping to a circle makes the preview and the later watch image fit a round
                // face: a 360 by 360 fill gets a 180-pixel corner radius, leaving only the
                // inscribed disc.
                BgBitmap = getCircleBitmap(defaultBitmap);
                bgResource.set(new BitmapDrawable(BgBitmap));
                defaultBitmap.recycle();
            } else {
                fontColor.set(color);
            }
        }

        @Override
        public void onStartTrackingTouch(ColorPickerView picker) {

        }

        @Override
        public void onStopTrackingTouch(ColorPickerView picker) {

        }
    };

    /**
     * Same wallpaper and font handling as the first listener, but it leaves pickerColor unchanged.
     */
    public final ColorPickerView.OnColorPickerChangeListener colorPickerView2Listener = new ColorPickerView.OnColorPickerChangeListener() {
        @Override
        public void onColorChanged(ColorPickerView picker, int color) {
            if (wallpaperSelect.get()) {//选中的壁纸
                Bitmap defaultBitmap = Bitmap.createBitmap(watchWidth, watchHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(defaultBitmap);
                canvas.drawColor(color);
                canvas.save();
                canvas.restore();
                BgBitmap = getCircleBitmap(defaultBitmap);
                bgResource.set(new BitmapDrawable(BgBitmap));
                defaultBitmap.recycle();
            } else {
                fontColor.set(color);
            }
        }

        @Override
        public void onStartTrackingTouch(ColorPickerView picker) {

        }

        @Override
        public void onStopTrackingTouch(ColorPickerView picker) {

        }
    };
    //壁纸数据
    public final ItemBinding<SelectItem> itemViewModelItemBinding = ItemBinding.<SelectItem>of(BR.item, R.layout.rv_watchface_edit_item)
            .bindExtra(BR.listener, listeners);

    //字体数据
    public final ItemBinding<SelectItem> itemViewFontModelItemBinding = ItemBinding.<SelectItem>of(BR.item, R.layout.rv_watchface_edit_item)
            .bindExtra(BR.listener, listeners);

    /**
     * Builds one SelectItem per wallpaper and per font resource, with ids equal to array indices,
     * so a tapped id maps straight back to the arrays. A missing bound device ends the constructor
     * early and leaves type null.
     */
    public WatchfaceEditHRViewModel(@NonNull Application application) {
        super(application);
        // 添加墙纸数据
        for (int i = 0; i < WatchfaceRes.wallpaperArr.length; i++) {
            itemViewModels.add(new SelectItem(i, ResourceUtils.getDrawable(WatchfaceRes.wallpaperArr[i]), ResourceUtils.getDrawable(R.drawable.watchface_wallpaper_unselected)));
        }

        // 添加字体数据
        for (int i = 0; i < WatchfaceRes.fontColorDArr.length; i++) {
            itemViewFontModels.add(new SelectItem(i, ResourceUtils.getDrawable(WatchfaceRes.fontColorDArr[i]), ResourceUtils.getDrawable(R.drawable.watchface_font_color_unselected)));
        }

        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        if (bindDevice == null) {
            return;
        }
        type = bindDevice.deviceId;
    }

    /**
     * Posts use only while SFSDK reports it is not busy; otherwise fails proLiveData with
     * SDKInvokeException(190) so the screen can show the error instead of starting another
     * operation.
     */
    public View.OnClickListener onUserClickListener = v -> {
        if(!SFSDK.getInstance().isBusy()){
            state.setValue(ViewModelState.use);
        }else {
            proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(190)));
        }
    };

    // 换壁纸
    public final BindingCommand wallpaperSelectClickCommand = new BindingCommand(() -> {
        // Each command selects its own mode and hides the picker.
        wallpaperSelect.set(true);
        showColorPicker.set(false);
    });

    // 选字体
    public final BindingCommand fontColorSelectClickCommand = new BindingCommand(() -> {
        wallpaperSelect.set(false);
        showColorPicker.set(false);
    });


    /**
     * Loads a saved design by id, scoped to the current user and device type, on an io thread and
     * applies it on the main thread. The try block only catches errors thrown while building the
     * chain; errors from the query itself are just logged and editState is left unchanged.
     */
    public void initData(int id) {
        try {
            saveId = id;
            DatabaseManager.database().watchfaceLocal().select(id,userId,type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(watchface -> {
                        // saveDao stores the decal as path, marker and timestamp, so the first
                        // split part is the decal file path; a string without the marker yields
                        // the whole string as the path.
                        String[] split = watchface.getDecal().split(WatchfaceRes.ON_MY_WATCH_FACE);
                        mDecalPath = split[0];
                        mDecalBgPath = watchface.getBg();
                        if (getApplication() != null) {
                            // Glide delivers the saved background asynchronously; the preview and
                            // BgBitmap change only when it arrives, so a save before then still
                            // uses the previous BgBitmap.
                            Glide.with(getApplication())
                                    .asBitmap() // 将图片作为 Bitmap 加载
                                    .load(watchface.getBg())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            // 将 Bitmap 转换为 Drawable 并设置给 bgResource
                                            bgResource.set(new BitmapDrawable(resource));
                                            BgBitmap = resource;
                                        }
                                    });
                        }
                        // saveDao writes a single image group holding the font color, so the first
                        // group is read back here.
                        fontColor.set(watchface.getWeight().get(0).getColor());
                    }, err -> Logger.Companion.error(null, err));
        } catch (Exception e) {
            editState.setValue(ProcessUiState.fail(e));
            Logger.Companion.error(null, e);
        }
    }

    //使用系统表盘
    public void systemWatchfaceUse(){
        // Picks one of three install paths from productFaceItem.name: no name switches the watch
        // to watchfaceId; a name containing Constants.WATCHFACE_AIFACE composes a face from a
        // local image; any other name switches to a face already on the watch or downloads and
        // uploads its package. A null productFaceItem throws here and ends in the outer catch.
        try {
            // This branch ignores isSyncSystemTag, so repeated calls each send a new switch
            // request.
            if(productFaceItem.name==null||productFaceItem.name.equals("")){
                editState.setValue(ProcessUiState.running());
                DeviceSDKProxy.setCustomWatchface(watchfaceId).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            editState.setValue(ProcessUiState.success(SyncSate.CUSTOM_SUCESS));
                        }, err -> {
                            Logger.Companion.error(null, err);
                            editState.setValue(ProcessUiState.fail(err));
                        });
            }else {
                if (productFaceItem.name.contains(Constants.WATCHFACE_AIFACE)) {
                    // isSyncSystemTag is cleared when a sync starts and set again only when it
                    // fails, so a later call in either named branch retries only after a failure.
                    if (isSyncSystemTag) {
                        isSyncSystemTag = false;
                        // packageMd5 is passed to getBitmapByPath, so in this branch it is read as
                        // a file path. When no image can be read the call reports SYNC_SUCCESS and
                        // sends nothing, and isSyncSystemTag stays false afterwards.
                        Bitmap bitmap = ImageUtils.getBitmapByPath(productFaceItem.packageMd5);
                        if(bitmap == null){
                            editState.setValue(ProcessUiState.success(SyncSate.SYNC_SUCCESS));
                            return;
                        }
                        AiDeviceInfo aiDeviceInfo = AiCenter.getInstance().getDeviceInfo();
                        // The face is sized to the device AiCenter reports; the background is the
                        // raw image, while the thumbnail is first fitted to the device size and
                        // then cropped, scaled and rounded to the thumbnail size and corner radius
                        // the device reports.
                        LordanixCustomWatchface customWatchface = new LordanixCustomWatchface(aiDeviceInfo.getWidth(), aiDeviceInfo.getHeight());
                        // replace removes every JW_ occurrence in the name, not just a leading
                        // one.
                        customWatchface.setName(productFaceItem.name.replace("JW_",""));
                        customWatchface.setBackgroundImage(bitmap);
                        Bitmap bigBitmap = BitmapUtils.generateFitsizePreviewImage(AiCenter.getInstance().getContext(), bitmap, aiDeviceInfo.getWidth(), aiDeviceInfo.getHeight());
                        Bitmap thumbnail = BitmapUtils.cropAndScaleRoundedImage(bigBitmap, aiDeviceInfo.getThumbnailWidth(), aiDeviceInfo.getThumbnailHeight(), aiDeviceInfo.getThumbnailCornerRadius());
                        customWatchface.setThumbnailImage(thumbnail);

                        // The time widget is centered horizontally 60 pixels from the top; a
                        // 360-wide device with a 200-wide time widget puts it at x 80.
                        Time timeElement = new Time(-0x1);
                        timeElement.setX((aiDeviceInfo.getWidth() - timeElement.getWidth()) / 2);
                        timeElement.setY(60);
                        customWatchface.addWidget(timeElement);

                        int margin = 70;

// 计算日期元素的 Y 坐标
                        int dateY = timeElement.getY() + timeElement.getHeight() + margin;

// 创建日期元素并设置坐标
                        Date dateElement = new Date(-0x1);
                        // The date starts aligned with the time widget and the week sits right
                        // after it; both get their final x positions only once their combined
                        // width is known below.
                        dateElement.setX(timeElement.getX());
                        dateElement.setY(dateY);

// 创建星期元素并设置坐标
                        Week weekElement = new Week(-0x1);
                        weekElement.setX(dateElement.getX() + dateElement.getWidth()); // 设置为日期元素的右侧
                        // The pair is then recentered as one row: with a 360-wide device, a
                        // 100-wide date and an 80-wide week, the date moves to x (360 - 180) / 2 =
                        // 90 and the week to 190. dateY is the time's y plus its height plus the
                        // 70-pixel gap.
                        weekElement.setY(dateY);
// 添加日期元素到表盘中
                        customWatchface.addWidget(dateElement);

// 添加星期元素到表盘中
                        customWatchface.addWidget(weekElement);
         
// 计算日期和星期元素占据的宽度之和
                        int totalWidth = dateElement.getWidth() + weekElement.getWidth() ;

// 计算日期元素的新 X 坐标，使整个日期和星期元素居中显示
                        int dateX = (aiDeviceInfo.getWidth() - totalWidth) / 2;

// 更新日期元素的 X 坐标
                        dateElement.setX(dateX);

// 更新星期元素的 X 坐标
                        weekElement.setX(dateElement.getX() + dateElement.getWidth()); // 设置为日期元素的右侧
                        // syncTemp makes the first progress callback reset the bar to 0 and
                        // reassert the sync hint exactly once before real fractions are shown.
                        AtomicBoolean syncTemp = new AtomicBoolean(true);
                        installHint.set(ResourceUtils.getString(R.string.device_ui_module_watch_face_sync));
                        // Sends the composed face to the bound watch by its MAC address; progress,
                        // success and failure arrive through the callback below, which reports
                        // them on proLiveData and editState.
                        LordanixWatchSDK.getInstance().setCustomWatchface(DeviceBindManager.getBindDevice().deviceMac,customWatchface, new Callback() {
                            @Override
                            public void onError(int code) {        // 上传失败
                                // Re-arming the guard lets the user retry; progress is reset to 0
                                // before the failure is posted so the bar does not stay at its
                                // last fraction.
                                isSyncSystemTag = true;
                                DeviceLogger.error("【WatchfaceEditHRActivity】 install download sync",new SDKInvokeException(code));
                                editState.setValue(ProcessUiState.fail(new SDKInvokeException(code)));
                                proLiveData.setValue(ProcessUiState.running(0f));
                                proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(code)));
                            }
                            @Override
                            public void onProgress(long progress, long total) {
                                // Fraction sent so far: 512 of 2048 gives 0.25.
                                float v = (float) progress / total; // 上传进度
                                if (syncTemp.get()) {
                                    proLiveData.setValue(ProcessUiState.running(0f));
                                    installHint.set(ResourceUtils.getString(R.string.device_ui_module_watch_face_sync));
                                    syncTemp.set(false);
                                }
                                proLiveData.setValue(ProcessUiState.running(v));
                            }
                            @Override
                            public void onSuccess() {
                               // 上传成功
                                DeviceLogger.info("【WatchfaceEditHRActivity】 install download sync success11");
                                proLiveData.setValue(ProcessUiState.success());
                                editState.setValue(ProcessUiState.success(SyncSate.SYNC_SUCCESS));
                                // Records previewUrl under the face name via SM.spSaveString.
                                SM.spSaveString(Scaffold.getContext(),productFaceItem.name,productFaceItem.previewUrl);

                            }
                        });
                        return;
                    }
                }else {
                    if (isSyncSystemTag) {
                        isSyncSystemTag = false;
                        // Asks the watch for the names of its installed faces off the main thread;
                        // a trimmed name match means no download is needed.
                        DeviceSDKProxy.getLordanixCurrentWatchface().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(watchface -> {
                            DeviceLogger.info("【WatchfaceEditHRActivity】 getLordanixCurrentWatchface size:" + watchface);
                            for (String name : watchface) {
                                if (name.trim().equals(productFaceItem.name.trim())) {
                                    DeviceLogger.info("【WatchfaceEditHRActivity】 install download switchSilfiWatchfaceBy:" + productFaceItem.name);
                                    editState.setValue(ProcessUiState.running());
                                    // Switches to the installed face by name; only a failed switch
                                    // re-arms the guard.
                                    DeviceSDKProxy.switchSilfiWatchfaceBy(productFaceItem.name)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(() -> {
                                                editState.setValue(ProcessUiState.success(SyncSate.CUSTOM_SUCESS));
                                            }, err -> {
                                                isSyncSystemTag = true;
                                                editState.setValue(ProcessUiState.fail(err));
                                                Logger.Companion.error("【WatchfaceEditHRActivity】  switchSilfiWatchfaceBy error:", err);
                                            });
                                    // Returning after the first match keeps the download below
                                    // from running for a face that is already installed.
                                    return;
                                }
                            }
                            //下载
                            if (!NetworkUtil.isNetworkAvailable(getApplication())) {
                                isSyncSystemTag = true;
                                proLiveData.setValue(ProcessUiState.fail(new SocketException()));
                                return;
                            }
                            // The package URL is the file server base plus the item's relative
                            // packageUrl.
                            String serverUrl = Environment.server().BASE_FILE_URL();
                            String url = serverUrl + productFaceItem.packageUrl;
                            DeviceLogger.info("【WatchfaceEditHRActivity】 install url:" + url);
                            long startTime = System.currentTimeMillis();
                            installHint.set(ResourceUtils.getString(R.string.device_ui_module_watch_face_downloading));
                            // 使用应用程序的缓存目录作为下载目标目录
                            File zipPath = new File(Scaffold.getContext().getCacheDir(), productFaceItem.name + "temp.zip");
                            // Download progress values go straight to proLiveData. If 60 seconds
                            // pass without a new value the stream ends with a timeout error,
                            // which, like any download error, fails with DownloaderException and
                            // re-arms the guard.
                            UploadFileUtils.downloadFile(url, zipPath.getPath())
                                    .timeout(60, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(value -> {
                                        proLiveData.setValue(ProcessUiState.running(value));
                                    }, error -> {
                                        proLiveData.setValue(ProcessUiState.fail(new DownloaderException()));
                                        DeviceLogger.error("【WatchfaceEditHRActivity】 install download error", error);
                                        isSyncSystemTag = true;
                                    }, () -> {
                                        DeviceLogger.info("【WatchfaceEditHRActivity】 install download time:" + (System.currentTimeMillis() - startTime));
                                        // A completed download can still leave an empty file; that
                                        // counts as a failed download.
                                        if (zipPath.length() < 1) {
                                            DeviceLogger.info("【WatchfaceEditHRActivity】 install download error zipPath is null");
                                            isSyncSystemTag = true;
                                            proLiveData.setValue(ProcessUiState.fail(new DownloaderException()));
                                            return;
                                        }
                                        // The whole package is read into memory, hashed as MD5 hex
                                        // and compared with packageMd5; equals is case-sensitive,
                                        // so both sides must use the same hex case.
                                        byte[] fileBytes = UploadFileUtils.readFile(zipPath);
                                        DeviceLogger.info("【WatchfaceEditHRActivity】install download bytes " + fileBytes.length);
                                        String localMd5 = DigestHelper.INSTANCE.md5()
                                                .digestAsHexString(fileBytes);
                                        if (!localMd5.equals(productFaceItem.packageMd5)) {
                                            DeviceLogger.info("【WatchfaceEditHRActivity】 install download md5 error localMd5" + localMd5);
                                            DeviceLogger.info("【WatchfaceEditHRActivity】 install download md5 error netMd5" + productFaceItem.packageMd5);
                                            isSyncSystemTag = true;
                                            proLiveData.setValue(ProcessUiState.fail(new DownloaderException()));
                                            return;
                                        }
                                        //上传到表盘
                                        AtomicBoolean syncTemp = new AtomicBoolean(true);
                                        DeviceLogger.info("【WatchfaceEditHRActivity】 install download setOnlineWatchface " + productFaceItem.name + ".zip");
                                        // The package is uploaded under the face name plus .zip; a
                                        // completed upload posts SYNC_SUCCESS and then deletes the
                                        // cached zip.
                                        DeviceSDKProxy.setOnlineWatchface(fileBytes, productFaceItem.name + ".zip")
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(progress -> {
                                                    if (syncTemp.get()) {
                                                        proLiveData.setValue(ProcessUiState.running(0f));
                                                        installHint.set(ResourceUtils.getString(R.string.device_ui_module_watch_face_sync));
                                                        syncTemp.set(false);
                                                    }
                                                    proLiveData.setValue(ProcessUiState.running(progress));
                                                }, err -> {
                                                    DeviceLogger.error("【WatchfaceEditHRActivity】 install download sync", err);
                                                    // Re-arming the guard allows a retry; the cached zip
                                                    // is deleted only after a successful upload, so it
                                                    // remains after this failure.
                                                    isSyncSystemTag = true;
                                                    editState.setValue(ProcessUiState.fail(err));
                                                    proLiveData.setValue(ProcessUiState.running(0f));
                                                    proLiveData.setValue(ProcessUiState.fail(err));
                                                }, () -> {
                                                    DeviceLogger.info("【WatchfaceEditHRActivity】 install download sync success");
                                                    proLiveData.setValue(ProcessUiState.success());
                                                    editState.setValue(ProcessUiState.success(SyncSate.SYNC_SUCCESS));
                                                    try {
                                                        if (zipPath != null && zipPath.exists()) {
                                                            zipPath.delete();
                                                        }
                                                    } catch (Exception e) {
                                                        Logger.Companion.error("zipPath.delete() error", e);
                                                    }

                                                });
                                    });
                        }, error -> {
                            // A failed query of installed faces fails both LiveData streams and
                            // re-arms the guard.
                            editState.setValue(ProcessUiState.fail(error));
                            proLiveData.setValue(ProcessUiState.fail(error));
                            DeviceLogger.error("【WatchfaceEditHRActivity】 getLordanixCurrentWatchface error:", error);
                            isSyncSystemTag = true;
                        });
                    }
                }

            }
        } catch (Exception e) {
            // Any exception thrown while starting one of the branches, including a null
            // productFaceItem, fails editState and re-arms the guard so the user can retry.
            editState.setValue(ProcessUiState.fail(e));
            Logger.Companion.error(e);
            isSyncSystemTag = true;
        }
    }

    /**
     * Marks download-side failures on proLiveData: a stream error or timeout, an empty file, or a
     * checksum mismatch. As a non-static inner class each instance also holds a reference to this
     * view model.
     */
    public class DownloaderException extends Exception {

    }

    //自定义表盘拼装图片 传给手表
    public CustomWatchface watchFaceData(Bitmap bitmap) {

        // Builds the custom face payload from the current font color, BgBitmap and the given
        // decal; the date, time and step widgets share one color and are all set to the origin,
        // zero size and style 0.
        int fontColor = this.fontColor.get();
        // The widget color is passed as RGBA, so the alpha byte moves from the top to the bottom:
        // 0xFF112233 gives 0x000000FF from the unsigned shift and 0x11223300 from the left shift,
        // combined into 0x112233FF. The unsigned shift keeps the sign bit from filling the upper
        // bytes.
        int alphaFontColor = fontColor >>> 24 | (fontColor << 8); // ARGB 转为 RGBA

        List<Widget> widgets = new ArrayList<>();
        Widget date = new Widget();
        date.setPosition(new Point());
        date.setStyle(0);
        date.setColor(alphaFontColor);
        date.setSize(new Size(0, 0));
        date.setType(WidgetType.Date);
        widgets.add(date);

        Widget time = new Widget();
        time.setPosition(new Point());
        time.setStyle(0);
        time.setColor(alphaFontColor);
        time.setSize(new Size(0, 0));
        time.setType(WidgetType.Time);
        widgets.add(time);

        Widget step = new Widget();
        step.setPosition(new Point());
        step.setStyle(0);
        step.setColor(alphaFontColor);
        step.setSize(new Size(0, 0));
        step.setType(WidgetType.Step);
        widgets.add(step);

        CustomWatchface customWatchface = new CustomWatchface();
        // Every payload built here uses face id 100.
        customWatchface.setId(100L);

        // 缩略图
        Bitmap DecalBitmap = ImageUtils.zoomBitmap(bitmap, thumbnailWidth - 76, thumbnailHeight - 76);
        Bitmap thumbRes = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.device_ui_watchface_hr_thumbnail_bg));
        thumbRes = ImageUtils.zoomBitmap(thumbRes, thumbnailWidth, thumbnailHeight);
        // With a 360 thumbnail the decal is 284 wide, so centering leaves a 38-pixel border on
        // each side; composeBitmap recycles both inputs, so neither may be used after this line.
        thumbRes = composeBitmap(thumbRes, DecalBitmap);

        // 表盘图片
        Bitmap mBgBitmap2 = ImageUtils.zoomBitmap(BgBitmap, watchWidth -3, watchHeight-3);
        Bitmap outBmp = Bitmap.createBitmap(watchWidth, watchHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outBmp);
        canvas.drawColor(0xFF000000);
        canvas.save();
        canvas.restore();
        Bitmap outBmp2 = composeBitmap(outBmp, mBgBitmap2);

        customWatchface.setImage(outBmp2);
        customWatchface.setThumbnail(thumbRes);
        // Both size fields use the width for both dimensions, which fits the square images built
        // here.
        customWatchface.setSize(new Size(outBmp2.getWidth(), outBmp2.getWidth()));
        customWatchface.setThumbnailSize(new Size(thumbRes.getWidth(), thumbRes.getWidth()));
        customWatchface.setWidgetList(widgets);
        return customWatchface;
    }


    /**
     * Draws bitmap1 at the origin of a new bitmap of its size and bitmap2 centered on it; each
     * offset is half the size difference, rounded down by the shift, and turns negative when
     * bitmap2 is larger, which clips it on both sides. Both inputs are recycled before returning,
     * so callers must pass bitmaps they no longer need.
     */
    private Bitmap composeBitmap(Bitmap bitmap1, Bitmap bitmap2) {
        int width = bitmap1.getWidth();
        int height = bitmap1.getHeight();
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);

        canvas.drawBitmap(bitmap1, 0, 0, null);

        int xOffset = (width - bitmap2.getWidth()) >> 1;
        int yOffset = (height - bitmap2.getHeight()) >> 1;

        canvas.drawBitmap(bitmap2, xOffset, yOffset, null);

        canvas.save();
        canvas.restore();

        // 释放资源
        bitmap1.recycle();
        bitmap2.recycle();

        return newBitmap;
    }


    /**
     * Writes BgBitmap and the given decal to image files, stores a record pointing at them with
     * the font color, user and device type, then deletes the files of the design loaded by
     * initData. The insert runs on an io thread; the deletion runs right after the insert is
     * started, without waiting for its result.
     */
    public void saveDao(Bitmap bitmap) {
        try {
            Watchface watchface = new Watchface();
            // Background and decal go to time-stamped file names in the files directory, so each
            // save writes its own files.
            File file = ImageUtils.convertToFile(BgBitmap, getApplication().getFilesDir().getAbsolutePath(), "decalBg" + System.currentTimeMillis());
            watchface.setBg(file.getAbsolutePath());
            // A non-zero saveId, from initData or an earlier save, is carried into the record; a
            // new design leaves the id unset.
            if(saveId != 0){
                watchface.setId((int) saveId);
            }
            file = ImageUtils.convertToFile(bitmap, getApplication().getFilesDir().getAbsolutePath(), "decal" + System.currentTimeMillis());
            // The marker and timestamp after the path are what initData splits off to recover the
            // decal file path.
            watchface.setDecal(file.getAbsolutePath() + WatchfaceRes.ON_MY_WATCH_FACE + System.currentTimeMillis());
            watchface.setUserId(userId);
            watchface.setDeviceType(type);

            ArrayList<Watchface.ImageGroup> imageGroups = new ArrayList<>();
            Watchface.ImageGroup imageGroup = new Watchface.ImageGroup();
            // One group named time carries the font color; initData reads it back as the first
            // group.
            imageGroup.setColor(fontColor.get());
            imageGroup.setName("time");
            imageGroups.add(imageGroup);

            watchface.setWeight(imageGroups);
            DatabaseManager.database().watchfaceLocal().insert(watchface).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rowId -> {
                        // Keeping the returned row id makes the next save carry it; the
                        // UPDATE_WATCH_FACE_DATA string is posted on EventBus for any subscriber.
                        saveId = rowId;
                        EventBus.getDefault().post("UPDATE_WATCH_FACE_DATA");
                    }, err -> Logger.Companion.error(null, err));
            if (mDecalPath != null) {
                new File(mDecalPath).delete();
            }
            if (mDecalBgPath != null) {
                new File(mDecalBgPath).delete();
            }
        } catch (Exception e) {
            // A failure while writing files is only logged; the caller gets no signal.
            Logger.Companion.error(null, e);
        }
    }

    /**
     * Builds the preview: crops bgBitmap into a circle inside a 360 by 360 square at the top-left
     * and draws the hr_mon, hr_time and steps4 icons over it, each tinted with fontColor. A null
     * input returns null; an exception returns the field BgBitmap rather than the argument.
     */
    public Bitmap decalView(Bitmap bgBitmap) {
        if(bgBitmap == null){
            return null;
        }
        try{
            Bitmap outBitmap = Bitmap.createBitmap(bgBitmap.getWidth(), bgBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(outBitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // The output starts fully transparent so everything outside the circle stays clear.
            canvas.drawARGB(0, 0, 0, 0);
            Rect src = new Rect(0, 0, 360, 360);
            final Rect rect = new Rect(0, 0, 360, 360);
            RectF rectF = new RectF(rect);
            paint.setColor(0xFFFFFFFF);
            // The white rounded rectangle uses half the shorter side of bgBitmap as radius, so a
            // square input gives a full circle; drawing the image with SRC_IN then keeps its
            // pixels only where that shape was painted.
            canvas.drawRoundRect(rectF, bgBitmap.getWidth() > bgBitmap.getHeight() ? bgBitmap.getHeight() / 2f : bgBitmap.getWidth() / 2f, bgBitmap.getWidth() > bgBitmap.getHeight() ? bgBitmap.getHeight() / 2f : bgBitmap.getWidth() / 2f, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // The whole source is scaled into the fixed 360 by 360 destination, whatever its own
            // size.
            canvas.drawBitmap(bgBitmap, new Rect(0, 0, bgBitmap.getWidth(), bgBitmap.getHeight()), src, paint);
            Bitmap bitmapHr = ConvertUtils.drawable2Bitmap(ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_hr_mon));
            bitmapHr = ImageUtils.zoomBitmap(bitmapHr, 78.0f, 70.0f);
            Bitmap bitmapTime = ConvertUtils.drawable2Bitmap(ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_hr_time));
            bitmapTime = ImageUtils.zoomBitmap(bitmapTime, 200.0f, 60.0f);
            Bitmap bitmapSteps = ConvertUtils.drawable2Bitmap(ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_steps4));
            bitmapSteps = ImageUtils.zoomBitmap(bitmapSteps, 82.0f, 34.0f);
            Paint paint1 = new Paint();
            //设置着色器以应用颜色
            paint1.setColorFilter(new PorterDuffColorFilter(fontColor.get(), PorterDuff.Mode.SRC_IN));
            // Icons are centered horizontally on watchWidth: the first 30 pixels from the top, the
            // time centered vertically and the steps 40 pixels above the bottom. At 360 by 360, a
            // 200 by 60 time icon lands at (80, 150) and an 82 by 34 steps icon at (139, 286).
            canvas.drawBitmap(bitmapHr, (watchWidth - bitmapHr.getWidth()) / 2f, 30, paint1);
            paint1.setColorFilter(new PorterDuffColorFilter(fontColor.get(), PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmapTime, (watchWidth - bitmapTime.getWidth()) / 2f, (watchHeight - bitmapTime.getHeight()) / 2f, paint1);
            paint1.setColorFilter(new PorterDuffColorFilter(fontColor.get(), PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmapSteps, (watchWidth - bitmapSteps.getWidth()) / 2f, watchHeight - bitmapSteps.getHeight() - 40, paint1);
            canvas.save();
            canvas.restore();
            return outBitmap;
        }catch (Exception e){
            Logger.Companion.error(null, e);
        }
        return BgBitmap;
    }

    /**
     * Returns a copy of bitmap masked to a circle, or a pill shape when it is not square: a 400 by
     * 300 image gets a 150-pixel corner radius. Null returns null, and any exception returns the
     * input unchanged.
     */
    public Bitmap getCircleBitmap(Bitmap bitmap) {
        if(bitmap == null){
            return null;
        }
        try{
            Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(outBitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = new RectF(rect);
            paint.setColor(0xFFFFFFFF);
            canvas.drawRoundRect(rectF, bitmap.getWidth() > bitmap.getHeight() ? bitmap.getHeight() / 2f : bitmap.getWidth() / 2f, bitmap.getWidth() > bitmap.getHeight() ? bitmap.getHeight() / 2f : bitmap.getWidth() / 2f
                    , paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), src, paint);
            canvas.save();
            canvas.restore();
            return outBitmap;
        }catch (Exception e){
        }
        return bitmap;
    }

    // 回退
    public void finishActivity() {
        // Posts finish for the screen observing state.
        state.setValue(ViewModelState.finish);
    }
}
