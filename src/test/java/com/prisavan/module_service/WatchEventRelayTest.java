package com.prisavan.module_service;

import static org.junit.Assert.assertEquals;

import com.prisavan.module_service.device_sdk.AiAnswerEnterOrExitRequestListener;
import com.prisavan.module_service.device_sdk.AiWatchfaceEnterOrExitRequestListener;
import com.prisavan.module_service.util.MessageEventAI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** B17: the watch's AI enter/exit requests reach subscribers as distinct EventBus messages. */
@RunWith(RobolectricTestRunner.class)
public class WatchEventRelayTest {

    public static class Subscriber {
        final List<String> messages = new ArrayList<>();

        @Subscribe
        public void onEvent(MessageEventAI event) {
            messages.add(event.getMessage());
        }
    }

    @Test
    public void enterAndExitArePostedWithTheirKeys() {
        Subscriber subscriber = new Subscriber();
        EventBus.getDefault().register(subscriber);
        try {
            new AiAnswerEnterOrExitRequestListener().onEnter();
            new AiAnswerEnterOrExitRequestListener().onExit();
            new AiWatchfaceEnterOrExitRequestListener().onEnter();
            new AiWatchfaceEnterOrExitRequestListener().onExit();
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
        assertEquals(Arrays.asList(MessageEventAI.DEVICE_AI_ANSWER_ENTER, MessageEventAI.DEVICE_AI_ANSWER_EXIT,
                MessageEventAI.DEVICE_AI_PICTURE_ENTER, MessageEventAI.DEVICE_AI_PICTURE_EXIT), subscriber.messages);
    }
}
