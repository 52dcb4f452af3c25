package com.prisavan.ai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import com.prisavan.ai.event.AiEvent;
import com.prisavan.ai.handler.impl.AFlashCommandHandler;
import com.prisavan.ai.handler.impl.AFlashTextToAnswerTextHandler;
import com.prisavan.ai.handler.model.AiDeviceInfo;
import com.prisavan.module_service.ConnectAndBindTest;
import com.prisavan.module_service.ServiceTestSupport;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** AiCenter, once working, routes the watch's AI page events and hands the cloud's answer on. */
@RunWith(RobolectricTestRunner.class)
public class AiCenterStandInTest {

    @After
    public void tearDown() {
        AiCenter.getInstance().stopWorking();
        ServiceTestSupport.stop();
    }

    @Test
    public void watchAiPageEventsAndAnswersAreRouted() throws Exception {
        List<String> seen = working();
        // AI request frames (0xD6): value unit type 0 holding the event code, 0x03 enters Q&A, 0x01 leaves it.
        watchSends((byte) 0x03);
        new AFlashTextToAnswerTextHandler().convert("How far is the moon?", 1);
        idleUntil(seen, 2);
        watchSends((byte) 0x01);
        assertEquals("[enter, answer 0, exit]", seen.toString());

        // The watch has the answer read aloud at full volume, then stops it while it plays:
        // the music volume is back where the user had it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<ShadowMediaPlayer> players = Collections.synchronizedList(new ArrayList<>());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        AudioManager audio = (AudioManager) AiCenter.getInstance().getActivity().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        watchSendsVoice(1);
        idleUntil(seen, 4);
        // the answer's player is made and started on the cloud's thread after "voice 0" is reported
        untilPlaying(players);
        assertEquals("[enter, answer 0, exit, voice 0]", seen.toString());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        watchSendsVoice(0);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // A command the cloud recognised (enum 5) goes back as done (code 0) with its code (unit 1);
        // one it did not recognise as "no text" (code 4) under the command result unit (12).
        // A command result is sent once the phone's Bluetooth bond that AiCenter started is made.
        for (int i = 0; i < 1500 && BluetoothSDK.isBonding(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        byte[] before = WatchStandIn.voidFrame(0xD6);
        new AFlashCommandHandler().convert("{\"enum\":\"5\"}", -1);
        byte[] done = {0x6F, (byte) 0xD6, (byte) 0x80, 9, 0, 12, 7, 0, 1, 4, 5, 0, 0, 0, (byte) 0x8F};
        assertArrayEquals(done, commandResult(before));
        new AFlashCommandHandler().convert("Lights on", -1);
        byte[] unknown = commandResult(done);
        assertEquals("unit 12, code 4", "unit " + unknown[5] + ", code " + unknown[7]);
    }

    @Test
    public void longAnswerCutInsideAnEmojiStillReachesTheWatch() throws Exception {
        List<String> seen = working();
        watchSends((byte) 0x03);
        // Frames go out once the Bluetooth bond that AiCenter started is made.
        for (int i = 0; i < 1500 && BluetoothSDK.isBonding(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Three packets carry 3 * per bytes; the cloud echoes the question, and that cut falls after
        // the third of the emoji's four bytes.
        int per = Math.min(BluetoothSDK.getMTU(), 256) - 11;
        String answer = "a".repeat(3 * per - 3) + "\uD83D\uDE00 b";
        new AFlashTextToAnswerTextHandler().convert(answer, 1);
        idleUntil(seen, 2);
        // The last of the four packets is the ellipsis: unit 5 holding code 0, index 3 of 4, "......".
        byte[] last = {0x6F, (byte) 0xD6, (byte) 0x80, 11, 0, 5, 9, 0, 3, 4, 46, 46, 46, 46, 46, 46, (byte) 0x8F};
        for (int i = 0; i < 500 && !Arrays.equals(last, WatchStandIn.voidFrame(0xD6)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertArrayEquals(last, WatchStandIn.voidFrame(0xD6));
    }

    /** The command result the watch got last, once it differs from before. */
    private static byte[] commandResult(byte[] before) throws InterruptedException {
        for (int i = 0; i < 1500 && Arrays.equals(before, WatchStandIn.voidFrame(0xD6)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return WatchStandIn.voidFrame(0xD6);
    }

    /** A bound watch and AiCenter working as MainActivity starts it; what it reports is listed. */
    static List<String> working() {
        ConnectAndBindTest.boundWatch();
        AiCenter center = AiCenter.getInstance();
        center.setApplication(RuntimeEnvironment.getApplication());
        // MainActivity.initAIWatchFace hands AiCenter its activity before it starts working.
        center.init(Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get(), false);
        List<String> seen = new ArrayList<>();
        center.setAiEvent(new AiEvent() {
            @Override
            public void deviceEnteredAiQA() {
                seen.add("enter");
            }

            @Override
            public void deviceExitedAiQA() {
                seen.add("exit");
            }

            @Override
            public void deviceShowingAiAnswer(String answerText, int errorCode, String errorMessage) {
                seen.add("answer " + errorCode);
            }

            @Override
            public void playingAnswerVoice(String path, int errorCode, String errorMessage) {
                seen.add("voice " + errorCode);
            }

            @Override
            public void deviceShowingAiAgentResult(String result, int errorCode, String errorMessage) {
                seen.add("agent " + errorCode);
            }
        });
        center.startWorking();
        // What MainActivity tells AiCenter about the connected watch.
        AiDeviceInfo info = new AiDeviceInfo();
        info.setId(WatchStandIn.MAC);
        info.setWidth(466);
        info.setHeight(466);
        info.setCurrentLocale("en");
        center.setDeviceInfo(info);
        return seen;
    }

    /**
     * Waits (30 s at most: a loaded machine runs the cloud's thread late) until one of the players plays; the main
     * looper is left alone, so its clock stands and the answer does not play to its end meanwhile.
     */
    private static void untilPlaying(List<ShadowMediaPlayer> players) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            synchronized (players) {
                for (ShadowMediaPlayer player : players) {
                    if (player.getState() == ShadowMediaPlayer.State.STARTED) return;
                }
            }
        }
    }

    static void idleUntil(List<String> seen, int size) throws InterruptedException {
        for (int i = 0; i < 1500 && seen.size() < size; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** A voice request (value unit 18): 1 the action (0 stops), 2 the voice, 3 the volume in percent, 4 the crc of a cached text. */
    private static void watchSendsVoice(int action) {
        WatchStandIn.send(0xD6, 0x70, new byte[]{18, 15, 1, 1, (byte) action, 2, 1, 0, 3, 1, 100, 4, 4, 0, 0, 0, 0});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void watchSends(byte code) {
        WatchStandIn.send(0xD6, 0x70, new byte[]{0, 1, code});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
