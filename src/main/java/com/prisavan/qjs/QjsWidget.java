/*
 * Base class for watch-face widgets that hold layout state, plus static builders that each return
 * one script fragment for a widget kind: a font-image label bound to a data id, a plain image, a
 * two-state gif, an indexed image chosen by an enum value, and a rotating pointer. Every builder
 * except the two pointer ones appends index to name to form member names such as
 * this.group<name><index>. The resume builders rebuild the same names, so they only refresh
 * widgets created earlier with the same name and index. The data-bound builders read the current
 * value once and bind a callback on the same id that repeats the read.
 */
package com.prisavan.qjs;

import android.graphics.Point;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class QjsWidget implements QjsCycle {
    private String name;
    //widgets方法中index
    public int index;
    /**
     * Text color; the one-argument constructor sets 0xffffff, white as RGB.
     */
    private int color;
    private Size size;
    private Point location;
    private int style;
    private int watchfaceStyle;
    private Point imgPoint;

    /**
     * Data ids passed to the builders as valueId; the generated script reads and binds them
     * through lv.app_db_get_val_* calls.
     */
    public static final int STEPS_NUM = 0;
    public static final int CALORIE_NUM = 1; //卡路里
    public static final int HEARTRATE_NUM = 2; // 心率
    public static final int TEMPERATURE_NUM = 4;  //体温
    public static final int BATTERY_NUM =9; // 电池
    public static final int DATE_NUM =17; // 日期
    public static final int WEEK_DATA = 52; // 星期
    public static final int WEATHER_NUM = 21; // 天气
    public static final int TEMPERATURE_TYPE_NUM = 73; // 温度单位 1:℉ ,其他:℃
    public static final int DISTANCE_NUM = 146; //距离
    public static final int ACTIVITY_TIME = 214; // 活动时间
    public static final int HOUR_NUM = 12; // 时钟只显示数字
    public static final int MINUTE_NUM = 13; // 分钟只显示数字
    public static final int SECOND_NUM = 14; // 秒只显示数字


    /**
     * pointerJS matches only HOUR_POINTER and MINUTE_POINTER; any other id, SECOND_POINTER
     * included, gets the second-hand placement.
     */
    public static final int HOUR_POINTER = 150; //时钟指针
    public static final int SECOND_POINTER = 154; //秒指针
    public static final int MINUTE_POINTER = 153; //分钟指针

    public static final int NONE =-1;


    public QjsWidget(String name) {
        this.name = name;
        this.color = 0xffffff;
    }

    public QjsWidget(String name, int color) {
        this.name = name;
        this.color = color;
    }

    /**
     * Returns a new empty list on each call; subclasses may override it to list their image names.
     */
    public List<String> getImageNames() {
        return new ArrayList<>();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Size getSize() {
        return size;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public Point getLocation() {
        return this.location;
    }

    public void setLocation(Point location) {
        this.location = location;
    }

    public int getStyle() {
        return this.style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getWatchfaceStyle() {
        return this.watchfaceStyle;
    }

    public int getColor() {
        return this.color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Point getImgPoint() {
        return imgPoint;
    }

    public void setImgPoint(Point imgPoint) {
        this.imgPoint = imgPoint;
    }


    public void setWatchfaceStyle(int style) {
        this.watchfaceStyle = style;
    }

    @Override
    public String toString() {
        return "QjsWidget{" +
                "name='" + name + '\'' +
                ", size=" + size +
                ", style=" + style +
                ", watchfaceStyle=" + watchfaceStyle +
                ", imgPoint=" + imgPoint +
                ", color=" + color +
                '}';
    }

    /**
     * QjsDependence compares by module alone, so the lists from several widgets can be
     * deduplicated by module.
     */
    public abstract List<QjsDependence> getDependences();

    /**
     * Resume, pause and stop give an empty fragment, while refresh, start and toQjs give null
     * unless a subclass overrides them.
     */
    @Override
    public String Resume() { return ""; }

    @Override
    public String refresh() {
        return null;
    }

    @Override
    public String start() {
        return null;
    }

    @Override
    public String pause() {
        return "";
    }

    @Override
    public String stop() {
        return "";
    }

    @Override
    public String toQjs() {
        return null;
    }

    /**
     * @param name       组件名称
     * @param valueId    动态数据的id
     * @param imgPath    需要展示的图片路径
     * @param point      组件位置
     * @param size       组件大小
     * @param align      组件对齐方式
     * @param index      组件编号
     * @return String
     */

    public static String groupJS(String name, int valueId, String imgPath, Point point, Size size, int align,int index) {
        // Appending index keeps member names distinct per widget: name "_battery" with index 3
        // yields this.group_battery3, this.gpath_battery3 and this.gtext_battery3, the same names
        // groupResumeJs builds. The substring checks below test this combined name.
        name = name + index;
        StringBuilder jsString = new StringBuilder();
        jsString.append("\n");
        String groupName = "this.group" + name; //组件名称
        String pathName = "this.gpath"+name;
        // The image path is joined to this.path() by the script at run time, not here.
        String groupPath = "this.path()" + " + " + "\"" + imgPath + "\"";
        jsString.append("\t\t" + pathName + " = " + groupPath + ";\n")
                .append("\t\t" + groupName + " = " + "new label(this.root());\n")
                .append("\t\t" + groupName + ".set_long_mode(" + 1 + ");\n");


        // Name substrings decide placement before align does. "_minute" or "_zz" keep point as
        // given and force align 0, while "_hour" or "_num" keep point and force align 2. They are
        // tested in that order, so a name holding both "_num" and "_minute" takes the first
        // branch.
        if (name.contains("_minute") || name.contains("_zz")) {
            jsString.append("\t\t" + groupName + ".set_pos(" + point.x + "," + point.y+");\n");
            align = 0;
        } else if (name.contains("_hour") || name.contains("_num")) {
            jsString.append("\t\t" + groupName + ".set_pos(" + point.x + "," + point.y+");\n");
            align = 2;
        } else {
            // Other names shift point by align and then replace align. With point (200,100) and
            // size (80,30), case 0 gives (180,70) and align 1, case 1 gives (180,140) and align 1,
            // case 2 gives (120,107) and align 2, and case 3 gives (240,107) and align 0. Any
            // other align emits no set_pos and becomes 2. Width/2 is integer division, so an odd
            // width loses its half.
            switch (align) {
                case 0:
                    jsString.append("\t\t" + groupName + ".set_pos(" + (point.x - size.getWidth() / 2 + 20) + "," + (point.y - size.getHeight())+");\n");
                    align = 1;
                    break;
                case 1:
                    jsString.append("\t\t" + groupName + ".set_pos(" + (point.x - size.getWidth() / 2 + 20) + "," + (point.y + 40) +");\n");
                    align = 1;
                    break;
                case 2:
                    jsString.append("\t\t" + groupName + ".set_pos(" + (point.x - size.getWidth()) + "," + (point.y+7)+");\n");
                    align = 2;
                    break;
                case 3:
                    jsString.append("\t\t" + groupName + ".set_pos(" + (point.x + 40) + "," + (point.y+7)+");\n");
                    align = 0;
                    break;
                default:
                    align = 2;
            }
        }
        String value = "this.gtext" + name;
        // Size and the final align are written in every branch, and the initial text comes from
        // one text read of valueId.
        jsString.append("\t\t" + groupName + ".set_size(" + size.getWidth() + "," + size.getHeight() + ");\n") //设置label组件大小
                .append("\t\t" + groupName + ".set_align(" + align + ");\n") //设置label组件对齐方式
                .append("\t\t" + groupName + ".set_font_image(0, 0, " + pathName + ", 0);\n") // 设置label组件中字体的图片
                .append(String.format(Locale.ENGLISH, "\t\t%s = lv.app_db_get_val_text(%d);\n", value, valueId));  //获取数据
        // "_battery" names get a "%" suffix. "_weater" names, matched as spelled, read
        // TEMPERATURE_TYPE_NUM into this.temp_unit<index> and append ℉ when it is 1, otherwise ℃.
        // Any other name shows the raw text.
        if (name.contains("_battery")) {
            jsString.append(String.format(Locale.ENGLISH, "\t\t%s.set_text(%s + %s);\n", groupName, value, "\"%\""));
        } else if (name.contains("_weater")) {
            jsString.append(String.format(Locale.ENGLISH, "\t\tthis.temp_unit%d = lv.app_db_get_val_enum(%d);\n", index, TEMPERATURE_TYPE_NUM));
            jsString.append(String.format(Locale.ENGLISH, "\t\tif(this.temp_unit%d == 1) {\n\t\t\t%s.set_text(%s + %s);\n\t\t}\n", index, groupName, value, "\"℉\""));
            jsString.append(String.format(Locale.ENGLISH, "\t\telse {\n\t\t\t%s.set_text(%s + %s);\n\t\t}\n\n", groupName, value, "\"℃\""));
        } else {
            jsString.append(String.format(Locale.ENGLISH, "\t\t%s.set_text(%s);\n", groupName, value));
        }
        // The callback bound on valueId rereads the text and repeats the same suffix choice, but
        // it calls set_text on this instead of on the group member, so both copies must change
        // together when the suffix rules change.
        jsString.append(String.format(Locale.ENGLISH, "\t\t%s.bind(%d, function(idx, val)", groupName, valueId))
                .append(" {\n")
                .append(String.format(Locale.ENGLISH, "\t\t\t%s = lv.app_db_get_val_text(%d);\n", value, valueId));
        if (name.contains("_battery")) {
            jsString.append(String.format(Locale.ENGLISH, "\t\t\tthis.set_text(%s + %s);\n", value, "\"%\""));
        } else if (name.contains("_weater")) {
            jsString.append(String.format(Locale.ENGLISH, "\t\t\tthis.temp_unit%d = lv.app_db_get_val_enum(%d);\n", index, TEMPERATURE_TYPE_NUM));
            jsString.append(String.format(Locale.ENGLISH, "\t\t\tif(this.temp_unit%d == 1) {\n\t\t\t\tthis.set_text(%s + %s);\n\t\t\t}\n", index, value, "\"℉\""));
            jsString.append(String.format(Locale.ENGLISH, "\t\t\telse {\n\t\t\t\tthis.set_text(%s + %s);\n\t\t\t}\n", value, "\"℃\""));
        } else {
            jsString.append(String.format(Locale.ENGLISH, "\t\t\tthis.set_text(%s);\n", value));
        }
        jsString.append("\t\t});\n");
        return jsString.toString();
    }

    /**
     * @param name    图片名称
     * @param imgPath 图片路径
     * @param point   位置坐标
     * @param index 区分图片
     */
    public static String imgJS(String name, String imgPath, Point point,int index) {
        // Emits a static image at point with no data binding, under member this.img<name><index>.
        name = name + index;
        String imageName = "this.img" + name;
        String imgPaths = "this.path() + \"" + imgPath + "\"";
        return "\n"+
                "\t\t" + imageName + " = new img(this.root());\n"+
                "\t\t" + imageName + ".set_src("+ imgPaths+ ");\n"+
                "\t\t" + imageName + ".set_pos(" + point.x + "," + point.y + ");"+
                "\n";
    }

    /**
     * @param name      图片动画名称
     * @param normalPath 不工作时图片路径
     * @param ffPath  工作中图片路径
     * @param point   位置坐标
     * @param index   标记图片编号
     */
    public static String gifJS(String name, String normalPath, String ffPath, Point point,int index) {
        name = name + index;
        StringBuilder jsString = new StringBuilder();
        jsString.append("\n");
        // The gif member is named from index alone, while its two source members use name plus
        // index, so two gifJS calls with the same index write the same this.gif<index>.
        String gifNames = "this.gif"+index;
        String normalPaths = "this.gif"+name+"_src";
        String ffPaths = "this.gif"+name+ "ff_src";
        String gifBackground = "this.path() + \"" + normalPath + "\"";
        String forFragrance = "this.path() + \"" + ffPath + "\"";
        // anim_open takes the idle source member first and the working one second.
        jsString.append("\t\t\t" + normalPaths + " = " + gifBackground + ";\n")//不工作时gif
                .append("\t\t" + ffPaths + " =  "+ forFragrance+";\n")//工作中gif
                .append("\t\t" + gifNames + " = " + "new gif(this.root());\n")//gif组件
                .append("\t\t" + gifNames + ".anim_open("+ normalPaths+", "+ ffPaths +", 0, 0, 0, 100);\n");//设置组件不工作时图片

        return jsString.toString();
    }

    public static String optionJS(String name, int valueId, String imgPath, Point point,int index){
        // Builds an indexed image whose frame is chosen by an enum read of valueId: select gets
        // the current value, and the bound callback reselects on each change. Member names are
        // this.option<name><index> and this.pe<name><index>, matching optionResumeJs.
        name = name + index;
        StringBuilder jsString = new StringBuilder();
        jsString.append("\n");
        String imgName = "this.option"+name;
        String peName = "this.pe"+name;
        jsString.append("\t\t" + imgName + " = " + "new idximg(this.root());\n") //组件
                .append("\t\t" + imgName + ".set_pos(" + point.x + "," + point.y + ");\n") //组件位置
                .append("\t\t" + imgName + ".prefix(this.path() + \"" + imgPath + "\");\n") //设置图片路径
                .append(String.format(Locale.ENGLISH,"\t\t%s = lv.app_db_get_val_enum(%d);\n", peName,valueId))
                .append(String.format(Locale.ENGLISH,"\t\t%s.select(%s);\n", imgName,peName))
                .append(String.format(Locale.ENGLISH,"\t\t%s.bind(%d, function(idx, val)", imgName,valueId))
                .append(" {\n")
                .append(String.format(Locale.ENGLISH,"\t\t\t%s = lv.app_db_get_val_enum(%d);\n", peName,valueId))
                .append(String.format(Locale.ENGLISH,"\t\t\tthis.select(%s);\n", peName))
                .append("\t\t});\n");

        return jsString.toString();
    }


    public static String groupResumeJs(String name, int valueId, String imgPath, Point point, Size size, int align,int index) {
        // Refreshes a label made by groupJS with the same name and index: it rereads the text and
        // sets it again, without touching position, size or binding. It matches "_batt" rather
        // than "_battery", so any name containing "_batt" gets the "%" suffix here.
        name = name + index;
        StringBuilder jsString = new StringBuilder();
        jsString.append("\n");
        String groupName = "this.group" + name; //组件名称
        String value = "this.gtext" + name;
                jsString.append(String.format(Locale.ENGLISH, "\t\t%s = lv.app_db_get_val_text(%d);\n", value, valueId));
        if (name.contains("_batt")) {
            jsString.append(String.format(Locale.ENGLISH, "\t\t%s.set_text(%s + %s);\n", groupName, value, "\"%\""));
        } else if (name.contains("_weater")) {
            jsString.append(String.format(Locale.ENGLISH, "\t\tthis.temp_unit%d = lv.app_db_get_val_enum(%d);\n", index, TEMPERATURE_TYPE_NUM));
            jsString.append(String.format(Locale.ENGLISH, "\t\tif(this.temp_unit%d == 1) {\n\t\t\t%s.set_text(%s + %s);\n\t\t}\n", index, groupName, value, "\"℉\""));
            jsString.append(String.format(Locale.ENGLISH, "\t\telse {\n\t\t\t%s.set_text(%s + %s);\n\t\t}\n\n", groupName, value, "\"℃\""));
        } else {
            jsString.append(String.format(Locale.ENGLISH, "\t\t%s.set_text(%s);\n", groupName, value));
        }
        return jsString.toString();
    }

    public static String optionResumeJs(String name, int valueId, String imgPath, Point point,int index){
        // Rereads the enum for valueId and reselects the frame of an indexed image made by
        // optionJS with the same name and index.
        name = name + index;
        StringBuilder jsString = new StringBuilder();
        jsString.append("\n");
        String imgName = "this.option"+name;
        String peName = "this.pe"+name;
        jsString.append(String.format(Locale.ENGLISH,"\t\t%s = lv.app_db_get_val_enum(%d);\n", peName,valueId))
                .append(String.format(Locale.ENGLISH,"\t\t%s.select(%s);\n", imgName,peName));
        return jsString.toString();
    }

    public static String pointerResumeJs(String name, int valueId, String imgPath, int index){
        // No index here: pointerJS gets the hand's height in its index argument, so both use the
        // plain name.
        StringBuilder jsString = new StringBuilder();
        jsString.append("\n");
        String pointerName = "this.pointer"+name;
        String ppName = "this.pp"+name;
        // Scales the percent read onto the 0–3600 range that pointerJS sets: a reading of 5000
        // becomes 5000*3600/10000 = 1800, the middle of the range.
        jsString.append(String.format(Locale.ENGLISH,"\t\t%s = lv.app_db_get_val_percent(%d);\n", ppName,valueId))
                .append(String.format(Locale.ENGLISH,"\t\t%s.set_value(%s*3600/10000);\n", pointerName,ppName));
        return jsString.toString();
    }

    public static String pointerJS(String name,int valueId,String imgPath,int width,int index){
        // Placement depends only on width and valueId: width 410 uses one table and every other
        // width uses another, and within each the hand id picks pos and pivot. Pos plus pivot is
        // the same for all three hands of a width: at 410, y is 124+114 = 238 with x 212 or 213;
        // otherwise it is 119+114 = 233 with x 233.
        Point pivot = new Point();
        Point point = new Point();
        if (width == 410) {
            if (valueId == HOUR_POINTER) {
                point.set(205, 124);
                pivot.set(7, 114);
            }else if (valueId == MINUTE_POINTER) {
                point.set(205, 44);
                pivot.set(7, 194);
            }else {
                point.set(210, 16);
                pivot.set(3, 222);
            }
        } else {
            if (valueId == HOUR_POINTER) {
                point.set(226, 119);
                pivot.set(7, 114);
            }else if (valueId == MINUTE_POINTER) {
                point.set(226, 39);
                pivot.set(7, 194);
            }else {
                point.set(230, 11);
                pivot.set(3, 222);
            }
        }
        // These member names use name without the index, as pointerResumeJs does.
        String pointerId = "this.pointer"+name;
        String ppId = "this.pp"+name;
        StringBuilder jsString = new StringBuilder();
        jsString.append("\n");
        String imageData = "this.path() + \"" + imgPath + "\"";
        // set_range(0, 3600) matches the *3600/10000 scaling in both the initial set_value and the
        // bound callback, so a change to one needs the same change to the other and to
        // pointerResumeJs.
        jsString.append("\t\t" + pointerId + " = new pointer(this.root());\n")
                .append("\t\t" + pointerId + ".set_src("+imageData+");\n")
                .append("\t\t" + pointerId + ".set_range(0, 3600);\n") //设置最大小范围
                .append("\t\t" + pointerId + ".set_pos(" + point.x + "," + point.y + ");\n") // 设置指针位置
                .append("\t\t" + pointerId + ".set_pivot(" + pivot.x + "," + pivot.y + ");\n") //设置指针中心位置
                .append(String.format(Locale.ENGLISH,"\t\t%s = lv.app_db_get_val_percent(%d);\n", ppId,valueId))
                .append(String.format(Locale.ENGLISH,"\t\t%s.set_value(%s*3600/10000);\n", pointerId,ppId))
                .append(String.format(Locale.ENGLISH,"\t\t%s.bind(%d, function(idx, val)", pointerId,valueId))
                .append(" {\n")
                .append(String.format(Locale.ENGLISH,"\t\t\t%s = lv.app_db_get_val_percent(%d);\n", ppId,valueId))
                .append(String.format(Locale.ENGLISH,"\t\t\tthis.set_value(%s*3600/10000);\n", ppId))
                .append("\t\t});\n");
        return jsString.toString();
    }
}
