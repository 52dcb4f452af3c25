/*
 * Describes one product model: screen and thumbnail geometry, button count, languages, icons, a
 * list of watch faces, and a set of feature flags, each paired with a minimum firmware version and
 * build. Many getters replace a null field with a fixed fallback, so callers can use the value
 * without a null check. Feature getters such as getHasGPS return true only when the flag is set
 * and isSupportFunction accepts the bound device's firmware. isSupportFunction reads the version
 * and build from DeviceBindManager on every call and compares them with compareVersions, so
 * results follow whichever device is reported at that moment. Helpers turn the comma-separated
 * languages string into DeviceLanguage values, build full icon URLs from Environment's file base
 * URL, and write the object as JSON with Gson.
 */
package com.prisavan.module_service.bean;

import com.google.gson.Gson;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.core.DeviceLanguage;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.util.DeviceLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备的产品型号信息
 */
public class ProductConfigs implements Serializable {

    /**
     * 是否广播MAC地址
     */
    public Boolean broadcastMac;

    /**
     * 按钮数量
     */

    public Integer buttonCount;

    /**
     * Buz id
     */
    public String buzId;

    /**
     * 手表芯片
     */
    public String mcu;
    /**
     * 是否支持蓝牙
     */
    public Boolean hasBT;
    /**
     * 是否支持AI
     */
    public Boolean hasAI;
    /**
     * Minimum build for AI. getHasAI passes it to isSupportFunction together with
     * aiSupportedVersion, and it is consulted only when the device version equals that version
     * numerically. As a primitive it reads 0 when never set, which any non-negative device build
     * satisfies.
     */
    public int aiSupportedBuild;
    /**
     * A null value makes getHasAI false even when hasAI is true, because isSupportFunction rejects
     * a null supported version.
     */
    public String aiSupportedVersion;
    /**
     * 是否支持音乐传输
     */
    public Boolean hasMusicTransmission;
    /**
     * 是否支持相册传输
     */
    public Boolean hasAlbumTransmission;
    /**
     * 是否支持血压
     */
    public Boolean hasBloodPressure;
    /**
     * 创建时间
     */
    public Object createTime;
    /**
     * getId turns a null id into an empty string, but toString and toJSON use this field directly.
     */
    public String id;
    /**
     * 语言
     */
    public String languages;
    /**
     * 产品展示图
     */
    public String iconUrl;
    /**
     * 更新时间
     */
    public Object updateTime;
    /**
     * APP手表视频表盘时长
     */
    public Integer videoWatchfaceDuration;
    /**
     * 用户手册地址
     */
    public String userManual;
    /**
     * 表盘编辑器
     */
    public Integer watchfaceEditor;
    /**
     * 列表里的产品展示图
     */
    public Object smallIconUrl;
    /**
     * 是否支持Always On
     */
    public Boolean hasAlwaysOn;
    /**
     * Three readers treat a null code differently: getProductCode yields an empty string, getCode
     * yields "HR04", and isShowMusicOrPictureSpace yields true.
     */
    public String productCode;
    /**
     * 产品名称
     */
    public String productName;
    /**
     * 是否支持Track
     */
    public Boolean workoutTrack;
    /**
     * 半径
     */
    public Integer radius;
    /**
     * 自定义表盘配置名
     */
    public String watchfaces;
    /**
     * 锻炼版本
     */
    public Integer workoutVersion;
    /**
     * 屏幕
     */
    public String screen;
    /**
     * getThumbnailWidth falls back to 219 when null, and getThumbnailHeight does the same for the
     * next field.
     */
    public Integer thumbnailWidth;
    public Integer thumbnailHeight;
    /**
     * 宽度
     */
    public Integer width;
    /**
     * 供应商
     */
    public String solutionProvider;
    /**
     * 高度
     */
    public Integer height;
    /**
     * 是否支持SOS
     */
    public Boolean hasSOS;
    /**
     * 是否支持SpO2
     */
    public Boolean hasSpO2;
    /**
     * 是否支持二维码卡片
     */
    public Boolean hasQrCard;
    /**
     * 表盘列表
     */
    public List<ProductFaceList> productFaceList;
    /**
     * getBleName falls back to the raw productName field rather than getProductName, so it returns
     * null when both fields are null.
     */
    public String bleName;
    /**
     * 是否支持GPS
     */
    public Boolean hasGPS;
    /**
     * 外观形状
     */
    public String shape;
    /**
     * getThumbnailRadius falls back to 132 when null.
     */
    public Integer thumbnailRadius;
    /**
     * This and the other primitive build fields read 0 when no value is set. Once the device
     * version matches the paired version string, isSupportFunction then accepts any device build
     * of 0 or more.
     */
    public int sosSupportedBuild;
    public String sosSupportedVersion;
    public int spO2SupportedBuild;
    public String spO2SupportedVersion;
    /**
     * Unlike most build fields, this one is boxed. getHasMusicTransmission maps null to 0 before
     * calling isSupportFunction, while the plain getter further down returns the raw value, which
     * may be null.
     */
    public Integer musicTransmissionSupportedBuild;
    public String musicTransmissionSupportedVersion;
    /**
     * Boxed like the music build, so getHasAlbumTransmission maps a null value to 0.
     */
    public Integer albumTransmissionSupportedBuild;
    public String albumTransmissionSupportedVersion;
    /**
     * getHasQrCard reads this pair through isSupportFunction, and only after hasQrCard is true.
     */
    public int qrCardSupportedBuild;
    public String qrCardSupportedVersion;
    /**
     * getHasGPS compares this pair with the device, whereas isSupportGPS ignores it.
     */
    public int gpsSupportedBuild;
    public String gpsSupportedVersion;
    /**
     * 是否支持压力健康
     */
    public Boolean hasStress;
    public int stressSupportedBuild;
    public String stressSupportedVersion;
    /**
     * 是否支持生理周期
     */
    public Boolean hasPhysiologicalCycle;
    public int physiologicalCycleSupportedBuild;
    public String physiologicalCycleSupportedVersion;
    /**
     * 是否支持指南针
     */
    public Boolean hasCompass;
    public int compassSupportedBuild;
    public String compassSupportedVersion;
    /**
     * Boxed, and getHasBloodPressure substitutes 0 for null, in the same way as the music and
     * album builds.
     */
    public Integer bloodPressureSupportedBuild;
    public String bloodPressureSupportedVersion;
    /**
     * 是否支持海拔
     */
    public Boolean hasAltitude;
    /**
     * Worked example with altitudeSupportedVersion "1.3" and this build at 20: a device on "1.4"
     * passes at any build, a device on "1.3" needs build 20 or higher, and a device on "1.2.9"
     * fails.
     */
    public int altitudeSupportedBuild;
    public String altitudeSupportedVersion;
    /**
     * 是否支持密码
     */
    public Boolean hasPasscode;
    /**
     * With passcodeSupportedVersion "2.0", a device reporting "2.0.0" compares equal after zero
     * padding, so the decision falls to this build number.
     */
    public int passcodeSupportedBuild;
    public String passcodeSupportedVersion;
    /**
     * 是否支持NFC功能
     */
    public Boolean hasNFC;
    /**
     * Versions compare numerically per part. An nfcSupportedVersion of "1.9" is therefore below a
     * device version of "1.10", and that device passes without any build check.
     */
    public int nfcSupportedBuild;
    public String nfcSupportedVersion;
    /**
     * 是否支持智能回复
     */
    public Boolean hasQuickReply;
    public int quickReplySupportedBuild;
    public String quickReplySupportedVersion;
    /**
     * 是否支持SPP
     */
    public Boolean hasSPP;
    public int sppSupportedBuild;
    public String sppSupportedVersion;
    /**
     * 是否支持弹幕
     */
    public Boolean hasBullets;
    /**
     * A device whose reported version is null fails this check and every other feature check,
     * whatever the build.
     */
    public int bulletsSupportedBuild;
    public String bulletsSupportedVersion;
    /**
     * 是否支持离线地图
     */
    public Boolean hasOfflineMap;
    public int offlineMapSupportedBuild;
    public String offlineMapSupportedVersion;
    /**
     * 是否支持AI Agent
     */
    public Boolean hasAiAgent;
    /**
     * getHasAiAgent and getHasAiMeeting each check their own flag and pair, so enabling one says
     * nothing about the other.
     */
    public int aiAgentSupportedBuild;
    public String aiAgentSupportedVersion;
    /**
     * 是否支持AI Meeting
     */
    public Boolean hasAiMeeting;
    public int aiMeetingSupportedBuild;
    public String aiMeetingSupportedVersion;

