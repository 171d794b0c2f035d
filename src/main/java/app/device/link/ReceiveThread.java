/*
 * Runs as the background reader of one BluetoothConnection and turns its byte stream into frames.
 * Each frame starts with two fixed marker bytes followed by a two-byte big-endian payload length,
 * and a frame counts as complete once length + 6 bytes are stored. Chunks of up to 1024 bytes are
 * appended to the connection's buffer, which grows as needed. A complete frame is published by
 * setting bufferPos under the write lock, and receiveData then copies it out. The thread ends when
 * the link is marked down or a read throws.
 */
package app.device.link;

import app.crypto.pinpad.HexUtil;
import app.util.MessageFormatter;

import java.io.IOException;

public final class ReceiveThread extends Thread {
    private static int readChunkSize = 1024;
    private byte[] readChunk;
    private static int stateIdle = 1;
    private static int stateReading = 2;
    private BluetoothConnection connection;

    public ReceiveThread(BluetoothConnection connection) {
        this.readChunk = new byte[readChunkSize];
        this.connection = connection;
        // Priority 10 is Thread.MAX_PRIORITY.
        this.setPriority(10);
    }

    private void parseHeader() {
        int frameMarker = BluetoothConnection.getBuffer(connection)[0];
        int typeByte = BluetoothConnection.getBuffer(connection)[1];
        if ((0xFF & (char) frameMarker) == 0x41 && (0xFF & (char) typeByte) == 0x46) {
            int lenHigh = 0xFF & (char) BluetoothConnection.getBuffer(connection)[2];
            int lenLow = 0xFF & (char) BluetoothConnection.getBuffer(connection)[3];
            HexUtil.logDebug("BlueSocket", MessageFormatter.newBuilder("lenH::").append(lenHigh).append(">>>lenL::").append(lenLow).toString());
            int dataLen = (lenHigh << 8) + lenLow;
            BluetoothConnection.setFrameLen(connection, dataLen);
            HexUtil.logDebug("BlueSocket", "dataLen::" + BluetoothConnection.getFrameLen(connection));
            int totalLen = dataLen + 6;
            if (BluetoothConnection.getRecvCount(connection) >= totalLen) {
                BluetoothConnection.setFrameReady(connection, true);
            } else {
                BluetoothConnection.setFrameReady(connection, false);
            }
        } else {
            BluetoothConnection.setFrameLen(connection, 0);
            BluetoothConnection.setRecvCount(connection, 0);
        }
    }

