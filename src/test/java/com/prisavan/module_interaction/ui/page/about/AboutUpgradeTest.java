/*
 * Drives the about page against a local app server: tapping the version row runs an upgrade check
 * that ends either in an "up to date" tip or in a prompt showing the server's version, whose
 * update button starts a view intent for the store URL. One test checks that pressing back on the
 * prompt lets the checking thread leave AppUpgradeManager, and another checks that a long press
 * toasts the secure Android ID. Each check test gets a fresh server from PageTestSupport.server(),
 * which also resets the HTTP client, and tearDown stops the server.
 */
package com.prisavan.module_interaction.ui.page.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.AppUpgradeManager;
import com.prisavan.module_interaction.ui.page.account.PageTestSupport;
import com.prisavan.module_service.standin.server.LocalAppServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** The about page's version check says "up to date", or offers a newer version from the server and opens its store page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class AboutUpgradeTest {

    @After
    public void tearDown() {
        // Runs after every test, including the long-press test, which never starts a server.
        LocalAppServer.stop();
    }

    @Test
    public void versionCheckSaysUpToDateThenOffersTheNewerVersion() {
        // Before appVersion is set, the check ends in the up-to-date tip that the assert below
        // waits for.
        LocalAppServer server = PageTestSupport.server();
        AboutInfoActivity about = Robolectric.buildActivity(AboutInfoActivity.class).setup().get();
        // Taps by the row's visible label. The later taps use the R.id.app_version view.
        WatchScreens.tap(about.getWindow().getDecorView(), about.getString(R.string.account_app_version));
        assertTrue(PageTestSupport.idleUntil(() -> PageTestSupport.lastDialogText().contains(about.getString(R.string.device_ui_module_about_app_new))));

        server.appVersion = release("9.0.0", "Faster sync");
        // A condition that never holds makes idleUntil spend its whole budget of 100 rounds and at
        // least 30 s, so the first check and its tip settle before the next tap.
        PageTestSupport.idleUntil(() -> false);
        WatchScreens.tap(about.findViewById(R.id.app_version));
        // The latest dialog may still be the earlier tip, so the test waits for a dialog that
        // holds the version view as well as for the stored upgrade info.
        assertTrue(PageTestSupport.idleUntil(() -> AppUpgradeManager.getAppUpgradeInfo() != null
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_upgrade_tv_version) != null));
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The prompt shows the server's version string with a "v" in front of it.
        assertEquals("v9.0.0", ((TextView) prompt.findViewById(R.id.dialog_upgrade_tv_version)).getText().toString());
        WatchScreens.tap(prompt.findViewById(R.id.dialog_upgrade_btn_update));
        // getNextStartedActivity removes the recorded intent as it returns it, so each started
        // page is checked once.
        Intent store = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/"));
        WatchScreens.tap(prompt.findViewById(R.id.dialog_upgrade_btn_cancel));
    }

    @Test
    public void backOnTheUpgradePromptEndsTheCheck() {
        LocalAppServer server = PageTestSupport.server();
        AboutInfoActivity about = Robolectric.buildActivity(AboutInfoActivity.class).setup().get();
        server.appVersion = release("9.0.0", "Faster sync");
        // Taken before the tap, so the final wait only asks that the thread this check adds has
        // left again, whatever other threads were already there.
        long waiting = checksRunning();
        WatchScreens.tap(about.findViewById(R.id.app_version));
        assertTrue(PageTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_upgrade_tv_version) != null));
        // Pressing back on the prompt is what has to release the thread that waits on it.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(PageTestSupport.idleUntil(() -> checksRunning() == waiting));
    }

    /** Threads still inside an upgrade check, as one is while it waits on its prompt. */
    private static long checksRunning() {
        // Counts every live thread with a stack frame whose class name is exactly
        // AppUpgradeManager's. Nested or lambda classes carry a "$" suffix in their names, so
        // frames that sit only in those are not counted.
        return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().equals(AppUpgradeManager.class.getName()))).count();
    }

    @Test
    public void longPressOnTheVersionShowsTheSsaid() {
        // Robolectric keeps this secure setting in memory, and the assert below expects the page's
        // toast to show this exact value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a1d0c2e9f3b4471");
        // Unlike the other tests, this one also calls visible() before the long press.
        AboutInfoActivity about = Robolectric.buildActivity(AboutInfoActivity.class).setup().visible().get();
        WatchScreens.longPress(about.findViewById(R.id.app_version));
        assertEquals("5a1d0c2e9f3b4471", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionWithOneMorePartIsComparedByItsValue() {
        LocalAppServer server = PageTestSupport.server();
        AboutInfoActivity about = Robolectric.buildActivity(AboutInfoActivity.class).setup().get();
        server.appVersion = release("2.4.5.0", "Same release");
        WatchScreens.tap(about.findViewById(R.id.app_version));
        assertTrue(PageTestSupport.idleUntil(() -> PageTestSupport.lastDialogText().contains(about.getString(R.string.device_ui_module_about_app_new))));

        // One more in the fourth part is newer, so this time the prompt appears with all four
        // parts.
        server.appVersion = release("2.4.5.1", "Fixes");
        WatchScreens.tap(about.findViewById(R.id.app_version));
        assertTrue(PageTestSupport.idleUntil(() -> AppUpgradeManager.getAppUpgradeInfo() != null
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_upgrade_tv_version) != null));
        assertEquals("v2.4.5.1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_upgrade_tv_version)).getText().toString());
    }

    /** The server's answer that offers this release, its update not forced on the installed version. */
    private static Map<String, Object> release(String version, String updateContent) {
        // Builds the nested map the server returns: the release details under androidVo, with
        // forceUpdateVersion 1.0.0 and an empty qqUrl.
        return LocalAppServer.map("name", "hawofit", "androidVo", LocalAppServer.map(
                "version", version, "forceUpdateVersion", "1.0.0", "updateContent", updateContent,
                "googlePlayUrl", "https://play.google.com/store/apps/details?id=com.prisavan.hawofit", "qqUrl", ""));
    }
}
