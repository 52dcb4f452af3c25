/*
 * Checks that MainService, started the way the app starts it, restores a stored session and bound
 * watch into memory and runs in the foreground. The test stores a user and token, saves a bind
 * record while logged in, then logs out and clears the in-memory bind so that only stored data
 * remains. It starts the service and waits for its loaded flag, then compares the restored token
 * and MAC with the seeded ones.
 */
package com.prisavan.module_interaction.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.prisavan.hawofit.AppHost;
import com.prisavan.hawofit.AppTestSupport;
import com.prisavan.module_service.bean.Token;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The main service, started as the app starts it, goes to the foreground and restores the stored session and bound watch. */
@RunWith(AppHost.class)
public class MainServiceTest {

    @Test
    public void startsInForegroundAndRestoresSessionAndBind() throws Exception {
        User user = new User();
        user.id = 7L;
        user.info_height = 1700;
        user.info_weight = 65000;
        Token token = new Token();
        token.userId = 7L;
        token.accessToken = "t7";
        // Each insert runs on an io thread and blocks until it completes, so the rows exist before
        // the service reads them.
        DatabaseManager.database().userLocal().insert(user).subscribeOn(Schedulers.io()).blockingAwait();
        DatabaseManager.database().tokenLocal().insert(token).subscribeOn(Schedulers.io()).blockingAwait();
        // The bind cache is kept per user.
        SecurityContextHolder.setLoginInfo(token, user);
        DeviceBindManager.saveBindInfoToLocal(new BindDevice(7L, "dev1", "W1", "P1", "AA:BB:CC:DD:EE:FF", 1L, "1.0.3 B12", ""), true).blockingAwait();
        // Clearing both in-memory holders means the non-null checks below can only pass through
        // restoration from storage.
        SecurityContextHolder.logout();
        DeviceBindManager.setBindDevice(null);

        // As InteractionManager.initialize starts it when the location permissions are granted.
        AppTestSupport.grantAskedPermissions();
        MainService.start(RuntimeEnvironment.getApplication());
        // All three must hold together: loaded alone could be observed before the session or bind
        // is set.
        assertTrue(AppTestSupport.until(() -> Boolean.TRUE.equals(MainService.getLoadedLiveData().getValue())
                && SecurityContextHolder.getToken() != null && DeviceBindManager.getBindDevice() != null));
        // The shadow records the id passed when the service entered the foreground; it must be the
        // main notification's id.
        assertEquals(MainNotificationComponent.NOTIFICATION_ID, shadowOf(AppHost.service(MainService.class)).getLastForegroundNotificationId());
        assertEquals("t7", SecurityContextHolder.getToken().accessToken);
        assertEquals("AA:BB:CC:DD:EE:FF", DeviceBindManager.getBindDevice().deviceMac);
    }
}
