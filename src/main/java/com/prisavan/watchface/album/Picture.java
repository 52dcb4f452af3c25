package com.prisavan.watchface.album;

/**
 * A photo of an album face: the picked file, and the names of its full-size and thumbnail images
 * on the watch.
 */
public class Picture {
    private final String filePath;
    private final String fileName;
    private final String thumbnailFileName;

    public Picture(String filePath, String fileName, String thumbnailFileName) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.thumbnailFileName = thumbnailFileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getThumbnailFileName() {
        return thumbnailFileName;
    }
}
