/*
 * Manages one RFCOMM socket to a single device, with outcomes reported through a SocketCallback
 * and the connection state mirrored into the GBDevice. connect() creates the socket on the
 * caller's thread, then posts the blocking connect to a background HandlerThread. add() posts
 * transactions to that same looper, so connect and writes run one at a time in queue order. After
 * a successful connect, a separate read thread delivers incoming bytes until the socket fails or
 * closes. disconnect() quits the write looper and closes the socket, so the instance cannot
 * connect again, and mBtSocket is shared by the caller, write and read threads.
 */
package com.lordanix.siflicore.btbr;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import com.lordanix.siflicore.blecore.queue.GBDevice;
import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.log.SFLog;

import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

public final class BtBRQueue {

    private static final String TAG = "BtBRQueue";
    /**
     * Maps a nibble value 0 to 15 to its uppercase hex digit for hexdump.
     */
    public static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();
    private final GBDevice mGbDevice;
    private final Context mContext;
    private final SocketCallback mCallback;
    private final int mBufferSize;

    private BluetoothAdapter mBtAdapter = null;
    private BluetoothSocket mBtSocket = null;
    /**
     * Started in the constructor; its looper handles the connect and every transaction, so a
     * transaction never overlaps a connect.
     */
    private final HandlerThread mWriteHandlerThread = new HandlerThread("Write Thread", Process.THREAD_PRIORITY_BACKGROUND);
    private final Handler mWriteHandler;
    private final UUID mService;
    /**
     * Volatile so the read thread sees dispose() called from another thread; once set, read and
     * write failures are only logged, not reported.
     */
    private volatile boolean mDisposed;

    public static final int HANDLER_SUBJECT_CONNECT = 0;
    public static final int HANDLER_SUBJECT_PERFORM_TRANSACTION = 1;

    /**
     * Created with the queue but started only after a successful connect; a Thread object can be
     * started just once.
     */
    private Thread readThread = new Thread("Read Thread") {
        @Override
        public void run() {
            int bytesRead;
            // Reused for every read; the callback receives a copy of just the bytes read.
            byte[] buffer = new byte[mBufferSize];
            SFLog.d(TAG, "Read thread started, entering loop");
            while (!mDisposed) {
                try {
                    // The field is read once into a local, so disconnect() nulling it cannot cause
                    // a NullPointerException between the check and the read; null ends the loop.
                    BluetoothSocket socket = mBtSocket;
                    if (socket == null) {
                        break;
                    }
                    if (socket.getInputStream() == null) {
                        continue;
                    }
                    // Blocks until data arrives; closing the socket in disconnect() unblocks it
                    // with an IOException.
                    bytesRead = socket.getInputStream().read(buffer);
                    // End of stream takes the same failure path as an IO error.
                    if (bytesRead == -1) {
                        throw new IOException("End of stream");
                    }
                } catch (IOException ex) {
                    // After dispose() the exception comes from the socket being closed on purpose,
                    // so it is logged without a callback.
                    if (!mDisposed) {
                        ex.printStackTrace();
                        SFLog.e(TAG, "IO exception while reading message from socket, breaking out of read thread: %s", ex.toString());
                        SFError error = new SFError(21, "SPP 读取失败");
                        onReadFail(error);
                        break;
                    } else {
                        SFLog.w(TAG, "IO exception while reading message from socket,BTBRQueue has been disposed.ignore.%s", ex.getMessage());
                        break;
                    }
                }

                // The count is always at least 0 here, because -1 was turned into an exception
                // above.
                SFLog.d(TAG, "Received {} bytes: {}", bytesRead, hexdump(buffer, 0, bytesRead));

                try {
                    // Copies exactly bytesRead bytes, for example 5 bytes out of an 8192-byte
                    // buffer; an exception from the consumer is caught so reading continues.
                    mCallback.onSocketRead(Arrays.copyOf(buffer, bytesRead));
                } catch (Throwable ex) {
                    ex.printStackTrace();
                    SFLog.e(TAG, "Failed to process received bytes in onSocketRead callback: %s", ex.toString());
                }
            }

            SFLog.d(TAG, "Exited read thread loop, disconnecting");
            // Every exit from the loop, including after dispose(), leaves the device
            // NOT_CONNECTED.
            mGbDevice.setState(GBDevice.State.NOT_CONNECTED);
        }
    };

