/*
 * Displays a finished workout on a still map for sharing, lets the user change the background, and
 * exports the composed card as an album image, a Facebook or WeChat post, or a screen recording of
 * the route being drawn. Loading runs off the main thread and stores the smoothed workout in the
 * view model. A non-empty track then brings in StillMapFragment, whose onMapReady callback
 * supplies the MapController that the share, map-switch and playback handlers read back from the
 * view model. Playback releases the route in pages every 100 ms and ends in onDrawTrackCompleted,
 * which saves a recording when one is running. Video export runs in order: capture consent,
 * ScreenService foreground binding, recorder start, then playback.
 */
package com.prisavan.module_interaction.ui.page.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionConfig;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.github.gzuliyujiang.imagepicker.ActivityBuilder;
import com.github.gzuliyujiang.imagepicker.CropImageView;
import com.github.gzuliyujiang.imagepicker.ImagePicker;
import com.github.gzuliyujiang.imagepicker.PickCallback;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.core.MainNotificationComponent;
import com.prisavan.module_interaction.core.ScreenService;
import com.prisavan.module_interaction.databinding.ActivityShareGpsWorkoutsBinding;
import com.prisavan.module_interaction.device.GPSTrajectoryOptimizer;
import com.prisavan.module_interaction.device.WorkoutRoute;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.CalendarUtil;
import com.prisavan.module_interaction.ui.page.share.screen_recorder.ScreenRecorder;
import com.prisavan.module_interaction.util.DeviceWorkoutUtil;
import com.prisavan.module_interaction.util.ImageSaveUtil;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.bean.DeviceWorkoutGpsPoint;
import com.prisavan.module_service.bean.DeviceWorkoutLocation;
import com.prisavan.module_service.bean.DeviceWorkoutSuspendedSection;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.device_manager.DeviceWorkoutManager;
import com.prisavan.module_service.kalman.Commons.MapUtils;
import com.prisavan.module_service.map.GeoPoint;
import com.prisavan.module_service.map.GeoPointUtil;
import com.prisavan.module_service.map.MapController;
import com.prisavan.module_service.map.Marker;
import com.prisavan.module_service.map.MarkerMapOverlay;
import com.prisavan.module_service.map.MilestoneIconBuilder;
import com.prisavan.module_service.map.OnStillMapReadyCallback;
import com.prisavan.module_service.map.StillMapFragment;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.UnitUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.HWUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.SystemBarUtil;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceArray;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Implements OnStillMapReadyCallback, so the map fragment gets its starting position from
 * getLocation and delivers its controller to onMapReady. State that outlives a single handler is
 * held in shareTag, the recorder fields and the view model's playSate, video and videoPlayFile
 * values.
 */
public class ShareWorkoutsGpsActivity extends MyBaseActivity<BMAC<ActivityShareGpsWorkoutsBinding, ShareWorkoutsGpsViewModel>> implements OnStillMapReadyCallback {
    /**
     * Intent extra key for the workout id that onCreate passes to loadWorkoutData; LOC below
     * carries the optional Location that is read back into mCurrentLocation.
     */
    private static final String ID = "ShareWorkoutsID";
    private static final String LOC = "ShareWorkoutsLoc";
    /**
     * Request code for the system screen-capture consent screen. onActivityResult starts recording
     * only for this code with RESULT_OK, after it has handed every result to the Facebook callback
     * manager and ImagePicker.
     */
    private static final int REQUEST_CODE_SCREEN_RECORDER = 231;
    /**
     * Caller-supplied position; when it is non-null, getLocation returns it in preference to the
     * first point of the workout.
     */
    private Location mCurrentLocation;
    /**
     * Both handlers are created with the activity but can be used only after their initialize
     * calls in onCreate. Those calls build the Facebook dialog and the WeChat API object that the
     * share methods use.
     */
    private final FacebookSignInHandler facebookSignInHandler = new FacebookSignInHandler();
    private final WeChatSignInHandler weChatSignInHandler = new WeChatSignInHandler();
    /**
     * Set by startScreenCapture and read again in useMediaProjection to turn the consent result
     * into a MediaProjection, so a capture must begin through startScreenCapture.
     */
    private MediaProjectionManager mMediaProjectionManager;
    /**
     * Created lazily by addDisposable; disposableAll clears and nulls it in onDestroy, so the
     * loading and drawing streams stop with the activity.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Active screen recorder; onDrawTrackCompleted and onPause call quit on it.
     */
    private ScreenRecorder mRecorder;
    private ViewRecorder mViewRecorder;
    /**
     * Raised after an external share screen is launched. onStop turns it into a success value on
     * shareSuccess, and the observer in onCreate sets it back to false when it shows the result.
     */
    private boolean shareTag = false;//检查是否已进行过分享操作
    /**
     * Time of the last accepted map-type or route-toggle tap. Both buttons write it, so a tap on
     * either one blocks the other for the same 1000 ms window.
     */
    private long lastCheckUpgradeInfoTime = 0;

    /**
     * Builds the launch intent. The workout id drives loading, while a null location leaves
     * getLocation to fall back to the workout's first point.
     */
    public static Intent newIntent(Context context, String workoutId, Location location) {
        Intent intent = new Intent(context, ShareWorkoutsGpsActivity.class);
        intent.putExtra(ID, workoutId);
        intent.putExtra(LOC, location);
        return intent;
    }

    @Override
    protected BMAC<ActivityShareGpsWorkoutsBinding, ShareWorkoutsGpsViewModel> newAC() {
        // Binds the activity_share_gps_workouts layout and exposes the view model, created through
        // the supplier, to the layout as its vm variable.
        return new BMAC<>(this, R.layout.activity_share_gps_workouts, null, this,
                () -> {
                    return new ShareWorkoutsGpsViewModel(getApplication());
                }, BR.vm);
    }

    @Override
    protected boolean isNoUseBlueActivity() {
        return true;
    }

    @Override
    protected boolean useDefaultSystemBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //清除安全标志，允许截屏与录屏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        // The binding and view model are captured once here and reused by every listener below.
        ActivityShareGpsWorkoutsBinding binding = getAc().getBinding();
        ShareWorkoutsGpsViewModel vm = getAc().getViewModel();
        //加载运动数据
        String workoutID = getIntent().getStringExtra(ID);
        // Loading is asynchronous, so until it completes vm.workoutWithPoint holds no workout, and
        // listeners that read it can run before the data exists.
        loadWorkoutData(workoutID);
        // The location extra may be absent; the result is then null and getLocation uses the
        // workout's own points instead.
        mCurrentLocation = getIntent().getParcelableExtra(LOC);
        // 初始化 Facebook
        facebookSignInHandler.initialize();
        // Registration must come before any share tap, since share and shareMoments call methods
        // on the API object that initialize creates.
        weChatSignInHandler.initialize();

