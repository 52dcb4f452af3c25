/*
 * Hosts the GPS workout type page. newAC supplies the layout, a factory that builds
 * WorkoutsGpsTypeViewModel from the application, and BR.vm. onCreate wires the back button and
 * observes vm.state. A running state shows the wait dialog, a failure shows an error tip from
 * GlobalTaskManager, and a success closes the dialog and shows a tip when the edit hits the add or
 * delete limit. Handled failure and success values are reset to null afterwards.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityGpsWorkoutsTypeBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.framework.BMAC;

public class WorkoutsGpsTypeActivity extends MyBaseActivity<BMAC<ActivityGpsWorkoutsTypeBinding, WorkoutsGpsTypeViewModel>> {

    @Override
    protected BMAC<ActivityGpsWorkoutsTypeBinding, WorkoutsGpsTypeViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_gps_workouts_type, null, this, () -> new WorkoutsGpsTypeViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityGpsWorkoutsTypeBinding binding = getAc().getBinding();
        final WorkoutsGpsTypeViewModel vm = getAc().getViewModel();

        binding.appBar.setOnBackClickListener(v -> finish());

        vm.state.observe(this, state -> {
            if (state == null) return;
            switch (state.step) {
                case running:
                    // The wait dialog is shown only when the state is not flagged by isMayFast.
                    if (!state.isMayFast()) defaultWaitDialog.show();
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                            .show();
                    // After handling, the value is reset to null so that a redelivery of the last
                    // LiveData value to a new observer hits the null check above and the tip is
                    // not shown again.
                    vm.state.setValue(null);
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    vm.state.setValue(null);
                    // state is the local copy of the delivered value, so its result can still be
                    // read after vm.state was cleared. A success with no result only closes the
                    // wait dialog.
                    if (state.result == null) return;
                    WorkoutsGpsTypeViewModel.EditState editState = state.result;
                    // Only the two limit results show a tip; any other EditState value ends with
                    // nothing shown.
                    switch (editState) {
                        case ADD_MAX_NUMBER:
                            defaultTipDialog.resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                    .setMessageResource(R.string.app_main_workouts_gps_add_max)
                                    .show();
                            break;
                        case DELETE_MIN_NUMBER:
                            defaultTipDialog.resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                    .setMessageResource(R.string.app_main_workouts_gps_add_min)
                                    .show();
                            break;
                    }
                    break;
            }
        });
    }
}
