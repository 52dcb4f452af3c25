package com.prisavan.module_interaction.health;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisavan.module_service.standin.server.LocalAppServer;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** For the health and workout page tests: the service tests' bound stand-in watch, idling and the texts on screen. */
public final class HealthPages {

    private HealthPages() {
    }

    /**
     * ConnectAndBindTest.boundWatch(): signed-in account, the stand-in watch connected and bound, Room open,
     * and the work the app does after a bind done.
     */
    public static LocalAppServer boundWatch() {
        return (LocalAppServer) call("ConnectAndBindTest", "boundWatch");
    }

    public static void stop() {
        call("ServiceTestSupport", "stop");
    }

    private static Object call(String cls, String name) {
        try {
            Method m = Class.forName("com.prisavan.module_service." + cls).getDeclaredMethod(name);
            m.setAccessible(true);
            return m.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets background Rx work and main-looper posts run for up to the given time, until the screen shows text. */
    public static void idleUntil(View root, String text, int seconds) {
        for (int i = 0; i < seconds * 10 && !texts(root).contains(text); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(20);
        }
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
