/*
 * Drives the contacts page with the static helpers of WatchScreens (open, tap, until, shows,
 * shown, idle, boundWatch, stop). The first test reaches the page through the general functions
 * hub and taps the add words. It then returns two picked contacts as the edit screen's result,
 * taps the sync words, and checks the bytes the watch received under 0x39. Finally it reopens the
 * page and checks the two rows and the edit mode. The second test returns two results in turn and
 * checks that the second one replaces the first in the list.
 */
package com.prisavan.module_interaction.ui.page.contacts;

import static com.prisavan.module_interaction.ui.page.device_setting.WatchScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.device_setting.GeneralFunctionsSettingActivity;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** Contacts to watch: contacts picked on the edit screen (opened by the add words) are sent to the watch by the sync words and listed again when the page reopens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class ContactsToWatchTest {

    @After
    public void tearDown() {
        // Runs after each test, pass or fail, pairing with the boundWatch each test starts with.
        stop();
    }

    @Test
    public void pickedContactsReachWatch() {
        boundWatch();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        GeneralFunctionsSettingActivity hub = open(GeneralFunctionsSettingActivity.class, null);
        tap(hub.getAc().getBinding().onContacts);
        // Opening the page with the intent the hub started launches it the same way the hub does.
        ContactsActivity page = open(ContactsActivity.class, shadowOf(hub).getNextStartedActivity());

        // the page reads as its title and the add and sync words, tapped by them
        View screen = page.getWindow().getDecorView();
        assertTrue(shows(screen, page.getString(R.string.device_ui_module_contacts_title)));
        tap(screen, page.getString(R.string.contacts_add));
        // Gives the tap's posted work time to run, so the started-for-result intent exists before
        // it is read.
        idle(300);
        Intent edit = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(EditContactsActivity.class.getName(), edit.getComponent().getClassName());
        ArrayList<ContactsBean> picked = new ArrayList<>();
        // Ann's number is 111222 and Bob's is 333444; the payload check later looks for Ann's name
        // and Bob's number, so it passes only if both entries were sent.
        picked.add(new ContactsBean("1", "Ann", "111222", "Ann", true, false, "ann", 0));
        picked.add(new ContactsBean("2", "Bob", "333444", "Bob", true, false, "bob", 1));
        // receiveResult delivers this to the page's result handling as if the edit screen had
        // returned these contacts under the view model's key.
        shadowOf(page).receiveResult(edit, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(ContactsViewModel.BUNDLE_KEY_CONTACT, picked));

        String sync = page.getString(R.string.contacts_sync);
        // The sync words are polled for because they appear only after the returned contacts have
        // been handled.
        assertTrue(until(() -> shown(screen, sync) != null));
        tap(screen, sync);
        assertTrue(until(() -> WatchStandIn.get(0x39) != null));
        // The bytes are decoded as UTF-8, and contains is used so that any encoding bytes around
        // the text do not matter.
        String sent = new String(WatchStandIn.get(0x39), StandardCharsets.UTF_8);
        assertTrue(sent.contains("Ann") && sent.contains("333444"));

        // A new page instance, so its rows come from its own load, not from the first page's
        // state.
        ContactsActivity again = open(ContactsActivity.class, null);
        // the watch's two contacts are the rows of the list
        assertTrue(until(() -> again.getAc().getBinding().rvContacts.getChildCount() == 2));
        // the app bar's edit shows each row's delete mark and the complete button
        tap(again.getAc().getBinding().appBar.getAction1Icon());
        // isShown alone is true for a view of zero size, so the height check is what proves the
        // delete mark was actually laid out.
        assertTrue(until(() -> {
            View mark = again.getAc().getBinding().rvContacts.getChildAt(0).findViewById(R.id.iv_delete);
            return mark.isShown() && mark.getHeight() > 0;
        }));
        assertTrue(again.getAc().getBinding().completeContacts.isShown());
    }

    @Test
    public void contactsUntickedOnEditScreenLeaveTheList() {
        boundWatch();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        ContactsActivity page = open(ContactsActivity.class, null);
        View rows = page.getAc().getBinding().rvContacts;
        tap(page.getWindow().getDecorView(), page.getString(R.string.contacts_add));
        idle(300);
        Intent edit = shadowOf(page).getNextStartedActivityForResult().intent;
        ArrayList<ContactsBean> picked = new ArrayList<>();
        picked.add(new ContactsBean("1", "Ann", "111222", "Ann", true, false, "ann", 0));
        // The blank entry follows the real one, the same shape the edit screen returns.
        picked.add(new ContactsBean());
        shadowOf(page).receiveResult(edit, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(ContactsViewModel.BUNDLE_KEY_CONTACT, picked));
        assertTrue(until(() -> shows(rows, "Ann")));
        // all unticked: the edit screen sends back only its blank "add" entry
        ArrayList<ContactsBean> none = new ArrayList<>();
        none.add(new ContactsBean());
        shadowOf(page).receiveResult(edit, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(ContactsViewModel.BUNDLE_KEY_CONTACT, none));
        // Ann disappears, so the second result replaces the list rather than adding to it.
        assertTrue(until(() -> !shows(rows, "Ann")));
    }
}
