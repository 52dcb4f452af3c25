package com.prisavan.module_interaction.ui.page.bullet_comments;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_service.ServiceTestSupport;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** S19: a large scrolling text set on the page reaches the watch when Done is tapped. */
@RunWith(RobolectricTestRunner.class)
public class BulletCommentsTest {

    @After
    public void tearDown() {
        ServiceTestSupport.stop();
    }

    @Test
    public void doneSendsTheTextToTheWatch() {
        WatchPageSupport.boundWatch();
        BulletCommentsActivity activity = Robolectric.buildActivity(BulletCommentsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BulletCommentsActivity.class)).setup().get();
        BulletCommentsViewModel vm = activity.getAc().getViewModel();
        vm.switchBulletSizeItem(BulletStyleItem.size_2);
        vm.bigStyleText.set("Go team");
        activity.getAc().getBinding().btnBulletDone.performClick();
        WatchPageSupport.idleUntil(() -> WatchStandIn.get(0x75) != null);
        assertTrue(new String(WatchStandIn.get(0x75), StandardCharsets.UTF_8).contains("Go team"));
    }
}
