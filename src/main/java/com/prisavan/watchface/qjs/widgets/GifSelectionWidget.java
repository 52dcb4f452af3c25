/*
 * Generates JavaScript for an idxanimimg that shows one of a numbered set of images. start sets
 * the playback mode, position, and image prefix with its count. When the value type is not
 * negative, it selects an image by the enum value from lv.app_db_get_val_enum, opens the animation
 * with the start delay and interval, and binds a callback that reselects on change. pause and stop
 * always emit anim_pause and anim_close; resume emits a reselect and anim_resume only for a
 * non-negative value type.
 */
package com.prisavan.watchface.qjs.widgets;

import com.prisavan.watchface.qjs.Dependence;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class GifSelectionWidget extends ValueWidget {
    /**
     * The start delay and play interval are the two anim_open arguments; they default to 400 and
     * 0.
     */
    private int startDelay = 400;
    private int playInterval;
    private int maxCount;
    private boolean loop = false;
    private String imagePrefix;
    private List<File> gifs;
    private List<String> gifPaths;


    public GifSelectionWidget() {
        this.dependence = new Dependence("idxanimimg", "idxanimimg.js");
    }

    @Override
    public String start() {
        String jsStr = "\n";
        String jsname = "this.gifoption" + getJsVarName();
        jsStr += "\t\t" + jsname + " = new idxanimimg(this.root());\n";
        // loop true gives playback mode 1, and false gives 0.
        jsStr += String.format(Locale.ENGLISH, "\t\t%s.playback_mode(%d);\n", jsname, isLoop() ? 1 : 0);
        jsStr += "\t\t" + jsname + ".set_pos(" + getLocation().x + "," + getLocation().y + ");\n";
        // The prefix is placed unescaped inside a JavaScript string literal, e.g. prefix "sel_"
        // with maxCount 5 gives prefix(this.path() + "sel_", 5).
        jsStr += "\t\t" + jsname + ".prefix(this.path() + \"" + getImagePrefix() + "\", " + getMaxCount() + ");\n";

        if (getValueType() >= 0) {
            String ppname = "this.gpe_" + getJsVarName();
            jsStr += String.format(Locale.ENGLISH, "\t\t%s = lv.app_db_get_val_enum(%d);\n", ppname, getValueType());
            jsStr += String.format(Locale.ENGLISH, "\t\t%s.select(%s);\n", jsname, ppname);
            // anim_open is emitted only inside this branch, so a widget with a negative value type
            // never opens its animation.
            jsStr += String.format(Locale.ENGLISH, "\t\t%s.anim_open(%d, %d);\n", jsname, getStartDelay(), getPlayInterval());
            jsStr += String.format(Locale.ENGLISH, "\t\t%s.bind(%d, function(idx, val)", jsname, getValueType());
            jsStr += " {\n";
            jsStr += String.format(Locale.ENGLISH, "\t\t\t%s = lv.app_db_get_val_enum(%d);\n", ppname, getValueType());
            // 回调内部通过 this 引用控件自身
            jsStr += String.format(Locale.ENGLISH, "\t\t\t%s.select(%s);\n", "this", ppname);
            jsStr += "\t\t});\n";
        }

        return jsStr;
    }

    @Override
    public String pause() {
        String jsStr = "";
        String jsname = "this.gifoption" + getJsVarName();
        jsStr += "\t\t" + jsname + ".anim_pause();\n";
        return jsStr;
    }

    @Override
    public String resume() {
        String jsStr = "";
        String jsname = "this.gifoption" + getJsVarName();
        String ppname = "this.gpe_" + getJsVarName();
        // A negative value type emits nothing here, not even anim_resume, which matches start
        // never opening the animation.
        if (getValueType() < 0) {
            return jsStr;
        }

        jsStr += String.format(Locale.ENGLISH, "\t\t%s = lv.app_db_get_val_enum(%d);\n", ppname, getValueType());
        jsStr += String.format(Locale.ENGLISH, "\t\t%s.select(%s);\n", jsname, ppname);

        jsStr += "\t\t" + jsname + ".anim_resume();\n";
        return jsStr;
    }

    @Override
    public String stop() {
        String jsStr = "";
        String jsname = "this.gifoption" + getJsVarName();
        jsStr += "\t\t" + jsname + ".anim_close();\n";
        return jsStr;
    }


    //拷贝对象
    @Override
    public GifSelectionWidget copy() {
        GifSelectionWidget widget = new GifSelectionWidget();
        widget.setLocation(getLocation());
        widget.setSize(getSize());
        widget.setValueType(getValueType());
        // The lists are assigned by reference, so the copy and the original share the same List
        // instances.
        widget.setGifs(getGifs());
        widget.setGifPaths(getGifPaths());
        widget.setStartDelay(getStartDelay());
        widget.setPlayInterval(getPlayInterval());
        widget.setMaxCount(getMaxCount());
        widget.setLoop(isLoop());
        widget.setImagePrefix(getImagePrefix());
        return widget;
    }

    public int getStartDelay() {
        return startDelay;
    }

    public void setStartDelay(int startDelay) {
        this.startDelay = startDelay;
    }

    public int getPlayInterval() {
        return playInterval;
    }

    public void setPlayInterval(int playInterval) {
        this.playInterval = playInterval;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    public List<File> getGifs() {
        return gifs;
    }

    public void setGifs(List<File> gifs) {
        this.gifs = gifs;
    }

    public List<String> getGifPaths() {
        return gifPaths;
    }

    public void setGifPaths(List<String> gifPaths) {
        this.gifPaths = gifPaths;
    }
}
