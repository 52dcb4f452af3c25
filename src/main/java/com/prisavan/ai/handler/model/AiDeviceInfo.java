/*
 * A plain serializable holder of watch properties, filled through setters. The preview border
 * width, the border colour and the supported-locale list have no setters, so they keep their
 * defaults. toString prints only identity, sizes and current locale, leaving out the corner radii,
 * the border and the supported locales.
 */
package com.prisavan.ai.handler.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * The connected watch as the AI features see it: id, mac and model, screen and thumbnail sizes
 * and corner radii, the border a preview needs, and the languages (current and supported).
 */
public class AiDeviceInfo implements Serializable {

    private String id;
    private String mac;
    private String type;
    private int width;
    private int height;
    private int cornerRadius;
    private int thumbnailWidth;
    private int thumbnailHeight;
    private int thumbnailCornerRadius;
    private boolean needPreviewBorder;
    private int previewBorderWidth = 4;
    /**
     * ARGB colour: alpha 0xFF (opaque) with red, green and blue all 0x80, giving a mid grey.
     */
    private int previewBorderColor = 0xFF808080;
    /**
     * The default until setCurrentLocale is called. The supported list uses the same tag style,
     * with region tags such as zh-HK.
     */
    private String currentLocale = "en";
    /**
     * A fixed list of 15 locale tags. getSupportedLocales returns this array itself, so a caller
     * writing into it changes the list for this instance.
     */
    private String[] supportedLocales = {"en", "zh", "zh-HK", "de", "fr", "es", "it", "ja", "ko", "pt", "ru", "ar", "pl", "cs", "tr"};

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getCornerRadius() { return cornerRadius; }
    public void setCornerRadius(int cornerRadius) { this.cornerRadius = cornerRadius; }
    public int getThumbnailWidth() { return thumbnailWidth; }
    public void setThumbnailWidth(int thumbnailWidth) { this.thumbnailWidth = thumbnailWidth; }
    public int getThumbnailHeight() { return thumbnailHeight; }
    public void setThumbnailHeight(int thumbnailHeight) { this.thumbnailHeight = thumbnailHeight; }
    public int getThumbnailCornerRadius() { return thumbnailCornerRadius; }
    public void setThumbnailCornerRadius(int thumbnailCornerRadius) { this.thumbnailCornerRadius = thumbnailCornerRadius; }
    public boolean isNeedPreviewBorder() { return needPreviewBorder; }
    public void setNeedPreviewBorder(boolean needPreviewBorder) { this.needPreviewBorder = needPreviewBorder; }
    public int getPreviewBorderWidth() { return previewBorderWidth; }
    public int getPreviewBorderColor() { return previewBorderColor; }
    public String getCurrentLocale() { return currentLocale; }
    public void setCurrentLocale(String currentLocale) { this.currentLocale = currentLocale; }
    public String[] getSupportedLocales() { return supportedLocales; }

    @NonNull
    @Override
    public String toString() {
        // Prints the size as width x height; for example, 466 and 466 print as 466x466.
        return "AiDeviceInfo{id=" + id + ", mac=" + mac + ", type=" + type + ", " + width + "x" + height
                + ", thumbnail " + thumbnailWidth + "x" + thumbnailHeight + ", locale=" + currentLocale + "}";
    }
}