    @Override
    public final void run() {
        int readLen = 0;
        // Marking itself as receiving lets receiveData see a live reader; the counters start from
        // an empty frame.
        BluetoothConnection.setReceiving(connection, true);
        BluetoothConnection.setBufferPos(connection, 0);
        BluetoothConnection.setRecvCount(connection, 0);
        BluetoothConnection.setFrameLen(connection, 0);

        // The outer loop re-checks connected and receiving only after each published frame;
        // between frames the inner loop keeps reading.
        outer:
        while (BluetoothConnection.isConnected(connection) && BluetoothConnection.isReceiving(connection)) {
            try {
                while (true) {
                    // read data
                    HexUtil.logDebug("BlueSocket", "starting receive data...");

                    // Blocks until bytes arrive; closing the socket from another thread makes this
                    // throw IOException, which ends the thread.
                    int readResult = BluetoothConnection.getInputStream(connection).read(readChunk, 0, readChunkSize);

                    readLen = readResult;
                    HexUtil.logDebug("BlueSocket", "len::" + readResult + ">>>miBufDataSite::" + BluetoothConnection.getBufferPos(connection));

                    // Bytes are stored only while no published frame is waiting (bufferPos 0); a
                    // read that returns no bytes stores nothing.
                    if (readLen > 0 && BluetoothConnection.getBufferPos(connection) == 0) {
                        BluetoothConnection.setRecvCount(connection, BluetoothConnection.getRecvCount(connection) + readLen);

                        // recvCount was at most bufferSize before this read and a read adds at
                        // most 1024, so growing by 1024 always makes room. Example: with 3000
                        // bytes held, a 500-byte read gives 3500 > 3072, so the buffer becomes
                        // 4096 bytes and the chunk lands at offset 3000.
                        if (BluetoothConnection.getRecvCount(connection) > BluetoothConnection.getBufferSize()) {
                            int tmpLen = BluetoothConnection.getBufferSize();
                            byte[] tmp = new byte[tmpLen];
                            System.arraycopy(BluetoothConnection.getBuffer(connection),
                                    0, tmp, 0, BluetoothConnection.getBufferSize());
                            BluetoothConnection.setBufferSize(BluetoothConnection.getBufferSize() + 1024);
                            BluetoothConnection.setBuffer(connection, new byte[BluetoothConnection.getBufferSize()]);
                            System.arraycopy(tmp, 0, BluetoothConnection.getBuffer(connection), 0, tmpLen);
                        }

                        System.arraycopy(readChunk, 0,
                                BluetoothConnection.getBuffer(connection),
                                BluetoothConnection.getRecvCount(connection) - readLen, readLen);

                        // The header is parsed once at least 5 bytes are held and no length has
                        // been taken yet.
                        if (BluetoothConnection.getRecvCount(connection) >= 5) {
                            if (BluetoothConnection.getFrameLen(connection) == 0) {
                                int t0_nad = BluetoothConnection.getBuffer(connection)[0];
                                int t0_type = BluetoothConnection.getBuffer(connection)[1];
                                // Casting to char and masking with 0xFF keeps only the low 8 bits,
                                // so a negative byte such as -1 compares as 255.
                                if ((0xFF & (char) t0_nad) == 0x41 && (0xFF & (char) t0_type) == 0x46) {
                                    int dataHighLen = 0xFF & (char) BluetoothConnection.getBuffer(connection)[2];
                                    int dataLowLen = 0xFF & (char) BluetoothConnection.getBuffer(connection)[3];
                                    HexUtil.logDebug("BlueSocket", MessageFormatter.newBuilder("lenH::").append(dataHighLen).append(">>>lenL::").append(dataLowLen).toString());
                                    // Big-endian length: bytes 0x01 and 0x02 give 258, so the
                                    // whole frame is 264 bytes.
                                    int totalDataLen = (dataHighLen << 8) + dataLowLen;
                                    BluetoothConnection.setFrameLen(connection, totalDataLen);
                                    HexUtil.logDebug("BlueSocket", "dataLen::" + BluetoothConnection.getFrameLen(connection));
                                    int expectedLen = totalDataLen + 6;
                                    if (BluetoothConnection.getRecvCount(connection) >= expectedLen) {
                                        BluetoothConnection.setFrameReady(connection, true);
                                    } else {
                                        BluetoothConnection.setFrameReady(connection, false);
                                    }
                                } else {
                                    // An unknown start discards what was gathered; with recvCount
                                    // at 0, the next chunk overwrites from offset 0.
                                    BluetoothConnection.setFrameLen(connection, 0);
                                    BluetoothConnection.setRecvCount(connection, 0);
                                }
                            }

                            // A frame is published either when the header check just found it
                            // complete or, on a later read, when recvCount reaches frameLen + 6;
                            // otherwise reading continues.
                            if (BluetoothConnection.isFrameReady(connection)) {
                                BluetoothConnection.setFrameReady(connection, false);
                            } else if (BluetoothConnection.getFrameLen(connection) != 0 &&
                                    BluetoothConnection.getRecvCount(connection) >=
                                            BluetoothConnection.getFrameLen(connection) + 6) {
                                BluetoothConnection.setFrameLen(connection, 0);
                            } else {
                                continue;
                            }

                            // The write lock waits for any receiveData copy in progress before
                            // bufferPos changes.
                            BluetoothConnection.acquireWriteLock(connection, (byte) 3);
                            BluetoothConnection.setReadCount(connection,
                                    BluetoothConnection.getReadCount(connection) +
                                            BluetoothConnection.getRecvCount(connection));
                            if (BluetoothConnection.getBuffer(connection) != null) {
                                HexUtil.logDebug("BlueSocket", "iReadCnt::" + BluetoothConnection.getRecvCount(connection));
                                // bufferPos takes every byte held, including any read past length
                                // + 6 in the same chunk. This both wakes receiveData and stops
                                // further storing until the frame is copied, while recvCount and
                                // frameLen restart for the next frame.
                                BluetoothConnection.setBufferPos(connection, BluetoothConnection.getRecvCount(connection));
                                BluetoothConnection.setRecvCount(connection, 0);
                                BluetoothConnection.setFrameLen(connection, 0);
                                BluetoothConnection.releaseWriteLock(connection, (byte) 4);
                            }
                            continue outer;
                        }
                    }
                }
            } catch (IOException e) {
                HexUtil.logError("BlueSocket", MessageFormatter.newBuilder("IOException e").append(e.toString()).toString());
                if (BluetoothConnection.getListener(connection) != null &&
                        !BluetoothConnection.isClosing(connection)) {
                    BluetoothConnection.getListener(connection);
                }
                // A failed read leaves the connection closed: streams and socket are cleared, and
                // connected and receiving are set false, so receiveData and any new receiver see
                // the link as down.
                BluetoothConnection.clearInputStream(connection, null);
                BluetoothConnection.clearOutputStream(connection, null);
                BluetoothConnection.clearSocket(connection, null);
                BluetoothConnection.markDisconnected(connection, false);
                BluetoothConnection.setReceiving(connection, false);
                return;
            }
        }
    }
}
