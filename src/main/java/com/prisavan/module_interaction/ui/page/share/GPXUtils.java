/*
 * Builds a GPX 1.1 track document as a string from a list of points and writes it into the app
 * cache directory. Two seconds later it opens a system share chooser for that file through a
 * FileProvider URI. saveLocationsToGPX is the entry point and reaches newContentIntent through a
 * timer. Location is the plain point record it reads.
 */
package com.prisavan.module_interaction.ui.page.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.DeviceLogger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

class GPXUtils {

    /**
     * The list must hold at least one point, because the first point's time becomes the metadata
     * time. An empty list throws IndexOutOfBoundsException before any file is written. fileName
     * gets a .gpx suffix, and an existing file of that name in the cache is overwritten.
     */
    static void saveLocationsToGPX(Context context, List<Location> locations, String fileName) {
        StringBuilder gpxContent = new StringBuilder();

        gpxContent.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\" ?>")
                .append("<gpx version=\"1.1\" creator=\"Example Creator\" xmlns=\"http://www.topografix.com/GPX/1/1\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd\">")
                .append("  <!-- GPX 元数据 -->")
                .append("  <metadata>\n" +
                        "    <name>Example GPX Track</name>\n" +
                        "    <desc>This is an example of a GPX file.</desc>\n" +
                        "    <author>\n" +
                        "      <name>John Doe</name>\n" +
                        "    </author>\n" +
                        "    <time>" + locations.get(0).time + "</time>\n" +
                        "  </metadata>")
                .append("  <trk>\n" +
                        "    <name>Track Name</name>\n" +
                        "    <trkseg>\n");

        for (Location location : locations) {
            gpxContent.append("      <trkpt lat=\"")
                    .append(location.latitude)
                    .append("\" lon=\"")
                    .append(location.longitude)
                    .append("\">\n");

            // An elevation of exactly 0.0 is treated as absent, so a point really at sea level is
            // written without an ele element.
            if (location.elevation != 0.0) {
                gpxContent.append("        <ele>")
                        .append(location.elevation)
                        .append("</ele>\n");
            }

            gpxContent.append("        <time>")
                    .append(location.time)
                    .append("</time>\n")
                    .append("      </trkpt>\n\n");
        }

        gpxContent.append("    </trkseg>\n")
                .append("  </trk>\n\n")
                .append("</gpx>\n");

        DeviceLogger.info("【saveLocationsToGPX - gox333】开始生成");
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The file lives in the app cache directory. Other apps reach it only through the content
        // URI built in newContentIntent, so that directory must be covered by the provider's path
        // configuration.
        File gpxFile = new File(context.getCacheDir(), fileName + ".gpx");
        DeviceLogger.info("【saveLocationsToGPX - gox3444】开始生成");
        try (FileOutputStream fos = new FileOutputStream(gpxFile)) {
            fos.write(gpxContent.toString().getBytes());
            fos.flush();
            // The chooser opens two seconds after the write, on the main thread. An IOException
            // from the write or flush skips the timer, so no chooser appears and the trace is only
            // printed.
            Observable.timer(2,TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                newContentIntent(context,gpxFile.getAbsolutePath());
            });
            System.out.println("GPX文件保存成功: " + gpxFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private static void newContentIntent(Context context, String pas) {
        // getUriForFile throws IllegalArgumentException if the file is not under a path configured
        // for this authority, so the authority string must match the provider declared for the
        // app.
        Uri fileUri = FileProvider.getUriForFile(context, "com.prisavan.hawofit.fileprovider",
                new File(pas));
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        shareIntent.setType("*/*");
        Intent chooserIntent = Intent.createChooser(shareIntent, context.getResources().getText(R.string.device_ui_module_music_zip_now));
        // NEW_TASK lets the chooser start even when the given Context is not an activity.
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addFlags(1);
        context.startActivity(chooserIntent);
    }

    static class Location {
        double latitude;
        double longitude;
        double elevation;
        String time;

        Location(double latitude, double longitude, double elevation, String time) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.elevation = elevation;
            this.time = time;
        }
    }
}
