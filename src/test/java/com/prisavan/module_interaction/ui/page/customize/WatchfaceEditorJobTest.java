package com.prisavan.module_interaction.ui.page.customize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceEditHr04Binding;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceEditWallpagerBinding;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceEditWidgetBinding;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.widget.WatchfaceHR04DecalView;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_service.ConnectAndBindTest;
import com.prisavan.module_service.ServiceTestSupport;
import com.prisavan.module_service.bean.Watchface;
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

/** Custom watch-face editor. */
@RunWith(RobolectricTestRunner.class)
public class WatchfaceEditorJobTest {

    @After
    public void tearDown() {
        ServiceTestSupport.stop();
    }

    /** A new custom face (a finger on the center's "custom watch face" entry) is saved by the editor, and "use" builds its qjs package and pushes it to the watch. */
    @Test
    public void customFaceIsGeneratedForTheWatch() throws Exception {
        ConnectAndBindTest.boundWatch();
        WatchfaceCenter2Activity center = Robolectric.buildActivity(WatchfaceCenter2Activity.class).setup().get();
        WatchScreens.tap(center.getAc().getBinding().editCustom);
        Intent edit = WatchScreens.started(center, WatchfaceEditHR04Activity.class);
        assertEquals(-1, edit.getIntExtra("customizeData", 0));
        WatchfaceEditHR04Activity editor = Robolectric.buildActivity(WatchfaceEditHR04Activity.class, edit).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        WatchScreens.tap(editor.getAc().getBinding().appBar.getAction0Text());
        WatchfaceCenterJobsTest.idleUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent install = shadowOf(editor).getNextStartedActivity();
        assertEquals(WatchfaceDiyInstallActivity.class.getName(), install.getComponent().getClassName());

        WatchfaceDiyInstallActivity installer = Robolectric.buildActivity(WatchfaceDiyInstallActivity.class, install).setup().get();
        WatchfaceDiyInstallModel vm = installer.getAc().getViewModel();
        WatchScreens.tap(installer.getWindow().getDecorView(), installer.getString(R.string.faces_install_use));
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

    /** On the second page the user taps the heart-rate widget, picks "battery" and its right-hand style, and the saved face holds a battery in that slot. */
    @Test
    public void slotTakesAnotherWidgetAndStyle() throws Exception {
        WatchfaceEditHR04Activity editor = editorOnPage(1);
        ActivityWatchfaceEditHr04Binding binding = editor.getAc().getBinding();
        // slot 1 of the second page (the heart rate) sits 0.6 of a small widget (66dp) from the left and 15dp from the top
        tapFace(editor, 1, 46, 22);
        assertTrue(binding.scrollviewHeartRate.isShown());
        WatchScreens.tap(binding.getRoot(), editor.getString(R.string.device_ui_module_watch_face_battery));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.scrollviewBattery.isShown());
        WatchScreens.tap(((ViewGroup) binding.scrollviewBattery.getChildAt(0)).getChildAt(4));
        Watchface.ImageGroup slot = saved(editor).getWeight().stream().filter(g -> g.getX() == 1).findFirst().get();
        assertEquals("battery", slot.getName());
        assertEquals(3, slot.getId());
        assertEquals(1, slot.getY());
    }

    /** On the hands' page a tap beside the widgets selects a hand (the second tap: the first one on the hour hand means the background); the user picks the second hand and hides it. */
    @Test
    public void secondHandIsHidden() throws Exception {
        WatchfaceEditHR04Activity editor = editorOnPage(4);
        tapFace(editor, 4, 150, 150);
        tapFace(editor, 4, 150, 150);
        WatchScreens.tap(editor.getAc().getBinding().getRoot(), editor.getString(R.string.device_ui_module_watch_face_second));
        shadowOf(Looper.getMainLooper()).idle();
        WatchScreens.tap(editor.getAc().getBinding().getRoot(), editor.getString(R.string.faces_editor_hide));
        Watchface.ImageGroup hand = saved(editor).getWeight().stream().filter(g -> g.getName().equals("clockSecond")).findFirst().get();
        assertEquals(-1, hand.getId());
    }

    /** "reset" (vm.refreshLayout) gives the page its default widgets back: the slot changed to a battery holds the heart rate again. */
    @Test
    public void resetGivesThePageItsDefaults() throws Exception {
        WatchfaceEditHR04Activity editor = editorOnPage(1);
        View root = editor.getAc().getBinding().getRoot();
        tapFace(editor, 1, 46, 22);
        WatchScreens.tap(root, editor.getString(R.string.device_ui_module_watch_face_battery));
        shadowOf(Looper.getMainLooper()).idle();
        WatchScreens.tap(((ViewGroup) editor.getAc().getBinding().scrollviewBattery.getChildAt(0)).getChildAt(4));
        shadowOf(Looper.getMainLooper()).idle();
        WatchScreens.tap(root, editor.getString(R.string.faces_editor_reset));
        Watchface.ImageGroup slot = saved(editor).getWeight().stream().filter(g -> g.getX() == 1).findFirst().get();
        assertEquals("heartRate", slot.getName());
    }

