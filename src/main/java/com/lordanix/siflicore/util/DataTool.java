package com.lordanix.siflicore.util;

import java.util.ArrayList;

/** 数据切分工具。
 */
public class DataTool {
    /** 将数据按指定长度切分为列表。
     *
     * @param data 待切分数据
     * @param sliceSize 每片最大字节数；≤0 时不切分，直接返回仅含 {@code data} 的列表
     * @return 切片列表，数据为空时返回空列表
     */
    public static ArrayList<byte[]> splitData(byte[] data, int sliceSize) {
        ArrayList<byte[]> result = new ArrayList<>();

        if (sliceSize <= 0) {
            // The input array itself is added, not a copy.
            result.add(data);
            return result;
        }

        // Ceiling division: 10 bytes with slice size 4 gives slices of 4, 4 and 2. Empty data
        // gives an empty list.
        int count = (data.length % sliceSize == 0) ? data.length / sliceSize : data.length / sliceSize + 1;
        for (int i = 0; i < count; i++) {
            int offset = i * sliceSize;
            int len = (i == count - 1) ? data.length - i * sliceSize : sliceSize;
            byte[] slice = ByteUtil.copyFrom(data, offset, len);
            result.add(slice);
        }

        return result;
    }

    /** 计算按指定长度切分后的切片数量（向上取整）。
     *
     * @param dataSize 数据长度
     * @param sliceSize 每片最大字节数
     * @return 切片数量
     */
    public static int computeSliceCount(long dataSize, int sliceSize) {
        // sliceSize must be positive; 0 throws ArithmeticException.
        int sliceLen = dataSize % sliceSize == 0 ? 0 : 1;
        return (int)(dataSize / sliceSize + sliceLen);
    }

    /**
     * 计算文件分多少块
     * @param maxSizeOfSingleBlock 单个块的最大大小
     * @param fileSize 文件总大小
     * @return block数量
     */
    public static int calculateFileBlock(int maxSizeOfSingleBlock, int fileSize) {
        // Same ceiling rule: 0 bytes gives 0 blocks, and 1025 bytes with 1024 per block gives 2.
        int remainder = fileSize % maxSizeOfSingleBlock;
        int countDev = remainder > 0 ? 1 : 0;
        int block = fileSize / maxSizeOfSingleBlock + countDev;
        return block;
    }
}
