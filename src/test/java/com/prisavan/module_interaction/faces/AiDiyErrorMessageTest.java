package com.prisavan.module_interaction.faces;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.ai.ErrorMessageUtil;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Error path: what the AI watch-face popup shows for the codes it gets. */
@RunWith(RobolectricTestRunner.class)
public class AiDiyErrorMessageTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BaseApplication.setApplication(app);
    }

    @Test
    public void aiDiyCodesMapToTheirMessages() {
        // the popup's own offline code has no case: the generic AI message
        assertEquals(app.getString(com.prisavan.ai.R.string.error_default), ErrorMessageUtil.getErrorMessage(144));
        // a paid feature stays paid: the cloud's code 11 says so
        assertEquals(app.getString(R.string.hw_paid_function), ErrorMessageUtil.getErrorMessage(11));
        // 10516 (daily limit of AI faces) shares the 10416 message; 80002 is error_4, not code 4's text
        assertEquals(app.getString(R.string.error_10416), ErrorMessageUtil.getErrorMessage(10516));
        assertEquals(app.getString(R.string.error_4), ErrorMessageUtil.getErrorMessage(80002));
        assertEquals("Create path failed", ErrorMessageUtil.getErrorMessage(240022));
    }
}