    /** On the date tab the user places a date and touches the far end of the gradient bar: the date takes the app's primary colour, where the bar ends. */
    @Test
    public void dateTakesTheGradientBarsEndColour() throws Exception {
        WatchfaceEditActivity editor = openEditor();
        WatchScreens.tap(editor.getAc().getBinding().actIvDate);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FragmentWatchfaceEditWidgetBinding tab = editor.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WatchfaceEditWidgetFragment && f.isResumed())
                .map(f -> ((WatchfaceEditWidgetFragment) f).getFc().getBinding()).findFirst().get();
        // the first style's icon (its row is wider than the icon)
        ViewGroup style = (ViewGroup) ((RecyclerView) ((ViewGroup) tab.getRoot()).getChildAt(0)).getChildAt(0);
        WatchScreens.tap(((ViewGroup) style.getChildAt(0)).getChildAt(0));
        drawFrame(editor);
        // a finger on the gradient bar's right edge
        View bar = tab.fWatchfaceCpvGraduatedColor;
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float x = at[0] + bar.getWidth() - 1, y = at[1] + bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        WatchScreens.tap(editor.getAc().getBinding().appBar.getAction0Text());
        WatchfaceCenterJobsTest.idleUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Watchface face = new Gson().fromJson(shadowOf(editor).getNextStartedActivity().getStringExtra(WatchfaceRes.DIY_WATCHFACE_WATCHFACE), Watchface.class);
        Watchface.ImageGroup date = face.getWeight().stream().filter(g -> g.getName().equals("date")).findFirst().get();
        assertEquals(editor.getColor(R.color.primary_color), date.getColor());
    }

    /** The wallpaper tab, left for the date tab and opened again, leaves nothing of its first page listening on the open editor. */
    @Test
    public void wallpaperTabLeftLeavesNothingListening() throws Exception {
        WatchfaceEditActivity editor = openEditor();
        WatchScreens.tap(editor.getAc().getBinding().actIvWallpaper);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        WatchfaceEditWallpaperFViewModel first = editor.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WatchfaceEditWallpaperFragment).map(f -> ((WatchfaceEditWallpaperFragment) f).getFc().getViewModel()).findFirst().get();
        WatchScreens.tap(editor.getAc().getBinding().actIvDate);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        WatchScreens.tap(editor.getAc().getBinding().actIvWallpaper);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(first.state.hasObservers());
        // the tab opened again still answers a finger: its third option shows the colour picker
        FragmentWatchfaceEditWallpagerBinding tab = editor.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WatchfaceEditWallpaperFragment).map(f -> ((WatchfaceEditWallpaperFragment) f).getFc().getBinding()).findFirst().get();
        drawFrame(editor);
        WatchScreens.tap(WatchfaceCenterJobsTest.shownClickable(((RecyclerView) ((ViewGroup) tab.getRoot()).getChildAt(0)).getChildAt(2)));
        assertTrue(tab.fWatchfaceCpvColor.isShown());
    }

    /** The window drawn once, as the screen does before a finger can see it (the editor's face and colour bars take their sizes there). */
    private static void drawFrame(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** A new face's editor, moved to this page with its "next" arrow. */
    /** Binds a watch and opens the face editor for a new face, drawn once. */
    private static WatchfaceEditActivity openEditor() {
        ConnectAndBindTest.boundWatch();
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), WatchfaceEditActivity.class).putExtra("customizeData", -1);
        WatchfaceEditActivity editor = Robolectric.buildActivity(WatchfaceEditActivity.class, edit).setup().get();
        drawFrame(editor);
        return editor;
    }

    private static WatchfaceEditHR04Activity editorOnPage(int page) {
        ConnectAndBindTest.boundWatch();
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), WatchfaceEditHR04Activity.class).putExtra("customizeData", -1);
        WatchfaceEditHR04Activity editor = Robolectric.buildActivity(WatchfaceEditHR04Activity.class, edit).setup().get();
        for (int i = 0; i < page; i++) {
            WatchScreens.tap(editor.getAc().getBinding().nextClick);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return editor;
    }

    /** A finger's tap on the face of this page, at these dp from its top left: a touch sent to the window where the face shows. */
    private static void tapFace(WatchfaceEditHR04Activity editor, int page, float xDp, float yDp) {
        View face = ((RecyclerView) editor.getAc().getBinding().viewPager.getChildAt(0)).findViewHolderForAdapterPosition(page).itemView;
        View decal = shownDecal(face);
        int[] at = new int[2];
        decal.getLocationInWindow(at);
        float density = editor.getResources().getDisplayMetrics().density;
        float x = at[0] + xDp * density, y = at[1] + yDp * density;
        long t = SystemClock.uptimeMillis();
        decal.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        decal.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page's face that shows (the round or the rectangular one, as the watch's screen is). */
    private static View shownDecal(View root) {
        if (root instanceof WatchfaceHR04DecalView && root.isShown()) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shownDecal(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Saves the page and reads the face the editor hands to the install screen. */
    private static Watchface saved(WatchfaceEditHR04Activity editor) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        WatchScreens.tap(editor.getAc().getBinding().appBar.getAction0Text());
        WatchfaceCenterJobsTest.idleUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        return new Gson().fromJson(shadowOf(editor).getNextStartedActivity().getStringExtra(WatchfaceRes.DIY_WATCHFACE_WATCHFACE), Watchface.class);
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
