/*
 * A Parcelable picker entry that an indexable list groups by its name and by a stored pinyin
 * string. All five fields are plain strings. The parcel constructor and writeToParcel must handle
 * them in the same order.
 */
package com.prisavan.module_interaction.ui.citylist;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisavan.module_interaction.ui.widget.indexablerv.IndexableEntity;

/**
 * A city, region or country of the pickers, indexed by its name. id is the server's or the list
 * position, identify the time-zone / weather key.
 */
public class City implements IndexableEntity, Parcelable {
    private String id;
    private String identify;
    private String name;
    private String country;
    /**
     * Starts empty rather than null; setPinyin and setFieldPinyinIndexBy overwrite it.
     */
    private String pinyin = "";

    public City() {
    }

    protected City(Parcel in) {
        // Fields are read in the order writeToParcel writes them, so a new field must be added at
        // the same place in both methods.
        id = in.readString();
        identify = in.readString();
        name = in.readString();
        country = in.readString();
        pinyin = in.readString();
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getIdentify() { return identify; }
    public void setIdentify(String identify) { this.identify = identify; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getPinyin() { return pinyin; }
    public void setPinyin(String pinyin) { this.pinyin = pinyin; }

    @Override
    public String getFieldIndexBy() {
        // The index key is the name, so setFieldIndexBy also replaces the name that is displayed.
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(identify);
        dest.writeString(name);
        dest.writeString(country);
        dest.writeString(pinyin);
    }

    @Override
    public int describeContents() {
        // 0, because the parcel holds only strings and no file descriptors.
        return 0;
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
