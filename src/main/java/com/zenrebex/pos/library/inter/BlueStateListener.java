/*
 * Callbacks a host implements to receive Bluetooth scan, connection, QR code and firmware download
 * events.
 */
package com.zenrebex.pos.library.inter;

/**
 * 主程序准备接口类
 */
public interface BlueStateListener {

    /**
     * @param i  0，blue-tooth 1,192
     */
    void conDeviceState(int i, AFDevice afDevice);

    /**
     * BleDevice passes 1 with each newly accepted device, and 0 with null when a scan stops.
     */
    void scanDeviceState(int i, AFDevice afDevice);

    void deviceNoConnect();

    void createQRCodeSuccess();

    void onDownloadFirmware(String path);

}
