/*
 * Runs Bluetooth LE device discovery and hands connection and data exchange to a bound
 * BluetoothLeService. The two-argument constructor gets the adapter and binds the service;
 * mServiceConnection stores the service once Android delivers it, initializes it and passes it the
 * listener. startScan clears devicesList, arms a 30-second auto-stop and starts scanning with
 * scanCallback, which reports each newly accepted device through scanDeviceState(1, device);
 * stopScan reports scanDeviceState(0, null). connect, disConnect and both sendData methods forward
 * to the service and do nothing useful until the asynchronous bind has completed.
 */
package com.zenrebex.pos.library.bluetooth4;

import app.crypto.pinpad.HexUtil;

import app.util.MessageFormatter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.zenrebex.pos.library.inter.AFDevice;
import com.zenrebex.pos.library.inter.BlueStateListener;

import java.util.ArrayList;
import java.util.List;

public class BleDevice {
    public static final String TAG = "BleDevice";
    /**
     * Set only by the two-argument constructor; it stays null on hardware without Bluetooth, and
     * the constructor then returns before binding the service.
     */
    public BluetoothAdapter mBluetoothAdapter = null;
    /**
     * In milliseconds, as postDelayed expects, so the auto-stop fires 30 s after startScan.
     */
    public static final long SCAN_PERIOD = 30000;

    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected; connect and
     * sendData check it and return early while it is null.
     */
    public BluetoothLeService mBluetoothLeService = null;
    /**
     * Passed to the service only after a successful initialize; startScan replaces it, and the
     * scan callbacks and stopScan call it without a null check.
     */
    public BlueStateListener blueStateListener = null;

    public BluetoothLeScanner bleScanner = null;

    /**
     * Stored by reference and given as-is to HexUtil.matchesNameFilter for every named scan
     * result; null until setNameFilter is called.
     */
    public List<String> m_btNameFilter = null;
    /**
     * Returned by getDeviceList as this same live list, so callers see additions made during the
     * scan and the clear at the next startScan.
     */
    public List<AFDevice> devicesList = new ArrayList<AFDevice>();

    /**
     * The no-argument Handler is bound to the Looper of the thread that creates this object, and
     * the auto-stop Runnable runs on that thread.
     */
    public Handler mHandler = new Handler();

    public Context mContext = null;
    public String mAddress = null;

