/*
 * Reads music tracks from the device media store and hands them to a listener as a list of
 * AudioData, after checking storage permissions. loadAudioData checks both permissions first. If
 * they are granted, it runs the query at once and calls the listener on the calling thread. If
 * not, it asks the activity for them and returns without any callback. The activity must then pass
 * its onRequestPermissionsResult arguments to the static method of that name with a listener, and
 * the query runs only when the code matches and the first result is granted.
 */
package com.prisavan.module_interaction.ui.page.music;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.prisavan.module_interaction.scaffold.MyBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AudioUtils {
    
    /**
     * The activity uses this code to tell this module's permission result apart from its others;
     * results with any other code are ignored by onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 123; // 权限请求码
    /**
     * checkPermissions needs every entry granted, but hasPermissionRequestResult looks only at the
     * first result, which belongs to the read permission.
     */
    private static final String[] PERMISSIONS = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    
    // 音频数据加载回调接口
    public interface OnAudioLoadedListener {
        /**
         * The list may be empty but is never null, because getAudioData always returns the list it
         * created.
         */
        void onAudioLoaded(List<AudioData> audioList);
    }
    
    // 音频数据类
    public static class AudioData {
        private String filePath; // 音频文件路径
        private int duration; // 音频文件时长（毫秒）
        private String artist; // 音频文件歌手
        private String album; // 音频文件专辑
        private String folderPath; // 音频文件文件夹路径
        
        /**
         * Fields are stored as given with no checks; duration is the millisecond value read from
         * the media store.
         */
        public AudioData(String filePath, int duration, String artist, String album, String folderPath) {
            this.filePath = filePath;
            this.duration = duration;
            this.artist = artist;
            this.album = album;
            this.folderPath = folderPath;
        }
        
        // Getter方法
        public String getFilePath() {
            return filePath;
        }
        
        public int getDuration() {
            return duration;
        }
        
        public String getArtist() {
            return artist;
        }
        
        public String getAlbum() {
            return album;
        }
        
        public String getFolderPath() {
            return folderPath;
        }
    }
    
    // 加载音频数据并返回结果
    public static void loadAudioData(MyBaseActivity activity, OnAudioLoadedListener listener) {
        // 检查权限
        if (checkPermissions(activity)) {
            // 权限已授予，直接加载音频数据并调用接口
            List<AudioData> audioList = getAudioData(activity);
            // A null listener is allowed; the query still runs and its result is dropped.
            if (listener != null) {
                listener.onAudioLoaded(audioList);
            }
        } else {
            // 请求权限
            requestPermissions(activity);
        }
    }
    
    // 检查权限
    private static boolean checkPermissions(Context context) {
        // Returns false at the first permission not granted, so true means every entry in
        // PERMISSIONS is granted.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    
    // 请求权限
    private static void requestPermissions(MyBaseActivity activity) {
        // This call does not block; the answer arrives later in the activity's
        // onRequestPermissionsResult, which must forward it here.
        ActivityCompat.requestPermissions(activity, PERMISSIONS, PERMISSION_REQUEST_CODE);
    }
    
    // 处理权限请求结果
    private static boolean hasPermissionRequestResult(int[] grantResults) {
        // An empty array, as delivered when the request is cancelled, counts as not granted;
        // results {GRANTED, DENIED} count as granted because only index 0 is read.
        return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
    
    private static void handlePermissionRequestResult(Context context, int[] grantResults, OnAudioLoadedListener listener) {
        // When permission is refused the listener is never called, so callers get no empty-list
        // signal.
        if (hasPermissionRequestResult(grantResults)) {
            // 权限已授予，加载音频数据并调用接口
            List<AudioData> audioList = getAudioData(context);
            if (listener != null) {
                listener.onAudioLoaded(audioList);
            }
        }
    }
    
    // 处理权限请求结果，需在Activity或Fragment的onRequestPermissionsResult中调用
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Context context, OnAudioLoadedListener listener) {
        // Results for other request codes pass through untouched, so the activity can forward
        // every result here.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            handlePermissionRequestResult(context, grantResults, listener);
        }
    }
    
    // 获取音频文件列表
    private static List<AudioData> getAudioData(Context context) {
        List<AudioData> audioList = new ArrayList<>();
        // Queries the shared external volume's audio table.
        Uri audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM
        };
        // Keeps only rows the media store flags as music; the string becomes "is_music!= 0", which
        // SQL accepts without the space.
        String selection = MediaStore.Audio.Media.IS_MUSIC + "!= 0";
        // Rows come back in ascending title order even though the title is not in the projection.
        String sortOrder = MediaStore.Audio.Media.TITLE + " ASC";
        
        // The resolver may return null, in which case the empty list is returned.
        Cursor cursor = context.getContentResolver().query(
                audioUri,
                projection,
                selection,
                null,
                sortOrder
        );
        
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Every column read here is in the projection, so getColumnIndex finds each one;
                // the DATA path is passed on to getFolderPath, which calls lastIndexOf on it.
                String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                int duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                String album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
                String folderPath = getFolderPath(filePath);
                
                AudioData audioData = new AudioData(filePath, duration, artist, album, folderPath);
                audioList.add(audioData);
            }
            // Rows have all been copied into AudioData objects by this point, so the cursor is no
            // longer needed.
            cursor.close();
        }
        
        return audioList;
    }
    
    // 获取文件夹路径
    private static String getFolderPath(String filePath) {
        // Example: "/storage/emulated/0/Music/a.mp3" gives "/storage/emulated/0/Music"; "/a.mp3"
        // gives "" because the slash is at index 0, and a path with no slash also gives "".
        int lastIndex = filePath.lastIndexOf('/');
        if (lastIndex != -1) {
            return filePath.substring(0, lastIndex);
        } else {
            return "";
        }
    }
}
