/*
 * Shows an AI meeting passed in through the launching intent, renders its share thumbnail layout
 * to a bitmap and hands that bitmap to social apps. The app bar action asks for permission, saves
 * the bitmap to the album, then opens a bottom popup whose callback routes the chosen target code
 * to the Facebook or WeChat handler. Three inner handler objects wrap the Facebook, Twitter and
 * WeChat SDKs. onCreate initializes them and onDestroy tears them down, so their SDK state exists
 * only between those calls. Each share captures the thumbnail again through the view model's
 * getBitmap, so the image matches the layout at that moment.
 */
package com.prisavan.module_interaction.ui.page.ai.meeting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityAiMeetingDetailShareBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.widget.popup_dialog.ResultCallback;
import com.prisavan.module_interaction.util.ImageSaveUtil;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.bean.AiMeeting;
import com.prisavan.module_service.util.DeviceLogger;
import com.lxj.xpopup.XPopup;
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

import java.util.Arrays;

public class AIMeetingDetailShareActivity extends MyBaseActivity<BMAC<ActivityAiMeetingDetailShareBinding, AIMeetingDetailShareModel>> {



    /**
     * Set to true once a share intent is started or a WeChat request is sent; nothing in this
     * class sets it back to false.
     */
    private boolean shareTag = false;
    /**
     * Replaced with a new instance on every call to showSelectMapMode.
     */
    private ShareMeetingBottomPopup shareMeetingBottomPopup;

    /**
     * The extra key must match the one onCreate reads with getSerializableExtra, or the activity
     * gets a null meeting.
     */
    public static Intent newIntent(Context context, AiMeeting data) {
        Intent intent = new Intent(context, AIMeetingDetailShareActivity.class);
        intent.putExtra("AiMeeting", data);
        return intent;
    }

    @Override
    protected BMAC<ActivityAiMeetingDetailShareBinding, AIMeetingDetailShareModel> newAC() {
        // Builds the binding from the share layout and creates the view model through the
        // supplier; BR.vm is the layout variable the view model is bound to.
        return new BMAC<>(this, R.layout.activity_ai_meeting_detail_share, null, this, () -> new AIMeetingDetailShareModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityAiMeetingDetailShareBinding binding = getAc().getBinding();
        binding.appBar.setOnBackClickListener(v -> {
            finish();
        });

        // The permission request runs first. On success it saves a full-quality JPEG of the
        // thumbnail to the album, and only a non-null URI leads to the share popup; a null URI
        // shows the failure tip instead.
        binding.appBar.setOnAction1ClickListener(new ThrottledClickListener(v -> {
            try {
                NewPermissionUtils.requestForShareWorkouts3(AIMeetingDetailShareActivity.this).subscribe(() -> {
                    RelativeLayout shareView = binding.shareThumbnail;
                    Uri saveUri = ImageSaveUtil.saveAlbum(AIMeetingDetailShareActivity.this, getAc().getViewModel().getBitmap(shareView), Bitmap.CompressFormat.JPEG, 100, true);
                    if (saveUri != null) {
                        defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_SUCCESS).setMessageResource(R.string.app_main_workouts_gps_save_data_success).show();
                        showSelectMapMode(AIMeetingDetailShareActivity.this);
                    } else {
                        defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(R.string.app_main_workouts_gps_save_data_failed).show();
                    }
                }, e -> {
                    // Errors delivered through the subscription, such as a refused permission, are
                    // only logged; the outer catch covers exceptions thrown while setting up the
                    // request.
                    Logger.Companion.error(null, e);
                });
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }

        }));

         // Expects an intent built by newIntent: without the extra, data is null and the toString
         // call below throws.
         AiMeeting data = (AiMeeting) getIntent().getSerializableExtra("AiMeeting");

        // Setting the observable field pushes the meeting into the bound layout, which is the
        // content getBitmap later captures.
        getAc().getViewModel().aiMeeting.set(data);
        DeviceLogger.info("caixin ----" + data.toString());
        // The handlers are initialized after super.onCreate so the activity can act as their
        // context; the Facebook dialog and callback manager exist only from this point on.
        facebookSignInHandler.initialize();
        twitterSignInHandler.initialize();
        weChatSignInHandler.initialize();
    }

    @Override
    protected void onDestroy() {
        // Of the three handlers, only the WeChat one does any work here, unregistering the app.
        super.onDestroy();
        facebookSignInHandler.destroy();
        twitterSignInHandler.destroy();
        weChatSignInHandler.destroy();
    }


