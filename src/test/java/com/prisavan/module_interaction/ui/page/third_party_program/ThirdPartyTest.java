package com.prisavan.module_interaction.ui.page.third_party_program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.health.connect.aidl.IHealthConnectService;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.SPHelper;
import com.prisavan.hawofit.AppTestSupport;
import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.hawofit.ui.page.main.MainActivity;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.account.PageTestSupport;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.fitness.HealthConnectManager;
import com.prisavan.module_service.util.SM;
import com.prisavan.strava.StravaSDK;
import com.prisavan.strava.client.Client;
import com.strava.api.StravaApiStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;

/** Strava connection (Strava's API stand-in), Health Connect link (from the Device tab) and its rationale link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class ThirdPartyTest {

    /**
     * Set only by the Strava test, so tearDown stops it only when it is not null.
     */
    private StravaApiStandIn strava;
    /**
     * Set by fitnessPage; it stays null in tests that never open the main page.
     */
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        StravaSDK.destroy();
        if (strava != null) strava.stop();
        // the next test's main page observes the same live data
        AppTestSupport.endMain(main);
    }

    @Test
    public void stravaConnectsThroughTheRedirectAndDisconnects() throws Exception {
        PageTestSupport.server();
        strava = StravaApiStandIn.start();
        Client client = new Client();
        client.setClientId(123);
        client.setClientSecret("secret");
        // The client's id and secret must be given before the page is built, because the page's
        // connect button works through the initialised SDK.
        StravaSDK.init(RuntimeEnvironment.getApplication(), client);
        ActivityController<StravaActivity> c = Robolectric.buildActivity(StravaActivity.class).setup();
        StravaActivity page = c.get();
        WatchScreens.tap(page.findViewById(R.id.save_button));
        // Idling lets the tap's posted work start the browser intent before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());

        // The redirect that carries the authorization code reaches the same page as a new intent,
        // the way a browser hands it back.
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("com.prisavan.hawofit://strava?code=abc123")));
        assertTrue(PageTestSupport.idleUntil(() -> SM.spLoadBoolean(Scaffold.getContext(), "STRAVA_BIND")));
        assertTrue(StravaSDK.isLogin());

        // A second passes so the next tap on the same button counts as a new tap; this tap
        // disconnects.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        WatchScreens.tap(page.findViewById(R.id.save_button));
        assertTrue(PageTestSupport.idleUntil(() -> !SM.spLoadBoolean(Scaffold.getContext(), "STRAVA_BIND")));
    }

    /** The Device tab's Google Fit row opens the page. */
    private ActivityController<FitnessActivity> fitnessPage() {
        AppTestSupport.boundWatch();
        main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().visible();
        // This local variable shadows the field and holds the activity, not its controller.
        MainActivity main = this.main.get();
        // The bar's first child holds the tab items; index 2 is the Device tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(com.prisavan.hawofit.R.id.bottom_navigation_bar)).getChildAt(0);
        WatchScreens.tap(tabs.getChildAt(2));
        // The row exists only after the Device tab's content is laid out, so the test waits for it
        // to appear and be shown.
        assertTrue(AppTestSupport.until(() -> main.findViewById(R.id.third_fitness) != null && main.findViewById(R.id.third_fitness).isShown()));
        WatchScreens.tap(main.findViewById(R.id.third_fitness));
        Intent open = shadowOf(main).getNextStartedActivity();
        // Other activities started along the way are skipped until FitnessActivity's intent; if
        // none comes, open ends null and the assertion fails.
        while (open != null && !FitnessActivity.class.getName().equals(open.getComponent().getClassName())) {
            open = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(open);
        return Robolectric.buildActivity(FitnessActivity.class, open).setup();
    }

    @Test
    public void healthConnectLinkShowsStateAndUnbinds() {
        ActivityController<FitnessActivity> c = fitnessPage();
        FitnessActivity page = c.get();
        FitnessViewModel vm = page.getAc().getViewModel();
        shadowOf(Looper.getMainLooper()).idle();
        // The page starts unlinked.
        assertFalse(vm.isBinding.get());
        // without Google Play services on this phone the link says so (no crash on the manifest's
        // Play services version) and stops before its network check
        WatchScreens.tap(page.getWindow().getDecorView(), page.getString(R.string.layouts_fitness_link));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer != null && offer.isShowing());
        assertEquals(page.getString(com.google.android.gms.base.R.string.common_google_play_services_unsupported_text, page.getString(R.string.app_name)), shadowOf(offer).getMessage().toString());
        assertFalse(vm.isBinding.get());

        // Robolectric's phone has no Health Connect provider, so the page keeps showing "not linked"
        // even with sync switched on; unlinking still switches it off
        HealthConnectManager.Companion.getInstance().enable(); // what the permission screen's answer does
        // The full stop-and-start cycle makes the page read the enabled state again.
        c.pause().stop().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        WatchScreens.tap(page.getWindow().getDecorView(), page.getString(R.string.device_ui_module_third_fitness_unbind_yes));
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog's positive button does the unlinking.
        WatchScreens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yg_button_positive));
        // The default of true means a missing key would fail here, so false proves the unlink
        // wrote the preference.
        assertFalse(SPHelper.Companion.getBoolean("HealthConnect_enabled", true));
        assertFalse(vm.isBinding.get());
    }

    @Test
    public void grantedHealthPermissionsOpenHealthConnectSettingsOnATapWhileLinked() {
        // The system service is installed before the page opens, so the page sees a Health Connect
        // on the phone.
        Application app = RuntimeEnvironment.getApplication();
        // the phone's Health Connect (Robolectric has none), as in HealthConnectTest
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("healthconnect",
                ReflectionHelpers.callConstructor(android.health.connect.HealthConnectManager.class, ClassParameter.from(Context.class, app),
                        ClassParameter.from(IHealthConnectService.class, null)));
        FitnessActivity page = fitnessPage().get();
        // "Allow" on Health Connect's screen: the platform grants what was asked for (if the manifest declares it), and links
        HealthConnectManager hc = HealthConnectManager.Companion.getInstance();
        // Each permission Health Connect needs is granted to this app for the current user, as
        // "Allow" would do.
        for (String permission : hc.getRequiredPermissions()) {
            app.getPackageManager().grantRuntimePermission(app.getPackageName(), permission, Process.myUserHandle());
        }
        hc.enable();
        WatchScreens.tap(page.getWindow().getDecorView(), page.getString(R.string.layouts_fitness_link));
        // The settings intent is started from the application context, so it is read from the
        // application's shadow, not the page's.
        assertTrue(PageTestSupport.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent settings = shadowOf(app).getNextStartedActivity(); // started from the application
        assertEquals("android.health.connect.action.MANAGE_HEALTH_PERMISSIONS", settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Intent.EXTRA_PACKAGE_NAME));
    }

    @Test
    public void healthConnectsRationaleLinkOpensThePrivacyPolicy() throws Exception {
        PageTestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        // Android 14 and higher: the system's permission-usage intent (only the system may send it); 13 and lower: Health Connect's
        Intent usage = new Intent(Intent.ACTION_VIEW_PERMISSION_USAGE).addCategory("android.intent.category.HEALTH_PERMISSIONS").setPackage(app.getPackageName());
        Intent rationale = new Intent("androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE").setPackage(app.getPackageName());
        // The usage intent's entry needs the system-only permission, so only the system can open
        // the page this way.
        assertEquals("android.permission.START_VIEW_PERMISSION_USAGE", app.getPackageManager().resolveActivity(usage, 0).activityInfo.permission);
        for (Intent asked : new Intent[]{usage, rationale}) {
            // Each intent resolves to a manifest alias, and its targetActivity names the class
            // that is built.
            ActivityInfo entry = app.getPackageManager().resolveActivity(asked, 0).activityInfo;
            // The page is started with an intent naming the alias, the way the system would start
            // it.
            Activity page = Robolectric.buildActivity(Class.forName(entry.targetActivity).asSubclass(Activity.class), new Intent(asked).setClassName(app, entry.name)).setup().get();
            // Both entries must end on the server's privacy policy in the page's web view.
            assertEquals(Environment.server().privacyUrl(), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }
}
