/*
 * Watches one connect attempt from its own thread so that a blocking socket connect can be
 * abandoned. It polls every 100 ms until the connection is up, connect reports a failure, or more
 * than timeoutMs have passed since the connect start time. On a timeout it closes the streams and
 * socket, which aborts the pending connect, then marks the connection down and records the close
 * time.
 */
package app.device.link;

import android.os.SystemClock;

import app.crypto.pinpad.HexUtil;
import app.util.MessageFormatter;

import java.io.IOException;

public final class ConnectTimeoutTask implements Runnable {
    private long timeoutMs;
    private BluetoothConnection connection;

    public ConnectTimeoutTask(BluetoothConnection conn, long timeout) {
        connection = conn;
        timeoutMs = timeout;
    }

    /**
     * Example: with timeoutMs 3000 and a start at t=0, the poll at about t=3100 is the first where
     * 3100 - 0 > 3000, so polling stops there.
     */
    @Override
    public final void run() {
        // reset fail status
        BluetoothConnection.clearConnectFailed(connection, false);

        // connectFailed is reset first, so a flag left by an earlier attempt does not end the
        // watch at once.
        while (!BluetoothConnection.isConnected(connection)) {
            SystemClock.sleep(100L);
            BluetoothConnection.setCheckTime(connection, System.currentTimeMillis());
            if (BluetoothConnection.getCheckTime(connection) - BluetoothConnection.getConnectStartTime(connection) > timeoutMs || BluetoothConnection.isConnectFailed(connection)) {
                HexUtil.logDebug("BlueSocket", "break");
                break;
            }
        }

        HexUtil.logDebug("BlueSocket", MessageFormatter.newBuilder("mbConectOk::").append(BluetoothConnection.isConnected(connection)).toString());

        // A failed connect has already cleaned up in its own catch, so only a real timeout reaches
        // the close branch.
        if (BluetoothConnection.isConnectFailed(connection)) {
            HexUtil.logDebug("BlueSocket", "errortag == true");
        } else if (!BluetoothConnection.isConnected(connection)) {
            try {
                HexUtil.logDebug("BlueSocket", "timerOut");
                BluetoothConnection.markClosing(connection, true);
                if (BluetoothConnection.getInputStream(connection) != null) {
                    BluetoothConnection.getInputStream(connection).close();
                }
                if (BluetoothConnection.getOutputStream(connection) != null) {
                    BluetoothConnection.getOutputStream(connection).close();
                }
                if (BluetoothConnection.getSocket(connection) != null) {
                    BluetoothConnection.getSocket(connection).close();
                }
                BluetoothConnection.markDisconnected(connection, false);
            } catch (IOException e) {
                HexUtil.logDebug("BlueSocket", "connect e" + String.valueOf(e));
                // If a close throws, the references are dropped and the connection is still marked
                // down.
                BluetoothConnection.clearInputStream(connection, null);
                BluetoothConnection.clearOutputStream(connection, null);
                BluetoothConnection.clearSocket(connection, null);
                BluetoothConnection.markDisconnected(connection, false);
            } finally {
                BluetoothConnection.setCloseTime(connection, System.currentTimeMillis());
            }
        }
    }
}
