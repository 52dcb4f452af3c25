package com.prisavan.module_interaction.ui.page.system;

import static com.prisavan.module_interaction.ui.page.device_setting.WatchScreens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.hawofit.AppTestSupport;
import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.hawofit.ui.page.main.MainActivity;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.account.PageTestSupport;
import com.prisavan.module_interaction.ui.page.device_setting.ScreenSettingActivity;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_interaction.ui.page.widget_container.WatchBrightnessWidget;
import com.prisavan.module_interaction.ui.page.widget_container.WatchWidgetContainerActivity;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Control;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Language;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Unit;
import com.prisavan.sdk.standin.WatchStandIn;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The screen settings show the watch's display timeout; the timeout tapped on its page, the unit picked on the unit page and the language tapped in the language list reach the watch. */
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
        finger(unitPage.getWindow().getDecorView(), unitPage.getString(R.string.base_date_format_metric));
        assertTrue(until(unitPage::isFinishing));
        assertArrayEquals(OpCodec.encode(Unit.Metric), WatchStandIn.get(0x57));
        // the check mark of the unit the page opened with (the phone's locale: inches) was drawn
        assertTrue(unitPage.getAc().getBinding().ivInches.getHeight() > 0);
    }

    @Test
    public void displayTimeoutTappedByItsWordOnItsOwnPageReachesTheWatch() {
        boundWatch();
        WatchStandIn.put(0x3D, OpCodec.encode(10));
        // from MainActivity's Device tab (the user has allowed what the app asks): the settings row, then its display-timeout row
        AppTestSupport.grantAskedPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().visible().get();
        tap(((ViewGroup) ((ViewGroup) main.findViewById(com.prisavan.hawofit.R.id.bottom_navigation_bar)).getChildAt(0)).getChildAt(2));
        String settings = main.getString(R.string.app_main_device_settings);
        assertTrue(until(() -> shown(main.getWindow().getDecorView(), settings) != null));
        tap(main.getWindow().getDecorView(), settings);
        ScreenSettingActivity screen = open(ScreenSettingActivity.class, started(main, ScreenSettingActivity.class));
        tap(screen.getWindow().getDecorView(), screen.getString(R.string.app_main_device_display_timeout));
        WatchWidgetContainerActivity page = open(WatchWidgetContainerActivity.class, shadowOf(screen).getNextStartedActivity());
        View root = page.getWindow().getDecorView();
        // the value loaded and the wait popup gone: a load queued behind the start's commands shows it over the
        // page, and it is taken off 500 ms after the load ends (a tap on it before then reaches no button)
        assertTrue(until(() -> page.getAc().getViewModel().loadState.getValue() == null && WatchPageSupport.find(root, BasePopupView.class) == null));

        finger(root, "30" + page.getString(R.string.device_ui_widget_display_timeout_sec));
        assertTrue(until(() -> Arrays.equals(OpCodec.encode(30), WatchStandIn.get(0x3D))));
        // only this page's control shows: no switch, no brightness stepper
        assertFalse(WatchPageSupport.find(root, CompoundButton.class).isShown());
        assertFalse(WatchPageSupport.find(root, WatchBrightnessWidget.class).isShown());
    }

    /** A finger's tap on the words shown on screen (in the middle of their text, laid out on the phone's screen). */
    private static void finger(View root, String words) {
        View shown = shown(root, words);
        if (shown == null) throw new AssertionError("not shown: " + words);
        tap(shown);
    }

    @Test
    public void languageRowsShownAndTheTappedLanguageSentToWatch() {
        // the server lists the watch with two languages: the language row shows, and the rows after it stay in reach
        AppTestSupport.boundWatch(AppTestSupport.standInProduct().setLanguages("English,Chinese"));
        ScreenSettingActivity screen = open(ScreenSettingActivity.class, null);
        assertTrue(screen.getAc().getBinding().unbindButton.getHeight() > 0);
        tap(screen.getWindow().getDecorView(), screen.getString(R.string.layouts_device_language));
        DeviceLanguageActivity page = open(DeviceLanguageActivity.class, shadowOf(screen).getNextStartedActivity());
        RecyclerView rows = page.getAc().getBinding().cyclerLanguage;
        assertTrue(until(() -> rows.getChildCount() > 0));
        tap(rows.getChildAt(0));
        assertTrue(until(() -> WatchStandIn.get(0x48) != null));
        assertTrue(until(() -> ((CheckBox) rows.getChildAt(0).findViewById(R.id.checkbox_language)).isChecked()));
    }

    @Test
    @Config(qualifiers = "+zh-rSG")
    public void aPhoneInChineseOfSingaporeGivesTheWatchSimplifiedChinese() {
        boundWatch(); // the watch follows the phone's language from the bind on
        assertTrue(until(() -> WatchStandIn.get(0x48) != null));
        assertArrayEquals(OpCodec.encode(Language.Chinese.getValue()), WatchStandIn.get(0x48));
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
        tap(page.findViewById(R.id.tv_confirm));
        assertTrue(until(() -> Arrays.equals(OpCodec.encode(Control.Reboot), WatchStandIn.get(0x20))));
    }

    @Test
    public void resetByItsWordResetsTheWatchAndForgetsIt() {
        boundWatch();
        ScreenSettingActivity screen = open(ScreenSettingActivity.class, null);
        tap(screen.getWindow().getDecorView(), screen.getString(R.string.device_ui_module_system_system_reset));
        idle(1000);
        tap(screen.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        assertTrue(until(() -> WatchStandIn.get(0x64) != null && DeviceBindManager.getBindDevice() == null));
        // the reset has ended: its tip says so
        assertTrue(until(() -> PageTestSupport.lastDialogText().contains(screen.getString(R.string.base_wait_tip_dialog_success))));
    }
}
