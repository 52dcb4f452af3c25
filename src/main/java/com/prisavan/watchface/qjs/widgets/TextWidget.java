/*
 * Generates the JavaScript text for a watch-face label. start() emits code that creates the label
 * and sets its position, size, alignment, font and colour. When a value type is set, start() also
 * loads that value's text from the app database and binds a callback that reloads the text
 * whenever the value changes. resume() emits only the reload. Both methods build their variable
 * names from getJsVarName(), so the code from resume() updates the same this.txt… and this.text_…
 * fields that start() created.
 */
package com.prisavan.watchface.qjs.widgets;

import android.graphics.Color;
import android.graphics.Paint;

import com.prisavan.watchface.qjs.Dependence;

import java.util.Locale;

public class TextWidget extends ValueWidget {
    //对齐方式
    private Paint.Align alignment;
    //字体颜色
    private int color;
    //字体
    private String fontFamily;
    //字体大小
    private int fontSize;

    /**
     * Alignment is left null and colour is 0, so an unconfigured label comes out centred and black
     * with alpha ignored.
     */
    public TextWidget() {
        fontFamily = "HarmonyOS_Sans_SC_Regular";
        fontSize = 32;
        dependence = new Dependence("label", "label.js");
    }

    @Override
    public String start() {
        StringBuilder result = new StringBuilder("\n");
        //新建一个文本控件
        String txtVar = "this.txt" + getJsVarName();
        result.append("\t\t" + txtVar + " = new label(this.root());\n");
        //设置控件的位置,大小和对齐方式
        result.append("\t\t" + txtVar + ".set_pos(" + getLocation().x + "," + getLocation().y + ");\n");
        result.append("\t\t" + txtVar + ".set_size(" + getSize().getWidth() + "," + getSize().getHeight() + ");\n");
        // Maps the alignment to the label's numeric code: LEFT gives 0, RIGHT gives 2, and any
        // other value, including CENTER and null, gives 1.
        int align = getAlignment() == Paint.Align.LEFT ? 0 : getAlignment() == Paint.Align.RIGHT ? 2 : 1;
        // Alpha is dropped and each channel is written as unpadded hex. For example, colour
        // 0xFF0A80FF becomes lv.color_make(0xa,0x80,0xff).
        String color = String.format(Locale.ENGLISH, "lv.color_make(%s,%s,%s)",
                "0x" + Integer.toHexString(Color.red(getColor())),
                "0x" + Integer.toHexString(Color.green(getColor())),
                "0x" + Integer.toHexString(Color.blue(getColor())));
        result.append("\t\t" + txtVar + ".set_align(" + align + ");\n");
        result.append("\t\t" + txtVar + ".set_fixed_font(" + getFontSize() + ", " + color + ", \"" + getFontFamily() + "\", 0);\n");
        // A negative value type marks a static label, so no data loading or binding is emitted.
        if (getValueType() >= 0) {
            //关联数据
            String textVar = "this.text_" + getJsVarName();
            //初始化数据
            result.append(String.format(Locale.ENGLISH, "\t\t%s = lv.app_db_get_val_text(%s);\n", textVar, getValueType()));
            result.append(String.format(Locale.ENGLISH, "\t\t%s.set_text(%s);\n", txtVar, textVar));
            //关联数据
            result.append(String.format(Locale.ENGLISH, "\t\t%s.bind(%s, function(idx, val) {\n", txtVar, getValueType()));
            //更新数据
            result.append(String.format(Locale.ENGLISH, "\t\t\t%s = lv.app_db_get_val_text(%s);\n", textVar, getValueType()));
            //!!传入的参数是变量名
            result.append(String.format(Locale.ENGLISH, "\t\t\t%s.set_text(%s);\n", "this", textVar));
            result.append("\t\t});\n");
        }
        return result.toString();
    }

    @Override
    public String resume() {
        // A fixed label has no data slot to refresh.
        if (getValueType() < 0) {
            return "";
        }
        String txtVar = "this.txt" + getJsVarName();
        String textVar = "this.text_" + getJsVarName();
        // Reads the current text again on resume, because changes made while the face was paused
        // may not have reached the bound callback.
        String result = String.format(Locale.ENGLISH, "\t\t%s = lv.app_db_get_val_text(%s);\n", textVar, getValueType());//刷新数据
        result += String.format(Locale.ENGLISH, "\t\t%s.set_text(%s);\n", txtVar, textVar);
        return result;
    }

    @Override
    public TextWidget copy() {
        // The copy gets its own dependence from the constructor, and every configurable property
        // is transferred through the setters.
        TextWidget inst = new TextWidget();
        inst.setLocation(getLocation());
        inst.setSize(getSize());
        inst.setValueType(getValueType());
        inst.setAlignment(getAlignment());
        inst.setColor(getColor());
        inst.setFontFamily(getFontFamily());
        inst.setFontSize(getFontSize());
        return inst;
    }

    public Paint.Align getAlignment() {
        return alignment;
    }

    public void setAlignment(Paint.Align alignment) {
        this.alignment = alignment;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }
}
