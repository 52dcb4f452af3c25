/*
 * Splits a byte payload into numbered BLE packets and builds and reads each packet's header.
 * parsePackets cuts the raw data to fit the MTU and tags each piece as single, first, middle or
 * last. marshal turns one pack into bytes for sending. parseSingleResponse reads one received
 * packet back into a pack. Only single and first packs carry the total data length, so a receiver
 * learns the full size from the first packet alone.
 */
package com.prisavan.sdk.bluetoothsdk.slifi.transfer;

import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.ArrayList;
import java.util.Locale;



/** Transparent-transport framing between the app and the watch over BLE (same framing as the
 * siflicore SFSerialTransportPack). */
public class LordanixSerialTransportPack {

    private final static String TAG = "LordanixSerialTransportPack";
    private byte cateID;
    private byte flag = 0x00; // 单包 0, 第一包 1, 中间 2, 尾包 3
    /**flag =0,1 时的数据 长度*/
    private int serialDataLength;
    private byte payloadData[];

    /**
     * A null payload is stored as an empty array, so marshal and getPayloadData never see null.
     */
    public LordanixSerialTransportPack(byte cateID, byte flag, int serialDataLength, byte[] payloadData) {
        this.cateID = cateID;
        this.flag = flag;
        this.serialDataLength = serialDataLength;
        if(payloadData!=null){
            this.payloadData = payloadData;
        }else{
            this.payloadData = new byte[0];
        }

    }

    public byte[] getPayloadData() {
        return payloadData;
    }

    //转换为bytes
    public byte[] marshal(){
        // Flags 0 and 1 have a 4-byte header (category, flag, 2-byte length); flags 2 and 3 have
        // only category and flag.
        int headerLength = 2;
        if(flag==0 || flag ==1){
            headerLength = 4;
        }else{
            headerLength = 2;
        }
        byte[] result;
        if(payloadData!=null){
            result = new byte[headerLength + payloadData.length];
        }else{
            result = new byte[headerLength ];
        }
        result[0] = cateID;
        result[1] = flag;
        int delta = 4;
        if(flag==0 || flag ==1){
            delta =4;
            // The length uses the 2-byte order of BytesUtils.intToBytes, and parseSingleResponse
            // reads it back with bytesToInt.
            byte[] lengthBytes = BytesUtils.intToBytes(serialDataLength, 2);
            result[2] = lengthBytes[0];
            result[3] = lengthBytes[1];
        }else{
            delta = 2;
        }

        for(int i=0;i<payloadData.length;i++){
            result[i + delta] = payloadData[i];
        }
        return result;
    }


    /**
     * Returns null when src is shorter than its flag's header. Otherwise every byte after the
     * header becomes the payload.
     */
    public static LordanixSerialTransportPack parseSingleResponse(byte[] src){
        if(src.length<2){
            BleLog.e("LordanixSerialTransportPack 长度不足");
            return null;
        }
        byte cateID = src[0];
        byte flag = src[1];
        // Bytes 2-3 are read as the length only for flag 0/1, where the payload starts at offset 4;
        // for flag 2/3 the payload starts at offset 2.
        int header = (flag==0 || flag ==1) ? 4 : 2;
        if(src.length<header){
            BleLog.e("LordanixSerialTransportPack 长度不足");
            return null;
        }
        int serialDataLength = header == 4 ? BytesUtils.bytesToInt(new byte[]{src[2],src[3]}) : 0;
        byte[] realData = copyDataFrom(src,header,src.length - header);
        return new  LordanixSerialTransportPack(cateID,flag,serialDataLength,realData);
    }


