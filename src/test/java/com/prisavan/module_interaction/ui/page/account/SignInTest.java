/*
 * Runs the sign-in, register and forgot-password pages against a fresh local app server, checking
 * that each refusal shows its tip and that the right input reaches the server. Inputs are set
 * straight on the view models, the buttons are tapped by finger through later() so the pages'
 * double-tap guards let them through, and tipSays reads the latest dialog after idling the main
 * looper. Accounts for sign-in and password reset are first created on the server with
 * PageTestSupport.signIn and then logged out locally, so the pages start signed out for an account
 * that exists.
 */
package com.prisavan.module_interaction.ui.page.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.bind.BindDeviceActivity;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.page.politiche.PoliticheActivity;
import com.prisavan.module_service.core.PoliticheManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.module_service.util.SM;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Sign in, register and forgot password against the server replacement; empty or wrong fields are refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class SignInTest {

    private LocalAppServer server;

    @Before
    public void start() {
        server = PageTestSupport.server();
        // Saves the same current_region preference before every test, so each test starts from one
        // fixed saved value.
        SM.spSaveString(RuntimeEnvironment.getApplication(), "current_region", "3");
    }

    /** Taps after the page's double-tap guards have passed. */
    private static void later(Runnable tap) {
        // Moves the main looper clock on past the guard window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            // The short real sleep also lets wall-clock time pass, which the looper clock does not
            // move.
            Thread.sleep(250);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        tap.run();
    }

    private static boolean tipSays(int resId) {
        // Relies on lastDialogText idling the main looper first, so a tip posted by the tap is
        // already showing.
        return PageTestSupport.lastDialogText().contains(RuntimeEnvironment.getApplication().getString(resId));
    }

    @Test
    public void loginRefusesEmptyOrWrongFieldsAndSignsIn() {
        PageTestSupport.signIn(server, 41L);
        // The account stays on the server while the app is signed out, so the login page can sign
        // into it.
        SecurityContextHolder.logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginViewModel vm = login.getAc().getViewModel();
        // the first start's terms popup: agreeing ticks the box; the user unticks it again
        WatchScreens.tap(login.getWindow().getDecorView().findViewById(R.id.btn_agree));
        assertTrue(vm.agree.get());
        later(() -> WatchScreens.tap(login.findViewById(R.id.layout_policy)));
        later(() -> WatchScreens.tap(login.findViewById(R.id.login_button)));
        assertTrue(tipSays(R.string.scaffold_register_select_protocol));
        // Facebook and WeChat sign-in ask for the same consent first
        for (int third : new int[]{R.id.third_login_facebook_view, R.id.third_login_wechat_view}) {
            // Counting the shown dialogs first proves that each button showed its own tip and that
            // the earlier one is not being read again.
            int shown = ShadowDialog.getShownDialogs().size();
            later(() -> WatchScreens.tap(login.findViewById(third)));
            assertTrue(ShadowDialog.getShownDialogs().size() > shown && tipSays(R.string.scaffold_register_select_protocol));
        }
        vm.agree.set(true);
        // Without an "@" the name is refused as an email before the password is checked.
        vm.username.set("walker41");
        later(() -> WatchScreens.tap(login.findViewById(R.id.login_button)));
        assertTrue(tipSays(R.string.scaffold_register_email_format_error));
        vm.username.set("walker41@example.com");
        // Three characters fail the password format check.
        vm.password.set("abc");
        later(() -> WatchScreens.tap(login.findViewById(R.id.login_button)));
        assertTrue(tipSays(R.string.scaffold_register_password_format_error));
        vm.password.set("wrongpass1");
        later(() -> WatchScreens.tap(login.findViewById(R.id.login_button)));
        // A condition that never holds spends idleUntil's whole wait, which gives the server's
        // rejection time to arrive before the signed-out assert.
        PageTestSupport.idleUntil(() -> false);
        assertFalse(SecurityContextHolder.authenticated());

        // the right password pasted over the wrong one with a space before and after it: the field drops the spaces
        EditText password = login.findViewById(R.id.password_edit_text);
        // Selecting the whole text first makes commitText replace the wrong password instead of
        // adding to it.
        password.setSelection(0, password.length());
        password.onCreateInputConnection(new EditorInfo()).commitText(" abc12345 ", 1);
        assertEquals("abc12345", vm.password.get());
        vm.password.set("abc12345");
        later(() -> WatchScreens.tap(login.findViewById(R.id.login_button)));
        // The page finishes on a successful sign-in, and the signed-in user is then the one
        // created on the server as id 41.
        assertTrue(PageTestSupport.idleUntil(login::isFinishing));
        assertEquals(41L, SecurityContextHolder.getUser().id);
        assertEquals(BindDeviceActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerAsksPolicyConsentThenCreatesTheAccount() {
        // No user is set up, so registering creates a new account on the server.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        RegisterViewModel vm = register.getAc().getViewModel();
        vm.agree.set(true);
        vm.username.set("new.walker@example.com");
        vm.password.set("abc12345");
        // the first start's terms popup comes up over the page
        assertTrue(PageTestSupport.idleUntil(() -> register.getWindow().getDecorView().findViewById(R.id.btn_agree) != null));
        WatchScreens.tap(register.getWindow().getDecorView().findViewById(R.id.btn_agree));
        // The first register tap only opens the consent page, and the next line takes the recorded
        // intent.
        WatchScreens.tap(register.findViewById(R.id.register_button));
        Intent consent = shadowOf(register).getNextStartedActivity();
        assertEquals(PoliticheActivity.class.getName(), consent.getComponent().getClassName());
        PoliticheActivity page = Robolectric.buildActivity(PoliticheActivity.class, consent).setup().get();
        // Agreeing on the consent page records T1 and closes the page, which lets the second
        // register tap go through.
        WatchScreens.tap(page.findViewById(R.id.btn_yes));
        assertTrue(page.isFinishing());
        assertFalse(PoliticheManager.isNotAgreed(PoliticheManager.PoliticheType.T1));

        later(() -> WatchScreens.tap(register.findViewById(R.id.register_button)));
        // The register page waits for the server's answer before moving on to the profile page, so
        // the test waits for that start.
        assertTrue(PageTestSupport.idleUntil(() -> shadowOf(register).peekNextStartedActivity() != null));
        assertEquals(UserDataActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertEquals("new.walker@example.com", SecurityContextHolder.getUser().email);
        // The new account's password is read back from the server under the id that the app signed
        // in with.
        assertEquals("abc12345", server.users.get(SecurityContextHolder.getUser().id).get("password"));
    }

    @Test
    public void forgotPasswordSendsCodeAndSetsTheNewPassword() {
        PageTestSupport.signIn(server, 42L);
        SecurityContextHolder.logout();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPwdActivity.class)
                .putExtras(ForgetPwdActivity.newBundle("walker42@example.com"));
        ForgetPwdActivity page = Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup().get();
        ForgetPwdViewModel vm = page.getAc().getViewModel();
        // The same button sends the code first and later submits the new password.
        later(() -> WatchScreens.tap(page.getAc().getBinding().actForgetTvBtn));
        // the page moves on when its "code sent" tip closes: the code and password fields show
        assertTrue(PageTestSupport.idleUntil(vm.sendVisibility::get));
        // The server keeps the code it sent under that email, and the test reads it back below.
        assertTrue(server.verificationCodes.containsKey("walker42@example.com"));
        // The password is still empty here, and the tip that comes is the password-length one.
        vm.verificationCode.set("12");
        later(() -> WatchScreens.tap(page.getAc().getBinding().actForgetTvBtn));
        assertTrue(tipSays(R.string.scaffold_register_password_length_error));
        vm.verificationCode.set(server.verificationCodes.get("walker42@example.com"));
        vm.pwd.set("newpass123");
        // The two passwords differ by one character, so the page refuses them before sending
        // anything.
        vm.repeatPwd.set("newpass124");
        later(() -> WatchScreens.tap(page.getAc().getBinding().actForgetTvBtn));
        assertTrue(tipSays(R.string.scaffold_forget_pwd_different));
        vm.repeatPwd.set("newpass123");
        later(() -> WatchScreens.tap(page.getAc().getBinding().actForgetTvBtn));
        assertTrue(PageTestSupport.idleUntil(page::isFinishing)); // after the "password set" tip
        // The server now holds the new password for user 42.
        assertEquals("newpass123", server.users.get(42L).get("password"));
    }
}
