package com.prisavan.module_interaction.ui.page.ai;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ProgressBar;

import com.prisavan.ai.AiCenter;
import com.prisavan.hawofit.AppHost;
import com.prisavan.hawofit.AppTestSupport;
import com.prisavan.hawofit.R;
import com.prisavan.hawofit.ui.page.main.MainActivity;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_service.bean.Watchface;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.standin.WatchStandIn;
import com.prisavan.watchface.LordanixWatchSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.schedulers.Schedulers;

/** The watch's AI watch-face page asks MainActivity for a face drawn from what was said on the watch. */
@RunWith(AppHost.class)
public class AiWatchfaceFromWatchTest {

    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        ShadowAudioRecord.clearSource();
        LocalAppServer.stop();
    }

    /** MainActivity on a bound stand-in watch whose product has the AI features (its firmware 1.0.3 is past 1.0.0). */
    static ActivityController<MainActivity> mainOnAiWatch() {
        AppTestSupport.boundWatch(AppTestSupport.standInProduct().setRadius(233).setThumbnailWidth(219).setThumbnailHeight(219)
                .setThumbnailRadius(109).setHasAI(true).setAiSupportedVersion("1.0.0").setAiSupportedBuild(1));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().visible();
        // MainActivity starts the AI center, which has the phone bond with the watch (no command reaches the watch while
        // that runs), and hands it the watch's info (its id, which the AI requests carry) once it has read the watch's
        // language; both end in the background
        WatchPageSupport.idleUntil(() -> AiCenter.getInstance().isWorking() && !BluetoothSDK.isBonding()
                && AiCenter.getInstance().getDeviceInfo() != null);
        return main;
    }

    @Test
    public void watchRequestedFaceIsDrawnPushedAndKept() {
        controller = mainOnAiWatch();
        // what the microphone hears while the user speaks into the watch (16-bit PCM, in real time: 32 bytes a millisecond)
        AtomicLong heard = new AtomicLong();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audio, int offset, int size, boolean blocking) {
                for (int i = offset; i < offset + size; i++) audio[i] = (byte) (i * 37);
                try { Thread.sleep(size / 32); } catch (InterruptedException e) { return 0; }
                heard.addAndGet(size);
                return size;
            }
        });

        watchSends(0, 0x02);          // the AI watch-face page opens on the watch
        watchSends(2, 0x04);          // recording starts (watch face); the user speaks for a second
        WatchPageSupport.idleUntil(() -> heard.get() >= 32_000); // the app's recorder has taken in a second of it
        watchSends(3, 0x04);          // recording ends: the speech comes back to the watch as text
        WatchPageSupport.idleUntil(() -> WatchStandIn.voidFrame(0x96) != null);
        assertTrue(new String(WatchStandIn.voidFrame(0x96), StandardCharsets.UTF_8).contains("[speech"));
        watchSends(6, 0x01);          // preview: the AI cloud draws the text, its preview goes to the watch
        WatchPageSupport.idleUntil(() -> !WatchStandIn.pushedFiles().isEmpty());
        // the app ends the preview's push after the watch has it; one push at a time, so the face waits for that
        WatchPageSupport.idleUntil(() -> !LordanixWatchSDK.getInstance().isWorking());
        watchSends(7, 0x01);          // make it the watch face: progress shows while the face is pushed
        WatchPageSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ProgressBar bar = ShadowDialog.getLatestDialog().findViewById(R.id.custom_progress);
        assertNotNull(bar);

        String userId = SecurityContextHolder.getUser().userInfoId;
        String deviceId = DeviceBindManager.getBindDevice().deviceId;
        WatchPageSupport.idleUntil(() -> !DatabaseManager.database().watchfaceLocal().selectAll(userId, deviceId).subscribeOn(Schedulers.io()).blockingGet().isEmpty(), bar::getProgress);
        Watchface face = DatabaseManager.database().watchfaceLocal().selectAll(userId, deviceId).subscribeOn(Schedulers.io()).blockingGet().get(0);
        assertTrue(WatchStandIn.pushedFiles().keySet().toString(),
                WatchStandIn.pushedFiles().containsKey("/dyn/dynamic_app/qjs_wf/" + face.getName() + "/" + face.getName() + "_main.js"));
        assertTrue(new File(face.getBg()).length() > 0);
        assertTrue(DatabaseManager.database().watchfaceLocal().selectAllCollects(userId, deviceId).subscribeOn(Schedulers.io()).blockingGet()
                .stream().anyMatch(c -> WatchfaceRes.ON_MY_WATCH_FACE_LOG.equals(c.getId())));
    }

    /** An AI frame (0xD6) from the watch: one value unit of this type holding one byte. */
    private void watchSends(int unitType, int value) {
        WatchStandIn.send(0xD6, 0x70, new byte[]{(byte) unitType, 1, (byte) value});
        WatchPageSupport.idleFor(700);
    }
}
