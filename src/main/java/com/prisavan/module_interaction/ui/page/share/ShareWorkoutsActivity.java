/*
 * Lets the user pick a background for a workout share card and then send the rendered card to
 * Facebook, Twitter or WeChat. The background can be a camera or gallery photo cropped to a
 * 343:502 ratio, or one of the view model's built-in backgrounds cycled in order. Three inner
 * handlers own each service's SDK state; they are initialized in onCreate and released in
 * onDestroy. Each share call first pings the service's site while a wait dialog shows, then either
 * shares on the main thread or shows a failure tip. Activity results and permission results are
 * forwarded to the Facebook callback manager and the image picker.
 */
package com.prisavan.module_interaction.ui.page.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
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
import com.prisavan.module_interaction.databinding.ActivityShareWorkoutsBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.util.ImageSaveUtil;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.util.ConnectionTestUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.goldze.mvvmhabit.utils.ImageUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ShareWorkoutsActivity extends MyBaseActivity<BMAC<ActivityShareWorkoutsBinding, ShareWorkoutsViewModel>> {

    /**
     * Each handler is created with the activity but holds no SDK object until its initialize runs
     * in onCreate.
     */
    private FacebookSignInHandler facebookSignInHandler = new FacebookSignInHandler();
    private TwitterSignInHandler twitterSignInHandler = new TwitterSignInHandler();
    private WeChatSignInHandler weChatSignInHandler = new WeChatSignInHandler();

    @Override
    protected BMAC<ActivityShareWorkoutsBinding, ShareWorkoutsViewModel> newAC() {
        // Binds the share layout to a ShareWorkoutsViewModel built from the application, exposed
        // to the layout as the vm variable.
        return new BMAC<>(this,
                R.layout.activity_share_workouts,
                null,
                this,
                () -> new ShareWorkoutsViewModel(getApplication()),
                BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityShareWorkoutsBinding binding = getAc().getBinding();
        final ShareWorkoutsViewModel viewModel = getAc().getViewModel();

        // Runs before any click listener is set, so shareDialog and wechatAPI exist by the time a
        // share button can be pressed. A failing Twitter or WeChat init is only logged.
        facebookSignInHandler.initialize();
        twitterSignInHandler.initialize();
        weChatSignInHandler.initialize();

        binding.appBar.setOnBackClickListener(v -> finish());

        binding.shareCameraBg.setOnClickListener(new ThrottledClickListener(v -> {
            // The camera path asks for permissions first and starts the camera only once the
            // request completes. An error from the request is only logged.
            NewPermissionUtils.requestForShareWorkouts1(this)
                    .subscribe(() -> ImagePicker.getInstance().startCamera(this, true, new PickCallback() {
                        @Override
                        public void onPermissionDenied(String[] permissions, String message) {
                            // Permission refusals reported by the picker itself show its message
                            // as a short toast.
                            ToastUtils.showShort(message);
                        }

                        @Override
                        public void cropConfig(ActivityBuilder builder) {
                            // The fixed aspect ratio makes the user crop exactly a 343:502
                            // rectangle, the same ratio as the gallery path.
                            builder.setMultiTouchEnabled(false)
                                    .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                                    .setFixAspectRatio(true)
                                    .setAspectRatio(343, 502);
                        }

                        @Override
                        public void onCropImage(Uri uri) {
                            // The crop result is read back by its file path and scaled to
                            // shareBg's current width and height before it becomes the background.
                            Bitmap bitmap = ImageUtils.getBitmapByPath(uri.getPath());
                            bitmap = ImageUtils.zoomBitmap(bitmap, binding.shareBg.getWidth(), binding.shareBg.getHeight());

                            binding.shareBg.setBackground(new BitmapDrawable(bitmap));
                        }
                    }), e -> Logger.Companion.error(null, e));
        }));

        binding.shareAlbumBg.setOnClickListener(new ThrottledClickListener(v -> {
            // The gallery path starts the picker directly, without the permission pre-request. The
            // picker reports refusals through onPermissionDenied.
            ImagePicker.getInstance().startGallery(this, true, new PickCallback() {
                @Override
                public void onCropImage(Uri imageUri) {
                    Bitmap bitmap = ImageUtils.getBitmapByPath(imageUri.getPath());
                    bitmap = ImageUtils.zoomBitmap(bitmap, binding.shareBg.getWidth(), binding.shareBg.getHeight());

                    binding.shareBg.setBackground(new BitmapDrawable(bitmap));
                }

                @Override
                public void cropConfig(ActivityBuilder builder) {
                    builder.setMultiTouchEnabled(false)
                            .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                            .setFixAspectRatio(true)
                            .setAutoZoomEnabled(false)
                            .setAspectRatio(343, 502);
                }

                @Override
                public void onPermissionDenied(String[] permissions, String message) {
                    Logger.Companion.info("onPermissionDenied:" + message);
                    ToastUtils.showShort(message);
                }
            });
        }));

        binding.sharePageNext.setOnClickListener(v -> {
            // Cycles through the built-in backgrounds: with three entries the index goes 0, 1, 2,
            // then wraps from 3 back to 0. A custom photo background is replaced by the next
            // built-in one.
            viewModel.bgIndex++;
            if (viewModel.bgIndex >= viewModel.bgArr.length) {
                viewModel.bgIndex = 0;
            }
            binding.shareBg.setBackgroundResource(viewModel.bgArr[viewModel.bgIndex]);
        });
        binding.shareFacebook.setOnClickListener(new ThrottledClickListener(v -> {
            final LinearLayout shareThumbnail = binding.shareThumbnail;
            // Every click asks the view model again for a bitmap of the shareThumbnail layout.
            facebookSignInHandler.share(viewModel.getBitmap(shareThumbnail));
        }));

        binding.shareTwitter.setOnClickListener(new ThrottledClickListener(v -> {
            final LinearLayout shareThumbnail = binding.shareThumbnail;
            twitterSignInHandler.share(viewModel.getBitmap(shareThumbnail));
        }));

        binding.shareWechat.setOnClickListener(new ThrottledClickListener(v -> {
            final LinearLayout shareThumbnail = binding.shareThumbnail;
            weChatSignInHandler.share(viewModel.getBitmap(shareThumbnail));
        }));

        binding.shareWechatMoments.setOnClickListener(new ThrottledClickListener(v -> {
            final LinearLayout shareThumbnail = binding.shareThumbnail;
            // Same as the chat share above, but it posts to WeChat Moments.
            weChatSignInHandler.shareMoments(viewModel.getBitmap(shareThumbnail));
        }));
    }

    /**
     * Owns the Facebook share dialog and the callback manager that routes its result back.
     * onActivityResult must be forwarded here for facebookCallback to learn of success, cancel or
     * error.
     */
    class FacebookSignInHandler {

        CallbackManager callbackManager;
        /**
         * Created in initialize against this activity, so share must not run before initialize.
         */
        ShareDialog shareDialog;

        /**
         * Only logs the outcome; nothing on screen changes after a Facebook share finishes.
         */
        FacebookCallback facebookCallback = new FacebookCallback() {
            @Override
            public void onSuccess(Object result) {
                Logger.Companion.info("share facebook onSuccess");
            }

            @Override
            public void onCancel() {
                Logger.Companion.info("share facebook onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                Logger.Companion.error("share facebook onError", error);
            }
        };

        void initialize() {
            callbackManager = CallbackManager.Factory.create();

            shareDialog = new ShareDialog(ShareWorkoutsActivity.this);
            shareDialog.registerCallback(callbackManager, facebookCallback);
        }

        /**
         * Exceptions from the callback manager are logged rather than thrown, so the activity
         * still goes on to hand the same result to the image picker.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data) {
            try {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        void destroy() {
        }

        /**
         * Shows the wait dialog and checks that facebook.com is reachable. On the main thread it
         * then dismisses the dialog and opens the share dialog with the bitmap as a single photo.
         * An exception while building or showing the dialog gives the Facebook-disabled tip; an
         * unreachable site gives the ping-error tip instead.
         */
        public void share(Bitmap bitmap) {
            ShareWorkoutsActivity.this.defaultWaitDialog.show();

            ConnectionTestUtils.testConnection("https://www.facebook.com")
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                        ShareWorkoutsActivity.this.defaultWaitDialog.dismiss();

                        try {
                            // facebook
                            SharePhoto photo = new SharePhoto.Builder()
                                    .setBitmap(bitmap)
                                    .build();
                            SharePhotoContent content = new SharePhotoContent.Builder()
                                    .addPhoto(photo)
                                    .build();
                            shareDialog.show(content);
                        } catch (Exception e) {
                            Logger.Companion.error(null, e);
                            ShareWorkoutsActivity.this.defaultTipDialog
                                    .resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                    .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_facebook_disabled))
                                    .show();
                        }
                    }, e -> {
                        Logger.Companion.error(null, e);
                        ShareWorkoutsActivity.this.defaultWaitDialog.dismiss();
                        ShareWorkoutsActivity.this.defaultTipDialog
                                .resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_ping_error))
                                .show();
                    });
        }
    }

    /**
     * Twitter needs only the SDK initialize; this handler keeps no state, so destroy has nothing
     * to do.
     */
    class TwitterSignInHandler {

        void initialize() {
            try {
                Twitter.initialize(ShareWorkoutsActivity.this);
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        void destroy() {
        }

        /**
         * Once twitter.com proves reachable, the bitmap is saved to the album as a JPEG at quality
         * 100, and the tweet composer opens with the returned image URI. Failures in saving or
         * composing are caught by the inner block and only logged. The Twitter-disabled tip
         * therefore appears only if dismissing the wait dialog throws.
         */
        void share(Bitmap bitmap) {
            ShareWorkoutsActivity.this.defaultWaitDialog.show();

            ConnectionTestUtils.testConnection("https://twitter.com")
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                        try {
                            ShareWorkoutsActivity.this.defaultWaitDialog.dismiss();

                            try {
                                Uri imageUri = ImageSaveUtil.saveAlbum(
                                        ShareWorkoutsActivity.this,
                                        bitmap,
                                        Bitmap.CompressFormat.JPEG,
                                        100,
                                        true);
                                new TweetComposer.Builder(ShareWorkoutsActivity.this)
                                        .image(imageUri)
                                        .show();
                            } catch (Exception e) {
                                Logger.Companion.error(null, e);
                            }
                        } catch (Exception e) {
                            Logger.Companion.error(null, e);
                            ShareWorkoutsActivity.this.defaultTipDialog
                                    .resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                    .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_twitter_disabled))
                                    .show();
                        }
                    }, e -> {
                        Logger.Companion.error(null, e);
                        ShareWorkoutsActivity.this.defaultWaitDialog.dismiss();
                        ShareWorkoutsActivity.this.defaultTipDialog
                                .resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_ping_error))
                                .show();
                    });
        }
    }

    /**
     * Holds the WeChat API object registered with the app id from Environment; it stays null if
     * initialize fails.
     */
    class WeChatSignInHandler {

        IWXAPI wechatAPI;

        void initialize() {
            try {
                wechatAPI = WXAPIFactory.createWXAPI(ShareWorkoutsActivity.this, Environment.wechat().app_id);
                wechatAPI.registerApp(Environment.wechat().app_id);
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        /**
         * If initialize failed, wechatAPI is null; the resulting exception is caught and logged
         * here.
         */
        void destroy() {
            try {
                wechatAPI.unregisterApp();
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        /**
         * Sends the bitmap as an image message to a WeChat chat after wechat.com proves reachable.
         * If WeChat is not installed, the thrown IllegalStateException is caught below and shown
         * as the WeChat-disabled tip. Any SDK error is handled the same way, including one from a
         * null wechatAPI.
         */
        public void share(Bitmap bitmap) {
            ShareWorkoutsActivity.this.defaultWaitDialog.show();

            ConnectionTestUtils.testConnection("https://www.wechat.com")
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                        try {
                            ShareWorkoutsActivity.this.defaultWaitDialog.dismiss();

                            // Checked after the wait dialog is dismissed, so a missing WeChat app
                            // still clears the spinner before the tip shows.
                            if (!wechatAPI.isWXAppInstalled()) {
                                throw new IllegalStateException();
                            }

                            WXImageObject imageObject = new WXImageObject(bitmap);

                            WXMediaMessage msg = new WXMediaMessage();
                            msg.mediaObject = imageObject;
                            msg.thumbData = null;
                            // The bitmap is recycled right after the image object is built from
                            // it, so it must not be drawn or shared again after this point.
                            bitmap.recycle();

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = "img";
                            req.message = msg;
                            // WXSceneSession targets a single chat; shareMoments differs only in
                            // using WXSceneTimeline.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            wechatAPI.sendReq(req);
                        } catch (Exception e) {
                            Logger.Companion.error(null, e);
                            ShareWorkoutsActivity.this.defaultTipDialog
                                    .resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                    .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_wechat_disabled))
                                    .show();
                        }
                    }, e -> {
                        Logger.Companion.error(null, e);
                        ShareWorkoutsActivity.this.defaultWaitDialog.dismiss();
                        ShareWorkoutsActivity.this.defaultTipDialog
                                .resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_ping_error))
                                .show();
                    });
        }

        /**
         * Identical flow to share except for the scene, which posts to Moments. The same
         * reachability check, install check and bitmap recycling apply.
         */
        public void shareMoments(Bitmap bitmap) {
            ShareWorkoutsActivity.this.defaultWaitDialog.show();

            ConnectionTestUtils.testConnection("https://www.wechat.com")
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                        try {
                            ShareWorkoutsActivity.this.defaultWaitDialog.dismiss();

                            if (!wechatAPI.isWXAppInstalled()) {
                                throw new IllegalStateException();
                            }

                            WXImageObject imageObject = new WXImageObject(bitmap);

                            WXMediaMessage msg = new WXMediaMessage();
                            msg.mediaObject = imageObject;
                            msg.thumbData = null;
                            bitmap.recycle();

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = "img";
                            req.message = msg;
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            wechatAPI.sendReq(req);
                        } catch (Exception e) {
                            Logger.Companion.error(null, e);
                            ShareWorkoutsActivity.this.defaultTipDialog
                                    .resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                    .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_wechat_disabled))
                                    .show();
                        }
                    }, e -> {
                        Logger.Companion.error(null, e);
                        ShareWorkoutsActivity.this.defaultWaitDialog.dismiss();
                        ShareWorkoutsActivity.this.defaultTipDialog
                                .resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_ping_error))
                                .show();
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases SDK state after the base teardown; only the WeChat handler has something to
        // release.
        facebookSignInHandler.destroy();
        twitterSignInHandler.destroy();
        weChatSignInHandler.destroy();
    }

    @Override
    protected boolean isNoUseBlueActivity() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.Companion.info("requestCode=" + requestCode + ";resultCode=" + resultCode);

        // Every result goes to both the Facebook callback manager and the image picker, so both
        // SDKs see the outcome of the activities they started.
        facebookSignInHandler.onActivityResult(requestCode, resultCode, data);

        try {
            ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data);
        } catch (Exception e) {
            Logger.Companion.error(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        try {
            // Permission results are passed on to the image picker; an exception from it is only
            // logged, so the activity keeps running.
            ImagePicker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        } catch (Exception e) {
            Logger.Companion.error(e);
        }
    }
}
