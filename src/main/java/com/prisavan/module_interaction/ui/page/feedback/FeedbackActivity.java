/*
 * Runs the feedback form screen. It builds a FeedbackViewModel through the BMAC wrapper and
 * observes two of its LiveData channels: state drives the image picker, the empty-text warning and
 * closing the page, while feedbackState drives the wait dialog and the move to
 * FeedbackResultActivity. On Android 13 and newer the ImagePicker library opens the album; on
 * older versions a permission request comes first, then PictureSelector opens. Both pickers return
 * through onActivityResult, and the chosen paths are appended to the view model's images list up
 * to MAX_IMAGE_COUNT. viewModel is assigned in onCreate, so the result handlers depend on onCreate
 * having run.
 */
package com.prisavan.module_interaction.ui.page.feedback;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.github.gzuliyujiang.imagepicker.ImagePicker;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityFeedbackBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.util.GlideEngine;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 意见反馈页面
 */
public class FeedbackActivity extends MyBaseActivity<BMAC<ActivityFeedbackBinding, FeedbackViewModel>> {

    /**
     * Read from getAc() in onCreate and null before that; onActivityResult and both doAfterSelect
     * overloads use it without a null check.
     */
    private FeedbackViewModel viewModel;

    @Override
    protected BMAC<ActivityFeedbackBinding, FeedbackViewModel> newAC() {
        // The lambda is a factory that builds the view model with the application, and BR.vm is
        // the binding variable id handed to the wrapper.
        return new BMAC<>(this, R.layout.activity_feedback, null, this, () ->
                new FeedbackViewModel(getApplication()), BR.vm);
    }

    @Override
    protected boolean isNoUseBlueActivity() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If parsing either picker's result fails, the error is logged and the activity keeps
        // running; images appended before the failure stay in the list.
        try {
            // This check has to match the one in the addImage branch of onCreate, because each
            // library can only parse the result of a picker it opened itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                List<Uri> imageList = ImagePicker.getInstance().handlePickerResult(this, requestCode, resultCode, data);
                doAfterSelect(imageList);
            }else { // 图片的选择使用这个库
                // On older versions only PictureConfig.CHOOSE_REQUEST is handled, so any other
                // request code gets only the super call.
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    // 图片选择结果回调
                    ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    doAfterSelect(selectList);
                }
            }
        } catch (Exception e) {
            Logger.Companion.error(e);
        }

    }

    /**
     * Appends each item's real path while the list is below the cap and silently drops the rest.
     * For example, with 3 images already stored and 2 selected, only the first is added and the
     * count stops at 4.
     */
    private void doAfterSelect(ArrayList<LocalMedia> selectList) {
        for (int i = 0, len = selectList.size(); i < len; i++) {
            LocalMedia media = selectList.get(i);
            // The log line is written for every selected item, including items dropped by the cap.
            DeviceLogger.info("getRealPath==" + media.getRealPath() + "==getPath==" + media.getPath() + "==getCompressPath==" + media.getCompressPath());
            if (viewModel.images.size() < FeedbackViewModel.MAX_IMAGE_COUNT) {
                viewModel.images.add(selectList.get(i).getRealPath());
            }
        }
    }

    /**
     * Android 13或以上 使用 gzuliyujiang库的picker
     */
    private void doAfterSelect(List<Uri> selectList) {
        for (int i = 0; i < selectList.size(); i++) {
            Uri uri = selectList.get(i);
            if (viewModel.images.size() < FeedbackViewModel.MAX_IMAGE_COUNT) {
                // Stores the URI's path component, which the view model later wraps in a File for
                // upload.
                viewModel.images.add(uri.getPath()); // 用path 无需处理
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getAc().getViewModel();

        // state is treated as a one-shot event. The addImage and emptyWarn branches set it back to
        // null after acting, so a new observer does not replay them, and this null check skips
        // that reset value.
        viewModel.state.observe(this, state -> {
            if (state == null) {
                return;
            }

            switch (state) {
                case finish -> finish();
                case addImage -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ImagePicker.getInstance().setMaxSelectCount(FeedbackViewModel.MAX_IMAGE_COUNT);
                        ImagePicker.getInstance().startAlbumPicker(this);
                    } else { // 这里使用旧的图片选择库
                        // The old picker opens only after the permission request completes
                        // successfully; a failure is only logged.
                        NewPermissionUtils.requestForFeedback(this).subscribe(() -> {
                                    PictureSelector.create(this)
                                            .openGallery(SelectMimeType.ofImage())
                                            .setMaxSelectNum(FeedbackViewModel.MAX_IMAGE_COUNT)
                                            .isPreviewImage(false)
                                            .isDisplayCamera(false) // 不显示相机
                                            .setImageEngine(GlideEngine.createGlideEngine())
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                },
                                throwable -> Logger.Companion.error(null, throwable));

                    }


                    // The reset runs as soon as the picker or permission request starts, not after
                    // an image is chosen.
                    viewModel.state.setValue(null);
                }
                case emptyWarn -> {
                    defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(R.string.scaffold_feedback_content_empty_warn)
                            .show();
                    viewModel.state.setValue(null);
                }
                default -> {

                }
            }

        });

        // While running, this only shows the wait dialog. On success it opens the result page with
        // true and closes the form. On failure it opens the result page with false but keeps the
        // form open, so the user can go back and retry with the same input.
        viewModel.feedbackState.observe(this, state -> {
            if (null == state) return;

            switch (state.step){
                case running -> defaultWaitDialog.show();
                case success -> {
                    defaultWaitDialog.dismiss();
                    startActivity(new Intent(this, FeedbackResultActivity.class).putExtra("feedbacd_commit_state", true));
                    finish();
                    viewModel.feedbackState.setValue(null);
                }
                case fail -> {
                    defaultWaitDialog.dismiss();
                    startActivity(new Intent(this, FeedbackResultActivity.class).putExtra("feedbacd_commit_state", false));
                    viewModel.feedbackState.setValue(null);
                }

            }
        });
    }

}
