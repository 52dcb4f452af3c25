/*
 * Holds one bound device's identity, bind data and a hex-encoded feature bitmap, and answers
 * feature questions from that bitmap. isMusicSupported, isAlbumSupported and isSportSupport each
 * decode supportedFeatures through HexUtil.hexStringToBytes and pass the bytes, with a Feature_
 * bit index, to isBitSet. supportedFeatures is the only field that can change after construction,
 * and nothing is cached between calls, so the answers follow its current value.
 */
package com.prisavan.module_service.device_bean;

import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;

/**
 * 已绑定的设备
 */
public class BindDevice {

    public final Long userId;                  //用户id
    public final String deviceId;               //设备唯一id
    public final String deviceName;             //设备名称
    public final String productCode;                //设备代码
    public final String deviceMac;                // mac地址
    public final Long bindDate;             // 绑定日期
    public final String firmwareVersion;      // 对应“固件版本号”
    /**
     * Only non-final field; every feature query decodes it again, so a new value takes effect on
     * the next call.
     */
    public String supportedFeatures;   // 十六进制字符串, 根据Feature_xx_xx, 查询是否该位是否有1, 有1则表示该功能有支持

    /**
     * 按位索引(bit)查询该功能是否被支持
     * @param bytes {@link HexUtil#hexStringToBytes(String)}
     * @param index 位索引
     * @return 返回是否有该位的对应功能, 没有直接返回不支持
     */
    private static boolean isBitSet(byte[] bytes, int index) {
        // A null or empty array means there is no feature data, so every bit reads as unsupported
        // instead of throwing.
        if(bytes == null || bytes.length == 0) {
            return false;
        }
        // Bits are counted from zero across the whole array, least significant bit first within
        // each byte. For example, index 67 gives byteIndex 8 and bitOffset 3, which tests mask
        // 0x08 on the ninth byte.
        final int byteIndex = index / 8;
        final int bitOffset = index % 8;
        // An index past the end of a short bitmap counts as unsupported. An eight-byte array
        // therefore reports none of the Feature_ bits.
        if (byteIndex >= bytes.length) {
            return false;
        }
        // The byte is sign-extended to int before masking, but that only sets bits above 7, so
        // offsets 0 to 7 test correctly.
        return (bytes[byteIndex] & (1 << bitOffset)) != 0;
    }

    public BindDevice(Long userId, String deviceId, String deviceName, String productCode, String deviceMac, Long bindDate, String firmwareVersion, String supportedFeatures) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.productCode = productCode;
        this.deviceMac = deviceMac;
        this.bindDate = bindDate;
        this.firmwareVersion = firmwareVersion;
        this.supportedFeatures = supportedFeatures;
    }

    public Long getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public Long getBindDate() {
        return bindDate;
    }

    // 是否支持 运动播控
    public boolean isSportSupport() {
        byte[] protocols = HexUtil.hexStringToBytes(supportedFeatures);
        if (protocols == null) {
            return false;
        } else {
            return isBitSet(protocols, BindDevice.Feature_SPORTS_BROADCAST);
        }
    }

    /**
     * Bit indexes into the decoded bitmap. Indexes 64 to 67 all fall in byte 8 at offsets 0 to 3,
     * so the bitmap needs at least nine bytes for any of them to read as supported.
     */
    public static final int Feature_LocalMusic = 64;
    public static final int Feature_SOUND_RECORDING = 65; // 音频录音
    public static final int Feature_Album = 66; // 相册
    public static final int Feature_SPORTS_BROADCAST = 67; // 运动播控

    /** 是否支持 本地音乐 同步*/
    public boolean isMusicSupported() {
        byte[] protocols = HexUtil.hexStringToBytes(supportedFeatures);
        if (protocols == null) {
            return false;
        } else {
            return isBitSet(protocols, Feature_LocalMusic);
        }
    }
    /** 是否支持 相册 */
    public boolean isAlbumSupported() {
        byte[] protocols = HexUtil.hexStringToBytes(supportedFeatures);
        if (protocols == null) {
            return false;
        } else {
            return isBitSet(protocols, Feature_Album);
        }
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getSupportedFeatures() {
        return supportedFeatures;
    }

    /**
     * Changes what the three feature queries return from their next call on.
     */
    public void setSupportedFeatures(String supportedFeatures) {
        this.supportedFeatures = supportedFeatures;
    }

    @Override
    public String toString() {
        return "BindDevice{" +
                "userId=" + userId +
                ", deviceId='" + deviceId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", productCode='" + productCode + '\'' +
                ", deviceMac='" + deviceMac + '\'' +
                ", bindDate=" + bindDate +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", supportedFeatures=" + supportedFeatures +
                '}';
    }
}