    public void showSelectMapMode(Context context) {
        shareMeetingBottomPopup = null;
        // The popup is attached to the top activity. Its callback maps the user's choice to a
        // handler, and each share captures a fresh bitmap.
        shareMeetingBottomPopup = new ShareMeetingBottomPopup(getTopActivity(), new ResultCallback() {


            @Override
            public void onSuccess() {
            }

            @Override
            public void onCancel() {
                // Cancelling shows the wait dialog for one second and shares nothing.
                defaultWaitDialog.showSeconds(1);
            }

            @Override
            public void error(int mapModeSource) {
                // The popup reports its target through error(): 1010 goes to Facebook, 1011 to a
                // WeChat chat and 1012 to WeChat Moments; any other code does nothing.
                if (mapModeSource == 1010) {
                    facebookSignInHandler.share(getAc().getViewModel().getBitmap(getAc().getBinding().shareThumbnail));
                }
                if (mapModeSource == 1011) {
                    weChatSignInHandler.share(getAc().getViewModel().getBitmap(getAc().getBinding().shareThumbnail));
                }
                if (mapModeSource == 1012) {
                    weChatSignInHandler.shareMoments(getAc().getViewModel().getBitmap(getAc().getBinding().shareThumbnail));
                }
            }
        });
        // Drag, outside touch and back press are all disabled, so none of those gestures dismiss
        // the popup; destroy-on-dismiss is off.
        new XPopup.Builder(getTopActivity())
                .isViewMode(true)
                .isDestroyOnDismiss(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)

                .asCustom(shareMeetingBottomPopup)
                .show();
    }


    /**
     * These handlers are created along with the activity, but the SDK objects inside them exist
     * only after initialize runs in onCreate.
     */
    private FacebookSignInHandler facebookSignInHandler = new FacebookSignInHandler();
    private TwitterSignInHandler twitterSignInHandler = new TwitterSignInHandler();
    private WeChatSignInHandler weChatSignInHandler = new WeChatSignInHandler();

    /**
     * Sends a photo to Facebook. It tries a direct intent to the installed Facebook app first,
     * falls back to the SDK ShareDialog, and requests publish permission through login when the
     * dialog cannot show photos.
     */
    class FacebookSignInHandler {

        CallbackManager callbackManager;
        ShareDialog shareDialog;

        /**
         * Registered on the share dialog; each outcome is logged and then shown in a tip dialog.
         */
        FacebookCallback facebookCallback = new FacebookCallback() {
            @Override
            public void onSuccess(Object result) {
                Logger.Companion.info("[AIMeetingDetailShareActivity] facebookShare  Callback onSuccess");
                defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                        .setMessageResource(R.string.scaffold_feedback_successful).show();
            }

            @Override
            public void onCancel() {
                Logger.Companion.info("[AIMeetingDetailShareActivity] facebookShare Callback  onCancel");
                defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                        .setMessageResource(R.string.scaffold_feedback_successful).show();

            }

            @Override
            public void onError(FacebookException error) {
                Logger.Companion.error("[AIMeetingDetailShareActivity] facebookShare Callback onError", error);
                defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                        .setMessageResource(R.string.scaffold_feedback_successful).show();
            }
        };

        void initialize() {
            // The callback manager must exist before registerCallback. The dialog is bound to this
            // activity, so its results come back through the activity.
            callbackManager = CallbackManager.Factory.create();
            shareDialog = new ShareDialog(AIMeetingDetailShareActivity.this);
            shareDialog.registerCallback(callbackManager, facebookCallback);
        }

