/*
 * Uploads a list of files to a device over an SPP socket as a state machine driven by device
 * replies. For each file it sends an info packet with index, size, CRC and name, and the reply
 * moves it to content mode. In content mode the file is read in batches of up to 50 segments, and
 * each segment is wrapped in an 11-byte header. Packets are then written one by one on
 * mainHandler, each after a delay derived from the previous write time. An empty read sends an end
 * packet, whose reply starts the next file, and once canceled is set every pending step returns
 * early.
 */
package com.prisavan.sdk.bluetoothsdk.spp.transfer;

import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;
import com.prisavan.sdk.bluetoothsdk.error.ErrorCode;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.spp.SppSocket;
import com.prisavan.sdk.bluetoothsdk.spp.callback.SendingTransferCallback;
import com.prisavan.sdk.bluetoothsdk.spp.callback.WriteDataCallback;
import com.prisavan.sdk.bluetoothsdk.spp.log.SppLog;
import com.prisavan.sdk.bluetoothsdk.spp.utils.SppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SendingDataTransfer extends DataTransfer {
    /**  一次写入的包头长度  */
    private static final int kPackageHeadInfoLength = 11;
    /**  一次文件读取的分段数量  */
    private static final int kFileReadSizeForEveryTransferring = 50;
    private final byte[] cmd = SppUtils.Transferring;
    /**
     * Set only when the constructor finds files left to send; clear() nulls it, so every use
     * checks for null first.
     */
    private SendingTransferCallback callback;
    /** 当前需要传输的文件列表 */
    private List<File> fileList;
    /** 当前正在发送文件 */
    private File sendingFile;
    /** 下一个要发送的文件索引，需要先增加数量，再发送当前数据。 */
    private int continueFileIndex;
    /** 1: 发送文件信息，2: 发送文件内容，3: 单个文件发送结束 */
    private byte sendingState = 1;
    /** 最大包尺寸 */
    private int maxPackageSize;
    /** 当前文件已读取到的字节位置 */
    private long sendingFileBytesPosition;
    private long currentFilePackageCount = 0;
    /** 已发送的数据大小 */
    private long sentLength = 0;
    /** 等待发送的总长度 */
    private long totalLength = 0;
    private int lastCrc = 0xffffffff;
    /** crc校验log */
    private StringBuffer crcLogString = new StringBuffer();
    /** 当前文件已组装的包数量，用作包序号 */
    private long packageIndex = 0;
    private long bestIntervalTime = 5;
    /**
     * Every packet goes through writeData, but only content packets pass a WriteDataCallback, so
     * info and end packets rely on the timer and the device reply.
     */
    private SppSocket sppSocket;
    /**
     * 其他传输参数的初始化
     * @param sppSocket sppSocket对象
     * @param fileList 需要传输的文件列表
     * @param continueFileIndex 续传的游标位置
     * @param maxPackageSize 最大传输数据包的大小（Socket每次发送的 数据包理论大小）
     * @param callback 结果回调
     */
    public SendingDataTransfer(SppSocket sppSocket, List<File> fileList, int continueFileIndex, int maxPackageSize, SendingTransferCallback callback) {
        super(callback);

        this.fileList = fileList;
        this.sppSocket = sppSocket;

        this.continueFileIndex = continueFileIndex;
        this.maxPackageSize = maxPackageSize;

        // With no file left at continueFileIndex, success is reported at once and fileList is
        // nulled, so a later startSending goes straight to allFileSent; the callback field stays
        // unset in that case.
        if (continueFileIndex >= fileList.size() && callback != null) {
            this.fileList = null;
            callback.onSuccess();

            return;
        }

        // totalLength counts only files from the resume index on; for example, files of 100, 200
        // and 300 bytes resumed at index 1 give 500.
        for (int i = continueFileIndex; i < fileList.size(); i++) {
            totalLength += fileList.get(i).length();
        }

        this.callback = callback;
    }

    public byte[] CMD() {
        return cmd;
    }

    /**
     *
     * @param data 一个全部的data，根据其中的长度进行截取后的data
     * @return 0 代表已处理或无需处理，其他值为错误码。
     */
    @Override
    public int dataUpdatedFromDevice(byte[] data) {
        // After cancel or error, replies are absorbed without any callback.
        if (canceled) return 0;

        // 检查此数据是否是当前需要的数据。（根据返回cmd进行检查）。
        if (data.length < 4) {
            return 0; // 数据包长度至少为4
        }
        if (data[0] != cmd[0] || data[1] != cmd[1]) {
            error(ErrorCode.SPP_RECV_DATA_CMD_NOT_MATCH); // 数据包cmd错误
            return ErrorCode.SPP_RECV_DATA_CMD_NOT_MATCH;
        }
        // Payload length from the header; the payload begins at index 4.
        int len = BytesUtils.bytesToInt(data, 2, 4);
        if (data.length < len + 4) {
            error(ErrorCode.SPP_PROTOCOL_LENGTH_NOT_MATCH); // 数据包没有包含此次命令全部的数据
            return ErrorCode.SPP_PROTOCOL_LENGTH_NOT_MATCH;
        }
        // Three payload bytes are required because the status byte and the two code bytes after it
        // are read below.
        if (len < 3) {
            error(ErrorCode.SPP_PROTOCOL_DATA_NOT_ENOUGH); // 这条消息不符合预期，直接处理。
            return ErrorCode.SPP_PROTOCOL_DATA_NOT_ENOUGH;
        }
        byte[] responseData = Arrays.copyOfRange(data, 4, len + 4);

        // 状态为 0x00 ，失败了。
        if (responseData[0] == 0) {
            // Bytes 1 and 2 of a failed reply hold a code. If it equals SppStateFileExists, the
            // file is counted as sent and skipped; otherwise the same two bytes become the code
            // passed to error() and returned.
            byte[] crc_exist = Arrays.copyOfRange(responseData, 1, 3);

            boolean crcExist = SppUtils.isEqual(crc_exist, ErrorCode.SppStateFileExists);

            if (crcExist) {
                SppLog.i("\u5df2\u7ecf\u5b58\u5728\u8fd9\u4e2a\u6587\u4ef6\uff0c\u8fdb\u884c\u4e0b\u4e00\u4e2a\u6587\u4ef6");
                // Adding the whole file length keeps progress consistent, since no content bytes
                // of this file were counted.
                sentLength += sendingFile.length();
                updateProgress();

                startNextFileTransmission();

                return 0;
            }

            int code = BytesUtils.bytesToInt(crc_exist);

            error(code);

            return code;
        }

        // sendingState tells which packet the reply answers. Info (1) starts the content; content
        // (2) only stops the timer, because writes continue on their own; end (3) moves on to the
        // next file.
        if (sendingState == 1) {
            // 刚才发送完文件信息
            cancelTimer();

            // 继续发送文件内容。
            sendFileContentBytes();
        } else if (sendingState == 2) {
            // 当前发送文件内容中
            cancelTimer();
        } else if (sendingState == 3) {
            // 当前发送了单个文件总结
            cancelTimer();

            startNextFileTransmission();
        }

        return 0;
    }

    /**
     * 开始传输，总结，请求开始传输文件了，先传输文件信息
     */
    public void startSending() {
        if (canceled) {
            clear();
            return;
        }

        if (fileList == null || continueFileIndex >= fileList.size()) {
            allFileSent();
            return;
        }

        // Progress restarts from zero, so a resumed list is measured against the totalLength of
        // the remaining files only.
        sentLength = 0;

        sendingFile = fileList.get(continueFileIndex);

        // Incremented before the info packet is built, so fileInfoData writes continueFileIndex -
        // 1, the index of the file now being sent.
        continueFileIndex++;

        startSendingFileInfo();
    }

    /** 发送文件信息，依次 cmd,length,state,格式，state 1字节, 传输状态
     * 当前文件游标 2字节
     * 文件大小 4字节
     * crc 4字节
     * 文件名长度，2字节
     * 文件名字符串byte
     * */
    private void startSendingFileInfo() {
        if (canceled) {
            SppLog.i("\u3010startSendingFileInfo\u3011\u5df2\u53d6\u6d88");
            clear();
            return;
        }
        // The info reply is timed with startTimer(120), while content and end packets use
        // startTimer(); on expiry timeout() fails the transfer with TASK_TIME_OUT.
        startTimer(120);

        sendingState = 1;

        // Packet numbering and the read offset restart for every file.
        packageIndex = 0;
        sendingFileBytesPosition = 0;

        // Any exception while building the packet ends the transfer through writeDataFailed; this
        // includes the IllegalArgumentException that calculateFileCRC throws for a missing or
        // non-regular file.
        try {
            byte[] data = fileInfoData(sendingFile);
            SppLog.i("startSendingFileInfo \u53d1\u9001\u6570\u636e\uff1a"+ HexUtil.formatHexString(data));
            sppSocket.writeData(
                    data, null);
        } catch (Exception e) {
            e.printStackTrace();
            SppLog.i("\u7ec4\u88c5\u6587\u4ef6\u4fe1\u606f\u5b57\u8282\u9519\u8bef\uff1a" + e.getMessage());

            cancelTimer();

            writeDataFailed();
        }
    }

    /**
     * 文件传输时候，开始读取单个文件的文件内容 状态2
     * 一次发送单个文件的整个数据包大小，在这里会根据发送的时间，
     * 自动调整 等待的时间。但是最大上限是5s
     *
     * */
    private void sendFileContentBytes() {
        if (canceled) {
            cancelTimer();
            return;
        }
        sendingState = 2;

        // Payload per packet leaves room for the 11-byte header, so each written packet is at most
        // maxPackageSize bytes; for example, 512 gives 501.
        int bytesLength = maxPackageSize - kPackageHeadInfoLength;

        startTimer();

        List<byte[]> result = readFileSegments(sendingFile, sendingFileBytesPosition, bytesLength, kFileReadSizeForEveryTransferring);

        // An empty batch means the offset reached the end of the file or the read failed before
        // any segment; either way the end packet is sent next.
        if (result.isEmpty()) {
            // 说明已经读取完事了
            SppLog.i("\u83b7\u53d6\u5230\u5305\u662f\u7a7a\u7684\uff0c\u6240\u4ee5\u5355\u4e2a\u6587\u4ef6\u4f20\u8f93\u5b8c\u6210");
            singleFileDone();

            return;
        }

        // The offset moves past the whole batch before any packet is written, so the next call
        // reads on from there.
        for (int i = 0; i < result.size(); i++) {
            int len = result.get(i).length;
            sendingFileBytesPosition +=  len;
        }

        // packageListBytes numbers packets from the current packageIndex, so the counter is
        // advanced only after packaging; a batch of 50 starting at 0 uses indexes 0 to 49 and
        // leaves 50.
        List<byte[]> datas = packageListBytes(result);

        packageIndex += datas.size();

        // 关闭超时 timer
        cancelTimer();

        trySendingPackageList(datas, 0, 0);
    }

    /** 尝试依次发送包列表，每个包的发送间隔在5ms到5s之间，失败时重试。 */
    private void trySendingPackageList(List<byte[]> resultList, int startIndex, int tryCount) {
        // Each call sends one packet and schedules the next call on mainHandler, so the batch is
        // walked asynchronously with startIndex as its cursor.
        if (canceled) {
            cancelTimer();
            return;
        }
        // After the last packet of a batch the next batch is read; the end packet goes out only
        // once that read comes back empty.
        if (startIndex >= resultList.size()) {
            // 一波包发送完了，重新读取读取文件，再进行发送
            SppLog.i("\u5f53\u524d\u6570\u636e\u5217\u8868\u53d1\u9001\u5b8c\u6210\uff0c\u91cd\u65b0\u8bfb\u53d6\u6587\u4ef6\uff0c\u518d\u8fdb\u884c\u53d1\u9001");
            sendFileContentBytes();

            return;
        }
        startTimer();

        byte[] bytes = resultList.get(startIndex);

        sppSocket.writeData(bytes, new WriteDataCallback() {
            @Override
            public void onSuccess(long writeTime) {
                // Only payload bytes count toward progress, matching totalLength, which holds
                // plain file sizes.
                sentLength += bytes.length - kPackageHeadInfoLength;
                updateProgress();

                // 关闭超时 timer
                cancelTimer();

                // The delay before the next packet is the reported write time clamped to 5..5000
                // ms: 2 gives 5, 120 gives 120 and 8000 gives 5000.
                long interval = Math.max(5L, writeTime);

                interval = Math.min(interval, 5000);

                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        trySendingPackageList(resultList, startIndex + 1, 0);
                    }
                }, interval);
            }

            @Override
            public void onFail(int code) {
                // The same packet is retried after 10 × tryCount ms (0, 10, … 100); the attempt
                // with tryCount 11 is the last, so a packet gets 12 writes before writeDataFailed.
                if (tryCount > 10) {
                    SppLog.i("\u5c1d\u8bd5\u591a\u6b21\u540e\uff0c\u4f9d\u7136\u5199\u5165\u5931\u8d25\uff0c\u4e0d\u518d\u5c1d\u8bd5\u4e86");
                    writeDataFailed();

                    return;
                }

                SppLog.i("\u5199\u5165\u6570\u636e\u5931\u8d25\uff0c" + (tryCount * 10) + " \u6beb\u79d2\u540e \u8fdb\u884c\u7b2c " + (tryCount + 2) + " \u6b21\u5c1d\u8bd5");
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        trySendingPackageList(resultList, startIndex, tryCount + 1);
                    }
                }, 10L * tryCount);
            }
        });
    }

    /** 单个文件内容发送完毕，发送结束指令 */
    private void singleFileDone() {
        if (canceled) {
            cancelTimer();
            return;
        }
        // The byte at index 4 carries 3, just as info and content packets carry 1 and 2 there; the
        // reply to it goes to the state 3 branch.
        sendingState = 3;
        startTimer();

        byte[] bytes = new byte[]{cmd[0], cmd[1], (byte) 0x01, (byte) 0x00, (byte) 0x03};

        SppLog.i("\u5355\u4e2a\u6587\u4ef6\u5b8c\u6210\uff0c\u53d1\u9001\u6570\u636e\uff1a"+ HexUtil.formatHexString(bytes));

        sppSocket.writeData(
                bytes, null);
    }

    /** 开始下一个传输文件，这个文件的游标等字节会重制回 0 开始。*/
    private void startNextFileTransmission() {
        // Reached both from the state 3 reply and from a file-exists reply.
        cancelTimer();
        if (canceled) {
            return;
        }
        lastCrc = 0xffffffff;
        crcLogString = new StringBuffer();

        SppLog.i("\u5f00\u59cb\u4f20\u8f93\u4e0b\u4e00\u4e2a\u6587\u4ef6\uff0c\u8bbe\u7f6e\u521d\u59cb\u5316CRC 0xffffffff\uff0c\u6e05\u7a7aCRC log\uff0c\u5f53\u524d\u6587\u4ef6\u7d22\u5f15\uff1a" + continueFileIndex);

        // continueFileIndex already points past the file just finished, so reaching the list size
        // means every remaining file was handled.
        if (continueFileIndex >= fileList.size()) {
            SppLog.i("\u5168\u90e8\u6587\u4ef6\u4f20\u8f93\u5b8c\u6bd5\u4e86");
            allFileSent();
        } else {
            sendingFile = fileList.get(continueFileIndex);

            continueFileIndex++;

            sendingFileBytesPosition = 0;

            startSendingFileInfo();
        }
    }

    private void allFileSent() {
        cancelTimer();

        // Sets progress to the full total before done(), whatever skipped files left in
        // sentLength.
        sentLength = totalLength;
        updateProgress();

        done();
    }

    private void error(final int code) {
        // Setting canceled first makes every pending handler step return early; the failure is
        // posted to mainHandler and the state is cleared.
        canceled = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFail(code);
                }
            }
        });
        clear();
    }

    /** 更新发送的数据长度 */
    private void updateProgress() {
        // Ratio of counted bytes to totalLength, e.g. 250 of 1000 gives 0.25; with totalLength 0
        // the double division gives NaN rather than throwing.
        double progress = (double)sentLength / totalLength;

        if (callback != null) {
            final float finalProgress = (float) progress;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onUpload(finalProgress);
                    }
                }
            });
        }
    }

    private void done() {
        SppLog.i("\u4f20\u8f93\u5b8c\u6210\uff0c\u56de\u8c03\u6210\u529f");

        // On mainHandler this refreshes the socket and reports success, then clears; without a
        // callback it only clears.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    sppSocket.refresh();
                    callback.onSuccess();
                }
                clear();
            }
        });
    }

    @Override
    public void clear() {
        super.clear();

        cancelTimer();
        callback = null;
        fileList = null;
        // canceled stays true after clear, so startSending on this instance only clears again, and
        // the stepping methods return at their first check.
        canceled = true;
    }

    @Override
    public byte[] sendData() {
        return new byte[0];
    }

    @Override
    protected void timeout() {
        super.timeout();
        error(ErrorCode.TASK_TIME_OUT);
    }

    @Override
    public void writeDataFailed() {
        // Unlike error(), this reports the failure synchronously before clearing.
        if (callback != null) {
            callback.onFail(ErrorCode.SPP_WRITE_DATA_FAILED);
        }
        clear();
    }

    /** 组装文件信息数据 */
    private byte[] fileInfoData(File file) throws IOException {
        SppLog.i("\u6587\u4ef6\uff1a" + file.getName() + ", \u603b\u957f\u5ea6\uff1a" + file.length());

        byte[] crc32 = calculateFileCRC(file);

        SppLog.i("crc: " + HexUtil.encodeHexStr(crc32));

        byte[] continueLength = BytesUtils.intToBytes(continueFileIndex - 1, 2);
        byte[] fileLength = BytesUtils.longToBytes(file.length(), 4);
        byte[] description = file
                .getName()
                .getBytes(StandardCharsets.UTF_8);
        byte[] descriptionLength = BytesUtils.intToBytes(description.length, 2);

        // 13 = state 1 + file index 2 + size 4 + CRC 4 + name length 2; cmd and length add 4 more,
        // so a 5-byte UTF-8 name gives length 18 and a 22-byte packet.
        int length = description.length + 13;

        byte[] lengthBytes = BytesUtils.intToBytes(length, 2);

        byte[] result = new byte[length + 4];

        int i = 0;
        result[i] = cmd[0];
        result[++i] = cmd[1];

        result[++i] = lengthBytes[0];
        result[++i] = lengthBytes[1];
        result[++i] = (byte)1;
        result[++i] = continueLength[0];
        result[++i] = continueLength[1];
        result[++i] = fileLength[0];
        result[++i] = fileLength[1];
        result[++i] = fileLength[2];
        result[++i] = fileLength[3];
        result[++i] = crc32[0];
        result[++i] = crc32[1];
        result[++i] = crc32[2];
        result[++i] = crc32[3];
        result[++i] = descriptionLength[0];
        result[++i] = descriptionLength[1];

        // description
        System.arraycopy(description, 0, result, ++i, description.length);

        return result;
    }

    /** 组装文件内容数据包的byte数组 */
    private List<byte[]> packageListBytes(List<byte[]> dataList) {
        List<byte[]> result = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            byte[] data = dataList.get(i);


            int dataLength = data.length;

            byte[] bytes = new byte[dataLength + kPackageHeadInfoLength];

            int ii = 0;
            bytes[ii] = cmd[0];
            bytes[++ii] = cmd[1];

            // The size field counts state 1, index 4 and data length 2, plus the data; for
            // example, 501 data bytes give 508 and a 512-byte packet.
            byte[] packageSize = BytesUtils.intToBytes(dataLength + 7, 2);

            bytes[++ii] = packageSize[0];
            bytes[++ii] = packageSize[1];
            bytes[++ii] = (byte) 0x02;

            // Numbering continues across batches within a file, because packageIndex grows by each
            // batch size.
            byte[] packageIndexBytes = BytesUtils.longToBytes(this.packageIndex + i, 4);
            byte[] dataLengthBytes = BytesUtils.intToBytes(dataLength, 2);

            // packageIndex
            System.arraycopy(packageIndexBytes, 0, bytes, ++ii, packageIndexBytes.length);
            ii += packageIndexBytes.length;
            System.arraycopy(dataLengthBytes, 0, bytes, ii, dataLengthBytes.length);
            ii += dataLengthBytes.length;
            System.arraycopy(data, 0, bytes, ii, data.length);

            result.add(bytes);
        }

        return result;
    }

    /**
     * Reads up to numSegments chunks of bufferSize bytes from startPosition; a read returning
     * fewer bytes, as at the end of the file, yields a shorter segment.
     */
    private static List<byte[]> readFileSegments(File file, long startPosition, int bufferSize, int numSegments) {
        List<byte[]> segments = new ArrayList<>();
        try (RandomAccessFile raFile = new RandomAccessFile(file, "r")) {
            // 移动文件指针到起始位置
            raFile.seek(startPosition);

            // One buffer is reused, so each segment is copied out at its read length.
            byte[] buffer = new byte[bufferSize];
            for (int i = 0; i < numSegments; i++) {
                int bytesRead = raFile.read(buffer);
                if (bytesRead == -1) {
                    // 到达文件末尾，无法继续读取
                    System.out.println("\u5df2\u8fbe\u5230\u6587\u4ef6\u672b\u5c3e\uff0c\u65e0\u6cd5\u7ee7\u7eed\u8bfb\u53d6\u3002");
                    break;
                }
                // 将读取到的每段数据添加到列表
                segments.add(Arrays.copyOfRange(buffer, 0, bytesRead));
            }
        } catch (IOException e) {
            // On IOException the segments read so far are returned, and the caller treats an empty
            // list as end of file.
            e.printStackTrace();
        }
        return segments;
    }


    /**
     * Bitwise MSB-first CRC over a byte array with polynomial 0x04C11DB7, an all-ones start and no
     * final inversion, returned big-endian; calculateFileCRC runs the same loop but returns the
     * bytes little-endian.
     */
    private static byte[] crc32(byte []dat) {
        int crc = 0xFFFFFFFF;
        for (byte b : dat) {
            // Each byte enters the top 8 bits, then eight shifts divide by the polynomial one bit
            // at a time.
            crc = crc ^ ((b & 0xFF) << 24);
            for (int i = 0; i < 8; i++) {
                if ((crc & 0x80000000) != 0) {
                    crc = (crc << 1) ^ 0x04C11DB7;  // 0x04 C1 1D B7


                } else {
                    crc = crc << 1;
                }
            }
        }
        byte[] result = new byte[4];

        // 按大端序填充
        result[0] = (byte) ((crc >> 24) & 0xFF);
        result[1] = (byte) ((crc >> 16) & 0xFF);
        result[2] = (byte) ((crc >> 8) & 0xFF);
        result[3] = (byte) (crc & 0xFF);

        return result;
    }
    /**
     * 计算文件的 CRC-32 校验值
     *
     * @param file 输入文件
     * @return CRC-32 校验值（4字节，小端序）
     * @throws IOException 如果读取文件时发生错误
     */
    public static byte[] calculateFileCRC(File file) throws IOException {
        if (!file.exists() || !file.isFile()) {
            throw new IllegalArgumentException("Invalid file: " + file.getAbsolutePath());
        }

        try (FileInputStream fis = new FileInputStream(file)) {
            int crc = 0xFFFFFFFF; // 初始值为 0xFFFFFFFF
            byte[] buffer = new byte[1024]; // 缓冲区大小为 1024 字节
            int bytesRead;

            // 逐块读取文件内容
            while ((bytesRead = fis.read(buffer)) != -1) {
                for (int i = 0; i < bytesRead; i++) {
                    crc ^= (buffer[i] & 0xFF) << 24; // 将字节移到高位
                    for (int j = 0; j < 8; j++) {
                        if ((crc & 0x80000000) != 0) {
                            crc = (crc << 1) ^ 0x04C11DB7; // 多项式为 0x04C11DB7
                        } else {
                            crc <<= 1;
                        }
                    }
                }
            }

            // 按小端序填充
            byte[] result = new byte[4];
            // Low byte first: a CRC of 0x11223344 comes out as 44 33 22 11, the order fileInfoData
            // copies into the packet.
            result[3] = (byte) ((crc >> 24) & 0xFF);
            result[2] = (byte) ((crc >> 16) & 0xFF);
            result[1] = (byte) ((crc >> 8) & 0xFF);
            result[0] = (byte) (crc & 0xFF);

            return result;
        }
    }
}
