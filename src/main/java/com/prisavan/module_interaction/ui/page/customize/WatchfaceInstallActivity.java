/*
 * Shows a preview of one watch face described by intent extras, sends it to the bound device on
 * request, and toggles whether the user has collected it. onCreate rebuilds a ProductFaceItem from
 * the extras through getSystemWatchface, hands it to the WatchfaceInstallModel, and builds one or
 * two preview pages for rivWatchfaceIcon. It then observes the model's state, proLiveData and
 * editState to drive the progress bar, the back button and dialogs. The newSysIntent factories
 * write the extra keys that getSystemWatchface and getSystemWatchfaceId read, so those key strings
 * must stay in step. The model's isSyncSystemTag, cleared while a transfer runs and set after a
 * failure, decides whether back or the finish state may close the screen, and syncSateDeal closes
 * it after a successful sync.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.gzuliyujiang.imagepicker.ImagePicker;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.core.MessageEvent;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceInstallBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.util.DeviceSportDrawableUtil;
import com.prisavan.module_interaction.util.DeviceWatchfaceUtil;
import com.prisavan.module_interaction.util.FormatUtils;
import com.prisavan.module_interaction.util.WatchfaceDialogUtil;
import com.prisavan.module_service.app.Constants;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.bean.WatchfaceCollects;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.dao.remote.WatchFaceSystemOnLine;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceWatchFaceManager;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.DimensionUtils;
import com.prisavan.sdk.bluetoothsdk.core.utils.FileUtils;
import com.lihang.ShadowLayout;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import me.goldze.mvvmhabit.http.NetworkUtil;

import org.greenrobot.eventbus.EventBus;

public class WatchfaceInstallActivity extends MyBaseActivity<BMAC<ActivityWatchfaceInstallBinding, WatchfaceInstallModel>> {

    /**
     * Binding taken from the BMAC in onCreate; every observer, the collect click handler,
     * isShowBackBtnAndUseBtn and onBackPressed read it, so it is only usable once onCreate has
     * reached that assignment.
     */
    private ActivityWatchfaceInstallBinding mBingding;
    /**
     * Extra read once in onCreate; it seeds ProductFaceItem.like, the model's hasCollected flag
     * and the initial collect icon.
     */
    public static final String IS_LIKE = "IS_LIKE";
    /**
     * Extra that, when true, hides the collect icon in the app bar so the collect toggle cannot be
     * reached.
     */
    public static final String IS_SYSTEM = "IS_SYSTEM";
    /**
     * Holds the latest auto-close timer started by syncSateDeal; each call overwrites the
     * reference, and onDestroy disposes whatever is still pending.
     */
    private Disposable disposable;

    @Override
    protected BMAC<ActivityWatchfaceInstallBinding, WatchfaceInstallModel> newAC() {
        // Pairs the install layout with a supplier that builds a WatchfaceInstallModel from the
        // Application, and binds that model to the layout variable BR.vm.
        return new BMAC<>(this, R.layout.activity_watchface_install, null, this, () -> new WatchfaceInstallModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display on while this window is visible, so the screen does not time out while
        // a transfer's progress bar is running.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // All setup runs inside this try; any exception is logged by the catch at the end, and
        // every step after the failing one is skipped, including the observers and the collect
        // handler.
        try {
            WatchfaceInstallModel viewModel = getAc().getViewModel();

            mBingding = getAc().getBinding();
            Intent intent = getIntent();
            // Returns -1 when the launching intent carried no "systemWatchface" extra, for example
            // an intent built by newDaoIntent.
            int systemWatchfaceId = getSystemWatchfaceId(intent);
            boolean isLike = intent.getBooleanExtra(IS_LIKE, false);
            boolean isSystem = intent.getBooleanExtra(IS_SYSTEM, false);
            // paixu is read from the same "systemWatchface" key, so it always equals
            // systemWatchfaceId. Both are -1 when the key is absent.
            WatchFaceSystemOnLine.ProductFaceItem systemWatchface = getSystemWatchface(intent);
            systemWatchface.like = isLike;
            DeviceLogger.info("WFIA isLike: " + isLike + " isSystem: " + isSystem + " systemFaceId: " + systemWatchfaceId + " faceItem: " + systemWatchface);
            // The model keeps this same object; the collect click handler later reads packageUrl,
            // packageMd5, name and the preview URLs from it.
            viewModel.productFaceItem = systemWatchface;
            // Preview pages are built only when an index was passed or the MCU is not Lordanix.
            // llWatchface is made visible only here.
            if (systemWatchface.paixu != -1 || !DeviceConfigManager.getProductConfigs().mcuIsLordanix()) {
                mBingding.llWatchface.setVisibility(View.VISIBLE);
                viewModel.watchfaceId = systemWatchfaceId;
                // byteSize arrives as a string, so null, empty and the literal text "null" are
                // rejected before parsing. Any other non-numeric text would make parseLong throw
                // and end setup in the outer catch.
                if (systemWatchface.byteSize != null && systemWatchface.byteSize.length() > 0 && !systemWatchface.byteSize.equals("null")) {
                    // Strictly greater than 1024: "2048" shows tvBigSize, while "1024" leaves it
                    // in its layout default state.
                    if (Long.parseLong(systemWatchface.byteSize) > 1024) {
                        mBingding.tvBigSize.setVisibility(View.VISIBLE);
                    }
                }
                // getSystemWatchface turns a missing name extra into "", so this branch covers
                // both an absent and an empty name and treats the id as an index into the built-in
                // face array.
                if (systemWatchface.name == null || systemWatchface.name.isEmpty()) {
                    DeviceLogger.info("WFIA onCreate name is null");
                    // Bounds check on the index: with id 3 and an array of length 3 the lookup is
                    // skipped, and viewModel.systemWatchface keeps whatever value it already had.
                    if (systemWatchfaceId >= 0 && DeviceWatchfaceUtil.getSystemWatchfaceArr().length > systemWatchfaceId)
                        viewModel.systemWatchface = DeviceWatchfaceUtil.getSystemWatchfaceArr()[systemWatchfaceId];
                    //表盘缩放比例
                    float percentage = (float) DeviceConfigManager.getProductConfigs().getRadius() / DeviceConfigManager.getProductConfigs().getWidth();

                    List<View> listView = new ArrayList<>();
                    // Builds the single preview page for this branch; it is never followed by an
                    // always-on-display page.
                    View newView = View.inflate(this, R.layout.view_watchface_install_img, null);
                    ImageView iv_watch = newView.findViewById(R.id.iv_watch_face_bg);
                    ImageView ivHuiAod = newView.findViewById(R.id.iv_watch_face_bg_aod);

                    TextView tvSize = newView.findViewById(R.id.tv_size);
                    // The size text is only set when a parseable size string was passed; the
                    // visibility check below then hides the label whenever its text ends up empty.
                    if (systemWatchface.byteSize != null && systemWatchface.byteSize.length() > 0 && !systemWatchface.byteSize.equals("null"))
                        tvSize.setText(FormatUtils.formatFileSize(Long.parseLong(systemWatchface.byteSize)));
                    if (tvSize.getText().toString().equals("")) {
                        tvSize.setVisibility(View.GONE);
                    } else {
                        tvSize.setVisibility(View.VISIBLE);
                    }
                    DeviceLogger.info("WFIA onCreate iconUrl " + Environment.server().BASE_FILE_URL() + DeviceConfigManager.getProductConfigs().getIconUrl());
                    // DeviceSportDrawableUtil paints the large watch body background from the
                    // product config before the face image is placed on it.
                    DeviceSportDrawableUtil.setWatchFaceBg_Big(iv_watch, DeviceConfigManager.getProductConfigs());
                    ImageView iv_watchface_install_img;
                    if (DeviceDifferenceManager.isRectangularScreen()) {
                        // percentage is the config radius divided by width in float arithmetic, so
                        // radius 40 and width 200 give 0.2 rather than integer 0. The converted
                        // 110 dip is then scaled to a fifth before being truncated to int.
                        int radiusRoundedCorners = (int) (DimensionUtils.applyDimension(110, DimensionUtils.Unit.DIP) * percentage);

                        ShadowLayout iv_watch_shadow = newView.findViewById(R.id.iv_watch_shadow);
                        iv_watch_shadow.setCornerRadius(radiusRoundedCorners);
                        iv_watch_shadow.setVisibility(View.VISIBLE);
                        iv_watchface_install_img = newView.findViewById(R.id.iv_watchface_install_img_rectangle);


                        // The always-on shadow uses its own smaller base of 34 dip, scaled by the
                        // same percentage.
                        int radiusRoundedAodCorners = (int) (DimensionUtils.applyDimension(34, DimensionUtils.Unit.DIP) * percentage);

                        ivHuiAod.setBackgroundResource(R.drawable.bg_watchface_install_fang);
                        ShadowLayout iv_watch_shadow_aod = newView.findViewById(R.id.iv_watch_shadow_aod);
                        iv_watch_shadow_aod.setCornerRadius(radiusRoundedAodCorners);
                        iv_watch_shadow_aod.setVisibility(View.VISIBLE);
                        ImageView iv_watchface_install_img_aod = newView.findViewById(R.id.iv_watchface_install_img_rectangle_aod);

                        // Hides the round variants so that only the rectangular frame and its
                        // shadows are left visible.
                        newView.findViewById(R.id.iv_watchface_install_img_round).setVisibility(View.GONE);
                        newView.findViewById(R.id.shadow_watchface_install_img_round).setVisibility(View.GONE);
                        newView.findViewById(R.id.iv_watchface_install_img_round_aod).setVisibility(View.GONE);

                    } else {
                        // Round screens use the round image, a round always-on background, and
                        // hide both ShadowLayouts that only the rectangular path configures.
                        iv_watchface_install_img = newView.findViewById(R.id.iv_watchface_install_img_round);
                        ivHuiAod.setBackgroundResource(R.drawable.bg_watchface_install_yuan);
                        ImageView iv_watchface_install_img_aod = newView.findViewById(R.id.iv_watchface_install_img_round_aod);
                        newView.findViewById(R.id.iv_watch_shadow).setVisibility(View.GONE);
                        newView.findViewById(R.id.iv_watch_shadow_aod).setVisibility(View.GONE);
                    }
                    // Glide treats an Integer model as a drawable resource id, so this loads the
                    // built-in face picked from the array. Memory caching is skipped while disk
                    // caching stays on for every variant.
                    Glide.with(this).load(viewModel.systemWatchface).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_watchface_install_img);
                    // The list holds exactly one page here; rivWatchfaceIcon.setData receives it
                    // next.
                    listView.add(newView);
                    //设置表盘预览图
                    mBingding.rivWatchfaceIcon.setData(listView);

                } else {
                    // With a name present, the raw intent id is stored directly, even -1. The use
                    // handler later tests this value for names beginning with "JW". The float
                    // scale factor is recomputed just after this, the same way as in the other
                    // branch.
                    viewModel.systemWatchface = systemWatchfaceId;
                    //表盘缩放比例
                    float percentage = (float) DeviceConfigManager.getProductConfigs().getRadius() / DeviceConfigManager.getProductConfigs().getWidth();


                    List<View> listView = new ArrayList<>();
                    View newView = View.inflate(this, R.layout.view_watchface_install_img, null);
                    ImageView iv_watch = newView.findViewById(R.id.iv_watch_face_bg);
                    ImageView ivHuiAod = newView.findViewById(R.id.iv_watch_face_bg_aod);

                    TextView tvSize = newView.findViewById(R.id.tv_size);
                    // Starts at 0 so that a missing or "null" size string falls through to the
                    // cache-file check below.
                    long byteSize = 0L;
                    if (systemWatchface.byteSize != null && systemWatchface.byteSize.length() > 0 && !systemWatchface.byteSize.equals("null"))
                        byteSize = Long.parseLong(systemWatchface.byteSize);
                    // Only for AI faces whose passed size is below 1, that is missing, zero or
                    // negative. The size is then taken from the generated zip under the cache
                    // directory.
                    if (byteSize < 1 && systemWatchface.name.contains(Constants.WATCHFACE_AIFACE)) {
                        // Integer division by 1024 truncates: a 5120-byte zip gives 5, and any
                        // file under 1024 bytes gives 0.
                        byteSize = FileUtils.getFileDataLength(new File(Scaffold.getContext().getCacheDir(), "qjs_temp/output/" + systemWatchface.name + ".zip").getAbsolutePath()) / 1024;
                    }
                    // Always sets text in this branch, even for a size of 0, so the label is only
                    // hidden when formatFileSize itself returns an empty string.
                    tvSize.setText(FormatUtils.formatFileSize(byteSize));
                    if (tvSize.getText().toString().equals("")) {
                        tvSize.setVisibility(View.GONE);
                    } else {
                        tvSize.setVisibility(View.VISIBLE);
                    }
                    DeviceLogger.info("WFIA onCreate name noNull iconUrl " + Environment.server().BASE_FILE_URL() + DeviceConfigManager.getProductConfigs().getIconUrl());
                    DeviceSportDrawableUtil.setWatchFaceBg_Big(iv_watch, DeviceConfigManager.getProductConfigs());
                    ImageView iv_watchface_install_img;
                    ImageView iv_watchface_install_img_aod;
                    if (DeviceDifferenceManager.isRectangularScreen()) {
                        // Same corner scaling as the nameless branch: the converted 110 dip times
                        // percentage for the face and 34 dip for the always-on image.
                        int radiusRoundedCorners = (int) (DimensionUtils.applyDimension(110, DimensionUtils.Unit.DIP) * percentage);
                        ShadowLayout iv_watch_shadow = newView.findViewById(R.id.iv_watch_shadow);
                        iv_watch_shadow.setCornerRadius(radiusRoundedCorners);
                        iv_watch_shadow.setVisibility(View.VISIBLE);
                        iv_watchface_install_img = newView.findViewById(R.id.iv_watchface_install_img_rectangle);


                        int radiusRoundedAodCorners = (int) (DimensionUtils.applyDimension(34, DimensionUtils.Unit.DIP) * percentage);
                        ivHuiAod.setBackgroundResource(R.drawable.bg_watchface_install_fang);
                        ShadowLayout iv_watch_shadow_aod = newView.findViewById(R.id.iv_watch_shadow_aod);
                        iv_watch_shadow_aod.setCornerRadius(radiusRoundedAodCorners);
                        iv_watch_shadow_aod.setVisibility(View.VISIBLE);
                        iv_watchface_install_img_aod = newView.findViewById(R.id.iv_watchface_install_img_rectangle_aod);

                        newView.findViewById(R.id.iv_watchface_install_img_round).setVisibility(View.GONE);
                        newView.findViewById(R.id.shadow_watchface_install_img_round).setVisibility(View.GONE);
                        newView.findViewById(R.id.iv_watchface_install_img_round_aod).setVisibility(View.GONE);

                    } else {
                        iv_watchface_install_img = newView.findViewById(R.id.iv_watchface_install_img_round);
                        ivHuiAod.setBackgroundResource(R.drawable.bg_watchface_install_yuan);
                        iv_watchface_install_img_aod = newView.findViewById(R.id.iv_watchface_install_img_round_aod);
                        newView.findViewById(R.id.iv_watch_shadow).setVisibility(View.GONE);
                        newView.findViewById(R.id.iv_watch_shadow_aod).setVisibility(View.GONE);
                    }
                    DeviceLogger.info("WFIA onCreate aodPreViewUrl " + systemWatchface.aodPreviewUrl);

                    // A black placeholder fills the frame until the downloaded preview arrives.
                    Glide.with(this).load(systemWatchface.previewUrl).skipMemoryCache(true).placeholder(R.color.black).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_watchface_install_img);
                    // When the always-on URL equals either of these two fixed forms, it carries no
                    // image name, so the always-on block of the first page is hidden instead of
                    // loading it.
                    if (systemWatchface.aodPreviewUrl.equals("https://static.vendor.example/files/null") || systemWatchface.aodPreviewUrl.equals("https://static.vendor.example/files/")) {
                        newView.findViewById(R.id.rl_watch_install_aod).setVisibility(View.GONE);
                    } else {
                        Glide.with(this).load(systemWatchface.aodPreviewUrl).skipMemoryCache(true).placeholder(R.color.black).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_watchface_install_img_aod);
                    }
                    // The first page is always added. The condition below decides whether a second
                    // page follows.
                    listView.add(newView);
                    // A second page is added only when the always-on URL passes this wider set of
                    // empty-looking checks (ending in "files/" or "/null", or matching the fixed
                    // host prefixes) and the face is not an AI face. An AI face therefore always
                    // shows a single page.
                    if (!(systemWatchface.aodPreviewUrl.endsWith("files/")
                            || systemWatchface.aodPreviewUrl.endsWith("/null")
                            || systemWatchface.aodPreviewUrl.endsWith("https://api.vendor.example/files/")
                            || systemWatchface.aodPreviewUrl.endsWith("//static.vendor.example/files/")
                            || systemWatchface.aodPreviewUrl.contains("https://static.vendor.example/files/null") || systemWatchface.aodPreviewUrl.equals("https://static.vendor.example/files/") || systemWatchface.name.contains(Constants.WATCHFACE_AIFACE))) {
                        // Second page built from the always-on layout, with the same round and
                        // rectangular frame handling as the first page but a 120 dip base radius
                        // for the face shadow.
                        View newView2 = View.inflate(this, R.layout.view_watchface_install_img_aod, null);
                        ImageView iv_watch2 = newView2.findViewById(R.id.iv_watch_face_bg);
                        ImageView ivHuiAod2 = newView2.findViewById(R.id.iv_watch_face_bg_aod);
                        DeviceSportDrawableUtil.setWatchFaceBg_Big(iv_watch2, DeviceConfigManager.getProductConfigs());
                        ImageView iv_watchface_install_img2;
                        ImageView iv_watchface_install_img_aod2;
                        if (DeviceDifferenceManager.isRectangularScreen()) {
                            int radiusRoundedCorners = (int) (DimensionUtils.applyDimension(120, DimensionUtils.Unit.DIP) * percentage);

                            ShadowLayout iv_watch_shadow = newView2.findViewById(R.id.iv_watch_shadow);
                            iv_watch_shadow.setCornerRadius(radiusRoundedCorners);
                            iv_watch_shadow.setVisibility(View.VISIBLE);
                            iv_watchface_install_img2 = newView2.findViewById(R.id.iv_watchface_install_img_rectangle);


                            int radiusRoundedAodCorners = (int) (DimensionUtils.applyDimension(34, DimensionUtils.Unit.DIP) * percentage);
                            ShadowLayout iv_watch_shadow_aod = newView2.findViewById(R.id.iv_watch_shadow_aod);
                            iv_watch_shadow_aod.setCornerRadius(radiusRoundedAodCorners);
                            iv_watch_shadow_aod.setVisibility(View.VISIBLE);

                            iv_watchface_install_img_aod2 = newView2.findViewById(R.id.iv_watchface_install_img_rectangle_aod);

                            newView2.findViewById(R.id.iv_watchface_install_img_round).setVisibility(View.GONE);
                            newView2.findViewById(R.id.shadow_watchface_install_img_round).setVisibility(View.GONE);
                            newView2.findViewById(R.id.iv_watchface_install_img_round_aod).setVisibility(View.GONE);

                        } else {
                            iv_watchface_install_img2 = newView2.findViewById(R.id.iv_watchface_install_img_round);
                            ivHuiAod2.setBackgroundResource(R.drawable.bg_watchface_install_yuan);
                            iv_watchface_install_img_aod2 = newView2.findViewById(R.id.iv_watchface_install_img_round_aod);
                            newView2.findViewById(R.id.iv_watch_shadow).setVisibility(View.GONE);
                            newView2.findViewById(R.id.iv_watch_shadow_aod).setVisibility(View.GONE);
                        }
                        DeviceLogger.info("WFIA onCreate aodPreviewUrl checked " + systemWatchface.aodPreviewUrl);
                        // On this page the two URLs trade places: the normal preview goes into the
                        // small always-on slot, and the always-on preview goes into the main slot
                        // below, so this page features the always-on image.
                        Glide.with(this).load(systemWatchface.previewUrl).skipMemoryCache(true).placeholder(R.color.black).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_watchface_install_img_aod2);
                        if (systemWatchface.aodPreviewUrl != null) {
                            Glide.with(this).load(systemWatchface.aodPreviewUrl).skipMemoryCache(true).placeholder(R.color.black).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_watchface_install_img2);
                        }
                        listView.add(newView2);
                    }
                    // listView holds one or two pages at this point, depending on the checks
                    // above.
                    DeviceLogger.info("WFIA onCreate previewUrl " + systemWatchface.previewUrl);
                    //设置表盘预览图
                    mBingding.rivWatchfaceIcon.setData(listView);
                }
            }

            // initData runs only when an index was passed. It takes paixu, which always matches
            // systemWatchfaceId.
            if (systemWatchface.paixu != -1) {
                viewModel.initData(systemWatchface.paixu);
            }

            // The use case sits inside do-while(false) so that a true result from
            // DialogSupport.checkOTWorking can break out before any device work starts. The finish
            // case closes the screen only when no transfer holds the sync tag.
            viewModel.state.observe(this, state -> {
                switch (state) {
                    case use:
                        do {
                            if (DialogSupport.checkOTWorking(WatchfaceInstallActivity.this)) {
                                break;
                            }
                            // The connection check receives the work as a lambda. Inside it, AI
                            // faces go to systemWatchfaceUse, names not starting with "JW" go to
                            // onlineWatchfaceUse, and "JW" names go to systemWatchfaceUse only
                            // when the model holds an id other than -1; otherwise only a log line
                            // is written.
                            try {
                                //check device
                                DeviceInterceptor.interceptIfNotConnect(WatchfaceInstallActivity.this, () -> {
                                    if (systemWatchface.name.contains(Constants.WATCHFACE_AIFACE)) {
                                        // Hiding the back button before the call also blocks
                                        // onBackPressed until success or failure shows the button
                                        // again.
                                        isShowBackBtnAndUseBtn(false);
                                        viewModel.systemWatchfaceUse();
                                    } else if (!systemWatchface.name.startsWith("JW")) {
                                        isShowBackBtnAndUseBtn(false);
                                        viewModel.onlineWatchfaceUse();
                                    } else {
                                        if (viewModel.systemWatchface != -1) {
                                            isShowBackBtnAndUseBtn(false);
                                            viewModel.systemWatchfaceUse();
                                        } else {
                                            DeviceLogger.info("NewPermissionUtils.requestForWatchface1(this) 已注释掉");
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                // Covers exceptions thrown while the connection check itself runs.
                                // They are logged and shown in the tip dialog with the message
                                // GlobalTaskManager maps from the exception.
                                Logger.Companion.error(null, e);
                                defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                        .setMessageResource(GlobalTaskManager.getErrorMessage(e)).show();
                            }
                        } while (false);
                        break;
                    case finish:
                        // Set true after a failure and false while progress is reported, so a
                        // finish state that arrives mid-transfer leaves the screen open.
                        if (viewModel.isSyncSystemTag) {
                            finish();
                        }
                        break;
                }
            });

            // Transfer progress: a fraction is scaled to percent, so 0.42 draws 42. A running step
            // with null progress resets the bar and shows the tip dialog instead. Every running
            // step clears isSyncSystemTag, which blocks back and the finish state.
            viewModel.proLiveData.observe(this, state -> {
                if (state != null) {
                    switch (state.step) {
                        case running:
                            if (state.progress != null) {
                                mBingding.bodyDoingProgressIndicator.setIndicatorColor(-14776321);
                                mBingding.bodyDoingProgressIndicator.setProgressCompat((int) (state.progress * 100), true);
                            } else {
                                mBingding.bodyDoingProgressIndicator.setProgressCompat(0, false);
                                defaultTipDialog.resetMetadata().show();
                            }
                            viewModel.isSyncSystemTag = false;
                            break;
                        case success:
                            mBingding.bodyDoingProgressIndicator.setProgressCompat(100, true);
                            isShowBackBtnAndUseBtn(true);
                            // Resetting the value to null means a re-registered observer receives
                            // null, which the null check ignores, instead of replaying the final
                            // step.
                            viewModel.proLiveData.setValue(null);
                            break;
                        case fail:
                            // On failure the value is cleared and the back button restored before
                            // one dialog is chosen by error type: downloader, socket, SDK error
                            // codes, or the generic message.
                            viewModel.proLiveData.setValue(null);
                            defaultTipDialog.dismiss();
                            isShowBackBtnAndUseBtn(true);
                            if (state.error instanceof CollectsWatchFaceViewModel.DownloaderException) {
                                defaultTipDialog.resetMetadata().setMessageResource(R.string.device_ui_customize_download_msg).show();
                            } else if (state.error instanceof SocketException) {
                                defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                        .setMessageResource(R.string.base_network_unavailable).show();
                            } else if (state.error instanceof SDKInvokeException) {
                                // SDK errors with code 37 use WatchfaceDialogUtil's error dialog,
                                // code 99901 adds the fail icon to the tip dialog, and all other
                                // codes show the plain message.
                                switch (((SDKInvokeException) state.error).code) {
                                    case 37:
                                        WatchfaceDialogUtil.showErrorDialog(WatchfaceInstallActivity.this, GlobalTaskManager.getErrorMessage(state.error));
                                        break;
                                    case 99901:
                                        defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                                .setMessageResource(GlobalTaskManager.getErrorMessage(state.error)).show();
                                        break;
                                    default:
                                        defaultTipDialog.resetMetadata().setMessageResource(GlobalTaskManager.getErrorMessage(state.error)).show();
                                        break;
                                }
                            } else {
                                defaultTipDialog.resetMetadata().setMessageResource(GlobalTaskManager.getErrorMessage(state.error)).show();
                            }
                            // Clears the install hint and sets the sync tag again, so back and the
                            // finish state can close the screen after a failed transfer.
                            viewModel.installHint.set("");
                            viewModel.isSyncSystemTag = true;
                            break;
                    }
                }
            });

            // Edit and sync outcome: running shows the wait dialog, success hands any result to
            // syncSateDeal, and fail picks its message by whether a device is still connected. In
            // each terminal step the value is cleared to null, so it is not replayed.
            viewModel.editState.observe(this, state -> {
                if (state != null) {
                    switch (state.step) {
                        case running:
                            defaultWaitDialog.show();
                            break;
                        case success:
                            isShowBackBtnAndUseBtn(true);
                            defaultWaitDialog.dismiss();
                            viewModel.editState.setValue(null);
                            if (state.result != null) syncSateDeal(state.result);
                            break;
                        case fail:
                            isShowBackBtnAndUseBtn(true);
                            defaultWaitDialog.dismiss();
                            viewModel.editState.setValue(null);
                            if (DeviceConnectManager.getConnectDevice() != null)
                                defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                        .setMessageResource(GlobalTaskManager.getErrorMessage(state.error)).show();
                            else
                                defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                        .setMessageResource(R.string.device_ui_disconnected_dialog_message).show();
                            // Failure also resets progressLiveData to 0 and sets the sync tag,
                            // allowing back again.
                            viewModel.progressLiveData.setValue(0);
                            viewModel.isSyncSystemTag = true;
                            break;
                        case dismiss:
                            defaultWaitDialog.dismiss();
                            break;
                    }
                }
            });
            // Both ids are read once at creation and captured by the click handler, so later
            // collect requests use these values.
            String userId = SecurityContextHolder.getUser().userInfoId;
            String deviceId = DeviceBindManager.getBindDevice().getDeviceId();
            // Collect toggle. It needs the network, builds a WatchfaceCollects from the model's
            // face item, and then deletes or adds the collect depending on hasCollected.
            mBingding.appBar.setOnAction1ClickListener(new ThrottledClickListener(v -> {
                //喜欢和取消喜欢
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(R.string.base_network_unavailable).show();
                } else {
                    DeviceLogger.info("WFIA onLine install productFaceItem ： " + viewModel.productFaceItem);
                    WatchfaceCollects watchfaceCollectsData = new WatchfaceCollects();
                    watchfaceCollectsData.setBin(viewModel.productFaceItem.packageUrl);
                    // The stored id drops the "onLine_" prefix, for example "onLine_123" becomes
                    // "123". The same id keys the local like update below.
                    watchfaceCollectsData.setId(viewModel.productFaceItem.name.replace("onLine_", ""));
                    // The collect record's name field is filled with the package MD5, not the
                    // display name.
                    watchfaceCollectsData.setName(viewModel.productFaceItem.packageMd5);
                    watchfaceCollectsData.setThumbnail((viewModel.productFaceItem.previewUrl));
                    watchfaceCollectsData.setAodThumbnail((viewModel.productFaceItem.aodPreviewUrl));
                    watchfaceCollectsData.setDeviceType(deviceId);
                    watchfaceCollectsData.setUserId(userId);
                    DeviceLogger.info("WFIA onLine install watchfaceCollectsData " + watchfaceCollectsData);
                    // hasCollected only flips inside the success callbacks, so a failed request
                    // leaves the state unchanged and the next tap repeats the same operation.
                    if (viewModel.hasCollected.get()) {//如果已经收藏了该表盘：
                        DeviceWatchFaceManager.deleteCollectsWatchFace(watchfaceCollectsData)
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                                    DeviceLogger.info("WFIA onLine install deleteCollectsWatchFace  取消收藏");
                                    // Two events go out on each success: the bare constant, and a
                                    // MessageEvent that carries the new collected state (false
                                    // here, true when adding).
                                    EventBus.getDefault().post(WatchfaceRes.UPDATE_WATCH_FACE_COLLECTS);
                                    EventBus.getDefault().post(new MessageEvent(WatchfaceRes.UPDATE_WATCH_FACE_COLLECTS, false));
                                    mBingding.appBar.getAction1Icon().setImageResource(R.drawable.watchface_ic_normal);
                                    // Mirrors the change into the local face table, keyed by id,
                                    // ON_MY_WATCH_FACE plus userId, and device type. It runs on
                                    // the io scheduler, and its failure is only logged, with no
                                    // rollback of the server change.
                                    DatabaseManager.database().watchfaceLocal().updateLike(watchfaceCollectsData.getId(), WatchfaceRes.ON_MY_WATCH_FACE + userId, watchfaceCollectsData.getDeviceType(), false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                                        DeviceLogger.info("WFIA onLine install 取消收藏 本地有安装记录，更新本地安装记录成功");
                                    }, e -> {
                                        DeviceLogger.info("WFIA onLine install 取消收藏 更新本地安装记录失败");
                                    });
                                    viewModel.hasCollected.set(false);
                                }, e -> {
                                    defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                            .setMessageResource(R.string.base_wait_tip_dialog_error).show();
                                    DeviceLogger.error("WFIA onLine install deleteCollectsWatchFace  erro", e);
                                    // The delete failed, so the icon is set back to the collected
                                    // state that still holds.
                                    mBingding.appBar.getAction1Icon().setImageResource(R.drawable.watchface_ic_collected);

                                });
                    } else {
                        // Adding a collect shows a success tip, sets the collected icon and flag,
                        // and then updates the local like flag the same way the delete path does.
                        DeviceWatchFaceManager.putCollectsWatchFace(watchfaceCollectsData).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                            DeviceLogger.info("WFIA onLine install deleteCollectsWatchFace  收藏");
                            EventBus.getDefault().post(WatchfaceRes.UPDATE_WATCH_FACE_COLLECTS);
                            EventBus.getDefault().post(new MessageEvent(WatchfaceRes.UPDATE_WATCH_FACE_COLLECTS, true));
                            defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                    .setMessageResource(R.string.device_ui_module_watch_face_collects_success).show();
                            mBingding.appBar.getAction1Icon().setImageResource(R.drawable.watchface_ic_collected);
                            viewModel.hasCollected.set(true);
                            DatabaseManager.database().watchfaceLocal().updateLike(watchfaceCollectsData.getId(), WatchfaceRes.ON_MY_WATCH_FACE + userId, watchfaceCollectsData.getDeviceType(), true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                                DeviceLogger.info("WFIA onLine install 取消收藏 本地有安装记录，更新本地安装记录成功");

                            }, e -> {
                                DeviceLogger.info("WFIA onLine install 取消收藏 更新本地安装记录失败");
                            });

                        }, e -> {
                            DeviceLogger.error("【customize】onLine install putCollectsWatchFace  erro", e);
                            defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                    .setMessageResource(R.string.base_wait_tip_dialog_error).show();
                            // The add failed, so the icon is set back to not collected.
                            mBingding.appBar.getAction1Icon().setImageResource(R.drawable.watchface_ic_normal);
                        });
                    }
                }
            }));
            // Initial collect state and icon come from IS_LIKE. IS_SYSTEM hides the icon entirely.
            viewModel.hasCollected.set(isLike);
            mBingding.appBar.getAction1Icon().setVisibility(isSystem ? View.GONE : View.VISIBLE);
            mBingding.appBar.getAction1Icon().setImageResource(isLike ? R.drawable.watchface_ic_collected : R.drawable.watchface_ic_normal);

        } catch (Exception e) {
            // Any setup exception ends here and is only logged; the screen stays open with
            // whatever parts were built before it.
            Logger.Companion.error(null, e);
        }
    }

    /**
     * Each success state shows a tip dialog and starts a timer, and both the dialog's dismiss
     * listener and the timer call finish. SYNC_SUCCESS waits 3 seconds, the other two wait 2.
     * SYNC_SUCCESS and CUSTOM_SUCESS also post "UPDATE_WATCH_FACE_DATA" on EventBus, while SUCCESS
     * only closes the screen.
     */
    private void syncSateDeal(WatchfaceInstallModel.SyncSate state) {
        switch (state) {
            case SYNC_SUCCESS:
                DialogSupport.tipDialog(this).resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                        .setMessageResource(R.string.base_wait_tip_dialog_success).setOnDismissListener(s -> {
                            EventBus.getDefault().post("UPDATE_WATCH_FACE_DATA");
                            finish();
                            // The dismiss listener is a Kotlin function type, so the Java lambda
                            // must return Unit.INSTANCE.
                            return Unit.INSTANCE;
                        }).show();
                // Stored so that onDestroy can cancel the timer when the dialog dismissal has
                // already closed the screen.
                disposable = Observable.timer(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            EventBus.getDefault().post("UPDATE_WATCH_FACE_DATA");
                            finish();
                        });
                break;
            case SUCCESS:
                DialogSupport.tipDialog(this).resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                        .setMessageResource(R.string.base_wait_tip_dialog_success).setOnDismissListener(s -> {
                            finish();
                            return Unit.INSTANCE;
                        }).show();
                disposable = Observable.timer(2, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            finish();
                        });

                break;
            case CUSTOM_SUCESS:
                DialogSupport.tipDialog(this).resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                        .setMessageResource(R.string.base_wait_tip_dialog_success).setOnDismissListener(s -> {
                            EventBus.getDefault().post("UPDATE_WATCH_FACE_DATA");
                            finish();
                            return Unit.INSTANCE;
                        }).show();
                disposable = Observable.timer(2, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            EventBus.getDefault().post("UPDATE_WATCH_FACE_DATA");
                            finish();
                        });

                break;
        }
    }

    /**
     * Only the back button changes. INVISIBLE keeps its layout space, and because onBackPressed
     * checks this visibility, hiding the button also locks system back.
     */
    private void isShowBackBtnAndUseBtn(boolean isShow) {
        mBingding.appBar.binding.back.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);

    }

    @Override
    protected void onDestroy() {
        // Cancels a pending auto-close timer from syncSateDeal so that its callback cannot fire
        // after the activity is destroyed.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Forwards the result to the ImagePicker singleton so an image pick started through it
            // can complete; any exception is logged.
            ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data);
        } catch (Exception e) {
            Logger.Companion.error(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Permission results are forwarded to ImagePicker the same way, with exceptions
            // logged.
            ImagePicker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        } catch (Exception e) {
            Logger.Companion.error(e);
        }
    }

    public int getSystemWatchfaceId(Intent intent) {
        // Same key and default as the paixu read in getSystemWatchface.
        return intent.getIntExtra("systemWatchface", -1);
    }

    /**
     * Sets only "customizeData". With no "systemWatchface" extra, the id and paixu both read back
     * as -1 in onCreate, and the name becomes "".
     */
    public static Intent newDaoIntent(Context context, int customizeData) {
        Intent intent = new Intent(context, WatchfaceInstallActivity.class);
        intent.putExtra("customizeData", customizeData);
        return intent;
    }

    /**
     * Same extras as newSysIntent plus IS_LIKE and IS_SYSTEM, so the opened screen starts with the
     * given collect state and icon visibility. Every value is logged.
     */
    public static Intent newSysIntent2(Context context, int systemWatchface, String systemWatchfaceSize, String systemWatchfaceName, String systemWatchfacePagMd5, String systemWatchfacePagUrl, String systemWatchfacePreviewUrl, String systemWatchfacePreviewUrlAod, boolean isLike, boolean isSystem) {
        Intent intent = new Intent(context, WatchfaceInstallActivity.class);
        intent.putExtra("systemWatchface", systemWatchface);
        intent.putExtra("systemWatchfaceSize", systemWatchfaceSize);
        intent.putExtra("systemWatchfaceName", systemWatchfaceName);
        intent.putExtra("systemWatchfacePagMd5", systemWatchfacePagMd5);
        intent.putExtra("systemWatchfacePagUrl", systemWatchfacePagUrl);
        intent.putExtra("systemWatchfacePreviewUrl", systemWatchfacePreviewUrl);
        intent.putExtra("systemWatchfacePreviewUrlAod", systemWatchfacePreviewUrlAod);
        intent.putExtra(IS_LIKE, isLike);
        intent.putExtra(IS_SYSTEM, isSystem);
        DeviceLogger.info("WFIA newSysIntent2 id: " + systemWatchface + " bs: " + systemWatchfaceSize + " name: " + systemWatchfaceName + " md5: " + systemWatchfacePagMd5 + " packUrl: " + systemWatchfacePagUrl + " preUrl: " + systemWatchfacePreviewUrl + " aod: " + systemWatchfacePreviewUrlAod + " like: " + isLike + " isSys: " + isSystem);
        return intent;
    }

    /**
     * Omits IS_LIKE and IS_SYSTEM, which both default to false in onCreate: the collect icon is
     * shown in its not-collected state.
     */
    public static Intent newSysIntent(Context context, int systemWatchface, String systemWatchfaceSize, String systemWatchfaceName, String systemWatchfacePagMd5, String systemWatchfacePagUrl, String systemWatchfacePreviewUrl, String systemWatchfacePreviewUrlAod) {
        Intent intent = new Intent(context, WatchfaceInstallActivity.class);
        intent.putExtra("systemWatchface", systemWatchface);
        intent.putExtra("systemWatchfaceSize", systemWatchfaceSize);
        intent.putExtra("systemWatchfaceName", systemWatchfaceName);
        intent.putExtra("systemWatchfacePagMd5", systemWatchfacePagMd5);
        intent.putExtra("systemWatchfacePagUrl", systemWatchfacePagUrl);
        intent.putExtra("systemWatchfacePreviewUrl", systemWatchfacePreviewUrl);
        intent.putExtra("systemWatchfacePreviewUrlAod", systemWatchfacePreviewUrlAod);
        DeviceLogger.info("WFIA newSysIntent id: " + systemWatchface + " bs: " + systemWatchfaceSize + " name: " + systemWatchfaceName + " md5: " + systemWatchfacePagMd5 + " packUrl: " + systemWatchfacePagUrl + " preUrl: " + systemWatchfacePreviewUrl + " aod: " + systemWatchfacePreviewUrlAod);
        return intent;
    }

    /**
     * A new item is built from the extras on every call. name defaults to "" so the later contains
     * and startsWith calls get a non-null string, while the other string fields stay null when
     * their extras are absent.
     */
    public WatchFaceSystemOnLine.ProductFaceItem getSystemWatchface(Intent intent) {
        WatchFaceSystemOnLine.ProductFaceItem productFaceItem = new WatchFaceSystemOnLine.ProductFaceItem();
        productFaceItem.byteSize = intent.getStringExtra("systemWatchfaceSize");
        productFaceItem.name = intent.getStringExtra("systemWatchfaceName") == null ? "" : intent.getStringExtra("systemWatchfaceName");
        productFaceItem.packageMd5 = intent.getStringExtra("systemWatchfacePagMd5");
        productFaceItem.packageUrl = intent.getStringExtra("systemWatchfacePagUrl");
        productFaceItem.previewUrl = intent.getStringExtra("systemWatchfacePreviewUrl");
        productFaceItem.aodPreviewUrl = intent.getStringExtra("systemWatchfacePreviewUrlAod");
        productFaceItem.paixu = intent.getIntExtra("systemWatchface", -1);
        return productFaceItem;
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called. A hidden back button blocks closing, and a visible
        // one closes only when isSyncSystemTag is true; otherwise the press does nothing.
        if (mBingding.appBar.binding.back.getVisibility() != View.VISIBLE) {
            DeviceLogger.info("WFIA 不可以退出");
        } else if (getAc().getViewModel().isSyncSystemTag) {
            finish();
        }
    }

    @Override
    protected boolean useDefaultSystemBar() {
        // Answers false to the base class's useDefaultSystemBar hook for this screen.
        return false;
    }
}
