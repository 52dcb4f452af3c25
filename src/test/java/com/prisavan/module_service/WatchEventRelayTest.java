package com.prisavan.module_service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prisavan.module_service.app.BluetoothSDKManager;
import com.prisavan.module_service.util.MessageEventAI;
import com.prisavan.sdk.standin.WatchStandIn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The watch's AI enter/exit requests reach subscribers as distinct EventBus messages. */
@RunWith(RobolectricTestRunner.class)
public class WatchEventRelayTest {

    public static class Subscriber {
        final List<String> messages = new ArrayList<>();

        @Subscribe
        public void onEvent(MessageEventAI event) {
            messages.add(event.getMessage());
        }
    }

    /** The watch connected; the app registered its handlers at start. */
    static void connectWithHandlers() {
        WatchRxFacadeTest.connect();
    }

    /** The watch sends an event of its own; the main looper runs until it is handled. */
    static void watchSends(int cmd, int type, byte... body) {
        WatchStandIn.send(cmd, type, body);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @After
    public void tearDown() {
        BluetoothSDKManager.destroy(RuntimeEnvironment.getApplication());
        ServiceTestSupport.stop();
    }

    @Test
    public void enterAndExitArePostedWithTheirKeys() {
        connectWithHandlers();
        Subscriber subscriber = new Subscriber();
        EventBus.getDefault().register(subscriber);
        try {
            // AI request frames (0xD6): value unit type 0 holding the event code.
            for (int code : new int[]{0x03, 0x01, 0x02, 0x00}) watchSends(0xD6, 0x70, (byte) 0, (byte) 1, (byte) code);
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
        assertEquals(Arrays.asList(MessageEventAI.DEVICE_AI_ANSWER_ENTER, MessageEventAI.DEVICE_AI_ANSWER_EXIT,
                MessageEventAI.DEVICE_AI_PICTURE_ENTER, MessageEventAI.DEVICE_AI_PICTURE_EXIT), subscriber.messages);
    }
}
