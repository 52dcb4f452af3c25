/*
 * Holds one picture entry as an index, a file path and a checked flag, and makes it Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order, int then string then
 * byte, or fields are read into the wrong members.
 */
package com.prisavan.module_interaction.ui.page.photo;

import android.os.Parcel;
import android.os.Parcelable;

public class PictureBean implements Parcelable {
    private int index;
    private String filePath;
    private boolean isChecked;

    public PictureBean() {
    }

    protected PictureBean(Parcel in) {
        index = in.readInt();
        filePath = in.readString();
        // The boolean travels as one byte, 1 or 0; any nonzero byte reads back as true.
        isChecked = in.readByte() != 0;
    }

    /**
     * Parcel uses CREATOR to rebuild single instances and arrays of them.
     */
    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel in) {
            return new PictureBean(in);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(filePath);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

}
