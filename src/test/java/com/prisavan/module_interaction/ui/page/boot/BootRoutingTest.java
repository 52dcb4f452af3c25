/*
 * Checks where the app routes on launch and the two one-time pages, the first-run intro and the
 * guide. routeFromSplash builds SplashActivity, waits for it to finish and returns the class of
 * the activity it started, so one test can call it repeatedly while adding state between calls.
 * The intro and guide tests check the flag each page stores and where the intro's two buttons
 * lead.
 */
package com.prisavan.module_interaction.ui.page.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cydetro.android.scaffold.helper.SPHelper;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.account.LoginActivity;
import com.prisavan.module_interaction.ui.page.account.PageTestSupport;
import com.prisavan.module_interaction.ui.page.account.RegisterActivity;
import com.prisavan.module_interaction.ui.page.bind.BindDeviceActivity;
import com.prisavan.module_service.core.SecurityContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Launch routing, first-run intro, guide page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class BootRoutingTest {

    private static String routeFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Routing is read only after the splash has finished, so the started intent is the final
        // route.
        assertTrue(PageTestSupport.idleUntil(splash::isFinishing));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void newUserSeesIntroSignedOutLoginSignedInWithoutWatchBind() {
        // Each step keeps the state added before it, so the order of these steps matters.
        assertEquals(SplashSecondActivity.class.getName(), routeFromSplash());
        // The flag the intro stores (checked in the next test). With it set, a signed-out user
        // goes to login.
        SPHelper.Companion.putBoolean("ONCE_SAPS", true);
        assertEquals(LoginActivity.class.getName(), routeFromSplash());
        PageTestSupport.signIn(null, 7L);
        // Signed in with no watch bound, the splash routes to the bind page.
        assertEquals(BindDeviceActivity.class.getName(), routeFromSplash());
        // an incomplete profile counts as signed out here (never the profile page)
        SecurityContextHolder.getUser().info_height = null;
        assertEquals(LoginActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void introStoresFlagAndOpensRegisterOrLogin() {
        SplashSecondActivity intro = Robolectric.buildActivity(SplashSecondActivity.class).setup().get();
        // The next button both stores the flag and opens registration. Intents are read in the
        // order they were started.
        WatchScreens.tap(intro.findViewById(R.id.btn_next));
        assertTrue(SPHelper.Companion.getBoolean("ONCE_SAPS", false));
        assertEquals(RegisterActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        WatchScreens.tap(intro.findViewById(R.id.ll_bottom));
        assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guidePageStoresFlagAndIgnoresBack() {
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        // The flag is stored just by opening the page, before any tap.
        assertTrue(SPHelper.Companion.getBoolean(GuidePageActivity.SP_ONCE_GUIDE_PAGE, false));
        guide.onBackPressed();
        // Back is ignored: the page does not finish.
        assertFalse(guide.isFinishing());
    }
}
