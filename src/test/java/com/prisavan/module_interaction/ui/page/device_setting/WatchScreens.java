package com.prisavan.module_interaction.ui.page.device_setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisavan.module_service.ConnectAndBindTest;
import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.standin.WatchStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/** For the watch-screen tests (run with the real HawofitApplication): a signed-in user whose watch stand-in is connected and bound. */
public final class WatchScreens {

    private WatchScreens() {
    }

    public static LocalAppServer boundWatch() {
        LocalAppServer server = signedIn();
        run(DeviceComplexWorkflow.connect(WatchStandIn.MAC, "bob", false));
        ConnectAndBindTest.bind(); // and the app's clean of the settings cache after it
        return server;
    }

    /** A signed-in user with the watch stand-in switched on, nothing bound. */
    public static LocalAppServer signedIn() {
        LocalAppServer server = LocalAppServer.start();
        RetrofitClient.resetRetrofit(); // an earlier test's client may point at its own server
        WatchStandIn.enable();
        WatchStandIn.put(0x3B, OpCodec.encode("W1-0001"));
        WatchStandIn.put(0x3C, OpCodec.encode("HW04"));
        WatchStandIn.put(0x46, OpCodec.encode("V1.0.3 B12"));
        AuthenticationManager.register("bob@example.org", "abc123").blockingAwait();
        return server;
    }

    /** Runs a call of the app to its end, letting the main looper turn (the SDK answers on it). */
    public static void run(Completable c) {
        Throwable[] error = new Throwable[1];
        boolean[] done = new boolean[1];
        c.subscribeOn(Schedulers.io()).subscribe(() -> done[0] = true, e -> error[0] = e);
        until(() -> done[0] || error[0] != null);
        if (error[0] != null) throw new AssertionError(error[0]);
    }

    /** What a call of the app gives, run like run(). */
    public static <T> T get(io.reactivex.Single<T> single) {
        Object[] box = new Object[1];
        run(single.doOnSuccess(v -> box[0] = v).ignoreElement());
        @SuppressWarnings("unchecked") T t = (T) box[0];
        return t;
    }

    /** Idles the main looper until the condition holds (30 s at most: a loaded machine runs the watch's answers slowly). */
    public static boolean until(Callable<Boolean> condition) {
        try {
            for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
                if (condition.call()) return true;
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            return condition.call();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the app run for about this long. */
    public static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        until(() -> System.currentTimeMillis() > end);
    }

    public static <A extends Activity> A open(Class<A> cls, Intent intent) {
        A a = Robolectric.buildActivity(cls, intent == null ? new Intent(RuntimeEnvironment.getApplication(), cls) : intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** The next activity this one started of that class (those started before it are passed by). */
    public static Intent started(Activity from, Class<?> cls) {
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            if (cls.getName().equals(next.getComponent().getClassName())) return next;
        }
        throw new AssertionError(cls.getName() + " not started");
    }

    /** A finger's tap on the view, as a user makes it on the phone-sized screen (robolectric.properties): see touch. */
    public static void tap(View view) {
        touch(view, 0);
    }

    /** A finger held on the view past the long-press time. */
    public static void longPress(View view) {
        longPress(view, ViewConfiguration.getLongPressTimeout() + 200);
    }

    /** A finger held on the view so long (a control that times its own hold, as LongClickView's ring). */
    public static void longPress(View view, long holdMs) {
        touch(view, holdMs);
    }

    /**
     * Scrolls the view into sight as a user would, then sends a touch (down, held for a long press, up) to its window at the middle of the
     * part of it that is laid out inside the window; fails when no part of it is (0 px, past the window's edge, hidden).
     */
    private static void touch(View view, long holdMs) {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(seen) || seen.isEmpty()) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            throw new AssertionError("a finger cannot reach " + describe(view) + ": laid at (" + at[0] + "," + at[1] + ") "
                    + view.getWidth() + "x" + view.getHeight() + (view.isShown() ? "" : ", not shown") + " in a window of "
                    + view.getRootView().getWidth() + "x" + view.getRootView().getHeight());
        }
        View root = view.getRootView();
        float x = seen.exactCenterX(), y = seen.exactCenterY();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (holdMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs)); // a quick tap is up at once (a page may time it by the real clock)
        root.dispatchTouchEvent(MotionEvent.obtain(t, Math.max(SystemClock.uptimeMillis(), t + 50), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String describe(View view) {
        String id = view.getId() == View.NO_ID ? String.valueOf(view.getTag()) : view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + " " + id + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }

    /** Whether a view under root shows this text. */
    public static boolean shows(View root, String text) {
        return withText(root, text) != null;
    }

    /** The first view under root that shows this text. */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps these words as a user does: a finger on the shown text view with them that sits in a clickable view. */
    public static void tap(View root, String text) {
        View view = tappable(root, text);
        if (view == null) throw new AssertionError("no view shows " + text);
        tap(view);
    }

    /** The shown text view with these words that sits in a clickable view (a title showing them too is passed by). */
    private static View tappable(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(String.valueOf(((TextView) root).getText()))) {
            for (View v = root; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable()) return root;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tappable(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text view under root that is on screen and shows this text, or null. */
    public static View shown(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(String.valueOf(((TextView) root).getText()))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void stop() {
        LocalAppServer.stop();
    }
}
