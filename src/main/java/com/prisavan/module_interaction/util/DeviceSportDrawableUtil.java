/*
 * Turns workout progress and device configuration into drawable resources and loads watch-face
 * images into views, keeping no state of its own; every method is static. Three progress methods
 * map a current/target ratio to one of 21 frames of an image set, one set per measure. The watch
 * methods choose an image from screen shape, button count and, for non-round screens, a further
 * device check, and return either a resource id or a Drawable fetched from the application
 * instance. The setWatchFaceBg loaders prefer the config's online URL through Glide and otherwise
 * load the id picked by getBigWatchBgResource or getSmallWatchResource.
 */
package com.prisavan.module_interaction.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prisavan.module_interaction.R;
import com.prisavan.module_service.bean.ProductConfigs;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.DeviceLogger;

import me.goldze.mvvmhabit.base.BaseApplication;

public class DeviceSportDrawableUtil {
    /**
     * Picks one of 21 frames (00 to 20) from progress = current / target, in 5% bands. Example: 37
     * of 100 gives 0.37, which falls in the >= 0.35 band and returns frame 08. The 0.95 band,
     * reaching the target and going past it (95, 100 or 101 of 100) give frame 20.
     */
    public static int getDurationImage(int currentData, int targetData){
        float progress = (float) currentData / (float) targetData;
        // 加载统计背景底图
        int resImageResId = R.drawable.icon_sport_time_00;
        // The quotient above is computed before this check, but float division by zero yields
        // Infinity or NaN rather than throwing, and this return comes before that value is used.
        if(targetData == 0)return  R.drawable.icon_sport_time_00;
        // Zero or negative progress shows the empty frame 00. Any positive progress below 0.05
        // still reaches the last branch and shows frame 01, so a little activity always looks
        // different from none.
        if (progress <= 0.0) resImageResId = R.drawable.icon_sport_time_00;
        else if (progress >= 0.95) resImageResId = R.drawable.icon_sport_time_20;
        else if (progress >= 0.90) resImageResId = R.drawable.icon_sport_time_19;
        else if (progress >= 0.85) resImageResId = R.drawable.icon_sport_time_18;
        else if (progress >= 0.80) resImageResId = R.drawable.icon_sport_time_17;
        else if (progress >= 0.75) resImageResId = R.drawable.icon_sport_time_16;
        else if (progress >= 0.70) resImageResId = R.drawable.icon_sport_time_15;
        else if (progress >= 0.65) resImageResId = R.drawable.icon_sport_time_14;
        else if (progress >= 0.60) resImageResId = R.drawable.icon_sport_time_13;
        else if (progress >= 0.55) resImageResId = R.drawable.icon_sport_time_12;
        else if (progress >= 0.50) resImageResId = R.drawable.icon_sport_time_11;
        else if (progress >= 0.45) resImageResId = R.drawable.icon_sport_time_10;
        else if (progress >= 0.40) resImageResId = R.drawable.icon_sport_time_09;
        else if (progress >= 0.35) resImageResId = R.drawable.icon_sport_time_08;
        else if (progress >= 0.30) resImageResId = R.drawable.icon_sport_time_07;
        else if (progress >= 0.25) resImageResId = R.drawable.icon_sport_time_06;
        else if (progress >= 0.20) resImageResId = R.drawable.icon_sport_time_05;
        else if (progress >= 0.15) resImageResId = R.drawable.icon_sport_time_04;
        else if (progress >= 0.10) resImageResId = R.drawable.icon_sport_time_03;
        else if (progress >= 0.05) resImageResId = R.drawable.icon_sport_time_02;
        else if (progress >= 0) resImageResId = R.drawable.icon_sport_time_01;
        return resImageResId;
    }
    /**
     * Same 5% banding as getDurationImage, resolved against the calorie frame set. The three
     * progress methods repeat the ladder line for line, so a change to the bands has to be made in
     * each of them.
     */
    public static int getCalorieImage(int currentData, int targetData){
        float progress = (float) currentData / (float) targetData;
        // 加载统计背景底图
        int resImageResId = R.drawable.icon_sport_calorie_00;
        if(targetData == 0)return  R.drawable.icon_sport_calorie_00;
        if (progress <= 0.0) resImageResId = R.drawable.icon_sport_calorie_00;
        else if (progress >= 0.95) resImageResId = R.drawable.icon_sport_calorie_20;
        else if (progress >= 0.90) resImageResId = R.drawable.icon_sport_calorie_19;
        else if (progress >= 0.85) resImageResId = R.drawable.icon_sport_calorie_18;
        else if (progress >= 0.80) resImageResId = R.drawable.icon_sport_calorie_17;
        else if (progress >= 0.75) resImageResId = R.drawable.icon_sport_calorie_16;
        else if (progress >= 0.70) resImageResId = R.drawable.icon_sport_calorie_15;
        else if (progress >= 0.65) resImageResId = R.drawable.icon_sport_calorie_14;
        else if (progress >= 0.60) resImageResId = R.drawable.icon_sport_calorie_13;
        else if (progress >= 0.55) resImageResId = R.drawable.icon_sport_calorie_12;
        else if (progress >= 0.50) resImageResId = R.drawable.icon_sport_calorie_11;
        else if (progress >= 0.45) resImageResId = R.drawable.icon_sport_calorie_10;
        else if (progress >= 0.40) resImageResId = R.drawable.icon_sport_calorie_09;
        else if (progress >= 0.35) resImageResId = R.drawable.icon_sport_calorie_08;
        else if (progress >= 0.30) resImageResId = R.drawable.icon_sport_calorie_07;
        else if (progress >= 0.25) resImageResId = R.drawable.icon_sport_calorie_06;
        else if (progress >= 0.20) resImageResId = R.drawable.icon_sport_calorie_05;
        else if (progress >= 0.15) resImageResId = R.drawable.icon_sport_calorie_04;
        else if (progress >= 0.10) resImageResId = R.drawable.icon_sport_calorie_03;
        else if (progress >= 0.05) resImageResId = R.drawable.icon_sport_calorie_02;
        else if (progress >= 0) resImageResId = R.drawable.icon_sport_calorie_01;
        return resImageResId;
    }

