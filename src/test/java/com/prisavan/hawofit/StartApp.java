/*
 * Drives the app screen by screen in a single JUnit run under AppHost; main runs Launch and turns
 * its failures into printed lines and an exit code. Launch's start loop alternates between
 * waitForNext, which takes the next started intent from the activity's or the application's queue,
 * and userStep, which taps one view; launch and returnTo then move between screens. The Launch
 * instance holds the run's state: the stack of open activities, the one-shot progress fields that
 * userStep reads and sets, and the last printed host state. find, first, withText and clickable
 * search view trees, and print writes them out.
 */
package com.prisavan.hawofit;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app with Robolectric as its host: switches on the stand-ins (the app's server on
 * loopback, the watch at the Bluetooth shadows), launches the manifest's MAIN/LAUNCHER activity,
 * lets its timers run and follows the activities it starts (up to -Dstart.steps, default 24),
 * printing each screen as a view tree with ids and texts. Where a screen waits for the user, it
 * does what a new user does: on the intro it goes to sign-in, agrees to the terms, picks the first
 * region, types the account (-Dstart.email, -Dstart.password; the server holds this account with
 * a complete profile and no watch), signs in, searches for watches and taps the stand-in watch,
 * then goes on from the bind result. The host's part that Robolectric leaves out is done by AppHost
 * (the manifest's providers at start; services created when the app starts or binds them); the
 * services that run and the notifications shown are printed when they change. Run by README's
 * start command.
 */
public class StartApp {

    /**
     * Read once when the class loads, so -Dstart.email must be on the JVM command line; the same
     * value becomes the server account's account and email and is typed into the sign-in form.
     */
    static final String EMAIL = System.getProperty("start.email", "new.user@hawofit.test");
    /**
     * Stored as the account's password in switchOnStandIns and typed by userStep, so the typed
     * sign-in matches the server's account.
     */
    static final String PASSWORD = System.getProperty("start.password", "Hawofit2024");

    /**
     * Runs Launch through JUnit so that AppHost builds the sandbox; an AssertionError prints only
     * its message, and any other failure also prints its stack trace.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Launch.class);
        result.getFailures().forEach(f -> {
            System.out.println("START FAILED: " + f.getMessage());
            if (!(f.getException() instanceof AssertionError)) f.getException().printStackTrace();
        });
        // System.exit ends the JVM even while non-daemon threads are still running; the code is 1
        // when any failure was reported.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * AppHost adds the manifest's providers and the service lifecycle; the Config makes the real
     * application class the one created before start runs.
     */
    @RunWith(AppHost.class)
    @org.robolectric.annotation.Config(application = HawofitApplication.class)
    public static class Launch {
        /**
         * Activities launched and not yet returned from, newest on top; launch pushes each one,
         * and returnTo removes a finished one and hands its result to the next.
         */
        private final Deque<Activity> stack = new ArrayDeque<>();

        /**
         * Each round waits up to 2 s for the current screen to start another; if nothing starts,
         * it takes one user step and waits up to 10 s more. A finished screen that started nothing
         * returns to the one below it, and a new intent is launched. Every round counts toward
         * steps, even one that launches nothing, so a screen that keeps waiting cannot loop
         * forever. The run also stops when userStep has nothing to do or the stack empties.
         */
        @Test
        public void start() throws Exception {
            android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
            switchOnStandIns();
            // setPackage limits resolution to this app's own launcher activity; setClassName then
            // gives the intent the explicit component that launch reads.
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) throw new AssertionError("the manifest names no MAIN/LAUNCHER activity");
            intent.setClassName(app, info.activityInfo.name);
            // Integer.getInteger falls back to 24 when -Dstart.steps is unset or not a number.
            int steps = Integer.getInteger("start.steps", 24);
            Activity activity = launch(intent);
            for (int i = 0; i < steps && activity != null; i++) {
                Intent next = waitForNext(activity, 2);
                if (next == null) {
                    String step = userStep(activity);
                    if (step == null) break;
                    System.out.println("== user: " + step);
                    next = waitForNext(activity, 10);
                    // A user step that started nothing on a screen that stays open prints the
                    // screen again, so its changed state shows before the next round.
                    if (next == null && !activity.isFinishing()) {
                        idle(2);
                        System.out.println("== screen now: " + activity.getClass().getName());
                        print(activity.getWindow().getDecorView(), "");
                        printHost();
                    }
                }
                if (next == null) {
                    // The same activity gets another round, for instance to take its next user
                    // step.
                    if (!activity.isFinishing()) continue;
                    activity = returnTo(activity);
                    continue;
                }
                activity = launch(next);
            }
        }

        /** The app's server on loopback with the account of -Dstart.email, Strava's API, and the watch. */
        private static void switchOnStandIns() throws Exception {
            android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
            // The server is started first because the property below needs its baseUrl.
            LocalAppServer server = LocalAppServer.start();
            com.strava.api.StravaApiStandIn.start();
            // Published before the first activity is launched.
            System.setProperty("hawofit.server.url", server.baseUrl());
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("name", "New User");
            info.put("sex", 0);
            info.put("birthday", "1990-01-01");
            info.put("height", 1750);
            info.put("weight", 70000);
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("id", 900L);
            user.put("userInfoId", "UI900");
            user.put("account", EMAIL);
            user.put("email", EMAIL);
            user.put("password", PASSWORD);
            user.put("info", info);
            // Stored under the same id 900 that the map itself carries.
            server.users.put(900L, user);
            AppTestSupport.standInWatch(server);
            // Grants every permission the manifest requests before any screen starts.
            AppTestSupport.grantAskedPermissions();
            System.out.println("== stand-ins: server " + server.baseUrl() + ", watch " + WatchStandIn.NAME + " " + WatchStandIn.MAC);
        }

        /**
         * Builds the activity from the intent's component class through its full visible
         * lifecycle, pushes it, runs the main looper for 2 s, then prints the view tree and the
         * host state.
         */
        private Activity launch(Intent intent) throws Exception {
            Class<? extends Activity> cls;
            try {
                // getComponent() is set here: start gives the first intent a class name, and
                // waitForNext returns only intents that have a component.
                cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                // An AssertionError, so main prints just this message without a stack trace.
                throw new AssertionError(intent.getComponent().getClassName() + " is not in the build yet (README, \"Left out\")");
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup().visible();
            Activity activity = controller.get();
            stack.push(activity);
            idle(2);
            // A screen that finishes during its own start is still printed, marked as finished.
            System.out.println("== screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
            print(activity.getWindow().getDecorView(), "");
            printHost();
            return activity;
        }

        /** A finished screen hands its result to the one below it, which is shown again. */
        private Activity returnTo(Activity finished) {
            // Removed by identity wherever it sits in the stack.
            stack.remove(finished);
            Activity below = stack.peek();
            // A null return ends start's loop, because activity becomes null.
            if (below == null) return null;
            ShadowActivity shadow = shadowOf(finished);
            try {
                // The finished screen's own intent serves as the request that the lower screen is
                // matched against.
                shadowOf(below).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
            } catch (RuntimeException notForResult) {
                // started without startActivityForResult: nothing to hand back
            }
            // Gives the lower screen one second on the main looper before it is printed.
            idle(1);
            System.out.println("== back to: " + below.getClass().getName());
            print(below.getWindow().getDecorView(), "");
            printHost();
            return below;
        }

        /**
         * The last printed host state; printHost compares against it, so unchanged services and
         * notifications are printed only once.
         */
        private String host = "";

        /** The app's services that run and the notifications it shows, when they change. */
        private void printHost() {
            // The TreeSet sorts the service names, so the same set always yields the same text and
            // the comparison below is not fooled by order.
            StringBuilder now = new StringBuilder("== services running: ").append(new TreeSet<>(AppHost.services()));
            android.app.NotificationManager nm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
            for (StatusBarNotification n : nm.getActiveNotifications()) {
                // Title and text come from the notification extras; either one prints as null when
                // it is absent.
                now.append("\n== notification ").append(n.getId()).append(": ").append(n.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE))
                        .append(" / ").append(n.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT));
            }
            // The assignment inside the print updates host only when the text changed.
            if (!now.toString().equals(host)) System.out.println(host = now.toString());
        }

        /** Runs the main looper (and lets background threads answer) until a screen is started. */
        private static Intent waitForNext(Activity activity, int seconds) {
            for (int i = 0; i < seconds * 5; i++) {
                Intent next = shadowOf(activity).peekNextStartedActivity();
                if (next == null) next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                // Only an intent that names its component is taken, because launch needs the class
                // name.
                if (next != null && next.getComponent() != null) {
                    // Both queues are popped once, whichever of them held the intent.
                    shadowOf(activity).getNextStartedActivity();
                    shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    return next;
                }
                // A finishing screen gets six idle rounds (i = 0..5, about 1.2 s of looper time)
                // to start a successor before null is returned.
                if (activity.isFinishing() && i > 5) return null;
                idle(0);
            }
            return null;
        }

        /**
         * Runs seconds × 5 rounds; each advances the main looper's clock by 200 ms and sleeps 50
         * ms of real time so background threads can post answers. A value of 0 still runs one
         * round, and idle(2) runs 10 rounds: 2 s of looper time and 0.5 s of real time.
         */
        private static void idle(int seconds) {
            for (int i = 0; i < Math.max(1, seconds * 5); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        /** What a new user does on a screen that waits; null when nothing is left to do. */
        private String userStep(Activity activity) {
            // Each case chooses by simple class name, taps one view and returns a line describing
            // the step; null makes start stop. The progress fields below keep one-shot steps from
            // repeating on later rounds.
            View root = activity.getWindow().getDecorView();
            switch (activity.getClass().getSimpleName()) {
                case "SplashSecondActivity":
                    return click(root, "ll_bottom", "taps the sign-in row");
                case "LoginActivity": {
                    // While the agree button is shown, it is tapped and nothing else happens in
                    // this round.
                    String agreed = click(root, "btn_agree", "agrees to the terms");
                    if (agreed != null) return agreed;
                    // regionPicked lets the region list open only once; later rounds fill in the
                    // form even while the region row still shows.
                    if (!regionPicked && find(root, "ll_select_region", View.class) != null) {
                        regionPicked = true;
                        return click(root, "ll_select_region", "opens the region list");
                    }
                    View account = find(root, "ll_login_account", View.class);
                    // The email field is the first shown EditText inside the account row.
                    EditText email = account == null ? null : first(account, EditText.class);
                    EditText password = find(root, "password_edit_text", EditText.class);
                    // Once signedIn is set, a later round on this screen returns null (unless the
                    // agree button shows again), and the run stops.
                    if (email == null || password == null || signedIn) return null;
                    email.setText(EMAIL);
                    password.setText(PASSWORD);
                    signedIn = true;
                    return click(root, "login_button", "types " + EMAIL + " / " + PASSWORD + " and signs in");
                }
                case "RegionPickerActivity":
                    return clickFirstRow(root, "picks the first region");
                case "BindDeviceActivity": {
                    // Preference order: go on from a bind result, pair once, tap the watch row
                    // once, then refresh the search.
                    String next = click(root, "next_button", "goes on from the bind result");
                    if (next != null) return next;
                    if (!paired) {
                        String pair = click(root, "pair_button", "pairs with the watch");
                        if (pair != null) {
                            paired = true;
                            return pair;
                        }
                    }
                    if (!tappedWatch) {
                        View row = withText(root, WatchStandIn.NAME);
                        if (row != null && clickable(row) != null) {
                            tappedWatch = true;
                            WatchScreens.tap(row);
                            return "taps " + WatchStandIn.NAME + " in the search list";
                        }
                    }
                    String again = click(root, "refresh_button", "searches for watches again");
                    // Refresh taps are not counted, because the short-circuit skips the increment.
                    // Without a refresh button, searchWaits 0 to 3 return the wait message, and
                    // the fifth call returns null and ends the run.
                    if (again != null || searchWaits++ > 3) return again;
                    return "waits for the watch";
                }
                case "MainActivity": {
                    // Looks at each tab once: Workouts, Device, Me.
                    View bar = find(root, "bottom_navigation_bar", View.class);
                    // tab is pre-incremented from 0, so rounds tap items 1, 2 and 3, never item 0,
                    // and the fourth round ends the run.
                    if (bar == null || ++tab > 3) return null;
                    // The items are read as the children of the bar's first child.
                    ViewGroup items = (ViewGroup) ((ViewGroup) bar).getChildAt(0);
                    WatchScreens.tap(items.getChildAt(tab));
                    // The label is the first shown TextView inside the tapped item.
                    return "opens tab " + tab + " (" + first(items.getChildAt(tab), TextView.class).getText() + ")";
                }
                case "PermissionSettingHelpActivity": {
                    String done = click(root, "tv_confirm", "answers that the background settings are done");
                    // When there is no confirm button, the back arrow is tried; null from both
                    // ends the run.
                    return done != null ? done : click(root, "back", "leaves the keep-alive guide with the back arrow");
                }
                default:
                    return null;
            }
        }

        /**
         * Per-run progress for userStep. JUnit makes a new Launch instance for each test, so these
         * start as false and 0.
         */
        private boolean regionPicked;
        private boolean signedIn;
        private boolean tappedWatch;
        private int searchWaits;
        private boolean paired;
        private int tab;

        /**
         * Only a shown view is tapped; null tells the caller to try its next choice.
         */
        private static String click(View root, String idName, String what) {
            View view = find(root, idName, View.class);
            if (view == null || !view.isShown()) return null;
            WatchScreens.tap(view);
            return what;
        }

        /**
         * Taps the first row that has a listener on itself or anywhere inside it; only rows
         * currently laid out as children of the list are seen.
         */
        private static String clickFirstRow(View root, String what) {
            RecyclerView list = first(root, RecyclerView.class);
            if (list == null) return null;
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (row.hasOnClickListeners() || clickable(row) != null) {
                    WatchScreens.tap(row);
                    return what;
                }
            }
            return null;
        }

        /** The row of a list (a direct child of a RecyclerView) that shows the text. */
        private static View withText(View view, String text) {
            // Inside a RecyclerView it returns the direct child row that contains the text, not
            // the TextView itself; everywhere else it keeps descending depth-first.
            if (view instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) view;
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
                }
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = withText(((ViewGroup) view).getChildAt(i), text);
                    if (found != null) return found;
                }
            }
            return null;
        }

        private static boolean shows(View view, String text) {
            // contentEquals requires the whole text to match, so a longer label containing the
            // name does not count.
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
                }
            }
            return false;
        }

        private static View clickable(View view) {
            // Returns the view itself, or its first descendant in depth-first order, that has an
            // OnClickListener.
            if (view.hasOnClickListeners()) return view;
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = clickable(((ViewGroup) view).getChildAt(i));
                    if (found != null) return found;
                }
            }
            return null;
        }

        /** Looks in the screen and in the windows over it (dialogs, popups). */
        private static <T extends View> T find(View root, String idName, Class<T> type) {
            // An id name that the app package does not define yields 0 and finds nothing.
            int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
            if (id == 0) return null;
            List<View> roots = new ArrayList<>(((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(
                    root.getContext().getSystemService(android.content.Context.WINDOW_SERVICE))).getViews());
            // The screen's own root is appended last, so it is searched first; the window
            // manager's views follow from the newest back.
            roots.add(root);
            for (int i = roots.size() - 1; i >= 0; i--) {
                View view = roots.get(i).findViewById(id);
                // A match of the wrong type is skipped and the search goes on.
                if (type.isInstance(view)) return type.cast(view);
            }
            return null;
        }

        private static <T extends View> T first(View view, Class<T> type) {
            // isShown is false under a hidden ancestor too, so only views actually on screen can
            // match.
            if (type.isInstance(view) && view.isShown()) return type.cast(view);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    T found = first(((ViewGroup) view).getChildAt(i), type);
                    if (found != null) return found;
                }
            }
            return null;
        }

        private static void print(View view, String indent) {
            StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
            // Prints the id's entry name, or the raw number when the id has no resource name.
            if (view.getId() != View.NO_ID) {
                try {
                    line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
                } catch (Resources.NotFoundException ignored) {
                    line.append(" #").append(view.getId());
                }
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                line.append(" \"").append(((TextView) view).getText()).append('"');
            }
            // A view that is not visible is marked [gone] or [invisible].
            if (view.getVisibility() != View.VISIBLE) line.append(view.getVisibility() == View.GONE ? " [gone]" : " [invisible]");
            System.out.println(line);
            // Children of a gone group are not printed; children of an invisible group are.
            if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
