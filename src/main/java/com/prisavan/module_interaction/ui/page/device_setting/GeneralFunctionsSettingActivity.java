/*
 * Shows the general functions settings screen as a list of rows, each opening a feature screen
 * such as telephone, contacts, weather, camera or music, and reloads the row values from the view
 * model on every resume. Every row click goes through startMenuActivity, so
 * DeviceInterceptor.interceptIfNotConnect receives each start as a callback; the camera row adds
 * its own check before that.
 */
package com.prisavan.module_interaction.ui.page.device_setting;

import android.content.Intent;
import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityGeneralFunctionsSettingBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.bullet_comments.BulletCommentsActivity;
import com.prisavan.module_interaction.ui.page.camera.WatchCameraActivity;
import com.prisavan.module_interaction.ui.page.card.CardListActivity;
import com.prisavan.module_interaction.ui.page.contacts.ContactsActivity;
import com.prisavan.module_interaction.ui.page.find_watch.WatchFindWatchActivity;
import com.prisavan.module_interaction.ui.page.list_container.WatchListContainerActivity;
import com.prisavan.module_interaction.ui.page.list_container.WatchListType;
import com.prisavan.module_interaction.ui.page.music.MusicSelectActivity;
import com.prisavan.module_interaction.ui.page.notification.SMSQuickReplyActivity;
import com.prisavan.module_interaction.ui.page.offlinemap.OfflineMapActivity;
import com.prisavan.module_interaction.ui.page.password.WatchPasswordActivity;
import com.prisavan.module_interaction.ui.page.photo.PictureSelectActivity;
import com.prisavan.module_interaction.ui.page.telephone.DeviceTelephoneActivity;
import com.prisavan.module_interaction.ui.page.telephone.SosTelephoneActivity;
import com.prisavan.module_interaction.ui.page.weather.WatchWeatherActivity;
import com.prisavan.module_service.device_manager.CameraManager;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

/**
 * 常用功能设置
 */
public class GeneralFunctionsSettingActivity extends MyBaseActivity<BMAC<ActivityGeneralFunctionsSettingBinding, GeneralFunctionsSettingViewModel>> {

    /**
     * Both are read from the container in onCreate and used afterwards by the click handlers and
     * by onResume.
     */
    private ActivityGeneralFunctionsSettingBinding binding;
    private GeneralFunctionsSettingViewModel viewModel;

    @Override
    protected BMAC<ActivityGeneralFunctionsSettingBinding, GeneralFunctionsSettingViewModel> newAC() {
        // Builds the container from the layout, a lambda creating
        // GeneralFunctionsSettingViewModel, and the BR.vm binding variable through which the
        // layout reaches the view model.
        return new BMAC<>(this, R.layout.activity_general_functions_setting, null,
                this, () -> new GeneralFunctionsSettingViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getAc().getBinding();
        viewModel = getAc().getViewModel();

        // The app bar back button closes the screen directly, without going through the device
        // check.
        binding.appBar.setOnBackClickListener(view -> finish());
        // Most rows start their screen with a plain Intent; the camera and world clock rows
        // instead build theirs through a newIntent factory.
        binding.onTelephone.setOnClickListener(new ThrottledClickListener(view ->
                startMenuActivity(new Intent(this, DeviceTelephoneActivity.class))));
        binding.onContacts.setOnClickListener(new ThrottledClickListener(view ->
                startMenuActivity(new Intent(this, ContactsActivity.class))));
        binding.onSos.setOnClickListener(new ThrottledClickListener(view ->
                startMenuActivity(new Intent(this, SosTelephoneActivity.class))));
        binding.onWeather.setOnClickListener(new ThrottledClickListener(view ->
                startMenuActivity(new Intent(this, WatchWeatherActivity.class))));
        // Opens the camera screen only while CameraManager.isCameraActivated reads false; when it
        // is true the click does nothing and shows no message.
        binding.onCamera.setOnClickListener(new ThrottledClickListener(view -> {
            if (!CameraManager.isCameraActivated.get()) {
                startMenuActivity(WatchCameraActivity.newIntent(this));
            }
        }));
        binding.onFindWatch.setOnClickListener(new ThrottledClickListener(view ->
                startMenuActivity(new Intent(this, WatchFindWatchActivity.class))));
        // World clock reuses WatchListContainerActivity, with WatchListType.WORLD_CLOCK selecting
        // which list it shows.
        binding.onWorldClock.setOnClickListener(new ThrottledClickListener(view ->
                startMenuActivity(WatchListContainerActivity.newIntent(this, WatchListType.WORLD_CLOCK))));
        binding.onPasscodeLock.setOnClickListener(new ThrottledClickListener(view ->
                startMenuActivity(new Intent(this, WatchPasswordActivity.class))));
        binding.onSmsReply.setOnClickListener(new ThrottledClickListener(view ->
                startMenuActivity(new Intent(this, SMSQuickReplyActivity.class))));
        binding.onCard.setOnClickListener(new ThrottledClickListener(view ->
                startMenuActivity(new Intent(this, CardListActivity.class))));
        binding.onMusic.setOnClickListener(new ThrottledClickListener(view ->
                startMenuActivity(new Intent(this, MusicSelectActivity.class))));
        binding.onPhoto.setOnClickListener(new ThrottledClickListener(view ->
                startMenuActivity(new Intent(this, PictureSelectActivity.class))));
        binding.onOfflineMap.setOnClickListener(new ThrottledClickListener(view ->
                startMenuActivity(new Intent(this, OfflineMapActivity.class))));
        binding.onBulletComments.setOnClickListener(new ThrottledClickListener(view ->
                startMenuActivity(new Intent(this, BulletCommentsActivity.class))));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so values changed in a row's screen appear again when the user
        // comes back.
        viewModel.refresh();
    }

    private void startMenuActivity(Intent intent) {
        // startActivity runs only if interceptIfNotConnect calls the supplied callback, so whether
        // a screen opens depends on that check.
        DeviceInterceptor.interceptIfNotConnect(this, () -> startActivity(intent));
    }
}
