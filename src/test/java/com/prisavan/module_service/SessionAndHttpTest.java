/*
 * Walks a whole session against the local server: register, then login, which must give a new
 * access token that is also the first row of the Room token table, with the user's email in the
 * user table. An authenticated profile change must reach the server's record for that user, a
 * wrong password must fail with a message, and once the server expires all tokens a call must come
 * back as TOKEN_EXPIRED and leave a logout task.
 */
package com.prisavan.module_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.UserRemote;
import com.prisavan.module_service.standin.server.LocalAppServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/** Register and login keep the token (memory and Room), calls carry it, 40002 logs out. */
@RunWith(RobolectricTestRunner.class)
public class SessionAndHttpTest {

    @After
    public void tearDown() {
        ServiceTestSupport.stop();
    }

    @Test
    public void tokenIsKeptSentAndAnExpiredSessionLogsOut() {
        LocalAppServer server = ServiceTestSupport.start();
        AuthenticationManager.register("ann@example.org", "abc123").blockingAwait();
        String first = SecurityContextHolder.getToken().accessToken;
        AuthenticationManager.login("ann@example.org", "abc123").blockingAwait();
        String token = SecurityContextHolder.getToken().accessToken;
        // The login token must differ from the register token, so finding it stored below shows
        // the login replaced the earlier one.
        assertTrue(!token.equals(first));
        assertEquals(token, DatabaseManager.database().tokenLocal().selectFirst().subscribeOn(Schedulers.io()).blockingGet().accessToken);
        assertEquals("ann@example.org", DatabaseManager.database().userLocal()
                .find(SecurityContextHolder.getUser().id).subscribeOn(Schedulers.io()).blockingGet().email);

        // The token travels with the call: the server stores the profile of this user.
        Map<String, Object> info = new HashMap<>();
        info.put("height", 1800);
        RemoteResponse<Void> ok = RetrofitClient.retrofit().create(UserRemote.class).changeUserInfo(info).subscribeOn(Schedulers.io()).blockingGet();
        assertTrue(ok.isOk());
        Map<?, ?> stored = (Map<?, ?>) server.users.get(SecurityContextHolder.getUser().id).get("info");
        // The value is read as a Number and compared as a double, so the check holds whether the
        // server decoded 1800 as an integer or as a floating-point number.
        assertEquals(1800.0, ((Number) stored.get("height")).doubleValue(), 0);

        // A wrong password is refused with the server's message.
        try {
            AuthenticationManager.login("ann@example.org", "wrong1").blockingAwait();
            // AssertionError is not a RuntimeException, so the catch below cannot swallow it when
            // the login wrongly succeeds.
            throw new AssertionError("login with a wrong password succeeded");
        } catch (RuntimeException expected) {
            assertNotNull(expected.getMessage());
        }

        server.expireAllTokens();
        RemoteResponse<Void> expired = RetrofitClient.retrofit().create(UserRemote.class).uploadActivity("hawofit").subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(LocalAppServer.TOKEN_EXPIRED, expired.getCode());
        // start cleared tasks, so this logout entry was recorded during this test.
        assertTrue(ServiceTestSupport.tasks.contains("logout"));
    }
}