    public BtBRQueue(BluetoothAdapter btAdapter, GBDevice gbDevice, Context context, SocketCallback callback, UUID service, int bufferSize) {
        mBtAdapter = btAdapter;
        mGbDevice = gbDevice;
        mContext = context;
        mCallback = callback;
        mService = service;
        mBufferSize = bufferSize;

        mWriteHandlerThread.start();
        SFLog.d(TAG, "Write handler thread is prepared, creating write handler");
        // Every case below runs on the write thread, in the order the messages were queued.
        mWriteHandler = new Handler(mWriteHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case HANDLER_SUBJECT_CONNECT:
                        try {
                            // Blocking connect; transactions posted meanwhile wait behind it in
                            // the queue.
                            mBtSocket.connect();
                            SFLog.i(TAG, "Connected to RFCOMM socket for {}", mGbDevice.getAddress());
                            // CONNECTED is set before the read thread starts and before the
                            // callback, so isConnected() already holds for transactions queued
                            // behind the connect.
                            setDeviceConnectionState(GBDevice.State.CONNECTED);
                            readThread.setName(String.format(Locale.ENGLISH, "Read Thread for %s", mGbDevice.getAddress()));
                            mWriteHandlerThread.setName(String.format(Locale.ENGLISH, "Write Thread for %s", mGbDevice.getAddress()));
                            readThread.start();
                            onConnectionEstablished();
                        } catch (IOException ex) {
                            SFError error = new SFError(20, "create spp socket io fail." + ex.getMessage());
                            SFLog.e(TAG, "IO exception while establishing socket connection: %s", ex);
                            setDeviceConnectionState(GBDevice.State.NOT_CONNECTED);
                            onConnectionFail(error);
                        } catch (SecurityException ex) {
                            SFError error = new SFError(20, "create spp socket SecurityException fail." + ex.getMessage());
                            SFLog.e(TAG, "Security exception while establishing socket connection: %s", ex);
                            setDeviceConnectionState(GBDevice.State.NOT_CONNECTED);
                            onConnectionFail(error);
                        }
                        break;
                    case HANDLER_SUBJECT_PERFORM_TRANSACTION:
                        try {
                            // When not connected, the transaction is dropped with no failure
                            // callback; only the device state changes.
                            if (!isConnected()) {
                                SFLog.d(TAG, "Not connected, updating device state to WAITING_FOR_RECONNECT");
                                setDeviceConnectionState(GBDevice.State.WAITING_FOR_RECONNECT);
                                return;
                            }
                            if (!(msg.obj instanceof Transaction)) {
                                SFLog.e(TAG, "msg.obj is not an instance of Transaction");
                                return;
                            }
                            // Actions run in order; the first that returns false stops the rest
                            // and reports code 19, and writes that already ran stay sent.
                            for (BtBRAction action : ((Transaction) msg.obj).getActions()) {
                                if (!action.run(mBtSocket)) {
                                    SFLog.e(TAG, "Action returned false, cancelling further actions in transaction");
                                    SFError error = new SFError(19, "写入失败");
                                    onWriteFail(error);
                                    return;
                                }
                            }
                        } catch (Throwable ex) {
                            // Catching Throwable keeps the write looper alive for later messages;
                            // this failure is logged only.
                            SFLog.e(TAG, "IO Write Thread died: " + ex.getMessage(), ex);
                        }
                        break;
                    default:
                        SFLog.w(TAG, "Unhandled write handler message {}", msg.what);
                }
            }
        };
    }

    /**
     * Two uppercase hex characters per byte, with no separators; a length of -1 means from offset
     * to the end. For example, bytes 0x1F and 0xA0 give "1FA0".
     */
    public static String hexdump(byte[] buffer, int offset, int length) {
        if (length == -1) {
            length = buffer.length - offset;
        }
        char[] hexChars = new char[length * 2];
        for (int i = 0; i < length; i++) {
            // Masking removes sign extension, so a byte such as 0xA0 becomes 160 (high nibble 10
            // gives 'A', low nibble 0 gives '0') and is not a negative index.
            int v = buffer[i + offset] & 0xFF;
            hexChars[i * 2] = HEX_CHARS[v >>> 4];
            hexChars[i * 2 + 1] = HEX_CHARS[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static String hexdump(byte[] buffer) {
        return hexdump(buffer, 0, buffer.length);
    }

    /**
     * A true result only means the socket was created and the connect was queued. The outcome
     * arrives later through onConnectionEstablished or onConnectionFail. If socket creation fails,
     * or the write thread has quit after disconnect(), the previous state is restored.
     */
    public boolean connect() {
        // Returns false while connected, and no callback follows.
        if (isConnected()) {
            SFLog.w(TAG, "Ignoring connect() because already connected.");
            return false;
        }

        SFLog.i(TAG, "Attempting to connect to ({})", mGbDevice.getAddress());
        // Cancels any device discovery still in progress before the new connection is attempted.
        mBtAdapter.cancelDiscovery();

        // Restored if socket creation fails or the write looper refuses the connect.
        GBDevice.State oldState = mGbDevice.getState();

        setDeviceConnectionState(GBDevice.State.CONNECTING);

        // Any earlier socket is closed before the field is replaced.
        if (mBtSocket != null) {
            try {
                mBtSocket.close();
            } catch (IOException ex) {
                SFLog.e(TAG, "IO exception while closing previous socket in connect(): ", ex);
            }
        }

        try {
            BluetoothDevice device = mBtAdapter.getRemoteDevice(mGbDevice.getAddress());
            // Creates the RFCOMM socket for the service UUID; nothing connects until the handler
            // runs.
            mBtSocket = device.createRfcommSocketToServiceRecord(mService);
        } catch (IOException ex) {
            SFLog.e(TAG, "Unable to connect to RFCOMM endpoint: ", ex);
            setDeviceConnectionState(oldState);
            mBtSocket = null;
            return false;
        }

        SFLog.d(TAG, "Socket created, connecting in handler");

        // Put at the front of the queue so the connect runs before any transactions already
        // waiting. After disconnect() the write looper has quit and refuses it.
        if (!mWriteHandler.sendMessageAtFrontOfQueue(mWriteHandler.obtainMessage(HANDLER_SUBJECT_CONNECT))) {
            SFLog.e(TAG, "Write thread has quit, cannot connect");
            setDeviceConnectionState(oldState);
            mBtSocket = null;
            return false;
        }

        return true;
    }

    /**
     * Connection callbacks are always forwarded, unlike read and write failures, which are
     * suppressed after dispose().
     */
    protected void onConnectionEstablished() {
        mCallback.onConnectionEstablished();
    }

    protected void onConnectionFail(SFError error) {
        mCallback.onConnectionFail(error);
    }

    protected void onReadFail(SFError error) {
        if (!mDisposed) {
            mCallback.onReadFail(error);
        }
    }

    protected void onWriteFail(SFError error) {
        if (!mDisposed) {
            mCallback.onWriteFail(error);
        }
    }

    public void disconnect() {
        // Quitting discards pending messages, including queued transactions, and later posts to
        // this looper are refused.
        if (mWriteHandlerThread.isAlive()) {
            mWriteHandlerThread.quit();
        }

        if (mBtSocket != null) {
            try {
                // Closing the socket makes a blocked read in the read thread throw, which ends
                // that thread.
                mBtSocket.close();
            } catch (IOException ex) {
                SFLog.e(TAG, "IO exception while closing socket in disconnect(): ", ex);
            }
        }

        mBtSocket = null;

        setDeviceConnectionState(GBDevice.State.NOT_CONNECTED);
    }

    public boolean isConnected() {
        // True only when the device state, the socket's existence and the socket itself all report
        // connected.
        return mGbDevice.isConnected() && mBtSocket != null && mBtSocket.isConnected();
    }

    public void add(Transaction transaction) {
        SFLog.d(TAG, "Adding transaction to looper message queue: {}", transaction);
        // Empty transactions are not posted; the others go to the end of the queue, so their order
        // is kept.
        if (!transaction.isEmpty()) {
            mWriteHandler.obtainMessage(BtBRQueue.HANDLER_SUBJECT_PERFORM_TRANSACTION, transaction).sendToTarget();
        }
    }

    private void setDeviceConnectionState(GBDevice.State newState) {
        SFLog.d(TAG, "New device connection state: " + newState);
        mGbDevice.setState(newState);
    }

    public void dispose() {
        SFLog.i(TAG, "dispose");
        // The flag makes repeated calls do nothing and is set before disconnect(), so the read
        // error caused by closing the socket is not reported.
        if (!mDisposed) {
            mDisposed = true;
            disconnect();

            if (readThread != null && readThread.isAlive()) {
                readThread.interrupt();
                readThread = null;
            }
        }
    }
}
