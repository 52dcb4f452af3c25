package com.prisavan.module_interaction.ui.page.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityMusicBinding;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_service.ServiceTestSupport;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.sdk.standin.WatchStandIn;
import com.prisavan.watchface.LordanixWatchSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipFile;

/** The music page's delete mark takes a song off its list; a song of the phone's library, tapped in the list its add row opens, is zipped and pushed to the watch. */
@RunWith(RobolectricTestRunner.class)
public class MusicSelectTest {

    /** The phone's media library holding one MP3. */
    public static class MediaLibrary extends ContentProvider {
        static File song;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{1, song.getPath(), 180000, "Band", "Album", "Song", song.getName(), song.length()});
            return c;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @After
    public void tearDown() {
        LordanixWatchSDK.getInstance().stop();
        ServiceTestSupport.stop();
    }

    @Test
    public void selectedSongIsPushedToTheWatch() throws Exception {
        WatchPageSupport.boundWatch();
        MediaLibrary.song = new File(RuntimeEnvironment.getApplication().getFilesDir(), "song.mp3");
        byte[] mp3 = new byte[4096];
        mp3[0] = 'I'; mp3[1] = 'D'; mp3[2] = '3';
        Files.write(MediaLibrary.song.toPath(), mp3);
        Robolectric.setupContentProvider(MediaLibrary.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);

        // the music page lists the watch's two songs; in edit mode a song's delete mark takes it off the list
        DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_MUSIC_APPS, a -> "[{\"title\":\"Old\",\"filePath\":\"/old.mp3\"},{\"title\":\"Older\",\"filePath\":\"/older.mp3\"}]");
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class, new Intent(RuntimeEnvironment.getApplication(), MusicActivity.class)).setup().get();
        ActivityMusicBinding page = music.getAc().getBinding();
        WatchPageSupport.idleUntil(() -> page.rvContacts.getChildCount() == 2);
        WatchScreens.tap(page.appBar.getAction1Icon());
        WatchScreens.tap(page.rvContacts.getChildAt(0).findViewById(R.id.iv_delete));
        WatchPageSupport.idleUntil(() -> page.rvContacts.getChildCount() == 1);
        assertTrue(WatchScreens.shows(page.rvContacts, "Older") && !WatchScreens.shows(page.rvContacts, "Old"));
        // its add row opens the phone's songs
        WatchScreens.tap(music.findViewById(R.id.add_contacts));
        MusicSelectActivity activity = Robolectric.buildActivity(MusicSelectActivity.class,
                shadowOf(music).getNextStartedActivityForResult().intent).setup().get();
        // the song is a row of the list; tapping it selects it and shows the sync action
        WatchPageSupport.idleUntil(() -> activity.getAc().getBinding().rvLocalMusic.getChildCount() == 1);
        // the load's wait popup over the page closes after it (taken off 500 ms after the load ends)
        WatchPageSupport.idleUntil(() -> WatchPageSupport.find(activity.getWindow().getDecorView(), BasePopupView.class) == null);
        WatchScreens.tap(activity.getAc().getBinding().rvLocalMusic.getChildAt(0));
        assertNotNull(activity.getAc().getBinding().appBar.getAction1Icon().getDrawable());
        // the watch reports that its music space changed (event 0xE0, unit 18: total, then free, in KB): the selection line shows the new total
        WatchStandIn.send(0xE0, 0x70, new byte[]{18, 8, 0, 40, 0, 0, 0, 20, 0, 0});
        TextView selection = activity.getAc().getBinding().tvMusicNum;
        WatchPageSupport.idleUntil(() -> selection.getText().toString().endsWith("/10.00MB)"));
        assertTrue(selection.getText().toString(), selection.getText().toString().endsWith("/10.00MB)"));
        WatchScreens.tap(activity.getAc().getBinding().appBar.getAction1Icon());
        // zipped and handed to the watch's file link
        WatchPageSupport.idleUntil(() -> LordanixWatchSDK.getInstance().isWorking());
        assertTrue(LordanixWatchSDK.getInstance().isWorking());
        try (ZipFile zip = new ZipFile(new File(activity.getFilesDir(), "music/target.zip"))) {
            assertNotNull(zip.getEntry("music/song.mp3"));
        }
        // the watch received the file
        WatchPageSupport.idleUntil(() -> !WatchStandIn.pushedFiles().isEmpty(), () -> activity.previousProgress);
        assertEquals(4096, WatchStandIn.pushedFiles().get("/music/song.mp3").length);
    }
}
