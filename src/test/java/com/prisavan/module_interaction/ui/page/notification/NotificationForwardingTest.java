package com.prisavan.module_interaction.ui.page.notification;

import static com.prisavan.module_interaction.ui.page.device_setting.WatchScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.lxj.xpopup.core.BasePopupView;
import com.prisavan.hawofit.AppTestSupport;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.ui.page.device_setting.ReminderSettingActivity;
import com.prisavan.module_service.device_manager.DeviceNotificationManager;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialAppSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Notification forwarding: the page opens from the reminder hub; an app's relay switch and the other-apps row, tapped by a finger, switch forwarding on the watch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class NotificationForwardingTest {

    @After
    public void tearDown() {
        stop();
    }

    @Test
    public void otherAppsSwitchedOnWatch() {
        boundWatch();
        // the user has allowed the app's permissions and its notification access
        AppTestSupport.grantAskedPermissions();
        // with notification access still off the page asks for it: Cancel shows the refusal step (whose Cancel goes back), OK opens the listener settings
        View asked = open(WatchNotificationActivity.class, null).getWindow().getDecorView();
        assertTrue(until(() -> asked.findViewById(R.id.noButton) != null));
        tap(asked.findViewById(R.id.noButton));
        assertTrue(asked.findViewById(R.id.deniedYesButton).isShown());
        tap(asked.findViewById(R.id.deniedNoButton));
        tap(asked.findViewById(R.id.yesButton));
        // OK must send the user to the notification-listener detail settings.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_DETAIL_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // Writing the listener component into the secure setting turns notification access on, so
        // the later openings skip the request.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners",
                GlobalTaskManager.getNotificationListenerComponent().flattenToString());
        ReminderSettingActivity hub = open(ReminderSettingActivity.class, null);
        tap(hub.getAc().getBinding().onNotification);
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(WatchNotificationActivity.class.getName(), next.getComponent().getClassName());
        WatchNotificationActivity page = open(WatchNotificationActivity.class, next);
        WatchNotificationViewModel vm = page.getAc().getViewModel();
        View root = page.getWindow().getDecorView();
        ViewGroup cards = page.getAc().getBinding().appNotificationContainer;
        // More than one card must be laid out, because the test uses the second one.
        assertTrue(until(() -> vm.loadState.getValue() == null && cards.getChildCount() > 1 && WatchPageSupport.find(root, BasePopupView.class) == null));

        // the first app of the second card (five apps a card): its switch relays that app's notifications
        WatchNotificationViewModel.NotificationAppWrapper app = vm.appNotificationAppWrappers.getValue().get(5);
        boolean was = app.enabled;
        CompoundButton relay = WatchPageSupport.find(((ViewGroup) cards.getChildAt(1)).getChildAt(0), CompoundButton.class);
        tap(relay);
        assertTrue(until(() -> Arrays.equals(OpCodec.encode(new SocialAppSwitch(app.notificationApp.type, !was)), WatchStandIn.get(0x97))));
        assertEquals(!was, relay.isChecked());

        tap(root, page.getString(R.string.device_other_apps));
        assertTrue(until(() -> Arrays.equals(OpCodec.encode(new SocialAppSwitch(SocialType.Other.getValue(), true)), WatchStandIn.get(0x97))));
        // The other-apps state must also reach the device cache as on, not only the watch.
        assertTrue(until(() -> get(DeviceNotificationManager.getCachedNotificationOther())));

        // "More apps" (shown once the server lists the watch's product, as it does for a new user): two apps ticked and
        // Done tapped are installed on the watch, and the page reads them back as installed
        AppTestSupport.offerNow(LocalAppServer.get(), AppTestSupport.standInProduct());
        tap(hub.getAc().getBinding().onNotification);
        WatchNotificationActivity again = open(WatchNotificationActivity.class, started(hub, WatchNotificationActivity.class));
        assertTrue(until(() -> again.getAc().getViewModel().loadState.getValue() == null && WatchPageSupport.find(again.getWindow().getDecorView(), BasePopupView.class) == null));
        tap(again.getAc().getBinding().moreApp);
        WatchNotificationAppEditActivity more = open(WatchNotificationAppEditActivity.class, started(again, WatchNotificationAppEditActivity.class));
        View list = more.getWindow().getDecorView();
        assertTrue(until(() -> more.getAc().getViewModel().loadState.getValue() == null && shows(list, more.getString(R.string.device_ui_module_notification_type_editable_azar))
                && WatchPageSupport.find(list, BasePopupView.class) == null));
        // The check box sits beside the label, so it is found through the label's parent row.
        tap(((View) withText(list, more.getString(R.string.device_ui_module_notification_type_editable_airfrance)).getParent()).findViewById(R.id.check));
        tap(((View) withText(list, more.getString(R.string.device_ui_module_notification_type_editable_azar)).getParent()).findViewById(R.id.check));
        tap(more.getAc().getBinding().appBarEdit.binding.editDone);
        // The watch must hold exactly the two ticked apps, in the order they were ticked.
        assertTrue(until(() -> WatchStandIn.socialApps().size() == 2 && WatchStandIn.socialApps().get(0).getType() == SocialType.Airfrance.getValue()
                && WatchStandIn.socialApps().get(1).getType() == SocialType.Azar.getValue()));
        // Two installed apps and no unsaved edits mean the page has read its list back from the
        // watch after Done.
        assertTrue(until(() -> more.getAc().getViewModel().notificationAppWrappers.getValue().stream()
                .filter(w -> w.notificationApp.installed).count() == 2 && !more.getAc().getViewModel().dirty.get()));
    }
}