        // Below Android 14 the recording service is bound up front. From Android 14 on, a
        // media-projection foreground service may start only after the user grants capture
        // consent, so onActivityResult binds it instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            bindService(new Intent(this, ScreenService.class), mServiceConnection, BIND_AUTO_CREATE);
        }

        binding.appBar.setOnBackClickListener(v -> {
            finish();
        });

        // 选择本地自定义背景
        binding.shareCameraBg.setOnClickListener(new ThrottledClickListener(v -> {
            // The camera opens only after the permission request completes; if the request fails,
            // the error is logged and nothing opens.
            NewPermissionUtils.requestForShareWorkouts1(ShareWorkoutsGpsActivity.this)
                    .subscribe(() -> {
                        ImagePicker.getInstance().startCamera(ShareWorkoutsGpsActivity.this, true, new PickCallback() {
                            @Override
                            public void onPermissionDenied(String[] permissions, String msg) {
                                ToastUtils.showShort(msg);
                            }

                            @Override
                            public void cropConfig(ActivityBuilder builder) {
                                // Crops to a fixed 343:467 rectangle with single-touch editing,
                                // the same ratio the gallery path uses.
                                builder.setMultiTouchEnabled(false)
                                        .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                                        .setFixAspectRatio(true)
                                        .setAspectRatio(343, 467);
                            }

                            @Override
                            public void onCropImage(Uri imageUri) {
                                // The cropped image replaces the background directly and bgIndex
                                // is left unchanged, so the next-page button continues from the
                                // previous built-in background.
                                binding.ivBg.setImageURI(imageUri);
                            }
                        });
                    }, throwable -> {
                        Logger.Companion.error(null, throwable);
                    });
        }));

        // 选择相册背景
        binding.shareAlbumBg.setOnClickListener(new ThrottledClickListener(v -> {
            // Unlike the camera path, no permission request comes before the gallery opens. The
            // picker reports a refusal through onPermissionDenied, which logs the message and
            // shows it as a toast.
            ImagePicker.getInstance().startGallery(this, true, new PickCallback() {
                @Override
                public void onPermissionDenied(String[] permissions, String msg) {
                    Logger.Companion.info("[ShareWorkoutsGpsActivity] onPermissionDenied:" + msg);
                    ToastUtils.showShort(msg);
                }

                @Override
                public void cropConfig(ActivityBuilder builder) {
                    // Same 343:467 crop as the camera path, with auto-zoom turned off.
                    builder.setMultiTouchEnabled(false)
                            .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                            .setFixAspectRatio(true)
                            .setAutoZoomEnabled(false)
                            .setAspectRatio(343, 467);

                }

                @Override
                public void onCropImage(Uri imageUri) {
                    binding.ivBg.setImageURI(imageUri);
                }
            });
        }));

        // 切换背景
        binding.sharePageNext.setOnClickListener(v -> {
            // Cycles through the built-in backgrounds and wraps back to the start: with three
            // entries, the index goes 0, 1, 2, 0.
            vm.bgIndex = vm.bgIndex + 1;
            if (vm.bgIndex >= vm.bgArr.length) {
                vm.bgIndex = 0;
            }
            setImage(binding.ivBg, vm.bgArr[vm.bgIndex]);
        });

        // FB分享
        binding.shareFacebook.setOnClickListener(new ThrottledClickListener(v -> {
            LinearLayout linearLayout = binding.shareThumbnail;
            // With more than one location, the map snapshot is placed in shareIvBg only while
            // vm.getBitmap renders shareThumbnail, and it is cleared right after. If no controller
            // exists yet, the tap does nothing. With one location or none, the thumbnail is
            // rendered without a snapshot.
            if (hasMultipleLocations(vm)) {
                if (vm.mapController != null) {
                    vm.mapController.snapshot(bitmap -> {
                        binding.shareIvBg.setImageBitmap(bitmap);
                        facebookSignInHandler.share(vm.getBitmap(linearLayout));
                        binding.shareIvBg.setImageBitmap(null);
                    });
                }
            } else {
                facebookSignInHandler.share(vm.getBitmap(linearLayout));
            }
        }));

        // 微信分享
        binding.shareWechat.setOnClickListener(new ThrottledClickListener(v -> {
            LinearLayout linearLayout = binding.shareThumbnail;
            // Same snapshot, render, clear order as the Facebook button, followed by a WeChat chat
            // share.
            if (hasMultipleLocations(vm)) {
                if (vm.mapController != null) {
                    vm.mapController.snapshot(bitmap -> {
                        binding.shareIvBg.setImageBitmap(bitmap);
                        weChatSignInHandler.share(vm.getBitmap(linearLayout));
                        binding.shareIvBg.setImageBitmap(null);
                    });
                }

            } else {
                weChatSignInHandler.share(vm.getBitmap(linearLayout));
            }
        }));

        // 微信朋友圈分享
        binding.shareWechatMoments.setOnClickListener(new ThrottledClickListener(v -> {
            LinearLayout linearLayout = binding.shareThumbnail;
            // Same order again, sent to WeChat Moments through shareMoments.
            if (hasMultipleLocations(vm)) {
                if (vm.mapController != null) {
                    vm.mapController.snapshot(bitmap -> {
                        binding.shareIvBg.setImageBitmap(bitmap);
                        weChatSignInHandler.shareMoments(vm.getBitmap(linearLayout));
                        binding.shareIvBg.setImageBitmap(null);
                    });
                }
            } else {
                weChatSignInHandler.shareMoments(vm.getBitmap(linearLayout));
            }
        }));

        // 切换地图类型
        binding.shareMapSwitch.setOnClickListener(v -> {
            // Ignored until the map is ready, because the type change goes through the controller
            // that onMapReady stores.
            if (vm.mapController == null) {
                return;
            }
            int currentState = vm.mapType;
            // Skips taps that DateUtils.isOuterIntervalFromNow rejects for the 1000 ms window
            // since lastCheckUpgradeInfoTime; the route-toggle button shares this window.
            if (!DateUtils.isOuterIntervalFromNow(1000, lastCheckUpgradeInfoTime)) {
                DeviceLogger.info("【shareMapSwitch - 切换地图】检查过于频繁忽略操作");
                return;
            }
            lastCheckUpgradeInfoTime = System.currentTimeMillis();

            // Toggles between map types 1 and 2 and keeps vm.mapType in step with the controller;
            // any other stored value leaves both unchanged.
            if (currentState == 1) {
                vm.mapController.setMapType(2);
                vm.mapType = 2;
            } else if (currentState == 2) {
                vm.mapController.setMapType(1);
                vm.mapType = 1;
            }
            // After a type change isLocus is forced back to true, so the next route-toggle tap
            // takes the pointLocusLocation branch.
            if (!vm.isLocus.get()) {
                vm.isLocus.set(!vm.isLocus.get());
            }
        });

        // 路线显示与隐藏
        binding.shareMapLocus.setOnClickListener(new ThrottledClickListener(v -> {
            Logger.Companion.info(vm.isLocus);
            // Needs the map controller, since both branches redraw through it.
            if (vm.mapController == null) {
                return;
            }

            if (!DateUtils.isOuterIntervalFromNow(1000, lastCheckUpgradeInfoTime)) {
                DeviceLogger.info("【shareMapLocus - 隐藏地图】检查过于频繁忽略操作");
                return;
            }
            lastCheckUpgradeInfoTime = System.currentTimeMillis();

            // When isLocus is true, the tap calls pointLocusLocation and hides the map-type
            // switch. When it is false, the tap calls pointLocation and shows the switch again
            // unless a view-model flag keeps it hidden. The flag is flipped afterwards, so
            // successive taps alternate between the two.
            if (vm.isLocus.get()) {
                vm.pointLocusLocation(vm.workoutWithPoint.get(), vm.mapController);
                binding.shareMapSwitch.setVisibility(View.GONE);
            } else {
                vm.pointLocation(vm.workoutWithPoint.get(), vm.mapController);
                if (!vm.isHuaweiMap.get()) {
                    binding.shareMapSwitch.setVisibility(View.VISIBLE);
                }
            }
            vm.isLocus.set(!vm.isLocus.get());
            DeviceLogger.info("【shareMapLocus - viewModel.isLocus==" + vm.isLocus + "");
        }));

        //播放轨迹动画
        binding.appBar.setOnAction2ClickListener(new ThrottledClickListener(view -> {
            // Replays the route animation without recording. videoPlay gets null, so
            // onDrawTrackCompleted saves nothing and only brings the play button back.
            binding.ivPlay.setVisibility(View.GONE);
            videoPlay(null);
            File dest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "shareWorkoutsVideo" + System.currentTimeMillis() + ".mp4");
            Logger.Companion.info(dest);
        }));



        //点击播放事件
        binding.ivPlay.setOnClickListener(new ThrottledClickListener(v -> {
            // Same as the app-bar play action: the button stays hidden during the animation until
            // onDrawTrackCompleted shows it again.
            binding.ivPlay.setVisibility(View.GONE);
            videoPlay(null);
        }));

        // 分享至相册
        binding.appBar.setOnAction1ClickListener(new ThrottledClickListener(v -> {
            try {
                // Saving first requests the needed permissions, and all the work happens in the
                // completion callback. Both a failed request and a synchronous exception are only
                // logged.
                NewPermissionUtils.requestForShareWorkouts3(ShareWorkoutsGpsActivity.this)
                        .subscribe(() -> {
                            boolean check = false;
                            // The video path is taken when playback has set vm.video and the track
                            // has more than one location or more than one entry in workoutPoints.
                            // Once this path is chosen, no image is saved. If the animation is
                            // still running (playSate is false), the tap does nothing at all.
                            if (vm.video.get()) {
                                if (vm.workoutWithPoint.get().workoutLocations.size() > 1 || (vm.workoutWithPoint.get().workoutPoints != null && vm.workoutWithPoint.get().workoutPoints.size() > 1)) {
                                    check = true;
                                    if (vm.playSate) {
                                        // No recording exists yet, so a capture is started. The
                                        // recording is produced after onActivityResult and saved
                                        // in onDrawTrackCompleted.
                                        if (vm.videoPlayFile == null) {
                                            startScreenCapture();
                                            return;
                                        }
                                        // A recording already exists, so it is copied to a new
                                        // time-stamped file in DCIM and registered through
                                        // ImageSaveUtil.saveVideo. If the copy fails, the stale
                                        // file reference is dropped and a fresh capture begins.
                                        File dest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath(), "shareWorkoutsVideo" + System.currentTimeMillis() + ".mp4");
                                        boolean copy = vm.copyFile(vm.videoPlayFile.getAbsolutePath(), dest.getAbsolutePath());
                                        if (copy) {
                                            DeviceLogger.info("424");
                                            ImageSaveUtil.saveVideo(ShareWorkoutsGpsActivity.this, dest);
                                            defaultTipDialog.resetMetadata()
                                                    .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                                    .setMessageResource(R.string.app_main_workouts_gps_save_data_success).show();
                                        } else {
                                            vm.videoPlayFile = null;
                                            defaultTipDialog.resetMetadata()
                                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                                    .setMessageResource(R.string.app_main_workouts_gps_save_data_failed).show();
                                            startScreenCapture();

                                        }
                                    }
                                }
                                //判断用户分享小于 2 个点不使用播放方式
                            }
                            // Image path, used whenever the video conditions above did not hold.
                            if (!check) {
                                LinearLayout ll = binding.shareThumbnail;
                                /*
                                 * 低于2个定位点的情况不显示地图
                                 */
                                if (vm.workoutWithPoint.get().workoutLocations.size() <= 1) {
                                    Bitmap bitmap = vm.getBitmap(ll);
                                    Uri saveImageUri = ImageSaveUtil.saveAlbum(ShareWorkoutsGpsActivity.this, bitmap, Bitmap.CompressFormat.JPEG, 100, true);
                                    if (saveImageUri != null) {
                                        defaultTipDialog.resetMetadata()
                                                .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                                .setMessageResource(R.string.app_main_workouts_gps_save_data_success).show();
                                    } else {
                                        defaultTipDialog.resetMetadata()
                                                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                                .setMessageResource(R.string.app_main_workouts_gps_save_data_failed).show();
                                    }
                                } else {
                                    // With a route, the map snapshot is shown in shareIvBg while
                                    // the thumbnail is rendered and saved, and then cleared.
                                    // Without a controller nothing is saved.
                                    if (vm.mapController != null) {
                                        vm.mapController.snapshot(
                                                bitmap -> {
                                                    binding.shareIvBg.setImageBitmap(bitmap);
                                                    Uri saveImageUri = ImageSaveUtil.saveAlbum(ShareWorkoutsGpsActivity.this, vm.getBitmap(ll), Bitmap.CompressFormat.JPEG, 100, true);
                                                    if (saveImageUri != null) {
                                                        defaultTipDialog.resetMetadata()
                                                                .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                                                .setMessageResource(R.string.app_main_workouts_gps_save_data_success).show();
                                                    } else {
                                                        defaultTipDialog.resetMetadata()
                                                                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                                                .setMessageResource(R.string.app_main_workouts_gps_save_data_failed).show();
                                                    }
                                                    binding.shareIvBg.setImageBitmap(null);
                                                });
                                    }
                                }
                            }
                        }, throwable -> {
                            Logger.Companion.error(null, throwable);
                        });
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }));

        // The display size in pixels is stored on the view model. useMediaProjection records at 80
        // percent of it, and useViewBitmap passes the full size to ViewRecorder.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        vm.width = display.getWidth();
        vm.height = display.getHeight();
        // Starts with no recording, so the first video save always goes through a fresh capture.
        vm.videoPlayFile = null;
        // Only the success step is handled. LiveData observers are inactive while the activity is
        // stopped, so a success posted in onStop is shown when the user returns. Setting the value
        // back to null keeps it from being shown twice.
        vm.shareSuccess.observe(this, status -> {
            if (status == null) {
                return;
            }
            switch (status.step) {
                case success: {
                    shareTag = false;
                    vm.shareSuccess.setValue(null);
                    defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                            .setMessageResource(R.string.scaffold_feedback_successful).show();
                    break;
                }
            }
        });

        // 数据加载进度
        vm.state.observe(this, state -> {
            if (state == null) {
                return;
            }
            switch (state.step) {
                case running: {
                    vm.state.setValue(null);
                    defaultWaitDialog.show();
                    break;
                }
                case success:
                    vm.state.setValue(null);
                    defaultWaitDialog.dismiss();
                    if (vm.workoutWithPoint.get().workoutLocations == null || vm.workoutWithPoint.get().workoutLocations.size() < 1 || !DeviceWorkoutUtil.isWorkoutTypeWithDistance(vm.workoutType.get())) {
                        setImage(binding.ivBg, vm.bgArr[vm.bgIndex]);
                    }
                    break;
                case fail: {
                    vm.state.setValue(null);
                    defaultWaitDialog.dismiss();
                    break;
                }
            }
        });
    }

    /**
     * Reads the workout on the io scheduler and smooths its route with
     * WorkoutRoute.pathSmoothTrack. On the main thread it stores the result in the view model and
     * lets updateMapDisplay decide whether a map is needed. The try block covers only the building
     * of the chain. The subscription is kept in mCompositeDisposable, so onDestroy cancels it.
     */
    private void loadWorkoutData(String workoutID) {
        try {
            addDisposable(DeviceWorkoutManager.find(workoutID)
                    .map(WorkoutRoute.INSTANCE::pathSmoothTrack)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(workoutWithPoint -> {
                        getAc().getViewModel().setWorkoutWithPoint(workoutWithPoint);
                        updateMapDisplay();
                    }));
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

    /**
     * Adds the map only when the workout has locations or GPS points. hasTrack is raised first,
     * then StillMapFragment replaces map_container and later reports back through onMapReady.
     */
    private void updateMapDisplay() {
        ShareWorkoutsGpsViewModel vm = getAc().getViewModel();
        if (isEmptyTrack(vm)) {
            return;
        }
        vm.hasTrack.set(true);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.map_container, StillMapFragment.class, null)
                .commit();
    }
    /**
     * True when there is no workout, or when both workoutLocations and workoutGpsPoints are null
     * or empty; one non-empty list is enough for a track. The view model's holder may itself be
     * null.
     */
    private boolean isEmptyTrack(ShareWorkoutsGpsViewModel vm) {
        DeviceWorkoutWithPoint workoutWithPoint = vm.workoutWithPoint != null ? vm.workoutWithPoint.get() : null;
        if (workoutWithPoint == null) return true;
        if (workoutWithPoint.workoutLocations == null && workoutWithPoint.workoutGpsPoints == null) return true;
        return (workoutWithPoint.workoutLocations == null || workoutWithPoint.workoutLocations.isEmpty())
                && (workoutWithPoint.workoutGpsPoints == null || workoutWithPoint.workoutGpsPoints.isEmpty());
    }


    /**
     * Decides whether sharing includes a map snapshot. Only workoutLocations with two or more
     * entries counts, so a workout with GPS points but at most one location is shared without a
     * snapshot.
     */
    private boolean hasMultipleLocations(ShareWorkoutsGpsViewModel vm) {
        DeviceWorkoutWithPoint workoutWithPoint = vm.workoutWithPoint.get();
        return workoutWithPoint != null && workoutWithPoint.workoutLocations != null
                && workoutWithPoint.workoutLocations.size() > 1;
    }

    /**
     * Asks the system for capture consent, and the answer arrives in onActivityResult under
     * REQUEST_CODE_SCREEN_RECORDER. From API 34 the consent intent is built from a config that
     * requests the whole default display.
     */
    private void startScreenCapture() {
        mMediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (Build.VERSION.SDK_INT >= 34){
            MediaProjectionConfig mediaprojectionConfig = MediaProjectionConfig.createConfigForDefaultDisplay(); //capture entire screen
            Intent intent = mMediaProjectionManager.createScreenCaptureIntent(mediaprojectionConfig);
            startActivityForResult(intent, REQUEST_CODE_SCREEN_RECORDER);
        } else {
            startActivityForResult(mMediaProjectionManager.createScreenCaptureIntent(), REQUEST_CODE_SCREEN_RECORDER);
        }
    }

    /**
     * Loads a drawable resource into the view unless the activity is finishing or destroyed, since
     * Glide refuses to start a load for a destroyed activity.
     */
    private void setImage(ImageView imageView, int id) {
        Context context = imageView.getContext();
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        // Caching is off both in memory and on disk. The background at the current vm.bgIndex
        // stands in as the placeholder, error and fallback drawable.
        Glide.with(context)
                .load(id)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(ResourceUtils.getDrawable(getAc().getViewModel().bgArr[getAc().getViewModel().bgIndex]))
                .placeholder(ResourceUtils.getDrawable(getAc().getViewModel().bgArr[getAc().getViewModel().bgIndex]))
                .fallback(ResourceUtils.getDrawable(getAc().getViewModel().bgArr[getAc().getViewModel().bgIndex]))
                .into(imageView);
    }
	
	/**
	 * Handing off to a share target stops this activity. If a share was launched, a success value
	 * is posted here and shown by the shareSuccess observer once the activity starts again.
	 */
	@Override
    protected void onStop() {
        super.onStop();
        if (shareTag) {
            ShareWorkoutsGpsViewModel vm = getAc().getViewModel();
            vm.shareSuccess.setValue(ProcessUiState.success());
        }
    }

    /**
     * Stops all streams before releasing the share handlers. unbindService is wrapped because from
     * Android 14 the service is bound only after capture consent, and unbinding a connection that
     * was never bound throws.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposableAll();
        facebookSignInHandler.destroy();
        weChatSignInHandler.destroy();
        try {
            unbindService(mServiceConnection);
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DeviceLogger.info("[ShareWorkoutsGpsActivity] requestCode=" + requestCode + ";resultCode=" + resultCode);
        ActivityShareGpsWorkoutsBinding binding = getAc().getBinding();
        facebookSignInHandler.onActivityResult(requestCode, resultCode, data);
        try {
            ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data);
        } catch (Exception e) {
            Logger.Companion.error(e);
        }
        if (requestCode == REQUEST_CODE_SCREEN_RECORDER) {
            if (resultCode == Activity.RESULT_OK) {

                // On Android 14 and later the foreground service is started now, after consent and
                // before the projection is obtained.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    bindService(new Intent(this, ScreenService.class), mServiceConnection, BIND_AUTO_CREATE);
                }

                // 录屏时隐藏标题栏、系统栏和播放按钮
                binding.appBar.setVisibility(View.GONE);
                // Hides the app bar, status and navigation bars and play button, turns the
                // background black and narrows the padding, so the recording shows only the card.
                SystemBarUtil.INSTANCE.hideStatusBars(getWindow(), getWindow().getDecorView());
                SystemBarUtil.INSTANCE.hideNavigationBars(getWindow(), getWindow().getDecorView());
                binding.bg.setBackgroundColor(Color.BLACK);
                binding.ivPlay.setVisibility(View.GONE);
                binding.pad.setPadding(CalendarUtil.dipToPx(this, 2), 15,
                        CalendarUtil.dipToPx(this, 2), 0);
                //延迟300ms 等待屏幕刷新完成
                Completable.complete().delay(300, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                () -> {
                                        try {
                                            // Waits 300 ms for the hidden UI to redraw, then
                                            // starts recording. Any failure restores the app bar,
                                            // status bar, play button, background and padding, and
                                            // shows the save-failed tip.
                                            useMediaProjection(resultCode, data);
                                        } catch (Exception e) {
                                            defaultTipDialog.resetMetadata()
                                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                                    .setMessageResource(R.string.app_main_workouts_gps_save_data_failed).show();
                                            Logger.Companion.error(null, e);
                                            binding.appBar.setVisibility(View.VISIBLE);
                                            SystemBarUtil.INSTANCE.showStatusBars(getWindow(), getWindow().getDecorView());
                                            SystemBarUtil.INSTANCE.hideNavigationBars(getWindow(), getWindow().getDecorView());
                                            binding.bg.setBackgroundColor(0xfff1f2f4);
                                            binding.ivPlay.setVisibility(View.VISIBLE);
                                            binding.pad.setPadding(CalendarUtil.dipToPx(this, 15), CalendarUtil.dipToPx(this, 15),
                                                    CalendarUtil.dipToPx(this, 15), CalendarUtil.dipToPx(this, 15));
                                        }
                                }
                        );
            }
        }
    }

    /**
     * When ScreenService binds, it is promoted to a foreground service with the shared
     * notification. From Android 10 it declares the media-projection type that screen capture
     * requires. Failures are only logged.
     */
    public ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                ScreenService mRecordService = ((ScreenService.RecordBinder) service).getRecordService();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Logger.Companion.info("[ShareWorkoutsGpsActivity] 开启服务startForeground1");
                    mRecordService.startForeground(
                            28256, MainNotificationComponent.createNotification(ShareWorkoutsGpsActivity.this), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION
                    );
                } else {
                    Logger.Companion.info("[ShareWorkoutsGpsActivity] 开启服务startForeground2");
                    mRecordService.startForeground(
                            28256, MainNotificationComponent.createNotification(ShareWorkoutsGpsActivity.this)
                    );
                }
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Turns the consent into a MediaProjection and starts a ScreenRecorder that writes into DCIM.
     * After 300 ms it replays the route with that file as the target, so the completion handler
     * can save it. mMediaProjectionManager must already have been set by startScreenCapture.
     */
    private void useMediaProjection(int resultCode, Intent data) {
        MediaProjection mediaProjection = mMediaProjectionManager.getMediaProjection(resultCode, data);
        if (mediaProjection == null) {
            DeviceLogger.info("[ShareWorkoutsGpsActivity] media projection is null");
            return;
        }
        // The projection stops itself when the system ends it.
        mediaProjection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                mediaProjection.stop();
            }
        }, null);
        // The recording size is 80 percent of the stored display size, truncated: a 1080x2340
        // display gives 864x1872, which also appears in the file name.
        int mWidth = (int) (this.getAc().getViewModel().width * 0.8);
        int mHeight = (int) (this.getAc().getViewModel().height * 0.8);
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File dest = new File(file.getAbsolutePath(), "workoutType" + mWidth + "x" + mHeight + '-' + System.currentTimeMillis() + ".mp4");
        DeviceLogger.info("savedata [ShareWorkoutsGpsActivity] screenRecorder path " + dest.getAbsolutePath());
        float density = getResources().getDisplayMetrics().density;
        DeviceLogger.info("savedata [ShareWorkoutsGpsActivity] screenRecorder density " + density);
        // Screen density is rounded to a whole number for the recorder; for example, 2.75 becomes
        // 3.
        mRecorder = new ScreenRecorder(mWidth, mHeight, 3000000, Math.round(density), mediaProjection, dest.getAbsolutePath());
        mRecorder.start();
        DeviceLogger.info("savedata [ShareWorkoutsGpsActivity] screenRecorder mRecorder.start();");
        DeviceLogger.info("savedata 1043" + dest.exists() + "===" + dest.length());

        //延迟300ms 等待屏幕刷新完成
        Completable.complete().delay(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> videoPlay(dest));
    }

    /**
     * Records by drawing the root view into each frame instead of capturing the screen. Before
     * each frame the map snapshot is copied into shareIvBg. Once the recorder reports the file
     * ready, playback starts with that file as its target.
     */
    private void useViewBitmap() {
        ActivityShareGpsWorkoutsBinding binding = getAc().getBinding();
        ShareWorkoutsGpsViewModel vm = getAc().getViewModel();
        ViewRecorder.FrameCaptureCallback callback = new ViewRecorder.FrameCaptureCallback() {
            @Override
            public void onRecordReady(String filePath) {
                vm.mapController.snapshot(binding.shareIvBg::setImageBitmap);
                videoPlay(new File(filePath));
            }

            @Override
            public void onRecording(Bitmap frame) {
                vm.mapController.snapshot(binding.shareIvBg::setImageBitmap);
                Canvas canvas = new Canvas(frame);
                binding.getRoot().draw(canvas);
            }

            @Override
            public void onRecordError() {

            }
        };
        // Uses the full stored display size, unlike the 80 percent screen recording.
        mViewRecorder = new ViewRecorder(callback, binding.getVm().width, binding.getVm().height, 30);
        mViewRecorder.startRecording();
    }

    /**
     * Forwards permission results to ImagePicker, so the camera and gallery flows can continue or
     * report a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            ImagePicker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        } catch (Exception e) {
            Logger.Companion.error(e);
        }
    }

    /**
     * Location for the map fragment: the caller-supplied one first, otherwise the first GPS point,
     * otherwise the first workout location. With a workout but no points it returns a GPS-provider
     * Location with no coordinates set. With no workout, or if reading fails, it returns null.
     */
    @Override
    public Location getLocation() {
        if (mCurrentLocation != null) {
            return mCurrentLocation;
        }
        Location gpsLocation = null;
        try {
            DeviceWorkoutWithPoint workoutWithPoint = getAc().getViewModel().workoutWithPoint.get();
            if (workoutWithPoint != null) {
                gpsLocation = new Location(LocationManager.GPS_PROVIDER);
                if (workoutWithPoint.workoutGpsPoints != null && !workoutWithPoint.workoutGpsPoints.isEmpty()) {
                    DeviceWorkoutGpsPoint gpsPoint = workoutWithPoint.workoutGpsPoints.get(0);
                    gpsLocation.setLatitude(gpsPoint.latitude);
                    gpsLocation.setLongitude(gpsPoint.longitude);
                } else if (workoutWithPoint.workoutLocations != null && !workoutWithPoint.workoutLocations.isEmpty()) {
                    DeviceWorkoutLocation gpsPoint = workoutWithPoint.workoutLocations.get(0);
                    gpsLocation.setLatitude(gpsPoint.latitude);
                    gpsLocation.setLongitude(gpsPoint.longitude);
                }
            }
        } catch (Exception exception) {
            gpsLocation = null;
        }
        return gpsLocation;
    }

    /**
     * Stores the controller first so the other handlers can use it even when the track is empty,
     * then shows the static route through pointLocation.
     */
    @Override
    public void onMapReady(MapController mapController) {
        ShareWorkoutsGpsViewModel vm = getAc().getViewModel();
        vm.mapController = mapController;
        if (isEmptyTrack(vm)) {
            return;
        }

        vm.pointLocation(vm.workoutWithPoint.get(), vm.mapController);
    }






    // Facebook 分享
    class FacebookSignInHandler {
        /**
         * Created in initialize together with shareDialog. onActivityResult feeds results into it
         * so that the registered facebookCallback fires.
         */
        CallbackManager callbackManager;
        ShareDialog shareDialog;
        /**
         * Logs the outcome of a dialog share and shows a tip dialog.
         */
        FacebookCallback facebookCallback = new FacebookCallback() {
            @Override
            public void onSuccess(Object o) {
                Logger.Companion.info("[ShareWorkoutsGpsActivity] facebookShare  Callback onSuccess");
                defaultTipDialog.resetMetadata()
                        .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                        .setMessageResource(R.string.scaffold_feedback_successful)
                        .show();
            }

            @Override
            public void onCancel() {
                Logger.Companion.info("[ShareWorkoutsGpsActivity] facebookShare Callback  onCancel");
                defaultTipDialog.resetMetadata()
                        .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                        .setMessageResource(R.string.scaffold_feedback_successful)
                        .show();
            }

            @Override
            public void onError(FacebookException error) {
                Logger.Companion.error("[ShareWorkoutsGpsActivity] facebookShare Callback onError", error);
                defaultTipDialog.resetMetadata()
                        .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                        .setMessageResource(R.string.scaffold_feedback_successful)
                        .show();
            }
        };

        /**
         * Must run before share, onActivityResult or the dialog fallback, since all three use the
         * objects created here.
         */
        void initialize() {
            callbackManager = CallbackManager.Factory.create();
            shareDialog = new ShareDialog(ShareWorkoutsGpsActivity.this);
            shareDialog.registerCallback(callbackManager, facebookCallback);
        }

        void onActivityResult(int requestCode, int resultCode, Intent intent) {
            try {
                callbackManager.onActivityResult(requestCode, resultCode, intent);
            } catch (Exception exception) {
                Logger.Companion.error(null, exception);
            }
        }

        /**
         * Prefers an explicit image-send intent to the Facebook app, saving the image to the album
         * first to get a content Uri. If no activity resolves, or building the intent throws, it
         * falls back to ShareDialog with the bitmap. When the dialog cannot show photo content, it
         * uses the dialog if a publish permission is granted and otherwise starts a login asking
         * for one. Other failures show an error tip from GlobalTaskManager.getErrorMessage.
         */
        public void share(Bitmap imgBitmap) {
            defaultWaitDialog.show();
            try {
                defaultWaitDialog.dismiss();
                if (ShareDialog.canShow(SharePhotoContent.class)) {
                    try {
                        //先尝试直接使用intent分享图片
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setPackage("com.facebook.katana");
                        intent.putExtra(Intent.EXTRA_STREAM, ImageSaveUtil.saveAlbum(ShareWorkoutsGpsActivity.this, imgBitmap, Bitmap.CompressFormat.JPEG, 100, true));
                        intent.setType("image/*");
                        Intent.createChooser(intent, "Share Image");

                        int resultCode = 0;
                        // The request code and the resolve flags are both 0. Within this method
                        // only the intent branch raises shareTag, so onStop reports success only
                        // after it.
                        if (getPackageManager().resolveActivity(intent, resultCode) != null) {
                            startActivityForResult(intent, resultCode);
                            shareTag = true;
                            Logger.Companion.info("[ShareWorkoutsGpsActivity] facebookShare  intent show canShow=true intent share");
                        } else {
                            SharePhoto photo = new SharePhoto.Builder().setBitmap(imgBitmap).build();
                            SharePhotoContent photoContent = new SharePhotoContent.Builder().addPhoto(photo).build();
                            shareDialog.show(photoContent);
                            shareDialog.registerCallback(callbackManager, facebookCallback);
                            Logger.Companion.info("[ShareWorkoutsGpsActivity] facebookShare  intent show canShow=true sdk share");
                        }
                    } catch (Exception exception) {
                        Logger.Companion.error(null, exception);
                        SharePhoto photo = new SharePhoto.Builder().setBitmap(imgBitmap).build();
                        SharePhotoContent photoContent = new SharePhotoContent.Builder().addPhoto(photo).build();
                        shareDialog.show(photoContent);
                        shareDialog.registerCallback(callbackManager, facebookCallback);
                        Logger.Companion.info("[ShareWorkoutsGpsActivity] facebookShare  intent show canShow=true try catch intent show");
                        Logger.Companion.error("[ShareWorkoutsGpsActivity] facebookShare", exception);
                    }
                } else {
                    if (hasPublishPermission()) {
                        SharePhoto photo = new SharePhoto.Builder().setBitmap(imgBitmap).build();
                        SharePhotoContent photoContent = new SharePhotoContent.Builder().addPhoto(photo).build();
                        shareDialog.show(photoContent);
                        shareDialog.registerCallback(callbackManager, facebookCallback);
                        Logger.Companion.info("[ShareWorkoutsGpsActivity] facebookShare  dialog show hasPublishPermission");
                    } else {
                        LoginManager.getInstance().logInWithPublishPermissions(ShareWorkoutsGpsActivity.this, Arrays.asList("publish_actions"));
                        Logger.Companion.info("[ShareWorkoutsGpsActivity] facebookShare Facebook share with publish permission");
                    }
                }

            } catch (Exception exception) {
                Logger.Companion.info("[ShareWorkoutsGpsActivity] facebookShare Facebook share error", exception);

                Logger.Companion.error(null, exception);
                defaultTipDialog.resetMetadata()
                        .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                        .setMessageResource(GlobalTaskManager.getErrorMessage(exception, R.string.device_ui_share_facebook_disabled))
                        .show();
            }
        }

        /**
         * Because of the &&, getPermissions is read only when the current token is active, and the
         * result is true only if that token lists the publish permission.
         */
        private boolean hasPublishPermission() {
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            return AccessToken.isCurrentAccessTokenActive() && accessToken.getPermissions().contains("publish_actions");
        }

        /**
         * Checks installation by package lookup; a NameNotFoundException means the app is absent
         * and is logged.
         */
        public boolean isInstallFaceBook() {
            String msg = "com.facebook.katana";
            PackageManager packageManager = ShareWorkoutsGpsActivity.this.getPackageManager();
            try {
                packageManager.getApplicationInfo(msg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                Logger.Companion.info("[ShareWorkoutsGpsActivity]share facebook no install");
            }
            return false;
        }


        void destroy() {

        }
    }

    // Twitter 分享
    class TwitterSignInHandler {
        /**
         * The setup call is guarded, so a failure is only logged.
         */
        void initialize() {
            try {
                Twitter.initialize(ShareWorkoutsGpsActivity.this);
            } catch (Exception exception) {
                Logger.Companion.error(null, exception);
            }
        }

        /**
         * When the Twitter app is installed, sends the image saved to the album by explicit intent
         * and raises shareTag; otherwise it shows the disabled tip. If sending throws, it saves
         * the image again and opens TweetComposer with it.
         */
        void share(Bitmap imgBitmap) {
            defaultWaitDialog.show();
            try {
                defaultWaitDialog.dismiss();
                try {
                    if (isInstall()) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setPackage("com.twitter.android");
                        intent.putExtra(Intent.EXTRA_STREAM, ImageSaveUtil.saveAlbum(ShareWorkoutsGpsActivity.this, imgBitmap, Bitmap.CompressFormat.JPEG, 100, true));
                        intent.setType("image/*");
                        Intent.createChooser(intent, "Share Image");
                        startActivity(intent);
                        shareTag = true;
                    } else {
                        defaultTipDialog.resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                .setMessageResource(R.string.device_ui_share_twitter_disabled)
                                .show();
                    }
                } catch (Exception exception) {
                    Uri uri = ImageSaveUtil.saveAlbum(ShareWorkoutsGpsActivity.this, imgBitmap, Bitmap.CompressFormat.JPEG, 100, true);
                    new TweetComposer.Builder(ShareWorkoutsGpsActivity.this).image(uri).show();
                    Logger.Companion.error(null, exception);
                }
            } catch (Exception exception) {
                Logger.Companion.error(null, exception);
                defaultTipDialog.resetMetadata()
                        .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                        .setMessageResource(GlobalTaskManager.getErrorMessage(exception, R.string.device_ui_share_twitter_disabled))
                        .show();
            }
        }

        /**
         * Installation check by package lookup, without logging.
         */
        boolean isInstall() {
            try {
                ShareWorkoutsGpsActivity.this.getPackageManager().getApplicationInfo("com.twitter.android", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        void destroy() {
        }
    }

    class WeChatSignInHandler {
        /**
         * Created and registered with the configured app id in initialize, and stays null if that
         * fails. The share methods then throw inside their try blocks and show the disabled tip.
         */
        IWXAPI wechatAPI;

        /**
         * The app id comes from the module's own Environment class, not from the imported
         * android.os.Environment.
         */
        void initialize() {
            try {
                wechatAPI = WXAPIFactory.createWXAPI(ShareWorkoutsGpsActivity.this, com.prisavan.module_service.app.Environment.wechat().app_id);
                wechatAPI.registerApp(com.prisavan.module_service.app.Environment.wechat().app_id);
            } catch (Exception exception) {
                Logger.Companion.error(null, exception);
            }
        }

        /**
         * Unregisters from WeChat; exceptions, including a null API after a failed initialize, are
         * only logged.
         */
        void destroy() {
            try {
                wechatAPI.unregisterApp();
            } catch (Exception exception) {
                Logger.Companion.error(null, exception);
            }
        }

        /**
         * Sends the bitmap to a WeChat chat as an image message; the session scene selects a chat
         * rather than Moments. When WeChat is not installed, the thrown IllegalStateException
         * enters the same catch as real failures, which shows the disabled tip.
         */
        public void share(Bitmap imgBitmap) {
            defaultWaitDialog.show();
            try {
                defaultWaitDialog.dismiss();
                if (wechatAPI.isWXAppInstalled()) {
                    WXImageObject wxImageObject = new WXImageObject(imgBitmap);
                    WXMediaMessage wxMediaMessage = new WXMediaMessage();
                    wxMediaMessage.mediaObject = wxImageObject;
                    wxMediaMessage.thumbData = null;
                    imgBitmap.recycle();

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "img";
                    req.message = wxMediaMessage;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    wechatAPI.sendReq(req);
                    shareTag = true;
                    return;
                }
                throw new IllegalStateException();
            } catch (Exception exception) {
                defaultWaitDialog.dismiss();
                Logger.Companion.error(null, exception);
                defaultTipDialog.resetMetadata()
                        .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                        .setMessageResource(GlobalTaskManager.getErrorMessage(exception, R.string.device_ui_share_wechat_disabled))
                        .show();
            }
        }

        /**
         * Same as share, except for the timeline scene, which posts to Moments.
         */
        public void shareMoments(Bitmap imgBitmap) {
            defaultWaitDialog.show();
            try {
                defaultWaitDialog.dismiss();
                if (wechatAPI.isWXAppInstalled()) {
                    WXImageObject wxImageObject = new WXImageObject(imgBitmap);
                    WXMediaMessage wxMediaMessage = new WXMediaMessage();
                    wxMediaMessage.mediaObject = wxImageObject;
                    wxMediaMessage.thumbData = null;
                    imgBitmap.recycle();
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "img";
                    req.message = wxMediaMessage;
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    wechatAPI.sendReq(req);
                    shareTag = true;
                    return;
                }
                throw new IllegalStateException();
            } catch (Exception exception) {
                Logger.Companion.error(null, exception);
                defaultWaitDialog.dismiss();
                defaultTipDialog.resetMetadata()
                        .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                        .setMessageResource(GlobalTaskManager.getErrorMessage(exception, R.string.device_ui_share_wechat_disabled))
                        .show();
            }
        }
    }

    /**
     * Creates the container lazily, so adding after disposableAll has nulled it starts a new one.
     */
    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * 取消所有观察者行为
     */
    private void disposableAll() {
        // clear disposes every tracked stream, and nulling the field lets a later addDisposable
        // start fresh.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    /**
     * 播放轨迹动画，dest 不为空时同时保存录屏文件
     */
    public void videoPlay(File dest) {
        try {
            if (dest != null) {
                DeviceLogger.info("save data 1084" + dest.exists() + "===" + dest.length());
            }
            // Everything sits inside one try block, so a failure while preparing playback is only
            // logged.
            ShareWorkoutsGpsViewModel vm = getAc().getViewModel();
            if (isEmptyTrack(vm)) {
                DeviceLogger.error("workout points is null");
                return;
            }
            DeviceWorkoutWithPoint workoutWithPoint = vm.workoutWithPoint.get();
            if (workoutWithPoint != null) {
                List<DeviceWorkoutLocation> points = workoutWithPoint.workoutLocations;
                List<DeviceWorkoutGpsPoint> gpsPoints = workoutWithPoint.workoutGpsPoints;
                //判断类型
                WorkoutType type = WorkoutType.Default;
                // Defaults apply when the workout record is missing: type Default, distance 0, and
                // no pace or speed.
                double distance = 0.0;
                Double speed = null;
                Double pace = null;
                if (workoutWithPoint.workout != null) {
                    // Distance is truncated to a whole number. Pace is its whole value divided by
                    // 60, so 330 becomes 5.5.
                    distance = workoutWithPoint.workout.distance.longValue();
                    type = HWUtils.valueOf(workoutWithPoint.workout.type);
                    pace = workoutWithPoint.workout.pace.longValue() / 60.0;
                    speed = workoutWithPoint.workout.speed;
                }
                //按公制/英制判断里程是否超过 1 公里/英里
                boolean isKm = true;
                // Distance above one unit turns milestones on. With metric units, 800 gives 0.8,
                // so isKm is false and, because distance is positive, the drawing code adds no
                // milestones; 2500 gives 2.5 and milestones are drawn. The non-metric divisor is
                // 1609.
                if (distance / (UnitUtils.isMetric() ? 1000.0 : 1609.0) > 1) {
                    isKm = true;
                } else {
                    isKm = false;
                }
                // playSate false marks the animation as running, which makes the save button
                // ignore taps until onDrawTrackCompleted sets it back. Old tracks are cleared
                // before the new drawing starts.
                vm.playSate = false;
                vm.mapController.clearTracks();
                // GPS points take precedence. Locations are used only when there are none, and
                // missing suspended sections are treated as an empty list.
                if (gpsPoints != null && !gpsPoints.isEmpty()) {
                    handleGps(dest, gpsPoints, distance, isKm, type, pace, speed);
                } else {
                    if (points != null && !points.isEmpty()) {
                        List<DeviceWorkoutSuspendedSection> sections = workoutWithPoint.suspendedSections;
                        if (sections == null) {
                            sections = new ArrayList<>();
                        }
                        handleLocation(dest, points, sections, distance, isKm, type);
                    }
                }
            }
        } catch (Exception exception) {
            Logger.Companion.error(exception);
        }
    }

    /**
     * 根据WorkoutLocations 数据画路线图
     *
     * @param dest
     * @param points
     * @param sections
     * @param distance
     * @param isKm
     * @param type
     */
    private void handleLocation(File dest, List<DeviceWorkoutLocation> points, List<DeviceWorkoutSuspendedSection> sections, double distance, boolean isKm, WorkoutType type) {
        // On the io scheduler, splits the locations at suspended sections, converts each to a
        // GeoPoint (WGS84 ones through MapUtils.autoFitLocation2) and drops empty segments. On the
        // main thread it adds start and moving point markers at the first point, disables
        // gestures, sets vm.video so saving can take the video path, and starts drawing. An empty
        // result makes get(0) throw, and the error handler logs it.
        addDisposable(Observable.just(points).map(deviceWorkoutLocations -> {
                    List<List<DeviceWorkoutLocation>> locations = WorkoutRoute.INSTANCE.splitWorkoutLocationListWithSuspended(deviceWorkoutLocations, sections);
                    List<List<GeoPoint>> geoPoints = new ArrayList<>();
                    for (List<DeviceWorkoutLocation> data : locations) {
                        List<GeoPoint> list = new ArrayList<>();
                        for (DeviceWorkoutLocation value : data) {
                            GeoPoint geoPoint;
                            if (value.WGS84) {
                                geoPoint = MapUtils.autoFitLocation2(new GeoPoint(value.latitude, value.longitude, value.altitude, value.time, value.suspended), 1);
                            } else {
                                geoPoint = new GeoPoint(value.latitude, value.longitude, value.altitude, value.time, value.suspended);
                            }
                            list.add(geoPoint);
                        }
                        if (!list.isEmpty()) {
                            geoPoints.add(list);
                        }
                    }
                    return geoPoints;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(geoPoints -> {
                    ShareWorkoutsGpsViewModel vm1 = getAc().getViewModel();
                    GeoPoint pointStart = geoPoints.get(0).get(0);
                    Marker makerStart = new Marker(pointStart);
                    makerStart.setIconResourceId(R.drawable.app_main_workouts_gps_type_start_icon);
                    makerStart.setAnchor(new kotlin.Pair<>((float) 0.5, (float) 0.4));
                    vm1.mapController.addOverlay(makerStart);
                    vm1.mapController.setAllGesturesEnabled(false);
                    Marker maker1 = new Marker(pointStart);
                    maker1.setIconResourceId(R.drawable.app_main_workouts_gps_type_point_icon);
                    maker1.setAnchor(new kotlin.Pair<>((float) 0.5, (float) 0.5));
                    MarkerMapOverlay markerMapOverlay = vm1.mapController.addMarker(maker1);
                    vm1.video.set(true);
                    //绘制轨迹
                    drawLocationsTrack(dest, geoPoints, markerMapOverlay, distance, isKm, type);
                }, throwable -> {
                    Logger.Companion.error(throwable);
                }));
    }

    /**
     * 根据WorkoutLocations 数据画路线图
     *
     * @param points
     * @param overlay
     * @param distance
     * @param isKm
     * @param type
     */
    private void drawLocationsTrack(File mDest, List<List<GeoPoint>> points, MarkerMapOverlay overlay, double distance, boolean isKm, WorkoutType type) {
        if (mDest != null){
            DeviceLogger.info("save data 1161"+mDest.exists()+"==="+mDest.length());
        }
        // allPoints is reused: the first map step fills it segment by segment to count milestones
        // and then clears it, and the subscriber refills it page by page with the drawn points.
        // map links a segment count in allPoints to the milestone markers shown at that stage.
        ShareWorkoutsGpsViewModel vm1 = getAc().getViewModel();
        List<List<GeoPoint>> allPoints = new ArrayList<>();
        SparseArray<List<Marker>> map = new SparseArray<>();
        addDisposable(Observable.just(points).map(data -> {
                    //计算数据
                    if (isKm || distance <= 0D) {
                        // Milestones are computed only from segments whose first point's
                        // getState() is false. The shown distance is the recorded one, or the
                        // computed total when no distance was recorded.
                        List<List<GeoPoint>> calculateTemp = new ArrayList<>();
                        for (List<GeoPoint> geoPoints : data) {
                            if (!geoPoints.get(0).getState()) {
                                calculateTemp.add(geoPoints);
                            }
                        }
                        if (!calculateTemp.isEmpty()) {
                            double totalDistance = GeoPointUtil.INSTANCE.calculateMultiDistance(calculateTemp);
                            // Unlike the GPS path, the interval here comes from the computed total
                            // rather than from the displayed distance.
                            double milestoneInterval = WorkoutRoute.INSTANCE.calculateMilestoneInterval(totalDistance);
                            double showDistance = distance <= 0D ? totalDistance : distance;
                            List<GeoPoint> targetPoints = GeoPointUtil.INSTANCE.calculateMilestonesWithDistance(calculateTemp, totalDistance, milestoneInterval);
                            if (!targetPoints.isEmpty()) {
                                List<Marker> markers = null;
                                int oldValue = 0;
                                // Adds segments one at a time. Whenever the accumulated milestone
                                // count grows, it creates markers for the new indexes from
                                // targetPoints (computed over all segments) and stores them under
                                // the current segment count. Example: counts 0, 2, 2, 3 after
                                // segments 1 to 4 give markers 0 and 1 under key 2, and marker 2
                                // under key 4.
                                for (int index = 0; index < calculateTemp.size(); index++) {
                                    List<GeoPoint> value = calculateTemp.get(index);
                                    allPoints.add(value);
                                    //判断整体数据
                                    double showTotalDistance = GeoPointUtil.INSTANCE.calculateMultiDistance(allPoints);
                                    List<GeoPoint> currentPoints = GeoPointUtil.INSTANCE.calculateMilestonesWithDistance(allPoints, showTotalDistance, milestoneInterval);
                                    //判断当前有生成点
                                    if (!currentPoints.isEmpty()) {
                                        if (currentPoints.size() == oldValue) {
                                            continue;
                                        }
                                        //新增里程碑
                                        markers = new ArrayList<>();
                                        for (int i = oldValue; i < currentPoints.size(); i++) {
                                            //计算显示的文字
                                            String showText = WorkoutRoute.INSTANCE.calculateMilestoneValue(showDistance, i, milestoneInterval);
                                            if (!TextUtils.isEmpty(showText)) {
                                                Marker marker = new Marker(targetPoints.get(i));
                                                marker.setIconBitmap(MilestoneIconBuilder.INSTANCE.createTextBitmap(ShareWorkoutsGpsActivity.this, showText));
                                                marker.setAnchor(new kotlin.Pair<>((float) 0.5, (float) 0.5));
                                                markers.add(marker);
                                            }
                                        }
                                        if (!markers.isEmpty()) {
                                            map.put(allPoints.size(), markers);
                                        }
                                        oldValue = currentPoints.size();
                                    }
                                }
                            }
                        }
                    }
                    // Emptied so the drawing subscriber can rebuild it from nothing.
                    allPoints.clear();
                    return data;
                })
                .map(geoPoints -> {
                    List<List<GeoPoint>> lists = new ArrayList<>();
                    for (List<GeoPoint> points1 : geoPoints) {
                        //计算每一页的数据
                        int tempPageSize = (points1.size() / 500 + 1) * 30;
                        int count = points1.size() / tempPageSize;
                        if (count < 1) {
                            count = 1;
                        }
                        for (int i = 0; i < count; i++) {
                            int startIndex = i * tempPageSize;
                            int endInt = (i + 1) * tempPageSize;
                            if (endInt > points1.size() || i == count - 1) {
                                endInt = points1.size();
                            }
                            lists.add(points1.subList(startIndex, endInt));
                        }
                    }
                    return lists;
                })
                .flatMap(geoPoints -> Observable.zip(Observable.fromIterable(geoPoints),
                        Observable.interval(100, TimeUnit.MILLISECONDS),
                        (pageSources, aLong) -> pageSources)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> onDrawTrackCompleted(mDest, overlay, vm1))
                .subscribe(geoPoints -> {
                            // Pages are zipped with a 100 ms interval, so the main thread draws
                            // one page every 100 ms and completion calls onDrawTrackCompleted. The
                            // start icon is drawn only with the first page, while allPoints is
                            // still empty.
                            boolean showStart = true;
                            boolean showEnd = false;
                            if (allPoints.isEmpty()) {
                                showStart = true;
                            } else {
                                showStart = false;
                            }
                            // Appends the page to the first segment that is not yet as long as its
                            // source, which fills segments in order because pages arrive in
                            // segment order. showEnd becomes true only when this fills the last
                            // segment completely.
                            for (int i = 0; i < points.size(); i++) {
                                //合并点
                                if (allPoints.size() <= i) {
                                    allPoints.add(new ArrayList<>());
                                }
                                //数量对比
                                List<GeoPoint> list1 = allPoints.get(i);
                                List<GeoPoint> list2 = points.get(i);
                                if (list1.size() < list2.size()) {
                                    list1.addAll(geoPoints);
                                    if (i == points.size() - 1) {
                                        if (list1.size() == list2.size()) {
                                            showEnd = true;
                                        }
                                    }
                                    break;
                                }
                            }
                            // Redraws the whole route drawn so far, with the milestone markers
                            // stored for the current number of segments, and then moves the point
                            // marker to the page's last point.
                            WorkoutRoute.INSTANCE.drawVideoRoute(vm1.mapController, allPoints, showStart, showEnd, map.get(allPoints.size()), type);
                            if (overlay != null) {
                                overlay.setPosition(geoPoints.get(geoPoints.size() - 1));
                            }
                        }));
    }

    /**
     * 根据 WorkoutGpsPoint 数据 画路书
     * @param mDest
     * @param points
     * @param distance
     * @param isKm
     * @param type
     * @param pace
     * @param speed
     */
    private void handleGps(File mDest, List<DeviceWorkoutGpsPoint> points, double distance, boolean isKm, WorkoutType type, Double pace, Double speed) {
        // 是否需要往回跑
        AtomicBoolean turnBack = new AtomicBoolean(false);
        // turnBack is an AtomicBoolean so the io-side lambda can set it. On the io scheduler each
        // point is cloned and WGS84 points pass through autoFitLocation2 as clones, leaving the
        // view model's list as it was; turnBack becomes true if any point has its flag. On the
        // main thread the start and moving markers are added as on the location path, followed by
        // drawGPSTrack.
        addDisposable(Observable.just(points).map(
                deviceWorkoutGpsPoints -> {
                    List<DeviceWorkoutGpsPoint> gpsPointList = new ArrayList<>();
                    for (DeviceWorkoutGpsPoint gpsPoint : deviceWorkoutGpsPoints) {
                        DeviceWorkoutGpsPoint gpsLocation = gpsPoint.clone();
                        if (gpsLocation.turnBack && !turnBack.get()) {
                            turnBack.set(true);
                        }
                        if (gpsPoint.WGS84) {
                            MapUtils.autoFitLocation2(gpsLocation, 1);
                        }
                        gpsPointList.add(gpsLocation);
                    }
                    return gpsPointList;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(geoPoints -> {
                    ShareWorkoutsGpsViewModel vm1 = getAc().getViewModel();
                    // Would throw on an empty list, which the error handler would log; videoPlay
                    // calls this path only with a non-empty list.
                    GeoPoint pointStart = new GeoPoint(geoPoints.get(0).latitude, geoPoints.get(0).longitude, geoPoints.get(0).altitude);
                    Marker makerStart = new Marker(pointStart);
                    makerStart.setIconResourceId(R.drawable.app_main_workouts_gps_type_start_icon);
                    makerStart.setAnchor(new kotlin.Pair<>((float) 0.5, (float) 0.4));
                    vm1.mapController.addOverlay(makerStart);
                    vm1.mapController.setAllGesturesEnabled(false);

                    Marker maker1 = new Marker(pointStart);
                    maker1.setIconResourceId(R.drawable.app_main_workouts_gps_type_point_icon);
                    maker1.setAnchor(new kotlin.Pair<>((float) 0.5, (float) 0.5));
                    MarkerMapOverlay markerMapOverlay = vm1.mapController.addMarker(maker1);
                    vm1.video.set(true);

                    //绘制轨迹
                    drawGPSTrack(mDest, geoPoints, markerMapOverlay, distance, isKm, type, turnBack.get(), pace, speed);
                }, throwable -> {
                    Logger.Companion.error(throwable);
                }));
    }

    /**
     * 绘制GPS 轨迹
     *
     * @param mDest    MP4 文件
     * @param points   轨迹集合
     * @param overlay  Marker 装饰POINT图标
     * @param distance 距离
     * @param isKm     里程是否超过 1 公里/英里
     * @param turnBack 是否是返回
     * @param pace     配速
     * @param speed    速度
     */
    private void drawGPSTrack(File mDest, List<DeviceWorkoutGpsPoint> points, MarkerMapOverlay overlay, double distance, boolean isKm, WorkoutType type, boolean turnBack, Double pace, Double speed) {
        ShareWorkoutsGpsViewModel vm1 = getAc().getViewModel();
        List<DeviceWorkoutGpsPoint> allPoints = new ArrayList<>();
        SparseArray<List<Marker>> map = new SparseArray<>();

        // The route first passes through GPSTrajectoryOptimizer, and paging, milestones and the
        // end check below all use the optimized list rather than the points passed in.
        GPSTrajectoryOptimizer gpsSmooth = new GPSTrajectoryOptimizer();
        List<DeviceWorkoutGpsPoint> optimizeTrajectory = gpsSmooth.optimizeTrajectory(points);

        //计算后的里程碑位置
        AtomicReference<List<GeoPoint>> audio = new AtomicReference<>(null);
        //totalDistance,milestoneInterval,distance,targetPoints.size()
        AtomicReferenceArray<Number> number = new AtomicReferenceArray<>(4);
        // audio, number and lastTime are holders because lambdas capture only effectively final
        // locals. The map step fills audio and number once, with slots 0 to 2 as Double and slot 3
        // as Integer to match the casts in the subscriber. lastTime counts the milestones already
        // drawn.
        AtomicInteger lastTime = new AtomicInteger(0);
        // Uses the same page-size formula as the location path, but the page count rounds up and
        // the last page keeps only the remainder. For example, 1200 points give a page size of 90,
        // 13 full pages plus one of 30, so 14 pages, or about 1.4 s of drawing.
        int tempPageSize = (optimizeTrajectory.size() / 500 + 1) * 30;
        int tempPageCount = optimizeTrajectory.size() / tempPageSize;
        if ((optimizeTrajectory.size() % tempPageSize) != 0){
            tempPageCount = tempPageCount + 1;
        }
        addDisposable(Observable.range(0, tempPageCount)
                .map(
                        page -> {
                            int startIndex = page * tempPageSize;
                            int endInt = (page + 1) * tempPageSize;
                            if (endInt > optimizeTrajectory.size()) {
                                endInt = optimizeTrajectory.size();
                            }
                            return optimizeTrajectory.subList(startIndex, endInt);
                        })
                .toList()
                .map(geoPoints -> {
                    //计算数据
                    if (isKm || distance <= 0D) {
                        // Computed once over the whole optimized route. The interval is derived
                        // from the displayed distance, and the milestone positions along the route
                        // are kept in audio for the subscriber.
                        double totalDistance = GeoPointUtil.INSTANCE.calculateDistanceGPS(optimizeTrajectory);
                        double showDistance = distance <= 0D ? totalDistance : distance;
                        double milestoneInterval = WorkoutRoute.INSTANCE.calculateMilestoneInterval(showDistance);
                        number.set(0, totalDistance);
                        number.set(1, milestoneInterval);
                        number.set(2, showDistance);
                        List<GeoPoint> targetPoints = GeoPointUtil.INSTANCE.calculateMilestonesGPSWithDistance(optimizeTrajectory, totalDistance, milestoneInterval, showDistance);
                        audio.set(targetPoints);
                        if (targetPoints != null) {
                            number.set(3, targetPoints.size());
                        }
                    }
                    return geoPoints;
                })
                .flatMapObservable(
                        geoPoints -> Observable.zip(Observable.fromIterable(geoPoints),
                                Observable.interval(100, TimeUnit.MILLISECONDS),
                                (pageSources, aLong) -> pageSources))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    onDrawTrackCompleted(mDest, overlay, vm1);
                })
                .subscribe(geoPoints -> {
                    allPoints.addAll(geoPoints);
                    List<Marker> markers = new ArrayList<>();
                    //判断里程碑
                    if (isKm || distance <= 0D) {
                        //计算数据
                        List<GeoPoint> targetPoints = audio.get();
                        if (targetPoints != null) {
                            // Runs only when targetPoints was computed, which also means slots 0
                            // to 3 have been set.
                            double totalDistance = (double) number.get(0);
                            double currentDistance = GeoPointUtil.INSTANCE.calculateDistanceGPS(allPoints);
                            double milestoneInterval = (double) number.get(1);
                            double distance1 = (double) number.get(2);
                            double cDistance = 0D;
                            if (totalDistance > 0) {
                                // Progress is scaled to the displayed distance. Example:
                                // totalDistance 5000, showDistance 5200, interval 1000, and 2500
                                // drawn so far. Then 0.5 * 5200 = 2600, so milestoneCount = 2 and
                                // milestones 0 and 1 appear.
                                cDistance = Math.min((currentDistance / totalDistance), 1.D) * distance1;
                            }

                            // The count is capped at the number of computed milestone positions,
                            // so targetPoints.get(index) below stays in range.
                            int milestoneCount = 0;
                            if (milestoneInterval > 0D) {
                                milestoneCount = (int) Math.floor(cDistance / milestoneInterval);
                                milestoneCount = Math.min(milestoneCount, (int) number.get(3));
                            }
                            //判断
                            int drawnCount = lastTime.get();
                            // Only milestones past lastTime get markers, and lastTime then moves
                            // up so later pages do not repeat them.
                            if (milestoneCount > drawnCount) {
                                for (int index = drawnCount; index < milestoneCount; index++) {
                                    //计算显示的文字
                                    String showText = WorkoutRoute.INSTANCE.calculateMilestoneValue(distance1, index, milestoneInterval);
                                    if (!TextUtils.isEmpty(showText)) {
                                        Marker marker = new Marker(targetPoints.get(index));
                                        marker.setIconBitmap(MilestoneIconBuilder.INSTANCE.createTextBitmap(ShareWorkoutsGpsActivity.this, showText));
                                        marker.setAnchor(new kotlin.Pair<>((float) 0.5, (float) 0.5));
                                        markers.add(marker);
                                    }
                                }
                                lastTime.set(milestoneCount);
                                if (!markers.isEmpty()) {
                                    map.put(allPoints.size(), new ArrayList<>(markers));
                                }
                            }
                        }
                    }
                    // Passes only this page's new milestone markers. The end icon is requested
                    // once every optimized point has been added, and the start flag is always
                    // false on this path.
                    WorkoutRoute.INSTANCE.drawVideoGpsRoute(vm1.mapController, allPoints,
                            false, allPoints.size() >= optimizeTrajectory.size()
                            , markers, type, turnBack, pace, speed);
                }));
    }

    /**
     * 绘制完成结束
     *
     * @param mDest
     * @param overlay
     * @param vm
     */
    private void onDrawTrackCompleted(File mDest, MarkerMapOverlay overlay, ShareWorkoutsGpsViewModel vm) {
        // Ends playback by removing the moving marker and setting playSate, so saving is allowed
        // again. With a recording target it waits 1000 ms before saving; otherwise it continues at
        // once.
        if (overlay != null) {
            overlay.remove();
        }
        vm.playSate = true;
        addDisposable(Observable
                .timer(mDest == null ? 0 : 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Saves the recording to the media store, restores the app bar, status bar and
                    // background, and keeps the file in vm.videoPlayFile, so a later save copies
                    // it instead of recording again.
                    if (mDest != null) {
                        DeviceLogger.info("save data 1219" + mDest.exists() + "===" + mDest.length());
                        Uri uri = ImageSaveUtil.saveVideo(this, mDest);
                        if (uri != null) {
                            defaultTipDialog.resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                    .setMessageResource(R.string.app_main_workouts_gps_save_data_success).show();
                        } else {
                            defaultTipDialog.resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                    .setMessageResource(R.string.app_main_workouts_gps_save_data_failed).show();
                        }

                        getAc().getBinding().appBar.setVisibility(View.VISIBLE);
                        SystemBarUtil.INSTANCE.showStatusBars(getWindow(), getWindow().getDecorView());
                        SystemBarUtil.INSTANCE.hideNavigationBars(getWindow(), getWindow().getDecorView());
                        getAc().getBinding().bg.setBackgroundColor(0xfff1f2f4);
                        vm.videoPlayFile = mDest;
                    }
                    // Brings back the play button and padding after both plain replays and
                    // recordings, then stops any recorder that exists.
                    getAc().getBinding().ivPlay.setVisibility(View.VISIBLE);
                    getAc().getBinding().pad.setPadding(CalendarUtil.dipToPx(this, 15), 15,
                            CalendarUtil.dipToPx(this, 15), CalendarUtil.dipToPx(this, 15));
                    if (mRecorder != null) {
                        mRecorder.quit();
                    }
                    if (mViewRecorder != null) {
                        mViewRecorder.stopRecording();
                    }
                }));
    }


    /**
     * 暂停录屏
     */
    @Override
    protected void onPause() {
        // Leaving the screen while a recorder exists quits it and restores the app bar, status bar
        // and background; the route animation itself is not stopped here.
        super.onPause();
        if (mRecorder != null) {
            mRecorder.quit();
            getAc().getBinding().appBar.setVisibility(View.VISIBLE);
            SystemBarUtil.INSTANCE.showStatusBars(getWindow(), getWindow().getDecorView());
            SystemBarUtil.INSTANCE.hideNavigationBars(getWindow(), getWindow().getDecorView());
            getAc().getBinding().bg.setBackgroundColor(0xfff1f2f4);
        }
    }
}
