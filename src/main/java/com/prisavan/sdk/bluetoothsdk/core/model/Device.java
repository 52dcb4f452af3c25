/*
 * Wraps a BluetoothDevice together with the scan data that found it (raw advertisement bytes,
 * RSSI, timestamp) so it can be passed between Android components as a Parcelable. The name falls
 * back to the advertised name parsed from the scan record, and the MAC address serves as the key.
 * It also keeps the characteristics whose notifications were enabled so stopNotify can turn them
 * off through BleManager; that list is not written to the Parcel, so a copy restored from a Parcel
 * has none.
 */
package com.prisavan.sdk.bluetoothsdk.core.model;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.ScanRecord;
import android.os.Parcel;
import android.os.Parcelable;

import com.prisavan.sdk.bluetoothsdk.core.BleManager;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.utils.BleUtils;

import java.util.List;

/**
 * 类描述: 设备相关
 */
public class Device implements Parcelable {

    private BluetoothDevice mDevice;
    private byte[] mScanRecord;
    public int mRssi;
    private long mTimestampNanos;
    /**
     * Set by callers through setToNotifyCharacteristics; stopNotify reads it and does nothing
     * while it is null.
     */
    private List<BluetoothGattCharacteristic> mToNotifyCharacteristics;

    public Device(BluetoothDevice device) {
        this.mDevice = device;
    }

    public Device(BluetoothDevice device, int rssi, ScanRecord record, long timestampNanos) {
        this.mDevice = device;
        if (record != null) {
            // With no ScanRecord the raw advertisement bytes stay null.
            this.mScanRecord = record.getBytes();
        }
        this.mRssi = rssi;
        this.mTimestampNanos = timestampNanos;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either side alone
     * corrupts the restored object.
     */
    protected Device(Parcel in) {
        mDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        mScanRecord = in.createByteArray();
        mRssi = in.readInt();
        mTimestampNanos = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mDevice, flags);
        // A null scan record is written as a null array and read back as null by createByteArray.
        dest.writeByteArray(mScanRecord);
        dest.writeInt(mRssi);
        dest.writeLong(mTimestampNanos);
    }

    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            return new Device(in);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        String name = null;
        if (mDevice != null) {
            try {
                // The system name is used when present; a null or empty name makes it parse the
                // advertisement bytes instead. Any exception is logged and null is returned.
                if (mDevice.getName() == null || "".equals(mDevice.getName())) {
                    name = BleUtils.parseAdertisedData(mScanRecord).getName();
                } else {
                    name = mDevice.getName();
                }
            } catch (Exception e) {
                BleLog.e("Device getName exception:" + e.getMessage());
            }
        }
        return name;
    }

    public String getMac() {
        if (mDevice != null) {
            return mDevice.getAddress();
        }
        return null;
    }

    /**
     * Unlike getMac, returns an empty string rather than null when there is no device.
     */
    public String getKey() {
        String key = "";
        if (mDevice != null) {
            key = mDevice.getAddress();
        }
        return key;
    }

    public void stopNotify() {
        List<BluetoothGattCharacteristic> characteristics = getToNotifyCharacteristics();
        if (characteristics != null) {
            try {
                // Each characteristic is stopped by its parent service UUID and its own UUID; an
                // exception on one ends the loop, so the ones after it are not stopped.
                for (int i = 0; i < characteristics.size(); i++) {
                    BluetoothGattCharacteristic characteristic = characteristics.get(i);
                    String serviceUUid = characteristic.getService().getUuid().toString();
                    String uuid = characteristic.getUuid().toString();
                    BleManager.getInstance().stopNotify(Device.this, serviceUUid, uuid);
                }
            } catch (Exception e) {
                BleLog.e("stopNotify error:" + e);
            }
        }
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public void setDevice(BluetoothDevice device) {
        mDevice = device;
    }

    public byte[] getScanRecord() {
        return mScanRecord;
    }

    public void setScanRecord(byte[] scanRecord) {
        this.mScanRecord = scanRecord;
    }

    public int getRssi() {
        return mRssi;
    }

    public void setRssi(int rssi) {
        this.mRssi = rssi;
    }

    public long getTimestampNanos() {
        return mTimestampNanos;
    }

    public void setTimestampNanos(long timestampNanos) {
        this.mTimestampNanos = timestampNanos;
    }

    public List<BluetoothGattCharacteristic> getToNotifyCharacteristics() {
        return mToNotifyCharacteristics;
    }

    public void setToNotifyCharacteristics(List<BluetoothGattCharacteristic> toNotifyCharacteristics) {
        mToNotifyCharacteristics = toNotifyCharacteristics;
    }
}
