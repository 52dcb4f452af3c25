/*
 * Describes one watch model as a serializable bean: screen and thumbnail geometry, shape,
 * capability flags, processor type and supported language names. Many getters replace a null or
 * zero field with a fixed literal, so callers never see the unset value, while toString prints the
 * raw fields. supportLanguageList turns the stored names into DeviceLanguage values, and
 * mcuIsLordanix compares the defaulted mcu with LORDANIX_MCU.
 */
package com.prisavan.module_service.bean;

import com.prisavan.module_service.core.DeviceLanguage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WatchProperties implements Serializable {


    /**
     * An unset shape returns true here and also in isRectangle, while getShape reports rectangle.
     * The match is case-sensitive, so "Round" matches neither method.
     */
    public boolean isRound(){
        if(shape == null){
            return true;
        }
        return shape.equals("round");
    }

    /**
     * Follows the same null rule as isRound; otherwise only the exact string rectangle matches.
     */
    public boolean isRectangle(){
        if(shape == null){
            return true;
        }
        return shape.equals("rectangle");

    }
    /**
     * Also the fallback for an unset mcu in getMcu, so mcuIsLordanix is true when mcu was never set.
     */
    public static final String LORDANIX_MCU = "lordanix";


    /**
     * The WatchProperties id.
     */
    private String Id;
    /**
     * The WatchProperties code.
     */
    private String code;
    /**
     * The WatchProperties iconName.
     */
    private String iconName;
    /**
     * The WatchProperties smallIconName.
     */
    private String smallIconName;
    /**
     * The WatchProperties bleName.
     */
    private String bleName;
    /**
     * The WatchProperties name.
     */
    private String name;
    /**
     * 屏幕的宽度
     */
    private int width;
    /**
     * 屏幕的高度
     */
    private int height;
    /**
     * 表盘圆角
     */
    private int cornerRadius;
    /**
     * 表盘缩略图的宽度
     */
    private int thumbnailWidth;
    /**
     * 表盘缩略图的高度
     */
    private int thumbnailHeight;
    /**
     * 表盘缩略图的圆角
     */
    private int thumbnailRadius;
    /**
     * 屏幕形状
     */
    private String shape;
    /**
     * 按键数量
     */
    private String buttonCount;
    /**
     * 编辑器用哪一个
     */
    private String watchfaceEditor;
    /**
     * 支持自定义表盘时视频的时长
     */
    private int videoTime;
    /*支持蓝牙*/
    private boolean supportBT;
    /**
     * 是否支持MAC广播
     */
    private boolean broadcastWithMACaddress;
    /**
     * 是否支持轨迹
     */
    private boolean workoutTrack;
    /**
     * 是否支持二维码
     */
    private boolean qrCard;
    /**
     * 是否支持sos
     */
    private boolean supportSOS;
    /**
     * 是否支持音乐
     */
    private boolean supportMusic;
    /**
     * 是否支持GPS
     */
    private boolean supportGPS;
    /**是否支持AI*/
    private boolean hasAI;
    /**
     * 运动版本
     */
    private int workoutVersion;

    /**
     * Raw processor name; read it through getMcu, which supplies the default.
     */
    private String mcu;
    /**
     * 内置的表盘列表
     */
    private List<String> systemWatchfaces = new ArrayList<>();

    /**
     * English language labels matched exactly and case-sensitively by supportLanguageList, so each
     * spelling must match one of its switch cases.
     */
    private List<String> deviceLanguages = new ArrayList<>();

    private boolean isDefault = false;

    @Override
    public String toString() {
        // Prints raw fields, so unset values show as null or 0 rather than the getter defaults;
        // for example width=0 appears while getWidth returns 466.
        return "WatchProperties{" +
                "Id='" + Id + '\'' +
                ", code='" + code + '\'' +
                ", iconName='" + iconName + '\'' +
                ", smallIconName='" + smallIconName + '\'' +
                ", bleName='" + bleName + '\'' +
                ", name='" + name + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", cornerRadius=" + cornerRadius +
                ", thumbnailWidth=" + thumbnailWidth +
                ", thumbnailHeight=" + thumbnailHeight +
                ", thumbnailRadius=" + thumbnailRadius +
                ", shape='" + shape + '\'' +
                ", buttonCount='" + buttonCount + '\'' +
                ", watchfaceEditor='" + watchfaceEditor + '\'' +
                ", videoTime=" + videoTime +
                ", supportBT=" + supportBT +
                ", broadcastWithMACaddress=" + broadcastWithMACaddress +
                ", workoutTrack=" + workoutTrack +
                ", qrCard=" + qrCard +
                ", supportSOS=" + supportSOS +
                ", supportMusic=" + supportMusic +
                ", supportGPS=" + supportGPS +
                ", workoutVersion=" + workoutVersion +
                ", mcu='" + mcu + '\'' +
                ", systemWatchfaces=" + systemWatchfaces +
                ", deviceLanguages=" + deviceLanguages +
                ", isDefault=" + isDefault +
                '}';
    }

    public String getId() {
        // A null id reads back as the literal, so callers cannot tell an unset id from one set to
        // that same value.
        return Id == null ? "111" : Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCode() {
        // A null code reads as HR04, but supportLanguageList tests the raw field, not this getter.
        return code == null ? "HR04" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIconName() {
        return iconName == null ? "KW213" : iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getSmallIconName() {
        // An unset small icon name reads as an empty string instead of null.
        return smallIconName == null ? "" : smallIconName;
    }

    public void setSmallIconName(String smallIconName) {
        this.smallIconName = smallIconName;
    }

    public String getBleName() {
        return bleName == null ? "HR04" : bleName;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public String getName() {
        return name == null ? "HR04" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWidth() {
        // Zero counts as unset, so setWidth(0) reads back 466; any other value, negative ones
        // included, passes through unchanged.
        return width == 0 ? 466 : width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        // Same zero-means-unset rule as getWidth, with 466 as the fallback.
        return height == 0 ? 466 : height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public int getThumbnailWidth() {
        // Thumbnail width, height and radius, like cornerRadius, have no fallback, so unset values
        // read as 0.
        return thumbnailWidth;
    }

    public void setThumbnailWidth(int thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
    }

    public int getThumbnailHeight() {
        return thumbnailHeight;
    }

    public void setThumbnailHeight(int thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
    }

    public int getThumbnailRadius() {
        return thumbnailRadius;
    }

    public void setThumbnailRadius(int thumbnailRadius) {
        this.thumbnailRadius = thumbnailRadius;
    }

    public String getShape() {
        // A null shape reads as rectangle, which agrees with isRectangle; isRound also returns
        // true for the same unset field.
        return shape == null ? "rectangle" : shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public String getButtonCount() {
        // The button count is kept as text; null reads as "2".
        return buttonCount == null ? "2" : buttonCount;
    }

    public void setButtonCount(String buttonCount) {
        this.buttonCount = buttonCount;
    }

    public String getWatchfaceEditor() {
        // Null reads as "4"; the value is a String, so callers must parse it to use it as a
        // number.
        return watchfaceEditor == null ? "4" : watchfaceEditor;
    }

    public void setWatchfaceEditor(String watchfaceEditor) {
        this.watchfaceEditor = watchfaceEditor;
    }

    public int getVideoTime() {
        // Zero counts as unset and reads as 5.
        return videoTime == 0 ? 5 : videoTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public boolean isSupportBT() {
        return supportBT;
    }

    public void setSupportBT(boolean supportBT) {
        this.supportBT = supportBT;
    }

    public boolean isBroadcastWithMACaddress() {
        return broadcastWithMACaddress;
    }

    public void setBroadcastWithMACaddress(boolean broadcastWithMACaddress) {
        this.broadcastWithMACaddress = broadcastWithMACaddress;
    }

    public boolean isWorkoutTrack() {
        return workoutTrack;
    }

    public void setWorkoutTrack(boolean workoutTrack) {
        this.workoutTrack = workoutTrack;
    }

    public boolean isQrCard() {
        return qrCard;
    }

    public void setQrCard(boolean qrCard) {
        this.qrCard = qrCard;
    }

    public boolean isSupportSOS() {
        return supportSOS;
    }

    public void setSupportSOS(boolean supportSOS) {
        this.supportSOS = supportSOS;
    }

    public boolean isSupportMusic() {
        return supportMusic;
    }

    public void setSupportMusic(boolean supportMusic) {
        this.supportMusic = supportMusic;
    }

    public void setSupportGPS(boolean supportGPS) {
        this.supportGPS = supportGPS;
    }

    public void setHasAI(boolean hasAI) {
        this.hasAI = hasAI;
    }

    public String getMcu() {
        return mcu == null ? "lordanix" : mcu;
    }

    public void setMcu(String mcu) {
        this.mcu = mcu;
    }

    public List<String> getSystemWatchfaces() {
        // Returns the stored list itself, so edits made through it change this object.
        return systemWatchfaces;
    }

    public void setSystemWatchfaces(List<String> systemWatchfaces) {
        this.systemWatchfaces = systemWatchfaces;
    }

    public List<String> getDeviceLanguages() {
        // Returns the stored list itself, so a caller's edits change what supportLanguageList and
        // languageSupportCount see.
        return deviceLanguages;
    }

    public void setDeviceLanguages(List<String> deviceLanguages) {
        // Keeps the caller's list by reference; passing null makes supportLanguageList and
        // languageSupportCount throw NullPointerException when they call size().
        this.deviceLanguages = deviceLanguages;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setWorkoutVersion(int workoutVersion) {
        this.workoutVersion = workoutVersion;
    }

    /**
     * 获取
     *
     * @return 此设备的语言列表
     */
    public ArrayList<DeviceLanguage> supportLanguageList() {
        int size = deviceLanguages.size();
        // An empty list returns at once, so FOLLOW is added only when at least one name is stored.
        if (size == 0) {
            return new ArrayList<>();
        }
        ArrayList<DeviceLanguage> languages = new ArrayList<>();
        // Tests the raw code field: these two codes get no leading FOLLOW, and a null code equals
        // neither, so FOLLOW is added for it.
        if (!"KW256A_GV".equals(code) && !"KW266_GV".equals(code)) {
            languages.add(DeviceLanguage.FOLLOW);
        }
        // Output follows input order and keeps duplicates; for example code HR04 with [English,
        // Latin, ""] yields [FOLLOW, ENGLISH, FOLLOW], because Latin falls to the default case.
        for (int i = 0; i < size; i++) {
            var l = deviceLanguages.get(i);
            // A switch on a null String throws NullPointerException, so the list must hold no null
            // elements.
            switch (l) {
                case "English" -> languages.add(DeviceLanguage.ENGLISH);
                case "Chinese" -> languages.add(DeviceLanguage.CHINESE);
                case "Korean" -> languages.add(DeviceLanguage.KOREN);
                case "Japanese" -> languages.add(DeviceLanguage.JAPANESE);
                case "German" -> languages.add(DeviceLanguage.GERMAN);
                case "French" -> languages.add(DeviceLanguage.FRENCH);
                case "Spanish" -> languages.add(DeviceLanguage.SPANISH);
                case "Italian" -> languages.add(DeviceLanguage.ITALIAN);
                case "Ukrainian" -> languages.add(DeviceLanguage.UKRAINE);
                case "Indonesian" -> languages.add(DeviceLanguage.INDONESIAN);
                case "Vietnamese" -> languages.add(DeviceLanguage.VIETNAMESE);
                case "Turkish" -> languages.add(DeviceLanguage.TURKISH);
                case "Russian" -> languages.add(DeviceLanguage.RUSSIAN);
                case "Thai" -> languages.add(DeviceLanguage.THAI);
                case "Bahasa Malaysia" -> languages.add(DeviceLanguage.MALAYSIA);
                case "Portuguese" -> languages.add(DeviceLanguage.PORTUGUESE);
                case "Hindi" -> languages.add(DeviceLanguage.HINDI);
                case "Bengali" -> languages.add(DeviceLanguage.BENGALI);
                case "Khmer" -> languages.add(DeviceLanguage.KHMER);
                // An empty name also maps to FOLLOW, which can repeat the leading FOLLOW entry.
                case "" -> languages.add(DeviceLanguage.FOLLOW);
                case "Traditional Chinese" -> languages.add(DeviceLanguage.TRADITIONAL_CHINESE);
                case "Persian" -> languages.add(DeviceLanguage.PERSIAN);
                case "Hebrew" -> languages.add(DeviceLanguage.HEBREW);
                case "Polish" -> languages.add(DeviceLanguage.POLISH);
                case "Arabic" -> languages.add(DeviceLanguage.ARABIC);
                case "Czech" -> languages.add(DeviceLanguage.CZECH);
                // Unrecognised names are skipped without error, so the result can hold fewer
                // mapped languages than languageSupportCount reports.
                default -> {
                }
            }
        }
        return languages;
    }

    public int languageSupportCount() {
        // Counts the raw stored names, including unrecognised ones and leaving out any FOLLOW that
        // supportLanguageList adds; for example [English, Latin, Greek] gives 3, while
        // supportLanguageList with code HR04 gives two entries, [FOLLOW, ENGLISH].
        return deviceLanguages.size();
    }

    /**
     * Case-sensitive, and goes through getMcu, so an unset mcu counts as lordanix.
     */
    public boolean mcuIsLordanix() {
        return LORDANIX_MCU.equals(getMcu());
    }
}
