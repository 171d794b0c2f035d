package com.zenrebex.pos.library.bluetooth4;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.zenrebex.pos.library.inter.AFDevice;
import com.zenrebex.pos.library.inter.BlueStateListener;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * The reader's link in BLE mode, bound by BleDevice: a GATT connection to the reader's serial service, whose write
 * characteristic takes the request frames (in chunks of 20 bytes) and whose notifications carry the reply frames.
 * Reports connected (1) once the notifications are on, and disconnected (0) when the link drops.
 */
public class BluetoothLeService extends Service {
    public static final String TAG = "BluetoothLeService";
    /**
     * The reader's serial service over GATT (the usual serial-over-BLE profile): RX is written to, TX notifies.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    public static final UUID RX_UUID = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
    public static final UUID TX_UUID = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");
    public static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");
    private static final int CHUNK = 20;

    private final IBinder mBinder = new LocalBinder();
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    private BlueStateListener blueStateListener;
    private AFDevice mDevice;
    private final ByteArrayOutputStream mFrame = new ByteArrayOutputStream();
    private byte[] mReply;
    private final Semaphore mWritten = new Semaphore(0);

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public boolean initialize() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
        return mBluetoothAdapter != null;
    }

    public void setBlueStateListener(BlueStateListener listener) {
        this.blueStateListener = listener;
    }

    public boolean connect(String address) {
        if (mBluetoothAdapter == null || address == null) {
            return false;
        }
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        mDevice = new AFDevice(device.getName(), address, "");
        mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
        return mBluetoothGatt != null;
    }

    public void disconnect() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
    }

    /**
     * Writes the frame and waits for the reply frame; the two bytes 0x30 0x37 on timeout, null without a link.
     */
    public byte[] sendData(byte[] data, int timeoutSec) {
        BluetoothGatt gatt = mBluetoothGatt;
        BluetoothGattService service = gatt == null ? null : gatt.getService(SERVICE_UUID);
        if (service == null) {
            return null;
        }
        BluetoothGattCharacteristic rx = service.getCharacteristic(RX_UUID);
        synchronized (mFrame) {
            mFrame.reset();
            mReply = null;
        }
        mWritten.drainPermits();
        long end = System.currentTimeMillis() + timeoutSec * 1000L;
        // one write at a time: the next chunk goes once the stack has confirmed the last one
        for (int i = 0; i < data.length; i += CHUNK) {
            rx.setValue(Arrays.copyOfRange(data, i, Math.min(data.length, i + CHUNK)));
            try {
                if (!gatt.writeCharacteristic(rx) || !mWritten.tryAcquire(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) {
                    return new byte[]{0x30, 0x37};
                }
            } catch (InterruptedException e) {
                return null;
            }
        }
        synchronized (mFrame) {
            while (mReply == null) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return new byte[]{0x30, 0x37};
                }
                try {
                    mFrame.wait(left);
                } catch (InterruptedException e) {
                    return null;
                }
            }
            return mReply;
        }
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log.d(TAG, "onConnectionStateChange " + newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED && blueStateListener != null) {
                blueStateListener.conDeviceState(0, mDevice);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattService service = gatt.getService(SERVICE_UUID);
            if (service == null) {
                Log.e(TAG, "reader service not found");
                return;
            }
            BluetoothGattCharacteristic tx = service.getCharacteristic(TX_UUID);
            gatt.setCharacteristicNotification(tx, true);
            BluetoothGattDescriptor cccd = tx.getDescriptor(CCCD_UUID);
            if (cccd != null) {
                cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(cccd);
            }
            if (blueStateListener != null) {
                blueStateListener.conDeviceState(1, mDevice);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            mWritten.release();
        }

        /**
         * Collects the notified chunks into one frame: "AF", a 2-byte length L, then L + 2 more bytes.
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            synchronized (mFrame) {
                mFrame.write(value, 0, value.length);
                byte[] frame = mFrame.toByteArray();
                if (frame.length >= 4 && frame.length >= ((frame[2] & 0xFF) << 8) + (frame[3] & 0xFF) + 6) {
                    mReply = frame;
                    mFrame.reset();
                    mFrame.notifyAll();
                }
            }
        }
    };
}
