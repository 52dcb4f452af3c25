/*
 * Generates QuickJS code for a linklabel that shows two text values side by side with a separator.
 * start() creates and styles the label, sets its fixed font and colour, and, when a value type is
 * set, fills slot 1 from the main value and slot 2 from the second value type. It subscribes to
 * both so either change refreshes both texts. resume() reapplies the last texts stored in script
 * variables without reading the values again.
 */
package com.prisavan.watchface.qjs.widgets;

import android.graphics.Color;
import android.graphics.Paint;

import com.prisavan.watchface.qjs.Dependence;

import java.util.Locale;

public class LinkTextWidget extends TextWidget {

    /**
     * Separator passed to set_sep; an empty string skips that call.
     */
    private String linkSymbol = "%";
    private int contentDisplayType = 3;
    /**
     * Value type for the right-hand text; -1 by default, and that -1 is still written into the
     * script when only the main value type is set.
     */
    private int secondValueType = -1;
    private String secondText = "";
    private int secondValue = -1;
    public LinkTextWidget() {
        dependence = new Dependence("linklabel", "linklabel.js");
    }
    @Override
    public String start() {
        StringBuilder qjsCode = new StringBuilder("\n");
        String varName = "this.linktxt" + getJsVarName();
        qjsCode
                .append("\t\t").append(varName).append(" = new linklabel(this.root());\n")
                .append("\t\t").append(varName).append(".set_long_mode(5);\n")
                .append("\t\t").append(varName).append(".set_items(3);\n")
                .append("\t\t").append(varName).append(".set_pos(").append(getLocation().x).append(",").append(getLocation().y).append(");\n")
                .append("\t\t").append(varName).append(".set_size(").append(getSize().getWidth()).append(",").append(getSize().getHeight()).append(");\n");
        // Same mapping as the other text widgets: LEFT 0, RIGHT 2, anything else 1.
        int align = getAlignment() == Paint.Align.LEFT ? 0 : getAlignment() == Paint.Align.RIGHT ? 2 : 1;
        // Each channel is written as unpadded lowercase hex, so colour 0xFF3366CC yields
        // lv.color_make(0x33,0x66,0xcc), and a channel of 5 becomes 0x5.
        String colorR = "0x" + Integer.toHexString(Color.red(getColor()));
        String colorG = "0x" + Integer.toHexString(Color.green(getColor()));
        String colorB = "0x" + Integer.toHexString(Color.blue(getColor()));
        // Locale.ENGLISH keeps the formatted text independent of the device locale.
        String color = String.format(Locale.ENGLISH,"lv.color_make(%s,%s,%s)", colorR, colorG, colorB);
        qjsCode
                .append("\t\t").append(varName).append(".set_align(").append(align).append(");\n")
                .append("\t\t").append(varName).append(".set_fixed_font(").append(getFontSize()).append(", ").append(color).append(", \"").append(getFontFamily()).append("\", 0);\n");
        if(!getLinkSymbol().isEmpty()) {
            qjsCode.append("\t\t").append(varName).append(".set_sep(\"").append(getLinkSymbol()).append("\");\n");
        }
        // A negative main value type leaves both text slots empty and unbound.
        if(getValueType() >= 0) {
            String valNameL = "this.ltext_l_" + getJsVarName();
            String valNameR = "this.ltext_r_" + getJsVarName();
            // Slot 1 tracks the main value through data_bind, and slot 2 tracks the second value
            // type through bind. The bind callback re-reads both values, so a change to the second
            // value refreshes both sides.
            qjsCode.append(String.format(Locale.ENGLISH,"\t\t%s = lv.app_db_get_val_text(%s);\n", valNameL, getValueType()))
                    .append(String.format(Locale.ENGLISH,"\t\t%s.set_text(1, %s);\n", varName, valNameL))
                    .append(String.format(Locale.ENGLISH,"\t\t%s = lv.app_db_get_val_text(%s);\n", valNameR, getSecondValueType()))
                    .append(String.format(Locale.ENGLISH,"\t\t%s.set_text(2, %s);\n", varName, valNameR))
                    .append(String.format(Locale.ENGLISH,"\t\t%s.data_bind(%s);\n", varName, getValueType()))
                    .append(String.format(Locale.ENGLISH,"\t\t%s.bind(%s, function(idx, val) {\n", varName, getSecondValueType()))
                    .append(String.format(Locale.ENGLISH,"\t\t\t%s = lv.app_db_get_val_text(%s);\n", valNameL, getValueType()))
                    .append(String.format(Locale.ENGLISH,"\t\t\t%s.set_text(1, %s);\n", "this", valNameL))
                    .append(String.format(Locale.ENGLISH,"\t\t\t%s = lv.app_db_get_val_text(%s);\n", valNameR, getSecondValueType()))
                    .append(String.format(Locale.ENGLISH,"\t\t\t%s.set_text(2, %s);\n", "this", valNameR))
                    .append("\t\t});\n");
        }

        return qjsCode.toString();
    }

    @Override
    public String resume() {
        String varName = "this.linktxt" + getJsVarName();
        String valNameL = "this.ltext_l_" + getJsVarName();
        String valNameR = "this.ltext_r_" + getJsVarName();
        // Uses the stored script variables as they are, so it shows the texts from the last read
        // rather than fresh values, and needs start() to have defined them.
        return String.format(Locale.ENGLISH,"\t\t%s.set_text(1, %s);\n", varName, valNameL)
                 + String.format(Locale.ENGLISH,"\t\t%s.set_text(2, %s);\n", varName, valNameR);
    }

    @Override
    public LinkTextWidget copy() {
        // Every field is copied, including the second-value settings.
        LinkTextWidget widget = new LinkTextWidget();
        widget.setLocation(getLocation());
        widget.setSize(getSize());
        widget.setValueType(getValueType());
        widget.setAlignment(getAlignment());
        widget.setColor(getColor());
        widget.setFontFamily(getFontFamily());
        widget.setFontSize(getFontSize());
        widget.setLinkSymbol(getLinkSymbol());
        widget.setContentDisplayType(getContentDisplayType());
        widget.setSecondValueType(getSecondValueType());
        widget.setSecondText(getSecondText());
        widget.setSecondValue(getSecondValue());
        return widget;
    }

    public String getLinkSymbol() {
        return linkSymbol;
    }

    public void setLinkSymbol(String linkSymbol) {
        this.linkSymbol = linkSymbol;
    }

    public int getContentDisplayType() {
        return contentDisplayType;
    }

    public void setContentDisplayType(int contentDisplayType) {
        this.contentDisplayType = contentDisplayType;
    }

    public int getSecondValueType() {
        return secondValueType;
    }

    public void setSecondValueType(int secondValueType) {
        this.secondValueType = secondValueType;
    }

    public String getSecondText() {
        return secondText;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }

    public int getSecondValue() {
        return secondValue;
    }

    public void setSecondValue(int secondValue) {
        this.secondValue = secondValue;
    }
}
