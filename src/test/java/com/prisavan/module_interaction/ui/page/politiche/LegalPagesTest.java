/*
 * Runs under HawofitApplication with PageTestSupport's local server. It accepts the first-start
 * terms on LoginActivity, follows the privacy link into SimpleWebViewActivity, and fetches the
 * loaded URL with a bare HttpURLConnection to check the HTML. It then declines policy T3 on
 * PoliticheActivity and checks that the page finishes with T3 still not agreed.
 */
package com.prisavan.module_interaction.ui.page.politiche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.account.LoginActivity;
import com.prisavan.module_interaction.ui.page.account.PageTestSupport;
import com.prisavan.module_interaction.ui.page.webview.SimpleWebViewActivity;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.core.PoliticheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The sign-in page's legal links open the server's privacy page, a web page anyone can load; declining a policy records nothing (agreeing: SignInTest). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class LegalPagesTest {

    @Test
    public void privacyLinkLoadsTheServersPageAndDecliningKeepsConsentOpen() throws Exception {
        PageTestSupport.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WatchScreens.tap(login.getWindow().getDecorView().findViewById(R.id.btn_agree)); // the first start's terms popup
        WatchScreens.tap(login.findViewById(R.id.privacy_agreement_view));
        // The intent the link started builds the web page, so it carries the URL the web view
        // loads.
        Intent next = shadowOf(login).getNextStartedActivity();
        SimpleWebViewActivity web = Robolectric.buildActivity(SimpleWebViewActivity.class, next).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        assertEquals(Environment.server().privacyUrl(), shadowOf(view).getLastLoadedUrl());
        assertTrue(Environment.server().privacyUrl().startsWith("http://127.0.0.1:"));
        // the page the web view loads, fetched as it does: no session, a web page
        HttpURLConnection served = (HttpURLConnection) new URL(shadowOf(view).getLastLoadedUrl()).openConnection();
        // Status 200 and a text/html type mean the server answers this path with a page.
        assertEquals(200, served.getResponseCode());
        assertTrue(served.getContentType().startsWith("text/html"));
        try (InputStream in = served.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Privacy policy</h1>"));
        }

        // newIntent with T3 picks which policy the page asks about.
        PoliticheActivity page = Robolectric.buildActivity(PoliticheActivity.class,
                PoliticheActivity.newIntent(login, PoliticheManager.PoliticheType.T3)).setup().get();
        WatchScreens.tap(page.findViewById(R.id.tv_no));
        assertTrue(page.isFinishing());
        // Declining must close the page and leave isNotAgreed(T3) true.
        assertTrue(PoliticheManager.isNotAgreed(PoliticheManager.PoliticheType.T3));
    }
}
