/*
 * Shows the device languages as a selectable list and lets the user switch the connected device to
 * one of them, driven by the LiveData of DeviceLanguageViewModel. onCreate first registers
 * observers for the load and switch progress states, which show a wait dialog while running and a
 * tip dialog on the outcome. It then registers observers for the current language and the list,
 * and only then calls loadData, so every value the view model publishes has an observer. When the
 * current language changes, the matching entry is marked selected and the list is published again,
 * which makes the list observer refresh the adapter. Tapping a row hands that entry's language to
 * switchLanguage.
 */
package com.prisavan.module_interaction.ui.page.system;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityDeviceLanguageBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.DeviceLanguage;
import com.cydetro.android.scaffold.framework.BMAC;

import java.util.ArrayList;

public class DeviceLanguageActivity extends MyBaseActivity<BMAC<ActivityDeviceLanguageBinding, DeviceLanguageViewModel>> {

    /**
     * Created on the first list emission; null means the RecyclerView has no adapter yet, and
     * later emissions only refresh it.
     */
    private LanguageAdapter adapter;

    @Override
    protected BMAC<ActivityDeviceLanguageBinding, DeviceLanguageViewModel> newAC() {
        // The supplier builds the view model from the application, and BR.vm is the layout
        // variable it is bound to.
        return new BMAC<>(this, R.layout.activity_device_language, null, this, () -> new DeviceLanguageViewModel(this.getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BMAC<ActivityDeviceLanguageBinding, DeviceLanguageViewModel> ac = getAc();
        ActivityDeviceLanguageBinding binding = ac.getBinding();
        DeviceLanguageViewModel viewModel = ac.getViewModel();

        binding.appBar.setOnBackClickListener(view -> finish());

        viewModel.loadProcessState.observe(this, processUiState -> {
            if (processUiState != null) {
                switch (processUiState.step) {
                    case running:
                        // A running state flagged mayFast skips the wait dialog, so an operation
                        // expected to finish quickly does not flash one.
                        if (processUiState.isMayFast()) {
                            break;
                        }
                        defaultWaitDialog.show();
                        break;
                    case success:
                        defaultWaitDialog.dismiss();
                        // Clearing the state after handling it keeps a later re-delivery of the
                        // last value from repeating the dialog; the null check above ignores the
                        // cleared value.
                        viewModel.loadProcessState.setValue(null);
                        break;
                    case fail:
                        defaultWaitDialog.dismiss();
                        defaultTipDialog.resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                .setMessageResource(GlobalTaskManager.getErrorMessage(processUiState.error))
                                .show();
                        // Cleared for the same reason as on success, so the failure tip is shown
                        // only once per attempt.
                        viewModel.loadProcessState.setValue(null);
                        break;
                }
            }
        });
        viewModel.switchProcessState.observe(this, processUiState -> {
            if (processUiState != null) {
                switch (processUiState.step) {
                    case running:
                        if (processUiState.isMayFast()) {
                            break;
                        }
                        defaultWaitDialog.show();
                        break;
                    case success:
                        defaultWaitDialog.dismiss();

                        defaultTipDialog.resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                .setMessageResource(DialogSupport.defaultSuccessMessage())
                                .show();
                        // Reset to null so the success tip is not shown again when the observer
                        // becomes active again.
                        viewModel.switchProcessState.setValue(null);
                        break;
                    case fail:
                        defaultWaitDialog.dismiss();
                        defaultTipDialog.resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                .setMessageResource(GlobalTaskManager.getErrorMessage(processUiState.error))
                                .show();
                        viewModel.switchProcessState.setValue(null);
                        break;
                }
            }
        });

        /*观察 当前语言 */
        viewModel.currentLanguage.observe(this, deviceLanguage -> {
            // loadData publishes the list before it starts the device request that sets
            // currentLanguage, so the list is already present here.
            ArrayList<DeviceLanguageBean> value = viewModel.dataList.getValue();
            int size = value.size();

            for (int i = 0; i < size; i++) {
                DeviceLanguageBean deviceLanguageBean = value.get(i);
                // Enum identity decides selection, so exactly the entry whose language equals the
                // reported one is marked and all others are cleared.
                deviceLanguageBean.setSelected(deviceLanguageBean.getCurrentLanguage() == deviceLanguage);
            }
            // Publishing the same list again triggers the dataList observer below, which refreshes
            // the visible rows.
            viewModel.dataList.setValue(value);
        });

        /*观察 数据dataList*/
        viewModel.dataList.observe(this, dataList -> {
            if (adapter == null) {
                adapter = new LanguageAdapter(dataList);
                // The listener looks up the language in the list captured at creation, so position
                // indexes into that list.
                adapter.setOnItemClickListener(position -> {
                    DeviceLanguage currentLanguage = dataList.get(position).getCurrentLanguage();
                    viewModel.switchLanguage(currentLanguage);
                });
                binding.cyclerLanguage.setAdapter(adapter);
            } else {
                // Redraws every row, which covers the selection flags changed by the
                // current-language observer.
                adapter.notifyDataSetChanged();
            }
        });
        // Called last so the observers above are in place before any state is published.
        viewModel.loadData();
    }
}
