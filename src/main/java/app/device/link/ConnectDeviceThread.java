/*
 * Wraps a BluetoothConnection behind connect, read, write and disconnect calls for a device
 * reached by its address. connect, isConnected, readData and writeData each copy
 * connection.connected into the public `connected` field, so that field reflects the link as of
 * the last such call. readData and writeData act only while the link is up and otherwise return
 * null and 0. Reconnecting disconnects any open link and replaces the connection object.
 */
package app.device.link;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.zenrebex.pos.library.inter.AFDevice;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.crypto.pinpad.HexUtil;
import app.util.MessageFormatter;

public final class ConnectDeviceThread extends Thread {


    /**
     * 日志标签
     */
    private static String tag = "ConnectDevice";

    /**
     * 是否已连接
     */
    public boolean connected = false;

    /**
     * Replaced by a new instance on every connect, so references taken earlier point at the old
     * link.
     */
    public BluetoothConnection connection = new BluetoothConnection();


    /**
     * 接收buffer
     */
    private byte[] receiveBuffer = new byte[5000];


    /**
     * 异或校验，获得lrc
     *
     * @param paramArrayOfByte 要进行校验的字节数组
     * @return 校验结果，字节形式
     */
    private static byte xorChecksum(byte[] paramArrayOfByte) {
        // XOR of all bytes: {0x01, 0x03} gives 0x02, and an empty array gives 0.
        byte b = 0;
        for (int i = 0; i < paramArrayOfByte.length; i++) {
            b ^= paramArrayOfByte[i];
        }
        return b;
    }


    /**
     * 连接设备
     *
     * @param address      设备地址
     * @param callback     回调函数
     * @param timeout      timeout
     */
    private void connectInternal(String address, ConnectionListener callback, long timeout) {
        //检查是否已连接，如果已连接则断开连接
        if (connected = connection.connected) connection.disconnect();
        connection = new BluetoothConnection(address, callback);
        // 返回open结果
        connected = connection.connect(timeout);
    }


    /**
     * 判断字符串是否全为数字，空字符串返回false
     */
    private static boolean isNumeric(String inputStr) {
        // matches() requires the whole string to fit "[0-9]*", so "12a" is false; the empty-string
        // check is needed because "*" would otherwise accept "".
        if ("".equals(inputStr)) return false;
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(inputStr);
        return isNum.matches();
    }


    private static int bytesToInt(byte[] paramArrayOfByte) {
        int i = 0;
        for (int n = 0; n < paramArrayOfByte.length; n++) {
            // Big-endian: {0x01, 0x02} gives 258; beyond four bytes the earliest ones are shifted
            // out.
            i = i << 8 | paramArrayOfByte[n] & 0xFF;
        }

        return i;
    }


    private int getBondStateCode() {
        switch (connection.device.getBondState()) {
            case BluetoothDevice.BOND_NONE:
                return 0;
            case BluetoothDevice.BOND_BONDING:
                return 1;
            case BluetoothDevice.BOND_BONDED:
                return 2;
            default:
                // Any bond state not listed maps to 0x6F.
                return 0x6F;
        }
    }


    public final void connect(String address, Context context, long timeout) {
        // The assignment inside the condition stores the current link state and tests it, so an
        // open link is closed before the new connection replaces it.
        if (connected = connection.connected) connection.disconnect();
        connection = new BluetoothConnection(address);
        connected = connection.connect(timeout);
    }


    public final boolean isConnected() {
        connected = connection.connected;
        return connected;
    }


    public final byte[] readData(byte[] readBuffer, int returnLen) {
        if (connected = connection.connected) {
            if (readBuffer == null) {
                return null;
            }
            // Sends readBuffer first and then waits for a reply; the reply is returned only if the
            // send count is positive and the reply is not null.
            int l = connection.sendData(readBuffer, returnLen);
            HexUtil.log("ConnectDevice", "l::" + l);
            byte[] received = connection.receiveData();
            receiveBuffer = received;
            if (l > 0 && received != null)
                return received;
        }
        return null;
    }


    public final int writeData(byte[] orderStr, int returnLen) {
        if (connected = connection.connected) {
            if (orderStr == null) {
                return 0;
            }
            String prefix = "orderStr::";
            MessageFormatter.logBytes(orderStr, new StringBuilder(prefix), "ConnectDevice");
            int l;
            l = connection.sendData(orderStr, returnLen);
            String message = "l::" + l;
            HexUtil.log("ConnectDevice", message);
            // Only a complete send returns the count; a partial send returns 0, the same as not
            // connected.
            if (l == orderStr.length)
                return l;
        }
        return 0;
    }


    public final boolean disconnect() {
        connection.disconnect();
        // The assignment expression's value is false, so this always returns false.
        return connected = false;
    }


    public final AFDevice getDevice() {
        // Returns null unless the link is up; name and address come from the connection's device.
        return connection.connected ? new AFDevice(connection.connected ? connection.device.getName() : null,
                connection.connected ? connection.device.getAddress() : null,
                null) : null;
    }


}
