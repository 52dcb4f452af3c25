package com.prisavan.module_interaction.ui.page.find_watch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.prisavan.module_service.ConnectAndBindTest;
import com.prisavan.module_service.WatchRxFacadeTest;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.watchface.LordanixWatchSDK;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.Completable;
import io.reactivex.Single;

/** The watch pages' tests: a bound watch stand-in, and the main looper run until the page is done. */
public final class WatchPageSupport {

    public static LocalAppServer boundWatch() {
        LocalAppServer server = ConnectAndBindTest.boundWatch();
        LordanixWatchSDK.getInstance().init(RuntimeEnvironment.getApplication()); // as ServiceManager does at start
        // the settings cache cleaned after a bind, in the background
        idleFor(1500);
        return server;
    }

    public static void idleFor(long ms) {
        WatchRxFacadeTest.await(Completable.timer(ms, TimeUnit.MILLISECONDS).test());
    }

    /** Runs the main looper until the condition holds (at most 60 s of real time: pushes wait on the link). */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // the looper's clock keeps pace with the real one: pushes wait on both
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(50); } catch (InterruptedException e) { return; }
        }
    }

    public static <T> T get(Single<T> single) {
        return WatchRxFacadeTest.await(single.test()).values().get(0);
    }

    /** The first view of this class under root. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }
}
