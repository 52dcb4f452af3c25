/*
 * Resolves a view intent for the app's custom-scheme link, restricted to the app's own package,
 * and checks that the package manager picks the payment result activity. It then launches that
 * activity with the same intent made explicit and polls until the view model's state leaves the
 * loading step. The expected outcome is the error step, the link's mac query value copied into the
 * view model, and "--" in both the order number and validity fields.
 */
package com.prisavan.module_interaction.ui.page.boot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.ui.page.account.PageTestSupport;
import com.prisavan.module_interaction.ui.page.aflash.AFlashPayResultActivity;
import com.prisavan.module_interaction.ui.page.aflash.AFlashPayResultViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The payment-result deep link opens the result page; the AI vendor's stand-in has no paid order, so none is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class PayResultDeepLinkTest {

    @Test
    public void deepLinkOpensResultPageWithNoPaidOrder() {
        // setPackage limits resolution to components of this app, so a handler for the same scheme
        // in another package cannot be chosen.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("com.prisavan.hawofit://aflash?mac=AA:BB:CC:DD:EE:FF"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(AFlashPayResultActivity.class.getName(), info.activityInfo.name);
        // setClassName turns the link into an explicit intent, so the activity receives the same
        // data URI the link carried; setup() runs it through create, start and resume.
        AFlashPayResultActivity page = Robolectric.buildActivity(AFlashPayResultActivity.class,
                link.setClassName(RuntimeEnvironment.getApplication(), info.activityInfo.name)).setup().get();
        AFlashPayResultViewModel vm = page.getAc().getViewModel();
        // Both checks are needed, because the state may still be null before the first value is
        // posted.
        PageTestSupport.idleUntil(() -> vm.state.getValue() != null && vm.state.getValue().step != AFlashPayResultViewModel.ViewModelStep.loading);
        assertEquals(AFlashPayResultViewModel.ViewModelStep.error, vm.state.getValue().step);
        assertEquals("AA:BB:CC:DD:EE:FF", vm.mac.get());
        // "--" is what an empty field shows when no order exists.
        assertEquals("--", vm.orderNo.get());
        assertEquals("--", vm.validUntil.get());
    }
}
