/*
 * Shows the paired watch and lets the user start a find-device request through the view model. The
 * screen then follows that request through the view model's findState LiveData. A running state
 * shows the wait dialog, unless state.isMayFast() is true, and plays a searching GIF. A success
 * state closes the dialog, and a fail state closes it and also shows an error tip. Both success
 * and fail write null back into findState, and the observer treats null as "nothing to show".
 */
package com.prisavan.module_interaction.ui.page.find_watch;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityWatchFindWatchBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.bean.ProductConfigs;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import me.goldze.mvvmhabit.base.BaseApplication;

public class WatchFindWatchActivity extends MyBaseActivity<BMAC<ActivityWatchFindWatchBinding, WatchFindWatchViewModel>> {
    @Override
    protected BMAC<ActivityWatchFindWatchBinding, WatchFindWatchViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_watch_find_watch, null, this, () ->
                new WatchFindWatchViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWatchFindWatchBinding binding = getAc().getBinding();
        WatchFindWatchViewModel viewModel = getAc().getViewModel();

        binding.appBar.setOnBackClickListener(view->finish());

        binding.findButton.setOnClickListener(new ThrottledClickListener(view -> {
            viewModel.findDevice();
        }));

        // The watch image is chosen once, at creation, from DeviceConfigManager's product configs;
        // it is not updated if those configs change while the screen is open.
        binding.ivWatchFace.setImageDrawable(getConfirmDeviceDrawable(DeviceConfigManager.getProductConfigs()));

        viewModel.findState.observe(this, state -> {
            // Null is the value written back after success or fail; because LiveData redelivers
            // its last value to a new observer, the reset keeps a recreated screen from showing a
            // finished result again.
            if(state == null){
                return;
            }

            switch (state.step){
                case running: {
                    // When state.isMayFast() is true, no wait dialog is shown, but the searching
                    // GIF below still loads.
                    if(!state.isMayFast()){
                        defaultWaitDialog.show();
                    }

                    // The GIF skips Glide's memory cache and uses DiskCacheStrategy.ALL, so each
                    // load is decoded again from the disk cache rather than reused from memory.
                    Glide.with(WatchFindWatchActivity.this).asGif().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .load(R.drawable.find_watch_search).into(binding.ivFindWatchGif);
                    return;
                }
                case success: {
                    defaultWaitDialog.dismiss();
                    viewModel.findState.setValue(null);
                    return;
                }
                case fail: {
                    defaultWaitDialog.dismiss();
                    // GlobalTaskManager.getErrorMessage turns state.error into the message
                    // resource shown with the fail icon.
                    defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(GlobalTaskManager.getErrorMessage(state.error)).show();
                    viewModel.findState.setValue(null);
                    return;
                }
            }
        });
    }

    /**
     * 获取设备图标
     *
     * @throws Resources.NotFoundException
     */
    public static Drawable getConfirmDeviceDrawable(ProductConfigs productConfigs) throws Resources.NotFoundException {
        // The round image is the default, so a null productConfigs also shows it; only a non-null
        // config whose isRound() is false gives the square image. getDrawable throws
        // Resources.NotFoundException if the id has no resource.
        int id = R.drawable.link_watch_yuan_button1;
        if (productConfigs != null) {
            if (productConfigs.isRound()) {
                id = R.drawable.link_watch_yuan_button1;
            } else {
                id = R.drawable.link_watch_fang_button1;
            }
        }
        return BaseApplication.getInstance().getDrawable(id);
    }
}
