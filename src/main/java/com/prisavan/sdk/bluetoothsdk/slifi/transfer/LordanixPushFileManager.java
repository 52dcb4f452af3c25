/*
 * Pushes a zipped watch face package to the connected device over BLE. The zip is unpacked into a
 * cache directory and its files are wrapped as LordanixFile objects. LordanixPushInfoMaker turns
 * them into a push plan, and then a command sequence runs: entire start, an optional file space
 * query, a transfer of each file, and entire end. Each outgoing command or chunk is marshalled,
 * split into serial transport packets sized by the saved MTU, and written as one buffer. Device
 * notifications return through onNotifyData to the current command task or the push file task, and
 * their completions arrive in bleTaskOnTaskCompete, which advances the sequence. The busy flag,
 * saved MTU, push plan and file index are shared across these asynchronous steps.
 */
package com.prisavan.sdk.bluetoothsdk.slifi.transfer;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.callback.ConnectCallback;
import com.prisavan.sdk.bluetoothsdk.callback.LordanixDfuCallback;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.bluetoothsdk.core.utils.FileUtils;
import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;
import com.prisavan.sdk.bluetoothsdk.core.utils.StringUtils;
import com.prisavan.sdk.bluetoothsdk.error.ErrorCode;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WriteCallback;
import com.prisavan.sdk.bluetoothsdk.slifi.base.LordanixTaskBase;
import com.prisavan.sdk.bluetoothsdk.slifi.base.LordanixTaskCallback;
import com.prisavan.sdk.bluetoothsdk.slifi.utils.IFileUnzipCallback;
import com.prisavan.sdk.bluetoothsdk.slifi.utils.UnzipHelper;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.files.LordanixFile;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.files.LordanixPushInfoMaker;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.files.LordanixPushInfoMakerCallback;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.files.LordanixPushInfos;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.factory.LordanixWatchfaceResponseFactory;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.factory.LordanixWatchfaceResponseResult;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.request.LordanixWatchfaceEntireEndRequest;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.request.LordanixWatchfaceEntireStartRequest;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.request.LordanixWatchfaceFileSpaceRequest;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.request.LordanixWatchfaceTeminateRequest;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response.LordanixWatchfaceEntireStartResponse;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response.LordanixWatchfaceResponsePacket;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.task.LordanixWatchfaceCommandTask;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.task.LordanixWatchfacePushFileTask;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.task.LordanixWatchfacePushFileTaskCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LordanixPushFileManager extends LordanixManager
        implements LordanixTaskCallback, LordanixWatchfacePushFileTaskCallback {
    /**
     * Category byte passed to LordanixSerialTransportPack.parsePackets for every command and file
     * chunk this manager writes.
     */
    private static final byte cateID = (byte) 0x04;

    private UnzipHelper unzipHelper;
    private LordanixPushInfoMaker pushInfoMaker;
    private LordanixPushInfos pushInfos;
    /**
     * MTU read when the push starts, capped at 244; writeData cuts packets to this size and aborts
     * if the live MTU, capped the same way, no longer matches it.
     */
    private int mtu;
    /**
     * Canonical path of the LordanixWatchface folder under the app cache dir; it is recreated on
     * each push and stripped from listed file paths to give each file's relative path.
     */
    private String cacheFileDir = "";
    /**
     * Index into pushInfos.getFiles() of the file being sent; set to 0 before transfer and
     * advanced in bleTaskOnTaskCompete after each file finishes.
     */
    private int currentFileIndex;
    private LordanixWatchfacePushFileTask pushFileTask;
    /**
     * Most recent command task (entire start, file space, entire end or terminate); onNotifyData
     * forwards response types 1, 9 and 14 to it, and terminate and cleanUp stop its timer.
     */
    private LordanixWatchfaceCommandTask currentTask;
    /**
     * Kept from the entire start reply so readyToPushStepFileStart can still read maxDataLen after
     * the optional file space round trip.
     */
    private LordanixWatchfaceEntireStartResponse entireStartRsp;


    /**
     * Entry point that checks state and input, prepares a fresh cache dir, checks the MTU and
     * starts unzipping; the rest of the push continues from the unzip callback, so this returns
     * before any data is sent, and failures after this.callback is stored go through failed().
     */
    public void pushQjsFile(final String zipPath, final boolean withByteAlign, LordanixDfuCallback callback) {
        // 检查是否已经有一个表盘在推送.
        if (isBusy()) {
            // This first check runs before listeners, helpers and this.callback are replaced, so a
            // push already in progress keeps its state and the new caller is told directly.
            BleLog.e("❌已经有一个表盘在推送了.");
            if (callback != null) {
                callback.onFailed(ErrorCode.LORDANIX_PUSHING_REPEATED);
            }
            return;
        }
        addBluetoothListeners();
        unzipHelper = new UnzipHelper();
        pushInfoMaker = new LordanixPushInfoMaker();
        pushFileTask = new LordanixWatchfacePushFileTask(LordanixPushFileManager.this);
        pushFileTask.setCallback(LordanixPushFileManager.this);
        this.callback = callback;
        // 检查设备是不是断开连接了.
        if (!BluetoothSDK.isConnected()) {
            BleLog.e("❌设备已经断链了.");
            failed(ErrorCode.DISCONNECTED);
            return;
        }
        // Right after this check busy is set, before the path, cache dir and MTU checks, which is
        // why connected() clears it again before re-entering this method.
        if (isBusy()) {
            // 检查是否已经有一个表盘在推送.
            BleLog.e("❌已经有一个表盘在推送了.");
            failed(ErrorCode.LORDANIX_PUSHING_REPEATED);
            return;
        }
        // 置为忙碌状态.
        isBusy = true;

        if (StringUtils.isEmpty(zipPath)) {
            BleLog.e("❌pushQjsFile but zipPath is empty.");
            failed(ErrorCode.LORDANIX_ZIP_PATH_INVALID);
            return;
        }
        // 判断 ZIP 目录对应的文件是否存在
        if (!FileUtils.isFileExist(zipPath)) {
            BleLog.e("❌pushQjsFile ZIP目录对应的文件不存在.");
            failed(ErrorCode.LORDANIX_ZIP_FILE_NOT_EXIST);
            return;
        }
        // 如果 ZIP 目录对应的文件存在,先重新创建缓存目录 cacheFileDir.
        File file = new File(BluetoothSDK.getContext().getCacheDir(), "LordanixWatchface");
        try {
            // getCanonicalPath can throw IOException, which the catch below reports as a cache dir
            // failure.
            cacheFileDir = file.getCanonicalPath();
            BleLog.i("cacheFileDir: " + cacheFileDir);
            if (!FileUtils.reCreateDir(cacheFileDir)) {
                // 如果创建失败了,就说明文件系统错误.
                failed(ErrorCode.LORDANIX_PUSH_FAIL_TO_CREATE_CACHE_DIR);
                return;
            }
        } catch (Exception e) {
            BleLog.e("init cacheFileDir fail." + e.getMessage());
            // 如果创建失败了,就说明文件系统错误.
            failed(ErrorCode.LORDANIX_PUSH_FAIL_TO_CREATE_CACHE_DIR);
            return;
        }

        mtu = BluetoothSDK.getMTU();
        // An MTU under 20 triggers one reconnect; connected() then fails with LORDANIX_MTU_SMALL
        // if it is still under 20 rather than reconnecting again.
        if (mtu < 20) {
            BleLog.e("当前MTU太小了：" + mtu);
            // 尝试重连.
            reconnectBecauseMtuTooSmall(zipPath, withByteAlign, callback);
            return;
        }
        // Larger values are clamped, e.g. a negotiated 512 is stored as 244, matching the
        // Math.min(..., 244) comparison in writeData.
        if (mtu > 244) {
            mtu = 244;
        }

        // 解压 ZIP 文件到缓存目录.
        unzipHelper.unzipAsync(zipPath, cacheFileDir, new IFileUnzipCallback() {
            @Override
            public void onComplete(boolean success) {
                // Packet type 5, max size 4096 and the byte align flag are handed through to
                // LordanixPushInfoMaker.makePushInfos.
                onUnzipComplete(success, zipPath, 5, 4096, withByteAlign);
            }
        });
    }

    /**
     * Reconnects to the device currently reported as connected and resumes through connected() on
     * success; a missing device or empty MAC fails as DISCONNECTED.
     */
    private void reconnectBecauseMtuTooSmall(final String zipPath, final boolean withByteAlign, final LordanixDfuCallback callback) {
        Device device = BluetoothSDK.getConnectedDevice();
        if (device == null || StringUtils.isEmpty(device.getMac())) {
            failed(ErrorCode.DISCONNECTED);
            return;
        }
        BluetoothSDK.connect(device, new ConnectCallback() {
            @Override
            public void onSuccess(Device device) {
                connected(zipPath, withByteAlign, callback);
            }

            @Override
            public void onFail(int errorCode) {
                failed(errorCode);
            }
        });
    }

    private void connected(final String zipPath, final boolean withByteAlign, LordanixDfuCallback callback) {
        int mtu = BluetoothSDK.getMTU();
        if (mtu < 20) {
            failed(ErrorCode.LORDANIX_MTU_SMALL);
            return;
        }
        // Clearing busy lets the re-entered pushQjsFile pass its busy checks instead of failing
        // with LORDANIX_PUSHING_REPEATED.
        isBusy = false;
        // pushQjsFile adds its listeners again.
        removeBluetoothListeners();
        pushQjsFile(zipPath, withByteAlign, callback);
    }

    /**
     * Runs from the unzip callback; turns each listed path into a LordanixFile and stops at the
     * first file that is missing or cannot be read.
     */
    private void onUnzipComplete(boolean success, String zipPath, int packet_type, int max_size, boolean useByteAlign) {
        if (!success) {
            // 解压缩失败
            failed(ErrorCode.LORDANIX_PUSH_FAIL_TO_UNZIP_FILE);
            return;
        }
        BleLog.i(String.format("unzip success. src path=%s,to path=%s", zipPath, cacheFileDir));
        // 2. 解压成功列表所有文件,确定要推送哪些文件.
        List<String> files = FileUtils.listFilesInDir(cacheFileDir);
        // Null means the listing itself failed; an empty list passes here and is rejected in
        // pushWatchfaceFile with LORDANIX_FILES_EMPTY.
        if (files == null) {
            // 解压后的文件目录获取失败
            failed(ErrorCode.LORDANIX_PUSH_FAIL_TO_LIST_FILE);
            return;
        }
        BleLog.i("list all files success. count = " + files.size());
        List<LordanixFile> lordanixFiles = new ArrayList<>();
        for (String filePath : files) {
            if (FileUtils.isFileExist(filePath)) {
                // When the listed path starts with cacheFileDir, removing that prefix leaves the
                // path inside the package, e.g. cacheFileDir + "/res/a.bin" becomes "/res/a.bin"
                // with its leading separator.
                String relativePath = filePath.replace(cacheFileDir, "");
                LordanixFile lordanixFile;
                try {
                    // The LordanixFile constructor signals a read failure with
                    // IllegalStateException, reported here with the literal code 220.
                    lordanixFile = new LordanixFile(relativePath, filePath);
                } catch (IllegalStateException e) {
                    // 解压后文件读取失败
                    failed(220);
                    return;
                }
                lordanixFiles.add(lordanixFile);
            } else {
                // 解压后文件不存在
                failed(ErrorCode.LORDANIX_PUSH_FILE_NOT_EXIST);
                return;
            }
        }
        // 3. 分析文件信息和自身的推送信息. 主要是初始化header部分.
        pushWatchfaceFile(packet_type, lordanixFiles, max_size, useByteAlign);
    }

    /**
     * 3. 分析文件信息和自身的推送信息. 主要是初始化header部分.
     */
    private void pushWatchfaceFile(int packet_type, List<LordanixFile> lordanixFiles, int max_size, boolean useByteAlign) {
        if (lordanixFiles == null || lordanixFiles.isEmpty()) {
            failed(ErrorCode.LORDANIX_FILES_EMPTY);
            return;
        }
        // The plan is built inside LordanixPushInfoMaker; its success callback hops to the main
        // thread before anything is sent, and its failure code goes straight to failed().
        pushInfoMaker.makePushInfos(lordanixFiles, packet_type, max_size, useByteAlign, new LordanixPushInfoMakerCallback() {
            @Override
            public void onMakePushInfoSuccess(LordanixPushInfos pushInfos) {
                onMyMakePushInfoSuccess(pushInfos);
            }

            @Override
            public void onMakePushInfoFail(int errorCode) {
                failed(errorCode);
            }
        });
    }

    private void onMyMakePushInfoSuccess(final LordanixPushInfos pushInfos) {
        // Posting to mainHandler makes pushFile run on that handler's thread whichever thread the
        // maker calls back on.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                pushFile(pushInfos);
            }
        });
    }

    /**
     * 4. 开始总体传输.
     */
    private void pushFile(final LordanixPushInfos pushInfos) {
        if (!BluetoothSDK.isBluetoothEnabled()) {
            failed(ErrorCode.BLUETOOTH_OFF);
            return;
        }
        if (!BluetoothSDK.isConnected()) {
            failed(ErrorCode.DISCONNECTED);
            return;
        }
        BleLog.i("entireStart type=" + pushInfos.getType() + ", totalBytes=" + pushInfos.getTotalBytes());
        this.pushInfos = pushInfos;
        // Restarts file numbering and starts the background thread that supplies
        // mBackgroundHandler, which pushStepFileStart and terminate post to.
        currentFileIndex = 0;
        startBackgroundThread();

        int totalBytes = (int) pushInfos.getTotalBytes();
        // The request carries the plan type, the literal 2 and the total byte count;
        // bleTaskOnTaskCompete treats its completion as request command type 0 and continues in
        // onEntireStartRsp.
        LordanixWatchfaceEntireStartRequest entireStartRequest = new LordanixWatchfaceEntireStartRequest(pushInfos.getType(), 2, totalBytes);
        LordanixWatchfaceCommandTask sendTask = new LordanixWatchfaceCommandTask(entireStartRequest);
        currentTask = sendTask;
        sendTask.setCallback(this);
        byte[] data = sendTask.getRequestPacket().mashal();
        // 开始计时.
        currentTask.startTimer();
        // 发送数据.
        writeData(data);
    }

    /**
     * Looks up the file by index and runs LordanixWatchfacePushFileTask.pushFiles on the
     * background handler; the task sends chunks through sendFileTask and reports the finished file
     * through bleTaskOnTaskCompete. A null file fails with code 100.
     */
    private void pushStepFileStart(final int fileIndex) {
        BleLog.i("pushStepFileStart fileIndex = " + fileIndex);
        final LordanixFile file = pushInfos.getFileAtIndex(fileIndex);
        if (file == null) {
            failed(100);
            return;
        }
        mBackgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                pushFileTask.pushFiles(file, fileIndex, pushInfos, mBackgroundHandler);
            }
        });
    }

    /**
     * 5.1 收到总体开始的响应.
     */
    private void onEntireStartRsp(final LordanixWatchfaceEntireStartResponse entireStartRsp) {
        // A reply arriving with no push plan fails with code 100.
        if (pushInfos == null) {
            BleLog.w("⚠️没有推送任务，忽略EntireStart回调");
            failed(100);
            return;
        }
        this.entireStartRsp = entireStartRsp;
        BleLog.i("✅收到总体开始的响应: " + entireStartRsp.description());
        // FS error, quit.
        if (entireStartRsp.getResult() != 0) {
            BleLog.e("❌总体开始失败");
            // The device's nonzero result is passed to failed() unchanged as the error code.
            failed(entireStartRsp.getResult());
            return;
        }

        // maxDataLen 异常, 退出.
        if (entireStartRsp.getMaxDataLen() == 0) {
            BleLog.e("❌总体开始失败, 异常的maxDataLen: " + entireStartRsp.getMaxDataLen());
            failed(ErrorCode.LORDANIX_PUSH_FILE_RSP_INVALID_MAX_DATA_LEN);
            return;
        }

        if (!pushInfos.hasFile()) {
            BleLog.e("❌总体开始失败, 文件列表为空");
            failed(ErrorCode.LORDANIX_FILES_EMPTY);
            return;
        }

        BleLog.i("device version = " + entireStartRsp.getVersion());
        // A device version above 0 needs a file space query first, and readyToPushStepFileStart
        // then runs only after onFileSpaceRsp sees result 0; version 0 starts sending at once.
        if (entireStartRsp.getVersion() > 0) {
            // blockLength 异常, 退出.
            if (entireStartRsp.getBlockLength() == 0) {
                BleLog.e("❌总体开始失败,异常的blockLength=" + entireStartRsp.getBlockLength());
                failed(ErrorCode.LORDANIX_PUSH_FILE_RSP_INVALID_BLOCK_LENGTH);
                return;
            }

            int needTotalBlock = 0;
            for (LordanixFile file : pushInfos.getFiles()) {
                // Blocks are rounded up per file before summing, e.g. block length 4096 with files
                // of 10000 and 4096 bytes needs 3 + 1 = 4 blocks.
                needTotalBlock += calculateFileBlock(entireStartRsp.getBlockLength(),
                        (int) file.getTotalBytes());
            }
            pushFileSpaceRequest(needTotalBlock);
            return;
        }

        readyToPushStepFileStart();
    }

    /**
     * 发送总体结束.
     */
    public void entireEnd() {
        // Sent after the last file finishes; its completion, request command type 8 in
        // bleTaskOnTaskCompete, stops the push file task timer and reports success.
        BleLog.i("entireEnd");
        LordanixWatchfaceEntireEndRequest entireEndRequest = new LordanixWatchfaceEntireEndRequest();
        LordanixWatchfaceCommandTask sendTask = new LordanixWatchfaceCommandTask(entireEndRequest);
        currentTask = sendTask;
        sendTask.setCallback(this);
        byte[] data = sendTask.getRequestPacket().mashal();
        // 开始计时.
        currentTask.startTimer();
        // 发送数据.
        writeData(data);
    }

    /**
     * currentTask is replaced before the Bluetooth checks, and its timer is started only once both
     * checks pass.
     */
    private void pushFileSpaceRequest(int needTotalBlock) {
        BleLog.i("pushFileSpaceRequest needTotalBlock=" + needTotalBlock);
        LordanixWatchfaceFileSpaceRequest request = new LordanixWatchfaceFileSpaceRequest(needTotalBlock);
        LordanixWatchfaceCommandTask sendTask = new LordanixWatchfaceCommandTask(request);
        currentTask = sendTask;
        sendTask.setCallback(this);

        if (!BluetoothSDK.isBluetoothEnabled()) {
            failed(ErrorCode.BLUETOOTH_OFF);
            return;
        }
        if (!BluetoothSDK.isConnected()) {
            failed(ErrorCode.DISCONNECTED);
            return;
        }
        byte[] data = sendTask.getRequestPacket().mashal();
        // 开始计时.
        currentTask.startTimer();
        // 发送数据.
        writeData(data);
    }

    /**
     * The slice length is the smaller of the plan's maxFileSliceLength and the device's
     * maxDataLen, e.g. 1000 against 240 gives 240 while 1000 against 2000 keeps 1000, and every
     * file is resliced to it before the first one is sent.
     */
    private void readyToPushStepFileStart() {
        BleLog.i("readyToPushStepFileStart");
        int maxDataLen = entireStartRsp.getMaxDataLen();
        BleLog.i("readyToPushStepFileStart maxDataLen=" + maxDataLen);
        int maxFileSliceLength = pushInfos.getMaxFileSliceLength();
        // 如果固件返回那边的大小小于自己设置的片段长度, 就改一下.
        if (maxDataLen < pushInfos.getMaxFileSliceLength()) {
            BleLog.i(String.format(Locale.ENGLISH,
                    "⚠️总体开始，重新分割文件: %d ==> %d",
                    pushInfos.getMaxFileSliceLength(),
                    maxDataLen));
            maxFileSliceLength = maxDataLen;
        }
        // 按片段长度重新分割文件.
        for (LordanixFile file : pushInfos.getFiles()) {
            file.reSliceFile(maxFileSliceLength);
        }
        // Progress is reported once from the plan's completed bytes before any chunk goes out.
        progressUpdated(pushInfos.getCompletedBytes(), pushInfos.getTotalBytes());
        // File numbering restarts at 0, and the push file task timer then started runs across all
        // files until entire end succeeds.
        currentFileIndex = 0;

        // 开始循环推送文件.
        pushFileTask.startTimer();
        pushStepFileStart(currentFileIndex);
    }

    /**
     * 推送主动终止
     */
    public void terminate() {
        // Detaches and stops the outstanding command task so it no longer reports back, then sends
        // a terminate request with argument 10 after 500 ms on the background handler, with the
        // new task's timer already running.
        BleLog.i("terminate");
        // 中止的时候, 移除当前任务的计时.
        if (currentTask != null) {
            currentTask.stopTimer();
            currentTask.setCallback(null);
            currentTask = null;
        }

        LordanixWatchfaceTeminateRequest request = new LordanixWatchfaceTeminateRequest(10);
        LordanixWatchfaceCommandTask sendTask = new LordanixWatchfaceCommandTask(request);
        currentTask = sendTask;
        sendTask.setCallback(this);
        final byte[] data = sendTask.getRequestPacket().mashal();
        // 开始计时.
        currentTask.startTimer();
        // 发送数据.
        mBackgroundHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                writeData(data);
            }
        }, 500);
    }

    /**
     * Commands and file chunks are cut into serial transport packets sized by mtu under category
     * 0x04, and then passed on as a list.
     */
    private void writeData(byte[] data) {
        if (BleLog.isLordanixPrintOn) {
            BleLog.i("writeData: " + HexUtil.formatHexString(data));
        }
        if (!BluetoothSDK.isConnected()) {
            failed(ErrorCode.DISCONNECTED);
            return;
        }
        List<LordanixSerialTransportPack> packets = LordanixSerialTransportPack.parsePackets(mtu, cateID, data);
        List<byte[]> sendData = new ArrayList<>();
        for (LordanixSerialTransportPack packet : packets) {
            sendData.add(packet.marshal());
        }
        writeData(sendData);
    }

    /**
     * The packets are joined back into one buffer and written in a single BluetoothSDK.writeData
     * call; a successful write only logs, because the sequence advances on device notifications.
     */
    private void writeData(List<byte[]> sendData) {
        if (!BluetoothSDK.isConnected()) {
            failed(ErrorCode.DISCONNECTED);
            return;
        }
        // Sizes are summed first so the buffer is allocated once, e.g. packets of 244, 244 and 30
        // bytes give a 518-byte buffer.
        int dataLength = 0;
        for (int i = 0; i < sendData.size(); i++) {
            dataLength += sendData.get(i).length;
        }
        byte[] data = new byte[dataLength];
        int destPos = 0;
        for (int i = 0; i < sendData.size(); i++) {
            byte[] bytes = sendData.get(i);
            System.arraycopy(bytes, 0, data, destPos, bytes.length);
            destPos += bytes.length;
        }
        // Packets were cut for the MTU saved at start (capped at 244), so a changed MTU aborts with
        // 10013 rather than sending packets sized for the old one.
        if (this.mtu != Math.min(BluetoothSDK.getMTU(), 244)) {
            failed(ErrorCode.LORDANIX_MTU_CHANGED);
            return;
        }
        WriteCallback writeCallback = new WriteCallback() {
            @Override
            public void onSuccess() {
                onWriteDataDone();
            }

            @Override
            public void onFail(int code) {
                failed(code);
            }
        };
        BluetoothSDK.writeData(data, TARGET_SERVICE_UUID,
                TARGET_CHARICTER_WRITE_UUID, true, 0L, writeCallback);
    }

    /**
     * 文件存储空间查询响应
     */
    private void onFileSpaceRsp(LordanixWatchfaceResponsePacket responseData) {
        // A nonzero result from the space query fails with that result; zero moves on to slicing
        // and sending.
        BleLog.i("onFileSpaceRsp");
        if (responseData.getResult() != 0) {
            failed(responseData.getResult());
            return;
        }
        readyToPushStepFileStart();
    }

    private void onWriteDataDone() {
        if (BleLog.isLordanixPrintOn) {
            BleLog.i("write data done");
        }
    }

    /**
     * Each notification must parse as one serial transport packet; its payload is decoded and
     * routed by response command type: 1, 9 and 14 go to currentTask, 3, 5, 7 and 10 go to the
     * push file task, and other types are only logged.
     */
    @Override
    protected void onNotifyData(byte[] data) {
        BleLog.i("received ble data = [" + data.length + "] " + HexUtil.formatHexString(data));
        LordanixSerialTransportPack packet = LordanixSerialTransportPack.parseSingleResponse(data);
        if (packet == null) {
            BleLog.e("onNotifyData: LORDANIX_SERIAL_TRANSPORT_ERROR");
            failed(ErrorCode.LORDANIX_SERIAL_TRANSPORT_ERROR);
            return;
        }
        LordanixWatchfaceResponseResult responseResult = LordanixWatchfaceResponseFactory.parseResponseWithData(packet.getPayloadData());
        if (responseResult.isSuccess()) {
            int commandType = responseResult.getResponse().getCommandType();
            if (commandType == 1) {
                // 1. 总体开始响应
                BleLog.i("LordanixWatchfaceCommandTypeEntireStartRsp");
                currentTask.handleRspPacket(responseResult.getResponse());
            } else if (commandType == 3 ||
                    commandType == 5 ||
                    commandType == 7 ||
                    commandType == 10) {
                // 2. 推送文件响应
                BleLog.i("Handle push file responses...");
                // File transfer responses are dropped once isBusy() is false, so replies arriving
                // after the push has ended do not reach the task.
                if (isBusy()) {
                    pushFileTask.handleRspPacket(responseResult.getResponse());
                } else {
                    BleLog.i("push file terminate,ignore.");
                }
            } else if (commandType == 9) {
                BleLog.i("LordanixWatchfaceCommandTypeEntireEndRsp");
                currentTask.handleRspPacket(responseResult.getResponse());
            } else if (commandType == 14) {
                BleLog.i("LordanixWatchfaceCommandTypSPACE_RSP");
                currentTask.handleRspPacket(responseResult.getResponse());
            } else {
                BleLog.w("unkown reponse command type=" + commandType);
            }
        } else {
            // A payload that fails to decode ends the push with the factory's own code.
            failed(responseResult.getCode());
        }
    }

    /**
     * After the base cleanup, stops the command task timer and drops the helpers; pushQjsFile
     * creates all three again on the next push.
     */
    @Override
    protected void cleanUp() {
        super.cleanUp();
        if (currentTask != null) {
            currentTask.stopTimer();
        }
        currentTask = null;

        unzipHelper = null;
        pushInfoMaker = null;
        pushFileTask = null;
    }

    /**
     * Ceiling division: 10000 bytes in 4096-byte blocks is 2 with remainder 1808, giving 3; 8192
     * bytes gives exactly 2; 0 bytes gives 0. The caller has already rejected a blockLength of 0.
     */
    private int calculateFileBlock(int blockLength, int totalSize) {
        int block = (totalSize / blockLength);
        if (totalSize % blockLength > 0) {
            block = block + 1;
        }
        return block;
    }

    /**
     * Drives the sequence: command task completions are told apart by request command type (0
     * entire start, 8 entire end, 13 file space), and push file task completions move on to the
     * next file or send entire end; any unsuccessful task fails with its error code.
     */
    @Override
    public void bleTaskOnTaskCompete(LordanixTaskBase task, boolean success, int errorCode) {
        if (success) {
            // The classes are compared exactly, so a subclass of either task type matches neither
            // branch.
            if (task.getClass() == LordanixWatchfaceCommandTask.class) {
                LordanixWatchfaceCommandTask commandTask = (LordanixWatchfaceCommandTask) task;
                int commandType = commandTask.getRequestPacket().getCommandType();
                if (commandType == 0) {
                    BleLog.i("✅push file entire start success.sending...");
                    onEntireStartRsp((LordanixWatchfaceEntireStartResponse) commandTask.getResponsePacket());
                } else if (commandType == 8) {
                    // 任务结束了.
                    BleLog.i("✅preview video entire end success.");
                    pushFileTask.stopTimer();
                    success();
                } else if (commandType == 13) {
                    onFileSpaceRsp(commandTask.getResponsePacket());
                }
            } else if (task.getClass() == LordanixWatchfacePushFileTask.class) {
                // With 3 files, finishing index 0 or 1 starts the next file, and finishing index 2
                // sends entire end.
                if (currentFileIndex < pushInfos.getFiles().size() - 1) {
                    BleLog.i("文件传输完成, 继续下一个...");
                    currentFileIndex++;
                    pushStepFileStart(currentFileIndex);
                } else {
                    BleLog.i("所有文件传输完成, 发送整体结束");
                    entireEnd();
                }
            }
        } else {
            failed(errorCode);
        }
    }

    @Override
    public void bleTaskOnProcess(LordanixTaskBase task, long transferLength, long totalLength) {
        // Progress from the tasks is forwarded unchanged.
        progressUpdated(transferLength, totalLength);
    }

    // pushFile回调要发送数据.
    @Override
    public void sendFileTask(LordanixWatchfacePushFileTask pushFileTask, byte[] sendData) {
        // Each chunk from the push file task goes through the same packet splitting, connection
        // check and MTU check as the commands.
        writeData(sendData);
    }
}