    /**
     * Distance variant of the same banding. Going past the target stays at frame 20 (150 of 100
     * gives 1.5), and a negative current over a positive target gives a negative ratio and frame
     * 00. A negative current over a negative target divides to a positive ratio, so -5 of -10
     * gives 0.5 and frame 11.
     */
    public static int getDistanceImage(int currentData, int targetData){
        float progress = (float) currentData / (float) targetData;
        // 加载统计背景底图
        int resImageResId = R.drawable.icon_sport_distance_00;
        if(targetData == 0)return  R.drawable.icon_sport_distance_00;
        if (progress <= 0.0) resImageResId = R.drawable.icon_sport_distance_00;
        else if (progress >= 0.95) resImageResId = R.drawable.icon_sport_distance_20;
        else if (progress >= 0.90) resImageResId = R.drawable.icon_sport_distance_19;
        else if (progress >= 0.85) resImageResId = R.drawable.icon_sport_distance_18;
        else if (progress >= 0.80) resImageResId = R.drawable.icon_sport_distance_17;
        else if (progress >= 0.75) resImageResId = R.drawable.icon_sport_distance_16;
        else if (progress >= 0.70) resImageResId = R.drawable.icon_sport_distance_15;
        else if (progress >= 0.65) resImageResId = R.drawable.icon_sport_distance_14;
        else if (progress >= 0.60) resImageResId = R.drawable.icon_sport_distance_13;
        else if (progress >= 0.55) resImageResId = R.drawable.icon_sport_distance_12;
        else if (progress >= 0.50) resImageResId = R.drawable.icon_sport_distance_11;
        else if (progress >= 0.45) resImageResId = R.drawable.icon_sport_distance_10;
        else if (progress >= 0.40) resImageResId = R.drawable.icon_sport_distance_09;
        else if (progress >= 0.35) resImageResId = R.drawable.icon_sport_distance_08;
        else if (progress >= 0.30) resImageResId = R.drawable.icon_sport_distance_07;
        else if (progress >= 0.25) resImageResId = R.drawable.icon_sport_distance_06;
        else if (progress >= 0.20) resImageResId = R.drawable.icon_sport_distance_05;
        else if (progress >= 0.15) resImageResId = R.drawable.icon_sport_distance_04;
        else if (progress >= 0.10) resImageResId = R.drawable.icon_sport_distance_03;
        else if (progress >= 0.05) resImageResId = R.drawable.icon_sport_distance_02;
        else if (progress >= 0) resImageResId = R.drawable.icon_sport_distance_01;
        return resImageResId;
    }