    // 本地代码来判断是否是默认信息
    private boolean isDefault = false;

    /**
     * mcuIsLordanix compares this case-sensitively with getMcu(), so the stored mcu must match
     * this exact spelling.
     */
    public static final String LORDANIX_MCU = "lordanix";
    public static final String REALTEK_MCU = "Realtek";

    public static final String SOLUTIONPROVIDER_PRISAVAN = "Prisavan";
    public static final String SOLUTIONPROVIDER_MOYANG= "Moyang";

    /**
     * Decides whether the bound device's firmware reaches a feature's minimum. A newer dotted
     * version passes outright and an older one fails; only an equal version, after zero padding,
     * falls through to comparing the device build number with build. Example with supportedVersion
     * "1.2.3" and build 40: a device on "1.2.4" build 1 passes, one on "1.2.2" build 900 fails,
     * and one on "1.2.3" build 45 passes because 45 >= 40. Each feature getter calls this only
     * after its flag is true.
     */
    public boolean isSupportFunction(int build, String supportedVersion) {
        // Both values are read fresh on every call, so the answer changes as soon as
        // DeviceBindManager reports a different device or firmware.
        String deviceBuild = DeviceBindManager.getVersion();
        long deviceBuildNumber = DeviceBindManager.getBuild();
        // Without a known device version no feature is reported. The check also keeps
        // compareVersions from getting a null first argument, which would throw
        // NullPointerException at its equals call.
        if (deviceBuild == null) {
            return false;
        }
        // A feature with no minimum version is treated as unsupported, not as always supported.
        if (supportedVersion == null) {
            return false;
        }

        int compareResult = compareVersions(deviceBuild, supportedVersion);
        // compareVersions uses 1 and 2 rather than a sign, so the results are tested as explicit
        // codes. A result of 0, which includes versions equal only after zero padding, hands the
        // decision to the build number.
        if (compareResult == 1) {
            // tag: deviceBuild > supported
            return true;
        } else if (compareResult == 2) {
            // tag: deviceBuild < supported
            return false;
        } else {
            // compare build
            return deviceBuildNumber >= build;
        }
    }

    /**
     * Compares dotted numeric versions part by part. It returns 0 when they are equal, 1 when
     * version1 is newer and 2 when version2 is newer. Parts are parsed as integers, so "1.10" is
     * newer than "1.9" even though it sorts lower as text. Both arguments must be non-null, and
     * isSupportFunction checks this before calling.
     */
    public static int compareVersions(String version1, String version2) {
        // Identical strings return before any parsing, so two identical non-numeric strings still
        // compare equal.
        if (version1.equals(version2)) {
            return 0;
        }

        // split takes a regex, hence the escaped dot. Every part must be a plain decimal integer,
        // or Integer.parseInt throws NumberFormatException, which propagates to the caller.
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");

        // Looping to the longer length and treating missing parts as 0 makes "1.2" and "1.2.0"
        // equal.
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            int part1 = i < parts1.length ? Integer.parseInt(parts1[i]) : 0;
            int part2 = i < parts2.length ? Integer.parseInt(parts2[i]) : 0;
            // The first part that differs decides and later parts are never read, so "2.0" beats
            // "1.9.9" on the first part alone.
            if (part1 > part2) {
                return 1; // version1 > version2
            } else if (part1 < part2) {
                return 2; // version1 < version2
            }
        }

