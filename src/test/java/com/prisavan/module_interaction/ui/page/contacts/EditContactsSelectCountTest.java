package com.prisavan.module_interaction.ui.page.contacts;

import static org.junit.Assert.assertEquals;

import com.prisavan.module_interaction.ui.page.contacts.ContactsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The contact picker counts what would be sent to the watch before a tap is accepted. */
@RunWith(RobolectricTestRunner.class)
public class EditContactsSelectCountTest {

    @Test
    public void countsCheckedContactsPlusTheTappedOne() {
        EditContactsViewModel vm = new EditContactsViewModel(RuntimeEnvironment.getApplication());
        vm.contactsData.add(new ContactsBean("1", "Ann", "111", "Ann", true, false, "ann", 0));
        vm.contactsData.add(new ContactsBean("2", "Bob", "222", "Bob", true, false, "bob", 0));
        vm.contactsData.add(new ContactsBean("3", "Cid", "333", "Cid", false, false, "cid", 0));
        // A phone-book row (name equals note) counts once for each entry it matches on id, name and phone.
        assertEquals(3, (int) vm.getSelectContent(new ContactsBean("3", "Cid", "333", "Cid", false, false, "cid", 0)).blockingFirst());
        // Any other row adds exactly one.
        assertEquals(3, (int) vm.getSelectContent(new ContactsBean("9", "Dan", "444", "friend", false, false, "dan", 0)).blockingFirst());
        // A phone-book row without id matches entries with an id by name and phone only.
        assertEquals(2, (int) vm.getSelectContent(new ContactsBean("", "Eve", "555", "Eve", false, false, "eve", 0)).blockingFirst());
    }
}
