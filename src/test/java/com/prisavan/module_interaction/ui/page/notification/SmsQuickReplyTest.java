package com.prisavan.module_interaction.ui.page.notification;

import static com.prisavan.module_interaction.ui.page.device_setting.WatchScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lxj.xpopup.core.BasePopupView;
import com.prisavan.hawofit.AppTestSupport;
import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.ui.page.device_setting.GeneralFunctionsSettingActivity;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.QuickReply;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** General hub and SMS quick replies: the replies are read from the watch, an empty one is refused, an edit reaches the watch and is read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class SmsQuickReplyTest {

    @After
    public void tearDown() {
        stop();
    }

    @Test
    public void repliesReadRefusedAndSaved() {
        // the server lists the watch with its quick-reply feature
        AppTestSupport.boundWatch(AppTestSupport.standInProduct().setHasQuickReply(true).setQuickReplySupportedVersion("1.0.0").setQuickReplySupportedBuild(1));
        List<QuickReply> onWatch = new ArrayList<>();
        for (String text : new String[]{"Yes", "No", "Later"}) {
            QuickReply r = new QuickReply();
            r.setId(onWatch.size() + 1);
            r.setText(text);
            onWatch.add(r);
        }
        WatchStandIn.put(0x49, OpCodec.encode(onWatch)); // the replies the watch holds

        GeneralFunctionsSettingActivity hub = open(GeneralFunctionsSettingActivity.class, null);
        tap(hub.getAc().getBinding().onSmsReply);
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(SMSQuickReplyActivity.class.getName(), next.getComponent().getClassName());
        SMSQuickReplyActivity page = open(SMSQuickReplyActivity.class, next);
        SMSQuickReplyViewModel vm = page.getAc().getViewModel();
        assertTrue(until(() -> "Later".equals(vm.reply3.get())));

        // the load's wait popup over the page is taken off 500 ms after the load ends (a tap on it before then reaches no button)
        assertTrue(until(() -> WatchPageSupport.find(page.getWindow().getDecorView(), BasePopupView.class) == null));
        vm.reply2.set(" ");
        tap(page.getAc().getBinding().save);
        idle(500);
        assertFalse(page.isFinishing());
        // the refusal's tip goes before the finger comes again
        assertTrue(until(() -> WatchPageSupport.find(page.getWindow().getDecorView(), BasePopupView.class) == null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the save button's double-tap guard

        vm.reply2.set("No");
        vm.reply3.set("On my way");
        tap(page.getAc().getBinding().save);
        // each reply is written to the watch in turn; the success tip closes the page
        assertTrue(until(page::isFinishing));
        // reopened, the page reads the replies back from the watch
        SMSQuickReplyViewModel again = open(SMSQuickReplyActivity.class, next).getAc().getViewModel();
        assertTrue(until(() -> again.loadState.getValue() == null));
        assertEquals(Arrays.asList("Yes", "No", "On my way"), Arrays.asList(again.reply1.get(), again.reply2.get(), again.reply3.get()));
    }

    @Test
    public void savedRepliesCarryTheCrcOfTheirText() {
        AppTestSupport.boundWatch(AppTestSupport.standInProduct().setHasQuickReply(true).setQuickReplySupportedVersion("1.0.0").setQuickReplySupportedBuild(1));
        List<QuickReply> onWatch = new ArrayList<>();
        for (String text : new String[]{"Yes", "No", "Later"}) { // CRC-16 low bytes 0xE8, 0x85, 0xEB
            QuickReply r = new QuickReply();
            r.setId(onWatch.size() + 1);
            r.setText(text);
            onWatch.add(r);
        }
        WatchStandIn.put(0x49, OpCodec.encode(onWatch));

        SMSQuickReplyActivity page = open(SMSQuickReplyActivity.class, null);
        assertTrue(until(() -> "Later".equals(page.getAc().getViewModel().reply3.get())));
        assertTrue(until(() -> WatchPageSupport.find(page.getWindow().getDecorView(), BasePopupView.class) == null));
        tap(page.getAc().getBinding().save);
        assertTrue(until(page::isFinishing));
        // the watch keeps each saved reply with the CRC-16 of its text
        for (QuickReply r : get(DeviceSDKProxy.getQuickReplies())) {
            byte[] crc = BytesUtils.crc16(r.getText());
            assertEquals(r.getText(), (crc[0] & 0xFF) | (crc[1] & 0xFF) << 8, r.getCrc());
        }
    }
}
