/*
 * Holds one music track's metadata, its file size and several UI and state flags, and is
 * Parcelable so that lists of tracks can travel in Intent extras. The Parcel constructor must read
 * fields in the same order that writeToParcel writes them: seven strings, then five booleans
 * stored as bytes, then the long file size. A new field has to go in the same position in both
 * methods, or every value after it will be read into the wrong field. The no-argument constructor
 * plus setters and the full constructor are two ways to fill the same state.
 */
package com.prisavan.module_interaction.ui.page.music;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 音乐数据
 */
public class MusciBean implements Parcelable {
    private String id;
    private String filePath; // 音频文件路径
    private String folderPath; // 音频文件文件夹路径
    private String artist; // 音频文件歌手
    private String album; // 音频文件专辑
    private String title; // 音频文件标题名称
    private String fileName; // 音频文件名称
    private boolean isChecked;
    private boolean isShowDelete;
    private boolean isExistInWatch;//该音乐是否在手表里面存在
    private boolean isShowChecked;
    private boolean isValid; // 校验音频是否有效
    private long fileSize; // 音频文件大小字节Bytes

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isExistInWatch() {
        return isExistInWatch;
    }

    public void setExistInWatch(boolean existInWatch) {
        isExistInWatch = existInWatch;
    }

    public boolean isShowChecked() {
        return isShowChecked;
    }

    public void setShowChecked(boolean showChecked) {
        isShowChecked = showChecked;
    }

    /**
     * Leaves every string null, every flag false and the size 0 until setters fill them.
     */
    public MusciBean() {
    }

    /**
     * Reads in the exact order writeToParcel writes; if one read is out of place, every field
     * after it is shifted. A boolean becomes true for any nonzero byte.
     */
    protected MusciBean(Parcel in) {
        id = in.readString();
        filePath = in.readString();
        folderPath = in.readString();
        artist = in.readString();
        album = in.readString();
        title = in.readString();
        fileName = in.readString();
        isChecked = in.readByte() != 0;
        isShowDelete = in.readByte() != 0;
        isExistInWatch = in.readByte() != 0;
        isShowChecked = in.readByte() != 0;
        isValid = in.readByte() != 0;
        fileSize = in.readLong();
    }

    /**
     * The Parcelable framework looks up this public static CREATOR field to rebuild instances and
     * arrays when reading a parcel.
     */
    public static final Creator<MusciBean> CREATOR = new Creator<MusciBean>() {
        @Override
        public MusciBean createFromParcel(Parcel in) {
            return new MusciBean(in);
        }

        @Override
        public MusciBean[] newArray(int size) {
            // Returns an array of nulls that the framework fills with instances.
            return new MusciBean[size];
        }
    };

    public void setId(String id) {
        this.id=id;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }


    public void setArtist(String artist) {
        this.artist=artist;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public String getAlbum() {
        return album;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    public String getArtist() {
        return artist;
    }

    /**
     * Parameter order follows parcel order, so a call can be checked against writeToParcel field
     * by field.
     */
    public MusciBean(String id, String filePath, String folderPath, String artist, String album,
                     String title,String fileName, boolean isChecked, boolean isShowDelete
            , boolean isExistInWatch, boolean isShowChecked,boolean isValid,long fileSize) {
        this.id = id;
        this.filePath = filePath;
        this.folderPath = folderPath;
        this.artist = artist;
        this.album = album;
        this.title = title;
        this.fileName=fileName;
        this.isChecked = isChecked;
        this.isShowDelete = isShowDelete;
        this.isExistInWatch = isExistInWatch;
        this.isShowChecked = isShowChecked;
        this.isValid=isValid;
        this.fileSize=fileSize;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled content carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null; Parcel writes null strings and readString gives null back.
        dest.writeString(id);
        dest.writeString(filePath);
        dest.writeString(folderPath);
        dest.writeString(artist);
        dest.writeString(album);
        dest.writeString(title);
        dest.writeString(fileName);
        // Each flag goes as one byte, 1 or 0, which the Parcel constructor turns back into a
        // boolean with != 0.
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (isShowDelete ? 1 : 0));
        dest.writeByte((byte) (isExistInWatch ? 1 : 0));
        dest.writeByte((byte) (isShowChecked ? 1 : 0));
        dest.writeByte((byte) (isValid ? 1 : 0));
        // Written last to match the final readLong in the Parcel constructor.
        dest.writeLong(fileSize);
    }
}
