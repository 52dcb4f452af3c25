/*
 * Runs the bullet comment screen. It binds a BulletCommentsViewModel, shows its dataList in two
 * RecyclerViews that share one BulletAdapter, and opens bottom popups to edit texts or preview
 * before sending. Data flows from viewModel.dataList through an observer into the adapter. Edits
 * write back into the view model, either bigStyleText or the tapped bean, and then refresh the
 * adapter. The viewModel.state LiveData drives the wait and tip dialogs, and each finished result
 * is reset to null after it is shown. EventBus is registered in onCreate and unregistered in
 * onDestroy, and a REFRESH_BULLET_SCROLL string message switches the adapter's scroll layout.
 */
package com.prisavan.module_interaction.ui.page.bullet_comments;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityBulletCommentsBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.page.bullet_comments.dialog.BulletPerviewBottomPopup;
import com.prisavan.module_interaction.ui.page.bullet_comments.dialog.BulletTextBottomPopup;
import com.prisavan.module_interaction.ui.page.customize.ai.AiDiyCallback;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;
import com.lxj.xpopup.XPopup;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BulletCommentsActivity extends MyBaseActivity<BMAC<ActivityBulletCommentsBinding, BulletCommentsViewModel>> {

    private BulletTextBottomPopup bulletTextBottomPopup;
    private BulletPerviewBottomPopup bulletPerviewBottomPopup;

    @Override
    protected BMAC<ActivityBulletCommentsBinding, BulletCommentsViewModel> newAC() {
        // The supplier builds the view model from the Application, and BR.vm is the binding
        // variable the layout uses to reach it.
        return new BMAC<>(this, R.layout.activity_bullet_comments, null, this, () -> {
            return new BulletCommentsViewModel(getApplication());

        }, BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBulletCommentsBinding dataBinding = getAc().getBinding();
        BulletCommentsViewModel viewModel = getAc().getViewModel();

        dataBinding.appBar.setOnBackClickListener(v -> BulletCommentsActivity.this.finish());
        // Paired with unregister in onDestroy, so the bus stops delivering to this activity once
        // it is destroyed.
        EventBus.getDefault().register(this);

        // Both lists get an adapter with an empty list right away, so they have something to show
        // before the first dataList value arrives. Because the two RecyclerViews share this
        // adapter, one notify refreshes both.
        bulletAdapter = new BulletAdapter(new ArrayList<>());
        dataBinding.recyclerView.setAdapter(bulletAdapter);
        dataBinding.recyclerView1.setAdapter(bulletAdapter);

        // The click listener is set before any data is bound, so every row bound later is tappable
        // and opens the single-item editor.
        bulletAdapter.setOnItemClickListener(position -> {
            showBulletEditWindowSmall(position);
        });

        // Each new list replaces the adapter's data and forces a full rebind, since the adapter
        // does not track individual changes.
        viewModel.dataList.observe(this, bulletBeans -> {
            DeviceLogger.info("BCA size " + bulletBeans.size());
            if (bulletAdapter == null) {
                bulletAdapter = new BulletAdapter(bulletBeans);
                dataBinding.recyclerView.setAdapter(bulletAdapter);
                dataBinding.recyclerView1.setAdapter(bulletAdapter);
            } else {
                bulletAdapter.setBulletAdapter(bulletBeans);
                bulletAdapter.notifyDataSetChanged();
            }
        });

        dataBinding.btnBulletView.setOnClickListener(new ThrottledClickListener(v -> {
            //显示预览选窗口
            showBulletPerviewWindow();
        }));

        dataBinding.btnBulletDone.setOnClickListener(new ThrottledClickListener(v -> {
            //发送保存的文字,设备端面保存
            viewModel.done();
        }));

        dataBinding.rlBulletBigTextRound.setOnClickListener(new ThrottledClickListener(v -> {
            //显示大样式的编辑窗口,修改文字
            showBulletEditWindow();
        }));
        // isRectangularScreen is read once here to pick both the image and the target view. The
        // rectangular screen loads the fang image into ivScrollGifFang, and the other screen loads
        // the yuan image into ivScrollGif.
        Glide.with(this).load(viewModel.isRectangularScreen.get() ? R.drawable.bullet_scroll_fang_big : R.drawable.bullet_scroll_yuan_big)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewModel.isRectangularScreen.get() ? dataBinding.ivScrollGifFang : dataBinding.ivScrollGif);

        viewModel.state.observe(this, state -> {
            // A null value is what this observer itself posts after showing a result, so it is
            // ignored.
            if (state == null) {
                return;
            }
            switch (state.step) {
                case running:
                    // Operations marked isMayFast skip the wait dialog, which keeps it from
                    // flashing for quick calls.
                    if (!state.isMayFast()) {
                        defaultWaitDialog.show();
                    }
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()//
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)//
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error, R.string.base_wait_tip_dialog_error))//
                            .show();
                    // Resetting to null stops LiveData from replaying the same tip when the
                    // observer is attached again, such as after a configuration change.
                    viewModel.state.setValue(null);
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()//
                            .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)//
                            .setMessageResource(R.string.base_wait_tip_dialog_success)//
                            .show();
                    viewModel.state.setValue(null);
                    //这里不做dialog跳转处理
                    break;
            }
        });
    }

    public BulletAdapter bulletAdapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateBulletScroll(String message) {
        if (message.equals("REFRESH_BULLET_SCROLL")) {
            // The new scroll mode comes from selectScrollItem. A full refresh is needed so rows
            // are re-created with the layout for that mode.
            bulletAdapter.setScrollType(getAc().getViewModel().selectScrollItem.get());
            bulletAdapter.notifyDataSetChanged();
        }
    }

    private void showBulletEditWindow() {
        bulletTextBottomPopup = null;
        // The popup starts with the current big-style text and writes the result back into
        // bigStyleText.
        bulletTextBottomPopup = new BulletTextBottomPopup(getTopActivity(), this, getAc().getViewModel().bigStyleText.get(), new AiDiyCallback() {
            @Override
            public void error(int errorCode) {
                // Only error code 144 shows a tip, using the network-unavailable message; other
                // codes are silently ignored.
                if (errorCode == 144) {
                    defaultTipDialog.resetMetadata()//
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)//
                            .setMessageResource(R.string.base_network_unavailable)//
                            .show();
                }
            }

            @Override
            public void onSuccess(String s) {
                getAc().getViewModel().bigStyleText.set(s);
                // An empty result is first stored and then replaced by the default text from
                // resources, so bigStyleText is never left empty after a successful edit.
                if (s.equals("")) {
                    //为空时使用默认文案
                    getAc().getViewModel().bigStyleText.set(ResourceUtils.getString(R.string.device_ui_module_bullet_comments_1));
                }
            }
        });

        // The popup cannot be closed by an outside touch, back press or drag, so it closes only
        // through its own controls. It is kept after dismissal instead of being destroyed.
        new XPopup.Builder(getTopActivity())//
                .isViewMode(true)//
                .isDestroyOnDismiss(false)//
                .autoFocusEditText(false)//
                .dismissOnTouchOutside(false)//
                .dismissOnBackPressed(false)//
                .enableDrag(false)//
                .asCustom(bulletTextBottomPopup)//
                .show();
    }

    private void showBulletEditWindowSmall(final int position) {
        bulletTextBottomPopup = null;
        // position is the index captured when the row was bound. dataList must hold a non-null
        // list with an entry at that index and a non-null text, or opening the editor fails.
        bulletTextBottomPopup = new BulletTextBottomPopup(getTopActivity(), this, getAc().getViewModel().dataList.getValue().get(position).getText().toString(), new AiDiyCallback() {
            @Override
            public void error(int errorCode) {
                if (errorCode == 144) {
                    defaultTipDialog.resetMetadata()//
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)//
                            .setMessageResource(R.string.base_network_unavailable)//
                            .show();
                }
            }

            @Override
            public void onSuccess(String s) {
                //只修改这一条
                getAc().getViewModel().dataList.getValue().get(position).setText(s);
                if (s.equals("")) {
                    //为空时使用默认文案
                    getAc().getViewModel().dataList.getValue().get(position).setText(ResourceUtils.getString(R.string.device_ui_module_bullet_comments_1));
                }
                //刷新小样式
                getAc().getViewModel().refreshBulletStyleSmallItem();

                bulletAdapter.setBulletAdapter(getAc().getViewModel().dataList.getValue());
                bulletAdapter.notifyDataSetChanged();
            }
        });

        new XPopup.Builder(getTopActivity())//
                .isViewMode(true)//
                .isDestroyOnDismiss(false)//
                .autoFocusEditText(false)//
                .dismissOnTouchOutside(false)//
                .dismissOnBackPressed(false)//
                .enableDrag(false)//
                .asCustom(bulletTextBottomPopup)//
                .show();
    }

    private void showBulletPerviewWindow() {

        // The && binds tighter than the ||, so the popup opens when the list is non-null and not
        // empty, or whenever the size is size_2. For example, an empty list with size_2 still
        // opens the preview.
        if (getAc().getViewModel().dataList.getValue() != null && !getAc().getViewModel().dataList.getValue().isEmpty() || getAc().getViewModel().selectSizeItem.get() == BulletStyleItem.size_2) {
            bulletPerviewBottomPopup = null;
            bulletPerviewBottomPopup = new BulletPerviewBottomPopup(this, this, getAc().getViewModel(), new AiDiyCallback() {
                @Override
                public void onSuccess(String s) {
                    // Confirming in the preview sends the same way the done button does.
                    getAc().getViewModel().done();
                }

                @Override
                public void error(int errorCode) {

                }
            });

            new XPopup.Builder(getTopActivity())//
                    .isViewMode(true)//
                    .isDestroyOnDismiss(false)//
                    .dismissOnTouchOutside(false)//
                    .dismissOnBackPressed(false)//
                    .enableDrag(false)//
                    .asCustom(bulletPerviewBottomPopup)//
                    .show();

        } else {
            // Instead of opening the popup, a fail state with code 124 is posted. The state
            // observer then shows it as a failure tip and resets the state.
            getAc().getViewModel().state.setValue(ProcessUiState.fail(new SDKInvokeException(124)));
        }

    }

}
