package com.lordanix.siflicore.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** 字节处理工具。
 */
public class ByteUtil {

    /** int 转4字节字节数组(小端，Intel格式)。
     * @param i 整数
     * @return 4 字节字节数组，低字节在前
     */
    public static byte[] intTo4Bytes(int i) {
        // Little-endian output: 0x12345678 gives {0x78,0x56,0x34,0x12}.
        byte a4 = (byte)((i & 0xFF000000) >> 24);
        byte a3 = (byte)((i & 0x00FF0000) >> 16);
        byte a2 = (byte)((i & 0x0000FF00) >> 8);
        byte a1 = (byte)(i & 0x000000FF);
        return new byte[]{a1,a2,a3,a4};
    }

    /** 无符号 32 位整数转 4 字节字节数组(小端)。
     * @param i 无符号 32 位整数
     * @return 4 字节字节数组，低字节在前
     */
    public static byte[] uint32ToBytes(long i) {
        // The int mask widens with sign extension, but the byte cast keeps only bits 24 to 31.
        // Bits above 32 are lost: 0x100000001L gives {01,00,00,00}.
        byte a4 = (byte)((i & 0xFF000000) >> 24);
        byte a3 = (byte)((i & 0x00FF0000) >> 16);
        byte a2 = (byte)((i & 0x0000FF00) >> 8);
        byte a1 = (byte)(i & 0x000000FF);
        return new byte[]{a1,a2,a3,a4};
    }

    /** int 转 2 字节字节数组(小端，Intel格式)。
     * @param i 整数
     * @return 2 字节字节数组
     */
    public static byte[] intTo2Bytes(int i) {
        // Bits above 16 are dropped: 0x12345 gives {0x45,0x23}.
        byte a2 = (byte)((i & 0xFF00) >> 8);
        byte a1 = (byte)(i & 0x000000FF);
        return new byte[]{a1,a2};
    }

    /** int 转 1 字节字节数组，只保留最低字节。
     * @param i 整数
     * @return 1 字节字节数组
     */
    public static byte[] intTo1Bytes(int i) {
        byte a1 = (byte)(i & 0x000000FF);
        return new byte[]{a1};
    }

    /** 解析 8 位无符号整数字节数组。输入 1 字节，输出 0~255。
     * @param bytes 需为 1 字节
     * @return 无符号整数值，0~255；长度不符时返回 0
     */
    public static int parseBytesToInt8(byte[] bytes) {
        // A wrong length returns 0, which cannot be told apart from a real zero.
        if (bytes.length != 1) {
            return 0;
        }

        byte b = bytes[0];
        return Byte.toUnsignedInt(b);
    }

    /** 解析 16 位无符号整数字节数组（小端顺序）。输入 2 字节，输出 0~65535。
     * @param bytes 需为 2 字节
     * @return 无符号整数值，0~65535；长度不符时返回 0
     */
    public static int parseBytesToInt16(byte[] bytes) {
        if (bytes.length != 2) {
            return 0;
        }

        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        // getShort sign-extends, and the mask restores the unsigned value: {FF,FF} gives 65535,
        // not -1.
        int i = buffer.getShort();
        return i & 0xFFFF;
    }

    /** 解析 32 位无符号整数字节数组（小端顺序）。输入 4 字节，输出 0~4294967295。
     * @param bytes 需为 4 字节
     * @return 无符号长整型，0~4294967295；长度不符时返回 0
     */
    public static long parseBytesToInt32(byte[] bytes) {
        if (bytes.length != 4) {
            return 0;
        }

        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        int i = buffer.getInt();
        // The L suffix keeps the mask 64-bit; an int mask would leave the value negative.
        // {FF,FF,FF,FF} gives 4294967295.
        return i & 0xFFFFFFFFL;
    }

    /** 合并两个数组。
     * @param arrayA 第一个字节数组
     * @param arrayB 第二个字节数组
     * @return 合并后的数组（A 在前，B 在后）
     */
    public static byte[] mergeArrays(byte[] arrayA, byte[] arrayB) {
        byte[] merged = new byte[arrayA.length + arrayB.length];
        System.arraycopy(arrayA, 0, merged, 0, arrayA.length);
        System.arraycopy(arrayB, 0, merged, arrayA.length, arrayB.length);
        return merged;
    }

    /** 从源数组指定位置复制指定长度的子数组。
     * @param src 源字节数组
     * @param startPos 起始偏移
     * @param len 复制长度
     * @return 新的结果数组，长度为 len
     */
    public static byte[] copyFrom(byte[] src, int startPos, int len) {
        byte[] result = new byte[len];
        for (int i = 0; i< len; i++) {
            // startPos + len must not exceed src.length, or an ArrayIndexOutOfBoundsException is
            // thrown.
            result[i] = src[startPos +i];
        }
        return result;
    }

    /** 将数据填充后追加 CRC32-MPEG2 校验。
     * 末尾总会追加 1~4 个填充字节，使长度为 4 的整数倍（已对齐时也会追加 4 个），再计算 CRC32。
     *
     * @param data 原始数据
     * @param val 填充字节
     * @return 填充并追加 CRC32 后的数组
     */
    public static byte[] appendCRCWithData(byte[] data, byte val) {
        // Padding is always 1 to 4 bytes. 5 bytes get 3 pad bytes (8) plus a 4-byte CRC, 12 in
        // total. 8 bytes get 4 pad bytes (12) plus CRC, 16.
        int dLen = 4 - data.length % 4; // 末尾填充的字节数
        byte[] tail = new byte[dLen]; // 末尾追加的填充字节
        for (int i = 0; i < dLen; i++) {
            tail[i] = val;
        }
        byte[] dataMerge = ByteUtil.mergeArrays(data, tail);

        long crc32 = CRC32MPEG2.CRC32MPEG2GetValue(dataMerge);
        // Only the low 32 bits of the CRC are kept, and they are appended low byte first.
        return ByteUtil.mergeArrays(dataMerge, ByteUtil.intTo4Bytes((int)crc32)); // CRC32追加到最后4个字节。
    }

    /** 当字节数组长度 > 100 时返回十六进制摘要（前 100 字节 + "..."），否则返回完整十六进制字符串。
     * @param data 待转换的字节数组
     * @return 十六进制字符串摘要
     */
    public static String hexSummary(byte[] data) {
        if (data.length > 100) {
            return HexUtil.encodeHexStr(copyFrom(data, 0, 100)) + "...";
        } else {
            return HexUtil.encodeHexStr(data);
        }
    }

    /** 将字节数组转为十六进制字符串。
     * @param data 待转换的字节数组
     * @return 十六进制字符串
     */
    public static String hexOfData(byte[] data) {
        return HexUtil.encodeHexStr(data);
    }

    /** 将十六进制字符串解析为字节数组。
     * @param hexStr 十六进制字符串
     * @return 解析后的字节数组
     */
    public static byte[] parseHexStrToBytes(String hexStr) {
        return HexUtil.hexStringToBytes(hexStr);
    }

    /** 字节数组顺序反转（字节序翻转）。
     * @param bytes 输入字节数组
     * @return 反转后的字节数组（原数组为 null 或空时返回原数组）
     */
    public static byte[] revertBytes(byte[] bytes) {
        // Null or empty input returns the same instance. Otherwise a new array is returned.
        if (bytes == null || bytes.length == 0) {
            return bytes;
        }

        int len = bytes.length;
        byte[] reversed = new byte[len];
        for (int i = 0; i < len; i++) {
            reversed[i] = bytes[len -1 - i];
        }
        return reversed;
    }
}
