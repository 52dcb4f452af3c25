/*
 * Runs the device-binding flow as one activity. The view model's mode LiveData picks the visible
 * page: each change swaps the fragment in the container and rewires the app bar. A second
 * LiveData, bindState, drives the progress and error dialogs for a bind attempt, and each handled
 * end state is reset to null. The selected product config is held here so the hosted fragments can
 * read and set it. Back presses are routed by mode, and a "startScan" launch extra can jump
 * straight to the pair or success page once loadData has started.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Slide;
import android.transition.Transition;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.ViewModelProvider;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.core.PermissionWarnManager;
import com.prisavan.module_interaction.databinding.ActivityBindDeviceBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.permission.PermissionSettingHelpActivity;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_interaction.util.PermissionUtils;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.bean.ProductConfigs;
import com.prisavan.module_service.bluetooth.BluetoothSupport;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceGpsUpgradeManager;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.SM;
import com.lxj.xpopup.XPopup;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.helper.SPHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Unit;

public class BindDeviceActivity extends MyBaseActivity<BMAC<ActivityBindDeviceBinding, BindDeviceViewModel>> {
    /**
     * Popup shown while connecting. It is created once in onCreate and shown again on each
     * connecting state, which works because the builder sets isDestroyOnDismiss(false).
     */
    private CustomPopup connectingLoadingDialog;
    /**
     * Preference key that removeOnceGuide sets to false when the one-time guide is dismissed.
     */
    private static final String KEY_ONCE_GUIDE_BIND = "ONCE_GUIDE_BIND";
    /**
     * Product config of the device being bound. It is null until a caller or a fragment sets it,
     * and it is passed to the connecting popup and read by the failure page for its watch image.
     */
    private ProductConfigs mCurrentItem;
    /**
     * True when the activity was launched with the startScan extra. In that case the scan page's
     * back button finishes the activity instead of returning to ROOT.
     */
    private boolean startScan = false;

    public ProductConfigs getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(ProductConfigs currentItem) {
        this.mCurrentItem = currentItem;
    }

    /**
     * With haveAnimation the intent carries a scene-transition bundle, so the bottom slide set in
     * onCreate plays as the enter transition.
     */
    public static void startActivity(Activity activity, boolean haveAnimation) {
        Intent intent = new Intent(activity, BindDeviceActivity.class);
        if (haveAnimation) {
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected boolean listenCameraState() {
        return false;
    }

    @Override
    protected boolean isUpdateActivity() {
        return true;
    }

    /**
     * The view model comes from ViewModelProvider, so fragments get the same instance through
     * getAc().getViewModel(). It is exposed to the layout as the vm variable.
     */
    @Override
    protected BMAC<ActivityBindDeviceBinding, BindDeviceViewModel> newAC() {
        return new BMAC<>(
                this, R.layout.activity_bind_device, null, this,
                () -> new ViewModelProvider(this).get(BindDeviceViewModel.class),
                BR.vm
        );
    }

    private BindDeviceViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        // Content transitions must be requested before super.onCreate sets the content view,
        // because requestFeature cannot be called after that.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        Transition slide = new Slide(Gravity.BOTTOM);
        window.setEnterTransition(slide);

        super.onCreate(savedInstanceState);

        connectingLoadingDialog = new CustomPopup(this);

        // Cached for the dialog callbacks and for dismissConnectLoadingDialog, so it must be
        // assigned before either observer can fire.
        viewModel = this.getAc().getViewModel();

        // A null mode is skipped, so clearing the mode leaves the current page and app bar as they
        // are.
        viewModel.mode.observe(this, mode -> {
           if (mode == null) return;

            updateFragmentContainer(mode);
            updateAppBar(mode);
        });

        viewModel.bindState.observe(this, bindState -> {
            if (bindState == null) return;
            switch (bindState.step) {
                case running:
                    defaultWaitDialog.show();
                    break;
                case connecting:
                    // Marks the GPS upgrade manager as being in a binding process before the
                    // connecting popup appears.
                    DeviceGpsUpgradeManager.getInstance().setInBindingProgress(true, true);
                    // A missing name becomes "..." and every "null" substring is replaced. For
                    // example, "nullWatch" is shown as "...Watch".
                    connectingLoadingDialog.setTitle(
                        ResourceUtils.getString(
                            R.string.device_ui_module_bind_pair_dialog_content_device,
                                bindState.deviceName != null ? bindState.deviceName.replace("null", "...") : "..."
                        )
                    );
                    connectingLoadingDialog.setBean(getCurrentItem());
                    // Touch-outside, back and drag dismissal are all off, so only
                    // dismissConnectLoadingDialog closes this popup.
                    new XPopup.Builder(this)
                        .isViewMode(true)
                        .isDestroyOnDismiss(false)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .enableDrag(false)
                        .asCustom(connectingLoadingDialog)
                        .show();
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    dismissConnectLoadingDialog();

                    // Errors are checked in order: disconnect, pair failure, SDK error, then a
                    // RuntimeException wrapping an SDK error. Any other error, or an SDK code not
                    // listed below, only closes the dialogs.
                    if (bindState.error != null) {
                        if (bindState.error instanceof BindDeviceViewModel.DeviceDisconnectException) {
                            defaultTipDialog.resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                    .setMessageResource(R.string.device_ui_disconnected_dialog_message)
                                    .show();
                        } else if (bindState.error instanceof BindDeviceViewModel.DevicePairException) {
                            // The negative button binds without pairing. The positive button
                            // retries pairing and then binding, using the same name substitution
                            // as the connecting title.
                            DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.NORMAL)
                                    .setMessageResource(R.string.device_ui_module_bind_pair_failed_dialog_content)
                                    .setNegativeButtonTextResource(R.string.device_ui_module_bind_pair_failed_dialog_btn_no, dialog -> {
                                        dialog.dismiss();
                                        viewModel.bindOnly();
                                        return Unit.INSTANCE;
                                    })
                                    .setPositiveButtonTextResource(R.string.device_ui_module_bind_pair_failed_dialog_btn_yes, dialog -> {
                                        dialog.dismiss();
                                        viewModel.pairThenBind(bindState.deviceName != null ? bindState.deviceName.replace("null", "...") : "...");
                                        return Unit.INSTANCE;
                                    })
                                    .show();
                        } else if (bindState.error instanceof SDKInvokeException) {
                            int code = ((SDKInvokeException) bindState.error).code;
                            // Only SDK codes 78 and 79 show a tip, and its text comes from
                            // GlobalTaskManager.getErrorMessage.
                            if (code == 78 || code == 79) {
                                defaultTipDialog.resetMetadata()
                                        .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                        .setMessageResource(GlobalTaskManager.getErrorMessage(bindState.error))
                                        .show();
                            }
                        } else  if (bindState.error instanceof RuntimeException) {
                            // Here the wrapped cause is checked, and only code 66 shows a tip. The
                            // outer exception, not the cause, is passed to getErrorMessage.
                            Throwable _cause = ((RuntimeException) bindState.error).getCause();
                            if (_cause instanceof SDKInvokeException && ((SDKInvokeException) _cause).code == 66) {
                                defaultTipDialog.resetMetadata()
                                        .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                        .setMessageResource(GlobalTaskManager.getErrorMessage(bindState.error))
                                        .show();
                            }
                        }
                    }
                    break;
                // Both steps only close the dialogs and clear bindState. Page changes come through
                // mode, not through this observer.
                case success:
                case qsjconfirm:
                    dismissConnectLoadingDialog();
                    break;
            }
        });

        // loadData starts before the startScan check, so a mode set below is applied after loading
        // has begun.
        viewModel.loadData();
        try {
            Intent intent = getIntent();
            if(intent != null && intent.getExtras() != null){
                startScan = intent.getExtras().getBoolean("startScan",false);
                if(startScan) {
                    // With startScan, the page is PAIR when DeviceDifferenceManager reports the
                    // bond feature and SUCCESS otherwise.
                    if( DeviceDifferenceManager.hasBluetoothBondFeatureBind()) {
                        DeviceLogger.info("BindDeviceActivity==BindDeviceActivityMode.PAIR");
                        viewModel.mode.setValue(BindDeviceActivityMode.PAIR);
                    }else{
                        DeviceLogger.info("BindDeviceActivity==BindDeviceActivityMode.SUCCESS");
                        viewModel.mode.setValue(BindDeviceActivityMode.SUCCESS);
                    }
                }
            }
        }catch (Exception e){
            // A failure while reading the extras is logged, and the activity keeps whatever mode
            // it already has.
            DeviceLogger.info("BindDeviceActivity==startScan "+e.toString());
            e.printStackTrace();
        }
    }
    /**
     * Closes both dialogs and sets bindState to null, so an already handled state is not delivered
     * again to a new observer, for example after recreation.
     */
    private void dismissConnectLoadingDialog() {
        defaultWaitDialog.dismiss();
        if (connectingLoadingDialog != null) {
            connectingLoadingDialog.dismiss();
        }
        viewModel.bindState.setValue(null);
    }

    @Override
    public void onBackPressed() {
        BindDeviceViewModel viewModel = this.getAc().getViewModel();

        // Back rules by mode: QJSCONFIRM or a visible connecting popup blocks back, and SCAN
        // returns to ROOT. ROOT and SUCCESS leave the activity, PAIR defers to backFromPair,
        // FAILURE ignores back, and any other mode goes to ROOT.
        BindDeviceActivityMode currentMode = viewModel.mode.getValue();
        if (BindDeviceActivityMode.QJSCONFIRM == currentMode){
            DeviceLogger.info("BindDeviceActivity==等待手表确认，不可返回");
            return;
        }
        if(null != connectingLoadingDialog && connectingLoadingDialog.isShow()){
            DeviceLogger.info("BindDeviceActivity==连接中，不可返回=="+BindDeviceActivityMode.QJSCONFIRM);
            return;
        }
        if (BindDeviceActivityMode.SCAN == currentMode) {
            viewModel.mode.setValue(BindDeviceActivityMode.ROOT);
            return;
        }
        if (BindDeviceActivityMode.ROOT == currentMode || (BindDeviceActivityMode.SUCCESS == currentMode)) {
            // As task root, leaving would empty the task, so either the main activity or the
            // permission help page is opened. Otherwise only the help page can open, and only when
            // permission warnings are not disabled.
            if (isTaskRoot()) {
                if (PermissionWarnManager.instance().getDisabled()) {
                    GlobalTaskManager.startMainActivity(this);
                } else {
                    startActivity(new Intent(this, PermissionSettingHelpActivity.class));
                }
            } else {
                if (!PermissionWarnManager.instance().getDisabled()) {
                    startActivity(new Intent(this, PermissionSettingHelpActivity.class));
                }
            }

            // Leaves through the base class's originalOnBackPressed once the next screen, if any,
            // has been started.
            super.originalOnBackPressed();
            return;
        }

        if(BindDeviceActivityMode.PAIR == currentMode){
            viewModel.backFromPair();
            return;
        }

        if (BindDeviceActivityMode.FAILURE == currentMode) {
            return;
        }

        viewModel.mode.setValue(BindDeviceActivityMode.ROOT);
    }

    /**
     * Listeners are set only for the modes that change them, so anything not cleared here keeps
     * its value from an earlier mode.
     */
    private void updateAppBar(BindDeviceActivityMode mode) {
        ActivityBindDeviceBinding binding = this.getAc().getBinding();

        AppBarView appBarView = binding.appBar;

        if (BindDeviceActivityMode.ROOT == mode) {
            appBarView.setAction1Icon(ResourceUtils.getDrawable(R.drawable.device_ui_fragment_sacn));
            appBarView.setOnAction1ClickListener(v -> {
                // Bluetooth must be on before the camera permission request. If it is off, a
                // dialog is shown and nothing else happens.
                if (!BluetoothSupport.INSTANCE.isBluetoothEnabled()) {
                    NewPermissionUtils.showBluetoothServiceDisabledDialog(this);
                    return;
                }
                PermissionUtils.requestForScanQRCode(this, this.permissionRequester)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            // Stores origin 1 under SCAN_COME_FROM, which the failure page reads
                            // to send the user back to BindScanActivity. This activity then
                            // finishes so the scanner replaces it.
                            SM.spSaveInt(this,"SCAN_COME_FROM",1);
                            Intent intent = new Intent(this, BindScanActivity.class);
                            startActivity(intent);
                            this.finish();
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                DeviceLogger.info("拒绝摄像头权限");
                            }
                        });
            });
            appBarView.setOnBackClickListener(v -> onBackPressed());
        } else if (BindDeviceActivityMode.SCAN == mode) {
            appBarView.setAction1Icon(ResourceUtils.getDrawable(R.drawable._icon_help));
            appBarView.setOnAction1ClickListener(v -> {
                Intent intent = new Intent(this, BindDeviceHelpActivity.class);
                startActivity(intent);
            });
            // In SCAN mode back finishes the activity when it was opened with startScan, and
            // otherwise returns to ROOT.
            appBarView.setOnBackClickListener(v -> {
                if(startScan){
                    DeviceLogger.info("BindDeviceActivity==回去");
                    finish();
                }else{
                    viewModel.mode.setValue(BindDeviceActivityMode.ROOT);
                }
            });
        } else if (BindDeviceActivityMode.QJSCONFIRM == mode){
            appBarView.setOnBackClickListener(null);
        } else if(BindDeviceActivityMode.FAILURE == mode){
            appBarView.setAction1Icon(null);
            appBarView.setOnBackClickListener(null);
        } else {
            appBarView.setAction1Icon(null);
            appBarView.setOnAction1ClickListener(null);
        }
    }

    /**
     * Each mode maps to one fragment class that replaces the container's contents. Fragments are
     * created by class with null arguments, so they read shared state from this activity. An
     * unmatched mode leaves the container unchanged.
     */
    private void updateFragmentContainer(BindDeviceActivityMode mode) {
        switch (mode) {
            case ROOT:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container_view, BindDeviceSearchFragment.class, null)
                        .commit();
                break;
            case SCAN:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container_view, BindDeviceScanFragment.class, null)
                        .commit();
                break;
            case PAIR:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container_view, BindDevicePairFragment.class, null)
                        .commit();
                break;
            case SUCCESS:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container_view, BindDeviceSuccessFragment.class, null)
                        .commit();
                break;
            case QJSCONFIRM:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container_view, BindDeviceQJSConfirmFragment.class, null)
                        .commit();
                break;
            case FAILURE:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container_view, BindDeviceFailureFragment.class, null)
                        .commit();
                break;
            default:
                break;
        }
    }

    /**
     * Removes the guide view from its parent. The finally block records the guide as seen even if
     * the removal throws, and any exception is then logged.
     */
    public void removeOnceGuide(View view) {
        try {
            try {
                ActivityBindDeviceBinding binding = this.getAc().getBinding();
                ViewGroup viewGroup = (ViewGroup) binding.onceGuideContainer.getParent();
                viewGroup.removeView(binding.onceGuideContainer);
            } finally {
                SPHelper.Companion.putBoolean(KEY_ONCE_GUIDE_BIND,false);
            }
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }
}
