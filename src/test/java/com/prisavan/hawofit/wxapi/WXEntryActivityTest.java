/*
 * Checks that WXEntryActivity turns a WeChat sign-in answer into a SendAuthRespEvent on the
 * default EventBus, and that a cancelled sign-in sends nothing. answer builds a SendAuth.Resp,
 * writes it into a Bundle and sends it with MMessageActV2 to this app's WXEntryActivity. It then
 * builds the activity from the Intent Robolectric recorded. The test object itself is the EventBus
 * subscriber: onAuth keeps the code and counts down a one-shot latch. Each test registers before
 * answering and unregisters in finally, so a failing test leaves no subscriber on the default bus.
 * wechatApp installs an Environment with WeChat settings only when none exists yet.
 */
package com.prisavan.hawofit.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.core.event.SendAuthRespEvent;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat's sign-in answer reaches the app through WXEntryActivity as a SendAuthRespEvent. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * One count, for one expected event. JUnit makes a new test object for each test method, so
     * every test starts with a fresh latch.
     */
    private final CountDownLatch received = new CountDownLatch(1);
    /**
     * volatile because onAuth may run on a different thread from the test, which reads code after
     * the latch is released.
     */
    private volatile String code;

    /**
     * With EventBus's default thread mode this runs on the thread that posts the event.
     */
    @Subscribe
    public void onAuth(SendAuthRespEvent event) {
        code = event.code;
        received.countDown();
    }

    @Before
    public void wechatApp() {
        // An Environment already set earlier in this JVM is left as it is; only when none exists
        // is this one installed.
        if (Environment.instance == null) {
            Environment.instance = new Environment() {
                @Override
                protected Server getServer() {
                    return null;
                }

                @Override
                protected WeChat getWechat() {
                    // The WeChat settings are the part this test needs; the server and the geo key
                    // are left empty or null.
                    return new WeChat("wx-test-app", "");
                }

                @Override
                protected String getGoogleGeoApiKey() {
                    return "";
                }
            };
        }
    }

    /** Sends the answer the way the WeChat app does and returns the activity it opened. */
    private Activity answer(int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        // The code is fixed so the forwarded event can be compared with this exact value.
        resp.code = "wx-auth-code";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token key and args.token carry the same value, so the Bundle and the send arguments
        // agree.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // The answer is addressed to this app's package and to WXEntryActivity by class name, as
        // the WeChat app would address it.
        args.targetClassName = WXEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // Robolectric records the Intent that send started instead of launching it; it is taken
        // here and used to build the activity with its lifecycle run.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void signInAnswerIsForwardedAndTheScreenCloses() throws Exception {
        EventBus.getDefault().register(this);
        try {
            Activity activity = answer(BaseResp.ErrCode.ERR_OK);
            // The activity must already be finishing after setup, for a successful answer as well
            // as a cancelled one.
            assertTrue(activity.isFinishing());
            // The wait is bounded at 5 seconds; a false result means no event arrived, and the
            // assertion fails.
            assertTrue(received.await(5, TimeUnit.SECONDS));
            assertEquals("wx-auth-code", code);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void cancelledSignInSendsNothing() throws Exception {
        EventBus.getDefault().register(this);
        try {
            assertTrue(answer(BaseResp.ErrCode.ERR_USER_CANCEL).isFinishing());
            // Waits a full second and requires the latch to still stand at one, meaning the
            // cancelled answer posted no event.
            assertFalse(received.await(1, TimeUnit.SECONDS));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
