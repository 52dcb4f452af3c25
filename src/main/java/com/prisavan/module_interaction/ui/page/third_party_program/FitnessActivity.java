/*
 * Screen for turning health-data sync through HealthConnectManager on or off and showing whether
 * it is on. The throttled bind click asks the manager whether sync is enabled. When it is not, the
 * click checks the network, Google Play services and whether google.com can be reached, then
 * requests Health Connect permissions through the launcher registered in onCreate; the launcher
 * result enables sync once every required permission is granted. The unbind dialog disables sync,
 * and refreshData copies the enabled state into the view model on start, after unbinding and after
 * each permission result. Rx subscriptions share one lazily created CompositeDisposable that
 * onDestroy disposes.
 */
package com.prisavan.module_interaction.ui.page.third_party_program;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.health.connect.client.PermissionController;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityFitnessBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.fitness.HealthConnectManager;
import com.prisavan.module_service.util.ConnectionTestUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;

import kotlin.Unit;

import me.goldze.mvvmhabit.http.NetworkUtil;

public class FitnessActivity extends MyBaseActivity<BMAC<ActivityFitnessBinding, FitnessViewModel>> {
    /**
     * Registered in onCreate after the click listeners are set, but clicks can only arrive once
     * onCreate has returned, so it is non-null whenever they read it. It is passed to
     * requestPermissions in the not-enabled path and launched directly in the enabled path.
     */
    private ActivityResultLauncher<Set<String>> mActivityResultLauncher;
    /**
     * Stays null until getCompositeDisposable first runs, which onDestroy checks before disposing.
     */
    private CompositeDisposable compositeDisposable;

