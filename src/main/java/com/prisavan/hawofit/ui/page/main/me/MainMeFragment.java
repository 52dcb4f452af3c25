/*
 * Builds the "me" tab: each row wired here opens another screen, and only the goal row first goes
 * through a device-connection check. A permission-warning LiveData switches one row's badge
 * between a complete and an incomplete drawable and text. The Strava row opens StravaActivity at
 * once when StravaSDK already has a client. Otherwise it shows the wait dialog, waits 800 ms,
 * calls MainMeViewModel.checkStravaClient to fetch and register one, and then opens the screen or
 * shows a failure tip. Those Rx subscriptions live in stravaDisposables, which onDestroyView
 * clears before it dismisses the wait dialog.
 */
package com.prisavan.hawofit.ui.page.main.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisavan.hawofit.BR;
import com.prisavan.hawofit.R;
import com.prisavan.hawofit.databinding.FragmentMainMeBinding;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.core.PermissionWarnManager;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseFragment;
import com.prisavan.module_interaction.ui.page.about.AboutInfoActivity;
import com.prisavan.module_interaction.ui.page.account.AccountActivity;
import com.prisavan.module_interaction.ui.page.faq.FaqActivity;
import com.prisavan.module_interaction.ui.page.feedback.FeedbackActivity;
import com.prisavan.module_interaction.ui.page.goals.GoalsActivity;
import com.prisavan.module_interaction.ui.page.permission.PermissionSettingActivity;
import com.prisavan.module_interaction.ui.page.permission.PermissionSettingHelpActivity;
import com.prisavan.module_interaction.ui.page.third_party_program.StravaActivity;
import com.prisavan.module_interaction.ui.page.webview.SimpleWebViewActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.strava.StravaSDK;
import com.cydetro.android.scaffold.framework.BMFC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class MainMeFragment
        extends MyBaseFragment<BMFC<FragmentMainMeBinding, MainMeViewModel>> {

    /**
     * Holds the pending timer and network subscriptions of the Strava path so they can be
     * cancelled with the view. clear() disposes them but leaves the container usable, so a view
     * created again can still add to it.
     */
    private final CompositeDisposable stravaDisposables = new CompositeDisposable();

    @Override
    protected BMFC<FragmentMainMeBinding, MainMeViewModel> newFC() {
        // The view model supplier reads getActivity().getApplication(), so it only works while the
        // fragment is attached. The model is bound to the layout variable BR.vm.
        return new BMFC<>(this,
                R.layout.fragment_main_me,
                null,
                this,
                () -> new MainMeViewModel(getActivity().getApplication()),
                BR.vm);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass call inflates and binds the layout, so getFc().getBinding() returns the
        // binding only after it.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        final FragmentMainMeBinding binding = getFc().getBinding();
        // The avatar and the account row both open the same AccountActivity.
        binding.onRivUser.setOnClickListener(new ThrottledClickListener(v -> {
            startActivity(new Intent(getContext(), AccountActivity.class));
        }));
        binding.llAcount.setOnClickListener(new ThrottledClickListener(v -> {
            startActivity(new Intent(getContext(), AccountActivity.class));
        }));
        binding.tvSetGoal.setOnClickListener(new ThrottledClickListener(v -> {
            // Unlike the other rows, which call startActivity directly, GoalsActivity is launched
            // only through DeviceInterceptor.interceptIfNotConnect.
            DeviceInterceptor.interceptIfNotConnect(getActivity(), () -> {
                startActivity(new Intent(getContext(), GoalsActivity.class));
            });
        }));
        binding.onFAQ.setOnClickListener(new ThrottledClickListener(v -> {
            startActivity(new Intent(getContext(), FaqActivity.class));
        }));
        binding.onFeedback.setOnClickListener(new ThrottledClickListener(v -> {
            startActivity(new Intent(getContext(), FeedbackActivity.class));
        }));
        binding.onPrivacy.setOnClickListener(new ThrottledClickListener(v -> {
            startActivity(SimpleWebViewActivity.newPrivacyPolicyIntent(getContext()));
        }));
        binding.onAgreement.setOnClickListener(new ThrottledClickListener(v -> {
            startActivity(SimpleWebViewActivity.newServiceStatementIntent(getContext()));
        }));
        binding.onPermissionSettings.setOnClickListener(new ThrottledClickListener(v -> {
            startActivity(new Intent(getContext(), PermissionSettingActivity.class));
        }));
        binding.onAbout.setOnClickListener(new ThrottledClickListener(v -> {
            startActivity(new Intent(getContext(), AboutInfoActivity.class));
        }));
        // The badge text lives inside the background-permission row's own view, so it is found by
        // id there rather than through a binding field.
        final TextView backgroundPermissionSettingsState = binding.onBackgroundPermissionSetting.findViewById(R.id.background_permissionsettings_state);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a re-created view does not pile up observers. A true value selects the "complete"
        // drawable and text, and false selects "incomplete".
        PermissionWarnManager.instance().getDisabledLiveData().observe(getViewLifecycleOwner(), disabled -> {
            if (disabled) {
                backgroundPermissionSettingsState.setBackgroundResource(R.drawable.background_permission_state_complete);
                backgroundPermissionSettingsState.setText(R.string.app_main_me_background_permissionsettings_complete);
            } else {
                backgroundPermissionSettingsState.setBackgroundResource(R.drawable.background_permission_state_incomplete);
                backgroundPermissionSettingsState.setText(R.string.app_main_me_background_permissionsettings_incomplete);
            }
        });
        binding.onBackgroundPermissionSetting.setOnClickListener(new ThrottledClickListener(v -> {
            startActivity(new Intent(getContext(), PermissionSettingHelpActivity.class));
        }));

        //三方绑定
        binding.thirdStrava.setOnClickListener(new ThrottledClickListener(v -> {
            // If a client is already registered, no network call is made and the screen opens
            // immediately.
            boolean hasClient = StravaSDK.hasClient();
            if (hasClient) {
                startActivity(new Intent(getContext(), StravaActivity.class));
                DeviceLogger.info("【MainMeFragment】已获取client");

            } else {

                // The dialog is shown before the 800 ms timer starts. The timer's emission is
                // moved to the main thread, and the request is only started from there.
                defaultWaitDialog.show();
                stravaDisposables.add(Observable.timer(800, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {

                    MainMeViewModel viewModel = getFc().getViewModel();
                    // checkStravaClient runs its work on the io scheduler. observeOn brings both
                    // outcomes back to the main thread before they touch dialogs or start an
                    // activity.
                    stravaDisposables.add(MainMeViewModel.checkStravaClient(getActivity().getApplication()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                        defaultWaitDialog.dismiss();
                        startActivity(new Intent(getContext(), StravaActivity.class));
                    }, throwable -> {
                        // On failure the error is logged, and the shared tip dialog is reset and
                        // shows the fail icon with a message that GlobalTaskManager maps from the
                        // throwable.
                        defaultWaitDialog.dismiss();
                        Logger.Companion.error(null, throwable);
                        defaultTipDialog.resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                .setMessageResource(GlobalTaskManager.getErrorMessage(throwable))
                                .show();
                    }));
                }));
            }
        }));
        return root;
    }

    @Override
    public void onDestroyView() {
        // Clearing first cancels a pending timer or request, so its callbacks cannot dismiss
        // dialogs or start activities after the view is gone. Dismissing the dialog keeps it from
        // staying on screen.
        stravaDisposables.clear();
        defaultWaitDialog.dismiss();
        super.onDestroyView();
    }

}
