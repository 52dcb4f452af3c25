/*
 * Generates JavaScript for a gif object. start picks an .agif or .gif source depending on
 * lv.get_agif_support(), derives a .bin path from the PNG preview path, and opens the animation at
 * the widget's location. pause, resume and stop emit the matching anim calls. A null gif file
 * turns off all output: start returns null and the other three return an empty string.
 */
package com.prisavan.watchface.qjs.widgets;

import android.graphics.Bitmap;

import com.prisavan.watchface.qjs.Dependence;

import java.io.File;

public class GifWidget extends ValueWidget {

    //Gif文件
    private File gif;
    //Gif预览图
    private Bitmap gifPreview;
    //Gif文件路径
    private String gifPath;
    //Gif预览图路径
    private String gifPreviewPath;

    public GifWidget() {
        this.dependence = new Dependence("gif", "gif.js");
    }

    @Override
    public String start() {

        if (gif == null) {
            return null;
        }

        String jsname = "this.gif" + getJsVarName();

        String gif_src = jsname + "_src";
        String gif_ff_src = jsname + "_ff_src";
        // Both extensions are stripped, e.g. "cat.gif" and "cat.agif" each give "cat"; replace
        // removes every occurrence, not only a suffix.
        String gifFileName = getGifPath().replace(".gif", "").replace(".agif", "");
        String _str = "";
        // _str holds both branch bodies and the closing brace. It is built first and then placed
        // after the opening if line below, so the emitted script reads: if (support) { src =
        // "...agif" } else { src = "...gif" }.
        _str += "\t\t\t" + gif_src + " = this.path() + \"" + gifFileName + ".agif\";\n";
        _str += "\t\t} else {\n";
        _str += "\t\t\t" + gif_src + " = this.path() + \"" + gifFileName + ".gif\";\n";
        _str += "\t\t}\n";
        String tmp = "\n\t\tif (lv.get_agif_support()) {\n" + _str;
        // The preview path swaps ".png" for ".bin", e.g. "cat_prev.png" becomes "cat_prev.bin".
        tmp += "\t\t" + gif_ff_src + " = this.path() + \"" + getGifPreviewPath().replace(".png", ".bin") + "\";";

        String jsStr = tmp + "\n";


        jsStr += "\t\t" + jsname + " = new gif(this.root());\n";

        // Both source variables are assigned earlier in the emitted script, so they exist when
        // anim_open runs.
        jsStr += "\t\t" + jsname + ".anim_open(" + gif_src + ", " + gif_ff_src + ", " + getLocation().x + ", " + getLocation().y + ", 0, 80);\n";


        return jsStr;
    }

    @Override
    public String pause() {
        String jsStr = "";
        if (gif == null) {
            return jsStr;
        }
        String jsname = "this.gif" + getJsVarName();
        jsStr += "\t\t" + jsname + ".anim_pause();\n";
        return jsStr;
    }

    @Override
    public String resume() {
        String jsStr = "";
        if (gif == null) {
            return jsStr;
        }
        String jsname = "this.gif" + getJsVarName();
        jsStr += "\t\t" + jsname + ".anim_resume();\n";
        return jsStr;
    }

    @Override
    public String stop() {
        String jsStr = "";
        if (gif == null) {
            return jsStr;
        }
        String jsname = "this.gif" + getJsVarName();
        jsStr += "\t\t" + jsname + ".anim_close();\n";
        return jsStr;
    }

    //拷贝对象
    @Override
    public GifWidget copy() {
        GifWidget widget = new GifWidget();
        widget.setLocation(getLocation());
        widget.setSize(getSize());
        widget.setValueType(getValueType());
        widget.setGif(getGif());
        widget.setGifPreview(getGifPreview());
        widget.setGifPath(getGifPath());
        widget.setGifPreviewPath(getGifPreviewPath());
        return widget;
    }

    public File getGif() {
        return gif;
    }

    public void setGif(File gif) {
        this.gif = gif;
    }

    public Bitmap getGifPreview() {
        return gifPreview;
    }

    public void setGifPreview(Bitmap gifPreview) {
        this.gifPreview = gifPreview;
    }

    public String getGifPath() {
        return gifPath;
    }

    public void setGifPath(String gifPath) {
        this.gifPath = gifPath;
    }

    public String getGifPreviewPath() {
        return gifPreviewPath;
    }

    public void setGifPreviewPath(String gifPreviewPath) {
        this.gifPreviewPath = gifPreviewPath;
    }
}