    //传入数据 解析成 多个SerialPack
    public static ArrayList<LordanixSerialTransportPack> parsePackets(int MTU,byte cateID ,byte[] rawData) {

        ArrayList<byte[]> dataList = new ArrayList<byte[]>();
        // Each piece must fit MTU minus 3, less its header. With MTU 247, the first piece holds
        // 240 bytes and later pieces 242.
        int firstPayloadLenLimit = MTU - 3 - 4;
        int mainLenLimit = MTU - 3 - 2;
        //第一片数据 取payload
        byte[] firstData;
        byte[] mainData = new byte[0];
        // Only data strictly shorter than the first limit stays whole. Data of exactly 240 bytes
        // takes the else branch, leaves mainData empty and still yields one pack.
        if (rawData.length < firstPayloadLenLimit) {
            firstData = rawData;


        } else {
            firstData = copyDataFrom(rawData ,0, firstPayloadLenLimit);
            mainData = copyDataFrom(rawData,firstPayloadLenLimit,rawData.length-firstPayloadLenLimit);
        }

        dataList.add(firstData);
        if(mainData.length>0){
            ArrayList<byte[]> datas = splitData(mainData, mainLenLimit);
            for (byte[] d : datas) {
                dataList.add(d);
            }
        }

        BleLog.i(String.format(Locale.ENGLISH, "dataArray count = %d",dataList.size()));

        ArrayList<LordanixSerialTransportPack> result = new ArrayList<>();
        // One piece, including empty input, gives a single pack with flag 0. Empty input then has
        // an empty payload and a length of 0.
        if(dataList.size()==1 || dataList.size()==0){
            LordanixSerialTransportPack singleTransportPack = new LordanixSerialTransportPack(cateID, (byte) 0, 0, null);/*数据为0 */
            if(dataList.size() > 0){
                singleTransportPack.payloadData = dataList.get(0);
            }
            result.add(singleTransportPack);
        }else{
            // For 600 bytes at MTU 247 the pieces are 240, 242 and 118 bytes, so they get flags 1,
            // 2 and 3.
            int index =0;
            for(byte[] d : dataList){
                int flag = 2;//普通 中间包
                if(index == 0){
                    flag = 1;//第一包
                }else if(index == dataList.size() - 1){
                    flag = 3;//尾包
                }
                LordanixSerialTransportPack serBlePack = new LordanixSerialTransportPack(cateID, (byte) flag, 0, d);
                result.add(serBlePack);
                index++;
            }
        }
        // Only the first pack's length is marshalled, so it alone carries the total size (600 in
        // the example above).
        result.get(0).serialDataLength = rawData.length;
        BleLog.d(String.format(Locale.ENGLISH, "parsePackets srcLen =%d,packts=%d", rawData.length,result.size()));
        return result;
    }


    private static ArrayList<byte[]> splitData(byte[] data, int lenLimit){
        BleLog.d(String.format(Locale.ENGLISH, "splitData len=%d,upperlimit=%d",data.length,lenLimit));
        ArrayList<byte[]> result = new ArrayList<>();
        // A limit of zero or less cannot split anything, so the data is returned as one piece.
        if(lenLimit<=0){
            result.add(data);
            return result;
        }
        // The count is rounded up, and the last piece takes whatever remains. For example, 360
        // bytes at limit 242 gives two pieces of 242 and 118.
        int count = data.length / lenLimit;
        if (data.length % lenLimit != 0) { count = data.length / lenLimit + 1;}
        BleLog.d(String.format(Locale.ENGLISH, "count=%d",count));
        for(int i=0;i<count;i++){

            int offset = i*lenLimit;
            int len =  lenLimit;
            if(i == (count-1)){
                len = data.length - offset;
            }
            result.add(copyDataFrom(data,offset,len));
        }
        BleLog.d(String.format(Locale.ENGLISH, "splitData done=%d",result.size()));
        return result;
    }

    /**
     * Copies length bytes starting at offset into a new array.
     */
    private static byte[] copyDataFrom(byte[] data, int offset,int length){

        byte[] tempData = new byte[length];
        for(int j=0;j<tempData.length;j++) {
            tempData[j] = data[offset + j];
        }
        return tempData;

    }



}
