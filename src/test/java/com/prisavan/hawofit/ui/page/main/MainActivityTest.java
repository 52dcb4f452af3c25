/*
 * Drives MainActivity end to end under Robolectric, one scenario per test, checking its four
 * bottom-bar tabs. Each test first sets up the account and watch through AppTestSupport, either
 * boundWatch or server plus register, and only then calls launch. The state at launch decides what
 * the tabs show, for example which fragment holds tab 1. The activity and controller fields are
 * set by launch and handed to AppTestSupport.endMain after each test. tab maps a tab index to its
 * fragment container, open switches tabs with a tap, and shows and has search the view tree. Most
 * checks poll with AppTestSupport.until, because loading, syncing and server calls finish after
 * the taps return.
 */
package com.prisavan.hawofit.ui.page.main;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.hawofit.AppTestSupport;
import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.hawofit.R;
import com.prisavan.hawofit.ui.page.main.activity.MainActivityFragment;
import com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel;
import com.prisavan.hawofit.ui.page.main.device.MainDeviceFragment;
import com.prisavan.hawofit.ui.page.main.me.MainMeFragment;
import com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsFragment;
import com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsGpsFragment;
import com.prisavan.module_interaction.ui.base.CheckPasswordFirstDialog;
import com.prisavan.module_interaction.ui.base.CheckPasswordSecondDialog;
import com.prisavan.module_interaction.ui.page.account.AccountActivity;
import com.prisavan.module_interaction.ui.page.account.PageTestSupport;
import com.prisavan.module_interaction.ui.page.activity.ActivityDetailActivity;
import com.prisavan.module_interaction.ui.page.activity.ActivityDetailMode;
import com.prisavan.module_interaction.ui.page.bind.BindDeviceActivity;
import com.prisavan.module_interaction.ui.page.customize.MyWatchfaceFragment;
import com.prisavan.module_interaction.ui.page.device_setting.ScreenSettingActivity;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingListActivity;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2Activity;
import com.prisavan.module_interaction.ui.page.gps.GpsInfoActivity;
import com.prisavan.module_interaction.ui.page.upgrade.WatchUpgradeNewActivity;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailActivity;
import com.prisavan.module_interaction.health.HealthPages;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.DeviceSyncManager;
import com.prisavan.module_service.schedule.DeviceReConnectScheduler;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import com.cydetro.android.scaffold.helper.DateHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;


