/*
 * Mutable image description passed with CameraOpCallback's preview event, holding the color
 * format, file format and pixel size.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.models;

public class ImageInfo {
    private ColorBit colorBit;
    private FileFormat fileFormat;
    private int height;
    private int width;

    /**
     * Fields start as null or zero until they are filled through the setters, so a reader may see
     * null formats.
     */
    public ImageInfo() {
    }

    public ColorBit getColorBit() {
        return colorBit;
    }

    public void setColorBit(ColorBit colorBit) {
        this.colorBit = colorBit;
    }

    public FileFormat getFileFormat() {
        return fileFormat;
    }

    public void setFileFormat(FileFormat fileFormat) {
        this.fileFormat = fileFormat;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
