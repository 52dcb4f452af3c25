package com.prisavan.sdk.bluetoothsdk.slifi.dfu;

/**
 * One file of an OTA: its path, the name it has on the watch, its image id (-1 for resources) and
 * its bytes once loaded.
 */
public class OTAFile {
    private final String path;
    private final String name;
    private final int imageID;
    private final int fileLength;
    private byte[] data;

    public OTAFile(String path, String name, int imageID, int fileLength) {
        this.path = path;
        this.name = name;
        this.imageID = imageID;
        this.fileLength = fileLength;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public int getImageID() {
        return imageID;
    }

    public int getFileLength() {
        return fileLength;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
