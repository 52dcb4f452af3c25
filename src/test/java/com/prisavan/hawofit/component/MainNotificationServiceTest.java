/*
 * Checks that MainNotificationService passes a posted notification's text on to the watch. The
 * test binds a watch through AppTestSupport, creates the service with Robolectric, and calls
 * onListenerConnected before onNotificationPosted. It then polls what WatchStandIn received until
 * the text shows up. tearDown stops LocalAppServer so no server state carries into the next test.
 */
package com.prisavan.hawofit.component;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.prisavan.hawofit.AppTestSupport;
import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertTrue;

/** The app's notification listener forwards a posted notification to the bound watch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class MainNotificationServiceTest {

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so the next test does not find this test's server
        // still running.
        LocalAppServer.stop();
    }

    @Test
    public void postedNotificationReachesTheWatch() {
        AppTestSupport.boundWatch();
        ServiceController<MainNotificationService> service = Robolectric.buildService(MainNotificationService.class).create();
        // The listener is connected first, as the system would do, before any notification is
        // posted to it.
        service.get().onListenerConnected();
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setContentTitle("Ann").setContentText("Dinner at seven?").build();
        // The StatusBarNotification is built by hand: id 3, no tag, uid and pid 0, this process's
        // user and the current time as its post time.
        service.get().onNotificationPosted(new StatusBarNotification("com.whatsapp", "com.whatsapp", 3, null, 0, 0, n,
                Process.myUserHandle(), null, System.currentTimeMillis()));
        // Delivery may finish after onNotificationPosted returns, so the check goes through
        // AppTestSupport.until and its boolean result is asserted.
        assertTrue(AppTestSupport.until(() -> {
            byte[] pushed = WatchStandIn.get(0x79);
            // The null check covers the time before any bytes are recorded under key 0x79; after
            // that the bytes are decoded as UTF-8 and searched for the body text.
            return pushed != null && new String(pushed, StandardCharsets.UTF_8).contains("Dinner at seven?");
        }));
        // Destroying the controller runs the service's onDestroy, ending its lifecycle within this
        // test.
        service.destroy();
    }
}
