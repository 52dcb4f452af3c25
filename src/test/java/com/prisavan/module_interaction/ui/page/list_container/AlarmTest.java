/*
 * Drives alarm and reminder lists end to end through taps on a bound watch, checking the watch's
 * cached lists after every change. Each list is opened from the reminder hub through openList,
 * which waits for the list's read from the watch and for its wait dialog to close. Adding goes
 * through the list's add button and an editor page, whose save is judged done once the watch's
 * cached count grows by one. Rows are found by their shown text. Wheel pickers are found as the
 * newest shown dialog of their type. WorldClockTest reuses openList, click and the picker helpers.
 */
package com.prisavan.module_interaction.ui.page.list_container;

import static com.prisavan.module_interaction.ui.page.device_setting.WatchScreens.*;
import static com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.device_setting.ReminderSettingActivity;
import com.prisavan.module_interaction.ui.widget.android_picker.rebuild.MultiWheelPicker2;
import com.prisavan.module_service.device_bean.MyAlarm;
import com.prisavan.module_service.device_bean.MyReminder;
import com.prisavan.module_service.device_manager.DeviceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * Alarms and reminders from the reminder hub: two are added, one switched off and edited (an alarm's snooze too), the
 * other deleted, by taps; the watch hands out distinct ids and the list reopened reads them back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class AlarmTest {

    @After
    public void tearDown() {
        stop();
    }

    @Test
    public void alarmsKeptOnWatch() {
        boundWatch();
        ReminderSettingActivity hub = open(ReminderSettingActivity.class, null);
        // Every open is followed by a wait, so the list has already read the watch's alarms when
        // this returns.
        WatchListContainerActivity list = openList(hub, hub.getAc().getBinding().onAlarm);
        click(list.getAc().getBinding().addButton);
        WatchAlarmEditActivity page = open(WatchAlarmEditActivity.class, shadowOf(list).getNextStartedActivity());
        find(page.getAc().getBinding().getRoot(), EditText.class).setText("");
        // With the name cleared the save button must turn disabled, so an unnamed alarm can't be
        // saved.
        assertTrue(until(() -> !page.getAc().getBinding().saveButton.isEnabled())); // no text, no save
        addAlarm(list, "Wake up", 7, 30);
        addAlarm(list, "Gym", 18, 0);

        // Reopening the list reads the alarms back from the watch, so the next checks cover what
        // the watch kept and not what the editor held.
        list = openList(hub, hub.getAc().getBinding().onAlarm);
        List<WatchListContainerViewModel.AlarmItem> alarms = list.getAc().getViewModel().alarmModel.alarmItems;
        assertEquals(2, alarms.size());
        assertNotEquals(alarms.get(0).alarm.id, alarms.get(1).alarm.id);
        // Gym was added second, so the test expects it at index 1 and keeps its watch-given id to
        // look it up in the cache later.
        int gym = alarms.get(1).alarm.id;
        // its row shows the alarm icon, not blotted out by a transparent tint
        ImageView icon = row(list, "Gym").findViewById(R.id.icon_view);
        assertTrue(icon.isShown());
        // A tint is allowed only if its alpha is above zero; a null tint passes too.
        assertTrue(icon.getImageTintList() == null || Color.alpha(icon.getImageTintList().getDefaultColor()) > 0);
        tap(find(row(list, "Gym"), CompoundButton.class));
        assertTrue(until(() -> !cachedAlarm(gym).on));
        // In a row, child 1 is the card that opens the editor, and child 0 is the delete icon that
        // delete() taps in delete mode.
        tap(row(list, "Gym").getChildAt(1)); // its card opens the editor
        WatchAlarmEditActivity edit = open(WatchAlarmEditActivity.class, shadowOf(list).getNextStartedActivity());
        pickTime(edit.getAc().getBinding().timeView, 18, 45);
        tap(edit.getAc().getBinding().llSnoozeTimeView); // remind me later: 10 minutes
        // The snooze picker has only a first wheel, so null leaves the second wheel alone; 10
        // becomes the snooze minutes checked below.
        pick(10, null);
        tap(edit.getAc().getBinding().saveButton);
        assertTrue(until(() -> cachedAlarm(gym).minute == 45));
        delete(list, "Wake up");
        assertTrue(until(() -> get(DeviceManager.getCachedAlarms()).size() == 1));

        alarms = openList(hub, hub.getAc().getBinding().onAlarm).getAc().getViewModel().alarmModel.alarmItems;
        assertEquals(1, alarms.size());
        MyAlarm kept = alarms.get(0).alarm;
        assertEquals("Gym", kept.content);
        assertEquals(gym, kept.id);
        // Comparing minutes of the day checks hour and minute at once: 18 * 60 + 45 = 1125.
        assertEquals(18 * 60 + 45, kept.hour * 60 + kept.minute);
        assertEquals(10, kept.snooze);
        assertFalse(kept.on);
    }

    @Test
    public void remindersKeptOnWatchAndClashRefused() {
        boundWatch();
        ReminderSettingActivity hub = open(ReminderSettingActivity.class, null);
        WatchListContainerActivity list = openList(hub, hub.getAc().getBinding().onReminder);
        String meeting = addReminder(list, 0, 8, 0);
        String sleep = addReminder(list, 1, 22, 0);
        assertEquals(2, get(DeviceManager.getCachedReminders()).size());
        // a third on Monday at 8:00 clashes with the meeting
        click(list.getAc().getBinding().addButton);
        // Type 2 on Monday at 8:00 has the same day and time as the meeting. The save below must
        // leave the cached count at 2.
        WatchReminderEditActivity clash = reminderPage(list, 2, 8, 0);
        tap(clash.getAc().getBinding().saveButton);
        // A null save state means the attempt has ended; the unchanged count on the next line
        // shows it was refused.
        assertTrue(until(() -> clash.getAc().getViewModel().saveState.getValue() == null));
        assertEquals(2, get(DeviceManager.getCachedReminders()).size());

        list = openList(hub, hub.getAc().getBinding().onReminder);
        List<WatchListContainerViewModel.ReminderItem> reminders = list.getAc().getViewModel().reminderModel.reminderItems;
        assertEquals(2, reminders.size());
        assertNotEquals(reminders.get(0).reminder.id, reminders.get(1).reminder.id);
        // The sleep reminder was added second, so it is expected at index 1.
        int sleepId = reminders.get(1).reminder.id;
        tap(find(row(list, sleep), CompoundButton.class));
        assertTrue(until(() -> !cachedReminder(sleepId).on));
        tap(row(list, sleep).getChildAt(1));
        WatchReminderEditActivity edit = open(WatchReminderEditActivity.class, shadowOf(list).getNextStartedActivity());
        pickTime(edit.getAc().getBinding().timeView, 22, 30);
        tap(edit.getAc().getBinding().saveButton);
        assertTrue(until(() -> cachedReminder(sleepId).minute == 30));
        // meeting holds the name the editor generated, because addReminder returns it, so its row
        // can be found by that text.
        delete(list, meeting);
        assertTrue(until(() -> get(DeviceManager.getCachedReminders()).size() == 1));

        reminders = openList(hub, hub.getAc().getBinding().onReminder).getAc().getViewModel().reminderModel.reminderItems;
        assertEquals(1, reminders.size());
        MyReminder kept = reminders.get(0).reminder;
        assertEquals(sleep, kept.content);
        assertEquals(22 * 60 + 30, kept.hour * 60 + kept.minute);
        assertFalse(kept.on);
    }

    /** The hub's row opens the list, which reads the watch's list before it settles. */
    static WatchListContainerActivity openList(Activity hub, View row) {
        // click, not tap, so the hub's one-tap-per-half-second guard has passed.
        click(row);
        WatchListContainerActivity list = open(WatchListContainerActivity.class, shadowOf(hub).getNextStartedActivity());
        // A null process state marks the list's read from the watch as finished.
        assertTrue(until(() -> list.getAc().getViewModel().processState.getValue() == null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // its wait dialog closes half a second late
        return list;
    }

    /** A tap on a button that takes one tap in half a second. */
    static void click(View button) {
        // Idling half a second first lets a tap in the previous half second pass the button's
        // guard, so this tap is not swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tap(button);
    }

    private static void addAlarm(WatchListContainerActivity list, String name, int hour, int minute) {
        // The count before the save is the baseline. Waiting for exactly one more confirms the
        // watch acknowledged this single alarm.
        int before = get(DeviceManager.getCachedAlarms()).size();
        click(list.getAc().getBinding().addButton);
        WatchAlarmEditActivity page = open(WatchAlarmEditActivity.class, shadowOf(list).getNextStartedActivity());
        find(page.getAc().getBinding().getRoot(), EditText.class).setText(name);
        pickTime(page.getAc().getBinding().timeView, hour, minute);
        tap(page.getAc().getBinding().saveButton);
        assertTrue(until(() -> get(DeviceManager.getCachedAlarms()).size() == before + 1)); // kept once the watch acknowledges
    }

    /** Adds a reminder of the type at this place among the type buttons, on Mondays; its name. */
    private static String addReminder(WatchListContainerActivity list, int type, int hour, int minute) {
        int before = get(DeviceManager.getCachedReminders()).size();
        click(list.getAc().getBinding().addButton);
        WatchReminderEditActivity page = reminderPage(list, type, hour, minute);
        tap(page.getAc().getBinding().saveButton);
        assertTrue(until(() -> get(DeviceManager.getCachedReminders()).size() == before + 1));
        // The editor fills in a name for the chosen type; it is returned so callers can find the
        // row by it.
        return page.getAc().getViewModel().content.get();
    }

    private static WatchReminderEditActivity reminderPage(WatchListContainerActivity list, int type, int hour, int minute) {
        WatchReminderEditActivity page = open(WatchReminderEditActivity.class, shadowOf(list).getNextStartedActivity());
        View root = page.getAc().getBinding().getRoot();
        ImageButton first = find(root, ImageButton.class);
        ViewGroup types = (ViewGroup) first.getParent();
        // The type buttons are siblings after the first ImageButton, so type picks the button that
        // many places after it; 0 is the first.
        tap(types.getChildAt(types.indexOfChild(first) + type));
        // The first entry of the week names is tapped by its text. The callers treat it as Monday.
        tap(root, root.getResources().getStringArray(R.array.service_week_pref)[0]);
        pickTime(page.getAc().getBinding().timeView, hour, minute);
        // Save only turns on once type, day and time are all chosen; waiting here catches a page
        // that didn't take one of them.
        assertTrue(until(() -> page.getAc().getBinding().saveButton.isEnabled()));
        return page;
    }

    private static void pickTime(TextView timeView, int hour, int minute) {
        tap(timeView);
        pick(hour, minute);
    }

    /** Turns the open picker's wheels to these values and taps its OK. */
    private static void pick(int first, Integer second) {
        MultiWheelPicker2 picker = picker();
        picker.getFirstWheelView().setDefaultValue(first);
        if (second != null) picker.getSecondWheelView().setDefaultValue(second);
        tap(picker.getOkView());
    }

    /** The picker shown last (the list's wait popup, shown and closed on its own, may come after it). */
    public static MultiWheelPicker2 picker() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searching from the newest dialog backward skips the list's wait popup, which may have
        // been shown after the picker.
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i) instanceof MultiWheelPicker2) return (MultiWheelPicker2) shown.get(i);
        throw new AssertionError("no picker shown");
    }

    /** Delete mode from the app bar's edit, then the row's delete icon and the confirmation. */
    private static void delete(WatchListContainerActivity list, String name) {
        tap(list.getAc().getBinding().appBar.getAction1Icon());
        assertTrue(until(() -> list.getAc().getBinding().appBarEdit.getVisibility() == View.VISIBLE));
        tap(row(list, name).getChildAt(0));
        tap(list.getWindow().getDecorView().findViewById(R.id.tv_confirm));
    }

    /** The list's row that shows this name, once the list has laid it out. */
    private static ViewGroup row(Activity list, String name) {
        View root = list.getWindow().getDecorView();
        View[] shown = new View[1];
        // A one-element array lets the lambda hand out the view it found while until polls for it.
        assertTrue(until(() -> (shown[0] = shown(root, name)) != null));
        View view = shown[0];
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return (ViewGroup) view;
    }

    private static MyAlarm cachedAlarm(int id) {
        // Reads the cache on every call, so until can poll it; it throws if the id is gone.
        for (MyAlarm a : get(DeviceManager.getCachedAlarms())) if (a.id == id) return a;
        throw new AssertionError("no alarm " + id);
    }

    private static MyReminder cachedReminder(int id) {
        for (MyReminder r : get(DeviceManager.getCachedReminders())) if (r.id == id) return r;
        throw new AssertionError("no reminder " + id);
    }
}
