/*
 * Runs the profile, password, logout and account deletion pages against a local app server that
 * each test gets fresh in start(). Each test signs a different user id in through
 * PageTestSupport.signIn, which writes the account into the server's users and tokens maps and
 * logs it in locally, so the asserts can read the server maps afterwards. Taps go through later()
 * so the pages' guard against quick repeated taps lets each one through, and confirm() reaches the
 * confirm popup that the account page lays over itself. Server work happens off the main thread,
 * so results are awaited with PageTestSupport.idleUntil.
 */
package com.prisavan.module_interaction.ui.page.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.bind.BindDeviceActivity;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.page.politiche.PoliticheActivity;
import com.prisavan.module_interaction.ui.widget.android_picker.rebuild.ModalDialogNew;
import com.prisavan.module_service.core.PoliticheManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.standin.server.LocalAppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

/** Profile (body data) and account management against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class ProfileAndAccountTest {

    /**
     * Replaced before each test, so no user, token or password carries over from one test to the
     * next.
     */
    private LocalAppServer server;

    @Before
    public void start() {
        server = PageTestSupport.server();
    }

    private static void later(Runnable tap) {
        // Moves the main looper clock on by 1 s, so a tap soon after the previous one is not
        // swallowed by the page's double-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap.run();
    }

    /** Taps the confirm button of the confirm popup the page put over itself. */
    private static void confirm(Activity page) {
        // Idles first so that the popup is attached. It sits over the page, so its button is
        // looked up from the decor view.
        shadowOf(Looper.getMainLooper()).idle();
        later(() -> WatchScreens.tap(page.getWindow().getDecorView().findViewById(R.id.tv_confirm)));
    }

    @Test
    public void profileAsksConsentRefusesEmptyNameAndSavesToServer() {
        PageTestSupport.signIn(server, 51L);
        UserDataActivity page = Robolectric.buildActivity(UserDataActivity.class,
                UserDataActivity.newIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        UserDataViewModel vm = page.getAc().getViewModel();
        // The first save opens the consent page and saves nothing. Agreeing to T2 directly is what
        // lets the later saves go through.
        WatchScreens.tap(page.findViewById(R.id.save_data_button));
        Intent consent = shadowOf(page).getNextStartedActivity();
        assertEquals(PoliticheActivity.class.getName(), consent.getComponent().getClassName());
        PoliticheManager.agree(PoliticheManager.PoliticheType.T2);

        // A name made of a single space is refused as empty, as the tip assert shows.
        vm.nickName.set(" ");
        later(() -> WatchScreens.tap(page.findViewById(R.id.save_data_button)));
        assertTrue(PageTestSupport.lastDialogText().contains(page.getString(R.string.scaffold_user_data_nick_name_empty)));
        // each row's picker opens by finger and its OK keeps the value it shows; gender by its popup
        for (int row : new int[]{R.id.birthday_view, R.id.height_view, R.id.weight_view}) {
            later(() -> WatchScreens.tap(page.findViewById(row)));
            // OK keeps each picker's shown value, so the loop only checks that every picker opens
            // and closes.
            WatchScreens.tap(((ModalDialogNew) ShadowDialog.getLatestDialog()).getOkView());
        }
        later(() -> WatchScreens.tap(page.findViewById(R.id.gender_view)));
        later(() -> WatchScreens.tap(page.getWindow().getDecorView(), page.getString(R.string.scaffold_user_data_female)));
        // The gender popup's done button is found by its text on the decor view.
        WatchScreens.tap(page.getWindow().getDecorView(), page.getString(R.string.layouts_edit_done));
        // Choosing female stores 1 in the view model's gender, and the server later gets the same
        // value as sex.
        assertEquals(1, vm.gender.get());
        vm.nickName.set("Walker");
        // The raw view-model numbers are what reach the server and the local user: 1820 as height
        // and 81000 as weight.
        vm.height.set(1820);
        vm.weight.set(81000);
        later(() -> WatchScreens.tap(page.findViewById(R.id.save_data_button)));
        // The page finishes only after the save has gone through, so isFinishing is the signal
        // that the server map is already written.
        assertTrue(PageTestSupport.idleUntil(page::isFinishing));
        @SuppressWarnings("unchecked")
        Map<String, Object> info = (Map<String, Object>) server.users.get(51L).get("info");
        assertEquals("Walker", info.get("name"));
        assertEquals(1820, ((Number) info.get("height")).intValue());
        assertEquals(1, ((Number) info.get("sex")).intValue());
        // The locally signed-in user is updated as well as the server's record.
        assertEquals(81000, (int) SecurityContextHolder.getUser().info_weight);
        // After the save the page moves on to device binding.
        assertEquals(BindDeviceActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "+de-rDE")
    public void metricWeightPickerKeepsTheWeightItShows() {
        PageTestSupport.signIn(server, 54L);
        UserDataActivity page = Robolectric.buildActivity(UserDataActivity.class,
                UserDataActivity.newIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        UserDataViewModel vm = page.getAc().getViewModel();
        vm.weight.set(70989); // 156.5 lb as the imperial picker stores it; in kg the picker shows 71.0
        WatchScreens.tap(page.findViewById(R.id.weight_view));
        WatchScreens.tap(((ModalDialogNew) ShadowDialog.getLatestDialog()).getOkView());
        // OK writes back the 71.0 kg that the picker showed, as 71000, and does not keep the 70989
        // it was opened with.
        assertEquals(71000, vm.weight.get());
    }

    @Test
    public void changePasswordThenLogOut() {
        PageTestSupport.signIn(server, 52L);
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // Clearing the cache ends in a success tip, which the next line waits for.
        WatchScreens.tap(account.getWindow().getDecorView(), account.getString(R.string.layouts_account_clear_cache));
        assertTrue(PageTestSupport.idleUntil(() -> PageTestSupport.lastDialogText().contains(account.getString(R.string.hw_clear_success))));
        WatchScreens.tap(account.getWindow().getDecorView(), account.getString(R.string.layouts_account_change_password));
        Intent next = shadowOf(account).getNextStartedActivity();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
        ChangePasswordViewModel vm = change.getAc().getViewModel();
        // This differs from the "abc12345" that signIn stored, so the first save is refused on the
        // old password.
        vm.oldPassword.set("abc12399");
        vm.newPassword1.set("newpass123");
        vm.newPassword2.set("newpass123");
        WatchScreens.tap(change.getWindow().getDecorView(), change.getString(R.string.scaffold_forget_pwd_save));
        // lastDialogText idles the main looper before reading, so the refusal tip has already been
        // shown by then.
        assertTrue(PageTestSupport.lastDialogText().contains(change.getString(R.string.scaffold_change_password_invalid_old_password)));
        vm.oldPassword.set("abc12345");
        WatchScreens.tap(change.getWindow().getDecorView(), change.getString(R.string.scaffold_forget_pwd_save));
        // The password change is confirmed on the server's record and not only on the page.
        assertTrue(PageTestSupport.idleUntil(() -> "newpass123".equals(server.users.get(52L).get("password"))));

        // The account page is still running behind the password page, so it can still take taps.
        WatchScreens.tap(account.getWindow().getDecorView(), account.getString(R.string.layouts_account_profile));
        assertEquals(UserDataActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        later(() -> WatchScreens.tap(account.findViewById(R.id.btn_login_out)));
        // Logging out goes through a confirm popup, and the session ends only after its confirm
        // button is tapped.
        confirm(account);
        assertTrue(PageTestSupport.idleUntil(() -> !SecurityContextHolder.authenticated()));
    }

    @Test
    public void deleteAccountRemovesItOnTheServer() {
        PageTestSupport.signIn(server, 53L);
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // Deactivation also asks for confirmation through the same popup before anything is sent.
        WatchScreens.tap(account.getWindow().getDecorView(), account.getString(R.string.device_ui_module_deactivate));
        confirm(account);
        assertTrue(PageTestSupport.idleUntil(() -> !server.users.containsKey(53L)));
        assertTrue(PageTestSupport.idleUntil(() -> !SecurityContextHolder.authenticated()));
        // Deleting the account also removes every token that pointed to user 53.
        assertFalse(server.tokens.containsValue(53L));
    }
}
