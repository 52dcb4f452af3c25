/*
 * Describes animated text shown on the device: the text, font, colours, box style, loop flag,
 * animation type and start and end points. toValueUnit serialises it into typed ValueUnits joined
 * into the payload of a type-0 ValueUnit2. Positions are held in the same units as watchSize and
 * are scaled against it when encoded. Colours are ARGB ints that rgbaBytes reorders into four
 * bytes. TextBoxStyle is a non-static inner class, so outside code creates one through an existing
 * instance, as in bullet.new TextBoxStyle().
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import android.graphics.Point;
import android.util.Size;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class DeviceBullet {

    public  enum AnimationType{

        ToEnd(0),
        LeftCircleAroundToEnd(1),
        RightCircleAroundToEnd(2);

        private int value;

        AnimationType(int value) {
            this.value = value;
        }

        public int getValue(){
            return value;
        }
        /**
         * Maps a wire value back to a constant. Any value other than 0, 1 or 2 yields null rather
         * than throwing, unlike the generated valueOf(String).
         */
        public static AnimationType valueOf(int value){
            if (value == 0) return ToEnd;
            if (value == 1) return LeftCircleAroundToEnd;
            if (value == 2) return RightCircleAroundToEnd;
            return null;
        }
    }

    public class TextBoxStyle{
        public TextBoxStyle() {
        }
        public TextBoxStyle(int backgroundColor, int borderWidth, int borderColor) {
            this.backgroundColor = backgroundColor;
            this.borderWidth = borderWidth;
            this.borderColor = borderColor;
        }
        private int backgroundColor;
        private int borderWidth;
        private int borderColor;

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public int getBorderWidth() {
            return borderWidth;
        }

        public void setBorderWidth(int borderWidth) {
            this.borderWidth = borderWidth;
        }

        public int getBorderColor() {
            return borderColor;
        }

        public void setBorderColor(int borderColor) {
            this.borderColor = borderColor;
        }

        @Override
        public String toString() {
            return "TextBoxStyle{" +
                    "backgroundColor=" + backgroundColor +
                    ", borderWidth=" + borderWidth +
                    ", borderColor=" + borderColor +
                    '}';
        }
    }

    /**
     * Defaults are looping on, the ToEnd animation, font 0, zero points and a zero watch size.
     * With a zero width or height, the matching position units are left out.
     */
    private boolean loop = true;
    private AnimationType animationType = AnimationType.ToEnd;
    private int font = 0;
    private int fontSize;
    private int textColor;
    private TextBoxStyle textBoxStyle = new TextBoxStyle();
    private int survivalTime;
    private int animationDuration;
    private int animationDelay;

    private Point startPosition = new Point(0, 0);
    private Point endPosition = new Point(0,0);

    private Size watchSize = new Size(0, 0);

    private String text;

    /**
     * Always emits units 0x01–0x09 and 0x11. It then adds 0x0D/0x0F for x and 0x0E/0x10 for y, but
     * only when the size and both points are non-null and the matching dimension is non-zero. The
     * bytes from ValueUnit.dataFrom become the payload, and the ValueUnit2 length equals the
     * payload length.
     */
    public ValueUnit2 toValueUnit(){

        List<ValueUnit> units = new ArrayList<>();

        // Type 0x01 always carries the value 1.
        units.add(new ValueUnit(0x01,1,1));
        units.add(new ValueUnit(0x02, 1, loop ? 1 : 0));
        units.add(new ValueUnit(0x03,1,animationType.getValue()));
        units.add(new ValueUnit(0x04,1,font));
        units.add(new ValueUnit(0x05,1,fontSize));
        // The three colour units are four bytes each, ordered R, G, B, A.
        units.add(new ValueUnit(0x06,4,rgbaBytes(textColor)));

        units.add(new ValueUnit(0x07,4,rgbaBytes(textBoxStyle.backgroundColor)));
        units.add(new ValueUnit(0x08, 1, textBoxStyle.borderWidth));
        units.add(new ValueUnit(0x09, 4, rgbaBytes(textBoxStyle.borderColor)));


        // A null text is replaced on the object itself, so getText returns "" afterwards.
        if (text == null) text = "";
        byte[] tdata = text.getBytes(StandardCharsets.UTF_8);

        // The unit length is the UTF-8 byte count, so a multi-byte character counts more than
        // once.
        units.add(new ValueUnit(0x11, tdata.length, tdata));

        Size size = watchSize;
        // If the size or either point is missing, everything gathered so far is sent without
        // position units.
        if (size == null || startPosition == null || endPosition == null){
            byte[] data = ValueUnit.dataFrom(units);
            return new ValueUnit2(0, data.length, data);
        }
        // positions are sent as per-mille of the watch size
        float wsw = size.getWidth();
        float wsh = size.getHeight();
        float spx = startPosition.x;
        float spy = startPosition.y;
        float epx = endPosition.x;
        float epy = endPosition.y;
        // Example: width 400 and start x 100 give 100/400*1000 = 250. The int cast truncates, so a
        // point a third of the way across gives 333.
        if (wsw != 0){
            units.add(new ValueUnit(0x0D, 2, (int) (spx/wsw*1000)));
            units.add(new ValueUnit(0x0F, 2, (int) (epx/wsw*1000)));
        }

        if (wsh != 0){
            units.add(new ValueUnit(0x0E, 2, (int) (spy/wsh*1000)));
            units.add(new ValueUnit(0x10, 2, (int) (epy/wsh*1000)));
        }


        byte[] data = ValueUnit.dataFrom(units);
        return new ValueUnit2(0, data.length, data);
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public AnimationType getAnimationType() {
        return animationType;
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }

    public int getFont() {
        return font;
    }

    public void setFont(int font) {
        this.font = font;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public TextBoxStyle getTextBoxStyle() {
        return textBoxStyle;
    }

    public void setTextBoxStyle(TextBoxStyle textBoxStyle) {
        this.textBoxStyle = textBoxStyle;
    }

    public int getSurvivalTime() {
        return survivalTime;
    }

    public void setSurvivalTime(int survivalTime) {
        this.survivalTime = survivalTime;
    }

    public int getAnimationDuration() {
        return animationDuration;
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    public int getAnimationDelay() {
        return animationDelay;
    }

    public void setAnimationDelay(int animationDelay) {
        this.animationDelay = animationDelay;
    }

    public Point getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(Point startPosition) {
        this.startPosition = startPosition;
    }

    public Point getEndPosition() {
        return endPosition;
    }

    public void setEndPosition(Point endPosition) {
        this.endPosition = endPosition;
    }

    public Size getWatchSize() {
        return watchSize;
    }

    public void setWatchSize(Size watchSize) {
        this.watchSize = watchSize;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "DeviceBullet{" +
                "loop=" + loop +
                ", animationType=" + animationType +
                ", font=" + font +
                ", fontSize=" + fontSize +
                ", textColor=" + textColor +
                ", textBoxStyle=" + textBoxStyle +
                ", survivalTime=" + survivalTime +
                ", animationDuration=" + animationDuration +
                ", animationDelay=" + animationDelay +
                ", startPosition=" + startPosition +
                ", endPosition=" + endPosition +
                ", watchSize=" + watchSize +
                ", text='" + text + '\'' +
                '}';
    }

    // ARGB int to R, G, B, A byte order
    private byte[] rgbaBytes(int color){
        // Shift binds tighter than &, so each line computes (color >> n) & 0xFF, and the mask
        // removes the sign bits the arithmetic shift copies in. For example, 0x80FF0000 yields FF
        // 00 00 80.
        int a = color >> 24 & 0xFF;
        int r = color >> 16 & 0xFF;
        int g = color >> 8 & 0xFF;
        int b = color & 0xFF;

        return new byte[]{(byte) r,(byte) g, (byte) b, (byte) a};
    }
}
