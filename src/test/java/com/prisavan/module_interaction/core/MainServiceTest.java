package com.prisavan.module_interaction.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prisavan.module_service.bean.Token;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** B1: the main service goes to the foreground and restores the stored session and bound watch. */
@RunWith(RobolectricTestRunner.class)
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
        DatabaseManager.database().userLocal().insert(user).subscribeOn(Schedulers.io()).blockingAwait();
        DatabaseManager.database().tokenLocal().insert(token).subscribeOn(Schedulers.io()).blockingAwait();
        // The bind cache is kept per user.
        SecurityContextHolder.setLoginInfo(token, user);
        DeviceBindManager.saveBindInfoToLocal(new BindDevice(7L, "dev1", "W1", "P1", "AA:BB:CC:DD:EE:FF", 1L, "1.0.3 B12", ""), true).blockingAwait();
        SecurityContextHolder.logout();
        DeviceBindManager.setBindDevice(null);

        ServiceController<MainService> controller = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        assertEquals(MainNotificationComponent.NOTIFICATION_ID, shadowOf(controller.get()).getLastForegroundNotificationId());
        for (int i = 0; i < 250 && !Boolean.TRUE.equals(MainService.getLoadedLiveData().getValue()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(MainService.getLoadedLiveData().getValue());
        assertEquals("t7", SecurityContextHolder.getToken().accessToken);
        assertEquals("AA:BB:CC:DD:EE:FF", DeviceBindManager.getBindDevice().deviceMac);
        controller.destroy();
        assertFalse(MainService.getLoadedLiveData().getValue());
    }
}
