package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class SocialApp {
    private String bundleId;
    private byte[] iconBin;
    private int iconWidth;
    private int type;

    public SocialApp() {
    }

    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public byte[] getIconBin() {
        return iconBin;
    }

    public void setIconBin(byte[] iconBin) {
        this.iconBin = iconBin;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public void setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The OTA image of the app list: the address read from the watch, the app count (1 byte), then
     * per app its type (1), icon width (2), bundle id length (1) and UTF-8 bytes, icon length (4)
     * and icon bytes; numbers little-endian.
     */
    public static byte[] listToOtaBin(byte[] address, List<SocialApp> apps) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(address, 0, address.length);
        out.write(apps.size());
        for (SocialApp app : apps) {
            byte[] id = app.bundleId == null ? new byte[0] : app.bundleId.getBytes(StandardCharsets.UTF_8);
            byte[] icon = app.iconBin == null ? new byte[0] : app.iconBin;
            out.write(app.type);
            out.write(BytesUtils.intToBytes(app.iconWidth, 2), 0, 2);
            out.write(id.length);
            out.write(id, 0, id.length);
            out.write(BytesUtils.intToBytes(icon.length, 4), 0, 4);
            out.write(icon, 0, icon.length);
        }
        return out.toByteArray();
    }
}
