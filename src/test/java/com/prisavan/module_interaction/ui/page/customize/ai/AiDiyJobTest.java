package com.prisavan.module_interaction.ui.page.customize.ai;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.prisavan.ai.AiCenter;
import com.prisavan.ai.handler.model.AiDeviceInfo;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterJobsTest;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04Activity;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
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
import java.time.Duration;

/** In the custom-face editor the AI tile turns a typed prompt into the page's background through the AI cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AiDiyJobTest {

    @After
    public void tearDown() {
        ServiceTestSupport.stop();
    }

    @Test
    public void promptBecomesThePageBackground() throws Exception {
        ConnectAndBindTest.boundWatch();
        // What MainActivity gives AiCenter: its activity and the connected watch.
        AiDeviceInfo info = new AiDeviceInfo();
        info.setId(WatchStandIn.MAC);
        info.setWidth(466);
        info.setHeight(466);
        info.setThumbnailWidth(264);
        info.setThumbnailHeight(164);
        info.setCurrentLocale("en");
        // AiCenter is reached through one shared instance, so it is given the application, a host
        // activity and the device info before the editor opens.
        AiCenter.getInstance().setApplication(RuntimeEnvironment.getApplication());
        AiCenter.getInstance().init(Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get(), false);
        AiCenter.getInstance().setDeviceInfo(info);
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), WatchfaceEditHR04Activity.class).putExtra("customizeData", -1);
        WatchfaceEditHR04Activity editor = Robolectric.buildActivity(WatchfaceEditHR04Activity.class, edit).setup().get();
        WatchfaceEditHR04ViewModel vm = editor.getAc().getViewModel();
        // Runs the main looper's posted work so the editor's views are attached and shown;
        // withImage skips any view that isn't shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        WatchScreens.tap(withImage(editor.getWindow().getDecorView(), R.drawable.faces_ai)); // the AI wallpaper slot
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        EditText prompt = editor.getWindow().getDecorView().findViewById(R.id.voice_output_text);
        prompt.setText("a red fox in snow");
        WatchScreens.tap(editor.getWindow().getDecorView().findViewById(R.id.button_generate));
        File picture = new File(editor.getCacheDir(), "ai_decal_background.png");
        // idleUntil keeps running the looper until the file exists, which happens only after
        // generation writes it.
        WatchfaceCenterJobsTest.idleUntil(picture::exists);
        assertTrue(picture.length() > 0);
        // The flag read belongs to the page now shown, since vpIndex picks its model from
        // ViewPageItemViewFontModels.
        assertTrue(vm.ViewPageItemViewFontModels.get(vm.vpIndex.get()).deleteBgTag.get());
    }

    /** The shown image view under root that shows this drawable. */
    static android.view.View withImage(android.view.View root, int drawable) {
        // A view matches only when it is a shown ImageView whose drawable the Robolectric shadow
        // reports as loaded from this resource id.
        if (root instanceof android.widget.ImageView && root.isShown() && ((android.widget.ImageView) root).getDrawable() != null
                && shadowOf(((android.widget.ImageView) root).getDrawable()).getCreatedFromResId() == drawable) return root;
        // Leaves fail the instanceof check, so the loop runs only for view groups.
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            android.view.View found = withImage(((android.view.ViewGroup) root).getChildAt(i), drawable);
            // The first match in depth-first order wins, and null means nothing under root
            // matched.
            if (found != null) return found;
        }
        return null;
    }
}
