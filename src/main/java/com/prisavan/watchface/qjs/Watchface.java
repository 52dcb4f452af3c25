/*
 * Models a watch face made of widgets, with an optional AOD face held in aod, and turns it into a
 * script and a zip package. toQjs gathers the import lines and each widget's lifecycle fragments
 * into one generated class. makeZip runs ZipTask on a background thread. The task writes the image
 * files and records their names on the widgets, then writes the scripts and packages the
 * directory. Results and errors come back to the Callback through main-thread handlers.
 */
package com.prisavan.watchface.qjs;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.prisavan.watchface.Callback;
import com.prisavan.watchface.qjs.utils.FileUtils;
import com.prisavan.watchface.qjs.widgets.GifWidget;
import com.prisavan.watchface.qjs.widgets.GroupWidget;
import com.prisavan.watchface.qjs.widgets.LineImageWidget;
import com.prisavan.watchface.qjs.widgets.OptionWidget;
import com.prisavan.watchface.qjs.widgets.PointerWidget;
import com.prisavan.watchface.qjs.widgets.SequenceImageWidget;
import com.prisavan.watchface.qjs.widgets.SingleImageWidget;
import com.prisavan.watchface.qjs.widgets.Widget;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Watchface implements Qjs {

    private long id;
    private String name;
    private int width;
    private int height;
    /**
     * Order matters: a widget's list position becomes its variable name and part of its exported
     * file names.
     */
    private List<Widget> widgetList;
    private Bitmap thumbnail;
    /**
     * The AOD variant, itself a Watchface. ZipTask exports and scripts it alongside this face, and
     * its own isAOD is used for its image files.
     */
    private Watchface aod;
    /**
     * Passed to FileUtils.exportBin for this face's files. toQjs uses its own argument instead, so
     * this field does not choose the class prefix.
     */
    private boolean isAOD;
    /**
     * Main-thread handler that ZipTask uses to report errors.
     */
    private final Handler defaultHandler;

    public Watchface(){
        isAOD = false;
        defaultHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns at once, and the outcome arrives later on the main thread through onZipCompleted or
     * onError. Each call creates its own task and thread.
     */
    public void makeZip(Context context,Callback callback){
        new ZipTask(context,callback).start();
    }


    /**
     * Emits the import lines, then a class named AOD_ or JW_ plus the name that extends app, then
     * a globalThis assignment under the same name. With name "demo" and isAOD false, the text
     * holds class JW_demo extends app with super(1) and ends with globalThis.JW_demo = JW_demo;.
     * widgetList must be non-null.
     */
    @Override
    public String toQjs(boolean isAOD) {

        Function start = new Function("start");
        Function pause = new Function("pause");
        Function resume = new Function("resume");
        Function refresh = new Function("refresh");
        Function stop = new Function("stop");

        // The dedupe key is the module, plus _name when a name is set, for example app_x. Only the
        // first widget's Dependence for a key is kept, and these follow the base imports in widget
        // order.
        Map<String,Dependence> depences = new HashMap<>();
        List<Dependence> base = Dependence.baseDependences();
        List<Dependence> dependenceList = new ArrayList<>();
        dependenceList.addAll(base);
        for (int i = 0; i < getWidgetList().size(); i++) {
            Widget w = getWidgetList().get(i);
            String key = w.getDependence().getModule();
            if(w.getDependence().getName() != null) {
                key = key +"_"+w.getDependence().getName();
            }
            if (!depences.containsKey(key)) {
                depences.put(key,w.getDependence());
                dependenceList.add(w.getDependence());
            }
        }

        List<String> rs = new ArrayList<>();
        for (Dependence dep: dependenceList) {
            rs.add(dep.toQjs(isAOD));
        }

        String depStr = String.join("\n",rs);
        // The import text is already joined, so emptying the list returned by baseDependences
        // affects nothing used later.
        base.clear();

        StringBuilder sb = new StringBuilder();

        String pre = isAOD ? "AOD_" : "JW_";
        // super argument: 1 for the normal face, 0 for the AOD face
        sb.append("class ").append(pre).append(getName()).append(" extends app {\n\tconstructor() {\n")
        .append(String.format(Locale.ENGLISH,"\t\tsuper(%d);\n",isAOD ? 0 : 1))
        .append("\t}\n");

        StringBuilder refreshStatement = new StringBuilder();
        StringBuilder startStatement = new StringBuilder();
        StringBuilder resumeStatement = new StringBuilder();
        StringBuilder pauseStatement = new StringBuilder();
        StringBuilder stopStatement = new StringBuilder();
        // pause always starts with this.task(), so the pause method is emitted even when no widget
        // contributes to it.
        pauseStatement.append("\t\tthis.task();\n");
        for (Widget itemWidget :
                getWidgetList()) {
            // Sets each widget's variable name to its list position before its fragments are read.
            itemWidget.setJsVarName(String.valueOf(getWidgetList().indexOf(itemWidget)));
            // Each lifecycle method is called twice per widget, once for the null test and once to
            // append, so this relies on it returning the same text both times. A null fragment is
            // skipped.
            if(itemWidget.refresh() != null) {
                refreshStatement.append(itemWidget.refresh());
            }
            if(itemWidget.start() != null) {
                startStatement.append(itemWidget.start());
            }
            if(itemWidget.resume() != null) {
                resumeStatement.append(itemWidget.resume());
            }
            if(itemWidget.pause() != null) {
                pauseStatement.append(itemWidget.pause());
            }
            if(itemWidget.stop() != null) {
                stopStatement.append(itemWidget.stop());
            }
        }

        // refresh, resume and stop are emitted only when some widget contributed text. start is
        // always emitted, even with an empty body.
        if(refreshStatement.length() > 0 ) {
            refresh.setBody(refreshStatement.toString());
            sb.append(refresh.toQjs(isAOD)).append("\n");
        }

        start.setBody(startStatement.toString());
        sb.append("\t").append(start.toQjs(isAOD)).append("\n");
        if(resumeStatement.length() > 0) {
            resume.setBody(resumeStatement.toString());
            sb.append("\t").append(resume.toQjs(isAOD)).append("\n");
        }
        if(pauseStatement.length() > 0) {
            pause.setBody(pauseStatement.toString());
            sb.append("\t").append(pause.toQjs(isAOD)).append("\n");
        }
        if(stopStatement.length() > 0) {
            stop.setBody(stopStatement.toString());
            sb.append("\t").append(stop.toQjs(isAOD)).append("\n");
        }

        sb.append("}\n");

        sb.append("globalThis.").append(pre).append(getName()).append(" = ").append(pre).append(getName()).append(";\n");
        StringBuilder result = new StringBuilder();
        // The imports come first, one per line, ahead of the class.
        result.append(depStr).append("\n");
        result.append(sb).append("\n");
        return result.toString();
    }


    /**
     * Size, thumbnail, aod, name and id are carried over, with thumbnail and aod as the same
     * references, and each widget is copied through its own copy(). isAOD is not set, so the copy
     * keeps false from the constructor. widgetList must be non-null.
     */
    public Watchface copy(){
        Watchface ws = new Watchface();
        ws.setWidth(this.getWidth());
        ws.setHeight(this.getHeight());
        ws.setThumbnail(this.getThumbnail());
        ws.setAod(this.getAod());
        ws.setName(this.getName());
        ws.setId(this.getId());

        List<Widget> rs = new ArrayList<>();
        for (int i = 0; i < getWidgetList().size(); i++) {
            rs.add(getWidgetList().get(i).copy());
        }
        ws.setWidgetList(rs);
        return ws;
    }

    /**
     * The background job behind makeZip. A failing step reports an error code through
     * callbackError, and in run it then returns early.
     */
    private class ZipTask implements Runnable{
        private final Context context;
        private Callback callback;
        /**
         * Each task has its own single-thread executor. start shuts it down right after
         * submitting, so the thread ends when run finishes, and a second start is rejected.
         */
        private final Executor executor = Executors.newSingleThreadExecutor();
        private final Handler handler = new Handler(Looper.getMainLooper());


        public ZipTask(Context context, Callback callback){
            this.context = context;
            this.callback = callback;
        }

        /**
         * The steps run in order: temp directory, thumbnail check, thumb.bin, image files for this
         * face and its AOD face, scripts, zip. Image files are exported before toQjs, so the
         * widgets already carry their file names when the scripts are built. Errors inside
         * exportBinFiles do not stop this method. The later completion post then finds callback
         * already null and is dropped, because both posts run in order on the main looper.
         */
        @Override
        public void run() {


            boolean isCreatedDir = FileUtils.createQjsTmpDir(getName(),context);
            if(!isCreatedDir){
                callbackError(com.prisavan.watchface.Error.CREATE_DIR_ERROR.getValue());
                return;
            }

            // A missing thumbnail is only found after the directory has been created.
            if(thumbnail == null){
                callbackError(com.prisavan.watchface.Error.MISSING_THUMNAIL.getValue());
                return;
            }

            // 保存略缩图
            FileUtils.exportBin(thumbnail, isAOD, false, "thumb.bin", getName(),context);

            Watchface normal = Watchface.this;
            exportBinFiles(normal,context);
            if(normal.getAod() != null) {
                exportBinFiles(normal.getAod(),context);
            }

            // The normal face always gets the JW_ prefix and the AOD face gets AOD_, whatever
            // their isAOD fields hold.
            String normalQjs = normal.toQjs(false);
            String aodQjs = "";
            if(normal.getAod() != null) {
                aodQjs = normal.getAod().toQjs(true);
            }

            // the AOD script is only written together with the normal one
            if(normalQjs != null && !normalQjs.isEmpty()) {
                FileUtils.writeMainJS(normalQjs, false, normal.getName(), context);
                if(aodQjs != null && !aodQjs.isEmpty()) {
                    FileUtils.writeMainJS(aodQjs, true, normal.getName(), context);
                }
            }

            // If packageQjs returns null, new File throws NullPointerException. The catch leaves
            // zipFile null, which reports ZIP_ERROR.
            String zip = FileUtils.packageQjs(normal.getName(),context);
            File zipFile = null;
            try {
                zipFile = new File(zip);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if(zipFile == null){
                callbackError(com.prisavan.watchface.Error.ZIP_ERROR.getValue());
                return;
            }

            // An effectively final copy for the anonymous Runnable.
            File finalZipFile = zipFile;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(callback != null) {
                        callback.onZipCompleted(finalZipFile);
                    }
                }
            });

        }


        /**
         * Names each non-null image after the widget's list index and type, records the name on
         * the widget, then writes all the files. A LineImageWidget at index 3 becomes
         * lineRes3.bin, and an OptionWidget at 2 with key on becomes option2_on.bin. A GroupWidget
         * at 5 with key 26 becomes group5_1a.bin, with the key in hex. A SequenceImageWidget at 1
         * with twelve images gives seq1_00.bin to seq1_11.bin, and a GifWidget at 4 gives
         * gif4.agif and gif4_ff.bin.
         */
        private void exportBinFiles(Watchface normal,Context context) {
            Map<String, Bitmap> mapping = new HashMap<>();
            Map<String, File> gifMapping = new HashMap<>();

            if (normal.getWidgetList() != null) {
                for (int i = 0; i < normal.getWidgetList().size(); i++) {
                    Widget w = normal.getWidgetList().get(i);
                    // A widget is handled only by the first instanceof branch it matches, and
                    // types not listed export nothing.
                    if (w instanceof LineImageWidget) {
                        LineImageWidget lw = (LineImageWidget) w;
                        if (lw.getImage() != null) {
                            String key = "lineRes" + i + ".bin";
                            lw.setImagePath(key);
                            mapping.put(key, lw.getImage());
                        }
                    } else if (w instanceof PointerWidget) {
                        PointerWidget cw = (PointerWidget) w;
                        if (cw.getImage() != null) {
                            String key = "point"+ i +".bin";
                            cw.setImagePath(key);
                            mapping.put(key, cw.getImage());
                        }
                    } else if (w instanceof SingleImageWidget) {
                        SingleImageWidget iw = (SingleImageWidget) w;
                        if (iw.getImage() != null) {
                            String key = "img" + i + ".bin";
                            iw.setImagePath(key);
                            mapping.put(key, iw.getImage());
                        }
                    } else if (w instanceof OptionWidget) {
                        OptionWidget ow = (OptionWidget) w;
                        if (ow.getImages() != null) {
                            String prefix = "option" + i + "_";
                            List<String> keys = new ArrayList<>();
                            for (String st :
                                    ow.getImages().keySet()) {
                                String key = prefix + String.format(Locale.ENGLISH, "%s.bin", st);
                                Bitmap bitmap = ow.getImages().get(st);
                                keys.add(key);
                                mapping.put(key, bitmap);
                            }
                            ow.setImagePrefix(prefix);
                            ow.setImagePaths(keys);
                        }

                    } else if (w instanceof GroupWidget) {
                        GroupWidget gw = (GroupWidget) w;
                        if (gw.getImages() != null) {
                            String prefix = "group" + i + "_";
                            Map<Integer, String> keys = new HashMap<>();
                            for (Integer st :
                                    gw.getImages().keySet()) {
                                String key = prefix + String.format(Locale.ENGLISH, "%s.bin", Integer.toHexString(st));
                                Bitmap bitmap = gw.getImages().get(st);
                                keys.put(st, key);
                                mapping.put(key, bitmap);
                            }
                            gw.setImagePrefix(prefix);
                            gw.setImagePaths(keys);
                        }
                    } else if (w instanceof SequenceImageWidget) {
                        SequenceImageWidget sw = (SequenceImageWidget) w;
                        if (sw.getImages() != null) {
                            String prefix = "seq" + i + "_";
                            // %02d pads to two digits, so from index 100 the names have three
                            // digits. Only the prefix is stored on the widget, not the individual
                            // names.
                            for (int a = 0; a < sw.getImages().size(); a++) {
                                String key = prefix + String.format(Locale.ENGLISH,"%02d.bin",a);
                                Bitmap bitmap = sw.getImages().get(a);
                                mapping.put(key, bitmap);
                            }
                            sw.setImagePrefix(prefix);
                        }
                    } else if (w instanceof GifWidget) {
                        GifWidget gw = (GifWidget) w;
                        // Both the GIF file and its preview must be present, otherwise the widget
                        // is skipped and gets no paths.
                        if (gw.getGif() != null && gw.getGifPreview() != null) {
                            String agif = "gif" + i + ".agif";
                            String keyPreview = "gif" + i + "_ff.bin";
                            mapping.put(keyPreview, gw.getGifPreview());
                            gifMapping.put(agif, gw.getGif());

                            gw.setGifPath(agif);
                            gw.setGifPreviewPath(keyPreview);
                        }

                    }
                }
            }

            // The map is a HashMap, so the order in which files are written is unspecified. Of
            // these keys, only pointer keys start with point, and those are exported with the
            // pointer flag set.
            for (String key : mapping.keySet()) {
                Bitmap bitmap = mapping.get(key);
                boolean isPointer = key.startsWith("point");
                boolean isNormalSave = FileUtils.exportBin(bitmap,normal.isAOD(),isPointer, key, normal.getName(),context);
                if (!isNormalSave) {
                    callbackError(com.prisavan.watchface.Error.SAVE_BIN_FILE_ERROR.getValue());
                    // This leaves the whole method, so no GIFs are written after a bitmap fails.
                    return;
                }

            }

            // A failed GIF save reports an error and stops the loop. An IOException while reading
            // the file is printed, reported as an error, and also stops the loop.
            for (String key : gifMapping.keySet()) {
                File gif = gifMapping.get(key);
                byte[] gifByteBuffer;
                try {
                    gifByteBuffer = FileUtils.convertFileToByteArray(gif.getAbsolutePath());
                    boolean isNormalSave = FileUtils.exportBin(gifByteBuffer,normal.isAOD(),false, key, normal.getName(),context);
                    if (!isNormalSave) {
                        callbackError(com.prisavan.watchface.Error.SAVE_BIN_FILE_ERROR.getValue());
                        break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callbackError(com.prisavan.watchface.Error.SAVE_BIN_FILE_ERROR.getValue());
                    break;
                }
            }
        }
        /**
         * Runs the report on the main thread and clears callback after the first one. Only the
         * first error reaches the caller, and any later completion post is dropped.
         */
        private void callbackError(int type){
            defaultHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(callback != null) {
                        callback.onError(type);
                        callback = null;
                    }
                }
            });
        }

        /**
         * shutdown still lets the run that was already submitted finish.
         */
        public void start(){
            executor.execute(this);
            ((ExecutorService) executor).shutdown();
        }
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public List<Widget> getWidgetList() {
        return widgetList;
    }

    public void setWidgetList(List<Widget> widgetList) {
        this.widgetList = widgetList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Watchface getAod() {
        return aod;
    }

    public void setAod(Watchface aod) {
        this.aod = aod;
    }

    public boolean isAOD() {
        return isAOD;
    }

    public void setAOD(boolean AOD) {
        isAOD = AOD;
    }
}