        void onActivityResult(int requestCode, int resultCode, Intent data) {
            try {
                // Feeds activity results into the callback manager so that facebookCallback fires;
                // any exception is logged rather than thrown.
                callbackManager.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        void destroy() {
        }

        public void share(Bitmap bitmap) {
            // The wait dialog is shown and then dismissed at once, before any share work starts.
            defaultWaitDialog.show();
            try {
                defaultWaitDialog.dismiss();
                // Order of attempts: if the SDK can show photo content, try an intent to the
                // Facebook app, use the dialog if no activity resolves, and use the dialog again
                // if the intent path throws. Otherwise use the dialog only with publish
                // permission, and without it start a permission login.
                if (ShareDialog.canShow(SharePhotoContent.class)) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setPackage("com.facebook.katana");
                        // The bitmap is saved to the album to get the URI that the Facebook app
                        // receives as EXTRA_STREAM.
                        intent.putExtra(Intent.EXTRA_STREAM, ImageSaveUtil.saveAlbum(AIMeetingDetailShareActivity.this, bitmap, Bitmap.CompressFormat.JPEG, 100, true));
                        intent.setType("image/*");
                        Intent.createChooser(intent, "Share Image");
                        // resolveActivity confirms that an activity in the target package accepts
                        // this image intent before it is started.
                        if (getPackageManager().resolveActivity(intent, 0) != null) {
                            // Request code 0 sends the result back through this activity's
                            // onActivityResult.
                            startActivityForResult(intent, 0);
                            shareTag = true;
                            Logger.Companion.info("[AIMeetingDetailShareActivity] facebookShare  intent show canShow=true intent share");
                        } else {
                            SharePhoto photo = new SharePhoto.Builder()
                                    .setBitmap(bitmap)
                                    .build();
                            SharePhotoContent content = new SharePhotoContent.Builder()
                                    .addPhoto(photo)
                                    .build();
                            shareDialog.show(content);
                            shareDialog.registerCallback(callbackManager, facebookCallback);
                            Logger.Companion.info("[AIMeetingDetailShareActivity] facebookShare  intent show canShow=true sdk share");
                        }
                    } catch (Exception e) {
                        Logger.Companion.error(null, e);
                        SharePhoto photo = new SharePhoto.Builder()
                                .setBitmap(bitmap)
                                .build();
                        SharePhotoContent content = new SharePhotoContent.Builder()
                                .addPhoto(photo)
                                .build();
                        shareDialog.show(content);
                        shareDialog.registerCallback(callbackManager, facebookCallback);
                        Logger.Companion.info("[AIMeetingDetailShareActivity] facebookShare  intent show canShow=true try catch intent show");

                        Logger.Companion.error("[AIMeetingDetailShareActivity] facebookShare", e);
                    }
                } else if (hasPublishPermission()) {
                    SharePhoto photo = new SharePhoto.Builder()
                            .setBitmap(bitmap)
                            .build();
                    SharePhotoContent content = new SharePhotoContent.Builder()
                            .addPhoto(photo)
                            .build();
                    shareDialog.show(content);
                    shareDialog.registerCallback(callbackManager, facebookCallback);
                    Logger.Companion.info("[AIMeetingDetailShareActivity] facebookShare  dialog show hasPublishPermission");
                } else {
                    // Reached when the dialog cannot show photos and the token lacks
                    // publish_actions; the share is not retried here after login.
                    LoginManager.getInstance().logInWithPublishPermissions(
                            AIMeetingDetailShareActivity.this,
                            Arrays.asList("publish_actions"));
                    Logger.Companion.info("[AIMeetingDetailShareActivity] facebookShare Facebook share with publish permission");
                }
            } catch (Exception e) {
                // Any failure outside the inner catch shows a failure tip whose text comes from
                // the exception, with the Facebook-disabled string as the default.
                Logger.Companion.info("[AIMeetingDetailShareActivity] facebookShare Facebook share error", e);
                Logger.Companion.error(null, e);
                defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_facebook_disabled)).show();
            }
        }

        /**
         * True only when the current token is active and its permissions include publish_actions;
         * an inactive token short-circuits before getPermissions is called.
         */
        private boolean hasPublishPermission() {
            return AccessToken.isCurrentAccessTokenActive() &&
                    AccessToken.getCurrentAccessToken().getPermissions().contains("publish_actions");
        }

        /**
         * Returns false when the package manager finds no application under the Facebook app's
         * package name, and true otherwise.
         */
        public boolean isInstallFaceBook() {
            try {
                getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            } catch (PackageManager.NameNotFoundException e) {
                Logger.Companion.info("[AIMeetingDetailShareActivity]share facebook no install");
                return false;
            }
            return true;
        }
    }

    /**
     * Shares to Twitter through an ACTION_SEND intent to its app when it is installed; if building
     * or starting that intent throws, it falls back to TweetComposer with the saved image URI.
     */
    class TwitterSignInHandler {

        void initialize() {
            try {
                // Initialization failures are only logged, so the activity still opens.
                Twitter.initialize(AIMeetingDetailShareActivity.this);
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        void destroy() {
        }


        void share(Bitmap bitmap) {
            defaultWaitDialog.show();
            try {
                defaultWaitDialog.dismiss();
                try {
                    // When the app is missing, no intent is tried and the Twitter-disabled tip is
                    // shown.
                    if (isInstall()) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setPackage("com.twitter.android");
                        intent.putExtra(Intent.EXTRA_STREAM, ImageSaveUtil.saveAlbum(AIMeetingDetailShareActivity.this, bitmap, Bitmap.CompressFormat.JPEG, 100, true));
                        intent.setType("image/*");
                        Intent.createChooser(intent, "Share Image");
                        // Unlike the Facebook path, this uses startActivity, so no result comes
                        // back to the activity.
                        startActivity(intent);
                        shareTag = true;
                    } else {
                        defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(R.string.device_ui_share_twitter_disabled).show();
                    }
                } catch (Exception e) {
                    // The fallback saves the bitmap again and opens TweetComposer with that image.
                    Uri saveUri = ImageSaveUtil.saveAlbum(AIMeetingDetailShareActivity.this, bitmap, Bitmap.CompressFormat.JPEG, 100, true);
                    new TweetComposer.Builder(AIMeetingDetailShareActivity.this).image(saveUri).show();

                    Logger.Companion.error(null, e);
                }
            } catch (Exception ex) {
                Logger.Companion.error(null, ex);
                // Reached when the fallback itself throws; the tip text comes from the exception,
                // with the Twitter-disabled string as the default.
                defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(GlobalTaskManager.getErrorMessage(ex, R.string.device_ui_share_twitter_disabled)).show();
            }

        }

        /**
         * Does the same package lookup as isInstallFaceBook, but for the Twitter app.
         */
        boolean isInstall() {
            boolean installed = false;
            try {
                getPackageManager().getApplicationInfo("com.twitter.android", 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;

            }
            return installed;
        }
    }

    /**
     * Sends the bitmap to WeChat as an image message, either to a chat (share) or to Moments
     * (shareMoments); both rely on the wechatAPI set up in initialize.
     */
    class WeChatSignInHandler {

        IWXAPI wechatAPI;

        void initialize() {
            try {
                // The API is created and registered with the same app id. If creation throws,
                // wechatAPI stays null, and later share calls throw into their catch blocks, which
                // show the WeChat-disabled tip.
                wechatAPI = WXAPIFactory.createWXAPI(AIMeetingDetailShareActivity.this, Environment.wechat().app_id);
                wechatAPI.registerApp(Environment.wechat().app_id);
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        void destroy() {
            try {
                // Exceptions are logged instead of thrown, which also covers a null wechatAPI left
                // by a failed initialize.
                wechatAPI.unregisterApp();
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        public void share(Bitmap bitmap) {
            defaultWaitDialog.show();
            try {
                defaultWaitDialog.dismiss();
                // A missing WeChat app becomes an IllegalStateException, so it follows the same
                // failure-tip path as every other error.
                if (wechatAPI.isWXAppInstalled()) {
                    WXImageObject wxImageObject = new WXImageObject(bitmap);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = wxImageObject;
                    msg.thumbData = null;
                    // The bitmap must not be used after this line. Each caller shown passes a
                    // freshly captured bitmap for this reason.
                    bitmap.recycle();
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "img";
                    req.message = msg;
                    // WXSceneSession sends the image to a chat.
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    wechatAPI.sendReq(req);
                    shareTag = true;
                } else {
                    throw new IllegalStateException();
                }
            } catch (Exception e) {
                // The dialog is dismissed again in case the failure happened before the first
                // dismiss.
                defaultWaitDialog.dismiss();
                Logger.Companion.error(null, e);
                defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_wechat_disabled)).show();
            }
        }

        /**
         * Works the same as share, except that the request scene is WXSceneTimeline, which posts
         * to Moments.
         */
        public void shareMoments(Bitmap bitmap) {
            defaultWaitDialog.show();
            try {
                defaultWaitDialog.dismiss();
                if (wechatAPI.isWXAppInstalled()) {
                    WXImageObject wxImageObject = new WXImageObject(bitmap);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = wxImageObject;
                    msg.thumbData = null;
                    bitmap.recycle();
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "img";
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    wechatAPI.sendReq(req);
                    shareTag = true;
                } else {
                    throw new IllegalStateException();
                }
            } catch (Exception e) {
                Logger.Companion.error(null, e);
                defaultWaitDialog.dismiss();
                defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_wechat_disabled)).show();
            }
        }


    }


}
