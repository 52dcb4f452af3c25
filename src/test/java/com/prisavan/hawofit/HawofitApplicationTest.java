package com.prisavan.hawofit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.core.app.NotificationManagerCompat;

import com.cydetro.android.scaffold.app.Scaffold;
import com.prisavan.module_interaction.core.MainNotificationComponent;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.app.GlobalTaskManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.goldze.mvvmhabit.base.BaseApplication;

/** The Application sets up the scaffold, the service layer and the notification channel under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class HawofitApplicationTest {

    @Test
    public void setupRunsAndChannelExistsOutsideTheForeground() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof HawofitApplication);
        assertSame(app, BaseApplication.getInstance());
        assertSame(app, Scaffold.getContext());
        assertNotNull(GlobalTaskManager.instance);
        assertTrue(Environment.server().BASE_URL().startsWith("http://127.0.0.1:"));
        // Robolectric's process is not in the foreground: the channel must still be made.
        assertNotNull(NotificationManagerCompat.from(app).getNotificationChannel(MainNotificationComponent.CHANNEL_ID));
    }
}
