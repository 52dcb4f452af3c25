/*
 * Generates QuickJS code that creates a static image at the widget's location, loading the .bin
 * file that matches the stored .png path. It also holds the image bitmap and path that
 * LineImageWidget and PointerWidget reuse through the protected fields.
 */
package com.prisavan.watchface.qjs.widgets;

import android.graphics.Bitmap;

import com.prisavan.watchface.qjs.Dependence;

public class SingleImageWidget extends ValueWidget {

    /**
     * Bitmap for the image; start() uses only the path, not this bitmap.
     */
    protected Bitmap image;
    protected String imagePath;
    protected int linkToApp;
    public SingleImageWidget() {
        // Subclasses replace this dependence in their own constructors.
        dependence = new Dependence("img", "img.js");
    }
    @Override
    public String start() {
        String varName = "this.img" + getJsVarName();
        // Every ".png" in the path becomes ".bin", and the result is quoted and joined to
        // this.path() when the script runs.
        String pathCode = "this.path() + \"" + getImagePath().replace(".png", ".bin") + "\"";
        String code1 = "\t\t"+varName+" = new img(this.root());\n";
        String code2 = "\t\t"+varName+".set_src("+pathCode+");\n";
        String code3 = "\t\t"+varName+".set_pos("+getLocation().x+","+getLocation().y+");\n";
        // The leading newline separates this block from the script code before it.
        return "\n"+code1+code2+code3;
    }

    @Override
    public Widget copy() {
        // The copy shares the same bitmap object as the source.
        SingleImageWidget widget = new SingleImageWidget();
        widget.setLocation(getLocation());
        widget.setSize(getSize());
        widget.setValueType(getValueType());
        widget.setImage(getImage());
        widget.setImagePath(getImagePath());
        return widget;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public int getLinkToApp() {
        return linkToApp;
    }

    public void setLinkToApp(int linkToApp) {
        this.linkToApp = linkToApp;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
