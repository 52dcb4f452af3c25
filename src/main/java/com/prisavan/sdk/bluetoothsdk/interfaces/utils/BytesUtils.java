/*
 * Static byte helpers for building and reading binary frames. They cover little-endian integer
 * packing, 7-bit variable-length integers, checksum tails, and UTF-8 truncation that cuts at
 * character boundaries. The varint writer and reader mirror each other. appendCRCWithData and
 * addCrcTails lay out a payload followed by a four-byte checksum. subBytesOfMaxLength returns its
 * input array itself when it already fits.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.utils;

import com.prisavan.sdk.bluetoothsdk.core.utils.CRC32MPEG2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class BytesUtils {
    /**
     * Little-endian: byte i holds bits 8i to 8i+7, so intToBytes(0x1234, 2) gives {0x34, 0x12}.
     */
    public static byte[] intToBytes(int value, int byteLength) {
        byte[] array = new byte[byteLength];
        for (int i = 0; i < byteLength; i++) {
            array[i] = (byte) (value >> i * 8 & 0xff);
        }
        return array;
    }

    public static byte intToByte(int value) {
        return (byte) (value);
    }

    public static byte[] longToBytes(long value, int byteLength) {
        byte[] array = new byte[byteLength];
        for (int i = 0; i < byteLength; i++) {
            array[i] = (byte) (value >> i * 8 & 0xff);
        }
        return array;
    }

    /**
     * Inverse of intToBytes: each byte, made unsigned, is shifted left by 8 per position, so
     * {0x34, 0x12} gives 0x1234. Null gives 0.
     */
    public static int bytesToInt(byte[] array) {
        if (array == null) return 0;
        int value = 0;
        for (int i = 0; i < array.length; i++) {
            value += (array[i] & 0xff) << i * 8;
        }
        return value;
    }

    /**
     * Reads array[start, end) as little-endian. A start outside 0 to length, or an end past the
     * array, returns 0 instead of throwing.
     */
    public static int bytesToInt(byte[] array, int start, int end) {
        if (array == null) return 0;
        if (start < 0 || start > array.length) {
            return 0;
        }
        if (array.length < end) {
            return 0;
        }
        return bytesToInt(Arrays.copyOfRange(array, start, end));
    }

    public static long bytesToLong(byte[] array) {
        if (array == null) return 0;
        long value = 0L;
        for (int i = 0; i < array.length; i++) {
            value += ((long) (array[i] & 0xff)) << i * 8;
        }
        return value;
    }

    public static long bytesToLong(byte[] array, int start, int end) {
        if (array == null) return 0;
        if (start < 0 || start > array.length) {
            return 0L;
        }
        if (array.length < end) {
            return 0L;
        }
        return bytesToLong(Arrays.copyOfRange(array, start, end));
    }

    public static byte[] varintToBytes(int value) {
        return varlongToBytes(value);
    }


    /**
     * Writes seven bits per byte, low group first, and sets 0x80 on each byte that has more to
     * follow; for example, 300 becomes {0xAC, 0x02}. Zero and negative values yield the single
     * byte {0}, and the 8-byte buffer holds values below 2^56.
     */
    public static byte[] varlongToBytes(long value) {
        byte[] byte_list = new byte[8];
        byte_list[0] = 0;
        int index = 0;
        while (value > 0) {
            byte_list[index] = (byte) ((value & 0x7f));
            value = value >> 7;
            if (value > 0) {
                byte_list[index] = (byte) ((byte_list[index] | 0x80));
                index++;
            }
        }
        return Arrays.copyOfRange(byte_list, 0, index + 1);
    }


    public static Tuple<Long, Integer> varintFromBytes(byte[] bytes) {
        return varintFromBytes(bytes, 0);
    }

    /**
     * Reads seven-bit groups from start until a byte below 0x80, and returns the value and the
     * index just past the last byte read; {0xAC, 0x02} gives (300, 2). If the array ends first,
     * the partial value and bytes.length are returned.
     */
    public static Tuple<Long, Integer> varintFromBytes(byte[] bytes, int start) {
        int pos = start;
        long result = 0;
        int shift = 0;
        while (pos < bytes.length) {
            int b = bytes[pos];
            result += ((long) (b & 0x7f)) << shift;
            if ((b & 0xff) < 0x80) {
                pos++;
                break;
            }
            pos++;
            shift += 7;
        }
        return new Tuple<Long, Integer>(result, pos);
    }

    /**
     * Length of a UTF-8 sequence from its lead byte, so 0xE4 gives 3. Any byte that matches no
     * lead pattern, including continuation bytes 0x80 to 0xBF, gives 6.
     */
    public static int utf8Size(byte first_byte) {
        if ((first_byte & 0x80) == 0) {
            return 1;
        } else if ((first_byte & 0xE0) == 0xC0) {
            return 2;
        } else if ((first_byte & 0xF0) == 0xE0) {
            return 3;
        } else if ((first_byte & 0xF8) == 0xF0) {
            return 4;
        } else if ((first_byte & 0xFC) == 0xF8) {
            return 5;
        } else {
            return 6;
        }
    }

    /**
     * Starts at 0xffff and mixes in each byte with shifts and XORs. The +0x10000 then % 0x10000
     * steps keep each intermediate within 16 bits. The two result bytes are returned low byte
     * first.
     */
    public static byte[] crc16(byte[] bytes) {
        int crc = 0xffff;
        for (byte b : bytes) {
            short data = (short) (b & 0xff);
            crc = (crc << 8 | (short) ((crc >> 8) & 0xff)) & 0xffff ^ data;
            crc = (int) ((1.0 * (crc ^ (short) ((crc & 0xff) >> 4)) + 0x10000) % 0x10000);
            crc = (int) ((1.0 * (crc ^ crc << 12) + 0x10000) % 0x10000);
            crc = (int) ((1.0 * (crc ^ ((crc & 0xff) << 5)) + 0x10000) % 0x10000);
        }
        byte[] crcResult = new byte[2];
        crcResult[0] = (byte) (crc & 0xff);
        crcResult[1] = (byte) ((crc >> 8) & 0xff);
        return crcResult;
    }

    /**
     * Null or empty text gives null, not the checksum of zero bytes.
     */
    public static byte[] crc16(String s) {
        if (s == null || s.length() == 0) {
            return null;
        }
        return crc16(s.getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] crc32(byte[] bytes) {
        int crc = 0xffff;
        for (byte b : bytes) {
            short data = (short) (b & 0xff);
            crc = (crc << 8 | (short) ((crc >> 8) & 0xff)) & 0xffff ^ data;
            crc = (int) ((1.0 * (crc ^ (short) ((crc & 0xff) >> 4)) + 0x10000) % 0x10000);
            crc = (int) ((1.0 * (crc ^ crc << 12) + 0x10000) % 0x10000);
            crc = (int) ((1.0 * (crc ^ ((crc & 0xff) << 5)) + 0x10000) % 0x10000);
        }
        byte[] crcResult = new byte[4];
        crcResult[0] = (byte) (crc & 0xff);
        crcResult[1] = (byte) ((crc >> 8) & 0xff);
        crcResult[2] = (byte) ((crc >> 16) & 0xff);
        crcResult[3] = (byte) ((crc >> 24) & 0xff);
        return crcResult;
    }

    /**
     * Reads until end of stream in 4 KB chunks and leaves the stream open for the caller.
     */
    public static byte[] readBytesFromInputStream(InputStream in) throws IOException {
        ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
        byte[] temp_buf = new byte[1024 * 4];
        int readLen;
        while (-1 != (readLen = in.read(temp_buf))) {
            byteArray.write(temp_buf, 0, readLen);
        }
        return byteArray.toByteArray();
    }

    public static void addBytesToList(byte[] bytes, List<Byte> listBytes) {
        for (int i = 0; i < bytes.length; i++) {
            listBytes.add(bytes[i]);
        }
    }

    /**
     * Steps through lead bytes with utf8Size so the cut lands on a character boundary. With 3-byte
     * characters and size 5, index goes to 3, then 6, which overshoots, so the first 3 bytes are
     * kept.
     */
    public static byte[] subBytesOfMaxLength(byte[] data, int size) {
        if (data.length <= size) {
            return data;
        }
        int index = 0;
        int byteAmount = 0;
        while (index < size) {
            byteAmount = utf8Size(data[index]);
            index += byteAmount;
        }
        if (index > size) index = index - byteAmount;
        return Arrays.copyOfRange(data, 0, index);
    }

    /**
     * Returns an empty array instead of throwing when size is 0, the input is null or empty, or
     * start + size runs past the end.
     */
    public static byte[] copy(byte[] bytes, int start, int size) {
        if (size == 0) {
            return new byte[0];
        }
        if (bytes == null || bytes.length == 0) {
            return new byte[0];
        }
        if (bytes.length < (start + size)) {
            return new byte[0];
        }
        return Arrays.copyOfRange(bytes, start, start + size);
    }

    /**
     * Adds whole code points while their UTF-8 total fits, so surrogate pairs and multibyte
     * characters are never split. With 3-byte Chinese characters and maxBytes 10, it keeps 3
     * characters (9 bytes).
     */
    public static String truncateStringByBytes(String input, int maxBytes) {
        if (input == null || input.isEmpty() || maxBytes <= 0) {
            return "";
        }
        // 检查输入字符串的总字节数
        byte[] utf8Bytes = input.getBytes(StandardCharsets.UTF_8);
        if (utf8Bytes.length <= maxBytes) {
            return new String(utf8Bytes, StandardCharsets.UTF_8);
        }
        // 逐个添加字符，并检查字节数
        StringBuilder result = new StringBuilder();
        int currentBytes = 0;
        for (int i = 0; i < input.length(); i += Character.charCount(input.codePointAt(i))) {
            int c = input.codePointAt(i);
            int charBytes = new String(Character.toChars(c)).getBytes(StandardCharsets.UTF_8).length;
            if (currentBytes + charBytes > maxBytes) {
                break;
            }
            result.appendCodePoint(c);
            currentBytes += charBytes;
        }
        return result.toString();
    }

    public static byte[] truncateBytesByMaxBytes(String input, int maxBytes) {
        return truncateStringByBytes(input, maxBytes).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Like truncateStringByBytes but reserves room for a trailing "...". With 3-byte characters
     * and maxBytes 10, it keeps 2 characters (6 bytes) plus the 3-byte ellipsis, 9 bytes in all.
     */
    public static String truncateStringByBytes2(String input, int maxBytes) {
        if (input == null || input.isEmpty() || maxBytes <= 0) {
            return "";
        }
        // 检查输入字符串的字节数
        byte[] utf8Bytes = input.getBytes(StandardCharsets.UTF_8);
        if (utf8Bytes.length <= maxBytes) {
            return new String(utf8Bytes, StandardCharsets.UTF_8);
        }
        // 预留 "..." 所需字节数
        String ellipsis = "...";
        byte[] ellipsisBytes = ellipsis.getBytes(StandardCharsets.UTF_8);
        int ellipsisByteLength = ellipsisBytes.length;
        // 如果 maxBytes 不足以容纳 "..."，尽量返回部分 "..."
        if (maxBytes <= ellipsisByteLength) {
            // With maxBytes from 1 to 3 only part of the ellipsis fits, so 2 gives "..".
            return ellipsis.substring(0, maxBytes);
        }
        // 逐个添加字符，并检查剩余字节数
        StringBuilder result = new StringBuilder();
        int currentBytes = 0;
        for (int i = 0; i < input.length(); i += Character.charCount(input.codePointAt(i))) {
            int c = input.codePointAt(i);
            int charBytes = new String(Character.toChars(c)).getBytes(StandardCharsets.UTF_8).length;
            // 如果当前字符和 "..." 共同超出限制，则停止
            if (currentBytes + charBytes + ellipsisByteLength > maxBytes) {
                break;
            }
            result.appendCodePoint(c);
            currentBytes += charBytes;
        }
        // 如果完整结果未包含所有字符，则添加 "..."
        if (currentBytes < utf8Bytes.length) {
            result.append(ellipsis);
        }
        return result.toString();
    }

    public static byte[] truncateBytesByMaxBytes2(String input, int maxBytes) {
        return truncateStringByBytes2(input, maxBytes).getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] mergeArrays(byte[] array1, byte[] array2) {
        byte[] result = new byte[array1.length + array2.length];
        System.arraycopy(array1, 0, result, 0, array1.length);  // 拷贝 array1
        System.arraycopy(array2, 0, result, array1.length, array2.length);  // 拷贝 array2
        return result;
    }

    /**
     * Pads with fillChar to the next multiple of 4, then appends the CRC32MPEG2 value of the
     * padded data, low byte first. A length already divisible by 4 still gets four fill bytes. So
     * 6 bytes become 8 plus 4 = 12, and 8 bytes become 12 plus 4 = 16.
     */
    public static byte[] appendCRCWithData(byte[] data, byte fillChar) {
        int array_len = data.length;
        int fillLength = 4 - (array_len % 4);
        byte[] fillDate = new byte[fillLength];
        for (int i = 0; i < fillLength; i++) {
            fillDate[i] = fillChar;
        }
        byte[] result = mergeArrays(data, fillDate);
        byte[] crc32Result = intToBytes(CRC32MPEG2.CRC32MPEG2GetValue(result), 4);
        result = mergeArrays(result, crc32Result);
        return result;
    }

    /**
     * Layout is the data, one 0x00 byte, then the low 4 bytes of crc32, low byte first, so the
     * result is 5 bytes longer than aescbc.
     */
    public static byte[] addCrcTails(byte[] aescbc, long crc32) {
        byte[] dataTails = new byte[aescbc.length + 5];
        // 将原数据复制到新数组中

        System.arraycopy(aescbc, 0, dataTails, 0, aescbc.length);
        dataTails[aescbc.length] = 0x00;
        // 添加crc32到新数组的尾部
        byte[] crc32bytes = longToBytes(crc32, 4);
        System.arraycopy(crc32bytes, 0, dataTails, aescbc.length + 1, crc32bytes.length);
        return dataTails;
    }

    /**
     * Demo that prints two truncations; the Chinese line keeps its first 3 characters, 9 bytes,
     * under the 10-byte limit.
     */
    public static void main(String[] args) {
        // 示例字符串
        String input = "这是一个测试字符串，包含汉字和英语字母。";
        // 最大字节数限制
        int maxBytes = 10;

        // 调用函数
        String truncated = BytesUtils.truncateStringByBytes(input, maxBytes);

        // 打印输出
        System.out.println(truncated);


        // 示例阿拉伯语字符串
        input = "هذا اختبار لنص يحتوي على أحرف عربية"; // "This is a test string with Arabic letters"
        // 最大字节数限制
        maxBytes = 15;
        // 调用函数
        truncated = BytesUtils.truncateStringByBytes(input, maxBytes);
        // 打印输出
        System.out.println(truncated);
        return;
    }
}
