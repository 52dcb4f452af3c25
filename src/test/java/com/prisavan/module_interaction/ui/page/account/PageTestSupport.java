package com.prisavan.module_interaction.ui.page.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisavan.module_service.bean.Token;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.standin.server.LocalAppServer;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the account part's page tests share: the server replacement, a signed-in user, waiting for the main looper. */
public final class PageTestSupport {

    private PageTestSupport() {
    }

    /** The server replacement, with the app's HTTP client pointed at it. */
    public static LocalAppServer server() {
        LocalAppServer server = LocalAppServer.start();
        RetrofitClient.resetRetrofit();
        return server;
    }

    /** The texts of the last dialog shown (tips, alerts). */
    public static String lastDialogText() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder out = new StringBuilder();
        if (dialog != null) {
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Runs the main looper (and the IO threads' hand-backs) until the condition holds, or 100 rounds and at least 30 s of real time (a busy machine) pass. */
    public static boolean idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        for (int i = 0; (i < 100 || System.currentTimeMillis() < end) && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return done.getAsBoolean();
    }

    /** Signs in as the server's user id with a complete profile (what a finished sign-in leaves). */
    public static User signIn(LocalAppServer server, long userId) {
        User user = new User();
        user.id = userId;
        user.email = "walker" + userId + "@example.com";
        user.password = "abc12345";
        user.info_height = 1750;
        user.info_weight = 70000;
        Token token = new Token();
        token.userId = userId;
        token.accessToken = "token-" + userId;
        if (server != null) {
            server.users.put(userId, LocalAppServer.map("id", userId, "email", user.email, "account", user.email,
                    "password", "abc12345", "info", LocalAppServer.map("height", 1750, "weight", 70000)));
            server.tokens.put(token.accessToken, userId);
        }
        SecurityContextHolder.login(token, user);
        shadowOf(Looper.getMainLooper()).idle(); // the user LiveData is posted
        return user;
    }
}