    /**
     * Picks the round or square small device image, then the three-, two- or one-button picture;
     * any count other than 3 or 2 is shown as one button. A null config gives the round one-button
     * image. The count is an Integer unboxed by ==, so it must be non-null whenever the config is.
     */
    public static int getSmallWatchResource(ProductConfigs config) throws Resources.NotFoundException {
        int resDefault = R.drawable.add_device_yuan_button1; // 默认值
        if (config != null) {
            boolean isRound = config.isRound();
            Integer buttonCnt = config.getButtonCount();
            if(isRound) {
                if (buttonCnt == 3) {
                    resDefault = R.drawable.add_device_yuan_button3;
                } else if (buttonCnt == 2) {
                    resDefault =  R.drawable.add_device_yuan_button2;
                }else {
                    resDefault =  R.drawable.add_device_yuan_button1;
                }
            }else {
                if (buttonCnt == 3) {
                    resDefault =  R.drawable.add_device_fang_button3;
                } else if (buttonCnt == 2) {
                    resDefault =  R.drawable.add_device_fang_button2;
                }else{
                    resDefault =  R.drawable.add_device_fang_button1;
                }
            }
        }
        return resDefault;
    }

    /**
     * Holds its own copy of the mapping in getSmallWatchResource rather than calling it, and
     * resolves the result through the application instance's getDrawable. The two copies have to
     * be edited together to stay consistent.
     */
    public static Drawable getSmallWatchDrawable(ProductConfigs config) throws Resources.NotFoundException {
        int resDefault = R.drawable.add_device_yuan_button1; // 默认值
        if (config != null) {
            boolean isRound = config.isRound();
            Integer buttonCnt = config.getButtonCount();
            if(isRound) {
                if (buttonCnt == 3) {
                    resDefault  = R.drawable.add_device_yuan_button3;
                } else if (buttonCnt == 2) {
                    resDefault  =  R.drawable.add_device_yuan_button2;
                }else {
                    resDefault  =  R.drawable.add_device_yuan_button1;
                }
            }else {
                if (buttonCnt == 3) {
                    resDefault  =  R.drawable.add_device_fang_button3;
                } else if (buttonCnt == 2) {
                    resDefault  =  R.drawable.add_device_fang_button2;
                }else{
                    resDefault  =  R.drawable.add_device_fang_button1;
                }
            }
        }
        return BaseApplication.getInstance().getDrawable(resDefault);
    }
    /**
     * For non-round screens this branches on config.mcuIsLordanix(), whereas getBigWatchBgResource
     * branches on DeviceDifferenceManager.is48Radius(). The same config can therefore resolve to
     * different images in the two methods.
     */
    public static Drawable getBigWatchBgDrawable(ProductConfigs config) throws Resources.NotFoundException {
        int resDefault = R.drawable.watchface_big_yuan_button1; // 默认值
        if (config != null) {
            // Both values are unboxed, isRound by the if and buttonCount by ==, so neither may be
            // null when config is not.
            Boolean isRound = config.isRound();
            Integer buttonCount = config.getButtonCount();
            if(isRound) {
                if (buttonCount == 3) {
                    resDefault =  R.drawable.watchface_big_yuan_button3;
                } else if (buttonCount == 2) {
                    resDefault =  R.drawable.watchface_big_yuan_button2;
                }else {
                    resDefault =  R.drawable.watchface_big_yuan_button1;
                }
            }else {
                // When the MCU check is false the _kw213 set is used. In both square sets any
                // count other than 3 or 2 falls to the one-button image.
                if(config.mcuIsLordanix() ) {
                    if (buttonCount == 3) {
                        resDefault = R.drawable.watchface_big_fang_nor_button3;
                    } else if (buttonCount == 2) {
                        resDefault = R.drawable.watchface_big_fang_button2;
                    }else{
                        resDefault = R.drawable.watchface_big_fang_nor_button1;
                    }
                }else {

                    if (buttonCount == 3) {
                        resDefault = R.drawable.watchface_big_fang_nor_button3_kw213;
                    } else if (buttonCount == 2) {
                        resDefault = R.drawable.watchface_big_fang_nor_button2_kw213;
                    }else{
                        resDefault = R.drawable.watchface_big_fang_nor_button1_kw213;
                    }
                }
            }
        }

        return BaseApplication.getInstance().getDrawable(resDefault);
    }
    /**
     * Resource-id counterpart of getBigWatchBgDrawable. Both setWatchFaceBg_Big loaders use it as
     * the local image when the config has no online URL, and a null config gives the round
     * one-button background.
     */
    public static int getBigWatchBgResource(ProductConfigs config) throws Resources.NotFoundException {
        int resDefault = R.drawable.watchface_big_yuan_button1; // 默认值
        if (config != null) {
            Boolean isRound = config.isRound();
            Integer buttonCount = config.getButtonCount();
            if(isRound) {
                if (buttonCount == 3) {
                    resDefault =  R.drawable.watchface_big_yuan_button3;
                } else if (buttonCount == 2) {
                    resDefault =  R.drawable.watchface_big_yuan_button2;
                }else {
                    resDefault =  R.drawable.watchface_big_yuan_button1;
                }
            }else {
                // Square screens choose between the two image sets with
                // DeviceDifferenceManager.is48Radius(), the same check
                // getConfirmDeviceCenterDrawable uses to pick its big or small square image.
                if(DeviceDifferenceManager.is48Radius()) {
                    if (buttonCount == 3) {
                        resDefault = R.drawable.watchface_big_fang_nor_button3;
                    } else if (buttonCount == 2) {
                        resDefault = R.drawable.watchface_big_fang_button2;
                    }else{
                        resDefault = R.drawable.watchface_big_fang_nor_button1;
                    }
                }else {
                    if (buttonCount == 3) {
                        resDefault = R.drawable.watchface_big_fang_nor_button3_kw213;
                    } else if (buttonCount == 2) {
                        resDefault = R.drawable.watchface_big_fang_nor_button2_kw213;
                    }else {
                        resDefault =  R.drawable.watchface_big_fang_nor_button1_kw213;
                    }
                }

            }
        }
        return resDefault;
    }


