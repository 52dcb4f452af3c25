package com.prisavan.module_interaction.ui.page.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.bind.BindDeviceActivity;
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

import java.time.Duration;

/** A1: sign in, register and forgot password against the server replacement; empty or wrong fields are refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class SignInTest {

    private LocalAppServer server;

    @Before
    public void start() {
        server = PageTestSupport.server();
        SM.spSaveString(RuntimeEnvironment.getApplication(), "current_region", "3");
    }

    /** Taps after the page's double-tap guards have passed. */
    private static void later(Runnable tap) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            Thread.sleep(250);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        tap.run();
    }

    private static boolean tipSays(int resId) {
        return PageTestSupport.lastDialogText().contains(RuntimeEnvironment.getApplication().getString(resId));
    }

    @Test
    public void loginRefusesEmptyOrWrongFieldsAndSignsIn() {
        PageTestSupport.signIn(server, 41L);
        SecurityContextHolder.logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginViewModel vm = login.getAc().getViewModel();
        login.findViewById(R.id.login_button).performClick();
        assertTrue(tipSays(R.string.scaffold_register_select_protocol));
        vm.agree.set(true);
        vm.username.set("walker41");
        later(() -> login.findViewById(R.id.login_button).performClick());
        assertTrue(tipSays(R.string.scaffold_register_email_format_error));
        vm.username.set("walker41@example.com");
        vm.password.set("abc");
        later(() -> login.findViewById(R.id.login_button).performClick());
        assertTrue(tipSays(R.string.scaffold_register_password_format_error));
        vm.password.set("wrongpass1");
        later(() -> login.findViewById(R.id.login_button).performClick());
        PageTestSupport.idleUntil(() -> false);
        assertFalse(SecurityContextHolder.authenticated());

        vm.password.set("abc12345");
        later(() -> login.findViewById(R.id.login_button).performClick());
        assertTrue(PageTestSupport.idleUntil(login::isFinishing));
        assertEquals(41L, SecurityContextHolder.getUser().id);
        assertEquals(BindDeviceActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerAsksPolicyConsentThenCreatesTheAccount() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        RegisterViewModel vm = register.getAc().getViewModel();
        vm.agree.set(true);
        vm.username.set("new.walker@example.com");
        vm.password.set("abc12345");
        register.findViewById(R.id.register_button).performClick();
        Intent consent = shadowOf(register).getNextStartedActivity();
        assertEquals(PoliticheActivity.class.getName(), consent.getComponent().getClassName());
        PoliticheActivity page = Robolectric.buildActivity(PoliticheActivity.class, consent).setup().get();
        page.findViewById(R.id.btn_yes).performClick();
        assertTrue(page.isFinishing());
        assertFalse(PoliticheManager.isNotAgreed(PoliticheManager.PoliticheType.T1));

        later(() -> register.findViewById(R.id.register_button).performClick());
        assertTrue(PageTestSupport.idleUntil(() -> shadowOf(register).peekNextStartedActivity() != null));
        assertEquals(UserDataActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertEquals("new.walker@example.com", SecurityContextHolder.getUser().email);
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
        later(() -> vm.sendOnClickCommand.onClick(null));
        // the page moves on when its "code sent" tip closes: the code and password fields show
        assertTrue(PageTestSupport.idleUntil(vm.sendVisibility::get));
        assertTrue(server.verificationCodes.containsKey("walker42@example.com"));
        vm.verificationCode.set("12");
        later(() -> vm.sendOnClickCommand.onClick(null));
        assertTrue(tipSays(R.string.scaffold_register_password_length_error));
        vm.verificationCode.set(server.verificationCodes.get("walker42@example.com"));
        vm.pwd.set("newpass123");
        vm.repeatPwd.set("newpass124");
        later(() -> vm.sendOnClickCommand.onClick(null));
        assertTrue(tipSays(R.string.scaffold_forget_pwd_different));
        vm.repeatPwd.set("newpass123");
        later(() -> vm.sendOnClickCommand.onClick(null));
        assertTrue(PageTestSupport.idleUntil(page::isFinishing)); // after the "password set" tip
        assertEquals("newpass123", server.users.get(42L).get("password"));
    }
}