    @NonNull
    @Override
    protected BMAC<ActivityFitnessBinding, FitnessViewModel> newAC() {
        return new BMAC<ActivityFitnessBinding, FitnessViewModel>(
                this, R.layout.activity_fitness, null, this, () -> new FitnessViewModel(this.getApplication()), BR.vm
        );
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityFitnessBinding binding = this.getAc().getBinding();
        binding.appBar.setOnBackClickListener(v -> {
            this.finish();
        });
        binding.unboundButton.setOnClickListener(new ThrottledClickListener(v -> {
            // The negative button keeps the default listener, so only the positive button changes
            // any state.
            DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.DANGEROUS)
                    .setMessageResource(R.string.device_ui_module_third_fitness_message)
                    .setNegativeButtonTextResource(R.string.device_ui_module_third_fitness_unbind_no, DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER)
                    .setPositiveButtonTextResource(R.string.device_ui_module_third_fitness_unbind_yes, dialog -> {
                        dialog.dismiss();
                        HealthConnectManager.Companion.getInstance().disable();
                        // refreshData runs right after disable, so isBinding is updated while the
                        // screen stays open rather than on the next onStart.
                        this.refreshData();
                        return Unit.INSTANCE;
                    })
                    .show();
        }));
        binding.boundClick.setOnClickListener(new ThrottledClickListener(v -> {
            try {

                // isEnabled answers through a callback, so every branch below runs inside that
                // callback and not after this call returns.
                HealthConnectManager.Companion.getInstance().isEnabled(aBoolean -> {
                    if (!aBoolean) {
                        // Being offline is reported at once, before any Play services or
                        // google.com check.
                        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
                            this.defaultTipDialog
                                    .resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                    .setMessageResource(R.string.base_network_unavailable)
                                    .show();
                        } else {
                            // A false result means Play services are not usable;
                            // onCheckGooglePlayServices has already shown its own prompt, so this
                            // click stops here.
                            if (onCheckGooglePlayServices(this)) {
                                this.defaultWaitDialog.show();
                                // Reaching google.com gates the permission request. The wait
                                // dialog covers the test and is dismissed on both success and
                                // error before any tip dialog shows.
                                getCompositeDisposable().add(ConnectionTestUtils.testConnection("https://www.google.com")
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(() -> {
                                                    this.defaultWaitDialog.dismiss();
                                                    // A false return is shown as a binding error;
                                                    // otherwise the outcome arrives later in the
                                                    // launcher callback registered below.
                                                    if (!HealthConnectManager.Companion.getInstance().requestPermissions(this.mActivityResultLauncher)) {
                                                        this.defaultTipDialog
                                                                .resetMetadata()
                                                                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                                                .setMessageResource(R.string.device_ui_module_third_party_fitness_binding_error)
                                                                .show();
                                                    }


                                                }
                                                , throwable -> {
                                                    Logger.Companion.error(null, throwable);
                                                    this.defaultWaitDialog.dismiss();
                                                    Logger.Companion.info("【FitnessActivity】  google network Error");
                                                    this.defaultTipDialog
                                                            .resetMetadata()
                                                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                                            .setMessageResource(R.string.device_ui_module_third_fitness_google_fit_net_error)
                                                            .show();
                                                }));
                            }
                        }
                    } else {
                        // Sync is already on, so permissions are checked again on the io scheduler
                        // and handled on the main thread. Granted permissions open the Health
                        // Connect settings; missing ones start a new permission request.
                        Disposable disposable = HealthConnectManager.Companion.getInstance().checkPermissions().subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aBoolean1 -> {
                                    if (aBoolean1) {
                                        HealthConnectManager.Companion.getInstance().openHealthConnectSetting();
                                        DeviceLogger.info("Permissions already granted");
                                    } else {
                                        // This direct launch skips the network, Play services and
                                        // google.com checks used when sync is off.
                                        mActivityResultLauncher.launch(HealthConnectManager.Companion.getInstance().getRequiredPermissions());
                                    }
                                }, throwable -> {
                                    Logger.Companion.error(throwable);
                                    this.defaultTipDialog
                                            .resetMetadata()
                                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                            .setMessageResource(R.string.device_ui_module_third_party_fitness_binding_error)
                                            .show();
                                });
                        // Kept in the shared composite so that onDestroy cancels a check that is
                        // still running.
                        getCompositeDisposable().add(disposable);
                    }
                    return Unit.INSTANCE;
                });

            } catch (Exception e) {
                // Only exceptions thrown before isEnabled returns reach this block; they are
                // logged and the click has no other effect.
                Logger.Companion.error(e);
            }
        }));
        /***权限请求结果返回后启用健康数据同步并刷新绑定状态***/

        mActivityResultLauncher = registerForActivityResult(PermissionController.createRequestPermissionResultContract(),
                set -> {
                    // Sync is enabled only when every required permission comes back granted.
                    // refreshData then shows the resulting state.
                    if (set.containsAll(HealthConnectManager.Companion.getInstance().getRequiredPermissions())) {
                        HealthConnectManager.Companion.getInstance().enable();
                    }
                    refreshData();
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Running on every start, not only at creation, reads the enabled state again each time
        // the screen becomes visible.
        this.refreshData();
    }

    private void refreshData() {
        // isBinding keeps its previous value until this callback fires.
        HealthConnectManager.Companion.getInstance().isEnabled(aBoolean -> {
            this.getAc().getViewModel().isBinding.set(aBoolean);
            return Unit.INSTANCE;
        });
    }



    /***检查Google Play服务是否可用，不可用时尝试让用户修复***/
    private static boolean onCheckGooglePlayServices(Activity mActivity) {
        // Returns true only for ConnectionResult.SUCCESS. For any other status it calls
        // makeGooglePlayServicesAvailable, also shows the library error dialog with request code
        // 200 when the status is user resolvable, and returns false so the current click goes no
        // further.
        final int googlePlayServicesAvailable =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mActivity);
        if (googlePlayServicesAvailable == ConnectionResult.SUCCESS) return true;
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(mActivity);
        if (GoogleApiAvailability.getInstance().isUserResolvableError(googlePlayServicesAvailable)) {
            GoogleApiAvailability.getInstance().getErrorDialog(mActivity, googlePlayServicesAvailable,
                    200).show();
        }
        return false;
    }



    /**
     * Creates the composite on first use so callers never get null; after onDestroy has disposed
     * it, the same disposed instance is still returned.
     */
    private CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before any Rx work started. Disposing
        // cancels pending connection tests and permission checks so their callbacks do not reach
        // the dialogs of a destroyed activity.
        if (this.compositeDisposable != null && !this.compositeDisposable.isDisposed()) {
            this.compositeDisposable.dispose();
        }
    }
}
