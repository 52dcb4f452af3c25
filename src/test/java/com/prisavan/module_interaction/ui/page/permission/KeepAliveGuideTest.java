/*
 * Drives the permission pages under HawofitApplication. The first test goes from
 * PermissionSettingActivity's background row to PermissionSettingHelpActivity. It checks that the
 * first step starts an activity and stores its SharedPreferences flag, and that goto_set plus its
 * confirm turns PermissionWarnManager off and finishes the page. The second test opens the current
 * phone's brand picker and checks its WheelView.
 */
package com.prisavan.module_interaction.ui.page.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetro.android.scaffold.helper.SPHelper;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.account.PageTestSupport;
import com.prisavan.module_interaction.core.PermissionWarnManager;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The keep-alive guide opens the phone's settings step, remembers it, and "done" switches the warning off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class KeepAliveGuideTest {

    @Test
    public void stepOpensSettingsAndDoneSwitchesTheWarningOff() {
        // from the permission page, whose rows say what they switch, by its "Background running" row
        PermissionSettingActivity permissions = Robolectric.buildActivity(PermissionSettingActivity.class).setup().get();
        assertTrue(WatchScreens.shows(permissions.getWindow().getDecorView(), permissions.getString(R.string.account_permission_location)));
        WatchScreens.tap(permissions.getWindow().getDecorView(), permissions.getString(R.string.app_main_me_background_permissionsettings));
        // The help page is built from the intent the row's tap started, so it gets whatever extras
        // the permission page put in.
        PermissionSettingHelpActivity help = Robolectric.buildActivity(PermissionSettingHelpActivity.class,
                WatchScreens.started(permissions, PermissionSettingHelpActivity.class)).setup().get();
        PermissionSettingHelpViewModel vm = help.getAc().getViewModel();
        WatchScreens.tap(help.findViewById(R.id.goto1));
        assertNotNull(shadowOf(help).getNextStartedActivity());
        // The key joins SP_KEY_PERMISSION_HINT, "MethodList2" and the phone type, so each phone
        // type has its own flag; false is the default if nothing was stored.
        assertTrue(SPHelper.Companion.getBoolean(vm.SP_KEY_PERMISSION_HINT + "MethodList2" + vm.phoneType.get(), false));

        WatchScreens.tap(help.findViewById(R.id.goto_set));
        // Idling the main looper for a second lets the dialog that goto_set opens appear before
        // tv_confirm is looked up in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        WatchScreens.tap(help.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        assertTrue(PermissionWarnManager.instance().getDisabled());
        assertTrue(help.isFinishing());
    }

    /** The brand picker (the current phone's row) lists the brands' names, with the brand the row shows picked. */
    @Test
    public void brandPickerListsTheBrandNames() {
        PermissionSettingHelpActivity help = Robolectric.buildActivity(PermissionSettingHelpActivity.class).setup().get();
        ViewGroup phone = help.findViewById(R.id.current_phone);
        WatchScreens.tap(phone);
        // The same one-second idle lets the picker show before its WheelView is searched for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        WheelView brands = WatchPageSupport.find(help.getWindow().getDecorView(), WheelView.class);
        // Eight brands, and no name may still hold a "%" format sign.
        assertEquals(8, brands.getItemCount());
        assertFalse(brands.getData().toString(), brands.getData().toString().contains("%"));
        // The picked item must equal the text of the row's first child, which is the brand the row
        // shows.
        assertEquals(((TextView) phone.getChildAt(0)).getText().toString(), brands.getCurrentItem());
    }
}
