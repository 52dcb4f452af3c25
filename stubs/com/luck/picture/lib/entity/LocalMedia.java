/* Stand-in for PictureSelector's LocalMedia (not served): a picked file (its Uri string and local file path). */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String realPath;

    public LocalMedia(String path, String realPath) {
        this.path = path;
        this.realPath = realPath;
    }

    public String getPath() { return path; }
    public String getRealPath() { return realPath; }
    public String getCompressPath() { return null; }
    public boolean isCompressed() { return false; }
}
