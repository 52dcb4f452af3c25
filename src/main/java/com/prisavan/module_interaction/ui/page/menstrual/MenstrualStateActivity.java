/*
 * Hosts the editor for one date's cycle state. A caller builds the extras with newBundle, and
 * onCreate passes the style and date to the view model, which loads what is stored for that date.
 * The activity then observes the view model's state LiveData to drive its wait and tip dialogs. A
 * successful save shows a tip and closes once the tip is dismissed, a finish request closes at
 * once, and a failure shows an error tip and keeps the screen open.
 */
package com.prisavan.module_interaction.ui.page.menstrual;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.core.MenstrualStyle;
import com.prisavan.module_interaction.databinding.ActivityMenstrualStateBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.framework.BMAC;

import kotlin.Unit;

/**
 * 生理状态
 */
public class MenstrualStateActivity extends MyBaseActivity<BMAC<ActivityMenstrualStateBinding, MenstrualStateViewModel>> {

    /**
     * These extra keys are shared by newBundle and onCreate, so both must use the same names or
     * the view model receives null.
     */
    private static final String BUNDLE_KEY_TYPE = "BUNDLE_KEY_TYPE";
    private static final String BUNDLE_KEY_DATE = "BUNDLE_KEY_DATE";

    @Override
    protected boolean useDefaultSystemBar() {
        return false;
    }

    @Override
    protected BMAC<ActivityMenstrualStateBinding, MenstrualStateViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_menstrual_state, null, this, () ->
                new MenstrualStateViewModel(getApplication()), BR.vm);
    }

    /**
     * The bundle must be placed on the launching intent, because onCreate reads it through
     * getSerializableExtra and getStringExtra, not from savedInstanceState. The date string is
     * handed to initData, which parses it with a year-month pattern.
     */
    public static Bundle newBundle(MenstrualStyle type, String date) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_TYPE, type);
        bundle.putString(BUNDLE_KEY_DATE, date);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MenstrualStateViewModel viewModel = getAc().getViewModel();
        ActivityMenstrualStateBinding binding = getAc().getBinding();
        viewModel.menstrualStyle.set((MenstrualStyle) getIntent().getSerializableExtra(BUNDLE_KEY_TYPE));
        // initData builds every option list from the stored record for this date, and it reports a
        // parse or load error through state, which the observer below turns into an error tip.
        viewModel.initData(getIntent().getStringExtra(BUNDLE_KEY_DATE));
        // Each handled value is reset to null, because LiveData redelivers its latest value to a
        // new observer, for example after recreation, and would otherwise show the same dialog
        // again. The null check skips that reset value.
        viewModel.state.observe(this, state -> {
            if (state != null) {
                switch (state.step) {
                    case running:
                        defaultWaitDialog.show();
                        viewModel.state.setValue(null);
                        break;
                    case success:
                        defaultWaitDialog.dismiss();
                        viewModel.state.setValue(null);
                        // SAVE_SUCCESS waits for the tip to be dismissed before finishing, while
                        // FINISH, posted by finishActivity, closes without any tip.
                        if (state.result != null) {
                            switch (state.result) {
                                case SAVE_SUCCESS:
                                    defaultTipDialog.resetMetadata()
                                            .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                            .setMessageResource(R.string.base_wait_tip_dialog_success)
                                            .setOnDismissListener(dialog -> {
                                                finish();
                                                return Unit.INSTANCE;
                                            })
                                            .show();
                                    break;
                                case FINISH:
                                    finish();
                                    break;

                            }
                        }
                        break;
                    case fail:
                        defaultWaitDialog.dismiss();
                        // The error is turned into a message resource by the service module, and
                        // the screen stays open so the user can retry.
                        defaultTipDialog.resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                                .show();
                        viewModel.state.setValue(null);
                        break;
                }
            }
        });
    }
}
