/*
 * Generates QuickJS code for an idximg that shows one image from a prefixed set, selected by an
 * enum value from the app database. start() creates and places it, sets the image path prefix and,
 * when a value type is set, selects the current entry and binds a callback to reselect it on
 * change. resume() repeats the read and selection.
 */
package com.prisavan.watchface.qjs.widgets;

import android.graphics.Bitmap;

import com.prisavan.watchface.qjs.Dependence;

import java.util.List;
import java.util.Map;

public class OptionWidget extends ValueWidget {
    /**
     * Joined to this.path() in the script to form the image prefix given to idximg.
     */
    private String imagePrefix;
    private Map<String, Bitmap> images;
    private List<String> imagePaths;
    private int maxCount;
    public OptionWidget() {
        // Records the idximg module and its idximg.js file as the dependence of the code this
        // widget generates.
        dependence = new Dependence("idximg", "idximg.js");
    }
    @Override
    public String start() {
        StringBuilder qjsCode = new StringBuilder("\n");
        String varName = "this.option" + getJsVarName();
        qjsCode
                .append("\t\t").append(varName).append(" = new idximg(this.root());\n")
                .append("\t\t").append(varName).append(".set_pos(").append(getLocation().x).append(",").append(getLocation().y).append(");\n")
                .append("\t\t").append(varName).append(".prefix(this.path() + \"").append(getImagePrefix()).append("\");\n");
        // With a negative value type the widget is only created and placed, and nothing is
        // selected.
        if(getValueType() >= 0) {
            String nameVal = "this.pe_" + getJsVarName();
            // The enum value goes straight to select, so the value read is used as the image
            // index. The callback repeats the read and selects through this.
            qjsCode
                    .append("\t\t").append(nameVal).append(" = lv.app_db_get_val_enum(").append(getValueType()).append(");\n")
                    .append("\t\t").append(varName).append(".select(").append(nameVal).append(");\n")
                    .append("\t\t").append(varName).append(".bind(").append(getValueType()).append(", function(idx, val) {\n")
                    .append("\t\t\t").append(nameVal).append(" = lv.app_db_get_val_enum(").append(getValueType()).append(");\n")
                    .append("\t\t\t").append("this.select(").append(nameVal).append(");\n")
                    .append("\t\t});\n");
        }
        return qjsCode.toString();
    }

    @Override
    public String resume() {
        String varName = "this.option" + getJsVarName();
        String nameVal = "this.pe_" + getJsVarName();
        // Same guard as start(): without a value type, the script variable was never assigned, so
        // nothing is emitted.
        if(getValueType() < 0) {
            return "";
        }
        return "\t\t" + nameVal + " = lv.app_db_get_val_enum(" + getValueType() + ");\n" +
                "\t\t" + varName + ".select(" + nameVal + ");\n";
    }

    @Override
    public OptionWidget copy() {
        // Maps and lists are shared with the source widget, because the setters keep the
        // references they receive.
        OptionWidget widget = new OptionWidget();
        widget.setLocation(getLocation());
        widget.setSize(getSize());
        widget.setValueType(getValueType());
        widget.setImagePrefix(getImagePrefix());
        widget.setImages(getImages());
        widget.setImagePaths(getImagePaths());
        widget.setMaxCount(getMaxCount());
        return widget;
    }

    public Map<String, Bitmap> getImages() {
        return images;
    }

    public void setImages(Map<String, Bitmap> images) {
        this.images = images;
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }
}
