/*
 * Carries a contact (id, name, number and an optional RGB colour) through Android Parcel and to
 * and from a type-length-value byte block. The byte constructor decodes typed units into fields.
 * toBytes encodes only name, colour and number, so id travels only through Parcel and the
 * constructors. A colour is unset when any channel is -1, and that decides whether toBytes emits
 * the colour unit.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class Contact implements Parcelable {

    private String id, name, number;
    /**
     * -1 in any of the three channels means no colour; see hasColor.
     */
    private int colorR = -1;
    private int colorG = -1;
    private int colorB = -1;

    public Contact() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them, so changing one side alone breaks
     * unparcelling.
     */
    protected Contact(Parcel in) {
        id = in.readString();
        name = in.readString();
        number = in.readString();
        colorR = in.readInt();
        colorG = in.readInt();
        colorB = in.readInt();
    }

    public Contact(String id, String name, String number) {
        this.id = id;
        this.name = name;
        this.number = number;
    }

    public Contact(byte[] data) {
        List<ValueUnit> units = ValueUnit.valueUnitsWith(data);
        for (int i=0;i<units.size();i++){
            ValueUnit unit = units.get(i);
            if (unit.getType() == 1){
                // The id arrives as an integer and is stored as its decimal string.
                id = ""+BytesUtils.bytesToInt(unit.getData());
            } else if (unit.getType() == 2){
                name = new String(unit.getData(), StandardCharsets.UTF_8);
            } else if (unit.getType() == 3){
                number = new String(unit.getData(),StandardCharsets.UTF_8);
            }else if (unit.getType() == 0x04){
                // Takes the first three payload bytes as R, G, B, masked to 0–255, so a decoded
                // channel is never -1.
                colorR = unit.getData()[0] & 0xFF;
                colorG = unit.getData()[1] & 0xFF;
                colorB = unit.getData()[2] & 0xFF;
            }
        }
    }


    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    public Contact(String id, String name, String number, int colorR, int colorG, int colorB) {
        this.id = id;
        this.name = name;
        this.number = number;
        this.colorR = colorR;
        this.colorG = colorG;
        this.colorB = colorB;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Layout is 0x02, name length, name bytes, then optionally 0x04, 0x03, R, G, B, then 0x03,
     * number length, number bytes. For example, no colour with name "Ann" and number "12" gives 02
     * 03 41 6E 6E 03 02 31 32, nine bytes.
     */
    public byte[] toBytes(){

        // A null name or number is replaced on the object itself, so the getters return "" after
        // this call.
        if (name == null) name = "";
        if (number == null) number = "";

        byte[] names = name.getBytes(StandardCharsets.UTF_8);
        byte[] numbers = number.getBytes(StandardCharsets.UTF_8);

        // The limits passed are 60 for the name and 24 for the number, and each length is written
        // below as a single byte.
        names = BytesUtils.subBytesOfMaxLength(names,60);
        numbers = BytesUtils.subBytesOfMaxLength(numbers,24);
        // The cast keeps only the low 8 bits of each channel, so 256 would be sent as 0.
        byte[] rgb = new byte[]{(byte) getColorR(), (byte) getColorG(), (byte) getColorB()};


        // With colour the size is 2 + names + 5 + 2 + numbers, that is names + numbers + 9.
        // Without colour the 5-byte colour unit drops out, giving names + numbers + 4.
        byte[] data = new byte[names.length + 6 + numbers.length + 3];
        if (!hasColor()){
            data = new byte[names.length + 4 + numbers.length];
        }
        int offset = 0;
        data[offset++] = 0x02;
        data[offset++] = (byte) names.length;
        System.arraycopy(names,0,data,offset,names.length);
        offset += names.length;
        if (hasColor()){
            data[offset++] = 0x04;
            data[offset++] = 0x03;
            System.arraycopy(rgb,0,data,offset,rgb.length);
            offset += 3;
            data[offset++] = 0x03;
            data[offset++] = (byte) numbers.length;
            System.arraycopy(numbers,0,data,offset,numbers.length);
        } else {
            data[offset++] = 0x03;
            data[offset++] = (byte) numbers.length;
            System.arraycopy(numbers,0,data,offset,numbers.length);
        }
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(number);
        parcel.writeInt(colorR);
        parcel.writeInt(colorG);
        parcel.writeInt(colorB);

    }

    public int getColorR() {
        return colorR;
    }

    public void setColorR(int colorR) {
        this.colorR = colorR;
    }

    public int getColorG() {
        return colorG;
    }

    public void setColorG(int colorG) {
        this.colorG = colorG;
    }

    public int getColorB() {
        return colorB;
    }

    public void setColorB(int colorB) {
        this.colorB = colorB;
    }



    @Override
    public String toString() {
        return "Contact{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", number='" + number + '\'' +
                ", colorR=" + colorR +
                ", colorG=" + colorG +
                ", colorB=" + colorB +
                '}';
    }

    /**
     * True only when all three channels are set; a single -1 removes the whole colour unit from
     * toBytes.
     */
    private boolean hasColor(){
        return getColorR() != -1 && getColorG() != -1 && getColorB() != -1;
    }
}
