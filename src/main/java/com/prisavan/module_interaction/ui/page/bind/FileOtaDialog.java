/*
 * A non-cancellable dialog pinned to the bottom of the screen and stretched to full width. It
 * tracks a picture or music transfer to the watch. The constructor inflates the layout and wires
 * the views, and the type picks the hint text and the illustration. The dialog starts in a waiting
 * state, with a looping GIF, progress 0 and the cancel icon gone. startOTA then shows the progress
 * bar and hides the GIF, updateProgress sets the value, and showCancel and getCancel let the
 * caller show the cancel icon and attach a listener to it.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.MyProgressBar;
import com.prisavan.module_service.util.ResourceUtils;

public class FileOtaDialog extends Dialog {
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_MUSIC = 2;
    private MyProgressBar dialogProgress;
    private Context context;
    private ImageView ivSrc;
    private TextView tvCurrentDoing;
    private TextView tvHint;
    private int type;
    private ImageView ivGif;
    private ImageView iv_cancel;

    /**
     * type is assigned before initializeViews because that method reads it. setContentView must
     * come first so findViewById finds the views.
     */
    public FileOtaDialog(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_file_ota_dialog);
        initializeViews();
        setDialogBackgroundTransparent();

    }

    private void setDialogBackgroundTransparent() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    private void initializeViews() {
        tvCurrentDoing = findViewById(R.id.tv_current_doing);
        ivGif = findViewById(R.id.iv_gif);
        ivSrc = findViewById(R.id.iv_src);
        iv_cancel = findViewById(R.id.iv_cancel);
        dialogProgress = findViewById(R.id.dialog_progress);
        tvHint = findViewById(R.id.tv_hint);

        // 设置对话框不可取消
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        dialogProgress.setProgress(0);
        ivGif.setVisibility(View.VISIBLE);
        iv_cancel.setVisibility(View.GONE);
        // Any type other than TYPE_MUSIC, including TYPE_PICTURE, gets the photo text and image.
        if (type == TYPE_MUSIC) {
            tvHint.setText(ResourceUtils.getString(R.string.device_ui_module_music_empty_ps1));
            ivSrc.setImageResource(R.drawable.save_music_to_watch);
        } else {
            tvHint.setText(ResourceUtils.getString(R.string.device_ui_module_photo_empty_ps1));
            ivSrc.setImageResource(R.drawable.save_photo_to_watch);
        }
        // Glide loads the resource as an animated GIF with a cross-fade and falls back to
        // load_img_error if it fails.
        Glide.with(ivGif)
                .asGif()
                .load(R.drawable.loading_file_ota)
                .error(R.drawable.load_img_error)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivGif);
        // Copies the current window attributes and overrides only width, height and gravity, so
        // the dialog spans the screen width at the bottom.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;

        getWindow().setAttributes(layoutParams);
    }

    public void updateProgress(int progress) {
        dialogProgress.setProgress(progress);
    }

    public void showCancel(boolean show) {
        // Hiding uses INVISIBLE, so the icon keeps its space, unlike the GONE set at construction.
        iv_cancel.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public ImageView getCancel() {
        return iv_cancel;
    }

    /**
     * 开始传输文件
     */
    public void startOTA() {
        // Turns the waiting state into the transfer state. Progress values passed to
        // updateProgress show once this has run.
        dialogProgress.setVisibility(View.VISIBLE);
        ivGif.setVisibility(View.GONE);
        if (type == TYPE_MUSIC) {
            tvCurrentDoing.setText(R.string.device_ui_module_music_add_now);
        } else {
            tvCurrentDoing.setText(R.string.device_ui_module_photo_add_now);
        }
    }



}
