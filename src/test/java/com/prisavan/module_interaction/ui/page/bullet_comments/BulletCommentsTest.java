package com.prisavan.module_interaction.ui.page.bullet_comments;

import static com.prisavan.module_interaction.ui.page.device_setting.WatchScreens.tap;
import static com.prisavan.module_interaction.ui.page.device_setting.WatchScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_service.ServiceTestSupport;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.DeviceBullet;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** A big, boxless, fixed text chosen and typed on the page reaches the watch when Done is tapped. */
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
        View page = activity.getAc().getBinding().getRoot();
        tap(withText(page, "Big"));
        tap(withText(page, "Style 2"));
        tap(withText(page, "Fixed"));
        tap(activity.getAc().getBinding().editCustom); // the big text opens its editor
        View popup = activity.getWindow().getDecorView();
        tap(popup.findViewById(R.id.iv_cancel)); // its close leaves it, the second opening is kept
        WatchPageSupport.idleUntil(() -> popup.findViewById(R.id.iv_cancel) == null);
        assertNull(popup.findViewById(R.id.iv_cancel));
        // the big text takes one tap in a while (its guard reads SystemClock, the main looper's clock): that clock moves
        // on a second, however slowly the machine runs
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(activity.getAc().getBinding().editCustom);
        WatchPageSupport.idleUntil(() -> popup.findViewById(R.id.voice_output_text) != null);
        ((EditText) popup.findViewById(R.id.voice_output_text)).setText("Go team");
        tap(popup.findViewById(R.id.button_generate));
        tap(activity.getAc().getBinding().btnBulletDone);
        WatchPageSupport.idleUntil(() -> WatchStandIn.get(0x75) != null);
        DeviceBullet sent = OpCodec.decodeList(WatchStandIn.get(0x75), 1, DeviceBullet.class).get(0);
        assertEquals("Go team", sent.getText());
        assertEquals(160, sent.getFontSize()); // big
        // style 2 draws no box: the text box (field 10 of the bullet, an inner class the codec only writes) has colour 0
        byte[] box = OpCodec.decode(OpCodec.decode(WatchStandIn.get(0x75), 1, byte[].class), 10, byte[].class);
        assertEquals(0, (int) OpCodec.decode(box, 0, Integer.class));
        assertFalse(sent.isLoop()); // fixed
    }
}
