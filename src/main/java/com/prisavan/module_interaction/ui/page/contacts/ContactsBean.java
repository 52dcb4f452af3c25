/*
 * Holds one contact entry: id, name, phone and note, plus flags for multi-select and delete mode
 * and the pinyin and index values used by the indexable list. It is passed between activities as a
 * Parcelable and cached as a JSON array through Gson. Gson maps the fields by their names, so the
 * UI flags are cached too. The no-argument constructor yields the all-null placeholder that
 * ContactsViewModel adds.
 */
package com.prisavan.module_interaction.ui.page.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisavan.module_interaction.ui.widget.indexablerv.IndexableEntity;

public class ContactsBean implements IndexableEntity, Parcelable {
    private String id; //标记
    private String name;
    private String phone;
    private String note;//备注
    private boolean isChecked; //多选
    private boolean isShowDelete;
    private String pinyin;
    private int index;

    /**
     * Reads fields in exactly the order writeToParcel writes them, with booleans stored as bytes
     * where nonzero means true. A new field must go at the same position in both methods.
     */
    protected ContactsBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        phone = in.readString();
        note = in.readString();
        isChecked = in.readByte() != 0;
        isShowDelete = in.readByte() != 0;
        pinyin = in.readString();
        index = in.readInt();
    }

    /**
     * Required by Android to rebuild beans from getParcelableArrayListExtra.
     */
    public static final Creator<ContactsBean> CREATOR = new Creator<ContactsBean>() {
        @Override
        public ContactsBean createFromParcel(Parcel in) {
            return new ContactsBean(in);
        }

        @Override
        public ContactsBean[] newArray(int size) {
            return new ContactsBean[size];
        }
    };

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getNote() {
        return note;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ContactsBean(String id, String name, String phone, String note, boolean isChecked, boolean isShowDelete, String pinyin, int index) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.note = note;
        this.isChecked = isChecked;
        this.isShowDelete = isShowDelete;
        this.pinyin = pinyin;
        this.index = index;
    }

    public ContactsBean() {
    }

    /**
     * The indexable list sorts and groups by name. The setter below therefore overwrites the
     * contact's name itself.
     */
    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexByField) {
        this.name = indexByField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the Parcel constructor field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(note);
        dest.writeByte((byte) (this.isChecked ? 1 : 0));
        dest.writeByte((byte) (this.isShowDelete ? 1 : 0));
        dest.writeString(this.pinyin);
        dest.writeInt(this.index);
    }
}
