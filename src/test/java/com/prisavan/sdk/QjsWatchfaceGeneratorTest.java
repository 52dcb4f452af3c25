/*
 * Builds a Watchface from widgets and checks the generated output. makeZip writes a zip whose
 * entries are read back into a map from name to bytes. The .js entry must hold the app class named
 * after the face, plus the img and pointer constructions, and at least one .bin entry must exist.
 * The second test calls toQjs(false) directly, with no zip, to check the script produced for a
 * plain TextWidget.
 */
package com.prisavan.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Size;

import com.prisavan.watchface.Callback;
import com.prisavan.watchface.qjs.Watchface;
import com.prisavan.watchface.qjs.widgets.PointerWidget;
import com.prisavan.watchface.qjs.widgets.SingleImageWidget;
import com.prisavan.watchface.qjs.widgets.TextWidget;
import com.prisavan.watchface.qjs.widgets.Widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** A watch-face package (script plus image bins, zipped) is generated from a widget list. */
@RunWith(RobolectricTestRunner.class)
public class QjsWatchfaceGeneratorTest {

    @Test
    public void widgetListBecomesScriptAndImagesInAZip() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888);
        // Filling with an opaque solid colour gives the bitmap real pixel data. The same bitmap
        // serves as the image, the hand and the thumbnail.
        bitmap.eraseColor(0xff3366cc);

        SingleImageWidget image = new SingleImageWidget();
        image.setImage(bitmap);
        image.setLocation(new Point(10, 20));
        image.setSize(new Size(20, 40));
        PointerWidget hand = new PointerWidget();
        hand.setImage(bitmap);
        // The value type passes straight through: the script must contain
        // lv.app_db_get_val_percent(153).
        hand.setValueType(153);
        hand.setCenterPoint(new Point(233, 233));
        hand.setRotationCenterPoint(new Point(3, 30));

        Watchface face = new Watchface();
        face.setName("Demo");
        face.setWidth(466);
        face.setHeight(466);
        face.setThumbnail(bitmap);
        List<Widget> widgets = new ArrayList<>();
        widgets.add(image);
        widgets.add(hand);
        face.setWidgetList(widgets);

        // One-element arrays let the anonymous Callback hand back the zip file and the error code.
        // The error stays 0 until onError sets it, and the wait loop treats any non-zero value as
        // finished.
        final File[] zip = new File[1];
        final int[] error = {0};
        face.makeZip(RuntimeEnvironment.getApplication(), new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code) {
                error[0] = code;
            }

            @Override
            public void onZipCompleted(File zipFile) {
                zip[0] = zipFile;
            }
        });
        // Each of up to 100 rounds sleeps 20 ms of real time and then advances the main looper by
        // 50 ms. This covers work done on another thread as well as callbacks posted to the main
        // thread. The loop ends once a zip or a non-zero error has arrived.
        for (int i = 0; i < 100 && zip[0] == null && error[0] == 0; i++) {
            Thread.sleep(20);
            WatchProtocolTest.idle(50);
        }
        assertNotNull("error " + error[0], zip[0]);

        Map<String, byte[]> entries = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip[0]))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                entries.put(e.getName(), out.toByteArray());
            }
        }
        String script = null;
        // Any entry ending in .js is taken as the script. If there are several such entries, the
        // last one the HashMap iterates wins, and that order is not fixed.
        for (Map.Entry<String, byte[]> e : entries.entrySet()) {
            if (e.getKey().endsWith(".js")) script = new String(e.getValue(), "UTF-8");
        }
        assertNotNull(entries.keySet().toString(), script);
        assertTrue(script, script.contains("class JW_Demo extends app"));
        assertTrue(script, script.contains("new img(this.root())"));
        assertTrue(script, script.contains("new pointer(this.root())"));
        assertTrue(script, script.contains("lv.app_db_get_val_percent(153)"));
        assertTrue(entries.keySet().toString(), entries.keySet().toString().contains(".bin"));
    }

    @Test
    public void fixedLabelKeepsItsTextOnResume() {
        TextWidget label = new TextWidget();
        label.setLocation(new Point(10, 20));
        label.setSize(new Size(200, 40));
        Watchface face = new Watchface();
        face.setName("Demo");
        List<Widget> widgets = new ArrayList<>();
        widgets.add(label);
        face.setWidgetList(widgets);

        String script = face.toQjs(false);
        assertTrue(script, script.contains("new label(this.root())"));
        // A TextWidget with no value type set must not read lv.app_db_get_val_text(-1). That way
        // its text stays as it was created when the face resumes.
        assertFalse(script, script.contains("lv.app_db_get_val_text(-1)"));
    }
}