    /**
     * Chooses the pairing-screen watch image from shape alone and does not look at the button
     * count. Round screens and a null config get the round image; square screens get the big or
     * small square image depending on is48Radius().
     */
    public static Drawable getConfirmDeviceCenterDrawable(ProductConfigs config) throws Resources.NotFoundException {
        int resDefault = R.drawable.pairing_watchface_img_yuan; // 默认值
        if (config != null) {
            Boolean isRound = config.isRound();
            if (isRound ) {
                resDefault = R.drawable.pairing_watchface_img_yuan;
            }else{
                if(DeviceDifferenceManager.is48Radius()) {
                    resDefault = R.drawable.pairing_watchface_img_fang_big;
                }else {
                    resDefault = R.drawable.pairing_watchface_img_fang_small;
                }
            }
        }
        return  BaseApplication.getInstance().getDrawable(resDefault);
    }


    /**
     * A null config returns without touching the view, so whatever image it held stays. With an
     * online URL Glide loads that URL and shows the shape-matched one-button background if the
     * load fails; without one it loads the local resource from getBigWatchBgResource. Memory
     * caching is skipped and DiskCacheStrategy.ALL keeps both the source data and the decoded
     * result on disk, so each call is served from disk or the source, not from the in-memory
     * cache.
     */
    public static void setWatchFaceBg_Big(ImageView bgImageView, ProductConfigs config){
        if(config == null)return;
        String url = config.getOnlineBigUrl();
        boolean isRound = config.isRound();



            if (url != null ) {
                Glide.with(bgImageView.getContext())
                        .load(url)
                        .error(isRound?R.drawable.watchface_big_yuan_button1:R.drawable.watchface_big_fang_nor_button1)
                        .fallback(isRound?R.drawable.watchface_big_yuan_button1:R.drawable.watchface_big_fang_nor_button1)
                        .skipMemoryCache(true) // 忽略内存缓存
                        .diskCacheStrategy(DiskCacheStrategy.ALL) // 全部缓存到磁盘
                        .into(bgImageView);
            }else {
                int resId = getBigWatchBgResource(config);
                Glide.with(bgImageView.getContext())
                        .load(resId) // 加载资源ID
                        .skipMemoryCache(true) // 忽略内存缓存
                        .diskCacheStrategy(DiskCacheStrategy.ALL) // 全部缓存到磁盘
                        .error(isRound?R.drawable.watchface_big_yuan_button1:R.drawable.watchface_big_fang_nor_button1)
                        .fallback(isRound?R.drawable.watchface_big_yuan_button1:R.drawable.watchface_big_fang_nor_button1)
                        .into(bgImageView);
        }
    }

