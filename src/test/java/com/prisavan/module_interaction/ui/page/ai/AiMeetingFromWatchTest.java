package com.prisavan.module_interaction.ui.page.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prisavan.hawofit.ui.page.main.MainActivity;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_service.bean.AiMeeting;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;
import java.util.function.Supplier;

import io.reactivex.schedulers.Schedulers;

/** Meeting: a meeting the watch recorded is fetched from it, summarised, sent back to it and kept for the meeting list. */
@RunWith(RobolectricTestRunner.class)
public class AiMeetingFromWatchTest {

    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        LocalAppServer.stop();
    }

    @Test
    public void watchMeetingIsSummarisedAndKept() {
        controller = AiWatchfaceFromWatchTest.mainOnAiWatch(); // MainActivity has started the AI center (bond made, watch's info in)
        Calendar start = Calendar.getInstance();
        start.set(2024, Calendar.MAY, 6, 9, 30, 0);
        byte[] recording = new byte[48000]; // 3 s of the watch's 128 kbit/s MP3
        for (int i = 0; i < recording.length; i++) recording[i] = (byte) (i * 7);
        WatchStandIn.reportMeeting(start, 0x07, recording); // it wants title, summary and content

        Supplier<List<AiMeeting>> kept = () -> DatabaseManager.database().aiMeetingLocal()
                .select(SecurityContextHolder.getUser().id, SecurityContextHolder.getUser().userInfoId, DeviceBindManager.getBindDevice().deviceId)
                .subscribeOn(Schedulers.io()).blockingGet();
        WatchPageSupport.idleUntil(() -> !kept.get().isEmpty());
        AiMeeting meeting = kept.get().get(0);
        assertEquals("A recording of 3 s.", meeting.summary);
        assertEquals(start.getTimeInMillis() / 60_000 * 60_000, (long) meeting.time);
        assertEquals(recording.length, new File(meeting.voiceFilePath).length());
        // the result goes back to the watch, its content last
        Supplier<Boolean> sent = () -> WatchStandIn.voidFrame(0xD6) != null && new String(WatchStandIn.voidFrame(0xD6), StandardCharsets.UTF_8).contains("[speech 3 s]");
        WatchPageSupport.idleUntil(sent::get);
        assertTrue(sent.get());
    }
}
