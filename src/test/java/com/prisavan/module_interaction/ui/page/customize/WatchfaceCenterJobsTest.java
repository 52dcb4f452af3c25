package com.prisavan.module_interaction.ui.page.customize;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.hawofit.AppTestSupport;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.ui.page.account.PageTestSupport;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_manager.DeviceWatchFaceManager;
import com.prisavan.module_service.bean.WatchfaceCollects;
import com.prisavan.sdk.standin.WatchStandIn;
import com.cydetro.android.scaffold.helper.DigestHelper;

import com.prisavan.module_service.ConnectAndBindTest;
import com.prisavan.module_service.ServiceTestSupport;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.standin.server.LocalAppServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Watch-face center (opened like the Device tab's "more watch faces") and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class WatchfaceCenterJobsTest {

    @After
    public void tearDown() throws Exception {
        ServiceTestSupport.stop();
        // the clock starts anew each test: a tap's time kept from the my-watch-faces test's delete would swallow the next test's first tap
        java.lang.reflect.Field last = com.prisavan.module_service.util.CheckDoubleClick.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** A bound watch whose product has one category "Sport" holding face "face01" on the server. */
    static LocalAppServer serverWithOneFace() {
        LocalAppServer server = ConnectAndBindTest.boundWatch();
        String product = DeviceBindManager.getBindDevice().productCode;
        server.categories.put(product, new ArrayList<>(Arrays.asList(LocalAppServer.map("id", "c1", "name", "Sport"))));
        server.watchfaces.put(product, new ArrayList<>(Arrays.asList(LocalAppServer.map("id", "face01", "name", "Run", "thumbnail", "face01.png", "bin", "face01.zip", "byteSize", 3))));
        return server;
    }

    public static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * The center (the page the Device tab's "more watch faces" row starts; MainActivityTest taps that row) lists the
     * server's category with its face, inside its pull-to-refresh; a finger on the category's "more" opens it, and one on the
     * face's tile opens its install page.
     */
    @Test
    public void centerListsTheServersCategories() throws Exception {
        serverWithOneFace();
        WatchfaceCenter2Activity center = Robolectric.buildActivity(WatchfaceCenter2Activity.class).setup().get();
        View root = center.getWindow().getDecorView();
        idleUntil(() -> text(root, "Sport") != null);
        View row = row(text(root, "Sport"));
        RecyclerView faces = WatchPageSupport.find(row, RecyclerView.class);
        assertEquals(1, faces.getChildCount());
        WatchScreens.tap(text(row, center.getString(R.string.faces_more)));
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(WatchfaceOnlineDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getStringExtra(WatchfaceRes.WATCH_FACE_CENTER_ONLINE_ID));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the user's pause: taps within 0.5 s count as one
        WatchScreens.tap(shownClickable(faces.getChildAt(0)));
        assertTrue(WatchScreens.started(center, WatchfaceInstallActivity.class).getStringExtra("systemWatchfacePagUrl").endsWith("face01.zip"));
    }

    /** The first view under root that shows and takes a tap. */
    static View shownClickable(View root) {
        if (root.isShown() && root.hasOnClickListeners()) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shownClickable(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A category tile opens the online detail with the category's id; its page, inside the pull-to-refresh, lists the faces. */
    @Test
    public void onlineDetailPagesTheCategorysFaces() throws Exception {
        serverWithOneFace();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchfaceOnlineDetailActivity.class)
                .putExtra(WatchfaceRes.WATCH_FACE_CENTER, "Sport").putExtra(WatchfaceRes.WATCH_FACE_CENTER_ONLINE_ID, "c1");
        WatchfaceOnlineDetailActivity detail = Robolectric.buildActivity(WatchfaceOnlineDetailActivity.class, intent).setup().get();
        RecyclerView pages = (RecyclerView) detail.getAc().getBinding().actWatchfaceViewPage.getChildAt(0);
        idleUntil(() -> pages.getChildCount() > 0 && WatchPageSupport.find(pages.getChildAt(0), RecyclerView.class).getChildCount() == 1);
        assertEquals(1, WatchPageSupport.find(pages.getChildAt(0), RecyclerView.class).getChildCount());
        assertNull(text(detail.getWindow().getDecorView(), detail.getString(R.string.srl_content_empty)));
    }

    /** "my watch faces" lists the product's system faces that the Device tab fetched and cached; the app bar's edit shows the rows' delete marks, and one deletes the install kept for its face after the confirmation. */
    @Test
    public void myWatchFacesListsTheProductsSystemFacesAndEditDeletes() throws Exception {
        LocalAppServer server = serverWithOneFace();
        // the watch's product as the server lists it, with a Lordanix mcu (its system faces come from the server) and no shape: not round
        AppTestSupport.offerNow(server, AppTestSupport.standInProduct().setMcu("lordanix"));
        String product = DeviceBindManager.getBindDevice().productCode;
        // 101 faces: the one of a three-digit id ("100") gets the delete mark
        java.util.List<Object> faces = new ArrayList<>();
        for (int i = 0; i <= 100; i++) faces.add(LocalAppServer.map("id", "s" + i, "name", i == 0 ? "Classic" : "F" + i, "previewUrl", "s1.png", "packageUrl", "s1.zip", "packageMd5", "m1", "byteSize", "5"));
        server.productConfigs.put(product, LocalAppServer.map("productCode", product, "mcu", "lordanix", "width", 466, "height", 466, "watchfaceEditor", 4, "productFaceList", faces));
        DeviceWatchFaceManager.getQJSWatchfaceList(WatchfaceRes.ON_WATCH_FACE_SYSTEM).blockingFirst();
        WatchfaceCollects kept = new WatchfaceCollects();
        kept.setId("100");
        kept.setUserId(WatchfaceRes.ON_MY_WATCH_FACE + SecurityContextHolder.getUser().userInfoId);
        kept.setDeviceType(DeviceBindManager.getBindDevice().deviceId);
        DatabaseManager.database().watchfaceLocal().insertCollects(kept).subscribeOn(Schedulers.io()).blockingAwait();
        // another install whose id holds "100": deleting face 100 leaves it
        WatchfaceCollects other = new WatchfaceCollects();
        other.setId("1000");
        other.setUserId(kept.getUserId());
        other.setDeviceType(kept.getDeviceType());
        DatabaseManager.database().watchfaceLocal().insertCollects(other).subscribeOn(Schedulers.io()).blockingAwait();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchfaceCenterDetailActivity.class)
                .putExtra(WatchfaceRes.WATCH_FACE_CENTER, RuntimeEnvironment.getApplication().getString(R.string.device_ui_module_watch_face_my_watch_faces));
        WatchfaceCenterDetailActivity activity = Robolectric.buildActivity(WatchfaceCenterDetailActivity.class, intent).setup().get();
        idleUntil(() -> activity.getFragmentList().get(0).isAdded() && !((WatchFaceInstalledFragment) activity.getFragmentList().get(0)).viewModel.getMyWatchfaceCenter().isEmpty());
        InstallViewModel vm = ((WatchFaceInstalledFragment) activity.getFragmentList().get(0)).viewModel;
        assertEquals("Classic", vm.getMyWatchfaceCenter().get(0).getName());

        View edit = activity.getAc().getBinding().appBar.getAction1Icon();
        assertTrue(edit.isShown());
        WatchScreens.tap(edit);
        idleUntil(() -> activity.getAc().getBinding().appBarEdit.isShown());
        RecyclerView rows = WatchPageSupport.find(activity.getFragmentList().get(0).getView(), RecyclerView.class);
        // a system face's mark tells it cannot be deleted
        WatchScreens.tap(deleteMark(rows.findViewHolderForAdapterPosition(0).itemView));
        assertTrue(PageTestSupport.lastDialogText().contains(activity.getString(R.string.device_ui_module_watch_face_system_delete_msg)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the user's pause: taps within 0.5 s count as one
        rows.scrollToPosition(100);
        idleUntil(() -> rows.findViewHolderForAdapterPosition(100) != null);
        WatchScreens.tap(deleteMark(rows.findViewHolderForAdapterPosition(100).itemView));
        shadowOf(Looper.getMainLooper()).idle();
        WatchScreens.tap(activity.getWindow().getDecorView(), activity.getString(R.string.device_ui_module_system_clear_data_btn));
        java.util.function.Supplier<java.util.List<WatchfaceCollects>> installs = () -> DatabaseManager.database().watchfaceLocal()
                .selectAllCollects(kept.getUserId(), kept.getDeviceType()).subscribeOn(Schedulers.io()).blockingGet();
        idleUntil(() -> installs.get().stream().noneMatch(c -> kept.getId().equals(c.getId())));
        Thread.sleep(300); // the deletes run together: one of "1000" would be over by now
        assertEquals(Arrays.asList("1000"), installs.get().stream().map(WatchfaceCollects::getId).collect(java.util.stream.Collectors.toList()));
    }

    /** The row's delete mark: the last of its views that shows and takes a tap. */
    static View deleteMark(View row) {
        View mark = row.isShown() && row.hasOnClickListeners() ? row : null;
        for (int i = 0; row instanceof ViewGroup && i < ((ViewGroup) row).getChildCount(); i++) {
            View found = deleteMark(((ViewGroup) row).getChildAt(i));
            if (found != null) mark = found;
        }
        return mark;
    }

    /** "use" on an online face (the intent Center2 builds for it) downloads its package from the server and pushes it to the watch; the install is kept in Room. */
    @Test
    public void installPushesTheServersPackageToTheWatch() throws Exception {
        LocalAppServer server = serverWithOneFace();
        // the watch's product has a Lordanix mcu: the package goes by file push
        AppTestSupport.offerNow(server, AppTestSupport.standInProduct().setMcu("lordanix"));
        byte[] zip = install(server);
        idleUntil(() -> WatchStandIn.pushedFiles().size() > 0);
        assertArrayEquals(zip, WatchStandIn.pushedFiles().get("/face01.zip"));
    }

    /** On the start's product (no mcu: the Realtek path): the face is written by OTA at the address the watch gives for it. */
    @Test
    public void installOnTheStartsProductWritesTheFaceWhereTheWatchSays() throws Exception {
        byte[] zip = install(AppTestSupport.boundWatch());
        byte[] image = WatchStandIn.otaImages().get(0);
        assertArrayEquals(zip, Arrays.copyOfRange(image, 4, image.length));
    }

    /** Installs face01 from the server as "use" on its install screen does; the package installed. */
    private static byte[] install(LocalAppServer server) throws Exception {
        java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
            out.putNextEntry(new java.util.zip.ZipEntry("face.bin"));
            out.write(new byte[300]);
        }
        server.putFile("face01.zip", zip.toByteArray());
        String md5 = DigestHelper.INSTANCE.md5().digestAsHexString(zip.toByteArray());
        Intent intent = WatchfaceInstallActivity.newSysIntent2(RuntimeEnvironment.getApplication(), 0, "3", "face01", md5,
                server.fileUrl() + "face01.zip", server.fileUrl() + "face01.png", "", false, false);
        WatchfaceInstallActivity activity = Robolectric.buildActivity(WatchfaceInstallActivity.class, intent).setup().get();
        WatchScreens.tap(activity.getWindow().getDecorView(), activity.getString(R.string.faces_install_use));
        java.util.function.Supplier<java.util.List<WatchfaceCollects>> installed = () -> DatabaseManager.database().watchfaceLocal()
                .selectAllCollects(WatchfaceRes.ON_MY_WATCH_FACE + SecurityContextHolder.getUser().userInfoId, DeviceBindManager.getBindDevice().deviceId)
                .subscribeOn(Schedulers.io()).blockingGet();
        WatchPageSupport.idleUntil(() -> !installed.get().isEmpty(), activity.getAc().getViewModel().installHintProgress::get);
        assertEquals(server.fileUrl() + "face01.png" + WatchfaceRes.ON_MY_WATCH_FACE + "3", installed.get().get(0).getThumbnail());
        return zip.toByteArray();
    }

    /** The legacy center hub lists the same server category, with its face, after its local section. */
    @Test
    public void legacyCenterListsTheServersCategory() throws Exception {
        serverWithOneFace();
        WatchfaceCenterActivity center = Robolectric.buildActivity(WatchfaceCenterActivity.class).setup().get();
        View root = center.getWindow().getDecorView();
        idleUntil(() -> text(root, "Sport") != null);
        assertEquals(1, WatchPageSupport.find(row(text(root, "Sport")), RecyclerView.class).getChildCount());
    }

    /** The text view under root showing exactly this text, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row holding this view. */
    static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }
}
