/*
 * Runs each message code on the controller's handler thread. Codes that start reader work (1021,
 * 1025, 1069, 1065, 1066) launch a task on a new thread. Codes that report finished work read the
 * controller's shared mResMap and pass it to a controller deal method or to the listener. Worker
 * tasks write mResMap before sending their code. Because one field carries every result, a task
 * that writes it before an earlier result is handled replaces that result. isTransfering is set
 * true when a card task starts and false for most results and state changes. Unknown codes are
 * ignored.
 */
package com.zenrebex.pos.library.inter;

import app.crypto.pinpad.HexUtil;

import android.os.Handler;
import android.os.Message;

public class CAFSwipeControllerMessageHandler extends Handler {
    public final CAFSwipeController controller;

    public CAFSwipeControllerMessageHandler(CAFSwipeController controller) {
        this.controller = controller;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1014:
                this.controller.isTransfering = false;
                this.controller.dealOpenDevice(this.controller.mResMap);
                return;
            case 1028:
                this.controller.isTransfering = false;
                this.controller.dealPBOCTransTwoTLV(this.controller.mResMap);
                return;
            case 1032:
                this.controller.isTransfering = false;
                this.controller.dealPinBlockForListener(this.controller.mResMap);
                return;
            // The flag is set before the thread starts, so it is already true while the
            // card-number read runs.
            case 1021:
                this.controller.isTransfering = true;
                new Thread(new CAFSwipeControllerGetCardNumberTask(this)).start();
                return;
            // The listener is told only when the track data parses to a non-null map; otherwise
            // the result is dropped without a callback.
            case 1022:
                this.controller.isTransfering = false;
                this.controller.mCardInfos = this.controller.getTrackInfoTLV(this.controller.mResMap);
                if (this.controller.mCardInfos != null) {
                    this.controller.mSwipeControllerListener.onReturnCardInfo(this.controller.mCardInfos);
                    return;
                }
                return;
            // Starts the contact (IC) PBOC task, which sends 1026 when it finishes.
            case 1025:
                this.controller.isTransfering = true;
                new Thread(new CAFSwipeControllerICCardTransTask(this)).start();
                return;
            // Both the IC and RF tasks send 1026, so a result from either path reaches this case
            // and gets ICCARDFLAG set to "01" before the listener sees it.
            case 1026:
                this.controller.isTransfering = false;
                this.controller.mCardInfos = this.controller.dealPBOCTransTLV(this.controller.mResMap);
                if (this.controller.mCardInfos != null) {
                    this.controller.mCardInfos.put("ICCARDFLAG", "01");
                    this.controller.mSwipeControllerListener.onReturnCardInfo(this.controller.mCardInfos);
                    return;
                }
                return;
            // After the listener hears of the connection, device info is fetched only while
            // firmwareVersion is still unknown (null or empty).
            case 1001:
                this.controller.isTransfering = false;
                this.controller.mSwipeControllerListener.onDeviceConnected();
                if ("".equals(this.controller.firmwareVersion) || this.controller.firmwareVersion == null) {
                    this.controller.getDeviceInfo();
                    return;
                }
                return;
            case 1002:
                this.controller.isTransfering = false;
                this.controller.mSwipeControllerListener.onDeviceConnectedFailed();
                return;
            case 1003:
                this.controller.isTransfering = false;
                this.controller.mSwipeControllerListener.onWaitingForDevice();
                return;
            case 1004:
                this.controller.isTransfering = false;
                HexUtil.log("CAFSwipeController", "AFConstant.STATE_DISCONNECTED");
                this.controller.mSwipeControllerListener.onDeviceDisconnected();
                return;
            // changeList in the state listener runs before 1063 is sent, so mDeviceList is already
            // refreshed here.
            case 1063:
                HexUtil.log("CAFSwipeController", "AFConstant.STATE_SCAN_SUCCESS");
                this.controller.mSwipeControllerListener.onDeviceListRefresh(this.controller.mDeviceList);
                return;
            case 1064:
                HexUtil.log("CAFSwipeController", "AFConstant.STATE_SCAN_OVER");
                this.controller.mSwipeControllerListener.onDeviceScanStopped();
                return;
            // Both cancel codes start their task without changing isTransfering.
            case 1065:
                new Thread(new CAFSwipeControllerCancelTransTask(this)).start();
                return;
            case 1066:
                new Thread(new CAFSwipeControllerCancelTransOnlySendTask(this)).start();
                return;
            case 1068:
                this.controller.isTransfering = false;
                this.controller.dealMoneyForListener(this.controller.mResMap);
                return;
            // Starts the contactless (RF) PBOC task, which also finishes with 1026.
            case 1069:
                this.controller.isTransfering = true;
                new Thread(new CAFSwipeControllerRFCardTransTask(this)).start();
                return;
            // The firmware update task sends 1070 when the image file can't be opened, skipped
            // past its header or read in full.
            case 1070:
                this.controller.isTransfering = false;
                this.controller.mSwipeControllerListener.onError(3001);
                return;
            case 1071:
            // The device's timeout answer ("0002") during a firmware update.
            case 1075:
                this.controller.isTransfering = false;
                this.controller.mSwipeControllerListener.onTimeout(9001);
                return;
            // The firmware update task sends 1072 when the device answers "0001" at any stage.
            case 1072:
                this.controller.isTransfering = false;
                this.controller.mSwipeControllerListener.onError(1001);
                return;
            case 1073:
                this.controller.isTransfering = false;
                this.controller.dealGetESignatureLength(this.controller.mResMap);
                return;
            // Unlike the other result codes, 1074 leaves isTransfering as it is.
            case 1074:
                this.controller.responseController(this.controller.mResMap);
                return;
            case 1076:
                this.controller.isTransfering = false;
                this.controller.dealDiaplayTransResult(this.controller.mResMap);
                return;
            case 1077:
                this.controller.isTransfering = false;
                this.controller.dealGetFirmwareVerOnServer(this.controller.mResMap);
                return;
            case 1078:
                this.controller.isTransfering = false;
                this.controller.dealDownloadFirmware(this.controller.mResMap);
                return;
            default:
                return;
        }
    }
}
