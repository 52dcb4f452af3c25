package com.prisavan.module_service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.prisavan.module_service.core.AbstractMainNotificationService;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

/** What the notification listener's relays see on the phone reaches the bound watch, and back. */
@RunWith(RobolectricTestRunner.class)
public class NotificationRelaysTest {

    /** The listener as the app declares it (an empty subclass). */
    public static class Listener extends AbstractMainNotificationService {
    }

    /** The phone's SMS store with one unread inbox message. */
    public static class SmsProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores uri, projection and selection and returns the same one-row cursor every time, so
         * any query the app makes after a change sees this message, dated at the moment of the
         * query.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "type", "read", "address", "body", "date"});
            c.addRow(new Object[]{"41", 1, 0, "+4915112345678", "See you at 8", System.currentTimeMillis()});
            return c;
        }
        /**
         * The store is read-only here: getType and insert return null, and delete and update touch
         * no rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<Listener> listener;

    @Before
    public void setUp() {
        ConnectAndBindTest.boundWatch();
        // The SMS permissions are granted before the provider is registered under the sms
        // authority and the listener is created, so they are in place from its first callback.
        shadowOf(app).grantPermissions("android.permission.RECEIVE_SMS", "android.permission.RECEIVE_MMS",
                "android.permission.READ_SMS", "android.permission.SEND_SMS");
        Robolectric.setupContentProvider(SmsProvider.class, "sms");
        listener = Robolectric.buildService(Listener.class).create();
        // create() runs only onCreate, so the connection callback is invoked directly before any
        // test posts to the listener.
        listener.get().onListenerConnected();
    }

    @After
    public void tearDown() {
        // The listener is destroyed before ServiceTestSupport.stop runs.
        listener.destroy();
        ServiceTestSupport.stop();
    }

    /** Runs the main looper until the watch holds a pushed message with this text. */
    private static void awaitMessageOnWatch(String text) {
        // Gives up after 1500 rounds; each advances the looper by 100 ms and sleeps 20 ms of real
        // time, so at most about 30 s of wall clock and 150 s of looper time pass before the
        // assert reports the missing text.
        for (int i = 0; i < 1500 && !messageOnWatch(text); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
        assertTrue(text, messageOnWatch(text));
    }

    private static boolean messageOnWatch(String text) {
        // A null body means nothing has been recorded under that code yet; otherwise the bytes are
        // read as UTF-8 and searched for the text.
        byte[] body = WatchStandIn.get(0x79);
        return body != null && new String(body, StandardCharsets.UTF_8).contains(text);
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // An interrupt is rethrown unchecked so the polling helpers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void appNotificationIsPushed() {
        Notification n = new Notification.Builder(app, "chat").setContentTitle("Ann").setContentText("Lunch at noon?").build();
        listener.get().onNotificationPosted(new StatusBarNotification("com.whatsapp", "com.whatsapp", 7, null, 0, 0, n,
                Process.myUserHandle(), null, System.currentTimeMillis()));
        awaitMessageOnWatch("Lunch at noon?");
    }

    @Test
    public void incomingCallIsPushed() {
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "+4915112345678");
        // Only the digits after the plus sign are searched for, so a body holding the number with
        // or without that sign matches.
        awaitMessageOnWatch("15112345678");
    }

    /** The phone's call service (Robolectric's ends no call): the ringing call ends when the app ends it. */
    @Implements(TelecomManager.class)
    public static class RingingCall extends ShadowTelecomManager {
        /**
         * Static so the test can set and read it without reaching the shadow instance that
         * Robolectric creates.
         */
        static boolean ringing;

        @Implementation
        @Override
        public boolean endCall() {
            // Returns true only for the first end of a ringing call; any later endCall returns
            // false.
            boolean ended = ringing;
            ringing = false;
            return ended;
        }
    }

    @Test
    @Config(shadows = RingingCall.class)
    public void callRejectedOnTheWatchEnds() {
        shadowOf(app).grantPermissions("android.permission.ANSWER_PHONE_CALLS");
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "+4915112345678");
        // Set before the watch's reject is sent, so an endCall made in response finds a ringing
        // call.
        RingingCall.ringing = true;
        WatchStandIn.send(0xDC, 0x70, new byte[]{1}); // the watch rejects the call
        for (int i = 0; i < 1500 && RingingCall.ringing; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
        assertFalse(RingingCall.ringing);
    }

    @Test
    public void newSmsIsPushed() {
        // Only signals a change on the inbox uri; the message itself comes from the registered
        // provider's query.
        app.getContentResolver().notifyChange(Uri.parse("content://sms/inbox"), null);
        awaitMessageOnWatch("See you at 8");
    }

    @Test
    public void volumeGoesToWatchAndWatchControlsPlayback() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        // The expected percentage uses integer division: with a maximum of 15 it is 6 * 100 / 15 =
        // 40, and OpCodec.encode turns that value into the bytes the frame body must equal.
        byte[] expected = OpCodec.encode(6 * 100 / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // The system's volume broadcast; the watch gets the new music volume in percent.
        app.sendBroadcast(new android.content.Intent("android.media.VOLUME_CHANGED_ACTION"));
        byte[] body = null;
        for (int i = 0; i < 1500 && !Arrays.equals(expected, body); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
            byte[] frame = WatchStandIn.voidFrame(0x85);
            // Drops the first five bytes and the last one of the frame before comparing; a null
            // frame keeps body null and the loop going.
            body = frame == null ? null : Arrays.copyOfRange(frame, 5, frame.length - 1);
        }
        assertArrayEquals(expected, body);

        // The watch's music screen: play (operation 1).
        WatchEventRelayTest.watchSends(0xD0, 0x71, (byte) 1);
        // Exactly two media key events must have been dispatched, both MEDIA_PLAY.
        assertEquals(Arrays.asList(KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PLAY),
                shadowOf(audio).getDispatchedMediaKeyEvents().stream().map(KeyEvent::getKeyCode).collect(java.util.stream.Collectors.toList()));
    }
}