        // Also reached for strings that differ only in leading zeros, since "1.02" and "1.2" both
        // parse to the parts 1 and 2.
        return 0;
    }

    /**
     * Turns a null flag into false, and unlike the getHas feature getters it runs no firmware
     * check.
     */
    public Boolean hasAlwaysOn() {
        if (hasAlwaysOn == null) {
            return false;
        } else {
            return hasAlwaysOn;
        }
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBuzId() {
        return buzId == null ? "" : buzId;
    }

    public void setBuzId(String buzId) {
        this.buzId = buzId;
    }

    public String getBleName() {
        return bleName == null ? productName : bleName;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    /**
     * A null shape reads as "round", which matches isRound returning true for a null shape.
     */
    public String getShape() {
        return shape == null ? "round" : shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCode() {
        return productCode == null ? "" : productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getMcu() {
        return mcu == null ? "" : mcu;
    }

    public void setMcu(String mcu) {
        this.mcu = mcu;
    }

    /**
     * A null count falls back to 3. As with the other defaulting getters, storing null through the
     * setter brings the fallback back rather than clearing the value.
     */
    public Integer getButtonCount() {
        return buttonCount == null ? 3 : buttonCount;
    }

    public void setButtonCount(Integer buttonCount) {
        this.buttonCount = buttonCount;
    }

    /**
     * A null duration falls back to 5.
     */
    public Integer getVideoWatchfaceDuration() {
        return videoWatchfaceDuration == null ? 5 : videoWatchfaceDuration;
    }

    public void setVideoWatchfaceDuration(Integer videoWatchfaceDuration) {
        this.videoWatchfaceDuration = videoWatchfaceDuration;
    }

    public String getScreen() {
        return screen == null ? "" : screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getIconUrl() {
        return iconUrl == null ? "" : iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Returns the field raw and untyped. getOnlineSmallUrl is the reader that checks it is a
     * String before using it.
     */
    public Object getSmallIconUrl() {
        return smallIconUrl;
    }

    public void setSmallIconUrl(Object smallIconUrl) {
        this.smallIconUrl = smallIconUrl;
    }

    public String getUserManual() {
        return userManual == null ? "" : userManual;
    }

    public void setUserManual(String userManual) {
        this.userManual = userManual;
    }

    /**
     * Width and height both fall back to 466, and radius falls back to 200. Each fallback applies
     * separately, so a config with only width set to 390 still reports a height of 466.
     */
    public Integer getWidth() {
        return width == null ? 466 : width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height == null ? 466 : height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getRadius() {
        return radius == null ? 200 : radius;
    }

    public void setRadius(Integer radius) {
        this.radius = radius;
    }

    public Integer getThumbnailWidth() {
        return thumbnailWidth == null ? 219 : thumbnailWidth;
    }

    public void setThumbnailWidth(Integer thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
    }

    public Integer getThumbnailHeight() {
        return thumbnailHeight == null ? 219 : thumbnailHeight;
    }

    public void setThumbnailHeight(Integer thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
    }

    public Integer getThumbnailRadius() {
        return thumbnailRadius == null ? 132 : thumbnailRadius;
    }

    public void setThumbnailRadius(Integer thumbnailRadius) {
        this.thumbnailRadius = thumbnailRadius;
    }

    /**
     * A null value falls back to 4.
     */
    public Integer getWatchfaceEditor() {
        return watchfaceEditor == null ? 4 : watchfaceEditor;
    }

    public void setWatchfaceEditor(Integer watchfaceEditor) {
        this.watchfaceEditor = watchfaceEditor;
    }

    /**
     * A null value falls back to 1.
     */
    public Integer getWorkoutVersion() {
        return workoutVersion == null ? 1 : workoutVersion;
    }

    public void setWorkoutVersion(Integer workoutVersion) {
        this.workoutVersion = workoutVersion;
    }

    /**
     * A null value becomes an empty string, which lets languageSupportCount and
     * supportLanguageList call split without a null check.
     */
    public String getLanguages() {
        return languages == null ? "" : languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public String getWatchfaces() {
        return watchfaces == null ? "" : watchfaces;
    }

    public void setWatchfaces(String watchfaces) {
        this.watchfaces = watchfaces;
    }

    /**
     * Turns null into false and runs no firmware check, like getBroadcastMac and getWorkoutTrack.
     */
    public Boolean getHasBT() {
        return hasBT == null ? false : hasBT;
    }

    public void setHasBT(Boolean hasBT) {
        this.hasBT = hasBT;
    }

    /**
     * All feature getters share one rule. A null or false flag returns false at once without
     * touching DeviceBindManager, and only a true flag goes on to the firmware check. The result
     * is never null.
     */
    public Boolean getHasAI() {
        if (hasAI != null && hasAI) {
            return isSupportFunction(aiSupportedBuild, aiSupportedVersion);
        } else {
            return false;
        }
    }

    public void setHasAI(Boolean hasAI) {
        this.hasAI = hasAI;
    }

    /**
     * The boxed build becomes 0 when null, so if the versions are equal any non-negative device
     * build passes.
     */
    public Boolean getHasMusicTransmission() {
        if (hasMusicTransmission != null && hasMusicTransmission) {
            return isSupportFunction(musicTransmissionSupportedBuild == null ? 0 : musicTransmissionSupportedBuild, musicTransmissionSupportedVersion);
        } else {
            return false;
        }
    }

    public void setHasMusicTransmission(Boolean hasMusicTransmission) {
        this.hasMusicTransmission = hasMusicTransmission;
    }

    public Boolean getHasAlbumTransmission() {
        if (hasAlbumTransmission != null && hasAlbumTransmission) {
            return isSupportFunction(albumTransmissionSupportedBuild == null ? 0 : albumTransmissionSupportedBuild, albumTransmissionSupportedVersion);
        } else {
            return false;
        }
    }

    public void setHasAlbumTransmission(Boolean hasAlbumTransmission) {
        this.hasAlbumTransmission = hasAlbumTransmission;
    }

    public Boolean getBroadcastMac() {
        return broadcastMac == null ? false : broadcastMac;
    }

    public void setBroadcastMac(Boolean broadcastMac) {
        this.broadcastMac = broadcastMac;
    }

    public Boolean getWorkoutTrack() {
        return workoutTrack == null ? false : workoutTrack;
    }

    public void setWorkoutTrack(Boolean workoutTrack) {
        this.workoutTrack = workoutTrack;
    }

    public Boolean getHasSOS() {
        if (hasSOS != null && hasSOS) {
            return isSupportFunction(sosSupportedBuild, sosSupportedVersion);
        } else {
            return false;
        }
    }

    public void setHasSOS(Boolean hasSOS) {
        this.hasSOS = hasSOS;
    }

    public Boolean getHasSpO2() {
        if (hasSpO2 != null && hasSpO2) {
            return isSupportFunction(spO2SupportedBuild, spO2SupportedVersion);
        } else {
            return false;
        }
    }

    public void setHasSpO2(Boolean hasSpO2) {
        this.hasSpO2 = hasSpO2;
    }

    public Boolean getHasQrCard() {
        if (hasQrCard != null && hasQrCard) {
            return isSupportFunction(qrCardSupportedBuild, qrCardSupportedVersion);
        } else {
            return false;
        }
    }

    public void setHasQrCard(Boolean hasQrCard) {
        this.hasQrCard = hasQrCard;
    }

    public Boolean getHasGPS() {
        if (hasGPS != null && hasGPS) {
            return isSupportFunction(gpsSupportedBuild, gpsSupportedVersion);
        } else {
            return false;
        }
    }

    public void setHasGPS(Boolean hasGPS) {
        this.hasGPS = hasGPS;
    }

    public Boolean getHasStress() {
        if (hasStress != null && hasStress) {
            return isSupportFunction(stressSupportedBuild, stressSupportedVersion);
        } else {
            return false;
        }
    }

    public void setHasStress(Boolean hasStress) {
        this.hasStress = hasStress;
    }

    public Boolean getHasPhysiologicalCycle() {
        if (hasPhysiologicalCycle != null && hasPhysiologicalCycle) {
            return isSupportFunction(physiologicalCycleSupportedBuild, physiologicalCycleSupportedVersion);
        } else {
            return false;
        }
    }

    public void setHasPhysiologicalCycle(Boolean hasPhysiologicalCycle) {
        this.hasPhysiologicalCycle = hasPhysiologicalCycle;
    }

    public Boolean getHasCompass() {
        if (hasCompass != null && hasCompass) {
            return isSupportFunction(compassSupportedBuild, compassSupportedVersion);
        } else {
            return false;
        }
    }

    public void setHasCompass(Boolean hasCompass) {
        this.hasCompass = hasCompass;
    }

    public Boolean getHasBloodPressure() {
        if (hasBloodPressure != null && hasBloodPressure) {
            return isSupportFunction(bloodPressureSupportedBuild == null ? 0 : bloodPressureSupportedBuild, bloodPressureSupportedVersion);
        } else {
            return false;
        }
    }

    public void setHasBloodPressure(Boolean hasBloodPressure) {
        this.hasBloodPressure = hasBloodPressure;
    }

    public Boolean getHasAltitude() {
        if (hasAltitude != null && hasAltitude) {
            return isSupportFunction(altitudeSupportedBuild, altitudeSupportedVersion);
        } else {
            return false;
        }
    }

    public void setHasAltitude(Boolean hasAltitude) {
        this.hasAltitude = hasAltitude;
    }

    public Boolean getHasPasscode() {
        if (hasPasscode != null && hasPasscode) {
            return isSupportFunction(passcodeSupportedBuild, passcodeSupportedVersion);
        } else {
            return false;
        }
    }

    public void setHasPasscode(Boolean hasPasscode) {
        this.hasPasscode = hasPasscode;
    }

    public Boolean getHasNFC() {
        if (hasNFC != null && hasNFC) {
            return isSupportFunction(nfcSupportedBuild, nfcSupportedVersion);
        } else {
            return false;
        }
    }

    public void setHasNFC(Boolean hasNFC) {
        this.hasNFC = hasNFC;
    }

    public Boolean getHasQuickReply() {
        if (hasQuickReply != null && hasQuickReply) {
            return isSupportFunction(quickReplySupportedBuild, quickReplySupportedVersion);
        } else {
            return false;
        }
    }

    public void setHasQuickReply(Boolean hasQuickReply) {
        this.hasQuickReply = hasQuickReply;
    }

    public Boolean getHasSPP() {
        if (hasSPP != null && hasSPP) {
            return isSupportFunction(sppSupportedBuild, sppSupportedVersion);
        } else {
            return false;
        }
    }

    public void setHasSPP(Boolean hasSPP) {
        this.hasSPP = hasSPP;
    }

    public Boolean getHasBullets() {
        if (hasBullets != null && hasBullets) {
            return isSupportFunction(bulletsSupportedBuild, bulletsSupportedVersion);
        } else {
            return false;
        }
    }

    public void setHasBullets(Boolean hasBullets) {
        this.hasBullets = hasBullets;
    }

    public Boolean getHasOfflineMap() {
        if (hasOfflineMap != null && hasOfflineMap) {
            return isSupportFunction(offlineMapSupportedBuild, offlineMapSupportedVersion);
        } else {
            return false;
        }
    }

    public void setHasOfflineMap(Boolean hasOfflineMap) {
        this.hasOfflineMap = hasOfflineMap;
    }

    public Boolean getHasAiAgent() {
        if (hasAiAgent != null && hasAiAgent) {
            return isSupportFunction(aiAgentSupportedBuild, aiAgentSupportedVersion);
        } else {
            return false;
        }
    }

    public void setHasAiAgent(Boolean hasAiAgent) {
        this.hasAiAgent = hasAiAgent;
    }

    public Boolean getHasAiMeeting() {
        if (hasAiMeeting != null && hasAiMeeting) {
            return isSupportFunction(aiMeetingSupportedBuild, aiMeetingSupportedVersion);
        } else {
            return false;
        }
    }

    /**
     * The field is typed Object while the setter takes a Long. The getter may therefore return a
     * Long, whatever type a deserializer stored there, or an empty string for null, and callers
     * must check the type.
     */
    public Object getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * Handles null the same way as getCreateTime, and the same type mismatch applies between the
     * Object field and the Long setter.
     */
    public Object getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored list itself, which may be null. There is no empty-list fallback like the
     * one the string getters use.
     */
    public List<ProductFaceList> getProductFaceList() {
        return productFaceList;
    }

    public void setProductFaceList(List<ProductFaceList> productFaceList) {
        this.productFaceList = productFaceList;
    }

    /**
     * Set through setDefault rather than as part of the feature model. The field is private but
     * not transient, so toJSON includes it and Java serialization keeps it.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    /**
     * Returns the raw boxed value, which may be null. getHasMusicTransmission is where null
     * becomes 0.
     */
    public Integer getMusicTransmissionSupportedBuild() {
        return musicTransmissionSupportedBuild;
    }

    public void setMusicTransmissionSupportedBuild(Integer musicTransmissionSupportedBuild) {
        this.musicTransmissionSupportedBuild = musicTransmissionSupportedBuild;
    }

    public Integer getAlbumTransmissionSupportedBuild() {
        return albumTransmissionSupportedBuild;
    }

    public void setAlbumTransmissionSupportedBuild(Integer albumTransmissionSupportedBuild) {
        this.albumTransmissionSupportedBuild = albumTransmissionSupportedBuild;
    }

    public Integer getBloodPressureSupportedBuild() {
        return bloodPressureSupportedBuild;
    }

    public void setBloodPressureSupportedBuild(Integer bloodPressureSupportedBuild) {
        this.bloodPressureSupportedBuild = bloodPressureSupportedBuild;
    }

    /**
     * Null is reported as Prisavan, which also keeps providerIsMoyang false.
     */
    public String getSolutionProvider() {
        return solutionProvider == null ? SOLUTIONPROVIDER_PRISAVAN : solutionProvider;
    }

    public void setSolutionProvider(String solutionProvider) {
        this.solutionProvider = solutionProvider;
    }

    /**
     * Prints the raw fields rather than the defaulting getters, so missing values show as null
     * instead of 466, "round" and the other fallbacks.
     */
    @Override
    public String toString() {
        return "ProductConfigs{" +
                "id='" + id + '\'' +
                ", buzId='" + buzId + '\'' +
                ", bleName='" + bleName + '\'' +
                ", shape='" + shape + '\'' +
                ", productName='" + productName + '\'' +
                ", productCode='" + productCode + '\'' +
                ", mcu='" + mcu + '\'' +
                ", buttonCount=" + buttonCount +
                ", videoWatchfaceDuration=" + videoWatchfaceDuration +
                ", screen='" + screen + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", smallIconUrl=" + smallIconUrl +
                ", userManual='" + userManual + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", radius=" + radius +
                ", thumbnailWidth=" + thumbnailWidth +
                ", thumbnailHeight=" + thumbnailHeight +
                ", thumbnailRadius=" + thumbnailRadius +
                ", watchfaceEditor=" + watchfaceEditor +
                ", workoutVersion=" + workoutVersion +
                ", languages='" + languages + '\'' +
                ", watchfaces='" + watchfaces + '\'' +
                ", hasBT=" + hasBT +
                ", hasAI=" + hasAI +
                ", hasMusicTransmission=" + hasMusicTransmission +
                ", hasAlbumTransmission=" + hasAlbumTransmission +
                ", broadcastMac=" + broadcastMac +
                ", workoutTrack=" + workoutTrack +
                ", hasSOS=" + hasSOS +
                ", hasSpO2=" + hasSpO2 +
                ", hasQrCard=" + hasQrCard +
                ", hasGPS=" + hasGPS +
                ", hasStress=" + hasStress +
                ", hasPhysiologicalCycle=" + hasPhysiologicalCycle +
                ", hasCompass=" + hasCompass +
                ", hasBloodPressure=" + hasBloodPressure +
                ", hasAltitude=" + hasAltitude +
                ", hasPasscode=" + hasPasscode +
                ", hasNFC=" + hasNFC +
                ", hasQuickReply=" + hasQuickReply +
                ", hasSPP=" + hasSPP +
                ", hasBullets=" + hasBullets +
                ", hasOfflineMap=" + hasOfflineMap +
                ", hasAiAgent=" + hasAiAgent +
                ", musicTransmissionSupportedBuild=" + musicTransmissionSupportedBuild +
                ", albumTransmissionSupportedBuild=" + albumTransmissionSupportedBuild +
                ", bloodPressureSupportedBuild=" + bloodPressureSupportedBuild +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", solutionProvider='" + solutionProvider + '\'' +
                ", productFaceList=" + productFaceList +
                ", aiSupportedBuild=" + aiSupportedBuild +
                ", aiSupportedVersion='" + aiSupportedVersion + '\'' +
                ", musicTransmissionSupportedVersion='" + musicTransmissionSupportedVersion + '\'' +
                ", albumTransmissionSupportedVersion='" + albumTransmissionSupportedVersion + '\'' +
                ", sosSupportedBuild=" + sosSupportedBuild +
                ", sosSupportedVersion='" + sosSupportedVersion + '\'' +
                ", spO2SupportedBuild=" + spO2SupportedBuild +
                ", spO2SupportedVersion='" + spO2SupportedVersion + '\'' +
                ", qrCardSupportedBuild=" + qrCardSupportedBuild +
                ", qrCardSupportedVersion='" + qrCardSupportedVersion + '\'' +
                ", gpsSupportedBuild=" + gpsSupportedBuild +
                ", gpsSupportedVersion='" + gpsSupportedVersion + '\'' +
                ", stressSupportedBuild=" + stressSupportedBuild +
                ", stressSupportedVersion='" + stressSupportedVersion + '\'' +
                ", physiologicalCycleSupportedBuild=" + physiologicalCycleSupportedBuild +
                ", physiologicalCycleSupportedVersion='" + physiologicalCycleSupportedVersion + '\'' +
                ", compassSupportedBuild=" + compassSupportedBuild +
                ", compassSupportedVersion='" + compassSupportedVersion + '\'' +
                ", bloodPressureSupportedVersion='" + bloodPressureSupportedVersion + '\'' +
                ", altitudeSupportedBuild=" + altitudeSupportedBuild +
                ", altitudeSupportedVersion='" + altitudeSupportedVersion + '\'' +
                ", passcodeSupportedBuild=" + passcodeSupportedBuild +
                ", passcodeSupportedVersion='" + passcodeSupportedVersion + '\'' +
                ", nfcSupportedBuild=" + nfcSupportedBuild +
                ", nfcSupportedVersion='" + nfcSupportedVersion + '\'' +
                ", quickReplySupportedBuild=" + quickReplySupportedBuild +
                ", quickReplySupportedVersion='" + quickReplySupportedVersion + '\'' +
                ", sppSupportedBuild=" + sppSupportedBuild +
                ", sppSupportedVersion='" + sppSupportedVersion + '\'' +
                ", bulletsSupportedBuild=" + bulletsSupportedBuild +
                ", bulletsSupportedVersion='" + bulletsSupportedVersion + '\'' +
                ", offlineMapSupportedBuild=" + offlineMapSupportedBuild +
                ", offlineMapSupportedVersion='" + offlineMapSupportedVersion + '\'' +
                ", aiAgentSupportedBuild=" + aiAgentSupportedBuild +
                ", aiAgentSupportedVersion='" + aiAgentSupportedVersion + '\'' +
                ", hasAiMeeting=" + hasAiMeeting +
                ", aiMeetingSupportedBuild=" + aiMeetingSupportedBuild +
                ", aiMeetingSupportedVersion='" + aiMeetingSupportedVersion + '\'' +
                ", isDefault=" + isDefault +
                '}';
    }

    /**
     * Holds one watch-face entry of productFaceList. Its getters return the fields unchanged with
     * no defaults, so any of them can be null.
     */
    public static class ProductFaceList {

        public String id;
        public String configId;
        public String byteSize;
        public String previewUrl;
        /**
         * Typed Object like smallIconUrl, so a reader must check the runtime type before treating
         * it as a URL string.
         */
        public Object aodPreviewUrl;
        public String packageUrl;
        public String packageMd5;
        public String name;
        /**
         * Boxed, so it may be null, and getPaixu returns that null unchanged.
         */
        public Integer paixu;
        public Boolean remote;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getConfigId() {
            return configId;
        }

        public void setConfigId(String configId) {
            this.configId = configId;
        }

        public String getByteSize() {
            return byteSize;
        }

        public void setByteSize(String byteSize) {
            this.byteSize = byteSize;
        }

        public String getPreviewUrl() {
            return previewUrl;
        }

        public void setPreviewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
        }

        public Object getAodPreviewUrl() {
            return aodPreviewUrl;
        }

        public void setAodPreviewUrl(Object aodPreviewUrl) {
            this.aodPreviewUrl = aodPreviewUrl;
        }

        public String getPackageUrl() {
            return packageUrl;
        }

        public void setPackageUrl(String packageUrl) {
            this.packageUrl = packageUrl;
        }

        public String getPackageMd5() {
            return packageMd5;
        }

        public void setPackageMd5(String packageMd5) {
            this.packageMd5 = packageMd5;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getPaixu() {
            return paixu;
        }

        public void setPaixu(Integer paixu) {
            this.paixu = paixu;
        }

        public Boolean getRemote() {
            return remote;
        }

        public void setRemote(Boolean remote) {
            this.remote = remote;
        }

        @Override
        public String toString() {
            return "ProductFaceList{" +
                    "id='" + id + '\'' +
                    ", configId='" + configId + '\'' +
                    ", byteSize='" + byteSize + '\'' +
                    ", previewUrl='" + previewUrl + '\'' +
                    ", aodPreviewUrl=" + aodPreviewUrl +
                    ", packageUrl='" + packageUrl + '\'' +
                    ", packageMd5='" + packageMd5 + '\'' +
                    ", name='" + name + '\'' +
                    ", paixu=" + paixu +
                    ", remote=" + remote +
                    '}';
        }
    }

    /**
     * Builds a new Gson with default settings on each call. It writes fields rather than getter
     * results, skips null fields and static constants, and includes isDefault and the nested face
     * list.
     */
    public String toJSON() {
        return new Gson().toJson(this);
    }

    /**
     * The comparison ignores case, so "Round" counts as round. A null shape also counts as round,
     * while any other value, such as "square", does not.
     */
    public boolean isRound() {
        if (shape == null) return true;
        return shape.equalsIgnoreCase("round");
    }

    /**
     * Reads the flag alone, with no firmware comparison. It can therefore be true where getHasGPS
     * is false because the bound device's version is too old or unknown.
     */
    public boolean isSupportGPS() {
        return hasGPS != null && hasGPS;
    }

    /**
     * getMcu turns null into an empty string, so a missing mcu gives false without an exception.
     */
    public boolean mcuIsLordanix() {
        return LORDANIX_MCU.equals(getMcu());
    }

    /**
     * A missing provider is reported as Prisavan by getSolutionProvider, so this is false unless the
     * server sends exactly "Moyang".
     */
    public boolean providerIsMoyang() {
        return SOLUTIONPROVIDER_MOYANG.equals(getSolutionProvider());
    }

    /**
     * Unlike getProductCode, a null code falls back to "HR04" rather than an empty string.
     */
    public String getCode() {
        return (productCode == null) ? "HR04" : productCode; // 设备型号
    }

    /**
     * Counts comma-separated entries, including names that supportLanguageList does not recognise
     * and any duplicates, and it does not count the FOLLOW entry. For "English,Chinese,German" it
     * returns 3, while supportLanguageList returns four items.
     */
    public int languageSupportCount() {
        String[] languages = getLanguages().split(",");
        return languages.length;
    }

    /**
     * Builds the selectable language list, with one DeviceLanguage for each recognised entry in
     * the order given. Matching is exact and case-sensitive with no trimming, so "english", or "
     * Chinese" after a space, is skipped silently. A repeated name is added twice.
     */
    public ArrayList<DeviceLanguage> supportLanguageList() {
        String[] languages = getLanguages().split(",");
        ArrayList<DeviceLanguage> deviceLanguages = new ArrayList<>();
        // FOLLOW is added before any parsing, so the list is never empty even when no name
        // matches.
        deviceLanguages.add(DeviceLanguage.FOLLOW);

        for (String language : languages) {
            // The switch has no default branch, so an unmatched name adds nothing and the loop
            // moves on.
            switch (language) {
                case "English":
                    deviceLanguages.add(DeviceLanguage.ENGLISH);
                    break;
                case "Chinese":
                    deviceLanguages.add(DeviceLanguage.CHINESE);
                    break;
                case "German":
                    deviceLanguages.add(DeviceLanguage.GERMAN);
                    break;
                case "French":
                    deviceLanguages.add(DeviceLanguage.FRENCH);
                    break;
                case "Danish":
                    deviceLanguages.add(DeviceLanguage.DANISH);
                    break;
                case "Arabic":
                    deviceLanguages.add(DeviceLanguage.ARABIC);
                    break;
                case "Bengali":
                    deviceLanguages.add(DeviceLanguage.BENGALI);
                    break;
                case "Persian":  // 波斯语=伊朗语
                    deviceLanguages.add(DeviceLanguage.PERSIAN);
                    break;
                case "Khmer": // 高棉语
                    deviceLanguages.add(DeviceLanguage.KHMER);
                    break;
                case "Hindi": // 印地语
                    deviceLanguages.add(DeviceLanguage.HINDI);
                    break;
                case "Greek": // 希腊语
                    deviceLanguages.add(DeviceLanguage.GREEK);
                    break;
                // Some constants differ from their strings: Dutch maps to NETHERLANDS, Malaysian
                // to MALAYSIA, Ukrainian to UKRAINE and Korean to KOREN.
                case "Dutch": // 尼德兰
                    deviceLanguages.add(DeviceLanguage.NETHERLANDS);
                    break;
                case "Czech": // 捷克语
                    deviceLanguages.add(DeviceLanguage.CZECH);
                    break;
                case "Thai": // 泰语
                    deviceLanguages.add(DeviceLanguage.THAI);
                    break;
                case "Romanian": // 罗马尼亚语
                    deviceLanguages.add(DeviceLanguage.ROMANIAN);
                    break;
                case "Malaysian": //马来西亚语
                    deviceLanguages.add(DeviceLanguage.MALAYSIA);
                    break;
                case "Spanish": //西班牙语
                    deviceLanguages.add(DeviceLanguage.SPANISH);
                    break;
                case "Italian": //意大利语
                    deviceLanguages.add(DeviceLanguage.ITALIAN);
                    break;
                case "Ukrainian": //乌克兰语
                    deviceLanguages.add(DeviceLanguage.UKRAINE);
                    break;
                case "Japanese": //日语
                    deviceLanguages.add(DeviceLanguage.JAPANESE);
                    break;
                case "Russian": //俄罗斯
                    deviceLanguages.add(DeviceLanguage.RUSSIAN);
                    break;
                case "Bulgarian": //保加利亚语
                    deviceLanguages.add(DeviceLanguage.BULGARIAN);
                    break;
                case "Traditional Chinese": //繁中
                    deviceLanguages.add(DeviceLanguage.TRADITIONAL_CHINESE);
                    break;
                case "Portuguese": // 葡萄牙语
                    deviceLanguages.add(DeviceLanguage.PORTUGUESE);
                    break;
                case "Slovenian": // 斯洛文尼亚
                    deviceLanguages.add(DeviceLanguage.SLOVENIAN);
                    break;
                case "Indonesian": //印尼
                    deviceLanguages.add(DeviceLanguage.INDONESIAN);
                    break;
                case "Hungarian": //匈牙利语
                    deviceLanguages.add(DeviceLanguage.HUNGARIAN);
                    break;
                case "Vietnamese": //越南语
                    deviceLanguages.add(DeviceLanguage.VIETNAMESE);
                    break;
                case "Slovak": //斯洛伐克语
                    deviceLanguages.add(DeviceLanguage.SLOVAK);
                    break;
                case "Polish": //波兰语
                    deviceLanguages.add(DeviceLanguage.POLISH);
                    break;
                case "Korean": //韩语
                    deviceLanguages.add(DeviceLanguage.KOREN);
                    break;
                case "Croatian": // 克罗地亚
                    deviceLanguages.add(DeviceLanguage.CROATIAN);
                    break;
                case "Hebrew": // 希伯来
                    deviceLanguages.add(DeviceLanguage.HEBREW);
                    break;
                case "Turkish": //土耳其语
                    deviceLanguages.add(DeviceLanguage.TURKISH);
                    break;
            }
        }
        return deviceLanguages;
    }

    /**
     * Returns a full URL only when smallIconUrl is a String ending in "png". The test is
     * case-sensitive and does not require a dot, so "icon.PNG" gives null. The value is appended
     * directly to Environment.server().BASE_FILE_URL() with no separator added, so it must be a
     * path relative to that base.
     */
    public String getOnlineSmallUrl() {
        if (smallIconUrl instanceof String && ((String) smallIconUrl).endsWith("png")) {
            return Environment.server().BASE_FILE_URL() + smallIconUrl;
        }
        return null;
    }

    /**
     * Applies the same rule to iconUrl and also logs the built URL at info level. A null or
     * non-png iconUrl gives null, not the empty-string fallback that getIconUrl uses.
     */
    public String getOnlineBigUrl() {
        if (iconUrl != null && iconUrl.endsWith("png")) {
            String url = Environment.server().BASE_FILE_URL() + iconUrl;
            DeviceLogger.info("getOnlineBigUrl==" + url);
            return url;
        }
        return null;
    }

    /**
     * The plain accessors from here on return and store raw values and never consult
     * DeviceBindManager. A build or version read here says nothing about whether the bound device
     * meets it.
     */
    public int getAiSupportedBuild() {
        return aiSupportedBuild;
    }

    public void setAiSupportedBuild(int aiSupportedBuild) {
        this.aiSupportedBuild = aiSupportedBuild;
    }

    public String getAiSupportedVersion() {
        return aiSupportedVersion;
    }

    public void setAiSupportedVersion(String aiSupportedVersion) {
        this.aiSupportedVersion = aiSupportedVersion;
    }

    public String getMusicTransmissionSupportedVersion() {
        return musicTransmissionSupportedVersion;
    }

    public void setMusicTransmissionSupportedVersion(String musicTransmissionSupportedVersion) {
        this.musicTransmissionSupportedVersion = musicTransmissionSupportedVersion;
    }

    public String getAlbumTransmissionSupportedVersion() {
        return albumTransmissionSupportedVersion;
    }

    public void setAlbumTransmissionSupportedVersion(String albumTransmissionSupportedVersion) {
        this.albumTransmissionSupportedVersion = albumTransmissionSupportedVersion;
    }

    public int getSosSupportedBuild() {
        return sosSupportedBuild;
    }

    public void setSosSupportedBuild(int sosSupportedBuild) {
        this.sosSupportedBuild = sosSupportedBuild;
    }

    public String getSpO2SupportedVersion() {
        return spO2SupportedVersion;
    }

    public void setSpO2SupportedVersion(String spO2SupportedVersion) {
        this.spO2SupportedVersion = spO2SupportedVersion;
    }

    public int getQrCardSupportedBuild() {
        return qrCardSupportedBuild;
    }

    public void setQrCardSupportedBuild(int qrCardSupportedBuild) {
        this.qrCardSupportedBuild = qrCardSupportedBuild;
    }

    public String getQrCardSupportedVersion() {
        return qrCardSupportedVersion;
    }

    public void setQrCardSupportedVersion(String qrCardSupportedVersion) {
        this.qrCardSupportedVersion = qrCardSupportedVersion;
    }

    public int getGpsSupportedBuild() {
        return gpsSupportedBuild;
    }

    public void setGpsSupportedBuild(int gpsSupportedBuild) {
        this.gpsSupportedBuild = gpsSupportedBuild;
    }

    public String getGpsSupportedVersion() {
        return gpsSupportedVersion;
    }

    public void setGpsSupportedVersion(String gpsSupportedVersion) {
        this.gpsSupportedVersion = gpsSupportedVersion;
    }

    public int getStressSupportedBuild() {
        return stressSupportedBuild;
    }

    public void setStressSupportedBuild(int stressSupportedBuild) {
        this.stressSupportedBuild = stressSupportedBuild;
    }

    public String getStressSupportedVersion() {
        return stressSupportedVersion;
    }

    public void setStressSupportedVersion(String stressSupportedVersion) {
        this.stressSupportedVersion = stressSupportedVersion;
    }

    public int getPhysiologicalCycleSupportedBuild() {
        return physiologicalCycleSupportedBuild;
    }

    public void setPhysiologicalCycleSupportedBuild(int physiologicalCycleSupportedBuild) {
        this.physiologicalCycleSupportedBuild = physiologicalCycleSupportedBuild;
    }

    public String getPhysiologicalCycleSupportedVersion() {
        return physiologicalCycleSupportedVersion;
    }

    public void setPhysiologicalCycleSupportedVersion(String physiologicalCycleSupportedVersion) {
        this.physiologicalCycleSupportedVersion = physiologicalCycleSupportedVersion;
    }

    public int getCompassSupportedBuild() {
        return compassSupportedBuild;
    }

    public void setCompassSupportedBuild(int compassSupportedBuild) {
        this.compassSupportedBuild = compassSupportedBuild;
    }

    public String getCompassSupportedVersion() {
        return compassSupportedVersion;
    }

    public void setCompassSupportedVersion(String compassSupportedVersion) {
        this.compassSupportedVersion = compassSupportedVersion;
    }

    public String getBloodPressureSupportedVersion() {
        return bloodPressureSupportedVersion;
    }

    public void setBloodPressureSupportedVersion(String bloodPressureSupportedVersion) {
        this.bloodPressureSupportedVersion = bloodPressureSupportedVersion;
    }

    public int getAltitudeSupportedBuild() {
        return altitudeSupportedBuild;
    }

    public void setAltitudeSupportedBuild(int altitudeSupportedBuild) {
        this.altitudeSupportedBuild = altitudeSupportedBuild;
    }

    public String getAltitudeSupportedVersion() {
        return altitudeSupportedVersion;
    }

    public void setAltitudeSupportedVersion(String altitudeSupportedVersion) {
        this.altitudeSupportedVersion = altitudeSupportedVersion;
    }

    public int getPasscodeSupportedBuild() {
        return passcodeSupportedBuild;
    }

    public void setPasscodeSupportedBuild(int passcodeSupportedBuild) {
        this.passcodeSupportedBuild = passcodeSupportedBuild;
    }

    public String getPasscodeSupportedVersion() {
        return passcodeSupportedVersion;
    }

    public void setPasscodeSupportedVersion(String passcodeSupportedVersion) {
        this.passcodeSupportedVersion = passcodeSupportedVersion;
    }

    public int getNfcSupportedBuild() {
        return nfcSupportedBuild;
    }

    public void setNfcSupportedBuild(int nfcSupportedBuild) {
        this.nfcSupportedBuild = nfcSupportedBuild;
    }

    public String getNfcSupportedVersion() {
        return nfcSupportedVersion;
    }

    public void setNfcSupportedVersion(String nfcSupportedVersion) {
        this.nfcSupportedVersion = nfcSupportedVersion;
    }

    public int getQuickReplySupportedBuild() {
        return quickReplySupportedBuild;
    }

    public void setQuickReplySupportedBuild(int quickReplySupportedBuild) {
        this.quickReplySupportedBuild = quickReplySupportedBuild;
    }

    public String getQuickReplySupportedVersion() {
        return quickReplySupportedVersion;
    }

    public void setQuickReplySupportedVersion(String quickReplySupportedVersion) {
        this.quickReplySupportedVersion = quickReplySupportedVersion;
    }

    public int getSppSupportedBuild() {
        return sppSupportedBuild;
    }

    public void setSppSupportedBuild(int sppSupportedBuild) {
        this.sppSupportedBuild = sppSupportedBuild;
    }

    public String getSppSupportedVersion() {
        return sppSupportedVersion;
    }

    public void setSppSupportedVersion(String sppSupportedVersion) {
        this.sppSupportedVersion = sppSupportedVersion;
    }

    public int getBulletsSupportedBuild() {
        return bulletsSupportedBuild;
    }

    public void setBulletsSupportedBuild(int bulletsSupportedBuild) {
        this.bulletsSupportedBuild = bulletsSupportedBuild;
    }

    public String getBulletsSupportedVersion() {
        return bulletsSupportedVersion;
    }

    public void setBulletsSupportedVersion(String bulletsSupportedVersion) {
        this.bulletsSupportedVersion = bulletsSupportedVersion;
    }

    public int getOfflineMapSupportedBuild() {
        return offlineMapSupportedBuild;
    }

    public void setOfflineMapSupportedBuild(int offlineMapSupportedBuild) {
        this.offlineMapSupportedBuild = offlineMapSupportedBuild;
    }

    public String getOfflineMapSupportedVersion() {
        return offlineMapSupportedVersion;
    }

    public void setOfflineMapSupportedVersion(String offlineMapSupportedVersion) {
        this.offlineMapSupportedVersion = offlineMapSupportedVersion;
    }

    public int getAiAgentSupportedBuild() {
        return aiAgentSupportedBuild;
    }

    public void setAiAgentSupportedBuild(int aiAgentSupportedBuild) {
        this.aiAgentSupportedBuild = aiAgentSupportedBuild;
    }

    public String getAiAgentSupportedVersion() {
        return aiAgentSupportedVersion;
    }

    public void setAiAgentSupportedVersion(String aiAgentSupportedVersion) {
        this.aiAgentSupportedVersion = aiAgentSupportedVersion;
    }

    /**
     * Stores the flag that getHasAiMeeting reads. Null or false makes that getter return false
     * without any firmware check.
     */
    public void setHasAiMeeting(Boolean hasAiMeeting) {
        this.hasAiMeeting = hasAiMeeting;
    }

    public int getAiMeetingSupportedBuild() {
        return aiMeetingSupportedBuild;
    }

    public void setAiMeetingSupportedBuild(int aiMeetingSupportedBuild) {
        this.aiMeetingSupportedBuild = aiMeetingSupportedBuild;
    }

    public String getAiMeetingSupportedVersion() {
        return aiMeetingSupportedVersion;
    }

    public void setAiMeetingSupportedVersion(String aiMeetingSupportedVersion) {
        this.aiMeetingSupportedVersion = aiMeetingSupportedVersion;
    }

    public String getSosSupportedVersion() {
        return sosSupportedVersion;
    }

    public void setSosSupportedVersion(String sosSupportedVersion) {
        this.sosSupportedVersion = sosSupportedVersion;
    }

    public int getSpO2SupportedBuild() {
        return spO2SupportedBuild;
    }

    public void setSpO2SupportedBuild(int spO2SupportedBuild) {
        this.spO2SupportedBuild = spO2SupportedBuild;
    }

    // 是否显示音乐传输和图片传输的空间信息
    public boolean isShowMusicOrPictureSpace() {
        // Reads the raw field, so a null code shows the space info instead of being treated as
        // "HR04" the way getCode treats it. Only the two exact codes listed hide it, and the match
        // is case-sensitive.
        return productCode == null ? true : !("KW331_BW".equals(productCode) || "KW331_BW2".equals(productCode));
    }
}
