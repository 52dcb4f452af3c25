/*
 * Generates watch-face script code for a clock widget made of hour, colon, minute, date and
 * weekday images. Both start() and Resume() first call fitPositionAndSize(), which fills the
 * shared point and size fields from the widget width, the watch-face style and the time style. The
 * inherited generators groupJS, imgJS and optionJS, and their resume forms, then read those fields
 * together with file-name prefixes built from style and color. Watch-face style 4 emits only the
 * date and weekday, and Resume() emits everything start() does except the colon.
 */
package com.prisavan.qjs.widgets;

import android.graphics.Point;
import android.util.Size;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsTime extends QjsWidget {

    private Size hourSize,minuteSize,colonSize,dateSize;//时、分、冒号、日期 宽高
    private Point hourPoint,minutePoint,colonPoint,datePoint,weekPoint; // 时、分、冒号、日期、星期 起始坐标
    /**
     * width picks the coordinate table in fitPositionAndSize: 480 and 466 each have their own
     * table, and every other value, including the 0 left by the one-argument constructor, uses the
     * last one.
     */
    private int height,width;

    /**
     * Sets no color or width, so width stays 0 and the layout always comes from the last table of
     * fitPositionAndSize.
     */
    public QjsTime(String name) {
        super(name);
    }

    /**
     * The color given here is written into every image name that the prefix methods and
     * getColonPath build.
     */
    public QjsTime(String name,int color, int width,int height) {
        super(name);
        this.setColor(color);
        this.width = width;
        this.height = height;
    }

    /**
     * Lists the base image names the widget needs, 39 in all: ten digits and one colon image for
     * each time style (t_s_ and t_b_), seven weekday images (zz_) and ten date digits (num_).
     * These groups line up with the prefixes from getTimeImagePrefix, getWeekImagePrefix and
     * getDateImagePrefix and the file from getColonPath.
     */
    @Override
    public List<String> getImageNames() {
        List<String> imgNameList = new ArrayList<>();
        imgNameList.add("t_s_30_g");
        imgNameList.add("t_s_31_g");
        imgNameList.add("t_s_32_g");
        imgNameList.add("t_s_33_g");
        imgNameList.add("t_s_34_g");
        imgNameList.add("t_s_35_g");
        imgNameList.add("t_s_36_g");
        imgNameList.add("t_s_37_g");
        imgNameList.add("t_s_38_g");
        imgNameList.add("t_s_39_g");

        // Colon image for the t_s_ style, the one getColonPath names as a whole file rather than a
        // prefix.
        imgNameList.add("t_s_25");

        imgNameList.add("t_b_30_g");
        imgNameList.add("t_b_31_g");
        imgNameList.add("t_b_32_g");
        imgNameList.add("t_b_33_g");
        imgNameList.add("t_b_34_g");
        imgNameList.add("t_b_35_g");
        imgNameList.add("t_b_36_g");
        imgNameList.add("t_b_37_g");
        imgNameList.add("t_b_38_g");
        imgNameList.add("t_b_39_g");

        imgNameList.add("t_b_25");

        // Seven images numbered 00 to 06 share the zz_ prefix used for the weekday element.
        imgNameList.add("zz_00_g");
        imgNameList.add("zz_01_g");
        imgNameList.add("zz_02_g");
        imgNameList.add("zz_03_g");
        imgNameList.add("zz_04_g");
        imgNameList.add("zz_05_g");
        imgNameList.add("zz_06_g");

        // Ten digit images under the num_ prefix, used by the date group whatever the time style.
        imgNameList.add("num_30_g");
        imgNameList.add("num_31_g");
        imgNameList.add("num_32_g");
        imgNameList.add("num_33_g");
        imgNameList.add("num_34_g");
        imgNameList.add("num_35_g");
        imgNameList.add("num_36_g");
        imgNameList.add("num_37_g");
        imgNameList.add("num_38_g");
        imgNameList.add("num_39_g");
        return imgNameList;
    }

    /**
     * Style 0 yields "t_s_" and every other style "t_b_", then the color and an underscore: style
     * 0 with color 3 gives "t_s_3_". The hour and minute groups both take this prefix, so they
     * always share style and color.
     */
    public String getTimeImagePrefix() {
        String fileName = "";
        if(this.getStyle() == 0) {
            fileName += "t_s_";
        } else {
            fileName += "t_b_";
        }
        fileName += this.getColor() + "_";
        return fileName;
    }

    /**
     * Date digits ignore the style: color 3 gives "num_3_" for small and big time styles alike.
     */
    public String getDateImagePrefix() {
        String fileName = "";
        fileName += "num_";
        fileName += this.getColor() + "_";
        return fileName;
    }

    /**
     * Weekday images also ignore the style; color 3 gives "zz_3_", which start() and Resume() hand
     * to optionJS and optionResumeJs.
     */
    public String getWeekImagePrefix() {
        String fileName = "";
        fileName += "zz_";
        fileName += this.getColor() + "_";
        return fileName;
    }

    /**
     * Unlike the prefixes, this returns a whole file name. For example, style 1 and color 2 give
     * "t_b_25_2.bin".
     */
    public String getColonPath() {
        // Uses the same style test as getTimeImagePrefix, so the colon always comes from the same
        // digit set as the hour and minute groups.
        String fileName = "";
        if(this.getStyle() == 0) {
            fileName += "t_s_25";
        } else {
            fileName += "t_b_25";
        }
        fileName += "_" + this.getColor() + ".bin";
        return fileName;
    }

    /**
     * Names the script modules the generated code needs, as name and file pairs: label, idximg and
     * img; QjsWeather lists only label and img.
     */
    @Override
    public List<QjsDependence> getDependences() {
        List<QjsDependence> dependenceList = new ArrayList<>();
        dependenceList.add(new QjsDependence("label","label.js"));
        dependenceList.add(new QjsDependence("idximg","idximg.js"));
        dependenceList.add(new QjsDependence("img","img.js"));
        return dependenceList;
    }

    /**
     * fitPositionAndSize() has to run first, because the point fields are created there and are
     * null before the first call. Every element gets the same index, and the code is appended in
     * the order hour, colon, minute, date, weekday.
     */
    @Override
    public String start() {
        fitPositionAndSize();
        StringBuilder code = new StringBuilder();
        if(getWatchfaceStyle() == 4) {
            // 只显示日期和星期
            String dateCode = groupJS("_num",DATE_NUM, getDateImagePrefix(),datePoint,dateSize,this.getStyle(),this.index);
            String weekCode = optionJS("_zz",WEEK_DATA,getWeekImagePrefix(),weekPoint,this.index);

            code.append(dateCode);
            code.append(weekCode);
        } else {
            String hourCode = groupJS("_hour",HOUR_NUM, getTimeImagePrefix(),hourPoint,hourSize,this.getStyle(),this.index);
            // The colon is one static image rather than a digit group, so it takes the whole file
            // name from getColonPath and no size.
            String colonCode = imgJS("_colon", getColonPath(), colonPoint,this.index);
            String minuteCode = groupJS("_minute",MINUTE_NUM,getTimeImagePrefix(),minutePoint,minuteSize,this.getStyle(),this.index);
            String dateCode = groupJS("_num",DATE_NUM,getDateImagePrefix(),datePoint,dateSize,this.getStyle(),this.index);
            String weekCode = optionJS("_zz",WEEK_DATA,getWeekImagePrefix(),weekPoint,this.index);

            code.append(hourCode);
            code.append(colonCode);
            code.append(minuteCode);
            code.append(dateCode);
            code.append(weekCode);
        }
        return code.toString();
    }

    // 根据屏幕宽度、表盘样式和时间样式确定各元素的坐标与尺寸
    private void fitPositionAndSize() {
        // style chooses where the elements sit, and timeStyle chooses the digit set: 0 uses 96x94
        // digits and a 32x94 colon, any other value 124x96 digits and a 40x96 colon.
        int style = getWatchfaceStyle();
        int timeStyle = getStyle();
        // New points are made on every call, so any point a branch does not set stays at (0,0);
        // the size fields are not reset and keep their earlier values, or null.
        hourPoint = new Point();
        minutePoint = new Point();
        colonPoint = new Point();
        datePoint = new Point();
        weekPoint = new Point();
        // Each branch places hour, colon and minute side by side: colon x is hour x plus hour
        // width, and minute x is colon x plus colon width. In the first case 128 + 96 = 224 and
        // 224 + 32 = 256; in the next one 96 + 124 = 220 and 220 + 40 = 260.
        if(width == 480) {
            if(style == 0){
                if(timeStyle == 0) {
                    // Here the date starts 40 right of the hour and the weekday 73 right of the
                    // date (128 + 40 = 168, 168 + 73 = 241), and the date y is the hour y plus 112
                    // (70 + 112 = 182).
                    hourPoint.set(128,70);
                    hourSize = new Size(96,94);
                    colonPoint.set(224,70);
                    colonSize = new Size(32,94);
                    minutePoint.set(256,70);
                    minuteSize = new Size(96,94);
                    datePoint.set(168,182);
                    dateSize = new Size(56,40);
                    weekPoint.set(241,182);
                } else {
                    // With the larger digits the date sits 114 below the hour top (69 + 114 = 183)
                    // but keeps the x values of the small style, so only the time row moves
                    // sideways.
                    hourPoint.set(96,69);
                    hourSize = new Size(124,96);
                    colonPoint.set(220,69);
                    colonSize = new Size(40,96);
                    minutePoint.set(260,69);
                    minuteSize = new Size(124,96);
                    datePoint.set(168,183);
                    dateSize = new Size(56,40);
                    weekPoint.set(241,183);
                }
            } else if(style == 1){
                if(timeStyle == 0) {
                    hourPoint.set(237,159);
                    hourSize = new Size(96,94);
                    colonPoint.set(333,159);
                    colonSize = new Size(32,94);
                    minutePoint.set(365,159);
                    minuteSize = new Size(96,94);
                    datePoint.set(277,271);
                    dateSize = new Size(56,40);
                    weekPoint.set(350,265);
                } else {
                    hourPoint.set(166,151);
                    hourSize = new Size(124,96);
                    colonPoint.set(290,151);
                    colonSize = new Size(40,96);
                    minutePoint.set(330,151);
                    minuteSize = new Size(124,96);
                    datePoint.set(238,265);
                    dateSize = new Size(56,40);
                    weekPoint.set(311,265);
                }
            } else if(style == 2){
                if(timeStyle == 0) {
                    hourPoint.set(17,159);
                    hourSize = new Size(96,94);
                    colonPoint.set(113,159);
                    colonSize = new Size(32,94);
                    minutePoint.set(145,159);
                    minuteSize = new Size(96,94);
                    datePoint.set(57,271);
                    dateSize = new Size(56,40);
                    weekPoint.set(130,265);
                } else {
                    hourPoint.set(8,151);
                    hourSize = new Size(124,96);
                    colonPoint.set(132,151);
                    colonSize = new Size(40,96);
                    minutePoint.set(172,151);
                    minuteSize = new Size(124,96);
                    datePoint.set(80,265);
                    dateSize = new Size(56,40);
                    weekPoint.set(153,265);
                }
            } else if(style == 3){
                if(timeStyle == 0) {
                    hourPoint.set(128,259);
                    hourSize = new Size(96,94);
                    colonPoint.set(224,259);
                    colonSize = new Size(32,94);
                    minutePoint.set(256,259);
                    minuteSize = new Size(96,94);
                    datePoint.set(168,371);
                    dateSize = new Size(56,40);
                    weekPoint.set(241,371);
                } else {
                    hourPoint.set(96,257);
                    hourSize = new Size(124,96);
                    colonPoint.set(220,257);
                    colonSize = new Size(40,96);
                    minutePoint.set(260,257);
                    minuteSize = new Size(124,96);
                    datePoint.set(168,371);
                    dateSize = new Size(56,40);
                    weekPoint.set(241,371);
                }
            } else {
                datePoint.set(168,400);
                dateSize = new Size(56,40);
                weekPoint.set(241,400);
            }
        } else if(width == 466) {
            if(style == 0){
                if(timeStyle == 0) {
                    hourPoint.set(121,70);
                    hourSize = new Size(96,94);
                    colonPoint.set(217,70);
                    colonSize = new Size(32,94);
                    minutePoint.set(249,70);
                    minuteSize = new Size(96,94);
                    datePoint.set(161,182);
                    dateSize = new Size(56,40);
                    weekPoint.set(234,182);
                } else {
                    hourPoint.set(90,69);
                    hourSize = new Size(124,96);
                    colonPoint.set(214,69);
                    colonSize = new Size(40,96);
                    minutePoint.set(254,69);
                    minuteSize = new Size(124,96);
                    datePoint.set(161,183);
                    dateSize = new Size(56,40);
                    weekPoint.set(234,183);
                }
            } else if(style == 1){
                if(timeStyle == 0) {
                    hourPoint.set(230,152);
                    hourSize = new Size(96,94);
                    colonPoint.set(326,152);
                    colonSize = new Size(32,94);
                    minutePoint.set(358,152);
                    minuteSize = new Size(96,94);
                    datePoint.set(270,264);
                    dateSize = new Size(56,40);
                    weekPoint.set(343,264);
                } else {
                    // These big-digit values, like the big-digit values of style 2, are identical
                    // to the 480 table, so those two layouts do not change with the width.
                    hourPoint.set(166,151);
                    hourSize = new Size(124,96);
                    colonPoint.set(290,151);
                    colonSize = new Size(40,96);
                    minutePoint.set(330,151);
                    minuteSize = new Size(124,96);
                    datePoint.set(238,265);
                    dateSize = new Size(56,40);
                    weekPoint.set(311,265);
                }
            } else if(style == 2){
                if(timeStyle == 0) {
                    hourPoint.set(17,152);
                    hourSize = new Size(96,94);
                    colonPoint.set(113,152);
                    colonSize = new Size(32,94);
                    minutePoint.set(145,152);
                    minuteSize = new Size(96,94);
                    datePoint.set(57,264);
                    dateSize = new Size(56,40);
                    weekPoint.set(130,264);
                } else {
                    hourPoint.set(8,151);
                    hourSize = new Size(124,96);
                    colonPoint.set(132,151);
                    colonSize = new Size(40,96);
                    minutePoint.set(172,151);
                    minuteSize = new Size(124,96);
                    datePoint.set(80,265);
                    dateSize = new Size(56,40);
                    weekPoint.set(153,265);
                }
            } else if(style == 3){
                if(timeStyle == 0) {
                    hourPoint.set(121,269);
                    hourSize = new Size(96,94);
                    colonPoint.set(217,269);
                    colonSize = new Size(32,94);
                    minutePoint.set(249,269);
                    minuteSize = new Size(96,94);
                    datePoint.set(161,381);
                    dateSize = new Size(56,40);
                    weekPoint.set(234,381);
                } else {
                    hourPoint.set(89,257);
                    hourSize = new Size(124,96);
                    colonPoint.set(213,257);
                    colonSize = new Size(40,96);
                    minutePoint.set(253,257);
                    minuteSize = new Size(124,96);
                    datePoint.set(161,371);
                    dateSize = new Size(56,40);
                    weekPoint.set(234,371);
                }
            } else {
                datePoint.set(161,400);
                dateSize = new Size(56,40);
                weekPoint.set(234,400);
            }
        } else {
            if(style == 0){
                if(timeStyle == 0) {
                    hourPoint.set(93,62);
                    hourSize = new Size(96,94);
                    colonPoint.set(189,62);
                    colonSize = new Size(32,94);
                    minutePoint.set(221,62);
                    minuteSize = new Size(96,94);
                    datePoint.set(133,174);
                    dateSize = new Size(56,40);
                    weekPoint.set(206,174);
                } else {
                    hourPoint.set(61,64);
                    hourSize = new Size(124,96);
                    colonPoint.set(185,64);
                    colonSize = new Size(40,96);
                    minutePoint.set(225,64);
                    minuteSize = new Size(124,96);
                    datePoint.set(133,178);
                    dateSize = new Size(56,40);
                    weekPoint.set(206,178);
                }
            } else if(style == 1){
                if(timeStyle == 0) {
                    hourPoint.set(93,170);
                    hourSize = new Size(96,94);
                    colonPoint.set(189,170);
                    colonSize = new Size(32,94);
                    minutePoint.set(221,170);
                    minuteSize = new Size(96,94);
                    datePoint.set(133,282);
                    dateSize = new Size(56,40);
                    weekPoint.set(206,282);
                } else {
                    hourPoint.set(61,172);
                    hourSize = new Size(124,96);
                    colonPoint.set(185,172);
                    colonSize = new Size(40,96);
                    minutePoint.set(225,172);
                    minuteSize = new Size(124,96);
                    datePoint.set(133,286);
                    dateSize = new Size(56,40);
                    weekPoint.set(206,286);
                }
            } else if(style == 2){
                if(timeStyle == 0) {
                    hourPoint.set(42,170);
                    hourSize = new Size(96,94);
                    colonPoint.set(138,170);
                    colonSize = new Size(32,94);
                    minutePoint.set(170,170);
                    minuteSize = new Size(96,94);
                    datePoint.set(82,282);
                    dateSize = new Size(56,40);
                    weekPoint.set(155,282);
                } else {
                    hourPoint.set(10,172);
                    hourSize = new Size(124,96);
                    colonPoint.set(134,172);
                    colonSize = new Size(40,96);
                    minutePoint.set(174,172);
                    minuteSize = new Size(124,96);
                    datePoint.set(82,286);
                    dateSize = new Size(56,40);
                    weekPoint.set(155,286);
                }
            } else if(style == 3){
                if(timeStyle == 0) {
                    hourPoint.set(93,298);
                    hourSize = new Size(96,94);
                    colonPoint.set(189,298);
                    colonSize = new Size(32,94);
                    minutePoint.set(221,298);
                    minuteSize = new Size(96,94);
                    datePoint.set(133,410);
                    dateSize = new Size(56,40);
                    weekPoint.set(206,410);
                } else {
                    hourPoint.set(61,300);
                    hourSize = new Size(124,96);
                    colonPoint.set(185,300);
                    colonSize = new Size(40,96);
                    minutePoint.set(225,300);
                    minuteSize = new Size(124,96);
                    datePoint.set(133,414);
                    dateSize = new Size(56,40);
                    weekPoint.set(206,414);
                }
            } else {
                datePoint.set(133,435);
                dateSize = new Size(56,40);
                weekPoint.set(206,435);
            }
        }
    }

    /**
     * Recomputes the layout so later changes to style, color or watch-face style take effect, then
     * emits the resume form of each element in the same order as start(); the colon, a fixed
     * image, gets no resume code.
     */
    @Override
    public String Resume() {
        fitPositionAndSize();
        StringBuilder code = new StringBuilder();
        if(getWatchfaceStyle() == 4) {
            String dateCode = groupResumeJs("_num",DATE_NUM, getDateImagePrefix(),datePoint,dateSize,this.getStyle(),this.index);
            String weekCode = optionResumeJs("_zz",WEEK_DATA,getWeekImagePrefix(),weekPoint,this.index);

            code.append(dateCode);
            code.append(weekCode);
        } else {
            String hourCode = groupResumeJs("_hour",HOUR_NUM, getTimeImagePrefix(),hourPoint,hourSize,this.getStyle(),this.index);
            String minuteCode = groupResumeJs("_minute",MINUTE_NUM,getTimeImagePrefix(),minutePoint,minuteSize,this.getStyle(),this.index);
            String dateCode = groupResumeJs("_num",DATE_NUM,getDateImagePrefix(),datePoint,dateSize,this.getStyle(),this.index);
            String weekCode = optionResumeJs("_zz",WEEK_DATA,getWeekImagePrefix(),weekPoint,this.index);

            code.append(hourCode);
            code.append(minuteCode);
            code.append(dateCode);
            code.append(weekCode);
        }
        return code.toString();
    }

}
