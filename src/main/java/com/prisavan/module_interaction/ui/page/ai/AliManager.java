package com.prisavan.module_interaction.ui.page.ai;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.prisavan.ai.AiCenter;
import com.prisavan.ai.event.AiEvent;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_service.bean.Watchface;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.util.DeviceLogger;

import java.io.IOException;
import java.util.ArrayList;

import me.goldze.mvvmhabit.utils.ImageUtils;

/**
 * Watch-initiated AI watch face (MainActivity): while AiCenter turns the AI picture into a face and
 * sends it to the watch, this keeps the picture as the face background and builds the local record
 * (mWatchfaceBean) that MainActivity stores with the name the watch reports once the transfer is done.
 */
public class AliManager {

    /**
     * Layout page the AI face is kept under: the last of the five editor pages (0..4).
     */
    public static int watchFaceMaxIndex = 4;

    public Watchface mWatchfaceBean = new Watchface();

    private Activity activity;
    private AiEvent aiEvent;
    private Bitmap decalBackground;
    private String sourceType = "";

    public AliManager(Activity activity, AiEvent aiEvent) {
        this.activity = activity;
        this.aiEvent = aiEvent;
    }

    /**
     * The AI picture becomes the face background; type tells where it came from ("2": the watch's
     * AI request).
     */
    public void setDecalBackground(Bitmap bitmap, String type) {
        this.decalBackground = bitmap;
        this.sourceType = type;
    }

    /**
     * Builds mWatchfaceBean from the picture: the background file at watch size, the thumbnail file
     * (decal, with WatchfaceRes.ON_MY_WATCH_FACE and a time stamp as the saved faces keep it), the
     * name (AiCenter's watch-face name when none is given), gif, owner and the layout page index.
     * Without a picture nothing is built.
     */
    public void saveData(Context context, Bitmap bitmap, Activity topActivity, String type, String gif, String name, int index) {
        if (bitmap == null) {
            bitmap = decalBackground;
        }
        if (bitmap == null) {
            DeviceLogger.info("AliManager saveData: no AI picture");
            return;
        }
        Context ctx = context != null ? context : (topActivity != null ? topActivity : activity);
        Watchface watchface = new Watchface();
        int watchWidth = DeviceConfigManager.getProductConfigs().getWidth();
        int watchHeight = DeviceConfigManager.getProductConfigs().getHeight();
        try {
            Bitmap bg = ImageUtils.scaledRoundedBitmap(bitmap, watchWidth, watchHeight, DeviceConfigManager.getProductConfigs().getRadius());
            watchface.setBg(ImageUtils.convertToFile(bg, ctx.getFilesDir().getAbsolutePath(), "decalBg" + System.currentTimeMillis()).getAbsolutePath());
            Bitmap thumbnail = ImageUtils.scaledRoundedBitmap(bitmap, DeviceConfigManager.getProductConfigs().getThumbnailWidth(),
                    DeviceConfigManager.getProductConfigs().getThumbnailHeight(), DeviceConfigManager.getProductConfigs().getThumbnailRadius());
            String decalPath = ImageUtils.convertToFile(thumbnail, ctx.getFilesDir().getAbsolutePath(), "decal" + System.currentTimeMillis()).getAbsolutePath();
            watchface.setDecal(decalPath + WatchfaceRes.ON_MY_WATCH_FACE + System.currentTimeMillis());
        } catch (IOException e) {
            DeviceLogger.error("AliManager saveData", e);
            return;
        }
        watchface.setName(name == null || name.isEmpty() ? AiCenter.getInstance().getWatchfaceName() : name);
        watchface.setGif(gif == null ? "" : gif);
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        if (bindDevice != null) {
            watchface.setDeviceType(bindDevice.deviceId);
        }
        watchface.setUserId(SecurityContextHolder.getUser().userInfoId);
        ArrayList<Watchface.ImageGroup> weight = new ArrayList<>();
        Watchface.ImageGroup wallpaper = new Watchface.ImageGroup();
        wallpaper.setId(-1);
        wallpaper.setName(WatchfaceRes.wallpaper);
        wallpaper.setX(-1);
        wallpaper.setY(index);
        weight.add(wallpaper);
        watchface.setWeight(weight);
        mWatchfaceBean = watchface;
        DeviceLogger.info("AliManager saveData type " + type + " source " + sourceType + " name " + watchface.getName());
    }

    /**
     * Drops the picture and the references to the activity (MainActivity.onDestroy).
     */
    public void releaseAliSDK() {
        decalBackground = null;
        activity = null;
        aiEvent = null;
    }
}