import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity and its four tabs, with the watch stand-in and the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class MainActivityTest {

    /**
     * Set by launch and read by the helpers; a test must call launch before tab, open or any view
     * lookup.
     */
    private MainActivity activity;
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // endMain gets the controller of the activity this test launched, so the next test starts
        // without it.
        AppTestSupport.endMain(controller);
    }

    /** As GlobalTaskManager.startMainActivity starts it. */
    private MainActivity launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // setup() runs create, start and resume; visible() also attaches the window, which the
        // isVisible and isShown checks in the tests rely on.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup().visible();
        activity = controller.get();
        // Waits until tab 0's fragment is attached and the activity is still running; the result
        // is not asserted here, so a later tab(0) use is where a failed launch shows.
        AppTestSupport.until(() -> false == activity.isFinishing() && tab(0) != null);
        return activity;
    }

    private Fragment tab(int index) {
        // Index 0 to 3 picks one of the four containers, and any other index throws;
        // findFragmentById gives null while no fragment is in that container.
        int[] ids = {R.id.body_fragment_container0, R.id.body_fragment_container1, R.id.body_fragment_container2, R.id.body_fragment_container3};
        return activity.getSupportFragmentManager().findFragmentById(ids[index]);
    }

    /** Taps a bottom-navigation item. */
    private void open(int index) {
        // The bottom bar's first child holds the items in tab order, so item index n shows the
        // fragment in container n, as fourTabsSwitchByTheBottomBar checks with index 3.
        ViewGroup items = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.bottom_navigation_bar)).getChildAt(0);
        WatchScreens.tap(items.getChildAt(index));
        // Returns only once the chosen tab's fragment reports itself visible, so callers can read
        // its view at once.
        AppTestSupport.until(() -> tab(index).isVisible());
    }

    private static boolean shows(View view, String text) {
        // A depth-first walk with a substring match: one TextView anywhere below view whose text
        // contains text is enough. Visibility is not checked, so hidden text counts too.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void fourTabsSwitchByTheBottomBar() {
        AppTestSupport.boundWatch();
        launch();
        // Tab 1 is not checked here because its fragment class depends on whether a watch is
        // bound, as the two workouts-tab tests show.
        assertTrue(tab(0) instanceof MainActivityFragment && tab(0).isVisible());
        assertTrue(tab(2) instanceof MainDeviceFragment && tab(3) instanceof MainMeFragment);
        open(3);
        // After the switch to tab 3 the health tab is hidden, not removed: its fragment is still
        // there to be asked.
        assertFalse(tab(0).isVisible());
        assertTrue(tab(3).isVisible());
    }

    @Test
    public void passcodeCheckIsOffForTheProducts() {
        AppTestSupport.boundWatch();
        launch();
        // DeviceConfigManager.isNeedCheckPassword() is false: neither passcode dialog comes up.
        assertFalse(has(activity.getWindow().getDecorView(), CheckPasswordFirstDialog.class));
        assertFalse(has(activity.getWindow().getDecorView(), CheckPasswordSecondDialog.class));
    }

    private static boolean has(View view, Class<?> type) {
        // The same walk as shows, matched by class through isInstance, so subclasses of type count
        // as well.
        if (type.isInstance(view)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), type)) return true;
            }
        }
        return false;
    }

    @Test
    public void healthTabShowsTheWatchSteps() {
        AppTestSupport.boundWatch();
        launch();
        // The tab's view model is reached through its getFc() holder, so the test can start a
        // refresh and read the steps directly.
        MainActivityViewModel vm = ((MainActivityFragment) tab(0)).getFc().getViewModel();
        vm.refresh(true);
        assertTrue(AppTestSupport.until(() -> vm.steps.get() == AppTestSupport.STEPS));
        // The same step count must also appear as text somewhere in the tab's view, not only in
        // the view model.
        assertTrue(AppTestSupport.until(() -> shows(tab(0).requireView(), String.valueOf(AppTestSupport.STEPS))));
        // A finger on the distance row opens the distance detail.
        WatchScreens.tap(tab(0).requireView().findViewById(R.id.goDistanceButton));
        // Robolectric records a started activity's Intent without launching it;
        // WatchScreens.started hands back that Intent for the chosen class.
        Intent detail = WatchScreens.started(activity, ActivityDetailActivity.class);
        // Identity comparison is enough here because enum constants stay single instances, even
        // when read back as a Serializable extra.
        assertTrue(detail.getSerializableExtra("mode") == ActivityDetailMode.DISTANCE);
        // The heart-rate card, with a reading or its "--", is tapped by its name.
        WatchScreens.tap(tab(0).requireView(), activity.getString(R.string.app_main_activity_heart_rate));
        assertTrue(WatchScreens.started(activity, ActivityDetailActivity.class).getSerializableExtra("mode") == ActivityDetailMode.HEART_RATE);
    }

    @Test
    public void syncStoresAndUploadsTheWatchSports() {
        // boundWatch returns the LocalAppServer it uses, so the test can look at what the app
        // uploaded.
        LocalAppServer server = AppTestSupport.boundWatch();
        launch();
        ((MainActivityFragment) tab(0)).getFc().getViewModel().syncData();
        // The message prints the stored sports records if the wait fails; success means some
        // record's text contains the step count the watch reported.
        assertTrue(server.records("sports").toString(), AppTestSupport.until(() -> server.records("sports").toString().contains(String.valueOf(AppTestSupport.STEPS))));
    }

    @Test
    public void boundWatchWithoutMapGetsTheWatchWorkoutsTab() {
        AppTestSupport.boundWatch();
        launch();
        open(1);
        // With a bound watch the workouts tab holds MainWorkoutsFragment, not the GPS variant.
        assertTrue(tab(1) instanceof MainWorkoutsFragment);
        // The distance card switches the chart to distances.
        MainWorkoutsFragment workouts = (MainWorkoutsFragment) tab(1);
        WatchScreens.tap(workouts.getFc().getBinding().mileageSwitcher);
        // After the tap, the view model's chart type has to be DISTANCE.
        org.junit.Assert.assertEquals(com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel.ChartType.DISTANCE, workouts.getFc().getViewModel().chartTypeObservableField.get());
    }

    @Test
    public void noWatchGetsThePhoneGpsWorkoutsTab() {
        // The server is set up and an account is registered, but no watch is bound, unlike the
        // tests that call boundWatch.
        AppTestSupport.server();
        AppTestSupport.await(AuthenticationManager.register("ann@example.org", "abc123"));
        launch();
        open(1);
        // With no watch bound, tab 1 holds MainWorkoutsGpsFragment, and its view contains the
        // tv_go button.
        assertTrue(tab(1) instanceof MainWorkoutsGpsFragment);
        assertTrue(tab(1).requireView().findViewById(R.id.tv_go) != null);
        // Not now to the location prompt; then GO, the goal and the settings each ask first for a watch.
        WatchScreens.tap(activity.getWindow().getDecorView(), activity.getString(R.string.app_main_notification_boot_no));
        // Each of the three buttons is tapped in turn, and the newest dialog's text must contain
        // the please-bind tip. The dialog is dismissed before the next button is tried.
        for (int id : new int[]{R.id.go_btn, R.id.goal_btn, R.id.settings_btn}) {
            WatchScreens.tap(tab(1).requireView().findViewById(id));
            assertTrue(PageTestSupport.lastDialogText(), PageTestSupport.lastDialogText().contains(activity.getString(R.string.device_ui_module_tips_please_bind)));
            org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void deviceTabShowsTheWatch() {
        // boundWatch takes the product description built here, with its mcu set, instead of the
        // default one.
        LocalAppServer server = AppTestSupport.boundWatch(AppTestSupport.standInProduct().setMcu("lordanix"));
        // The product config for HW04 lists exactly one system face, so the face list below is
        // expected to hold one row.
        server.productConfigs.put("HW04", LocalAppServer.map("productCode", "HW04", "width", 466, "height", 466,
                "productFaceList", Arrays.asList(LocalAppServer.map("id", "s1", "name", "Classic", "previewUrl", "s1.png", "packageUrl", "s1.zip", "packageMd5", "m1", "byteSize", "5"))));
        launch();
        open(2);
        View view = tab(2).requireView();
        // Waits for both the watch's name and the text 1.0.3 to appear in the device tab.
        assertTrue(AppTestSupport.until(() -> shows(view, WatchStandIn.NAME) && shows(view, "1.0.3")));
        // "my watch faces": the product's system faces, fetched by the fragment the tab holds
        Fragment mine = tab(2).getChildFragmentManager().findFragmentById(R.id.my_watchface_fragment3);
        RecyclerView faces = ((MyWatchfaceFragment) mine).getFc().getBinding().watchfaceRv;
        assertTrue(AppTestSupport.until(() -> faces.getChildCount() == 1));
        // Strava and About are the Me tab's rows, not shown here
        assertFalse(view.findViewById(R.id.third_strava).isShown() || view.findViewById(R.id.on_about).isShown());
    }

    @Test
    public void deviceTabFollowsTheWatchOutOfReachAndBack() {
        AppTestSupport.boundWatch();
        launch();
        // The test starts the scheduler itself, so the reconnection checked below is its work.
        DeviceReConnectScheduler.start(); // as the main service starts it
        open(2);
        View view = tab(2).requireView();
        String connected = activity.getString(R.string.device_ui_widget_connectionstatuswidget_connected);
        // the start's sync and reads are over: for a second no command to the watch is pending
        int[] quiet = {0};
        boolean settled = AppTestSupport.until(() -> (shows(view, connected) && DeviceSDKProxy.getTaskCount() == 0
                && !Boolean.TRUE.equals(DeviceSyncManager.getActivityDataSyncingLiveData().getValue()) ? ++quiet[0] : (quiet[0] = 0)) >= 10);
        // If the tab never settles, the message reports each of the three conditions separately.
        assertTrue("connected " + shows(view, connected) + ", commands pending " + DeviceSDKProxy.getTaskCount() + ", syncing "
                + DeviceSyncManager.getActivityDataSyncingLiveData().getValue(), settled);
        // The watch goes out of reach: the tab says so at once, and the scheduler (every 5 s)
        // connects the bound watch again.
        WatchStandIn.dropLink();
        // The disconnected text is awaited first. Otherwise the next wait could pass on the
        // connected text still showing from before the drop.
        assertTrue(AppTestSupport.until(() -> shows(view, activity.getString(R.string.device_ui_widget_connectionstatuswidget_disconnected))));
        assertTrue(AppTestSupport.until(() -> shows(view, connected)));
    }

    @Test
    public void afterTheUnbindTheDeviceTabOffersToAddAWatch() {
        AppTestSupport.boundWatch();
        launch();
        open(2);
        View view = tab(2).requireView();
        // WatchScreens.shown gives the view showing the text, or null; here the wait is for the
        // watch's name to appear.
        assertTrue(AppTestSupport.until(() -> WatchScreens.shown(view, WatchStandIn.NAME) != null));
        // the user unbinds from the tab's settings row, as the settings page offers it
        WatchScreens.tap(view, activity.getString(R.string.app_main_device_settings));
        // Robolectric does not launch started activities, so the settings page is built from the
        // Intent the tab started and set up by hand.
        ScreenSettingActivity settings = Robolectric.buildActivity(ScreenSettingActivity.class, WatchScreens.started(activity, ScreenSettingActivity.class)).setup().get();
        WatchScreens.tap(settings.getWindow().getDecorView(), "Unbind");
        // Gives the confirmation time to come up before its yes text is looked for.
        WatchScreens.idle(1000);
        WatchScreens.tap(settings.getWindow().getDecorView(), activity.getString(R.string.device_ui_module_system_system_unbind_yes));
        String scan = activity.getString(R.string.device_scan), add = activity.getString(R.string.device_ui_module_connect_add_device);
        // the unbind is over (its success tip shows), and the tab has followed it
        assertTrue(AppTestSupport.until(() -> PageTestSupport.lastDialogText().contains(activity.getString(R.string.base_wait_tip_dialog_success))));
        // Both the binding and the view must change: DeviceBindManager has no bound device left,
        // and the tab shows its scan text.
        assertTrue(AppTestSupport.until(() -> DeviceBindManager.getBindDevice() == null && WatchScreens.shown(view, scan) != null));
        assertTrue(WatchScreens.shown(view, add) != null);
        // The watch's name is gone from the tab, while the add-device entry is offered in its
        // place.
        assertTrue(WatchScreens.shown(view, WatchStandIn.NAME) == null);
        // the add entry opens the bind page
        WatchScreens.tap(view, add);
        assertNotNull(WatchScreens.started(activity, BindDeviceActivity.class));
    }

    @Test
    public void meTabShowsTheAccount() {
        AppTestSupport.boundWatch();
        launch();
        open(3);
        // Waits for the registered account's address to appear in the Me tab.
        assertTrue(AppTestSupport.until(() -> shows(tab(3).requireView(), "ann@example.org")));
        // the avatar and the account row both open the account page
        WatchScreens.tap(((MainMeFragment) tab(3)).getFc().getBinding().onRivUser);
        // The avatar and the account row are tapped separately, and each must start
        // AccountActivity.
        assertNotNull(WatchScreens.started(activity, AccountActivity.class));
        WatchScreens.tap(tab(3).requireView().findViewById(R.id.ll_acount));
        assertNotNull(WatchScreens.started(activity, AccountActivity.class));
    }

    /** Two workouts the wearer recorded on the watch (a ride, a walk) are synced by the Workouts tab's sync and listed with their types' icons; the ride opens with its speed (a product without tracks). */
    @Test
    public void workoutsRecordedOnTheWatchAreSyncedAndListedWithTheirIcons() {
        AppTestSupport.boundWatch();
        launch();
        open(1);
        // the tab's own sync on opening is over: for two seconds no command to the watch is pending
        int[] quiet = {0};
        assertTrue(AppTestSupport.until(() -> (!Boolean.TRUE.equals(DeviceSyncManager.getWorkoutDataSyncingLiveData().getValue())
                && DeviceSDKProxy.getTaskCount() == 0 ? ++quiet[0] : (quiet[0] = 0)) >= 20));
        Calendar ride = Calendar.getInstance(), walk = Calendar.getInstance();
        // Both workouts fall on today: the ride starts one minute after midnight and the walk one
        // hour after the ride, at 01:01.
        ride.setTime(DateHelper.INSTANCE.clearTime(new Date()));
        ride.add(Calendar.MINUTE, 1);
        walk.setTime(ride.getTime());
        walk.add(Calendar.HOUR_OF_DAY, 1);
        // The ride lasts 1,800 s over 9,000 m and the walk 1,200 s over 1,500 m; the ride's
        // numbers give 9 km / 0.5 h = 18 km/h for the detail check.
        WatchStandIn.recordWorkout(WorkoutType.OutdoorCycling, ride, 1_800, 9_000);
        WatchStandIn.recordWorkout(WorkoutType.OutdoorWalking, walk, 1_200, 1_500);
        // The app bar's first action icon is the tab's sync button; tapping it makes the tab sync
        // and fetch the two new workouts.
        WatchScreens.tap(((MainWorkoutsFragment) tab(1)).getFc().getBinding().appBar.getAction1Icon());
        RecyclerView list = WatchPageSupport.find(tab(1).requireView(), RecyclerView.class);
        // The list must hold exactly the two recorded workouts.
        assertTrue(AppTestSupport.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        List<String> icons = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ImageView icon = WatchPageSupport.find(list.findViewHolderForAdapterPosition(i).itemView, ImageView.class);
            // The first ImageView in each row is read back to the resource it was inflated from,
            // so the icon is identified by its entry name rather than by pixels.
            icons.add(activity.getResources().getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId()));
        }
        // containsAll is used because the order of the two rows is not fixed.
        assertTrue(icons.toString(), icons.containsAll(Arrays.asList("device_workout_type_ha01_outdoorcycling", "device_workout_type_ha01_outdoorwalking")));
        // the ride's row opens its detail with its average speed, 18 km/h (9 km in 30 min; e.g. 11.18 mph)
        WatchScreens.tap(list.findViewHolderForAdapterPosition(icons.indexOf("device_workout_type_ha01_outdoorcycling")).itemView);
        View detail = WatchScreens.open(WorkoutsDetailActivity.class, WatchScreens.started(activity, WorkoutsDetailActivity.class)).getWindow().getDecorView();
        // The expected speed is computed from 18 with NumberUtils rather than written out, so the
        // check does not hard-code one formatted string.
        String speed = NumberUtils.formatDivWithDecimalStr(NumberUtils.isMetricDistance(18d), 1, 2);
        HealthPages.idleUntil(detail, speed, 10);
        // On failure the message prints every text found on the detail page.
        assertTrue(HealthPages.texts(detail).toString(), HealthPages.texts(detail).contains(speed));
    }

    /** The first view of this class in a tree. */
    @Test
    public void permissionWarningClosesByItsCloser() {
        AppTestSupport.boundWatch();
        launch();
        // The close view is looked up once; the same View object is checked before and after the
        // dialog.
        View close = tab(0).requireView().findViewById(R.id.permission_warn_close);
        assertTrue(AppTestSupport.until(close::isShown));
        // the closer asks first; its confirm turns the warning off
        WatchScreens.tap(close);
        // The closer asks for confirmation first; tapping the dialog's OK text is what hides the
        // warning.
        WatchScreens.tap(activity.getWindow().getDecorView(), activity.getString(R.string.scaffold_permission_setting_help_set_dialog_ok));
        // The warning counts as closed once the close control is no longer shown.
        assertTrue(AppTestSupport.until(() -> !close.isShown()));
    }

    @Test
    public void noWatchHealthTabOffersToAddOne() {
        AppTestSupport.server();
        AppTestSupport.await(AuthenticationManager.register("ann@example.org", "abc123"));
        launch();
        // the card shown while no watch is bound: a finger on its words opens the bind page
        View view = tab(0).requireView();
        // With no watch bound, the health tab shows a card with the add-device text in place of
        // the watch data.
        String add = activity.getString(R.string.device_ui_module_connect_add_device);
        assertTrue(AppTestSupport.until(() -> WatchScreens.shown(view, add) != null));
        WatchScreens.tap(view, add);
        assertNotNull(WatchScreens.started(activity, BindDeviceActivity.class));
    }

    @Test
    public void deviceTabRowsOpenTheirPagesByFinger() {
        // the server offers a newer firmware from the start, and lists the watch with GPS and AI meeting notes
        AppTestSupport.server().firmwares.put("HW04", LocalAppServer.map("version", "1.0.4", "build", 20,
                "firmwares", Arrays.asList(LocalAppServer.map("id", "1", "name", "fw.zip", "type", 1, "url", "fw.zip", "md5", "m"))));
        // With GPS and AI meeting enabled on the product, the device tab shows those two rows,
        // which the test taps.
        AppTestSupport.boundWatch(AppTestSupport.standInProduct().setHasGPS(true).setHasAiMeeting(true));
        launch();
        open(2);
        View view = tab(2).requireView();
        // The GPS row is awaited first, because the device tab fills in after launch.
        assertTrue(AppTestSupport.until(() -> WatchScreens.shown(view, activity.getString(R.string.layouts_gps)) != null));
        WatchScreens.tap(view, activity.getString(R.string.layouts_gps));
        assertNotNull(WatchScreens.started(activity, GpsInfoActivity.class));
        WatchScreens.tap(view, activity.getString(R.string.layouts_ai_meeting));
        assertNotNull(WatchScreens.started(activity, AIMeetingListActivity.class));
        // The more-faces text opens WatchfaceCenter2Activity.
        WatchScreens.tap(view, activity.getString(R.string.faces_more));
        assertNotNull(WatchScreens.started(activity, WatchfaceCenter2Activity.class));
        // the new-version badge opens the upgrade page
        View badge = ((MainDeviceFragment) tab(2)).getFc().getBinding().ivVersionNew;
        // The badge shows only after the tab has learned of the newer firmware set on the server
        // before launch, so it is awaited before the tap.
        assertTrue(AppTestSupport.until(badge::isShown));
        WatchScreens.tap(badge);
        assertNotNull(WatchScreens.started(activity, WatchUpgradeNewActivity.class));
    }
}
