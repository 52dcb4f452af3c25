package com.lordanix.watchfacesdk.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lordanix.siflicore.blecore.SFBLEManager;
import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.log.SFLog;
import com.lordanix.siflicore.shell.SFBleShellCallback;
import com.lordanix.watchfacesdk.modules.pushfile.SFFile;
import com.lordanix.watchfacesdk.modules.pushfile.SFPushInfos;
import com.lordanix.watchfacesdk.shell.SFWatchfaceShell;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Pushes a watch-face file (or a zip of files) to the watch through SFWatchfaceShell: a zip is
 * unzipped into the cache first and each of its files is pushed under its path inside the zip; a
 * single file is pushed under "/" plus its name. Shell events are passed to the callback on the
 * main thread (the push module reports from its own thread; the app's callbacks set LiveData).
 */
public class SFWatchfaceFilePushManager implements SFBleShellCallback {
    private static final String TAG = "SFWatchfaceFilePushManager";
    private static final int DEFAULT_SLICE_LENGTH = 4096;
    private static final SFWatchfaceFilePushManager instance = new SFWatchfaceFilePushManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Application application;
    private SFWatchfaceFilePushManagerCallback callback;
    private boolean busy;

    public static SFWatchfaceFilePushManager getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
        SFBLEManager.getInstance().init(application);
    }

    public void setCallback(SFWatchfaceFilePushManagerCallback callback) {
        this.callback = callback;
    }

    public boolean isBusy() {
        return busy;
    }

    public void pushWatchfaceFile(String mac, int type, String path, boolean isZip) {
        pushWatchfaceFile(mac, type, path, isZip, DEFAULT_SLICE_LENGTH);
    }

    public void pushWatchfaceFile(final String mac, final int type, final String path, final boolean isZip, final int maxFileSliceLength) {
        if (busy) {
            if (callback != null) callback.onComplete(false, new SFError(3, "a push is running"));
            return;
        }
        if (application == null) {
            complete(false, new SFError(1, "not initialised"));
            return;
        }
        busy = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<SFFile> files = new ArrayList<>();
                try {
                    File source = new File(path);
                    if (!source.exists()) throw new IOException("file not found " + path);
                    if (isZip) {
                        File dir = new File(application.getCacheDir(), "SFWatchface");
                        delete(dir);
                        unzip(source, dir);
                        list(dir, dir.getAbsolutePath(), files);
                    } else {
                        files.add(new SFFile("/" + source.getName(), source.getAbsolutePath()));
                    }
                } catch (IOException | RuntimeException e) {
                    SFLog.e(TAG, "prepare files failed", e);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            complete(false, new SFError(5, "file error", String.valueOf(e.getMessage())));
                        }
                    });
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        SFWatchfaceShell shell = SFWatchfaceShell.getInstance();
                        shell.setCallback(SFWatchfaceFilePushManager.this);
                        shell.pushFile(new SFPushInfos(type, files, maxFileSliceLength), mac);
                    }
                });
            }
        }, TAG).start();
    }

    public void stop() {
        SFWatchfaceShell.getInstance().terminatePushFile();
    }

    @Override
    public void bleShellComplete(boolean success, SFError error) {
        mainHandler.post(() -> complete(success, error));
    }

    @Override
    public void bleShellOnProgress(long current, long total) {
        mainHandler.post(() -> {
            if (callback != null) callback.onProgress(current, total);
        });
    }

    @Override
    public void bleShellOnStatusChanged(int status) {
        mainHandler.post(() -> {
            if (callback != null) callback.onManagerStatusChanged(status);
        });
    }

    private void complete(boolean success, SFError error) {
        busy = false;
        if (callback != null) callback.onComplete(success, error);
    }

    private static void unzip(File zip, File dir) throws IOException {
        String root = dir.getCanonicalPath() + File.separator;
        byte[] buf = new byte[8192];
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                File out = new File(dir, e.getName());
                if (!out.getCanonicalPath().startsWith(root)) throw new IOException("bad entry " + e.getName());
                if (e.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
                }
            }
        }
    }

    private static void list(File dir, String root, ArrayList<SFFile> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (f.isDirectory()) list(f, root, out);
            else out.add(new SFFile(f.getAbsolutePath().substring(root.length()), f.getAbsolutePath()));
        }
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c);
        f.delete();
    }
}
