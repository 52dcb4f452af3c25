package com.prisavan.ai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prisavan.ai.handler.impl.AFlashAgentHandler;
import com.prisavan.module_service.ServiceTestSupport;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiEventCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AiType;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** Agents: the agent the watch opens is answered (its own class: a second bound watch in one JVM after AiCenter ran does not connect). */
@RunWith(RobolectricTestRunner.class)
public class AiAgentTest {

    @After
    public void tearDown() {
        AiCenter.getInstance().stopWorking();
        ServiceTestSupport.stop();
    }

    @Test
    public void agentPickedOnTheWatchAnswers() throws Exception {
        List<String> seen = AiCenterStandInTest.working();
        int[] agent = new int[1];
        BluetoothSDK.addAiEventListener(new AiEventCallback() {
            @Override
            public void onEnter(AiType type, int role, int unused, int quest) {
                agent[0] = role;
            }

            @Override
            public void onExit(AiType type) {
            }
        });
        // Event 0x06 opens an agent page; its nested unit holds the agent code (0x80, healthy diet).
        WatchStandIn.send(0xD6, 0x70, new byte[]{0, 4, 0x06, 1, 1, (byte) 0x80});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        new AFlashAgentHandler().convert(agent[0], "A light dinner?");
        AiCenterStandInTest.idleUntil(seen, 1);
        assertEquals("[agent 0]", seen.toString());
    }
}
