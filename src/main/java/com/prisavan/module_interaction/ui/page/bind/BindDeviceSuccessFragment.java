/*
 * Final bind page: shows the bound watch's picture and, on the next button, either runs a GPS/AGPS
 * update check with its upgrade dialog or simply leaves. The loading state and the result are
 * reported through bindState in the bind activity's view model. The no-check path and each check
 * outcome clear the GPS upgrade manager's binding-in-progress state and press back on the
 * activity.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.prisavan.module_interaction.databinding.FragmentBindDeviceSuccessXpBinding;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.widget.popup_dialog.GPSandAGPSUpgradeDialog;
import com.prisavan.module_interaction.util.DeviceSportDrawableUtil;
import com.prisavan.module_service.bean.DeviceGpsInfo;
import com.prisavan.module_service.bean.ProductConfigs;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceGpsUpgradeManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.http.NetworkUtil;

public class BindDeviceSuccessFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentBindDeviceSuccessXpBinding binding = FragmentBindDeviceSuccessXpBinding.inflate(inflater, container, false);
        // Product configs are refreshed before the page reads the current item and, later, the GPS
        // support flag.
        DeviceConfigManager.refreshProductConfigs();
        ProductConfigs pConfigs = ((BindDeviceActivity) requireActivity()).getCurrentItem();
        DeviceSportDrawableUtil.setWatchFaceBg_Big(binding.ivWatch, pConfigs);
        binding.nextButton.setOnClickListener(new ThrottledClickListener(v -> {

            // The check runs only when the product supports GPS and a network is available;
            // otherwise binding-in-progress is cleared with its second flag true and the activity
            // goes back.
            if (DeviceConfigManager.getProductConfigs().isSupportGPS() && NetworkUtil.isNetworkAvailable(Scaffold.getContext())) {
                startLoading();
                // startLoading marks bindState as running, and each callback below ends that state
                // by reporting success through stopLoading.
                DeviceGpsUpgradeManager.getInstance().checkGpsUpdateWithoutCheck(7, true, false, new DeviceGpsUpgradeManager.Callback() {
                    @Override
                    public void onSuccess(DeviceGpsInfo deviceGpsInfo, boolean gpsUpgrade, boolean aGpsUpgrade) {
                        stopLoading();
                        // With the page already left there is no activity to show the dialog on,
                        // so the check ends as a failed one.
                        if (getActivity() == null) {
                            finishUpdateAGPS(false);
                            return;
                        }
                        showGpsInfoUpgradeDialog(deviceGpsInfo, gpsUpgrade, aGpsUpgrade);
                    }
                    @Override
                    public void onError(int code) {
                        stopLoading();
                        finishUpdateAGPS(false);// 检查失败
                    }
                });
            } else {
                DeviceGpsUpgradeManager.getInstance().setInBindingProgress(false, true);
                ((BindDeviceActivity) getActivity()).onBackPressed();

            }

        }));


        return binding.getRoot();
    }


    /**
     * Reports a running step to the shared view model while the update check is in progress.
     */
    private void startLoading() {
        ((BindDeviceActivity) getActivity()).getAc().getViewModel().bindState.setValue(new BindDeviceViewModel.BindProcessUiState(ProcessUiState.Step.running, null, null));
    }

    /**
     * Reports success to end the running state, and is skipped when the fragment is no longer
     * attached because the callback can arrive after the page is left.
     */
    private void stopLoading() {
        BindDeviceActivity activity = (BindDeviceActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.getAc().getViewModel().bindState.setValue(new BindDeviceViewModel.BindProcessUiState(ProcessUiState.Step.success, null, null));
    }


    /*
     * 显示GPS 或者AGPS 升级弹框
     * DeviceGpsInfo
     * gpsUpgrade  GPS升级状态
     * aGpsUpgrade AGPS升级状态
     * */
    private void showGpsInfoUpgradeDialog(DeviceGpsInfo deviceGpsInfo, boolean gpsUpgrade, boolean aGpsUpgrade) {
        DeviceLogger.info("【GPS和AGPS升级】" +
                "showGpsInfoUpgradeDialog: " + deviceGpsInfo);
        // Both dialog outcomes end in finishUpdateAGPS, with true only when the upgrade succeeds.
        GPSandAGPSUpgradeDialog.getInstance().showDialog(getActivity(), deviceGpsInfo, gpsUpgrade, aGpsUpgrade, new GPSandAGPSUpgradeDialog.Callback() {

            @Override
            public void onFailed(int code) {

                //升级失败回调
                finishUpdateAGPS(false);
            }

            @Override
            public void onSuccess() {
                //升级成功
                finishUpdateAGPS(true);
            }
        });

    }

    /*
  结束GPSANDAGPS更新
   * */
    public void finishUpdateAGPS(boolean init) {

        // After a successful upgrade, binding-in-progress is cleared after a 15-second delay with
        // its second flag true; otherwise it is cleared at once with false. The timer is not tied
        // to the fragment, so it fires even after the page has gone back.
        if (init) {
            Observable.timer(15, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> DeviceGpsUpgradeManager.getInstance().setInBindingProgress(false, true));


        } else {
            DeviceGpsUpgradeManager.getInstance().setInBindingProgress(false, false);
        }

        DeviceLogger.info("GPSANDAGPS---finishUpdateAGPS==检查结束:" + init);
        // The bind state is set to success and the page is left only while an activity is still
        // attached.
        BindDeviceActivity activity = ((BindDeviceActivity) getActivity());
        if (activity != null) {

            activity.getAc().getViewModel().bindState.setValue(new BindDeviceViewModel.BindProcessUiState(ProcessUiState.Step.success, null, null));

            activity.onBackPressed();

        }
    }

}