    /**
     * Loads the same way as setWatchFaceBg_Big, and also sets the shape-matched one-button image
     * as a placeholder, so a default background shows while the load is in progress. The URL is
     * logged first, including when it is null.
     */
    public static void setWatchFaceBg_BigWithPlaceholder(ImageView bgImageView, ProductConfigs config){
        if(config == null)return;
        String url = config.getOnlineBigUrl();
        DeviceLogger.info("setWatchFaceBg_BigWithPlaceholder url"+url);
        boolean isRound = config.isRound();
        if (url != null ) {
            Glide.with(bgImageView.getContext())
                    .load(url)
                    .error(isRound?R.drawable.watchface_big_yuan_button1:R.drawable.watchface_big_fang_nor_button1)
                    .fallback(isRound?R.drawable.watchface_big_yuan_button1:R.drawable.watchface_big_fang_nor_button1)
                    .skipMemoryCache(true) // 忽略内存缓存
                    .placeholder(isRound?R.drawable.watchface_big_yuan_button1:R.drawable.watchface_big_fang_nor_button1)
                    .diskCacheStrategy(DiskCacheStrategy.ALL) // 全部缓存到磁盘
                    .into(bgImageView);
        }else {
            int resId = getBigWatchBgResource(config);
            Glide.with(bgImageView.getContext())
                    .load(resId) // 加载资源ID
                    .skipMemoryCache(true) // 忽略内存缓存
                    .placeholder(isRound?R.drawable.watchface_big_yuan_button1:R.drawable.watchface_big_fang_nor_button1)
                    .diskCacheStrategy(DiskCacheStrategy.ALL) // 全部缓存到磁盘
                    .error(isRound?R.drawable.watchface_big_yuan_button1:R.drawable.watchface_big_fang_nor_button1)
                    .fallback(isRound?R.drawable.watchface_big_yuan_button1:R.drawable.watchface_big_fang_nor_button1)
                    .into(bgImageView);
        }
    }
    /**
     * Reads the same online big-image URL as the large loaders and, without one, falls back to
     * getSmallWatchResource. Unlike them it sets no cache options, so Glide's default memory and
     * disk caching apply.
     */
    public static void setWatchFaceBg_Small(ImageView bgImageView, ProductConfigs config){
        if(config == null)return;
        String url = config.getOnlineBigUrl();
        boolean isRound = config.isRound();
        if (url != null ) {
            Glide.with(bgImageView.getContext())
                    .load(url)
                    .error(isRound?R.drawable.add_device_yuan_button1:R.drawable.add_device_fang_button1)
                    .fallback(isRound?R.drawable.add_device_yuan_button1:R.drawable.add_device_fang_button1)
                    .into(bgImageView);
        }else {
            int resId = getSmallWatchResource(config);
            // Error and fallback here use the small add-device one-button images, not the large
            // backgrounds used by the other two loaders.
            Glide.with(bgImageView.getContext()).load(resId).error(isRound?R.drawable.add_device_yuan_button1:R.drawable.add_device_fang_button1).fallback(isRound?R.drawable.add_device_yuan_button1:R.drawable.add_device_fang_button1).into(bgImageView);
        }

    }
}
