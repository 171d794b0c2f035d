/*
 * Opens a Bluetooth serial-port (RFCOMM) link to one device by MAC address and exchanges
 * request/reply frames over it. connect starts a ConnectTimeoutTask watchdog before blocking on
 * the socket. It then starts a ReceiveThread that builds incoming bytes into a frame in the shared
 * buffer and publishes it by setting bufferPos. sendData resets that receive state, writes a
 * request and records sendTime and timeoutSec; receiveData then polls until bufferPos is nonzero
 * or the timeout passes, copies the frame out and resets the buffer. The helper classes reach the
 * private state through the static accessors, and a pair of spin flags keeps receiveData's copy
 * and the receiver's publish step apart.
 */
package app.device.link;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.os.SystemClock;

import app.crypto.pinpad.HexUtil;
import app.util.MessageFormatter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BluetoothConnection {
    // SPP Profile UUID
    private static String sppUuid = "00001101-0000-1000-8000-00805F9B34FB";
    // Bluetooth adapter and socket
    private BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Set by connect; the watchdog and the receive thread close or clear it through the static
     * accessors.
     */
    private BluetoothSocket socket;
    private InputStream inputStream;
    private OutputStream outputStream;
    // Receive buffer with adaptive expansion
    private byte[] buffer = new byte[bufferSize];
    /**
     * Static, so one size is shared by every instance. The receiver grows it by 1024 when a frame
     * outgrows it, and sendData and receiveData set it back to 3072 when they allocate a fresh
     * buffer.
     */
    private static int bufferSize = 3072;
    /**
     * Length of a complete frame handed over by the receiver. While it is nonzero the receiver
     * stores no newly read bytes, and receiveData sets it back to 0 after copying the frame.
     */
    private int bufferPos;
    // Connection state
    private int state = 1;
    /**
     * The receive thread loops only while this is true, and the watchdog stops polling once it
     * becomes true.
     */
    public boolean connected;
    private boolean receiving;
    // Byte counters
    private long readCount;
    /**
     * Running total of bytes written by sendData over the life of the object.
     */
    private long sentCount;
    // Timing
    private long connectTime;
    private long closeTime;
    private long connectStartTime;
    /**
     * Last poll time written by the watchdog; it is compared with connectStartTime to detect the
     * connect timeout.
     */
    private long checkTime;
    // Frame assembly State variable
    private boolean frameReady;
    /**
     * Bytes of the current frame stored in buffer so far, which is also the offset where the next
     * read chunk ends up.
     */
    private int recvCount;
    /**
     * Payload length taken from the frame header; 0 means no header has been parsed for the
     * current frame.
     */
    private int frameLen;
    // Timeout configuration
    private int timeoutSec;
    /**
     * Set by receiveData when the wait expires and cleared only by sendData, so a later
     * receiveData without a new send returns the timeout marker again.
     */
    private boolean timedOut;
    /**
     * Time of the last sendData; receiveData measures its timeout from here.
     */
    private long sendTime;
    // Locks
    private boolean readLocked;
    /**
     * Spin flags for acquireLock and releaseLock: receiveData sets readLocked while copying a
     * frame out, and the receive thread sets writeLocked while publishing one.
     */
    private boolean writeLocked;
    /**
     * Request codes for acquireLock and releaseLock; the lock and unlock codes differ, so each
     * method acts only on its own two codes.
     */
    private static byte LOCK_READ = 1;
    private static byte UNLOCK_READ = 2;
    private static byte LOCK_WRITE = 3;
    private static byte UNLOCK_WRITE = 4;
    // Connection state flags
    private boolean stopRequested;
    /**
     * Set by connect when socket setup throws, and read by the watchdog so it stops waiting early.
     */
    private boolean connectFailed;
    /**
     * True once a close has been requested; the receive thread checks it to tell a requested close
     * from a dropped link.
     */
    private boolean closing;
    // Device reference
    public BluetoothDevice device;
    // Async receive thread
    private ReceiveThread receiver = new ReceiveThread(this);
    // Cached MAC address
    private String macAddress;
    // Connection event listener
    private ConnectionListener listener;
    // Tag for logging
    private static String logTag = "BlueSocket";

    // Thread pool
    private static ExecutorService executor;
    static {
        Executors.newCachedThreadPool();
        // SDK version
        sdkVersion = Build.VERSION.SDK_INT;
    }
    /**
     * Holds the platform API level assigned in the static block; with no initializer of its own,
     * this declaration does not overwrite that value.
     */
    private static int sdkVersion;

    /**
     * Leaves macAddress and listener null.
     */
    public BluetoothConnection() {
        sendTime = 0;
        checkTime = 0;
        frameReady = false;
        connectFailed = false;
        recvCount = 0;
        frameLen = 0;
    }

    /**
     * Stores the MAC address that connect resolves to a remote device; no connection is made here.
     */
    public BluetoothConnection(String address) {
        this.frameReady = false;
        this.connectFailed = false;
        this.recvCount = 0;
        this.frameLen = 0;
        timeoutSec = 0;
        sendTime = 0;
        checkTime = 0;
        HexUtil.logDebug(logTag, "BlueSocket::");
        this.macAddress = address;
    }

    /**
     * Same as the address constructor, but also keeps a listener that the receive thread looks up
     * when a read fails.
     */
    public BluetoothConnection(String address, ConnectionListener listener) {
        sendTime = 0;
        checkTime = 0;
        frameReady = false;
        connectFailed = false;
        recvCount = 0;
        frameLen = 0;
        this.macAddress = address;
        this.listener = listener;
    }

    /**
     * Static accessors for the shared buffer size, which ReceiveThread uses when it grows the
     * buffer; setBufferSize returns the size it stored.
     */
    public static int getBufferSize() {
        return bufferSize;
    }

    public static int setBufferSize(int size) {
        bufferSize = size;
        return size;
    }

    /**
     * Static accessors let ConnectTimeoutTask and ReceiveThread read and write this object's
     * private fields; each setter returns the value it stored.
     */
    public static int setBufferPos(BluetoothConnection conn, int pos) {
        conn.bufferPos = pos;
        return pos;
    }

    public static long setCheckTime(BluetoothConnection conn, long time) {
        conn.checkTime = time;
        return time;
    }

    /**
     * Ignores the socket argument and always stores and returns null; the two stream clearers
     * below work the same way.
     */
    public static BluetoothSocket clearSocket(BluetoothConnection conn, BluetoothSocket socket) {
        conn.socket = null;
        return null;
    }

    public static InputStream clearInputStream(BluetoothConnection conn, InputStream stream) {
        conn.inputStream = null;
        return null;
    }

    public static OutputStream clearOutputStream(BluetoothConnection conn, OutputStream stream) {
        conn.outputStream = null;
        return null;
    }

    /**
     * The type argument is ignored: this always takes the write lock, and releaseWriteLock always
     * releases it.
     */
    public static void acquireWriteLock(BluetoothConnection conn, byte type) {
        conn.acquireLock(LOCK_WRITE);
    }

    public static boolean isConnected(BluetoothConnection conn) {
        return conn.connected;
    }

    /**
     * Ignores its value argument and always stores and returns false; markClosing and
     * markDisconnected likewise store a fixed true and false.
     */
    public static boolean clearConnectFailed(BluetoothConnection conn, boolean value) {
        conn.connectFailed = false;
        return false;
    }

    public static byte[] setBuffer(BluetoothConnection conn, byte[] buffer) {
        conn.buffer = buffer;
        return buffer;
    }

    public static int setRecvCount(BluetoothConnection conn, int count) {
        conn.recvCount = count;
        return count;
    }

    public static long getCheckTime(BluetoothConnection conn) {
        return conn.checkTime;
    }

    public static long setCloseTime(BluetoothConnection conn, long time) {
        conn.closeTime = time;
        return time;
    }

    public static void releaseWriteLock(BluetoothConnection conn, byte type) {
        conn.releaseLock(UNLOCK_WRITE);
    }

    public static boolean markClosing(BluetoothConnection conn, boolean value) {
        conn.closing = true;
        return true;
    }

    public static int setFrameLen(BluetoothConnection conn, int len) {
        conn.frameLen = len;
        return len;
    }

    public static long getConnectStartTime(BluetoothConnection conn) {
        return conn.connectStartTime;
    }

    public static long setReadCount(BluetoothConnection conn, long count) {
        conn.readCount = count;
        return count;
    }

    public static boolean markDisconnected(BluetoothConnection conn, boolean value) {
        conn.connected = false;
        return false;
    }

    public static boolean isConnectFailed(BluetoothConnection conn) {
        return conn.connectFailed;
    }

    public static boolean setReceiving(BluetoothConnection conn, boolean receiving) {
        conn.receiving = receiving;
        return receiving;
    }

    public static InputStream getInputStream(BluetoothConnection conn) {
        return conn.inputStream;
    }

    public static boolean setFrameReady(BluetoothConnection conn, boolean ready) {
        conn.frameReady = ready;
        return ready;
    }

    public static OutputStream getOutputStream(BluetoothConnection conn) {
        return conn.outputStream;
    }

    public static BluetoothSocket getSocket(BluetoothConnection conn) {
        return conn.socket;
    }

    public static String getDescription() {
        return null;
    }

    public static boolean isReceiving(BluetoothConnection conn) {
        return conn.receiving;
    }

    public static int getBufferPos(BluetoothConnection conn) {
        return conn.bufferPos;
    }

    public static int getRecvCount(BluetoothConnection conn) {
        return conn.recvCount;
    }

    public static byte[] getBuffer(BluetoothConnection conn) {
        return conn.buffer;
    }

    public static int getFrameLen(BluetoothConnection conn) {
        return conn.frameLen;
    }

    public static boolean isFrameReady(BluetoothConnection conn) {
        return conn.frameReady;
    }

    public static long getReadCount(BluetoothConnection conn) {
        return conn.readCount;
    }

    public static ConnectionListener getListener(BluetoothConnection conn) {
        return conn.listener;
    }

    public static boolean isClosing(BluetoothConnection conn) {
        return conn.closing;
    }

    /**
     * Spins in 2 ms sleeps until the opposite flag clears, then sets its own, so a read waits for
     * any write in progress and a write waits for any read. Codes other than LOCK_READ and
     * LOCK_WRITE do nothing.
     */
    private void acquireLock(byte type) {
        if (LOCK_READ == type) {
            while (writeLocked) {
                SystemClock.sleep(2L);
            }
            readLocked = true;
            return;
        }
        if (LOCK_WRITE == type) {
            while (readLocked) {
                SystemClock.sleep(2L);
            }
            writeLocked = true;
        }
    }

    /**
     * Clears the flag matching UNLOCK_READ or UNLOCK_WRITE; any other code is ignored.
     */
    private void releaseLock(byte type) {
        if (UNLOCK_READ == type) {
            readLocked = false;
            return;
        }
        if (UNLOCK_WRITE == type) {
            writeLocked = false;
        }
    }

    private long getReadTotal() {
        return readCount;
    }

    private int getBufferCount() {
        return bufferPos;
    }

    private long getSentCount() {
        return sentCount;
    }

    private long getElapsedSeconds() {
        if (0 == connectTime) {
            return 0L;
        }
        if (0 == closeTime) {
            return (System.currentTimeMillis() - connectTime) / 1000L;
        }
        return (closeTime - connectTime) / 1000L;
    }

    private void stopReceiving() {
        HexUtil.logDebug(logTag, "killReceiveData_StopFlg");
        stopRequested = true;
    }

    /**
     * Maps the platform bond states to 0 (none), 1 (bonding) and 2 (bonded), and any other state
     * to 111. Only connect assigns device, so this needs a prior connect call.
     */
    public final int getBondStatus() {
        switch (device.getBondState()) {
            case BluetoothDevice.BOND_NONE:
                return 0;
            case BluetoothDevice.BOND_BONDING:
                return 1;
            case BluetoothDevice.BOND_BONDED:
                return 2;
            default:
                return 111;
        }
    }

    /**
     * Returns null while not connected; getRemoteAddress follows the same rule.
     */
    public final String getRemoteName() {
        if (connected) {
            return device.getName();
        }
        return null;
    }

    public final String getRemoteAddress() {
        if (connected) {
            return device.getAddress();
        }
        return null;
    }

    public final boolean isOpen() {
        return connected;
    }

    /**
     * Returns true once the socket is connected, the streams are open and a receive thread is
     * running. It returns false at once if the adapter is off, and false after cleanup if the
     * socket throws, including when the watchdog closes it after timeoutMs.
     */
    public final boolean connect(long timeoutMs) {
        if (!adapter.isEnabled()) {
            return false;
        }
        // Reconnecting an open object first closes the old socket and streams.
        if (connected) {
            HexUtil.logDebug(logTag, "createConn::closeConn");
            disconnect();
        }
        HexUtil.logDebug(logTag, "outTime::".concat(String.valueOf(timeoutMs)));
        String macAddr = macAddress;
        HexUtil.logDebug(logTag, "MAC::" + macAddr);
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        device = btAdapter.getRemoteDevice(macAddr);
        UUID sppUuidObj = UUID.fromString(sppUuid);
        try {
            HexUtil.logDebug(logTag, "start outTimetask...");
            // Must be recorded before the watchdog starts, because the watchdog measures the
            // timeout from this value.
            connectStartTime = System.currentTimeMillis();
            // The watchdog runs on its own thread because socket.connect below blocks. If
            // timeoutMs passes first, the watchdog closes the socket, which makes connect throw
            // into the catch below.
            new Thread(new ConnectTimeoutTask(this, timeoutMs)).start();
            HexUtil.logDebug(logTag, "SDK_VER::" + sdkVersion);
            // A running device discovery slows down the connection attempt, so it is cancelled
            // first.
            adapter.cancelDiscovery();
            // API level 10 and later use an insecure RFCOMM socket, which does not require an
            // authenticated link key; older levels use the secure one.
            if (sdkVersion >= Build.VERSION_CODES.GINGERBREAD_MR1) {
                socket = device.createInsecureRfcommSocketToServiceRecord(sppUuidObj);
            } else {
                socket = device.createRfcommSocketToServiceRecord(sppUuidObj);
            }
            HexUtil.logDebug(logTag, "mbsSocket.connect()...");
            socket.connect();
            // Reset so that a later read error in the receive thread counts as a lost link rather
            // than a requested close.
            closing = false;
            outputStream = socket.getOutputStream();
            inputStream = socket.getInputStream();
            // Set only after both streams exist, because the receive thread starts reading as soon
            // as it sees connected.
            connected = true;
            connectTime = System.currentTimeMillis();
            // A Thread can be started only once: a second connect on the same object gets a new
            // receiver.
            if (receiver.getState() != Thread.State.NEW) {
                receiver = new ReceiveThread(this);
            }
            receiver.start();
            outputStream.flush();
            SystemClock.sleep(200L);
            return true;
        } catch (IOException e) {
            HexUtil.logError(logTag, "createConn IOException e::closeConn::".concat(String.valueOf(e)));
            disconnect();
            connectFailed = true;
            return false;
        } finally {
            closeTime = 0;
        }
    }

    /**
     * Acts only while connected: it clears the timeout state, closes the input stream, output
     * stream and socket in that order, and records closeTime either way.
     */
    public final void disconnect() {
        HexUtil.logDebug(logTag, "closeConn");
        if (connected) {
            timeoutSec = 0;
            sendTime = 0;
            checkTime = 0;

            try {
                // Set before closing, because the receive thread's blocked read fails once the
                // socket closes and must see that close as requested.
                closing = true;
                if (inputStream != null) {
                    inputStream.close();
                    HexUtil.logDebug(logTag, "closeConn::this.misIn.close()");
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                if (socket != null) {
                    socket.close();
                }
                connected = false;
                return;
            } catch (IOException e) {
                inputStream = null;
                outputStream = null;
                socket = null;
                connected = false;
                return;
            } finally {
                closeTime = System.currentTimeMillis();
            }
        }
        return;
    }

    /**
     * Blocks until the receive thread publishes a frame or the timeout set by the last sendData
     * passes. Returns the frame bytes, a fixed two-byte marker on timeout, or null when not
     * connected or when the link drops before a frame is copied.
     */
    public final byte[] receiveData() {
        byte[] result = null;
        if (connected) {
            HexUtil.logDebug(logTag, MessageFormatter.newBuilder("mbReceiveThread::").append(receiving).toString());
            if (!receiving) {
                // The receiver may not have marked itself running yet; only one that has ended is
                // replaced and started (a Thread starts once).
                if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB && !receiver.isAlive()) {
                    receiver = new ReceiveThread(this);
                    receiver.start();
                }
                SystemClock.sleep(50L);
            }
            HexUtil.logDebug(logTag, MessageFormatter.newBuilder("outTime* 1000::").append(timeoutSec * 1000).toString());
            stopRequested = false;
            // Polls every 500 ms, and a frame already published is returned at once. Example:
            // sendData(req, 5) at t=10,000 ms makes this give up on the first poll after t=15,000.
            // With timeoutSec 0, the first poll already times out.
            while (true) {
                if (bufferPos > 0) {
                    break;
                }
                SystemClock.sleep(500L);
                long curTime = System.currentTimeMillis();
                HexUtil.logDebug(logTag, "curTime::".concat(String.valueOf(curTime)));
                if (curTime - sendTime > timeoutSec * 1000) {
                    HexUtil.logDebug(logTag, MessageFormatter.newBuilder("超时(curTime - sendTime)>outTime * 1000::").append(curTime - sendTime).append(">").append(timeoutSec * 1000).toString());
                    HexUtil.logDebug(logTag, "curTime::".concat(String.valueOf(curTime)));
                    HexUtil.logDebug(logTag, "sendTime.in.while::" + sendTime);
                    timedOut = true;
                    break;
                }
            }
            HexUtil.logDebug(logTag, MessageFormatter.newBuilder("isTimeOut::").append(timedOut).toString());
            if (timedOut) {
                result = new byte[]{0x30, 0x37};
            } else {
                while (connected) {
                    if (bufferPos > 0) {
                        HexUtil.logDebug(logTag, MessageFormatter.newBuilder("miBufDataSite::").append(bufferPos).toString());
                        // Taken so that the copy does not overlap the receiver's publish step,
                        // which holds the write lock.
                        acquireLock(LOCK_READ);
                        result = new byte[bufferPos];
                        int idx = 0;
                        while (idx < bufferPos) {
                            result[idx] = buffer[idx];
                            idx = idx + 1;
                        }
                        // Resetting bufferPos hands the buffer back to the receiver, which stores
                        // reads again only once this is 0; a fresh default-size buffer starts the
                        // next frame.
                        bufferPos = 0;
                        recvCount = 0;
                        frameLen = 0;
                        bufferSize = 3072;
                        buffer = new byte[bufferSize];
                        releaseLock(UNLOCK_READ);
                        HexUtil.logDebug(logTag, "set outTime = 0");
                        // Cleared so that a receiveData call without a new sendData times out on
                        // its first poll.
                        timeoutSec = 0;
                        break;
                    } else {
                        SystemClock.sleep(100L);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Resets all receive state, records the reply timeout in seconds and the send time for
     * receiveData, then writes the whole array. Returns data.length on success, -3 after a write
     * error (the link is then closed), or -2 when not connected.
     */
    public final int sendData(byte[] data, int timeoutSec) {
        if (connected) {
            try {
                // Cleared before writing so that the reply to this request is built from offset 0
                // of a fresh buffer.
                bufferPos = 0;
                recvCount = 0;
                frameLen = 0;
                bufferSize = 3072;
                buffer = new byte[bufferSize];
                this.timeoutSec = timeoutSec;
                sendTime = System.currentTimeMillis();
                HexUtil.logDebug(logTag, "sendTime.in.SendData::" + sendTime);
                timedOut = false;
                frameReady = false;
                SystemClock.sleep(100L);
                outputStream.flush();
                outputStream.write(data);
                outputStream.flush();
                sentCount += data.length;
                return data.length;
            } catch (IOException e) {
                HexUtil.logDebug(logTag, "SendData IOException e::closeConn");
                disconnect();
                return -3;
            }
        }
        return -2;
    }
}
