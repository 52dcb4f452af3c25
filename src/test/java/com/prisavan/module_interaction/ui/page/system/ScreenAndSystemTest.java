package com.prisavan.module_interaction.ui.page.system;

import static com.prisavan.module_interaction.ui.page.device_setting.WatchScreens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.account.PageTestSupport;
import com.prisavan.module_interaction.ui.page.device_setting.ScreenSettingActivity;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Control;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Unit;
import com.prisavan.sdk.standin.WatchStandIn;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** S23: the screen settings show the watch's display timeout; the unit picked on the unit page and the language tapped in the language list reach the watch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class ScreenAndSystemTest {

    @After
    public void tearDown() {
        stop();
    }

    @Test
    public void timeoutShownAndUnitSentToWatch() {
        boundWatch();
        WatchStandIn.put(0x3D, OpCodec.encode(20));
        // the display-timeout page reads the watch into the settings cache
        run(DeviceManager.refreshDeviceIntegerProperty(DeviceManager.DeviceIntegerProperty.DISPLAY_TIMEOUT));

        ScreenSettingActivity screen = open(ScreenSettingActivity.class, null);
        String timeout = "20" + screen.getString(R.string.device_ui_widget_display_timeout_sec);
        assertTrue(until(() -> shows(screen.getWindow().getDecorView(), timeout)));

        tap(screen.getWindow().getDecorView(), screen.getString(R.string.layouts_device_unit));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DeviceUnitActivity.class.getName(), next.getComponent().getClassName());
        DeviceUnitActivity unitPage = open(DeviceUnitActivity.class, next);
        unitPage.getAc().getBinding().llInches.performClick();
        assertTrue(until(unitPage::isFinishing));
        assertArrayEquals(OpCodec.encode(Unit.British), WatchStandIn.get(0x57));
    }

    @Test
    public void languageRowsShownAndTheTappedLanguageSentToWatch() {
        boundWatch();
        ScreenSettingActivity screen = open(ScreenSettingActivity.class, null);
        screen.getAc().getBinding().deviceLanguage.performClick();
        DeviceLanguageActivity page = open(DeviceLanguageActivity.class, shadowOf(screen).getNextStartedActivity());
        RecyclerView rows = page.getAc().getBinding().cyclerLanguage;
        assertTrue(until(() -> rows.getChildCount() > 0));
        rows.getChildAt(0).performClick();
        assertTrue(until(() -> WatchStandIn.get(0x48) != null));
        assertTrue(until(() -> ((CheckBox) rows.getChildAt(0).findViewById(R.id.checkbox_language)).isChecked()));
    }

    @Test
    public void clearDataOpensItsPageAndRestartReachesTheWatch() {
        boundWatch();
        ScreenSettingActivity screen = open(ScreenSettingActivity.class, null);
        View page = screen.getWindow().getDecorView();
        assertTrue(shows(page, screen.getString(R.string.app_main_device_settings)));
        tap(page, screen.getString(R.string.device_ui_module_system_clear_data_btn));
        assertEquals(WatchClearDataActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        tap(page, screen.getString(R.string.device_ui_module_system_system_restart));
        idle(1000);
        page.findViewById(R.id.tv_confirm).performClick();
        assertTrue(until(() -> Arrays.equals(OpCodec.encode(Control.Reboot), WatchStandIn.get(0x20))));
    }

    @Test
    public void resetByItsWordResetsTheWatchAndForgetsIt() {
        boundWatch();
        ScreenSettingActivity screen = open(ScreenSettingActivity.class, null);
        tap(screen.getWindow().getDecorView(), screen.getString(R.string.device_ui_module_system_system_reset));
        idle(1000);
        screen.getWindow().getDecorView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(until(() -> WatchStandIn.get(0x64) != null && DeviceBindManager.getBindDevice() == null));
        // the reset has ended: its tip says so
        assertTrue(until(() -> PageTestSupport.lastDialogText().contains(screen.getString(R.string.base_wait_tip_dialog_success))));
    }
}
