/*
 * Seeds Room with a DevicePAI row for the bound device and signed-in user, then opens PaiActivity
 * as the Health tab would. It checks the texts the page shows and the FAQ page it opens. A second
 * test recreates the activity and looks for the guide's first page. HealthPages.boundWatch
 * prepares each test and tearDown's HealthPages.stop ends it.
 */
package com.prisavan.module_interaction.ui.page.pai;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.health.HealthPages;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.page.faq.PAIFaqActivity;
import com.prisavan.module_service.bean.DevicePAI;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import io.reactivex.schedulers.Schedulers;

/** PAI: today's PAI record in Room is the score the PAI page shows; its "About PAI" row is reached by finger. */
@RunWith(RobolectricTestRunner.class)
public class PaiScoreTest {

    @After
    public void tearDown() {
        HealthPages.stop();
    }

    @Test
    public void todaysPaiIsShown() {
        HealthPages.boundWatch();
        DevicePAI pai = new DevicePAI();
        // The row uses the ids of the device and user that boundWatch left in DeviceBindManager
        // and SecurityContextHolder.
        pai.deviceId = DeviceBindManager.getBindDevice().deviceId;
        // The id is the device id plus "_pai", so device "D1" would give "D1_pai".
        pai.id = pai.deviceId + "_pai";
        pai.userId = SecurityContextHolder.getUser().id;
        // Stamped with now so the row falls on today.
        pai.time = System.currentTimeMillis();
        // The total 87 equals the bands 20 + 30 + 37; only the total is asserted.
        pai.totalValue = 87;
        pai.lowValue = 20;
        pai.medialValue = 30;
        pai.highValue = 37;
        // blockingAwait holds the test until the insert is done, so the row exists before the
        // activity loads.
        DatabaseManager.database().paiLocal().insert(Collections.singletonList(pai)).subscribeOn(Schedulers.io()).blockingAwait();

        // As the Health tab's PAI card opens it.
        Activity activity = Robolectric.buildActivity(PaiActivity.class, new Intent(RuntimeEnvironment.getApplication(), PaiActivity.class))
                .setup().visible().get();
        View root = activity.getWindow().getDecorView();
        HealthPages.idleUntil(root, "87", 20);
        assertTrue(HealthPages.texts(root).toString(), HealthPages.texts(root).contains("87"));
        // Below the charts, a finger on "About PAI" opens its answers.
        WatchScreens.tap(root, RuntimeEnvironment.getApplication().getString(R.string.layouts_pai_about));
        WatchScreens.started(activity, PAIFaqActivity.class);
    }

    @Test
    public void guidePageOutlivesARotation() {
        HealthPages.boundWatch();
        ActivityController<PaiActivity> controller = Robolectric.buildActivity(PaiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaiActivity.class)).setup().visible();
        // A rotation: the activity is rebuilt from its saved state, with the guide pager on its first page.
        controller.recreate();
        // Read from controller.get() after recreate, because recreate swaps in a new activity
        // instance.
        View root = controller.get().getWindow().getDecorView();
        String firstPage = RuntimeEnvironment.getApplication().getString(R.string.device_ui_module_pai_text_aa2);
        HealthPages.idleUntil(root, firstPage, 5);
        assertTrue(HealthPages.texts(root).toString(), HealthPages.texts(root).contains(firstPage));
    }
}
