/*
 * Generates QuickJS code for a frame-sequence animation built from a set of prefixed images.
 * start() creates the seqframe, gives it the path prefix and frame count, picks the playback mode
 * and refresh timing, and shows frame 0. pause() and resume() emit the calls that stop and restart
 * the frame refresh. No value binding is generated, although a value type is stored and copied.
 */
package com.prisavan.watchface.qjs.widgets;

import android.graphics.Bitmap;

import com.prisavan.watchface.qjs.Dependence;

import java.util.List;

public class SequenceImageWidget extends ValueWidget {

    private List<Bitmap> images;
    private List<String> imagePaths;
    /**
     * Only the exact string "once" selects playback mode 2; any other value gives mode 1.
     */
    private String resMode = "once";
    private String imagePrefix;
    /**
     * Passed as the first refresh_open argument; defaults to 80, with a start delay of 0.
     */
    private int resInterval = 80;
    private int startDelay = 0;

    public SequenceImageWidget() {
        // Records the seqframe module and its seqframe.js file as the dependence of the code this
        // widget generates.
        dependence = new Dependence("seqframe", "seqframe.js");
    }

    @Override
    public String start() {
        StringBuilder qjsCode = new StringBuilder("\n");
        String imgName = "this.seq" + getJsVarName();
        // The prefix path is stored in its own script variable and passed to prefix by name.
        String prefPathName = "this.seqpath" + getJsVarName();
        String pathCode = "this.path() + \"" + getImagePrefix() + "\"";
        qjsCode
                .append("\t\t").append(prefPathName).append(" = ").append(pathCode).append(";\n")
                .append("\t\t").append(imgName).append(" = new seqframe(this.root());\n")
                .append("\t\t").append(imgName).append(".set_pos(").append(getLocation().x).append(",").append(getLocation().y).append(");\n")
                .append("\t\t").append(imgName).append(".prefix(").append(prefPathName).append(", ").append(imagePaths.size()).append(");\n")
                .append("\t\t").append(imgName).append(".playback_mode(").append(getResMode().equals("once") ? 2 : 1).append(");\n")
                .append("\t\t").append(imgName).append(".refresh_open(").append(getResInterval()).append(", ").append(getStartDelay()).append(");\n")
                .append("\t\t").append(imgName).append(".select(0);\n");
        return qjsCode.toString();
    }

    @Override
    public String pause() {
        String varName = "this.seq" + getJsVarName();
        // Uses the variable name from start(), so it only acts on a sequence that start() has
        // created.
        return "\t\t" + varName + ".refresh_pause();\n";
    }

    @Override
    public String resume() {
        String varName = "this.seq" + getJsVarName();
        return "\t\t" + varName + ".refresh_resume();\n";
    }

    @Override
    public Widget copy() {
        // Lists are shared with the source widget, because the setters store the references they
        // are given.
        SequenceImageWidget widget = new SequenceImageWidget();
        widget.setLocation(getLocation());
        widget.setSize(getSize());
        widget.setValueType(getValueType());
        widget.setImages(getImages());
        widget.setImagePaths(getImagePaths());
        widget.setResMode(getResMode());
        widget.setImagePrefix(getImagePrefix());
        widget.setResInterval(getResInterval());
        widget.setStartDelay(getStartDelay());
        return widget;
    }

    public List<Bitmap> getImages() {
        return images;
    }

    public void setImages(List<Bitmap> images) {
        this.images = images;
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    public String getResMode() {
        return resMode;
    }

    public void setResMode(String resMode) {
        this.resMode = resMode;
    }

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    public int getResInterval() {
        return resInterval;
    }

    public void setResInterval(int resInterval) {
        this.resInterval = resInterval;
    }

    public int getStartDelay() {
        return startDelay;
    }

    public void setStartDelay(int startDelay) {
        this.startDelay = startDelay;
    }
}