    /**
     * Only logs which of the four GATT actions arrived; no state in this class changes.
     */
    public final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                Log.e(TAG, "ACTION_GATT_CONNECTED");
            } else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                Log.e(TAG, "ACTION_GATT_DISCONNECTED");
            } else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                Log.e(TAG, "ACTION_GATT_SERVICES_DISCOVERED");
            } else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
                Log.e(TAG, "ACTION_DATA_AVAILABLE");
            }
        }
    };

    /**
     * Holds exactly the four action strings the receiver compares against, so a receiver
     * registered with it gets only those broadcasts.
     */
    public static IntentFilter makeGattUpdateIntentFilter() {
        Log.e(TAG, "makeGattUpdateIntentFilter");
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
        return intentFilter;
    }

    public final ServiceConnection mServiceConnection = new ServiceConnection() {


        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            Log.e(TAG, "onServiceConnected");
            mBluetoothLeService = ((BluetoothLeService.LocalBinder) service).getService();
            if (mBluetoothLeService == null) {
                Log.e(TAG, "error. mBluetoothLeService == null");
                return;
            }
            // The service reference is kept even when initialize fails, so connect and sendData
            // still reach it; only the listener handoff is skipped.
            if (!mBluetoothLeService.initialize()) {
                Log.e(TAG, "Unable to initialize Bluetooth");
            }else{
                Log.e(TAG, "onServiceConnected::mBluetoothLeService initialize success");
                mBluetoothLeService.setBlueStateListener(blueStateListener);
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.e(TAG, "onServiceDisconnected");
            // Clearing the field makes later connect and sendData calls log and return instead of
            // using a service that has gone away.
            mBluetoothLeService = null;
        }
    };

    /**
     * 构造函数
     */
    public BleDevice(Context context, BlueStateListener blueStateListener) {
        // Keeping the application context means the binding and system service lookup do not hold
        // on to the caller's Activity.
        mContext = context.getApplicationContext();
        this.blueStateListener = blueStateListener;
        final BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            Log.e(TAG, "Unable to initialize mBluetoothAdapter");
            return;
        }

        Intent gattServiceIntent = new Intent(mContext, BluetoothLeService.class);
        // BIND_AUTO_CREATE creates the service if needed, but mServiceConnection is called back
        // later, so mBluetoothLeService is still null when the constructor returns.
        boolean result = mContext.bindService(gattServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        Log.e(TAG, "bindService(BluetoothLeService) result = " + result);

        // Can be null while Bluetooth is off; startScan and stopScan fetch it again when null.
        bleScanner = mBluetoothAdapter.getBluetoothLeScanner();
        if (bleScanner == null) Log.e(TAG, "bleScanner is null");
    }

    /**
     * Leaves the adapter, listener and scanner null, so startScan and stopScan need an object
     * built by the two-argument constructor.
     */
    public BleDevice() {
        //默认构造函数
    }

    /**
     * 设置设备名过滤
     */
    public void setNameFilter(List<String> filters) {
        m_btNameFilter = filters;
    }

    public List<AFDevice> getDeviceList() {
        return devicesList;
    }

    /**
     * 扫描设备
     */
    public void startScan(BlueStateListener blueStateListener) {
        // 开始设备扫描
        Log.e(TAG, "***** startScan *****");
        this.blueStateListener = blueStateListener;
        // Clearing first lets devices found in an earlier scan be added and reported again.
        devicesList.clear();
        // Any earlier timer is removed, so only the latest start fires stopScan after 30 s.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopScan();
            }
        }, SCAN_PERIOD);
        if (bleScanner == null) bleScanner = mBluetoothAdapter.getBluetoothLeScanner();
        bleScanner.startScan(scanCallback);
    }


    // Device scan callback.
    public ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            BluetoothDevice device = result.getDevice();
            int rssi = result.getRssi();
            String deviceName = device.getName();
            String address = device.getAddress();
            Log.d(TAG, "onScanResult() find device. name = " + deviceName + " address = " + address);
            if (deviceName == null) {
                Log.e(TAG, "return because name is null.");
                return;
            }

            if (!HexUtil.containsAddress(address, devicesList)) {
                AFDevice afDevice = new AFDevice(deviceName, address, "");
                if (HexUtil.matchesNameFilter(afDevice.getDeviceName(), m_btNameFilter)) {
                    devicesList.add(afDevice);
                    blueStateListener.scanDeviceState(1, afDevice);
                }
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            Log.e(TAG, "onBatchScanResults");
        }

        @Override
        public void onScanFailed(int errorCode) {
            // A failure is only logged: the timer keeps running and the listener hears nothing
            // until stopScan reports 0.
            Log.e(TAG, "onScanFailed->errorCode:" + errorCode);
        }
    };

    // Legacy device scan callback
    public BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {

        // Applies the same name, address and filter checks as onScanResult, but startScan and
        // stopScan pass scanCallback, not this callback.
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
            String name = device.getName();
            String address = device.getAddress();
            Log.d(TAG, "onLeScan() find device. name = " + name + " address = " + address);
            if (name == null) {
                Log.e(TAG, "return because name is null.");
                return;
            }

            if (!HexUtil.containsAddress(address, devicesList)) {
                AFDevice afDevice = new AFDevice(name, address, "");
                if (HexUtil.matchesNameFilter(afDevice.getDeviceName(), m_btNameFilter)) {
                    devicesList.add(afDevice);
                    blueStateListener.scanDeviceState(1, afDevice);
                }
            }
        }
    };

    /**
     * 停止扫描
     */
    public void stopScan() {
        // 停止设备扫描
        mHandler.removeCallbacksAndMessages(null);
        // The timer is removed before reporting 0, so a manual stop also cancels the pending
        // auto-stop.
        blueStateListener.scanDeviceState(0, null);
        if (bleScanner == null) bleScanner = mBluetoothAdapter.getBluetoothLeScanner();
        bleScanner.stopScan(scanCallback);
    }

    /**
     * 连接设备
     */
    public void connect(String address) {
        // The address is recorded even when the service is not yet bound and nothing is sent.
        mAddress = address;
        if (mBluetoothLeService == null) {
            Log.e(TAG, "connect(), mBluetoothLeService is null");
            return;
        }
        Log.d(TAG, "before mBluetoothLeService.connect(mAddress) " + address);
        // The boolean result is only logged; the caller gets no status from this method.
        boolean result = mBluetoothLeService.connect(mAddress);
        Log.d(TAG, "mBluetoothLeService.connect(mAddress) result=" + result);
    }


    /**
     * 断开设备
     */
    public void disConnect(String address) {
        // 断开连接设备
        Log.d(TAG, "disConnect");
        // Only the service's current connection is closed; before the bind completes the call does
        // nothing.
        if (mBluetoothLeService != null)
            mBluetoothLeService.disconnect();
    }


    /**
     * 发送数据
     */
    public byte[] sendData(byte[] recv, int timeOutSecond) {
        // Both a null request and an unbound service produce null, the same value as a missing
        // reply.
        if (recv == null) {
            return null;
        }
        if (mBluetoothLeService == null) {
            Log.e(TAG, "connect(), mBluetoothLeService is null");
            return null;
        }

        byte[] ret = mBluetoothLeService.sendData(recv, timeOutSecond);
        if (ret != null)
            return ret;
        else
            return null;
    }

    /**
     * 发送数据
     */
    public int sendData_onlySend(byte[] recv, int timeOutSecond) {
        // Returns 1 only for a reply of at least two bytes; a one-byte reply, no reply, a null
        // request or an unbound service all give 0.
        byte[] ret;
        if (recv == null) {

            return 0;
        }

        // The request bytes are logged before the service check, so they appear in the log even
        // when nothing is sent.
        MessageFormatter.logBytes(recv, MessageFormatter.newBuilder("orderStr::"), TAG);

        // As in sendData, a missing service or reply is treated as failure.
        if (mBluetoothLeService == null) {
            Log.e(TAG, "sendData_onlySend(), mBluetoothLeService is null");
            return 0;
        }
        ret = mBluetoothLeService.sendData(recv, timeOutSecond);
        if (ret != null && ret.length > 1)
            return 1;
        else
            return 0;
    }
}
