/*
 * Centered popup that shows a looping loading animation while a GIF is being made, then shows the
 * finished GIF with confirm and back buttons. onCreate sizes the card and the preview to the
 * source aspect ratio and must run before startLoading or setGif, because both use the views it
 * looks up. setGif swaps the loading layer for the buttons and loads the file. A button tap
 * reports through the callback once, then dismisses the popup.
 */
package com.prisavan.video.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.prisavan.video.R;
import com.prisavan.video.utils.DensityUtils;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * GIF预览窗口
 */
public class GifPreviewPopView extends CenterPopupView implements View.OnClickListener {

    private RelativeLayout relativeLayout;
    private RelativeLayout loadingLayout;
    private LinearLayout buttonsLayout;
    private ImageView imgLoading;
    private ImageView imgPreview;
    private CardView previewView;
    private Button confirmButton;
    private Button backButton;

    /**
     * These hold the source frame size and corner radius in the source's own units; only their
     * ratios are used to size and round the preview.
     */
    private int previewWidth;
    private int previewHeight;
    private int previewRadius;
    private Callback callback;
    private String gifPath;

    public interface Callback{
        void onOk(String filePath);
        void onCancel();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public GifPreviewPopView(Context context,int previewWidth,int previewHeight,int previewRadius,Callback callback) {
        super(context);
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.previewRadius = previewRadius;
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.gif_preview_pop_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        relativeLayout = findViewById(R.id.popViewLayout);
        loadingLayout = findViewById(R.id.loadingLayout);
        buttonsLayout = findViewById(R.id.previewButtonsLayout);
        imgLoading = findViewById(R.id.imgLoading);
        imgPreview = findViewById(R.id.imgPreview);
        previewView = findViewById(R.id.previewView);
        confirmButton = findViewById(R.id.btn_confirm);
        backButton = findViewById(R.id.btn_back);
        buttonsLayout.setVisibility(View.INVISIBLE);

        // The 92dp is the extra height added to the GIF area for the rest of the card.
        int otherHeight = 60 + 32;
        float imgWidth = 300;
        // The preview is drawn 260dp wide, which is 40dp narrower than the 300dp card.
        float imgHeight = imgWidth - 40;
        // Example: a 720x1280 source gives 1280/720*300 ≈ 533dp, so the card is about 625dp tall.
        float height = (float) previewHeight / previewWidth * imgWidth;

        float layoutHeight = height + otherHeight;
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        layoutParams.width = DensityUtils.dp2px(getContext(),300);
        layoutParams.height = DensityUtils.dp2px(getContext(),layoutHeight);
        relativeLayout.setLayoutParams(layoutParams);

        Glide.with(imgLoading)
                .asGif()
                .load(R.drawable.video_loading)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imgLoading);

        // With the same 720x1280 source, the preview is 260dp wide and about 462dp tall.
        float previewHeight = (float) this.previewHeight / previewWidth * imgHeight;
        ViewGroup.LayoutParams imgPreviewLayoutParams = imgPreview.getLayoutParams();
        imgPreviewLayoutParams.width = DensityUtils.dp2px(getContext(),imgHeight);
        imgPreviewLayoutParams.height = DensityUtils.dp2px(getContext(),previewHeight);
        imgPreview.setLayoutParams(imgPreviewLayoutParams);

        ViewGroup.LayoutParams previewLayoutParams = previewView.getLayoutParams();
        previewLayoutParams.width = DensityUtils.dp2px(getContext(),imgHeight);
        previewLayoutParams.height = DensityUtils.dp2px(getContext(),previewHeight);
        previewView.setLayoutParams(previewLayoutParams);

        float defaultPreviewHeight = 260;
        // The radius is scaled by the same factor as the width. Example: radius 36 on width 720
        // gives 0.05 of 260dp, or 13dp.
        float factorWidth = previewRadius/(float)previewWidth;
        previewView.setRadius(DensityUtils.dp2px(getContext(),defaultPreviewHeight)*factorWidth);

        Glide.with(imgPreview)
                .asGif()
                .load(R.drawable.to_gif_loading)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imgPreview);

        confirmButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    public void startLoading(){
        loadingLayout.setVisibility(View.VISIBLE);
        buttonsLayout.setVisibility(View.INVISIBLE);
        // This restarts the placeholder animation, so a second run shows it again in place of the
        // last GIF.
        Glide.with(imgPreview)
                .asGif()
                .load(R.drawable.to_gif_loading)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imgPreview);
    }

    public void setGif(String gifFilePath){
        try {
            // The path is stored first, so a confirm tap returns it.
            gifPath = gifFilePath;
            loadingLayout.setVisibility(View.INVISIBLE);
            buttonsLayout.setVisibility(View.VISIBLE);

            Glide.with(imgPreview)
                    .asGif()
                    .load(gifFilePath)
                    .signature(new ObjectKey(System.currentTimeMillis()))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imgPreview);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if(view == backButton){
            if(callback != null){
                callback.onCancel();
            }
        }else{
            if(callback != null){
                callback.onOk(gifPath);
            }
        }
        // The callback is cleared before dismissing, so later clicks on the closing popup report
        // nothing.
        callback = null;
        dismiss();
    }
}
