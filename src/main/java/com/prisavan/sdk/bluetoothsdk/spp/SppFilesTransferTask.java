/*
 * Sends a list of files to a Bluetooth device over an SPP socket in four stages: an init message
 * with the file count, total size and an MD5, then a start message, then the file data, then an
 * end message. The public entry points post sendFiles to the main thread. sendFiles opens a fresh
 * SppSocket and registers this object as its SocketCallback, so device replies arrive in
 * dataUpdated and go to the current DataTransfer stage. Each stage's success callback builds and
 * sends the next stage. Failure callbacks clear the shared working flag, report to the OtaCallback
 * and mostly call cleanUp.
 */
package com.prisavan.sdk.bluetoothsdk.spp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.callback.SppConnectCallback;
import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;
import com.prisavan.sdk.bluetoothsdk.error.ErrorCode;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaCallback;
import com.prisavan.sdk.bluetoothsdk.spp.callback.EndedTransferCallback;
import com.prisavan.sdk.bluetoothsdk.spp.callback.InitTransferCallback;
import com.prisavan.sdk.bluetoothsdk.spp.callback.SendingTransferCallback;
import com.prisavan.sdk.bluetoothsdk.spp.callback.SocketCallback;
import com.prisavan.sdk.bluetoothsdk.spp.callback.StartedTransferCallback;
import com.prisavan.sdk.bluetoothsdk.spp.callback.WriteDataCallback;
import com.prisavan.sdk.bluetoothsdk.spp.log.SppLog;
import com.prisavan.sdk.bluetoothsdk.spp.transfer.DataTransfer;
import com.prisavan.sdk.bluetoothsdk.spp.transfer.EndedDataTransfer;
import com.prisavan.sdk.bluetoothsdk.spp.transfer.InitDataTransfer;
import com.prisavan.sdk.bluetoothsdk.spp.transfer.SendingDataTransfer;
import com.prisavan.sdk.bluetoothsdk.spp.transfer.StartedDataTransfer;
import com.prisavan.sdk.bluetoothsdk.spp.utils.SppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class SppFilesTransferTask implements SocketCallback {
    /**
     * Socket of the current transfer, replaced by each sendFiles call. The delayed tasks in
     * stopSending and cleanUp compare it with the socket they captured, so they act only on that
     * socket.
     */
    private SppSocket sppSocket;

    /**
     * Current stage: init, start, sending or end. dataUpdated forwards device replies to it, and
     * each stage clears the previous one before replacing it.
     */
    private DataTransfer dataTransfer;

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A copy made in sendFiles, so later changes to the caller's list do not reach the transfer.
     * It is set to null when a stage fails.
     */
    private List<File> myFileList;

    /**
     * Static, so every instance shares it. While any instance is transferring, sendFiles on any
     * instance fails with OTA_WORKING. Each stage checks it first and ends with onSuccess if it
     * has been cleared.
     */
    private static boolean working = false;

    public static boolean isTransferring() {
        return working;
    }

    /**
     * Set by stopSending and cleared only by sendFiles. Stages check it after building their
     * DataTransfer.
     */
    private boolean isCancelled = false;

   /**
    * Copies the streams to files on a single-thread executor, then blocks the calling thread in
    * future.get() until the copy finishes. The files then go to the type-1 send. An empty stream
    * list fails at once with SPP_ZIP_FILES_EMPTY on the caller's thread. A copy error, including
    * mismatched list sizes, is reported on the main thread as SPP_ZIP_FILES_ERROR.
    */
   public synchronized void sendMusicFiles(List<InputStream> fileInputStreamList, List<String> fileNameList, final OtaCallback callback) {

        if(fileInputStreamList.isEmpty()){
            callback.onFail(ErrorCode.SPP_ZIP_FILES_EMPTY);
        }else{
            ExecutorService executorService = Executors.newSingleThreadExecutor();

            // 提交 Callable 任务给线程池
            Callable callable = () -> {
                return saveInputStreamListToFiles(fileInputStreamList, fileNameList);
            };
            Future<List<File>> future = executorService.submit(callable);
            // shutdown lets the submitted copy finish and then ends the executor's thread. Each
            // call makes a new executor.
            executorService.shutdown();

            try {
                // This overload is also synchronized, and Java monitors are reentrant, so the
                // nested call does not block on the lock this thread already holds.
                sendMusicFiles(future.get(),callback);
            } catch (Exception e) {
                e.printStackTrace();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        working= false;
                        if (callback != null) {
                            callback.onFail(ErrorCode.SPP_ZIP_FILES_ERROR);
                        }
                    }
                });

            }

        }

    };

    /**
     * Type 1. This method and the two below only post sendFiles, so a busy or failed start is
     * reported later through the callback, not from this call.
     */
    public synchronized void sendMusicFiles(List<File> fileList, final OtaCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                sendFiles(1, fileList, callback);
            }
        });
    }

    /**
     * Same as the music send, with type 2.
     */
    public synchronized void sendAblumFiles(List<File> fileList, final OtaCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                sendFiles(2, fileList, callback);
            }
        });

    }

    /**
     * Same as the music send, with type 3.
     */
    public synchronized void sendOfflineMap(List<File> fileList, final OtaCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                sendFiles(3, fileList, callback);
            }
        });
    }

    /**
     * Runs on the main thread. It rejects a new transfer while the static working flag is set.
     * Otherwise it destroys any old socket, resets both flags and connects. The stage sequence
     * starts only after the connection succeeds.
     */
    private void sendFiles(final int type, final List<File> fileList, final OtaCallback callback) {
        if (isWorking()) {
            callback.onFail(ErrorCode.OTA_WORKING);
            return;
        }

        if (sppSocket != null) {
            sppSocket.destroy();
        }
        myFileList = new ArrayList<>();
        myFileList.addAll(fileList);
        working = true;
        isCancelled = false;
        sppSocket = new SppSocket();
        sppSocket.connectSPP(new SppConnectCallback() {
            @Override
            public void onSuccess(int mtu, int msgSize) {
                // The socket callback is set only once connected, so device replies reach
                // dataUpdated from here on.
                sppSocket.setSocketCallback(SppFilesTransferTask.this);
                doSendFiles(type, myFileList, callback);
            }

            @Override
            public void onFail(final int errorCode) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        working = false;
                        if (callback != null) {
                            callback.onFail(errorCode);
                        }
                        cleanUp();
                    }
                });
                // Runs on the connection callback's thread, while the failure report itself is
                // posted to the main thread.
                myFileList = null;
            }
        });
    }

    /**
     * isCancelled stays set until the next sendFiles call, so later steps of this transfer stop
     * before they write anything.
     */
    public synchronized void stopSending() {
        this.isCancelled = true;
        // With working cleared, the next stage that starts returns onSuccess instead of sending.
        this.working = false;
        if (dataTransfer != null) {
            dataTransfer.cancel();
        }

        // Captured so the delayed write goes only to this transfer's socket. If a later sendFiles
        // replaced sppSocket within 500 ms, the write is skipped.
        final SppSocket socket = sppSocket;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (socket != null && sppSocket == socket) {
                    // 延迟发送取消指令
                    byte[] data = new byte[]{
                            (byte) 0x01, (byte) 0x04, (byte) 0x01, (byte) 0x00, (byte) 0x01
                    };
                    // Sends the fixed cancel command with no write callback. It fires at 500 ms,
                    // before the 1000 ms teardown that cleanUp schedules for the same socket: stop
                    // at t=0, write at t=500, destroy at t=1000.
                    sppSocket.writeData(data, null);
                }
            }
        }, 500);

        // cleanUp runs at once, so dataTransfer is already null when the delayed write goes out,
        // and dataUpdated drops any reply to it.
        cleanUp();
    }

    /**
     * 第一步，判断并初始化
     *
     * @param type
     * @param fileList
     * @param callback
     */
    private void doSendFiles(final int type, final List<File> fileList, final OtaCallback callback) {
        // Also reached when stopSending ran during the connection. working is then false, and the
        // call ends with onSuccess rather than a failure.
        if (fileList.isEmpty() || !isWorking()) {
            // nothing to send
            working = false;
            callback.onSuccess();
            return;
        }
        byte[] md5 = null;
        try {
            // One MD5 over the whole list. On any exception the task ends with ENCRYPTED_MD5
            // without calling cleanUp, and the next sendFiles destroys the socket.
            md5 = SppUtils.calculateMD5(fileList);
        } catch (Exception e) {
            working = false;
            callback.onFail(ErrorCode.ENCRYPTED_MD5);
            return;
        }
        // onReady is posted to the main thread, while this method's other callback calls are made
        // directly on the current thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                //统一开始执行操作
                callback.onReady();
            }
        });
        SppLog.i("开始数据传输，第一步初始化");

        // Sums File.length() into a long. For example, files of 1,000 and 2,500 bytes give 3,500
        // with a count of 2. A file that does not exist adds 0.
        long fileSize = 0;
        for (int i = 0; i < fileList.size(); i++) {
            fileSize += fileList.get(i).length();
        }
        SppLog.i("文件个数：" + fileList.size() +"，文件大小：" + fileSize+", type: "+type);
        dataTransfer = new InitDataTransfer(type, fileSize, fileList.size(), md5, new InitTransferCallback() {

            @Override
            public void onSuccess(int type, int sliceSize, int continueFileIndex) {
                SppLog.i("InitDataTransfer 完成，下一步：startFileTransferring");
                startFileTransferring(type, fileList, sliceSize, continueFileIndex, callback);
            }

            @Override
            public void onFail(final int errorCode) {
                SppLog.i("doSendFiles错误：" + errorCode);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        cleanUp();
                        working = false;
                        callback.onFail(errorCode);
                    }
                });
                myFileList = null;
            }
        });
        // Checked after the stage object exists but before any write, so a cancel here stops the
        // task without sending the init message.
        if (isCancelled) {
            working = false;
            return;
        }

        // 第一步，发数据
        sppSocket.writeData(dataTransfer.sendData(), new WriteDataCallback() {
            @Override
            public void onSuccess(long count) {
                SppLog.i("InitDataTransfer init write data success: "+count);
            }

            @Override
            public void onFail(int errorCode) {
                if (dataTransfer != null) {
                    dataTransfer.writeDataFailed();
                }
            }
        });
    }



    /**
     * 第二步，开始传输文件
     *
     * @param fileList
     * @param sliceSide
     * @param callback
     */
    private void startFileTransferring(int type, final List<File> fileList, final int sliceSide, final int continueFileIndex, final OtaCallback callback) {
        // After stopSending, working is false, so a late init reply ends here with onSuccess.
        if (!isWorking()) {

            SppLog.i("不在工作中，直接返回成功了");

            callback.onSuccess();
            return;
        }

        if (dataTransfer != null) {
            dataTransfer.clear();
        }
        dataTransfer = new StartedDataTransfer(type, sliceSide, continueFileIndex, new StartedTransferCallback() {
            @Override
            public void onSuccess() {
                doTransferring(fileList, continueFileIndex, sliceSide, callback);
            }

            @Override
            public void onFail(final int errorCode) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        cleanUp();
                        working = false;
                        callback.onFail(errorCode);
                    }
                });
                myFileList = null;
            }
        });
        if (isCancelled) {
            working = false;
            return;
        }
        byte[] data = dataTransfer.sendData();
        SppLog.i("StartedDataTransfer 发送数据："+ HexUtil.formatHexString(data));
        // Written with no callback, so a failed write is not reported here. The task moves on only
        // when a device reply reaches dataUpdated.
        sppSocket.writeData(data, null);
    }

    /**
     * 第三步，进行传输
     *
     * @param fileList
     * @param sliceSide
     * @param callback
     */
    private void doTransferring(final List<File> fileList, final int continueFileIndex, final int sliceSide, final OtaCallback callback) {
        if (!isWorking()) {
            SppLog.i("doTransferring不在工作中，直接返回成功了");
            callback.onSuccess();
            return;
        }

        if (dataTransfer != null) {
            dataTransfer.clear();
        }

        // The failure report is posted twice. It runs after the main-thread tasks queued before
        // the first post and after any tasks those queue.
        if (isCancelled) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            cleanUp();
                            working = false;
                            callback.onFail(ErrorCode.SPP_TASK_CANCELLED);
                        }
                    });
                }
            });
            return;
        }

        // This stage is given the socket and the list, starting at continueFileIndex with the
        // agreed slice size. startSending begins it instead of a single sendData write.
        dataTransfer = new SendingDataTransfer(sppSocket, fileList, continueFileIndex, sliceSide, new SendingTransferCallback() {
            @Override
            public void onSuccess() {
                transferDone(callback);
            }

            @Override
            public void onUpload(float progress) {
                // Progress is forwarded directly, not through mainHandler, so it arrives on
                // whatever thread the stage calls from.
                callback.onUpload(progress);
            }

            @Override
            public void onFail(final int errorCode) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        working = false;
                        cleanUp();
                        callback.onFail(errorCode);
                    }
                });
                myFileList = null;
            }
        });
        if (isCancelled) {
            return;
        }

        ((SendingDataTransfer) dataTransfer).startSending();
    }

    /**
     * 第四步，完成传输
     *
     * @param callback
     */
    private void transferDone(final OtaCallback callback) {

        if (!isWorking()) {
            SppLog.i("transferDone不在工作中，直接返回成功了");
            callback.onSuccess();
            return;
        }

        if (dataTransfer != null) {
            dataTransfer.clear();
        }
        dataTransfer = new EndedDataTransfer(new EndedTransferCallback() {
            @Override
            public void onSuccess() {
                // Success is reported directly rather than posted, and cleanUp runs before the
                // caller is told.
                working = false;
                cleanUp();
                callback.onSuccess();
            }

            @Override
            public void onFail(final int errorCode) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        working = false;
                        cleanUp();
                        callback.onFail(errorCode);
                    }
                });
                myFileList = null;
            }
        });
        if (isCancelled) {
            return;
        }
        byte[] data = dataTransfer.sendData();
        SppLog.i("EndedDataTransfer 发送数据："+HexUtil.formatHexString(data));
        sppSocket.writeData(data, null);
    }

    /**
     * 数据有更新，处理数据
     */
    @Override
    public void dataUpdated(byte[] data) {
        // Replies that arrive with no current stage, such as after cleanUp, are dropped.
        if (dataTransfer == null || data == null || data.length <= 0) {
            return;
        }
        // A non-zero code from the stage's parser goes back to the same stage through
        // recvDataError. Zero means no error.
        int errorCode = dataTransfer.dataUpdatedFromDevice(data);
        if (errorCode != 0) {
            // check error
            dataTransfer.recvDataError(errorCode);
            SppLog.i(dataTransfer.getClass()+"出错了："+errorCode);
        }
    }

    /**
     * Ends the current stage and clears working at once, but destroys the socket only after 1000
     * ms, and only if sppSocket still holds the captured socket. A sendFiles that opens a new
     * socket within that delay keeps it. A repeated call finds dataTransfer null and only
     * schedules another identity-checked destroy.
     */
    private void cleanUp() {
        if (dataTransfer != null) {
            dataTransfer.cancel();
            dataTransfer.clear();
        }
        dataTransfer = null;
        working = false;

        final SppSocket socket = sppSocket;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (socket != null && sppSocket == socket) {
                    sppSocket.destroy();
                    // Once the field is cleared, any other pending delayed task for this socket
                    // skips, because sppSocket no longer equals the socket it captured.
                    sppSocket = null;
                }
            }
        }, 1000);

    }



    // two list <inputStream,Filename> to file list
    private static List<File> saveInputStreamListToFiles(List<InputStream> fileInputStreamList, List<String> fileNameList) throws Exception {
        // Streams and names are paired by index, so the lists must have the same length. A
        // mismatch throws before any file is written.
        if (fileNameList.size() != fileInputStreamList.size()) {
            throw new Exception("文件名称列表的长度必须和InputStream的长度一致");
        }
        List<File> files = new ArrayList<>();
        for (int i = 0; i < fileInputStreamList.size(); i++) {
            files.add(saveFileInputStream(fileInputStreamList.get(i), fileNameList.get(i)));
        }
        return files;
    }
    /**
     * Keeps only the last name part: "music/a.mp3" is written to <files dir>/a.mp3. Two names with
     * the same last part write the same file, and the later one overwrites the earlier. Only the
     * output stream is closed here; the input stream stays with the caller.
     */
    private static File saveFileInputStream(InputStream inputStream, String filename) throws IOException {


        File file = new File(filename);
        String path = BluetoothSDK.getContext().getFilesDir() + "/"+file.getName();
        Log.i("saveFileInputStream","BluetoothSDK.getContext().getFilesDir()=="+BluetoothSDK.getContext().getFilesDir());
        File fileTarget = new File(path);
        try (FileOutputStream fileOutputStream = new FileOutputStream(fileTarget)) {
            byte[] buffer = new byte[1024];  // 字节
            int byteRead;
            // read returns -1 at end of stream. Each chunk of up to 1024 bytes is written with the
            // count actually read.
            while ((byteRead = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, byteRead);
            }
        }
        return fileTarget;
    }

    /**
     * Reads the static flag, so it answers whether any instance is transferring, the same as
     * isTransferring.
     */
    public boolean isWorking() {
        return working;
    }
}
