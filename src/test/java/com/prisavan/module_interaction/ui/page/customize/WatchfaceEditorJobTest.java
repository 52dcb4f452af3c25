package com.prisavan.module_interaction.ui.page.customize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_service.ConnectAndBindTest;
import com.prisavan.module_service.ServiceTestSupport;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** F5 custom watch-face editor. */
@RunWith(RobolectricTestRunner.class)
public class WatchfaceEditorJobTest {

    @After
    public void tearDown() {
        ServiceTestSupport.stop();
    }

    /** F5: a new custom face (the "custom" tile's intent) is saved by the editor, and "use" builds its qjs package and pushes it to the watch. */
    @Test
    public void customFaceIsGeneratedForTheWatch() throws Exception {
        ConnectAndBindTest.boundWatch();
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), WatchfaceEditHR04Activity.class).putExtra("customizeData", -1);
        WatchfaceEditHR04Activity editor = Robolectric.buildActivity(WatchfaceEditHR04Activity.class, edit).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        editor.getAc().getBinding().appBar.getAction0Text().performClick();
        WatchfaceCenterJobsTest.idleUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent install = shadowOf(editor).getNextStartedActivity();
        assertEquals(WatchfaceDiyInstallActivity.class.getName(), install.getComponent().getClassName());

        WatchfaceDiyInstallModel vm = Robolectric.buildActivity(WatchfaceDiyInstallActivity.class, install).setup().get().getAc().getViewModel();
        vm.onUserClickListener.onClick(null);
        File zip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qjs_temp/output/JW_diy1.zip");
        WatchfaceCenterJobsTest.idleUntil(() -> holdsScript(zip));
        assertTrue(holdsScript(zip));
        assertTrue(vm.installing.get());
        WatchPageSupport.idleUntil(() -> "100%".equals(vm.installHintProgress.get()), vm.installHintProgress::get);
        assertEquals("100%", vm.installHintProgress.get());
        // the watch holds the face's script and its glyphs (from the assets the generator opens)
        assertTrue(WatchStandIn.pushedFiles().keySet().stream().anyMatch(name -> name.endsWith("JW_diy1_main.js")));
        assertTrue(WatchStandIn.pushedFiles().keySet().stream().anyMatch(name -> name.endsWith("JW_diy1_t_b_30_g_-1.bin")));
    }

    /** The finished package holds the face's generated script. */
    private static boolean holdsScript(File zip) {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.getName().endsWith("JW_diy1_main.js")) return true;
            }
        } catch (Exception notYet) {
            // not written yet
        }
        return false;
    }
}
