/*
 * A bottom popup shows binding progress, with a title, a watch face image for the product and a
 * spinner that uses ThreeBounceNew. setBean and setTitle store their value and apply it to the
 * view at once if onCreate has already found the views. onCreate then applies whatever was stored,
 * so the setters work before or after the popup is shown.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.popup_dialog.BottomEdgePopupView;
import com.prisavan.module_interaction.util.DeviceSportDrawableUtil;
import com.prisavan.module_service.bean.ProductConfigs;
import com.prisavan.module_service.util.DeviceLogger;
import com.lxj.xpopup.animator.PopupAnimator;

class CustomPopup extends BottomEdgePopupView {
    private ImageView ivWatch, ivPhone;
    private String title;
    private String isRound;
    private TextView textView;
    private int id_2;
    private ProductConfigs bean;

    /**
     * Before onCreate, ivWatch is null, so the image is applied later by onCreate. A null bean
     * only logs and leaves the current image.
     */
    public void setBean(ProductConfigs bean) {
        this.bean = bean;
        if (bean != null) {
            DeviceLogger.info("setBean===== setBean" + this.bean);
            if (ivWatch != null) {

                DeviceSportDrawableUtil.setWatchFaceBg_BigWithPlaceholder(ivWatch, bean);
            }
        } else {
            DeviceLogger.info("setBean=====null");
        }
    }

    public CustomPopup(Context context) {
        super(context);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bind_device_running;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivWatch = findViewById(R.id.iv_watch);
        ivPhone = findViewById(R.id.iv_phone);
        textView = findViewById(R.id.dialog_connect_title);
        // Replaces the progress bar's indeterminate drawable with ThreeBounceNew to get the
        // spinner animation.
        ProgressBar spin_kit = findViewById(R.id.spin_kit);
        Drawable threeBounce = new ThreeBounceNew();
        spin_kit.setIndeterminateDrawable(threeBounce);

        // A title set before inflation is applied here; without one the layout's own text stays.
        if (title != null) {
            DeviceLogger.info("spLoadStringno==title==" + title);
            textView.setText(title);

        }
        if (bean != null) {
            DeviceSportDrawableUtil.setWatchFaceBg_BigWithPlaceholder(ivWatch, bean);
        } else {
            DeviceLogger.info("setBean=====1null");
        }


    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }


    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }


    /**
     * Also resets id_2 to 0. Before onCreate, textView is null, so the text shows once onCreate
     * applies the stored title.
     */
    public void setTitle(String title) {
        this.title = title;
        id_2 = 0;
        if (textView != null) {
            DeviceLogger.info("spLoadStringno==setTitle==" + title);
            textView.setText(title);
        }

    }

    public void setRound(String isRound2) {
        this.isRound = isRound2;
    }

    public ProductConfigs getBean() {
        return bean;
    }

    public String getTitle() {
        return title;
    }
}
