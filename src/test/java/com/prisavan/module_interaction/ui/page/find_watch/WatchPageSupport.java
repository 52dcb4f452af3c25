package com.prisavan.module_interaction.ui.page.find_watch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisavan.module_service.ConnectAndBindTest;
import com.prisavan.module_service.WatchRxFacadeTest;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.watchface.LordanixWatchSDK;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedLooper;

import java.time.Duration;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import io.reactivex.Completable;
import io.reactivex.Single;

/** The watch pages' tests: a bound watch stand-in, and the main looper run until the page is done. */
public final class WatchPageSupport {

    public static LocalAppServer boundWatch() {
        LocalAppServer server = ConnectAndBindTest.boundWatch();
        LordanixWatchSDK.getInstance().init(RuntimeEnvironment.getApplication()); // as ServiceManager does at start
        return server;
    }

    public static void idleFor(long ms) {
        WatchRxFacadeTest.await(Completable.timer(ms, TimeUnit.MILLISECONDS).test());
    }

    /** Runs the main looper until the condition holds (at most 60 s of real time: pushes wait on the link). */
    public static void idleUntil(BooleanSupplier done) {
        idleUntil(done, () -> null);
    }

    /**
     * Runs the main looper until a transfer to the watch is done, for as long as the transfer's own
     * progress moves: it gives up once the progress has stood still for 60 s of real time (a loaded
     * machine runs the link slowly), or after 10 min in all.
     */
    public static void idleUntil(BooleanSupplier done, Supplier<?> progress) {
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long start = System.currentTimeMillis(), clock = SystemClock.uptimeMillis(), moved = start;
        Object last = progress.get();
        while (!done.getAsBoolean()) {
            long now = System.currentTimeMillis();
            Object current = progress.get();
            if (!Objects.equals(current, last)) moved = now;
            last = current;
            if (now - moved > 60_000 || now - start > 600_000) return;
            // the looper's clock keeps pace with the real one: pushes wait on both
            main.idleFor(Duration.ofMillis(Math.max(0, clock + (now - start) - SystemClock.uptimeMillis())));
            // the next round starts as soon as the link posts to the main thread, not a fixed sleep later
            main.poll(20);
        }
    }

    /** What the view with this id under root shows (a transfer's percentage), or null while no such view is there. */
    public static Supplier<String> shown(View root, int id) {
        return () -> {
            View view = root.findViewById(id);
            return view instanceof TextView ? ((TextView) view).getText().toString() : null;
        };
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
